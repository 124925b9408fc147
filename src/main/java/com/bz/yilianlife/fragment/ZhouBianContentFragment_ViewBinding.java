/*
 * Connects ZhouBianContentFragment's LRecyclerView and empty view to the views with those ids in
 * the given root view, and sets both back to null on unbind.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ZhouBianContentFragment_ViewBinding implements Unbinder {
  private ZhouBianContentFragment target;

  public ZhouBianContentFragment_ViewBinding(ZhouBianContentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    ZhouBianContentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyView = null;
  }
}
