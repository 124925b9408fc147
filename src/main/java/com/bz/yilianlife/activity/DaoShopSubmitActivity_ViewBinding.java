/*
 * Connects DaoShopSubmitActivity's fields to views in its layout and forwards clicks from ten
 * views to the activity's single onViewClicked method. Each view is looked up by id in the source
 * view. Views that are both a field and a click target are found once and then cast, while
 * buy_submit and linBalance get only a listener and no field. unbind clears every field and
 * listener and may run only once.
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

public class DaoShopSubmitActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private DaoShopSubmitActivity target;

  /**
   * Each click-bound view is kept here only so unbind can remove its listener; the activity's
   * fields can't serve for that because two of these views have no field.
   */
  private View linAddPeopleView;
  private View linYhqUseView;
  private View textPayXieyiView;
  private View linAddressMsgView;
  private View linPointsView;
  private View linBwcView;
  private View imgJianView;
  private View imgJiaView;
  private View buySubmitView;
  private View linBalanceView;

  /**
   * Uses the window decor view as the search root, so the content view must be set before this
   * runs or the required lookups fail.
   */
  public DaoShopSubmitActivity_ViewBinding(DaoShopSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it to call onViewClicked.
   */
  public DaoShopSubmitActivity_ViewBinding(final DaoShopSubmitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change that drops or retypes any bound view breaks the activity as soon as it binds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.qivImg = Utils.findRequiredViewAsType(source, R.id.qivImg, "field 'qivImg'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tvSpecs, "field 'tvSpecs'", TextView.class);
    target.linShop = Utils.findRequiredViewAsType(source, R.id.linShop, "field 'linShop'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvShopMobile = Utils.findRequiredViewAsType(source, R.id.tvShopMobile, "field 'tvShopMobile'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
    View view;
    // The description names both the field and the method, so a lookup error for lin_add_people
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.lin_add_people, "field 'lin_add_people' and method 'onViewClicked'");
    target.lin_add_people = Utils.castView(view, R.id.lin_add_people, "field 'lin_add_people'", LinearLayout.class);
    linAddPeopleView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields from here to text_people_phone are only looked up; none of them gets a listener.
    target.rel_people_list = Utils.findRequiredViewAsType(source, R.id.rel_people_list, "field 'rel_people_list'", RelativeLayout.class);
    target.lin_people_msg = Utils.findRequiredViewAsType(source, R.id.lin_people_msg, "field 'lin_people_msg'", LinearLayout.class);
    target.hgridview_people = Utils.findRequiredViewAsType(source, R.id.hgridview_people, "field 'hgridview_people'", HorizontalGridView3.class);
    target.text_people_name = Utils.findRequiredViewAsType(source, R.id.text_people_name, "field 'text_people_name'", EditText.class);
    target.text_people_phone = Utils.findRequiredViewAsType(source, R.id.text_people_phone, "field 'text_people_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_yhq_use, "field 'lin_yhq_use' and method 'onViewClicked'");
    target.lin_yhq_use = Utils.castView(view, R.id.lin_yhq_use, "field 'lin_yhq_use'", LinearLayout.class);
    linYhqUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // check_xiyi gets no listener here, so changes to its checked state are not forwarded to
    // onViewClicked.
    target.check_xiyi = Utils.findRequiredViewAsType(source, R.id.check_xiyi, "field 'check_xiyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_pay_xieyi, "field 'text_pay_xieyi' and method 'onViewClicked'");
    target.text_pay_xieyi = Utils.castView(view, R.id.text_pay_xieyi, "field 'text_pay_xieyi'", TextView.class);
    textPayXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lin_yhq_no and lin_cx_msg are plain fields, unlike lin_yhq_use above, which also receives
    // clicks.
    target.lin_yhq_no = Utils.findRequiredViewAsType(source, R.id.lin_yhq_no, "field 'lin_yhq_no'", LinearLayout.class);
    target.lin_cx_msg = Utils.findRequiredViewAsType(source, R.id.lin_cx_msg, "field 'lin_cx_msg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_address_msg, "field 'lin_address_msg' and method 'onViewClicked'");
    target.lin_address_msg = Utils.castView(view, R.id.lin_address_msg, "field 'lin_address_msg'", LinearLayout.class);
    linAddressMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.text_address_detail = Utils.findRequiredViewAsType(source, R.id.text_address_detail, "field 'text_address_detail'", TextView.class);
    target.text_people_msg = Utils.findRequiredViewAsType(source, R.id.text_people_msg, "field 'text_people_msg'", TextView.class);
    target.text_add_address = Utils.findRequiredViewAsType(source, R.id.text_add_address, "field 'text_add_address'", TextView.class);
    target.relAddress = Utils.findRequiredViewAsType(source, R.id.relAddress, "field 'relAddress'", RelativeLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linPoints, "field 'linPoints' and method 'onViewClicked'");
    target.linPoints = Utils.castView(view, R.id.linPoints, "field 'linPoints'", LinearLayout.class);
    linPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.ivPoints = Utils.findRequiredViewAsType(source, R.id.ivPoints, "field 'ivPoints'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.ivBalance, "field 'ivBalance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linBwc, "field 'linBwc' and method 'onViewClicked'");
    target.linBwc = Utils.castView(view, R.id.linBwc, "field 'linBwc'", LinearLayout.class);
    linBwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBwc = Utils.findRequiredViewAsType(source, R.id.tvBwc, "field 'tvBwc'", TextView.class);
    target.ivBwc = Utils.findRequiredViewAsType(source, R.id.ivBwc, "field 'ivBwc'", ImageView.class);
    // Every listener calls the same onViewClicked with the clicked view, so that method is the one
    // place where img_jian, img_jia and the other click targets are told apart, by their ids.
    view = Utils.findRequiredView(source, R.id.img_jian, "field 'img_jian' and method 'onViewClicked'");
    target.img_jian = Utils.castView(view, R.id.img_jian, "field 'img_jian'", ImageView.class);
    imgJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_jia, "field 'img_jia' and method 'onViewClicked'");
    target.img_jia = Utils.castView(view, R.id.img_jia, "field 'img_jia'", ImageView.class);
    imgJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", LinearLayout.class);
    // buy_submit has no matching field, so buySubmitView is the only reference to it; the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.buy_submit, "method 'onViewClicked'");
    buySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like buy_submit, linBalance is click-only, while tvBalance and ivBalance are bound as plain
    // fields.
    view = Utils.findRequiredView(source, R.id.linBalance, "method 'onViewClicked'");
    linBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target has already been cleared; callers
   * must unbind exactly once.
   */
  @Override
  public void unbind() {
    DaoShopSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code in the activity that
    // touches them afterwards gets a NullPointerException rather than a stale view.
    target.tvTitle = null;
    target.qivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSpecs = null;
    target.linShop = null;
    target.tvShopName = null;
    target.tvShopMobile = null;
    target.tvShopAddress = null;
    target.lin_add_people = null;
    target.rel_people_list = null;
    target.lin_people_msg = null;
    target.hgridview_people = null;
    target.text_people_name = null;
    target.text_people_phone = null;
    target.lin_yhq_use = null;
    target.check_xiyi = null;
    target.text_pay_xieyi = null;
    target.lin_yhq_no = null;
    target.lin_cx_msg = null;
    target.lin_address_msg = null;
    target.text_address_detail = null;
    target.text_people_msg = null;
    target.text_add_address = null;
    target.relAddress = null;
    target.tvCoupon = null;
    target.tvPrice1 = null;
    target.linPoints = null;
    target.tvPoints = null;
    target.ivPoints = null;
    target.tvBalance = null;
    target.ivBalance = null;
    target.linBwc = null;
    target.tvBwc = null;
    target.ivBwc = null;
    target.img_jian = null;
    target.tv_show_num = null;
    target.img_jia = null;
    target.tvPrice2 = null;
    target.tv_one = null;
    target.rl_edit = null;

    // Listeners are removed before the references are dropped; each anonymous listener holds
    // target, so leaving them would keep the activity reachable from the views.
    linAddPeopleView.setOnClickListener(null);
    linAddPeopleView = null;
    linYhqUseView.setOnClickListener(null);
    linYhqUseView = null;
    textPayXieyiView.setOnClickListener(null);
    textPayXieyiView = null;
    linAddressMsgView.setOnClickListener(null);
    linAddressMsgView = null;
    linPointsView.setOnClickListener(null);
    linPointsView = null;
    linBwcView.setOnClickListener(null);
    linBwcView = null;
    imgJianView.setOnClickListener(null);
    imgJianView = null;
    imgJiaView.setOnClickListener(null);
    imgJiaView = null;
    buySubmitView.setOnClickListener(null);
    buySubmitView = null;
    // After this last step the binding holds no reference to the activity or any of its views.
    linBalanceView.setOnClickListener(null);
    linBalanceView = null;
  }
}
