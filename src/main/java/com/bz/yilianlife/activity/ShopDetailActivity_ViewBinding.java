/*
 * Wires ShopDetailActivity to its layout. The constructor looks up each required view under the
 * source view, assigns it to the matching activity field, and routes clicks on the back image and
 * the collect row to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as the source. unbind clears every field and
 * both listeners, and it can run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ShopDetailActivity target;

  /**
   * Back image, kept so unbind can remove its click listener.
   */
  private View view7f0902c4;

  /**
   * Collect row, kept for the same reason; it has no activity field of its own.
   */
  private View view7f090454;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under the source view. The message names both
    // the field and the method, so the error shows what needs the view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f0902c4 = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // which keeps a double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", QMUIRadiusImageView.class);
    target.text_shop_name = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'text_shop_name'", TextView.class);
    target.text_shop_msg = Utils.findRequiredViewAsType(source, R.id.text_shop_msg, "field 'text_shop_msg'", TextView.class);
    target.text_shop_address = Utils.findRequiredViewAsType(source, R.id.text_shop_address, "field 'text_shop_address'", TextView.class);
    target.text_shop_time = Utils.findRequiredViewAsType(source, R.id.text_shop_time, "field 'text_shop_time'", TextView.class);
    target.ll_zixun = Utils.findRequiredViewAsType(source, R.id.ll_zixun, "field 'll_zixun'", LinearLayout.class);
    target.rv_recommend_jd = Utils.findRequiredViewAsType(source, R.id.rv_recommend_jd, "field 'rv_recommend_jd'", RecyclerView.class);
    target.goods_picture = Utils.findRequiredViewAsType(source, R.id.goods_picture, "field 'goods_picture'", ViewPager.class);
    target.rv_zixun = Utils.findRequiredViewAsType(source, R.id.rv_zixun, "field 'rv_zixun'", RecyclerView.class);
    target.rvYhq = Utils.findRequiredViewAsType(source, R.id.rv_yhq, "field 'rvYhq'", RecyclerView.class);
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'llYhq'", LinearLayout.class);
    target.textCollection = Utils.findRequiredViewAsType(source, R.id.text_collection, "field 'textCollection'", TextView.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    // Only a click handler is bound here, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    view7f090454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.header = null;
    target.text_shop_name = null;
    target.text_shop_msg = null;
    target.text_shop_address = null;
    target.text_shop_time = null;
    target.ll_zixun = null;
    target.rv_recommend_jd = null;
    target.goods_picture = null;
    target.rv_zixun = null;
    target.rvYhq = null;
    target.llYhq = null;
    target.textCollection = null;
    target.imgCollection = null;

    // Removing the listeners drops their references to the activity, since each one captures
    // target.
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
  }
}
