/*
 * Looks up the views of the points-exchange order-submit screen in a root view and stores them in
 * fields of the target activity. It attaches click forwarders so that nine of those views call the
 * activity's single onClick handler. The constructor must run after the activity's layout is in
 * place, because every lookup is required and fails if the id is missing. unbind reverses the
 * work: it nulls the activity's view fields and detaches the nine listeners. It can run only once,
 * because target doubles as the "still bound" flag.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.HorizontalGridView3;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class JiFenDuiHuanSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it to tell whether bindings have
   * already been cleared.
   */
  private JiFenDuiHuanSubmitActivity target;

  /**
   * Views whose listeners must be removed in unbind. The binding holds them directly because the
   * activity's own fields are nulled first.
   */
  private View imgBackListenerView;
  private View linAddPeopleListenerView;
  private View buySubmitListenerView;
  private View checkBalanceListenerView;
  private View checkBwcListenerView;
  private View checkJifenListenerView;
  private View linYhqUseListenerView;
  private View textPayXieyiListenerView;
  private View linAddressMsgListenerView;

  /**
   * Binds against the window's decor view, so setContentView must already have run; otherwise the
   * first required lookup throws.
   */
  public JiFenDuiHuanSubmitActivity_ViewBinding(JiFenDuiHuanSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root. Every lookup below searches only inside source, and each one
   * throws IllegalStateException naming the missing field if its id is absent or of the wrong
   * type.
   */
  public JiFenDuiHuanSubmitActivity_ViewBinding(final JiFenDuiHuanSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the onClick method, so a missing id points
    // at what depended on it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackListenerView = view;
    // The debouncing wrapper swallows a click that lands before it re-enables itself, which guards
    // against double taps. Every listener here forwards to the same onClick, so the activity has
    // to branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields with no click handler are found and cast in one step and keep no extra reference in
    // the binding.
    target.text_goods_title = Utils.findRequiredViewAsType(source, R.id.text_goods_title, "field 'text_goods_title'", TextView.class);
    target.shop_goods_img = Utils.findRequiredViewAsType(source, R.id.shop_goods_img, "field 'shop_goods_img'", QMUIRadiusImageView.class);
    target.text_order_title = Utils.findRequiredViewAsType(source, R.id.text_order_title, "field 'text_order_title'", TextView.class);
    target.text_order_count = Utils.findRequiredViewAsType(source, R.id.text_order_count, "field 'text_order_count'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_add_people, "field 'lin_add_people' and method 'onClick'");
    target.lin_add_people = Utils.castView(view, R.id.lin_add_people, "field 'lin_add_people'", LinearLayout.class);
    linAddPeopleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_submit, "field 'buy_submit' and method 'onClick'");
    target.buy_submit = Utils.castView(view, R.id.buy_submit, "field 'buy_submit'", TextView.class);
    buySubmitListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // On a CheckBox, Android toggles the checked state before the click listener runs, so onClick
    // sees the new value of check_balance.
    view = Utils.findRequiredView(source, R.id.check_balance, "field 'check_balance' and method 'onClick'");
    target.check_balance = Utils.castView(view, R.id.check_balance, "field 'check_balance'", CheckBox.class);
    checkBalanceListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as check_balance; any change to how these boxes are checked must keep the
    // toggle-then-onClick order in mind.
    view = Utils.findRequiredView(source, R.id.check_bwc, "field 'check_bwc' and method 'onClick'");
    target.check_bwc = Utils.castView(view, R.id.check_bwc, "field 'check_bwc'", CheckBox.class);
    checkBwcListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_jifen, "field 'check_jifen' and method 'onClick'");
    target.check_jifen = Utils.castView(view, R.id.check_jifen, "field 'check_jifen'", CheckBox.class);
    checkJifenListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These people-entry views are looked up only. Taps on them do not reach onClick.
    target.rel_people_list = Utils.findRequiredViewAsType(source, R.id.rel_people_list, "field 'rel_people_list'", RelativeLayout.class);
    target.lin_people_msg = Utils.findRequiredViewAsType(source, R.id.lin_people_msg, "field 'lin_people_msg'", LinearLayout.class);
    target.hgridview_people = Utils.findRequiredViewAsType(source, R.id.hgridview_people, "field 'hgridview_people'", HorizontalGridView3.class);
    target.text_people_name = Utils.findRequiredViewAsType(source, R.id.text_people_name, "field 'text_people_name'", EditText.class);
    target.text_people_phone = Utils.findRequiredViewAsType(source, R.id.text_people_phone, "field 'text_people_phone'", EditText.class);
    target.text_yhq_msg = Utils.findRequiredViewAsType(source, R.id.text_yhq_msg, "field 'text_yhq_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_yhq_use, "field 'lin_yhq_use' and method 'onClick'");
    target.lin_yhq_use = Utils.castView(view, R.id.lin_yhq_use, "field 'lin_yhq_use'", LinearLayout.class);
    linYhqUseListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_all_money = Utils.findRequiredViewAsType(source, R.id.text_all_money, "field 'text_all_money'", TextView.class);
    // Looked up without a click binding, so tapping check_xiyi only toggles it, while the
    // neighbouring text_pay_xieyi does forward to onClick.
    target.check_xiyi = Utils.findRequiredViewAsType(source, R.id.check_xiyi, "field 'check_xiyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_pay_xieyi, "field 'text_pay_xieyi' and method 'onClick'");
    target.text_pay_xieyi = Utils.castView(view, R.id.text_pay_xieyi, "field 'text_pay_xieyi'", TextView.class);
    textPayXieyiListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_jf_dk = Utils.findRequiredViewAsType(source, R.id.text_jf_dk, "field 'text_jf_dk'", TextView.class);
    target.text_dk_money = Utils.findRequiredViewAsType(source, R.id.text_dk_money, "field 'text_dk_money'", TextView.class);
    target.text_yf_money = Utils.findRequiredViewAsType(source, R.id.text_yf_money, "field 'text_yf_money'", TextView.class);
    target.text_shop_name = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'text_shop_name'", TextView.class);
    target.text_shop_phone = Utils.findRequiredViewAsType(source, R.id.text_shop_phone, "field 'text_shop_phone'", TextView.class);
    target.text_shop_address = Utils.findRequiredViewAsType(source, R.id.text_shop_address, "field 'text_shop_address'", TextView.class);
    target.lin_cx_msg = Utils.findRequiredViewAsType(source, R.id.lin_cx_msg, "field 'lin_cx_msg'", LinearLayout.class);
    // lin_address_msg is clickable, but the address texts inside it below are plain lookups.
    view = Utils.findRequiredView(source, R.id.lin_address_msg, "field 'lin_address_msg' and method 'onClick'");
    target.lin_address_msg = Utils.castView(view, R.id.lin_address_msg, "field 'lin_address_msg'", LinearLayout.class);
    linAddressMsgListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_address_detail = Utils.findRequiredViewAsType(source, R.id.text_address_detail, "field 'text_address_detail'", TextView.class);
    target.text_people_msg = Utils.findRequiredViewAsType(source, R.id.text_people_msg, "field 'text_people_msg'", TextView.class);
    target.text_add_address = Utils.findRequiredViewAsType(source, R.id.text_add_address, "field 'text_add_address'", TextView.class);
    target.relAddress = Utils.findRequiredViewAsType(source, R.id.relAddress, "field 'relAddress'", RelativeLayout.class);
    // Builds list_pay in a fixed order: index 0 is rel_jifen, 1 is rel_balance, 2 is rel_bwc.
    // listFilteringNull would drop nulls, but each required lookup throws instead of returning
    // null, so the list always has three entries.
    target.list_pay = Utils.listFilteringNull(
          Utils.findRequiredViewAsType(source, R.id.rel_jifen, "field 'list_pay'", RelativeLayout.class),
          Utils.findRequiredViewAsType(source, R.id.rel_balance, "field 'list_pay'", RelativeLayout.class),
          Utils.findRequiredViewAsType(source, R.id.rel_bwc, "field 'list_pay'", RelativeLayout.class));
  }

  /**
   * Releases every view reference so the activity does not keep views alive, and detaches the
   * forwarding listeners, which hold the target.
   */
  @Override
  public void unbind() {
    JiFenDuiHuanSubmitActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the "already cleared" check holds even if a later step
    // throws.
    this.target = null;

    target.img_back = null;
    target.text_goods_title = null;
    target.shop_goods_img = null;
    target.text_order_title = null;
    target.text_order_count = null;
    target.text_price = null;
    target.lin_add_people = null;
    target.buy_submit = null;
    target.check_balance = null;
    target.check_bwc = null;
    target.check_jifen = null;
    target.rel_people_list = null;
    target.lin_people_msg = null;
    target.hgridview_people = null;
    target.text_people_name = null;
    target.text_people_phone = null;
    target.text_yhq_msg = null;
    target.lin_yhq_use = null;
    target.text_all_money = null;
    target.check_xiyi = null;
    target.text_pay_xieyi = null;
    target.text_jf_dk = null;
    target.text_dk_money = null;
    target.text_yf_money = null;
    target.text_shop_name = null;
    target.text_shop_phone = null;
    target.text_shop_address = null;
    target.lin_cx_msg = null;
    target.lin_address_msg = null;
    target.text_address_detail = null;
    target.text_people_msg = null;
    target.text_add_address = null;
    target.relAddress = null;
    // list_pay is nulled as a whole; the three layouts in it are still attached to the layout.
    target.list_pay = null;

    // Each listener captured target, so leaving it on the view would keep the activity reachable
    // through the view.
    imgBackListenerView.setOnClickListener(null);
    imgBackListenerView = null;
    linAddPeopleListenerView.setOnClickListener(null);
    linAddPeopleListenerView = null;
    buySubmitListenerView.setOnClickListener(null);
    buySubmitListenerView = null;
    checkBalanceListenerView.setOnClickListener(null);
    checkBalanceListenerView = null;
    checkBwcListenerView.setOnClickListener(null);
    checkBwcListenerView = null;
    checkJifenListenerView.setOnClickListener(null);
    checkJifenListenerView = null;
    linYhqUseListenerView.setOnClickListener(null);
    linYhqUseListenerView = null;
    textPayXieyiListenerView.setOnClickListener(null);
    textPayXieyiListenerView = null;
    linAddressMsgListenerView.setOnClickListener(null);
    linAddressMsgListenerView = null;
  }
}
