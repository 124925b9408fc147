/*
 * Connects HomeFenleiFragment to its layout. The constructor finds the LRecyclerView, checked
 * against its class, and the plain empty view by id, and unbind sets both fields back to null.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HomeFenleiFragment_ViewBinding implements Unbinder {
  private HomeFenleiFragment target;

  public HomeFenleiFragment_ViewBinding(HomeFenleiFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    HomeFenleiFragment target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyView = null;
  }
}
