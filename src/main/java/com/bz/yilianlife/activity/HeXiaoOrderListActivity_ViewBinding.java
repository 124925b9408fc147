/*
 * Binds HeXiaoOrderListActivity's back button, tab layout and view pager by id. Back-button clicks
 * go through a debouncing listener to the activity's onClick. unbind nulls the three fields and
 * detaches the listener. It throws IllegalStateException if called again after clearing.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.MyTabLayout;
import com.bz.yilianlife.view.NoScrollViewPager;

public class HeXiaoOrderListActivity_ViewBinding implements Unbinder {
  private HeXiaoOrderListActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View imgBackClickView;

  public HeXiaoOrderListActivity_ViewBinding(HeXiaoOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeXiaoOrderListActivity_ViewBinding(final HeXiaoOrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to the custom tab and pager types, so the layout must declare these exact view classes
    // under these ids.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HeXiaoOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tab_layout = null;
    target.viewPager = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
