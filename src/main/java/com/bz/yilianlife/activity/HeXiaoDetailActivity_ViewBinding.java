/*
 * Binds the detail screen's layout views into HeXiaoDetailActivity's fields and routes taps on the
 * back image to its onClick. The constructor looks up each required view by id under a root view
 * and casts it to the field's type, and the lookup fails if the view is absent or of another type.
 * unbind nulls the same fields, removes the click listener and may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.utils.MyGridView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class HeXiaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private HeXiaoDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View imgBackView;

  /**
   * Uses the activity window's decor view as the root, so the content layout must already be set
   * when this runs.
   */
  public HeXiaoDetailActivity_ViewBinding(HeXiaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeXiaoDetailActivity_ViewBinding(final HeXiaoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails if no view has this id; the description string names the field and method in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeated taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each of these lookups also fails when the found view is not of the requested class.
    target.text_shop_name = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'text_shop_name'", TextView.class);
    target.shop_order_img = Utils.findRequiredViewAsType(source, R.id.shop_order_img, "field 'shop_order_img'", QMUIRadiusImageView.class);
    target.text_title_name = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'text_title_name'", TextView.class);
    target.text_my_phone = Utils.findRequiredViewAsType(source, R.id.text_my_phone, "field 'text_my_phone'", TextView.class);
    target.text_order_title = Utils.findRequiredViewAsType(source, R.id.text_order_title, "field 'text_order_title'", TextView.class);
    target.text_order_count = Utils.findRequiredViewAsType(source, R.id.text_order_count, "field 'text_order_count'", TextView.class);
    target.img_er_ma = Utils.findRequiredViewAsType(source, R.id.img_er_ma, "field 'img_er_ma'", ImageView.class);
    target.text_hx_ma = Utils.findRequiredViewAsType(source, R.id.text_hx_ma, "field 'text_hx_ma'", TextView.class);
    target.text_hx_num = Utils.findRequiredViewAsType(source, R.id.text_hx_num, "field 'text_hx_num'", TextView.class);
    target.text_hx_all_num = Utils.findRequiredViewAsType(source, R.id.text_hx_all_num, "field 'text_hx_all_num'", TextView.class);
    target.text_hx_time = Utils.findRequiredViewAsType(source, R.id.text_hx_time, "field 'text_hx_time'", TextView.class);
    target.text_yx_time = Utils.findRequiredViewAsType(source, R.id.text_yx_time, "field 'text_yx_time'", TextView.class);
    target.tv_ptfcode = Utils.findRequiredViewAsType(source, R.id.tv_ptfcode, "field 'tv_ptfcode'", TextView.class);
    target.rel_dchx = Utils.findRequiredViewAsType(source, R.id.rel_dchx, "field 'rel_dchx'", RelativeLayout.class);
    target.ll_qupiao = Utils.findRequiredViewAsType(source, R.id.ll_qupiao, "field 'll_qupiao'", LinearLayout.class);
    target.tv_piaoinfo = Utils.findRequiredViewAsType(source, R.id.tv_piaoinfo, "field 'tv_piaoinfo'", TextView.class);
    target.text_miaosha_time = Utils.findRequiredViewAsType(source, R.id.text_miaosha_time, "field 'text_miaosha_time'", TextView.class);
    target.recy_miaosha_time = Utils.findRequiredViewAsType(source, R.id.recy_miaosha_time, "field 'recy_miaosha_time'", MyGridView.class);
    target.rel_miaosha = Utils.findRequiredViewAsType(source, R.id.rel_miaosha, "field 'rel_miaosha'", RelativeLayout.class);
    // The layout id rv_recommend_playlist is bound to the field rvRecommendPlayList.
    target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_playlist, "field 'rvRecommendPlayList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HeXiaoDetailActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_shop_name = null;
    target.shop_order_img = null;
    target.text_title_name = null;
    target.text_my_phone = null;
    target.text_order_title = null;
    target.text_order_count = null;
    target.img_er_ma = null;
    target.text_hx_ma = null;
    target.text_hx_num = null;
    target.text_hx_all_num = null;
    target.text_hx_time = null;
    target.text_yx_time = null;
    target.tv_ptfcode = null;
    target.rel_dchx = null;
    target.ll_qupiao = null;
    target.tv_piaoinfo = null;
    target.text_miaosha_time = null;
    target.recy_miaosha_time = null;
    target.rel_miaosha = null;
    target.rvRecommendPlayList = null;

    // Removes the listener so the back view no longer holds a reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
