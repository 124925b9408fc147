/*
 * Binds the fragment's recycler view and refresh layout from the inflated view, and clears both
 * again on unbind. findRequiredViewAsType fails if either view is missing or has another type.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeGoodsNewFragment_ViewBinding implements Unbinder {
  private HomeGoodsNewFragment target;

  public HomeGoodsNewFragment_ViewBinding(HomeGoodsNewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeGoodsNewFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
