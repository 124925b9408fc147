/*
 * Builds the home tab: a paged goods list whose scrolling header holds a banner, a navigation
 * grid, a member card, flash-sale time slots with a countdown, a shopping-district block, a
 * nearby-picks block and two ad slots. Startup runs initView → setAdapter → setHeadView →
 * setHeadAdapter → requestLocationPermissions. Once permission is granted, the AMap client gets a
 * single position fix, and its listener fires the presenter requests whose HomeView callbacks fill
 * the header. Later requests rely on the lat, lng, substationId, type and page fields that those
 * steps set. The chosen flash-sale slot drives one shared CountDownTimer, and the door-open and
 * result dialogs share one dialog field.
 */
package com.bz.yilianlife.jingang.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.BwcDetailActivity;
import com.bz.yilianlife.activity.ChooseCityActivity;
import com.bz.yilianlife.activity.DaySignActivity;
import com.bz.yilianlife.activity.DelicFoodsActivity;
import com.bz.yilianlife.activity.GoodsDetailActivity;
import com.bz.yilianlife.activity.HomeBaiHuoActivity;
import com.bz.yilianlife.activity.HomeZhengActivity;
import com.bz.yilianlife.activity.JingQuActivity;
import com.bz.yilianlife.activity.JingQuDetailActivity;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.MyHouseActivity;
import com.bz.yilianlife.activity.NewMsgActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.SearchGoodsActivity;
import com.bz.yilianlife.activity.ShangQuanActivity;
import com.bz.yilianlife.activity.ShopDetailActivity;
import com.bz.yilianlife.activity.WebActivity;
import com.bz.yilianlife.activity.YouHuiQuanActivity;
import com.bz.yilianlife.activity.ZhouBianYouDetailActivity;
import com.bz.yilianlife.activity.ZhouBianYouListActivity;
import com.bz.yilianlife.adapter.GoodsMsg2Adapter;
import com.bz.yilianlife.adapter.IndexDaoHangAdapter;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.adapter.WanDaListAdapter;
import com.bz.yilianlife.adapter.XiaoQuListOpenAdapter;
import com.bz.yilianlife.adapter.ZhouBianAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.IndexDaoHangBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.MoRenMsgBean;
import com.bz.yilianlife.bean.MyHouseListBean;
import com.bz.yilianlife.bean.ShangQuanShopBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.bean.ZhouBianYouBean;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.jingang.p.HomePresenter;
import com.bz.yilianlife.jingang.ui.activity.MyJiFenActivity;
import com.bz.yilianlife.jingang.ui.adapter.MsTimeAdapter;
import com.bz.yilianlife.jingang.v.HomeView;
import com.bz.yilianlife.utils.GlideImageLoader;
import com.bz.yilianlife.wxapi.Defaultcontent;
import com.bz.yilianlife.wxapi.ShareUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * HomeView callbacks from HomePresenter come back here as the success* methods and error, and each
 * one rewrites the matching header section or the paged list.
 */
