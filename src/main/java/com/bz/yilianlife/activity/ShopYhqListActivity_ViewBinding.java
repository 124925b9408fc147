/*
 * Fills the coupon list activity's refresh layout, recycler view and count label from a root view,
 * the window's decor view for the one-argument constructor. No click listeners are set, so unbind
 * only nulls the three fields, and it throws if called a second time.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopYhqListActivity_ViewBinding implements Unbinder {
  private ShopYhqListActivity target;

  @UiThread
  public ShopYhqListActivity_ViewBinding(ShopYhqListActivity target) {
    // Uses the decor view so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopYhqListActivity_ViewBinding(ShopYhqListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view has another type,
    // naming the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.text_yhq_num = Utils.findRequiredViewAsType(source, R.id.text_yhq_num, "field 'text_yhq_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopYhqListActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.text_yhq_num = null;
  }
}
