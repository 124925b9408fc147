/*
 * Binds the fragment's recyclerView and mRefreshLayout fields to views looked up by id under the
 * given root view, and sets them back to null on unbind. Both lookups are required, so a missing
 * view or one of the wrong type raises an error while binding.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JingQuDetailFragment_ViewBinding implements Unbinder {
  private JingQuDetailFragment target;

  public JingQuDetailFragment_ViewBinding(JingQuDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JingQuDetailFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
