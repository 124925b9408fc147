/*
 * Runs the checkout screen for a flash-sale item. initData reads the goods bean from the intent,
 * fills the goods and shop views, and starts requests for the user's balance and default address.
 * Order type 0 needs a delivery address, and any other type needs a visitor name and phone. Price
 * state lives in shared fields: orderPrice is the full price, no_price is the price after the
 * coupon, all_price is the amount still owed, and payPrice is the value sent. The points and
 * balance checkboxes deduct from all_price, and unticking one rebuilds from no_price before the
 * other is applied again. Submit checks the inputs, posts the order, then opens a success or
 * payment screen; a calendar dialog keeps the chosen year, month and day through its listener
 * callbacks.
 */
package com.bz.yilianlife.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SubmitPeopleAdapter;
import com.bz.yilianlife.adapter.SubmitTimeAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ChuXingPeopleBean;
import com.bz.yilianlife.bean.JiFenYhqMsgBean;
import com.bz.yilianlife.bean.MiaoShaGoodsDetailBean;
import com.bz.yilianlife.bean.MoRenAddressBean;
import com.bz.yilianlife.bean.SubmitOrderBean;
import com.bz.yilianlife.bean.UserMsgBean;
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

/**
 * Implements the calendar listener interfaces itself, so inintTimeView can pass this to every
 * calendarView setter instead of creating separate listener objects.
 */
