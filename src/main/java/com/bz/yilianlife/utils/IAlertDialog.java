/*
 * Builds and shows a modal confirm dialog whose views come from a layout chosen by LayoutStyle.
 * The constructor picks the layout, looks up the message, title and two button views, wires the
 * buttons and fills default texts. The chainable setters then overwrite those texts and store the
 * click callbacks, and show() sizes the window once it is displayed. The static showDialog helpers
 * run that sequence for the DEFAULT layout, and each button click calls its stored listener, if
 * any, and then dismisses the dialog.
 */
package com.bz.yilianlife.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.R;

/**
 * Custom dialog whose layout comes from a LayoutStyle. Only DEFAULT,
 * THEME_WHITE_TITLE_SINGLEBUTTON, ORDER_FILTER_PANEL and unlisted styles set a content view; every
 * other style leaves none, so the findViewById calls below return null and those views stay
 * unset.
 */
public class IAlertDialog extends Dialog {

    private String title, message, positiveMsg, negativeMsg;
    private TextView messageView, titleView, positiveButton, negativeButton;
    private ImageView closeButton;
    private DialogInterface.OnClickListener positiveOnClickListener, negativeOnClickListener;
    private int gravity;

    /**
     * Width mode read by show(). It stays 0 unless the style is TIXIAN_CHOOSE_TYPE or
     * ORDER_FILTER_PANEL, which set it to 2.
     */
    private int type = 0;

    /**
     * Holds the dialog whose onCreate ran last, so getInstance returns null until some dialog has
     * been shown once.
     */
    public static IAlertDialog instance;

    public static IAlertDialog getInstance() {
        return instance;
    }

