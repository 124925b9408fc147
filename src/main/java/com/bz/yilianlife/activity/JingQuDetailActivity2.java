/*
 * Shows one attraction or product detail page in one of three modes, chosen by the integer "type"
 * extra read in initView. Mode 0 requests the venue detail (selectPftViewDetail) and the dated
 * ticket lists (selectPftTicketDetail). Mode 1 gets detail and lists from one response
 * (selectPlatformViewList). Any other value loads only a detail (selectFreeGoodsDetail) and hides
 * the list area. Each detail response is parsed into the shared jingQuDetailBean. setVideo,
 * setGoodsImg and the four WebView sections then fill the page from it, while list responses fill
 * couponlist, ticketListBeans and cardListBeans. Buy clicks check login, then the member-only flag
 * against getMember(), and either start an order screen with the chosen entry serialized or offer
 * membership using myMoneyBean from getUserMemberCardInfo.
 */
package com.bz.yilianlife.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MyViewPagerAdapter;
import com.bz.yilianlife.adapter.PiaoFuTongCardListAdapter;
import com.bz.yilianlife.adapter.PiaoFuTongPiaoListAdapter;
import com.bz.yilianlife.adapter.PiaoFuTongYhqAdapter;
import com.bz.yilianlife.adapter.TimeDateAdapter2;
import com.bz.yilianlife.adapter.YhqListAdapter;
import com.bz.yilianlife.bean.GoodsDetailVideoBean;
import com.bz.yilianlife.bean.JingQuDetailBean;
import com.bz.yilianlife.bean.MenPiaoDetailBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MyMoneyBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.dialog.TiShiPop;
import com.bz.yilianlife.dialog.TiXingPop;
import com.bz.yilianlife.dialog.XuZhiPop;
import com.bz.yilianlife.fragment.ImageFragment;
import com.bz.yilianlife.fragment.JingQuDetailFragment;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.jingang.bean.BwcData;
import com.bz.yilianlife.jingang.utils.MapUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * Butter Knife binds the click ids in onClick and the views below, and the ids passed to
 * startActivity are listed there too. onPrepared from OnPreparedListener has an empty body.
 * initData reads p_id and type, which initView fills, so initView must run first.
 */
