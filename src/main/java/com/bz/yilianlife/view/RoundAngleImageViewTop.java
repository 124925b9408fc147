package com.bz.yilianlife.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with only its top corners rounded (8dp), for pictures sitting on top of a card.
 */
public class RoundAngleImageViewTop extends RoundAngleImageView {

    public RoundAngleImageViewTop(Context context) {
        this(context, null);
    }

    public RoundAngleImageViewTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageViewTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float r = dp(8);
        setCornerRadii(r, r, 0, 0);
    }
}
