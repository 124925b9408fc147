package com.bz.yilianlife.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for use inside a ScrollView: it takes the height of the page being shown and
 * re-measures whenever another page is selected.
 */
public class ViewPagerForScrollView extends AutoHeightViewPager {

    public ViewPagerForScrollView(Context context) {
        super(context);
        init();
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHeight(position);
            }
        });
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        updateHeight(item);
    }
}
