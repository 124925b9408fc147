/*
 * Supplies one TiXianJiluContentFragment per ViewPager tab from two parallel lists given to
 * setList: names give the tab title and the name argument, and times give the id argument at the
 * same index. getCount follows names alone, so the second list must be at least as long, or
 * getItem throws for the extra pages.
 */
package com.bz.yilianlife.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bz.yilianlife.fragment.TiXianJiluContentFragment;

import java.util.ArrayList;
import java.util.List;

public class TiXianJiluFragmentAdapter extends FragmentPagerAdapter {

    private List<String> names = new ArrayList<>();
    private List<String> listBeans;

    String type;

    public TiXianJiluFragmentAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * Copies names into the adapter's own list but keeps a reference to times, then asks the pager
     * to rebuild its pages.
     */
    public void setList(List<String> names, List<String> times) {
        this.names.clear();
        this.names.addAll(names);
        listBeans = times;
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TiXianJiluContentFragment fragment = new TiXianJiluContentFragment("");
        String id =listBeans.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("name", names.get(position));
        bundle.putString("id", id + "");
        bundle.putString("type", type);
        // The page's own index travels with it as p_position, beside name, id and type.
        bundle.putInt("p_position",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null name shows as empty; titles over 15 characters become their first 15 plus "...",
        // so a 20-character name shows 15 characters and the dots.
        String name = names.get(position);
        if (name == null) {
            name = "";
        } else if (name.length() > 15) {
            name = name.substring(0, 15) + "...";
        }
        return name;
    }
}
