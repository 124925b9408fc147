/*
 * Binds the payment screen's views onto a PayTypeActivity and sends clicks on the back image and
 * the pay text to its onClick. The constructor looks up each required view from a root view, casts
 * it to the field's type and stores it in the activity. The two clickable views are also kept here
 * so unbind can remove their listeners. unbind may run only once; afterwards the activity's view
 * fields are null.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  /**
   * Kept so unbind can clear this view's click listener after the activity's own field has been
   * nulled.
   */
  private View imgBackView;

  private View textPayView;

  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without img_back fails here rather
    // than leaving a null field to crash later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payWay_choose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWay_choose'", RadioGroup.class);
    target.wepay = Utils.findRequiredViewAsType(source, R.id.wepay, "field 'wepay'", RadioButton.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.text_pay, "field 'text_pay' and method 'onClick'");
    target.text_pay = Utils.castView(view, R.id.text_pay, "field 'text_pay'", TextView.class);
    textPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_goods_name = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'text_goods_name'", TextView.class);
    target.text_pay_time = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'text_pay_time'", TextView.class);
  }

  @Override
  public void unbind() {
    PayTypeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.payWay_choose = null;
    target.wepay = null;
    target.alipay = null;
    target.text_pay = null;
    target.text_price = null;
    target.text_goods_name = null;
    target.text_pay_time = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textPayView.setOnClickListener(null);
    textPayView = null;
  }
}
