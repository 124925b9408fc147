/*
 * Looks up the views of the points-goods detail screen inside a root view and stores 25 of them in
 * fields of the target activity. It also routes clicks from 15 views to the activity's single
 * onClick handler. Five clickable views also get fields. Ten more are clickable only: the binding
 * keeps them so their listeners can be removed, and the activity holds no reference to them. All
 * lookups are required, so the layout must contain every id before construction. unbind clears the
 * fields and detaches all 15 listeners once; a repeat call throws.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class JiFenGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: non-null from construction until unbind, which tests it before
   * clearing anything.
   */
  private JiFenGoodsDetailActivity target;

  /**
   * One entry per view given a click forwarder. These are the only references unbind uses to
   * detach listeners, including for views the activity never stores.
   */
  private View imgCollectionListenerView;
  private View textShopNameListenerView;
  private View relOpenMemberListenerView;
  private View btnBuyListenerView;
  private View textTyShoplistListenerView;
  private View imgBackListenerView;
  private View linYqFriendListenerView;
  private View linTsAgreeListenerView;
  private View linLianxiShopListenerView;
  private View textCollectionListenerView;
  private View relUseShopListenerView;
  private View tvHomeListenerView;
  private View tvKefuListenerView;
  private View ivShareListenerView;
  private View tvMapListenerView;

  /**
   * Uses the decor view, so the layout must already be set; an absent id fails fast with
   * IllegalStateException.
   */
  public JiFenGoodsDetailActivity_ViewBinding(JiFenGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order here does not matter for correctness: each lookup is independent and searches only
   * within source.
   */
  public JiFenGoodsDetailActivity_ViewBinding(final JiFenGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_old_price = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'text_old_price'", TextView.class);
    target.text_kucun = Utils.findRequiredViewAsType(source, R.id.text_kucun, "field 'text_kucun'", TextView.class);
    // Clickable and stored: the cast gives the activity a typed ImageView, and the same view
    // object receives the listener.
    view = Utils.findRequiredView(source, R.id.img_collection, "field 'img_collection' and method 'onClick'");
    target.img_collection = Utils.castView(view, R.id.img_collection, "field 'img_collection'", ImageView.class);
    imgCollectionListenerView = view;
    // Each debounced listener forwards to one shared onClick, so the handler tells the 15 sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_title_name = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'text_title_name'", TextView.class);
    target.text_sale_num = Utils.findRequiredViewAsType(source, R.id.text_sale_num, "field 'text_sale_num'", TextView.class);
    target.recycler_yhq = Utils.findRequiredViewAsType(source, R.id.recycler_yhq, "field 'recycler_yhq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_shop_name, "field 'text_shop_name' and method 'onClick'");
    target.text_shop_name = Utils.castView(view, R.id.text_shop_name, "field 'text_shop_name'", TextView.class);
    textShopNameListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_fan_jifen = Utils.findRequiredViewAsType(source, R.id.text_fan_jifen, "field 'text_fan_jifen'", TextView.class);
    target.text_dk_jifen = Utils.findRequiredViewAsType(source, R.id.text_dk_jifen, "field 'text_dk_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_open_member, "field 'rel_open_member' and method 'onClick'");
    target.rel_open_member = Utils.castView(view, R.id.rel_open_member, "field 'rel_open_member'", RelativeLayout.class);
    relOpenMemberListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_coupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'text_coupon'", TextView.class);
    target.text_tc_content = Utils.findRequiredViewAsType(source, R.id.text_tc_content, "field 'text_tc_content'", TextView.class);
    // The web view is only looked up here. Loading content and registering bridge handlers must
    // happen in the activity after binding.
    target.wv_recharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wv_recharge'", BridgeWebView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_address_far = Utils.findRequiredViewAsType(source, R.id.text_address_far, "field 'text_address_far'", TextView.class);
    target.text_index = Utils.findRequiredViewAsType(source, R.id.text_index, "field 'text_index'", TextView.class);
    // goods_picture is looked up only; paging and adapter setup are the activity's job.
    target.goods_picture = Utils.findRequiredViewAsType(source, R.id.goods_picture, "field 'goods_picture'", ViewPager.class);
    // The buy button is both stored and clickable, so the activity can change its state while
    // clicks still reach onClick.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    btnBuyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_member_price = Utils.findRequiredViewAsType(source, R.id.text_member_price, "field 'text_member_price'", TextView.class);
    target.text_goods_content = Utils.findRequiredViewAsType(source, R.id.text_goods_content, "field 'text_goods_content'", TextView.class);
    target.recyclerview_tc = Utils.findRequiredViewAsType(source, R.id.recyclerview_tc, "field 'recyclerview_tc'", RecyclerView.class);
    target.rl_taocan = Utils.findRequiredViewAsType(source, R.id.rl_taocan, "field 'rl_taocan'", RelativeLayout.class);
    target.ll_zhekou = Utils.findRequiredViewAsType(source, R.id.ll_zhekou, "field 'll_zhekou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_ty_shoplist, "field 'text_ty_shoplist' and method 'onClick'");
    target.text_ty_shoplist = Utils.castView(view, R.id.text_ty_shoplist, "field 'text_ty_shoplist'", TextView.class);
    textTyShoplistListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Method-only binding: the description omits a field because the activity keeps no reference
    // to img_back, and only imgBackListenerView retains it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same listener-only pattern repeats for the remaining nine views. Renaming or removing
    // any of these ids in the layout makes this constructor throw.
    view = Utils.findRequiredView(source, R.id.lin_yq_friend, "method 'onClick'");
    linYqFriendListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ts_agree, "method 'onClick'");
    linTsAgreeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_lianxi_shop, "method 'onClick'");
    linLianxiShopListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_collection, "method 'onClick'");
    textCollectionListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_use_shop, "method 'onClick'");
    relUseShopListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHome, "method 'onClick'");
    tvHomeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKefu, "method 'onClick'");
    tvKefuListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    ivShareListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMap, "method 'onClick'");
    tvMapListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Frees the 25 stored views, then detaches the 15 listeners, which capture the target, so the
   * activity is not kept reachable through its views.
   */
  @Override
  public void unbind() {
    JiFenGoodsDetailActivity target = this.target;
    // Guards against a second unbind; the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled up front so the guard above stays accurate even if a later step fails.
    this.target = null;

    // Only views that were assigned to activity fields are cleared here. The listener-only views
    // never had one.
    target.text_price = null;
    target.text_old_price = null;
    target.text_kucun = null;
    target.img_collection = null;
    target.text_title_name = null;
    target.text_sale_num = null;
    target.recycler_yhq = null;
    target.text_shop_name = null;
    target.text_fan_jifen = null;
    target.text_dk_jifen = null;
    target.rel_open_member = null;
    target.text_coupon = null;
    target.text_tc_content = null;
    target.wv_recharge = null;
    target.text_address = null;
    target.text_address_far = null;
    target.text_index = null;
    target.goods_picture = null;
    target.btn_buy = null;
    target.text_member_price = null;
    target.text_goods_content = null;
    target.recyclerview_tc = null;
    target.rl_taocan = null;
    target.ll_zhekou = null;
    target.text_ty_shoplist = null;

    // Removing the listener is what breaks the path from each view back to the activity; nulling
    // the holder field alone would leave it in place.
    imgCollectionListenerView.setOnClickListener(null);
    imgCollectionListenerView = null;
    textShopNameListenerView.setOnClickListener(null);
    textShopNameListenerView = null;
    relOpenMemberListenerView.setOnClickListener(null);
    relOpenMemberListenerView = null;
    btnBuyListenerView.setOnClickListener(null);
    btnBuyListenerView = null;
    textTyShoplistListenerView.setOnClickListener(null);
    textTyShoplistListenerView = null;
    // For listener-only views such as img_back, this is the binding's only cleanup, because the
    // activity holds no field for them.
    imgBackListenerView.setOnClickListener(null);
    imgBackListenerView = null;
    linYqFriendListenerView.setOnClickListener(null);
    linYqFriendListenerView = null;
    linTsAgreeListenerView.setOnClickListener(null);
    linTsAgreeListenerView = null;
    linLianxiShopListenerView.setOnClickListener(null);
    linLianxiShopListenerView = null;
    textCollectionListenerView.setOnClickListener(null);
    textCollectionListenerView = null;
    relUseShopListenerView.setOnClickListener(null);
    relUseShopListenerView = null;
    tvHomeListenerView.setOnClickListener(null);
    tvHomeListenerView = null;
    tvKefuListenerView.setOnClickListener(null);
    tvKefuListenerView = null;
    ivShareListenerView.setOnClickListener(null);
    ivShareListenerView = null;
    tvMapListenerView.setOnClickListener(null);
    tvMapListenerView = null;
  }
}
