/*
 * CoordinatorLayout behavior that keeps a view placed directly below an AppBarLayout, shifting it
 * each time the app bar moves.
 */
package com.bz.yilianlife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MediaListBehavior extends CoordinatorLayout.Behavior<View> {
    public MediaListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout || super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Offsets the child so its top meets the dependency's bottom. For example, a bottom of 300
        // and a top of 0 give a translation of 300.
        child.setTranslationY( dependency.getBottom()  - child.getTop());
        return false;
    }
}
