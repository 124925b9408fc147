/*
 * Shows a points-redemption goods detail screen. It reads the goods id, name and type from the
 * launching intent, fetches member info, records a browse, and reloads the goods detail on every
 * resume. A successful detail response is parsed into detailBean, and setUI spreads it across the
 * text views, the spec adapter, the media pager, the coupon list and the HTML web view. Spec
 * selection sets needpoint and getUserMsg2 sets mypoint; both drive the buy button background and
 * the redeem check in onClick. Most click handlers read detailBean or the shop location that setUI
 * stores, so they rely on a detail response having been applied first.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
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
import com.bz.yilianlife.adapter.ChooseTaoCanAdapter;
import com.bz.yilianlife.adapter.ChooseTaoCanMsgAdapter;
import com.bz.yilianlife.adapter.GoodsYhqListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.GoodsDetailBean;
import com.bz.yilianlife.bean.GoodsDetailVideoBean;
import com.bz.yilianlife.bean.MemberMsgBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.fragment.ImgFragment;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.utils.MapUtils;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.MImageGetter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiFenGoodsDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Screen width in pixels from the default display, set once in initView.
     */
    int width;
    @BindView(R.id.goods_picture)
    ViewPager goods_picture;
    @BindView(R.id.text_title_name)
    TextView text_title_name;
    @BindView(R.id.text_sale_num)
    TextView text_sale_num;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_old_price)
    TextView text_old_price;
    @BindView(R.id.text_kucun)
    TextView text_kucun;
    @BindView(R.id.text_goods_content)
    TextView text_goods_content;
    @BindView(R.id.text_tc_content)
    TextView text_tc_content;
    @BindView(R.id.text_ty_shoplist)
    TextView text_ty_shoplist;
    @BindView(R.id.text_index)
    TextView text_index;
    @BindView(R.id.text_coupon)
    TextView text_coupon;
    @BindView(R.id.text_member_price)
    TextView text_member_price;
    @BindView(R.id.text_shop_name)
    TextView text_shop_name;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.text_address_far)
    TextView text_address_far;
    @BindView(R.id.text_fan_jifen)
    TextView text_fan_jifen;
    @BindView(R.id.text_dk_jifen)
    TextView text_dk_jifen;
    /**
     * The raw type extra from the intent, passed unchanged to the detail request.
     */
    String type;
    @BindView(R.id.recycler_yhq)
    RecyclerView recycler_yhq;
    @BindView(R.id.recyclerview_tc)
    RecyclerView recyclerview_tc;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.rel_open_member)
    RelativeLayout rel_open_member;
    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    @BindView(R.id.ll_zhekou)
    LinearLayout ll_zhekou;
    @BindView(R.id.img_collection)
    ImageView img_collection;
    @BindView(R.id.rl_taocan)
    RelativeLayout rl_taocan;
    /**
     * Shop location copied from the detail response in setUI. tvMap opens the map chooser only
     * when all three are non-empty, and the map buttons parse lat and lng as doubles.
     */
    private String address;
    private String lat;
    private String lng;


    ChooseTaoCanAdapter chooseTaoCanAdapter;

    /**
     * Spec list of the current goods, cleared and refilled on each detail load. The adapter and
     * the spec click lambda both read it by index, and index 0 is the default shown.
     */
    List<GoodsDetailBean.ResultBean.SpecListBean>listBeans = new ArrayList<>();
    ChooseTaoCanMsgAdapter taoCanMsgAdapter;
    /**
     * Initial highlighted spec index given to the adapter, and sent to the submit screen as the
     * checkpostion extra.
     */
    int checkpostion= 0;
    /**
     * Stays 0 until getUserMsg2 succeeds, so until then the strict redeem check fails for any
     * non-negative needpoint.
     */
    public double mypoint = 0;//我的积分
    /**
     * Set from spec 0's price on load and from the tapped spec's price on each selection.
     */
    public double needpoint = 0;//兑换商品需要积分
    UserMsgBean userMsgBean;
    GoodsDetailBean detailBean;
    List<Fragment> fragments = new ArrayList<>();
    GoodsDetailVideoBean goodsDetailVideoBean;
    /**
     * Media entries for the picture pager, built from the share URL list: type 0 for a URL ending
     * in mp4, type 1 for anything else.
     */
    List<GoodsDetailVideoBean>list_img = new ArrayList<>();
    List<GoodsDetailBean.ResultBean.CouponListBean> list_coupon= new ArrayList<>();
    GoodsYhqListAdapter yhqListAdapter;
    /**
     * Collection state: 0 means not collected and any other value means collected. It is set from
     * each detail response and flipped by the collect and cancel requests only on a success code.
     */
    int collect;
    CircularBeadDialog_bottom dialog;
    String goods_name;
    /**
     * Goods id from the intent, sent with the browse, collect, cancel and detail requests and
     * passed to the shop list screen.
     */
    String goods_id;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jifen_goods_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        recyclerview_tc.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        taoCanMsgAdapter = new ChooseTaoCanMsgAdapter(getApplicationContext());
        taoCanMsgAdapter.setCheckposition(checkpostion);
        recyclerview_tc.setAdapter(taoCanMsgAdapter);

        wv_recharge.getSettings().setJavaScriptEnabled(true);
