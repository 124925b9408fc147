/*
 * Builds the checkout screen for exchanging one product spec for points, then posts the order.
 * initData reads the goods detail and the spec index from the launching intent and fills the shop,
 * spec and price views. It shows either the delivery address block (type 0) or the visitor block,
 * and requests the default address. Checkbox clicks run UserBalance, UserJiFen and their reset
 * methods, which all rewrite the shared totals all_price, no_price, payPrice, balance, bonusPoints
 * and payPoint, while coupon results in onActivityResult move the base that the resets return to.
 * The submit button validates by order type and the agreement box, and SubmitGoods sends one order
 * at a time.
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
import com.bz.yilianlife.bean.GoodsDetailBean;
import com.bz.yilianlife.bean.JiFenYhqMsgBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MoRenAddressBean;
import com.bz.yilianlife.bean.SubmitOrderBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.HorizontalGridView3;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity registers itself for each CalendarView listener in inintTimeView, and most of those
 * callbacks only log or are empty.
 */
public class JiFenDuiHuanSubmitActivity extends BaseActivity implements View.OnClickListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnWeekChangeListener,
        CalendarView.OnViewChangeListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnYearViewChangeListener{

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_shop_name)
    TextView text_shop_name;
    @BindView(R.id.text_shop_phone)
    TextView text_shop_phone;
    @BindView(R.id.text_shop_address)
    TextView text_shop_address;
    @BindView(R.id.shop_goods_img)
    QMUIRadiusImageView shop_goods_img;
    @BindView(R.id.text_goods_title)
    TextView text_goods_title;
    @BindView(R.id.text_order_title)
    TextView text_order_title;
    @BindView(R.id.text_order_count)
    TextView text_order_count;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_people_msg)
    TextView text_people_msg;
    @BindView(R.id.text_yhq_msg)
    TextView text_yhq_msg;
    @BindView(R.id.text_yf_money)
    TextView text_yf_money;
    @BindView(R.id.text_all_money)
    TextView text_all_money;
    @BindView(R.id.buy_submit)
    TextView buy_submit;
    @BindView(R.id.text_dk_money)
    TextView text_dk_money;
    @BindView(R.id.text_jf_dk)
    TextView text_jf_dk;
    @BindView(R.id.text_address_detail)
    TextView text_address_detail;
    @BindView(R.id.lin_address_msg)
    LinearLayout lin_address_msg;
    @BindView(R.id.lin_yhq_use)
    LinearLayout lin_yhq_use;
    //游客信息
    @BindView(R.id.hgridview_people)
    HorizontalGridView3 hgridview_people;

    @BindView(R.id.check_balance)
    CheckBox check_balance;
    @BindView(R.id.check_jifen)
    CheckBox check_jifen;
    @BindView(R.id.check_bwc)
    CheckBox check_bwc;
    @BindView(R.id.lin_add_people)
    LinearLayout lin_add_people;
    @BindView(R.id.rel_people_list)
    RelativeLayout rel_people_list;
    /**
     * Both fields are read at submit time for service orders, so the text typed by hand or filled
     * from the visitor list is what gets sent.
     */
    @BindView(R.id.text_people_name)
    EditText text_people_name;
    @BindView(R.id.text_people_phone)
    EditText text_people_phone;
    @BindView(R.id.text_pay_xieyi)
    TextView text_pay_xieyi;
    @BindView(R.id.check_xiyi)
    CheckBox check_xiyi;
    @BindView(R.id.lin_cx_msg)
    LinearLayout lin_cx_msg;
    /**
     * Indexes follow the order in the annotation: 0 is the points row, 1 the balance row and 2 the
     * row holding check_bwc.
     */
    @BindViews({R.id.rel_jifen,R.id.rel_balance,R.id.rel_bwc})
    List<RelativeLayout> list_pay;

    @BindView(R.id.lin_people_msg)
    LinearLayout lin_people_msg;
    @BindView(R.id.text_add_address)
    TextView text_add_address;
    @BindView(R.id.relAddress)
    RelativeLayout relAddress;

    private TimePickerView pvTime;

    /**
     * Loaded from the "data" intent extra in initData, and its spec list must contain the index
     * held in checkposition.
     */
    GoodsDetailBean.ResultBean detailBean;//商品信息
    /**
     * Read from the "checkpostion" extra, defaulting to 0, and used to pick the spec whose id,
     * name, stock and price are shown and ordered.
     */
    int checkposition;//规格position
    int orderType ;//订单类型 0实物 1服务
    String goods_name,img_url;
    List<String> stringList = new ArrayList<>();
    List<String> listBeans = new ArrayList<>();
    int checkpostion = -1;//规格选择
    List<ChuXingPeopleBean.ResultBean> listbean = new ArrayList<>();

    SubmitPeopleAdapter peopleAdapter;
    /**
     * Filled only by the getUserMsg response. UserJiFen and UserBalance read points, money and
     * rates from it, so it must be loaded before either box is ticked.
     */
    JiFenYhqMsgBean yhqMsgBean;
    SubmitTimeAdapter adapter;
    CircularBeadDialog_bottom bottom_dialog;
    CalendarView calendarView;
    ImageView img_close,img_left_month,img_right_month;
    TextView tvDate;
    /**
     * Screen width from initView, used for both size arguments of the calendar bottom dialog.
     */
    int width;
    /**
     * all_price is the running payable total that each deduction subtracts from. no_price is the
     * base that every reset restores, and mk_balance keeps the integer point price as the base a
     * coupon is taken from.
     */
    double all_price,no_price,mk_balance;
    double balance = 0.00; //余额抵扣的金额
    double bonusPoints; //积分抵扣的金额
    int payPoint = 0; //积分抵扣数量
    /**
     * The spec price cast to int, so the fraction is dropped: 99.9 becomes 99.
     */
    int orderPrice;//商品的价格
    /**
     * Updated alongside all_price after each deduction, reset and coupon result.
     */
    double payPrice = 0.00;
    String cx_name,cx_tel,address_id;//出行的人信息  邮寄地址id
    double couponPrice = 0.0D;  //代金券金额
    String specId = ""; //商品id
    String couponId = ""; //优惠券id
    String bk_time;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jifen_submit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Pixel width of the default display, later passed to the calendar dialog.
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when the extra is absent, and the following lines
        // would then throw a NullPointerException.
        detailBean = (GoodsDetailBean.ResultBean) getIntent().getSerializableExtra("data");
        checkposition = getIntent().getIntExtra("checkpostion",0);

        // When the share list is empty, img_url stays null and Glide receives a null model.
        if(detailBean.getShareUrlList().size() > 0){
            img_url = detailBean.getShareUrlList().get(0);
        }

        // A value of 0 selects the address block and any other value selects the visitor block.
        // The same value decides the submit validation and is sent as orderType.
        orderType = detailBean.getType();
        if(orderType == 0){//实物
            lin_cx_msg.setVisibility(View.GONE);
            lin_address_msg.setVisibility(View.VISIBLE);
        }else {//服务
            lin_address_msg.setVisibility(View.GONE);
            lin_cx_msg.setVisibility(View.VISIBLE);
        }
        goods_name = getIntent().getStringExtra("goods_name");

        text_shop_name.setText("" + detailBean.getShop().getName());
        text_shop_phone.setText("" + detailBean.getShop().getMobile());
        text_shop_address.setText("" + detailBean.getShop().getAddress());
        specId = detailBean.getSpecList().get(checkposition).getSpecId();
        text_goods_title.setText("" +goods_name);
        Glide.with(getApplicationContext()).load(img_url).into(shop_goods_img);
        text_order_title.setText("" + detailBean.getSpecList().get(checkposition).getName());
        text_order_count.setText("规格:" + detailBean.getSpecList().get(checkposition).getStock());
        // Example: a spec price of 150.8 leaves all_price at 150.8 while orderPrice, mk_balance
        // and no_price become 150, and the three labels show 150. The first reset then sets
        // all_price to 150.
        all_price = detailBean.getSpecList().get(checkposition).getPrice();
        orderPrice = (int) all_price;
        mk_balance = orderPrice;
        no_price = orderPrice;
        text_price.setText(orderPrice + "积分");
        text_yf_money.setText("¥ " + orderPrice);
        text_all_money.setText(orderPrice + "积分");

        // Runs asynchronously, so address_id stays null until a response with code 200 arrives.
        postAddress();
    }

    @OnClick(value = {R.id.img_back,R.id.buy_submit,R.id.lin_yhq_use,R.id.lin_add_people,R.id.check_jifen,
                        R.id.check_bwc,R.id.check_balance,R.id.lin_address_msg,R.id.text_pay_xieyi,R.id.text_add_address})
    @Override
    public void onClick(View view) {
        // ButterKnife routes every id in the annotation here. A CheckBox is already toggled when
        // its click arrives, so isChecked reports the new state.
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.lin_yhq_use://优惠券
                // The result comes back under request code 10070, where onActivityResult rebases
                // the totals on the coupon amount.
                Intent intent = new Intent(getApplicationContext(), UseYhqListActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("ticketId", specId);//商品id
                intent.putExtra("all_price", orderPrice);//商品价格
                intent.putExtra("couponId", couponId);//优惠券id
                startActivityForResult(intent, 10070);
                break;
            case R.id.check_balance://余额抵扣
                if (check_balance.isChecked()) {
                    UserBalance();
                }else {
                    noUserMoney();
                }
                break;
            // Each click, ticked or not, hides the points row and the balance row.
            case R.id.check_bwc:
                list_pay.get(0).setVisibility(View.GONE);
                list_pay.get(1).setVisibility(View.GONE);
                break;
            case R.id.check_jifen://积分抵扣
                if (check_jifen.isChecked()) {
                    UserJiFen();
                }else {
                    noUseJifen();
                }
                break;
            case R.id.buy_submit://提交订单
                // Checks run in a fixed order, and the first failure toasts and returns. A
                // physical order needs address_id, other types need a name and a non-empty phone
                // that passes TextUtil.isMobile, and the agreement box is checked last.
                if(orderType == 0){
                    if(TextUtils.isEmpty(address_id)){
                        ToastUtils.showToast("收货人地址不能为空");
                        return;
                    }
                }else {
                    // Overwrites any name set from the visitor list with whatever the field now
                    // holds.
                    cx_name = text_people_name.getText().toString();
                    if(TextUtils.isEmpty(cx_name)){
                        ToastUtils.showToast("到店人姓名不能为空");
                        return;
                    }
                    cx_tel = text_people_phone.getText().toString();
                    if(TextUtils.isEmpty(cx_tel)){
                        ToastUtils.showToast("到店人电话不能为空");
                        return;
                    }else {
                        if(TextUtil.isMobile(cx_tel)){

                        }else{
                            ToastUtils.showToast("手机号格式不正确");
                            return;
                        }
                    }
                }
                if(check_xiyi.isChecked()){
                    SubmitGoods();
                }else{
                    ToastUtils.showToast("请阅读商家平台支付协议");
                }
                break;
            // Both ids open address management with type 1, and the picked address returns under
            // 60002.
            case R.id.text_add_address: //增加地址
            case R.id.lin_address_msg://选择地址
                startActivityForResult(new Intent(JiFenDuiHuanSubmitActivity.this,AddressGuanLiActivity.class).putExtra("type",1), 60002);
                break;
            case R.id.lin_add_people://添加游客
                Intent intent1 = new Intent(getApplicationContext(), AddPeopleActivity.class);
                // Returns under 10060 and is handled in the if chain of onActivityResult by
                // calling AddPeople.
                startActivityForResult(intent1, 10060);
                break;
            case R.id.text_pay_xieyi://购买协议
                startActivity(new Intent(getApplicationContext(), XieYiActivity.class).putExtra("name", "支付协议"));
                break;
        }
    }

    /**
     * Deducts points only while all_price is positive and mk_balance is at least the account
     * money. In both cases payPrice and the total label are refreshed. The maximum cash value is
     * all_price times orderCash, and its cost in points is that value times integral, truncated.
     */
    private void UserJiFen() {
        if (all_price > 0) {
            int use_balance = yhqMsgBean.getResult().getPoints();
            double true_balance = yhqMsgBean.getResult().getMoney();//实际余额
            int rate = yhqMsgBean.getResult().getIntegral();
            int can_money = yhqMsgBean.getResult().getOrderCash();//可抵扣比例
            if (mk_balance > true_balance || mk_balance == true_balance) {
                // Example: all_price 100, orderCash 1 and integral 100 give can_money_all 100 and
                // temp_rate 10000. With 12000 points, bonusPoints becomes 100, payPoint 10000 and
                // all_price 0.
                double can_money_all = all_price * can_money;//最大可抵扣金额
                int temp_rate = (int) (rate * can_money_all);//最大可抵扣积分数
                // When the available points reach the cap, only the cap is spent. Otherwise every
                // available point is spent at the integral rate.
                if (use_balance > temp_rate || use_balance == temp_rate) {//可用积分大于等于最大抵扣积分数
                    bonusPoints = can_money_all;//最大可抵扣积分金额
                    payPoint = temp_rate;//最大可抵扣积分数量
                    text_jf_dk.setText("可用积分抵扣" + can_money_all);
                    all_price = all_price - can_money_all;
                } else {//可用积分小于最大可抵扣积分数量
                    // Example: 250 points at rate 100 gives 2.5. A rate of 0 gives no deduction.
                    double can_rate = rate == 0 ? 0 : (double) use_balance / rate;//可抵扣金额
                    payPoint = use_balance;//抵扣积分数量
                    bonusPoints = can_rate;//抵扣积分金额
                    text_jf_dk.setText("可用积分抵扣"+can_rate);
                    all_price = all_price - can_rate;
                }
            }
            payPrice = all_price;
            // The "#.00" pattern always shows two decimals, drops a leading zero and rounds
            // half-even, so 0.5 shows ".50" and 0 shows ".00".
            DecimalFormat df = new DecimalFormat("#.00");
            String my_money = df.format(all_price);
            text_all_money.setText("" + my_money);
        }
    }

    /**
     * Restores the coupon base and clears the points. If the balance box is still ticked, the
     * balance is reapplied from that base, so its amount is recomputed without the points share.
     * Otherwise noUserMoney2 also clears the balance.
     */
    private void noUseJifen() {
        all_price = no_price;
        DecimalFormat df = new DecimalFormat("#.00");
        String my_money = df.format(all_price);
        text_all_money.setText("" + my_money);
        bonusPoints = 0;
        payPoint = 0;
        payPrice = all_price;
        if (check_balance.isChecked()) {
            UserBalance();
        }else {
            noUserMoney2();
        }
    }

    /**
     * Mirror of noUseJifen for the balance box. It resets and clears the balance, then reapplies
     * points through UserJiFen if that box is still ticked, or clears them through noUseJifen2.
     */
    private void noUserMoney() {
        all_price = no_price;
        DecimalFormat df = new DecimalFormat("#.00");
        String my_money = df.format(all_price);
        text_all_money.setText("" + my_money);
        balance = 0;
        payPrice = all_price;
        if (check_jifen.isChecked()) {
            UserJiFen();
        }else {
            noUseJifen2();
        }
    }
    /**
     * Plain reset reached when both boxes end up unticked, and it calls nothing else.
     */
    private void noUseJifen2() {
        all_price = no_price;
        DecimalFormat df = new DecimalFormat("#.00");
        String my_money = df.format(all_price);
        text_all_money.setText("" + my_money);
        bonusPoints = 0;
        payPoint = 0;
        payPrice = all_price;
    }
    /**
     * The same reset for the balance side, reached from noUseJifen when the balance box is
     * unticked.
     */
    private void noUserMoney2() {
        all_price = no_price;
        DecimalFormat df = new DecimalFormat("#.00");
        String my_money = df.format(all_price);
        text_all_money.setText("" + my_money);
        balance = 0;
        payPrice = all_price;
    }

    /**
     * Subtracts from the current all_price, so deductions stack in the order the boxes are ticked.
     * Example: all_price 80 and money 50 give balance 50 and a total of 30, and money 120 gives
     * balance 80 and a total of 0. Nothing changes when all_price is already 0 or below.
     */
    private void UserBalance() {
        if (all_price > 0) {
            double use_balance = yhqMsgBean.getResult().getMoney();
            // When the money equals all_price, the else branch runs and still leaves a total of 0.
            if (use_balance > all_price) {
                balance = all_price;
                text_dk_money.setText("可用余额抵扣" + all_price);
                all_price = 0;
            } else {
                balance = use_balance;
                text_dk_money.setText("可用余额抵扣" + use_balance);
                all_price = all_price - use_balance;
            }
            payPrice = all_price;
            DecimalFormat df = new DecimalFormat("#.00");
            String my_money = df.format(all_price);
            text_all_money.setText("" + my_money);
        }
    }

    /**
     * Fetches the default address. With code 200 its id is stored, and an empty id swaps the
     * address card for the add-address prompt, which the submit check then treats as missing.
     */
    public void postAddress() {
        getUserMsg("api/appUser/getDefaultUserAddress", new StringCallbackDialog(JiFenDuiHuanSubmitActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MoRenAddressBean moRenAddressBean = new GsonUtils().gsonToBean(response.body().toString(), MoRenAddressBean.class);
                if (moRenAddressBean.getCode() == 200) {
                    // Stored before the emptiness check, so an empty id overwrites any earlier
                    // one.
                    address_id = moRenAddressBean.getResult().getId();
                    if (TextUtils.isEmpty(moRenAddressBean.getResult().getId())) {
                        relAddress.setVisibility(View.GONE);
                        text_add_address.setVisibility(View.VISIBLE);
                    } else {
                        relAddress.setVisibility(View.VISIBLE);
                        text_add_address.setVisibility(View.GONE);
                        address_id = moRenAddressBean.getResult().getId();
                        text_address_detail.setText(moRenAddressBean.getResult().getAddress());
                        text_people_msg.setText(moRenAddressBean.getResult().getName() + "  " + moRenAddressBean.getResult().getMobile());
                    }
                }
            }
        });
    }

    /**
     * Inflates pop_time_item into a width-by-width bottom dialog, looks up its arrows, close
     * button, month label and calendar, wires the calendar, then shows the dialog. Any exception
     * is logged, and the dialog may be left unshown.
     */
    private void inintLayout() {
        try {
            View views = getLayoutInflater().inflate(R.layout.pop_time_item, null);
            bottom_dialog = new CircularBeadDialog_bottom(this, width, width, views, R.style.MyDialogStyle);
            img_left_month = bottom_dialog.findViewById(R.id.img_left_month);
            img_right_month = bottom_dialog.findViewById(R.id.img_right_month);
            img_close = bottom_dialog.findViewById(R.id.img_close);
            tvDate = (TextView) bottom_dialog.findViewById(R.id.tvFootprintDate);
            calendarView = (CalendarView) bottom_dialog.findViewById(R.id.calendarView);
            inintTimeView();
            img_close.setOnClickListener((view)->{
                bottom_dialog.dismiss();
            });
            // Besides the close button, a tap outside the dialog also cancels it.
            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();
        } catch (Exception ex) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * The month the arrows move through, seeded with today's date and overwritten on each
     * selection and month change.
     */
    int d_year,d_month,d_day;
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

        tvDate.setText("" + calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        img_left_month.setOnClickListener((view)->{
            // Left arrow: month 1 of year Y becomes month 12 of Y - 1, and any other month just
            // decreases.
            if(d_month > 1){
                d_month = d_month - 1;
            }else {
                d_month = 12;
                d_year = d_year - 1;
            }
            // d_day is reused, so the scroll targets the same day number in the new month.
            calendarView.scrollToCalendar(d_year, d_month, d_day);
        });
        img_right_month.setOnClickListener((view)->{
            // Right arrow: month 12 becomes month 1 of the next year, and any other month just
            // increases.
            if(d_month > 11){
                d_month = 1;
                d_year = d_year + 1;
            }else {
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
        d_year = calendar.getYear();
        d_month = calendar.getMonth();
        d_day = calendar.getDay();
        tvDate.setText("" + calendar.getYear() + "年" + calendar.getMonth() + "月");
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        Log.e("yzj", calendar.toString());
        // Days 1, 3, 6, 11, 12, 15, 20 and 26 of every month return true, and the library treats
        // those dates as intercepted. Clicks on them go to onCalendarInterceptClick, which is
        // empty.
        int day = calendar.getDay();
        return day == 1 ||
                day == 3 ||
                day == 6 ||
                day == 11 ||
                day == 12 ||
                day == 15 ||
                day == 20 ||
                day == 26;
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
        // The header follows the selected calendar rather than the year and month passed in, and
        // d_day is left as it was.
        Calendar calendar = calendarView.getSelectedCalendar();
        d_year = calendar.getYear();
        d_month = calendar.getMonth();
        tvDate.setText("" + calendar.getYear() + "年" + calendar.getMonth() + "月");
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
     * Builds a multi-line description of one date: the Gregorian and lunar month and day, then
     * both festivals and the solar term, each shown as "无" when empty. The leap month reads "否"
     * for 0, or "闰N月" otherwise, such as "闰4月".
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
                (calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth())));
    }

    /**
     * Each value is concatenated with "", so a null extra is sent as the text "null". On a success
     * code the visitor list is reloaded through getCardId.
     */
    public void AddPeople(String name, String phone, String sfz_msg) {

        HashMap<String, String> maps = new HashMap<>();
        maps.put("mobile", "" + phone);
        maps.put("name", "" + name);
        maps.put("cardId", "" + sfz_msg);
        postDataNew("api/ptfUserController/addTourist", maps, new StringCallbackDialog(JiFenDuiHuanSubmitActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    getCardId();
                }
            }
        });
    }

    /**
     * Replaces listbean with the server list. A non-empty list shows the grid, selects entry 0 and
     * copies its name and mobile into the fields and into cx_name and cx_tel, while an empty list
     * shows only the add prompt. A non-200 code leaves the screen as it was.
     */
    private void getCardId() {
        getUserMsg("api/ptfUserController/getTouristList", new StringCallbackDialog(JiFenDuiHuanSubmitActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                ChuXingPeopleBean chuxingpeople = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ChuXingPeopleBean.class);
                if (chuxingpeople.getCode() == 200) {
                    listbean.clear();
                    listbean.addAll(chuxingpeople.getResult());
                    if (listbean.size() > 0) {
                        lin_add_people.setVisibility(View.GONE);
                        rel_people_list.setVisibility(View.VISIBLE);
                        lin_people_msg.setVisibility(View.VISIBLE);
                        // A new adapter is made on every reload, bound to the shared listbean.
                        peopleAdapter = new SubmitPeopleAdapter(getApplicationContext(), listbean);
                        hgridview_people.setHorizontalGridView(stringList.size(), hgridview_people);
                        peopleAdapter.setCheckposition(0);
                        hgridview_people.setAdapter(peopleAdapter);
                        peopleAdapter.notifyDataSetChanged();
                        hgridview_people.setOnItemClickListener((parent, view, position, id) -> {
                            // Tapping an entry moves the highlight and copies its name and mobile
                            // into the fields, and cx_name and cx_tel are read from the fields
                            // again at submit.
                            peopleAdapter.setCheckposition(position);
                            peopleAdapter.notifyDataSetChanged();
                            String bk_name = listbean.get(position).getName();
                            String bk_phone = listbean.get(position).getMobile();
                            text_people_name.setText("" + bk_name);
                            text_people_phone.setText("" + bk_phone);
                        });
                        if (listbean.size() > 0) {
                            cx_name = listbean.get(0).getName();
                            cx_tel = listbean.get(0).getMobile();
                            text_people_name.setText("" + cx_name);
                            text_people_phone.setText("" + cx_tel);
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
     * Loads account data for specId into yhqMsgBean, which the points and balance deductions read.
     * The coupon label says coupons exist when either the ok list or the no list has entries.
     */
    private void getUserMsg() {
        getJifenPiao("","" + specId, "api/ptfUserController/getUserAccountInfo", new StringCallbackDialog(JiFenDuiHuanSubmitActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                yhqMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JiFenYhqMsgBean.class);
                if (yhqMsgBean.getCode() == 200) {
                    if (yhqMsgBean.getResult().getCoupon().getOk().size() > 0 || yhqMsgBean.getResult().getCoupon().getNo().size() > 0) {
                        text_yhq_msg.setText("有可用优惠券");
                    } else {
                        text_yhq_msg.setText("暂无可用优惠券");
                    }
                }
            }
        });
    }

    public boolean isone;
    /**
     * Blocks a second order while one is in flight. isone is reset when the request succeeds or
     * fails, so a later tap can submit again.
     */
    private void SubmitGoods() {
        if (isone) {
            ToolsUtils.toast(getBaseContext(), "请勿重复提交");
            return;
        }
        isone = true;
        // The quantity is always 1, and the points total is the truncated orderPrice. The
        // coupon and the balance and points deductions chosen on this screen are sent with it.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("commodityNumber","1");//数量
        maps.put("orderPoints","" + orderPrice);//积分
        maps.put("couponId", "" + couponId);//优惠券ID
        maps.put("couponPrice", "" + couponPrice);//优惠券金额
        // An unticked box sends 0, even when the field still holds an amount from an earlier tick.
        maps.put("balance", "" + (check_balance.isChecked() ? balance : 0));
        maps.put("bonusPoints", "" + (check_jifen.isChecked() ? bonusPoints : 0));
        maps.put("payPoint", "" + (check_jifen.isChecked() ? payPoint : 0));
        maps.put("orderType", orderType + "");//订单类型
        maps.put("specId", "" + specId);//商品id
        maps.put("name", cx_name == null ? "" : cx_name);
        maps.put("tel", cx_tel == null ? "" : cx_tel);//手机号
        // For a service order address_id may be null, and an empty value is sent instead. The
        // same applies to name and tel on a physical order.
        maps.put("userAddressId", address_id == null ? "" : address_id);//提交地址
        postDataNew("api/allOrder/addPointsOrder", maps, new StringCallbackDialog(JiFenDuiHuanSubmitActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Cleared before parsing, so any reply allows another tap. Only SUCCESS_CODE
                // closes the screen, and other codes just show the message.
                isone = false;
                SubmitOrderBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SubmitOrderBean.class);
                ToastUtils.showToast(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isone = false;
            }
        });
    }

    /**
     * Results without data are ignored. The switch and the if chain both run, so 10070 is handled
     * by both; 10060 and 10102 are handled only in the if chain, and 100101 and 60002 only in the
     * switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 100101: //添加游客
                    AddPeople(data.getStringExtra("name"), data.getStringExtra("phone"), data.getStringExtra("sfz_msg"));
                    break;
                case 10070: //优惠券抵扣金额
                    // Example: mk_balance 150 and a coupon of 20 give all_price, no_price and
                    // payPrice of 130.
                    double coupon_count = data.getDoubleExtra("yhq_money",0.00D);
                    couponId = data.getStringExtra("yhq_id");
                    couponPrice = coupon_count;

                    // mk_balance holds the integer point price set in initData. The later 10070
                    // block then replaces this value.
                    all_price = mk_balance - coupon_count;
                    // no_price is the total after the coupon and before any balance or points
                    // deduction. The uncheck paths reset all_price to it. It holds the point price
                    // until a coupon result arrives.
                    no_price = all_price;

                    payPrice = all_price;
                    // A zero coupon shows the available-coupons text. Otherwise the label shows
                    // the amount formatted by DFUtils, with a minus sign.
                    if (coupon_count == 0) {
                        text_yhq_msg.setText("有可用优惠券");
                    } else {
                        text_yhq_msg.setText("-" + DFUtils.getNumPrice(coupon_count));
                    }
                    text_all_money.setText("" + all_price);
                    break;
                case 60002: //收货地址
                    address_id = data.getStringExtra("address_id");
                    // An empty id shows the add prompt again. Otherwise the returned address, name
                    // and phone fill the card.
                    if(TextUtils.isEmpty(address_id)){
                        relAddress.setVisibility(View.GONE);
                        text_add_address.setVisibility(View.VISIBLE);
                    }else {
                        relAddress.setVisibility(View.VISIBLE);
                        text_add_address.setVisibility(View.GONE);
                        text_address_detail.setText(data.getStringExtra("address"));
                        text_people_msg.setText(data.getStringExtra("name") + "  " + data.getStringExtra("phone"));
                    }
                    break;
            }
        }
        if (data != null && 10060 == requestCode) {
            String name = data.getStringExtra("name");
            String sfz_msg = data.getStringExtra("sfz_msg");
            String phone = data.getStringExtra("phone");
            AddPeople(name, phone, sfz_msg);
        } else if (data != null && 10070 == requestCode) {
            // Rebases the totals on orderPrice. Its label writes the raw double, so a coupon of 20
            // shows "-20.0", replacing the text set by the switch.
            double coupon_count = data.getDoubleExtra("yhq_money",0.00D);
            couponId = data.getStringExtra("yhq_id");
            couponPrice = coupon_count;
            all_price = orderPrice - coupon_count;
            no_price = all_price;
            payPrice = all_price;
            text_yhq_msg.setText("-" + coupon_count);
            text_all_money.setText("" + all_price);
        } else if (data != null && 10102 == requestCode) { //获取地址回调返回
            String address = data.getStringExtra("address");
            String address_people = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            address_id = data.getStringExtra("address_id");
            text_address_detail.setText("" + address);
            text_people_msg.setText(address_people + "  " + phone);
        }
    }
}
