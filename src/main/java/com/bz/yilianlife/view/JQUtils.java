package com.bz.yilianlife.view;

import android.content.Context;

/**
 * Unit conversion for the custom views.
 */
public class JQUtils {

    private JQUtils() {
    }

    /** dp to pixels for the context's screen density, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
