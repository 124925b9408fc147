/*
 * Feeds a pager with fragments from a caller-owned list and tab titles from a parallel array, both
 * indexed by the same position. The titles array must be at least as long as the fragment list, or
 * getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private String[] titles;
    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        // Using the fragment's hashCode as the id means a new fragment instance at the same
        // position gets a new FragmentPagerAdapter tag. The old fragment is not reused for it.
        if(fragmentList!=null&&position<fragmentList.size()){
            return fragmentList.get(position).hashCode();
        }
        // Out-of-range positions are logged and fall back to the default id, which is the position
        // itself.
        Log.e("yingshi","position = "+position);
        return super.getItemId(position);
    }
}
