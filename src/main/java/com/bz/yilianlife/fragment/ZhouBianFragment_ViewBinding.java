/*
 * Binds the fragment's lRecyclerView field to the view with that id under the given root, failing
 * when the view is missing or has another type. unbind clears the field.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ZhouBianFragment_ViewBinding implements Unbinder {
    private ZhouBianFragment target;

    public ZhouBianFragment_ViewBinding(ZhouBianFragment target, View source) {
        this.target = target;

        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        ZhouBianFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lRecyclerView = null;
    }
}
