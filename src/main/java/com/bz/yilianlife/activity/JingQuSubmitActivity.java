/*
 * Builds and submits an order for one ticket spec or card spec passed in the launch intent,
 * letting the user pick quantity, travel date, traveler, coupon, points and balance before the
 * order is posted and the payment screen opens with the returned order id. Pricing lives in shared
 * fields (orderPrice, all_price, payPrice, couponPrice, bonusPoints, balance, mk_balance,
 * goods_num) that setPrice, UserJiFen, UserBalance, the quantity handlers and the getUserMsg
 * callback all rewrite. UserJiFen and UserBalance read yhqMsgBean, which only the getUserMsg
 * callback sets. Travelers come from getCardId and are reloaded after every add, edit or delete. A
 * bottom dialog with a month calendar is marked with per-day prices through getSubmitDateMonth and
 * DateEventMsg.
 */
package com.bz.yilianlife.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SubmitTimeAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ChuXingPeopleBean;
import com.bz.yilianlife.bean.DatePriceBean;
import com.bz.yilianlife.bean.JiFenYhqMsgBean;
import com.bz.yilianlife.bean.JingQuDetailBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.SubmitOrderBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.BianjiPop;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.ui.adapter.TravelerAdapter;
import com.bz.yilianlife.jingang.ui.adapter.TravelerDialogAdapter;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.HorizontalGridView4;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the calendar library's listener interfaces so inintTimeView can register this
 * activity directly; most of these callbacks only log.
 */
