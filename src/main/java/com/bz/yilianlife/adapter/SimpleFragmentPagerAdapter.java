/*
 * Serves a fixed array of fragments and a parallel array of titles to a ViewPager. Both arrays are
 * indexed by page position.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Provides the appropriate {@link Fragment} for a view pager.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private Fragment[] fragments;
    private String[] titles;

    public SimpleFragmentPagerAdapter(FragmentManager fm, Context context, Fragment[] fragments, String[] titles) {
        super(fm);
        mContext = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or this lookup throws.
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // Uses the fragment object's hashCode as the id, so a different fragment instance at the
        // same position gets a different id. FragmentPagerAdapter builds the tag it uses to look
        // up existing fragments from this id.
        super.getItemId(position);
        if (fragments != null && position < fragments.length) {
            return fragments[position].hashCode();
        }
        System.out.println("position = " + position);
        return super.getItemId(position);
    }

}
