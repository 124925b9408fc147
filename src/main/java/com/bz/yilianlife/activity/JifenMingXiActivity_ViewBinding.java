/*
 * Binds JifenMingXiActivity's back image, list and empty view from the layout and sends back-image
 * clicks to the activity's onClick. unbind clears those fields and the listener, and it throws if
 * called a second time.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class JifenMingXiActivity_ViewBinding implements Unbinder {
    private JifenMingXiActivity target;

    private View imgBackView;

    public JifenMingXiActivity_ViewBinding(JifenMingXiActivity target) {
        // Searches from the window's decor view, so these ids must be in the activity's own view
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public JifenMingXiActivity_ViewBinding(final JifenMingXiActivity target, View source) {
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
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'lRecyclerView'", LRecyclerView.class);
        // The empty view is fetched without a cast because the target field is a plain View.
        target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        JifenMingXiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.lRecyclerView = null;
        target.mEmptyView = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // holds.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
