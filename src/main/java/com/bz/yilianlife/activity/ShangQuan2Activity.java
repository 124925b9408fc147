/*
 * Builds a business-area page: a swipeable banner of areas, plus the chosen area's brand shops,
 * discounted goods and a paged recommendation feed. It also shows two advertisement tiles and a
 * flash-sale strip with a countdown. initData starts three independent requests, and only the
 * area-list reply leads on to area data: setIndexMsg picks the area named by the index_name extra
 * and moves it to the front, then loadImageToList builds the banner and fetches that area's data.
 * Each later page swipe refetches with that banner's businessId. The shared state is businessId
 * (current area), the inherited page counter of the feed, checked_miaosha (the selected sale
 * session) and a single CountDownTimer.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.adapter.MiaoShaTimeAdapter;
import com.bz.yilianlife.adapter.PinPaiAdapter;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.adapter.ShangQuan2Adapter;
import com.bz.yilianlife.adapter.ShangQuanAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.ShopListBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.utils.MarqueeTextView;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.HorizontalGridView6;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Views are bound through the ButterKnife annotations below. The class implements OnClickListener
 * so that the two advertisement images route through onClick.
 */
public class ShangQuan2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Horizontal grid of the current area's brand shops. getBannerMsg gives it the shop count
     * before it attaches a new adapter.
     */
    @BindView(R.id.hgridview_pp)
    HorizontalGridView6 hgridview_pp;

    @BindView(R.id.text_sq_name)
    TextView text_sq_name;
    @BindView(R.id.text_shop_address)
    TextView text_shop_address;
    @BindView(R.id.text_miaosha_time)
    TextView text_miaosha_time;
    @BindView(R.id.text_hd_title)
    MarqueeTextView text_hd_title;
    @BindView(R.id.text_fuwu_phone)
    TextView text_fuwu_phone;

    @BindView(R.id.bawang_img)
    QMUIRadiusImageView bawang_img;
    @BindView(R.id.dazhaxie_img)
    QMUIRadiusImageView dazhaxie_img;
    @BindView(R.id.text_title_bwc)
    TextView text_title_bwc;
    @BindView(R.id.text_title_dzx)
    TextView text_title_dzx;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.ll_pinpai)
    LinearLayout ll_pinpai;
    @BindView(R.id.recy_miaosha_time)
    MyGridView recy_miaosha_time;

    @BindView(R.id.ll_adv)
    LinearLayout ll_adv;
    @BindView(R.id.linDiscount)
    LinearLayout linDiscount;
    @BindView(R.id.linMs)
    LinearLayout linMs;
    @BindView(R.id.rvDiscount)
    RecyclerView rvDiscount;
    @BindView(R.id.rv_recommend_playlist)
    RecyclerView rvRecommendPlayList;
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    PinPaiAdapter adapter;
    CircularBeadDialog_bottom dialog;
    int width;
    /**
     * Brand shops of the current area, cleared and refilled on each response. The grid click
     * handler reads shop ids from it by position, so it must stay in step with the grid's adapter.
     */
    List<ShopListBean.ResultBean> stringList = new ArrayList<>();
    List<URL> bannerImageList = new ArrayList<>();
    /**
     * Areas from the area-list request, in banner order. After setIndexMsg, index 0 holds the area
     * whose name matches index_name. onPageSelected reads it by page position.
     */
    List<BannerBean.ResultBean> banners = new ArrayList<>();
    /**
     * Goods of the flash-sale session currently selected. The goods list adapter and its click
     * handler both read this list.
     */
    List<MiaoShaGoodsBean.ResultBean.SeckillListBean> seckillListBeans = new ArrayList<>();
    /**
     * Pattern for date2TimeStamp. The strings parsed with it are a session's local date, a space,
     * and its start or end time.
     */
    String partner = "yyyy-MM-dd HH:mm:ss";
    /**
     * Index of the session chosen in the time grid. Only index 0 gets a restarted countdown. While
     * it is non-zero, both timers print the not-started text instead of the time.
     */
    int checked_miaosha = 0;

    /**
     * The one live countdown. OpenDaojishi and EndDaojishi cancel it before replacing it, and
     * onDestroy cancels it before teardown.
     */
    private CountDownTimer timer;
    //获取当前系统时间
    long timeStamp;
    /**
     * Set by setIndexMsg and again by onPageSelected. The brand and discount requests take it as
     * their argument.
     */
    public String businessId;            //商圈id
    private ShangQuanAdapter quanAdapter;
    String index_name;
    private PlayListAdapter recommendPlayListAdapter;
    /**
     * Fields with suffix 1 hold the advertisement at location "A9", and those with suffix 2 hold
     * the one at "A10". getBwcMsg fills them and onClick passes them unchanged to
     * ToolsUtils.setJump. Until that response arrives, they hold their default 0 or null.
     */
    int jump1;
    int jump2;
    int type1;
    int type2;
    String shopId1;//霸王餐的店铺id
    String shopId2;//大炸斜的店铺id
    int mark1;
    int mark2;
    String specId1;
    String specId2;
    String content1;
    String content2;
    private ShangQuan2Adapter mAdapter;
    /**
     * Discounted goods of the current area. This is also the list handed to quanAdapter, so the
     * share branch in setAdapter indexes it by the clicked position.
     */
    private List<TuiJianGoodsBean.ResultBean> resultBeans = new ArrayList<>();

    List<String> imagelist = new ArrayList<>();
    List<BwcMsgBean.ResultBean> bwcbean = new ArrayList<>();
    /**
     * At most the first four flash-sale sessions from the latest response.
     */
    List<MiaoShaGoodsBean.ResultBean> resultBean = new ArrayList<>();
    /**
     * Read from the launching intent and sent with the area-list request.
     */
    String substationId;

    @Override
    public void initView(Bundle savedInstanceState) {
        width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        setIvBack();
        setTvTitle("商圈");
        // Creates the discount list and the adapter that getGoodsList later fills.
        setAdapter();
    }


    @Override
    public void initData() {
        substationId = getIntent().getStringExtra("substationId");
        // index_name chooses which area appears first. If it matches no area name, businessId
        // stays unset when loadImageToList first fetches.
        index_name = getIntent().getStringExtra("index_name");
        // These three requests run independently. Only the area-list reply triggers the
        // area-specific and feed requests.
        getShangQuanList();
        getBwcMsg();
        getMiaoShaGoods();
        // Initial value only. It is overwritten right before each countdown phase is chosen.
        timeStamp = System.currentTimeMillis();

        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With FOCUS_BEFORE_DESCENDANTS and focusable set, the list itself takes focus before any
        // of its item views.
        lRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        lRecyclerView.setFocusable(true);
        lRecyclerView.setFocusableInTouchMode(true);
        mAdapter = new ShangQuan2Adapter();
        lRecyclerView.setAdapter(mAdapter);
        lRecyclerView.setNestedScrollingEnabled(true);
        // Both child buttons do nothing here when ToolsUtils.isLogin() is false. The share button
        // passes the clicked item's mark, name, content, image and id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text_open_member:
                        if (!ToolsUtils.isLogin()) return;
                        goToActivity(MemberOpenActivity.class);
                        break;
                    case R.id.tvItemShare:
                        if (!ToolsUtils.isLogin()) return;
                        ToolsUtils.showShare(mAdapter.getData().get(position).mark, mAdapter.getData().get(position).getName(), mAdapter.getData().get(position).getContent(), mAdapter.getData().get(position).getImage(), mAdapter.getData().get(position).getId());
                        break;
                }

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing by mark: 0 opens the general goods detail with id, name and specId. 1
                // opens JingQuDetailActivity2 with type 1. Any other value opens the same screen
                // with type 0.
                if (mAdapter.getData().get(position).getMark()==0){
                    startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class)
                            .putExtra("goods_id", mAdapter.getData().get(position).getId())
                            .putExtra("goods_name", mAdapter.getData().get(position).getName())
                            .putExtra("specId",mAdapter.getData().get(position).specId)
                    );
                }else if (mAdapter.getData().get(position).getMark()==1){
                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                            .putExtra("id", mAdapter.getData().get(position).getId()).putExtra("type", 1));
                }else {
                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                            .putExtra("id", mAdapter.getData().get(position).getId()).putExtra("type", 0));
                }
            }
        });
        // Refresh resets the inherited page to 1 and load-more increments it. getTuiJianGoods uses
        // the page value to choose between replacing and appending items.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getTuiJianGoods(page, getLat(), getLng());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getTuiJianGoods(page, getLat(), getLng());
            }
        });

    }


    /**
     * ButterKnife binds both images to this method. Each call forwards the stored values of its
     * tile, with false fixed as the fourth argument.
     */
    @Override
    @OnClick({R.id.bawang_img, R.id.dazhaxie_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dazhaxie_img:
                ToolsUtils.setJump(getBaseContext(), jump2, type2, shopId2, false, specId2, content2, mark2);
                break;
            case R.id.bawang_img:
                ToolsUtils.setJump(getBaseContext(), jump1, type1, shopId1, false, specId1, content1, mark1);
                break;

        }
    }

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_shangquan;
    }

    private void setAdapter() {
        rvDiscount.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter is built with the result of getMember() at this moment. Its click listener
        // receives a type that separates detail clicks from share clicks.
        quanAdapter = new ShangQuanAdapter(this, getMember());
        rvDiscount.setAdapter(quanAdapter);
        quanAdapter.setOnItemClickListener(new com.bz.yilianlife.Interface.OnItemClickListenerType() {
            @Override
            public void onItemClick(View view, int position, int type) {
                //type 0:详情 其他:分享
                if (type == 0) {
                    // Detail clicks use the same mark-based routing as the feed list in initData.
                    if(quanAdapter.getDataList().get(position).getMark()==0){
                        startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class)
                                .putExtra("goods_id", quanAdapter.getDataList().get(position).getId())
                                .putExtra("goods_name", quanAdapter.getDataList().get(position).getName())
                                .putExtra("specId",quanAdapter.getDataList().get(position).specId)
                        );
                    }else if (quanAdapter.getDataList().get(position).getMark()==1){
                        startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                                .putExtra("id", quanAdapter.getDataList().get(position).getId()).putExtra("type", 1));
                    }else{
                        startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                                .putExtra("id", quanAdapter.getDataList().get(position).getId()).putExtra("type", 0));
                    }
                } else {
                    // Sharing needs login. The item comes from resultBeans at the clicked
                    // position.
                    if (!ToolsUtils.isLogin()) return;
                    ToolsUtils.showShare(resultBeans.get(position).getMark(), resultBeans.get(position).getName(), resultBeans.get(position).getContent(), resultBeans.get(position).getImage(), resultBeans.get(position).getId());
                }

            }
        });
    }

    //获取商圈列表并作为轮播图
    public void getShangQuanList() {
        // On a success code, the area list replaces banners and setIndexMsg builds the page from
        // it. Any other code leaves the banner unbuilt and sends no area requests.
        getSqList(substationId, "api/appBusinessWrapController/getBusinessList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BannerBean info = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                if (info.getCode() == Constants.SUCCESS_CODE) {
                    banners.clear();
                    banners.addAll(info.getResult());
                    setIndexMsg();
                }
            }
        });
    }

    //获取品牌信息
    public void getBannerMsg(String businessId) {
        // Fetches the brand shops of the given area. The brand section is hidden when the list is
        // empty; otherwise a new adapter is made for the current list.
        getGoodsList(businessId, "api/appBusinessWrapController/getBusinessShopList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ShopListBean listBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShopListBean.class);
                if (listBean.getCode() == Constants.SUCCESS_CODE) {
                    stringList.clear();
                    stringList.addAll(listBean.getResult());
                    if (stringList.size() == 0) {
                        ll_pinpai.setVisibility(View.GONE);
                    } else {
                        ll_pinpai.setVisibility(View.VISIBLE);
                    }
                    adapter = new PinPaiAdapter(getApplicationContext(), stringList);
                    hgridview_pp.setHorizontalGridView(stringList.size(), hgridview_pp);
                    hgridview_pp.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    // The listener is reset on each response. At click time it passes the shop's
                    // userId as "sq_id" and the string "1" as "type".
                    hgridview_pp.setOnItemClickListener((parent, view, position, id) -> {
                        String shop_id = stringList.get(position).getUserId();
                        startActivity(new Intent(getApplicationContext(), ShopDetailActivity.class).putExtra("sq_id", shop_id).putExtra("type", "1"));
                    });

                }
            }
        });
    }

    /**
     * Fetches discounted goods as one fixed page of up to 100, with location and token. The
     * section is shown only when at least one item comes back.
     */
    public void getGoodsList(String businessId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("token", getToken());
        getDataNew("api/homeController/selectBusinessGoodsList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean info = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (info.getCode() == com.lmlibrary.Constants.SUCCESS_CODE) {
                    resultBeans.clear();
                    resultBeans.addAll(info.getResult());
                    if (resultBeans.size() > 0) {
                        linDiscount.setVisibility(View.VISIBLE);
                        quanAdapter.setDataList(resultBeans);
                    } else {
                        linDiscount.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void loadImageToList() {
        // The banner is built from banners, which setIndexMsg has already reordered, so the
        // matched area shows first. Auto-looping is off, so pages change only by swiping.
        banner.setAdapter(new ImagesAdapter(banners))
                .addBannerLifecycleObserver(this) //添加生命周期观察者
                .setIndicator(new CircleIndicator(this))
                .isAutoLoop(false)
                .setBannerRound(25);

        // These fetch for the businessId that setIndexMsg chose. The feed uses the current page
        // value as it stands.
        getBannerMsg(businessId);
        getGoodsList(businessId);
        getTuiJianGoods(page, getLat(), getLng());
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions map straight to banners indices, because the banner adapter was
                // built from the same list.
                businessId = banners.get(position).getId();
                String title_sq = banners.get(position).getName();
                text_sq_name.setText(title_sq + "");
                String address = banners.get(position).getAddress();
                text_shop_address.setText("商圈地址：" + address);
                String mobile = banners.get(position).getMobile();
                text_fuwu_phone.setText("服务电话:" + mobile);
                String content = banners.get(position).getTitle();
                if (!StringUtil.isEmpty(content)) {
                    // The scrolling title is started only when the area has a non-empty title, so
                    // an empty title hides the title view.
                    text_hd_title.setVisibility(View.VISIBLE);
                    text_hd_title.initScrollTextView(getWindowManager(), content + "", 3f);
                    text_hd_title.starScroll();
                } else {
                    text_hd_title.setVisibility(View.GONE);
                }
                getBannerMsg(businessId);
                getGoodsList(businessId);
                // Resetting page to 1 makes the feed response clear the previous area's items
                // instead of appending to them.
                page = 1;
                getTuiJianGoods(page, getLat(), getLng());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Scans every area for a name equal to index_name. Each match fills the header, fetches that
     * area's data and swaps it to index 0. The loop does not stop at a match, so with duplicate
     * names the last one wins. Example: for names [X, A, X] with index_name X, i=0 swaps in place,
     * then i=2 swaps to give [X(2), A, X(0)], and businessId ends as the id of X(2).
     */
    private void setIndexMsg() {
        for (int i = 0; i < banners.size(); i++) {
            if (banners.get(i).getName().equals(index_name)) {
                businessId = banners.get(i).getId();
                String title_sq = banners.get(i).getName();
                text_sq_name.setText(title_sq + "");
                String address = banners.get(i).getAddress();
                text_shop_address.setText("商圈地址：" + address);
                String mobile = banners.get(i).getMobile();
                text_fuwu_phone.setText("服务电话:" + mobile);
                String content = banners.get(i).getTitle();
                if (!StringUtil.isEmpty(content)) {
                    text_hd_title.initScrollTextView(getWindowManager(), content + "", 3f);
                    text_hd_title.starScroll();
                }
                getBannerMsg(businessId);
                getGoodsList(businessId);
                Collections.swap(banners, 0, i);
            }
        }
        // Runs whether or not any name matched.
        loadImageToList();
    }

    private void getBwcMsg() {
        // Requests advertisements with the argument "4". The section shows when the list is
        // non-empty.
        getbwc("4", "api/appGoodsController/getAdvertisementList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BwcMsgBean bwcMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BwcMsgBean.class);
                if (bwcMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    bwcbean.clear();
                    bwcbean.addAll(bwcMsgBean.getResult());
                    if (bwcbean.size() == 0) {
                        ll_adv.setVisibility(View.GONE);
                    } else {
                        ll_adv.setVisibility(View.VISIBLE);
                    }
                    // Only locations "A9" and "A10" fill tiles. If a location repeats, the later
                    // entry overwrites the earlier one's fields and image.
                    for (BwcMsgBean.ResultBean resultBean : bwcbean) {
                        if (resultBean.getLocation().equals("A9")) {
                            jump1 = resultBean.getJump();
                            type1 = resultBean.type;
                            shopId1 = resultBean.getBusinessId();
                            specId1 = resultBean.specId;
                            content1 = resultBean.content;
                            mark1 = resultBean.mark;
                            String image = resultBean.getImage();
                            String title = resultBean.getTitle();
                            Glide.with(getApplicationContext()).load(image).into(bawang_img);
                            text_title_bwc.setText(title + "");
                            bawang_img.setVisibility(View.VISIBLE);
                        } else if (resultBean.getLocation().equals("A10")) {
                            jump2 = resultBean.getJump();
                            type2 = resultBean.type;
                            shopId2 = resultBean.getBusinessId();
                            specId2 = resultBean.specId;
                            content2 = resultBean.content;
                            mark2 = resultBean.mark;
                            String image = resultBean.getImage();
                            String title = resultBean.getTitle();
                            Glide.with(getApplicationContext()).load(image).into(dazhaxie_img);
                            text_title_dzx.setText(title + "");
                            dazhaxie_img.setVisibility(View.VISIBLE);
                        }
                    }


                }

            }
        });
    }

    /**
     * Keeps at most the first four sessions. For example, 6 returned keeps indices 0 to 3, and 3
     * returned keeps all three.
     */
    private void getMiaoShaGoods() {
        getMiaoShaGoods("api/appHome/getSeckillGoods", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MiaoShaGoodsBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    resultBean.clear();
                    if (bean.getResult().size() > 4) {
                        for (int i = 0; i < 4; i++) {
                            resultBean.add(bean.getResult().get(i));
                        }
                    } else {
                        resultBean.addAll(bean.getResult());
                    }

                    if (resultBean.size() > 0) {
                        linMs.setVisibility(View.VISIBLE);
                        // Shows the first session's start time until the first timer tick replaces
                        // it.
                        text_miaosha_time.setText(resultBean.get(0).getStartTime() + "");
                        String startTime = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getStartTime();
                        // When a string fails to parse, date2TimeStamp yields 0.
                        long startStamp = date2TimeStamp(startTime, partner);
                        String endTime = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getEndTime();
                        long endStamp = date2TimeStamp(endTime, partner);
                        // Refreshed immediately before setTimeDaojiShi, because that method
                        // compares against this field.
                        timeStamp = System.currentTimeMillis();

                        setTimeDaojiShi(startStamp, endStamp);
                        MiaoShaTimeAdapter adapter1 = new MiaoShaTimeAdapter(getApplicationContext(), resultBean);
                        recy_miaosha_time.setAdapter(adapter1);
                        seckillListBeans.clear();
                        seckillListBeans.addAll(resultBean.get(0).getSeckillList());
                        // Highlights the entry at checked_miaosha in the newly created time
                        // adapter.
                        adapter1.setCheckposition(checked_miaosha);

                        recommendPlayListAdapter = new PlayListAdapter(getApplicationContext());
                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvRecommendPlayList.setLayoutManager(manager);
                        rvRecommendPlayList.setHasFixedSize(true);
                        rvRecommendPlayList.setNestedScrollingEnabled(false);
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                        // Reads seckillListBeans at click time, so after a session switch the
                        // positions map to the new session's goods.
                        recommendPlayListAdapter.setOnItemClickListener((view, position) -> {
                            String goods_id = seckillListBeans.get(position).getId();
                            String goods_name = seckillListBeans.get(position).getTitle();
                            startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class)
                                    .putExtra("goods_id", goods_id)
                                    .putExtra("goods_name", goods_name).putExtra("specId",seckillListBeans.get(position).specId));
                        });
                        recommendPlayListAdapter.setDataList(seckillListBeans);

                        // Choosing session 0 recomputes its phase from the current time. Any other
                        // choice shows the not-started text and leaves the running timer alone,
                        // which keeps printing that text while checked_miaosha is non-zero. In
                        // both cases the goods list is then refilled from the chosen session.
                        recy_miaosha_time.setOnItemClickListener((parent, view, position, id) -> {
                            checked_miaosha = position;
                            if (position == 0) {
                                String startTime1 = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getStartTime();
                                long startStamp1 = date2TimeStamp(startTime1, partner);
                                String endTime1 = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getEndTime();
                                long endStamp1 = date2TimeStamp(endTime1, partner);
                                timeStamp = System.currentTimeMillis();
                                setTimeDaojiShi(startStamp1, endStamp1);
                            } else {
                                text_miaosha_time.setText("未开始");
                            }
                            adapter1.setCheckposition(position);
                            adapter1.notifyDataSetChanged();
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
     */
    public long date2TimeStamp(String date_str, String format) {
        long date = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private void setTimeDaojiShi(long startStamp, long endTime) {

        // Phase choice, for example with start 10:00:00 and end 12:00:00. At 09:59:30,
        // OpenDaojishi counts down 30000 ms to the start and then hands off to the end countdown.
        // At 11:00:00, EndDaojishi counts about 3600000 ms. At 12:30:00, the ended text is shown.
        if (timeStamp < startStamp) {
            OpenDaojishi(startStamp - timeStamp, endTime, timeStamp);
        } else if (timeStamp > startStamp && timeStamp < endTime) {
            EndDaojishi(endTime - timeStamp);
        } else {
            text_miaosha_time.setText("已结束");
        }
    }

    private void OpenDaojishi(long time, long endTime, long time1) {

        // Any previous timer is cancelled before the field is reassigned, so only one timer runs.
        if (timer != null) timer.cancel();
        // Counts down to the session start, ticking once a second.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into units, with hours excluding whole days.
                // For example, 3725000 ms gives 0 days, 1 hour, 2 minutes and 5 seconds, shown as
                // "01:02:05".
                long days = millisUntilFinished / (60 * 60 * 1000 * 24);
                long hours = (millisUntilFinished - days * (60 * 60 * 1000 * 24)) / (60 * 60 * 1000);
                long minutes = (millisUntilFinished - days * (60 * 60 * 1000 * 24) - hours * (60 * 60 * 1000)) / (60 * 1000);
                long seconds = (millisUntilFinished - days * (60 * 60 * 1000 * 24) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;
                // The "00" pattern pads each field to two digits.
                DecimalFormat decimalFormat = new DecimalFormat("00");
                String strshi = decimalFormat.format(hours);
                String strfen = decimalFormat.format(minutes);
                String strmiao = decimalFormat.format(seconds);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(strshi + ":" + strfen + ":" + strmiao);
                } else {
                    text_miaosha_time.setText("未开始");
                }

            }

            @Override
            public void onFinish() {
                // 开始后按当前时间计算剩余时间
                long time = endTime - System.currentTimeMillis();
                // Switches the same timer field into the end-of-session countdown.
                EndDaojishi(time);
            }
        };
        timer.start();
    }

    private void EndDaojishi(long time) {
        if (timer != null) timer.cancel();
        // Counts down to the session end with the same display rules, then shows the ended text.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long days = millisUntilFinished / (60 * 60 * 1000 * 24);
                long hours = (millisUntilFinished - days * (60 * 60 * 1000 * 24)) / (60 * 60 * 1000);
                long minutes = (millisUntilFinished - days * (60 * 60 * 1000 * 24) - hours * (60 * 60 * 1000)) / (60 * 1000);
                long seconds = (millisUntilFinished - days * (60 * 60 * 1000 * 24) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;
                DecimalFormat decimalFormat = new DecimalFormat("00");
                String strshi = decimalFormat.format(hours);
                String strfen = decimalFormat.format(minutes);
                String strmiao = decimalFormat.format(seconds);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(strshi + ":" + strfen + ":" + strmiao);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }

            @Override
            public void onFinish() {
                text_miaosha_time.setText("已结束");
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops timer callbacks from writing to views after the activity is
        // destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /**
     * Fetches one feed page of 5 items. The map reads getLat() and getLng() itself and adds the
     * substation id and token.
     */
    public void getTuiJianGoods(int page, String lat, String lng) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", page + "");
        map.put("pageSize", "5");
        map.put("substationId", getSubId());
        map.put("token", getToken());
        getDataNew("api/homeController/getRecommandList", map, new DialogCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // Inside the callback, page is the value captured when the request was made,
                    // not the live field. Page 1 clears the adapter and ends the refresh; later
                    // pages end the load-more.
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addData(bean.result);
                    // A later page with fewer than 5 items marks the end of data. For example,
                    // page 3 returning 2 items stops further loading. Page 1 never sets this flag.
                    if (page != 1)
                        if (bean.result.size() < 5)
                            refreshLayout.setNoMoreData(true);
                }
            }
        });
    }

}
