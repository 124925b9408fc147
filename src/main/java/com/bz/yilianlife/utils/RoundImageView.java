/*
 * Turns on circular clipping in RoundAngleImageView. Every constructor chains to the
 * three-argument one, so views built in code and from XML get the same circle.
 */
package com.bz.yilianlife.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.bz.yilianlife.view.RoundAngleImageView;

/**
 * Image view clipped to a circle, for round avatars and icons.
 */
public class RoundImageView extends RoundAngleImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipCircle(true);
    }
}
