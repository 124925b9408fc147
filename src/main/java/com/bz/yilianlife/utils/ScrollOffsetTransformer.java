package com.bz.yilianlife.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for the hot goods pager: pages beside the centre one are shrunk slightly and
 * faded, and they slide a little slower than the finger, so the current page stands out.
 */
public class ScrollOffsetTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setTranslationX(0);
            return;
        }
        float distance = Math.abs(position);
        float scale = 1 - (1 - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * distance);
        // Pull side pages back towards the centre by a quarter of their offset.
        page.setTranslationX(-position * page.getWidth() * 0.25f);
    }
}
