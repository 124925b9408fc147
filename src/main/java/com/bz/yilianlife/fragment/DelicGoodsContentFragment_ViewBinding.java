/*
 * Finds the recycler view and the empty view in the inflated layout and assigns them to the
 * fragment's fields; unbind clears both again so the fragment no longer holds the views.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DelicGoodsContentFragment_ViewBinding implements Unbinder {
    private DelicGoodsContentFragment target;


    public DelicGoodsContentFragment_ViewBinding(DelicGoodsContentFragment target, View source) {
        this.target = target;
        // Throws when the id is absent from the layout, so a layout without these views fails at
        // bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        DelicGoodsContentFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.mEmptyView = null;
    }
}
