/*
 * Connects PayMemberActivity's annotated view fields and its click handler to the views of its
 * layout. The constructor finds each view by id under the source view, casts it to the field's
 * type and stores it in the activity. The four clickable views are also kept in private fields
 * here and get listeners that forward to target.onClick. unbind undoes all of this and may run
 * only once per binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class PayMemberActivity_ViewBinding implements Unbinder {
  private PayMemberActivity target;

  private View imgBackView;

  private View textPayXieyiView;

  private View textPayView;

  private View editCheckboxView;

  /**
   * Searches the activity's decor view, so the content layout must already be set. A required id
   * that is not found makes the lookup throw.
   */
  public PayMemberActivity_ViewBinding(PayMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayMemberActivity_ViewBinding(final PayMemberActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so fast repeated taps on pay reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click binding are only found and cast, not kept in this class.
    target.payWay_choose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWay_choose'", RadioGroup.class);
    target.wepay = Utils.findRequiredViewAsType(source, R.id.wepay, "field 'wepay'", RadioButton.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", RadioButton.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", RadioButton.class);
    target.text_tf = Utils.findRequiredViewAsType(source, R.id.text_tf, "field 'text_tf'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_pay, "field 'text_pay' and method 'onClick'");
    target.text_pay = Utils.castView(view, R.id.text_pay, "field 'text_pay'", TextView.class);
    textPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay_xieyi, "field 'text_pay_xieyi' and method 'onClick'");
    target.text_pay_xieyi = Utils.castView(view, R.id.text_pay_xieyi, "field 'text_pay_xieyi'", TextView.class);
    textPayXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_checkbox, "field 'edit_checkbox' and method 'onClick'");
    target.edit_checkbox = Utils.castView(view, R.id.edit_checkbox, "field 'edit_checkbox'", CheckBox.class);
    editCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of touching fields that are
    // already null.
    PayMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.payWay_choose = null;
    target.wepay = null;
    target.alipay = null;
    target.balance = null;
    target.jifen = null;
    target.text_tf = null;
    target.text_price = null;
    target.text_pay = null;
    target.text_pay_xieyi = null;
    target.edit_checkbox = null;

    // Removing the listeners stops the kept views from holding a reference to the activity through
    // them.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textPayXieyiView.setOnClickListener(null);
    textPayXieyiView = null;
    textPayView.setOnClickListener(null);
    textPayView = null;
    editCheckboxView.setOnClickListener(null);
    editCheckboxView = null;
  }
}
