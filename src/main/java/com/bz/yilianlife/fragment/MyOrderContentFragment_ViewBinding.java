/*
 * Binds MyOrderContentFragment's recy_msg list and mEmptyView from the root view, and clears both
 * on unbind. mEmptyView is looked up as a plain View with no type cast, so any view type with that
 * id is accepted.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyOrderContentFragment_ViewBinding implements Unbinder {
  private MyOrderContentFragment target;

  public MyOrderContentFragment_ViewBinding(MyOrderContentFragment target, View source) {
    this.target = target;

    target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    MyOrderContentFragment target = this.target;
    // Nulling target here makes a second unbind call fail with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_msg = null;
    target.mEmptyView = null;
  }
}