public class MiaoShaSubmitActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, CalendarView.OnWeekChangeListener, CalendarView.OnViewChangeListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnYearViewChangeListener {
    /**
     * Screen width in pixels, read in initView and used as both the width and the height of the
     * bottom calendar dialog.
     */
    int width;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.relAddress)
    RelativeLayout relAddress;
    //收货人地址选择
    @BindView(R.id.lin_address_msg)
    LinearLayout lin_address_msg;
    @BindView(R.id.text_add_address)
    TextView text_add_address;
    @BindView(R.id.text_address_detail)
    TextView text_address_detail;
    @BindView(R.id.text_people_msg)
    TextView text_people_msg;

    /**
     * Id of the chosen delivery address, set by postAddress and by the address picker result;
     * submit refuses an order of type 0 while it is empty.
     */
    String address_id;

    //出行人信息
    @BindView(R.id.lin_cx_msg)
    LinearLayout lin_cx_msg;
    @BindView(R.id.rel_people_list)
    RelativeLayout rel_people_list;
    @BindView(R.id.hgridview_people)
    HorizontalGridView3 hgridview_people;
    @BindView(R.id.lin_people_msg)
    LinearLayout lin_people_msg;
    @BindView(R.id.lin_add_people)
    LinearLayout lin_add_people;
    @BindView(R.id.text_people_name)
    EditText text_people_name;
    @BindView(R.id.text_people_phone)
    EditText text_people_phone;

    //商品信息展示
    @BindView(R.id.shop_goods_img)
    QMUIRadiusImageView shop_goods_img;
    @BindView(R.id.text_goods_title)
    TextView text_goods_title;
    @BindView(R.id.text_shop_name)
    TextView text_shop_name;
    @BindView(R.id.text_shop_phone)
    TextView text_shop_phone;
    @BindView(R.id.text_shop_address)
    TextView text_shop_address;
    @BindView(R.id.text_price)
    TextView text_price;

    @BindView(R.id.text_order_title)
    TextView text_order_title;
    @BindView(R.id.text_order_count)
    TextView text_order_count;

    @BindView(R.id.text_yf_money)
    TextView text_yf_money;

        //优惠券
    @BindView(R.id.text_yhq_msg)
    TextView text_yhq_msg;
    @BindView(R.id.lin_yhq_use)
    LinearLayout lin_yhq_use;

    //支付方式
    @BindViews({R.id.rel_jifen, R.id.rel_balance, R.id.rel_bwc})
    List<RelativeLayout> list_pay;
    @BindView(R.id.check_xiyi)
    CheckBox check_xiyi;
    @BindView(R.id.text_pay_xieyi)
    TextView text_pay_xieyi;
    @BindView(R.id.buy_submit)
    TextView buy_submit;
    @BindView(R.id.check_jifen)
    CheckBox check_jifen;
    @BindView(R.id.text_jf_dk)
    TextView text_jf_dk;
    @BindView(R.id.check_balance)
    CheckBox check_balance;
    @BindView(R.id.text_dk_money)
    TextView text_dk_money;
    @BindView(R.id.check_bwc)
    CheckBox check_bwc;

    @BindView(R.id.text_all_money)
    TextView text_all_money;



    /**
     * Taken from the goods bean; 0 shows the address section and checks the address on submit, any
     * other value shows and checks the visitor fields.
     */
    int orderType;

    /**
     * Goods bean passed in by the launching screen; its price seeds all the amount fields.
     */
    MiaoShaGoodsDetailBean.ResultBean ticketListBean;

    /**
     * String form of the goods id, sent as "id" in the order and passed to the coupon list.
     */
    String ticketId;

    /**
     * Running amount still to pay. Each deduction method reads it and lowers it, and each reset
     * method puts it back to no_price.
     */
    double all_price;

    String goods_name;

    /**
     * True while a submit request is pending; SubmitGoods refuses to send another order until a
     * response or an error clears it.
     */
    public boolean isone;

    SubmitTimeAdapter adapter;

    private TimePickerView pvTime;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Needs to run before inintLayout, which sizes the dialog from this value.
        width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth(); // 屏幕宽（像素，如：480px）
    }

    @Override
    public void initData() {

        // The launching intent must carry a MiaoShaGoodsDetailBean.ResultBean under "data"; every
        // later line reads from it.
        ticketListBean = (MiaoShaGoodsDetailBean.ResultBean) getIntent().getSerializableExtra("data");
        orderType = ticketListBean.getType();
        if (orderType == 0) {
            lin_cx_msg.setVisibility(View.GONE);
            lin_address_msg.setVisibility(View.VISIBLE);
        } else {
            lin_address_msg.setVisibility(View.GONE);
            lin_cx_msg.setVisibility(View.VISIBLE);
        }
        // Appending "" turns the id into the string form that the request map and the coupon
        // intent expect.
        ticketId = ticketListBean.getId() + "";
        String image = ticketListBean.getImage();
        goods_name = ticketListBean.getName();
        text_goods_title.setText(goods_name + "");
        text_shop_name.setText(ticketListBean.getShop().getName() + "");
        text_shop_phone.setText(ticketListBean.getShop().getMobile() + "");

        text_shop_address.setText(ticketListBean.getShop().getAddress() + "");

        text_price.setText("¥ " + DFUtils.getNumPrice(ticketListBean.getPrice()));

        // orderPrice is never lowered after this point, so a coupon is always taken off the full
        // price. With price 100, picking a coupon of 10 and then one of 20 leaves 80, not 70.
        orderPrice = ticketListBean.getPrice();

        payPrice = orderPrice;

        text_yf_money.setText("¥ "+DFUtils.getNumPrice(ticketListBean.getPrice()));

        text_all_money.setText(DFUtils.getNumPrice(ticketListBean.getPrice()));

        Glide.with(getApplicationContext()).load(image).into(shop_goods_img);
        text_order_title.setText(goods_name + "");


        all_price = ticketListBean.getPrice();
        // mk_balance is assigned only here, so the points threshold in UserJiFen is compared with
        // the full goods price, even after a coupon.
        mk_balance = all_price;
        // no_price starts equal to the full price and is changed only when a coupon result
        // arrives.
        no_price = all_price;


        // Both requests start after all_price is set, so their callbacks compare against the real
        // price; they can finish in either order.
        getUserMsg();

        postAddress();


    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_miaosha_submit;
    }

    @Override
    @OnClick({R.id.buy_submit, R.id.img_back, R.id.lin_add_people, R.id.lin_yhq_use, R.id.text_pay_xieyi, R.id.check_jifen, R.id.check_balance, R.id.check_bwc, R.id.lin_address_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the address manager with type 1 under request code 60002; onActivityResult
            // reads the chosen address back.
            case R.id.text_add_address:
            case R.id.lin_address_msg:
            {
                Intent it = new Intent(this, AddressGuanLiActivity.class);
                it.putExtra("type", 1);
                startActivityForResult(it, 60002);
            }
            break;

            case R.id.img_back:
                finishActivity();
                break;

                //出行人添加
            case R.id.lin_add_people:
                // Request code 10060 is matched in onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), AddPeopleActivity.class), 10060);
                break;

            // Passes the full orderPrice and the current couponId. The result returns under
            // request code 10070 and replaces any earlier coupon.
            case R.id.lin_yhq_use:
                Intent it = new Intent(getApplicationContext(), UseYhqListActivity.class);
                it.putExtra("type", "0");
                it.putExtra("ticketId", ticketId);
                it.putExtra("all_price", orderPrice);
                it.putExtra("couponId", couponId);
                startActivityForResult(it, 10070);
                break;

            case R.id.text_pay_xieyi:
                startActivity(new Intent(getApplicationContext(), XieYiActivity.class).putExtra("name", "支付协议"));
                break;

            // The checkbox has already toggled when the click arrives, so isChecked gives the new
            // state: ticked applies points, unticked removes them.
            case R.id.check_jifen:
                if (check_jifen.isChecked()) {
                    UserJiFen();
                } else {
                    noUseJifen();
                }
                break;

            // Same pattern as points: ticked applies the balance, unticked removes it and rebuilds
            // the other deduction.
            case R.id.check_balance:
                if (check_balance.isChecked()) {
                    UserBalance();
                } else {
                    noUserMoney();
                }

                break;


            // Choosing this option hides the points and balance rows, which are the first two
            // entries of list_pay in @BindViews order, and clears their deductions; unticking it
            // shows the rows again.
            case R.id.check_bwc:
                if (check_bwc.isChecked()) {
                    check_jifen.setChecked(false);
                    check_balance.setChecked(false);
                    noUseJifen2();
                    noUserMoney2();
                    list_pay.get(0).setVisibility(View.GONE);
                    list_pay.get(1).setVisibility(View.GONE);
                } else {
                    list_pay.get(0).setVisibility(View.VISIBLE);
                    list_pay.get(1).setVisibility(View.VISIBLE);
                }
                break;

            case R.id.buy_submit:

                    // Checks run in order: address or visitor fields, depending on orderType, then
                    // the agreement box. The first failure shows a toast and stops, so SubmitGoods
                    // runs only when all checks pass.
                    if (orderType == 0) {

                        if (TextUtils.isEmpty(address_id)) {
                            ToastUtils.showToast("收货人地址不能为空");
                            return;
                        }


                    } else {
                        // The visitor fields are read only at submit time, so cx_name and cx_tel
                        // hold whatever was typed at that moment.
                        cx_name = text_people_name.getText().toString();
                        cx_tel = text_people_phone.getText().toString();

                        if (TextUtils.isEmpty(cx_name)) {
                            ToastUtils.showToast("到店人姓名不能为空");
                            return;
                        }

                        if (TextUtils.isEmpty(cx_tel)) {
                            ToastUtils.showToast("到店人电话不能为空");
                            return;
                        }

                    }



                    //验证

                    if (!check_xiyi.isChecked()) {
                        ToastUtils.showToast("请阅读商家平台支付协议");
                        return;

                    }

                    SubmitGoods();






                break;
        }
    }

    /**
     * Full goods price, fixed after initData; used only as the order amount tested against the
     * points threshold.
     */
    double mk_balance;

    /**
     * Price after the coupon but before points or balance; every reset method restores all_price
     * from it.
     */
    double no_price;

    /**
     * Money value taken off by points, sent as "bonusPoints"; reset to 0 whenever points are
     * removed.
     */
    double bonusPoints;

    /**
     * Applies points on top of the current all_price, which may already be reduced by the coupon.
     * It only acts while something is left to pay, and only when mk_balance is at least the
     * order-money threshold in yhqMsgBean. All inputs come from yhqMsgBean.
     */
    private void UserJiFen() {

        if (all_price > 0 && yhqMsgBean != null) {

                int points = yhqMsgBean.getResult().getPoints();
                double money = yhqMsgBean.getResult().getOrderMoney();
                int integral = yhqMsgBean.getResult().getIntegral();
                int orderCash = yhqMsgBean.getResult().getOrderCash();

                if (mk_balance > money || mk_balance == money) {

                    // 可抵扣金额及所需积分
                    double deduct = all_price * orderCash;
                    int jifen = (int) (integral * deduct);


                    // With enough points, the full deduction is taken. Otherwise every available
                    // point is spent, and the deduction is points / integral, worked out in double
                    // arithmetic: 250 / 100 gives 2.5.
                    if (points > jifen || points == jifen) {
                        bonusPoints = deduct;
                        payPoint = jifen;
                        text_jf_dk.setText("可用积分抵扣" + bonusPoints);
                        all_price = all_price - deduct;
                    } else if (points < jifen) {
                        double mk = (double) points / integral;
                        bonusPoints = mk;
                        payPoint = points;
                        text_jf_dk.setText("可用积分抵扣" + bonusPoints);
                        all_price = all_price - mk;
                    }


                }


            payPrice = all_price;
            text_all_money.setText(DFUtils.getNumPrice(all_price));

        }
    }

    /**
     * Removes points by starting again from no_price and then applying the balance again if it is
     * ticked. With no_price 90 and a balance of 20, unticking points gives 90, then UserBalance
     * takes 20 and leaves 70.
     */
    private void noUseJifen() {

        all_price = no_price;
        text_all_money.setText(DFUtils.getNumPrice(all_price));
        bonusPoints = 0;
        payPoint = 0;

        payPrice = all_price;

        // Calls noUserMoney2 rather than noUserMoney. The variants ending in 2 only reset and
        // never call the other option, so these methods never call each other in a loop.
        if (check_balance.isChecked()) {
            UserBalance();
        } else {
            noUserMoney2();
        }

    }

    /**
     * Mirror of noUseJifen: drops the balance deduction, rebuilds from no_price, and applies
     * points again if they are ticked.
     */
    private void noUserMoney() {
        all_price = no_price;
        text_all_money.setText(DFUtils.getNumPrice(all_price));
        balance = 0;
        payPrice = all_price;
        if (check_jifen.isChecked()) {
            UserJiFen();
        } else {
            noUseJifen2();
        }
    }

    /**
     * Reset only: clears points and restores all_price without touching the balance option; used
     * by check_bwc and by noUserMoney.
     */
    private void noUseJifen2() {

        all_price = no_price;
        text_all_money.setText(DFUtils.getNumPrice(all_price));
        bonusPoints = 0;
        payPoint = 0;

        payPrice = all_price;

    }

    /**
     * Reset only for the balance deduction, used where the points option must not be applied
     * again.
     */
    private void noUserMoney2() {
        all_price = no_price;

        text_all_money.setText(DFUtils.getNumPrice(all_price));
        balance = 0;
        payPrice = all_price;

    }

    /**
     * Wallet money applied to this order, sent as "balance"; reset to 0 when the balance option is
     * removed.
     */
    double balance;


    /**
     * Number of points spent, set in UserJiFen and zeroed by the reset methods.
     */
    int payPoint;
    /**
     * Takes the wallet balance from msgBean off what is still owed. With all_price 50, a balance
     * of 30 gives balance 30 and leaves 20; a balance of 80 gives balance 50 and leaves 0. A
     * balance equal to all_price takes the else branch and also leaves 0. Does nothing before
     * getUserMsg has stored msgBean, or when nothing is owed.
     */
    private void UserBalance() {

        if (all_price > 0 && msgBean != null) {



                double money = msgBean.getResult().getMoney();

                if (money > all_price) {
                    balance = all_price;
                    text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(all_price)+"元");
                    all_price = 0;
                } else {
                    balance = money;
                    text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(balance)+"元");
                    all_price = all_price - money;
                }


            payPrice = all_price;
            text_all_money.setText(DFUtils.getNumPrice(all_price));

        }


    }

    /**
     * Starts empty and takes the id returned by the coupon list.
     */
    String couponId = "";

    double orderPrice;

    /**
     * Kept equal to all_price after every change. SubmitGoods sends it, and a value of 0 skips the
     * payment screen.
     */
    double payPrice = 0;

    /**
     * Amount of the last coupon returned by the coupon list.
     */
    double couponPrice;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Each branch matches a request code started from onClick: 10060 add visitor, 10070
        // coupon, 60002 address. A null data, as when the user backs out, changes nothing.
        if (data != null && 10060 == requestCode) {
            String name = data.getStringExtra("name");
            String sfz_msg = data.getStringExtra("sfz_msg");
            String phone = data.getStringExtra("phone");

        } else if (data != null && 10070 == requestCode) {
            double money = data.getDoubleExtra("yhq_money", 0.00);
            String yhq_id = data.getStringExtra("yhq_id");

            couponId = yhq_id;

            // A returned amount of 0 shows the coupon-available prompt instead of a "-0" discount.
            if (money == 0) {
                text_yhq_msg.setText("有可用优惠券");

            } else {
                text_yhq_msg.setText("-" + DFUtils.getNumPrice(money));

            }


            couponPrice = money;

            // Rebuilds from the full price, so the new coupon replaces the old one. It also moves
            // no_price, which the reset methods restore to.
            all_price = orderPrice - money;

            no_price = all_price;

            payPrice = all_price;

            text_all_money.setText(DFUtils.getNumPrice(all_price));

            // Points are applied before the balance, so the balance covers only what the points
            // leave.
            if (check_jifen.isChecked()) {
                UserJiFen();
            }
            if (check_balance.isChecked()) {
                UserBalance();
            }




        } else if (data != null && 60002 == requestCode) {
            address_id = data.getStringExtra("address_id");

            // An empty id hides the address block and shows the add-address prompt again.
            if (TextUtils.isEmpty(address_id)) {
                relAddress.setVisibility(View.GONE);
                text_add_address.setVisibility(View.VISIBLE);
            } else {
                relAddress.setVisibility(View.VISIBLE);
                text_add_address.setVisibility(View.GONE);
                text_address_detail.setText(data.getStringExtra("address"));
                text_people_msg.setText(data.getStringExtra("name") + "  " + data.getStringExtra("phone"));
            }


        }
    }

    CalendarView calendarView;
    CircularBeadDialog_bottom bottom_dialog;


    /**
     * Inflates pop_time_item into a bottom dialog of width by width pixels, finds the month
     * arrows, close button, date label and calendar, wires the calendar, and shows the dialog. Any
     * exception is logged and the dialog is not shown.
     */
    private void inintLayout() {
        try {
            View mainView = getLayoutInflater().inflate(R.layout.pop_time_item, null);
            bottom_dialog = new CircularBeadDialog_bottom(MiaoShaSubmitActivity.this, width, width, mainView, R.style.MyDialogStyle);
            img_left_month = bottom_dialog.findViewById(R.id.img_left_month);
            img_right_month = bottom_dialog.findViewById(R.id.img_right_month);
            img_close = bottom_dialog.findViewById(R.id.img_close);
            tvDate = bottom_dialog.findViewById(R.id.tvFootprintDate);
            calendarView = bottom_dialog.findViewById(R.id.calendarView);

            inintTimeView();

            img_close.setOnClickListener(view -> {
                bottom_dialog.dismiss();
            });
            bottom_dialog.setCanceledOnTouchOutside(true);

            bottom_dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    ImageView img_left_month, img_right_month, img_close;
    TextView tvDate;

    /**
     * Registers this activity for every calendar callback and seeds d_year, d_month and d_day with
     * today's date, so the arrow buttons step from the current month.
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


        d_year = calendarView.getCurYear();
        d_month = calendarView.getCurMonth();
        d_day = calendarView.getCurDay();
        tvDate.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        img_left_month.setOnClickListener(view -> {

            // Stepping back from month 1 wraps to month 12 of the year before, for example 2024/1
            // becomes 2023/12.
            if (d_month > 1) {
                d_month -= 1;
            } else {
                d_month = 12;
                d_year -= 1;
            }
            calendarView.scrollToCalendar(d_year, d_month, d_day);
        });
        img_right_month.setOnClickListener(view -> {

            // A month above 11 can only be 12, so stepping forward wraps to month 1 of the next
            // year.
            if (d_month > 11) {
                d_month = 1;
                d_year += 1;
            } else {
                d_month += 1;
            }
            calendarView.scrollToCalendar(d_year, d_month, d_day);
        });

    }

    int d_year;

    int d_month;

    int d_day;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        showMessage(String.format("%s : OutOfRange", calendar));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        d_year = calendar.getYear();
        d_month = calendar.getMonth();
        d_day = calendar.getDay();
        tvDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");

    }

    // 是否屏蔽某些不可点击的日期，可根据自己的业务自行修改
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        Log.e("yzj", calendar.toString());
        int day = calendar.getDay();
        return day == 1 || day == 3 || day == 6 || day == 11 || day == 12 || day == 15 || day == 20 || day == 26;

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

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        Log.e("yzj", "  -- " + year + "  --  " + month);
        Calendar calendar1 = calendarView.getSelectedCalendar();
        d_year = calendar1.getYear();
        d_month = calendar1.getMonth();
        tvDate.setText(calendar1.getYear() + "年" + calendar1.getMonth() + "月");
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

    /**
     * Builds a multi-line text of the solar date, the lunar date, the festivals and the solar
     * term, with "无" for each empty field. A leap month of 0 shows "否", otherwise "闰N月".
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                !TextUtils.isEmpty(calendar.getSolarTerm()) ? calendar.getSolarTerm() : "无",
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }


    UserMsgBean msgBean;

    /**
     * Stores msgBean for UserBalance and fills the balance label with the smaller of the wallet
     * money and all_price. With money 30 and all_price 50 the label shows 30. No deduction is made
     * until the balance box is ticked.
     */
    public void getUserMsg() {
        getUserMsg("api/appUser/getUserInfo", new StringCallbackDialog(this) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), UserMsgBean.class);
                        if (msgBean.getCode() == Constants.SUCCESS_CODE) {

                            if (all_price > 0) {

                                double money = msgBean.getResult().getMoney();
                                    if (money > all_price) {
                                        text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(all_price)+"元");
                                    } else {
                                        text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(money)+"元");
                                    }

                            }


                        }


                    }
                });


    }
    /**
     * Loads the default address. address_id takes the returned id even when it is empty, so an
     * account without an address still fails the address check on submit.
     */
    public void postAddress() {
        getUserMsg("api/appUser/getDefaultUserAddress", new StringCallbackDialog(this) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        GsonUtils gs = new GsonUtils();
                        MoRenAddressBean result = gs.gsonToBean(response.body().toString(), MoRenAddressBean.class);
                        if (result.getCode() == 200) {

                            address_id = result.getResult().getId();

                            if (TextUtils.isEmpty(result.getResult().getId())) {
                                relAddress.setVisibility(View.GONE);
                                text_add_address.setVisibility(View.VISIBLE);
                            } else {
                                relAddress.setVisibility(View.VISIBLE);
                                text_add_address.setVisibility(View.GONE);
                                address_id = result.getResult().getId();
                                text_address_detail.setText(result.getResult().getAddress());
                                text_people_msg.setText(result.getResult().getName() + "  " + result.getResult().getMobile());
                            }

                        }

                    }
                });


    }



    /**
     * Guards against a second order while one is in flight: isone is set before the request and
     * cleared once the request succeeds or fails, so a double tap on submit sends one order. The map carries the
     * amounts worked out on this screen (orderPrice, payPrice, balance, bonusPoints) as strings,
     * and commodityNumber is always "1".
     */
    private void SubmitGoods() {

        if (isone) {
            ToolsUtils.toast(getBaseContext(), "请勿重复提交");
            return;
        }
        isone = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ticketId);
        map.put("balance", balance + "");
        map.put("bonusPoints", bonusPoints + "");
        map.put("commodityNumber", "1");

        map.put("orderPrice", orderPrice + "");
        map.put("orderType", orderType + "");
        map.put("payPrice", payPrice + "");
        map.put("name", cx_name + "");
        map.put("tel", cx_tel + "");
        map.put("userAddressId", address_id + "");


        postDataNew("api/allOrder/addSpikeOrder", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                isone = false;

                SubmitOrderBean result = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SubmitOrderBean.class);
                showMessage(result.getMessage());
                if (result.getCode() == Constants.SUCCESS_CODE) {

                    // A payPrice of 0 means points and balance covered everything: the success
                    // screen opens with order id "0" and this screen closes. Otherwise the payment
                    // screen gets the order id, amount, name and expiry time, and this screen
                    // stays open.
                    if (payPrice == 0) {
                        startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class).putExtra("money", payPrice).putExtra("order_id", "0"));
                        finishActivity();
                    } else {
                        startActivity(new Intent(getApplicationContext(), PayTypeActivity.class)
                                .putExtra("orderno", result.getResult().getOrderId())
                                .putExtra("money", payPrice + "")
                                .putExtra("name", goods_name)
                                .putExtra("end_time", result.getResult().getExpireTime()));
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Clears the in-flight flag after the base error handling, so the user can submit
                // again.
                isone = false;
            }
        });
    }

    //可用优惠券集合
    JiFenYhqMsgBean yhqMsgBean;

    //出行人
    List<ChuXingPeopleBean.ResultBean> listbean = new ArrayList<>();

    int checkpostion = -1;

    List<String> stringList = new ArrayList<>();


    SubmitPeopleAdapter peopleAdapter;


    /**
     * Visitor name and phone, read from the edit texts at submit time for non-zero order types and
     * sent as "name" and "tel".
     */
    String cx_name, cx_tel;

    List<String> listBeans = new ArrayList<>();


}
