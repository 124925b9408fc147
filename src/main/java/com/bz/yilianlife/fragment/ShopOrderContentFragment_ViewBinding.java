/*
 * Binds ShopOrderContentFragment's LRecyclerView and empty view to views found by id, and nulls
 * both on unbind.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ShopOrderContentFragment_ViewBinding implements Unbinder {
  private ShopOrderContentFragment target;

  public ShopOrderContentFragment_ViewBinding(ShopOrderContentFragment target, View source) {
    this.target = target;

    target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
    // findRequiredView checks only that the view is present, so any View type is accepted for
    // mEmptyView.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    ShopOrderContentFragment target = this.target;
    // A second unbind throws because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_msg = null;
    target.mEmptyView = null;
  }
}
