/*
 * A ScrollView whose height is capped at two thirds of the screen height, so longer content
 * scrolls instead of growing past that limit.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Context context = getContext();
        if (context != null) {
            // The parent's height spec is discarded and replaced by AT_MOST two thirds of the
            // display height. For example, a 2400 px screen allows at most 1600 px. Shorter
            // content still measures smaller.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getScreenHeight(context) * 2 / 3, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 获取屏幕的高度
    private int getScreenHeight(Context context) {
        // heightPixels is the display height in pixels, read from the context's resources.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

}
