/*
 * Shows one item's detail screen, fetched by the "id" intent extra. The detail response sets the
 * shared coordinates and fills the header, the shop fields, a media pager, the coupon row and the
 * ticket and card lists. A second request fills a two-column recommendation grid. Taps on tickets
 * or cards open JingQuSubmitActivity with the tapped entry and p_id. The coupon bottom sheet
 * claims coupons and shares couponlist with the inline row. The map sheet hands the stored
 * coordinates to MapUtils. initView must set width and initData must set the layout managers
 * before responses arrive, because later steps use both.
 */
package com.bz.yilianlife.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.JingDianPiaoListAdapter;
import com.bz.yilianlife.adapter.JingQuYhqAdapter;
import com.bz.yilianlife.adapter.JingXuanListAdapter;
import com.bz.yilianlife.adapter.YearPiaoListAdapter;
import com.bz.yilianlife.adapter.YhqListAdapter2;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.GoodsDetailVideoBean;
import com.bz.yilianlife.bean.JingQuDetailBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.fragment.ImageFragment;
import com.bz.yilianlife.jingang.utils.MapUtils;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JingQuDetailActivity extends BaseActivity implements View.OnClickListener, OnPreparedListener {

    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    @BindView(R.id.rv_year_ka)
    RecyclerView rv_year_ka;
    @BindView(R.id.text_title_name)
    TextView text_title_name;
    /**
     * Screen width in pixels, read in initView and passed to CircularBeadDialog_bottom when the
     * coupon sheet is built.
     */
    int width;
    TextView text_complete;
    ImageView img_close;
    RecyclerView recycler_yhq;
    CircularBeadDialog_bottom bottom_dialog;
    YhqListAdapter2 yhqListAdapter;
    /**
     * Recommendation entries. getTuiJianType appends to this list, and listClickListener3 indexes
     * it by adapter position.
     */
    List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();
    JingXuanListAdapter jingXuanListAdapter;
    @BindView(R.id.rv_tuijian)
    RecyclerView rv_tuijian;
    YearPiaoListAdapter yearkaListAdapter;
    @BindView(R.id.text_far)
    TextView text_far;
    @BindView(R.id.text_yy_time)
    TextView text_yy_time;
    @BindView(R.id.text_tel_phone)
    TextView text_tel_phone;
    @BindView(R.id.text_address_detail)
    TextView text_address_detail;
    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;
    @BindView(R.id.ll_nianka)
    LinearLayout ll_nianka;
    /**
     * Null until the detail response is parsed, so handlers that run before then must check it, as
     * the text_gl case does.
     */
    JingQuDetailBean jingQuDetailBean;
    /**
     * The "id" extra this screen was opened with. It drives the detail request and is forwarded as
     * "uuid" to the submit screen.
     */
    String p_id;
    List<JingQuDetailBean.ResultBean.SpecTicketListBean> ticketListBeans = new ArrayList<>();
    List<JingQuDetailBean.ResultBean.SpecCardListBean> cardListBeans = new ArrayList<>();
    JingDianPiaoListAdapter recommendPlayListAdapter;
    @BindView(R.id.rv_recommend_jd)
    RecyclerView rvRecommendPlayList;
    @BindView(R.id.goods_picture)
    ViewPager goods_picture;
    JingQuYhqAdapter yhqAdapter;
    /**
     * One list backs both the inline rvCoupon adapter and the sheet's YhqListAdapter2, so a status
     * change from LingQuYhq is visible to both.
     */
    List<JingQuDetailBean.ResultBean.CouponListBean> couponlist = new ArrayList<>();

    /**
     * position indexes ticketListBeans, the same list handed to recommendPlayListAdapter in
     * setVideo. The "type" extra "0" tells the submit screen the serialized entry is a ticket.
     */
    private JingDianPiaoListAdapter.OnPlayListClickListener listClickListener = new JingDianPiaoListAdapter.OnPlayListClickListener() {
        @Override
        public void onClickListener(int position) {
            Intent intent = new Intent(getApplicationContext(), JingQuSubmitActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", ticketListBeans.get(position));
            intent.putExtras(bundle);
            intent.putExtra("type", "0");
            intent.putExtra("uuid", p_id);
            startActivity(intent);
        }
    };


    /**
     * Like listClickListener, but the entry comes from cardListBeans and "type" is "1", so the
     * submit screen gets a card entry instead of a ticket.
     */
    private YearPiaoListAdapter.OnPlayListClickListener listClickListener2 = new YearPiaoListAdapter.OnPlayListClickListener() {
        @Override
        public void onClickListener(int position) {
            Intent intent = new Intent(getApplicationContext(), JingQuSubmitActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", cardListBeans.get(position));
            intent.putExtras(bundle);
            intent.putExtra("type", "1");
            intent.putExtra("uuid", p_id);
            startActivity(intent);
        }
    };

    /**
     * Opens another instance of this same activity for the tapped recommendation, passing its id
     * under the "id" key that initData reads.
     */
    private JingXuanListAdapter.OnPlayListClickListener listClickListener3 = new JingXuanListAdapter.OnPlayListClickListener() {
        @Override
        public void onClickListener(int position) {
            String id = dataList.get(position).getId();
            dataList.get(position).getName();
            startActivity(new Intent(JingQuDetailActivity.this, JingQuDetailActivity.class)
                    .putExtra("id", id));
        }
    };


    /**
     * Only a coupon with status 0 starts a claim request. After a successful claim LingQuYhq sets
     * status 1, and later taps on that coupon do nothing.
     */
    private YhqListAdapter2.OnPlayListClickListener listClickListener4 = new YhqListAdapter2.OnPlayListClickListener() {
        @Override
        public void onClickListener(int position) {
            if (couponlist.get(position).getStatus() == 0) {
                LingQuYhq(couponlist.get(position).getId(), position);
            }
        }
    };

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jing_qu_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Display width in pixels, taken here so inintLayout can size the coupon sheet later.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void initData() {
        // Adapters and layout managers are prepared here, but each adapter is attached to its
        // RecyclerView only when its response arrives, in setVideo or getTuiJianType.
        recommendPlayListAdapter = new JingDianPiaoListAdapter(getApplicationContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        rvRecommendPlayList.setLayoutManager(layoutManager);
        rvRecommendPlayList.setNestedScrollingEnabled(false);

        yearkaListAdapter = new YearPiaoListAdapter(getApplicationContext());
        GridLayoutManager layoutManager2 = new GridLayoutManager(getApplicationContext(), 1);
        rv_year_ka.setLayoutManager(layoutManager2);
        rv_year_ka.setNestedScrollingEnabled(false);

        jingXuanListAdapter = new JingXuanListAdapter(getApplicationContext());
        // Two columns for the recommendation grid, while the ticket and card lists use a single
        // column.
        GridLayoutManager layoutManager3 = new GridLayoutManager(getApplicationContext(), 2);
        rv_tuijian.setLayoutManager(layoutManager3);
        rv_tuijian.setNestedScrollingEnabled(false);

        // p_id must be read before the detail request is sent, since both the request and the
        // click listeners depend on it.
        p_id = getIntent().getStringExtra("id");
        getJingXuanMsg(p_id);

        getTuiJianType("1");
    }

    @OnClick({R.id.img_back, R.id.tvLingquan, R.id.text_gl, R.id.tvMap})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMap:
                // lat, lng and address stay null until the detail response arrives.
                // TextUtils.isEmpty treats null and "" alike, so this check covers both a response
                // not yet loaded and one without location data.
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) || TextUtils.isEmpty(address)) {
                    showMessage("无地址信息");
                } else {
                    setDialogMap();
                }
                break;
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_gl:
                // Leaves the switch without navigating while no detail has been parsed, since the
                // extras below all read from the result.
                if (jingQuDetailBean == null || jingQuDetailBean.getResult() == null) {
                    break;
                }
                String content = jingQuDetailBean.getResult().getDetail();
                startActivity(new Intent(getApplicationContext(), GongLueActivity.class)
                        .putExtra("content", content)
                        .putExtra("tips", jingQuDetailBean.getResult().getTips())
                        .putExtra("traffic", jingQuDetailBean.getResult().traffic)
                        .putExtra("title", "游园攻略"));
                break;
            case R.id.tvLingquan:
                inintLayout();
                break;
        }
    }

    /**
     * Filled from the shop section of the detail response in getJingXuanMsg and read by the tvMap
     * case and setDialogMap.
     */
    private String lat, lng, address;

    /**
     * Each of the three buttons checks through MapUtils whether its navigation app is installed,
     * then parses the stored lat and lng as doubles and passes them with the item title. If the
     * app is missing it shows a message instead. The dialog is dismissed in either case.
     */
    public void setDialogMap() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_map, null));
        Window window_mapNavi = dialog.getWindow();
        window_mapNavi.setGravity(Gravity.BOTTOM);
        window_mapNavi.setWindowAnimations(R.style.dialog_anim);
        // The sheet spans the screen width at the bottom.
        window_mapNavi.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.butMap1).setOnClickListener(view -> {
            if (MapUtils.isGdMapInstalled()) {
                MapUtils.openGaoDeNavi(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), jingQuDetailBean.getResult().getTitle());
            } else {
                showMessage("尚未安装高德地图");
            }
            dialog.dismiss();
        });
        dialog.findViewById(R.id.butMap2).setOnClickListener(view -> {
            if (MapUtils.isBaiduMapInstalled()) {
                MapUtils.openBaiDuNavi(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), jingQuDetailBean.getResult().getTitle());
            } else {
                showMessage("尚未安装百度地图");
            }
            dialog.dismiss();
        });
        dialog.findViewById(R.id.butMap3).setOnClickListener(view -> {
            if (MapUtils.isTencentMapInstalled()) {
                MapUtils.openTencentMap(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), jingQuDetailBean.getResult().getTitle());
            } else {
                showMessage("尚未安装腾讯地图");
            }
            dialog.dismiss();
        });
    }

    /**
     * Builds a fresh bottom sheet on every tap, which replaces the earlier bottom_dialog,
     * recycler_yhq and view fields. Any exception during setup is logged and printed, and the
     * sheet is then not shown.
     */
    private void inintLayout() {
        try {
            View inflate_view = getLayoutInflater().inflate(R.layout.pop_quan_item, null);
            bottom_dialog = new CircularBeadDialog_bottom(this, width, 0,
                    inflate_view, R.style.MyDialogStyle);
            // These views are looked up on the dialog, not on the activity, because they belong to
            // the inflated pop_quan_item layout.
            recycler_yhq = (RecyclerView) bottom_dialog.findViewById(R.id.recycler_yhq);
            img_close = bottom_dialog.findViewById(R.id.img_close);
            text_complete = bottom_dialog.findViewById(R.id.text_complete);
            setAdapter();
            img_close.setOnClickListener(view -> bottom_dialog.dismiss());
            text_complete.setOnClickListener(view -> bottom_dialog.dismiss());
            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The sheet's adapter gets a new instance on each call but is fed the same couponlist, so
     * coupons claimed earlier keep their status when the sheet is reopened.
     */
    private void setAdapter() {
        yhqListAdapter = new YhqListAdapter2(getApplicationContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycler_yhq.setLayoutManager(layoutManager);
        recycler_yhq.setNestedScrollingEnabled(false);
        recycler_yhq.setAdapter(yhqListAdapter);
        yhqListAdapter.setListener(listClickListener4);
        yhqListAdapter.notifyDataSetChanged(couponlist);
    }

    /**
     * Posts the coupon id to the claim endpoint. The list is updated only when the response code
     * equals Constants.SUCCESS_CODE. Any other code leaves the coupon at status 0, so it can be
     * tapped again.
     */
    public void LingQuYhq(String couponId, int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("couponId", couponId);
        postDataNew("api/appUserCoupon/receiveCoupon", hashMap, new StringCallbackDialog(JingQuDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    ToastUtils.showToast("领取成功");
                    // position is the coupon's row in couponlist. Status 1 marks the
                    // coupon as claimed, so listClickListener4 ignores further taps on it.
                    JingQuDetailActivity.this.couponlist.get(position).setStatus(1);
                    // Only the sheet's adapter is refreshed here. The inline yhqAdapter holds the
                    // same list objects, but it is not told to redraw.
                    yhqListAdapter.notifyDataSetChanged(JingQuDetailActivity.this.couponlist);
                }
            }
        });
    }

    /**
     * On a successful code, stores the parsed bean, copies the shop's lat, lng and address into
     * the fields and then fills the screen through setVideo.
     */
    public void getJingXuanMsg(String id) {
        getJingQuDetail(id, "api/appScenicController/getGoodsDetail", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                jingQuDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JingQuDetailBean.class);
                if (jingQuDetailBean.getCode() == Constants.SUCCESS_CODE) {

                    lat = jingQuDetailBean.getResult().getShop().getLat();
                    lng = jingQuDetailBean.getResult().getShop().getLng();
                    address = jingQuDetailBean.getResult().getShop().getAddress();
                    setVideo();
                }
            }
        });
    }

    /**
     * Splits a long message into chunks so each Log.i call stays within a fixed size. For example,
     * TAG "Abc" gives p = 1998, so a 4000-character message is logged as 1998, 1998 and 4
     * characters.
     */
    public static void log(String TAG, String msg) {
        int p = 2001 - TAG.length();//规定一个常数 p=数值为 2001-标签TAG字符的长度
        while (msg.length() > p) //在msg长度大于p的情况下进行循环截取 TAG字符长度
        {
            Log.i(TAG, msg.substring(0, p));
            msg = msg.substring(p);
        }
        Log.i(TAG, msg);
    }

    /**
     * Fills every section from jingQuDetailBean, which the caller has already checked for a
     * success code.
     */
    private void setVideo() {
        setGoodsImg();
        text_title_name.setText(jingQuDetailBean.getResult().getName());
        text_yy_time.setText(jingQuDetailBean.getResult().getShop().getBusiness());
        text_tel_phone.setText("景区电话：" + jingQuDetailBean.getResult().getShop().getMobile());
        text_address_detail.setText(jingQuDetailBean.getResult().getShop().address);
        // The distance value is shown as it arrived, with "km" appended and no formatting.
        text_far.setText(jingQuDetailBean.getResult().getShop().distance + "km");
        // Clearing before addAll makes a reload replace the coupons rather than add to them. The
        // same pattern is used for the tickets and cards below.
        couponlist.clear();
        couponlist.addAll(jingQuDetailBean.getResult().getCouponList());
        // The coupon block is hidden when the list is empty. Otherwise a horizontal row gets a new
        // JingQuYhqAdapter over the shared list.
        if(couponlist.size() == 0){
            ll_yhq.setVisibility(View.GONE);
        }else {
            ll_yhq.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvCoupon.setLayoutManager(layoutManager);
            yhqAdapter = new JingQuYhqAdapter(this);
            rvCoupon.setAdapter(yhqAdapter);
            yhqAdapter.setDataList(couponlist);
        }

        // The ticket list is attached whether or not it is empty, unlike the coupon and card
        // sections, which are hidden when empty.
        ticketListBeans.clear();
        ticketListBeans.addAll(jingQuDetailBean.getResult().getSpecTicketList());
        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
        recommendPlayListAdapter.setListener(listClickListener);
        recommendPlayListAdapter.notifyDataSetChanged(ticketListBeans);

        cardListBeans.clear();
        cardListBeans.addAll(jingQuDetailBean.getResult().getSpecCardList());
        // The card section is hidden when there are no cards, and its adapter and click listener
        // are attached only when there is at least one.
        if(cardListBeans.size() == 0){
            ll_nianka.setVisibility(View.GONE);
        } else{
            ll_nianka.setVisibility(View.VISIBLE);
            rv_year_ka.setAdapter(yearkaListAdapter);
            yearkaListAdapter.setListener(listClickListener2);
            yearkaListAdapter.notifyDataSetChanged(cardListBeans);
        }
    }

    /**
     * Loads the image at path with Glide and sets the result as the view's background when it is
     * ready. The view keeps its old background until the load completes.
     */
    public static void LoadImgToBackground(Context contenxt, Object path, final View view) {
        Glide.with(contenxt).load(path).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                view.setBackgroundDrawable(resource);
            }
        });
    }

    /**
     * Sends type and the page value as strings. On a success code the results are added to the end
     * of dataList, and the grid adapter is attached and refreshed with the whole list.
     */
    private void getTuiJianType(String type) {
        getTuiJianJingQu(type, page + "", "api/appScenicController/getOptimizationScenicList", new StringCallbackDialog(JingQuDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    dataList.addAll(tuiJianGoodsBean.getResult());
                    rv_tuijian.setAdapter(jingXuanListAdapter);
                    jingXuanListAdapter.setListener(listClickListener3);
                    jingXuanListAdapter.notifyDataSetChanged(dataList);
                }
            }
        });
    }

    List<Fragment> fragments = new ArrayList<>();
    GoodsDetailVideoBean goodsDetailVideoBean;
    List<GoodsDetailVideoBean> list_img = new ArrayList<>();
    ImageFragment imageFragment;

    /**
     * Builds the media pager from getShareUrlList. Each URL is classified by its last three
     * characters: "a/b.mp4" ends in "mp4" and becomes type 0, while "x.jpg" becomes type 1.
     */
    public void setGoodsImg() {
        for (int i = 0; i < jingQuDetailBean.getResult().getShareUrlList().size(); i++) {
            String url = jingQuDetailBean.getResult().getShareUrlList().get(i);
            String substring = url.substring(url.length() - 3, url.length());
            // type 0 for mp4 videos, 1 for everything else
            if (substring.equals("mp4")) {
                goodsDetailVideoBean = new GoodsDetailVideoBean(0, url);
            } else {
                goodsDetailVideoBean = new GoodsDetailVideoBean(1, url);
            }
            list_img.add(goodsDetailVideoBean);
        }
        fragments.clear();
        for (int j = 0; j < list_img.size(); j++) {
            // Each fragment gets a 1-based index and the total count. With three entries the pairs
            // are (1,3), (2,3) and (3,3).
            imageFragment = new ImageFragment(j + 1, list_img.size(), list_img.get(j));
            fragments.add(imageFragment);
        }
        // A new adapter over the rebuilt fragments list is set on every call.
        FragmentAdpter adpter = new FragmentAdpter(getSupportFragmentManager(), fragments);
        goods_picture.setAdapter(adpter);
        goods_picture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPrepared() {

    }

    /**
     * Serves fragments straight from the list it was given, by index, and its page count is the
     * list's size. It keeps a reference to that list rather than a copy.
     */
    public class FragmentAdpter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public FragmentAdpter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragments = list;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
