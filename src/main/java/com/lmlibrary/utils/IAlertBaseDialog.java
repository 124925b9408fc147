/*
 * Builds a prompt dialog in code rather than from a layout. The constructor lays out a vertical
 * card: title, message, a 1 px rule, then a row with a cancel button, a divider and a confirm
 * button. The style picked at construction decides whether the cancel half exists. The setters
 * change the texts and listeners afterwards, and show() sizes and places the window only once it
 * is shown. Both button handlers read the listener fields at click time, so listeners set after
 * construction, or even after show(), still take effect.
 */
package com.lmlibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A simple prompt dialog whose views are built in code: an optional title, a message and one or
 * two buttons, on a white rounded card.
 * <ul>
 * <li>{@link LayoutStyle#THEME_WHITE_TITLE_SINGLEBUTTON}: title "提示", message, one button.</li>
 * <li>{@link LayoutStyle#DEFAULT}: title, message, cancel and confirm buttons.</li>
 * </ul>
 * Each button runs its listener (if any) and then closes the dialog.
 */
public class IAlertBaseDialog extends Dialog {

    public enum LayoutStyle {
        DEFAULT,
        THEME_WHITE_TITLE_SINGLEBUTTON
    }

    /**
     * Style and gravity are fixed at construction. The views are final so the setters can reach
     * them later. The two listeners may stay null, in which case a button only dismisses.
     */
    private final LayoutStyle style;
    private final int gravity;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView positiveButton;
    private final TextView negativeButton;
    private DialogInterface.OnClickListener positiveOnClickListener;
    private DialogInterface.OnClickListener negativeOnClickListener;

    public IAlertBaseDialog(Context context, int gravity) {
        this(context, LayoutStyle.DEFAULT, gravity);
    }

    /**
     * Everything is built here, so the dialog is complete before any setter or show() is called.
     */
    public IAlertBaseDialog(Context context, LayoutStyle style, int gravity) {
        super(context);
        // A null style falls back to DEFAULT, the two-button layout.
        this.style = style == null ? LayoutStyle.DEFAULT : style;
        this.gravity = gravity;
        // Must come before setContentView, because Android rejects window features requested after
        // content is added. It also removes the platform title bar, so titleView is the only
        // title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 10));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setText("提示");
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(context, 16), dp(context, 18), dp(context, 16), 0);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(dp(context, 20), dp(context, 16), dp(context, 20), dp(context, 20));
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // A height of 1 is in raw pixels, not dp, so the rule stays one pixel thick at any
        // density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = makeButton(context, "取消", Color.parseColor("#999999"));
        positiveButton = makeButton(context, "确定", Color.parseColor("#FF6A00"));
        // A width of 0 with weight 1 makes the two buttons share the row equally, whatever their
        // text length.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, dp(context, 48), 1f);
        buttons.addView(negativeButton, weight);
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // GONE views take no space, so the confirm button's weight gives it the whole row once the
        // cancel button and divider are hidden.
        if (this.style == LayoutStyle.THEME_WHITE_TITLE_SINGLEBUTTON) {
            negativeButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // The listener runs before dismiss(), so it can still read the dialog's views. A listener
        // that throws leaves the dialog open.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveOnClickListener != null) {
                    positiveOnClickListener.onClick(IAlertBaseDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeOnClickListener != null) {
                    negativeOnClickListener.onClick(IAlertBaseDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });

        setContentView(root);
        // Taps outside the card do nothing. The back key can still cancel the dialog, and then
        // neither button listener runs.
        setCanceledOnTouchOutside(false);
    }

    private static TextView makeButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        return button;
    }

    /**
     * Converts dp to pixels using the display density and truncates the result. For example, at
     * density 2.0, dp(10) gives 20 px for the corner radius, and 48 dp buttons become 96 px tall.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public LayoutStyle getLayoutStyle() {
        return style;
    }

    /**
     * An empty or null title hides the title row, which collapses the card. A later non-empty
     * title shows it again. This overloads, rather than overrides, Dialog.setTitle(CharSequence),
     * so only String arguments reach it.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Null becomes an empty message instead of being passed to the view.
     */
    public void setMessage(String message) {
        messageView.setText(message == null ? "" : message);
    }

    /**
     * Only the label changes. In the single-button style this is the lone button's text.
     */
    public void setPositiveMsg(String text) {
        positiveButton.setText(text);
    }

    public void setNegativeMsg(String text) {
        negativeButton.setText(text);
    }

    public void setPositiveOnClickListener(DialogInterface.OnClickListener listener) {
        this.positiveOnClickListener = listener;
    }

    public void setNegativeOnClickListener(DialogInterface.OnClickListener listener) {
        this.negativeOnClickListener = listener;
    }

    public TextView getMessageView() {
        return messageView;
    }

    /** Shows the dialog at 4/5 of the screen width, placed by the gravity given at construction. */
    @Override
    public void show() {
        // The window is adjusted after super.show() so the new attributes apply to the window
        // actually displayed.
        super.show();
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the card's own rounded white drawable show,
            // instead of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The multiplication comes first to keep integer precision. For example, a 1080 px
            // wide screen gives 1080*4/5 = 864 px, and 1079 px gives 863.
            lp.width = dm.widthPixels * 4 / 5;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = gravity;
            window.setAttributes(lp);
        }
    }
}
