package com.bz.yilianlife.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.bz.yilianlife.view.RoundAngleImageView;

/**
 * Image view clipped to a rounded rectangle with 6dp corners, used for list thumbnails.
 */
public class RikkaRoundRectView extends RoundAngleImageView {

    public RikkaRoundRectView(Context context) {
        this(context, null);
    }

    public RikkaRoundRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RikkaRoundRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float r = dp(6);
        setCornerRadii(r, r, r, r);
    }
}
