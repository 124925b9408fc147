/*
 * Connects ZhouBianActivity's bound view fields and its two click targets to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup is required, so a missing id or a view of the wrong type
 * makes ButterKnife throw while binding. Taps on ll_zan and rl_shop are forwarded to the
 * activity's onClick through DebouncingOnClickListener, which drops rapid repeat taps. Both views
 * are kept so unbind can detach their listeners. unbind may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ZhouBianActivity_ViewBinding implements Unbinder {
  private ZhouBianActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View viewLlZan;

  private View viewRlShop;

  public ZhouBianActivity_ViewBinding(ZhouBianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field must be found here, before the activity reads any of them.
   */
  public ZhouBianActivity_ViewBinding(final ZhouBianActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the view is missing or has
    // another type.
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shop_img'", QMUIRadiusImageView.class);
    target.text_shop_name = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'text_shop_name'", TextView.class);
    target.text_yh_msg = Utils.findRequiredViewAsType(source, R.id.text_yh_msg, "field 'text_yh_msg'", TextView.class);
    target.text_djs_time = Utils.findRequiredViewAsType(source, R.id.text_djs_time, "field 'text_djs_time'", TextView.class);
    target.text_kl_jifen = Utils.findRequiredViewAsType(source, R.id.text_kl_jifen, "field 'text_kl_jifen'", TextView.class);
    target.text_kl_yhq = Utils.findRequiredViewAsType(source, R.id.text_kl_yhq, "field 'text_kl_yhq'", TextView.class);
    target.text_kl_hb = Utils.findRequiredViewAsType(source, R.id.text_kl_hb, "field 'text_kl_hb'", TextView.class);
    target.text_jl_content = Utils.findRequiredViewAsType(source, R.id.text_jl_content, "field 'text_jl_content'", TextView.class);
    target.text_jl_jian = Utils.findRequiredViewAsType(source, R.id.text_jl_jian, "field 'text_jl_jian'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    target.text_dz_num = Utils.findRequiredViewAsType(source, R.id.text_dz_num, "field 'text_dz_num'", TextView.class);
    target.text_yd_num = Utils.findRequiredViewAsType(source, R.id.text_yd_num, "field 'text_yd_num'", TextView.class);
    target.linDjs = Utils.findRequiredViewAsType(source, R.id.linDjs, "field 'linDjs'", LinearLayout.class);
    target.img_dz = Utils.findRequiredViewAsType(source, R.id.img_dz, "field 'img_dz'", ImageView.class);
    target.ll_jiangli = Utils.findRequiredViewAsType(source, R.id.ll_jiangli, "field 'll_jiangli'", LinearLayout.class);
    // Both click views call the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onClick'");
    viewLlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'onClick'");
    viewRlShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhouBianActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.text_top_title = null;
    target.shop_img = null;
    target.text_shop_name = null;
    target.text_yh_msg = null;
    target.text_djs_time = null;
    target.text_kl_jifen = null;
    target.text_kl_yhq = null;
    target.text_kl_hb = null;
    target.text_jl_content = null;
    target.text_jl_jian = null;
    target.rvImg = null;
    target.text_dz_num = null;
    target.text_yd_num = null;
    target.linDjs = null;
    target.img_dz = null;
    target.ll_jiangli = null;

    // The listener is removed before the reference is cleared, so a later tap can no longer reach
    // the activity.
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewRlShop.setOnClickListener(null);
    viewRlShop = null;
  }
}