    /**
     * Shows a DEFAULT-layout dialog with a title and two buttons. The listener gets the positive
     * click; the negative button only dismisses, because its listener does nothing.
     */
    public static void showDialog(Context context, String title, String message, String btnOkText, String btnCancelText, DialogInterface.OnClickListener listener) {
        IAlertDialog instance = new IAlertDialog(context, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        instance.setTitle(title);
        instance.setMessage(message);
        instance.setPositiveMsg(btnOkText);
        instance.setNegativeMsg(btnCancelText);
        instance.setPositiveOnClickListener(listener);
        instance.setNegativeOnClickListener((dialogInterface, i) -> {

        });
        instance.show();
    }

    /**
     * Same steps as the six-argument form but without setTitle, so the title view keeps the
     * default R.string.promot text rather than being hidden.
     */
    public static void showDialog(Context context, String message, String btnOkText, DialogInterface.OnClickListener listener) {
        IAlertDialog instance = new IAlertDialog(context, LayoutStyle.DEFAULT, Gravity.CENTER);
        instance.setMessage(message);
        instance.setPositiveMsg(btnOkText);
        instance.setPositiveOnClickListener(listener);
        instance.setNegativeOnClickListener((dialogInterface, i) -> {

        });
        instance.show();
    }

    public IAlertDialog(Context context, int gravity) {
        this(context, LayoutStyle.DEFAULT, gravity);
    }


    public IAlertDialog(Context context, LayoutStyle type, int gravity) {
        super(context, R.style.loading_dialog); // 加载自定义样式
        this.gravity = gravity;
        // This must come before setContentView, because the platform throws when a window feature
        // is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        switch (type) {
            case UPDATE_STRONG:
                break;
            case DOWNLOAD_PANLE:
                break;
            case DEFAULT:
                setContentView(R.layout.dialog_default);
                break;
            case THEME_WHITE_TITLE_SINGLEBUTTON:
                setContentView(R.layout.dialog_white_bg_title1);
                break;
            case FIRENDS_PANLE:
                break;
            case SEND_ORDER_TO_USER:
                break;
            case TIXIAN_CHOOSE_TYPE:
                this.type = 2;
                break;
            case SEND_PAY:
                break;
            case SEND_PAY_ZJ:
                break;
            case SEND_PAY_PT:
                break;
            case ORDER_FILTER_PANEL:
                setContentView(R.layout.dialog_filter_eran_bottompanel);
                this.type = 2;
                break;
            case CertificationEnd:
                break;
            case DIALOG_FILL_IN:
                break;
            default:
                setContentView(R.layout.dialog_default);
                break;
        }
        // The same ids are looked up for every layout. A layout lacking one of them leaves that
        // field null, which is why every later use checks for null.
        messageView = (TextView) findViewById(R.id.tv_tips_dialog_tips);
        titleView = (TextView) findViewById(R.id.tv_tips_dialog_title);
        positiveButton = (TextView) findViewById(R.id.tv_tips_dialog_confirm);
        negativeButton = (TextView) findViewById(R.id.tv_tips_dialog_cancel);

        // The listener receives this dialog and the clicked view's id as its which argument. The
        // dialog dismisses whether or not a listener was set.
        if (positiveButton != null) positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (positiveOnClickListener != null) {
                    positiveOnClickListener.onClick(IAlertDialog.this, v.getId());
                }
                dismiss();
            }
        });
        if (negativeButton != null) negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (negativeOnClickListener != null) {
                    negativeOnClickListener.onClick(IAlertDialog.this, v.getId());
                }
                dismiss();
            }
        });
        // Neither the back key nor a touch outside closes the dialog, so it closes through the
        // buttons or a direct dismiss call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // No setter can have run yet, so these fields are still null here. The views get the
        // defaults: the promot title, an empty message, and the cancel and confirm labels.
        if (titleView != null) titleView.setText(title == null ? getContext().getString(R.string.promot) : title);
        if (messageView != null) messageView.setText(message == null ? "" : message);
        if (negativeButton != null) negativeButton.setText(negativeMsg == null ? getContext().getString(R.string.cancel) : negativeMsg);
        if (positiveButton != null) positiveButton.setText(positiveMsg == null ? getContext().getString(R.string.confirm) : positiveMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    /**
     * A non-null title replaces the text. A null title hides the title view with GONE instead of
     * falling back to the default text.
     */
    public IAlertDialog setTitle(String title) {
        this.title = title;
        if (titleView != null && this.title != null) {
            titleView.setText(this.title);
        }
        if (this.title == null) {
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public TextView getPositiveButton() {
        return positiveButton;
    }

    public TextView getNegativeButton() {
        return negativeButton;
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    @Override
    public void show() {
        super.show();
        DisplayMetrics d = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
        if (type == 1) {
            p.width = d.widthPixels * 9 / 10;
        }
        // The final width is the full screen width when type is 2 and four fifths of it otherwise.
        // On a 1080 px wide display that gives 1080 or 864 px.
        if (type == 2) {
            p.width = d.widthPixels;
        } else {
            p.width = d.widthPixels * 4 / 5;
        }
        // The gravity given at construction positions the window on screen, and setAttributes
        // applies the new width.
        getWindow().setGravity(gravity);
        getWindow().setAttributes(p);
    }

    /**
     * Null is stored but leaves the button's current text unchanged; setPositiveMsg follows the
     * same rule.
     */
    public IAlertDialog setNegativeMsg(String negativeMsg) {
        this.negativeMsg = negativeMsg;
        if (negativeButton != null && this.negativeMsg != null) {
            negativeButton.setText(this.negativeMsg);
        }
        return this;
    }

    public IAlertDialog setPositiveMsg(String positiveMsg) {
        this.positiveMsg = positiveMsg;
        if (positiveButton != null && this.positiveMsg != null) {
            positiveButton.setText(this.positiveMsg);
        }
        return this;
    }

    /**
     * The message is parsed as HTML, so tags such as <b> are rendered and a literal < must be
     * escaped; setMessageOutofHtml shows text as is. A null message is stored but leaves the
     * view's text unchanged.
     */
    public IAlertDialog setMessage(String message) {
        this.message = message;
        if (messageView != null && this.message != null) {
            messageView.setText(Html.fromHtml(message));
        }
        return this;
    }

    public IAlertDialog setMessageOutofHtml(String message) {
        this.message = message;
        if (messageView != null && this.message != null) {
            messageView.setText(this.message);
        }
        return this;
    }

    /**
     * The listener is read at click time, so it may be set or replaced after the dialog is shown.
     */
    public IAlertDialog setPositiveOnClickListener(DialogInterface.OnClickListener positiveOnClickListener) {
        this.positiveOnClickListener = positiveOnClickListener;
        return this;
    }

    public IAlertDialog setNegativeOnClickListener(DialogInterface.OnClickListener negativeOnClickListener) {
        this.negativeOnClickListener = negativeOnClickListener;
        return this;
    }

    public enum LayoutStyle {
        DEFAULT, THEME_WHITE_TITLE_SINGLEBUTTON,
        ORDER_FILTER_PANEL, UPDATE_STRONG, DOWNLOAD_PANLE,
        FIRENDS_PANLE, SEND_ORDER_TO_USER, SEND_PAY, SEND_PAY_ZJ,
        SEND_PAY_PT, TIXIAN_CHOOSE_TYPE, CertificationEnd, DIALOG_FILL_IN
    }
}
