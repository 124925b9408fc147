// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup shown as a full-size overlay added on top of the activity's content view
 * (android.R.id.content). The overlay holds one container into which getImplLayoutId() is
 * inflated the first time show() runs; onCreate() is called once right after that, onShow() after
 * every show and onDismiss() after every dismiss (or when the activity's window goes away while
 * the popup is up).
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    /** Options from XPopup.Builder; defaults when the popup is shown without a builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private FrameLayout popupContainer;
    private boolean popupCreated;
    private boolean popupShowing;
    private final Handler popupHandler = new Handler(Looper.getMainLooper());

    public BasePopupView(Context context) {
        super(context);
    }

    public BasePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Layout inflated as the popup's body. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the body is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Called each time the popup has been added to the screen. */
    protected void onShow() {
    }

    /** Called each time the popup has been taken off the screen. */
    protected void onDismiss() {
    }

    /** Where the body sits inside the overlay. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Whether the body spans the overlay's full width. */
    protected boolean isPopupFullWidth() {
        return false;
    }

    /** Distance from the top of the host view to the top of the overlay. */
    protected int getPopupTopOffset(ViewGroup host) {
        return 0;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            popupHandler.post(this::show);
            return this;
        }
        if (popupShowing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            Log.w("XPopup", "no live activity to show " + getClass().getName() + " on");
            return this;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) host = (ViewGroup) activity.getWindow().getDecorView();
        if (!popupCreated) {
            createPopupContent();
            popupCreated = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin = Math.max(0, getPopupTopOffset(host));
        // Drawn above siblings that have elevation, without casting a shadow of its own.
        setOutlineProvider(null);
        setTranslationZ(10000f);
        host.addView(this, lp);
        popupShowing = true;
        setFocusableInTouchMode(true);
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            popupHandler.post(this::dismiss);
            return;
        }
        if (!popupShowing) return;
        popupShowing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    private void createPopupContent() {
        setClickable(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        popupContainer = new FrameLayout(getContext());
        // Touches on the body must not count as touches outside.
        popupContainer.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                isPopupFullWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity());
        addView(popupContainer, lp);
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, popupContainer, true);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (popupShowing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The activity's window went away while the popup was up: it is gone for good.
        if (popupShowing) {
            popupShowing = false;
            onDismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
