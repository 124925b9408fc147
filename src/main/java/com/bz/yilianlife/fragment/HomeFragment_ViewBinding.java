/*
 * Connects the home screen's views to a HomeFragment and later releases them. The constructor
 * finds each view by id in the inflated layout and stores it in a fragment field. It also attaches
 * click handlers that all forward to the fragment's single onViewClicked method, which tells taps
 * apart by the view passed in. The four clickable views are held here so unbind can detach their
 * listeners, and unbind may run only once per binding.
 */
package com.bz.yilianlife.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.AutoHeightViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zgq.imgtablibrary.ImgTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View viewTvCity;

  private View viewLinSearch;

  private View viewLlMessage;

  private View viewLlSign;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the library throw,
   * with the quoted field or method text in the message. The layout must therefore contain the
   * views for all ten fields and the three click-only views.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tabLayout'", ImgTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // tvCity is both a bound field and a click target, so it is found once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    // A debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMsgNum = Utils.findRequiredViewAsType(source, R.id.ivMsgNum, "field 'ivMsgNum'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_guanggao = Utils.findRequiredViewAsType(source, R.id.ll_guanggao, "field 'll_guanggao'", LinearLayout.class);
    target.ll_myvip = Utils.findRequiredViewAsType(source, R.id.ll_myvip, "field 'll_myvip'", LinearLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", AutoHeightViewPager.class);
    target.fab_scrolling = Utils.findRequiredViewAsType(source, R.id.fab_scrolling, "field 'fab_scrolling'", FloatingActionButton.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // linSearch, ll_message and ll_sign are click targets only; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.linSearch, "method 'onViewClicked'");
    viewLinSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    viewLlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onViewClicked'");
    viewLlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references stops it from holding the old view tree once its view is
    // gone.
    target.tabLayout = null;
    target.view_pager = null;
    target.tvCity = null;
    target.ivMsgNum = null;
    target.mRefreshLayout = null;
    target.ll_guanggao = null;
    target.ll_myvip = null;
    target.viewPager2 = null;
    target.fab_scrolling = null;
    target.appbarLayout = null;

    // Each listener is removed because each anonymous listener holds the fragment as its target.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewLinSearch.setOnClickListener(null);
    viewLinSearch = null;
    viewLlMessage.setOnClickListener(null);
    viewLlMessage = null;
    viewLlSign.setOnClickListener(null);
    viewLlSign = null;
  }
}
