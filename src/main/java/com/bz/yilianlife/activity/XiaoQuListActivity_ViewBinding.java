/*
 * Binds the back button, the paged list view and the empty view of the region list screen to its
 * fields, sends back-button clicks to onClick, and clears them all in unbind.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class XiaoQuListActivity_ViewBinding implements Unbinder {
    private XiaoQuListActivity target;
    /**
     * Only the back button is kept here, because only it carries a listener that unbind must
     * remove.
     */
    private View imgBackView;

    public XiaoQuListActivity_ViewBinding(XiaoQuListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public XiaoQuListActivity_ViewBinding(final XiaoQuListActivity target, View source) {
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
        target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
        // Looked up as a plain View, since the activity only hands it to the list as its empty
        // view.
        target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        XiaoQuListActivity target = this.target;
        // Guards against a second unbind after the target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.recy_msg = null;
        target.mEmptyView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
