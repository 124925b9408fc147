/*
 * Detail screen for one goods item. It reads goods_id, goods_name and specId from the starting
 * Intent, then sends the detail, member-info and browse-record requests; only the detail response
 * builds the page. setUI fills the goods-wide parts (shop, collection, points, media pager,
 * coupons) and rebuilds the spec list. showSpec redraws the price block and per-spec extras for
 * one position. Both share listBeans and checkpostion with the buy button, which passes that
 * position to DaoShopSubmitActivity. Until the first successful detail response, detailBean is
 * null and clicks that need it are ignored.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ChooseTaoCanMsgAdapter;
import com.bz.yilianlife.adapter.GoodsYhqListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.GoodsDetailBean;
import com.bz.yilianlife.bean.GoodsDetailVideoBean;
import com.bz.yilianlife.bean.MemberMsgBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.fragment.ImgFragment;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.utils.MapUtils;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Detail page for a plain (普通) goods item. Loads the goods, its specs, shop and coupons, lets the
 * user pick a spec (a spec with seckill == 1 shows the flash-sale price block instead of the plain
 * one) and hands the chosen spec position to the order screen.
 */
public class PuTongGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text_price)
    TextView text_price;//现价
    @BindView(R.id.text_old_price)
    TextView text_old_price;//原价
    @BindView(R.id.text_kucun)
    TextView text_kucun;//库存
    @BindView(R.id.img_collection)
    ImageView img_collection;//收藏
    @BindView(R.id.text_title_name)
    TextView text_title_name;
    @BindView(R.id.text_sale_num)
    TextView text_sale_num;
    @BindView(R.id.recycler_yhq)
    RecyclerView recycler_yhq;
    @BindView(R.id.text_shop_name)
    TextView text_shop_name;
    @BindView(R.id.text_fan_jifen)
    TextView text_fan_jifen;
    @BindView(R.id.text_dk_jifen)
    TextView text_dk_jifen;
    @BindView(R.id.rel_open_member)
    RelativeLayout rel_open_member;
    @BindView(R.id.text_coupon)
    TextView text_coupon;
    @BindView(R.id.text_rmb)
    TextView text_rmb;
    @BindView(R.id.text_tc_content)
    WebView text_tc_content;//套餐介绍
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.text_address_far)
    TextView text_address_far;
    @BindView(R.id.text_ty_shoplist)
    TextView text_ty_shoplist;
    @BindView(R.id.text_index)
    TextView text_index;
    @BindView(R.id.goods_picture)
    ViewPager goods_picture;
    @BindView(R.id.text_member_price)
    TextView text_member_price;
    @BindView(R.id.text_yq_people)
    TextView text_yq_people;
    @BindView(R.id.rel_yq_msg)
    RelativeLayout rel_yq_msg;
    @BindView(R.id.text_goods_content)
    TextView text_goods_content;
    @BindView(R.id.linDiscount)
    LinearLayout linDiscount;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.recyclerview_tc)
    RecyclerView recyclerview_tc;
    @BindView(R.id.tvBwc)
    TextView tvBwc;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.text_member_left)
    TextView text_member_left;
    @BindView(R.id.ll_taocan)
    LinearLayout ll_taocan;
    @BindView(R.id.ll_zhekou)
    LinearLayout ll_zhekou;
    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @BindView(R.id.text_member_zx)
    TextView text_member_zx;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.tv_dian1)
    TextView tv_dian1;
    @BindView(R.id.tv_dian2)
    TextView tv_dian2;
    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;//商品详情
    @BindView(R.id.hpv_shengyu)
    HorizontalProgressView hpv_shengyu;
    @BindView(R.id.tv_jindu)
    TextView tv_jindu;
    @BindView(R.id.text_price2)
    TextView text_price2;//秒杀价
    @BindView(R.id.text_old_price2)
    TextView text_old_price2;
    @BindView(R.id.text_kucun2)
    TextView text_kucun2;
    @BindView(R.id.text_sy_time)
    TextView text_sy_time;
    @BindView(R.id.text_sy_days)
    TextView text_sy_days;
    @BindView(R.id.text_sy_hours)
    TextView text_sy_hours;
    @BindView(R.id.text_sy_minute)
    TextView text_sy_minute;
    @BindView(R.id.text_sy_second)
    TextView text_sy_second;
    @BindView(R.id.text_bwc)
    TextView text_bwc;
    @BindView(R.id.ll_putong)
    LinearLayout ll_putong;//普通价格区
    @BindView(R.id.rl_miaosha)
    RelativeLayout rl_miaosha;//秒杀价格区
    @BindView(R.id.more_miaosha)
    TextView more_miaosha;
    @BindView(R.id.ll_fen)
    LinearLayout ll_fen;
    @BindView(R.id.tv_ketui)
    TextView tv_ketui;

    String goods_id;
    String goods_name;
    /**
     * Spec the caller asked for. The spec with this id (plain or seckill) is selected first; when
     * it is empty or not found, the first spec is.
     */
    String specId;
    /**
     * Assigned only by a successful detail response with a non-null result, and a failed reload
     * keeps the previous one; onClick's default branch and showSpec's invite count read from it.
     */
    GoodsDetailBean detailBean;
    /**
     * Specs of the current detail in server order; the adapter, checkpostion and the order
     * screen's "pos" extra all use indexes into this list.
     */
    List<GoodsDetailBean.ResultBean.SpecListBean> listBeans = new ArrayList<>();
    ChooseTaoCanMsgAdapter taoCanMsgAdapter;
    /**
     * Index into listBeans of the selected spec. A spec tap changes it, and setUI resets it on
     * every load to the matching spec or to 0.
     */
    int checkpostion = 0;
    /**
     * fragments and list_img run in parallel: entry i of list_img backs fragment i, and the page
     * counter divides by list_img.size().
     */
    List<Fragment> fragments = new ArrayList<>();
    List<GoodsDetailVideoBean> list_img = new ArrayList<>();
    /**
     * Backs the coupon adapter; the claim listener looks up coupons by adapter position here, so
     * both must hold the same order.
     */
    List<GoodsDetailBean.ResultBean.CouponListBean> list_coupon = new ArrayList<>();
    GoodsYhqListAdapter yhqListAdapter;
    /**
     * Collection state: 0 means not collected, anything else means collected.
     */
    int collect;
    /**
     * Copied from the shop in setUI. tvMap opens the navigation dialog only when all three are
     * non-empty, and the dialog parses lat and lng as doubles.
     */
    private String lat, lng, address;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_pu_tong_goods_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerview_tc.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        taoCanMsgAdapter = new ChooseTaoCanMsgAdapter(getApplicationContext());
        // Position 0 is highlighted until setUI moves the highlight to the spec chosen from the
        // response.
        taoCanMsgAdapter.setCheckposition(checkpostion);
        recyclerview_tc.setAdapter(taoCanMsgAdapter);
        // A tapped spec becomes the one the buy button orders, and showSpec redraws the price area
        // for it.
        taoCanMsgAdapter.setmItemOnClickListener((v, position) -> {
            checkpostion = position;
            showSpec(position);
        });

        // The jsbridge client serves the goods detail HTML; JavaScript is enabled for it, and
        // pinch zoom and the zoom buttons are both turned off.
        wv_recharge.setWebViewClient(new BridgeWebViewClient(wv_recharge));
        WebSettings ws = wv_recharge.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);
    }

    @Override
    public void initData() {
        goods_id = getIntent().getStringExtra("goods_id");
        goods_name = getIntent().getStringExtra("goods_name");
        specId = getIntent().getStringExtra("specId");
        // The passed name fills the title at once, before the detail arrives; setUI later replaces
        // it with the name from the server.
        if (!StringUtil.isEmpty(goods_name)) {
            text_title_name.setText(goods_name);
        }
        // All three requests start together and finish in any order; the member and browse
        // responses never touch listBeans or detailBean.
        getGoodsDetailMsg();
        getUserMsg();
        postLiuLanGoods();
    }

    @Override
    @OnClick({R.id.img_back, R.id.img_collection, R.id.text_collection, R.id.text_shop_name, R.id.rel_use_shop,
            R.id.rel_open_member, R.id.text_ty_shoplist, R.id.tvBwc, R.id.btn_buy, R.id.more_miaosha,
            R.id.lin_yq_friend, R.id.ivShare, R.id.lin_ts_agree, R.id.lin_lianxi_shop, R.id.tvHome,
            R.id.tvKefu, R.id.tvMap})
    public void onClick(View v) {
        // The cases here work without the loaded detail. Other ids fall to default, which ignores
        // them until detailBean holds a result.
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.tvHome:
                goToActivity(IndexActivity.class);
                break;
            case R.id.more_miaosha:
                // The flash-sale section lives on the home page.
                goToActivity(IndexActivity.class);
                break;
            case R.id.tvBwc:
                goToActivity(BwcDetailActivity.class);
                break;
            case R.id.tvKefu:
                // Confirming the dialog calls setChatUI, which opens the customer-service chat in
                // WeChat.
                IAlertDialog.showDialog(this, "即将离开示例app，打开“示例客服”", "确认", (dialog1, which) -> setChatUI());
                break;
            case R.id.tvMap:
                // lat, lng and address come from setUI; before the detail loads, or for a shop
                // without them, the user only sees the message.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(address)) {
                    setDialogMap();
                } else {
                    showMessage("无地址信息");
                }
                break;
            case R.id.rel_open_member:
                // When ToolsUtils.isLogin() returns false the click stops here; the same gate
                // guards collecting, sharing, complaints and buying.
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                goToActivity(MemberOpenActivity.class);
                break;
            case R.id.text_ty_shoplist:
                //适用商家列表
                Intent intent2 = new Intent(getApplicationContext(), DianPuListActivity.class);
                intent2.putExtra("goods_id", "" + goods_id);
                startActivity(intent2);
                break;
            default:
                // Everything below needs the loaded goods.
                if (detailBean == null || detailBean.getResult() == null) {
                    return;
                }
                onDetailClick(v.getId());
                break;
        }
    }

    private void onDetailClick(int id) {
        GoodsDetailBean.ResultBean result = detailBean.getResult();
        switch (id) {
            case R.id.img_collection:
            case R.id.text_collection:
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                // collect picks the direction: 0 sends the collect request, and any other value
                // sends the cancel request. Each succeeding response flips collect and the icon.
                if (collect == 0) {
                    postCollectGoods();
                } else {
                    postCollectCancle();
                }
                break;
            case R.id.ivShare:
            case R.id.lin_yq_friend:
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                ToolsUtils.showShare(0, result.getName(), result.getContent(), result.getImage(), goods_id);
                break;
            case R.id.text_shop_name:
            case R.id.rel_use_shop:
                // With no shop there is nothing to open; the shop id goes as "sq_id" together with
                // type "2".
                if (result.getShop() == null) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), ShopDetailActivity.class)
                        .putExtra("sq_id", result.getShop().getShopId()).putExtra("type", "2"));
                break;
            case R.id.lin_ts_agree:
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                Intent intent1 = new Intent(getBaseContext(), FanKuiActivity.class);
                // The complaint screen still opens for a goods item without a shop, just without a
                // "shopId" extra.
                if (result.getShop() != null) {
                    intent1.putExtra("shopId", result.getShop().getShopId());
                }
                startActivity(intent1);
                break;
            case R.id.lin_lianxi_shop:
                //联系商家
                String shop_phone = result.getShop() == null ? null : result.getShop().getMobile();
                if (StringUtil.isEmpty(shop_phone)) {
                    showMessage("商家未预留联系电话");
                    return;
                }
                // CALL_PHONE is requested once, with retry turned off. On grant, callkefu shows a
                // confirm dialog; on denial only a toast appears.
                PermissionCompat.create(PuTongGoodsDetailActivity.this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                callkefu(shop_phone);
                            }

                            @Override
                            public void onDenied(String permission, boolean never) {
                                ToolsUtils.toast(PuTongGoodsDetailActivity.this.getBaseContext(), "需要的权限被拒绝");
                            }
                        })
                        .build()
                        .request();
                break;
            case R.id.btn_buy:
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                // Blocks an empty spec list and also a position left over from a longer list.
                if (listBeans.isEmpty() || checkpostion >= listBeans.size()) {
                    showMessage("暂无可购买的套餐");
                    return;
                }
                // Only the exact string "0" counts as sold out; a null stock passes this check
                // even though showSpec displays it as 0.
                if ("0".equals(listBeans.get(checkpostion).getStock())) {
                    ToolsUtils.toast(getBaseContext(), "当前商品库存不足");
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), DaoShopSubmitActivity.class);
                intent.putExtra("goods_id", "" + goods_id);
                // Only the index is sent, not a spec id; it refers to positions in this screen's
                // listBeans order.
                intent.putExtra("pos", checkpostion);
                startActivity(intent);
                break;
        }
    }

    //商品详情
    public void getGoodsDetailMsg() {
        getGoodsDetail("" + goods_id, "", "api/homeController/selectGoodsDetail", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                GoodsDetailBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), GoodsDetailBean.class);
                // An unparseable body is dropped silently. A failure code or a null result shows
                // the server message and leaves the current page and detailBean untouched.
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == Constants.SUCCESS_CODE && bean.getResult() != null) {
                    detailBean = bean;
                    setUI();
                } else {
                    showMessage(bean.getMessage());
                }
            }
        });
    }

    private void setUI() {
        GoodsDetailBean.ResultBean result = detailBean.getResult();
        goods_name = result.getName();
        text_title_name.setText(StringUtil.isEmpty(goods_name) ? "" : goods_name);
        text_goods_content.setText(StringUtil.isEmpty(result.getContent()) ? "" : result.getContent());
        // A null sale count shows as 0, giving "销量:0".
        text_sale_num.setText("销量:" + (result.getSaleNum() == null ? "0" : result.getSaleNum()));

        GoodsDetailBean.ResultBean.ShopBean shop = result.getShop();
        if (shop != null) {
            lat = shop.getLat();
            lng = shop.getLng();
            address = shop.getAddress();
            text_shop_name.setText(StringUtil.isEmpty(shop.getName()) ? "" : shop.getName());
            text_address.setText(StringUtil.isEmpty(shop.getAddress()) ? "" : shop.getAddress());
            // The distance gets a "km" suffix only when present, so "1.2" shows as "1.2km" and an
            // empty value shows nothing.
            text_address_far.setText(StringUtil.isEmpty(shop.getDistance()) ? "" : shop.getDistance() + "km");
        }
        // Counts the entries in shopList, or 0 when it is missing; for example, three shops read
        // "3家店铺通用".
        int shopCount = result.getShopList() == null ? 0 : result.getShopList().size();
        text_ty_shoplist.setText(shopCount + "家店铺通用");

        collect = result.getCollect();
        // The icon follows the server's collect flag with the same rule as the click: 0 shows the
        // empty icon and anything else the filled one.
        img_collection.setImageDrawable(getResources().getDrawable(collect == 0 ? R.drawable.collection : R.drawable.collectioned));

        // 返积分 / 积分抵扣
        String shopping = result.getShopping();
        // The points-back row hides for an empty value or the string "0"; a value of "50" reads
        // "购买最高返50积分".
        if (StringUtil.isEmpty(shopping) || "0".equals(shopping)) {
            ll_jifen.setVisibility(View.GONE);
        } else {
            ll_jifen.setVisibility(View.VISIBLE);
            text_fan_jifen.setText("购买最高返" + shopping + "积分");
        }
        // integral is shown as a percentage: 20 reads "购买积分最高抵扣20%", and 0 hides the row.
        if (result.getIntegral() == 0) {
            ll_zhekou.setVisibility(View.GONE);
        } else {
            ll_zhekou.setVisibility(View.VISIBLE);
            text_dk_jifen.setText("购买积分最高抵扣" + result.getIntegral() + "%");
        }

        setGoodsImg(result.getShareUrlList());
        setCouponAdapter(result.getCouponList());

        // Specs: the one named by the "specId" extra is selected first; on a reload the current one stays.
        String wantedId = checkpostion < listBeans.size() ? listBeans.get(checkpostion).getSpecId() : specId;
        listBeans.clear();
        if (result.getSpecList() != null) {
            listBeans.addAll(result.getSpecList());
        }
        // Falls back to position 0 when no id is wanted or no spec matches.
        checkpostion = 0;
        if (!StringUtil.isEmpty(wantedId)) {
            for (int i = 0; i < listBeans.size(); i++) {
                GoodsDetailBean.ResultBean.SpecListBean spec = listBeans.get(i);
                // A spec matches when its own id or its seckillMap id equals the wanted id, and
                // the first match wins. For example, with specs [A, B] where B's seckill id is S,
                // a wanted id of S selects position 1.
                boolean seckillMatch = spec.seckillMap != null && wantedId.equals(spec.seckillMap.getSpecId());
                if (wantedId.equals(spec.getSpecId()) || seckillMatch) {
                    checkpostion = i;
                    break;
                }
            }
        }
        // The highlight is set before the new list is handed to the adapter, so the list is never
        // shown with the old position.
        taoCanMsgAdapter.setCheckposition(checkpostion);
        taoCanMsgAdapter.setDataList(listBeans);
        // With no specs, showSpec is skipped because it would index an empty list; the strip,
        // flash-sale block and invite row are hidden, and the plain price block keeps its earlier
        // text.
        if (listBeans.isEmpty()) {
            ll_taocan.setVisibility(View.GONE);
            rl_miaosha.setVisibility(View.GONE);
            rel_yq_msg.setVisibility(View.GONE);
        } else {
            ll_taocan.setVisibility(View.VISIBLE);
            showSpec(checkpostion);
            // Brings a preselected spec into view when it sits past the visible part of the
            // horizontal strip.
            recyclerview_tc.scrollToPosition(checkpostion);
        }

        //加载详细信息
        if (result.getDetail() != null) {
            // The HTML goes through ToolsUtils.setWebVIewImage before loading; a null detail
            // leaves the web view's earlier content in place.
            wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(result.getDetail()), "text/html", "UTF-8", null);
        }
    }

    /**
     * Shows price, stock, member price, introduction and the free-meal invitation of one spec.
     */
    private void showSpec(int position) {
        // position must be a valid index into listBeans; setUI passes checkpostion only for a
        // non-empty list, and the adapter passes a tapped row.
        GoodsDetailBean.ResultBean.SpecListBean spec = listBeans.get(position);
        // A null stock is shown as 0.
        String stock = spec.getStock() == null ? "0" : spec.getStock();
        // The flash-sale block needs both seckill == 1 and a non-null seckillMap. It shows
        // seckillMap's price as the current price, with the spec's own price struck through after
        // "¥". Any other spec gets the plain block with price, old price and member price.
        if (spec.seckill == 1 && spec.seckillMap != null) {
            ll_putong.setVisibility(View.GONE);
            rl_miaosha.setVisibility(View.VISIBLE);
            text_price2.setText(DFUtils.getNumPrice(spec.seckillMap.getPrice()));
            // setFlags replaces every paint flag, so anti-aliasing is set again together with the
            // strike-through.
            text_old_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
            text_old_price2.setText("¥" + DFUtils.getNumPrice(spec.getPrice()));
            text_kucun2.setText("库存：" + stock);
        } else {
            ll_putong.setVisibility(View.VISIBLE);
            rl_miaosha.setVisibility(View.GONE);
            text_price.setText(DFUtils.getNumPrice(spec.getPrice()));
            text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
            // An empty old price leaves the struck-through text blank instead of showing "¥"
            // alone.
            text_old_price.setText(StringUtil.isEmpty(spec.getOldPrice()) ? "" : "¥" + DFUtils.getNumPrice(spec.getOldPrice()));
            text_kucun.setText("库存：" + stock);
            text_member_price.setText(DFUtils.getNumPrice(spec.getMemberPrice()));
        }

        String details = spec.getIntroduce();
        if (StringUtil.isEmpty(details)) {
            text_tc_content.setVisibility(View.GONE);
        } else {
            text_tc_content.setVisibility(View.VISIBLE);
            text_tc_content.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(details), "text/html", "UTF-8", null);
        }

        // 霸王餐: invite N people to get this spec free. 0 turns it off.
        int invite = spec.getInvite();
        // The invite row needs a positive invite count and never shows for a seckill == 1 spec,
        // even one drawn with the plain block. With invite 5 and 2 already invited, it reads
        // "邀请5人可免单，已邀请2人".
        if (invite > 0 && spec.seckill != 1) {
            rel_yq_msg.setVisibility(View.VISIBLE);
            // The invited count comes from the goods-wide result, not from the spec, so it stays
            // the same across specs.
            int already = detailBean.getResult().getAlreadyInviteNumber();
            text_yq_people.setText("邀请" + invite + "人可免单，已邀请" + already + "人");
        } else {
            rel_yq_msg.setVisibility(View.GONE);
        }

        // Moves the highlight to this spec and redraws the strip, which both callers rely on.
        taoCanMsgAdapter.setCheckposition(position);
        taoCanMsgAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one ImgFragment per media entry; a URL ending in "mp4" is a video (type 0), anything
     * else an image (type 1).
     */
    private void setGoodsImg(List<String> urls) {
        list_img.clear();
        if (urls != null) {
            for (String url : urls) {
                if (url == null) {
                    continue;
                }
                // The test is a case-sensitive suffix check: "a.mp4" is type 0, while "a.MP4" or
                // "a.mp4?x=1" is type 1. Null entries are skipped and get no page.
                list_img.add(new GoodsDetailVideoBean(url.endsWith("mp4") ? 0 : 1, url));
            }
        }
        fragments.clear();
        for (GoodsDetailVideoBean b : list_img) {
            fragments.add(ImgFragment.newInstance(b.getType(), b.getUrl()));
        }
        // The counter starts at "1/n", or "0/0" when there is no media; the page listener then
        // shows the 1-based page number.
        text_index.setText((list_img.isEmpty() ? 0 : 1) + "/" + list_img.size());
        // A new adapter is set on every load. It holds the same fragments list object that was
        // just cleared and refilled.
        goods_picture.setAdapter(new FragmentAdpter(getSupportFragmentManager(), fragments));
        // Without this, every reload would add one more listener updating the same counter.
        goods_picture.clearOnPageChangeListeners();
        goods_picture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                text_index.setText((position + 1) + "/" + list_img.size());
            }
        });
    }

    private void setCouponAdapter(List<GoodsDetailBean.ResultBean.CouponListBean> coupons) {
        list_coupon.clear();
        if (coupons != null) {
            list_coupon.addAll(coupons);
        }
        // The layout manager, adapter and listener are set up only once; later loads only replace
        // the data in list_coupon.
        if (yhqListAdapter == null) {
            yhqListAdapter = new GoodsYhqListAdapter(getApplicationContext());
            recycler_yhq.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recycler_yhq.setHasFixedSize(true);
            recycler_yhq.setNestedScrollingEnabled(false);
            recycler_yhq.setAdapter(yhqListAdapter);
            // 立即领取: an unclaimed coupon is claimed, then the detail reloads its states
            yhqListAdapter.setListener(item -> {
                // Only a coupon with status 0 is claimed, and only when logged in; a tap on any
                // other status does nothing.
                if (list_coupon.get(item).getStatus() == 0 && ToolsUtils.isLogin()) {
                    postLingQuYhq(list_coupon.get(item).getId());
                }
            });
        }
        yhqListAdapter.notifyDataSetChanged(list_coupon);
        // An empty coupon list hides the whole list.
        recycler_yhq.setVisibility(list_coupon.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Members do not see the open-membership row; everyone else sees it with their coupon count.
     */
    public void getUserMsg() {
        getUserMsg("api/appHome/getUserMemberInfo", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberMsgBean memberMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body(), MemberMsgBean.class);
                if (memberMsgBean != null && memberMsgBean.getCode() == Constants.SUCCESS_CODE && memberMsgBean.getResult() != null) {
                    // A member (isMember == 1) never sees the open-membership row. Anyone else
                    // sees it with their coupon count, for example "优惠券x3". A failed or unparsed
                    // response leaves the row as it was.
                    if (memberMsgBean.getResult().getIsMember() == 1) {
                        rel_open_member.setVisibility(View.GONE);
                    } else {
                        text_coupon.setText("优惠券x" + memberMsgBean.getResult().getCouponNumber());
                        rel_open_member.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 领取优惠券
     */
    public void postLingQuYhq(String couponId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("couponId", couponId);
        postDataNew("api/appUserCoupon/receiveCoupon", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = new GsonUtils().gsonToBean(response.body(), MessageBean.class);
                if (messageBean == null) {
                    return;
                }
                // The server message is shown whether or not the claim succeeded. Only on success
                // are the detail and member info reloaded, which redraws coupon states while setUI
                // keeps the selected spec.
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    getGoodsDetailMsg();
                    getUserMsg();
                }
            }
        });
    }

    /**
     * 收藏
     */
    public void postCollectGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", "" + goods_id);
        postDataNew("api/appUserGoods/collectGoods", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = new GsonUtils().gsonToBean(response.body(), MessageBean.class);
                if (messageBean != null && messageBean.getCode() == Constants.SUCCESS_CODE) {
                    // collect and the icon change only after the server confirms; a failure leaves
                    // both as they were and shows no message.
                    collect = 1;
                    img_collection.setImageDrawable(getResources().getDrawable(R.drawable.collectioned));
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    public void postCollectCancle() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", "" + goods_id);
        postDataNew("api/appUserGoods/cancelCollectGoodsByGoodsId", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = new GsonUtils().gsonToBean(response.body(), MessageBean.class);
                if (messageBean != null && messageBean.getCode() == Constants.SUCCESS_CODE) {
                    // Mirrors the collect response: after a confirmed cancel, collect goes back to
                    // 0 so the next tap sends the collect request again.
                    collect = 0;
                    img_collection.setImageDrawable(getResources().getDrawable(R.drawable.collection));
                }
            }
        });
    }

    /**
     * 浏览商品: records the view; the answer does not change the page.
     */
    public void postLiuLanGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", "" + goods_id);
        postDataNew("api/appUserGoods/browseGoods", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    /**
     * Opens the customer-service chat in WeChat, or tells the user the WeChat version is too old.
     */
    private void setChatUI() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, Constants.Wx_AppId);
        // WeChat's supported API level is compared with the level needed for the customer-service
        // chat; a lower level gets the update message and nothing is sent.
        if (wxapi.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            // The request names the enterprise (corpId) and the customer-service link (url) for
            // the chat WeChat opens.
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            wxapi.sendReq(req);
        } else {
            showMessage("您的手机版本太低，请更新后重新打开！");
        }
    }

    //地图导航选择
    public void setDialogMap() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        // The dialog sits at the bottom, fills the screen's width and is as tall as its content.
        dialog.setContentView(View.inflate(this, R.layout.dialog_map, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        Button butMap1 = dialog.findViewById(R.id.butMap1);
        butMap1.setOnClickListener(v -> {
            if (MapUtils.isGdMapInstalled()) {
                // Each map button checks that its app is installed, starts navigation to the
                // shop's lat, lng and address, and closes the dialog either way.
                MapUtils.openGaoDeNavi(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装高德地图");
            }
            dialog.dismiss();
        });
        Button butMap2 = dialog.findViewById(R.id.butMap2);
        butMap2.setOnClickListener(v -> {
            if (MapUtils.isBaiduMapInstalled()) {
                MapUtils.openBaiDuNavi(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装百度地图");
            }
            dialog.dismiss();
        });
        Button butMap3 = dialog.findViewById(R.id.butMap3);
        butMap3.setOnClickListener(v -> {
            if (MapUtils.isTencentMapInstalled()) {
                MapUtils.openTencentMap(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装腾讯地图");
            }
            dialog.dismiss();
        });
    }

    private void callkefu(String shop_phone) {
        // The number is shown for confirmation, and only the positive button dials.
        new android.app.AlertDialog.Builder(this).setTitle("确认呼叫商家电话吗？").setMessage("商家电话:" + shop_phone)
                .setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                    call("tel:" + shop_phone);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss())
                .show();
    }

    public void call(String url) {
        // If CALL_PHONE is not held at this moment, the permission is requested under code 10111
        // and the method returns without dialing.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 10111);
            return;
        }
        // ACTION_CALL dials at once, without the dialer's own confirm step, which is why
        // CALL_PHONE must be held.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(url)));
    }

    /**
     * Serves the fragments list it was given, by position; its count is that list's size, so the
     * list must be filled before the adapter is set.
     */
    public class FragmentAdpter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public FragmentAdpter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
