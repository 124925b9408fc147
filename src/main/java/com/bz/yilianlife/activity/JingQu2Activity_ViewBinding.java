/*
 * Binds a JingQu2Activity to its layout through Butter Knife. The constructor finds each required
 * view by id, stores it in the activity's fields, and gives the click targets a debounced listener
 * that forwards to the activity's one onClick method. Views that get a listener are also kept in
 * private fields, so that unbind can detach those listeners later. unbind clears the activity's
 * view fields and those listener references and releases the activity; calling it a second time
 * throws.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.jingang.view.LooperTextView;
import com.bz.yilianlife.view.AutoHeightViewPager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zgq.imgtablibrary.ImgTabLayout;

public class JingQu2Activity_ViewBinding implements Unbinder {
  private JingQu2Activity target;

  /**
   * Each of these holds a view that was given a click listener. They are kept only so unbind can
   * remove that listener; views that are only bound to activity fields are not stored here.
   */
  private View textMoreYxView;
  private View imgBackView;
  private View ivBackView;
  private View ivPlayImg1View;
  private View ivPlayImg2View;
  private View ivPlayImg3View;
  private View tvSearchView;
  private View tvCouponView;
  private View tvSearch2View;
  private View tvCoupon2View;

  /**
   * Searches from the window's decor view. The activity's content view must already be set, or the
   * first required lookup throws.
   */
  public JingQu2Activity_ViewBinding(JingQu2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. The first id that is missing, or that has the wrong view
   * type, throws, and any fields assigned before it stay assigned.
   */
  public JingQu2Activity_ViewBinding(final JingQu2Activity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvJingd = Utils.findRequiredViewAsType(source, R.id.rvJingd, "field 'rvJingd'", RecyclerView.class);
    target.rv_pt_choose = Utils.findRequiredViewAsType(source, R.id.rv_pt_choose, "field 'rv_pt_choose'", RecyclerView.class);
    target.tab_layoutimg = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tab_layoutimg'", ImgTabLayout.class);
    // R.id.view_pager goes to viewPager and R.id.viewPager goes to viewPager2. The ids
    // are similar but they are different views, so don't swap them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", AutoHeightViewPager.class);
    // text_more_yx is both a field and a click target. The view is looked up once, and that same
    // instance goes into the activity field and into textMoreYxView.
    view = Utils.findRequiredView(source, R.id.text_more_yx, "field 'text_more_yx' and method 'onClick'");
    target.text_more_yx = Utils.castView(view, R.id.text_more_yx, "field 'text_more_yx'", TextView.class);
    textMoreYxView = view;
    // The debouncing listener stops rapid repeated taps from running onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same target.onClick and pass the clicked view. That view is
        // the only thing that tells the sources apart.
        target.onClick(v);
      }
    });
    target.ll_jingxuan = Utils.findRequiredViewAsType(source, R.id.ll_jingxuan, "field 'll_jingxuan'", LinearLayout.class);
    target.looperTextView = Utils.findRequiredViewAsType(source, R.id.looperTextView, "field 'looperTextView'", LooperTextView.class);
    target.rl_youxuan = Utils.findRequiredViewAsType(source, R.id.rl_youxuan, "field 'rl_youxuan'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.fl1 = Utils.findRequiredViewAsType(source, R.id.fl1, "field 'fl1'", FrameLayout.class);
    target.fl2 = Utils.findRequiredViewAsType(source, R.id.fl2, "field 'fl2'", FrameLayout.class);
    target.fl3 = Utils.findRequiredViewAsType(source, R.id.fl3, "field 'fl3'", FrameLayout.class);
    target.ll_bwc = Utils.findRequiredViewAsType(source, R.id.ll_bwc, "field 'll_bwc'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.fl_head = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'fl_head'", FrameLayout.class);
    target.snack_layout = Utils.findRequiredViewAsType(source, R.id.snack_layout, "field 'snack_layout'", CoordinatorLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // From here on the views are click-only and are not stored on the activity, so the lookup
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_play_img1 to iv_play_img3 get listeners here and are looked up again below for list_img.
    // Both lookups use the same id on the same source.
    view = Utils.findRequiredView(source, R.id.iv_play_img1, "method 'onClick'");
    ivPlayImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_img2, "method 'onClick'");
    ivPlayImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_img3, "method 'onClick'");
    ivPlayImg3View = view;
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
    view = Utils.findRequiredView(source, R.id.tvSearch2, "method 'onClick'");
    tvSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoupon2, "method 'onClick'");
    tvCoupon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list keeps the argument order, so index 0 is iv_play_img1 and index 2 is iv_play_img3.
    // Each lookup is required and throws rather than yielding null, so this list has three
    // entries.
    target.list_img = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_play_img1, "field 'list_img'", QMUIRadiusImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_play_img2, "field 'list_img'", QMUIRadiusImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_play_img3, "field 'list_img'", QMUIRadiusImageView.class));
    // list_name uses the same order, so index i in list_name and in list_img both come from ids
    // that end in i+1. For example, index 1 holds text_play_name2 and iv_play_img2.
    target.list_name = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.text_play_name1, "field 'list_name'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_play_name2, "field 'list_name'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_play_name3, "field 'list_name'", TextView.class));
  }

  @Override
  public void unbind() {
    // this.target is copied to a local and nulled before any other work, so the binding no longer
    // holds the activity. A repeated unbind then finds null and throws.
    JingQu2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields gets null. The fields must not
    // be used once unbind has run.
    target.banner = null;
    target.rvJingd = null;
    target.rv_pt_choose = null;
    target.tab_layoutimg = null;
    target.viewPager = null;
    target.viewPager2 = null;
    target.text_more_yx = null;
    target.ll_jingxuan = null;
    target.looperTextView = null;
    target.rl_youxuan = null;
    target.mRefreshLayout = null;
    target.fl1 = null;
    target.fl2 = null;
    target.fl3 = null;
    target.ll_bwc = null;
    target.ll_head = null;
    target.fl_head = null;
    target.snack_layout = null;
    target.iv_bg = null;
    target.list_img = null;
    target.list_name = null;

    // Clearing the listeners removes the anonymous classes that capture target from the views.
    // These references are non-null here because the constructor either set all ten of them or
    // threw before the binding existed.
    textMoreYxView.setOnClickListener(null);
    textMoreYxView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPlayImg1View.setOnClickListener(null);
    ivPlayImg1View = null;
    ivPlayImg2View.setOnClickListener(null);
    ivPlayImg2View = null;
    ivPlayImg3View.setOnClickListener(null);
    ivPlayImg3View = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvSearch2View.setOnClickListener(null);
    tvSearch2View = null;
    tvCoupon2View.setOnClickListener(null);
    tvCoupon2View = null;
  }
}
