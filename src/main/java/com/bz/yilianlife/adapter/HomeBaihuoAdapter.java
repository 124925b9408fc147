/*
 * Supplies category fragments to a pager through FragmentPagerAdapter. setList replaces the tab
 * names, the substation id and the category list, then forces every page to be rebuilt. getItem
 * creates a HomeFenleiFragment for a position and passes its values in a Bundle, and getPageTitle
 * shortens long names.
 */
package com.bz.yilianlife.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bz.yilianlife.bean.SecondFenleiBean;
import com.bz.yilianlife.fragment.HomeFenleiFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeBaihuoAdapter extends FragmentPagerAdapter {

    List<SecondFenleiBean.ResultBean> resultBean = new ArrayList<>();
    /**
     * Cleared and refilled in place by setList; its size is the page count.
     */
    private List<String> names = new ArrayList<>();
    String substationId;
    String catagoryId;
    String type;

    public HomeBaihuoAdapter(FragmentManager fm) {
        super(fm);
    }


    private List<String> listBeans;
    /**
     * Raised by each setList so that item ids from earlier data never match the new ones.
     */
    private long generation;

    /**
     * resultBean must have at least as many entries as names, because getItem reads both at the
     * same position.
     */
    public void setList(List<String> names, String substationId,
                        List<SecondFenleiBean.ResultBean> resultBean) {
        this.names.clear();//先清空
        this.names.addAll(names);
        this.substationId = substationId;
        this.resultBean = resultBean;
        this.type = type;
        // Incremented before the refresh, so getItemId already returns the new ids when the pages
        // are rebuilt.
        generation++;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment whose content comes from the Bundle arguments set below.
        HomeFenleiFragment homeFenleiFragment = new HomeFenleiFragment("", "", "");
        Bundle bundle = new Bundle();
        bundle.putString("name", names.get(position));
        bundle.putString("id", "" + substationId);
        bundle.putString("catagoryId", resultBean.get(position).getId());
        bundle.putString("type", type);
        bundle.putInt("p_position", position);
        homeFenleiFragment.setArguments(bundle);
        return homeFenleiFragment;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public long getItemId(int position) {
        // generation fills the high 32 bits and position the low bits: generation 1 at position 2
        // gives 4294967298. FragmentPagerAdapter tags fragments by this id, so a new generation
        // makes it create fresh fragments instead of reattaching cached ones.
        return (generation << 32) + position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = names.get(position);
        if (name == null) {
            name = "";
        } else if (name.length() > 15) {
            name = name.substring(0, 15) + "...";
        }
        return name;
    }
}
