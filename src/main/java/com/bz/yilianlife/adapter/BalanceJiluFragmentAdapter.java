/*
 * Pages BalanceJiluContentFragment instances in a ViewPager, one page for each name passed to
 * setList. Each fragment gets its name, an id from the parallel listBeans list, a type and its
 * position as arguments. setList has to run before pages are requested. listBeans must have an
 * entry for every position that is built.
 */
package com.bz.yilianlife.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bz.yilianlife.fragment.BalanceJiluContentFragment;

import java.util.ArrayList;
import java.util.List;

public class BalanceJiluFragmentAdapter extends FragmentPagerAdapter {
    private List<String> listBeans;
    String type;

    /**
     * Copies the names into the adapter's own list but keeps a reference to listBeans. It then
     * notifies the pager so the page count and titles are read again.
     */
    public void setList(List<String> list, List<String> listBeans) {
        names.clear();
        names.addAll(list);
        this.listBeans = listBeans;
        this.type = type;
        notifyDataSetChanged();
    }

    private List<String> names = new ArrayList<>();

    public BalanceJiluFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BalanceJiluContentFragment inviteFragment = new BalanceJiluContentFragment();
        String id = listBeans.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("name", names.get(position));
        // Appending an empty string turns a null id into "null".
        bundle.putString("id", id+"");
        bundle.putString("type", type);
        bundle.putInt("p_position", position); // 第几个位置
        inviteFragment.setArguments(bundle);
        return inviteFragment;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null name becomes empty. A name longer than 15 characters is cut to its first 15 plus
        // "...", so a 20-character name shows 15 characters and the ellipsis.
        String name = names.get(position);
        if (name == null) {
            name = "";
        } else if (name.length() > 15) {
            name = name.substring(0, 15) + "...";
        }
        return name;
    }
}
