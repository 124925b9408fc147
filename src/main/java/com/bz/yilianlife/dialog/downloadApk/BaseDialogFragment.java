package com.bz.yilianlife.dialog.downloadApk;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment that shows the layout of getLayoutRes() at the top, centre or bottom of the
 * screen. Subclasses bind their views in bindView and decide in isCancel whether back and taps
 * outside may close the dialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Where the dialog window sits on the screen. */
    public enum Local {
        TOP, CENTER, BOTTOM
    }

    private Local local = Local.CENTER;

    public void setLocal(Local local) {
        this.local = local == null ? Local.CENTER : local;
    }

    /** Layout shown as the dialog content. */
    public abstract int getLayoutRes();

    /** Called with the inflated content view. */
    public abstract void bindView(View view);

    /** Whether back and a tap outside close the dialog; true unless a subclass says otherwise. */
    protected boolean isCancel() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean cancel = isCancel();
        setCancelable(cancel);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(cancel);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        switch (local) {
            case TOP:
                params.gravity = Gravity.TOP;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                break;
            case BOTTOM:
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                break;
            case CENTER:
            default:
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                break;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Shows the dialog under the class name as tag, unless that dialog is already showing or the
     * activity has already saved its state.
     */
    public void show(FragmentManager manager) {
        String tag = getClass().getSimpleName();
        if (isAdded() || manager.isStateSaved() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        show(manager, tag);
    }

    /** Closes the dialog; safe to call after the activity saved its state. */
    public void dismissDialog() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
