/*
 * Connects XiuYangFragment's list and refresh layout fields to the views with those ids in the
 * given root view, and sets both back to null on unbind.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XiuYangFragment_ViewBinding implements Unbinder {
  private XiuYangFragment target;

  public XiuYangFragment_ViewBinding(XiuYangFragment target, View source) {
    this.target = target;

    // The required lookup fails at bind time if the layout has no view with this id or the view is
    // of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XiuYangFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
