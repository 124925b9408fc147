/*
 * Binds MenShopGuanLiActivity's views and clicks in ButterKnife's Unbinder form. The constructor
 * finds each required view in the source view and assigns the activity's fields. It also attaches
 * debouncing listeners that route eleven click targets to the activity's single onClick. The eight
 * rel_* rows that form list_rel are looked up a second time to build that list. unbind nulls the
 * fields, detaches every listener and may succeed only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MenShopGuanLiActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bound. unbind nulls it first, so a repeated call throws.
   */
  private MenShopGuanLiActivity target;

  /**
   * Holds one View per click target, kept only so unbind can detach its listener.
   */
  private View relMdDzView;
  private View imgBackView;
  private View tixianView;
  private View relMdLmView;
  private View relMdOrderView;
  private View relTgZxView;
  private View relShopMsgView;
  private View relYhqView;
  private View relKefuView;
  private View relHxPeopleView;
  private View relMdJianyiView;

  public MenShopGuanLiActivity_ViewBinding(MenShopGuanLiActivity target) {
    // Defaults the lookup root to the decor view, so binding must follow setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public MenShopGuanLiActivity_ViewBinding(final MenShopGuanLiActivity target, View source) {
    this.target = target;

    View view;
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", QMUIRadiusImageView.class);
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    target.text_rz_time = Utils.findRequiredViewAsType(source, R.id.text_rz_time, "field 'text_rz_time'", TextView.class);
    // text_tixian is both a field and a click target. It takes one lookup and a checked cast into
    // the field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_tixian, "field 'text_tixian' and method 'onClick'");
    target.text_tixian = Utils.castView(view, R.id.text_tixian, "field 'text_tixian'", TextView.class);
    tixianView = view;
    // Debouncing drops extra clicks until its posted re-enable runs, so a double tap opens the
    // withdrawal screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.text_ktx_money = Utils.findRequiredViewAsType(source, R.id.text_ktx_money, "field 'text_ktx_money'", TextView.class);
    target.text_tixian_money = Utils.findRequiredViewAsType(source, R.id.text_tixian_money, "field 'text_tixian_money'", TextView.class);
    target.ivMsgNum = Utils.findRequiredViewAsType(source, R.id.ivMsgNum, "field 'ivMsgNum'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // From img_back onward the views are only click targets, so nothing is assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_md_lm, "method 'onClick'");
    relMdLmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_md_dz, "method 'onClick'");
    relMdDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_md_order, "method 'onClick'");
    relMdOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_tg_zx, "method 'onClick'");
    relTgZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_shop_msg, "method 'onClick'");
    relShopMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_yhq, "method 'onClick'");
    relYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_kefu, "method 'onClick'");
    relKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_hx_people, "method 'onClick'");
    relHxPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rel_md_jianyi is clickable but is not part of list_rel.
    view = Utils.findRequiredView(source, R.id.rel_md_jianyi, "method 'onClick'");
    relMdJianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required lookups throw on a missing ID, so the list holds all eight rows. They appear in the
    // same order as in the @BindViews declaration.
    target.list_rel = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rel_md_lm, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rel_md_dz, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rel_md_order, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rel_tg_zx, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rel_shop_msg, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rel_yhq, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rel_kefu, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rel_hx_people, "field 'list_rel'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    MenShopGuanLiActivity target = this.target;
    // A second unbind reaches this line, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_header = null;
    target.text_user_name = null;
    target.text_rz_time = null;
    target.text_tixian = null;
    target.text_balance = null;
    target.text_ktx_money = null;
    target.text_tixian_money = null;
    target.ivMsgNum = null;
    target.tv_num = null;
    // Only the list reference is cleared here. The rows it held are the same click views whose
    // listeners are detached below.
    target.list_rel = null;

    // Removing the anonymous listeners drops their captured reference to the activity from these
    // views.
    tixianView.setOnClickListener(null);
    tixianView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relMdLmView.setOnClickListener(null);
    relMdLmView = null;
    relMdDzView.setOnClickListener(null);
    relMdDzView = null;
    relMdOrderView.setOnClickListener(null);
    relMdOrderView = null;
    relTgZxView.setOnClickListener(null);
    relTgZxView = null;
    relShopMsgView.setOnClickListener(null);
    relShopMsgView = null;
    relYhqView.setOnClickListener(null);
    relYhqView = null;
    relKefuView.setOnClickListener(null);
    relKefuView = null;
    relHxPeopleView.setOnClickListener(null);
    relHxPeopleView = null;
    relMdJianyiView.setOnClickListener(null);
    relMdJianyiView = null;
  }
}
