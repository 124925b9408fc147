/*
 * Connects BaiHuoActivity's annotated fields and its click handler to the views in its layout, and
 * clears them again. The constructor looks up each required view by id, with the one-argument form
 * searching the window's decor view, and assigns it to the matching field. For the two search
 * views and the back image it also installs a debouncing click listener that forwards to
 * target.onClick. unbind nulls the fields and detaches the three listeners, and a second call
 * throws IllegalStateException.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.utils.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zgq.imgtablibrary.ImgTabLayout;

public class BaiHuoActivity_ViewBinding implements Unbinder {
  private BaiHuoActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View searchEditView;

  private View textSearchView;

  private View imgBackView;

  @UiThread
  public BaiHuoActivity_ViewBinding(BaiHuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiHuoActivity_ViewBinding(final BaiHuoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method and is used in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onClick'");
    target.search_edit = Utils.castView(view, R.id.search_edit, "field 'search_edit'", TextView.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tabLayout'", ImgTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.recy_miaosha_time = Utils.findRequiredViewAsType(source, R.id.recy_miaosha_time, "field 'recy_miaosha_time'", MyGridView.class);
    target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_playlist, "field 'rvRecommendPlayList'", RecyclerView.class);
    target.text_miaosha_time = Utils.findRequiredViewAsType(source, R.id.text_miaosha_time, "field 'text_miaosha_time'", TextView.class);
    target.rel_miaosha = Utils.findRequiredViewAsType(source, R.id.rel_miaosha, "field 'rel_miaosha'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back image has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiHuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.search_edit = null;
    target.text_search = null;
    target.banner = null;
    target.tabLayout = null;
    target.view_pager = null;
    target.recy_miaosha_time = null;
    target.rvRecommendPlayList = null;
    target.text_miaosha_time = null;
    target.rel_miaosha = null;
    target.mRefreshLayout = null;

    searchEditView.setOnClickListener(null);
    searchEditView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