public class JingQuDetailActivity2 extends BaseNoBarActivity implements View.OnClickListener, OnPreparedListener {
    @BindView(R.id.text_title_name)
    TextView text_title_name;
    @BindView(R.id.text_yy_time)
    TextView text_yy_time;
    @BindView(R.id.text_tel_phone)
    TextView text_tel_phone;
    @BindView(R.id.text_address_detail)
    TextView text_address_detail;
    @BindView(R.id.text_far)
    TextView text_far;
    @BindView(R.id.text_member_zx)
    TextView text_member_zx;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.ll_mian)
    LinearLayout ll_mian;
    /**
     * Drives the three-cell date row (today, tomorrow, a picked date); its checked cell is kept in
     * step with checkpostion.
     */
    TimeDateAdapter2 timeDateAdapter2;
    @BindView(R.id.gridview_date)
    RecyclerView gridview_date;
    /**
     * Holds the most recent parsed detail response, and each of the three detail requests
     * overwrites it. The buy handlers, the strategy button, the map buttons, setVideo and
     * setGoodsImg all read it, so they rely on a detail response having arrived.
     */
    JingQuDetailBean jingQuDetailBean;
    PiaoFuTongPiaoListAdapter recommendPlayListAdapter;
    @BindView(R.id.rv_recommend_jd)
    RecyclerView rvRecommendPlayList;
    /**
     * Ticket entries refilled from getTicketList in mode 0 or from specTicketList in mode 1. A
     * ticket row's adapter position indexes straight into this list when type is 0.
     */
    List<MenPiaoDetailBean.ResultBean.TicketListBean> ticketListBeans = new ArrayList<>();
    /**
     * Card entries refilled from getCardList or specCardList, but only when the response has at
     * least one card; an adapter position indexes into it when type is 0.
     */
    List<MenPiaoDetailBean.ResultBean.CardListBean> cardListBeans = new ArrayList<>();
    /**
     * Set by setVideo from the detail response. The map button opens its dialog only when all
     * three are non-empty, and the map buttons parse lat and lng with Double.parseDouble.
     */
    private String lat, lng, address;
    YhqListAdapter yhqListAdapter;
    /**
     * One list shared by the horizontal coupon strip and the coupon dialog. It is cleared and
     * refilled on each list response, and LingQuYhq changes an entry's status in place.
     */
    List<MenPiaoDetailBean.ResultBean.CouponListBean> couponlist = new ArrayList<>();
    /**
     * date is the "date" parameter of the ticket request. The today and tomorrow cells build it
     * without zero padding, so month index 2 with day 5 gives year-3-5. The picker formats it as
     * yyyy-MM-dd. p_id is the "id" extra sent with every detail and list request. start_time is
     * today's string built in showDate.
     */
    String date = "",p_id,start_time,tips;
    /**
     * checkpostion is the checked date cell (0, 1 or 2) and is sent as "date_position"; width is
     * the screen width in pixels given to the coupon dialog.
     */
    int checkpostion=0,width;
    /**
     * Labels for the three date cells. Index 2 is replaced by the picked date string once the
     * picker returns.
     */
    List<String> list_time = new ArrayList<>();
    @BindView(R.id.ll_recharge)
    LinearLayout ll_recharge;
    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    @BindView(R.id.ll_yuding)
    LinearLayout ll_yuding;
    @BindView(R.id.wv_recharge1)
    BridgeWebView wv_recharge1;
    @BindView(R.id.ll_jingqu)
    LinearLayout ll_jingqu;
    @BindView(R.id.wv_recharge2)
    BridgeWebView wv_recharge2;
    @BindView(R.id.ll_jiaotong)
    LinearLayout ll_jiaotong;
    @BindView(R.id.wv_recharge3)
    BridgeWebView wv_recharge3;
    //列表
    @BindView(R.id.ll_nianka)
    LinearLayout ll_nianka;
    @BindView(R.id.rv_year_ka)
    RecyclerView rv_year_ka;
    /**
     * Mode from the "type" extra, default 0. Besides choosing the requests, it picks the header
     * fields in setVideo, the image source in setGoodsImg and the order screen in each buy
     * handler, and both list adapters receive it too.
     */
    public int type;
    PiaoFuTongCardListAdapter yearkaListAdapter;
    GoodsDetailVideoBean goodsDetailVideoBean;
    @BindView(R.id.goods_picture)
    ViewPager goods_picture;
    ImageFragment imageFragment;
    /**
     * Image entries appended by setGoodsImg; each entry becomes one ImageFragment in the picture
     * pager.
     */
    public List<GoodsDetailVideoBean> list_img = new ArrayList<>();
    //优惠券列表适配器
    PiaoFuTongYhqAdapter yhqAdapter;
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    /**
     * The next three fields are the coupon dialog's list, its "done" text and the dialog itself,
     * all assigned again each time inintLayout builds the dialog.
     */
    RecyclerView recycler_yhq;
    TextView text_complete;
    CircularBeadDialog_bottom bottom_dialog;

    //购买
    private PiaoFuTongPiaoListAdapter.OnPlayListClickListener listClickListener = (position) -> {
        if (!ToolsUtils.isLogin()) return;
        if (jingQuDetailBean.getResult().getMemberGoods()==1){
            if (getMember().equals("1")){
                if (type==0){
                    Intent intent = new Intent(getApplicationContext(), SubmitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", ticketListBeans.get(position));
                    intent.putExtras(bundle);
                    intent.putExtra("type", "0");
                    // SubmitActivity reads the chosen date cell under "date_position".
                    intent.putExtra("date_position", checkpostion);
                    intent.putExtra("uuid", p_id);
                    intent.putExtra("tips", tips);
                    // The purchase notes are read from the adapter's own list at the same
                    // position, and the title gets +"" so a null title becomes the text "null"
                    // instead of a null extra.
                    intent.putExtra("xuzhi", recommendPlayListAdapter.getList().get(position).note3);
                    intent.putExtra("title", jingQuDetailBean.getResult().getTitle()+"");
                    startActivity(intent);
                }else {
                    // Modes other than 0 go to JingQuSubmitActivity, which gets the name and
                    // introduce text and no date cell or notes.
                    Intent intent = new Intent(getApplicationContext(), JingQuSubmitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", jingQuDetailBean.getResult().getSpecTicketList().get(position));
                    intent.putExtras(bundle);
                    intent.putExtra("title", jingQuDetailBean.getResult().getName());
                    intent.putExtra("introduce", jingQuDetailBean.getResult().introduce);
                    intent.putExtra("type", "0");
                    intent.putExtra("uuid", p_id);
                    startActivity(intent);
                }
            }else {
                // Asks the non-member whether to open a membership; nothing else happens if they
                // decline.
                new XPopup.Builder(JingQuDetailActivity2.this)
                        .asCustom(new TiXingPop(this, "此商品为会员专享，确定要开通会员吗？", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                // If the balance request has not succeeded yet, confirming only
                                // repeats it and returns, so the user has to confirm again once
                                // myMoneyBean is set.
                                if (myMoneyBean == null) {
                                    getUserMemberCardInfo();
                                    return;
                                }
                                // Passes the balance, card price, points and card points from the
                                // loaded member card info to the membership payment screen.
                                startActivity(new Intent(getApplicationContext(),PayMemberActivity.class)
                                        .putExtra("user_balance",myMoneyBean.result.money)
                                        .putExtra("price",myMoneyBean.result.cardMoney)
                                        .putExtra("user_jifen",myMoneyBean.result.points)
                                        .putExtra("card_points",myMoneyBean.result.cardPoints));
                            }
                        }))
                        .show();

            }
        }else {
            // Goods that are not member-only skip the membership check and follow the same two
            // order routes as above.
            if (type==0){
                Intent intent = new Intent(getApplicationContext(), SubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", ticketListBeans.get(position));
                intent.putExtras(bundle);
                intent.putExtra("type", "0");
                intent.putExtra("date_position", checkpostion);
                intent.putExtra("uuid", p_id);
                intent.putExtra("tips", tips);
                intent.putExtra("xuzhi", recommendPlayListAdapter.getList().get(position).note3);
                intent.putExtra("title", jingQuDetailBean.getResult().getTitle()+"");
                startActivity(intent);
            }else {
                Intent intent = new Intent(getApplicationContext(), JingQuSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", jingQuDetailBean.getResult().getSpecTicketList().get(position));
                intent.putExtras(bundle);
                intent.putExtra("title", jingQuDetailBean.getResult().getName());
                intent.putExtra("introduce", jingQuDetailBean.getResult().introduce);
                intent.putExtra("type", "0");
                intent.putExtra("uuid", p_id);
                startActivity(intent);
            }
        }
    };

    //年卡点击事件
    public PiaoFuTongCardListAdapter.OnPlayListClickListener listClickListener2 = (position) -> {
        if (!ToolsUtils.isLogin()) return;
        if (jingQuDetailBean.getResult().getMemberGoods()==1){
            if (getMember().equals("1")){
                if (type==0){
                    Intent intent = new Intent(getApplicationContext(), SubmitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", cardListBeans.get(position));
                    intent.putExtras(bundle);
                    // "1" marks the order as a card purchase where "0" marks a ticket purchase.
                    intent.putExtra("type", "1");
                    intent.putExtra("date_position", checkpostion);
                    intent.putExtra("uuid", p_id);
                    intent.putExtra("xuzhi", yearkaListAdapter.getList().get(position).note3);
                    intent.putExtra("title", jingQuDetailBean.getResult().getTitle()+"");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getApplicationContext(), JingQuSubmitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", jingQuDetailBean.getResult().getSpecCardList().get(position));
                    intent.putExtras(bundle);
                    intent.putExtra("title", jingQuDetailBean.getResult().getName());
                    intent.putExtra("introduce", jingQuDetailBean.getResult().introduce);
                    intent.putExtra("type", "1");
                    intent.putExtra("uuid", p_id);
                    startActivity(intent);
                }
            }else {
                new XPopup.Builder(JingQuDetailActivity2.this)
                        .asCustom(new TiXingPop(this, "此商品为会员专享，确定要开通会员吗？", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                if (myMoneyBean == null) {
                                    getUserMemberCardInfo();
                                    return;
                                }
                                startActivity(new Intent(getApplicationContext(),PayMemberActivity.class)
                                        .putExtra("user_balance",myMoneyBean.result.money)
                                        .putExtra("price",myMoneyBean.result.cardMoney)
                                        .putExtra("user_jifen",myMoneyBean.result.points)
                                        .putExtra("card_points",myMoneyBean.result.cardPoints));
                            }
                        }))
                        .show();
            }
        }else {
            if (type==0){
                Intent intent = new Intent(getApplicationContext(), SubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", cardListBeans.get(position));
                intent.putExtras(bundle);
                intent.putExtra("type", "1");
                intent.putExtra("date_position", checkpostion);
                intent.putExtra("uuid", p_id);
                intent.putExtra("xuzhi", yearkaListAdapter.getList().get(position).note3);
                intent.putExtra("title", jingQuDetailBean.getResult().getTitle()+"");
                startActivity(intent);
            }else {
                Intent intent = new Intent(getApplicationContext(), JingQuSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", jingQuDetailBean.getResult().getSpecCardList().get(position));
                intent.putExtras(bundle);
                intent.putExtra("title", jingQuDetailBean.getResult().getName());
                intent.putExtra("introduce", jingQuDetailBean.getResult().introduce);
                intent.putExtra("type", "1");
                intent.putExtra("uuid", p_id);
                startActivity(intent);
            }
        }
    };
    /**
     * Share text loaded by getOverlordProtocol. It stays null until that request succeeds, and it
     * is passed as the share body.
     */
    public String overlordContent;
    /**
     * Coupon dialog click. Only status 0 starts a claim, and a successful claim sets the entry to
     * 1, so tapping a claimed coupon again does nothing.
     */
    private YhqListAdapter.OnPlayListClickListener listClickListener4 = (position) -> {
        if (couponlist.get(position).getStatus() == 0) {
            if (!ToolsUtils.isLogin()) return;
            LingQuYhq(couponlist.get(position).getId(), position);
        }
    };
    /**
     * Member card info; assigned only when its request returns SUCCESS_CODE, and null until then.
     */
    public MyMoneyBean myMoneyBean;

    @Override
    public void initView(Bundle bundle) {
        WindowManager wm1 = (WindowManager) getSystemService(WINDOW_SERVICE);
         // The width is kept for the coupon dialog built later in inintLayout.
         width = wm1.getDefaultDisplay().getWidth();
        p_id=getIntent().getStringExtra("id");
        type=getIntent().getIntExtra("type",0);
        // Each MyWebViewClient is built with the same view it is attached to, because the bridge
        // client is tied to one BridgeWebView.
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
        wv_recharge1.setWebViewClient(new MyWebViewClient(wv_recharge1));
        wv_recharge2.setWebViewClient(new MyWebViewClient(wv_recharge2));
        wv_recharge3.setWebViewClient(new MyWebViewClient(wv_recharge3));
        // All four HTML views get the same settings: JavaScript on and every zoom control off.
        WebSettings webSettings = wv_recharge.getSettings();
        webSettings.setJavaScriptEnabled(true); //如果使用到JS
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);//如果使用缩放
        webSettings.setDisplayZoomControls(false);

        WebSettings webSettings11 = wv_recharge1.getSettings();
        webSettings11.setJavaScriptEnabled(true); //如果使用到JS
        webSettings11.setSupportZoom(false);
        webSettings11.setBuiltInZoomControls(false);//如果使用缩放
        webSettings11.setDisplayZoomControls(false);

        WebSettings webSettings1 = wv_recharge2.getSettings();
        webSettings1.setJavaScriptEnabled(true); //如果使用到JS
        webSettings1.setSupportZoom(false);
        webSettings1.setBuiltInZoomControls(false);//如果使用缩放
        webSettings1.setDisplayZoomControls(false);

        WebSettings webSettings12 = wv_recharge3.getSettings();
        webSettings12.setJavaScriptEnabled(true); //如果使用到JS
        webSettings12.setSupportZoom(false);
        webSettings12.setBuiltInZoomControls(false);//如果使用缩放
        webSettings12.setDisplayZoomControls(false);

        // Both requests are asynchronous and run alongside the detail requests that initData
        // fires.
        getUserMemberCardInfo();
        getOverlordProtocol();
        // Raises ll_all above its sibling views so it stays on top of whatever the layout draws
        // after it.
        ll_all.bringToFront();
    }

    @Override
    public void initData() {
        list_time.add("今日出游");
        list_time.add("明日出游");
        list_time.add("更多日期");
        timeDateAdapter2 = new TimeDateAdapter2(getApplicationContext());
        // Three columns fit the three date labels in one row.
        GridLayoutManager mLayoutManager0 = new GridLayoutManager(getApplicationContext(), 3);
        gridview_date.setLayoutManager(mLayoutManager0);
        // Nested scrolling is turned off on each list so it does not scroll apart from the page
        // around it.
        gridview_date.setNestedScrollingEnabled(false);
        gridview_date.setAdapter(timeDateAdapter2);
        timeDateAdapter2.notifyDataSetChanged(list_time);
        timeDateAdapter2.setOnItemClickListener((view, position) -> {
            // The "更多日期" cell is recorded only once a date is picked, so cancelling the picker
            // keeps the earlier checkpostion.
            if (position != 2) checkpostion = position;
            if (position == 0) {
                // GregorianCalendar months start at 0, hence the +1: month index 2 is written as
                // "3".
                GregorianCalendar Calendar = new GregorianCalendar();
                date = Calendar.get(GregorianCalendar.YEAR) + "-" + (Calendar.get(GregorianCalendar.MONTH) + 1) + "-" + Calendar.get(GregorianCalendar.DAY_OF_MONTH);
                getMenPiaoDetail(p_id);
                timeDateAdapter2.setCheckposition(position);
                timeDateAdapter2.notifyDataSetChanged();
            } else if (position == 1) {
                GregorianCalendar Calendar = new GregorianCalendar();
                // Adding one day lets the calendar roll over month and year ends, so tomorrow's
                // string is correct on the last day of a month.
                Calendar.add(GregorianCalendar.DAY_OF_MONTH, 1);
                date = Calendar.get(GregorianCalendar.YEAR) + "-" + (Calendar.get(GregorianCalendar.MONTH) + 1) + "-" + Calendar.get(GregorianCalendar.DAY_OF_MONTH);
                getMenPiaoDetail(p_id);
                timeDateAdapter2.setCheckposition(position);
                timeDateAdapter2.notifyDataSetChanged();
            } else if (position == 2) {
                // The picker callback, not this branch, updates the checked cell and reloads
                // tickets.
                showDate();
            }

        });


        // Row clicks for ticket rows are handled here by view id, while the separate listener set
        // after each list response handles the adapter's other callback.
        recommendPlayListAdapter = new PiaoFuTongPiaoListAdapter(getApplicationContext(),type);
        GridLayoutManager mLayoutManager2 = new GridLayoutManager(getApplicationContext(), 1);
        rvRecommendPlayList.setLayoutManager(mLayoutManager2);
        rvRecommendPlayList.setNestedScrollingEnabled(false);



        recommendPlayListAdapter.setOnItemClickListener((view, position) -> {
            // The buy button repeats listClickListener's logic; changes to the order flow must be
            // made in both places.
            if (view.getId() == R.id.tv_gobuy) {
                if (!ToolsUtils.isLogin()) return;
                if (jingQuDetailBean.getResult().getMemberGoods()==1){
                    if (getMember().equals("1")){
                        if (type==0){
                            Intent intent = new Intent(getApplicationContext(), SubmitActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", ticketListBeans.get(position));
                            intent.putExtras(bundle);
                            intent.putExtra("type", "0");
                            intent.putExtra("date_position", checkpostion);
                            intent.putExtra("uuid", p_id);
                            intent.putExtra("tips", tips);
                            intent.putExtra("xuzhi", recommendPlayListAdapter.getList().get(position).note3);
                            intent.putExtra("title", jingQuDetailBean.getResult().getTitle()+"");
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getApplicationContext(), JingQuSubmitActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", jingQuDetailBean.getResult().getSpecTicketList().get(position));
                            intent.putExtras(bundle);
                            intent.putExtra("title", jingQuDetailBean.getResult().getName());
                            intent.putExtra("introduce", jingQuDetailBean.getResult().introduce);
                            intent.putExtra("type", "0");
                            intent.putExtra("uuid", p_id);
                            startActivity(intent);
                        }
                    }else {
                        new XPopup.Builder(JingQuDetailActivity2.this)
                                .asCustom(new TiXingPop(this, "此商品为会员专享，确定要开通会员吗？", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        if (myMoneyBean == null) {
                                            getUserMemberCardInfo();
                                            return;
                                        }
                                        startActivity(new Intent(getApplicationContext(),PayMemberActivity.class)
                                                .putExtra("user_balance",myMoneyBean.result.money)
                                                .putExtra("price",myMoneyBean.result.cardMoney)
                                                .putExtra("user_jifen",myMoneyBean.result.points)
                                                .putExtra("card_points",myMoneyBean.result.cardPoints));
                                    }
                                }))
                                .show();

                    }
                }else {
                    if (type==0){
                        Intent intent = new Intent(getApplicationContext(), SubmitActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", ticketListBeans.get(position));
                        intent.putExtras(bundle);
                        intent.putExtra("type", "0");
                        intent.putExtra("date_position", checkpostion);
                        intent.putExtra("uuid", p_id);
                        intent.putExtra("tips", tips);
                        intent.putExtra("xuzhi", recommendPlayListAdapter.getList().get(position).note3);
                        intent.putExtra("title", jingQuDetailBean.getResult().getTitle()+"");
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getApplicationContext(), JingQuSubmitActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", jingQuDetailBean.getResult().getSpecTicketList().get(position));
                        intent.putExtras(bundle);
                        intent.putExtra("title", jingQuDetailBean.getResult().getName());
                        intent.putExtra("introduce", jingQuDetailBean.getResult().introduce);
                        intent.putExtra("type", "0");
                        intent.putExtra("uuid", p_id);
                        startActivity(intent);
                    }
                }
            } else if (view.getId() == R.id.lin_yq_friend) {
                if (!ToolsUtils.isLogin()) return;

                // Shares with kind 3, using the row's name as title, overlordContent as text and
                // the detail image; the last argument is an empty string.
                ToolsUtils.showShare(3, recommendPlayListAdapter.getList().get(position).getName(),
                        overlordContent, jingQuDetailBean.getResult().getImage(),  "");
            } else if (view.getId() == R.id.jd_piao_yd) {
                // Mode 0 shows the ticket's note3 text in a popup. Other modes open TextActivity
                // with the spec entry's introduce text under a fixed notes title.
                if (type==0){
                    new XPopup.Builder(JingQuDetailActivity2.this)
                            .asCustom(new XuZhiPop(this, ticketListBeans.get(position).note3))
                            .show();
                }else {
                    startActivity(new Intent(getBaseContext(), TextActivity.class)
                            .putExtra("content",jingQuDetailBean.getResult().getSpecTicketList().get(position).introduce)
                            .putExtra("title","购买须知"));
                }
            }



        });

        // The card list mirrors the ticket list: same layout, same three click targets, with card
        // entries in place of tickets.
        yearkaListAdapter = new PiaoFuTongCardListAdapter(getApplicationContext(),type);
        GridLayoutManager mLayoutManager3 = new GridLayoutManager(getApplicationContext(), 1);
        rv_year_ka.setLayoutManager(mLayoutManager3);
        rv_year_ka.setNestedScrollingEnabled(false);

        yearkaListAdapter.setmItemOnClickListener((view, position) -> {
            // Repeats listClickListener2's order logic for the card row's buy button.
            if (view.getId() == R.id.tv_gobuy) {
                if (!ToolsUtils.isLogin()) return;


                if (jingQuDetailBean.getResult().getMemberGoods()==1){
                    if (getMember().equals("1")){
                        if (type==0){
                            Intent intent = new Intent(getApplicationContext(), SubmitActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", cardListBeans.get(position));
                            intent.putExtras(bundle);
                            intent.putExtra("type", "1");
                            intent.putExtra("date_position", checkpostion);
                            intent.putExtra("uuid", p_id);
                            intent.putExtra("xuzhi", yearkaListAdapter.getList().get(position).note3);
                            intent.putExtra("title", jingQuDetailBean.getResult().getTitle()+"");
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getApplicationContext(), JingQuSubmitActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", jingQuDetailBean.getResult().getSpecCardList().get(position));
                            intent.putExtras(bundle);
                            intent.putExtra("title", jingQuDetailBean.getResult().getName());
                            intent.putExtra("introduce", jingQuDetailBean.getResult().introduce);
                            intent.putExtra("type", "1");
                            intent.putExtra("uuid", p_id);
                            startActivity(intent);
                        }
                    }else {
                        new XPopup.Builder(JingQuDetailActivity2.this)
                                .asCustom(new TiXingPop(this, "此商品为会员专享，确定要开通会员吗？", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        if (myMoneyBean == null) {
                                            getUserMemberCardInfo();
                                            return;
                                        }
                                        startActivity(new Intent(getApplicationContext(),PayMemberActivity.class)
                                                .putExtra("user_balance",myMoneyBean.result.money)
                                                .putExtra("price",myMoneyBean.result.cardMoney)
                                                .putExtra("user_jifen",myMoneyBean.result.points)
                                                .putExtra("card_points",myMoneyBean.result.cardPoints));
                                    }
                                }))
                                .show();
                    }
                }else {
                    if (type==0){
                        Intent intent = new Intent(getApplicationContext(), SubmitActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", cardListBeans.get(position));
                        intent.putExtras(bundle);
                        intent.putExtra("type", "1");
                        intent.putExtra("date_position", checkpostion);
                        intent.putExtra("uuid", p_id);
                        intent.putExtra("xuzhi", yearkaListAdapter.getList().get(position).note3);
                        intent.putExtra("title", jingQuDetailBean.getResult().getTitle()+"");
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getApplicationContext(), JingQuSubmitActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", jingQuDetailBean.getResult().getSpecCardList().get(position));
                        intent.putExtras(bundle);
                        intent.putExtra("title", jingQuDetailBean.getResult().getName());
                        intent.putExtra("introduce", jingQuDetailBean.getResult().introduce);
                        intent.putExtra("type", "1");
                        intent.putExtra("uuid", p_id);
                        startActivity(intent);
                    }
                }
            } else if (view.getId() == R.id.lin_yq_friend) {
                if (!ToolsUtils.isLogin()) return;
                if (!ToolsUtils.isLogin()) return;

                ToolsUtils.showShare(3, yearkaListAdapter.getList().get(position).getName(),
                        overlordContent, jingQuDetailBean.getResult().getImage(), "");
            } else if (view.getId() == R.id.jd_piao_yd) {
                // Mode 0 shows the card's note3 in a popup; other modes open the spec card's
                // introduce text.
                if (type==0){
                    new XPopup.Builder(JingQuDetailActivity2.this)
                            .asCustom(new XuZhiPop(this, cardListBeans.get(position).note3))
                            .show();
                }else {
                    startActivity(new Intent(getBaseContext(), TextActivity.class)
                            .putExtra("content",jingQuDetailBean.getResult().getSpecCardList().get(position).introduce)
                            .putExtra("title","购买须知"));
                }
            }



        });


        // The lower pager holds a single JingQuDetailFragment and starts on it.
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new JingQuDetailFragment());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);

        // Today's date is set before the mode branch, so the first mode 0 ticket request asks for
        // today, which matches checkpostion 0.
        GregorianCalendar Calendar = new GregorianCalendar();
        date = Calendar.get(GregorianCalendar.YEAR) + "-" + (Calendar.get(GregorianCalendar.MONTH) + 1) + "-" + Calendar.get(GregorianCalendar.DAY_OF_MONTH);
        if (type==0){
            // Mode 0 shows the ll_web block and date row and hides wv_recharge. Its two requests
            // fill the header and detail sections plus the ticket and card lists.
            ll_web.setVisibility(View.VISIBLE);
            wv_recharge.setVisibility(View.GONE);

            gridview_date.setVisibility(View.VISIBLE);
            ll_mian.setVisibility(View.VISIBLE);

            getMenPiaoDetail(p_id);
            getZhouBianDetail(p_id);
        }else if (type==1){
            // Mode 1 has no date row; one request fills header, detail sections, coupons and
            // lists.
            ll_web.setVisibility(View.GONE);
            wv_recharge.setVisibility(View.VISIBLE);
            gridview_date.setVisibility(View.GONE);
            ll_mian.setVisibility(View.VISIBLE);
            selectPlatformViewList(p_id);
        }else {
            // Hiding ll_mian removes the list area, because this mode's request loads detail only.
            ll_web.setVisibility(View.GONE);
            wv_recharge.setVisibility(View.VISIBLE);
            gridview_date.setVisibility(View.GONE);
            ll_mian.setVisibility(View.GONE);
            selectFreeGoodsDetail(p_id);
        }



    }
    // 获取会员中心 余额
    public void getUserMemberCardInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserId_2());
        getDataNew("api/appUserMember/getUserMemberCardInfo", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MyMoneyBean data = new GsonUtils().gsonToBean(response.body().toString(), MyMoneyBean.class);
                if (data.code == Constants.SUCCESS_CODE) {
                    myMoneyBean = data;
                }
            }
        });
    }


    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_jingqu_detail;
    }

    @Override
    public void onPrepared() {

    }

    @OnClick({R.id.tvMap, R.id.img_back, R.id.text_gl,R.id.tvLingquan})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMap:
                // All three location values must be present, because the map dialog parses the
                // coordinates and uses the title from the loaded detail.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(address)) {
                    setDialogMap();
                } else {
                    showMessage("无地址信息");
                }
                break;

            case R.id.img_back:
                finish();
                break;
            case R.id.text_gl:
                // Opens the strategy screen with detail, tips and traffic HTML from the current
                // detail response, so it needs that response to have arrived.
                String content=jingQuDetailBean.getResult().getDetail();
                   startActivity(new Intent(getApplicationContext(),GongLueActivity
                   .class)
                      .putExtra("content",content)
                     .putExtra("tips",jingQuDetailBean.getResult().getTips())
                     .putExtra("traffic",jingQuDetailBean.getResult().traffic)
                        .putExtra("title","游园攻略"));

                break;
            case R.id.tvLingquan:
                // Builds and shows the coupon dialog from the current couponlist.
                inintLayout();
                break;
        }
    }
    /**
     * Bottom sheet with three navigation apps. Each button checks that its app is installed before
     * launching it with the venue coordinates and title, and closes the sheet either way.
     */
    public void setDialogMap() {
        Dialog bottomDialog = new Dialog(this, R.style.DialogTheme);
        View contentView = View.inflate(this, R.layout.dialog_map, null);
        bottomDialog.setContentView(contentView);
        Window dialogWindow = bottomDialog.getWindow();

        // Pinned to the bottom, full width and as tall as its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim); // 添加动画
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
        Button butMap1 = bottomDialog.findViewById(R.id.butMap1);
        Button butMap2 = bottomDialog.findViewById(R.id.butMap2);
        Button butMap3 = bottomDialog.findViewById(R.id.butMap3);

        butMap1.setOnClickListener(v -> {
            if (MapUtils.isGdMapInstalled()) {
                // The leading arguments are 0, 0 and null, and the destination is the parsed
                // lat/lng with the venue title.
                MapUtils.openGaoDeNavi(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), jingQuDetailBean.getResult().getTitle());
            } else {
                showMessage("尚未安装高德地图");
            }
            bottomDialog.dismiss();
        });
        butMap2.setOnClickListener(v -> {
            if (MapUtils.isBaiduMapInstalled()) {
                MapUtils.openBaiDuNavi(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), jingQuDetailBean.getResult().getTitle());
            } else {
                showMessage("尚未安装百度地图");
            }
            bottomDialog.dismiss();
        });
        butMap3.setOnClickListener(v -> {
            if (MapUtils.isTencentMapInstalled()) {
                MapUtils.openTencentMap(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), jingQuDetailBean.getResult().getTitle());
            } else {
                showMessage("尚未安装腾讯地图");
            }
            bottomDialog.dismiss();
        });
    }
    /**
     * Creates a new coupon dialog on each call. Any exception while inflating or wiring it is
     * logged and printed, and then the dialog is not shown.
     */
    private void inintLayout() {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_quan_item, null);
            bottom_dialog = new CircularBeadDialog_bottom(this, width, 0, view, R.style.MyDialogStyle);
            recycler_yhq = bottom_dialog.findViewById(R.id.recycler_yhq);
            img_close = bottom_dialog.findViewById(R.id.img_close);
            text_complete = bottom_dialog.findViewById(R.id.text_complete);

            // setAdapter needs recycler_yhq from the line above, so the lookup must come first.
            setAdapter();

             // The close icon and the done text both just dismiss; claims happen per item.
             img_close.setOnClickListener(view1 -> bottom_dialog.dismiss());
       text_complete.setOnClickListener(view1 -> bottom_dialog.dismiss());
            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }

    }

    ImageView img_close;

    //优惠券
    private void setAdapter() {

        yhqListAdapter = new YhqListAdapter(getApplicationContext());
        GridLayoutManager mLayoutManager2 = new GridLayoutManager(getApplicationContext(), 1);
        recycler_yhq.setLayoutManager(mLayoutManager2);
        recycler_yhq.setNestedScrollingEnabled(false);
        recycler_yhq.setAdapter(yhqListAdapter);

        yhqListAdapter.setListener(listClickListener4);
        yhqListAdapter.notifyDataSetChanged(couponlist);

    }

    //领取优惠券
    public void LingQuYhq(String id, int position) {
        HashMap map = new HashMap();
        map.put("couponId", id);
        postDataNew("api/appUserCoupon/receiveCoupon", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean data = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // The success toast and the entry's status change to 1 happen only when the code
                // is SUCCESS_CODE.
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    ToastUtils.showToast("领取成功");
                    couponlist.get(position).setStatus(1);
                    // Refreshes only the dialog adapter; the horizontal strip adapter is not
                    // notified here.
                    yhqListAdapter.notifyDataSetChanged(couponlist);
                }

            }
        });
    }


    /************************************景区详情********************************************/

    public void selectFreeGoodsDetail(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("token", getToken());
        showLoad();
        getDataNew("api/homeController/selectFreeGoodsDetail", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                dismissLoad();
                // Overwrites the shared detail bean; the buy handlers and map dialog read this
                // value later.
                jingQuDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JingQuDetailBean.class);
                if (jingQuDetailBean.getCode() == Constants.SUCCESS_CODE) {
                    setVideo();

                    // Each section is hidden when its HTML is empty and otherwise loaded with
                    // ToolsUtils.setWebVIewImage applied; detail feeds both ll_recharge and
                    // ll_jingqu.
                    if (StringUtil.isEmpty(jingQuDetailBean.getResult().getDetail())){
                        ll_recharge.setVisibility(View.GONE);
                    }else {
                        ll_recharge.setVisibility(View.VISIBLE);
                        wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().getDetail()), "text/html", "UTF-8", null);

                    }
                     if (StringUtil.isEmpty(jingQuDetailBean.getResult().getTips())){
                        ll_yuding.setVisibility(View.GONE);
                    }else {
                        ll_yuding.setVisibility(View.VISIBLE);
                        wv_recharge1.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().getTips()), "text/html", "UTF-8", null);

                    }
                     if (StringUtil.isEmpty(jingQuDetailBean.getResult().getDetail())){
                        ll_jingqu.setVisibility(View.GONE);
                    }else {
                        ll_jingqu.setVisibility(View.VISIBLE);
                        wv_recharge2.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().getDetail()), "text/html", "UTF-8", null);

                    }
                    if (StringUtil.isEmpty(jingQuDetailBean.getResult().traffic)){
                        ll_jiaotong.setVisibility(View.GONE);
                    }else {
                        ll_jiaotong.setVisibility(View.VISIBLE);
                        wv_recharge3.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().traffic), "text/html", "UTF-8", null);

                    }
                } else if (jingQuDetailBean.getCode()==900){
                    new XPopup.Builder(JingQuDetailActivity2.this)
                            .asCustom(new TiShiPop(JingQuDetailActivity2.this, jingQuDetailBean.message, new TiShiPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm() {
                                    finish();
                                }
                            }))
                            .show();
                }
            }
        });

    }

    /**
     * Mode 1 request whose single body is parsed twice. The JingQuDetailBean copy fills the header
     * and HTML sections; the MenPiaoDetailBean copy fills coupons and the spec ticket and card
     * lists.
     */
    public void selectPlatformViewList(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("token", getToken());
        showLoad();
        getDataNew("api/homeController/selectPlatformViewList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                dismissLoad();
                jingQuDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JingQuDetailBean.class);
                MenPiaoDetailBean data = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MenPiaoDetailBean.class);
                if (jingQuDetailBean.getCode() == Constants.SUCCESS_CODE) {
                    setVideo();
                    // Here wv_recharge is loaded with the detail HTML even when it is empty,
                    // unlike in selectFreeGoodsDetail.
                    wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().getDetail()), "text/html", "UTF-8", null);
                    if (StringUtil.isEmpty(jingQuDetailBean.getResult().getTips())){
                        ll_yuding.setVisibility(View.GONE);
                    }else {
                        ll_yuding.setVisibility(View.VISIBLE);
                        wv_recharge1.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().getTips()), "text/html", "UTF-8", null);

                    }
                    if (StringUtil.isEmpty(jingQuDetailBean.getResult().getDetail())){
                        ll_jingqu.setVisibility(View.GONE);
                    }else {
                        ll_jingqu.setVisibility(View.VISIBLE);
                        wv_recharge2.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().getDetail()), "text/html", "UTF-8", null);

                    }
                    if (StringUtil.isEmpty(jingQuDetailBean.getResult().traffic)){
                        ll_jiaotong.setVisibility(View.GONE);
                    }else {
                        ll_jiaotong.setVisibility(View.VISIBLE);
                        wv_recharge3.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().traffic), "text/html", "UTF-8", null);

                    }
                }


                // The list part is checked on its own code, so lists can fill even when the detail
                // part failed, and the reverse.
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    if (data.getResult() != null) {
                        couponlist.clear();
                        if (couponlist != null) {
                            couponlist.addAll(data.getResult().getCouponList());


                            // An empty coupon list hides the strip. Otherwise a new horizontal
                            // manager and strip adapter are built on every response.
                            if (couponlist.size() == 0) {
                                ll_yhq.setVisibility(View.GONE);
                            } else {
                                ll_yhq.setVisibility(View.VISIBLE);
                                LinearLayoutManager manager = new LinearLayoutManager(JingQuDetailActivity2.this);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rvCoupon.setLayoutManager(manager);

                                yhqAdapter = new PiaoFuTongYhqAdapter(JingQuDetailActivity2.this);
                                rvCoupon.setAdapter(yhqAdapter);
                                yhqAdapter.setDataList(couponlist);
                            }
                        }
                        ticketListBeans.clear();
                        // Mode 1 reads the spec lists, while getMenPiaoDetail reads the plain
                        // ticket and card lists.
                        ticketListBeans.addAll(data.getResult().specTicketList);
                        // The adapter is attached and its listener set on each response, because
                        // initData creates it without attaching it.
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                        recommendPlayListAdapter.notifyDataSetChanged(ticketListBeans);
                        recommendPlayListAdapter.setListener(listClickListener);

                        // An empty card list hides the section and leaves cardListBeans as it was.
                        if (data.getResult().specCardList.size() == 0) {
                            ll_nianka.setVisibility(View.GONE);
                        } else {
                            ll_nianka.setVisibility(View.VISIBLE);
                            cardListBeans.clear();
                            cardListBeans.addAll(data.getResult().specCardList);
                            rv_year_ka.setAdapter(yearkaListAdapter);
                            yearkaListAdapter.notifyDataSetChanged(cardListBeans);
                            yearkaListAdapter.setListener(listClickListener2);
                        }
                    }
                } else if (data.getCode()==900){
                    new XPopup.Builder(JingQuDetailActivity2.this)
                            .asCustom(new TiShiPop(JingQuDetailActivity2.this, data.message, new TiShiPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm() {
                                    finish();
                                }
                            }))
                            .show();
                }
            }
        });
    }

    /**
     * Mode 0 detail request. Besides the header, pictures and HTML sections it shows the
     * member-only label when memberGoods is 1.
     */
    public void getZhouBianDetail(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("token", getToken());
        showLoad();
        getDataNew("api/homeController/selectPftViewDetail", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                dismissLoad();
                jingQuDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JingQuDetailBean.class);
                // The null check guards the success branch only; success also needs the code to
                // equal SUCCESS_CODE.
                if (jingQuDetailBean != null && jingQuDetailBean.code == Constants.SUCCESS_CODE) {
                    if (jingQuDetailBean.getResult().getMemberGoods()==1){
                        text_member_zx.setVisibility(View.VISIBLE);
                    }else {
                        text_member_zx.setVisibility(View.GONE);
                    }
                    if (jingQuDetailBean.getCode() == Constants.SUCCESS_CODE) {
                        setVideo();
                        wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().getDetail()), "text/html", "UTF-8", null);
                        if (StringUtil.isEmpty(jingQuDetailBean.getResult().getTips())){
                            ll_yuding.setVisibility(View.GONE);
                        }else {
                            ll_yuding.setVisibility(View.VISIBLE);
                            wv_recharge1.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().getTips()), "text/html", "UTF-8", null);

                        }
                        if (StringUtil.isEmpty(jingQuDetailBean.getResult().getDetail())){
                            ll_jingqu.setVisibility(View.GONE);
                        }else {
                            ll_jingqu.setVisibility(View.VISIBLE);
                            wv_recharge2.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().getDetail()), "text/html", "UTF-8", null);

                        }
                        if (StringUtil.isEmpty(jingQuDetailBean.getResult().traffic)){
                            ll_jiaotong.setVisibility(View.GONE);
                        }else {
                            ll_jiaotong.setVisibility(View.VISIBLE);
                            wv_recharge3.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(jingQuDetailBean.getResult().traffic), "text/html", "UTF-8", null);

                        }
                    }

                } else if (jingQuDetailBean.getCode()==900){
                    new XPopup.Builder(JingQuDetailActivity2.this)
                            .asCustom(new TiShiPop(JingQuDetailActivity2.this, jingQuDetailBean.message, new TiShiPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm() {
                                    finish();
                                }
                            }))
                            .show();
                }
            }
        });
    }


    // 分段打印长日志
    public static void log(String tag, String msg) {
        int max_str_length = 2001 - tag.length();
        while (msg.length() > max_str_length) {
            Log.i(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        Log.i(tag, msg);
    }
    /**图片、文字、信息显示*/
    private void setVideo() {

        if (type==0){
            // Mode 0 reads the venue's own fields and hides the phone line when there is no phone.
            lat = jingQuDetailBean.getResult().getLat();
            lng = jingQuDetailBean.getResult().getLng();
            address = jingQuDetailBean.getResult().getAddress();
            setGoodsImg();
            text_title_name.setText(""+jingQuDetailBean.getResult().getTitle());//景点名字
            text_yy_time.setText(""+jingQuDetailBean.getResult().getOpenTime());//营业时间
            if (StringUtil.isEmpty(jingQuDetailBean.getResult().getTel())){
                text_tel_phone.setVisibility(View.GONE);
            }else {
                text_tel_phone.setVisibility(View.VISIBLE);
                text_tel_phone.setText("景区电话："+jingQuDetailBean.getResult().getTel());//景区电话
            }
            text_address_detail.setText(""+jingQuDetailBean.getResult().getAddress());//地址
            // The distance is shown as returned with "km" appended; a null distance shows as
            // "nullkm".
            text_far.setText(jingQuDetailBean.getResult().getDistance()+"km");//距离
        }else if (type==1){

            // Mode 1 reads location, phone and distance from the nested shop object, and the phone
            // line is always shown.
            lat = jingQuDetailBean.getResult().shop.getLat();
            lng = jingQuDetailBean.getResult().shop.getLng();
            address = jingQuDetailBean.getResult().shop.getAddress();
            setGoodsImg();
            text_title_name.setText(""+jingQuDetailBean.getResult().getName());//景点名字
            text_yy_time.setText(jingQuDetailBean.getResult().business);//营业时间
            text_tel_phone.setText("景区电话："+jingQuDetailBean.getResult().shop.mobile);//景区电话
            text_address_detail.setText(""+jingQuDetailBean.getResult().shop.getAddress());//地址
            text_far.setText(jingQuDetailBean.getResult().shop.getDistance()+"km");//距离

        }else {
            // Other modes read the top-level location and take opening hours from actTime instead
            // of getOpenTime.
            lat = jingQuDetailBean.getResult().getLat();
            lng = jingQuDetailBean.getResult().getLng();
            address = jingQuDetailBean.getResult().getAddress();
            setGoodsImg();
            text_title_name.setText(""+jingQuDetailBean.getResult().getName());//景点名字
            text_yy_time.setText(""+jingQuDetailBean.getResult().actTime);//营业时间
            if (StringUtil.isEmpty(jingQuDetailBean.getResult().getTel())){
                text_tel_phone.setVisibility(View.GONE);
            }else {
                text_tel_phone.setVisibility(View.VISIBLE);
                text_tel_phone.setText("景区电话："+jingQuDetailBean.getResult().getTel());//景区电话
            }

            text_address_detail.setText(""+jingQuDetailBean.getResult().getAddress());//地址
            text_far.setText(jingQuDetailBean.getResult().getDistance()+"km");//距离

        }

    }
    /**
     * Loads any Glide model asynchronously and, once ready, sets the drawable as the given view's
     * background.
     */
    public static void LoadImgToBackground(Context context, Object model, final View view) {
        Glide.with(context).load(model).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackgroundDrawable(resource);
            }
        });
    }
    /**
     * Lower pager set up in initData with a single detail fragment; it is separate from
     * goods_picture.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Image pages built by setGoodsImg and shared by reference with the FragmentAdpter that shows
     * them.
     */
    List<Fragment> fragments = new ArrayList<>();
    public MyViewPagerAdapter viewPagerAdapter;
    /**
     * In mode 0 the image field is a comma-separated list, so "a.jpg,b.jpg" gives two entries, and
     * an empty field returns before the pager is touched. Other modes iterate shareUrlList.
     * Entries are appended to list_img, then one fragment per entry is built and a new adapter is
     * set on the picture pager.
     */
    public void setGoodsImg() {
        if (type==0){
            if (StringUtil.isEmpty(jingQuDetailBean.getResult().getImage())) {
                return;
            }
            String[] Stringimages = jingQuDetailBean.getResult().getImage().split(",");
            for (int j = 0; j < Stringimages.length; j++) {
                goodsDetailVideoBean = new GoodsDetailVideoBean(1, Stringimages[j]);
                list_img.add(goodsDetailVideoBean);
            }
        }else {
            for (int j = 0; j < jingQuDetailBean.getResult().shareUrlList.size(); j++) {
                goodsDetailVideoBean = new GoodsDetailVideoBean(1, jingQuDetailBean.getResult().shareUrlList.get(j));
                list_img.add(goodsDetailVideoBean);
            }
        }
        fragments.clear();
        for (int i = 0; i < list_img.size(); i++) {
            // Each fragment gets its 1-based index and the total, so three images give (1,3),
            // (2,3) and (3,3).
            imageFragment = new ImageFragment(i + 1, list_img.size(), list_img.get(i));
            fragments.add(imageFragment);
        }

        FragmentAdpter adapter0 = new FragmentAdpter(getSupportFragmentManager(), fragments);
        goods_picture.setAdapter(adapter0);
        // The listener's three callbacks are empty, so page changes cause no effect here.
        goods_picture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Serves the exact list it was given, so its count and pages follow that list.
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
    /**门票详情*/
    private void getMenPiaoDetail(String uuid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", uuid);
        map.put("date", date);
        map.put("token", getToken());
        getDataNew("api/homeController/selectPftTicketDetail", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MenPiaoDetailBean data = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MenPiaoDetailBean.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    if (data.getResult() != null) {
                        // Cleared before refilling, so the coupons always match the chosen date's
                        // response.
                        couponlist.clear();
                        if (couponlist != null) {
                            couponlist.addAll(data.getResult().getCouponList());


                            if (couponlist.size() == 0) {
                                ll_yhq.setVisibility(View.GONE);
                            } else {
                                ll_yhq.setVisibility(View.VISIBLE);
                                LinearLayoutManager manager = new LinearLayoutManager(JingQuDetailActivity2.this);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rvCoupon.setLayoutManager(manager);

                                yhqAdapter = new PiaoFuTongYhqAdapter(JingQuDetailActivity2.this);
                                rvCoupon.setAdapter(yhqAdapter);
                                yhqAdapter.setDataList(couponlist);
                            }
                        }
                        ticketListBeans.clear();
                        // Fills the ticket rows from the plain ticket list; this is the list a
                        // mode 0 position indexes into.
                        ticketListBeans.addAll(data.getResult().getTicketList());
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                        recommendPlayListAdapter.notifyDataSetChanged(ticketListBeans);
                        recommendPlayListAdapter.setListener(listClickListener);

                        // An empty card list hides the card section, which also keeps its previous
                        // entries.
                        if (data.getResult().getCardList().size() == 0) {
                            ll_nianka.setVisibility(View.GONE);
                        } else {
                            ll_nianka.setVisibility(View.VISIBLE);
                            cardListBeans.clear();
                            cardListBeans.addAll(data.getResult().getCardList());
                            rv_year_ka.setAdapter(yearkaListAdapter);
                            yearkaListAdapter.notifyDataSetChanged(cardListBeans);
                            yearkaListAdapter.setListener(listClickListener2);
                        }
                    }
                } else {
                    showMessage(data.getMessage());
                }

            }
        });

    }
    /*******************************日期start*************************************/
    private void showDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        // Calendar.set takes a zero-based month, so the month values passed for both range ends
        // mean the following month.
        Calendar startDate = Calendar.getInstance();// 起始时间
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();// 结束时间
        endDate.set(2050, 2, 28);
        // Today's year, month and day are read in the GMT+8 zone, and the month gets +1 because
        // Time months start at 0.
        Time time = new Time("GMT+8");
        time.setToNow(); // 取得系统时间。
        int year = time.year;
        int month = time.month+1;
        int day = time.monthDay;
        start_time=(""+year+"-"+month+"-"+day);

        try {
            // The string is parsed back into a date to preset the picker; if parsing fails,
            // selectedDate keeps the current moment it was created with.
            selectedDate.setTime(formatter.parse(start_time));
        } catch (Exception ex) {

        }
        TimePickerView pvTime=new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The callback parameter is also named date, so the field needs the outer class
                // qualifier; yyyy-MM-dd gives a zero-padded string.
                JingQuDetailActivity2.this.date = formatter.format(date);

                list_time.set(2,JingQuDetailActivity2.this.date);
                // checkpostion changes only here for the third cell, so dismissing the picker
                // keeps the earlier choice.
                checkpostion = 2;
                timeDateAdapter2.setCheckposition(2);
                timeDateAdapter2.notifyDataSetChanged();

                getMenPiaoDetail(p_id);



            }
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true,true,true,false,false,false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)// 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .isCyclic(false)
                .build();

        pvTime.show();
    }

    /*******************************日期end*************************************/

    //获取用户协议
    private void getOverlordProtocol() {
        HashMap<String, String> map = new HashMap<>();
        getDataNew("api/Assist/getUserProtocol", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BwcData bwcData = GsonUtils.gsonIntance().gsonToBean(response.body(), BwcData.class);
                overlordContent = bwcData.getResult().overlordContent;



            }
        });
    }

      /**
       * Passes its view to BridgeWebViewClient and adds no behaviour of its own.
       */
      class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

}

}
