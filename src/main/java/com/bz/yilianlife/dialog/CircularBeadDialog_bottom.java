package com.bz.yilianlife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog pinned to the bottom of the screen showing the given view, with rounded top corners.
 * A width or height of 0 or less means wrap the content. The view is set as the content in the
 * constructor, so findViewById works right after construction.
 */
public class CircularBeadDialog_bottom extends Dialog {

    public CircularBeadDialog_bottom(Context context, int width, int height, View layout, int style) {
        super(context, style);
        if (layout.getBackground() == null) {
            float r = 12 * context.getResources().getDisplayMetrics().density;
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
            layout.setBackground(bg);
        }
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
