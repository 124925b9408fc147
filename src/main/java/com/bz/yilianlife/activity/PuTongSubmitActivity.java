/*
 * Runs the order confirmation screen for the single spec passed in the launching Intent, from
 * showing the price to submitting the order. On start it shows the item, then fetches the
 * traveller list, the user's points, balance and coupon info for this price, and the default
 * address. Coupon, points and balance choices all rewrite the shared totals all_price, no_price,
 * payPrice, balance, bonusPoints and payPoint. Every recalculation therefore restarts from
 * no_price and reapplies whichever deductions are ticked. Child screens return travellers, coupons
 * and addresses through onActivityResult, and SubmitGoods posts the final amounts and opens the
 * payment or success screen. It also hosts a bottom calendar dialog whose listeners track the
 * shown year and month.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SubmitPeopleAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ChuXingPeopleBean;
import com.bz.yilianlife.bean.JiFenYhqMsgBean;
import com.bz.yilianlife.bean.JingQuDetailBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MoRenAddressBean;
import com.bz.yilianlife.bean.SubmitOrderBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.HorizontalGridView3;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PuTongSubmitActivity extends BaseActivity implements View.OnClickListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnWeekChangeListener,
        CalendarView.OnViewChangeListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnYearViewChangeListener {

    /**
     * Shown as the item title and passed on to the payment screen after a successful submit.
     */
    String goods_name;
    @BindView(R.id.shop_goods_img)
    QMUIRadiusImageView shop_goods_img;
    @BindView(R.id.text_goods_title)
    TextView text_goods_title;
    @BindView(R.id.text_order_count)
    TextView text_order_count;
    @BindView(R.id.text_order_title)
    TextView text_order_title;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_yhq_msg)
    TextView text_yhq_msg;
    @BindView(R.id.text_jf_dk)
    TextView text_jf_dk;
    @BindView(R.id.text_dk_money)
    TextView text_dk_money;
    @BindView(R.id.text_yf_money)
    TextView text_yf_money;
    @BindView(R.id.text_all_money)
    TextView text_all_money;
    @BindView(R.id.buy_submit)
    TextView buy_submit;

    @BindView(R.id.check_jifen)
    CheckBox check_jifen;
    @BindView(R.id.check_balance)
    CheckBox check_balance;
    @BindView(R.id.check_bwc)
    CheckBox check_bwc;

    @BindView(R.id.check_xiyi)
    CheckBox check_xiyi;

    @BindViews({R.id.rel_jifen, R.id.rel_balance, R.id.rel_bwc})
    List<RelativeLayout> list_pay;

    @BindView(R.id.lin_yhq_use)
    LinearLayout lin_yhq_use;

    @BindView(R.id.lin_address_msg)
    LinearLayout lin_address_msg;
    @BindView(R.id.lin_cx_msg)
    LinearLayout lin_cx_msg;
    @BindView(R.id.text_address_detail)
    TextView text_address_detail;
    @BindView(R.id.text_people_msg)
    TextView text_people_msg;

    /**
     * 出行人信息
     */
    @BindView(R.id.lin_people_msg)
    LinearLayout lin_people_msg;
    @BindView(R.id.rel_people_list)
    RelativeLayout rel_people_list;
    @BindView(R.id.lin_add_people)
    LinearLayout lin_add_people;
    @BindView(R.id.text_people_name)
    TextView text_people_name;
    @BindView(R.id.text_people_phone)
    TextView text_people_phone;
    @BindView(R.id.hgridview_people)
    HorizontalGridView3 hgridview_people;
    List<String> stringList = new ArrayList<>();
    SubmitPeopleAdapter peopleAdapter;

    /**
     * Traveller rows from the latest getCardId response; they are cleared and refilled on each
     * fetch, so indexes match grid positions.
     */
    List<ChuXingPeopleBean.ResultBean> listbean = new ArrayList<>();

    /**
     * 0 means the order needs a shipping address; any other value means it needs a traveller
     * instead, both for which section is shown and for what submit checks.
     */
    int orderType;
    /**
     * The selected traveller; empty until the traveller list loads with at least one entry, and
     * submit is blocked while the name is empty on non-address orders.
     */
    String cx_name;
    String cx_tel;
    /**
     * Set from the default address response or the address picker; submit requires it when
     * orderType is 0.
     */
    String address_id;

    /**
     * Money taken from the account balance; sent only while the balance box is ticked.
     */
    double balance = 0;
    /**
     * bonusPoints is the money covered by points and payPoint the number of points spent; both are
     * sent only while the points box is ticked.
     */
    double bonusPoints;
    int payPoint = 0;
    /**
     * What is left to pay after the coupon and all deductions; it is sent with the order and
     * decides which screen follows a successful submit.
     */
    double payPrice = 0;
    /**
     * Taken from the spec's getId() and sent with the order, while ticketId comes from the spec's
     * specId field and goes to the coupon list and account info request.
     */
    String specId = "";
    String couponId = "";
    double couponPrice;//优惠券金额
    double all_price;//计算剩余金额
    double no_price;//不用积分、不用余额时的值
    /**
     * Fixed at the ticket price, so the points threshold check in UserJiFen does not change after
     * a coupon lowers all_price.
     */
    double mk_balance;
    double orderPrice;//订单总价
    String ticketId;
    JingQuDetailBean.ResultBean.SpecTicketListBean ticketListBean;
    /**
     * Account info response from getUserMsg; null until that request succeeds, which is why both
     * deduction methods check it first.
     */
    JiFenYhqMsgBean yhqMsgBean;

    CircularBeadDialog_bottom bottom_dialog;
    /**
     * Year, month and day the calendar dialog is showing, moved by the arrow buttons and updated
     * on selection.
     */
    int d_year, d_month, d_day;
    CalendarView calendarView;
    ImageView img_left_month;
    ImageView img_right_month;
    TextView tvDate;
    ImageView img_close;
    /**
     * Screen width in pixels, used as both size arguments when building the bottom calendar
     * dialog.
     */
    int width;
    /**
     * True while an order request is in flight; SubmitGoods sets it and its callbacks clear it.
     */
    public boolean isone;
    @Override
    public void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth(); //获取屏幕分辨率宽度
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_putong_submit;
    }

    @Override
    public void initData() {
        // The launching Intent must carry the spec under "data"; ticketId, specId and every price
        // below are read from it.
        ticketListBean = (JingQuDetailBean.ResultBean.SpecTicketListBean) getIntent().getSerializableExtra("data");
        ticketId = ticketListBean.specId;
        orderType = getIntent().getIntExtra("order_type", 0);
        if (orderType == 0) {
            lin_cx_msg.setVisibility(View.GONE);
            lin_address_msg.setVisibility(View.VISIBLE);
        } else {
            lin_address_msg.setVisibility(View.GONE);
            lin_cx_msg.setVisibility(View.VISIBLE);
        }

        String goods_img = getIntent().getStringExtra("goods_img");
        goods_name = getIntent().getStringExtra("goods_name");
        specId = ticketListBean.getId();
        text_goods_title.setText("" + goods_name);
        text_price.setText(DFUtils.getNumPrice(ticketListBean.getPrice()));
        // With no coupon or deduction yet, the amount to pay equals the ticket price.
        orderPrice = ticketListBean.getPrice();
        payPrice = orderPrice;
        text_yf_money.setText("¥ " + DFUtils.getNumPrice(ticketListBean.getPrice()));

        text_all_money.setText(DFUtils.getNumPrice(ticketListBean.getPrice()));
        Glide.with(getApplicationContext()).load(goods_img).into(shop_goods_img);
        text_order_title.setText("" + ticketListBean.getName());

        // All three start at the ticket price, meaning no coupon and no deduction applied yet.
        mk_balance = all_price = no_price = ticketListBean.getPrice();
        // The three requests run independently, but getUserMsg must come after the line above
        // because its preview reads all_price.
        getCardId();
        getUserMsg();
        postAddress();
    }


    @OnClick({R.id.img_back, R.id.lin_address_msg, R.id.check_balance, R.id.lin_add_people,
            R.id.check_jifen, R.id.buy_submit, R.id.check_bwc, R.id.lin_yhq_use})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.lin_add_people://添加人
                // Request code 10060 is handled in onActivityResult, which posts the entered
                // traveller to the server.
                startActivityForResult(new Intent(getApplicationContext(), AddPeopleActivity.class), 10060);
                break;
            case R.id.lin_address_msg://地址列表
                intent = new Intent(getApplicationContext(), AddressGuanLiActivity.class);
                intent.putExtra("type", 1);
                // Type 1 opens the address list for picking; the choice returns under request code
                // 10102.
                startActivityForResult(intent, 10102);
                break;
            case R.id.lin_yhq_use:
                // The coupon list receives the original orderPrice, not the discounted total, and
                // the current couponId; the result returns under 10070.
                intent = new Intent(getApplicationContext(), UseYhqListActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("ticketId", ticketId);
                intent.putExtra("all_price", orderPrice);
                intent.putExtra("couponId", couponId);
                startActivityForResult(intent, 10070);
                break;
            case R.id.check_jifen:
                // By the time onClick runs the CheckBox has already toggled, so isChecked reports
                // the new state.
                if (check_jifen.isChecked()) {
                    UserJiFen();
                } else {
                    noUseJifen();
                }
                break;
            case R.id.buy_submit:
                // Which field is mandatory depends on orderType: the address for 0, a traveller
                // name otherwise.
                if (orderType == 0) {
                    if (TextUtils.isEmpty(address_id)) {
                        ToastUtils.showToast("收货人地址不能为空");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(cx_name)) {
                        ToastUtils.showToast("请添加出行人信息");
                        return;
                    }
                }
                SubmitGoods();
                break;
            case R.id.check_balance:
                if (check_balance.isChecked()) {
                    UserBalance();
                } else {
                    noUserMoney();
                }
                break;
            case R.id.check_bwc:
                // The free-order option hides the points and balance rows and clears their
                // deductions; unticking it shows the rows again.
                if (check_bwc.isChecked()) {
                    check_jifen.setChecked(false);
                    check_balance.setChecked(false);
                    // The variants ending in 2 are used here because they reset without reapplying
                    // the other deduction.
                    noUseJifen2();
                    noUserMoney2();
                    list_pay.get(0).setVisibility(View.GONE);
                    list_pay.get(1).setVisibility(View.GONE);
                } else {
                    list_pay.get(0).setVisibility(View.VISIBLE);
                    list_pay.get(1).setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    private void UserJiFen() {//积分抵扣
        // Nothing is deducted once the amount is already zero, for example after a coupon or the
        // balance covered the whole order.
        // yhqMsgBean is filled by getUserMsg's response; until it arrives the box is unticked
        // again and nothing is deducted.
        if (yhqMsgBean == null) {
            check_jifen.setChecked(false);
            return;
        }
        // Points are only considered when the order's full price reaches the threshold in
        // getOrderMoney.
        if (all_price > 0) {
            int pt = yhqMsgBean.getResult().getPoints();//积分总数
            double intMoney = yhqMsgBean.getResult().getOrderMoney();
            int integral = yhqMsgBean.getResult().getIntegral();
            int orderCash = yhqMsgBean.getResult().getOrderCash();
            double all = 0;
            // Example: all_price 50, orderCash 1, integral 100 gives all 50 and jf 5000; with pt
            // 8000 this spends 5000 points, bonusPoints 50 and all_price drops to 0.
            if (mk_balance > intMoney || mk_balance == intMoney) {
                all = all_price * orderCash;
                int jf = (int) (integral * all);//最多可以抵扣的积分
                if (pt >= jf) {//积分不少于可抵扣积分
                    double price = all;
                    payPoint = jf;
                    bonusPoints = price;
                    text_jf_dk.setText("可用积分抵扣" + all);
                    all_price = all_price - price;
                } else {
                    // Not enough points: the cast keeps the division fractional, so pt 2000 with
                    // integral 100 covers 20.0, and all_price 50 becomes 30.
                    double price = (double) pt / integral;
                    payPoint = pt;
                    bonusPoints = price;
                    text_jf_dk.setText("可用积分抵扣" + price);
                    all_price = all_price - price;
                }
            }
            // The remaining amount becomes the pay amount whether or not any points were applied.
            payPrice = all_price;
            text_all_money.setText(DFUtils.getNumPrice(all_price));
        }
    }

    private void noUseJifen() {//不使用积分抵扣
        // Restarting from no_price, the post-coupon price, also drops any balance already
        // subtracted, so a ticked balance is reapplied to the new total.
        all_price = no_price;
        text_all_money.setText(DFUtils.getNumPrice(all_price));
        bonusPoints = 0;
        payPoint = 0;
        payPrice = all_price;
        if (check_balance.isChecked()) {
            UserBalance();
        } else {
            noUserMoney2();
        }
    }

    private void noUserMoney() {//不使用余额抵扣
        // Same restart as noUseJifen; for example, with no_price 100 and points still ticked,
        // points are recomputed against 100 instead of the balance-reduced amount.
        all_price = no_price;
        text_all_money.setText(DFUtils.getNumPrice(all_price));
        balance = 0.00;
        payPrice = all_price;
        if (check_jifen.isChecked()) {
            UserJiFen();
        } else {
            noUseJifen2();
        }
    }

    private void noUseJifen2() {//不使用积分抵扣
        // Plain reset used when the free-order option clears both boxes, so nothing is reapplied.
        all_price = no_price;
        text_all_money.setText(DFUtils.getNumPrice(all_price));
        bonusPoints = 0;
        payPoint = 0;
        payPrice = all_price;
    }

    private void noUserMoney2() {//不使用余额抵扣
        all_price = no_price;
        text_all_money.setText(DFUtils.getNumPrice(all_price));
        balance = 0.00;
        payPrice = all_price;
    }

    private void UserBalance() {//使用余额抵扣
        // The box is unticked again until account info has loaded.
        if (yhqMsgBean == null) {
            check_balance.setChecked(false);
            return;
        }
        if (all_price > 0) {
            double mon = yhqMsgBean.getResult().getMoney();//余额
            // Example: all_price 30 with balance 50 uses 30 and leaves 0; with balance 20 it uses
            // 20 and leaves 10.
            if (mon > all_price) {//余额多于订单金额
                balance = all_price;
                text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(all_price));
                all_price = 0;
            } else if (mon <= all_price || mon == all_price) {
                balance = mon;
                text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(balance));
                all_price = all_price - mon;
            }
            payPrice = all_price;
            text_all_money.setText(DFUtils.getNumPrice(all_price));
        }
    }

    public void postAddress() {
        getUserMsg("api/appUser/getDefaultUserAddress", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MoRenAddressBean bean = new GsonUtils().gsonToBean(response.body().toString(), MoRenAddressBean.class);
                // Only code 200 fills the address; otherwise address_id stays empty and submit
                // asks for one.
                if (bean.getCode() == 200) {
                    address_id = bean.getResult().getId();
                    text_address_detail.setText("" + bean.getResult().getAddress());
                    text_people_msg.setText(bean.getResult().getName() + "  " + bean.getResult().getMobile());
                }
            }
        });
    }

    /**
     * 优惠券ID
     * 抵扣的的金额
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned Intent is applied according to the request code.
        if (data != null && 10060 == requestCode) {
            String name = data.getStringExtra("name");
            String sfz_msg = data.getStringExtra("sfz_msg");
            String phone = data.getStringExtra("phone");
            AddPeople(name, phone, sfz_msg);
        } else if (data != null && 10070 == requestCode) {
            double money = data.getDoubleExtra("yhq_money", 0);
            couponId = data.getStringExtra("yhq_id");
            couponPrice = money;
            // Restarting from orderPrice makes a newly chosen coupon replace the previous one
            // rather than stack on it.
            all_price = orderPrice;//恢复默认价格
            // Example: orderPrice 100 with coupon 30 leaves 70; coupon 120 floors the total at 0.
            if (all_price < money || all_price == money) {
                all_price = 0;
            } else {
                all_price = all_price - money;
            }
            payPrice = all_price;
            // no_price takes the post-coupon value so later unticking of points or balance
            // restores the discounted price.
            no_price = all_price;
            // A returned amount of 0 is shown as the available-coupon hint instead of a deduction.
            if (money == 0.0) {
                text_yhq_msg.setText("有可用优惠券");
            } else {
                text_yhq_msg.setText("-" + DFUtils.getNumPrice(money));
            }
            text_all_money.setText(DFUtils.getNumPrice(all_price));
            // Points are applied before balance, so the balance covers only what points leave.
            if (check_jifen.isChecked()) {
                UserJiFen();
            }
            if (check_balance.isChecked()) {
                UserBalance();
            }
        } else if (data != null && 10102 == requestCode) {
            address_id = data.getStringExtra("address_id");
            text_address_detail.setText("" + data.getStringExtra("address"));
            text_people_msg.setText(data.getStringExtra("name") + "  " + data.getStringExtra("phone"));
        }
    }

    /**
     * 底部日历选择dialog
     */
    private void inintLayout() {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_time_item, null);
            // The dialog uses the screen width from initView for both size arguments.
            bottom_dialog = new CircularBeadDialog_bottom(this, width, width, view, R.style.MyDialogStyle);
            img_left_month = (ImageView) bottom_dialog.findViewById(R.id.img_left_month);
            img_right_month = (ImageView) bottom_dialog.findViewById(R.id.img_right_month);
            img_close = (ImageView) bottom_dialog.findViewById(R.id.img_close);
            tvDate = (TextView) bottom_dialog.findViewById(R.id.tvFootprintDate);
            calendarView = (CalendarView) bottom_dialog.findViewById(R.id.calendarView);
            // Needs the views found above, since it wires listeners on calendarView and the
            // arrows.
            inintTimeView();
            img_close.setOnClickListener(view1 -> {
                bottom_dialog.dismiss();
            });
            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 时间配置
     */
    private void inintTimeView() {
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarLongClickListener(this, true);
        calendarView.setOnWeekChangeListener(this);
        calendarView.setOnYearViewChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnViewChangeListener(this);

        // Navigation starts from today's date as reported by the calendar.
        d_year = calendarView.getCurYear();
        d_month = calendarView.getCurMonth();
        d_day = calendarView.getCurDay();

        tvDate.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        img_left_month.setOnClickListener(v -> {
            // Moving back from month 1 wraps to month 12 of the previous year; the day is kept
            // when scrolling.
            if (d_month > 1) {
                d_month = d_month - 1;
            } else {
                d_month = 12;
                d_year = d_year - 1;
            }
            calendarView.scrollToCalendar(d_year, d_month, d_day);
        });
        img_right_month.setOnClickListener(v -> {
            // Moving forward from month 12 wraps to month 1 of the next year.
            if (d_month > 11) {
                d_month = 1;
                d_year = d_year + 1;
            } else {
                d_month = d_month + 1;
            }
            calendarView.scrollToCalendar(d_year, d_month, d_day);
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        showMessage(String.format("%s : OutOfRange", calendar));
    }
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The selection becomes the base for the next arrow press.
        d_year = calendar.getYear();
        d_month = calendar.getMonth();
        d_day = calendar.getDay();
        tvDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
    }
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        Log.e("yzj", calendar.toString());
        int day = calendar.getDay();
        // Returns true only for the listed days of the month; the calendar treats those days as
        // intercepted.
        return (day == 1 || day == 3 || day == 6 || day == 11 || day == 12 || day == 15 || day == 20 || day == 26);
    }


    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        Log.e("yzj", "  -- " + year + "  --  " + month);
        // Reads the selected calendar rather than the year and month arguments to update the
        // header and arrow state.
        Calendar calendar = calendarView.getSelectedCalendar();
        d_year = calendar.getYear();
        d_month = calendar.getMonth();
        tvDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
    }


    @Override
    public void onViewChange(boolean isMonthView) {
        Log.e("yzj", "  ---  " + (isMonthView ? "月视图" : "周视图"));
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        for (Calendar calendar : weekCalendars) {
            Log.e("yzj", calendar.toString());
        }
    }

    @Override
    public void onYearChange(int year) {
        Log.e("yzj", " 年份变化 " + year);
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        Log.e("yzj", "年视图 -- " + (isClose ? "关闭" : "打开"));
    }

    private static String getCalendarText(Calendar calendar) {
        // Missing festivals or solar terms show as "无", and a leap month is named only when
        // getLeapMonth is non-zero.
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                !TextUtils.isEmpty(calendar.getSolarTerm()) ? calendar.getSolarTerm() : "无",
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }

    /**
     * 添加联系人
     * * (${mobile}:手机号;
     * * ${name}:姓名;
     * * ${cardId}:身份证)
     */
    public void AddPeople(String name, String phone, String cardId) {
        // Concatenating with "" turns a null extra into the text "null" rather than leaving the
        // value null.
        HashMap<String, String> datas = new HashMap<>();
        datas.put("mobile", "" + phone);
        datas.put("name", "" + name);
        datas.put("cardId", "" + cardId);
        postDataNew("api/ptfUserController/addTourist", datas, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // On success the list is reloaded, which resets the selection to the first
                // traveller.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    getCardId();
                }
            }
        });
    }

    private void getCardId() {
        getUserMsg("api/ptfUserController/getTouristList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ChuXingPeopleBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ChuXingPeopleBean.class);
                if (bean.getCode() == 200) {
                    // Clearing first keeps repeated fetches, such as after adding a traveller,
                    // from duplicating rows.
                    listbean.clear();
                    listbean.addAll(bean.getResult());
                    if (listbean.size() > 0) {
                        lin_add_people.setVisibility(View.GONE);
                        rel_people_list.setVisibility(View.VISIBLE);
                        lin_people_msg.setVisibility(View.VISIBLE);
                        // A new adapter is built on every fetch, with the highlighted row reset to
                        // index 0.
                        peopleAdapter = new SubmitPeopleAdapter(getApplicationContext(), listbean);
                        hgridview_people.setHorizontalGridView(stringList.size(), hgridview_people);
                        peopleAdapter.setCheckposition(0);
                        hgridview_people.setAdapter(peopleAdapter);
                        peopleAdapter.notifyDataSetChanged();
                        hgridview_people.setOnItemClickListener((parent, view, position, id) -> {
                            // A tap updates the highlighted row, the shown name and phone, and the
                            // traveller used for submission.
                            peopleAdapter.setCheckposition(position);
                            peopleAdapter.notifyDataSetChanged();
                            String name = listbean.get(position).getName();
                            String mobile = listbean.get(position).getMobile();
                            cx_name = name;
                            cx_tel = mobile;
                            text_people_name.setText("" + name);
                            text_people_phone.setText("" + mobile);
                        });
                        if (listbean.size() > 0) {
                            // Without a tap, the first traveller is the one submitted.
                            cx_name = listbean.get(0).getName();
                            cx_tel = listbean.get(0).getMobile();
                            text_people_name.setText("" + cx_name);
                            text_people_phone.setText("" + cx_tel);
                        }
                    } else {
                        // With no travellers only the add prompt is shown; submit then needs a
                        // traveller to be added first.
                        rel_people_list.setVisibility(View.GONE);
                        lin_people_msg.setVisibility(View.GONE);
                        lin_add_people.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserMsg() {
        HashMap<String, String> datas = new HashMap<>();
        // The server is asked about the full orderPrice and the ticketId, not the post-coupon
        // amount.
        datas.put("price", "" + orderPrice);
        datas.put("specId", ticketId);
        datas.put("userId", getUserId_2());
        getDataNew("api/homeController/getUserAccountInfoForPrice", datas, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                yhqMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JiFenYhqMsgBean.class);
                if (yhqMsgBean.getCode() == 200) {
                    // The hint shows coupons exist if either returned coupon list is non-empty.
                    if (yhqMsgBean.getResult().getCoupon().getNo().size() > 0 || yhqMsgBean.getResult().getCoupon().getOk().size() > 0) {
                        text_yhq_msg.setText("有可用优惠券");
                    } else {
                        text_yhq_msg.setText("暂无可用优惠券");
                    }
                    double mon = yhqMsgBean.getResult().getMoney();//余额
                    // Preview only: labels show what could be deducted without changing all_price
                    // or payPrice, and UserBalance recomputes balance when the box is ticked.
                    if (mon > all_price) {
                        text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(all_price));
                    } else {
                        balance = mon;
                        text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(balance));
                    }
                    int pt = yhqMsgBean.getResult().getPoints();//积分总数
                    double intMoney = yhqMsgBean.getResult().getOrderMoney();
                    int integral = yhqMsgBean.getResult().getIntegral();
                    int orderCash = yhqMsgBean.getResult().getOrderCash();
                    double all = 0;
                    // Same points formula as UserJiFen, storing payPoint and bonusPoints for the
                    // label while leaving all_price untouched.
                    if (mk_balance > intMoney || mk_balance == intMoney) {
                        all = all_price * orderCash;
                        int jf = (int) (integral * all);//最多可以抵扣的积分
                        if (pt >= jf) {//积分不少于可抵扣积分
                            double price = all;
                            payPoint = jf;
                            bonusPoints = price;
                            text_jf_dk.setText("可用积分抵扣" + DFUtils.getNumPrice(all));
                        } else {
                            double price = (double) pt / integral;
                            payPoint = pt;
                            bonusPoints = price;
                            text_jf_dk.setText("可用积分抵扣" + DFUtils.getNumPrice(price));
                        }
                    }
                }
            }
        });
    }

    /**
     * 订单提交
     */
    private void SubmitGoods() {
        // Guards against a double tap sending two orders; the flag is cleared when the request
        // completes, successfully or not.
        if(isone){
            ToolsUtils.toast(getBaseContext(),"请勿重复提交");
            return;
        }else{
            isone=true;
        }
        HashMap<String, String> datas = new HashMap<>();
        // Deductions are sent only for ticked boxes, so preview values left in the fields by
        // getUserMsg are ignored otherwise.
        datas.put("balance", "" + (check_balance.isChecked() ? balance : 0));
        datas.put("bonusPoints", "" + (check_jifen.isChecked() ? bonusPoints : 0));
        datas.put("commodityNumber", "1");
        datas.put("orderPrice", "" + orderPrice);
        datas.put("orderType", "" + orderType);
        datas.put("payPoint", "" + (check_jifen.isChecked() ? payPoint : 0));
        datas.put("payPrice", "" + payPrice);
        datas.put("specId", "" + specId);
        datas.put("couponId", "" + couponId);//优惠券ID
        datas.put("couponPrice", "" + couponPrice);//优惠券金额
        datas.put("name", "" + cx_name);
        datas.put("tel", "" + cx_tel);
        datas.put("userAddressId", "" + address_id);
        postDataNew("api/allOrder/normalOrder", datas, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                isone=false;
                SubmitOrderBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SubmitOrderBean.class);
                showMessage(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // Nothing left to pay opens the success screen with order id "0" and closes
                    // this one; otherwise the payment screen opens and this screen stays.
                    if(payPrice==0){
                        startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class)
                                .putExtra("money",payPrice)
                                .putExtra("order_id", "0"));
                        finishActivity();
                    }else{
                        startActivity(new Intent(getApplicationContext(), PayTypeActivity.class)
                                .putExtra("orderno", bean.getResult().getOrderId())
                                .putExtra("money", "" + payPrice)
                                .putExtra("name", goods_name)
                                .putExtra("end_time", bean.getResult().getExpireTime())
                        );
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Clearing the flag on error lets the user retry the submit.
                super.onError(response);
                isone=false;
            }
        });
    }
}
