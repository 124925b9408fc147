/*
 * Binds the shop list screen's single recycler view into its field and clears it on unbind. No
 * listeners are attached, so unbind only nulls the field after the once-only check on target.
 */
package com.bz.yilianlife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DianPuListActivity_ViewBinding implements Unbinder {
    private DianPuListActivity target;

    public DianPuListActivity_ViewBinding(DianPuListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DianPuListActivity_ViewBinding(DianPuListActivity target, View source) {
        this.target = target;

        // Throws if lRecyclerView is missing from the source tree or is not an LRecyclerView.
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        DianPuListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lRecyclerView = null;
    }
}
