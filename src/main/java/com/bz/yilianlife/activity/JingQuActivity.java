/*
 * Builds the scenic-area home screen from five independent requests: a recommend ticker, a
 * carousel, platform picks, selected picks and three ad slots. initView sets up the horizontal
 * picks list, and initData sets up the three-column platform grid and a four-tab pager of
 * JingQuContentFragment before sending the requests. Each success callback refills its own list
 * field and then updates only the views that show that list. Taps on ad slots, carousel items and
 * ticker lines carry an integer jump code and a business id to setJump or setBannerUI, which pick
 * a screen to open. Taps on either picks list open JingQuDetailActivity with the item's id.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.JingXuanAdapter;
import com.bz.yilianlife.adapter.PingTaiChooseAdapter;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.PingTaiYxBean;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.JingQuContentFragment;
import com.bz.yilianlife.jingang.bean.RecommendListData;
import com.bz.yilianlife.jingang.view.LooperTextView;
import com.bz.yilianlife.utils.GlideImageLoader;
import com.bz.yilianlife.view.ViewPagerForScrollView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 景区
 */

public class JingQuActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.banner)
    Banner banner;
    List<URL> bannerImageList = new ArrayList<>();
    /**
     * Platform picks given to chooseAdapter; listClickListener2 reads ids from it by tapped
     * position, so it must hold the same items the adapter shows.
     */
    List<PingTaiYxBean.ResultBean> beanList = new ArrayList<>();
    /**
     * Selected picks given to jingXuanAdapter; the item click handler in setAdapter indexes it by
     * adapter position when the tap happens.
     */
    List<PingTaiYxBean.ResultBean> jingxuanList = new ArrayList<>();
    PingTaiChooseAdapter chooseAdapter;
    JingXuanAdapter jingXuanAdapter;
    @BindView(R.id.rvJingd)
    RecyclerView rvJingd;
    @BindView(R.id.rv_pt_choose)
    RecyclerView rv_pt_choose;
    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tab_layoutimg;
    @BindView(R.id.view_pager)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.text_more_yx)
    TextView text_more_yx;
    @BindView(R.id.looperTextView)
    LooperTextView looperTextView;
    // banner图片
    List<BannerBean.ResultBean> banners = new ArrayList<>();
    // 跳转广告
    int jump1,jump2,jump3;
    /**
     * Business ids paired with jump1 to jump3, all six set together in getBwcMsg. Until that
     * response arrives the jumps are 0 and the ids null, so an early tap on the first image calls
     * setJump(0, null) and opens BwcDetailActivity.
     */
    String shopId1,shopId2,shopId3;

    /**
     * Index 0, 1 and 2 of list_img and list_name match ad locations A6, A7 and A8 in getBwcMsg and
     * the iv_play_img1 to iv_play_img3 cases in onClick.
     */
    @BindViews({R.id.iv_play_img1,R.id.iv_play_img2,R.id.iv_play_img3})
    List<QMUIRadiusImageView> list_img;
    @BindViews({R.id.text_play_name1,R.id.text_play_name2,R.id.text_play_name3})
    List<TextView> list_name;

    private Fragment[] fragments;
    private SimpleFragmentPagerAdapter sfpAdapter;
    /**
     * Tab titles in the same order as the fragments array built in initData; the array length, 4,
     * also sets the pager's offscreen page limit.
     */
    private String[] titles = {"推荐","周边","热度","销量"};
    /**
     * Ticker items; articleList holds their titles in the same order, so one ticker position
     * indexes both lists.
     */
    private List<RecommendListData> recommendList = new ArrayList<>();
    private List<String> articleList = new ArrayList<>();
    JingQuContentFragment orderListFragment0,orderListFragment1,orderListFragment2,orderListFragment3;

    @Override
    public void initView(Bundle savedInstanceState){
        setAdapter();
    }

    @Override
    public void initData() {
        // The requests below do not depend on one another and each callback touches only its own
        // lists and views, so their replies may arrive in any order.
        getRecommandList();
        // This adapter is attached to rv_pt_choose only inside the success callback of
        // getYouXuanMsg, so the grid has no adapter until that first success.
        chooseAdapter = new PingTaiChooseAdapter(getApplicationContext());
        rv_pt_choose.setLayoutManager(new GridLayoutManager(this,3));
        rv_pt_choose.setHasFixedSize(true);
        rv_pt_choose.setNestedScrollingEnabled(false);

        // Every tab is built with the same second argument "1"; only the title argument differs
        // between them.
        orderListFragment0 = new JingQuContentFragment("推荐","1");
        orderListFragment1 = new JingQuContentFragment("周边","1");
        orderListFragment2 = new JingQuContentFragment("热度","1");
        orderListFragment3 = new JingQuContentFragment("销量","1");

        fragments = new Fragment[]{orderListFragment0, orderListFragment1,
                orderListFragment2, orderListFragment3};
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this, fragments, titles);
        viewPager.setAdapter(sfpAdapter);
        viewPager.setCurrentItem(0);
        // The limit equals the tab count, so all four fragments stay alive while the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(this);
        tab_layoutimg.setViewPager(viewPager);

        getBannerMsg();
        getYouXuanMsg();
        getJingXuanMsg();
        getBwcMsg();
    }

    @Override
    @OnClick({R.id.img_back,R.id.iv_play_img1,R.id.iv_play_img2,R.id.iv_play_img3,R.id.tvSearch, R.id.text_more_yx,R.id.tvCoupon})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_back: //返回
                finishActivity();
                break;
            // Each ad image passes its own slot's jump code and business id, as last stored by
            // getBwcMsg.
            case R.id.iv_play_img1:
                setJump(jump1,shopId1);
                break;
            case R.id.iv_play_img2:
                setJump(jump2,shopId2);
                break;
            case R.id.iv_play_img3:
                setJump(jump3,shopId3);
                break;
            case R.id.tvSearch: // 搜索
                goToActivity(SearchGoodsActivity.class);
                break;
            case R.id.text_more_yx: // 更多优选
                goToActivity(PingTaiJingQuActivity.class);
                break;
            case R.id.tvCoupon: // 优惠券
                goToActivity(YouHuiQuanActivity.class);
                break;
        }
    }
    /**
     * Lays out rvJingd as a horizontal list. The click listener reads jingxuanList when the tap
     * happens, so it always uses whatever getJingXuanMsg loaded last.
     */
    private void setAdapter(){
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvJingd.setLayoutManager(linearLayoutManager1);
        jingXuanAdapter = new JingXuanAdapter(this);
        rvJingd.setAdapter(jingXuanAdapter);

        jingXuanAdapter.setOnItemClickListener((view, position) -> {
            String id = jingxuanList.get(position).getId();
            startActivity(new Intent(getApplicationContext(),JingQuDetailActivity.class)
                    .putExtra("id",id));
        });
    }
    /**
     * Maps an ad-slot jump code to a screen: 0 BwcDetailActivity, 1 DaySignActivity, 2 WebActivity
     * with getToken appended to its page, 3 YouHuiQuanActivity. Code 4 opens ShopDetailActivity
     * with shopId as sq_id and type "1", code 5 opens PuTongGoodsDetailActivity with shopId as
     * goods_id, and any other code does nothing.
     */
    private void setJump(int jump,String shopId){
        if (jump == 0){
            goToActivity(BwcDetailActivity.class);
        }else if (jump == 1){
            goToActivity(DaySignActivity.class);
        }else if(jump == 2){
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.putExtra("title", "抽奖");
            intent.putExtra("content_url", "https://lottery-site.example/luckys?token="+getToken());
            startActivity(intent);
        }else if (jump == 3){
            goToActivity(YouHuiQuanActivity.class);
        }else if (jump == 4) { //跳转商铺详情
            startActivity(new Intent(getApplicationContext(),ShopDetailActivity.class)
                    .putExtra("sq_id",shopId)
                    .putExtra("type","1"));
        }else if (jump == 5) {
            // 跳转商品详情
            startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class).putExtra("goods_id", shopId));
        }
    }
    // 获取 广告图标 名称
    private void getBwcMsg() {
        // Slots are matched by location string. A result at any location other than A6, A7 or A8
        // is ignored, and when two results share a location the later one in the list overwrites
        // the earlier.
        getbwc("3","api/appGoodsController/getAdvertisementList", new StringCallbackDialog(this){
            @Override
            public void onSuccess(Response<String> response) {
                BwcMsgBean bwcmsg = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BwcMsgBean.class);
                if (bwcmsg.getCode() == Constants.SUCCESS_CODE) {
                    // bwcbean is replaced as a whole on each successful reply before the slots are
                    // refilled from it.
                    bwcbean.clear();
                    bwcbean.addAll(bwcmsg.getResult());
                    for (BwcMsgBean.ResultBean rb : bwcbean) {
                        if (rb.getLocation().equals("A6")){
                            jump1 = rb.getJump();
                            shopId1 = rb.getBusinessId();
                            String img = rb.getImage();
                            Glide.with(getApplicationContext()).load(img).into(list_img.get(0));
                            list_name.get(0).setText(rb.getTitle());
                        }else if (rb.getLocation().equals("A7")){
                            jump2 = rb.getJump();
                            shopId2 = rb.getBusinessId();
                            String img = rb.getImage();
                            Glide.with(getApplicationContext()).load(img).into(list_img.get(1));
                            list_name.get(1).setText(rb.getTitle());
                        }else if (rb.getLocation().equals("A8")){
                            jump3 = rb.getJump();
                            shopId3 = rb.getBusinessId();
                            String img = rb.getImage();
                            Glide.with(getApplicationContext()).load(img).into(list_img.get(2));
                            list_name.get(2).setText(rb.getTitle());
                        }
                    }
                }
            }
        });
    }
    // 获取 banner 广告
    public void getBannerMsg() {
        // On success the carousel list is swapped for the new result, and then loadImageToList
        // rebuilds the banner from it.
        getBannerMsg("3","api/appHome/getSecondCarousel", new StringCallbackDialog(this){
            @Override
            public void onSuccess(Response<String> response) {
                BannerBean bannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                if (bannerBean.getCode() == Constants.SUCCESS_CODE) {
                    banners.clear();
                    banners.addAll(bannerBean.getResult());
                    loadImageToList();
                }
            }
        });
    }
    List<String> imagelist = new ArrayList<>();
    /**
     * imagelist is cleared on each call but bannerImageList is not, so it grows with every reload.
     * An entry whose image URL does not parse is removed from banners and skipped in both lists,
     * so positions match between banners and imagelist.
     */
    private void loadImageToList() {
        imagelist.clear();
        for (int i = 0; i < banners.size(); i++) {
            URL url;
            try {
                url = new URL(banners.get(i).getImage());
                bannerImageList.add(url);
                imagelist.add(banners.get(i).getImage());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // The i-- keeps the index on the element that slid into the removed slot. For
                // example, with three banners and a bad second URL, i drops from 1 to 0 and the
                // loop's i++ brings it back to 1, which now holds the former third entry.
                banners.remove(i--);
            }
        }
        banner.setImageLoader(new GlideImageLoader(10));
        // The comparison is strictly greater, so on API 21 itself and below the carousel keeps
        // square corners.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Corner radius 20 in pixels, applied over the view's full current width and
                    // height each time the outline is requested.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                }
            });
            banner.setClipToOutline(true);
        }
        banner.setImages(imagelist).start();

        // With more than one image the banner reports the tapped position. Otherwise a plain click
        // handler on the whole view uses banners.get(0), and does nothing if banners is empty.
        if (imagelist.size() > 1) {
            banner.setOnBannerListener(position -> {
                setBannerUI(banners.get(position).getJump(), banners.get(position).getBusinessId());
            });
        } else {
            banner.setOnClickListener(view -> {
                if (banners.isEmpty()) {
                    return;
                }
                setBannerUI(banners.get(0).getJump(), banners.get(0).getBusinessId());
            });
        }
    }
    // 获取平台优选数据
    public void getYouXuanMsg() {
        // Platform picks: on success the list is refilled and the adapter and click listener are
        // attached to the grid.
        getUserMsgTwo("api/appScenicController/getOptimizationScenic",new StringCallbackDialog(this){
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                PingTaiYxBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(),PingTaiYxBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    beanList.clear();
                    beanList.addAll(bean.getResult());
                    rv_pt_choose.setAdapter(chooseAdapter);
                    chooseAdapter.setListener(listClickListener2);
                    chooseAdapter.notifyDataSetChanged(beanList);
                }
            }
        });
    }
    // 获取景区精选数据
    public void getJingXuanMsg() {
        getUserMsgTwo("api/appScenicController/getSelectScenic",new StringCallbackDialog(this){
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                PingTaiYxBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(),PingTaiYxBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    jingxuanList.clear();
                    jingxuanList.addAll(bean.getResult());
                    jingXuanAdapter.setDataList(jingxuanList);
                }
            }
        });
    }
    // banner 图的响应事件
    private void setBannerUI(int jump, String business_id) {
        if (jump == 0){
            goToActivity(BwcDetailActivity.class);
        }else if (jump == 1){//每日签到
            goToActivity(DaySignActivity.class);
        }else if(jump == 2){//抽奖
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.putExtra("title", "抽奖");
            intent.putExtra("content_url", "https://lottery-site.example/luckys?token="+getToken());
            startActivity(intent);
        }else if (jump == 3){//优惠券
            goToActivity(YouHuiQuanActivity.class);
        }else if (jump == 4) { //跳转商铺详情
            startActivity(new Intent(getApplicationContext(), ShopDetailActivity.class).putExtra("sq_id", business_id).putExtra("type","0"));
        }else if (jump == 5) {
            // 跳转商品详情
            startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class).putExtra("goods_id", business_id));
        }
    }
    // 平台优选点击事件
    private PingTaiChooseAdapter.OnPlayListClickListener listClickListener2 = position -> {
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        String id = beanList.get(position).getId();
        startActivity(new Intent(getApplicationContext(),JingQuDetailActivity.class)
                .putExtra("id",id));
    };

    /**
     * These three page-change callbacks satisfy ViewPager.OnPageChangeListener, which initData
     * registers, but they do nothing.
     */
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int arg0) {
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jing_qu;
    }

    // 推荐列表
    private void getRecommandList() {
        // Unlike the other requests there is no success-code check: the typed callback parses the
        // body into ResponseBean and its result is used directly.
        getDataNew("api/appScenicController/getRecommandList",new HashMap<>(),new DialogCallback<ResponseBean<ArrayList<RecommendListData>>>(this){
            @Override
            public void onSuccess(Response<ResponseBean<ArrayList<RecommendListData>>> response) {
                recommendList.clear();
                recommendList.addAll(response.body().result);
                articleList.clear();
                for (int i = 0; i < recommendList.size(); i++) {
                    articleList.add(recommendList.get(i).getTitle());
                }
                looperTextView.setTipList(articleList);
                // The listener is set again on every success and reads recommendList at tap time,
                // so a ticker position always maps to the latest items.
                looperTextView.setOnItemClickListener((v, position) -> {
                    setBannerUI(recommendList.get(position).getJump(),recommendList.get(position).getBusinessId());
                });
            }
        });
    }
    /**
     * Ad-slot results from getBwcMsg; only that callback writes or reads this list.
     */
    List<BwcMsgBean.ResultBean> bwcbean = new ArrayList<>();
}