public class HomeFragment extends BaseFragment implements HomeView {
    /**
     * Requested together in requestLocationPermissions, so location starts only if every one of
     * these four is granted.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Shared by the door-open list dialog and the door-open result dialog; each close lambda reads
     * this field when clicked, so it dismisses whichever dialog was built last.
     */
    CircularBeadDialog_center dialog;
    ImageView img_close;
    private Banner banner;
    private RecyclerView rvMenu, rvMsTime, rvRecommendPlayList, rv_recycler_zb;
    RecyclerView rv_recycler_wanda;
    private GoodsMsg2Adapter mAdapter;
    @BindView(R.id.lRecyclerView)
    com.github.jdsjlzx.recyclerview.LRecyclerView lRecyclerView;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivMsgNum)
    ImageView ivMsgNum;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private HomePresenter mPresenter;
    private List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();
    private List<BannerBean.ResultBean> banners = new ArrayList<>();
    List<IndexDaoHangBean.ResultBean> resultBeans = new ArrayList<>();
    IndexDaoHangAdapter daoHangAdapter;
    private MsTimeAdapter msTimeAdapter;
    private PlayListAdapter msGoodsAdapter;
    private WanDaListAdapter wanDaListAdapter;
    private ZhouBianAdapter zhouBianAdapter;
    private View headView;
    private FrameLayout flType0, flType1, flType2, flType3;
    private TextView tvType0, tvType1, tvType2, tvType3, tvLook0, tvLook1;
    private ImageView ivType0, ivType1, ivType2, ivType3, ivZhoub;
    private String cityName;
    private LinearLayout linMs;
    LinearLayout linShangq, linZhoub;
    private List<MiaoShaGoodsBean.ResultBean> msTimeList = new ArrayList<>();
    private List<MiaoShaGoodsBean.ResultBean.SeckillListBean> msGoodsList = new ArrayList<>();
    TextView text_miaosha_time, text_sq_name;
    ImageView ivShangq;
    private List<ShangQuanShopBean.ResultBean.ShopListBean> list_sq = new ArrayList<>();
    private List<ZhouBianYouBean.ResultBean> list = new ArrayList<>();
    private List<BwcMsgBean.ResultBean> bwcbean = new ArrayList<>();
    QMUIRadiusImageView bawang_img, dazhaxie_img;
    TextView text_title_bwc, text_title_dzx;
    /**
     * Both stay 0 until the first successful AMap fix; onResume treats lat == 0 as "no fix yet"
     * and skips the header reloads.
     */
    private double lat, lng;
    /**
     * Set by successDefaultSub or by the city picker result, then stored through UserUtils and
     * sent with every list and district request.
     */
    private String substationId;
    /**
     * Which list tab is active: 0 calls getTuiJianGoods, 1 and 2 call getTuiJianType with that
     * number, 3 calls getYhGoods. Refresh, load-more, city change and location success all branch
     * on it.
     */
    private int type;
    List<BannerBean.ResultBean> banne = new ArrayList<>();
    /**
     * Image of the first item from successSecoundBanner; it is shown as the picture in the
     * door-open result dialog.
     */
    String open_img;
    //广告位跳转类型和商家id
    int jump1, jump2;
    /**
     * jump1/shopId1 come from the "A9" ad item and jump2/shopId2 from the "A10" item; tvLook0 and
     * tvLook1 pass them to setJump.
     */
    String shopId1, shopId2;

    //会员信息
    QMUIRadiusImageView img_header;
    TextView text_user_name, text_points, text_coupon_num, text_ismember, text_member_time, text_open_member;
    List<URL> bannerImageList = new ArrayList<>();

    /**
     * Houses and their devices from successHouse; the door-open dialog lists them and reads a
     * device key by house and device index.
     */
    List<MyHouseListBean.ResultBean> list_house = new ArrayList<>();
    RecyclerView recycler_dm;
    XiaoQuListOpenAdapter xiaoQuListOpenAdapter;

    //开门信息
    ImageView img_close2, img_open, img_success;
    /**
     * Screen width in pixels, read once in initView and passed to every dialog this fragment
     * builds.
     */
    int width;
    TextView text_title;

    //微信分享
    TextView text_cancle;
    LinearLayout lin_wechat, lin_circle, lin_copy_link, lin_create_hb;

    //记录首页上面的名称
    String index_name;

    //转时间戳
    String partner = "yyyy-MM-dd HH:mm:ss";
    /**
     * Index of the flash-sale slot the user selected; the countdown text only shows while it is 0,
     * and goods clicks read times from this slot.
     */
    int checked_miaosha = 0;
    /**
     * Set to false while counting toward a slot's start and true while counting toward its end.
     */
    boolean is_start=false;

    /**
     * Reads the screen width before anything else so the dialogs can use it, creates the presenter
     * that setAdapter's listeners need, then builds the list, its header and the permission
     * request in one chain.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        mPresenter = new HomePresenter(this, this);
        setAdapter();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_home;
    }

    @Override
    public void initData() {

    }

    /**
     * getMsgCount runs on every resume. The other header requests run only after a fix, because
     * before that the location listener issues them itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getMsgCount();
        // lat is exactly 0 until the first fix, so the first resume after creation skips this
        // block.
        if (lat != 0) {
            Log.e("111111", "onResume");
            mPresenter.getBannerMsg();
            mPresenter.getHouseList();
            mPresenter.getDaoHang();
            mPresenter.getMemberMsg();
            mPresenter.getZhouBianYou();
            mPresenter.getMiaoShaGoods();
            mPresenter.getBwcMsg();
            mPresenter.getOpenBannerMsg();
        }
    }

    /**
     * Handles only the city picker started with request code 1009, and only when it returned data.
     * The result code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A new city changes substationId, so the district block and the flash sale are
            // reloaded, and the list starts over from page 1 with its no-more flag cleared.
            if (requestCode == 1009) {
                cityName = data.getStringExtra("city_name");
                substationId = data.getStringExtra("city_id");
                tvCity.setText(cityName);
                UserUtils.UsersubstationId(substationId);
                mPresenter.getShangQuan(lat, lng, substationId);
                mPresenter.getMiaoShaGoods();
                page = 1;
                lRecyclerView.setNoMore(false);
                switch (type) {
                    case 0:
                        mPresenter.getTuiJianGoods(page, lat, lng, substationId);
                        break;
                    case 1:
                        mPresenter.getTuiJianType(1, page, lat, lng, substationId);
                        break;
                    case 2:
                        mPresenter.getTuiJianType(2, page, lat, lng, substationId);
                        break;
                    case 3:
                        mPresenter.getYhGoods(page, lat, lng, substationId);
                        break;
                }
            }
        }
    }

    /**
     * Butter Knife routes the five top-bar views here; the city and search screens receive the
     * current coordinates as strings.
     */
    @OnClick({R.id.ivSign, R.id.tvCity, R.id.linSearch, R.id.ivMsg, R.id.img_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSign://签到
                goToActivity(DaySignActivity.class);
                break;
            case R.id.ivMsg://新消息
                goToActivity(NewMsgActivity.class);
                break;
            case R.id.tvCity:
                // Started for a result with 1009 so onActivityResult can apply the chosen city
                // name and id.
                startActivityForResult(new Intent(getActivity(), ChooseCityActivity.class).putExtra("latitude", lat + "").putExtra("longitude", lng + "").putExtra("mr_name", cityName), 1009);
                break;
            case R.id.linSearch://搜索
                startActivity(new Intent(getActivity(), SearchGoodsActivity.class).putExtra("latitude", lat + "").putExtra("longitude", lng + ""));
                break;
            case R.id.img_to_top:
                lRecyclerView.scrollToPosition(0);
                break;
        }
    }

    /**
     * Runs after the location listener asks for the default station of the fix's district. It
     * stores the station id and reloads the district block and page 1 of the active tab, because
     * the first list request went out before this id was known.
     */
    @Override
    public void successDefaultSub(MoRenMsgBean.ResultBean moRenMsgBean) {
        substationId = moRenMsgBean.getId();
        UserUtils.UsersubstationId(substationId);
        cityName = moRenMsgBean.getName();
        tvCity.setText(cityName);
        mPresenter.getShangQuan(lat, lng, substationId);
        page = 1;
        lRecyclerView.setNoMore(false);
        switch (type) {
            case 0:
                mPresenter.getTuiJianGoods(page, lat, lng, substationId);
                break;
            case 1:
                mPresenter.getTuiJianType(1, page, lat, lng, substationId);
                break;
            case 2:
                mPresenter.getTuiJianType(2, page, lat, lng, substationId);
                break;
            case 3:
                mPresenter.getYhGoods(page, lat, lng, substationId);
                break;
        }
    }

    /**
     * Image URL strings handed to the banner; rebuilt from scratch on each banner response.
     */
    List<String> imagelist = new ArrayList<>();

    /**
     * Replaces the banner data and rebuilds the carousel, so the position indices used in click
     * handling match the new list.
     */
    @Override
    public void successBanner(List<BannerBean.ResultBean> bannerBeans) {
        banners.clear();
        banners.addAll(bannerBeans);
        loadImageToList();
    }

    /**
     * Only caches the houses; they are shown only when the door-open dialog is opened from the
     * navigation grid.
     */
    @Override
    public void successHouse(List<MyHouseListBean.ResultBean> bannerBeans) {
        list_house.clear();
        list_house.addAll(bannerBeans);
    }

    /**
     * resultBeans is kept in step with the adapter because the grid click reads the category id
     * from resultBeans by position.
     */
    @Override
    public void successNavigation(List<IndexDaoHangBean.ResultBean> bannerBeans) {
        resultBeans.clear();
        resultBeans.addAll(bannerBeans);
        daoHangAdapter.setDataList(resultBeans);
    }

    /**
     * Only the first item's image is kept; an empty response leaves the previous open_img in
     * place.
     */
    @Override
    public void successSecoundBanner(List<BannerBean.ResultBean> bannerBeans) {
        banne.clear();
        banne.addAll(bannerBeans);
        if (banne.size() > 0) {
            open_img = banne.get(0).getImage();
        }
    }

    /**
     * Fills the member card and stores the membership flag through UserUtils as a string. Members
     * see an expiry line, and others see the open-membership button.
     */
    @Override
    public void successMember(UserMsgBean.ResultBean resultBean) {
        Glide.with(getActivity()).load(resultBean.getAvatar()).apply(new RequestOptions().error(R.drawable.member_header)).into(img_header);
        text_user_name.setText(resultBean.getNickname());
        text_points.setText("积分:" + resultBean.getPoints());
        if (resultBean.getCouponNum() == null) {
            text_coupon_num.setText("优惠券");
        } else {
            text_coupon_num.setText("优惠券x" + resultBean.getCouponNum());
        }
        // getIsMember() + "" turns the flag into text, for example 1 becomes "1".
        UserUtils.isMember(resultBean.getIsMember() + "");
        if (resultBean.getIsMember() == 1) {
            text_open_member.setVisibility(View.GONE);
            text_member_time.setVisibility(View.VISIBLE);
            text_ismember.setText("黑卡会员");
            String end_time = resultBean.getEndTime();
            // Drops the last 9 characters, so an end time in "yyyy-MM-dd HH:mm:ss" form keeps only
            // its 10-character date part.
            String endTime = end_time.substring(0, end_time.length() - 9);
            text_member_time.setText("到期:" + endTime);
        } else {
            text_member_time.setVisibility(View.GONE);
            text_open_member.setVisibility(View.VISIBLE);
            text_ismember.setText("普通用户");
        }
    }

    /**
     * A null result clears the shop list and the title. The block is shown only when at least one
     * shop remains.
     */
    @Override
    public void successShangq(ShangQuanShopBean.ResultBean resultBean) {
        if (resultBean != null) {
            index_name = resultBean.getName();
            text_sq_name.setText(index_name);
            list_sq.clear();
            list_sq.addAll(resultBean.getShopList());
        } else {
            list_sq.clear();
            text_sq_name.setText("");
        }

        if (list_sq.size() > 0) {
            linShangq.setVisibility(View.VISIBLE);
            rv_recycler_wanda.setAdapter(wanDaListAdapter);
            wanDaListAdapter.setListener(listClickListener2);
            wanDaListAdapter.notifyDataSetChanged(list_sq);
        } else {
            linShangq.setVisibility(View.GONE);
        }
    }

    /**
     * The whole nearby-picks section is hidden for an empty list; otherwise it shows the list.
     */
    @Override
    public void successZhoub(List<ZhouBianYouBean.ResultBean> resultBeans) {
        if (resultBeans.size() > 0) {
            linZhoub.setVisibility(View.VISIBLE);
            list.clear();

            // Caps the section at the first three items; for example, 5 results show items 0 to 2,
            // and 2 results show both.
            if (resultBeans.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    list.add(resultBeans.get(i));
                }
            } else {
                list.addAll(resultBeans);
            }
            rv_recycler_zb.setAdapter(zhouBianAdapter);
            zhouBianAdapter.setListener(listClickListener3);
            zhouBianAdapter.notifyDataSetChanged(list);
        } else {
            linZhoub.setVisibility(View.GONE);
        }
    }

    /**
     * Scans every ad item and fills the two ad slots by location code; items with other codes are
     * ignored.
     */
    @Override
    public void successAdvertisement(List<BwcMsgBean.ResultBean> resultBeans) {
        bwcbean.clear();
        bwcbean.addAll(resultBeans);
        for (BwcMsgBean.ResultBean item : bwcbean) {
            // If several items share a code, the last one wins, because each match overwrites the
            // jump, id, image and title.
            if (item.getLocation().equals("A9")) {
                jump1 = item.getJump();
                shopId1 = item.getBusinessId();
                String image = item.getImage();
                String title = item.getTitle();
                Glide.with(getActivity()).load(image).into(bawang_img);
                text_title_bwc.setText(title);
            } else if (item.getLocation().equals("A10")) {
                jump2 = item.getJump();
                shopId2 = item.getBusinessId();
                String image = item.getImage();
                String title = item.getTitle();
                Glide.with(getActivity()).load(image).into(dazhaxie_img);
                text_title_dzx.setText(title);
            }
        }

    }

    /**
     * Receives one page of the active tab. Page 1 replaces the list, and later pages are appended
     * to it.
     */
    @Override
    public void successGoods(List<TuiJianGoodsBean.ResultBean> resultBeans) {
        // Ends the refresh or load-more indicator whether or not the page has data.
        lRecyclerView.refreshComplete(5);
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(resultBeans);
        mAdapter.setDataList(dataList);
        // A page shorter than 5 items marks the end. For example, page 3 returning 2 items appends
        // them and stops further load-more calls until something resets the flag.
        if (resultBeans.size() < 5) {
            lRecyclerView.setNoMore(true);
        }
    }

    /**
     * Shows the message and stops the indicator for any failed request, including requests that
     * are not for the list.
     */
    @Override
    public void error(String error) {
        showMessage(error);
        lRecyclerView.refreshComplete(5);
        // Rolls back the increment made by load-more so the next scroll asks for the same page
        // again; page 1 is never reduced.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Slot 0 is treated as the current sale. Its start and end are parsed from its local date plus
     * its times, the selection is reset to slot 0, the countdown is restarted, and slot 0's goods
     * are shown.
     */
    @Override
    public void successMsGoods(List<MiaoShaGoodsBean.ResultBean> resultBeans) {
        msTimeList.clear();
        msTimeList.addAll(resultBeans);
        //秒杀时间列表
        if (msTimeList.size() > 0) {
            linMs.setVisibility(View.VISIBLE);
            text_miaosha_time.setText(msTimeList.get(0).getStartTime());

            //获取当前日期
            String localDate = msTimeList.get(0).getLocalDate();
            // Joins the slot's local date and its time with a space to match the partner pattern;
            // a string that fails to parse yields 0.
            long start_time = date2TimeStamp(localDate + " "+msTimeList.get(0).getStartTime(), partner);
            long end_time = date2TimeStamp(localDate + " "+msTimeList.get(0).getEndTime(), partner);
            // Resets the selection before the timer starts so the first ticks write the time
            // instead of "未开始".
            checked_miaosha = 0;
            msTimeAdapter.setCheckposition(0);
            setTimeDaojiShi(start_time,end_time);
            msTimeAdapter.setDataList(msTimeList);
            //秒杀商品的列表
            msGoodsList.clear();
            msGoodsList.addAll(msTimeList.get(0).getSeckillList());
            msGoodsAdapter.setDataList(msGoodsList);
        } else {
            linMs.setVisibility(View.GONE);
        }
    }

    /**
     * The response is parsed as a MessageBean. Code 0 opens the success layout, and any other code
     * opens the failure layout; the message is shown either way.
     */
    @Override
    public void successOpen(String dataResponse) {
        //解析message
        MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(dataResponse, MessageBean.class);
        showMessage(messageBean.getMessage());
        if (messageBean.getCode() == 0) {
            inintLayoutSuccess(0);
        } else {
            inintLayoutSuccess(1);
        }
    }

    /**
     * Shows the unread badge only when the count is above zero.
     */
    @Override
    public void successNoticeLists(Integer total) {
        if (total > 0) {
            ivMsgNum.setVisibility(View.VISIBLE);
        } else {
            ivMsgNum.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化RecyclerView提供的适配器
     */
    private void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        lRecyclerView.setFocusable(true);
        lRecyclerView.setFocusableInTouchMode(true);
        mAdapter = new GoodsMsg2Adapter(getActivity(), getMember());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh only resets page to 1; successGoods then clears the list because page is
        // 1.
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            switch (type) {
                case 0:
                    mPresenter.getTuiJianGoods(page, lat, lng, substationId);
                    break;
                case 1:
                    mPresenter.getTuiJianType(1, page, lat, lng, substationId);
                    break;
                case 2:
                    mPresenter.getTuiJianType(2, page, lat, lng, substationId);
                    break;
                case 3:
                    mPresenter.getYhGoods(page, lat, lng, substationId);
                    break;
            }
        });
        // Load-more increments page before the request; error() undoes it if the request fails.
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            switch (type) {
                case 0:
                    mPresenter.getTuiJianGoods(page, lat, lng, substationId);
                    break;
                case 1:
                    mPresenter.getTuiJianType(1, page, lat, lng, substationId);
                    break;
                case 2:
                    mPresenter.getTuiJianType(2, page, lat, lng, substationId);
                    break;
                case 3:
                    mPresenter.getYhGoods(page, lat, lng, substationId);
                    break;
            }
        });

        // mark 0 opens the ordinary goods detail with id and name. Any other mark opens the
        // scenic-spot detail with the id only.
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            if (dataList.get(position).getMark() == 0) {
                startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class).putExtra("goods_id", dataList.get(position).getId()).putExtra("goods_name", dataList.get(position).getName()));
            } else {
                startActivity(new Intent(getActivity(), JingQuDetailActivity.class).putExtra("id", dataList.get(position).getId()));
            }
        });
        // Member and share buttons inside list rows lead to the membership screen and to the
        // WeChat share sheet.
        mAdapter.setMyListerner(new GoodsMsg2Adapter.MyListerner() {
            @Override
            public void onMemberClick(View view, int position) {
                goToActivity(MemberOpenActivity.class);
            }

            @Override
            public void onShareClick(View view, int position) {
                inintLayoutShare();
            }
        });
        // The header must be built here, after lRecyclerViewAdapter exists, because setHeadView
        // adds the header to it.
        setHeadView();
    }

    /**
     * 初始化HeadView
     */
    private void setHeadView() {
        // Inflated without a parent and given MATCH_PARENT × WRAP_CONTENT so it spans the list
        // width as its first row and scrolls with the goods.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_home, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every findViewById below searches this header, not the fragment layout, so the views are
        // available only after this call.
        lRecyclerViewAdapter.addHeaderView(headView);

        banner = headView.findViewById(R.id.wow_banner);
        rvMenu = headView.findViewById(R.id.rvMenu);
        linMs = headView.findViewById(R.id.linMs);
        text_miaosha_time = headView.findViewById(R.id.text_miaosha_time);
        rvMsTime = headView.findViewById(R.id.rvTime);
        rvRecommendPlayList = headView.findViewById(R.id.rv_recommend_playlist);
        rv_recycler_wanda = headView.findViewById(R.id.rv_recycler_active);
        text_sq_name = headView.findViewById(R.id.text_sq_name);
        ivShangq = headView.findViewById(R.id.ivShangq);
        linShangq = headView.findViewById(R.id.linShangq);
        ivZhoub = headView.findViewById(R.id.ivZhoub);
        rv_recycler_zb = headView.findViewById(R.id.rv_recycler_zb);
        linZhoub = headView.findViewById(R.id.linZhoub);
        bawang_img = headView.findViewById(R.id.bawang_img);
        text_title_bwc = headView.findViewById(R.id.text_title_bwc);
        dazhaxie_img = headView.findViewById(R.id.dazhaxie_img);
        text_title_dzx = headView.findViewById(R.id.text_title_dzx);

        //会员信息
        img_header = headView.findViewById(R.id.img_header);
        text_user_name = headView.findViewById(R.id.text_user_name);
        text_points = headView.findViewById(R.id.text_points);
        text_coupon_num = headView.findViewById(R.id.text_coupon_num);
        text_ismember = headView.findViewById(R.id.text_ismember);
        text_open_member = headView.findViewById(R.id.text_open_member);
        text_member_time = headView.findViewById(R.id.text_member_time);

        tvLook0 = headView.findViewById(R.id.tvLook0);
        tvLook1 = headView.findViewById(R.id.tvLook1);

        flType0 = headView.findViewById(R.id.flType0);
        tvType0 = headView.findViewById(R.id.tvType0);
        ivType0 = headView.findViewById(R.id.ivType0);
        flType1 = headView.findViewById(R.id.flType1);
        tvType1 = headView.findViewById(R.id.tvType1);
        ivType1 = headView.findViewById(R.id.ivType1);
        flType2 = headView.findViewById(R.id.flType2);
        tvType2 = headView.findViewById(R.id.tvType2);
        ivType2 = headView.findViewById(R.id.ivType2);
        flType3 = headView.findViewById(R.id.flType3);
        tvType3 = headView.findViewById(R.id.tvType3);
        ivType3 = headView.findViewById(R.id.ivType3);

        // One MyClickListener class handles all header buttons by switching on the view id.
        ivShangq.setOnClickListener(new MyClickListener());
        ivZhoub.setOnClickListener(new MyClickListener());
        tvLook0.setOnClickListener(new MyClickListener());
        tvLook1.setOnClickListener(new MyClickListener());
        text_open_member.setOnClickListener(new MyClickListener());

        flType0.setOnClickListener(new MyClickListener());
        flType1.setOnClickListener(new MyClickListener());
        flType2.setOnClickListener(new MyClickListener());
        flType3.setOnClickListener(new MyClickListener());

        // Runs last because the adapters it builds need the RecyclerViews found above, and it ends
        // by starting the permission and location chain.
        setHeadAdapter();
    }

    /**
     * Builds the header's grid, the flash-sale slots and goods, and the district and nearby-picks
     * adapters, then asks for location. The district and nearby adapters are attached only when
     * their data arrives.
     */
    private void setHeadAdapter() {
        // The navigation grid has 5 columns.
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        daoHangAdapter = new IndexDaoHangAdapter(getActivity());
        rvMenu.setAdapter(daoHangAdapter);
        // Opens the screen that matches the item's mark and passes the category id where needed.
        // Marks outside 1 to 10 open nothing, but the click is still counted below.
        daoHangAdapter.setOnItemClickListener((view, pos) -> {
            String categId = resultBeans.get(pos).getCategoryId();
            IndexDaoHangBean.ResultBean bean = (IndexDaoHangBean.ResultBean) daoHangAdapter.getDataList().get(pos);
            switch (bean.getMark()) {
                case 1://美食
                    startActivity(new Intent(getActivity(), DelicFoodsActivity.class).putExtra("catagoryId", categId));
                    break;
                case 2://景区
                    startActivity(new Intent(getActivity(), JingQuActivity.class).putExtra("catagoryId", categId));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), HomeZhengActivity.class).putExtra("catagoryId", categId));
                    break;
                case 4://周边
                    // Requires the host activity to be IndexActivity; the cast fails for any other
                    // host.
                    IndexActivity indexActivity = (IndexActivity) getActivity();
                    indexActivity.getZhouBian();
                    break;
                case 5://百货
                    startActivity(new Intent(getActivity(), HomeBaiHuoActivity.class).putExtra("catagoryId", categId));
                    break;
                case 6://会员
                    goToActivity(MemberOpenActivity.class);
                    break;
                case 7://积分
                    goToActivity(MyJiFenActivity.class);
                    break;
                case 8://优惠券
                    goToActivity(YouHuiQuanActivity.class);
                    break;
                case 9://我的房间
                    goToActivity(MyHouseActivity.class);
                    break;
                case 10://一键开门
                    inintLayout();
                    break;
            }
            // Sends the category click count for every tap, whichever branch ran.
            mPresenter.FenLeiClickCount(categId);
        });

        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMsTime.setLayoutManager(ll);
        msTimeAdapter = new MsTimeAdapter(getActivity());
        msTimeAdapter.setCheckposition(0);
        rvMsTime.setAdapter(msTimeAdapter);

        // Marks only the tapped slot as checked, then swaps in that slot's goods. Only slot 0
        // restarts the live countdown; other slots show "未开始".
        msTimeAdapter.setOnItemClickListener((view, pos) -> {
            checked_miaosha = pos;
            //清除其他选中的秒杀时间
            for (int i = 0; i < msTimeList.size(); i++) {
                msTimeList.get(i).setCheck(false);
            }
            msTimeAdapter.setCheckposition(pos);
            msTimeList.get(pos).setCheck(true);
            msTimeAdapter.setDataList(msTimeList);
            //刷新秒杀列表
            msGoodsList.clear();
            msGoodsList.addAll(msTimeList.get(pos).getSeckillList());
            msGoodsAdapter.setDataList(msGoodsList);
            // Slot 0 restarts the countdown from its own times. Other slots leave the running
            // timer alone, and its ticks keep writing "未开始" because checked_miaosha is no longer
            // 0.
            if(pos==0){
                //获取当前日期
                String localDate = msTimeList.get(0).getLocalDate();
                long start = date2TimeStamp(localDate+" "+msTimeList.get(0).getStartTime(), partner);
                Calendar date = Calendar.getInstance();
                long curren_time = date.getTimeInMillis();
                long end = date2TimeStamp(localDate+" "+msTimeList.get(0).getEndTime(), partner);
                setTimeDaojiShi(start,end);
            }else {
                text_miaosha_time.setText("未开始");
            }

        });

        //秒杀商品列表
        msGoodsAdapter = new PlayListAdapter(getActivity());
        rvRecommendPlayList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvRecommendPlayList.setHasFixedSize(true);
        rvRecommendPlayList.setNestedScrollingEnabled(false);
        rvRecommendPlayList.setAdapter(msGoodsAdapter);
        // Sends the selected slot's date plus start time as end_time and its date plus end time as
        // end_time2, along with the tapped goods id and title.
        msGoodsAdapter.setOnItemClickListener((view, pos) -> {
            String localDate = msTimeList.get(checked_miaosha).getLocalDate();
            String end_time = localDate + " " + msTimeList.get(checked_miaosha).getStartTime();
            String end_time2 = localDate + " " + msTimeList.get(checked_miaosha).getEndTime();
            startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("goods_id", ((MiaoShaGoodsBean.ResultBean.SeckillListBean) msGoodsAdapter.getDataList().get(pos)).getId()).putExtra("goods_name", ((MiaoShaGoodsBean.ResultBean.SeckillListBean) msGoodsAdapter.getDataList().get(pos)).getTitle()).putExtra("end_time", end_time).putExtra("end_time2", end_time2));
        });

        //商圈店铺
        wanDaListAdapter = new WanDaListAdapter(getActivity());
        // The district shops use a 4-column grid, and the nearby picks below use a 3-column grid;
        // both have nested scrolling turned off so the outer list does the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rv_recycler_wanda.setLayoutManager(gridLayoutManager);
        rv_recycler_wanda.setHasFixedSize(true);
        rv_recycler_wanda.setNestedScrollingEnabled(false);

        //周边优
        zhouBianAdapter = new ZhouBianAdapter(getActivity());
        GridLayoutManager gridLayoutManager_zb = new GridLayoutManager(getActivity(), 3);
        rv_recycler_zb.setLayoutManager(gridLayoutManager_zb);
        rv_recycler_zb.setHasFixedSize(true);
        rv_recycler_zb.setNestedScrollingEnabled(false);
        // Permission and location start only after all header views and adapters exist, because
        // the location callbacks write into them.
        requestLocationPermissions();
    }

    /**
     * Tab taps act only when the tab differs from the current type. They reset page and the
     * no-more flag, restyle the tabs and load page 1 of the new tab.
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.flType0:
                    // Tapping the active tab again does nothing, so it does not reload or scroll.
                    if (type != 0) {
                        type = 0;
                        page = 1;
                        clearTextBg();
                        ivType0.setVisibility(View.VISIBLE);
                        tvType0.setTextColor(getResources().getColor(R.color.color_222));
                        tvType0.setTypeface(Typeface.DEFAULT_BOLD);
                        tvType0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        lRecyclerView.setNoMore(false);
                        mPresenter.getTuiJianGoods(page, lat, lng, substationId);
                    }
                    break;
                case R.id.flType1:
                    if (type != 1) {
                        type = 1;
                        page = 1;
                        clearTextBg();
                        ivType1.setVisibility(View.VISIBLE);
                        tvType1.setTextColor(getResources().getColor(R.color.color_222));
                        tvType1.setTypeface(Typeface.DEFAULT_BOLD);
                        tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        lRecyclerView.setNoMore(false);
                        mPresenter.getTuiJianType(1, page, lat, lng, substationId);
                    }
                    break;
                case R.id.flType2:
                    if (type != 2) {
                        type = 2;
                        page = 1;
                        clearTextBg();
                        ivType2.setVisibility(View.VISIBLE);
                        tvType2.setTextColor(getResources().getColor(R.color.color_222));
                        tvType2.setTypeface(Typeface.DEFAULT_BOLD);
                        lRecyclerView.setNoMore(false);
                        mPresenter.getTuiJianType(2, page, lat, lng, substationId);
                    }
                    break;
                case R.id.flType3:
                    if (type != 3) {
                        type = 3;
                        page = 1;
                        clearTextBg();
                        ivType3.setVisibility(View.VISIBLE);
                        tvType3.setTextColor(getResources().getColor(R.color.color_222));
                        tvType3.setTypeface(Typeface.DEFAULT_BOLD);
                        lRecyclerView.setNoMore(false);
                        mPresenter.getYhGoods(page, lat, lng, substationId);
                    }
                    break;
                case R.id.ivShangq://商圈
                    startActivity(new Intent(getActivity(), ShangQuanActivity.class).putExtra("substationId", substationId).putExtra("index_name", index_name));
                    break;
                case R.id.ivZhoub://周边优
                    goToActivity(ZhouBianYouListActivity.class);
                    break;
                case R.id.text_open_member://开通会员
                    goToActivity(MemberOpenActivity.class);
                    break;
                case R.id.tvLook0://广告位A9详情
                    setJump(jump1, shopId1);
                    break;
                case R.id.tvLook1://广告位A10详情
                    setJump(jump2, shopId2);
                    break;
            }
        }
    }

    /**
     * Sets tabs 0 and 1 to 14sp regular dark text with the indicator hidden. Tabs 2 and 3 get only
     * color, typeface and indicator reset.
     */
    private void clearTextBg() {
        ivType0.setVisibility(View.GONE);
        tvType0.setTextColor(getResources().getColor(R.color.balack3));
        tvType0.setTypeface(Typeface.DEFAULT);
        tvType0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        ivType1.setVisibility(View.GONE);
        tvType1.setTextColor(getResources().getColor(R.color.balack3));
        tvType1.setTypeface(Typeface.DEFAULT);
        tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        ivType2.setVisibility(View.GONE);
        tvType2.setTextColor(getResources().getColor(R.color.balack3));
        tvType2.setTypeface(Typeface.DEFAULT);

        ivType3.setVisibility(View.GONE);
        tvType3.setTextColor(getResources().getColor(R.color.balack3));
        tvType3.setTypeface(Typeface.DEFAULT);
    }

    /**
     * 商圈店铺详情
     */
    private WanDaListAdapter.OnPlayListClickListener listClickListener2 = pos -> {
        // Opens the tapped shop by its user id with type "1"; an empty list ignores the tap.
        if (list_sq != null && !list_sq.isEmpty()) {
            String mId = list_sq.get(pos).getUserId();
            startActivity(new Intent(getActivity(), ShopDetailActivity.class).putExtra("sq_id", mId).putExtra("type", "1"));
        }
    };

    /**
     * 周边优详情
     */
    private ZhouBianAdapter.OnPlayListClickListener listClickListener3 = pos -> {
        // Opens the tapped nearby pick by its uuid; the index refers to the capped list of at most
        // three items.
        if (list != null && !list.isEmpty()) {
            String mId = list.get(pos).getUuid();
            startActivity(new Intent(getActivity(), ZhouBianYouDetailActivity.class).putExtra("id", mId));
        }
    };


    /**
     * RxPermissions request with several permissions emits one Boolean that is true only if every
     * permission was granted. A denial shows the settings hint and leaves the screen without
     * location-driven data.
     */
    public void requestLocationPermissions() {
        new RxPermissions(this).request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean grant) {
                        // Location starts only on a full grant; onError and onComplete do nothing.
                        if (grant) {
                            getaddress();
                        } else {
                            requestPerFailed(getResources().getString(R.string.app_name) + "需要定位和读写权限，请到设置开启权限允许");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A new client is created per call with high-accuracy, single-shot mode, address lookup on and
     * mock locations refused; the result arrives in mLocationListener.
     */
    private void getaddress() {
        Log.e("111111", "开始定位");
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(5 * 60 * 1000);
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        // Returns at once; the fix arrives later through mLocationListener.
        mLocationClient.startLocation();
    }


    /**
     * Handles the single fix. Error code 0 counts as success; any other code is only logged, so
     * lat stays 0 and onResume keeps skipping the reloads.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                // A null location is ignored without logging.
                if (location.getErrorCode() == 0) {
                    Log.e("111111", "定位成功");
                    location.getLocationType();//获取当前定位结果来源
                    location.getAccuracy();//获取精度信息
                    lat = location.getLatitude();//纬度
                    lng = location.getLongitude();//经度
                    // Stops the client after the first good fix so later callbacks do not repeat
                    // all the requests below.
                    mLocationClient.stopLocation();
                    String address = location.getAddress();
                    // Stores the coordinates as strings together with the address through
                    // UserUtils.
                    UserUtils.UserLoaction(lat + "", lng + "", address);
                    // Asks for the default station of the fix's district; its answer arrives in
                    // successDefaultSub, which reloads the district block and the list.
                    mPresenter.getMoRenZhan(location.getDistrict());
                    mPresenter.getHouseList();
                    mPresenter.getBannerMsg();
                    mPresenter.getDaoHang();
                    mPresenter.getMemberMsg();
                    mPresenter.getZhouBianYou();
                    mPresenter.getMiaoShaGoods();
                    mPresenter.getBwcMsg();
                    mPresenter.getOpenBannerMsg();
                    // The list request here goes out with the current substationId, which is still
                    // null on a fresh fragment. successDefaultSub repeats page 1 once the station
                    // id is known.
                    page = 1;
                    lRecyclerView.setNoMore(false);
                    switch (type) {
                        case 0:
                            mPresenter.getTuiJianGoods(page, lat, lng, substationId);
                            break;
                        case 1:
                            mPresenter.getTuiJianType(1, page, lat, lng, substationId);
                            break;
                        case 2:
                            mPresenter.getTuiJianType(2, page, lat, lng, substationId);
                            break;
                        case 3:
                            mPresenter.getYhGoods(page, lat, lng, substationId);
                            break;
                    }
                } else {
                    Log.e("info", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    //广告位点击,跳转不同页面
    private void setJump(int jump, String shopId) {
        // Maps an ad's jump code to a screen: 0 free-meal detail, 1 sign-in, 2 the lottery web
        // page with the user token, 3 coupons, 4 a shop with type "1", 5 goods detail. Other codes
        // open nothing.
        if (jump == 0) {
            goToActivity(BwcDetailActivity.class);
        } else if (jump == 1) {
            goToActivity(DaySignActivity.class);
        } else if (jump == 2) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("title", "抽奖");
            intent.putExtra("content_url", Constants.Host2 + "luckys?token=" + getToken());
            startActivity(intent);
        } else if (jump == 3) {
            goToActivity(YouHuiQuanActivity.class);
        } else if (jump == 4) {
            startActivity(new Intent(getActivity(), ShopDetailActivity.class).putExtra("sq_id", shopId).putExtra("type", "1"));
        } else if (jump == 5) {
            startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class).putExtra("goods_id", shopId));
        }
    }

    /*弹出开门设备选择窗*/
    private void inintLayout() {
        // Any exception while building the dialog is logged and the dialog is not shown.
        try {
            final View view = getLayoutInflater().inflate(R.layout.pop_choose_item, null);
            dialog = new CircularBeadDialog_center(getActivity(), width, 0, view, R.style.MyDialogStyle);
            recycler_dm = dialog.findViewById(R.id.recycler_dm);
            img_close = dialog.findViewById(R.id.img_close);
            xiaoQuListOpenAdapter = new XiaoQuListOpenAdapter(getActivity());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            rv_recycler_zb.setLayoutManager(gridLayoutManager);
            recycler_dm.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycler_dm.setAdapter(xiaoQuListOpenAdapter);
            // Shows the houses cached by successHouse; if that has not answered yet, the list is
            // empty.
            xiaoQuListOpenAdapter.setDataList(list_house);

            //关闭弹窗
            img_close.setOnClickListener(v -> dialog.dismiss());

            //开门点击事件
            xiaoQuListOpenAdapter.setOnItemClickListener((v, housePosition, devicePosition) -> {
                // Finds the device by house index, then by device index within that house, and
                // sends its key. The result comes back through successOpen.
                MyHouseListBean.ResultBean.DeviceListBean deviceListBean = (MyHouseListBean.ResultBean.DeviceListBean) list_house.get(housePosition).getDeviceList().get(devicePosition);
                String device_key = deviceListBean.getDevice_key();
                mPresenter.OpenHouseMen(device_key);
                // Closes the list at once; the success or failure dialog opens later from
                // successOpen.
                dialog.dismiss();

            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the carousel from banners. Items whose image is not a valid URL are skipped, so
     * imagelist can be shorter than banners.
     */
    private void loadImageToList() {
        imagelist.clear();
        for (int i = 0; i < banners.size(); i++) {
            try {
                URL banner_url = new URL(banners.get(i).getImage());
                bannerImageList.add(banner_url);
                imagelist.add(banners.get(i).getImage());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        banner.setImageLoader(new GlideImageLoader(10));
        // Rounds the banner corners with a 20-pixel radius outline, and only when the SDK level is
        // above 21.
        if (Build.VERSION.SDK_INT > 21) {
            ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    outline.setRoundRect(rect, 20);
                }
            };
            banner.setOutlineProvider(viewOutlineProvider);
            banner.setClipToOutline(true);
        }
        // Starts the carousel with the URL strings that passed the URL check.
        banner.setImages(imagelist).start();
        // With more than one image, the carousel's own listener gives the tapped position.
        // Otherwise a plain click opens banner 0 if one exists.
        if (imagelist.size() > 1) {
            banner.setOnBannerListener(position -> setBannerUI(banners.get(position).getJump(), banners.get(position).getBusinessId()));
        } else {
            banner.setOnClickListener(v -> {
                if (!banners.isEmpty()) {
                    setBannerUI(banners.get(0).getJump(), banners.get(0).getBusinessId());
                }
            });

        }
    }

    /**
     * Uses the same jump-code mapping as setJump, except that code 4 opens the shop with type "0"
     * instead of "1".
     */
    private void setBannerUI(int jump, String businessId) {
        if (jump == 0) {
            goToActivity(BwcDetailActivity.class);
        } else if (jump == 1) {
            goToActivity(DaySignActivity.class);
        } else if (jump == 2) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("title", "抽奖");
            intent.putExtra("content_url", Constants.Host2 + "luckys?token=" + getToken());
            startActivity(intent);
        } else if (jump == 3) {
            goToActivity(YouHuiQuanActivity.class);
        } else if (jump == 4) {
            startActivity(new Intent(getActivity(), ShopDetailActivity.class).putExtra("sq_id", businessId).putExtra("type", "0"));
        } else if (jump == 5) {
            startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class).putExtra("goods_id", businessId));
        }
    }

    /*弹出提示窗*/
    private void inintLayoutSuccess(int stauts) {
        // Failures while building the dialog are logged and nothing is shown.
        try {
            final View view = getLayoutInflater().inflate(R.layout.pop_open_men_item, null);
            // Overwrites the shared dialog field, so any later close click goes to this result
            // dialog.
            dialog = new CircularBeadDialog_center(getActivity(), width, 0, view, R.style.MyDialogStyle);
            img_close2 = dialog.findViewById(R.id.img_close);
            img_open = dialog.findViewById(R.id.img_open);
            img_success = dialog.findViewById(R.id.img_success);
            text_title = dialog.findViewById(R.id.text_title);

            //加载广告图
            Glide.with(getActivity()).load(open_img).into(img_open);

            // Status 0 is the success layout and image; any other value shows the failure title
            // and image.
            if (stauts == 0) {
                img_success.setImageResource(R.drawable.open_img_success);
                text_title.setText("开门成功");
            } else {
                img_success.setImageResource(R.drawable.open_door_fair);
                text_title.setText("开门失败");
            }

            //关闭弹窗
            img_close2.setOnClickListener(v -> dialog.dismiss());
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * 将字符串转为时间戳
     */
    public long date2TimeStamp(String date_str, String format) {
        // Starts at 0 so a string that does not match the format returns 0 instead of throwing.
        long date = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The pattern is fixed by the caller; with partner, input must look like "yyyy-MM-dd
            // HH:mm:ss", parsed in the device's default time zone.
            date = sdf.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Chooses a phase by comparing now with the slot: before the start it counts down to the
     * start, between start and end it counts down to the end, and otherwise it shows zeros.
     */
    private void setTimeDaojiShi(long start_time, long end_time) {
        Calendar date = Calendar.getInstance();
        long curren_time = date.getTimeInMillis();
        // When both times failed to parse they are 0, so now is past both and the zero text is
        // shown.
        if (curren_time < start_time) {
            is_start=false;
            //开始倒计时
            long millisInFuture = start_time - curren_time;
            OpenDaojishi(millisInFuture,end_time,curren_time);
        }else if(curren_time>start_time&&curren_time<end_time){
            // A time exactly equal to start_time fails both comparisons and falls to the zero
            // text.
            is_start=true;
            long millisInFuture1 = end_time - curren_time;
            EndDaojishi(millisInFuture1);
        }else {
            // The sale is over or the times are invalid, so no timer is started.
            text_miaosha_time.setText("00:00:00");
        }
    }

    /**
     * The only countdown; each new phase cancels it first so two timers never write the same
     * label.
     */
    private CountDownTimer timer;

    /**
     * Counts to the sale start; the third argument is not read here. When it finishes, it chains
     * straight into the end countdown.
     */
    private void OpenDaojishi(long millisInFuture,long end_time,long start_time1) {
        if (timer != null) {
            timer.cancel();
        }
        // Ticks once per second for the given number of milliseconds.
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remainder into days, hours, minutes and seconds but shows only
                // hh:mm:ss. For example, 3,725,000 ms gives "01:02:05", and 90,000,000 ms (1 day 1
                // hour) shows as "01:00:00".
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                DecimalFormat df = new DecimalFormat("00");
                String shi = df.format(hours);
                String fen = df.format(minutes);
                String miao = df.format(second);
                // The label shows the time only while slot 0 is selected; otherwise it keeps
                // showing "未开始".
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(shi + ":" + fen + ":" + miao);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }

            @Override
            public void onFinish() {
                // Measures the end countdown from the actual time the start countdown finished,
                // not from the original start.
                long millisInFuture1 = end_time - Calendar.getInstance().getTimeInMillis();
                EndDaojishi(millisInFuture1);
            }
        }.start();
    }

    /**
     * Counts to the sale end and formats each tick the same way as the start countdown.
     */
    private void EndDaojishi(long millisInFuture) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                DecimalFormat df = new DecimalFormat("00");
                String shi = df.format(hours);
                String fen = df.format(minutes);
                String miao = df.format(second);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(shi + ":" + fen + ":" + miao);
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

    /**
     * Cancels the timer before the view goes away so later ticks do not write to a dead label.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /*弹出微信分享窗*/
    private void inintLayoutShare() {
        // Errors while building the share sheet are logged, and no sheet is shown.
        try {
            final View view = getLayoutInflater().inflate(R.layout.pop_fenxiang_item, null);
            // A local dialog, not the shared field, so the share sheet does not interfere with the
            // door-open dialogs.
            CircularBeadDialog_bottom dialog = new CircularBeadDialog_bottom(getActivity(), width, 0, view, R.style.MyDialogStyle);
            text_cancle = dialog.findViewById(R.id.text_cancle);
            lin_wechat = dialog.findViewById(R.id.lin_wechat);
            lin_circle = dialog.findViewById(R.id.lin_circle);
            lin_copy_link = dialog.findViewById(R.id.lin_copy_link);
            lin_create_hb = dialog.findViewById(R.id.lin_create_hb);
            // Each share button sets the WeChat platform keys before sharing, then closes the
            // sheet.
            lin_wechat.setOnClickListener(v -> {
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                choosetype(1);
                dialog.dismiss();
            });
            lin_circle.setOnClickListener(v -> {
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                choosetype(2);
                dialog.dismiss();
            });
            //关闭弹窗
            text_cancle.setOnClickListener(v -> dialog.dismiss());
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the type field: 1 shares to a WeChat chat, 2 shares to Moments, and
     * other values share nothing. The message text carries the user's invitation code.
     */
    private void choosetype(int type) {
        String content = "邀请码:" + getCode();
        if (type == 2) {
            ShareUtils.shareWeb(getActivity(), Defaultcontent.url, Defaultcontent.title, content, Defaultcontent.imageurl, R.drawable.pyq, SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (type == 1) {
            ShareUtils.shareWeb(getActivity(), Defaultcontent.url, Defaultcontent.title, content, Defaultcontent.imageurl, R.drawable.weixin, SHARE_MEDIA.WEIXIN);
        }
    }
}
