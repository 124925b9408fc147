/*
 * Builds a scenic-area home screen for the category id passed in the launching Intent. initData
 * sets up a four-tab fragment pager. It then sends separate requests for a recommendation ticker,
 * a banner carousel, two featured lists, three top ad slots, a background image and a category
 * grid. Each success callback parses the JSON body, refills a list field owned by the activity and
 * shows or hides that section. Pull-to-refresh repeats five of those requests and posts a notice.
 * Click handlers read back what the callbacks stored, so a tap before a response arrives sees the
 * field defaults: zero ints and null strings.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.adapter.JingXuanAdapter;
import com.bz.yilianlife.adapter.MyViewPagerAdapter;
import com.bz.yilianlife.adapter.PingTaiChooseAdapter;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.bean.AdvBean;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.JingTypeBean;
import com.bz.yilianlife.bean.PingTaiYxBean;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.JingQuContent2Fragment;
import com.bz.yilianlife.fragment.TypeFragment;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.jingang.bean.RecommendListData;
import com.bz.yilianlife.jingang.view.LooperTextView;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.AutoHeightViewPager;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 景区首页
 */
public class JingQu2Activity extends BaseNoBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.rv_pt_choose)
    RecyclerView rv_pt_choose;
    @BindView(R.id.ll_jingxuan)
    LinearLayout ll_jingxuan;
    @BindViews({R.id.iv_play_img1, R.id.iv_play_img2, R.id.iv_play_img3})
    List<QMUIRadiusImageView> list_img;
    @BindViews({R.id.text_play_name1, R.id.text_play_name2, R.id.text_play_name3})
    List<TextView> list_name;
    @BindView(R.id.fl_head)
    FrameLayout fl_head;
    @BindView(R.id.fl1)
    FrameLayout fl1;
    @BindView(R.id.fl2)
    FrameLayout fl2;
    @BindView(R.id.fl3)
    FrameLayout fl3;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.rvJingd)
    RecyclerView rvJingd;
    @BindView(R.id.ll_bwc)
    LinearLayout ll_bwc;
    @BindView(R.id.looperTextView)
    LooperTextView looperTextView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_youxuan)
    RelativeLayout rl_youxuan;
    @BindView(R.id.text_more_yx)
    TextView text_more_yx;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tab_layoutimg;
    @BindView(R.id.snack_layout)
    CoordinatorLayout snack_layout;

    List<URL> bannerImageList = new ArrayList();
    /**
     * Backs the brand-pick grid; listClickListener2 indexes into it by adapter position, so it
     * must stay the list the adapter was last given.
     */
    List<PingTaiYxBean.ResultBean> beanList = new ArrayList<>();
    /**
     * Backs the horizontal spotlight list; the click lambda in setAdapter indexes into it by
     * position.
     */
    List<PingTaiYxBean.ResultBean> jingxuanList = new ArrayList<>();
    /**
     * Carousel items; loadImageToList hands this list to the banner adapter, and the click
     * listener reads jump targets from it by position.
     */
    List<BannerBean.ResultBean> banners = new ArrayList<>();
    JingXuanAdapter jingXuanAdapter;
    PingTaiChooseAdapter chooseAdapter;
    /**
     * Read from the "catagoryId" Intent extra and sent as the "categoryId" request parameter; it
     * is null when the extra is absent.
     */
    public String catagoryId;
    private SimpleFragmentPagerAdapter sfpAdapter;
    /**
     * Tab labels; their count also sets how many content fragments are built and the pager's
     * offscreen limit.
     */
    private String[] titles = new String[]{"推荐", "周边", "热度", "销量"};
    /**
     * Per-slot jump data for the three top ads: suffix 1, 2 and 3 belong to locations A6, A7 and
     * A8 and to iv_play_img1, iv_play_img2 and iv_play_img3. getBwcMsg writes them and onClick
     * reads them.
     */
    int jump1, jump2,jump3;
    String shopId1, shopId2,shopId3,specId1,specId2,specId3,content1,content2,content3;
    int mark1,mark2,mark3;
    int type1,type2,type3;

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_jingqu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Creates jingXuanAdapter, which getJingXuanMsg's callback dereferences, so this must have
        // run before that response is handled.
        setAdapter();

    }

    @Override
    public void initData() {
        catagoryId = getIntent().getStringExtra("catagoryId");
        // Created empty here; getJingType adds its TypeFragment pages later and only then attaches
        // it to viewPager2.
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        chooseAdapter = new PingTaiChooseAdapter(getApplicationContext());
        // Brand picks are laid out three per row; nested scrolling is off so the grid scrolls with
        // the outer page rather than on its own.
        rv_pt_choose.setLayoutManager(new GridLayoutManager(this, 3));
        rv_pt_choose.setHasFixedSize(true);
        rv_pt_choose.setNestedScrollingEnabled(false);
        // One content fragment per tab, each given its title, the fixed "1" argument and the
        // category id; list_fragment keeps the same order as titles.
        for (int i = 0; i < titles.length; i++) {
            JingQuContent2Fragment jingQuContent2Fragment = new JingQuContent2Fragment(titles[i],"1",catagoryId);
            list_fragment.add(jingQuContent2Fragment);
        }
        tab_layoutimg.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Splits the full screen width evenly across the tabs.
        tab_layoutimg.setAverageTab(true, getResources().getDisplayMetrics().widthPixels);
        // Fragments and titles are passed as parallel arrays, so index i of each must describe the
        // same tab.
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),this, list_fragment.toArray(new Fragment[list_fragment.size()]), titles);
        viewPager.setAdapter(sfpAdapter);
        viewPager.setCurrentItem(0);
        // A limit of four covers every tab, so switching tabs never destroys or rebuilds a content
        // fragment.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(this);
        tab_layoutimg.setIndicatorBgResId(R.drawable.tab_bg);
        tab_layoutimg.setViewPager(viewPager);

        // Initial load; each request has its own callback and updates only its own section.
        getRecommandList();
        getBannerMsg();
        getYouXuanMsg();
        getJingXuanMsg();
        getBwcMsg();
        getbackgroundPicture(catagoryId);
        getJingType(catagoryId);

        // Refresh repeats five of the loads but not the background image or the category grid;
        // reloading the grid would call addFragment again on the same viewPagerAdapter.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only this request's callback calls finishRefresh, so the refresh indicator ends
                // when the recommendation list returns.
                getRecommandList();
                getBannerMsg();
                getYouXuanMsg();
                getJingXuanMsg();
                getBwcMsg();
                // Posts a type 7 notice on the default EventBus, so any subscriber can react to
                // the refresh.
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 7;
                EventBus.getDefault().post(baseNoticeBean);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

    }

    // 品牌精选查询
    public void getYouXuanMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", catagoryId);
        map.put("token", getToken());
        getDataNew("api/homeController/preferredViewList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                PingTaiYxBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), PingTaiYxBean.class);
                // On any other code nothing changes, and the section keeps its previous data and
                // visibility.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    beanList.clear();
                    beanList.addAll(bean.getResult());
                    // The adapter and listener are reattached on every success before the data is
                    // pushed, so the grid is wired even on the first load.
                    rv_pt_choose.setAdapter(chooseAdapter);
                    chooseAdapter.setListener(listClickListener2);
                    chooseAdapter.notifyDataSetChanged(beanList);
                    // The whole brand-pick block is hidden when the server returns an empty list.
                    if (beanList.size() == 0) {
                        rl_youxuan.setVisibility(View.GONE);
                    } else {
                        rl_youxuan.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    // 景点精选查询
    public void getJingXuanMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", catagoryId);
        map.put("token", getToken());
        // The loading indicator is shown before the request and dismissed at the start of
        // onSuccess, before parsing.
        showLoad();
        getDataNew("api/homeController/selectedViewList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                PingTaiYxBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), PingTaiYxBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    jingxuanList.clear();
                    jingxuanList.addAll(bean.getResult());
                    // The adapter receives the activity's own list instance, which the click
                    // lambda also reads.
                    jingXuanAdapter.setDataList(jingxuanList);
                    if (jingxuanList.size() == 0) {
                        // An empty result hides the spotlight section; any other size shows it.
                        ll_jingxuan.setVisibility(View.GONE);
                    } else {
                        ll_jingxuan.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /*景区首页-顶部bwc广告位获取*/
    private void getBwcMsg() {
        // The first argument "3" and the endpoint select this ad list; the response is parsed into
        // BwcMsgBean.
        getbwc("3", "api/appGoodsController/getAdvertisementList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                BwcMsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BwcMsgBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // Replaces the previous ads entirely, so a refresh never accumulates
                    // duplicates in bwcbean.
                    bwcbean.clear();
                    bwcbean.addAll(bean.getResult());
                    if (bwcbean.size() == 0) {
                        ll_bwc.setVisibility(View.GONE);
                    } else {
                        ll_bwc.setVisibility(View.VISIBLE);
                    }

                    // Each result is routed by its location code into one slot. If two results
                    // share a location, the later one overwrites the earlier. A slot whose
                    // location is missing keeps its old values, and its frame is never hidden
                    // here.
                    for (BwcMsgBean.ResultBean resultBean : bwcbean) {
                        if (resultBean.getLocation().equals("A6")) {
                            jump1 = resultBean.getJump();
                            type1 = resultBean.type;
                            shopId1 = resultBean.getBusinessId();
                            specId1 = resultBean.specId;
                            content1 = resultBean.content;
                            mark1 = resultBean.mark;
                            String img1 = resultBean.getImage();
                            // Glide loads with the application context rather than the activity,
                            // and the image goes into the first of the three bound image views.
                            Glide.with(getApplicationContext()).load(img1).into(list_img.get(0));
                            list_name.get(0).setText(resultBean.getTitle());
                            fl1.setVisibility(View.VISIBLE);
                        } else if (resultBean.getLocation().equals("A7")) {
                            jump2 = resultBean.getJump();
                            type2 = resultBean.type;
                            shopId2 = resultBean.getBusinessId();
                            specId2 = resultBean.specId;
                            content2 = resultBean.content;
                            mark2 = resultBean.mark;
                            String img2 = resultBean.getImage();
                            Glide.with(getApplicationContext()).load(img2).into(list_img.get(1));
                            list_name.get(1).setText(resultBean.getTitle());
                            fl2.setVisibility(View.VISIBLE);
                        } else if (resultBean.getLocation().equals("A8")) {
                            jump3 = resultBean.getJump();
                            type3 = resultBean.type;
                            shopId3 = resultBean.getBusinessId();
                            specId3 = resultBean.specId;
                            content3 = resultBean.content;
                            mark3 = resultBean.mark;
                            String img3 = resultBean.getImage();
                            Glide.with(getApplicationContext()).load(img3).into(list_img.get(2));
                            list_name.get(2).setText(resultBean.getTitle());
                            fl3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /*轮转头部*/
    public void getBannerMsg() {
        // The "2" argument and the carousel endpoint go to the base-class overload of the same
        // name.
        getBannerMsg("2", "api/appHome/getSecondCarousel", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                BannerBean bannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                if (bannerBean.getCode() == Constants.SUCCESS_CODE) {
                    banners.clear();
                    banners.addAll(bannerBean.getResult());
                    // Rebuilds the banner from the refreshed list on every successful response.
                    loadImageToList();
                }
            }
        });
    }

    //获取顶部背景图
    public void getbackgroundPicture(String catagoryId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", catagoryId);
        map.put("token", getToken());
        getDataNew("api/Assist/getbackgroundPicture", map, new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response<String> response) {
                AdvBean esBean = new GsonUtils().gsonToBean(response.body().toString(), AdvBean.class);
                if (esBean.code == Constants.SUCCESS_CODE) {
                    // The background URL and the constant 2 are handed to TextUtil.getImagePath,
                    // which draws into iv_bg.
                    TextUtil.getImagePath(getBaseContext(), esBean.result.background, iv_bg, 2);
                }
            }
        });
    }

    //获取类型列表
    public void getJingType(String catagoryId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", catagoryId);
        map.put("token", getToken());
        getDataNew("api/homeController/getViewCategoryList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                JingTypeBean esBean = new GsonUtils().gsonToBean(response.body().toString(), JingTypeBean.class);
                if (esBean.code == Constants.SUCCESS_CODE) {
                    // Up to ten types fit one page. For example, 14 types give list1 with indices
                    // 0 to 9 and list2 with indices 10 to 13. With 25 types, list2 holds all 15
                    // remaining, because there is no third page.
                    if (esBean.result.size() < 11) {//只有一页
                        viewPagerAdapter.addFragment(new TypeFragment(JingQu2Activity.this.catagoryId, esBean.result, TypeFragment.TYPE_JINGQU));
                    } else {//分两页显示
                        ArrayList<JingTypeBean.ResultBean> list1 = new ArrayList<>();
                        ArrayList<JingTypeBean.ResultBean> list2 = new ArrayList<>();
                        for (int i = 0; i < esBean.result.size(); i++) {
                            if (i < 10)
                                list1.add(esBean.result.get(i));
                            else
                                list2.add(esBean.result.get(i));
                        }
                        viewPagerAdapter.addFragment(new TypeFragment(JingQu2Activity.this.catagoryId, list1, TypeFragment.TYPE_JINGQU));
                        viewPagerAdapter.addFragment(new TypeFragment(JingQu2Activity.this.catagoryId, list2, TypeFragment.TYPE_JINGQU));
                    }
                    // The adapter is attached only after its pages are added. initIndexList(2)
                    // runs even when only one page was added.
                    viewPager2.setAdapter(viewPagerAdapter);
                    viewPager2.setCurrentItem(0);
                    viewPager2.setOffscreenPageLimit(2);
                    viewPager2.initIndexList(2);
                    viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Resizes the auto-height pager to the page just selected, because the
                            // two pages can hold different numbers of types.
                            viewPager2.updateHeight(position);

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }
        });
    }


    @BindView(R.id.viewPager)
    AutoHeightViewPager viewPager2;
    /**
     * Shared between initData, which creates it, and getJingType, which fills and attaches it.
     */
    public MyViewPagerAdapter viewPagerAdapter;

    /*设置轮转头*/
    private void loadImageToList() {
        // A new ImagesAdapter is built over banners each time. The lifecycle observer lets the
        // banner follow this activity's lifecycle, with a circle indicator and corners rounded by
        // 25.
        banner.setAdapter(new ImagesAdapter(banners))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this))
                .setBannerRound(25f)
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // getJump is compared with null, so items without a jump target ignore taps
                // instead of failing when the value is unboxed.
                if (banners.get(position).getJump() != null) {
                    int jump = banners.get(position).getJump();
                    String shopId = banners.get(position).getBusinessId();
                    int type = banners.get(position).getType();
                    String specId = banners.get(position).specId;
                    String content = banners.get(position).content;
                    int mark = banners.get(position).getMark();
                    // Every field of the tapped item is passed to ToolsUtils.setJump with false,
                    // in the same argument order that the top ad slots use.
                    ToolsUtils.setJump(getBaseContext(), jump, type, shopId, false, specId, content, mark);
                }
            }
        });

    }

    @Override
    @OnClick({R.id.iv_back, R.id.img_back, R.id.iv_play_img1, R.id.text_more_yx,
            R.id.iv_play_img2, R.id.iv_play_img3, R.id.tvCoupon, R.id.tvCoupon2, R.id.tvSearch, R.id.tvSearch2})
    public void onClick(View v) {
        // Back buttons finish the activity; the other ids open screens or follow the stored jump
        // targets.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.img_back:
                finish();
                break;
            case R.id.tvSearch:
            case R.id.tvSearch2:
                // Search is scoped by passing the current category as "categoryId".
                startActivity(new Intent(this, SearchGoodsActivity.class)
                        .putExtra("categoryId",catagoryId));
                break;
            case R.id.tvCoupon:
            case R.id.tvCoupon2:
               goToActivity(YouHuiQuanActivity.class);
                break;
            case R.id.iv_play_img1:/*顶部广告点击*/
                // Uses whatever getBwcMsg last stored for slot A6; before that response arrives
                // these are 0 and null.
                ToolsUtils.setJump(getBaseContext(), jump1, type1, shopId1, false, specId1, content1, mark1);
                break;
            case R.id.iv_play_img2:/*顶部广告点击*/
                ToolsUtils.setJump(getBaseContext(), jump2, type2, shopId2, false, specId2, content2, mark2);
                break;
            case R.id.iv_play_img3:/*顶部广告点击*/
                ToolsUtils.setJump(getBaseContext(), jump3, type3, shopId3, false, specId3, content3, mark3);
                break;
            case R.id.text_more_yx:/*更多品牌优选*/
                // Opens the full brand list without passing the category id.
                goToActivity(PingTaiJingQuActivity.class);
                break;
        }

    }

    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The spotlight list scrolls horizontally inside the page.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvJingd.setLayoutManager(linearLayoutManager);
        jingXuanAdapter = new JingXuanAdapter(this);
        rvJingd.setAdapter(jingXuanAdapter);
        // A tap opens the detail screen with the item's id and type 0, while brand picks pass type
        // 1.
        jingXuanAdapter.setOnItemClickListener((view, position) -> {/*景点精选点击*/
            String shopId = jingxuanList.get(position).getId();
            startActivity(new Intent(getApplicationContext(), JingQuDetailActivity2.class)
                    .putExtra("id", shopId)
                    .putExtra("type",0)
            );
        });
    }

    /*品牌精选监听*/
    private PingTaiChooseAdapter.OnPlayListClickListener listClickListener2 = new PingTaiChooseAdapter.OnPlayListClickListener() {
        @Override
        public void onClickListener(int position) {
            // Ignores taps while the list is null or empty; otherwise it opens the detail screen
            // with the item's id and type 1.
            if (beanList != null && !beanList.isEmpty()) {
                String shopId = beanList.get(position).getId();
                startActivity(new Intent(getApplicationContext(), JingQuDetailActivity2.class)
                        .putExtra("id", shopId)
                        .putExtra("type",1));
            }
        }
    };

    /**
     * The page-change callbacks for the tab pager do nothing; they exist because the activity
     * implements the listener interface.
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

    /**
     * Server ad results, filled by getBwcMsg and used only to assign the three slots.
     */
    List<BwcMsgBean.ResultBean> bwcbean = new ArrayList<>();
    List<String> imagelist = new ArrayList<>();

    /**
     * Tab fragments, filled in initData in title order before being converted to an array for the
     * pager adapter.
     */
    List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Ticker items; articleList holds their titles at the same indices, which lets the click index
     * map back to an item here.
     */
    private List<RecommendListData> recommendList = new ArrayList<>();
    private List<String> articleList = new ArrayList<>();

    private void getRecommandList() {
        HashMap<String, String> params = new HashMap<>();
        // The request carries no parameters, so it does not include the category id or token.
        getDataNew("api/appScenicController/getRecommandList", params,
                new DialogCallback<ResponseBean<ArrayList<RecommendListData>>>(JingQu2Activity.this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<ArrayList<RecommendListData>>> response) {
                        recommendList.clear();
                        // The result replaces the previous items, and articleList is rebuilt from
                        // their titles in the same order.
                        recommendList.addAll(response.body().result);
                        articleList.clear();
                        mRefreshLayout.finishRefresh(true);
                        for (int i = 0; i < recommendList.size(); i++) {
                            articleList.add(recommendList.get(i).getTitle());
                        }
                        looperTextView.setTipList(articleList);
                        // The listener is reassigned on each load, and its index i selects the
                        // recommendation whose business id opens the detail screen with type 0.
                        looperTextView.setOnItemClickListener((v, i) -> startActivity(new Intent(JingQu2Activity.this, JingQuDetailActivity2.class)
                                .putExtra("id",recommendList.get(i).getBusinessId())
                                .putExtra("type",0)));
                    }
                });
    }
}
