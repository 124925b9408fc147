/*
 * Connects `TiXianJiLuActivity`'s back view, tab layout and pager fields to views found by id
 * under a source view. It routes back clicks to `target.onClick` through a debouncing listener.
 * `unbind` nulls the three fields and detaches the click listener, and throws if called a second
 * time.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.MyTabLayout;
import com.bz.yilianlife.view.NoScrollViewPager;

public class TiXianJiLuActivity_ViewBinding implements Unbinder {
    private TiXianJiLuActivity target;

    private View viewImgBack;

    public TiXianJiLuActivity_ViewBinding(TiXianJiLuActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TiXianJiLuActivity_ViewBinding(final TiXianJiLuActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the back view is missing or is not an `ImageView`.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MyTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        TiXianJiLuActivity target = this.target;
        // The null target marks an earlier `unbind`, so the second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tab_layout = null;
        target.viewPager = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
