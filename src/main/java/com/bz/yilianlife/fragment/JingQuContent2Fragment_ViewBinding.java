/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the inflated view and
 * stores them in its fields, then clears both fields again on unbind.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JingQuContent2Fragment_ViewBinding implements Unbinder {
  private JingQuContent2Fragment target;

  @UiThread
  public JingQuContent2Fragment_ViewBinding(JingQuContent2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingQuContent2Fragment target = this.target;
    // unbind may run once per binding; the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
