package com.bz.yilianlife.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over plain views, one view per page. Views are added with add and shown after
 * the pager refreshes.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final List<View> views = new ArrayList<>();

    /** Appends the views as new pages; a view that is already a page is not added twice. */
    public void add(List<? extends View> pages) {
        if (pages == null) {
            return;
        }
        for (View page : pages) {
            if (!views.contains(page)) {
                views.add(page);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = views.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
