/*
 * Binds the views of the goods detail screen's layout to fields of PuTongGoodsDetailActivity, and
 * sends taps on seventeen of those views to the activity's single onClick method, following
 * ButterKnife's Unbinder contract. The constructor looks up each id under a root view, casts the
 * view to the field's declared type and stores it on the activity. Views that carry a click
 * handler are also kept in this object's own fields. unbind reverses all of that: it nulls the 54
 * activity fields, detaches every listener, drops the references, and can run only once per
 * binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.webkit.WebView;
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
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public class PuTongGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which treats the
   * null as its already-cleared marker.
   */
  private PuTongGoodsDetailActivity target;
  /**
   * Each view that received a click listener is held here so unbind can detach the listener later.
   * Ten of the seventeen, from imgBackView on, have no matching activity field, so these fields
   * are the only references to them.
   */
  private View imgCollectionView;
  private View textShopNameView;
  private View relOpenMemberView;
  private View textTyShoplistView;
  private View tvBwcView;
  private View btnBuyView;
  private View moreMiaoshaView;
  private View imgBackView;
  private View linYqFriendView;
  private View linTsAgreeView;
  private View linLianxiShopView;
  private View textCollectionView;
  private View relUseShopView;
  private View tvHomeView;
  private View tvKefuView;
  private View ivShareView;
  private View tvMapView;

  /**
   * Searches the whole window by starting from the decor view, so it must run after the activity
   * has set its content view; otherwise the first required lookup fails.
   */
  public PuTongGoodsDetailActivity_ViewBinding(PuTongGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds relative to any root view, so the same lookups can run against a view other than the
   * window. Every lookup is required: a missing id or a view of another class makes ButterKnife
   * throw at once, with the quoted description naming the field, instead of leaving a null to fail
   * later.
   */
  public PuTongGoodsDetailActivity_ViewBinding(PuTongGoodsDetailActivity target, View source) {
    this.target = target;

    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_old_price = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'text_old_price'", TextView.class);
    target.text_kucun = Utils.findRequiredViewAsType(source, R.id.text_kucun, "field 'text_kucun'", TextView.class);
    // Reused for each view that needs both a field and a listener, since the uncast view is what
    // gets stored and wired.
    View view;
    // Found first as a plain View and then cast for the field, so the same object serves the
    // field, the listener and imgCollectionView. The description names both the field and the
    // method because both depend on this id.
    view = Utils.findRequiredView(source, R.id.img_collection, "field 'img_collection' and method 'onClick'");
    target.img_collection = Utils.castView(view, R.id.img_collection, "field 'img_collection'", ImageView.class);
    imgCollectionView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onClick once. The anonymous class captures
    // the constructor's target parameter, not this.target, so clearing this.target alone would not
    // stop it from calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to this same onClick, so the view passed in
        // is the only thing that tells the activity which control was tapped.
        target.onClick(v);
      }
    });
    target.text_title_name = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'text_title_name'", TextView.class);
    target.text_sale_num = Utils.findRequiredViewAsType(source, R.id.text_sale_num, "field 'text_sale_num'", TextView.class);
    target.recycler_yhq = Utils.findRequiredViewAsType(source, R.id.recycler_yhq, "field 'recycler_yhq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_shop_name, "field 'text_shop_name' and method 'onClick'");
    target.text_shop_name = Utils.castView(view, R.id.text_shop_name, "field 'text_shop_name'", TextView.class);
    textShopNameView = view;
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
    relOpenMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_coupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'text_coupon'", TextView.class);
    target.text_rmb = Utils.findRequiredViewAsType(source, R.id.text_rmb, "field 'text_rmb'", TextView.class);
    // Declared here as WebView, so text_tc_content in the layout must be a WebView or a subclass;
    // any other class fails the cast at bind time.
    target.text_tc_content = Utils.findRequiredViewAsType(source, R.id.text_tc_content, "field 'text_tc_content'", WebView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_address_far = Utils.findRequiredViewAsType(source, R.id.text_address_far, "field 'text_address_far'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_ty_shoplist, "field 'text_ty_shoplist' and method 'onClick'");
    target.text_ty_shoplist = Utils.castView(view, R.id.text_ty_shoplist, "field 'text_ty_shoplist'", TextView.class);
    textTyShoplistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_index = Utils.findRequiredViewAsType(source, R.id.text_index, "field 'text_index'", TextView.class);
    target.goods_picture = Utils.findRequiredViewAsType(source, R.id.goods_picture, "field 'goods_picture'", ViewPager.class);
    target.text_member_price = Utils.findRequiredViewAsType(source, R.id.text_member_price, "field 'text_member_price'", TextView.class);
    target.text_yq_people = Utils.findRequiredViewAsType(source, R.id.text_yq_people, "field 'text_yq_people'", TextView.class);
    target.rel_yq_msg = Utils.findRequiredViewAsType(source, R.id.rel_yq_msg, "field 'rel_yq_msg'", RelativeLayout.class);
    target.text_goods_content = Utils.findRequiredViewAsType(source, R.id.text_goods_content, "field 'text_goods_content'", TextView.class);
    target.linDiscount = Utils.findRequiredViewAsType(source, R.id.linDiscount, "field 'linDiscount'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.recyclerview_tc = Utils.findRequiredViewAsType(source, R.id.recyclerview_tc, "field 'recyclerview_tc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBwc, "field 'tvBwc' and method 'onClick'");
    target.tvBwc = Utils.castView(view, R.id.tvBwc, "field 'tvBwc'", TextView.class);
    tvBwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a type check, because the field accepts any View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.text_member_left = Utils.findRequiredViewAsType(source, R.id.text_member_left, "field 'text_member_left'", TextView.class);
    target.ll_taocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'll_taocan'", LinearLayout.class);
    target.ll_zhekou = Utils.findRequiredViewAsType(source, R.id.ll_zhekou, "field 'll_zhekou'", LinearLayout.class);
    target.ll_jifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
    target.text_member_zx = Utils.findRequiredViewAsType(source, R.id.text_member_zx, "field 'text_member_zx'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_dian1 = Utils.findRequiredViewAsType(source, R.id.tv_dian1, "field 'tv_dian1'", TextView.class);
    target.tv_dian2 = Utils.findRequiredViewAsType(source, R.id.tv_dian2, "field 'tv_dian2'", TextView.class);
    // Typed as the jsbridge BridgeWebView, so a plain WebView in the layout would fail the cast,
    // since it is not a subclass.
    target.wv_recharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wv_recharge'", BridgeWebView.class);
    // HorizontalProgressView comes from the XUI widget library, and the layout must use that class
    // or a subclass of it.
    target.hpv_shengyu = Utils.findRequiredViewAsType(source, R.id.hpv_shengyu, "field 'hpv_shengyu'", HorizontalProgressView.class);
    target.tv_jindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tv_jindu'", TextView.class);
    target.text_price2 = Utils.findRequiredViewAsType(source, R.id.text_price2, "field 'text_price2'", TextView.class);
    target.text_old_price2 = Utils.findRequiredViewAsType(source, R.id.text_old_price2, "field 'text_old_price2'", TextView.class);
    target.text_kucun2 = Utils.findRequiredViewAsType(source, R.id.text_kucun2, "field 'text_kucun2'", TextView.class);
    target.text_sy_time = Utils.findRequiredViewAsType(source, R.id.text_sy_time, "field 'text_sy_time'", TextView.class);
    target.text_sy_days = Utils.findRequiredViewAsType(source, R.id.text_sy_days, "field 'text_sy_days'", TextView.class);
    target.text_sy_hours = Utils.findRequiredViewAsType(source, R.id.text_sy_hours, "field 'text_sy_hours'", TextView.class);
    target.text_sy_minute = Utils.findRequiredViewAsType(source, R.id.text_sy_minute, "field 'text_sy_minute'", TextView.class);
    target.text_sy_second = Utils.findRequiredViewAsType(source, R.id.text_sy_second, "field 'text_sy_second'", TextView.class);
    target.text_bwc = Utils.findRequiredViewAsType(source, R.id.text_bwc, "field 'text_bwc'", TextView.class);
    target.ll_putong = Utils.findRequiredViewAsType(source, R.id.ll_putong, "field 'll_putong'", LinearLayout.class);
    target.rl_miaosha = Utils.findRequiredViewAsType(source, R.id.rl_miaosha, "field 'rl_miaosha'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more_miaosha, "field 'more_miaosha' and method 'onClick'");
    target.more_miaosha = Utils.castView(view, R.id.more_miaosha, "field 'more_miaosha'", TextView.class);
    moreMiaoshaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_fen = Utils.findRequiredViewAsType(source, R.id.ll_fen, "field 'll_fen'", LinearLayout.class);
    target.tv_ketui = Utils.findRequiredViewAsType(source, R.id.tv_ketui, "field 'tv_ketui'", TextView.class);
    // From here on, views are looked up only to attach a click listener and the activity has no
    // field for them. The description says only "method 'onClick'", so a missing id reports the
    // handler that needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yq_friend, "method 'onClick'");
    linYqFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ts_agree, "method 'onClick'");
    linTsAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_lianxi_shop, "method 'onClick'");
    linLianxiShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_collection, "method 'onClick'");
    textCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_use_shop, "method 'onClick'");
    relUseShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHome, "method 'onClick'");
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKefu, "method 'onClick'");
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last listener. Any further clickable view needs its own field here and a
    // matching detach step in unbind, or its listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.tvMap, "method 'onClick'");
    tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up; call it once, when the activity's views are going
   * away. A second call throws IllegalStateException because this.target is already null.
   */
  @Override
  public void unbind() {
    // Read into a local so the check and the field clears below all use one value after
    // this.target is nulled.
    PuTongGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so this binding stops referring to the activity and the check above rejects
    // any later call.
    this.target = null;

    // Drops the activity's references to its views, so code that touches these fields after unbind
    // sees null rather than a detached view. This list must match the constructor's field
    // assignments one for one, 54 in all.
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
    target.text_rmb = null;
    target.text_tc_content = null;
    target.text_address = null;
    target.text_address_far = null;
    target.text_ty_shoplist = null;
    target.text_index = null;
    target.goods_picture = null;
    target.text_member_price = null;
    target.text_yq_people = null;
    target.rel_yq_msg = null;
    target.text_goods_content = null;
    target.linDiscount = null;
    target.tvDiscount = null;
    target.recyclerview_tc = null;
    target.tvBwc = null;
    target.view_line = null;
    target.text_member_left = null;
    target.ll_taocan = null;
    target.ll_zhekou = null;
    target.ll_jifen = null;
    target.text_member_zx = null;
    target.tv_jifen = null;
    target.btn_buy = null;
    target.tv_dian1 = null;
    target.tv_dian2 = null;
    target.wv_recharge = null;
    target.hpv_shengyu = null;
    target.tv_jindu = null;
    target.text_price2 = null;
    target.text_old_price2 = null;
    target.text_kucun2 = null;
    target.text_sy_time = null;
    target.text_sy_days = null;
    target.text_sy_hours = null;
    target.text_sy_minute = null;
    target.text_sy_second = null;
    target.text_bwc = null;
    target.ll_putong = null;
    target.rl_miaosha = null;
    target.more_miaosha = null;
    target.ll_fen = null;
    target.tv_ketui = null;

    // Listeners are detached before the references go because each anonymous listener still holds
    // the activity. Left in place, a listener would keep the activity reachable from its view and
    // let a late tap call onClick after unbind.
    imgCollectionView.setOnClickListener(null);
    imgCollectionView = null;
    textShopNameView.setOnClickListener(null);
    textShopNameView = null;
    relOpenMemberView.setOnClickListener(null);
    relOpenMemberView = null;
    textTyShoplistView.setOnClickListener(null);
    textTyShoplistView = null;
    tvBwcView.setOnClickListener(null);
    tvBwcView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    moreMiaoshaView.setOnClickListener(null);
    moreMiaoshaView = null;
    // The ten listener-only views are cleared the same way; the activity never held them, so this
    // is their only cleanup.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linYqFriendView.setOnClickListener(null);
    linYqFriendView = null;
    linTsAgreeView.setOnClickListener(null);
    linTsAgreeView = null;
    linLianxiShopView.setOnClickListener(null);
    linLianxiShopView = null;
    textCollectionView.setOnClickListener(null);
    textCollectionView = null;
    relUseShopView.setOnClickListener(null);
    relUseShopView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvMapView.setOnClickListener(null);
    tvMapView = null;
  }
}