//设置自定义的WebViewClient
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));

        // Zoom and its controls are turned off so the HTML detail renders at a fixed scale inside
        // the page.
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
        type = getIntent().getStringExtra("type");
        // Member info and the browse record are requested once per creation; the detail request
        // runs in onResume instead.
        getUserMsg();

        postLiuLanGoods();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here refreshes collection state, stock and the points button after returning
        // from the submit or member screens.
        getGoodsDetailMsg();
    }

    @Override
    @OnClick({R.id.img_back, R.id.ivShare, R.id.lin_yq_friend, R.id.img_collection,R.id.text_collection,
            R.id.lin_ts_agree, R.id.text_ty_shoplist, R.id.tvHome, R.id.tvMap, R.id.tvKefu, R.id.rel_use_shop,
            R.id.lin_lianxi_shop,R.id.rel_open_member,R.id.btn_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.img_collection:
            case R.id.text_collection:
                // A collect value of 0 sends a collect request, and any other value sends a
                // cancel; the icon changes only when the server replies with the success code.
                if(collect==0){
                    postCollectGoods();
                }else{
                    postCollectCancle();
                }
                break;
            case R.id.ivShare:
            case R.id.lin_yq_friend:
                //分享
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                // Share type 5 uses the name, content and image from detailBean plus goods_id, and
                // runs only after the login check passes.
                ToolsUtils.showShare(5, detailBean.getResult().getName(), detailBean.getResult().content, detailBean.getResult().getImage(), goods_id);
                break;
            case R.id.lin_lianxi_shop:
                //联系商家
                String shop_phone = detailBean.getResult().getShop().getMobile();
                // An empty shop mobile ends here with a message, before any permission request.
                if(StringUtil.isEmpty(shop_phone)){
                    showMessage("商家未预留联系电话");
                    return;
                }
                // CALL_PHONE is requested with retry off. The confirm dialog appears only on
                // grant, and call() checks the permission again before dialing.
                PermissionCompat.create(JiFenGoodsDetailActivity.this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                callkefu(shop_phone);

                            }

                            @Override
                            public void onDenied(String permission, boolean never) {
                                ToolsUtils.toast(JiFenGoodsDetailActivity.this.getBaseContext(), "需要的权限被拒绝");
                            }
                        })
                        .build()
                        .request();
                break;
            case R.id.lin_ts_agree:
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                Intent intent1 = new Intent(getBaseContext(), FanKuiActivity.class);
                intent1.putExtra("shopId", detailBean.getResult().getShop().getShopId());
                startActivity(intent1);
                break;
            case R.id.tvHome:
                goToActivity(IndexActivity.class);
                break;
            case R.id.tvKefu:
                // Confirming the dialog hands control to setChatUI.
                IAlertDialog.showDialog(this, "即将离开示例app，打开“示例客服”", "确认", (dialog1, which) -> setChatUI());
                break;
            case R.id.tvMap:
                // All three location fields must be non-empty because the map buttons parse lat
                // and lng with Double.parseDouble.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(address)) {
                    setDialogMap();
                } else {
                    showMessage("无地址信息");
                }
                break;
            case R.id.btn_buy:
                // Stock is judged from the label text set in setUI or by the spec click. For
                // example, a stock of 0 gives "库存：0" and blocks the purchase, while any other
                // label passes.
                if("库存：0".equals(text_kucun.getText().toString())){
                    ToolsUtils.toast(getBaseContext(), "当前商品库存不足");
                    return;
                }
                // The comparison is strict: with mypoint 100 and needpoint 100, redemption is
                // refused. This matches the button background rule in getUserMsg2 and the spec
                // click.
                if(mypoint>needpoint){
                    Intent intent = new Intent(getApplicationContext(), JiFenDuiHuanSubmitActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole result object goes to the submit screen as a Serializable under
                    // "data".
                    bundle.putSerializable("data",detailBean.getResult());
                    intent.putExtras(bundle);
                    intent.putExtra("goods_name",goods_name);
                    intent.putExtra("checkpostion",checkpostion);
                    startActivity(intent);
                }else{
                    ToolsUtils.toast(getBaseContext(), "积分不足，无法兑换");
                }

                break;
            case R.id.rel_use_shop:
                //通用商品
                String shopUserId = detailBean.getResult().getShop().getUserId();
                // The shop detail screen gets the shop's user id as sq_id, plus a fixed type "1".
                Intent intent3 = new Intent(getApplicationContext(), ShopDetailActivity.class);
                intent3.putExtra("sq_id",shopUserId);
                intent3.putExtra("type","1");
                startActivity(intent3);
                break;
            case R.id.rel_open_member:
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                goToActivity(MemberOpenActivity.class);
                break;
            case R.id.text_ty_shoplist:
                //适用商家列表
                Intent intent2 = new Intent(getApplicationContext(), DianPuListActivity.class);
                // goods_id is sent as a string and type as the int 2.
                intent2.putExtra("goods_id",""+goods_id);
                intent2.putExtra("type",2);
                startActivity(intent2);

                break;
        }
    }

    /**
     * Creates an IWXAPI with the configured app id. It sends a customer-service chat request only
     * when the installed app's supported API level reaches SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT, and
     * otherwise shows a message asking the user to update.
     */
    private void setChatUI() {
        //调用API
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, Constants.Wx_AppId);
        //判断当前版本是否支持拉起客服会话，如果不支持，建议引导用户更新微信到最新版本
        if (wxapi.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            // 企业ID
            req.corpId = "YOUR_CORP_ID";

            //客服URL
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";

            wxapi.sendReq(req);//发送请求唤起微信
        } else {
            showMessage("您的手机版本太低，请更新后重新打开！");
        }
    }

    //设置dialog提示
    public void setDialogMap() {
        // A full-width, wrap-height dialog anchored at the bottom offers three map apps. Each
        // button checks that its app is installed, launches navigation to the shop, and then
        // dismisses the dialog in both cases.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_map, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//可以设置显示的位置
        window.setWindowAnimations(R.style.dialog_anim);//添加动画效果
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        Button butMap1 = dialog.findViewById(R.id.butMap1);
        butMap1.setOnClickListener(v -> {
            if (MapUtils.isGdMapInstalled()) {
                // The origin is passed as 0,0 with a null name, and the destination comes from the
                // shop fields, parsed on each click.
                MapUtils.openGaoDeNavi(this, 0, 0, null,
                        Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装高德地图");
            }
            dialog.dismiss();
        });
        Button butMap2 = dialog.findViewById(R.id.butMap2);
        butMap2.setOnClickListener(v -> {
            if (MapUtils.isBaiduMapInstalled()) {
                MapUtils.openBaiDuNavi(this, 0, 0, null,
                        Double.parseDouble(lat), Double.parseDouble(lng), address);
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

    /**
     * Posts goodsId to the collect endpoint. On SUCCESS_CODE it sets collect to 1 and shows the
     * filled icon; on any other code the state is left unchanged.
     */
    public void postCollectGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId",""+goods_id);
        postDataNew("api/appUserGoods/collectGoods", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body().toString();
                GsonUtils gsonUtils = new GsonUtils();
                MessageBean messageBean = gsonUtils.gsonToBean(string, MessageBean.class);
                int code = messageBean.getCode();
                if(code== Constants.SUCCESS_CODE){
                    collect = 1;
                    img_collection.setImageDrawable(getResources().getDrawable(R.drawable.collectioned));
                }
            }
        });
    }
    /**
     * Mirrors postCollectGoods: on SUCCESS_CODE it sets collect back to 0 and restores the empty
     * icon.
     */
    public void postCollectCancle() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId",""+goods_id);
        postDataNew("api/appUserGoods/cancelCollectGoodsByGoodsId", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body().toString();
                GsonUtils gsonUtils = new GsonUtils();
                MessageBean messageBean = gsonUtils.gsonToBean(string, MessageBean.class);
                int code = messageBean.getCode();
                if(code== Constants.SUCCESS_CODE){
                    collect = 0;
                    img_collection.setImageDrawable(getResources().getDrawable(R.drawable.collection));
                }
            }
        });
    }
    /**
     * Records a browse of this goods. The reply is parsed, but nothing on screen changes whatever
     * its code.
     */
    public void postLiuLanGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId",""+goods_id);
        postDataNew("api/appUserGoods/browseGoods", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body().toString();
                GsonUtils gsonUtils = new GsonUtils();
                MessageBean messageBean = gsonUtils.gsonToBean(string, MessageBean.class);
                int code = messageBean.getCode();
            }
        });
    }
    /**
     * Requests the points-shop detail for goods_id and type. The parsed bean replaces detailBean
     * before the code check, and setUI runs only on SUCCESS_CODE.
     */
    public void getGoodsDetailMsg(){
        getJiFenGoodsDetail(""+goods_id,type, "api/appPointShopController/getGoodsDetail", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                String string = response.body().toString();
                GsonUtils gsonUtils = GsonUtils.gsonIntance();
                detailBean = gsonUtils.gsonToBean(string, GoodsDetailBean.class);
                if(detailBean.getCode()== Constants.SUCCESS_CODE){
                    setUI();


                }
            }
        });
    }

    /**
     * Applies a successful detail response in this order: shop location, spec list with spec 0's
     * prices and stock, the spec click handler, pager media, points texts, shop info, collect
     * icon, coupons, spec 0's intro and the HTML detail.
     */
    private void setUI() {
        this.lat = detailBean.getResult().getShop().getLat();
        this.lng = detailBean.getResult().getShop().getLng();
        this.address = detailBean.getResult().getShop().getAddress();
        text_goods_content.setText(detailBean.getResult().getContent());
        text_sale_num.setText("销量:"+detailBean.getResult().getSaleNum());
        listBeans.clear();
        // specList is copied into the shared listBeans, so the click lambda always indexes the
        // latest load.
        listBeans.addAll(detailBean.getResult().getSpecList());
        text_title_name.setText(detailBean.getResult().getName());

        if(listBeans.size()>0){
            text_price.setText(DFUtils.getNumPrice(listBeans.get(0).getPrice()));
            // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the old
            // price shows crossed out.
            text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
            text_old_price.setText(""+listBeans.get(0).getOldPrice());
            text_kucun.setText("库存："+listBeans.get(0).getStock());
            text_member_price.setText(""+listBeans.get(0).getMemberPrice());
            // needpoint starts at spec 0's price, and getUserMsg2 receives it to colour the buy
            // button once points are known. With an empty spec list neither happens and needpoint
            // keeps its earlier value.
            needpoint = listBeans.get(0).getPrice();
            getUserMsg2(needpoint);
        }
        taoCanMsgAdapter.setDataList(listBeans);
        // Tapping a spec repeats the spec 0 display for that position and updates needpoint. It
        // then recolours the button against the already loaded mypoint without refetching, shows
        // or hides the intro, and moves the adapter highlight.
        taoCanMsgAdapter.setmItemOnClickListener((v,position)->{
            text_price.setText(DFUtils.getNumPrice(listBeans.get(position).getPrice()));
            text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
            text_old_price.setText("" + listBeans.get(position).getOldPrice());
            text_kucun.setText("库存：" + listBeans.get(position).getStock());
            text_member_price.setText("" + listBeans.get(position).getMemberPrice());
            String details = listBeans.get(position).getIntroduce();
            needpoint = listBeans.get(position).getPrice();
            // Same strict test as the redeem check: for example, mypoint 300 and price 300 get the
            // faded _tm background.
            if(mypoint>needpoint){
                btn_buy.setBackgroundResource(R.drawable.circle_jianbian_677_21c);
            }else{
                btn_buy.setBackgroundResource(R.drawable.circle_jianbian_677_21c_tm);
            }

            if (StringUtil.isEmpty(details)) {
                rl_taocan.setVisibility(View.GONE);
            } else {
                rl_taocan.setVisibility(View.VISIBLE);
                // The intro is HTML, and MImageGetter loads its inline images into
                // text_tc_content.
                text_tc_content.setText(Html.fromHtml(details, new MImageGetter(text_tc_content, getApplication()), null));
            }
            taoCanMsgAdapter.setCheckposition(position);
            taoCanMsgAdapter.notifyDataSetChanged();
        });


        list_img.clear();
        // Each share URL's last three characters decide its type. For example, "a/b.mp4" yields
        // "mp4" and type 0, while "a/b.jpg" yields "jpg" and type 1.
        for(int i = 0;i<detailBean.getResult().getShareUrlList().size();i++){
            String str = detailBean.getResult().getShareUrlList().get(i);
            String houzhui = str.substring(str.length()-3,str.length());
            if(houzhui.equals("mp4")){
                goodsDetailVideoBean = new GoodsDetailVideoBean(0,str);
            }else{
                goodsDetailVideoBean = new GoodsDetailVideoBean(1,str);
            }
            list_img.add(goodsDetailVideoBean);
        }
        // The shop-count label shows the size of specList followed by the fixed suffix.
        text_ty_shoplist.setText(""+detailBean.getResult().getSpecList().size()+"家店铺通用");
        setGoodsImg();
        text_fan_jifen.setText("购买最高返"+detailBean.getResult().getShopping()+"积分");
        // An integral of 0 hides the discount row; otherwise it is shown as a percent, for example
        // 30 gives "…最高抵扣30%".
        if(detailBean.getResult().getIntegral()==0){
            ll_zhekou.setVisibility(View.GONE);
        }else{
            ll_zhekou.setVisibility(View.VISIBLE);
            text_dk_jifen.setText("购买积分最高抵扣"+detailBean.getResult().getIntegral()+"%");
        }

        String shop_name = detailBean.getResult().getShop().getName();
        text_shop_name.setText(""+ shop_name);
        String shop_address = detailBean.getResult().getShop().getAddress();
        text_address.setText(""+ shop_address);
        // Distance is printed as returned with "km" appended, for example 2.5 becomes "2.5km".
        String shop_km = ""+detailBean.getResult().getShop().getDistance();
        text_address_far.setText(shop_km+"km");

        // The server's collect flag overwrites the local one on every load, and the icon follows
        // it.
        collect = detailBean.getResult().getCollect();
        if (collect == 0) {
            img_collection.setImageDrawable(getResources().getDrawable(R.drawable.collection));
        } else {
            img_collection.setImageDrawable(getResources().getDrawable(R.drawable.collectioned));
        }



        setAdapter();
//        可选套餐默认展位第一位。
        if(listBeans.size()>0) {

                // Shows spec 0's intro to match the default highlighted spec; the spec click later
                // replaces it.
                String details = listBeans.get(0).getIntroduce();
                if (StringUtil.isEmpty(details)) {
                    rl_taocan.setVisibility(View.GONE);
                } else {
                    rl_taocan.setVisibility(View.VISIBLE);
                    text_tc_content.setText(Html.fromHtml(details, new MImageGetter(text_tc_content, getApplication()), null));
                }
        }


        //加载详细信息
        if(detailBean.getResult().getDetail()!=null) {
            // The detail HTML passes through ToolsUtils.setWebVIewImage and loads with a null base
            // URL as UTF-8 text/html. A null detail leaves the web view as it was.
            String detail = detailBean.getResult().getDetail();
            wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(detail), "text/html", "UTF-8", null);
        }
    }
    /**
     * Builds a new coupon adapter on each load with a single-column grid, fixed size and nested
     * scrolling off. The coupon list is cleared and refilled from the response before it is handed
     * over.
     */
    private void setAdapter() {
        list_coupon.clear();
        list_coupon.addAll(detailBean.getResult().getCouponList());
        yhqListAdapter = new GoodsYhqListAdapter(getApplicationContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycler_yhq.setLayoutManager(layoutManager);
        recycler_yhq.setHasFixedSize(true);
        recycler_yhq.setNestedScrollingEnabled(false);
        recycler_yhq.setAdapter(yhqListAdapter);
        yhqListAdapter.setListener(listClickListener4);
        yhqListAdapter.notifyDataSetChanged(list_coupon);
    }

    /**
     * Receives coupon item clicks from the adapter and takes no action.
     */
    private GoodsYhqListAdapter.OnPlayListClickListener listClickListener4 = item -> {


    };
    /**
     * Fetches member info. For non-members the coupon count label is set, for example 3 gives
     * "优惠券x3"; the open-member row ends hidden in both branches.
     */
    public void getUserMsg(){
        getUserMsg("api/appHome/getUserMemberInfo", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                String string = response.body().toString();
                GsonUtils gsonUtils = GsonUtils.gsonIntance();
                MemberMsgBean memberMsgBean = gsonUtils.gsonToBean(string, MemberMsgBean.class);
                if(memberMsgBean.getCode()== Constants.SUCCESS_CODE){
                    if (memberMsgBean.getResult().getIsMember() == 1) {
                        rel_open_member.setVisibility(View.GONE);
                    } else {
                        text_coupon.setText("优惠券x"+memberMsgBean.getResult().getCouponNumber());
                        rel_open_member.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Creates one ImgFragment per media entry, passing its type and URL. The indicator starts at
     * "1/n" and shows position+1 on each page selection.
     */
    public void setGoodsImg() {
        fragments.clear();
        for (int i = 0; i < list_img.size(); i++) {
            ImgFragment imgFragment = ImgFragment.newInstance(list_img.get(i).getType(), list_img.get(i).getUrl());
            fragments.add(imgFragment);
        }
        // With no media entries this reads "1/0".
        text_index.setText("1/"+list_img.size());
        //设置适配器
        FragmentAdpter adpter = new FragmentAdpter(getSupportFragmentManager(), fragments);
        goods_picture.setAdapter(adpter);
        // Old listeners are removed first, so repeated loads from onResume don't stack page
        // callbacks.
        goods_picture.clearOnPageChangeListeners();
        goods_picture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                text_index.setText(""+(position+1)+"/"+list_img.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }





    /**
     * Asks for confirmation with the shop number shown; only the positive button dials, through
     * call with a tel: URI.
     */
    private void callkefu(String shop_phone) {
        new android.app.AlertDialog.Builder(this).setTitle("确认呼叫商家电话吗？").setMessage("商家电话:"+shop_phone).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                call("tel:" + shop_phone);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Loads user info into userMsgBean and stores the points truncated to an int in mypoint, so
     * 120.9 becomes 120. It colours the buy button against the goods_point value passed in when
     * the request started.
     */
    public void getUserMsg2(double goods_point){
        getUserMsg("api/appUser/getUserInfo", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                String string = response.body().toString();
                GsonUtils gsonUtils = GsonUtils.gsonIntance();
                userMsgBean = gsonUtils.gsonToBean(string, UserMsgBean.class);
                int code = userMsgBean.getCode();
                if(code==Constants.SUCCESS_CODE){
                    mypoint = userMsgBean.getResult().getPoints().intValue();
                    if(mypoint>goods_point){
                        btn_buy.setBackgroundResource(R.drawable.circle_jianbian_677_21c);
                    }else{
                        btn_buy.setBackgroundResource(R.drawable.circle_jianbian_677_21c_tm);
                    }
                }
            }
        });
    }
    /**
     * Dials with ACTION_CALL only if CALL_PHONE is already granted. Otherwise it requests the
     * permission with code 10111 and stops, so the user must tap again after granting.
     */
    public void  call(String url) {

        if(checkReadPermission(Manifest.permission.CALL_PHONE,10111)){
            Uri data = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_CALL, data);

            startActivity(intent);
        }

    }
    /**
     * 判断是否有某项权限
     * @param string_permission 权限
     * @param request_code 请求码
     * @return 是否已有该权限
     */
    public boolean checkReadPermission(String string_permission,int request_code) {
        boolean flag = true;
        // The request is fired without waiting for its result, so the method returns false right
        // away for any permission not yet granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), string_permission) != PackageManager.PERMISSION_GRANTED) {//申请权限
            ActivityCompat.requestPermissions(this, new String[]{string_permission}, request_code);
            flag = false;
        }
        return flag;

    }


    /**
     * Serves fragments by index from the list it was given; setGoodsImg passes the same list
     * object it has just refilled.
     */
    public class FragmentAdpter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public FragmentAdpter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments=fragments;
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
    /**
     * Passes the web view to BridgeWebViewClient's constructor and overrides nothing.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

    }
}
