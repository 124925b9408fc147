/*
 * Builds order pages for a pager from two parallel lists: names gives the tab titles and listBeans
 * gives each page's id. The pager has no pages until setList runs. setList replaces the titles,
 * stores the listBeans list object and calls notifyDataSetChanged. getItem creates a fresh
 * MyOrderContentFragment per position, carrying name, id, type and position in its arguments.
 */
package com.bz.yilianlife.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bz.yilianlife.fragment.MyOrderContentFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragmentAdapter extends FragmentPagerAdapter {

    private List<String> names;


    public MyOrderFragmentAdapter(FragmentManager fm ) {
        super(fm);
        names=new ArrayList<>();
    }
    private List<String> listBeans;

   String type;

    public void setList(List<String> list, List<String> listBeans) {
        this.names.clear();
        this.names.addAll(list);
        this.listBeans = listBeans;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        MyOrderContentFragment orderContentFragment=new MyOrderContentFragment("","","");
        // Positions come from names, so listBeans must be at least as long as names or this lookup
        // throws.
        String id = listBeans.get(position);
        Bundle bundle=new Bundle();
        bundle.putString("name", names.get(position));
        // Prefixing with "" makes a null id arrive as the text "null".
        bundle.putString("id", ""+id);
        bundle.putString("type", type);
        bundle.putInt("p_position", position);
        orderContentFragment.setArguments(bundle);
        return orderContentFragment;
    }

    @Override
    public int getCount() {
        return names.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle = names.get(position);
        // Null titles become empty. Titles longer than 15 characters keep their first 15
        // characters followed by "...", for example an 18-character title shows 15 characters plus
        // the dots.
        if (pageTitle==null){
            pageTitle = "";
        }else {
            if (pageTitle.length()>15){
                pageTitle = pageTitle.substring(0,15)+"...";
            }
        }
        return pageTitle;
    }
}
