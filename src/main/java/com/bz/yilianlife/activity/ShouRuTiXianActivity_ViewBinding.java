/*
 * Binds the withdrawal screen's views into the activity's fields from a root view, the window's
 * decor view for the one-argument constructor. The back image, the fill-all label and the submit
 * label are routed to the activity's onClick through debouncing listeners, and their views are
 * kept here so unbind can detach them. unbind nulls the ten fields, removes those three listeners
 * and throws if called twice.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.utils.MoneyEditText;

public class ShouRuTiXianActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a repeated unbind throw.
   */
  private ShouRuTiXianActivity target;

  /**
   * These three view references exist only so unbind can clear the click listeners it set.
   */
  private View imgBackView;

  private View textTxAllView;

  private View textSubmitView;

  @UiThread
  public ShouRuTiXianActivity_ViewBinding(ShouRuTiXianActivity target) {
    // Delegates with the decor view so every lookup spans the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouRuTiXianActivity_ViewBinding(final ShouRuTiXianActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here with the field and method named, rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debounced listener lets one tap through and ignores more until its re-enable is posted
    // back, so a double tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_tx_money = Utils.findRequiredViewAsType(source, R.id.text_tx_money, "field 'text_tx_money'", TextView.class);
    target.edt_tx_money = Utils.findRequiredViewAsType(source, R.id.edt_tx_money, "field 'edt_tx_money'", MoneyEditText.class);
    // Tapping this label fills the amount box with the whole balance via the activity's onClick.
    view = Utils.findRequiredView(source, R.id.text_tx_all, "field 'text_tx_all' and method 'onClick'");
    target.text_tx_all = Utils.castView(view, R.id.text_tx_all, "field 'text_tx_all'", TextView.class);
    textTxAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is debounced like the others, which limits duplicate withdrawal requests from a rapid
    // double tap.
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are stored only; the radio group gets its checked-change listener from
    // the activity itself.
    target.text_sxf_money = Utils.findRequiredViewAsType(source, R.id.text_sxf_money, "field 'text_sxf_money'", TextView.class);
    target.payWay_choose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWay_choose'", RadioGroup.class);
    target.wepay = Utils.findRequiredViewAsType(source, R.id.wepay, "field 'wepay'", RadioButton.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouRuTiXianActivity target = this.target;
    // Second unbind call throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_tx_money = null;
    target.edt_tx_money = null;
    target.text_tx_all = null;
    target.text_submit = null;
    target.text_sxf_money = null;
    target.payWay_choose = null;
    target.wepay = null;
    target.alipay = null;
    target.balance = null;

    // Each listener captures the activity, so removing them stops the views from keeping it alive
    // after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textTxAllView.setOnClickListener(null);
    textTxAllView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
  }
}