public class JingQuSubmitActivity extends BaseActivity implements View.OnClickListener,
        com.haibin.calendarview.CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnWeekChangeListener,
        CalendarView.OnViewChangeListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnYearViewChangeListener {
    /**
     * Tapping this row opens the calendar dialog through inintLayout.
     */
    @BindView(R.id.lin_more_time)
    LinearLayout lin_more_time;
    /**
     * A new dialog is built on every tap of lin_more_time, so the calendar views below always
     * refer to the most recently opened dialog.
     */
    CircularBeadDialog_bottom bottom_dialog;
    /**
     * Looked up inside the dialog by inintLayout; it stays null until the dialog has been opened
     * once.
     */
    CalendarView calendarView;
    ImageView img_left_month, img_right_month,
            img_close;
    /**
     * Created only in getSubmitDate, which is why onCalendarSelect checks it for null.
     */
    SubmitTimeAdapter adapter;
    /**
     * Date and price entries from getSubmitDate, shown in hgridview_time; a tap on an item reads
     * its date from this list by position.
     */
    List<DatePriceBean.ResultBean> stringList = new ArrayList<>();
    @BindView(R.id.hgridview_time)
    HorizontalGridView4 hgridview_time;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TimePickerView pvTime;

    /**
     * Built in getCardId; the edit and delete callbacks in setTravelerDialogAdapter read traveler
     * ids from its data list by position.
     */
    TravelerAdapter peopleAdapter;
    @BindView(R.id.text_notice)
    TextView text_notice;
    TextView buy_submit;
    @BindView(R.id.tv_commodity_show_num)
    TextView tv_commodity_show_num;
    String handlePrice;
    @BindView(R.id.text_dk_money)
    TextView text_dk_money;
    @BindView(R.id.text_jf_dk)
    TextView text_jf_dk;
    @BindView(R.id.text_yhq_msg)
    TextView text_yhq_msg;
    @BindView(R.id.text_pay_xieyi)
    TextView text_pay_xieyi;
    @BindView(R.id.check_bwc)
    CheckBox check_bwc;
    @BindView(R.id.check_xiyi)
    CheckBox check_xiyi;
    @BindView(R.id.check_balance)
    CheckBox check_balance;
    @BindView(R.id.check_jifen)
    CheckBox check_jifen;
    @BindView(R.id.text_yf_money)
    TextView text_yf_money;
    /**
     * isBwc is toggled by check_bwc and switched on during the first getUserMsg load; while it is
     * true every price path sets payPrice to 0. isone guards SubmitGoods against a second
     * submission.
     */
    public boolean isBwc, isone;
    public boolean isJiFen, isYue;
    @BindView(R.id.linBwc)
    LinearLayout linBwc;
    @BindView(R.id.tvBwc)
    TextView tvBwc;
    /**
     * Balance amount to deduct, sized by UserBalance; it is subtracted and sent only while
     * check_balance is checked.
     */
    double balance = 0;
    /**
     * Money value of the points deduction set by UserJiFen; it is subtracted and sent only while
     * check_jifen is checked.
     */
    double bonusPoints;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.img_jia)
    ImageView img_jia;
    @BindView(R.id.img_jian)
    ImageView img_jian;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_all_money)
    TextView text_all_money;
    /**
     * "0" selects the ticket spec (ticketListBean); every other value selects the card spec
     * (cardListBean). Each price path branches on it.
     */
    String type;
    String uuid;
    String specId;
    /**
     * Spec id as text, sent as specId to the price, account and order endpoints and passed to the
     * coupon list screen.
     */
    String ticketId;
    //门票数据
    JingQuDetailBean.ResultBean.SpecTicketListBean ticketListBean;
    //年卡数据
    JingQuDetailBean.ResultBean.SpecCardListBean cardListBean;
    double no_price;
    /**
     * Unit price, taken as the member price for members unless that price is negative. setAddNum
     * and setJianNum briefly store a total here so that getUserMsg sends it as "price".
     */
    double orderPrice;
    /**
     * Amount still to pay after the coupon, points and balance deductions; each path that computes
     * it floors it at 0.
     */
    double payPrice;
    @BindView(R.id.rl_edit)
    LinearLayout rl_edit;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.rl_yue)
    RelativeLayout rl_yue;
    @BindView(R.id.rl_jifen)
    RelativeLayout rl_jifen;
    @BindView(R.id.rl_yhq)
    RelativeLayout rl_yhq;

    @BindView(R.id.rel_people_list)
    LinearLayout rel_people_list;
    @BindView(R.id.lin_people_msg)
    LinearLayout lin_people_msg;

    /**
     * Month title inside the calendar dialog, assigned only in inintLayout.
     */
    TextView tvDate;

    @BindView(R.id.text_goods_title)
    TextView text_goods_title;
    /**
     * Quantity times unit price. The getUserMsg callback and setPrice rebuild it from the spec
     * bean, so it is the total before any deduction and is sent as orderPrice.
     */
    double all_price;
    @BindView(R.id.lin_add_people)
    LinearLayout lin_add_people;

    @BindView(R.id.text_people_name)
    TextView text_people_name;
    @BindView(R.id.text_people_phone)
    TextView text_people_phone;
    @BindView(R.id.text_people_sfz)
    TextView text_people_sfz;
    String ticketName;
    String cx_name;//出行人姓名
    String cx_tel;//出行人电话
    String card;//出行人身份证号

    String bk_time;

    //出行人列表
    List<ChuXingPeopleBean.ResultBean> listbean = new ArrayList<>();
    /**
     * Sum of the selected coupons' discounts, subtracted from all_price when payPrice is computed.
     */
    double couponPrice;
    /**
     * Can hold several user coupon ids joined by commas when it is taken from defaultCoupon.
     */
    String couponId;
    String CostPrice;
    String huiPrice;
    @BindView(R.id.lin_yhq_use)
    LinearLayout lin_yhq_use;
    /**
     * Number of points to spend, set by UserJiFen and sent only while check_jifen is checked.
     */
    int payPoint = 0;
    //优惠券使用数据
    JiFenYhqMsgBean yhqMsgBean;
    /**
     * Travel date sent with the order: either the date of a server list entry or a calendar pick
     * formatted as year-month-day without zero padding.
     */
    String ticketDate;
    /**
     * Order amount compared against the points threshold (orderMoney) in UserJiFen and in the
     * getUserMsg callback.
     */
    double mk_balance;
    /**
     * Screen width, used as both width and height of the calendar dialog.
     */
    int width;
    /**
     * Calendar cursor; the month arrows step from it and onCalendarSelect and onMonthChange
     * overwrite it.
     */
    int d_day, d_month, d_year;
    /**
     * Passed to the date adapter in getSubmitDate as the item to mark checked.
     */
    int date_position;
    /**
     * First argument to getPricePiao in getSubmitDate; the calendar row sets it to "-1".
     */
    String days = "2";

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jingqu_submit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read once here because inintLayout sizes the dialog from it.
        width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * setCardPiaoUI has to run before any click is handled, because it sets type, ticketId and the
     * spec bean that the click handlers and price paths read.
     */
    @Override
    public void initData() {
        text_goods_title.setText(getIntent().getStringExtra("title"));
        setCardPiaoUI();
        getCardId();
    }

    @OnClick({R.id.img_back, R.id.buy_submit,
            R.id.check_bwc, R.id.check_balance, R.id.check_jifen, R.id.check_xiyi,
            R.id.img_jia, R.id.img_jian, R.id.lin_more_time,
            R.id.lin_yhq_use, R.id.text_notice, R.id.text_pay_xieyi,
            R.id.lin_add_people, R.id.lin_more_update})
    @Override
    public void onClick(View view) {
        // Checkbox ids arrive here after the checkbox has already toggled, so isChecked reports
        // the new state.
        switch (view.getId()) {
            case R.id.lin_more_update:
                showDialogTraveler();
                break;
            case R.id.lin_more_time:
                // This only sets the field read by getSubmitDate; inintTimeView loads the month
                // with its own argument.
                days = "-1";
                inintLayout();
                break;
            case R.id.text_pay_xieyi:
                startActivity(new Intent(getApplicationContext(), XieYiActivity.class)
                        .putExtra("name", "支付协议"));
                break;
            case R.id.text_notice:
                // The notice text comes from the same spec bean that setCardPiaoUI picked for this
                // type.
                if (type.equals("0")) {
                    startActivity(new Intent(getBaseContext(), TextActivity.class)
                            .putExtra("content", ticketListBean.introduce)
                            .putExtra("title", "购买须知"));
                } else {
                    startActivity(new Intent(getBaseContext(), TextActivity.class)
                            .putExtra("content", cardListBean.introduce)
                            .putExtra("title", "购买须知"));
                }
                break;
            case R.id.lin_add_people:
                // The result arrives in onActivityResult under 10060, where the new traveler is
                // posted to the server.
                startActivityForResult(new Intent(getApplicationContext(), AddPeopleActivity.class), 10060);
                break;
            case R.id.lin_yhq_use:
                // The current total and coupon choice are passed along so the list screen can show
                // them; the chosen coupon comes back under 10070.
                Intent intent = new Intent(getApplicationContext(), UseYhqListActivity.class);
                intent.putExtra("ticketId", ticketId);
                intent.putExtra("type", "0");
                intent.putExtra("all_price", all_price);
                intent.putExtra("couponId", couponId);
                intent.putExtra("yhq_money", couponPrice);
                startActivityForResult(intent, 10070);
                break;
            case R.id.img_jia:
                setAddNum();
                break;
            case R.id.img_jian:
                setJianNum();
                break;
            case R.id.check_jifen:
                // Checking applies the points deduction through UserJiFen. Unchecking only
                // recomputes, and setPrice skips bonusPoints while the box is unchecked, so the
                // deduction is dropped even though the field keeps its value.
                if (check_jifen.isChecked()) {
                    UserJiFen();
                } else {
                    setPrice();
                }
                break;
            case R.id.check_balance:
                // Same pattern as points: UserBalance sizes the deduction and calls setPrice,
                // while unchecking just recomputes without it.
                if (check_balance.isChecked()) {
                    UserBalance();
                } else {
                    setPrice();
                }
                break;
            case R.id.check_bwc:
                // Turning isBwc on hides the coupon, points and balance rows. In both directions
                // the coupon is cleared and both deduction boxes are unchecked before setPrice, so
                // no deduction from the other mode carries over.
                isBwc = !isBwc;
                if (isBwc) {
                    check_bwc.setChecked(true);
                    rl_yhq.setVisibility(View.GONE);
                    rl_jifen.setVisibility(View.GONE);
                    rl_yue.setVisibility(View.GONE);
                } else {
                    check_bwc.setChecked(false);
                    rl_yhq.setVisibility(View.VISIBLE);
                    rl_jifen.setVisibility(View.VISIBLE);
                    rl_yue.setVisibility(View.VISIBLE);
                }
                couponPrice = 0;
                couponId = "";
                text_yhq_msg.setText("有可用优惠券");
                if (check_jifen.isChecked()) {
                    check_jifen.setChecked(false);
                }
                if (check_balance.isChecked()) {
                    check_balance.setChecked(false);
                }
                setPrice();
                break;
            case R.id.buy_submit:
                // The order needs the agreement box checked and a traveler name; the quantity is
                // read back from the counter text.
                if (!check_xiyi.isChecked()) {
                    ToastUtils.showToast("请先阅读支付协议");
                    return;
                }
                if (StringUtil.isEmpty(cx_name)) {
                    showMessage("至少添加一个出行人信息");
                    return;
                }
                SubmitGoods(tv_commodity_show_num.getText().toString());
                break;
            case R.id.img_back:
                finishActivity();
                break;
        }
    }

    //使用积分
    private void UserJiFen() {
        // Nothing is computed when the order is already free (payPrice 0), and setPrice is not
        // called in that case.
        if (payPrice > 0) {
            int points = yhqMsgBean.getResult().getPoints();
            double money = yhqMsgBean.getResult().getOrderMoney();
            int integral = yhqMsgBean.getResult().getIntegral();
            int orderCash = yhqMsgBean.getResult().getOrderCash();
            // The order qualifies for points only when the base order amount (mk_balance) is at
            // least the order-money threshold. If it doesn't qualify, nothing is set here,
            // but setPrice below still runs with whatever bonusPoints held before.
            if (!(mk_balance > money) && !(mk_balance == money)) {//订单完全不符合使用规则

            } else {//可以使用的情况
                // bd is based on the current payPrice, which already includes the coupon and any
                // balance deduction. For example payPrice 20, orderCash 1 and integral 100 give bd
                // 20 and bd1 2000; with 3000 points, bonusPoints becomes 20 and payPoint 2000, and
                // with 500 points the else branch gives bonusPoints 5 and payPoint 500.
                double bd = payPrice * orderCash;//订单使用钱豆抵用
                int bd1 = (int) (integral * bd);//可以使用的积分
                double nummoney;
                if (points > bd1 || points == bd1) {//如果积分大于此单支持的积分
                    bonusPoints = bd;
                    payPoint = bd1;
                    text_jf_dk.setText("可用积分抵扣" + DFUtils.getNumPrice(bd));
                } else {//积分没有使用完，全部使用
                    // points and integral are both int, so one is cast to keep the fraction.
                    // For example, 250 / 100 gives 2.5.
                    nummoney = (double) points / integral;
                    bonusPoints = nummoney;
                    payPoint = points;
                    text_jf_dk.setText("可用积分抵扣" + DFUtils.getNumPrice(nummoney));
                }
            }
            // setPrice rebuilds payPrice from all_price, so the new bonusPoints replaces the
            // earlier deduction rather than adding to it.
            setPrice();
        }
    }

    //使用余额
    private void UserBalance() {
        // With balance 30 and payPrice 20 the deduction is 20; with balance 10 it is 10; with
        // equal values the else branch takes the whole balance, which is the same amount.
        if (payPrice > 0) {
            // The available balance comes from the last getUserMsg response; it is not fetched
            // again here.
            double money = yhqMsgBean.getResult().getMoney();
            if (money > payPrice) {//使用此单所有的
                balance = payPrice;
                text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(payPrice));
            } else {//仅使用部分余额
                balance = money;
                text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(balance));
            }
            setPrice();
        }
    }

    /**
     * The loading indicator shown here is dismissed in the getUserMsg success callback.
     */
    private void setCardPiaoUI() {
        showLoad();
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            ticketListBean = (JingQuDetailBean.ResultBean.SpecTicketListBean) getIntent().getSerializableExtra("data");
            // The spec id becomes ticketId, which every later request sends as specId.
            ticketId = ticketListBean.specId + "";
            CostPrice = ticketListBean.getTprice() + "";
            huiPrice = ticketListBean.getMemberPrice() + "";
            ticketName = ticketListBean.getName();
            tv_type.setText(ticketListBean.getName() + "");
            // The member price is used as is here; the getUserMsg callback then applies the rule
            // that a negative member price falls back to the regular price.
            if (getMember().equals("1")) {
                orderPrice = ticketListBean.getMemberPrice();
                all_price = ticketListBean.getMemberPrice();
                payPrice = ticketListBean.getMemberPrice();
            } else {
                orderPrice = ticketListBean.getPrice();
                all_price = ticketListBean.getPrice();
                payPrice = ticketListBean.getPrice();
            }
            // Position 1 marks the first load, so getUserMsg applies the default coupon and may
            // switch on isBwc.
            getUserMsg(1);
        } else {
            cardListBean = (JingQuDetailBean.ResultBean.SpecCardListBean) getIntent().getSerializableExtra("data");
            ticketId = cardListBean.specId + "";
            CostPrice = cardListBean.getTprice() + "";
            huiPrice = cardListBean.getMemberPrice() + "";
            ticketName = cardListBean.getName();
            tv_type.setText(cardListBean.getName() + "");
            // In the card branch the account request is sent after orderPrice is assigned, so the
            // "price" parameter carries the card's unit price.
            if (getMember().equals("1")) {
                orderPrice = cardListBean.getMemberPrice();
                all_price = cardListBean.getMemberPrice();
                payPrice = cardListBean.getMemberPrice();
            } else {
                orderPrice = cardListBean.getPrice();
                all_price = cardListBean.getPrice();
                payPrice = cardListBean.getPrice();
            }
            getUserMsg(1);
        }
        uuid = getIntent().getStringExtra("uuid");
        // With goods_num still 1, both fields start at the unit price.
        mk_balance = all_price;
        no_price = all_price;
    }

    int goods_num = 1;
    List<DatePriceBean.ResultBean> list_month = new ArrayList<>();

    /**
     * Regular unit price of whichever spec type applies, used by the quantity handlers.
     */
    private double getSpecPrice() {
        return type.equals("0") ? ticketListBean.getPrice() : cardListBean.getPrice();
    }

    private double getSpecMemberPrice() {
        return type.equals("0") ? ticketListBean.getMemberPrice() : cardListBean.getMemberPrice();
    }

    //增加数量
    private void setAddNum() {
        // Example: a member buying 2 units at member price 25 with couponPrice 10 gets all_price
        // 50 - 10 = 40, which is copied into orderPrice and sent by getUserMsg as "price". The
        // callback then resets the coupon and rebuilds all_price as 25 × 2 = 50, while mk_balance
        // keeps 40 for the points threshold.
        goods_num++;
        img_jian.setImageResource(R.mipmap.lvsejianhao);
        tv_commodity_show_num.setText(goods_num + "");
        if (getMember().equals("1")) {
            if (getSpecMemberPrice() < 0) {
                all_price = (double) goods_num * getSpecPrice();
            } else {
                all_price = (double) goods_num * getSpecMemberPrice();
            }
        } else {
            all_price = (double) goods_num * getSpecPrice();
        }
        DecimalFormat df = new DecimalFormat("#.00");
        all_price = all_price - couponPrice;
        if (all_price < 0) {
            all_price = 0;
        }
        no_price = all_price;
        mk_balance = all_price;
        orderPrice = all_price;
        payPrice = all_price;
        getUserMsg(2);
    }

    //减少数量
    private void setJianNum() {
        // The quantity never goes below 1; at 1 the minus icon switches back to its other image.
        if (goods_num > 1) {
            goods_num--;
            if (goods_num == 1) {
                img_jian.setImageResource(R.drawable.jian_img);
            }
            tv_commodity_show_num.setText(goods_num + "");
            if (getMember().equals("1")) {
                if (getSpecMemberPrice() < 0) {
                    all_price = (double) goods_num * getSpecPrice();
                } else {
                    all_price = (double) goods_num * getSpecMemberPrice();
                }
            } else {
                all_price = (double) goods_num * getSpecPrice();
            }
            all_price = all_price - couponPrice;
            if (all_price < 0) {
                all_price = 0.0;
            }
            no_price = all_price;
            mk_balance = all_price;
            orderPrice = all_price;
            payPrice = all_price;
            getUserMsg(2);
        }
    }


    /**
     * Recomputes everything from the spec bean on each call, so repeated calls do not stack
     * deductions. Example: a member with member price -1 and price 30 gets orderPrice 30; 3 units
     * give all_price 90; coupon 10, points 5 and balance 20 then leave payPrice 55. text_yf_money
     * shows the total before deductions.
     */
    public void setPrice() {
        if (type.equals("0")) {
            if (getMember().equals("1")) {
                if (ticketListBean.getMemberPrice() < 0) {
                    orderPrice = ticketListBean.getPrice();
                } else {
                    orderPrice = ticketListBean.getMemberPrice();
                }
                all_price = orderPrice * goods_num;
            } else {
                orderPrice = ticketListBean.getPrice();
                all_price = ticketListBean.getPrice() * goods_num;
            }
            if (isBwc) {
                payPrice = 0;
                rl_edit.setVisibility(View.GONE);
                tv_one.setVisibility(View.VISIBLE);
            } else {
                payPrice = all_price - couponPrice;
                if (check_jifen.isChecked()) {
                    payPrice = payPrice - bonusPoints;
                }
                if (check_balance.isChecked()) {
                    payPrice = payPrice - balance;
                }
                rl_edit.setVisibility(View.VISIBLE);
                tv_one.setVisibility(View.GONE);
            }
            // Deductions can exceed the total, for instance a coupon larger than a single unit, so
            // the amount is floored at 0.
            if (payPrice < 0) {
                payPrice = 0;
            }
            text_price.setText(DFUtils.getNumPrice(orderPrice));
            text_all_money.setText(DFUtils.getNumPrice(payPrice));
            text_yf_money.setText("¥ " + DFUtils.getNumPrice(all_price));
        } else {
            if (getMember().equals("1")) {
                if (cardListBean.getMemberPrice() < 0) {
                    orderPrice = cardListBean.getPrice();
                } else {
                    orderPrice = cardListBean.getMemberPrice();
                }
                all_price = orderPrice * goods_num;
            } else {
                orderPrice = cardListBean.getPrice();
                all_price = cardListBean.getPrice() * goods_num;
            }
            if (isBwc) {
                payPrice = 0;
                rl_edit.setVisibility(View.GONE);
                tv_one.setVisibility(View.VISIBLE);
            } else {
                payPrice = all_price - couponPrice;
                if (check_jifen.isChecked()) {
                    payPrice = payPrice - bonusPoints;
                }
                if (check_balance.isChecked()) {
                    payPrice = payPrice - balance;
                }
                rl_edit.setVisibility(View.VISIBLE);
                tv_one.setVisibility(View.GONE);
            }
            if (payPrice < 0) {
                payPrice = 0;
            }
            text_price.setText(DFUtils.getNumPrice(orderPrice));
            text_all_money.setText(DFUtils.getNumPrice(payPrice));
            text_yf_money.setText("¥ " + DFUtils.getNumPrice(all_price));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example when the user backs out, leaves every value unchanged.
        if (data != null && 10060 == requestCode) {
            String nmae = data.getStringExtra("name");
            String tel = data.getStringExtra("phone");
            String sfz_msg = data.getStringExtra("sfz_msg");
            AddPeople(nmae, tel, sfz_msg);
        } else if (data != null && 10070 == requestCode) {
            couponPrice = data.getDoubleExtra("yhq_money", 0);
            couponId = data.getStringExtra("yhq_id");
            // payPrice is rebuilt from the pre-deduction total minus the new coupon. If neither
            // deduction box is checked, only the payable text is refreshed here.
            payPrice = all_price - couponPrice;
            if (payPrice < 0) {
                payPrice = 0;
            }
            if (couponPrice == 0) {
                text_yhq_msg.setText("有可用优惠券");
            } else {
                text_yhq_msg.setText("-" + DFUtils.getNumPrice(couponPrice));
            }
            text_all_money.setText(DFUtils.getNumPrice(payPrice));
            // Points are recomputed before balance, and each call ends in setPrice, so the balance
            // deduction is sized to what remains after the coupon and points.
            if (check_jifen.isChecked()) {
                UserJiFen();
            }
            if (check_balance.isChecked()) {
                UserBalance();
            }
        }
    }

    /**
     * Any exception while building the dialog is logged and the dialog is simply not shown.
     */
    private void inintLayout() {
        try {
            View inflate = LayoutInflater.from(this).inflate(R.layout.pop_time_item, null);
            bottom_dialog = new CircularBeadDialog_bottom(JingQuSubmitActivity.this,
                    width, width, inflate, R.style.MyDialogStyle);
            img_left_month = bottom_dialog.findViewById(R.id.img_left_month);
            img_right_month = bottom_dialog.findViewById(R.id.img_right_month);
            img_close = bottom_dialog.findViewById(R.id.img_close);
            tvDate = bottom_dialog.findViewById(R.id.tvFootprintDate);
            calendarView = bottom_dialog.findViewById(R.id.calendarView);
            inintTimeView();
            img_close.setOnClickListener(view -> bottom_dialog.dismiss());
            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The cursor starts at today's date, and the arrows move it one month with wraparound:
     * previous from month 1 goes to month 12 of the year before, and next from month 12 goes to
     * month 1 of the year after.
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
        calendarView.setClickable(false);
        tvDate.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        //上个月
        img_left_month.setOnClickListener(view -> {
            if (d_month > 1) {
                d_month = d_month - 1;
            } else {
                d_month = 12;
                d_year = d_year - 1;
            }
            calendarView.scrollToCalendar(d_year, d_month, d_day);
        });
        //下个月
        img_right_month.setOnClickListener(view -> {
            if (d_month > 11) {
                d_month = 1;
                d_year = d_year + 1;
            } else {
                d_month = d_month + 1;
            }
            calendarView.scrollToCalendar(d_year, d_month, d_day);
        });
        // Loads price marks for the opening month; onMonthChange loads each later month.
        getSubmitDateMonth("-1", "");
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // Reports a date outside the calendar's allowed range to the user.
        showMessage(String.format("%s : OutOfRange", calendar));
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Month 3, day 7 produces a ticketDate ending in "-3-7", with no leading zeros.
        d_year = calendar.getYear();
        d_month = calendar.getMonth();
        d_day = calendar.getDay();
        tvDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        ticketDate = d_year + "-" + d_month + "-" + d_day;
        // When the horizontal date list exists, its check moves to position 3 and the list is
        // redrawn.
        if (adapter != null) {
            adapter.setCheckposition(3);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        Log.e("yzj", calendar.toString());
        int day = calendar.getDay();
        // Returning true makes the calendar treat that day as intercepted. No day is intercepted.
        return false;
    }

    @Override
    public void onMonthChange(int year, int month) {
        Log.e("yzj", "  -- " + year + "  --  " + month);
        d_year = year;
        d_month = month;
        tvDate.setText(d_year + "年" + d_month + "月");
        // The month is zero-padded, so month 3 requests the date ending in "-03-01", the first day
        // of that month, with "-2" as the first argument.
        DecimalFormat df = new DecimalFormat("00");
        String stringMonth = df.format(d_month);
        getSubmitDateMonth("-2", d_year + "-" + stringMonth + "-01");
    }

    /**
     * Required by the registered listener interface; nothing is done on a long click.
     */
    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }


    /**
     * This and the following view, week and year callbacks only write to the log.
     */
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
     * Builds multi-line text with the solar date, lunar date, both kinds of festival, solar term
     * and leap month. Each empty field is shown with a fixed placeholder, and a leap month of 0
     * means the month is not a leap month.
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",

                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",

                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),

                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),

                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),

                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }


    /**
     * Replaces stringList and builds a new adapter. The first returned date becomes ticketDate
     * until the user taps another item. Responses whose code is not 200 are ignored.
     */
    private void getSubmitDate(String date) {
        getPricePiao(days, ticketId + "", date, "api/ptfUserController/order", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                DatePriceBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), DatePriceBean.class);
                if (bean.getCode() == 200) {
                    stringList.clear();
                    stringList.addAll(bean.getResult());
                    adapter = new SubmitTimeAdapter(getApplicationContext(), stringList, "");
                    hgridview_time.setHorizontalGridView(stringList.size(), hgridview_time);
                    adapter.setCheckposition(date_position);
                    hgridview_time.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    if (stringList.size() > 0) {
                        ticketDate = stringList.get(0).getDate();
                    }
                    hgridview_time.setOnItemClickListener((parent, view, position, id) -> {
                        ticketDate = stringList.get(position).getDate();
                        adapter.setCheckposition(position);
                        adapter.notifyDataSetChanged();
                    });
                }
            }
        });
    }

    /**
     * The days parameter hides the field of the same name, so this call never reads the field.
     */
    private void getSubmitDateMonth(String days, String date) {
        getPricePiao(days, ticketId + "", date, "api/ptfUserController/order", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                DatePriceBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), DatePriceBean.class);
                if (bean.getCode() == 200) {
                    list_month.clear();
                    list_month.addAll(bean.getResult());
                    DateEventMsg();
                }
            }
        });
    }

    /**
     * Parses each "yyyy-MM-dd" date into numbers and marks that day with its price converted to
     * text. Entries that fail to parse are skipped after the stack trace is printed. setSchemeDate
     * receives the whole map, so the marks of each month replace the ones shown before.
     */
    private void DateEventMsg() {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < list_month.size(); i++) {
            String date = list_month.get(i).getDate();
            try {
                Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                SimpleDateFormat yearFo = new SimpleDateFormat("yyyy");
                SimpleDateFormat monthFo = new SimpleDateFormat("MM");
                SimpleDateFormat dayFo = new SimpleDateFormat("dd");
                int year = Integer.parseInt(yearFo.format(date1));
                int month = Integer.parseInt(monthFo.format(date1));
                int day = Integer.parseInt(dayFo.format(date1));
                String data1 = list_month.get(i).getPrice() + "";
                // getSchemeCalendar is called twice with the same values, once to build the map
                // key from its text form and once for the value.
                map.put(getSchemeCalendar(year, month, day, data1).toString(),
                        getSchemeCalendar(year, month, day, data1));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * The price text becomes the day's scheme, drawn in the color_ff5_tm color, and an empty
     * Scheme entry is also added to the day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String num) {
        Calendar calendar1 = new Calendar();
        calendar1.setYear(year);
        calendar1.setMonth(month);
        calendar1.setDay(day);
        calendar1.setScheme(num);
        calendar1.setSchemeColor(getResources().getColor(R.color.color_ff5_tm));
        Calendar.Scheme scheme = new Calendar.Scheme();
        calendar1.addScheme(scheme);
        return calendar1;
    }

    /**
     * 添加出行人接口
     */
    public void AddPeople(String name, String tel, String cardid) {
        // Each value is prefixed with an empty string, so a null extra is sent as the text null.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", "" + tel);
        params.put("name", "" + name);
        params.put("cardId", "" + cardid);
        postDataNew("api/ptfUserController/addTourist", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                int code = bean.getCode();
                if (code == Constants.SUCCESS_CODE) {
                    // A successful add reloads the whole traveler list instead of inserting
                    // locally.
                    getCardId();
                }
            }
        });
    }

    /**
     * Replaces listbean with the server list. A non-empty list shows the horizontal picker with
     * the first traveler selected and copied into cx_name, cx_tel and card; an empty list shows
     * the add prompt instead.
     */
    private void getCardId() {
        getUserMsg("api/ptfUserController/getTouristList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ChuXingPeopleBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ChuXingPeopleBean.class);
                if (bean.getCode() == 200) {
                    listbean.clear();
                    listbean.addAll(bean.getResult());
                    if (listbean.size() > 0) {
                        lin_add_people.setVisibility(View.GONE);
                        rel_people_list.setVisibility(View.VISIBLE);
                        lin_people_msg.setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(JingQuSubmitActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        peopleAdapter = new TravelerAdapter(getApplicationContext());
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(peopleAdapter);
                        // The check is set before addAll so the adapter shows the first traveler
                        // as selected as soon as it is filled.
                        listbean.get(0).setCheck(true);
                        peopleAdapter.addAll(listbean);
                        peopleAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                // Single selection: every traveler is unchecked and then only the
                                // tapped one is checked, and its details become the order's
                                // traveler.
                                for (int i = 0; i < peopleAdapter.getDataList().size(); i++) {
                                    peopleAdapter.getDataList().get(i).setCheck(false);
                                }
                                peopleAdapter.getDataList().get(postion).setCheck(true);
                                peopleAdapter.notifyDataSetChanged();
                                cx_name = listbean.get(postion).getName();
                                cx_tel = listbean.get(postion).getMobile();
                                card = listbean.get(postion).getCardId();
                                text_people_name.setText(cx_name + "");
                                text_people_phone.setText(cx_tel + "");
                                text_people_sfz.setText(card + "");
                            }
                        });
                        if (listbean.size() > 0) {
                            cx_name = listbean.get(0).getName();
                            cx_tel = listbean.get(0).getMobile();
                            card = listbean.get(0).getCardId();
                            text_people_name.setText(cx_name + "");
                            text_people_phone.setText(cx_tel + "");
                            text_people_sfz.setText(card + "");
                        }
                    } else {
                        rel_people_list.setVisibility(View.GONE);
                        lin_people_msg.setVisibility(View.GONE);
                        lin_add_people.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * 查询出所有积分，积分抵用券
     */
    private void getUserMsg(int position) {
        // The price sent is orderPrice, which is the unit price on the first load and the total
        // minus the coupon after a quantity change.
        HashMap<String, String> params = new HashMap<>();
        params.put("price", orderPrice + "");
        params.put("specId", ticketId);
        params.put("userId", getUserId_2());
        getDataNew("api/homeController/getUserAccountInfoForPrice", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                yhqMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JiFenYhqMsgBean.class);
                if (yhqMsgBean.getCode() == 200) {
                    // The coupon amount and id are reset before every recalculation, so a previously
                    // chosen coupon does not carry over.
                    couponPrice = 0;
                    couponId = "";
                    // Without a default coupon, the message only tells whether the ok or no lists
                    // contain anything at all.
                    if (StringUtil.isEmpty(yhqMsgBean.getResult().defaultCoupon)) {
                        if (yhqMsgBean.getResult().getCoupon().getOk().size() == 0 &&
                                yhqMsgBean.getResult().getCoupon().getNo().size() == 0) {
                            text_yhq_msg.setText("暂无可用优惠券");
                        } else {
                            text_yhq_msg.setText("有可用优惠券");
                        }
                    } else if (position == 1) {
                        couponId = yhqMsgBean.getResult().defaultCoupon;
                        String[] ids = yhqMsgBean.getResult().defaultCoupon.split(",");
                        for (int i = 0; i < yhqMsgBean.getResult().getCoupon().getNo().size(); i++) {
                            for (int j = 0; j < ids.length; j++) {
                                if (yhqMsgBean.getResult().getCoupon().getNo().get(i).getUserCouponId().equals(ids[j])) {
                                    couponPrice = couponPrice + yhqMsgBean.getResult().getCoupon().getNo().get(i).getDiscount();
                                }
                            }
                        }
                        for (int i = 0; i < yhqMsgBean.getResult().getCoupon().getOk().size(); i++) {
                            for (int j = 0; j < ids.length; j++) {
                                if (yhqMsgBean.getResult().getCoupon().getOk().get(i).getUserCouponId().equals(ids[j])) {
                                    couponPrice = couponPrice + yhqMsgBean.getResult().getCoupon().getOk().get(i).getDiscount();
                                }
                            }
                        }
                        text_yhq_msg.setText("-" + DFUtils.getNumPrice(couponPrice));
                    } else {
                        couponId = "";
                        text_yhq_msg.setText("有可用优惠券");
                    }

                    // Rebuilds the unit price and total from the spec bean, replacing the values
                    // the quantity handlers stored before the request.
                    if (type.equals("0")) {
                        if (getMember().equals("1")) {
                            if (ticketListBean.getMemberPrice() < 0) {
                                orderPrice = ticketListBean.getPrice();
                            } else {
                                orderPrice = ticketListBean.getMemberPrice();
                            }
                            all_price = orderPrice * goods_num;
                        } else {
                            orderPrice = ticketListBean.getPrice();
                            all_price = orderPrice * goods_num;
                        }
                    } else {
                        if (getMember().equals("1")) {
                            if (cardListBean.getMemberPrice() < 0) {
                                orderPrice = cardListBean.getPrice();
                            } else {
                                orderPrice = cardListBean.getMemberPrice();
                            }
                            all_price = orderPrice * goods_num;
                        } else {
                            orderPrice = cardListBean.getPrice();
                            all_price = orderPrice * goods_num;
                        }
                    }
                    // The isBwc row appears only when the required invite count is above 0 and
                    // already met: needing 3 with 2 invited hides it, and 3 invited shows it.
                    if (yhqMsgBean.getResult().getNeedInvitePersonNumber() > 0) {//判断霸王餐是否开启
                        if (yhqMsgBean.getResult().getNeedInvitePersonNumber() > yhqMsgBean.getResult().getAlreadyInvitePersonNumber()) {//邀请人数是否够了
                            linBwc.setVisibility(View.GONE);
                        } else {
                            linBwc.setVisibility(View.VISIBLE);
                            // On the first load only, free-meal mode is switched on automatically
                            // and the coupon is cleared. The checkbox is checked to match.
                            if (position == 1) {
                                isBwc = true;
                                if (isBwc) {
                                    check_bwc.setChecked(true);
                                    rl_yhq.setVisibility(View.GONE);
                                    couponPrice = 0;
                                    couponId = "";
                                    text_yhq_msg.setText("有可用优惠券");
                                } else {
                                    check_bwc.setChecked(false);
                                    rl_yhq.setVisibility(View.VISIBLE);
                                    couponPrice = 0;
                                    couponId = "";
                                    text_yhq_msg.setText("有可用优惠券");
                                }
                                // The invite summary text is set only on the first load.
                                tvBwc.setText("霸王餐（邀请" + yhqMsgBean.getResult().getNeedInvitePersonNumber()
                                        + "人可免单，已邀请" + yhqMsgBean.getResult().getAlreadyInvitePersonNumber() + "人）");
                            }
                        }
                    } else {
                        linBwc.setVisibility(View.GONE);
                    }

                    //是否是霸王餐
                    if (isBwc) {
                        payPrice = 0;
                        rl_edit.setVisibility(View.GONE);
                        tv_one.setVisibility(View.VISIBLE);
                    } else {
                        payPrice = all_price - couponPrice;
                        rl_edit.setVisibility(View.VISIBLE);
                        tv_one.setVisibility(View.GONE);
                    }
                    if (payPrice < 0) {
                        payPrice = 0;
                    }
                    // This only previews the possible balance deduction; balance itself is set
                    // only when the user checks the box.
                    double money = yhqMsgBean.getResult().getMoney();
                    if (money > payPrice) {//使用此单所有的
                        text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(payPrice));
                    } else {//仅使用部分余额
                        text_dk_money.setText("可用余额抵扣" + DFUtils.getNumPrice(money));
                    }
                    int points = yhqMsgBean.getResult().getPoints();
                    double money1 = yhqMsgBean.getResult().getOrderMoney();
                    int integral = yhqMsgBean.getResult().getIntegral();
                    int orderCash = yhqMsgBean.getResult().getOrderCash();
                    // Uses the same formula as UserJiFen but only updates the preview text;
                    // bonusPoints and payPoint stay unchanged. The row is shown only when isPoints
                    // is 1 and mk_balance reaches orderMoney.
                    double bd = payPrice * orderCash;
                    if (yhqMsgBean.getResult().isPoints == 1) {
                        if (mk_balance > money1 || mk_balance == money1) {
                            rl_jifen.setVisibility(View.VISIBLE);
                            int bd1 = (int) (integral * bd);//可以使用的积分
                            double nummoney;
                            if (points > bd1 || points == bd1) {//如果积分大于此单支持的积分
                                text_jf_dk.setText("可用积分抵扣" + DFUtils.getNumPrice(bd));
                            } else {//积分没有使用完，全部使用
                                nummoney = (double) points / integral;
                                text_jf_dk.setText("可用积分抵扣" + DFUtils.getNumPrice(nummoney));
                            }
                        } else {//订单完全不符合使用规则
                            rl_jifen.setVisibility(View.GONE);
                        }
                    } else {
                        rl_jifen.setVisibility(View.GONE);
                    }
                    text_price.setText(DFUtils.getNumPrice(orderPrice));
                    text_all_money.setText(DFUtils.getNumPrice(payPrice));
                    text_yf_money.setText("¥ " + DFUtils.getNumPrice(all_price));
                }
            }
        });
    }

    private void SubmitGoods(String commodityNumber) {
        // isone blocks repeat taps while a submission is in flight. It is cleared when the
        // request succeeds or fails.
        if (isone) {
            ToolsUtils.toast(getBaseContext(), "请勿重复提交");
            return;
        }
        isone = true;
        showLoad();
        HashMap<String, String> params = new HashMap<>();
        // Deductions are sent as 0 when their box is unchecked, even if the fields still hold
        // earlier values.
        params.put("balance", (check_balance.isChecked() ? balance : 0) + "");
        params.put("bonusPoints", (check_jifen.isChecked() ? bonusPoints : 0) + "");
        params.put("commodityNumber", commodityNumber + "");
        // orderPrice is the total before deductions, while payPrice is what remains to pay after
        // them.
        params.put("orderPrice", all_price + "");
        params.put("orderType", "1");
        params.put("payPoint", (check_jifen.isChecked() ? payPoint : 0) + "");
        params.put("payPrice", payPrice + "");
        params.put("specId", ticketId + "");
        params.put("ticketDate", ticketDate);
        params.put("couponId", couponId + "");
        params.put("couponPrice", couponPrice + "");
        params.put("name", cx_name + "");
        params.put("tel", cx_tel + "");
        params.put("userAddressId", "");
        postDataNew("api/allOrder/normalOrder", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                isone = false;
                dismissLoad();
                Log.d("111111", "----------------------" + response.body());
                SubmitOrderBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SubmitOrderBean.class);
                // With a result, the payment screen opens with the order id, amount, spec name and
                // expiry time; without one, the server message is shown. The activity closes in
                // both cases. Any other code only clears the guard and stays on this screen.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    if (bean.getResult() != null) {
                        startActivity(new Intent(getApplicationContext(), PayTypeActivity.class)
                                .putExtra("orderno", bean.getResult().getOrderId())
                                .putExtra("money", payPrice + "")
                                .putExtra("name", ticketName)
                                .putExtra("end_time", bean.getResult().getExpireTime()));
                        finishActivity();
                    } else {
                        showMessage(bean.getMessage());
                        finishActivity();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isone = false;
                dismissLoad();
            }
        });
    }

    private TravelerDialogAdapter travelerDialogAdapter;

    /**
     * 显示旅客信息  Dialog
     */
    private void showDialogTraveler() {
        // Bottom sheet listing the travelers. Add uses the same 10060 request as the main add row,
        // and confirm only closes the sheet without changing the selected traveler.
        Dialog travelerDialog = new Dialog(this, R.style.dialog_bottom);
        View view = View.inflate(this, R.layout.dialog_traveler, null);
        travelerDialog.setContentView(view);

        ImageView ivClose = view.findViewById(R.id.ivDialogClose);
        TextView tvAdd = view.findViewById(R.id.tvDialogAdd);
        RecyclerView rvTraveler = view.findViewById(R.id.rvDialogTraveler);
        TextView tvConfirm = view.findViewById(R.id.tvDialogConfirm);
        setTravelerDialogAdapter(travelerDialog, rvTraveler);
        Window window = travelerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        travelerDialog.show();

        ivClose.setOnClickListener(view1 -> {
            travelerDialog.dismiss();
        });
        tvAdd.setOnClickListener(view1 -> {
            startActivityForResult(new Intent(JingQuSubmitActivity.this, AddPeopleActivity.class), 10060);
            travelerDialog.dismiss();
        });
        tvConfirm.setOnClickListener(view1 -> {
            travelerDialog.dismiss();
        });
    }

    //旅客弹框Pop
    private void setTravelerDialogAdapter(Dialog dialog, RecyclerView view) {
        // The sheet's adapter is filled from listbean, the same list that filled peopleAdapter in
        // getCardId, so a position refers to the same traveler in both adapters.
        LinearLayoutManager manager = new LinearLayoutManager(JingQuSubmitActivity.this);
        view.setLayoutManager(manager);
        travelerDialogAdapter = new TravelerDialogAdapter(this);
        view.setAdapter(travelerDialogAdapter);
        travelerDialogAdapter.setDataList(listbean);
        travelerDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The sheet closes before the edit popup opens; the popup's confirm edits, and its
                // delete removes, the traveler at the tapped position.
                dialog.dismiss();
                new XPopup.Builder(JingQuSubmitActivity.this)
                        .asCustom(new BianjiPop(JingQuSubmitActivity.this,
                                travelerDialogAdapter.getDataList().get(position),1,
                                new BianjiPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm(String name, String sfz, String tel) {
                                        editTourist(peopleAdapter.getDataList().get(position).getId(), name, tel, sfz);
                                    }

                                    @Override
                                    public void onClickdel() {
                                        delTourist(peopleAdapter.getDataList().get(position).getId());
                                    }
                                })).show();
            }
        });
    }

    /**
     * 编辑旅客
     **/
    public void editTourist(String id, String name, String tel, String sfz) {
        // Sends the traveler id with the new details and shows the server message; on success the
        // list is reloaded through getCardId.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        params.put("mobile", "" + tel);
        params.put("name", "" + name);
        params.put("cardId", "" + sfz);
        postDataNew("api/ptfUserController/editTourist", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                ToolsUtils.toast(getBaseContext(), bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    getCardId();
                }
            }
        });
    }

    /**
     * 删除旅客
     **/
    public void delTourist(String id) {
        // Deletes by id and shows the server message; on success getCardId reloads the list, which
        // switches to the add prompt if no travelers remain.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        postDataNew("api/ptfUserController/delTourist", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                ToolsUtils.toast(getBaseContext(), bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    getCardId();
                }
            }
        });
    }
}
