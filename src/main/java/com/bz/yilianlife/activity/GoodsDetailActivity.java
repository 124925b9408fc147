/*
 * Shows a flash-sale product page. On start it reads the goods id and two sale times from the
 * launching intent, requests the product detail, the user's membership info and a browse record,
 * and starts a countdown. The detail response is kept in detailBean and drives setUI, which fills
 * the texts, the image/video pager and the shop location fields that the map dialog reads later.
 * Click handlers check detailBean before using it, because a tap can arrive before the detail
 * request returns. The countdown uses one timer field, which chains from the start phase into the
 * end phase and is cancelled in onDestroy.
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
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ChooseTaoCanAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.GoodsDetailBean;
import com.bz.yilianlife.bean.GoodsDetailVideoBean;
import com.bz.yilianlife.bean.MemberMsgBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MiaoShaGoodsDetailBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.fragment.ImgFragment;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.utils.MapUtils;
import com.bz.yilianlife.utils.MImageGetter;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.wxapi.Defaultcontent;
import com.bz.yilianlife.wxapi.ShareUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.goods_picture)
    ViewPager goods_picture;
    @BindView(R.id.img_back)
    ImageView img_back;//返回按钮
    @BindView(R.id.text_title_name)
    TextView text_title_name;//商品标题
    @BindView(R.id.text_goods_content)
    TextView text_goods_content;//商品描述
    @BindView(R.id.text_price)
    TextView text_price;//现在价格
    @BindView(R.id.text_old_price)
    TextView text_old_price;//之前价格
    @BindView(R.id.text_sale_num)
    TextView text_sale_num;//销量
    @BindView(R.id.text_kucun)
    TextView text_kucun;//库存

    @BindView(R.id.text_shop_name)
    TextView text_shop_name;//店铺名称
    @BindView(R.id.text_address)
    TextView text_address;//商家地址
    @BindView(R.id.text_address_far)
    TextView text_address_far;//商家距离
    @BindView(R.id.lin_lianxi_shop)
    LinearLayout lin_lianxi_shop;//联系商家
    @BindView(R.id.img_collection)
    ImageView img_collection;//收藏
    @BindView(R.id.tc_gridview)
    MyGridView tc_gridview;
    @BindView(R.id.text_tc_content)
    TextView text_tc_content;//套餐详情
    @BindView(R.id.text_detail_msg)
    TextView text_detail_msg;//详情信息
    @BindView(R.id.rel_use_shop)
    RelativeLayout rel_use_shop;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.text_coupon)
    TextView text_coupon;
    @BindView(R.id.lin_ts_agree)
    LinearLayout lin_ts_agree;
    @BindView(R.id.rel_open_member)
    RelativeLayout rel_open_member;

    @BindView(R.id.text_dk_jifen)
    TextView text_dk_jifen;
    @BindView(R.id.text_fan_jifen)
    TextView text_fan_jifen;
    @BindView(R.id.text_ty_shoplist)
    TextView text_ty_shoplist;

    ChooseTaoCanAdapter chooseTaoCanAdapter;
    @BindView(R.id.text_sy_days)
    TextView text_sy_days;//还剩天数
    @BindView(R.id.text_sy_hours)
    TextView text_sy_hours;//还剩小时
    @BindView(R.id.text_sy_minute)
    TextView text_sy_minute;//还剩分钟
    @BindView(R.id.text_sy_second)
    TextView text_sy_second;//还剩秒数
    @BindView(R.id.text_index)
    TextView text_index;
    @BindView(R.id.recycler_yhq)
    RecyclerView recycler_yhq;
    @BindView(R.id.text_sy_time)
    TextView text_sy_time;
    /**
     * Read from the intent in initData and sent as "goodsId" with the collect, cancel and browse
     * requests and the detail request.
     */
    String goods_id;
    List<GoodsDetailBean.ResultBean.SpecListBean> listBeans = new ArrayList<>();
    int checkpostion = 0;
    /**
     * Null until the detail request succeeds in parsing. It is assigned even when the response
     * code is not 200, so click handlers also check getResult() before using it.
     */
    MiaoShaGoodsDetailBean detailBean;
    /**
     * 0 means not collected and 1 means collected. It is loaded from the server in setUI and
     * flipped only after a collect or cancel request returns code 200. onClick uses it to choose
     * which of the two requests to send.
     */
    int collect;
    /**
     * Parsed as the sale start (time1 in setTimeDaojiShi), while end_time2 below is parsed as the
     * sale end (time2).
     */
    String end_time;
    String end_time2;
    /**
     * Date pattern shared by both intent times. A time that does not match it makes date2TimeStamp
     * return 0.
     */
    String partner = "yyyy-MM-dd HH:mm:ss";
    /**
     * Rebuilt from list_img in setGoodsImg, so fragment i shows entry i. The size of list_img is
     * also the total shown in text_index.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    GoodsDetailVideoBean goodsDetailVideoBean;
    List<GoodsDetailVideoBean> list_img = new ArrayList<>();
    @BindView(R.id.lin_yq_friend)
    LinearLayout lin_yq_friend;
    CircularBeadDialog_bottom dialog;
    TextView text_cancle;
    LinearLayout lin_wechat;
    LinearLayout lin_circle;
    LinearLayout lin_copy_link;
    LinearLayout lin_create_hb;
    /**
     * Screen width in pixels, captured in initView and passed to the share dialog so it spans the
     * screen.
     */
    int width;

    @Override

    public void initView(Bundle savedInstanceState) {
        WindowManager wm1 = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Display.getWidth() gives the default display width in pixels.
        width = wm1.getDefaultDisplay().getWidth();
    }

    @Override
    public void initData() {
        goods_id = getIntent().getStringExtra("goods_id");
        end_time2 = getIntent().getStringExtra("end_time2");
        end_time = getIntent().getStringExtra("end_time");
        // These three requests are sent without waiting for each other. Only the detail response
        // feeds setUI.
        getGoodsDetailMsg();
        getUserMsg();
        postLiuLanGoods();
        // The countdown depends only on the intent extras, so it starts at once, independent of
        // the detail response.
        setTimeDaojiShi(date2TimeStamp(end_time, partner), date2TimeStamp(end_time2, partner));
    }


    /**
     * Holds whichever phase timer is running. OpenDaojishi and EndDaojishi both assign it, so
     * onDestroy can cancel the current one.
     */
    private CountDownTimer timer;

    /**
     * 装配倒计时的方法
     */
    private void setTimeDaojiShi(long time1, long time2) {
        // Three cases. Before time1 it counts down to the sale start. Between time1 and time2 it
        // counts down to the end. Otherwise it shows the sale as ended with all zeros.
        long systemTime = System.currentTimeMillis();
        if (systemTime < time1) {
            text_sy_time.setText("秒杀开始倒计时");
            // The start phase gets time2 so that, when it finishes, it can chain into the end
            // phase.
            OpenDaojishi(time1 - systemTime, time2, systemTime);
        } else if (systemTime > time1 && systemTime < time2) {
            text_sy_time.setText("秒杀结束倒计时");
            EndDaojishi(time2 - systemTime);
        } else {
            // This branch also covers failed parses. Both times are then 0, and the current clock
            // is neither below 0 nor below 0.
            text_sy_time.setText("秒杀已结束");
            text_sy_days.setText("00");
            text_sy_hours.setText("00");
            text_sy_minute.setText("00");
            text_sy_second.setText("00");
        }
    }


    private void OpenDaojishi(long timess, long time2, long systemTime) {

        // Ticks once a second for the time left until the sale starts.
        timer = new CountDownTimer(timess, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remainder into days, hours, minutes and seconds by subtracting the
                // larger units. For example, 90,061,000 ms gives day 1, hour 25-24=1, min
                // 1501-1440-60=1, and s 90061-86400-3600-60=1.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished / (60 * 60 * 1000)) - day * 24;
                long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60) - hour * 60;
                long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

                // The "00" pattern pads to at least two digits, so 5 becomes "05" while 123 days
                // stays "123".
                DecimalFormat df = new DecimalFormat("00");// format 返回的是字符串
                String ddays = df.format(day);
                String hhours = df.format(hour);
                String mminute = df.format(min);
                String sseconds = df.format(s);
                text_sy_days.setText(ddays + "");
                text_sy_hours.setText(hhours + "");
                text_sy_minute.setText(mminute + "");
                text_sy_second.setText(sseconds + "");

            }

            @Override
            public void onFinish() {
                // Measured from the clock at the moment of finishing, so the end phase gets the
                // true time left until time2.
                long result = time2 - System.currentTimeMillis();
                EndDaojishi(result);
            }
        }.start();
    }

    private void EndDaojishi(long millisInFuture) {

        // Same tick arithmetic as the start phase, counting down to the sale end.
        timer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinisheds) {
                long day = millisUntilFinisheds / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinisheds / (60 * 60 * 1000)) - day * 24;
                long min = ((millisUntilFinisheds / (60 * 1000)) - day * 24 * 60) - hour * 60;
                long s = (millisUntilFinisheds / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                DecimalFormat df = new DecimalFormat("00");// format 返回的是字符串
                String ddays = df.format(day);
                String hhours = df.format(hour);
                String mminute = df.format(min);
                String sseconds = df.format(s);
                text_sy_days.setText(ddays + "");
                text_sy_hours.setText(hhours + "");
                text_sy_minute.setText(mminute + "");
                text_sy_second.setText(sseconds + "");

            }

            // Nothing runs here, so the labels keep whatever the last tick wrote.
            @Override
            public void onFinish() {


            }
        }.start();
    }

    @Override
    @OnClick({R.id.img_back, R.id.img_collection, R.id.tvHome, R.id.tvMap
            , R.id.lin_lianxi_shop, R.id.rel_use_shop, R.id.text_ty_shoplist, R.id.btn_buy, R.id.lin_ts_agree, R.id.text_shop_name, R.id.more_miaosha, R.id.ivShare, R.id.lin_yq_friend})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.img_collection:
                // The request is chosen by the current collect state. The icon changes only in the
                // success callbacks.
                if (collect == 0) {
                    postCollectGoods();
                } else {
                    postCollectCancle();
                }
                break;
            case R.id.ivShare:
            case R.id.lin_yq_friend:
                // Both the share icon and the invite-friend row open the same share dialog.
                inintLayout();
                break;
            case R.id.text_shop_name:
                goToActivity(ShopDetailActivity.class);
                break;
            case R.id.tvHome:
                goToActivity(IndexActivity.class);
                break;
            case R.id.more_miaosha:
                // The category id comes from the loaded detail, so the tap is ignored until that
                // detail exists.
                if (detailBean == null || detailBean.getResult() == null) return;
                startActivity(new Intent(this, DelicFoodsActivity.class).putExtra("catagoryId", detailBean.getResult().getCategoryId()));
                break;
            case R.id.tvMap:
                // lat, lng and address are set only by setUI. An empty value means the detail has
                // not loaded or the shop has no location.
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)||TextUtils.isEmpty(address)) {
                    showMessage("无地址信息");
                    return;
                }
                setDialogMap();
                break;
            case R.id.lin_lianxi_shop:
                if (detailBean == null || detailBean.getResult() == null) return;
                // The phone number is shown in a confirm dialog before any call is placed.
                callkefu(detailBean.getResult().getShop().getMobile());
                break;
            case R.id.lin_ts_agree:
                goToActivity(FanKuiActivity.class);
                break;
            case R.id.rel_use_shop:
                if (detailBean == null || detailBean.getResult() == null) return;
                String shop_id = detailBean.getResult().getShop().getShopId();
                // Opens the shop page with the shop id under "sq_id" and type "2".
                startActivity(new Intent(getApplicationContext(), ShopDetailActivity.class).putExtra("sq_id", shop_id).putExtra("type", "2"));
                break;
            case R.id.text_ty_shoplist:
                Intent intent2 = new Intent(getApplicationContext(), DianPuListActivity.class);
                intent2.putExtra("goods_id", goods_id + "");
                startActivity(intent2);
                break;
            case R.id.btn_buy:
                if (detailBean == null || detailBean.getResult() == null) return;
                Intent intent = new Intent(getApplicationContext(), MiaoShaSubmitActivity.class);
                Bundle bundle = new Bundle();
                // The whole result object travels as a Serializable under "data", together with
                // goods_name.
                bundle.putSerializable("data", detailBean.getResult());
                intent.putExtras(bundle);
                intent.putExtra("goods_name", goods_name);
                startActivity(intent);

        }


    }

    public void setDialogMap() {
        // A bottom sheet with three navigation choices. Every choice uses the shop coordinates and
        // address saved by setUI.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        dialog.setContentView(View.inflate(this, R.layout.dialog_map, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //dialog显示在底部
        window.setWindowAnimations(R.style.dialog_anim);  //设置窗口弹出动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示对话框

        Button butMap1 = (Button) dialog.findViewById(R.id.butMap1);
        butMap1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button checks that its map app is installed and otherwise shows a message.
                // lat and lng are parsed as doubles, which tvMap already required to be non-empty.
                if (MapUtils.isGdMapInstalled()) {
                    MapUtils.openGaoDeNavi(GoodsDetailActivity.this, 0, 0, null
                            , Double.parseDouble(lat)
                            , Double.parseDouble(lng)
                            , address);
                } else {
                    showMessage("尚未安装高德地图");
                }
                // Dismissed whether or not the app was found.
                dialog.dismiss();
            }
        });

        Button butMap2 = (Button) dialog.findViewById(R.id.butMap2);
        butMap2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapUtils.isBaiduMapInstalled()) {
                    MapUtils.openBaiDuNavi(GoodsDetailActivity.this, 0, 0, null
                            , Double.parseDouble(lat)
                            , Double.parseDouble(lng)
                            , address);
                } else {
                    showMessage("尚未安装百度地图");
                }
                dialog.dismiss();
            }
        });
        Button butMap3 = (Button) dialog.findViewById(R.id.butMap3);
        butMap3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapUtils.isTencentMapInstalled()) {
                    MapUtils.openTencentMap(GoodsDetailActivity.this, 0, 0, null
                            , Double.parseDouble(lat)
                            , Double.parseDouble(lng)
                            , address);
                } else {
                    showMessage("尚未安装腾讯地图");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a fresh share dialog on each call and stores it, and its views, in the fields. Only
     * the WeChat, Moments and cancel rows get listeners here.
     */
    private void inintLayout() {
        try {
            //定义dialog要显示的view
            View view = getLayoutInflater().inflate(R.layout.pop_fenxiang_item, null);
            //此方法是底部区域占满屏幕

            dialog = new CircularBeadDialog_bottom(this, width, 0, view, R.style.MyDialogStyle);
            // The views are looked up through the dialog because the inflated layout is its
            // content.
            text_cancle = (TextView) dialog.findViewById(R.id.text_cancle);
            lin_wechat = (LinearLayout) dialog.findViewById(R.id.lin_wechat);
            lin_circle = (LinearLayout) dialog.findViewById(R.id.lin_circle);
            lin_copy_link = (LinearLayout) dialog.findViewById(R.id.lin_copy_link);
            lin_create_hb = (LinearLayout) dialog.findViewById(R.id.lin_create_hb);
            lin_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The WeChat platform config is set on every tap, just before choosetype
                    // starts the share.
                    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                    choosetype(1);
                    dialog.dismiss();
                }
            });
            lin_circle.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                    choosetype(2);
                    dialog.dismiss();
                }
            });

            text_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Lets a tap outside the dialog close it as well as the cancel text.
            dialog.setCanceledOnTouchOutside(true);//外部点击取消
            dialog.show();

        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 1 shares to a WeChat chat and 2 to Moments, each with its own icon. Any other value shares
     * nothing. The text carries the invite code from getCode().
     */
    private void choosetype(int i) {
        String code = getCode();
        String share_content = "邀请码:" + code;
        if (i == 2) {
            ShareUtils.shareWeb(GoodsDetailActivity.this, Defaultcontent.url, Defaultcontent.title, share_content, Defaultcontent.imageurl, R.drawable.pyq, SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (i == 1) {
            ShareUtils.shareWeb(GoodsDetailActivity.this, Defaultcontent.url, Defaultcontent.title, share_content, Defaultcontent.imageurl, R.drawable.weixin, SHARE_MEDIA.WEIXIN);
        }
    }

    /**
     * 收藏
     */
    public void postCollectGoods() {
        HashMap map = new HashMap();
        map.put("goodsId", goods_id + "");
        postDataNew("api/appUserGoods/collectGoods", map, new StringCallbackDialog(GoodsDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Only the response code is checked. The body must parse into a MessageBean.
                MessageBean messageBean = new GsonUtils().gsonToBean(response.body().toString(), MessageBean.class);
                if (messageBean.getCode() == 200) {
                    collect = 1;//0不收藏，1收藏
                    // The filled icon is set here, after server confirmation, so it never shows a
                    // collect the server refused.
                    img_collection.setImageDrawable(getResources().getDrawable(R.drawable.collectioned));
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    public void postCollectCancle() {
        HashMap map = new HashMap();
        map.put("goodsId", goods_id + "");
        postDataNew("api/appUserGoods/cancelCollectGoodsByGoodsId", map, new StringCallbackDialog(GoodsDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = new GsonUtils().gsonToBean(response.body().toString(), MessageBean.class);
                if (messageBean.getCode() == 200) {
                    collect = 0;
                    img_collection.setImageDrawable(getResources().getDrawable(R.drawable.collection));
                }
            }
        });
    }

    /**
     * 浏览商品
     */
    public void postLiuLanGoods() {
        // Records that the user viewed this goods. The success result is parsed, but nothing is
        // done with it.
        HashMap map = new HashMap();
        map.put("goodsId", goods_id + "");
        postDataNew("api/appUserGoods/browseGoods", map, new StringCallbackDialog(GoodsDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = new GsonUtils().gsonToBean(response.body().toString(), MessageBean.class);
                if (messageBean.getCode() == 200) {

                }
            }
        });
    }


    public void getGoodsDetailMsg() {
        // Loads the flash-sale detail for goods_id, with an empty second argument.
        getGoodsDetail(goods_id + "", "", "api/appHome/getSeckillGoodsDetail", new StringCallbackDialog(GoodsDetailActivity.this) {
            @Override
            public void onSuccess(Response response) {
                detailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsDetailBean.class);
                if (detailBean.getCode() == 200) {
                    setUI();
                }
            }
        });
    }

    private String lat, lng, address;
    String goods_name;

    private void setUI() {
        // Saved for the map dialog, which checks them before offering navigation.
        lat = detailBean.getResult().getShop().getLat();
        lng = detailBean.getResult().getShop().getLng();
        address = detailBean.getResult().getShop().getAddress();
        text_title_name.setText(detailBean.getResult().getName() + "");
        text_goods_content.setText(detailBean.getResult().getContent() + "");
        text_price.setText(DFUtils.getNumPrice(detailBean.getResult().getPrice()));
        // setFlags replaces all paint flags. ANTI_ALIAS_FLAG is included so the struck-through
        // original price still renders smoothly.
        text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        text_old_price.setText("原价:" + DFUtils.getNumPrice(detailBean.getResult().getOldPrice()));
        text_kucun.setText("库存" + detailBean.getResult().getStock());
        // Builds the pager from the share URL list before the shop and HTML fields are filled.
        setGoodsImg();
        String shop_name = detailBean.getResult().getShop().getName();//店名
        text_shop_name.setText(shop_name + "");
        String shop_address = detailBean.getResult().getShop().getAddress() + "";//店铺地址
        text_address.setText(shop_address);
        String juli = detailBean.getResult().getShop().getDistance() + "";//距离
        text_address_far.setText(juli + "km");
        // The server value sets both the local toggle state and the matching icon.
        collect = detailBean.getResult().getCollect();
        if (collect == 0) {//不收藏
            img_collection.setImageDrawable(getResources().getDrawable(R.drawable.collection));
        } else {
            img_collection.setImageDrawable(getResources().getDrawable(R.drawable.collectioned));
        }

        // Combo and detail are HTML. MImageGetter is given the target TextView for images in the
        // markup. Null values leave the view unchanged.
        if (detailBean.getResult().getCombo() != null) {
            String tc = detailBean.getResult().getCombo();//套餐
            text_tc_content.setText(Html.fromHtml(tc, new MImageGetter(text_tc_content, getApplication()), null));
        }
        if (detailBean.getResult().getDetail() != null) {
            String xq = detailBean.getResult().getDetail();//详情
            text_detail_msg.setText(Html.fromHtml(xq, new MImageGetter(text_detail_msg, getApplication()), null));

        }
    }


    /**
     * Requests membership info for the signed-in user.
     */
    public void getUserMsg() {
        getUserMsg("api/appHome/getUserMemberInfo", new StringCallbackDialog(GoodsDetailActivity.this) {
            @Override
            public void onSuccess(Response response) {
                MemberMsgBean memberMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberMsgBean.class);
                if (memberMsgBean.getCode() == 200) {
                    // Members (isMember 1) do not see the open-member banner. Anyone else sees it
                    // with their coupon count.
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


    public void setGoodsImg() {

        // Each URL becomes an entry of type 0 when it ends in "mp4" and type 1 otherwise. The
        // entries are passed to ImgFragment.newInstance.
        for (int i = 0; i < detailBean.getResult().getShareUrlList().size(); i++) {
            String img_url = detailBean.getResult().getShareUrlList().get(i);
            // Takes the last three characters. For example, "a.mp4" gives "mp4" and so type 0. The
            // check is case-sensitive, so "A.MP4" gives type 1. Each URL needs at least three
            // characters.
            String u = img_url.substring(img_url.length() - 3, img_url.length());
            if (u.equals("mp4")) {
                goodsDetailVideoBean = new GoodsDetailVideoBean(0, img_url);
            } else {
                goodsDetailVideoBean = new GoodsDetailVideoBean(1, img_url);
            }
            list_img.add(goodsDetailVideoBean);
        }


        // Cleared so the adapter gets exactly one fragment per entry currently in list_img.
        fragments.clear();
        for (int i = 0; i < list_img.size(); i++) {
            fragments.add(ImgFragment.newInstance(list_img.get(i).getType(), list_img.get(i).getUrl()));

        }
        // The first page is shown at start, so the counter starts at "1/N".
        text_index.setText("1/" + list_img.size());
        FragmentAdpter mfragmentAdpter = new FragmentAdpter(getSupportFragmentManager(), fragments);

        // The adapter receives the same fragments list object.
        goods_picture.setAdapter(mfragmentAdpter);
        goods_picture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second page shows "2/N".
                text_index.setText((position + 1) + "/" + list_img.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Pager adapter over a fixed list of fragments. The count and items come straight from the
     * list it was given.
     */
    public class FragmentAdpter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<Fragment>();

        public FragmentAdpter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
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
     * Asks for confirmation before dialing. The positive button hands a "tel:" URI to call.
     */
    private void callkefu(String mobile) {
        new AlertDialog.Builder(this)
                .setTitle("确认呼叫商家电话吗？")
                .setMessage("商家电话:" + mobile)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // call places the call only if CALL_PHONE is already granted.
                        call("tel:" + mobile);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Parses with the pattern in the device's default time zone and returns epoch milliseconds. It
     * returns 0 when parsing fails.
     */
    public long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * ACTION_CALL dials directly and needs CALL_PHONE. Without the grant, checkReadPermission only
     * requests it, and nothing is dialed on this tap.
     */
    public void call(String url) {
        //1.打电话 拨号界面 不需要申请权限
        //2.实现拨号直接完成 CALL_PHONE 危险权限 要申请

        if (checkReadPermission(Manifest.permission.CALL_PHONE, 10111)) {
            //Intent.ACTION_DIAL 跳转到拨号界面
            //Intent.ACTION_CALL 跳转拨号界面，并且直接立刻马上开始拨号，6.0以后需要运行时权限
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
            startActivity(intent);
        }
    }


    /**
     * 检查权限，未授予时发起申请
     *
     * @param permission 需要检查的权限
     * @param requestNum 权限申请结果返回码
     */

    public boolean checkReadPermission(String permission, int requestNum) {

        // Returns true only when the permission is already granted. Otherwise it starts the
        // request with requestNum as the request code and returns false straight away.
        boolean result = true;

        if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {

            // The request is asynchronous, so its result is not available inside this method.
            ActivityCompat.requestPermissions(GoodsDetailActivity.this,

                    new String[]{permission}, requestNum);

            result = false;

        }

        return result;

    }

    @Override
    public int setCotentLayout() {
        // Layout that holds all the views bound above.
        return R.layout.activity_goods_detail;
    }

    @Override
    public void onDestroy() {
        // Stops the running phase timer so its ticks no longer write to this page's views after it
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
