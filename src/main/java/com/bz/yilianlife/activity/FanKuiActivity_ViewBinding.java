/*
 * Connects FanKuiActivity's fields and click handling to views found under a root view: five view
 * fields are assigned, and taps on both the back icon and the submit button are routed to
 * target.onClick. unbind undoes this by nulling the fields and removing both listeners, and it
 * throws if it is called a second time.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class FanKuiActivity_ViewBinding implements Unbinder {
    private FanKuiActivity target;

    /**
     * Both clickable views are kept here so unbind can remove their listeners.
     */
    private View viewBtnOk;

    private View viewImgBack;

    @UiThread
    public FanKuiActivity_ViewBinding(FanKuiActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FanKuiActivity_ViewBinding(final FanKuiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        // Repeated taps are filtered by DebouncingOnClickListener before onClick runs, which keeps
        // a double tap from firing one action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
        target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
        target.text_edt_num = Utils.findRequiredViewAsType(source, R.id.text_edt_num, "field 'text_edt_num'", TextView.class);
        target.etv_tel = Utils.findRequiredViewAsType(source, R.id.etv_tel, "field 'etv_tel'", EditText.class);
        // The submit button has no field in the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FanKuiActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.lRecyclerView = null;
        target.edit_content = null;
        target.text_edt_num = null;
        target.etv_tel = null;

        // Removing the listeners drops the views' references to the activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
