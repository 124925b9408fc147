/*
 * An image view that clips its picture to a rounded rectangle with all four corners at 10dp.
 */
package com.bz.yilianlife.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Goods picture with all four corners rounded (10dp).
 */
public class OvalImageView extends RoundAngleImageView {

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dp uses this view's density. setCornerRadii replaces the inherited 8dp corners and turns
        // circle clipping off.
        float r = dp(10);
        setCornerRadii(r, r, r, r);
    }
}
