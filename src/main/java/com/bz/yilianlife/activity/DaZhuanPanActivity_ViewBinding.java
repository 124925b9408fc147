/*
 * Connects DaZhuanPanActivity to its layout. It looks up recyclerView and refreshLayout in the
 * source view and sends clicks on the back and share icons to the activity's onClick through
 * debouncing listeners. unbind undoes this once and throws if called again.
 */
package com.bz.yilianlife.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaZhuanPanActivity_ViewBinding implements Unbinder {
  private DaZhuanPanActivity target;

  private View fanhuiView;
  private View shareView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public DaZhuanPanActivity_ViewBinding(DaZhuanPanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaZhuanPanActivity_ViewBinding(final DaZhuanPanActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "method 'onClick'");
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DaZhuanPanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
