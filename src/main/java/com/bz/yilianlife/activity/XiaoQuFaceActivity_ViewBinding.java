/*
 * Binds the target activity's back button and RecyclerView to its fields, sends back-button clicks
 * to the activity's onClick, and releases both again in unbind.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class XiaoQuFaceActivity_ViewBinding implements Unbinder {
    private XiaoQuFaceActivity target;
    /**
     * Kept so that unbind can detach the click listener from the same view that received it.
     */
    private View imgBackView;

    public XiaoQuFaceActivity_ViewBinding(XiaoQuFaceActivity target) {
        // Views are looked up from the window's decor view, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public XiaoQuFaceActivity_ViewBinding(final XiaoQuFaceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        XiaoQuFaceActivity target = this.target;
        // A second call to unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.recyclerView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
