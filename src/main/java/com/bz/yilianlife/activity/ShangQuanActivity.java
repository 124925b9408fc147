/*
 * Shows a business-district page that loads its data in three parallel chains started from
 * initData: the district list, the A9/A10 advert cards, and the flash-sale time slots. When the
 * district list arrives, the page finds the district whose name matches the name passed in and
 * moves it to the front. It then builds the banner, and each banner page change reloads the
 * brand-shop grid and recommended-goods grid for that district. Flash-sale slots share one
 * CountDownTimer field. That timer counts down first to the start and then to the end of slot 0,
 * and it is cancelled whenever it is replaced and in onDestroy.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MiaoShaTimeAdapter;
import com.bz.yilianlife.adapter.PinPaiAdapter;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.adapter.ShangQuanAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.ShangQuanListBean;
import com.bz.yilianlife.bean.ShopListBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.GlideImageLoader;
import com.bz.yilianlife.utils.MarqueeTextView;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.view.HorizontalGridView1;
import com.bz.yilianlife.view.HorizontalGridView6;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页商圈界面
 */
public class ShangQuanActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.text_title_bwc)
    TextView text_title_bwc;
    @BindView(R.id.text_title_dzx)
    TextView text_title_dzx;
    @BindView(R.id.bawang_img)
    QMUIRadiusImageView bawang_img;
    @BindView(R.id.dazhaxie_img)
    QMUIRadiusImageView dazhaxie_img;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.text_sq_name)
    TextView text_sq_name;      //商圈名称
    @BindView(R.id.text_shop_address)
    TextView text_shop_address; //商圈地址
    @BindView(R.id.text_fuwu_phone)
    TextView text_fuwu_phone;  //服务电话
    @BindView(R.id.text_hd_title)
    MarqueeTextView text_hd_title;  //商圈公告
    @BindView(R.id.hgridview_pp)
    HorizontalGridView6 hgridview_pp;
    @BindView(R.id.hgridview_yh)
    HorizontalGridView1 hgridview_yh;
    @BindView(R.id.recy_miaosha_time)
    MyGridView recy_miaosha_time;
    @BindView(R.id.rv_recommend_playlist)
    RecyclerView rvRecommendPlayList;
    @BindView(R.id.text_miaosha_time)
    TextView text_miaosha_time;
    @BindView(R.id.linMs)
    LinearLayout linMs;

    /**
     * Shops of the current district, reused across responses; the brand grid's item click reads it
     * by position when the click happens.
     */
    List<ShopListBean.ResultBean> stringList = new ArrayList<>();
    List<TuiJianGoodsBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Parsed banner URLs; this list is only appended to, while the banner itself is fed from
     * imagelist.
     */
    List<URL> bannerImageList = new ArrayList<>();
    /**
     * Districts from the list request. Index 0 is the district requested by default, so
     * setIndexMsg swaps the matching district there before the banner is built.
     */
    List<ShangQuanListBean.ResultBean> banners = new ArrayList<>();
    //下面是秒杀时间段商品数据
    List<MiaoShaGoodsBean.ResultBean.SeckillListBean> seckillListBeans = new ArrayList<>();
    /**
     * Both come from the launching Intent extras and may be null if the caller did not set them.
     */
    String substationId,  //站点ID
            index_name;     //默认显示的商圈名称
    PinPaiAdapter adapter;
    ShangQuanAdapter quanAdapter;

    /**
     * Pattern that date2TimeStamp uses for slot begin and end strings, so both strings must carry
     * a date and a time.
     */
    String dateFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * Index of the selected flash-sale slot. Only slot 0 shows a live countdown and lets goods be
     * opened; any other value makes timer ticks show 未开始.
     */
    int checked_miaosha = 0;
    List<String> imagelist = new ArrayList<>();
    private CountDownTimer timer;

    List<BwcMsgBean.ResultBean> bwcbean = new ArrayList<>();
    /**
     * Jump codes for the A9 and A10 adverts, interpreted by setJump; they stay 0 until getBwcMsg
     * succeeds.
     */
    int jump1, jump2;
    /**
     * Business or goods ids sent with the A9/A10 jumps; they are null until the advert response
     * arrives.
     */
    String shopId1, shopId2;

    private PlayListAdapter recommendPlayListAdapter;
    /**
     * Flash-sale time slots; slot 0 is treated as the current one.
     */
    List<MiaoShaGoodsBean.ResultBean> resultBean = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("商圈");
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_shang_quan;
    }

    @Override
    public void initData() {
        // Read before the requests below because getShangQuanList and setIndexMsg use these
        // values.
        substationId = getIntent().getStringExtra("substationId");
        index_name = getIntent().getStringExtra("index_name");
        // The three requests are independent and their callbacks may finish in any order.
        getShangQuanList();
        getBwcMsg();
        getMiaoShaGoods();
    }

    @OnClick({R.id.lin_look_bwc, R.id.lin_look_dzx})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The two advert areas map to the A9 and A10 data stored by getBwcMsg.
            case R.id.lin_look_bwc:
                setJump(jump1, shopId1);
                break;
            case R.id.lin_look_dzx:
                setJump(jump2, shopId2);
                break;
        }
    }

    /**
     * Maps an advert jump code from 0 to 5 to a screen; any other code does nothing. ShopID is
     * used only for codes 4 and 5, as a district id or a goods id.
     */
    private void setJump(int jump, String ShopID) {
        if (jump == 0) {
            //金币任务
            goToActivity(BwcDetailActivity.class);
        } else if (jump == 1) {
            //每日打卡
            goToActivity(DaySignActivity.class);
        } else if (jump == 2) {
            //奖池抽奖
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.putExtra("title", "抽奖");
            // The current token is added to the web page query string, so the page opens for the
            // logged-in user.
            intent.putExtra("content_url", "https://app.example/luckys?token=" + getToken());
            startActivity(intent);
        } else if (jump == 3) {
            //优惠券跳转
            goToActivity(YouHuiQuanActivity.class);
        } else if (jump == 4) {
            //商圈跳转
            startActivity(new Intent(getApplicationContext(), ShopDetailActivity.class).
                    putExtra("sq_id", ShopID).
                    putExtra("type", "1"));
        } else if (jump == 5) {
            //活动跳转
            startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class)
                    .putExtra("goods_id", ShopID));
        }
    }

    /**
     * 获取商圈列表数据
     */
    public void getShangQuanList() {
        // On a 200 code the district list is replaced and setIndexMsg runs. Any other code leaves
        // the page without district data.
        getSqList(substationId, "api/appBusinessWrapController/getBusinessList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ShangQuanListBean shangQuanListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShangQuanListBean.class);
                if (shangQuanListBean.getCode() == 200) {
                    banners.clear();
                    banners.addAll(shangQuanListBean.getResult());
                    setIndexMsg();
                }
            }
        });
    }

    /**
     * 获取热销品牌数据
     */
    public void getBannerMsg(String sq_id) {
        // Each successful response rebuilds the adapter over the shared stringList. The grid is
        // sized from the shop count before the adapter is attached.
        getGoodsList(sq_id, "api/appBusinessWrapController/getBusinessShopList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ShopListBean shopListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShopListBean.class);
                if (shopListBean.getCode() == 200) {
                    stringList.clear();
                    stringList.addAll(shopListBean.getResult());
                    adapter = new PinPaiAdapter(getApplicationContext(), stringList);
                    hgridview_pp.setHorizontalGridView(stringList.size(), hgridview_pp);
                    hgridview_pp.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    hgridview_pp.setOnItemClickListener((parent, view, position, id) -> {
                        // The shop's userId is passed as sq_id with type "1", the same extras that
                        // jump code 4 uses.
                        String shanghuID = stringList.get(position).getUserId();
                        startActivity(new Intent(getApplicationContext(), ShopDetailActivity.class).
                                putExtra("sq_id", shanghuID).
                                putExtra("type", "1"));
                    });
                }
            }
        });
    }

    /**
     * 获取爱逛挑推荐数据
     */
    public void getGoodsList(String sq_id) {
        // Calls the three-argument request helper, not this overload. The district id picks which
        // recommended goods come back.
        getGoodsList(sq_id, "api/appBusinessWrapController/getGoods", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (tuiJianGoodsBean.getCode() == 200) {
                    resultBeans.clear();
                    resultBeans.addAll(tuiJianGoodsBean.getResult());

                    // getMember() is handed to the adapter together with the goods list.
                    quanAdapter = new ShangQuanAdapter(getApplicationContext(), resultBeans, getMember());
                    hgridview_yh.setHorizontalGridView(resultBeans.size(), hgridview_yh);
                    hgridview_yh.setAdapter(quanAdapter);
                    quanAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 加载图片
     */
    private void loadImageToList() {
        // imagelist is rebuilt on every call. A URL that fails to parse is logged and left out.
        imagelist.clear();
        for (int i = 0; i < banners.size(); i++) {
            URL uri1 = null;
            try {
                uri1 = new URL(banners.get(i).getImage());
                bannerImageList.add(uri1);
                imagelist.add(banners.get(i).getImage());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        banner.setImageLoader(new GlideImageLoader(10));
        // Rounded clipping with a 20 px corner radius is applied only when SDK_INT is above 21.
        if (Build.VERSION.SDK_INT > 21) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                }
            });
            banner.setClipToOutline(true);
        }
        // 600 * 1000 = 600000, which is ten minutes between automatic page turns when read as
        // milliseconds.
        banner.setDelayTime(600 * 1000);
        banner.setImages(imagelist).start();
        // With an empty district list, sq_id stays null and is still sent to both requests.
        String sq_id = null;
        if (banners.size() > 0) {
            sq_id = banners.get(0).getId();
        }
        getBannerMsg(sq_id); //第一次进来默认请求第一项
        getGoodsList(sq_id); //第一次进来默认请求第一项

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the banner page position to a banners index. With 3 districts, position 0
                // gives 0, positions 1 to 3 give 0 to 2, and position 4 gives 0.
                if (position > banners.size()) {
                    position = 0;
                } else {
                    position = position > 0 ? position - 1 : position;
                }
                // The header and the marquee are refreshed from the selected district before both
                // grids are requested again for it.
                String sq_id = banners.get(position).getId();

                String name = banners.get(position).getName();
                text_sq_name.setText(name + "");

                String address = banners.get(position).getAddress();
                text_shop_address.setText(address + "");

                String mobile = banners.get(position).getMobile();
                text_fuwu_phone.setText("服务电话:" + mobile);

                String title = banners.get(position).getTitle();
                text_hd_title.initScrollTextView(getWindowManager(), title + "", 1f);
                text_hd_title.starScroll();
                getBannerMsg(sq_id);
                getGoodsList(sq_id);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (imagelist.size() > 1) {
            banner.setOnBannerListener(position -> {

            });
        } else {
            banner.setOnClickListener(v -> {

            });
        }
    }

    /**
     * 设置巷口商圈的信息
     */
    private void setIndexMsg() {
        // Every district whose name equals index_name fills the header and requests its grids,
        // then is swapped to index 0. With no match, the header stays empty until a banner page is
        // selected.
        for (int i = 0; i < banners.size(); i++) {
            if (banners.get(i).getName().equals(index_name)) {
                String sq_id = banners.get(i).getId();

                String name = banners.get(i).getName();
                text_sq_name.setText(name + "");

                String address = banners.get(i).getAddress();
                text_shop_address.setText(address + "");

                String mobile = banners.get(i).getMobile();
                text_fuwu_phone.setText("服务电话:" + mobile);

                String title = banners.get(i).getTitle();
                text_hd_title.initScrollTextView(getWindowManager(), title + "", 1f);
                text_hd_title.starScroll();
                getBannerMsg(sq_id);
                getGoodsList(sq_id);
                // The swap means loadImageToList's default request for index 0 targets the matched
                // district.
                Collections.swap(banners, 0, i);
            }
        }
        // Runs even when nothing matched, so the banner is built and the original first district
        // is requested.
        loadImageToList();
    }

    /**
     * 获取A9、A10广告位的数据
     */
    private void getBwcMsg() {
        // Requests adverts with the argument "4". Only entries located at A9 or A10 are used, and
        // a later entry for the same location overwrites an earlier one.
        getbwc("4", "api/appGoodsController/getAdvertisementList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BwcMsgBean bwcMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BwcMsgBean.class);
                if (bwcMsgBean.getCode() == 200) {
                    bwcbean.clear();
                    bwcbean.addAll(bwcMsgBean.getResult());
                    for (BwcMsgBean.ResultBean resultBean : bwcbean) {
                        if (resultBean.getLocation().equals("A9")) {
                            jump1 = resultBean.getJump();
                            shopId1 = resultBean.getBusinessId();
                            String image = resultBean.getImage();
                            String title = resultBean.getTitle();
                            // The image is loaded through the application context, so the request
                            // is not tied to this activity's lifecycle.
                            Glide.with(getApplicationContext()).load(image).into(bawang_img);
                            text_title_bwc.setText("" + title);
                        } else if (resultBean.getLocation().equals("A10")) {
                            jump2 = resultBean.getJump();
                            shopId2 = resultBean.getBusinessId();
                            String image = resultBean.getImage();
                            String title = resultBean.getTitle();
                            Glide.with(getApplicationContext()).load(image).into(dazhaxie_img);
                            text_title_dzx.setText("" + title);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取秒杀商品
     */
    private void getMiaoShaGoods() {
        getMiaoShaGoods("api/appHome/getSeckillGoods", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MiaoShaGoodsBean miaoShaGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsBean.class);
                if (miaoShaGoodsBean.getCode() == 200) {
                    resultBean.clear();
                    resultBean.addAll(miaoShaGoodsBean.getResult());
                    // An empty slot list hides the whole flash-sale section.
                    if (resultBean.size() > 0) {
                        linMs.setVisibility(View.VISIBLE);
                        text_miaosha_time.setText("" + resultBean.get(0).getStartTime());

                        // The start is built as localDate + " " + startTime to fit dateFormat,
                        // while endTime is parsed on its own and so must already hold a full date
                        // and time.
                        String begin_time = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getStartTime();
                        long beginTime = date2TimeStamp(begin_time, dateFormat);
                        long endTime = date2TimeStamp(resultBean.get(0).getEndTime(), dateFormat);
                        setTimeDaojiShi(beginTime, endTime);

                        // A new adapter is created for each response. It is captured by the slot
                        // click listener below, which updates its checked position.
                        MiaoShaTimeAdapter adapter = new MiaoShaTimeAdapter(getApplicationContext(), resultBean);
                        recy_miaosha_time.setAdapter(adapter);

                        seckillListBeans.clear();
                        seckillListBeans.addAll(resultBean.get(0).getSeckillList());

                        // Restores the checked slot, which is 0 until a slot is tapped.
                        adapter.setCheckposition(checked_miaosha);
                        recommendPlayListAdapter = new PlayListAdapter(getApplicationContext());
                        // Goods are shown in a three-column grid that does not scroll on its own,
                        // so the enclosing layout scrolls them.
                        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
                        rvRecommendPlayList.setLayoutManager(layoutManager);
                        rvRecommendPlayList.setHasFixedSize(true);
                        rvRecommendPlayList.setNestedScrollingEnabled(false);
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                        recommendPlayListAdapter.setOnItemClickListener((view, position) -> {
                            // Goods can be opened only while slot 0 is selected.
                            if (checked_miaosha == 0) {
                                String goods_id = seckillListBeans.get(position).getId();
                                String goods_name = seckillListBeans.get(position).getTitle();
                                startActivity(new Intent(getApplicationContext(), GoodsDetailActivity.class).
                                        putExtra("goods_id", goods_id).
                                        putExtra("goods_name", goods_name));
                            }
                        });
                        recommendPlayListAdapter.setDataList(seckillListBeans);
                        recy_miaosha_time.setOnItemClickListener((parent, view, position, id) -> {
                            // Setting the field first makes any running timer's next tick show 未开始
                            // for slots other than 0.
                            checked_miaosha = position;
                            // Only slot 0 restarts the countdown. Other slots show 未开始 and keep
                            // the existing timer running.
                            if (position == 0) {
                                String begin_time1 = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getStartTime();
                                long beginTime1 = date2TimeStamp(begin_time1, dateFormat);
                                long endTime1 = date2TimeStamp(resultBean.get(0).getEndTime(), dateFormat);
                                setTimeDaojiShi(beginTime1, endTime1);
                            } else {
                                text_miaosha_time.setText("未开始");
                            }
                            adapter.setCheckposition(position);
                            adapter.notifyDataSetChanged();

                            seckillListBeans.clear();
                            seckillListBeans.addAll(resultBean.get(position).getSeckillList());
                            recommendPlayListAdapter.setDataList(seckillListBeans);
                        });
                    } else {
                        linMs.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 将字符串转为时间戳
     *
     * @param time
     * @param format 转成时间类型
     * @return
     */
    public long date2TimeStamp(String time, String format) {
        // Only ParseException is caught, in which case 0 is returned. In setTimeDaojiShi a start
        // of 0 is already past, so with an end of 0 too the text shows 00:00:00.
        long timeStamp = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            timeStamp = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 设置秒杀时间的倒计时
     */
    private void setTimeDaojiShi(long sBeginTime, long sEndTime) {
        // Any earlier timer is cancelled so that only one timer writes to text_miaosha_time.
        if (timer != null) {
            timer.cancel();
        }
        long currentTime = System.currentTimeMillis();
        // Three cases are possible. Before the start, it counts down to the start and then to the
        // end. Between start and end, it counts down to the end. Otherwise it shows 00:00:00, and
        // that includes a current time exactly equal to the start.
        if (currentTime < sBeginTime) {
            OpenDaojishi(sBeginTime - currentTime, sEndTime, currentTime);
        } else {
            if (currentTime > sBeginTime && currentTime < sEndTime) {
                long endTime = sEndTime - currentTime;
                EndDaojishi(endTime);
            } else {
                text_miaosha_time.setText("00:00:00");
            }
        }
    }

    /**
     * beginTime here is the remaining time until the start, not a timestamp. endTime is the
     * absolute end, used when this countdown finishes.
     */
    private void OpenDaojishi(long beginTime, long endTime, long currentTime) {
        timer = new CountDownTimer(beginTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long timeDiff = millisUntilFinished;
                // Splits the remaining ms into parts. For example, 90061000 ms gives 1 day, 1
                // hour, 1 minute and 1 second, which shows as 01:01:01 because whole days are not
                // displayed.
                long day = timeDiff / (24 * 60 * 60 * 1000);
                long hour = (timeDiff - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long minute = (timeDiff - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                long second = (timeDiff - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
                DecimalFormat df = new DecimalFormat("00");
                String st_hour = df.format(hour);
                String st_minute = df.format(minute);
                String st_second = df.format(second);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(st_hour + ":" + st_minute + ":" + st_second);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }

            @Override
            public void onFinish() {
                // Starts the end countdown from the real time left, which also replaces the timer
                // field.
                long time = endTime - System.currentTimeMillis();
                EndDaojishi(time);
            }
        }.start();
    }

    /**
     * time is the remaining ms until the slot ends. Ticks use the same hour:minute:second split as
     * OpenDaojishi.
     */
    private void EndDaojishi(long time) {
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long timeDiff = millisUntilFinished;
                long day = timeDiff / (24 * 60 * 60 * 1000);
                long hour = (timeDiff - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long minute = (timeDiff - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                long second = (timeDiff - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
                DecimalFormat df = new DecimalFormat("00");
                String st_hour = df.format(hour);
                String st_minute = df.format(minute);
                String st_second = df.format(second);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(st_hour + ":" + st_minute + ":" + st_second);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }
            @Override
            public void onFinish() {
                // Shows zeros when the slot ends, whichever slot is selected.
                text_miaosha_time.setText("00:00:00");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops ticks from updating views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
