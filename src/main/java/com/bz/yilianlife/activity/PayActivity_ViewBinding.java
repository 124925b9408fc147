/*
 * Looks up PayActivity's back image, method radio group, the two method buttons, the price text
 * and the pay text under a root view, and assigns them to the activity's fields. It forwards
 * clicks on the back image and the pay text to onClick. Every lookup is required, so a layout
 * missing one of these ids fails during construction. unbind may run only once and clears both
 * fields and listeners.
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

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View imgBackView;

  private View textPayView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debounced listener lets a burst of taps on the back image trigger at most one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener here. PayActivity adds its checked-change listener in
    // initData, which relies on these fields having been assigned first.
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
    PayActivity target = this.target;
    // target becomes null after the first unbind, so calling it again throws.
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
    // Clearing listeners stops the views from referring back to the activity after it is unbound.
    textPayView.setOnClickListener(null);
    textPayView = null;
  }
}
