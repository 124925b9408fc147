/*
 * Binds PingTaiJingQuActivity's back image, image tab bar and pager from a root view, and sends
 * back-image clicks to onClick. unbind nulls the three fields, removes that listener and throws if
 * it runs twice.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.NoScrollViewPager;
import com.zgq.imgtablibrary.ImgTabLayout;

public class PingTaiJingQuActivity_ViewBinding implements Unbinder {
  private PingTaiJingQuActivity target;

  private View imgBackView;

  public PingTaiJingQuActivity_ViewBinding(PingTaiJingQuActivity target) {
    // The decor view root means the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PingTaiJingQuActivity_ViewBinding(final PingTaiJingQuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab bar and pager get no click handling, so no view reference is kept for them here.
    target.tab_layoutimg = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tab_layoutimg'", ImgTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PingTaiJingQuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tab_layoutimg = null;
    target.viewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
