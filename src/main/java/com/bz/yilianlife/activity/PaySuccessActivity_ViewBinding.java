/*
 * Binds PaySuccessActivity's text_price field and forwards clicks on the buy-again and
 * order-detail views to its onClick. Those two views are found only for their listeners and are
 * never stored in the activity. They are kept here so unbind can detach them. unbind also sets
 * text_price to null and throws if called a second time.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View textAginBuyView;

  private View orderDetailView;

  /**
   * Searches the activity's decor view, so the layout must already be set, or a required lookup
   * throws.
   */
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    // The description names only the method, because this view has no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.text_agin_buy, "method 'onClick'");
    textAginBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onClick'");
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_price = null;

    textAginBuyView.setOnClickListener(null);
    textAginBuyView = null;
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
  }
}
