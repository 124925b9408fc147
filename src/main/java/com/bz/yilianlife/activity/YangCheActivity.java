/*
 * Builds a category landing screen with a banner, a row of hot search words, a paged grid of
 * sub-categories and four tabbed fragment pages, all keyed by the categoryId passed in the Intent.
 * initView reads that id first, builds the tabs and the hot-word list, then starts the hot-word
 * and banner requests; initData wires pull-to-refresh and starts the sub-category request. Each
 * request's success callback fills fields (jingTypeBean, banners, the adapters) that the click
 * handlers read later, so a hot-word tap does nothing until the sub-category response has arrived.
 * Pull-to-refresh reloads only the sub-category pages and also posts a notice on EventBus.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.HotAdapter;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.adapter.MyViewPagerAdapter;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.HotBean;
import com.bz.yilianlife.bean.JingTypeBean;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.TypeFragment;
import com.bz.yilianlife.fragment.XiuYangFragment;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.AutoHeightViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YangCheActivity extends BaseNoBarActivity {
    @BindView(R.id.viewPager)
    AutoHeightViewPager viewPagers;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tabLayoutimg;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last parsed sub-category response: null until getJingType first succeeds, replaced on every
     * later success; the hot-word click guard and its list extra both read it.
     */
    public JingTypeBean jingTypeBean;
    /**
     * Recreated on every sub-category response, so the instance built in initView is replaced
     * before it is ever attached to a pager.
     */
    public MyViewPagerAdapter viewPagerAdapter;
    /**
     * Read once from the categoryId extra and reused by every request and every screen launched
     * from here; it stays null if the extra is absent.
     */
    public String catagoryId;
    public HotAdapter hotAdapter;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    /**
     * The number of titles sets how many tab fragments are built and the offscreen page limit, and
     * each fragment receives its own index.
     */
    private String[] titles = {"推荐", "周边", "热度", "销量"};
    private SimpleFragmentPagerAdapter sfpAdapter;
    List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Shared by the banner adapter and the click listener and refilled in place, so a click
     * position indexes the data currently shown.
     */
    private List<BannerBean.ResultBean> banners = new ArrayList<>();
    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_yangche;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before the fragment loop and getHot, which both read catagoryId.
        catagoryId = getIntent().getStringExtra("categoryId");
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());

        // One fragment per title, given its title, its index i (0 to 3), getSubId() and the
        // category id.
        for (int i = 0; i < titles.length; i++) {
            XiuYangFragment f = new XiuYangFragment(titles[i], i, getSubId(), catagoryId);
            list_fragment.add(f);
        }
        tabLayoutimg.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        tabLayoutimg.setAverageTab(true, getResources().getDisplayMetrics().widthPixels);
        // toArray fills this presized array, handing the pager adapter a Fragment[] in the same
        // order as titles.
        Fragment[] fragmentArray = new Fragment[list_fragment.size()];
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), YangCheActivity.this, list_fragment.toArray(fragmentArray), titles);
        viewPager.setAdapter(sfpAdapter);// 设置适配器
        viewPager.setCurrentItem(0);
        // A limit equal to the page count keeps all four pages alive once created, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayoutimg.setIndicatorBgResId(R.drawable.tab_bg);// 设置下划线的资源ID
        tabLayoutimg.setViewPager(viewPager);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        hotAdapter = new HotAdapter();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list extra comes from the sub-category response, so taps made before it
                // arrives are ignored.
                if (jingTypeBean == null) {
                    return;
                }
                // Opens the listing with the tapped hot word as the keyword, the full sub-category
                // list, and the fixed name and classification "-1".
                startActivity(new Intent(getBaseContext(), XiuYangsActivity.class)
                        .putExtra("categoryId",catagoryId)
                        .putExtra("list", jingTypeBean.result)
                        .putExtra("keyWords", hotAdapter.getData().get(position))
                        .putExtra("name", "全部")
                        .putExtra("classification", "-1")
                );
            }
        });
        getHot();
        getBannerMsg();
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads only the sub-category grid; hot words and banners are not
                // fetched again.
                getJingType(catagoryId);
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                // Type 10 marks this notice so any subscriber to BaseNoticeBean on the default bus
                // can react to the refresh.
                baseNoticeBean.type = 10;
                EventBus.getDefault().post(baseNoticeBean);
            }
        });
        getJingType(catagoryId);
    }


    /**
     * Loads hot search words for the category and hides the section when the list is empty;
     * addData appends to what the adapter already holds instead of replacing it.
     */
    public void getHot() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId",catagoryId);
        map.put("token", getToken());
        getDataNew("api/relationController/getSearchWords", map, new StringCallbackDialog(YangCheActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                HotBean hotBean = new GsonUtils().gsonToBean(response.body().toString(), HotBean.class);
                if (hotBean.result.size() == 0) {
                    llHot.setVisibility(View.GONE);
                } else {
                    llHot.setVisibility(View.VISIBLE);
                }
                hotAdapter.addData(hotBean.result);
            }
        });
    }


    /**
     * On a success code the banner list is replaced and the banner shown or hidden by its size,
     * then rebound; any other code leaves the previous banner state untouched.
     */
    public void getBannerMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        getDataNew("api/relationController/getAdvertisement", map,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BannerBean bannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                if (bannerBean.getCode() == Constants.SUCCESS_CODE) {
                    banners.clear();
                    banners.addAll(bannerBean.result);

                    if (banners.size() == 0) {
                        banner.setVisibility(View.GONE);
                    } else {
                        banner.setVisibility(View.VISIBLE);
                    }
                    loadImageToList();
                }

            }
        });
    }


    /**
     * Binds a fresh ImagesAdapter over banners with a corner rounding of 25, ties autoplay to this
     * activity's lifecycle and starts it, then sets the click handler.
     */
    private void loadImageToList() {
        banner.setBannerRound(25);
        banner.setAdapter(new ImagesAdapter(banners))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Only entries whose jump is non-null are forwarded; the boxed value is then
                // unboxed and passed with type, business id, spec id, content and mark to
                // ToolsUtils.setJump, with false as the fifth argument.
                if (banners.get(position).getJump() != null) {
                    int jump = banners.get(position).getJump();
                    int type = banners.get(position).getType();
                    String businessId = banners.get(position).getBusinessId();
                    String specId = banners.get(position).specId;
                    String content = banners.get(position).content;
                    ToolsUtils.setJump(getBaseContext(), jump, type, businessId, false, specId, content, banners.get(position).getMark());
                }
            }
        });

    }


    /**
     * Back closes the screen, coupon opens the coupon list, and search opens goods search with the
     * current latitude, longitude and category id.
     */
    @OnClick({R.id.img_back,R.id.tvSearch,R.id.tvCoupon})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tvCoupon) {
            goToActivity(YouHuiQuanActivity.class);
        }else if (id == R.id.tvSearch) {
            startActivity(new Intent(YangCheActivity.this, SearchGoodsActivity.class)
                    .putExtra("latitude", getLat())
                    .putExtra("longitude", getLng())
                    .putExtra("categoryId",catagoryId)
            );
        }
    }

    /**
     * Fetches the sub-categories for the given id and rebuilds the paged grid from scratch on each
     * success, so refreshes never leave pages from an older response.
     */
    public void getJingType(String categoryId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId",categoryId);
        map.put("token",getToken());
        getDataNew("api/homeController/getViewCategoryList", map,new StringCallbackDialog(YangCheActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                jingTypeBean = new GsonUtils().gsonToBean(response.body().toString(), JingTypeBean.class);
                // Both finish calls run on every successful response before the code check, so the
                // refresh spinner stops even when the server returns an error code.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (jingTypeBean.code == Constants.SUCCESS_CODE) {
                    // The pager has no adapter only before the first successful load; this decides
                    // below whether the page listener is added.
                    boolean firstLoad = viewPagers.getAdapter() == null;
                    viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                    // Fewer than 11 entries fit on one page. With 13 entries, indices 0–9 go to
                    // page one and 10–12 to page two; 11 entries split 10 and 1; there is no third
                    // page, so 25 entries put 15 on page two.
                    if (jingTypeBean.result.size() < 11) {
                        viewPagerAdapter.addFragment(new TypeFragment(catagoryId,jingTypeBean.result, TypeFragment.TYPE_YANGCHE));
                    } else {
                        // first ten categories on the first page, the rest on the second
                        ArrayList<JingTypeBean.ResultBean> list = new ArrayList<JingTypeBean.ResultBean>();
                        ArrayList<JingTypeBean.ResultBean> list1 = new ArrayList<JingTypeBean.ResultBean>();
                        for (int i = 0; i < jingTypeBean.result.size(); i++) {
                            if (i < 10) {
                                list.add(jingTypeBean.result.get(i));
                            } else {
                                list1.add(jingTypeBean.result.get(i));
                            }
                        }
                        viewPagerAdapter.addFragment(new TypeFragment(catagoryId,list, TypeFragment.TYPE_YANGCHE));
                        viewPagerAdapter.addFragment(new TypeFragment(catagoryId,list1, TypeFragment.TYPE_YANGCHE));
                    }
                    viewPagers.setAdapter(viewPagerAdapter);
                    viewPagers.setCurrentItem(0);
                    viewPagers.setOffscreenPageLimit(2);
                    viewPagers.initIndexList(2);
                    // Added only on the first load, because later refreshes swap the adapter on
                    // the same pager and a second registration would run the height update twice.
                    if (firstLoad) viewPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Asks the pager to fit its height to the newly selected page, whose
                            // item count can differ from the other page's.
                            viewPagers.updateHeight(position);
                        }
                    });
                }


            }
        });
    }



}
