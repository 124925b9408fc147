/*
 * Binds the two views DelicGoodsFragment uses. The constructor looks up recyclerView and
 * refreshLayout in the inflated view and stores them in the fragment's fields, and unbind nulls
 * them again.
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

public class DelicGoodsFragment_ViewBinding implements Unbinder {
  private DelicGoodsFragment target;

  @UiThread
  public DelicGoodsFragment_ViewBinding(DelicGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another view type, and names the
    // field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelicGoodsFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
