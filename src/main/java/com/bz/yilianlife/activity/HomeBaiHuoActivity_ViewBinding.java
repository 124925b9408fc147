/*
 * Binds HomeBaiHuoActivity's annotated fields and click handlers to views found by id under a root
 * view. The constructor looks up each required view, casts it into the matching target field, and
 * routes clicks on img_back, search_edit and text_search to target.onClick through
 * DebouncingOnClickListener. unbind nulls those fields and detaches the listeners, and it can run
 * only once per binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.view.ViewPagerForScrollView;
import com.youth.banner.Banner;
import com.zgq.imgtablibrary.ImgTabLayout;

public class HomeBaiHuoActivity_ViewBinding implements Unbinder {
  private HomeBaiHuoActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View viewImgBack;

  private View viewSearchEdit;

  private View viewTextSearch;

  public HomeBaiHuoActivity_ViewBinding(HomeBaiHuoActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HomeBaiHuoActivity_ViewBinding(final HomeBaiHuoActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onClick'");
    target.search_edit = Utils.castView(view, R.id.search_edit, "field 'search_edit'", TextView.class);
    viewSearchEdit = view;
    // DebouncingOnClickListener forwards a click to doClick but drops quick repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    viewTextSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tabLayout'", ImgTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPagerForScrollView.class);
    target.recy_miaosha_time = Utils.findRequiredViewAsType(source, R.id.recy_miaosha_time, "field 'recy_miaosha_time'", MyGridView.class);
    target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_playlist, "field 'rvRecommendPlayList'", RecyclerView.class);
    target.text_miaosha_time = Utils.findRequiredViewAsType(source, R.id.text_miaosha_time, "field 'text_miaosha_time'", TextView.class);
    target.rel_miaosha = Utils.findRequiredViewAsType(source, R.id.rel_miaosha, "field 'rel_miaosha'", RelativeLayout.class);
    // img_back has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeBaiHuoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listeners drops their references to the activity.
    viewSearchEdit.setOnClickListener(null);
    viewSearchEdit = null;
    viewTextSearch.setOnClickListener(null);
    viewTextSearch = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
