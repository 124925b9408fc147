/*
 * Shows a category landing screen: a banner carousel, a flash-sale strip with time-slot tabs and a
 * countdown, and a tabbed pager of goods lists with one page per subcategory. initData reads the
 * substation and category ids from the launching Intent and fires the subcategory and banner
 * requests. onResume fires the flash-sale request, and pull-to-refresh repeats the banner and
 * flash-sale requests. Each network callback parses the JSON body with Gson, acts only when the
 * code equals Constants.SUCCESS_CODE, and then rebuilds its own part of the screen. The countdown
 * is held in a single CountDownTimer field that each new countdown replaces and onDestroy cancels,
 * while the selected slot index checked_miaosha is shared between the slot tabs and the timer
 * ticks.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.HomeBaihuoAdapter;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.adapter.MiaoShaTimeAdapter;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.SecondFenleiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.HomeFenleiFragment2;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the page-change listener so setGoodsUI can register this activity on the pager; all
 * three of its callbacks are empty.
 */
public class BaiHuoActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.search_edit)
    TextView search_edit;
    @BindView(R.id.text_search)
    TextView text_search;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.recy_miaosha_time)
    MyGridView recy_miaosha_time;
    @BindView(R.id.rv_recommend_playlist)
    RecyclerView rvRecommendPlayList;
    @BindView(R.id.text_miaosha_time)
    TextView text_miaosha_time;
    @BindView(R.id.rel_miaosha)
    RelativeLayout rel_miaosha;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Tab titles, kept in the same order as resultBeans, so title i labels the fragment built from
     * entry i.
     */
    List<String> names = new ArrayList<>();
    List<URL> bannerImageList = new ArrayList<>();
    private SimpleFragmentPagerAdapter sfpAdapter;
    /**
     * Both come from Intent extras in initData and are null if the caller did not supply them;
     * catagoryId is sent with the subcategory and flash-sale requests and passed on to search.
     */
    String substationId, catagoryId;
    /**
     * Pattern used to parse slot boundaries, so a slot's local date followed by a space and its
     * start or end time must match it exactly.
     */
    String dateFormat = "yyyy-MM-dd HH:mm:ss";
    private PlayListAdapter recommendPlayListAdapter;
    MiaoShaTimeAdapter timeAdapter;
    /**
     * Index into resultBean of the selected flash-sale slot; slot 0 is the only one whose
     * countdown digits are displayed.
     */
    int checked_miaosha = 0;
    /**
     * Goods of the selected slot. The play-list adapter is handed this same list, so it is cleared
     * and refilled rather than replaced.
     */
    List<MiaoShaGoodsBean.ResultBean.SeckillListBean> seckillListBeans = new ArrayList<>();
    private CountDownTimer timer;
    List<BannerBean.ResultBean> banners = new ArrayList<>();
    /**
     * Reference "now" in milliseconds, reset just before each setTimeDaojiShi call so the phase
     * choice and the first countdown length use a fresh clock.
     */
    long timeStamp;
    /**
     * Set only in setTimeDaojiShi: true when the countdown enters the running phase directly,
     * false when it starts in the waiting phase.
     */
    boolean is_start = false;
    /**
     * Tab entries: one synthetic first entry followed by the server's subcategories.
     */
    List<SecondFenleiBean.ResultBean> resultBeans = new ArrayList<>();

    /**
     * The extras must be read before SecondFenLei runs, because that request sends catagoryId.
     */
    @Override
    public void initData() {
        substationId = getIntent().getStringExtra("substationId");
        catagoryId = getIntent().getStringExtra("catagoryId");
        baihuoAdapter = new HomeBaihuoAdapter(getSupportFragmentManager());
        names = new ArrayList<>();

        SecondFenLei();
        getBannerMsg();
        timeStamp = System.currentTimeMillis();
        // Pull-to-refresh reloads banners and flash-sale slots but not the subcategory tabs; only
        // the banner callback closes the refresh spinner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBannerMsg();
                getMiaoShaGoods();
                // Posts a BaseNoticeBean with type 8 on the default EventBus so subscribers can
                // react to the refresh.
                BaseNoticeBean bannerBean = new BaseNoticeBean();
                bannerBean.type = 8;
                EventBus.getDefault().post(bannerBean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flash-sale data is reloaded on every resume. A new timer is started on each load, and
        // the previous one is cancelled before it.
        getMiaoShaGoods();
    }

    /**
     * Cancelling before super keeps a pending tick or onFinish from writing to text_miaosha_time
     * after the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView(Bundle saveInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_baihuo;
    }

    /**
     * Both search views open the same search screen with the current category under the extra key
     * categoryId; the back image only finishes the activity.
     */
    @OnClick({R.id.search_edit, R.id.text_search, R.id.img_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.search_edit:
                startActivity(new Intent(BaiHuoActivity.this, SearchGoodsActivity.class)
                        .putExtra("categoryId", catagoryId));
                break;
            case R.id.text_search:
                startActivity(new Intent(BaiHuoActivity.this, SearchGoodsActivity.class)
                        .putExtra("categoryId", catagoryId));
                break;
        }
    }

    /**
     * Requests the subcategories of catagoryId and rebuilds the tabs. The first entry, labelled
     * "热销", reuses the parent catagoryId as its own id, so three returned subcategories give four
     * pages, the first querying the parent category.
     */
    public void SecondFenLei() {
        getGoodsSecond(catagoryId, "api/appGoodsController/getCatagoryList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                SecondFenleiBean secondFenleiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SecondFenleiBean.class);

                // On a non-success code nothing changes, and any tabs built earlier stay as they
                // are.
                if (secondFenleiBean.getCode() == Constants.SUCCESS_CODE) {
                    resultBeans.clear();
                    SecondFenleiBean.ResultBean bean = new SecondFenleiBean.ResultBean();
                    bean.setName("热销");
                    bean.setId(catagoryId);
                    resultBeans.add(bean);
                    resultBeans.addAll(secondFenleiBean.getResult());

                    names.clear();
                    for (SecondFenleiBean.ResultBean resultBean : resultBeans) {
                        // Appending "" stores the text "null" for a null name instead of storing
                        // null.
                        names.add(resultBean.getName() + "");
                    }
                    setGoodsUI();
                }
            }
        });
    }

    List<Fragment> list_fragment = new ArrayList<>();

    HomeFenleiFragment2 orderListFragment;

    HomeBaihuoAdapter baihuoAdapter;

    List<String> imagelist = new ArrayList<>();

    /**
     * Builds one HomeFenleiFragment2 per entry in resultBeans, passing the entry name, the
     * substation id, the parent category id and the entry id, then installs a new pager adapter
     * and binds the tab strip to the pager.
     */
    private void setGoodsUI() {
        list_fragment.clear();
        for (int i = 0; i < resultBeans.size(); i++) {
            orderListFragment = new HomeFenleiFragment2(resultBeans.get(i).getName(), substationId, catagoryId, resultBeans.get(i).getId());
            list_fragment.add(orderListFragment);
        }
        Fragment[] fragments = list_fragment.toArray(new Fragment[list_fragment.size()]);
        String[] strings = names.toArray(new String[names.size()]);

        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragments, strings);
        view_pager.setAdapter(sfpAdapter);
        view_pager.setCurrentItem(0);
        // A limit equal to the tab count keeps every page alive once created; with four tabs the
        // limit is 4.
        view_pager.setOffscreenPageLimit(strings.length);
        view_pager.addOnPageChangeListener(this);
        tabLayout.setViewPager(view_pager);
    }

    /**
     * Requests the carousel entries. Its callback also ends a pull-to-refresh, as a success on any
     * response that reaches onSuccess and as a failure in onError.
     */
    public void getBannerMsg() {//轮播图
        getBannerMsg("5", "api/appHome/getSecondCarousel", new StringCallbackDialog(BaiHuoActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // On success the refresh indicator is closed before the result code is checked.
                mRefreshLayout.finishRefresh(true);
                BannerBean fenleiBannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                if (fenleiBannerBean.getCode() == Constants.SUCCESS_CODE) {
                    banners.clear();
                    banners.addAll(fenleiBannerBean.getResult());
                    loadImageToList();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Marks the refresh as failed so the spinner stops.
                mRefreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Rebinds the banner to a new ImagesAdapter over the banners list each time data arrives, with
     * a corner radius of 25 and a circle indicator, and ties it to this activity's lifecycle.
     */
    private void loadImageToList() {
        banner.setAdapter(new ImagesAdapter(banners))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .setBannerRound(25)
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Entries with a null jump value do nothing when tapped. Otherwise the entry's
                // jump, type, business id, spec id, content and mark go to ToolsUtils.setJump
                // along with false.
                if (banners.get(position).getJump() != null) {
                    int jump = banners.get(position).getJump();
                    String businessId = banners.get(position).getBusinessId();
                    int type = banners.get(position).getType();
                    String specId = banners.get(position).specId;
                    String content = banners.get(position).content;
                    ToolsUtils.setJump(getBaseContext(), jump, type, businessId, false, specId, content, banners.get(position).getMark());
                }
            }
        });
    }

    /**
     * Holds up to four flash-sale time slots from the last successful load; the times of slot 0
     * drive the countdown.
     */
    List<MiaoShaGoodsBean.ResultBean> resultBean = new ArrayList<>();

    /**
     * Shows a loading indicator and requests the flash-sale slots for catagoryId. On success it
     * keeps at most four slots, shows or hides the strip, restores the chosen slot's goods and
     * restarts the countdown from slot 0's times.
     */
    private void getMiaoShaGoods() {
        showLoad();
        getFenLeiMiaoSha(catagoryId, "api/appHome/getSeckillGoods", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                dismissLoad();
                MiaoShaGoodsBean miaoShaGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsBean.class);
                if (miaoShaGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    resultBean.clear();
                    //时间点多于四个 只显示前四个
                    if (miaoShaGoodsBean.getResult().size() > 4) {
                        for (int i = 0; i < 4; i++) {
                            resultBean.add(miaoShaGoodsBean.getResult().get(i));
                        }
                    } else {
                        resultBean.addAll(miaoShaGoodsBean.getResult());
                    }

                    if (resultBean.size() > 0) {
                        rel_miaosha.setVisibility(View.VISIBLE);
                        text_miaosha_time.setText(resultBean.get(0).getStartTime() + "");
                        String localDate = resultBean.get(0).getLocalDate();
                        // Boundaries are built as localDate + " " + time and parsed with
                        // dateFormat; a string that does not parse yields 0.
                        String startLimitTime = localDate + " " + resultBean.get(0).getStartTime();
                        long startTime = date2TimeStamp(startLimitTime, dateFormat);
                        String endLimitTime = localDate + " " + resultBean.get(0).getEndTime();
                        long endTime = date2TimeStamp(endLimitTime, dateFormat);
                        // A new slot adapter over the shared resultBean list is created on every
                        // load.
                        timeAdapter = new MiaoShaTimeAdapter(getApplicationContext(), resultBean);
                        recy_miaosha_time.setAdapter(timeAdapter);
                        // checked_miaosha survives reloads. If a reload returns fewer slots than
                        // the saved index, the selection falls back to slot 0.
                        if (checked_miaosha >= resultBean.size()) {
                            checked_miaosha = 0;
                        }
                        seckillListBeans.clear();
                        seckillListBeans.addAll(resultBean.get(checked_miaosha).getSeckillList());
                        timeAdapter.setCheckposition(checked_miaosha);
                        timeStamp = System.currentTimeMillis();
                        setTimeDaojiShi(startTime, endTime);
                        // The horizontal goods list and its click handler are rebuilt on every
                        // load. The handler reads seckillListBeans at tap time, so it follows
                        // whichever slot is currently selected.
                        recommendPlayListAdapter = new PlayListAdapter(getApplicationContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        rvRecommendPlayList.setLayoutManager(linearLayoutManager);
                        rvRecommendPlayList.setHasFixedSize(true);
                        rvRecommendPlayList.setNestedScrollingEnabled(false);
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                        // Opens goods detail with the id, title and spec id of the tapped item.
                        recommendPlayListAdapter.setOnItemClickListener((view, position) -> {
                            String id = seckillListBeans.get(position).getId();
                            String name = seckillListBeans.get(position).getTitle();
                            startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class)
                                    .putExtra("goods_id", id)
                                    .putExtra("goods_name", name)
                                    .putExtra("specId", seckillListBeans.get(position).specId));
                        });
                        recommendPlayListAdapter.setDataList(seckillListBeans);
                        // checked_miaosha is updated first, so ticks of the running timer switch
                        // between digits and "未开始" from the next second on.
                        recy_miaosha_time.setOnItemClickListener((parent, view, position, id) -> {
                            checked_miaosha = position;
                            // Picking slot 0 again starts another timer, and the existing one is
                            // cancelled first. For slots other than
                            // 0, the ticks show "未开始" because checked_miaosha is not 0.
                            if (position == 0) {
                                String startStartLimitTime = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getStartTime();
                                long startTimeStart = date2TimeStamp(startStartLimitTime, dateFormat);
                                long endTimeStart = date2TimeStamp(resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getEndTime(), dateFormat);
                                timeStamp = System.currentTimeMillis();
                                setTimeDaojiShi(startTimeStart, endTimeStart);
                            } else {
                                text_miaosha_time.setText("未开始");
                            }
                            timeAdapter.setCheckposition(position);
                            timeAdapter.notifyDataSetChanged();
                            // Swaps the visible goods to the tapped slot's list.
                            seckillListBeans.clear();
                            seckillListBeans.addAll(resultBean.get(position).getSeckillList());
                            recommendPlayListAdapter.setDataList(seckillListBeans);
                        });
                    } else {
                        // An empty slot list hides the whole flash-sale block.
                        rel_miaosha.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Parses date_str with the given pattern in the device's default locale and time zone and
     * returns epoch milliseconds. On ParseException it prints the stack trace and returns 0.
     */
    public long date2TimeStamp(String date_str, String format) {
        long time1 = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            time1 = sdf.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time1;
    }

    /**
     * Chooses the countdown phase by comparing timeStamp with the slot window: before the start it
     * counts down to the start, inside the window it counts down to the end, and otherwise it
     * shows "已结束" with no timer. Cancelling first keeps a single countdown writing to the label.
     * For example, a start 10 minutes away and an end 70 minutes away give a 10-minute waiting
     * timer that hands over to a running timer for the time left until the end.
     */
    private void setTimeDaojiShi(long startTime, long endTime) {
        if (timer != null) {
            timer.cancel();
        }
        if (timeStamp < startTime) {//未开始
            is_start = false;
            OpenDaojishi(startTime - timeStamp, endTime, timeStamp);
        } else if (timeStamp > startTime && timeStamp < endTime) {//已经开始
            is_start = true;
            EndDaojishi(endTime - timeStamp);
            // In the running phase slot 0 is flagged as started and the slot tabs are redrawn.
            if (resultBean.size() > 0) {
                resultBean.get(0).setIsstart(true);
                timeAdapter.notifyDataSetChanged();
            }
        } else {//结束
            text_miaosha_time.setText("已结束");
        }
    }

    /**
     * Waiting-phase countdown that ticks every second for timeRemaining ms. Its onFinish starts
     * the running-phase countdown for end_time minus the current clock, and that new timer
     * replaces the timer field.
     */
    private void OpenDaojishi(long timeRemaining, long end_time, long timeStamp) {
        timer = new CountDownTimer(timeRemaining, 1000) {//倒计时总时长，毫秒为单位；间隔
            public void onTick(long millisUntilFinished) {
                // Whole days are removed before splitting the rest into hours, minutes and
                // seconds. For example, 90061000 ms loses 86400000, which leaves 3661000 and shows
                // "01:01:01".
                long sss = millisUntilFinished / 86400000 * 86400000;
                long temp = millisUntilFinished - sss;
                long passedHours = temp / 3600000;
                temp = temp - passedHours * 3600000;
                long passedMinutes = temp / 60000;
                temp = temp - passedMinutes * 60000;
                long passedSeconds = temp / 1000;
                // Pads each part to two digits, so 5 becomes "05".
                DecimalFormat df = new DecimalFormat("00");
                String hou = df.format(passedHours);
                String mun = df.format(passedMinutes);
                String sen = df.format(passedSeconds);
                Log.d("111111", "--------------秒杀商品下标-------------" + checked_miaosha);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(hou + ":" + mun + ":" + sen);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }

            public void onFinish() {
                //已开始
                long timeRemaining2 = end_time - System.currentTimeMillis();
                EndDaojishi(timeRemaining2);
            }
        }.start();
    }

    /**
     * Running-phase countdown toward the slot end, formatted the same way as OpenDaojishi. When it
     * finishes the label shows "已结束" whichever slot is selected.
     */
    private void EndDaojishi(long times) {
        timer = new CountDownTimer(times, 1000) {//倒计时总时长，毫秒为单位；间隔
            public void onTick(long millisUntilFinished) {
                long sss = millisUntilFinished / 86400000 * 86400000;
                long temp = millisUntilFinished - sss;
                long passedHours = temp / 3600000;
                temp = temp - passedHours * 3600000;
                long passedMinutes = temp / 60000;
                temp = temp - passedMinutes * 60000;
                long passedSeconds = temp / 1000;
                DecimalFormat df = new DecimalFormat("00");
                String hou = df.format(passedHours);
                String mun = df.format(passedMinutes);
                String sen = df.format(passedSeconds);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(hou + ":" + mun + ":" + sen);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }

            public void onFinish() {
                text_miaosha_time.setText("已结束");
            }
        }.start();
    }


    /**
     * The three pager callbacks do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
