/*
 * Connects YangCheActivity's view fields and its onClick handler to the views under a root. The
 * one-argument constructor searches the activity window's decor view; the two-argument constructor
 * looks up each required view by id, stores it in the activity's fields, and routes clicks on
 * back, search and coupon through debouncing listeners to target.onClick. Every lookup is
 * required, so a root lacking any of these ids fails when binding. unbind undoes this once, and a
 * second call throws.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zgq.imgtablibrary.ImgTabLayout;

public class YangCheActivity_ViewBinding implements Unbinder {
  private YangCheActivity target;

  /**
   * These three views are kept here only so unbind can detach the click listeners set on them; the
   * activity has no fields for them.
   */
  private View imgBackView;

  private View tvSearchView;

  private View tvCouponView;

  public YangCheActivity_ViewBinding(YangCheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YangCheActivity_ViewBinding(final YangCheActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.viewPagers = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPagers'", AutoHeightViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayoutimg = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tabLayoutimg'", ImgTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoupon, "method 'onClick'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YangCheActivity target = this.target;
    // target is nulled just below, so this check turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.recyclerView = null;
    target.llHot = null;
    target.viewPagers = null;
    target.banner = null;
    target.tabLayoutimg = null;
    target.viewPager = null;
    target.refreshLayout = null;

    // Detaching the listeners drops their references to the activity held by these views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
  }
}
