/*
 * Connects the views of the order-submit screen to fields of PuTongSubmitActivity and sends clicks
 * on eight of them to its single onClick(View). The two-argument constructor does every lookup
 * against a root view. The one-argument form uses the activity window's decor view, so it must run
 * after the content view is set. Each required lookup throws an exception naming the field when
 * its id is not in the layout. unbind() reverses the work: it nulls every bound field and detaches
 * the eight listeners, and it may be called only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.HorizontalGridView3;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class PuTongSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the activity's fields. unbind() sets it to null, and that is how a
   * second call is detected.
   */
  private PuTongSubmitActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so their listeners can be
   * removed in unbind(). This includes img_back, which has no field on the activity.
   */
  private View linAddPeopleView;
  private View buySubmitView;
  private View checkBalanceView;
  private View checkBwcView;
  private View checkJifenView;
  private View linYhqUseView;
  private View linAddressMsgView;
  private View imgBackView;

  public PuTongSubmitActivity_ViewBinding(PuTongSubmitActivity target) {
    // Binds against the whole window, so each id below may sit anywhere in the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PuTongSubmitActivity_ViewBinding(final PuTongSubmitActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the field,
    // remembered for unbind() and given a listener.
    View view;
    target.text_goods_title = Utils.findRequiredViewAsType(source, R.id.text_goods_title, "field 'text_goods_title'", TextView.class);
    target.shop_goods_img = Utils.findRequiredViewAsType(source, R.id.shop_goods_img, "field 'shop_goods_img'", QMUIRadiusImageView.class);
    target.text_order_title = Utils.findRequiredViewAsType(source, R.id.text_order_title, "field 'text_order_title'", TextView.class);
    target.text_order_count = Utils.findRequiredViewAsType(source, R.id.text_order_count, "field 'text_order_count'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_add_people, "field 'lin_add_people' and method 'onClick'");
    target.lin_add_people = Utils.castView(view, R.id.lin_add_people, "field 'lin_add_people'", LinearLayout.class);
    linAddPeopleView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled in the same frame. A quick double tap on any of these views therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button shares the activity's onClick with the other seven views, so onClick has
    // to tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.buy_submit, "field 'buy_submit' and method 'onClick'");
    target.buy_submit = Utils.castView(view, R.id.buy_submit, "field 'buy_submit'", TextView.class);
    buySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three CheckBoxes get a click listener, not a checked-change listener, so only taps reach
    // onClick and setChecked from code does not.
    view = Utils.findRequiredView(source, R.id.check_balance, "field 'check_balance' and method 'onClick'");
    target.check_balance = Utils.castView(view, R.id.check_balance, "field 'check_balance'", CheckBox.class);
    checkBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_bwc, "field 'check_bwc' and method 'onClick'");
    target.check_bwc = Utils.castView(view, R.id.check_bwc, "field 'check_bwc'", CheckBox.class);
    checkBwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_jifen, "field 'check_jifen' and method 'onClick'");
    target.check_jifen = Utils.castView(view, R.id.check_jifen, "field 'check_jifen'", CheckBox.class);
    checkJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The people-list views in this group are bound without listeners. Only lin_add_people, above,
    // reacts to taps.
    target.rel_people_list = Utils.findRequiredViewAsType(source, R.id.rel_people_list, "field 'rel_people_list'", RelativeLayout.class);
    target.lin_people_msg = Utils.findRequiredViewAsType(source, R.id.lin_people_msg, "field 'lin_people_msg'", LinearLayout.class);
    target.hgridview_people = Utils.findRequiredViewAsType(source, R.id.hgridview_people, "field 'hgridview_people'", HorizontalGridView3.class);
    target.text_people_name = Utils.findRequiredViewAsType(source, R.id.text_people_name, "field 'text_people_name'", TextView.class);
    target.text_people_phone = Utils.findRequiredViewAsType(source, R.id.text_people_phone, "field 'text_people_phone'", TextView.class);
    target.text_yhq_msg = Utils.findRequiredViewAsType(source, R.id.text_yhq_msg, "field 'text_yhq_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_yhq_use, "field 'lin_yhq_use' and method 'onClick'");
    target.lin_yhq_use = Utils.castView(view, R.id.lin_yhq_use, "field 'lin_yhq_use'", LinearLayout.class);
    linYhqUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_all_money = Utils.findRequiredViewAsType(source, R.id.text_all_money, "field 'text_all_money'", TextView.class);
    target.check_xiyi = Utils.findRequiredViewAsType(source, R.id.check_xiyi, "field 'check_xiyi'", CheckBox.class);
    target.text_jf_dk = Utils.findRequiredViewAsType(source, R.id.text_jf_dk, "field 'text_jf_dk'", TextView.class);
    target.text_dk_money = Utils.findRequiredViewAsType(source, R.id.text_dk_money, "field 'text_dk_money'", TextView.class);
    target.text_yf_money = Utils.findRequiredViewAsType(source, R.id.text_yf_money, "field 'text_yf_money'", TextView.class);
    target.lin_cx_msg = Utils.findRequiredViewAsType(source, R.id.lin_cx_msg, "field 'lin_cx_msg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_address_msg, "field 'lin_address_msg' and method 'onClick'");
    target.lin_address_msg = Utils.castView(view, R.id.lin_address_msg, "field 'lin_address_msg'", LinearLayout.class);
    linAddressMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_address_detail = Utils.findRequiredViewAsType(source, R.id.text_address_detail, "field 'text_address_detail'", TextView.class);
    target.text_people_msg = Utils.findRequiredViewAsType(source, R.id.text_people_msg, "field 'text_people_msg'", TextView.class);
    // img_back is looked up only for its click, so its description names the method alone and the
    // activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // list_pay holds the three payment rows in the fixed order rel_jifen, rel_balance, rel_bwc.
    // Each lookup is required and throws rather than returning null, so the null filtering keeps
    // all three, and code that indexes the list relies on that order.
    target.list_pay = Utils.listFilteringNull(
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rel_jifen, "field 'list_pay'", RelativeLayout.class),
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rel_balance, "field 'list_pay'", RelativeLayout.class),
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rel_bwc, "field 'list_pay'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    PuTongSubmitActivity target = this.target;
    // A second call fails here instead of dereferencing listener fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that this binding no longer references the activity.
    this.target = null;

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
    target.text_jf_dk = null;
    target.text_dk_money = null;
    target.text_yf_money = null;
    target.lin_cx_msg = null;
    target.lin_address_msg = null;
    target.text_address_detail = null;
    target.text_people_msg = null;
    target.list_pay = null;

    // The anonymous listeners capture target, so removing each one stops a view that outlives the
    // activity from keeping it reachable.
    linAddPeopleView.setOnClickListener(null);
    linAddPeopleView = null;
    buySubmitView.setOnClickListener(null);
    buySubmitView = null;
    checkBalanceView.setOnClickListener(null);
    checkBalanceView = null;
    checkBwcView.setOnClickListener(null);
    checkBwcView = null;
    checkJifenView.setOnClickListener(null);
    checkJifenView = null;
    linYhqUseView.setOnClickListener(null);
    linYhqUseView = null;
    linAddressMsgView.setOnClickListener(null);
    linAddressMsgView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
