/*
 * Shows a category shopping page with three parts: a banner carousel, a tab strip with one
 * HomeFenleiFragment per subcategory behind a leading "热销" tab, and a flash-sale strip with time
 * slots, products and a countdown. initData reads substationId and catagoryId from the launching
 * Intent and starts the subcategory and banner requests, while onResume starts the flash-sale
 * request. Each onSuccess parses the JSON with GsonUtils, and only when the code equals
 * Constants.SUCCESS_CODE does it refill a shared list and build the UI from it. The flash-sale
 * state (resultBean, seckillListBeans, checked_miaosha and the single timer field) is shared by
 * the response handler, the slot click listener and the CountDownTimer callbacks.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.SecondFenleiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.HomeFenleiFragment;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.ViewPagerForScrollView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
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

public class HomeBaiHuoActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.search_edit)
    TextView search_edit;
    @BindView(R.id.text_search)
    TextView text_search;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Tab titles, appended in the same order as resultBeans so that title i matches fragment i in
     * setGoodsUI.
     */
    List<String> names = new ArrayList<>();
    List<URL> bannerImageList = new ArrayList<>();
    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPagerForScrollView view_pager;
    @BindView(R.id.recy_miaosha_time) //秒杀时间点
            MyGridView recy_miaosha_time;
    @BindView(R.id.rv_recommend_playlist) //秒杀商品
            RecyclerView rvRecommendPlayList;
    @BindView(R.id.text_miaosha_time)
    TextView text_miaosha_time;
    /**
     * Both come from the Intent extras; catagoryId goes to the subcategory and flash-sale requests
     * and to the search screen as "categoryId".
     */
    String substationId, catagoryId;
    /**
     * Captured in initData and refreshed each time setTimeDaojiShi sets up a countdown, so
     * countdowns measure from the current time.
     */
    long timeStamp;
    /**
     * Pattern date2TimeStamp parses, matching the "localDate + space + time" strings built from a
     * slot's fields.
     */
    String partner = "yyyy-MM-dd HH:mm:ss";

    /**
     * Index of the selected time slot; both countdowns write a time only while it is 0 and write
     * "未开始" otherwise.
     */
    int checked_miaosha = 0;
    MiaoShaTimeAdapter timeAdapter;
    private PlayListAdapter recommendPlayListAdapter;
    /**
     * Products shown in the horizontal list; it is cleared and refilled in place, and item clicks
     * index into it at click time.
     */
    List<MiaoShaGoodsBean.ResultBean.SeckillListBean> seckillListBeans = new ArrayList<>();
    List<BannerBean.ResultBean> banners = new ArrayList<>();
    /**
     * The one live countdown; OpenDaojishi and EndDaojishi overwrite it, and setTimeDaojiShi and
     * onDestroy cancel it.
     */
    private CountDownTimer timer;
    HomeFenleiFragment orderListFragment;
    List<SecondFenleiBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * One fragment per resultBeans entry, in the same order, handed to the pager as an array.
     */
    List<Fragment> list_fragment = new ArrayList<>();
    HomeBaihuoAdapter baihuoAdapter;
    private SimpleFragmentPagerAdapter sfpAdapter;
    List<String> imagelist = new ArrayList<>();

    @BindView(R.id.rel_miaosha)
    RelativeLayout rel_miaosha;

    @Override
    public void initData() {
        // getStringExtra yields null for an extra that was not sent, and that null is passed on to
        // the requests.
        substationId = getIntent().getStringExtra("substationId");
        catagoryId = getIntent().getStringExtra("catagoryId");
        baihuoAdapter = new HomeBaihuoAdapter(getSupportFragmentManager());
        names = new ArrayList<>();
        SecondFenLei();
        getBannerMsg();
        timeStamp = System.currentTimeMillis();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_home_bai_huo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the flash-sale data on every resume. Each call builds new adapters and starts
        // another CountDownTimer, cancelling the earlier one first.
        getMiaoShaGoods();

    }

    @Override
    public void onDestroy() {
        // Stops pending ticks and onFinish from writing to text_miaosha_time after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.search_edit, R.id.text_search})
    @Override
    public void onClick(View v) {
        // Both search views open SearchGoodsActivity with the same categoryId extra; img_back goes
        // through BaseActivity's finishActivity.
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.search_edit:
                startActivity(new Intent(this, SearchGoodsActivity.class)
                        .putExtra("categoryId", catagoryId));
                break;
            case R.id.text_search:// 搜索
                startActivity(new Intent(this, SearchGoodsActivity.class)
                        .putExtra("categoryId", catagoryId));
                break;
        }
    }

    /*****
     * 二级分类
     *****/
    public void SecondFenLei() {
        // Fetches the subcategories of catagoryId, then rebuilds resultBeans with a synthetic
        // first entry before building the tabs.
        getGoodsSecond(catagoryId, "api/appGoodsController/getCatagoryList", new StringCallbackDialog(HomeBaiHuoActivity.this) {
            @Override
            public void onSuccess(Response response) {
                SecondFenleiBean fenleiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SecondFenleiBean.class);
                if (fenleiBean.getCode() == Constants.SUCCESS_CODE) {
                    resultBeans.clear();
                    // Synthetic entry with only a name set, so the first tab reads "热销" and its id
                    // is left unset.
                    SecondFenleiBean.ResultBean resultBean_0 = new SecondFenleiBean.ResultBean();
                    resultBean_0.setName("热销");
                    resultBeans.add(resultBean_0);

                    resultBeans.addAll(fenleiBean.getResult());

                    // Titles are taken from resultBeans after the synthetic entry is added, so
                    // both lists start with "热销".
                    for (SecondFenleiBean.ResultBean bean : resultBeans) {
                        names.add("" + bean.getName());
                    }

                    setGoodsUI();
                }
            }
        });
    }

    /*******
     * 设置商品分类UI界面
     ****/
    private void setGoodsUI() {
        // Tabs are stretched to share the full screen width evenly.
        tabLayout.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        tabLayout.setAverageTab(true, this.getResources().getDisplayMetrics().widthPixels);
        for (int i = 0; i < resultBeans.size(); i++) {
            // Each fragment receives its subcategory name, substationId and the id converted to a
            // String.
            orderListFragment = new HomeFenleiFragment(resultBeans.get(i).getName(), substationId, resultBeans.get(i).getId() + "");
            list_fragment.add(orderListFragment);
        }
        Fragment[] fragActivities = list_fragment.toArray(new Fragment[list_fragment.size()]);
        String[] ss = names.toArray(new String[names.size()]);

        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragActivities, ss);
        view_pager.setAdapter(sfpAdapter);
        view_pager.setCurrentItem(0);
        // The limit equals the page count, so pages are kept alive once created instead of being
        // rebuilt while swiping.
        view_pager.setOffscreenPageLimit(ss.length);
        // The activity's page callbacks are empty, so this listener has no visible effect.
        view_pager.addOnPageChangeListener(this);
        tabLayout.setIndicatorBgResId(R.drawable.tab_bg);
        // Attached after the adapter is set, so the tab strip can read the pager's pages and
        // titles.
        tabLayout.setViewPager(view_pager);
    }

    /*******
     * 轮播图
     *****/
    public void getBannerMsg() {
        // On success, banners is replaced with the result and the carousel is rebuilt from it.
        getBannerMsg("5", "api/appHome/getSecondCarousel", new StringCallbackDialog(HomeBaiHuoActivity.this) {
            @Override
            public void onSuccess(Response response) {
                BannerBean bannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                if (bannerBean.getCode() == Constants.SUCCESS_CODE) {
                    banners.clear();
                    banners.addAll(bannerBean.getResult());
                    loadImageToList();
                }

            }
        });
    }

    /*******
     * 加载图片list
     */
    private void loadImageToList() {
        // ImagesAdapter and the click handler share the banners list, so a click position indexes
        // the same entry that was drawn.
        banner.setAdapter(new ImagesAdapter(banners))//添加数据源
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this)).setBannerRound(25f)
                // 设置圆角
                .start();//开始轮动起来...
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // getJump is compared with null before being unboxed into an int, so a banner
                // without a jump value ignores clicks.
                if (banners.get(position).getJump() != null) {
                    int jump = banners.get(position).getJump();
                    String businessId = banners.get(position).getBusinessId();
                    int type = banners.get(position).getType();
                    String specId = banners.get(position).specId;
                    String content = banners.get(position).content;
                    // All routing fields of the clicked banner are handed to ToolsUtils.setJump,
                    // which decides the destination.
                    ToolsUtils.setJump(getBaseContext(), jump, type, businessId, false, specId, content, banners.get(position).getMark());
                }
            }
        });
    }
    /*********
     * 秒杀商品
     */
    List<MiaoShaGoodsBean.ResultBean> resultBean = new ArrayList<>();

    /**
     * Loads the flash-sale slots of catagoryId, shows slot 0 with its products and countdown, and
     * wires slot clicks to switch the product list.
     */
    private void getMiaoShaGoods() {
        getFenLeiMiaoSha(catagoryId, "api/appHome/getSeckillGoods", new StringCallbackDialog(HomeBaiHuoActivity.this) {
            @Override
            public void onSuccess(Response response) {
                MiaoShaGoodsBean miaoShaGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsBean.class);
                if (miaoShaGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    resultBean.clear();
                    resultBean.addAll(miaoShaGoodsBean.getResult());
                    // With no slots at all, the whole flash-sale section is hidden and no timer is
                    // started.
                    if (resultBean.size() > 0) {
                        text_miaosha_time.setText("" + resultBean.get(0).getStartTime());
                        String miaoshaTime = resultBean.get(0).getLocalDate();
                        // For example, localDate "D" and startTime "10:00:00" give "D 10:00:00"; a
                        // string that fails to parse becomes 0, and with both times at 0
                        // setTimeDaojiShi shows "已结束".
                        String startTime = miaoshaTime + " " + resultBean.get(0).getStartTime();
                        long start_time = date2TimeStamp(startTime, partner);
                        String downTime = miaoshaTime + " " + resultBean.get(0).getEndTime();
                        long end_time = date2TimeStamp(downTime, partner);
                        timeAdapter = new MiaoShaTimeAdapter(getApplicationContext(), resultBean);
                        recy_miaosha_time.setAdapter(timeAdapter);

                        seckillListBeans.clear();
                        seckillListBeans.addAll(resultBean.get(0).getSeckillList());
                        // A reload shows slot 0, so the selection is reset to slot 0 to match
                        // the product list and the countdown.
                        checked_miaosha = 0;
                        timeAdapter.setCheckposition(checked_miaosha);
                        setTimeDaojiShi(start_time, end_time);

                        // A fresh adapter and layout manager are built on every response,
                        // replacing those from the previous resume.
                        recommendPlayListAdapter = new PlayListAdapter(getApplicationContext());
                        //设置为横向滑动
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvRecommendPlayList.setLayoutManager(layoutManager);
                        rvRecommendPlayList.setHasFixedSize(true);
                        rvRecommendPlayList.setNestedScrollingEnabled(false);
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                        // The click reads seckillListBeans when it happens, so after a slot switch
                        // it opens a product from the newly shown slot.
                        recommendPlayListAdapter.setOnItemClickListener((view, position) -> {
                            String id = seckillListBeans.get(position).getId();
                            String title = seckillListBeans.get(position).getTitle();
                            startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class)
                                    .putExtra("goods_id", id)
                                    .putExtra("goods_name", title)
                                    .putExtra("specId", seckillListBeans.get(position).specId));
                        });
                        recommendPlayListAdapter.setDataList(seckillListBeans);

                        recy_miaosha_time.setOnItemClickListener((parent, view, position, id) -> {
                            checked_miaosha = position;
                            // Only slot 0 gets a fresh countdown; for other slots the running
                            // timer is not cancelled, but its ticks print "未开始" because
                            // checked_miaosha is no longer 0.
                            if (position == 0) {
                                String miaosha_time_start = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getStartTime();
                                long start_time_2 = date2TimeStamp(miaosha_time_start, partner);
                                String miaosha_time_end = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getEndTime();
                                long end_time_2 = date2TimeStamp(miaosha_time_end, partner);
                                setTimeDaojiShi(start_time_2, end_time_2);
                            } else {
                                text_miaosha_time.setText("未开始");
                            }

                            timeAdapter.setCheckposition(position);
                            timeAdapter.notifyDataSetChanged();

                            seckillListBeans.clear();
                            // Refills the shared list in place with the clicked slot's products
                            // and hands it to the adapter again.
                            seckillListBeans.addAll(resultBean.get(position).getSeckillList());
                            recommendPlayListAdapter.setDataList(seckillListBeans);
                        });
                    } else {
                        rel_miaosha.setVisibility(View.GONE);

                    }


                }
            }
        });
    }

    /****
     * 转换时间戳
     */
    public long date2TimeStamp(String date_str, String format) {
        try {
            // SimpleDateFormat uses the device's default time zone, so the result is epoch
            // milliseconds for that zone; a ParseException returns 0.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /*******
     * 设置倒计时
     * *****/
    boolean is_start = false;

    /**
     * Picks one of three states by comparing the refreshed timeStamp with the slot's start and end
     * times. A timeStamp exactly equal to start_time falls into the "已结束" branch.
     */
    private void setTimeDaojiShi(long start_time, long end_time) {
        if (timer != null) {
            timer.cancel();
        }
        timeStamp = System.currentTimeMillis();

        // Before the start, e.g. now = start_time − 90,000 ms, a 90-second countdown runs to the
        // start and then chains into the end countdown.
        if (timeStamp < start_time) {
            is_start = false;

            long msinFuture = start_time - timeStamp;
            OpenDaojishi(msinFuture, end_time, timeStamp);

        } else if (timeStamp > start_time && timeStamp < end_time) {
            is_start = true;
            long remins = end_time - timeStamp;
            EndDaojishi(remins);
            if (resultBean.size() > 0) {
                resultBean.get(0).setIsstart(true);
                timeAdapter.notifyDataSetChanged();
            }
        } else {
            text_miaosha_time.setText("已结束");
        }
    }

    /*** 距开始倒计时，结束后转入距结束倒计时
     */
    private void OpenDaojishi(long msinFuture, long end_time, long timeStamp) {
        // Ticks every 1000 ms over the time left until the start.
        timer = new CountDownTimer(msinFuture, 1000) {

            @Override
            public void onTick(long millis) {
                // Whole days are removed but not shown: 90,061,000 ms gives day 1, then hour 1,
                // minute 1, second 1, shown as "01:01:01".
                long day = millis / (1000 * 60 * 60 * 24);
                millis -= day * (1000 * 60 * 60 * 24);
                long hour = millis / (1000 * 60 * 60);
                millis -= hour * (1000 * 60 * 60);
                long minute = millis / (1000 * 60);
                millis -= minute * (1000 * 60);
                long second = millis / 1000;
                DecimalFormat df = new DecimalFormat("00");
                String hour_shi = df.format(hour);
                String minutess = df.format(minute);
                String seconds = df.format(second);
                Log.d("111111", "--------------秒杀商品下标-------------" + checked_miaosha);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(hour_shi + ":" + minutess + ":" + seconds);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }

            @Override
            public void onFinish() {
                // Measured from now. When the start countdown runs out, this is the time left
                // until the end of the sale.
                long remins = end_time - System.currentTimeMillis();
                // EndDaojishi stores its timer in the field, so later cancels stop the end
                // countdown, not the finished start countdown.
                EndDaojishi(remins);
            }
        }.start();
    }

    /*****
     * 距秒杀结束倒计时
     *****/
    private void EndDaojishi(long msinFuture) {
        // Same formatting as OpenDaojishi, counting down to the end of the sale.
        timer = new CountDownTimer(msinFuture, 1000) {
            @Override
            public void onTick(long millis) {
                long day = millis / (1000 * 60 * 60 * 24);
                millis -= day * (1000 * 60 * 60 * 24);
                long hour = millis / (1000 * 60 * 60);
                millis -= hour * (1000 * 60 * 60);
                long minute = millis / (1000 * 60);
                millis -= minute * (1000 * 60);
                long second = millis / 1000;
                DecimalFormat df = new DecimalFormat("00");
                String hour_shi = df.format(hour);
                String minutess = df.format(minute);
                String seconds = df.format(second);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(hour_shi + ":" + minutess + ":" + seconds);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }

            @Override
            public void onFinish() {
                // Written whatever slot is selected, replacing any "未开始" text.
                text_miaosha_time.setText("已结束");
            }
        }.start();
    }

    /**
     * All three page callbacks are empty; the activity is registered only to satisfy the listener
     * interface.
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
