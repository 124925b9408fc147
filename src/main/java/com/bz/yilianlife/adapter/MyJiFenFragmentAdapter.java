/*
 * Supplies pager pages from two parallel lists: names gives each tab its title and listBeans gives
 * the id passed to that page. Until setList(list, listBeans) runs, names is empty and the pager
 * has no pages. That call replaces the titles, stores the listBeans list object, and refreshes the
 * pager. getItem builds a new JiFenContentFragment for each position, with name, id, type and
 * position in its arguments. The one-argument setList does nothing.
 */
package com.bz.yilianlife.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bz.yilianlife.fragment.JiFenContentFragment;

import java.util.ArrayList;
import java.util.List;

public class MyJiFenFragmentAdapter extends FragmentPagerAdapter {

    private List<String> names;


    public MyJiFenFragmentAdapter(FragmentManager fm ) {
        super(fm);
        names=new ArrayList<>();
    }
    private List<String> listBeans;

    public void setList(List<String> list) {

    }
   String type;
    public void setList(List<String> list,List<String> listBeans) {
        this.names.clear();
        this.names.addAll(list);
        this.listBeans = listBeans;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        JiFenContentFragment orderContentFragment=new JiFenContentFragment("");
        // listBeans needs at least as many entries as names, or this lookup throws for positions
        // past its end.
        String id = listBeans.get(position);
        Bundle bundle=new Bundle();
        bundle.putString("name", names.get(position));
        // Prefixing with "" turns a null id into the text "null".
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
        // A null title becomes empty. A title over 15 characters is cut to its first 15 characters
        // plus "...", so a 20-character title shows 15 characters and then the dots.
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
