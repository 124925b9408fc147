/*
 * Builds a category landing page with hot search words, pages of category entries, four tabbed
 * goods lists and a flash-sale block with a live countdown. initView creates the tab fragments and
 * hot-word list and loads the hot words once; initData wires pull-to-refresh and the sale lists,
 * then loads categories and the sale. getMiaoShaGood fills the time-slot and goods lists and hands
 * the first slot's start and end to setTimeDaojiShi, which chains two CountDownTimers: timer
 * counts to the start, timer2 to the end, and the end reloads the sale. The selected slot index,
 * shared by the slot click handler and both timers, decides whether the label shows the countdown
 * or "未开始".
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.HotAdapter;
import com.bz.yilianlife.adapter.MyViewPagerAdapter;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.HotBean;
import com.bz.yilianlife.bean.JingTypeBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.TypeFragment;
import com.bz.yilianlife.fragment.XiuYangFragment;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.jingang.ui.adapter.MsTimeAdapter;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.AutoHeightViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XiuXiansActivity extends BaseNoBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_recommend_playlist)
    RecyclerView rvRecommendPlaylist;
    @BindView(R.id.linMs)
    LinearLayout linMs;
    private MsTimeAdapter msTimeAdapter;
    private PlayListAdapter msGoodsAdapter;
    @BindView(R.id.rvTime)
    RecyclerView rvTime;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private SimpleFragmentPagerAdapter sfpAdapter;
    /**
     * Four tab titles; their count sets how many XiuYangFragments are built and the pager's
     * offscreen limit.
     */
    private String[] titles = {"推荐", "周边", "热度", "销量"};
    @BindView(R.id.viewPager)
    AutoHeightViewPager viewPagers;
    public MyViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tabLayoutimg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Category id from the "categoryId" extra, sent with every request here and passed to each
     * child page and the search screen.
     */
    public String catagoryId;
    public HotAdapter hotAdapter;
    String index_name;
    List<Fragment> list_fragment = new ArrayList<>();
    @BindView(R.id.text_miaosha_time)
    TextView textMiaoshaTime;
    /**
     * Up to four time slots from the latest sale response, in server order; slot 0 drives the
     * countdown.
     */
    private List<MiaoShaGoodsBean.ResultBean> msTimeList = new ArrayList<>();
    /**
     * Goods of the selected slot, shared with msGoodsAdapter as its data list.
     */
    private List<MiaoShaGoodsBean.ResultBean.SeckillListBean> msGoodsList = new ArrayList<>();
    /**
     * Pattern used to parse "localDate startTime" strings, so dates must be yyyy-MM-dd and times
     * HH:mm:ss.
     */
    String partner = "yyyy-MM-dd HH:mm:ss";
    /**
     * Current time captured when the last sale response started the countdown.
     */
    long timeStamp;
    /**
     * timer counts down to the sale start and timer2 to its end; each starter cancels both, so at
     * most one runs.
     */
    private CountDownTimer timer;
    private CountDownTimer timer2;
    /**
     * Index of the selected slot; only 0 lets the timers write the remaining time.
     */
    int checked_miaosha = 0;
    /**
     * True while counting to the end of the sale, false while counting to its start.
     */
    boolean is_start = false;

    @Override
    public void initView(Bundle savedInstanceState) {

        catagoryId = getIntent().getStringExtra("categoryId");

        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            // Each tab page gets its title, its index 0 to 3, getSubId() and the category id.
            XiuYangFragment xiuYangFragment = new XiuYangFragment(titles[i], i, getSubId(), catagoryId);
            list_fragment.add(xiuYangFragment);
        }
        tabLayoutimg.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Passing the screen width spreads the tabs evenly across the full row.
        tabLayoutimg.setAverageTab(true, getResources().getDisplayMetrics().widthPixels);
        //把list数组转换为Fragment数组
        Fragment[] fragments = list_fragment.toArray(new Fragment[list_fragment.size()]);
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this, fragments, titles);
        //为ViewPager 添加Adapter
        viewPager.setAdapter(sfpAdapter);
        viewPager.setCurrentItem(0);
        // A limit equal to the tab count keeps all four pages alive when switching tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayoutimg.setIndicatorBgResId(R.drawable.tab_bg);
        tabLayoutimg.setViewPager(viewPager);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        hotAdapter = new HotAdapter();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on jingTypeBean having loaded; a tap before getJingType succeeds is
                // ignored.
                if (jingTypeBean == null) {
                    return;
                }
                // Opens the goods list filtered by the tapped hot word, with the loaded category
                // list, the label "全部" and classification "-1".
                startActivity(new Intent(getBaseContext(), XiuYangsActivity.class).putExtra("categoryId", catagoryId)
                        .putExtra("list", jingTypeBean.result).putExtra("keyWords", hotAdapter.getData().get(position))
                        .putExtra("name", "全部").putExtra("classification", "-1"));
            }
        });
        // Hot words load only here; pull-to-refresh does not reload them.
        getHot();
    }

    @Override
    public void initData() {
        // Refresh reloads categories and the sale and posts a type-10 notice on EventBus for
        // subscribers; load-more does nothing.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getJingType(catagoryId);
                getMiaoShaGood();
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 10;
                EventBus.getDefault().post(baseNoticeBean);
            }
        });
        // Four columns so the at most four slots fit in a single row.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(XiuXiansActivity.this, 4);
        rvTime.setLayoutManager(gridLayoutManager1);
        msTimeAdapter = new MsTimeAdapter(XiuXiansActivity.this);
        msTimeAdapter.setCheckposition(0);
        rvTime.setAdapter(msTimeAdapter);
        // Clears every slot's check flag, marks the tapped one and swaps the goods list to that
        // slot's items.
        msTimeAdapter.setOnItemClickListener((view, position) -> {
            checked_miaosha = position;
            for (int i = 0; i < msTimeList.size(); i++) {
                msTimeList.get(i).setCheck(false);
            }
            msTimeAdapter.setCheckposition(position);
            msTimeList.get(position).setCheck(true);
            msTimeAdapter.setDataList(msTimeList);
            msGoodsList.clear();
            msGoodsList.addAll(msTimeList.get(position).getSeckillList());
            msGoodsAdapter.setDataList(msGoodsList);
            // Slot 0 reloads from the server, which restarts the countdown; tapping slot 2 sets
            // checked_miaosha to 2, so running timer ticks write "未开始" instead of the time.
            if(position==0){
                getMiaoShaGood();
            }else {
                textMiaoshaTime.setText("未开始");
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(XiuXiansActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommendPlaylist.setLayoutManager(linearLayoutManager);
        msGoodsAdapter = new PlayListAdapter(XiuXiansActivity.this);
        rvRecommendPlaylist.setNestedScrollingEnabled(false);
        rvRecommendPlaylist.setAdapter(msGoodsAdapter);
        // Reads from the adapter's list, which is msGoodsList, so the position matches the goods
        // now shown.
        msGoodsAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(XiuXiansActivity.this, PuTongGoodsDetailActivity.class);
            intent.putExtra("goods_id", msGoodsAdapter.getDataList().get(position).getId());
            intent.putExtra("goods_name", msGoodsAdapter.getDataList().get(position).getTitle());
            intent.putExtra("specId", msGoodsAdapter.getDataList().get(position).specId);
            startActivity(intent);
        });
        // First load of both sections; the refresh spinner is stopped by getJingType's success
        // callback.
        getJingType(catagoryId);
        getMiaoShaGood();
    }

    @OnClick({R.id.img_back, R.id.tvCoupon, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tvCoupon:
                goToActivity(YouHuiQuanActivity.class);
                break;
            case R.id.tvSearch:
                // Search gets the current coordinates and the category id.
                startActivity(new Intent(this, SearchGoodsActivity.class).putExtra("latitude", getLat()).putExtra("longitude", getLng()).putExtra("categoryId", catagoryId));
                break;
        }
    }

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_xiuxian;
    }

    public void getHot() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", catagoryId);
        map.put("token", getToken());
        getDataNew("api/relationController/getSearchWords", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                GsonUtils gsonUtils = new GsonUtils();
                HotBean hotBean = gsonUtils.gsonToBean(response.body().toString(), HotBean.class);
                // An empty word list hides the whole hot-word row.
                if (hotBean.result.size() == 0) {
                    llHot.setVisibility(View.GONE);
                } else {
                    llHot.setVisibility(View.VISIBLE);
                }
                // Appends to whatever the adapter already holds.
                hotAdapter.addData(hotBean.result);
            }
        });
    }

    /**
     * Last parsed category response; the hot-word click handler reads its result and it stays null
     * until the first success.
     */
    public JingTypeBean jingTypeBean;

    public void getJingType(String catagoryId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", catagoryId);
        map.put("token", getToken());
        getDataNew("api/homeController/getViewCategoryList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                GsonUtils gsonUtils = new GsonUtils();
                jingTypeBean = gsonUtils.gsonToBean(response.body().toString(), JingTypeBean.class);
                // Spinners stop on any parsed response, before the result code is checked.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (jingTypeBean.code == Constants.SUCCESS_CODE) {
                    // The adapter is null only before the first success, which keeps the page
                    // listener from being added again on each refresh.
                    boolean firstLoad = viewPagers.getAdapter() == null;
                    viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                    // Up to 10 entries fit one page; from 11 on, the first 10 go to page one and
                    // every remaining entry to page two, so 11 gives 10 + 1 and 25 gives 10 + 15.
                    if (jingTypeBean.result.size() < 11) {
                        // Each refresh adds fragments to a fresh adapter, so pages do not add up
                        // across refreshes.
                        TypeFragment type = new TypeFragment(XiuXiansActivity.this.catagoryId, jingTypeBean.result, TypeFragment.TYPE_XIUXIAN);
                        viewPagerAdapter.addFragment(type);
                    } else {
                        ArrayList<JingTypeBean.ResultBean> result = new ArrayList<>();
                        ArrayList<JingTypeBean.ResultBean> result2 = new ArrayList<>();
                        for (int i = 0; i < jingTypeBean.result.size(); i++) {
                            if (i < 10) {
                                result.add(jingTypeBean.result.get(i));
                            } else {
                                result2.add(jingTypeBean.result.get(i));
                            }
                        }
                        TypeFragment type = new TypeFragment(XiuXiansActivity.this.catagoryId, result, TypeFragment.TYPE_XIUXIAN);
                        viewPagerAdapter.addFragment(type);
                        TypeFragment type2 = new TypeFragment(XiuXiansActivity.this.catagoryId, result2, TypeFragment.TYPE_XIUXIAN);
                        viewPagerAdapter.addFragment(type2);
                    }
                    // Setting a new adapter replaces the previous pages.
                    viewPagers.setAdapter(viewPagerAdapter);
                    viewPagers.setCurrentItem(0);
                    viewPagers.setOffscreenPageLimit(2);
                    viewPagers.initIndexList(2);
                    if (firstLoad) viewPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Tells the auto-height pager which page is now selected so it can
                            // resize to it.
                            viewPagers.updateHeight(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                }
            }
        });
    }

    /*
     * 获取秒杀商品
     * */
    public void getMiaoShaGood() {
        getMiaoShaGoods("api/appHome/getSeckillGoods", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MiaoShaGoodsBean miaoShaGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsBean.class);
                // A failure code shows the server's message in a toast and leaves the current
                // lists untouched.
                if (miaoShaGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    msTimeList.clear();
                    // Keeps only the first four slots: six slots give slots 0 to 3, three slots
                    // are all kept.
                    if(miaoShaGoodsBean.getResult().size()>4){
                        for (int i = 0; i < 4; i++) {
                            msTimeList.add(miaoShaGoodsBean.getResult().get(i));
                        }
                    }else {
                        msTimeList.addAll(miaoShaGoodsBean.getResult());
                    }

                    if (msTimeList.size() > 0) {
                        linMs.setVisibility(View.VISIBLE);
                        // Shows the first slot's start time until the first timer tick replaces
                        // it.
                        textMiaoshaTime.setText(msTimeList.get(0).getStartTime());
                        String localDate = msTimeList.get(0).getLocalDate();
                        // Start and end share the slot's date; both strings are parsed with the
                        // partner pattern.
                        String dateTime = localDate + " " + msTimeList.get(0).getStartTime();
                        long time = date2TimeStamp(dateTime, partner);
                        String dateTime2 = localDate + " " + msTimeList.get(0).getEndTime();
                        long time2 = date2TimeStamp(dateTime2, partner);
                        timeStamp = System.currentTimeMillis();
                        // The countdown always follows slot 0, and the selection is reset to it
                        // right after.
                        setTimeDaojiShi(time, time2, timeStamp);
                        checked_miaosha = 0;
                        msTimeAdapter.setCheckposition(0);
                        msTimeAdapter.setDataList(msTimeList);
                        msGoodsList.clear();
                        msGoodsList.addAll(msTimeList.get(0).getSeckillList());
                        msGoodsAdapter.setDataList(msGoodsList);
                    } else {
                        // No slots hides the flash-sale block.
                        linMs.setVisibility(View.GONE);
                    }
                } else {
                    ToolsUtils.toast(getBaseContext(), miaoShaGoodsBean.getMessage());
                }
            }
        });
    }

    /*
     *
     * 将时间转换为时间戳
     */
    public long date2TimeStamp(String date_str, String format) {
        // Parses with the device's default time zone; on a parse failure the trace is printed and
        // 0 is returned.
        long time = 0L;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            time = sdf.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 设置秒杀倒计时
     *
     * @param TimeStart 开始时间
     * @param TimeEnd   结束时间
     * @param HTime     当前时间
     */
    private void setTimeDaojiShi(long TimeStart, long TimeEnd, long HTime) {
        // 上架时间大于当前时间 ：未开始
        if (HTime < TimeStart) {
            // With start 10:00, end 12:00: now 09:30 counts 30 minutes to the start, now 11:00
            // counts one hour to the end, now 12:30 ends up in the last branch.
            is_start = false;
            //设置倒计时
            OpenDaojishi(TimeStart - HTime, TimeEnd, HTime);
        } else if (HTime > TimeStart && HTime < TimeEnd) {
            //上架时间小于当前时间，下架时间大于当前时间:进行中
            is_start = true;
            // Counts only what is left of the sale, from now to the end.
            EndDaojishi(TimeEnd - HTime);
        } else {
            //已下架
            textMiaoshaTime.setText("已结束");
            // Also reached when now equals the start or end exactly; the reload fetches fresh
            // slots and starts a new countdown.
            getMiaoShaGood();
        }
    }

    /**
     * 开启倒计时
     *
     * @param time_test  倒计时时间
     * @param time_close 倒计时结束时间
     * @param time_now   当前时间
     */
    private void OpenDaojishi(long time_test, long time_close, long time_now) {
        // Both timers are stopped first so two countdowns never write to the label at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (timer == null) {
            // Ticks every 1000 ms over the time left before the start.
            timer = new CountDownTimer(time_test, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long ms = millisUntilFinished;
                    long ss = 1000; //一秒的毫秒数
                    long mi = ss * 60; //一分钟的毫秒数
                    long hh = mi * 60; //一小时的毫秒数
                    long dd = hh * 24; //一天的毫秒数

                    // Days are split off but not shown: 3 723 000 ms reads 01:02:03, while 90 000
                    // 000 ms (25 hours) reads 01:00:00.
                    long day = ms / dd;
                    long hour = (ms - day * dd) / hh;
                    long minute = (ms - day * dd - hour * hh) / mi;
                    long second = (ms - day * dd - hour * hh - minute * mi) / ss;
                    String hou = new DecimalFormat("00").format(hour);
                    String min = new DecimalFormat("00").format(minute);
                    String sec = new DecimalFormat("00").format(second);
                    // Only while slot 0 is selected is the countdown shown; other slots show
                    // "未开始".
                    if (checked_miaosha == 0) {
                        textMiaoshaTime.setText(hou + ":" + min + ":" + sec);
                    } else {
                        textMiaoshaTime.setText("未开始");
                    }
                }

                @Override
                public void onFinish() {
                    // The end countdown is measured from when the start timer finished, so it
                    // covers only the time left in the sale.
                    long time_open = time_close - System.currentTimeMillis();
                    EndDaojishi(time_open);
                }
            };
        }
        timer.start();
    }

    /**
     * 结束倒计时
     *
     * @param time_test 倒计时时间
     */
    private void EndDaojishi(long time_test) {
        // Cancels the start timer too, so the end countdown replaces it rather than running beside
        // it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (timer2 == null) {
            timer2 = new CountDownTimer(time_test, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long ms = millisUntilFinished;
                    long ss = 1000; //一秒的毫秒数
                    long mi = ss * 60; //一分钟的毫秒数
                    long hh = mi * 60; //一小时的毫秒数
                    long dd = hh * 24; //一天的毫秒数

                    // Same split into hours, minutes and seconds as the start countdown, again
                    // without days.
                    long day = ms / dd;
                    long hour = (ms - day * dd) / hh;
                    long minute = (ms - day * dd - hour * hh) / mi;
                    long second = (ms - day * dd - hour * hh - minute * mi) / ss;
                    String hou = new DecimalFormat("00").format(hour);
                    String min = new DecimalFormat("00").format(minute);
                    String sec = new DecimalFormat("00").format(second);
                    if (checked_miaosha == 0) {
                        textMiaoshaTime.setText(hou + ":" + min + ":" + sec);
                    } else {
                        textMiaoshaTime.setText("未开始");
                    }
                }

                @Override
                public void onFinish() {
                    // The sale is over, so the list is reloaded and its first slot drives the next
                    // countdown.
                    getMiaoShaGood();
                }
            };
        }
        timer2.start();
    }

    @Override
    public void onDestroy() {
        // Timers are cancelled so no tick writes to views, or reloads the sale, after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        super.onDestroy();
    }
}
