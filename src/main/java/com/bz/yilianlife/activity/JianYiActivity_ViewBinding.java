/*
 * Binds JianYiActivity's RecyclerView and SmartRefreshLayout fields to views found by id. Neither
 * view gets a click listener here, so unbind only has to null the two fields and release the
 * activity.
 */
package com.bz.yilianlife.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JianYiActivity_ViewBinding implements Unbinder {
  private JianYiActivity target;

  public JianYiActivity_ViewBinding(JianYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JianYiActivity_ViewBinding(JianYiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JianYiActivity target = this.target;
    // A second unbind call throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
