/*
 * Connects ClockInActivity's fields to views found by id and sends clicks on the status button and
 * back icon to onViewClicked. The two-argument constructor looks up each view under source, and
 * Utils fails if a required id is absent. It also keeps the two clickable views so unbind can
 * detach their listeners. unbind clears the activity's fields and may run only once, because a
 * second call throws IllegalStateException.
 */
package com.bz.yilianlife.jingang.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class ClockInActivity_ViewBinding implements Unbinder {
  private ClockInActivity target;

  private View viewTvStatus;
  private View viewImgBack;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ClockInActivity_ViewBinding(ClockInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    viewTvStatus = view;
    // Both listeners call onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
    target.text_pay_price = Utils.findRequiredViewAsType(source, R.id.text_pay_price, "field 'text_pay_price'", TextView.class);
    target.fl_paiming = Utils.findRequiredViewAsType(source, R.id.fl_paiming, "field 'fl_paiming'", FrameLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_daka = Utils.findRequiredViewAsType(source, R.id.tv_daka, "field 'tv_daka'", TextView.class);
    target.ll_buqian = Utils.findRequiredViewAsType(source, R.id.ll_buqian, "field 'll_buqian'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.img_back = null;
    target.tvRules = null;
    target.text_pay_price = null;
    target.fl_paiming = null;
    target.recycler_view = null;
    target.fl_bg = null;
    target.iv_bg = null;
    target.tv_daka = null;
    target.ll_buqian = null;

    // The anonymous listeners capture target, so they are removed before the view references are
    // dropped.
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
