/*
 * Builds the daily red packet page as a list whose sections are all added as one inflated header
 * view: a red-packet entry list, a flash-sale block with session tabs, a countdown and goods, and
 * a large-coupon goods grid. onCreate sets up the list, setHeadView finds the header views, and
 * setHeadAdapter creates the adapters before firing the GET requests whose callbacks fill them.
 * Every request goes through getDataNew, which adds the stored token and tags the request with
 * this activity so onDestroy can cancel it. One shared CountDownTimer, driven by the first sale
 * session's times and the selected tab index checked_miaosha, writes into tvTime.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.base.App;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.ShareBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.jingang.bean.RedPackageSettingData;
import com.bz.yilianlife.jingang.bean.YhGoodsData;
import com.bz.yilianlife.jingang.ui.adapter.MsTimeAdapter;
import com.bz.yilianlife.jingang.ui.adapter.NothingAdapter;
import com.bz.yilianlife.jingang.ui.adapter.RedPackageSettingAdapter;
import com.bz.yilianlife.jingang.ui.adapter.YhGoodsAdapter;
import com.bz.yilianlife.jingang.utils.statusbar.StatusBarUtil;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ScreenManagerUtils;
import com.lmlibrary.utils.SpUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 每日红包
 */

public class EveryDayRedBagActivity extends AppCompatActivity {


