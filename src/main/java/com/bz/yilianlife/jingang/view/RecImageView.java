/*
 * Passes one radius, dp(5), for each of the four corners in the three-argument constructor, and
 * the shorter constructors chain to it, so every instance gets the same corners.
 */
package com.bz.yilianlife.jingang.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bz.yilianlife.view.RoundAngleImageView;

/**
 * Rectangular goods picture with softly rounded (5dp) corners.
 */
public class RecImageView extends RoundAngleImageView {

    public RecImageView(Context context) {
        this(context, null);
    }

    public RecImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float r = dp(5);
        setCornerRadii(r, r, r, r);
    }
}
