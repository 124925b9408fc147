/*
 * Builds the user's "my" page: profile, balance, points, coupons, order counts, banners, community
 * services, the houses the user is linked to, door opening and QR scanning. initData loads both
 * carousels and the bug-report config. getUserMsg runs on resume, on an entering animation and on
 * pull-to-refresh; after it succeeds it calls getPhoneMsg, which calls PhonePersion to rebuild the
 * community-service grid and the house grid. The fields msgBean, listBeans, checkpostion, regionId
 * and index are filled by these responses, and most tap handlers read them, so those taps depend
 * on the user info and house list having loaded.
 */
package com.bz.yilianlife.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.BugSubmitActivity;
import com.bz.yilianlife.activity.CallPhoneActivity;
import com.bz.yilianlife.activity.CollectGoodsActivity;
import com.bz.yilianlife.activity.DaySignActivity;
import com.bz.yilianlife.activity.FaceGuanLiActivity;
import com.bz.yilianlife.activity.HeXiaoOrderActivity;
import com.bz.yilianlife.activity.JiFenShopActivity;
import com.bz.yilianlife.activity.JiaoYiActivity;
import com.bz.yilianlife.activity.LookHistoryActivity;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.MenShopGuanLiActivity;
import com.bz.yilianlife.activity.MyBalanceActivity;
import com.bz.yilianlife.activity.MyHouseActivity;
import com.bz.yilianlife.activity.MyOrderActivity;
import com.bz.yilianlife.activity.MyPersonalActivity;
import com.bz.yilianlife.activity.MyYhqListActivity;
import com.bz.yilianlife.activity.OpenShopActivity;
import com.bz.yilianlife.activity.PeopleListActivity;
import com.bz.yilianlife.activity.SettingActivity;
import com.bz.yilianlife.activity.ShopOrderActivity;
import com.bz.yilianlife.activity.ShopOrderDetailActivity;
import com.bz.yilianlife.activity.UploadFaceActivity;
import com.bz.yilianlife.activity.WuYeSendActivity;
import com.bz.yilianlife.activity.XiaoQuListActivity;
import com.bz.yilianlife.activity.XiaoQuTongZhiActivity;
import com.bz.yilianlife.activity.YeZhuGuanLiActivity;
import com.bz.yilianlife.activity.YeZhuShenHeActivity;
import com.bz.yilianlife.activity.YuanGongListActivity;
import com.bz.yilianlife.activity.ZiXunTuiGuangActivity;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.adapter.MyViewPagerAdapter;
import com.bz.yilianlife.adapter.MyhouseAdapter;
import com.bz.yilianlife.adapter.WuGuanServiceAdapter;
import com.bz.yilianlife.adapter.XiaoQuOpenAdapter3;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BugBean;
import com.bz.yilianlife.bean.CodeJsonBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MyPhoneMsgBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.jingang.base.BaseData;
import com.bz.yilianlife.jingang.ui.activity.MyJiFenActivity;
import com.bz.yilianlife.jingang.ui.adapter.DialogChangeAdapter;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.utils.RoundImageView;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.zxing.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFragment2 extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Request code for the scanner activity. onActivityResult handles only results that carry this
     * code.
     */
    private static final int REQ_CODE = 0x404;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * getUserMsg uses these badges in list order: 0 to-be-paid, 1 to-send, 2 to-receive and 3
     * after-cancel counts. Each is hidden when its count string is "0".
     */
    @BindViews({R.id.text_view1, R.id.text_view2, R.id.text_view3, R.id.text_view4})
    List<TextView> list_text;
    @BindView(R.id.lin_shop_gl)
    LinearLayout lin_shop_gl;
    @BindView(R.id.lin_shop_msg)
    LinearLayout lin_shop_msg;
    @BindView(R.id.lin_open)
    LinearLayout lin_open;
    @BindView(R.id.my_gridview_house)
    MyGridView gridview_house;
    @BindView(R.id.lin_my_house)
    LinearLayout lin_my_house;
    @BindView(R.id.lin_add_house)
    LinearLayout lin_add_house;
    @BindView(R.id.img_set)
    ImageView img_set;
    @BindView(R.id.lin_service_saoma)
    LinearLayout lin_service_saoma;
    @BindView(R.id.lin_collect)
    LinearLayout lin_collect;
    @BindView(R.id.lin_jilu)
    LinearLayout lin_jilu;
    @BindView(R.id.text_wy_guanli)
    TextView text_wy_guanli;
    @BindView(R.id.lin_sao_ma)
    LinearLayout lin_sao_ma;
    @BindView(R.id.ivMsgNum)
    ImageView ivMsgNum;
    @BindView(R.id.img_bug_zjl)
    RoundImageView img_bug_zjl;
    @BindView(R.id.lin_hx_msg)
    LinearLayout lin_hx_msg;
    /**
     * Index 0 (lin_ruzhu) is the only entry whose visibility getUserMsg switches, using isShop.
     */
    @BindViews({R.id.lin_ruzhu, R.id.lin_shequ})
    List<LinearLayout> list_ruzhu;
    /**
     * These are assigned from whichever door dialog was built last, so they point at views of the
     * current dialog only.
     */
    ImageView img_open, img_close, img_close2, img_success;
    @BindView(R.id.img_header)
    QMUIRadiusImageView img_header;
    RecyclerView my_gridview;
    @BindView(R.id.lin_liushui)
    LinearLayout lin_liushui;
    @BindView(R.id.rel_myhouse)
    RelativeLayout rel_myhouse;
    /**
     * Each of these ids is also in onClick, which maps them to order types 0 to 4 through
     * GoToOrder.
     */
    @BindViews({R.id.rel_dzf, R.id.rel_dfh, R.id.rel_dsh, R.id.rel_dhx, R.id.rel_my_order})
    List<RelativeLayout> list_rel;
    /**
     * Set when an entering animation starts a user-info fetch. A non-entering animation or onPause
     * clears it, so the next entering animation fetches again.
     */
    private boolean isGetData = false;
    @BindView(R.id.lin_hexiao_order)
    LinearLayout lin_hexiao_order;
    /**
     * Houses of the user from the last getPhoneMsg result. PhonePersion clears and refills it each
     * time, and checkpostion indexes into it.
     */
    List<MyPhoneMsgBean.ResultBean.UserBean> listBeans = new ArrayList<>();
    @BindView(R.id.lin_balance)
    LinearLayout lin_balance;
    @BindView(R.id.lin_upload_face)
    LinearLayout lin_upload_face;
    @BindView(R.id.lin_jifen)
    LinearLayout lin_jifen;
    @BindView(R.id.lin_jifen_shop)
    LinearLayout lin_jifen_shop;
    @BindView(R.id.lin_zixun_tg)
    LinearLayout lin_zixun_tg;

    @BindView(R.id.lin_xiaoqu_msg)
    LinearLayout lin_xiaoqu_msg;
    @BindView(R.id.lin_family_guanli)
    LinearLayout lin_family_guanli;
    @BindView(R.id.text_tz_num)
    TextView text_tz_num;
    @BindView(R.id.lin_order_select)
    LinearLayout lin_order_select;
    @BindView(R.id.lin_wg_service)
    LinearLayout lin_wg_service;
    @BindView(R.id.text_user_name)
    TextView text_user_name;
    @BindView(R.id.text_id)
    TextView text_id;
    @BindView(R.id.text_copy)
    TextView text_copy;
    @BindView(R.id.text_phone_num)
    TextView text_phone_num;
    @BindView(R.id.lin_yhq)
    LinearLayout lin_yhq;
    @BindView(R.id.text_xq_name)
    TextView text_xq_name;
    @BindView(R.id.view_pager)
    ViewPager view_pager;


    @BindView(R.id.text_balance)
    TextView text_balance;
    @BindView(R.id.text_jifen_num)
    TextView text_jifen_num;
    @BindView(R.id.text_yhq_mz)
    TextView text_yhq_mz;
    @BindView(R.id.text_open_member)
    TextView text_open_member;
    @BindView(R.id.text_member_msg)
    TextView text_member_msg;
    @BindView(R.id.text_member_time)
    TextView text_member_time;

    @BindView(R.id.lin_qiandao)
    LinearLayout lin_qiandao;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Shared by the door chooser and the door result dialog. Each build replaces the reference, so
     * dismiss acts on the dialog built last.
     */
    CircularBeadDialog_center dialog;
    /**
     * Read once in initData from getPhone and sent as the mobile to getPhoneMsg on each user-info
     * refresh.
     */
    String phone_msg;
    /**
     * Keeps a double tap from opening two scanners. A scan tap clears it and onResume sets it
     * again after the scanner returns.
     */
    public boolean canClick;
    /**
     * Screen width in pixels, passed to every CircularBeadDialog_center built here.
     */
    int width;
    String user_id;
    MyhouseAdapter myhouseAdapter;
    /**
     * Community id of the house selected in the house grid. It is sent to CallPhoneActivity and
     * used by PhonePersion to restore the selection after a reload.
     */
    public String regionId;
    /**
     * region_Id and property_Id belong to the selected community in the service grid, which is
     * separate from regionId of the selected house. PhonePersion sets them, and so does a pick in
     * the community dialog.
     */
    String region_Id;
    String property_Id;
    UserMsgBean.ResultBean use_result;
    public MyViewPagerAdapter viewPagerAdapter;
    /**
     * Index into listBeans of the selected house. It is reset to 0 by PhonePersion when regionId
     * is empty or no longer in the list, moved to regionId's house when it points elsewhere, and
     * set by a grid tap.
     */
    int checkpostion = 0;

    /**
     * Starts a user-info fetch when the fragment animates in, at most once until it animates out
     * or pauses.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && !isGetData) {
            isGetData = true;
            getUserMsg();
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_self;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the width is kept; the door dialogs use it.
        width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

    }

    /**
     * Role list of the selected community. Its ids decide which screen a service-grid tap opens.
     */
    List<MyPhoneMsgBean.ResultBean.PropertyBean.RoleListBean> roleListBean = new ArrayList<>();
    /**
     * Communities from the last getPhoneMsg result. Both list_name and the position passed to
     * PhonePersion index it in the same order.
     */
    List<MyPhoneMsgBean.ResultBean.PropertyBean> propertyBeans = new ArrayList<>();
    public WuGuanServiceAdapter serviceAdapter;

    /**
     * Community names shown in the community-choice dialog, rebuilt by PhonePersion in
     * propertyBeans order.
     */
    List<String> list_name = new ArrayList<>();
    /**
     * Verifier id sent to HeXiaoOrderActivity. getUserMsg sets it only for a user who is not a
     * shop and whose shop-verifier flag is 1; otherwise it keeps its earlier value.
     */
    String hxy_id;
    UserMsgBean msgBean;
    List<BannerBean.ResultBean> banners = new ArrayList<>();
    List<URL> bannerImageList = new ArrayList<>();
    List<BannerBean.ResultBean> banners2 = new ArrayList<>();
    /**
     * Image of the first item of the second carousel, shown in the door result dialog. It stays
     * null until that carousel returns a non-empty list.
     */
    String open_img;
    String latitude;
    String longitude;
    /**
     * Set from getIsShop as a string, "1" for a shop. It is null until user info loads and is
     * passed to OpenShopActivity.
     */
    String isShop;

    @Override
    public void initData() {
        // Loading more is not used; only refresh has a body.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads everything. Only getBannerMsg calls finishRefresh, once
                // its carousel request has finished.
                getBannerMsg();
                getBannerMsg2();
                getZhengJiLing();
                getUserMsg();
            }
        });

        // The pager holds a single TuJianFragment page.
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(new TuJianFragment());
        view_pager.setAdapter(viewPagerAdapter);
        view_pager.setCurrentItem(0);
        phone_msg = getPhone();
        // User info is not fetched here; onResume and onCreateAnimation fetch it.
        getBannerMsg();
        getBannerMsg2();
        getZhengJiLing();
    }

    /**
     * Clearing the flag lets the next entering animation fetch user info again.
     */
    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    /**
     * Refetches user info each time the page comes back and re-enables the scan button.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserMsg();
        canClick = true;
    }


    /**
     * Loads the bug-report configuration and shows its image in img_bug_zjl only when the code is
     * success, a result exists and its rule is non-empty. Otherwise the image view is left as it
     * is. It uses the base getUserMsg request helper with a different path.
     */
    public void getZhengJiLing() {
        getUserMsg("api/bugApp/getBugConfigure", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                BugBean bugBean = new GsonUtils().gsonToBean(response.body().toString(), BugBean.class);
                if (bugBean.getCode() == Constants.SUCCESS_CODE) {
                    if (bugBean.getResult() != null) {
                        if (!StringUtil.isEmpty(bugBean.getResult().getRule())) {
                            TextUtil.getImagePath(getContext(), bugBean.getResult().getUrl(), img_bug_zjl, 2);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.img_set, R.id.lin_collect, R.id.img_header, R.id.lin_add_house, R.id.rel_my_order, R.id.rel_dzf,
            R.id.lin_hexiao_order, R.id.rel_dfh, R.id.rel_dsh, R.id.rel_dhx, R.id.lin_jilu, R.id.lin_shequ, R.id.text_open_member,
            R.id.lin_sao_ma, R.id.lin_ruzhu, R.id.lin_balance, R.id.lin_qiandao, R.id.lin_zixun_tg,
            R.id.lin_jifen, R.id.lin_jifen_shop, R.id.lin_liushui, R.id.lin_yhq,
            R.id.lin_shop_gl, R.id.img_sxt, R.id.lin_service_saoma, R.id.lin_open, R.id.lin_call, R.id.text_wy_guanli,
            R.id.lin_upload_face, R.id.lin_xiaoqu_msg, R.id.lin_family_guanli, R.id.text_copy, R.id.img_bug_zjl, R.id.lin_order_select,
            R.id.lin_choose_xq})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_bug_zjl:
                goToActivity(BugSubmitActivity.class);
                break;
            case R.id.text_copy:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // use_result is set only by a successful user-info response. text_copy is shown
                // only after one, when the nickname is non-empty.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", use_result.getId()));
                showMessage("已复制到剪切板");
                break;
            case R.id.lin_order_select:
                goToActivity(ShopOrderActivity.class);
                break;
            case R.id.lin_open:
                try {
                    // The door chooser opens only when the selected house has devices. If
                    // listBeans is empty or the device list is null, the exception is caught and
                    // the tap does nothing.
                    if (listBeans.get(checkpostion).getDeviceList().size() > 0) {
                        inintLayout();
                    }
                } catch (Exception e) {
                }

                break;
            case R.id.lin_call:
                // regionId is the selected house's community id; it is null until PhonePersion has
                // run with at least one house.
                startActivity(new Intent(getContext(), CallPhoneActivity.class).putExtra("regionId", regionId));
                break;
            case R.id.lin_jifen:
                goToActivity(MyJiFenActivity.class);
                break;
            case R.id.lin_jifen_shop:
                goToActivity(JiFenShopActivity.class);
                break;
            case R.id.lin_ruzhu:
                startActivity(new Intent(getActivity(), OpenShopActivity.class).putExtra("isShop", isShop));
                break;
            case R.id.lin_qiandao:
                goToActivity(DaySignActivity.class);
                break;
            case R.id.img_sxt:
                // Only the confirm button of the alert opens the customer-service chat through
                // setChatUI.
                IAlertDialog.showDialog(getActivity(), "即将离开示例app，打开“示例客服”", "确认", (dialog, which) -> setChatUI());
                break;
            case R.id.lin_upload_face:
                goToActivity(UploadFaceActivity.class);
                break;
            case R.id.lin_family_guanli:
                // Both house taps read the house at checkpostion and do nothing when the user has
                // no houses.
                if (listBeans.size() > 0) {
                    String ownerId = listBeans.get(checkpostion).getOwnerId();
                    String flag = listBeans.get(checkpostion).getFlag() + "";
                    String roomId = listBeans.get(checkpostion).getRoomId();
                    String regionId = listBeans.get(checkpostion).getRegionId();
                    startActivity(new Intent(getActivity(), PeopleListActivity.class).putExtra("ownerId", ownerId).putExtra("flag", flag).putExtra("room_id", roomId).putExtra("regionId", regionId));
                }
                break;
            case R.id.lin_xiaoqu_msg:
                if (listBeans.size() > 0) {
                    String ownerId = listBeans.get(checkpostion).getOwnerId();
                    String xq_id = listBeans.get(checkpostion).getRegionId();
                    startActivity(new Intent(getActivity(), WuYeSendActivity.class).putExtra("user_id", ownerId).putExtra("xq_id", xq_id));
                }
                break;
            case R.id.text_open_member:
                // Returns without navigating when the user is not logged in.
                if (!ToolsUtils.isLogin())
                    return;
                goToActivity(MemberOpenActivity.class);
                break;
            case R.id.img_set:
                goToActivity(SettingActivity.class);
                break;
            case R.id.lin_shop_gl:
                // msgBean is null until a user-info request succeeds, so this tap needs that
                // response first.
                startActivity(new Intent(getActivity(), MenShopGuanLiActivity.class).putExtra("num", msgBean.getResult().shopIsPush));
                break;
            case R.id.lin_yhq:
                goToActivity(MyYhqListActivity.class);
                break;
            case R.id.rel_my_order:
                // Order types passed on: 0 all orders, 1 to pay, 2 to send, 3 to receive, 4 to
                // verify, matching the badge views in list_rel.
                GoToOrder(0);
                break;
            case R.id.rel_dzf:
                GoToOrder(1);
                break;
            case R.id.rel_dfh://待发货
                GoToOrder(2);
                break;
            case R.id.rel_dsh://待收货
                GoToOrder(3);
                break;
            case R.id.rel_dhx://待核销
                GoToOrder(4);
                break;
            case R.id.lin_zixun_tg:
                goToActivity(ZiXunTuiGuangActivity.class);
                break;
            case R.id.img_header:
                goToActivity(MyPersonalActivity.class);
                break;
            case R.id.lin_balance:
                goToActivity(MyBalanceActivity.class);
                break;
            case R.id.lin_collect:
                goToActivity(CollectGoodsActivity.class);
                break;
            case R.id.lin_choose_xq:
                //选择小区
                showDialogChange();
                break;
            case R.id.lin_hexiao_order:
                // Both extras come from the user-info response: hxy_id set under the verifier rule
                // and msgBean's nickname.
                startActivity(new Intent(getActivity(), HeXiaoOrderActivity.class).putExtra("verifierId", hxy_id).putExtra("name", msgBean.getResult().getNickname()));
                break;
            case R.id.lin_add_house:
                goToActivity(MyHouseActivity.class);
                break;
            case R.id.lin_liushui:
                goToActivity(JiaoYiActivity.class);
                break;
            case R.id.lin_jilu:
                goToActivity(LookHistoryActivity.class);
                break;
            case R.id.lin_service_saoma:
            case R.id.lin_sao_ma:
                //扫码
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 60003);
                } else {
                    if (canClick) {
                        canClick = false;
                        goScan();
                    }
                }
                break;
            case R.id.lin_shequ:
                goToActivity(MyHouseActivity.class);
                break;
            case R.id.text_wy_guanli:
                goToActivity(XiaoQuListActivity.class);
                break;
        }
    }

    /**
     * 配置进入客服界面UI
     */
    private void setChatUI() {
        // Opens the customer-service chat through the WeChat open SDK only if the installed app
        // reports an API level at or above SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT. Otherwise it shows
        // a message asking the user to update.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), Constants.Wx_AppId);
        int wxSdkVersion = iwxapi.getWXAppSupportAPI();
        if (wxSdkVersion >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"; // 客服URL
            iwxapi.sendReq(req);
        } else {
            showMessage("您的手机版本太低，请更新后重新打开！");
        }
    }

    /**
     * Shows a bottom sheet that lists the community names in list_name; Cancel closes it. If
     * getPhoneMsg has not succeeded yet, the list is empty.
     */
    private void showDialogChange() {
        Dialog bottomDialog = new Dialog(getActivity(), R.style.dialog_bottom);
        View contentView = View.inflate(getActivity(), R.layout.dialog_change, null);
        RecyclerView rvDialogChange = contentView.findViewById(R.id.rvDialogChange);
        TextView tvDialogCancel = contentView.findViewById(R.id.tvDialogCancel);
        bottomDialog.setContentView(contentView);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
        tvDialogCancel.setOnClickListener(v -> bottomDialog.dismiss());

        rvDialogChange.setLayoutManager(new LinearLayoutManager(getActivity()));
        DialogChangeAdapter changeAdapter = new DialogChangeAdapter(getActivity());
        rvDialogChange.setAdapter(changeAdapter);
        changeAdapter.setDataList(list_name);
        changeAdapter.setOnItemClickListener((view, position) -> {


            // index is kept so that the next getPhoneMsg reload shows the same community again.
            index = position;
            for (MyPhoneMsgBean.ResultBean.PropertyBean bean : propertyBeans) {
                // The pick is matched to a community by name, not by id. If two communities share
                // a name, the body runs for each, and each run calls PhonePersion with the same
                // position.
                if (bean.getName().equals(changeAdapter.getDataList().get(position))) {
                    region_Id = bean.getRegionId();
                    property_Id = bean.getPropertyId();
                    text_xq_name.setText(changeAdapter.getDataList().get(position));
                    // position indexes propertyBeans directly because list_name is built in the
                    // same order. msgBean must already hold a user-info result for its flag.
                    PhonePersion(msgBean.getResult().flag, position);
                }
            }

            bottomDialog.dismiss();
        });
    }

    /**
     * The scan result comes back through onActivityResult with REQ_CODE.
     */
    private void goScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, REQ_CODE);
    }

    /**
     * When granted, the scanner opens directly without going through the canClick check. A denial
     * only shows a message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 60003) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();
            } else {
                showMessage("你拒绝了权限申请，可能无法打开相机扫码哟！");
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the scanned text from the "qr_scan_result" extra. Text containing "payNumber"
        // opens that order's detail, and this check runs first, so text containing both keys goes
        // there. Text containing "couponId" is parsed and checked off by its id and tks fields.
        // Anything else shows an invalid-code toast. A null Intent shows nothing.
        if (requestCode == REQ_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("qr_scan_result");
                    if (!StringUtil.isEmpty(result) && result.contains("payNumber")) {
                        CodeJsonBean codeJsonBean = new GsonUtils().gsonToBean(result, CodeJsonBean.class);
                        String order_id = codeJsonBean.getPayNumber();
                        startActivity(new Intent(getActivity(), ShopOrderDetailActivity.class).putExtra("order_id", order_id).putExtra("type", 2));
                    } else if (!StringUtil.isEmpty(result) && result.contains("couponId")) {
                        CodeJsonBean codeJsonBean = new GsonUtils().gsonToBean(result, CodeJsonBean.class);
                        checkOff(codeJsonBean.id, codeJsonBean.tks);
                    } else {
                        Toast toast = Toast.makeText(getContext(), "无效的二维码", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(getContext(), "无效的二维码", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }
    }

    /**
     * Posts the coupon id, tks and the current user id. It toasts success on the success code and
     * otherwise the server's message.
     */
    public void checkOff(String couponId, String tks) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("couponId", couponId);
        hashMap.put("tks", tks);
        hashMap.put("userId", getUserId());
        postDataNew("api/appUserCoupon/checkOff", hashMap, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                if (baseData.getCode() == Constants.SUCCESS_CODE) {
                    ToolsUtils.toast(getContext(), "核销成功");
                } else {
                    ToolsUtils.toast(getContext(), baseData.getMessage());
                }
            }
        });
    }

    /**
     * type is sent as the "order_type" extra, 0 to 4 as used in onClick.
     */
    private void GoToOrder(int type) {
        startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("order_type", type));
    }

    XiaoQuOpenAdapter3 quNameAdapter;
    List<MyPhoneMsgBean.ResultBean.UserBean.DeviceListBean> deviceListBean = new ArrayList<>();

    /**
     * Builds the door chooser from the selected house's device list, laid out in wrapping rows.
     * Any exception while building it is logged and no dialog appears.
     */
    private void inintLayout() {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_choose_door, null);
            dialog = new CircularBeadDialog_center(getActivity(), width, 0, view, R.style.MyDialogStyle);
            my_gridview = dialog.findViewById(R.id.my_gridview);
            img_close = dialog.findViewById(R.id.img_close);
            deviceListBean = listBeans.get(checkpostion).getDeviceList();
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
            quNameAdapter = new XiaoQuOpenAdapter3();
            my_gridview.setLayoutManager(flexboxLayoutManager);
            my_gridview.setAdapter(quNameAdapter);
            quNameAdapter.addData(deviceListBean);

            quNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marks only the tapped device as selected, then requests that device's door
                    // open and closes the chooser. deviceListBean is the same list given to the
                    // adapter, so position refers to the same device.
                    for (int i = 0; i < quNameAdapter.getData().size(); i++) {
                        quNameAdapter.getData().get(i).isSelect = false;
                    }
                    quNameAdapter.getData().get(position).isSelect = true;
                    String device_key = deviceListBean.get(position).getDevice_key();
                    OpenHouseMen(device_key);
                    dialog.dismiss();
                }
            });

            img_close.setOnClickListener(v -> dialog.dismiss());
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Sends the device key and the stored phone. A response code of 0, not Constants.SUCCESS_CODE,
     * shows the success dialog; any other code shows the failure dialog.
     */
    public void OpenHouseMen(String device_key) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceKey", device_key);
        map.put("mobile", getPhone());
        postData("api/user/ylCommunityUser/openTheDoor", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                if (messageBean.getCode() == 0) {
                    inintLayoutSuccess(0);
                } else {
                    inintLayoutSuccess(1);
                }
            }
        });
    }

    TextView text_title;

    /**
     * type 0 shows the success image and title, and any other value the failure ones. The large
     * image always comes from open_img.
     */
    private void inintLayoutSuccess(int type) {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_open_men_item, null);
            dialog = new CircularBeadDialog_center(getActivity(), width, 0, view, R.style.MyDialogStyle);
            img_close2 = dialog.findViewById(R.id.img_close);
            img_open = dialog.findViewById(R.id.img_open);
            img_success = dialog.findViewById(R.id.img_success);
            text_title = dialog.findViewById(R.id.text_title);
            Glide.with(getActivity()).load(open_img).into(img_open);
            if (type == 0) {
                img_success.setImageResource(R.drawable.open_img_success);
                text_title.setText("开门成功");
            } else {
                img_success.setImageResource(R.drawable.open_door_fair);
                text_title.setText("开门失败");
            }

            img_close2.setOnClickListener(v -> dialog.dismiss());
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }

    }


    /**
     * Fetches the account and fills the profile, shop and verifier entries, membership, balance,
     * points, coupons and order badges. Only after a success does it chain getPhoneMsg for the
     * community and house data. msgBean and use_result are replaced only on the success code, so a
     * failed request keeps the previous values.
     */
    public void getUserMsg() {
        getUserMsg("api/appUser/getUserInfo", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                Log.d("TAGGGG", "--------------用户信息------------" + response.body().toString());
                UserMsgBean userBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), UserMsgBean.class);
                if (userBean.getCode() == Constants.SUCCESS_CODE) {
                    msgBean = userBean;
                    use_result = msgBean.getResult();
                    // The badge shows for any non-zero shopIsPush. The same value goes to
                    // MenShopGuanLiActivity as "num".
                    if (msgBean.getResult().shopIsPush == 0) {
                        ivMsgNum.setVisibility(View.GONE);
                    } else {
                        ivMsgNum.setVisibility(View.VISIBLE);
                    }
                    String avatar = use_result.getAvatar();
                    if (avatar != null) {
                        Glide.with(getActivity()).load(avatar).apply(new RequestOptions().error(R.drawable.touxiang)).into(img_header);
                    }
                    // Shops see their shop entry instead of the join entry. Only non-shops get the
                    // verifier entry check, so for a shop lin_hx_msg keeps its earlier visibility.
                    isShop = use_result.getIsShop() + "";
                    if (isShop.equals("1")) {
                        list_ruzhu.get(0).setVisibility(View.GONE);
                        lin_shop_msg.setVisibility(View.VISIBLE);
                    } else {
                        lin_shop_msg.setVisibility(View.GONE);
                        list_ruzhu.get(0).setVisibility(View.VISIBLE);
                        if (use_result.getShopVerifier() == 1) {
                            hxy_id = use_result.getShopVerifierId();
                            lin_hx_msg.setVisibility(View.VISIBLE);
                        } else {
                            lin_hx_msg.setVisibility(View.GONE);
                        }
                    }
                    if (use_result.getIsMember() == 1) {
                        text_open_member.setVisibility(View.GONE);
                        text_member_msg.setVisibility(View.GONE);
                        text_member_time.setVisibility(View.VISIBLE);
                        // Keeps the first ten characters of the end time, so it needs an end time
                        // of at least ten characters when the user is a member.
                        String endtime = use_result.getEndTime().substring(0, 10);
                        text_member_time.setText("到期时间:" + endtime);
                    } else {
                        text_member_time.setVisibility(View.GONE);
                        text_open_member.setVisibility(View.VISIBLE);
                        text_member_msg.setText("开通黑卡会员\n预计一年可省3000元");
                    }

                    if (TextUtils.isEmpty(msgBean.getResult().getNickname())) {
                        text_user_name.setText("未设置");
                        text_id.setVisibility(View.GONE);
                        text_copy.setVisibility(View.GONE);
                    } else {
                        text_user_name.setText(msgBean.getResult().getNickname());
                        text_id.setText("id:" + use_result.getId());
                        text_id.setVisibility(View.VISIBLE);
                        text_copy.setVisibility(View.VISIBLE);
                    }
                    // This overrides the name set just above: a null or empty nickname shows a
                    // different placeholder.
                    if (TextUtils.isEmpty(msgBean.getResult().getNickname())) {
                        text_user_name.setText("昵称未设置");
                    } else {
                        text_user_name.setText(msgBean.getResult().getNickname() + "");
                    }
                    UserUtils.UserCode(use_result.getCode() + "");
                    UserUtils.Userid(use_result.getId() + "");
                    String phone_number = use_result.getMobile();
                    text_phone_num.setText(hidePhoneNum(phone_number) + "");

                    // Money above 9999.99 is shown in units of ten thousand with "w", e.g. 12345.6
                    // becomes getNumPrice(1.23456)+"w". Above 1000 it is shown in thousands with
                    // "k", e.g. 5000 becomes getNumPrice(5.0)+"k". Exactly 1000 or less is shown
                    // as is with "元".
                    if (use_result.getMoney() > 9999.99) {
                        text_balance.setText(DFUtils.getNumPrice(use_result.getMoney() / 10000.0) + "w");
                    } else if (use_result.getMoney() > 1000) {
                        text_balance.setText(DFUtils.getNumPrice(use_result.getMoney() / 1000.0) + "k");
                    } else {
                        text_balance.setText(DFUtils.getNumPrice(use_result.getMoney()) + "元");
                    }
                    if (use_result.getPoints() > 9999) {
                        // Integer division if points is an int: 12345/10000 gives 1. The raw count
                        // set right after this if/else overwrites this text anyway.
                        text_jifen_num.setText(DFUtils.getNumPrice(use_result.getPoints() / 10000) + "w");
                    } else if (use_result.getPoints() > 1000) {
                        text_jifen_num.setText(DFUtils.getNumPrice(use_result.getPoints() / 1000) + "k");
                    } else {
                        text_jifen_num.setText(use_result.getPoints() + "");
                    }
                    text_jifen_num.setText(use_result.getPoints() + "");
                    text_yhq_mz.setText(use_result.getCouponNum() + "/张");
                    // The counts arrive as strings and are compared with "0", so each must be
                    // non-null.
                    if (use_result.getToBePay().equals("0")) {
                        list_text.get(0).setVisibility(View.GONE);
                    } else {
                        list_text.get(0).setVisibility(View.VISIBLE);
                        list_text.get(0).setText(use_result.getToBePay() + "");
                    }
                    if (use_result.getToSendGoods().equals("0")) {
                        list_text.get(1).setVisibility(View.GONE);
                    } else {
                        list_text.get(1).setVisibility(View.VISIBLE);
                        list_text.get(1).setText(use_result.getToSendGoods() + "");
                    }
                    if (use_result.getForAcceptGoods().equals("0")) {
                        list_text.get(2).setVisibility(View.GONE);
                    } else {
                        list_text.get(2).setVisibility(View.VISIBLE);
                        list_text.get(2).setText(use_result.getForAcceptGoods() + "");
                    }
                    if (use_result.getAfterCancel().equals("0")) {
                        list_text.get(3).setVisibility(View.GONE);
                    } else {
                        list_text.get(3).setVisibility(View.VISIBLE);
                        list_text.get(3).setText(use_result.getAfterCancel() + "");
                    }

                    // flag from the user info decides how WuGuanServiceAdapter shows the service
                    // grid.
                    getPhoneMsg(phone_msg, msgBean.getResult().flag);

                }
            }
        });
    }

    /**
     * Masks the middle four digits of each run of eleven digits, e.g. "12345678901" becomes
     * "123****8901". Text without such a run is returned unchanged; a null number throws.
     */
    public static String hidePhoneNum(String phoneNumber) {
        String regex = "(\\d{3})\\d{4}(\\d{4})";
        return phoneNumber.replaceAll(regex, "$1****$2");
    }

    /**
     * Last successful getPhoneMsg result. PhonePersion reads its user list, so PhonePersion,
     * including the call from the community dialog, needs one success first.
     */
    MyPhoneMsgBean.ResultBean resultBeans;
    /**
     * Position in propertyBeans of the community picked in the dialog, 0 until a pick is made.
     */
    public int index = 0;

    /**
     * Loads communities and houses for the phone number. On success it replaces propertyBeans and
     * resultBeans, shows the service section only when there is at least one community, and
     * rebuilds both grids through PhonePersion.
     */
    public void getPhoneMsg(String phone, int flag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        postData("api/user/ylCommunityUser/getUserInfo", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                MyPhoneMsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyPhoneMsgBean.class);
                if (msgBean.getCode() == Constants.SUCCESS_CODE) {
                    propertyBeans.clear();
                    propertyBeans.addAll(msgBean.getResult().getProperty());
                    resultBeans = msgBean.getResult();
                    if (propertyBeans.size() > 0) {
                        lin_wg_service.setVisibility(View.VISIBLE);
                    } else {
                        lin_wg_service.setVisibility(View.GONE);
                    }
                    // Shows the community at index, the last one picked in the dialog, or 0 if none
                    // was picked.
                    PhonePersion(flag, index);
                }
            }
        });
    }

    /**
     * Two independent parts. If position is within propertyBeans, it rebuilds the service grid for
     * that community and refills list_name. Then it always reloads the house grid and reconciles
     * checkpostion with regionId. Example: houses with community ids [A, B, C], regionId B and
     * checkpostion 0 give checkpostion 1. With regionId D, it resets to 0 and regionId becomes A.
     */
    private void PhonePersion(int flag, int position) {
        if (propertyBeans.size() > position) {
            region_Id = propertyBeans.get(position).getRegionId();
            property_Id = propertyBeans.get(position).getPropertyId();
            roleListBean = propertyBeans.get(position).getRoleList();
            text_xq_name.setText(propertyBeans.get(position).getName());
            // Services are shown five per row, and a new adapter and click listener are made on
            // each call.
            serviceAdapter = new WuGuanServiceAdapter(getActivity(), propertyBeans.get(position).number, flag);
            recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            recyclerview.setAdapter(serviceAdapter);
            serviceAdapter.setDataList(roleListBean);
            serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int po) {
                    String id = roleListBean.get(po).getId();
                    // Screens are chosen by exact match of the role id; an id that matches none of
                    // these does nothing.
                    if (id.equals("1451717117885628418")) {
                        //通知
                        startActivity(new Intent(getActivity(), XiaoQuTongZhiActivity.class).putExtra("xq_id", region_Id));
                    } else if (id.equals("1451717196075843586")) {
                        //业主管理
                        startActivity(new Intent(getActivity(), YeZhuGuanLiActivity.class).putExtra("xq_id", region_Id));
                    } else if (id.equals("1451717248684998657")) {
                        //人脸管理
                        startActivity(new Intent(getActivity(), FaceGuanLiActivity.class).putExtra("xq_id", region_Id).putExtra("wy_id", property_Id));
                    } else if (id.equals("1451717303865262082")) {
                        //业主审核
                        startActivity(new Intent(getActivity(), YeZhuShenHeActivity.class).putExtra("xq_id", region_Id));
                    } else if (id.equals("1451718342530121730")) {
                        startActivity(new Intent(getActivity(), YuanGongListActivity.class).putExtra("xq_id", region_Id).putExtra("wy_id", property_Id));
                    }
                }
            });

            list_name.clear();
            for (MyPhoneMsgBean.ResultBean.PropertyBean bean : propertyBeans) {
                list_name.add(bean.getName());
            }
        }

        // The house list comes from resultBeans, not from a value passed in.
        listBeans.clear();
        listBeans.addAll(resultBeans.getUser());
        if (listBeans.size() > 0) {
            lin_my_house.setVisibility(View.VISIBLE);
            int tz_num = 0;
            // checkpostion may be left over from a longer list; the guard avoids reading past the
            // end before the selection is reconciled below.
            if (checkpostion < listBeans.size()) {
                tz_num = listBeans.get(checkpostion).getNoticeNotReadNumber();
            }
            if (tz_num == 0) {
                text_tz_num.setVisibility(View.GONE);
            } else {
                text_tz_num.setText(tz_num + "");
                text_tz_num.setVisibility(View.VISIBLE);
            }
            myhouseAdapter = new MyhouseAdapter(getActivity(), listBeans);
            myhouseAdapter.setCheckposition(checkpostion);
            gridview_house.setAdapter(myhouseAdapter);
            myhouseAdapter.notifyDataSetChanged();
            // A tap moves the selection, updates regionId and shows the tapped house's
            // unread-notice count, hiding it at zero.
            gridview_house.setOnItemClickListener((parent, view, position1, id) -> {
                checkpostion = position1;
                int tz_num1 = listBeans.get(checkpostion).getNoticeNotReadNumber();
                regionId = listBeans.get(checkpostion).regionId;
                if (tz_num1 == 0) {
                    text_tz_num.setVisibility(View.GONE);
                } else {
                    text_tz_num.setVisibility(View.VISIBLE);
                    text_tz_num.setText(tz_num1 + "");
                }
                myhouseAdapter.setCheckposition(checkpostion);
                myhouseAdapter.notifyDataSetChanged();
            });
            //regionId为空或者不在列表里，选择第一个小区
            if (StringUtil.isEmpty(regionId)) {
                checkpostion = 0;
                regionId = listBeans.get(checkpostion).regionId;
                myhouseAdapter.setCheckposition(checkpostion);
                myhouseAdapter.notifyDataSetChanged();
            } else {
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    arrayList.add(listBeans.get(i).regionId);
                }
                if (!arrayList.contains(regionId)) {
                    checkpostion = 0;
                    regionId = listBeans.get(checkpostion).regionId;
                    myhouseAdapter.setCheckposition(checkpostion);
                    myhouseAdapter.notifyDataSetChanged();
                } else if (checkpostion >= listBeans.size() || !regionId.equals(arrayList.get(checkpostion))) {
                    checkpostion = arrayList.indexOf(regionId);
                    myhouseAdapter.setCheckposition(checkpostion);
                    myhouseAdapter.notifyDataSetChanged();
                }
            }
        } else {
            lin_my_house.setVisibility(View.GONE);
        }

    }

    List<String> imagelist = new ArrayList<>();

    /**
     * Loads the second carousel only to keep its first image for the door result dialog.
     * finishRefresh is called on success and again in onFinish, so the pull-to-refresh indicator
     * stops even when the request fails.
     */
    public void getBannerMsg() {
        getBannerMsg("10", "api/appHome/getSecondCarousel", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                BannerBean bannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                if (bannerBean.getCode() == Constants.SUCCESS_CODE) {
                    mRefreshLayout.finishRefresh(true);
                    banners2.clear();
                    banners2.addAll(bannerBean.getResult());
                    if (banners2.size() > 0) {
                        open_img = banners2.get(0).getImage();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Loads the advertisement carousel and rebuilds the banner on the success code; on any other
     * code the banner keeps its previous items.
     */
    public void getBannerMsg2() {
        getUserMsg("api/appHome/getAdvertisementCarousel", new StringCallbackDialog(getActivity()) {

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

    /**
     * Each call sets a new adapter on the banner and starts it again with rounded corners and a
     * circle indicator.
     */
    private void loadImageToList() {
        banner.setBannerRound(25);
        banner.setAdapter(new ImagesAdapter(banners)).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A banner opens its target only when its jump value is non-null; its type,
                // business id, spec, content and mark go to ToolsUtils.setJump.
                if (banners.get(position).getJump() != null) {
                    int jump = banners.get(position).getJump();
                    String businessId = banners.get(position).getBusinessId();
                    int type = banners.get(position).getType();
                    String specId = banners.get(position).specId;
                    String content = banners.get(position).content;
                    ToolsUtils.setJump(getContext(), jump, type, businessId, false, specId, content, banners.get(position).getMark());
                }
            }
        });
    }
}
