package com.bz.yilianlife.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.bz.yilianlife.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab bar: grey titles with the selected one and the indicator in the theme green.
 * Tabs share the width when they fit, and scroll when there are too many. Tapping a tab switches
 * the pager given to setupWithViewPager, and swiping the pager moves the selection.
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int green = ContextCompat.getColor(context, R.color.color_00c677);
        int grey = ContextCompat.getColor(context, R.color.color_3);
        setTabTextColors(grey, green);
        setSelectedTabIndicatorColor(green);
        setTabMode(MODE_AUTO);
    }
}
