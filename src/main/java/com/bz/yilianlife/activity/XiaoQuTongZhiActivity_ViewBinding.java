/*
 * Binds the back button, the send button, the notice list and the empty view of the region notice
 * screen to its fields. Both buttons forward clicks to the activity's single onClick, which tells
 * them apart by view id. unbind nulls each field and removes both listeners.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class XiaoQuTongZhiActivity_ViewBinding implements Unbinder {
    private XiaoQuTongZhiActivity target;
    /**
     * imgBackView and textSendView keep the clicked views so that unbind can remove their
     * listeners after the target's fields are cleared.
     */
    private View imgBackView;
    private View textSendView;

    public XiaoQuTongZhiActivity_ViewBinding(XiaoQuTongZhiActivity target) {
        // Uses the window's decor view as the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    public XiaoQuTongZhiActivity_ViewBinding(final XiaoQuTongZhiActivity target, View source) {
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
        // The local view variable is reused here; its earlier value is already saved in
        // imgBackView.
        view = Utils.findRequiredView(source, R.id.text_send, "field 'text_send' and method 'onClick'");
        target.text_send = Utils.castView(view, R.id.text_send, "field 'text_send'", TextView.class);
        textSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        XiaoQuTongZhiActivity target = this.target;
        // Throws on a repeated unbind, since target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.text_send = null;
        target.recy_msg = null;
        target.mEmptyView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        textSendView.setOnClickListener(null);
        textSendView = null;
    }
}
