/*
 * Builds the whole dialog in code: a vertical white card holding a DatePicker, with a
 * right-aligned row of two text buttons below it. Sizes are given in dp and converted to pixels
 * with the screen density.
 */
package com.bz.yilianlife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Date picking dialog: a date picker with 取消 and 确定 buttons, built in code. Both buttons close
 * it; the picked date stays in the picker for the next time it is shown.
 */
public class DatePickDialog extends Dialog {

    public DatePickDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels; for example, density 2.0 gives 32 px of card padding and 16 px of
        // vertical button padding.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        // Rounded white background with a 12 dp radius, drawn on the root view itself.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);

        // The picker is created with no date set, so it opens on the platform's default date.
        DatePicker datePicker = new DatePicker(context);
        root.addView(datePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // END gravity pushes both buttons to the trailing edge, so 确定 ends up last.
        buttons.setGravity(Gravity.END);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setTextColor(Color.parseColor("#00C677"));
        sure.setPadding(pad, pad / 2, pad, pad / 2);
        sure.setOnClickListener(v -> dismiss());
        buttons.addView(cancel);
        buttons.addView(sure);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Done after all children are added, so the dialog shows the finished tree.
        setContentView(root);
    }
}
