/*
 * Connects XiuXiansActivity to its layout through ButterKnife. The constructor looks up eleven
 * views under a root view and stores them in the activity's fields. It then attaches debounced
 * click listeners to three more views, and all three forward to the activity's onClick. unbind
 * reverses both steps and throws if the binding was already cleared, so it can run only once.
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
import com.zgq.imgtablibrary.ImgTabLayout;

public class XiuXiansActivity_ViewBinding implements Unbinder {
  private XiuXiansActivity target;

  /**
   * The click views are kept only so unbind can detach their listeners, because the activity has
   * no fields for them.
   */
  private View viewImgBack;

  private View viewTvSearch;

  private View viewTvCoupon;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public XiuXiansActivity_ViewBinding(XiuXiansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiuXiansActivity_ViewBinding(final XiuXiansActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view is not of the given class, so the layout and the field types
    // must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    // Two pagers are bound: viewPagers from R.id.viewPager as an AutoHeightViewPager, and
    // viewPager from R.id.view_pager as a plain ViewPager.
    target.viewPagers = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPagers'", AutoHeightViewPager.class);
    target.textMiaoshaTime = Utils.findRequiredViewAsType(source, R.id.text_miaosha_time, "field 'textMiaoshaTime'", TextView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rvTime, "field 'rvTime'", RecyclerView.class);
    target.rvRecommendPlaylist = Utils.findRequiredViewAsType(source, R.id.rv_recommend_playlist, "field 'rvRecommendPlaylist'", RecyclerView.class);
    target.linMs = Utils.findRequiredViewAsType(source, R.id.linMs, "field 'linMs'", LinearLayout.class);
    target.tabLayoutimg = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tabLayoutimg'", ImgTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, which has to tell the views apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoupon, "method 'onClick'");
    viewTvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XiuXiansActivity target = this.target;
    // A null target means unbind already ran, and clearing this.target right after the check makes
    // any second call fail here before it touches the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llHot = null;
    target.viewPagers = null;
    target.textMiaoshaTime = null;
    target.rvTime = null;
    target.rvRecommendPlaylist = null;
    target.linMs = null;
    target.tabLayoutimg = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.tv_type = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvCoupon.setOnClickListener(null);
    viewTvCoupon = null;
  }
}
