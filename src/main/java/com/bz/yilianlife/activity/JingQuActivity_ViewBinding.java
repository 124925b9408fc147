/*
 * Binds JingQuActivity's views and click handlers. The constructor finds each required view under
 * the source view, which defaults to the window's decor view, stores it in the activity's fields
 * and sends seven clickable views to target.onClick through DebouncingOnClickListener. It keeps
 * its own references to those seven views so that unbind can detach their listeners. unbind clears
 * every bound activity field and works once; a second call throws IllegalStateException.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.jingang.view.LooperTextView;
import com.bz.yilianlife.view.ViewPagerForScrollView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;
import com.zgq.imgtablibrary.ImgTabLayout;

public class JingQuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is what makes a repeated
   * unbind fail.
   */
  private JingQuActivity target;

  /**
   * Each of the seven view references below is kept only so unbind can remove the click listener
   * set on that view.
   */
  private View textMoreYxView;

  private View imgBackView;

  private View playImg1View;

  private View playImg2View;

  private View playImg3View;

  private View tvSearchView;

  private View tvCouponView;

  public JingQuActivity_ViewBinding(JingQuActivity target) {
    // Uses the decor view as the root, so each id may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public JingQuActivity_ViewBinding(final JingQuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different class; the
    // description string names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvJingd = Utils.findRequiredViewAsType(source, R.id.rvJingd, "field 'rvJingd'", RecyclerView.class);
    target.rv_pt_choose = Utils.findRequiredViewAsType(source, R.id.rv_pt_choose, "field 'rv_pt_choose'", RecyclerView.class);
    target.tab_layoutimg = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tab_layoutimg'", ImgTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerForScrollView.class);
    view = Utils.findRequiredView(source, R.id.text_more_yx, "field 'text_more_yx' and method 'onClick'");
    target.text_more_yx = Utils.castView(view, R.id.text_more_yx, "field 'text_more_yx'", TextView.class);
    textMoreYxView = view;
    // The debouncing listener filters out clicks that come in quick succession, so a rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.looperTextView = Utils.findRequiredViewAsType(source, R.id.looperTextView, "field 'looperTextView'", LooperTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three play images are looked up twice by the same ids: once here for their click
    // handlers and again below to fill list_img.
    view = Utils.findRequiredView(source, R.id.iv_play_img1, "method 'onClick'");
    playImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_img2, "method 'onClick'");
    playImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_img3, "method 'onClick'");
    playImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoupon, "method 'onClick'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list keeps id order, so list_img entries 0, 1 and 2 are iv_play_img1 to iv_play_img3,
    // the order getBwcMsg relies on; required lookups return non-null views, so each list has
    // three entries.
    target.list_img = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_play_img1, "field 'list_img'", QMUIRadiusImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_play_img2, "field 'list_img'", QMUIRadiusImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_play_img3, "field 'list_img'", QMUIRadiusImageView.class));
    target.list_name = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.text_play_name1, "field 'list_name'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_play_name2, "field 'list_name'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_play_name3, "field 'list_name'", TextView.class));
  }

  @Override
  public void unbind() {
    JingQuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind throws even while this
    // one is still running.
    this.target = null;

    target.banner = null;
    target.rvJingd = null;
    target.rv_pt_choose = null;
    target.tab_layoutimg = null;
    target.viewPager = null;
    target.text_more_yx = null;
    target.looperTextView = null;
    target.list_img = null;
    target.list_name = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // activity through target.onClick.
    textMoreYxView.setOnClickListener(null);
    textMoreYxView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    playImg1View.setOnClickListener(null);
    playImg1View = null;
    playImg2View.setOnClickListener(null);
    playImg2View = null;
    playImg3View.setOnClickListener(null);
    playImg3View = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
  }
}
