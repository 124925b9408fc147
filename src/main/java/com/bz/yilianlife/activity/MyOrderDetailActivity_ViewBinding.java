/*
 * Connects MyOrderDetailActivity's annotated fields to views found by id under a root view, and
 * routes clicks on img_back, text_look_ma and text_cancle_order to the activity's onClick. Each
 * lookup goes through ButterKnife's Utils, which throws when a required view is missing or has the
 * wrong type. The description string passed with each lookup names the field in that error. unbind
 * reverses the work: it nulls every field, detaches the three listeners, and refuses a second
 * call.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the bindings as cleared.
   */
  private MyOrderDetailActivity target;

  /**
   * Holds the img_back view so unbind can remove its click listener.
   */
  private View view2131296815;

  /**
   * Holds the text_look_ma view for the same listener removal in unbind.
   */
  private View view2131297890;

  /**
   * Holds the text_cancle_order view for the same listener removal in unbind.
   */
  private View view2131297777;

  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296815 = view;
    // DebouncingOnClickListener drops a tap that arrives before a previous one has been handled,
    // so a quick double tap can't open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_title_name = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'text_title_name'", TextView.class);
    target.text_my_phone = Utils.findRequiredViewAsType(source, R.id.text_my_phone, "field 'text_my_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_shop_name = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'text_shop_name'", TextView.class);
    target.shop_order_img = Utils.findRequiredViewAsType(source, R.id.shop_order_img, "field 'shop_order_img'", QMUIRadiusImageView.class);
    target.text_order_title = Utils.findRequiredViewAsType(source, R.id.text_order_title, "field 'text_order_title'", TextView.class);
    target.text_order_count = Utils.findRequiredViewAsType(source, R.id.text_order_count, "field 'text_order_count'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_order_num = Utils.findRequiredViewAsType(source, R.id.text_order_num, "field 'text_order_num'", TextView.class);
    target.text_state_order = Utils.findRequiredViewAsType(source, R.id.text_state_order, "field 'text_state_order'", TextView.class);
    target.text_pay_type = Utils.findRequiredViewAsType(source, R.id.text_pay_type, "field 'text_pay_type'", TextView.class);
    // findRequiredView is used instead of the typed lookup because the untyped view is also kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.text_look_ma, "field 'text_look_ma' and method 'onClick'");
    target.text_look_ma = Utils.castView(view, R.id.text_look_ma, "field 'text_look_ma'", TextView.class);
    view2131297890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_xiaoji = Utils.findRequiredViewAsType(source, R.id.text_xiaoji, "field 'text_xiaoji'", TextView.class);
    target.text_yhq_money = Utils.findRequiredViewAsType(source, R.id.text_yhq_money, "field 'text_yhq_money'", TextView.class);
    target.text_jifen_money = Utils.findRequiredViewAsType(source, R.id.text_jifen_money, "field 'text_jifen_money'", TextView.class);
    target.text_sj_pay = Utils.findRequiredViewAsType(source, R.id.text_sj_pay, "field 'text_sj_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_cancle_order, "field 'text_cancle_order' and method 'onClick'");
    target.text_cancle_order = Utils.castView(view, R.id.text_cancle_order, "field 'text_cancle_order'", TextView.class);
    view2131297777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_create_time = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'text_create_time'", TextView.class);
    target.text_pay_time = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'text_pay_time'", TextView.class);
    target.text_send_time = Utils.findRequiredViewAsType(source, R.id.text_send_time, "field 'text_send_time'", TextView.class);
    target.text_yhq_msg = Utils.findRequiredViewAsType(source, R.id.text_yhq_msg, "field 'text_yhq_msg'", TextView.class);
    target.text_jifen_msg = Utils.findRequiredViewAsType(source, R.id.text_jifen_msg, "field 'text_jifen_msg'", TextView.class);
    target.rel_top_address = Utils.findRequiredViewAsType(source, R.id.rel_top_address, "field 'rel_top_address'", RelativeLayout.class);
    target.rel_send_time = Utils.findRequiredViewAsType(source, R.id.rel_send_time, "field 'rel_send_time'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_title_name = null;
    target.text_my_phone = null;
    target.text_address = null;
    target.text_shop_name = null;
    target.shop_order_img = null;
    target.text_order_title = null;
    target.text_order_count = null;
    target.text_price = null;
    target.text_order_num = null;
    target.text_state_order = null;
    target.text_pay_type = null;
    target.text_look_ma = null;
    target.text_xiaoji = null;
    target.text_yhq_money = null;
    target.text_jifen_money = null;
    target.text_sj_pay = null;
    target.text_cancle_order = null;
    target.text_create_time = null;
    target.text_pay_time = null;
    target.text_send_time = null;
    target.text_yhq_msg = null;
    target.text_jifen_msg = null;
    target.rel_top_address = null;
    target.rel_send_time = null;

    // Clearing the listeners stops these views from keeping a reference to the activity through
    // target.
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131297890.setOnClickListener(null);
    view2131297890 = null;
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
  }
}
