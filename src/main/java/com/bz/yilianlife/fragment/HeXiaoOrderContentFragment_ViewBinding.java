/*
 * Connects HeXiaoOrderContentFragment to its layout: the constructor looks up the list and empty
 * views by id and stores them in the fragment's fields, and unbind clears them again.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HeXiaoOrderContentFragment_ViewBinding implements Unbinder {
  private HeXiaoOrderContentFragment target;

  public HeXiaoOrderContentFragment_ViewBinding(HeXiaoOrderContentFragment target, View source) {
    this.target = target;

    target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    HeXiaoOrderContentFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_msg = null;
    target.mEmptyView = null;
  }
}
