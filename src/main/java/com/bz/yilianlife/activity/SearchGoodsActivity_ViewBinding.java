/*
 * Binds SearchGoodsActivity's annotated view fields to views found under a root view, and routes
 * clicks on the back, search and history-delete views to its onViewClicked through debouncing
 * listeners. unbind reverses both steps, nulling the fields and detaching the listeners, and may
 * run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.jingang.search.FlowLayout;
import com.bz.yilianlife.utils.CirclePageIndicator;
import com.bz.yilianlife.view.NoScrollViewPager;
import com.bz.yilianlife.view.ViewPagerCompat;
import com.zgq.imgtablibrary.ImgTabLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View ivBackView;
  private View tvSearchView;
  private View ivHistoryDelView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tvNothing, "field 'tvNothing'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.tab_layoutimg = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tab_layoutimg'", ImgTabLayout.class);
    target.my_gridview = Utils.findRequiredViewAsType(source, R.id.my_gridview, "field 'my_gridview'", RecyclerView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'view_pager'", ViewPagerCompat.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHistoryDel, "method 'onViewClicked'");
    ivHistoryDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvNothing = null;
    target.flowlayout = null;
    target.viewPager = null;
    target.tab_layoutimg = null;
    target.my_gridview = null;
    target.view_pager = null;
    target.indicator = null;
    target.ll_hot = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivHistoryDelView.setOnClickListener(null);
    ivHistoryDelView = null;
  }
}
