/*
 * Builds a "loading" dialog entirely in code: a dark rounded vertical card holding a spinner and a
 * white text line, centred on a transparent window. createLoadingDialog returns the Dialog, which
 * the caller keeps and later passes to closeDialog. The private dp helper converts every size from
 * dp to pixels for the context's screen.
 */
package com.bz.yilianlife.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "loading" dialog (spinner and a line of text on a dark rounded card), built in code.
 */
public class WeiboDialogUtils {

    private WeiboDialogUtils() {
    }

    /** Creates and shows the loading dialog; it cannot be cancelled by touching outside. */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // The base padding is 16dp; the sides use twice that (32dp) and the top and bottom use
        // 16dp, so the card is wider than it is tall.
        int pad = dp(context, 16);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        // The colour string is in ARGB form, so the card is black with the alpha given by the
        // first byte.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(context, 8));
        card.setBackground(bg);

        ProgressBar progress = new ProgressBar(context);
        card.addView(progress, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setText(msg == null ? "" : msg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, 10);
        card.addView(text, lp);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(card);
        // The back key can still cancel the dialog, but a touch outside the card cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background hides the default dialog frame, so only the rounded
            // card shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
        // The dialog is not shown for an Activity that is finishing, but it is still returned;
        // closeDialog's isShowing check then skips it.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /** Dismisses a dialog made by createLoadingDialog, if it is showing. */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The value is truncated rather than rounded. For example, 10dp at density 1.5 gives 15, and
     * 16dp at density 2.75 gives 44.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
