/*
 * Butter Knife view binding for BianMinActivity. The constructor looks up each view by id and
 * stores it in the activity's fields, failing if a view is missing. It also sends clicks on the
 * back arrow and the search button to onClick, so the layout must already be set when it runs.
 * unbind reverses all of this.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.google.android.material.tabs.TabLayout;

public class BianMinActivity_ViewBinding implements Unbinder {
  private BianMinActivity target;

  private View viewIvBack;

  private View viewTvSearch;

  public BianMinActivity_ViewBinding(BianMinActivity target) {
    // With no explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BianMinActivity_ViewBinding(final BianMinActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerViewZhuanxian = Utils.findRequiredViewAsType(source, R.id.recyclerView_zhuanxian, "field 'recyclerViewZhuanxian'", RecyclerView.class);
    target.llZhuanxiang = Utils.findRequiredViewAsType(source, R.id.ll_zhuanxiang, "field 'llZhuanxiang'", LinearLayout.class);
    target.llBianmin = Utils.findRequiredViewAsType(source, R.id.ll_bianmin, "field 'llBianmin'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // The clickable views are kept so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // Debouncing drops repeat clicks that arrive before the previous click has been handled, so a
    // double tap cannot send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BianMinActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.etContent = null;
    target.recyclerViewZhuanxian = null;
    target.llZhuanxiang = null;
    target.llBianmin = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerViewSearch = null;
    target.llAll = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
