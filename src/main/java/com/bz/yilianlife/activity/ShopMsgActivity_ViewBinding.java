/*
 * Connects ShopMsgActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the address and submit views to the activity's onClick through debounced listeners.
 * Construction does every lookup at once and fails if a required view is missing; unbind reverses
 * it by clearing the fields and listeners, and may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ShopMsgActivity_ViewBinding implements Unbinder {
  private ShopMsgActivity target;

  /**
   * Held so unbind can remove the listener from the address view.
   */
  private View view7f0907a8;

  /**
   * Held so unbind can remove the listener from the submit view.
   */
  private View view7f090885;

  public ShopMsgActivity_ViewBinding(ShopMsgActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ShopMsgActivity_ViewBinding(final ShopMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", QMUIRadiusImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.etName, "field 'text_name'", EditText.class);
    target.text_shop_type = Utils.findRequiredViewAsType(source, R.id.tvShopType, "field 'text_shop_type'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'text_phone'", TextView.class);
    target.text_shop_address = Utils.findRequiredViewAsType(source, R.id.text_shop_address, "field 'text_shop_address'", TextView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_choose_address, "method 'onClick'");
    view7f0907a8 = view;
    // Debounced, so taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_send_zx, "method 'onClick'");
    view7f090885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMsgActivity target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_header = null;
    target.text_name = null;
    target.text_shop_type = null;
    target.text_phone = null;
    target.text_shop_address = null;
    target.edt_content = null;
    target.lRecyclerView = null;
    target.text_num = null;

    // Detaching the listeners drops their references to the activity.
    view7f0907a8.setOnClickListener(null);
    view7f0907a8 = null;
    view7f090885.setOnClickListener(null);
    view7f090885 = null;
  }
}