    /**
     * Bound by ButterKnife in onCreate; it hosts the header view that holds every section of the
     * page.
     */
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private View headView;
    private NothingAdapter nothingAdapter;
    private TextView tvInvite;
    private RecyclerView rvRedPackageSet;
    private RedPackageSettingAdapter redAdapter;
    private LinearLayout linMs;
    private TextView tvTime;
    private RecyclerView rvTime;
    private RecyclerView rvMsGoods;
    private LinearLayout linYh;
    private RecyclerView rvYhGoods;
    private MsTimeAdapter msTimeAdapter;
    private PlayListAdapter msGoodsAdapter;
    private YhGoodsAdapter yhGoodsAdapter;
    /**
     * Default display width in pixels, read once in onCreate.
     */
    int width;
    LinearLayout ll_bg;
    ImageView iv_bg;
    /**
     * Backs redAdapter; getBigYhqMsg replaces its contents on each successful response.
     */
    private List<RedPackageSettingData.ResultBean> redList = new ArrayList<>();
    /**
     * Flash-sale sessions shown as tabs, capped at four by getMiaoShaGoods to fill the four-column
     * tab grid.
     */
    private List<MiaoShaGoodsBean.ResultBean> dataList = new ArrayList<>();
    /**
     * Goods of the selected session; msGoodsAdapter's click handler reads its data list, which
     * setDataList is given from this list.
     */
    private List<MiaoShaGoodsBean.ResultBean.SeckillListBean> goodsList = new ArrayList<>();
    private List<YhGoodsData.ResultBean.ListBean> yhGoodsList = new ArrayList<>();
    /**
     * Index of the selected session tab. Both countdown timers print the remaining time only while
     * this is 0 and show "未开始" (not started) otherwise.
     */
    int checked_miaosha = 0;
    /**
     * True while the countdown targets the session end, false while it targets the start.
     */
    boolean is_start = false;
    /**
     * One-shot guard for the B1 entry: once set, getYhqBag is not called again, and nothing in
     * this class sets it back to false.
     */
    boolean istrue = false;
    CircularBeadDialog_bottom dialog;
    /**
     * Filled by getUserMsg's callback; it is not read anywhere else here.
     */
    UserMsgBean msgBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_million_red);
        ButterKnife.bind(this);
        ScreenManagerUtils.getInstance().addActivity(this);
        ScreenManagerUtils.setmCurrentActivity(this);
        // Navigation bar colour needs API 21 or higher, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            EveryDayRedBagActivity.this.getWindow().
                    setNavigationBarColor(Color.parseColor("#ffffff"));
        }
        // On API 23 and up the status bar is made transparent and switched to dark icons and text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.transparencyBar(EveryDayRedBagActivity.this);
            //设置状态栏黑色字体
            StatusBarUtil.setLightStatusBar(EveryDayRedBagActivity.this, false, true);
        }
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();

        // setAdapter builds the header and starts the page data requests; getUserMsg then loads
        // the user profile separately.
        setAdapter();
        getUserMsg();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        // Only the back button is bound here, so any other id does nothing.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }


    private void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list takes focus ahead of its children.
        lRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        lRecyclerView.setFocusable(true);
        lRecyclerView.setFocusableInTouchMode(true);
        // Pull-to-refresh is off, so the data is loaded only once per creation of the activity.
        lRecyclerView.setPullRefreshEnabled(false);

        nothingAdapter = new NothingAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(nothingAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // The footer is removed because the list has no paging.
        lRecyclerViewAdapter.removeFooterView();

        setHeadView();


    }

    private void setHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.head_million_red, null);
        // Inflating with a null parent leaves the header without layout params, so full width and
        // wrap-content height are set before it is added.
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lRecyclerViewAdapter.addHeaderView(headView);

        tvInvite = headView.findViewById(R.id.tvInvite);
        ll_bg = headView.findViewById(R.id.ll_bg);
        iv_bg = headView.findViewById(R.id.iv_bg);
        rvRedPackageSet = headView.findViewById(R.id.rvRedPackageSet);
        linMs = headView.findViewById(R.id.linMs);
        tvTime = headView.findViewById(R.id.tvTime);
        rvTime = headView.findViewById(R.id.rvTime);
        rvMsGoods = headView.findViewById(R.id.rvMsGoods);
        linYh = headView.findViewById(R.id.linYh);
        rvYhGoods = headView.findViewById(R.id.rvYhGoods);


        // The views must be looked up before getShares, because its callback writes ll_bg and
        // iv_bg; setHeadAdapter then creates the adapters that the later requests fill.
        tvInvite.setOnClickListener(new MyClickListener());
        getShares();
        setHeadAdapter();


    }

    private void setHeadAdapter() {
        rvRedPackageSet.setLayoutManager(new LinearLayoutManager(this));
        redAdapter = new RedPackageSettingAdapter(this);
        rvRedPackageSet.setAdapter(redAdapter);
        // Each entry is dispatched by its server-given location code. When ToolsUtils.isLogin() is
        // false, the logged-in-only codes just return, and unknown codes do nothing.
        redAdapter.setOnItemClickListener((view, postion) -> {
            switch (redAdapter.getDataList().get(postion).getLocation()) {
                case "B1":
                    if (ToolsUtils.isLogin()) {
                        // A B1 tap fires getYhqBag at most once; later taps are ignored.
                        if (!istrue) {
                            istrue = true;
                            getYhqBag();
                        }
                    } else {
                        return;
                    }
                    break;
                case "B2":
                    if (ToolsUtils.isLogin()) {
                        // Opens the web lottery page with the current token appended as a query
                        // parameter.
                        startActivity(new Intent(getApplicationContext(), WebViewActivity.class)
                                .putExtra("title", "大转盘抽奖")
                                .putExtra("path", Constants.Host2 + "Luckys" + "?token=" + App.getInstance().getToken())
                                .putExtra("type", 2));

                    } else {
                        return;
                    }
                    break;
                case "B3":
                    // B3 is the only entry that opens its screen without a login check.
                    goToActivity(BwcDetailActivity.class);

                    break;
                case "B4":
                    if (ToolsUtils.isLogin()) {
                        goToActivity(DaySignActivity.class);
                    } else {
                        return;
                    }
                    break;

            }
        });
        // Four columns, so the at most four sessions sit in a single row.
        GridLayoutManager msLayout = new GridLayoutManager(this, 4);
        rvTime.setLayoutManager(msLayout);
        msTimeAdapter = new MsTimeAdapter(this);
        rvTime.setAdapter(msTimeAdapter);
        // Selecting a tab unchecks every session, checks the chosen one, and swaps goodsList to
        // that session's goods. The running timer is left alone, so for tabs other than 0 its
        // onTick keeps printing "未开始".
        msTimeAdapter.setOnItemClickListener((view, postion) -> {
            checked_miaosha = postion;
            for (int i = 0; i < dataList.size(); i++) dataList.get(i).setCheck(false);
            msTimeAdapter.setCheckposition(postion);
            dataList.get(postion).setCheck(true);
            msTimeAdapter.setDataList(dataList);
            goodsList.clear();
            goodsList.addAll(dataList.get(postion).getSeckillList());
            msGoodsAdapter.setDataList(goodsList);
            // Only the first session gets a live countdown; its timestamps are recomputed and
            // timeStamp is refreshed so setTimeDaojiShi compares against the current time.
            if (postion == 0) {
                String s = dataList.get(0).getLocalDate() + " " + dataList.get(0).getStartTime();
                long start_time = date2TimeStamp(s, partner);
                long end_time = date2TimeStamp(dataList.get(0).getLocalDate() + " " + dataList.get(0).getEndTime(), partner);
                timeStamp = System.currentTimeMillis();
                setTimeDaojiShi(start_time, end_time);
            } else tvTime.setText("未开始");
        });

        LinearLayoutManager msGoodslayout = new LinearLayoutManager(getApplicationContext());
        msGoodslayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMsGoods.setLayoutManager(msGoodslayout);
        msGoodsAdapter = new PlayListAdapter(this);
        rvMsGoods.setAdapter(msGoodsAdapter);
        // Reads the adapter's own data list and passes the goods id, title and specId to the
        // detail screen.
        msGoodsAdapter.setOnItemClickListener((view, postion) -> startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class)
                .putExtra("goods_id", msGoodsAdapter.getDataList().get(postion).getId())
                .putExtra("goods_name", msGoodsAdapter.getDataList().get(postion).getTitle())
                .putExtra("specId", msGoodsAdapter.getDataList().get(postion).specId)));

        rvYhGoods.setLayoutManager(new GridLayoutManager(this, 3));
        yhGoodsAdapter = new YhGoodsAdapter(this);
        rvYhGoods.setAdapter(yhGoodsAdapter);
        // Unlike the sale goods, no specId is passed here, and the item is read from yhGoodsList.
        yhGoodsAdapter.setOnItemClickListener((view, postion) -> startActivity(new Intent(this, PuTongGoodsDetailActivity.class)
                .putExtra("goods_id", yhGoodsList.get(postion).getId())
                .putExtra("goods_name", yhGoodsList.get(postion).getName())));
        // The three page requests run independently; each callback fills only its own section.
        getBigYhqMsg();

        getMiaoShaGoods();
        // Set again in the sale callback right before comparing, so the countdown never uses this
        // earlier value.
        timeStamp = System.currentTimeMillis();
        getLargeVolumeInfo();
    }

    /**
     * Uses the same invite endpoint as getShare, but only to style the header: an optional
     * background colour plus a background image.
     */
    public void getShares() {
        getDataNew("api/Assist/getInviteEntApi", new HashMap<>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                ShareBean shareBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShareBean.class);
                if (shareBean.code == Constants.SUCCESS_CODE) {
                    // An empty colour string skips Color.parseColor and keeps the layout's own
                    // background.
                    if (!StringUtil.isEmpty(shareBean.result.backGroundColor)) {
                        ll_bg.setBackgroundColor(Color.parseColor(shareBean.result.backGroundColor));
                    }
                    Glide.with(getBaseContext())
                            .load(shareBean.result.backGround)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                    // The image is stretched to screen width while keeping its
                                    // aspect ratio: a 750x1200 drawable gives a ratio of 1.6, so
                                    // on a 1080 px wide screen the ImageView becomes 1080x1728.
                                    double w = drawable.getIntrinsicWidth();
                                    double h = drawable.getIntrinsicHeight();
                                    double height = h / w;
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ToolsUtils.M_SCREEN_WIDTH, (int) (ToolsUtils.M_SCREEN_WIDTH * height));
                                    iv_bg.setLayoutParams(params);
                                    iv_bg.setImageDrawable(drawable);
                                }
                            });
                }
            }

        });
    }


    /**
     * Called from the invite button; it fetches the invite config again and either opens sharing
     * or shows a toast.
     */
    public void getShare() {
        getDataNew("api/Assist/getInviteEntApi", new HashMap<>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                ShareBean shareBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShareBean.class);
                if (shareBean.code == Constants.SUCCESS_CODE) {
                    // Status 0 means inviting is enabled; the server's title, content and url are
                    // passed to the share sheet with type 4.
                    if (shareBean.result.status == 0) {

                        ToolsUtils.showShare(4, shareBean.result.title, shareBean.result.content, shareBean.result.url, "");

                    } else {
                        // Toast text means the invite-friends feature is not enabled.
                        ToolsUtils.toast(getBaseContext(), "未开启邀请好友功能");
                    }
                }
            }

        });
    }

    /**
     * Shared GET helper: every request goes to Constants.Host1 plus the relative url, with params
     * as query parameters and the response handed to callback.
     */
    public <T> void getDataNew(String url, HashMap<String, String> params, Callback<T> callback) {
        Log.e("ordering", "参数 = " + new Gson().toJson(params));
        // Falls back to an empty token when none is stored, so requests still go out without a
        // logged-in user.
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Tagging with the activity lets onDestroy cancel every request still in flight.
        GetRequest getRequest = OkGo.get(Constants.Host1 + url).headers("token", token).tag(this);
        getRequest.getParams().put(params);
        getRequest.execute(callback);
    }


    public void getBigYhqMsg() {
        getDataNew("api/appRedPacketController/getRedPackageSetting", new HashMap<>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Any success response replaces the whole entry list; on other codes the old list
                // stays.
                RedPackageSettingData data = GsonUtils.gsonIntance().gsonToBean(response.body(), RedPackageSettingData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    redList.clear();
                    redList.addAll(data.getResult());
                    redAdapter.setDataList(redList);
                }
            }
        });
    }

    /**
     * Requests sale sessions for the user's location and substation, then starts the countdown for
     * the first session.
     */
    private void getMiaoShaGoods() {
        HashMap<String, String> params = new HashMap<>();
        params.put("lat", App.getInstance().getLat());
        params.put("lng", App.getInstance().getLng());
        params.put("substationId", App.getInstance().getSubId());
        getDataNew("api/appHome/getSeckillGoods", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("111111", "response = " + response.body());
                MiaoShaGoodsBean data = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsBean.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    dataList.clear();
                    // Only the first four sessions are kept; for example, six sessions from the
                    // server leave indexes 0 to 3.
                    if (data.getResult().size() > 4) {
                        for (int i = 0; i < 4; i++) {
                            dataList.add(data.getResult().get(i));
                        }
                    } else dataList.addAll(data.getResult());
                    if (dataList.size() > 0) {
                        linMs.setVisibility(View.VISIBLE);
                        dataList.get(0).setCheck(true);
                        // Goods come from the first server session, which is also dataList's
                        // first, and are appended to goodsList.
                        goodsList.addAll(data.getResult().get(0).getSeckillList());
                        msGoodsAdapter.setDataList(goodsList);
                        // Each session's local date is joined to its start and end time with a
                        // space to match the pattern in partner.
                        String time = dataList.get(0).getLocalDate();
                        String s = time + " " + dataList.get(0).getStartTime();
                        String end = time + " " + dataList.get(0).getEndTime();
                        long start_time = date2TimeStamp(s, partner);
                        long end_time = date2TimeStamp(end, partner);
                        timeStamp = System.currentTimeMillis();
                        setTimeDaojiShi(start_time, end_time);
                    } else {
                        // With no sessions the whole flash-sale block is hidden and no timer
                        // starts.
                        linMs.setVisibility(View.GONE);
                    }
                    // Runs on both branches, so the tab grid is also refreshed when the list is
                    // empty.
                    msTimeAdapter.setDataList(dataList);
                }
            }
        });
    }

    public void getYhqBag() {
        getDataNew("api/appRedPacketController/getLargeVolumeNow", new HashMap<>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean data = GsonUtils.gsonIntance().gsonToBean(response.body(), MessageBean.class);
                // The server message is toasted whatever the response code is.
                showMessage(data.getMessage());

            }
        });
    }

    private void getLargeVolumeInfo() {
        getDataNew("api/appRedPacketController/getLargeVolumeInfo", new HashMap<>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                YhGoodsData data = GsonUtils.gsonIntance().gsonToBean(response.body(), YhGoodsData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    // The coupon goods block is shown only for a success code with a non-empty
                    // list; every other case hides it.
                    if (data.getResult().getList().size() > 0) {
                        linYh.setVisibility(View.VISIBLE);
                        yhGoodsList.clear();
                        yhGoodsList.addAll(data.getResult().getList());
                        yhGoodsAdapter.setDataList(yhGoodsList);
                    } else linYh.setVisibility(View.GONE);
                } else linYh.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Pattern used to parse the joined session date and time, for example a date followed by
     * "10:00:00".
     */
    String partner = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses date_str with the given pattern in the device's default time zone and returns epoch
     * milliseconds.
     */
    public long date2TimeStamp(String date_str, String format) {
        long l = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            l = sdf.parse(date_str).getTime();
        } catch (ParseException e) {
            // On a parse failure the method returns 0, so a start and end of 0 both fall behind
            // timeStamp and setTimeDaojiShi shows "已结束" (ended).
            e.printStackTrace();
        }
        return l;
    }

    /**
     * The single countdown shared by both phases; each new timer cancels the one before it.
     */
    private CountDownTimer timer;
    /**
     * Current time in milliseconds, refreshed by callers just before setTimeDaojiShi compares
     * against it.
     */
    long timeStamp;

    /**
     * Picks the phase from timeStamp. With start 12:00 and end 13:00: at 10:00 it counts 2 hours
     * to the start, at 12:30 it counts 30 minutes to the end, and at 13:00 or later it shows
     * "已结束".
     */
    private void setTimeDaojiShi(long start_time, long end_time) {
        if (timeStamp < start_time) {
            is_start = false;
            OpenDaojishi((start_time - timeStamp), end_time, timeStamp);
        } else if (timeStamp >= start_time && timeStamp < end_time) {
            is_start = true;
            EndDaojishi(end_time - timeStamp);
        } else tvTime.setText("已结束");
    }

    public void getUserMsg() {

        getDataNew("api/appUser/getUserInfo", new HashMap<>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                Log.d("TAGGGG", "--------------用户信息------------" + response.body().toString());
                msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), UserMsgBean.class);
                if (msgBean.getCode() == Constants.SUCCESS_CODE) {

                }
            }
        });
    }

    /**
     * Handles the invite button; when ToolsUtils.isLogin() is false it does nothing.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvInvite) {
                if (ToolsUtils.isLogin()) {
                    getShare();
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Counts down to the start of the session, then chains straight into the end countdown when it
     * finishes. Any previous timer is cancelled before the field is replaced.
     */
    private void OpenDaojishi(long timeYouXiao, long end_time, long timeStamp) {
        // Cancelling first keeps a single timer writing into tvTime when a tab click restarts the
        // countdown.
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(timeYouXiao, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole days are dropped before formatting: 90,061,000 ms (1 day 1 h 1 min 1 s)
                // leaves 3,661,000, giving h=1, m=1, s=1 and "01:01:01".
                millisUntilFinished -= TimeUnit.DAYS.toMillis(millisUntilFinished / (24 * 60 * 60 * 1000));
                long h = millisUntilFinished / (60 * 60 * 1000);
                long m = (millisUntilFinished - h * 60 * 60 * 1000) / (60 * 1000);
                long s = (millisUntilFinished / 1000 - h * 60 * 60 - m * 60);
                DecimalFormat decimalFormat = new DecimalFormat("00");
                String strH = decimalFormat.format(h);
                String strM = decimalFormat.format(m);
                String strS = decimalFormat.format(s);
                // The time is shown only while the first tab is selected, since only that session
                // is being counted.
                if (checked_miaosha == 0) tvTime.setText(strH + ":" + strM + ":" + strS + "");
                else tvTime.setText("未开始");
            }

            public void onFinish() {
                // The end countdown is measured from the moment this timer finishes.
                long daojishi = end_time - System.currentTimeMillis();
                EndDaojishi(daojishi);
            }
        }.start();
    }

    /**
     * Counts down to the session end, using the same hh:mm:ss formatting and tab check as the
     * start countdown.
     */
    private void EndDaojishi(long timeYouXiao) {
        // Also runs when OpenDaojishi's timer finishes; it cancels that timer before replacing the
        // field.
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(timeYouXiao, 1000) {
            public void onTick(long millisUntilFinished) {
                millisUntilFinished -= TimeUnit.DAYS.toMillis(millisUntilFinished / (24 * 60 * 60 * 1000));
                long h = millisUntilFinished / (60 * 60 * 1000);
                long m = (millisUntilFinished - h * 60 * 60 * 1000) / (60 * 1000);
                long s = (millisUntilFinished / 1000 - h * 60 * 60 - m * 60);
                DecimalFormat decimalFormat = new DecimalFormat("00");
                String strH = decimalFormat.format(h);
                String strM = decimalFormat.format(m);
                String strS = decimalFormat.format(s);
                if (checked_miaosha == 0) tvTime.setText(strH + ":" + strM + ":" + strS + "");
                else tvTime.setText("未开始");
            }

            // Once the end is reached the label stays "已结束" until another countdown is started.
            public void onFinish() {
                tvTime.setText("已结束");
            }
        }.start();
    }

    /**
     * Server messages go through ToastUtils.
     */
    private void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Starts the given screen with a plain intent and no extras.
     */
    public void goToActivity(Class clazz) {

        startActivity(new Intent(this, clazz));

    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no ticks reach tvTime after the activity is gone.
        if (timer != null) timer.cancel();
        // Cancels every request tagged with this activity in getDataNew, so no callback touches
        // released views.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
