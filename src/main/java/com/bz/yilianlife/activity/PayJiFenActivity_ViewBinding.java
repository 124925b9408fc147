/*
 * Finds PayJiFenActivity's back image, method radio group and buttons, price text and pay text
 * under a root view, and stores them in the activity's fields. Clicks on the back image and the
 * pay text go to the activity's onClick. Each lookup is required, so a layout without one of these
 * ids fails while binding. unbind can run once, after which it throws.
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

public class PayJiFenActivity_ViewBinding implements Unbinder {
  private PayJiFenActivity target;

  private View imgBackView;

  private View textPayView;

  public PayJiFenActivity_ViewBinding(PayJiFenActivity target) {
    // The decor view is the search root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PayJiFenActivity_ViewBinding(final PayJiFenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, which keeps a
    // double tap from starting two payment requests via the pay text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no click listener. The activity's initData attaches the radio group
    // listener, so binding must finish before initData runs.
    target.payWay_choose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWay_choose'", RadioGroup.class);
    target.wepay = Utils.findRequiredViewAsType(source, R.id.wepay, "field 'wepay'", RadioButton.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_pay, "field 'text_pay' and method 'onClick'");
    target.text_pay = Utils.castView(view, R.id.text_pay, "field 'text_pay'", TextView.class);
    textPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayJiFenActivity target = this.target;
    // Nulling target on the first call makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.payWay_choose = null;
    target.wepay = null;
    target.alipay = null;
    target.text_price = null;
    target.text_pay = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    // Removing the listeners drops the views' references back to the activity once it is unbound.
    textPayView.setOnClickListener(null);
    textPayView = null;
  }
}
