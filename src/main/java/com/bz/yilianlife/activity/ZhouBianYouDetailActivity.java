/*
 * Shows the detail screen for one scenic spot whose id arrives in the "id" extra. initData starts
 * three requests: spot info, tickets and cards for a chosen date, and recommended spots. Each
 * success callback fills its own views and lists. Tapping a date chip (today, tomorrow, or a
 * picked date) updates the shared date, type and checkpostion fields and requests the tickets
 * again, so a later ticket or card tap sends the current date position to SubmitActivity. The spot
 * info response supplies tips, coordinates and address, which the booking-notes rows, the map
 * dialog and ticket submission read later. Coupons come with the ticket response and can be
 * claimed from a bottom dialog.
 */
package com.bz.yilianlife.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.JingXuanListAdapter;
import com.bz.yilianlife.adapter.PiaoFuTongCardListAdapter;
import com.bz.yilianlife.adapter.PiaoFuTongPiaoListAdapter;
import com.bz.yilianlife.adapter.PiaoFuTongYhqAdapter;
import com.bz.yilianlife.adapter.TimeDateAdapter2;
import com.bz.yilianlife.adapter.YhqListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.GoodsDetailVideoBean;
import com.bz.yilianlife.bean.JingQuDetailBean;
import com.bz.yilianlife.bean.MenPiaoDetailBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class ZhouBianYouDetailActivity extends BaseActivity implements View.OnClickListener,
        OnPreparedListener {

    @BindView(R.id.text_title_name)
    TextView text_title_name;

    @BindView(R.id.text_yy_time)
    TextView text_yy_time;

    @BindView(R.id.text_tel_phone)
    TextView text_tel_phone;

    @BindView(R.id.text_address_detail)
    TextView text_address_detail;

    @BindView(R.id.text_far)
    TextView text_far;


    @BindView(R.id.gridview_date)
    RecyclerView gridview_date;

    /**
     * Screen width in pixels, read once in initView and passed to each coupon bottom dialog.
     */
    int width;

    CircularBeadDialog_bottom bottom_dialog;
    ImageView img_close;
    TextView text_complete;
    /**
     * lat and lng are strings from the spot response. They are parsed with Double.parseDouble only
     * when a map app is launched.
     */
    private String lat;
    private String lng;
    private String address;

    @BindView(R.id.rv_recommend_jd)
    RecyclerView rvRecommendPlayList;

    @BindView(R.id.rv_year_ka)
    RecyclerView rv_year_ka;

    @BindView(R.id.rv_tuijian)
    RecyclerView rv_tuijian;

    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;

    @BindView(R.id.goods_picture)
    ViewPager goods_picture;

    /**
     * dataList only grows as recommendation pages arrive. The three lists below it are cleared and
     * refilled on every successful ticket response.
     */
    List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();
    List<MenPiaoDetailBean.ResultBean.TicketListBean> ticketListBeans = new ArrayList<>();
    List<MenPiaoDetailBean.ResultBean.CardListBean> cardListBeans = new ArrayList<>();
    List<MenPiaoDetailBean.ResultBean.CouponListBean> couponlist = new ArrayList<>();
    PiaoFuTongPiaoListAdapter recommendPlayListAdapter;
    PiaoFuTongCardListAdapter yearkaListAdapter;
    JingXuanListAdapter jingXuanListAdapter;
    JingQuDetailBean jingQuDetailBean;
    TimeDateAdapter2 timeDateAdapter2;
    GoodsDetailVideoBean goodsDetailVideoBean;
    /**
     * Booking notes from the spot response. The field is null until that response succeeds.
     */
    String tips;
    YhqListAdapter yhqListAdapter;
    PiaoFuTongYhqAdapter yhqAdapter;
    /**
     * Chip position plus one, sent with the ticket request: "1" for today, "2" for tomorrow, "3"
     * for a picked date. It starts at "1" to match the first request in initData, which uses
     * today's date.
     */
    String type = "1";
    /**
     * Date sent with the ticket request. The calendar branches build it without zero padding, and
     * the picker builds it as zero-padded yyyy-MM-dd.
     */
    String date = "";
    /**
     * Index (0 to 2) of the last tapped date chip, forwarded to SubmitActivity as date_position.
     */
    int checkpostion = 0;
    RecyclerView recycler_yhq;
    /**
     * Labels for the three date chips. Index 2 is replaced with the picked date once the picker
     * returns.
     */
    List<String> list_time = new ArrayList<>();
    /**
     * Spot id from the launching intent. It keys every request here and is forwarded as uuid.
     */
    String p_id;
    String start_time;
    /**
     * The position indexes ticketListBeans, the same list handed to the ticket adapter. It opens
     * SubmitActivity with the serialized ticket, type "0", the chosen date position, the spot id
     * and the booking notes.
     */
    private PiaoFuTongPiaoListAdapter.OnPlayListClickListener listClickListener = position -> {
        Intent intent = new Intent(getApplicationContext(), SubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", ticketListBeans.get(position));
        intent.putExtras(bundle);
        intent.putExtra("type", "0");
        intent.putExtra("date_position", checkpostion);
        intent.putExtra("uuid", p_id);
        intent.putExtra("tips", tips);
        startActivity(intent);
    };

    /**
     * Same path as the ticket listener, but with the card bean, type "1" and no tips extra.
     */
    private PiaoFuTongCardListAdapter.OnPlayListClickListener listClickListener2 = position -> {
        Intent intent = new Intent(getApplicationContext(), SubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", cardListBeans.get(position));
        intent.putExtras(bundle);
        intent.putExtra("type", "1");
        intent.putExtra("date_position", checkpostion);
        intent.putExtra("uuid", p_id);
        startActivity(intent);

    };

    /**
     * A recommended spot opens another instance of this screen for that spot's uuid.
     */
    private JingXuanListAdapter.OnPlayListClickListener listClickListener3 = position -> startActivity(new Intent(this, ZhouBianYouDetailActivity.class).putExtra("id", dataList.get(position).getUuid()));

    /**
     * Only coupons with status 0 trigger a claim. A successful claim sets the status to 1, so
     * further taps on that row do nothing.
     */
    private YhqListAdapter.OnPlayListClickListener listClickListener4 = position -> {
        if (couponlist.get(position).getStatus() == 0) {
            LingQuYhq(couponlist.get(position).getId(), position);

        }

    };

    @Override
    public void initView(Bundle savedInstanceState) {

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        // The width comes from the display in pixels and is stored for the coupon dialog.
        width = wm.getDefaultDisplay().getWidth();

    }

    @Override
    public void initData() {
        p_id = getIntent().getStringExtra("id");
        // The label order matters: the chip click listener treats positions 0, 1 and 2 as today,
        // tomorrow and the picker.
        list_time.add("今日出游");
        list_time.add("明日出游");
        list_time.add("更多日期");


        timeDateAdapter2 = new TimeDateAdapter2(getApplicationContext());
        // Three columns put the three date labels on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        gridview_date.setLayoutManager(gridLayoutManager);
        gridview_date.setHasFixedSize(true);
        gridview_date.setNestedScrollingEnabled(false);
        gridview_date.setAdapter(timeDateAdapter2);
        timeDateAdapter2.notifyDataSetChanged(list_time);
        timeDateAdapter2.setOnItemClickListener((view, position) -> {
            // The type is derived from the position. For example, position 1 gives "2".
            checkpostion = position;
            type = (position + 1) + "";
            if (position == 0) {
                GregorianCalendar calendar = new GregorianCalendar();
                // Calendar.MONTH is zero-based, so 1 is added. A month field of 0 becomes "1" in
                // the string.
                date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                getMenPiaoDetail(p_id);
                timeDateAdapter2.setCheckposition(position);
                timeDateAdapter2.notifyDataSetChanged();
            } else if (position == 1) {
                GregorianCalendar ca2 = new GregorianCalendar();

                // Adding one day through the calendar rolls over month and year ends correctly.
                ca2.add(GregorianCalendar.DAY_OF_MONTH, 1);
                date = ca2.get(Calendar.YEAR) + "-" + (ca2.get(Calendar.MONTH) + 1) + "-" + ca2.get(Calendar.DATE);
                getMenPiaoDetail(p_id);
                timeDateAdapter2.setCheckposition(position);
                timeDateAdapter2.notifyDataSetChanged();
            } else if (position == 2) {
                // For the picker, the date, highlight and ticket reload happen in onTimeSelect
                // once a date is chosen, not here.
                showDate();
            }
        });
        // The adapter is attached to its RecyclerView only when ticket data arrives.
        recommendPlayListAdapter = new PiaoFuTongPiaoListAdapter(getApplicationContext(), 0);

        GridLayoutManager recyListManager = new GridLayoutManager(getApplicationContext(), 1);
        rvRecommendPlayList.setLayoutManager(recyListManager);
        rvRecommendPlayList.setHasFixedSize(true);
        rvRecommendPlayList.setNestedScrollingEnabled(false);
        // Row taps open the booking notes with tips. Before the spot response succeeds, tips is
        // still null.
        recommendPlayListAdapter.setOnItemClickListener((view, position) -> startActivity(new Intent(getApplicationContext(), GongLueActivity.class).putExtra("content", tips).putExtra("title", "预订须知")));

        yearkaListAdapter = new PiaoFuTongCardListAdapter(getApplicationContext(), 0);
        GridLayoutManager recyListManager2 = new GridLayoutManager(getApplicationContext(), 1);
        rv_year_ka.setLayoutManager(recyListManager2);
        rv_year_ka.setHasFixedSize(true);
        rv_year_ka.setNestedScrollingEnabled(false);
        yearkaListAdapter.setmItemOnClickListener((view, position) -> startActivity(new Intent(getApplicationContext(), GongLueActivity.class).putExtra("content", tips).putExtra("title", "预订须知")));
        jingXuanListAdapter = new JingXuanListAdapter(getApplicationContext());
        GridLayoutManager recyListManager3 = new GridLayoutManager(getApplicationContext(), 2);
        rv_tuijian.setLayoutManager(recyListManager3);
        rv_tuijian.setHasFixedSize(true);
        rv_tuijian.setNestedScrollingEnabled(false);

        GregorianCalendar calendar = new GregorianCalendar();
        // date must be set before getMenPiaoDetail runs, because that request reads the field.
        date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
        getZhouBianDetail(p_id);

        getMenPiaoDetail(p_id);

        // This "1" goes to the recommendation request. It is separate from the type field used for
        // tickets.
        getTuiJianType("1");
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jing_qu_detail;
    }

    @OnClick({R.id.img_back, R.id.text_gl, R.id.tvLingquan, R.id.tvMap})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_gl:
                // jingQuDetailBean is set only after the scenic spot request returns, so this tap
                // does nothing until that response has arrived.
                if (jingQuDetailBean == null || jingQuDetailBean.getResult() == null) {
                    break;
                }
                String content = jingQuDetailBean.getResult().getDetail();
                startActivity(new Intent(getApplicationContext(), GongLueActivity.class).putExtra("content", content).putExtra("title", "游园攻略"));
                break;
            case R.id.tvLingquan:
                inintLayout();
                break;
            case R.id.tvMap:
                // All three values come from the spot response. lat and lng must also be numeric
                // text, because the dialog parses them as doubles.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(address)) {
                    setDialogMap();
                } else {
                    showMessage("无地址信息");
                    // The return here behaves the same as the break below.
                    return;
                }
                break;
        }
    }


    public void setDialogMap() {
        // Builds a bottom dialog with three buttons, each for one map app. Each button checks that
        // its app is installed, starts navigation to the spot's coordinates and address, and
        // dismisses the dialog whether or not the app was present.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_map, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //dialog显示在底部
        window.setWindowAnimations(R.style.dialog_anim); //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //设置dialog大小
        dialog.show();


        Button but_map1 = dialog.findViewById(R.id.butMap1);
        but_map1.setOnClickListener(v -> {
            if (MapUtils.isGdMapInstalled()) {
                MapUtils.openGaoDeNavi(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装高德地图");
            }
            dialog.dismiss();
        });
        Button but_map2 = dialog.findViewById(R.id.butMap2);
        but_map2.setOnClickListener(v -> {

            if (MapUtils.isBaiduMapInstalled()) {
                MapUtils.openBaiDuNavi(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装百度地图");
            }
            dialog.dismiss();
        });
        Button but_map3 = dialog.findViewById(R.id.butMap3);
        but_map3.setOnClickListener(v -> {
            if (MapUtils.isTencentMapInstalled()) {
                MapUtils.openTencentMap(this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装腾讯地图");
            }
            dialog.dismiss();
        });

    }

    /**
     * Builds a new bottom dialog on every tap and rebinds recycler_yhq, img_close and
     * text_complete to that dialog's views. Any exception while inflating or showing is logged and
     * swallowed, so the tap then shows nothing.
     */
    private void inintLayout() {


        try {
            View dialog_view = getLayoutInflater().inflate(R.layout.pop_quan_item,
                    null);
            bottom_dialog = new CircularBeadDialog_bottom(this,
                    width, 0, dialog_view, R.style.MyDialogStyle);
            recycler_yhq = bottom_dialog.findViewById(R.id.recycler_yhq);
            img_close = bottom_dialog.findViewById(R.id.img_close);
            text_complete = bottom_dialog.findViewById(R.id.text_complete);
            // setAdapter must run after recycler_yhq has been looked up in the new dialog.
            setAdapter();


            img_close.setOnClickListener(v -> bottom_dialog.dismiss());
            text_complete.setOnClickListener(v -> bottom_dialog.dismiss());


            bottom_dialog.setCanceledOnTouchOutside(true);// 点击外部消失
            bottom_dialog.show();

        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh coupon adapter for the current dialog and feeds it couponlist. Claim clicks
     * are routed to listClickListener4.
     */
    private void setAdapter() {
        yhqListAdapter = new YhqListAdapter(getApplicationContext());

        GridLayoutManager recyListManager = new GridLayoutManager(getApplicationContext(), 1);
        recycler_yhq.setLayoutManager(recyListManager);
        recycler_yhq.setHasFixedSize(true);
        recycler_yhq.setNestedScrollingEnabled(false);
        recycler_yhq.setAdapter(yhqListAdapter);
        yhqListAdapter.setListener(listClickListener4);
        yhqListAdapter.notifyDataSetChanged(couponlist);
    }

    /**
     * Posts the coupon id to the claim endpoint. The server message is shown as a toast for any
     * response, and only the success code marks row postion as claimed and refreshes the dialog
     * list.
     */
    public void LingQuYhq(String couponId, int postion) {
        HashMap map = new HashMap<>();
        map.put("couponId", couponId);
        postDataNew("api/appUserCoupon/receiveCoupon", map, new StringCallbackDialog(this) {


            @Override
            public void onSuccess(Response response) {

                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                ToastUtils.showToast(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    couponlist.get(postion).setStatus(1);
                    yhqListAdapter.notifyDataSetChanged(couponlist);
                }


            }
        });
    }

    /**
     * Calls the inherited overload with the spot-info endpoint. jingQuDetailBean is assigned even
     * on a non-success code, which is why the text_gl handler also checks getResult.
     */
    public void getZhouBianDetail(String id) {
        getZhouBianDetail(id, "api/ptfUserController/getScenicSpotInfo", new StringCallbackDialog(this) {


            @Override
            public void onSuccess(Response response) {
                jingQuDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JingQuDetailBean.class);
                if (jingQuDetailBean.getCode() == Constants.SUCCESS_CODE) {
                    tips = jingQuDetailBean.getResult().getTips();
                    // On success, tips, coordinates and the header views are all filled through
                    // this call.
                    setVideo();

                }

            }
        });
    }

    /**
     * Splits long messages into chunks of 2001 minus the tag length. For example, the tag "Error"
     * (5 characters) gives 1996-character chunks, so a 5000-character message logs as 1996, 1996
     * and 1008 characters.
     */
    public static void log(String tag, String msg) { //信息太长,分段打印
        //每段长度为2001减去tag的长度
        int max = 2001 - tag.length();
        while (msg.length() > max) {
            Log.i(tag, msg.substring(0, max));
            msg = msg.substring(max);
        }
        Log.i(tag, msg);
    }


    private void setVideo() {
        // Coordinates and address are copied first so the map button can use them.
        lat = jingQuDetailBean.getResult().getLat();
        lng = jingQuDetailBean.getResult().getLng();
        address = jingQuDetailBean.getResult().getAddress();
        setGoodsImg();

        // Prefixing with "" turns each value into text, so a null value shows as the word null.
        text_title_name.setText("" + jingQuDetailBean.getResult().getTitle());
        text_yy_time.setText("" + jingQuDetailBean.getResult().getOpenTime());
        text_tel_phone.setText("景区电话:" + jingQuDetailBean.getResult().getTel());
        text_address_detail.setText("" + jingQuDetailBean.getResult().getAddress());
        // The distance is shown with a "km" suffix. For example, 3.5 becomes "3.5km".
        text_far.setText(jingQuDetailBean.getResult().getDistance() + "km");


    }

    /**
     * Loads the url with Glide and sets the result as the view's background once it is ready,
     * rather than as an image source.
     */
    public static void LoadImgToBackground(Context context, Object url, final View
            view) {
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable>
                    transition) {
                view.setBackgroundDrawable(resource);
            }
        });
    }


    /**
     * The parameter type shadows the type field. Each success appends to dataList without clearing
     * it and attaches the adapter again.
     */
    private void getTuiJianType(String type) {
        getTuiJianJingQu(type, page + "", "api/appScenicController/getRecommandScenicList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                TuiJianGoodsBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {

                    dataList.addAll(messageBean.getResult());
                    rv_tuijian.setAdapter(jingXuanListAdapter);
                    jingXuanListAdapter.setListener(listClickListener3);
                    jingXuanListAdapter.notifyDataSetChanged(dataList);


                }

            }
        });
    }

    ImageFragment imageFragment;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * list_img is never cleared, so each successful spot response adds one more entry to the pager
     * images.
     */
    List<GoodsDetailVideoBean> list_img = new ArrayList<>();

    public void setGoodsImg() {


        String sellerImg = jingQuDetailBean.getResult().getImage();
        goodsDetailVideoBean = new GoodsDetailVideoBean(1, sellerImg);
        list_img.add(goodsDetailVideoBean);
        // fragments is cleared and rebuilt from all of list_img. Each ImageFragment gets its
        // 1-based index and the total count.
        fragments.clear();
        for (int i = 0; i < list_img.size(); i++) {
            imageFragment = new ImageFragment(i + 1, list_img.size(), list_img.get(i));
            fragments.add(imageFragment);

        }
        // A new adapter and a new page listener are installed on each call. The listener's methods
        // have empty bodies.
        FragmentAdpter fragmentAdpter = new FragmentAdpter(getSupportFragmentManager(), fragments);
        goods_picture.setAdapter(fragmentAdpter);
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
     * Pager adapter over a list held by reference, so its count and items follow the list passed
     * in.
     */
    public class FragmentAdpter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public FragmentAdpter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
    /**
     * Sends the current type, spot id and date. On success with a result, it replaces coupons,
     * tickets and cards. A null result leaves all three lists as they were.
     */
    private void getMenPiaoDetail(String id) {
        getPiaoDetail(type, id, date, "api/ptfUserController/getTicketInfo", new StringCallbackDialog(this) {


            @Override
            public void onSuccess(Response response) {
                MenPiaoDetailBean menPiaoDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MenPiaoDetailBean.class);
                if (menPiaoDetailBean.getCode() == Constants.SUCCESS_CODE) {

                    if (menPiaoDetailBean.getResult() != null) {

                        couponlist.clear();
                        couponlist.addAll(menPiaoDetailBean.getResult().getCouponList());
                        // The coupon strip gets a new horizontal layout manager and a new adapter
                        // on every response.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ZhouBianYouDetailActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvCoupon.setLayoutManager(layoutManager);
                        yhqAdapter = new PiaoFuTongYhqAdapter(ZhouBianYouDetailActivity.this);
                        rvCoupon.setAdapter(yhqAdapter);
                        yhqAdapter.setDataList(couponlist);


                        ticketListBeans.clear();
                        ticketListBeans.addAll(menPiaoDetailBean.getResult().getTicketList());
                        // The ticket and card adapters created in initData are attached here,
                        // along with their click listeners.
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                        recommendPlayListAdapter.setListener(listClickListener);
                        recommendPlayListAdapter.notifyDataSetChanged(ticketListBeans);

                        cardListBeans.clear();
                        cardListBeans.addAll(menPiaoDetailBean.getResult().getCardList());
                        rv_year_ka.setAdapter(yearkaListAdapter);
                        yearkaListAdapter.setListener(listClickListener2);
                        yearkaListAdapter.notifyDataSetChanged(cardListBeans);
                    }


                }

            }
        });
    }


    /**
     * Opens a year-month-day picker preset to today and stores the chosen date. It then highlights
     * chip 2 and reloads the tickets.
     */
    private void showDate() {


        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");

        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 2 here mean the second and
        // third months.
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 2, 28);
        //时间选择器
        Time t = new Time("GMT+8");
        t.setToNow();
        String tds = t.year + "-" + (t.month + 1) + "-" + t.monthDay;
        start_time = tds;
        try {
            // If parsing fails, the exception is swallowed and selectedDate keeps the current
            // device time.
            selectedDate.setTime(simpleDateFormat.parse(tds));

        } catch (Exception e) {

        }
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String format = simpleDateFormat.format(date);//通过格式转换器转换
                // The callback parameter shadows the field, so the field is written through the
                // qualified this.
                ZhouBianYouDetailActivity.this.date = format;
                date.getTime();
                // The third chip's label becomes the picked date, and only the highlight is moved
                // to it.
                list_time.set(2, ZhouBianYouDetailActivity.this.date);

                timeDateAdapter2.setCheckposition(2);
                timeDateAdapter2.notifyDataSetChanged();
                getMenPiaoDetail(p_id);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).setDividerColor(0xff24ad9d)
                .isCyclic(false)
                .build();
        pvCustomTime.show();
    }
}
