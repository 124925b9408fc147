/*
 * Looks up the order-detail screen's views by resource id under a root view and stores them in the
 * activity's fields. Three of them, the back image, the pay label and the product row, are wired
 * to the activity's single onClick handler through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root, and both constructors are marked for the
 * UI thread. unbind reverses the work: it nulls every field the constructor assigned, then
 * detaches and drops the three click listeners, and it can succeed only once per binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ShopOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view; the activity's own img_back
   * field is cleared separately.
   */
  private View imgBackView;

  private View textPayOrderView;

  private View rlProduceView;

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    // Delegates with the decor view, so every lookup searches the whole window content rather than
    // one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(final ShopOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception rather than returning null when the id is missing,
    // and the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // castView checks the found view against ImageView, so a layout with the wrong widget type
    // fails here at bind time instead of later at first use.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further taps until its posted re-enable runs, so a quick
    // double tap reaches onClick once; the anonymous class captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining display views use findRequiredViewAsType, which does lookup and type check in
    // one call; none of them gets a listener.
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
    target.text_xiaoji = Utils.findRequiredViewAsType(source, R.id.text_xiaoji, "field 'text_xiaoji'", TextView.class);
    target.text_yhq_money = Utils.findRequiredViewAsType(source, R.id.text_yhq_money, "field 'text_yhq_money'", TextView.class);
    target.text_jifen_money = Utils.findRequiredViewAsType(source, R.id.text_jifen_money, "field 'text_jifen_money'", TextView.class);
    target.text_sj_pay = Utils.findRequiredViewAsType(source, R.id.text_sj_pay, "field 'text_sj_pay'", TextView.class);
    target.text_create_time = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'text_create_time'", TextView.class);
    target.text_pay_time = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'text_pay_time'", TextView.class);
    target.text_send_time = Utils.findRequiredViewAsType(source, R.id.text_send_time, "field 'text_send_time'", TextView.class);
    target.text_yhq_msg = Utils.findRequiredViewAsType(source, R.id.text_yhq_msg, "field 'text_yhq_msg'", TextView.class);
    target.text_jifen_msg = Utils.findRequiredViewAsType(source, R.id.text_jifen_msg, "field 'text_jifen_msg'", TextView.class);
    target.rel_top_address = Utils.findRequiredViewAsType(source, R.id.rel_top_address, "field 'rel_top_address'", RelativeLayout.class);
    target.rel_send_time = Utils.findRequiredViewAsType(source, R.id.rel_send_time, "field 'rel_send_time'", RelativeLayout.class);
    target.text_balance_money = Utils.findRequiredViewAsType(source, R.id.text_balance_money, "field 'text_balance_money'", TextView.class);
    target.ll_hexiao = Utils.findRequiredViewAsType(source, R.id.ll_hexiao, "field 'll_hexiao'", LinearLayout.class);
    // The pay label is both stored in an activity field and routed to onClick, so its view is kept
    // here too for listener removal.
    view = Utils.findRequiredView(source, R.id.text_pay_order, "field 'text_pay_order' and method 'onClick'");
    target.text_pay_order = Utils.castView(view, R.id.text_pay_order, "field 'text_pay_order'", TextView.class);
    textPayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_produce has no activity field; only its click is bound, so rlProduceView is the sole
    // reference this binding holds to it.
    view = Utils.findRequiredView(source, R.id.rl_produce, "method 'onClick'");
    rlProduceView = view;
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
    ShopOrderDetailActivity target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even though the local copy is
    // still used below.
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
    target.text_xiaoji = null;
    target.text_yhq_money = null;
    target.text_jifen_money = null;
    target.text_sj_pay = null;
    target.text_create_time = null;
    target.text_pay_time = null;
    target.text_send_time = null;
    target.text_yhq_msg = null;
    target.text_jifen_msg = null;
    target.rel_top_address = null;
    target.rel_send_time = null;
    target.text_balance_money = null;
    target.ll_hexiao = null;
    target.text_pay_order = null;

    // Removing the listeners matters because each anonymous listener holds the activity; leaving
    // them would keep it reachable from the views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textPayOrderView.setOnClickListener(null);
    textPayOrderView = null;
    rlProduceView.setOnClickListener(null);
    rlProduceView = null;
  }
}
