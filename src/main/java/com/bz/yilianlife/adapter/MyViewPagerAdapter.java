/*
 * Backs a ViewPager with a fragment list and a parallel title list, both filled in order through
 * addFragment. After notifyDataSetChanged, getItemPosition reports every page that existed at that
 * moment as removed, so the pager rebuilds them instead of keeping stale fragments.
 */
package com.bz.yilianlife.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexed in step with mFragments. addFragment without a title and setName can make the two
     * lists differ in length, and getPageTitle then throws for any position with no title.
     */
    public final List<String> mFragmentsTitles = new ArrayList<>();
    /**
     * Counts down how many getItemPosition calls still return POSITION_NONE after the last
     * refresh.
     */
    private int mChildCount = 0;

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * @param fragment Fragment对象
     * @param title    每个选项卡的标题
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mFragmentsTitles.add(title);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentsTitles.get(position);
    }

    /**
     * 记录当前页数，刷新时让getItemPosition()对这些页返回POSITION_NONE
     */
    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        /*
         * 当增加或者减少Fragment的时候使用notifyDataSetChanged()方法时不会立即刷新UI
         * 点击其他的然后切换到当前时才会更新
         */
        if (mChildCount > 0) {
            // Example: with 3 fragments, notifyDataSetChanged sets this to 3. The next three calls
            // return POSITION_NONE and the fourth falls through to the default.
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    /**
     * Replaces all titles with exactly two, whatever the number of fragments.
     */
    public void setName(String titleOne, String titleTwo) {
        mFragmentsTitles.clear();
        mFragmentsTitles.add(titleOne);
        mFragmentsTitles.add(titleTwo);
    }
    /**
     * Only empties both lists. The pager does not drop its pages until notifyDataSetChanged is
     * called.
     */
    public void cleanAll(){
        mFragmentsTitles.clear();
        mFragments.clear();
    }
}
