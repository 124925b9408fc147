/*
 * Binds MyTiXianJiluContentFragment's recyclerView and refreshLayout fields to the views with
 * those ids under the root view, raising an error if either is missing or of the wrong type. On
 * unbind it sets both back to null.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTiXianJiluContentFragment_ViewBinding implements Unbinder {
  private MyTiXianJiluContentFragment target;

  public MyTiXianJiluContentFragment_ViewBinding(MyTiXianJiluContentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTiXianJiluContentFragment target = this.target;
    // Only one unbind is allowed. The first call clears target, and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
