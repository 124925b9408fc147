/*
 * Runs the home screen: it binds header views and adapters, asks for location and storage
 * permissions, and renders each section the presenter reports back through the HomeView callbacks.
 * A permission grant starts a one-shot AMap fix, and its listener stores the position and then
 * sends the section requests again. A denial sends the same requests without a fix. For logged-in
 * users, the default substation is fetched only after member info of type 2 arrives. That
 * substation then drives the shopping-district, flash-sale and nearby requests. The flash-sale
 * block chains two CountDownTimers (time to start, then time to end), and these share
 * checked_miaosha, timeStamp and msRefetched with the session list.
 */
package com.bz.yilianlife.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.ChooseCityActivity;
import com.bz.yilianlife.activity.DaySignActivity;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.MyYhqListActivity;
import com.bz.yilianlife.activity.NewMsgActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.SearchGoodsActivity;
import com.bz.yilianlife.activity.ShangQuan2Activity;
import com.bz.yilianlife.activity.ShopDetailActivity;
import com.bz.yilianlife.activity.ZhouBianYouListActivity;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.adapter.MyViewPagerAdapter;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.adapter.WanDaListAdapter;
import com.bz.yilianlife.adapter.ZhouBianAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.AdvBean;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.IndexDaoHangBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.MoRenMsgBean;
import com.bz.yilianlife.bean.MyHouseListBean;
import com.bz.yilianlife.bean.ShangQuanShopBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.bean.UpdataBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.bean.ZhouBianYouBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.AdvPop;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.dialog.DownLoadPop;
import com.bz.yilianlife.dialog.UpdataErrPop;
import com.bz.yilianlife.dialog.UpdataPop;
import com.bz.yilianlife.jingang.p.HomePresenter;
import com.bz.yilianlife.jingang.ui.activity.MyJiFenActivity;
import com.bz.yilianlife.jingang.ui.adapter.MsTimeAdapter;
import com.bz.yilianlife.jingang.v.HomeView;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.AutoHeightViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.SpUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements HomeView {

    @BindView(R.id.ll_myvip)
    LinearLayout ll_myvip;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    //精选
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tabLayout;
    /**
     * Sized to the category count plus one, because index 0 is the fixed recommend tab that
     * setGoodsUI adds before the categories.
     */
    private String[] titles;
    private SimpleFragmentPagerAdapter sfpAdapter;
    private Fragment[] fragments;
    //广告条
    @BindView(R.id.ll_guanggao)
    LinearLayout ll_guanggao;

    //头部
    private Banner banner;

    //秒杀布局
    private LinearLayout linMs;
    /**
     * Shared by successMsGoods, setTimeDaojiShi, both timers and the session click handler. It
     * shows a start time, an hh:mm:ss countdown or a status text.
     */
    TextView text_miaosha_time;

    //秒杀时间
    private RecyclerView rvMsTime;
    //秒杀商品列表
    private RecyclerView rvRecommendPlayList;
    /**
     * Shows the goods of the selected flash-sale session; its list is msGoodsList, which is
     * refilled on every selection.
     */
    private PlayListAdapter msGoodsAdapter;
    /**
     * Shows at most four session tabs, matching the four-column grid set in setHeadAdapter and the
     * cap applied in successMsGoods.
     */
    private MsTimeAdapter msTimeAdapter;

    //商圈区
    RecyclerView rv_recycler_wanda;
    ImageView ivShangq;
    LinearLayout linShangq;
    /**
     * Attached to rv_recycler_wanda only in successShangq, and only once at least one shop has
     * arrived.
     */
    private WanDaListAdapter wanDaListAdapter;
    TextView text_sq_name;

    //周边区
    private RecyclerView rv_recycler_zb;
    private ImageView ivZhoub;
    LinearLayout linZhoub;
    private ZhouBianAdapter zhouBianAdapter;

    //bwc（霸王餐、打折卸、会员专享）
    QMUIRadiusImageView bawang_img,dazhaxie_img;
    TextView text_title_bwc,text_title_dzx;
    /**
     * Cached jump parameters of the two recommendation slots: suffix 1 holds the A9 slot and
     * suffix 2 the A10 slot. MyClickListener reads them later and passes them to
     * ToolsUtils.setJump. jump2 keeps its default of 0 until an A10 entry arrives, and the A10 tap
     * checks for that.
     */
    int jump1,jump2,type1,type2,mark1,mark2;
    String shopId1,shopId2,specId1,specId2,content1,content2;

    //个人信息
    QMUIRadiusImageView img_header;
    TextView text_user_name,text_points,text_coupon_num,text_ismember,text_open_member,text_member_time;
    private LinearLayout linLook0;
    private LinearLayout linLook1;
    LinearLayout ll_vip;
    RelativeLayout rl_jifen;
    private List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();
    private List<BannerBean.ResultBean> banners = new ArrayList<>();
    List<IndexDaoHangBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Holds at most four sessions. Index 0 is the session whose start and end times drive the
     * countdown.
     */
    private List<MiaoShaGoodsBean.ResultBean> msTimeList= new ArrayList<>();
    /**
     * Goods of whichever session is selected; it is cleared and refilled from that session's
     * seckill list on each selection.
     */
    private List<MiaoShaGoodsBean.ResultBean.SeckillListBean> msGoodsList= new ArrayList<>();
    /**
     * Shops of the current shopping district. The click listener indexes into this list, so it
     * must stay in step with what the adapter was given.
     */
    private List<ShangQuanShopBean.ResultBean.ShopListBean> list_sq = new ArrayList<>();
    /**
     * Nearby entries trimmed to the first three; listClickListener3 resolves taps by position
     * against this list.
     */
    private List<ZhouBianYouBean.ResultBean> list = new ArrayList<>();
    private List<BwcMsgBean.ResultBean> bwcbean = new ArrayList<>();
    List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Receives the splash ad list in successSecoundBanner.
     */
    List<BannerBean.ResultBean> banne = new ArrayList<>();
    List<URL> bannerImageList = new ArrayList<>();
    List<MyHouseListBean.ResultBean> list_house = new ArrayList<>();
    List<String> imagelist = new ArrayList<>();
    CircularBeadDialog_center dialog;
    String open_img;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.fab_scrolling)
    FloatingActionButton fab_scrolling;
    /**
     * District name from the latest successShangq; passed to ShangQuan2Activity together with
     * substationId.
     */
    String index_name;
    /**
     * Set either by successDefaultSub or by the city picker result. It is also written through
     * UserUtils.UsersubstationId so other screens see the same value.
     */
    private String substationId;

    @BindView(R.id.ivMsgNum)
    ImageView ivMsgNum;
    /**
     * width is the raw display width in pixels; height is the display height passed through
     * dip2px.
     */
    int height,width;
    /**
     * Must exist before successNavigation runs, which is why initView creates it first.
     */
    public MyViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.viewPager)
    AutoHeightViewPager viewPager2;

    /**
     * Shown in tvCity and handed to the city picker as mr_name, so the picker knows the current
     * choice.
     */
    private String cityName;
    //高德地图配置内容
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Assigned in initView before the permission request, so it is already set when a grant
     * reaches getaddress.
     */
    public AMapLocationListener mLocationListener;
    /**
     * Written only by a successful fix, then forwarded to UserUtils.UserLoaction as strings; the
     * requests here read coordinates through getLat and getLng instead.
     */
    private double lat;
    private double lng;
    /**
     * Cleared once setGoodsUI has built the category tabs.
     */
    public boolean isone = true;
    /**
     * Created in initView before setHeadView, because setHeadAdapter sends presenter requests
     * straight away.
     */
    private HomePresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_home;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before any presenter request is sent, since successNavigation calls cleanAll and
        // addFragment on it.
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());

        // The version check runs on its own request and does not depend on location or login.
        getAppLife();

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // The pixel height is multiplied by the screen density in dip2px, so height ends up larger
        // than the pixel height on any display whose density is above 1.
        height= dip2px(getActivity(), wm.getDefaultDisplay().getHeight());

        // The presenter takes this fragment twice, and every success or error callback below comes
        // back through these HomeView methods.
        mPresenter =new HomePresenter(this,this);
        /**
         * 获取广告弹窗
         */
        getAdv();

        // setHeadView calls getView().findViewById, so initView must run after the root view
        // exists; it also ends by sending the first section requests.
        setHeadView();

        // The member strip is shown only when a token is present; an empty or missing token hides
        // it.
        if(StringUtil.isEmpty(getToken())){
            ll_myvip.setVisibility(View.GONE);
        }else{
            ll_myvip.setVisibility(View.VISIBLE);
        }

         appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
             @Override
             public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                 // The button appears only when the app bar is fully collapsed. For example, with
                 // a scroll range of 600, an offset of -600 shows it and -599 hides it.
                 if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange())
                     fab_scrolling.show();
                 else
                     fab_scrolling.hide();
             }
         });
        // A fix with error code 0 stores the coordinates and address and stops the client. Whether
        // the fix succeeds or fails, any non-null result still stores the district and resends the
        // section requests.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // AMap reports success with error code 0; any other code only logs the code
                    // and error info, leaving lat and lng unchanged.
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        Log.e("111111","定位成功");
                        //定位类型
                        amapLocation.getLocationType();
                        //精度信息
                        amapLocation.getAccuracy();
                        //纬度
                        lat = amapLocation.getLatitude();
                        //经度
                        lng = amapLocation.getLongitude();
                        //停止定位
                        mLocationClient.stopLocation();
                        //获取地址详细信息
                        String addre = amapLocation.getAddress();
                        //放入spuil便于其他地方拿取定位地址
                        UserUtils.UserLoaction(lat+"",lng+"",addre);
                    } else {
                        //定位失败
                        Log.e("111111","定位失败"+ ", ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                    // An empty district is stored as "0", the same default that the later reads of
                    // "addre" fall back to. This keeps the default-substation request from ever
                    // receiving an empty key.
                    String add_name2 = amapLocation.getDistrict();
                    String add_name3;
                    if(StringUtil.isEmpty(add_name2)){
                        add_name3 = "0";
                    }else{
                        add_name3 = add_name2;
                    }
                    //存入sp
                    SpUtils.getInstance().put("addre",add_name3);

                    // These are sent again so that sections that depend on position use the fresh
                    // fix.
                    mPresenter.getMsgCount();
                    mPresenter.getBwcMsg();
                    mPresenter.getBannerMsg();
                    mPresenter.getDaoHang();
                    mPresenter.getOpenBannerMsg();
                    // Logged-in users get member info with type 2, and successMember then chains
                    // the default-substation request. Guests request the default substation
                    // directly with the stored district.
                    if(!StringUtil.isEmpty(getToken())){
                        mPresenter.getMemberMsg(2);
                    }else{
                        mPresenter.getMoRenZhan(SpUtils.getInstance().get("addre", "0"));
                    }
                    // Type 2 is picked up by onGeNotice in this class, which refreshes member info
                    // with type 1 if the user is logged in.
                    BaseNoticeBean baseBean =new BaseNoticeBean();
                    baseBean.type=2;
                    EventBus.getDefault().post(baseBean);
                }
            }
        };
        // Scrolls the header back to the top by resetting the AppBarLayout behavior's offset to 0.
        // The type 3 notice is posted first, and only when the offset is not already 0.
        fab_scrolling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoordinatorLayout.Behavior behavior =
                    ((CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        BaseNoticeBean baseBean =new BaseNoticeBean();
                        baseBean.type=3;
                        EventBus.getDefault().post(baseBean);
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
            }
        });
        // Pull-to-refresh only restarts location; the refresh indicator is closed later in
        // successSecoundBanner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getaddress();
            }
        });
        // Requests fine and coarse location plus external storage, retrying on refusal. A grant
        // starts a fix, while a denial sends the same section requests without new coordinates.
        PermissionCompat.create(getActivity())
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        getaddress();
                    }

                    @Override
                    public void onDenied(String permission, boolean onceAgain) {
                        mPresenter.getMsgCount();
                        mPresenter.getBwcMsg();
                        mPresenter.getBannerMsg();
                        mPresenter.getDaoHang();
                        mPresenter.getOpenBannerMsg();
                        if(!StringUtil.isEmpty(getToken())){
                            mPresenter.getMemberMsg(2);
                        }else{
                            mPresenter.getMoRenZhan(SpUtils.getInstance().get("addre", "0"));
                        }
                    }
                })
                .build()
                .request();
        // The category tabs come from a separate request that uses no location, so they load
        // regardless of the permission outcome.
        getCatgoryList();
    }
    /**
     * Destroys any previous client first, so repeated refreshes never leave two clients reporting
     * to the same listener.
     */
    private void getaddress(){
        Log.e("111111","开始定位");
        //初始化定位
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // High accuracy with address lookup enabled, so that getAddress and getDistrict are filled
        // in the callback.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Single-fix mode: the client reports once, and the listener also calls stopLocation on
        // success.
        mLocationOption.setOnceLocation(true);

        mLocationOption.setWifiActiveScan(true);//设置强制刷新WIFI
        mLocationOption.setMockEnable(false);//不允许模拟位置

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(300000);

        //一次定位
        mLocationOption.setOnceLocation(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * Compares the server's versionNumber with the installed version. Only when the installed one
     * is lower does it chain three popups: the update prompt, then the download, then a failure
     * popup whose confirm opens the store page.
     */
    private void getAppLife() {
        HashMap<String, String> map = new HashMap<>();
        getDataNew("api/Assist/getAndroidVersionInfo", map,new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                UpdataBean bean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(), UpdataBean.class);
                int net_versionCode = bean.result.versionNumber;
                int versionCode = ToolsUtils.getAppVersion(getContext());
                // For example, installed 12 and server 13 shows the prompt; 13 against 13, or a
                // higher installed version, shows nothing.
                if (versionCode < net_versionCode) {
                    // dismissOnTouchOutside(false) on each popup means that only the popup's own
                    // buttons close it.
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .asCustom(new UpdataPop(getContext(), bean, new UpdataPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(String url) {
                                    //升级表面
                                    new XPopup.Builder(getContext())
                                            .dismissOnTouchOutside(false)
                                            .asCustom(new DownLoadPop(getContext(), url, new DownLoadPop.OnConfirmListener() {
                                                @Override
                                                public void onClickfirm() {
                                                    //升级失败表面
                                                    new XPopup.Builder(getContext())
                                                            .dismissOnTouchOutside(false)
                                                            .asCustom(new UpdataErrPop(getContext(), new UpdataErrPop.OnConfirmListener() {
                                                                @Override
                                                                public void onClickfirm() {
                                                                    //跳转应用商店
                                                                    Uri uri = Uri.parse("market://details?id=com.bz.yilianlife");
                                                                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                                                    // NEW_TASK lets the store intent start from this
                                                                    // context whether or not the store app is already
                                                                    // running.
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    startActivity(intent);
                                                                }
                                                            }))
                                                            .show();
                                                }
                                            }))
                                            .show();
                                }
                            })).show();
                }
            }
        });
    }
    /**
     * Sends the current coordinates and token. An ad popup is shown only when both the result and
     * its image are non-null.
     */
    private void getAdv() {
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("token", getToken());
        getDataNew("api/homeController/getAdvertisement", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                //广告点击弹窗
                AdvBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), AdvBean.class);
                if(bean.result!=null){
                    if(bean.result.image!=null){
                        new XPopup.Builder(getContext())
                                .asCustom(new AdvPop(getActivity(), bean, new AdvPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm(AdvBean.ResultBean advbean) {
                                        // Taps are forwarded to ToolsUtils.setJump with the ad's
                                        // own jump fields and false as the fifth argument; the
                                        // header slots pass true there.
                                        ToolsUtils.setJump(getContext(),advbean.jump,advbean.type,advbean.businessId,false,advbean.specId,advbean.content,advbean.mark);
                                    }
                                }))
                                .show();
                    }
                }
            }
        });
    }
    /**
     * Builds the category pager. Index 0 is the recommend page, created with an empty category id
     * and mode 0, and each category after it gets its name, id and mode 1. For example, three
     * categories give four titles and four pages.
     */
    private void setGoodsUI(List<IndexDaoHangBean.ResultBean> listdata) {
        isone = false;
        tabLayout.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //屏幕宽度
        int avgOffset = getResources().getDisplayMetrics().widthPixels;
        // Tabs are spread evenly across the full screen width in pixels.
        tabLayout.setAverageTab(true, avgOffset);

        titles = new String[listdata.size()+1];
        titles[0] = "推荐";

        HomeGoodsNewFragment homeGoodsFragment = new HomeGoodsNewFragment("推荐", "",0);
        list_fragment.add(homeGoodsFragment);

        for (int i = 0; i < listdata.size(); i++) {
            titles[i+1] = listdata.get(i).name;
            HomeGoodsNewFragment homeGoodsFragment2 = new HomeGoodsNewFragment(listdata.get(i).name, listdata.get(i).categoryId,1);
            list_fragment.add(homeGoodsFragment2);
        }
        // Converted to an array because SimpleFragmentPagerAdapter takes the fragments and titles
        // as parallel arrays of equal length.
        Fragment[] fragments = list_fragment.toArray(new Fragment[list_fragment.size()]);
        sfpAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), getContext(), fragments, titles);
        view_pager.setAdapter(sfpAdapter);
        view_pager.setCurrentItem(0);
        // The offscreen limit equals the page count, so every category page stays alive once
        // created.
        view_pager.setOffscreenPageLimit(titles.length);
        tabLayout.setIndicatorBgResId(R.drawable.tab_bg);
        tabLayout.setViewPager(view_pager);
    }

    /**
     * Runs on the main thread because it triggers view updates through the presenter. Only type 2
     * acts, and it uses member type 1 so that the default-substation chain does not run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean event) {
        if (event.type == 2) {
            if(ToolsUtils.isLogin()){
                //个人信息
                mPresenter.getMemberMsg(1);
            }
        }
    }

    /**
     * Message and sign-in are gated by ToolsUtils.isLogin, while search and city work for guests.
     * The city picker returns through onActivityResult with request code 1009.
     */
    @OnClick({R.id.linSearch,R.id.ll_message,R.id.tvCity,R.id.ll_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linSearch:
                startActivity(new Intent(getActivity(), SearchGoodsActivity.class).putExtra("latitude",getLat()).putExtra("longitude",getLng()));
                break;
            case R.id.ll_message:
                if(ToolsUtils.isLogin()){
                    Intent intent = new Intent(getContext(), NewMsgActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
                break;
            case R.id.ll_sign:
                if(ToolsUtils.isLogin()){
                    goToActivity(DaySignActivity.class);
                }
                break;
            case R.id.tvCity:
                startActivityForResult(new Intent(getActivity(), ChooseCityActivity.class).putExtra("latitude",getLat()).putExtra("longitude",getLng()).putExtra("mr_name",cityName),1009);
                break;
        }
    }

    //-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void successGoods(List<TuiJianGoodsBean.ResultBean> list) {
    }
    /**
     * Replaces the banner data and rebuilds the carousel; an empty list leaves a carousel with no
     * pages.
     */
    @Override
    public void successBanner(List<BannerBean.ResultBean> list) {
        banners.clear();
        banners.addAll(list);
        loadImageToList();
    }
    /**
     * Rebuilds the navigation pager: the adapter is emptied, and one HomeTypeFragment holding
     * every entry is added only when entries exist.
     */
    @Override
    public void successNavigation(List<IndexDaoHangBean.ResultBean> list) {
        resultBeans.clear();
        resultBeans.addAll(list);
        viewPagerAdapter.cleanAll();
        if (resultBeans!=null&&resultBeans.size()!=0){
            HomeTypeFragment fragment = new HomeTypeFragment(resultBeans);
            viewPagerAdapter.addFragment(fragment);
        }
        viewPager2.setAdapter(viewPagerAdapter);
        viewPager2.setCurrentItem(0);
        // The AutoHeightViewPager is told the entry count, and its height is recomputed for the
        // selected page on each page change.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.initIndexList(resultBeans.size());
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewPager2.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Override
    public void successHouse(List<MyHouseListBean.ResultBean> list) {
    }
    /**
     * Stores the substation globally and shows its name. It then requests the district, flash-sale
     * and nearby sections, all of which depend on this id.
     */
    @Override
    public void successDefaultSub(MoRenMsgBean.ResultBean moRenSubstationId) {
        substationId = moRenSubstationId.getId();
        UserUtils.UsersubstationId(substationId);
        cityName =moRenSubstationId.getName();
        tvCity.setText(cityName);

        //商圈
        mPresenter.getShangQuan(getLat(),getLng(),substationId);
        //获取当前系统时间
        timeStamp = System.currentTimeMillis();
        //秒杀
        mPresenter.getMiaoShaGoods();
        //周边游
        mPresenter.getZhouBianYou();
    }
    @Override
    public void successOpen(String open_time) {

    }
    /**
     * This response is the one that closes both the refresh and load-more indicators started by a
     * pull.
     */
    @Override
    public void successSecoundBanner(List<BannerBean.ResultBean> list) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        //开屏广告位
        banne.clear();
        banne.addAll(list);
    }
    /**
     * Fills the profile card; the avatar falls back to the member_header drawable when loading
     * fails. A null or zero coupon count shows the plain label without a count.
     */
    @Override
    public void successMember(UserMsgBean.ResultBean bean, int type) {
        Glide.with(getContext()).load(bean.getAvatar()).apply(new RequestOptions().error(R.drawable.member_header)).into(img_header);
        text_user_name.setText(bean.getNickname());
        text_points.setText("积分:"+bean.getPoints());
        if(bean.getCouponNum()!=null&&bean.getCouponNum()!=0){
            text_coupon_num.setText("优惠券x"+bean.getCouponNum());
        }else{
            text_coupon_num.setText("优惠券");
        }
        UserUtils.isMember(String.valueOf(bean.getIsMember()));
        // A value of 1 marks a member: the open button is hidden and the expiry is shown instead.
        if(bean.getIsMember()==1){
            text_open_member.setVisibility(View.GONE);
            text_member_time.setVisibility(View.VISIBLE);
            text_ismember.setText("黑卡会员");
            String s = bean.getEndTime();
            // Drops the last nine characters. For a value shaped like "yyyy-MM-dd HH:mm:ss", that
            // removes the space and the time, leaving the date.
            String s2 = s.substring(0,s.length()-9);
            text_member_time.setText("到期:"+s2);
        }else{
            text_member_time.setVisibility(View.GONE);
            text_open_member.setVisibility(View.VISIBLE);
            text_ismember.setText("普通用户");
        }
        // The default-substation request is chained after the first member info (type 2), so
        // logged-in users load the substation only after their profile arrives; a refresh (type 1)
        // keeps the city the user chose.
        if (type == 2) {
            mPresenter.getMoRenZhan(SpUtils.getInstance().get("addre", "0"));
        }
    }
    /**
     * A null result clears the shops and the district name. The section is visible only when at
     * least one shop is present, and the adapter and click listener are attached again on each
     * success.
     */
    @Override
    public void successShangq(ShangQuanShopBean.ResultBean resultBean) {
        if(resultBean!=null){
            //商圈
            index_name = resultBean.getName();
            text_sq_name.setText(index_name);
            list_sq.clear();
            list_sq.addAll(resultBean.getShopList());
        }else{
            list_sq.clear();
            text_sq_name.setText("");
        }

        if(list_sq.size()>0){
            linShangq.setVisibility(View.VISIBLE);
            rv_recycler_wanda.setAdapter(wanDaListAdapter);
            wanDaListAdapter.setListener(listClickListener2);
            wanDaListAdapter.notifyDataSetChanged(list_sq);
        }else{
            linShangq.setVisibility(View.GONE);
        }
    }
    @Override
    public void successZhoub(List<ZhouBianYouBean.ResultBean> beans) {
        // An empty list hides the section. Otherwise only the first three entries are kept, so
        // five results would show three.
        if(beans.size()>0){
            linZhoub.setVisibility(View.VISIBLE);
            //周边
            list.clear();
            if(beans.size()>3){
                for(int j=0;j<3;j++){
                    list.add(beans.get(j));
                }
            }else{
                list.addAll(beans);
            }
            rv_recycler_zb.setAdapter(zhouBianAdapter);
            zhouBianAdapter.setListener(listClickListener3);
            zhouBianAdapter.notifyDataSetChanged(list);
        }else{
            linZhoub.setVisibility(View.GONE);
        }
    }
    //bwc推荐位
    @Override
    public void successAdvertisement(List<BwcMsgBean.ResultBean> data) {
       bwcbean.clear();
       bwcbean.addAll(data);
        // The strip is hidden only for an empty list; a list without A9 or A10 entries still shows
        // it.
        if (bwcbean.size()==0){
            ll_guanggao.setVisibility(View.GONE);
        }else{
            ll_guanggao.setVisibility(View.VISIBLE);
        }
       for (BwcMsgBean.ResultBean bean :bwcbean){
           if (bean.getLocation().equals("A9")){
               jump1=bean.getJump();
               shopId1 = bean.getBusinessId();
               type1 = bean.type;
               specId1 = bean.specId;
               content1 = bean.content;
               mark1 = bean.mark;
               String image_url = bean.getImage();
               String title = bean.getTitle();
               Glide.with(getActivity()).load(image_url).into(bawang_img);
               text_title_bwc.setText(title);
               bawang_img.setVisibility(View.VISIBLE);
           }else if (bean.getLocation().equals("A10")){
               jump2=bean.getJump();
               shopId2 = bean.getBusinessId();
               type2 = bean.type;
               specId2 = bean.specId;
               content2 = bean.content;
               mark2 = bean.mark;
               String image_url = bean.getImage();
               String title = bean.getTitle();
               Glide.with(getActivity()).load(image_url).into(dazhaxie_img);
               text_title_dzx.setText(title);
               dazhaxie_img.setVisibility(View.VISIBLE);
           }
        }
    }
    @Override
    public void error(String error) {
        // Presenter failures are shown as a message and leave the current section state unchanged.
        showMessage(error);
    }
    /**
     * Pattern used to parse a session's local date joined by a space to its start or end time.
     */
    String partner = "yyyy-MM-dd HH:mm:ss";
    /**
     * Index of the selected session. The timers write a countdown only while it is 0; any other
     * selection shows the status text.
     */
    int checked_miaosha=0;
    @Override
    public void successMsGoods(List<MiaoShaGoodsBean.ResultBean> list) {
        msTimeList.clear();
        if(list.size()>4){
            for(int i=0;i<4;i++){
                msTimeList.add(list.get(i));
            }
        }else{
            msTimeList.addAll(list);
        }
        if(msTimeList.size()>0){
            linMs.setVisibility(View.VISIBLE);
            text_miaosha_time.setText(msTimeList.get(0).getStartTime());
            String startdata =msTimeList.get(0).getLocalDate();
            // Both timestamps use the same local date. A parse failure yields 0, which
            // setTimeDaojiShi handles in its last branch.
            long startTimeStamp = date2TimeStamp(startdata + " " + msTimeList.get(0).getStartTime(), partner);
            long endTimeStamp = date2TimeStamp(startdata + " " + msTimeList.get(0).getEndTime(), partner);
            checked_miaosha=0;
            // The clock is read fresh here so the countdown starts from the moment the data
            // arrived.
            timeStamp = System.currentTimeMillis();
            setTimeDaojiShi(startTimeStamp,endTimeStamp,timeStamp);
            msTimeAdapter.setCheckposition(0);
            msTimeAdapter.setDataList(msTimeList);
            msGoodsList.clear();
            msGoodsList.addAll(msTimeList.get(0).getSeckillList());
            msGoodsAdapter.setDataList(msGoodsList);
        }else{
            linMs.setVisibility(View.GONE);
        }
    }
    @Override
    public void successNoticeLists(Integer msgCount) {
        // The unread badge is shown for any count above zero.
        if (msgCount>0){
            ivMsgNum.setVisibility(View.VISIBLE);
        }else{
            ivMsgNum.setVisibility(View.GONE);
        }
    }
    /**
     * Looks up the header views that ButterKnife does not bind and gives each clickable one its
     * own MyClickListener. It then calls setHeadAdapter, which also sends the first requests.
     */
    private void setHeadView() {
        //轮播图
        banner = getView().findViewById(R.id.wow_banner);
        //秒杀
        linMs = getView().findViewById(R.id.linMs);
        text_miaosha_time =getView().findViewById(R.id.text_miaosha_time);
        //秒杀
        rvMsTime =getView().findViewById(R.id.rvTime);
        rvRecommendPlayList = getView().findViewById(R.id.rv_recommend_playlist);
        //商圈
        rv_recycler_wanda =getView().findViewById(R.id.rv_recycler_active);
        text_sq_name = getView().findViewById(R.id.text_sq_name);
        ivShangq =getView().findViewById(R.id.ivShangq);
        linShangq = getView().findViewById(R.id.linShangq);
        //周边
        ivZhoub =getView().findViewById(R.id.ivZhoub);
        rv_recycler_zb =getView().findViewById(R.id.rv_recycler_zb);
        linZhoub =getView().findViewById(R.id.linZhoub);

        //bwc、打折卸
        bawang_img = getView().findViewById(R.id.bawang_img);
        text_title_bwc = getView().findViewById(R.id.text_title_bwc);
        dazhaxie_img = getView().findViewById(R.id.dazhaxie_img);
        text_title_dzx = getView().findViewById(R.id.text_title_dzx);

        //个人信息
        img_header=getView().findViewById(R.id.img_header);
        text_user_name=getView().findViewById(R.id.text_user_name);
        text_points=getView().findViewById(R.id.text_points);
        text_coupon_num=getView().findViewById(R.id.text_coupon_num);
        text_ismember=getView().findViewById(R.id.text_ismember);
        text_open_member=getView().findViewById(R.id.text_open_member);
        text_member_time=getView().findViewById(R.id.text_member_time);
        linLook0 =getView().findViewById(R.id.linLook0);
        linLook1 =getView().findViewById(R.id.linLook1);
        ll_vip =getView().findViewById(R.id.ll_vip);
        rl_jifen =getView().findViewById(R.id.rl_jifen);

        ivShangq.setOnClickListener(new MyClickListener());
        ivZhoub.setOnClickListener(new MyClickListener());
        bawang_img.setOnClickListener(new MyClickListener());
        dazhaxie_img.setOnClickListener(new MyClickListener());
        text_open_member.setOnClickListener(new MyClickListener());
        ll_vip.setOnClickListener(new MyClickListener());
        rl_jifen.setOnClickListener(new MyClickListener());
        text_coupon_num.setOnClickListener(new MyClickListener());

        // Three columns for the nearby grid; setHeadAdapter applies the same three-column layout
        // again.
        GridLayoutManager gridLayoutManager_zb = new GridLayoutManager(getActivity(), 3);
        rv_recycler_zb.setLayoutManager(gridLayoutManager_zb);
        setHeadAdapter();
    }
    /**
     * Message count and member info are refreshed on every resume. Member info uses type 1, so it
     * never restarts the substation chain.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getMsgCount();
        //个人信息
        mPresenter.getMemberMsg(1);
    }
    /**
     * Both timers are cancelled so no tick writes to views after destruction, and the location
     * client is released before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
    /**
     * Sets up the four-column session grid, the horizontal goods list, the four-column district
     * grid and the three-column nearby grid. It finishes by sending the initial section requests.
     */
    private void setHeadAdapter() {
        /*秒杀商品*/
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4);
        rvMsTime.setLayoutManager(layoutManager);
        msTimeAdapter = new MsTimeAdapter(getActivity());
        msTimeAdapter.setCheckposition(0);
        rvMsTime.setAdapter(msTimeAdapter);
        // Clears every session's check flag, marks the tapped one and swaps in its goods. Tapping
        // session 0 refetches the sessions so its countdown restarts; any other tab shows the
        // status text.
        msTimeAdapter.setOnItemClickListener((view, position) -> {
            checked_miaosha=position;
            for(int i=0;i<msTimeList.size();i++){
                msTimeList.get(i).setCheck(false);
            }
            msTimeAdapter.setCheckposition(position);

            msTimeList.get(position).setCheck(true);
                msTimeAdapter.setDataList(msTimeList);

            msGoodsList.clear();
            msGoodsList.addAll(msTimeList.get(position).getSeckillList());
                msGoodsAdapter.setDataList(msGoodsList);

            if(position==0){
                // The refetch goes through successMsGoods, which puts checked_miaosha back to 0
                // and starts new timers.
                mPresenter.getMiaoShaGoods();
            }else{
                text_miaosha_time.setText("未开始");
            }
        });
        LinearLayoutManager playListLayoutManager = new LinearLayoutManager(getActivity());
        playListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommendPlayList.setLayoutManager(playListLayoutManager);
        msGoodsAdapter = new PlayListAdapter(getActivity());
        rvRecommendPlayList.setNestedScrollingEnabled(false);
        rvRecommendPlayList.setAdapter(msGoodsAdapter);
        // Reads the id, title and specId from the adapter's current list, so they match what was
        // drawn at that position.
        msGoodsAdapter.setOnItemClickListener((view, position) -> startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                .putExtra("goods_id",msGoodsAdapter.getDataList().get(position).getId())
                .putExtra("goods_name",msGoodsAdapter.getDataList().get(position).getTitle())
                .putExtra("specId",msGoodsAdapter.getDataList().get(position).specId)
        ));

        wanDaListAdapter = new WanDaListAdapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rv_recycler_wanda.setLayoutManager(gridLayoutManager);
        rv_recycler_wanda.setNestedScrollingEnabled(false);

        zhouBianAdapter = new ZhouBianAdapter(getActivity());
        GridLayoutManager gridLayoutManager_zb = new GridLayoutManager(getActivity(), 3);
        rv_recycler_zb.setLayoutManager(gridLayoutManager_zb);
        rv_recycler_zb.setNestedScrollingEnabled(false);

        // This first batch is sent before any permission result; the location callback or the
        // denial sends the same set again.
        mPresenter.getBwcMsg();
        mPresenter.getBannerMsg();
        mPresenter.getDaoHang();
        mPresenter.getOpenBannerMsg();
        if(!StringUtil.isEmpty(getToken())){
            mPresenter.getMemberMsg(2);
        }else{
            mPresenter.getMoRenZhan(SpUtils.getInstance().get("addre", "0"));
        }
    }
    /**
     * Routes taps on the header views. The A9 slot is forwarded unconditionally, while A10 is
     * forwarded only once jump2 is non-zero. Member, points and coupon taps require a login, and
     * the district tap passes the current substationId and index_name.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bawang_img://banner
                    ToolsUtils.setJump(getContext(),jump1,type1,shopId1,true,specId1,content1,mark1);
                    break;
                case R.id.dazhaxie_img://banner
                    if (jump2!=0){
                        ToolsUtils.setJump(getContext(),jump2,type2,shopId2,true,specId2,content2,mark2);
                    }
                    break;
                case R.id.ivShangq://商圈
                    startActivity(new Intent(getActivity(), ShangQuan2Activity.class)
                            .putExtra("substationId",substationId)
                            .putExtra("index_name",index_name)
                    );
                    break;
                case R.id.ivZhoub://周边
                    goToActivity(ZhouBianYouListActivity.class);
                    break;
                case R.id.text_open_member://开通黑卡会员
                    if(ToolsUtils.isLogin()){
                        goToActivity(MemberOpenActivity.class);
                    }
                    break;
                case R.id.ll_vip://开通黑卡会员
                    if(ToolsUtils.isLogin()){
                        goToActivity(MemberOpenActivity.class);
                    }
                    break;
                case R.id.rl_jifen://我的积分
                    if(ToolsUtils.isLogin()){
                        goToActivity(MyJiFenActivity.class);
                    }
                    break;
                case R.id.text_coupon_num://优惠券
                    if(ToolsUtils.isLogin()){
                        goToActivity(MyYhqListActivity.class);
                    }
                    break;
            }
        }
    }
    /**
     * Rebuilds the carousel adapter from banners on every success. The lifecycle observer ties
     * playback to this fragment's lifecycle.
     */
    private void loadImageToList() {
        //设置图片圆角角度
        banner.setBannerRound(50);
        banner.setAdapter(new ImagesAdapter(banners))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getContext()));
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A null jump marks a banner that does nothing when tapped.
                if (banners.get(position).getJump() != null) {
                    int jump = banners.get(position).getJump();
                    int type = banners.get(position).getType();
                    String shopId = banners.get(position).getBusinessId();
                    String specId = banners.get(position).specId;
                    String content = banners.get(position).content;
                    ToolsUtils.setJump(getContext(),jump,type,shopId,false,specId,content,banners.get(position).mark);
                }
            }
        });
    }

    /**
     * 日期转时间戳，解析失败返回0
     */
    public long date2TimeStamp(String date, String _format) {
        // A new SimpleDateFormat is created on each call and uses the device's default time zone,
        // so the timestamps follow local time.
        long time = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(_format);
            time = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    // 互动倒计时
    private CountDownTimer timer;
    // 互动结束倒计时
    private CountDownTimer timer2;
    // 是否开始
    boolean is_start = false;
    /**
     * Makes sure the ended branch refetches the sessions only once; it is cleared again whenever a
     * countdown starts.
     */
    private boolean msRefetched = false;
    // 根据当前时间选择倒计时
    private void setTimeDaojiShi(long startTimeStamp, long endTimeStamp, long now) {
        // 当前时间是否早于开始时间
        if (now < startTimeStamp) {
            // Before the start, a countdown to the start runs, and its onFinish hands over to the
            // end countdown. For example, a session from 10:00 to 12:00 checked at 09:30 counts 30
            // minutes and then about two hours.
            is_start = false;
            msRefetched = false;
            // 活动未开始
            OpenDaojishi(startTimeStamp - now, endTimeStamp,now);
        } else if (now > startTimeStamp && now < endTimeStamp) {
            //活动进行中
            is_start = true;
            // The live phase counts down the time left until the end. Both comparisons are strict,
            // so a now exactly equal to the start or the end takes the last branch.
            msRefetched = false;
            EndDaojishi(endTimeStamp - now);
        } else {
            // Reached when the window is over, or when a date failed to parse and both timestamps
            // came back as 0. In either case the session list is fetched again once, until a
            // countdown starts.
            text_miaosha_time.setText("已结束");
            if (!msRefetched) {
                msRefetched = true;
                mPresenter.getMiaoShaGoods();
            }
        }
    }
    /**
     * The "now" passed to setTimeDaojiShi; it is set in successDefaultSub and set again in
     * successMsGoods.
     */
    long timeStamp;
    // 开始倒计时
    private void OpenDaojishi(long millisUntilFinished, final long end_time, long systemTime) {
        // Cancels both timers so only one countdown ever writes to text_miaosha_time. Once both
        // are cleared, timer is null and a fresh one is built.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (timer == null) {
            timer = new CountDownTimer(millisUntilFinished, 1000) {

                // Discards whole days, then splits the rest into hours, minutes and seconds. For
                // example, 3,723,000 ms shows 01:02:03, and 90,000,000 ms (25 hours) shows
                // 01:00:00.
                public void onTick(long millisUntilFinished) {
                    // 设置倒计时
                    millisUntilFinished = millisUntilFinished
                            - ((millisUntilFinished / (24 * 60 * 60 * 1000)) * (24 * 60 * 60 * 1000));
                    int hours = (int) (millisUntilFinished / (60 * 60 * 1000));
                    millisUntilFinished = millisUntilFinished - (hours * 60 * 60 * 1000);
                    int minutes = (int) (millisUntilFinished / (60 * 1000));
                    millisUntilFinished = millisUntilFinished - (minutes * 60 * 1000);
                    int s = (int) (millisUntilFinished / 1000);
                    DecimalFormat format = new DecimalFormat("00");
                    String timeString_h = format.format(hours);
                    String timeString_m = format.format(minutes);
                    String timeString_s = format.format(s);
                    // Only session 0 has a running countdown, so every other selection shows the
                    // status text on each tick.
                    if(checked_miaosha==0){
                        text_miaosha_time.setText(timeString_h + ":" + timeString_m + ":" + timeString_s);
                    }else{
                        text_miaosha_time.setText("未开始");
                    }
                }

                public void onFinish() {
                    // end_time minus the time now gives the length of the live phase.
                    long time = end_time - System.currentTimeMillis();
                    EndDaojishi(time);
                }

            };
        }
        timer.start();
    }

    // 结束时间//互动进行中
    private void EndDaojishi(long millisUntilFinished) {
        // Same rule as OpenDaojishi: both timers are stopped before the live countdown is built.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (timer2 == null) {
            timer2 = new CountDownTimer(millisUntilFinished, 1000) {

                // Formats the remaining live time the same way as the start countdown; for
                // example, 45,000 ms shows 00:00:45.
                public void onTick(long millisUntilFinished) {
                    // 设置倒计时
                    millisUntilFinished = millisUntilFinished
                            - ((millisUntilFinished / (24 * 60 * 60 * 1000)) * (24 * 60 * 60 * 1000));
                    int hours = (int) (millisUntilFinished / (60 * 60 * 1000));
                    millisUntilFinished = millisUntilFinished - (hours * 60 * 60 * 1000);
                    int minutes = (int) (millisUntilFinished / (60 * 1000));
                    millisUntilFinished = millisUntilFinished - (minutes * 60 * 1000);
                    int s = (int) (millisUntilFinished / 1000);
                    DecimalFormat format = new DecimalFormat("00");
                    String timeString_h = format.format(hours);
                    String timeString_m = format.format(minutes);
                    String timeString_s = format.format(s);
                    if(checked_miaosha==0) {
                        text_miaosha_time.setText(timeString_h + ":" + timeString_m + ":" + timeString_s);
                    }else{
                        text_miaosha_time.setText("未开始");
                    }
                }

                public void onFinish() {
                    // When the live window ends, the sessions are fetched again so that
                    // successMsGoods can pick the next first session.
                    mPresenter.getMiaoShaGoods();
                }
            };
        }
        timer2.start();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only a non-null result intent is used, and the result code is not examined. Request code
        // 1009 carries the chosen city name and id.
        if(data!=null){
            switch(requestCode){
                case 1009:
                    cityName = data.getStringExtra("city_name");
                    substationId = data.getStringExtra("city_id");
                    tvCity.setText(cityName);
                    UserUtils.UsersubstationId(substationId);

                    //商圈
                    mPresenter.getShangQuan(getLat(),getLng(),substationId);
                    //秒杀
                    mPresenter.getMiaoShaGoods();

                    BaseNoticeBean baseBean =new BaseNoticeBean();
                    baseBean.type=2;
                    // Type 2 makes onGeNotice refresh member info for a logged-in user after the
                    // city changes.
                    EventBus.getDefault().post(baseBean);
                    break;
            }
        }
    }

    /**
     * Static, and depends only on the context's display density.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // A standard dp conversion, scaled by density and rounded. For a density of
        // 2.0 and 1920, the result is 3840.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sends no parameters and hands the returned categories straight to setGoodsUI. It is separate
     * from the presenter's navigation request that feeds the AutoHeightViewPager.
     */
    public void getCatgoryList(){
        HashMap<String, String> map = new HashMap<>();
        getDataNew("api/home/getCatgoryList", map,new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                IndexDaoHangBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),IndexDaoHangBean.class);
                List<IndexDaoHangBean.ResultBean> list = bean.getResult();
                setGoodsUI(list);
            }
        });
    }
    /**
     * 点击商圈店铺，跳转店铺详情
     */
    private WanDaListAdapter.OnPlayListClickListener listClickListener2 = (position) -> {
        // An empty list means a tap arrived before or after the shops were cleared, so it is
        // ignored.
        if (list_sq == null || list_sq.isEmpty()) {
            return;
        }
        // The shop detail is opened with the shop's user id under sq_id and type "1".
        String shopId = list_sq.get(position).getUserId();
        startActivity(new Intent(getActivity(), ShopDetailActivity.class).putExtra("sq_id", shopId).putExtra("type","1"));
    };
    /**
     * Chooses the target by mark: 0 opens the goods detail, 1 opens the scenic detail with type 1,
     * and any other value opens it with type 0. For example, mark 2 gives type 0.
     */
    private ZhouBianAdapter.OnPlayListClickListener listClickListener3 = (position) -> {
        if (list == null || list.isEmpty()) {
            return;
        }
        String id = list.get(position).getId();

        if(list.get(position).mark==0){
            startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                    .putExtra("goods_id",list.get(position).getId())
                    .putExtra("goods_name",list.get(position).getName()));
        }else if(list.get(position).mark==1){
            startActivity(new Intent(getActivity(), JingQuDetailActivity2.class).putExtra("id", id).putExtra("type", 1));
        }else{
            startActivity(new Intent(getActivity(), JingQuDetailActivity2.class).putExtra("id", id).putExtra("type", 0));
        }
    };
}
