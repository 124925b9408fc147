/*
 * Builds a food-category landing screen that fills its sections from five independent network
 * requests, several keyed by the catagoryId intent extra. Each success callback parses the JSON
 * body with GsonUtils, acts only when the code is 200, and refills its own lists and views, so the
 * responses may arrive in any order. The label response builds five DelicGoodsContentFragment
 * pages in a ViewPager plus a horizontal label strip, and picking a label pushes its id into every
 * page. The flash-sale response fills a time-slot grid and a goods grid and starts a
 * CountDownTimer chain that counts to slot 0's start and then to its end. Banner and ad-image taps
 * all go through setBannerUI, which maps a jump code to a target screen.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.FenLeiAdapter2;
import com.bz.yilianlife.adapter.MiaoShaTimeAdapter;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.adapter.SecondFenLeiAdapter;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BiaoQianBean;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.SecondFenleiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.DelicGoodsContentFragment;
import com.bz.yilianlife.utils.GlideImageLoader;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.view.ViewPagerForScrollView;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The ViewPager listener methods only record the selected page; onClick is wired to five views
 * through the ButterKnife annotation.
 */
public class DelicFoodsActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_pager)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tab_layoutimg;
    @BindView(R.id.gridview_fenlei)
    MyGridView gridview_fenlei;
    @BindView(R.id.rvCate)
    RecyclerView rvCate;
    @BindView(R.id.iv_img1)
    QMUIRadiusImageView iv_img1;
    @BindView(R.id.iv_img2)
    QMUIRadiusImageView iv_img2;
    @BindView(R.id.recy_miaosha_time)
    MyGridView recy_miaosha_time;
    @BindView(R.id.text_miaosha_time)
    TextView text_miaosha_time;
    @BindView(R.id.rv_recommend_playlist)
    RecyclerView rvRecommendPlayList;
    @BindView(R.id.rel_miaosha)
    RelativeLayout rel_miaosha;


    /**
     * The numbered fields hold the five pages in titles order, and fragment is a scratch reference
     * reused by the label loop in setUI.
     */
    DelicGoodsContentFragment fragment, orderListFragment1, orderListFragment2, orderListFragment3, orderListFragment4, orderListFragment0;
    /**
     * Stays null until the label request succeeds; fragments[i] always pairs with titles[i].
     */
    private Fragment[] fragments;
    private SimpleFragmentPagerAdapter sfpAdapter;

    FenLeiAdapter2 fenLeiAdapter;
    /**
     * Label names for the rvCate strip, appended in the same order as resultBeans1 so that a strip
     * position also indexes resultBeans1.
     */
    List<String> listBeans = new ArrayList<>();
    /**
     * catagoryId comes from the intent and may be null; labelId keeps its initial value when the
     * label list is empty.
     */
    String catagoryId, labelId = "";
    List<URL> bannerImageList = new ArrayList<>();
    List<BannerBean.ResultBean> banners = new ArrayList<>();
    /**
     * Holds only the banners whose image string parsed as a URL, so a banner page index maps into
     * this list, not into banners.
     */
    List<BannerBean.ResultBean> shownBanners = new ArrayList<>();
    private String[] titles = new String[]{"推荐", "附近1公里", "销售最多", "折扣最高", "可用优惠券"};
    int check_position = 0;

    private PlayListAdapter recommendPlayListAdapter;
    MiaoShaTimeAdapter timeAdapter;
    List<MiaoShaGoodsBean.ResultBean.SeckillListBean> seckillListBeans = new ArrayList<>();
    /**
     * Holds the most recently started countdown so onDestroy can cancel it.
     */
    private CountDownTimer timer;
    /**
     * Pattern used to parse a date string and a time string joined by one space, as built in
     * getMiaoShaGoods.
     */
    String partner = "yyyy-MM-dd HH:mm:ss";
    /**
     * Index of the selected flash-sale slot; the timers show digits only while it is 0.
     */
    int checked_miaosha = 0;
    boolean is_start = false;
    List<BwcMsgBean.ResultBean> bwcbean = new ArrayList<>();
    /**
     * These are filled from the ads at locations A4 and A5; as int fields they default to 0, so a
     * tap before the ad response arrives takes setBannerUI's jump 0 branch.
     */
    int jump1, jump2;
    String shopId1, shopId2;

    // 二级分类
    List<SecondFenleiBean.ResultBean> resultBeans = new ArrayList<>();
    SecondFenLeiAdapter secondFenLeiAdapter;

    // 商品标签
    List<BiaoQianBean.ResultBean> resultBeans1 = new ArrayList<>();
    /**
     * Image strings handed to the banner, index-aligned with shownBanners.
     */
    List<String> imagelist = new ArrayList<>();

    @Override
    public int setCotentLayout() {
        return R.layout.activity_delic_foods;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if a subscriber registers twice, so registration is guarded.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        // Read before the requests below because the category, flash-sale and fragment calls all
        // pass it on.
        catagoryId = getIntent().getStringExtra("catagoryId");
        // Each request runs on its own; none waits for another.
        getBannerMsg();
        SecondFenLei();
        getGoodsBiaoqian();
        getMiaoShaGoods();
        getBwcMsg();
    }

    /**
     * The two ad images reuse setBannerUI with the jump code and business id captured by
     * getBwcMsg.
     */
    @OnClick({R.id.tvCoupon, R.id.iv_img1, R.id.iv_img2, R.id.img_back, R.id.tvSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.tvSearch:
                goToActivity(SearchGoodsActivity.class);
                break;
            case R.id.iv_img1:
                setBannerUI(jump1, shopId1);
                break;
            case R.id.iv_img2:
                setBannerUI(jump2, shopId2);
                break;
            case R.id.tvCoupon:
                goToActivity(YouHuiQuanActivity.class);
                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void getBwcMsg() {
        // Of the returned ads, only those at locations A4 and A5 are used; any other location is
        // ignored.
        getbwc("1", "api/appGoodsController/getAdvertisementList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BwcMsgBean datas = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BwcMsgBean.class);
                if (datas.getCode() == 200) {
                    bwcbean.clear();
                    bwcbean.addAll(datas.getResult());
                    for (int i = 0; i < bwcbean.size(); i++) {
                        BwcMsgBean.ResultBean resultBean = bwcbean.get(i);
                        // A later entry with the same location overwrites the earlier jump,
                        // business id and image.
                        if (resultBean.getLocation().equals("A4")) {
                            jump1 = resultBean.getJump();
                            shopId1 = resultBean.getBusinessId();
                            String file = resultBean.getImage();
                            // Glide is given the application context, so the load follows the
                            // application lifecycle rather than this activity's.
                            Glide.with(getApplicationContext()).load(file).into(iv_img1);
                        } else if (resultBean.getLocation().equals("A5")) {
                            jump2 = resultBean.getJump();
                            shopId2 = resultBean.getBusinessId();
                            String img = resultBean.getImage();
                            Glide.with(getApplicationContext()).load(img).into(iv_img2);
                        }
                    }
                }
            }
        });
    }

    /**
     * 二级分类页面
     */
    public void SecondFenLei() {
        // Loads the subcategories under catagoryId; on success the grid adapter is rebuilt and the
        // click listener attached.
        getGoodsSecond(catagoryId, "api/appGoodsController/getCatagoryList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                SecondFenleiBean datas = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SecondFenleiBean.class);
                if (datas.getCode() == 200) {
                    resultBeans.clear();
                    resultBeans.addAll(datas.getResult());
                    secondFenLeiAdapter = new SecondFenLeiAdapter(getApplicationContext(), resultBeans);
                    gridview_fenlei.setAdapter(secondFenLeiAdapter);
                    // The listener reads resultBeans at click time, the same list the adapter
                    // shows, so click positions match the grid.
                    setUiClick();
                }
            }
        });
    }

    private void setUiClick() {
        gridview_fenlei.setOnItemClickListener((parent, view, position, id) -> {
            // This local labelId shadows the field; the subcategory id goes out as the "id" extra
            // and the field is untouched.
            String labelId = resultBeans.get(position).getId();
            String title = resultBeans.get(position).getName();
            startActivity(new Intent(getApplicationContext(), PlaygroundActivity.class).putExtra("id", labelId).putExtra("name", title));
        });
    }

    /**
     * 商品标签
     */
    public void getGoodsBiaoqian() {
        // Pages and the label strip are built only inside this callback, so without a 200 response
        // no goods pages exist.
        getUserMsg("api/appGoodsController/getGoodsLabelList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("111111", "-----------------二级分类页面标签------------------" + response.body().toString());
                BiaoQianBean datas = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BiaoQianBean.class);
                if (datas.getCode() == 200) {
                    resultBeans1.clear();
                    resultBeans1.addAll(datas.getResult());
                    for (BiaoQianBean.ResultBean bot : resultBeans1) {
                        // The + "" turns a null name into the text "null" instead of adding a null
                        // entry.
                        listBeans.add(bot.getName() + "");
                    }
                    setUI();
                }
            }
        });
    }

    private void setUI() {
        // The first label is preselected: its id seeds all five pages, matching
        // setCheckposition(0) on the strip below.
        if (resultBeans1.size() > 0) {
            labelId = resultBeans1.get(0).getId();
        }
        // Every page gets the same location, sub id, category and label; only the title differs,
        // and it matches titles at the same index.
        orderListFragment0 = new DelicGoodsContentFragment("推荐", getLat() + "", getLng() + "", getSubId(), catagoryId, labelId);
        orderListFragment1 = new DelicGoodsContentFragment("附近1公里", getLat() + "", getLng() + "", getSubId(), catagoryId, labelId);
        orderListFragment2 = new DelicGoodsContentFragment("销售最多", getLat() + "", getLng() + "", getSubId(), catagoryId, labelId);
        orderListFragment3 = new DelicGoodsContentFragment("折扣最高", getLat() + "", getLng() + "", getSubId(), catagoryId, labelId);
        orderListFragment4 = new DelicGoodsContentFragment("可用优惠券", getLat() + "", getLng() + "", getSubId(), catagoryId, labelId);

        // The order must match titles because the label click loop pairs fragments[i] with
        // titles[i].
        fragments = new Fragment[]{orderListFragment0, orderListFragment1, orderListFragment2, orderListFragment3, orderListFragment4};


        // Fragments and titles go in as parallel arrays of five.
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this,
                fragments, titles);
        viewPager.setAdapter(sfpAdapter);
        viewPager.setCurrentItem(0);
        // Keeps all five pages alive, so each fragment still has its view when a label is
        // applied.
        viewPager.setOffscreenPageLimit(titles.length);
        // Added after setCurrentItem(0), so the initial selection does not reach onPageSelected
        // and check_position keeps its default 0.
        viewPager.addOnPageChangeListener(this);

        // Attached after the adapter is set, so the tab layout can read the pages.
        tab_layoutimg.setViewPager(viewPager);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCate.setLayoutManager(layoutManager);
        fenLeiAdapter = new FenLeiAdapter2(this);
        rvCate.setAdapter(fenLeiAdapter);
        // Highlights position 0 to agree with the labelId chosen from resultBeans1 index 0 above.
        fenLeiAdapter.setCheckposition(0);
        fenLeiAdapter.setDataList(listBeans);
        fenLeiAdapter.setOnItemClickListener((view, position) -> {
            fenLeiAdapter.setCheckposition(position);
            fenLeiAdapter.notifyDataSetChanged();

            // The strip position indexes resultBeans1 directly, which relies on listBeans having
            // been built in the same order.
            labelId = resultBeans1.get(position).getId();

            // Every page receives the new label, as the label row above them is shared.
            for (int i = 0; i < fragments.length; i++) {
                String tit = titles[i];
                fragment = (DelicGoodsContentFragment) fragments[i];
                // Each fragment receives its own title with the shared label id.
                fragment.setLabelId(tit, labelId);
            }
        });
    }

    //首页轮播图

    public void getBannerMsg() {
        // On success the banner list is replaced and the banner widget rebuilt.
        getBannerMsg("1", "api/appHome/getCarouselPhoto", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BannerBean datas = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                if (datas.getCode() == 200) {
                    banners.clear();
                    banners.addAll(datas.getResult());
                    loadImageToList();
                }
            }
        });
    }

    private void loadImageToList() {
        imagelist.clear();
        shownBanners.clear();
        for (int i = 0; i < banners.size(); i++) {
            try {
                // The URL object serves as a validity check: an image string that throws
                // MalformedURLException skips all three adds, so imagelist and shownBanners stay
                // aligned. With three banners and the second malformed, imagelist has two entries
                // and a tap on page 1 maps to the third banner.
                URL uri = new URL(banners.get(i).getImage());
                bannerImageList.add(uri);
                imagelist.add(banners.get(i).getImage());
                shownBanners.add(banners.get(i));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader(10));
        // On API levels above LOLLIPOP the banner is clipped to a rounded rectangle of radius 20
        // px, recomputed from the view's current size whenever the outline is queried.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            20f);
                }
            });
            banner.setClipToOutline(true);
        }
        // Images are set before start so the banner has pages to show.
        banner.setImages(imagelist).start();
        // With two or more images the banner reports the page index; with zero or one a plain view
        // click is used, and the isEmpty guard makes a tap with no banner do nothing.
        if (imagelist.size() > 1) {
            banner.setOnBannerListener(img -> {
                setBannerUI(shownBanners.get(img).getJump(), shownBanners.get(img).getBusinessId());
            });
        } else {
            banner.setOnClickListener(v -> {
                if (!shownBanners.isEmpty()) {
                    setBannerUI(shownBanners.get(0).getJump(), shownBanners.get(0).getBusinessId());
                }
            });
        }
    }

    /**
     * Jump codes map to screens: 0 BwcDetailActivity, 1 DaySignActivity, 2 a web page, 3 coupons,
     * 4 shop detail with businessId as sq_id and type "0", 5 goods detail with businessId as
     * goods_id; any other code does nothing.
     */
    private void setBannerUI(int jump, String businessId) {
        if (jump == 0) {
            goToActivity(BwcDetailActivity.class);
        } else if (jump == 1) {
            goToActivity(DaySignActivity.class);
        } else if (jump == 2) {
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.putExtra("title", "抽奖");
            // The user's token is appended to the page address as a query parameter.
            intent.putExtra("content_url", "https://scenery.app.example/luckys?token=" + getToken());
            startActivity(intent);
        } else if (jump == 3) {
            goToActivity(YouHuiQuanActivity.class);
        } else if (jump == 4) {
            startActivity(new Intent(getApplicationContext(), ShopDetailActivity.class).putExtra("sq_id", businessId).putExtra("type", "0"));
        } else if (jump == 5) {
            startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class).putExtra("goods_id", businessId));
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Tracks the visible page.
        check_position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    List<MiaoShaGoodsBean.ResultBean> resultBean = new ArrayList<>();

    /**
     * 秒杀商品类型
     */

    private void getMiaoShaGoods() {
        // Loads flash-sale slots for catagoryId; an empty result hides the whole section.
        getFenLeiMiaoSha(catagoryId, "api/appHome/getSeckillGoods", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MiaoShaGoodsBean datas = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsBean.class);
                if (datas.getCode() == 200) {
                    resultBean.clear();
                    resultBean.addAll(datas.getResult());
                    if (resultBean.size() > 0) {
                        // Shows slot 0's start time until the first countdown tick overwrites it.
                        text_miaosha_time.setText(resultBean.get(0).getStartTime() + "");
                        String localDate = resultBean.get(0).getLocalDate();
                        // The date and time are joined with a space so the string matches the
                        // partner pattern.
                        String timeStart = localDate + " " + resultBean.get(0).getStartTime();
                        long start_time = date2TimeStamp(timeStart, partner);
                        String timeEnd = localDate + " " + resultBean.get(0).getEndTime();
                        long end_time = date2TimeStamp(timeEnd, partner);
                        timeAdapter = new MiaoShaTimeAdapter(getApplicationContext(), resultBean);
                        recy_miaosha_time.setAdapter(timeAdapter);
                        seckillListBeans.clear();
                        seckillListBeans.addAll(resultBean.get(0).getSeckillList());
                        // checked_miaosha is 0 on first load, so slot 0 is highlighted and its
                        // goods shown.
                        timeAdapter.setCheckposition(checked_miaosha);
                        // The countdown is always computed from slot 0's times, whatever slot is
                        // selected.
                        setTimeDaojiShi(start_time, end_time);
                        recommendPlayListAdapter = new PlayListAdapter(getApplicationContext());
                        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
                        rvRecommendPlayList.setLayoutManager(layoutManager);
                        rvRecommendPlayList.setHasFixedSize(true);
                        // Nested scrolling is turned off so the outer scrolling container handles
                        // flings over this grid.
                        rvRecommendPlayList.setNestedScrollingEnabled(false);
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                        recommendPlayListAdapter.setOnItemClickListener((view, i) -> {
                            // i indexes seckillListBeans, which the slot click handler refills
                            // with the selected slot's goods.
                            String good_id = seckillListBeans.get(i).getId();
                            String title = seckillListBeans.get(i).getTitle();
                            // The end_time extra carries the selected slot's start date-time and
                            // end_time2 its end time joined with slot 0's localDate captured
                            // above.
                            String timeStart2 = resultBean.get(checked_miaosha).getLocalDate() + " " + resultBean.get(checked_miaosha).getStartTime();
                            String timeEnd2 = localDate + " " + resultBean.get(checked_miaosha).getEndTime();
                            startActivity(new Intent(getApplicationContext(), GoodsDetailActivity.class).putExtra("goods_id", good_id).putExtra("goods_name", title).putExtra("end_time", timeStart2).putExtra("end_time2", timeEnd2));
                        });
                        recommendPlayListAdapter.setDataList(seckillListBeans);
                        // Picking slot 0 restarts the countdown from slot 0's times; any other
                        // slot only shows the not-started text, and running timers also show that
                        // text while checked_miaosha is not 0.
                        recy_miaosha_time.setOnItemClickListener((parent, view, position, id) -> {
                            checked_miaosha = position;
                            if (position == 0) {
                                String timeStart3 = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getStartTime();
                                long start_time2 = date2TimeStamp(timeStart3, partner);
                                String timeEnd3 = localDate + " " + resultBean.get(0).getEndTime();
                                long end_time2 = date2TimeStamp(timeEnd3, partner);
                                setTimeDaojiShi(start_time2, end_time2);
                            } else {
                                text_miaosha_time.setText("未开始");
                            }
                            timeAdapter.setCheckposition(position);
                            timeAdapter.notifyDataSetChanged();
                            // The list is refilled in place, the same object the adapter was
                            // given, and then handed to the adapter again.
                            seckillListBeans.clear();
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

    /**
     * 将字符串转为时间戳
     */
    public long date2TimeStamp(String user_time, String _patt) {
        // Stays 0 when parsing fails; with both times 0, setTimeDaojiShi finds the clock past the
        // end and shows zeros.
        long l = 0;
        try {
            // A new formatter per call, using the device's default locale and time zone for
            // parsing.
            SimpleDateFormat sdf = new SimpleDateFormat(_patt);
            l = sdf.parse(user_time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * Three cases by the current time: before the start it counts down to the start and then
     * chains to the end; between start and end it counts to the end and flags slot 0 as started;
     * otherwise it shows zeros at once.
     */
    private void setTimeDaojiShi(long start_time, long end_time) {
        long timeStamp = System.currentTimeMillis();
        if (timeStamp < start_time) {
            long dut = start_time - timeStamp;
            OpenDaojishi(dut, end_time, timeStamp);
        } else if (timeStamp > start_time && timeStamp < end_time) {
            long dut = end_time - timeStamp;
            EndDaojishi(dut);
            if (resultBean.size() > 0) {
                // Flags slot 0 as started and redraws the slot grid so the adapter can show it.
                resultBean.get(0).setIsstart(true);
                timeAdapter.notifyDataSetChanged();
            }
        } else {
            text_miaosha_time.setText("00:00:00");
        }
    }

    private void OpenDaojishi(long time, long end_time, long timeStamp) {
        // Ticks every 1000 ms until the slot's start time is reached.
        timer = new CountDownTimer(time, 1000) {

            // The remaining milliseconds are split into days, hours, minutes and seconds, and days
            // are not shown. For 90061000 ms: day 1, hour (90061000 - 86400000) / 3600000 = 1,
            // minute 61000 / 60000 = 1, second 1000 / 1000 = 1, so the text is "01:01:01".
            public void onTick(long millisUntilFinished) {
                //剩余天：
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                //剩余小时 ：
                //用总的毫秒数减去以天为单位的毫秒数
                long hour = (millisUntilFinished - millisUntilFinished / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24))
                        / (1000 * 60 * 60);
                //剩余分钟
                long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                //剩余秒：
                long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - (hour * (1000 * 60 * 60)) - minute * (1000 * 60)) / (1000);
                //格式化
                DecimalFormat decimalFormat = new DecimalFormat("00");
                //以小时、分钟、秒显示
                String strHour = decimalFormat.format(hour);
                String strMinute = decimalFormat.format(minute);
                String strSecond = decimalFormat.format(second);
                // Only slot 0's countdown is shown; for another slot the timer keeps running but
                // shows the not-started text.
                if (checked_miaosha == 0) {
                    //把时间显示到页面组件上
                    text_miaosha_time.setText(strHour + ":" + strMinute + ":" + strSecond);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }

            public void onFinish() {
                // Measured from the clock at finish rather than from the first duration, so the
                // second phase still ends at end_time even if the first finished late.
                long dut = end_time - System.currentTimeMillis();
                EndDaojishi(dut);
            }
        }.start();
    }

    private void EndDaojishi(long time) {
        // Counts down to the slot's end, using the same split and slot check as OpenDaojishi.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //剩余天：
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                //剩余小时 ：
                //用总的毫秒数减去以天为单位的毫秒数
                long hour = (millisUntilFinished - millisUntilFinished / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24))
                        / (1000 * 60 * 60);
                //剩余分钟
                long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                //剩余秒：
                long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - (hour * (1000 * 60 * 60)) - minute * (1000 * 60)) / (1000);
                //格式化
                DecimalFormat decimalFormat = new DecimalFormat("00");
                //以小时、分钟、秒显示
                String strHour = decimalFormat.format(hour);
                String strMinute = decimalFormat.format(minute);
                String strSecond = decimalFormat.format(second);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(strHour + ":" + strMinute + ":" + strSecond);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }

            @Override
            public void onFinish() {
                // Shows zeros when the sale ends, whichever slot is selected.
                text_miaosha_time.setText("00:00:00");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // timer is null when no countdown was started, for example when the slot list was empty or
        // the sale had already ended.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
