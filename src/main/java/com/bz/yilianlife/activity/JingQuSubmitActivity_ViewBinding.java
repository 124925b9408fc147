/*
 * Binds the views of the activity's layout to the activity's fields and routes their clicks, in
 * the Butter Knife style. The constructor looks up each required view by id under a root view,
 * casts it to the expected widget type and stores it on the target activity. For each clickable id
 * it also attaches a debouncing listener that forwards to the single target.onClick, and keeps the
 * view in a private field. unbind() later clears the activity fields and detaches those listeners.
 * It can run once per binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.HorizontalGridView4;

public class JingQuSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and a null value marks the binding as already
   * cleared.
   */
  private JingQuSubmitActivity target;

  /**
   * Each clickable view is held here as well as in the activity so unbind() can remove its
   * listener. img_back and lin_more_update are held only here, because the activity has no field
   * for them.
   */
  private View linMoreTimeView;
  private View linAddPeopleView;
  private View buySubmitView;
  private View textNoticeView;
  private View imgJianView;
  private View imgJiaView;
  private View checkJifenView;
  private View checkBalanceView;
  private View checkXiyiView;
  private View linYhqUseView;
  private View textPayXieyiView;
  private View checkBwcView;
  private View imgBackView;
  private View linMoreUpdateView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups find nothing and throw.
   */
  public JingQuSubmitActivity_ViewBinding(JingQuSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a widget of the wrong class throws during
   * construction. The binding then stops part-way, with the views bound before the failing id
   * already assigned.
   */
  public JingQuSubmitActivity_ViewBinding(final JingQuSubmitActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view so the same object can be cast, stored and
    // given a listener.
    View view;
    target.hgridview_time = Utils.findRequiredViewAsType(source, R.id.hgridview_time, "field 'hgridview_time'", HorizontalGridView4.class);
    // Clickable views take two steps, a plain lookup and then a cast, so one View object is both
    // assigned to the activity field and remembered for unbinding. The description string names
    // both the field and the method so that an error message points at both.
    view = Utils.findRequiredView(source, R.id.lin_more_time, "field 'lin_more_time' and method 'onClick'");
    target.lin_more_time = Utils.castView(view, R.id.lin_more_time, "field 'lin_more_time'", LinearLayout.class);
    linMoreTimeView = view;
    // A DebouncingOnClickListener ignores a click that arrives before a previously accepted click
    // has been reset. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All handlers funnel into one onClick, so the activity must tell views apart by the id of
        // v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add_people, "field 'lin_add_people' and method 'onClick'");
    target.lin_add_people = Utils.castView(view, R.id.lin_add_people, "field 'lin_add_people'", LinearLayout.class);
    linAddPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_submit, "field 'buy_submit' and method 'onClick'");
    target.buy_submit = Utils.castView(view, R.id.buy_submit, "field 'buy_submit'", TextView.class);
    buySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in a single call and are not kept for
    // unbinding.
    target.text_goods_title = Utils.findRequiredViewAsType(source, R.id.text_goods_title, "field 'text_goods_title'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_notice, "field 'text_notice' and method 'onClick'");
    target.text_notice = Utils.castView(view, R.id.text_notice, "field 'text_notice'", TextView.class);
    textNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jian, "field 'img_jian' and method 'onClick'");
    target.img_jian = Utils.castView(view, R.id.img_jian, "field 'img_jian'", ImageView.class);
    imgJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jia, "field 'img_jia' and method 'onClick'");
    target.img_jia = Utils.castView(view, R.id.img_jia, "field 'img_jia'", ImageView.class);
    imgJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The quantity, total, contact, coupon and points text views are only displayed and filled by
    // the activity, so no listener is attached.
    target.tv_commodity_show_num = Utils.findRequiredViewAsType(source, R.id.tv_commodity_show_num, "field 'tv_commodity_show_num'", TextView.class);
    target.text_all_money = Utils.findRequiredViewAsType(source, R.id.text_all_money, "field 'text_all_money'", TextView.class);
    target.text_people_name = Utils.findRequiredViewAsType(source, R.id.text_people_name, "field 'text_people_name'", TextView.class);
    target.text_people_phone = Utils.findRequiredViewAsType(source, R.id.text_people_phone, "field 'text_people_phone'", TextView.class);
    target.rel_people_list = Utils.findRequiredViewAsType(source, R.id.rel_people_list, "field 'rel_people_list'", LinearLayout.class);
    target.lin_people_msg = Utils.findRequiredViewAsType(source, R.id.lin_people_msg, "field 'lin_people_msg'", LinearLayout.class);
    target.text_yf_money = Utils.findRequiredViewAsType(source, R.id.text_yf_money, "field 'text_yf_money'", TextView.class);
    target.text_yhq_msg = Utils.findRequiredViewAsType(source, R.id.text_yhq_msg, "field 'text_yhq_msg'", TextView.class);
    target.text_jf_dk = Utils.findRequiredViewAsType(source, R.id.text_jf_dk, "field 'text_jf_dk'", TextView.class);
    target.text_dk_money = Utils.findRequiredViewAsType(source, R.id.text_dk_money, "field 'text_dk_money'", TextView.class);
    // For a CheckBox, the framework toggles the checked state before the click listener runs.
    // Inside onClick, isChecked() already shows the new state.
    view = Utils.findRequiredView(source, R.id.check_jifen, "field 'check_jifen' and method 'onClick'");
    target.check_jifen = Utils.castView(view, R.id.check_jifen, "field 'check_jifen'", CheckBox.class);
    checkJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_balance, "field 'check_balance' and method 'onClick'");
    target.check_balance = Utils.castView(view, R.id.check_balance, "field 'check_balance'", CheckBox.class);
    checkBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_xiyi, "field 'check_xiyi' and method 'onClick'");
    target.check_xiyi = Utils.castView(view, R.id.check_xiyi, "field 'check_xiyi'", CheckBox.class);
    checkXiyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This LinearLayout is clickable as a whole, so a tap anywhere in its area reaches onClick
    // with this id.
    view = Utils.findRequiredView(source, R.id.lin_yhq_use, "field 'lin_yhq_use' and method 'onClick'");
    target.lin_yhq_use = Utils.castView(view, R.id.lin_yhq_use, "field 'lin_yhq_use'", LinearLayout.class);
    linYhqUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_people_sfz = Utils.findRequiredViewAsType(source, R.id.text_people_sfz, "field 'text_people_sfz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_pay_xieyi, "field 'text_pay_xieyi' and method 'onClick'");
    target.text_pay_xieyi = Utils.castView(view, R.id.text_pay_xieyi, "field 'text_pay_xieyi'", TextView.class);
    textPayXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerView is bound only as a field. Its adapter and layout manager are left for the
    // activity to set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBwc = Utils.findRequiredViewAsType(source, R.id.tvBwc, "field 'tvBwc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_bwc, "field 'check_bwc' and method 'onClick'");
    target.check_bwc = Utils.castView(view, R.id.check_bwc, "field 'check_bwc'", CheckBox.class);
    checkBwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", LinearLayout.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.linBwc = Utils.findRequiredViewAsType(source, R.id.linBwc, "field 'linBwc'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rl_yhq = Utils.findRequiredViewAsType(source, R.id.rl_yhq, "field 'rl_yhq'", RelativeLayout.class);
    target.rl_jifen = Utils.findRequiredViewAsType(source, R.id.rl_jifen, "field 'rl_jifen'", RelativeLayout.class);
    target.rl_yue = Utils.findRequiredViewAsType(source, R.id.rl_yue, "field 'rl_yue'", RelativeLayout.class);
    // Bound only for its click: the description names just the method, and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like img_back, this view exists in the binding only to forward clicks.
    view = Utils.findRequiredView(source, R.id.lin_more_update, "method 'onClick'");
    linMoreUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JingQuSubmitActivity target = this.target;
    // A second call finds target already null and throws rather than failing later with a
    // NullPointerException on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binding no longer refers to the activity even
    // while the rest of this method runs.
    this.target = null;

    // Nulling these lets the views be collected even if the activity object outlives its window.
    // Any code that reads these fields after unbinding sees null.
    target.hgridview_time = null;
    target.lin_more_time = null;
    target.lin_add_people = null;
    target.buy_submit = null;
    target.text_goods_title = null;
    target.text_price = null;
    target.text_notice = null;
    target.img_jian = null;
    target.img_jia = null;
    target.tv_commodity_show_num = null;
    target.text_all_money = null;
    target.text_people_name = null;
    target.text_people_phone = null;
    target.rel_people_list = null;
    target.lin_people_msg = null;
    target.text_yf_money = null;
    target.text_yhq_msg = null;
    target.text_jf_dk = null;
    target.text_dk_money = null;
    target.check_jifen = null;
    target.check_balance = null;
    target.check_xiyi = null;
    target.lin_yhq_use = null;
    target.text_people_sfz = null;
    target.text_pay_xieyi = null;
    target.recyclerView = null;
    target.tvBwc = null;
    target.check_bwc = null;
    target.rl_edit = null;
    target.tv_one = null;
    target.linBwc = null;
    target.tv_type = null;
    target.rl_yhq = null;
    target.rl_jifen = null;
    target.rl_yue = null;

    // Each listener captures the target, so it is detached before the field is dropped. Otherwise
    // a view still attached somewhere would keep the activity reachable. These fields are non-null
    // here because a successful constructor assigned all fourteen.
    linMoreTimeView.setOnClickListener(null);
    linMoreTimeView = null;
    linAddPeopleView.setOnClickListener(null);
    linAddPeopleView = null;
    buySubmitView.setOnClickListener(null);
    buySubmitView = null;
    textNoticeView.setOnClickListener(null);
    textNoticeView = null;
    imgJianView.setOnClickListener(null);
    imgJianView = null;
    imgJiaView.setOnClickListener(null);
    imgJiaView = null;
    checkJifenView.setOnClickListener(null);
    checkJifenView = null;
    checkBalanceView.setOnClickListener(null);
    checkBalanceView = null;
    checkXiyiView.setOnClickListener(null);
    checkXiyiView = null;
    linYhqUseView.setOnClickListener(null);
    linYhqUseView = null;
    textPayXieyiView.setOnClickListener(null);
    textPayXieyiView = null;
    checkBwcView.setOnClickListener(null);
    checkBwcView = null;
    // The two listener-only views are released the same way even though the activity never held
    // them.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linMoreUpdateView.setOnClickListener(null);
    linMoreUpdateView = null;
  }
}
