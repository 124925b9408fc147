/*
 * Loads one order's details from the server and fills this screen's views with the recipient,
 * goods, prices, status, payment method and timestamps. initData reads the order id and a type
 * extra from the Intent and picks one of two endpoints. Both response handlers store the parsed
 * DetailOrderBean and orderType in fields. The click handler and the refund dialog read those
 * fields later, so they see whichever response arrived last. Other methods post a verification or
 * a receipt confirmation, or fetch refund figures and show them in a centered dialog whose submit
 * button opens a refund screen.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.DetailOrderBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.TuiKuanMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 商家订单详情
 */
public class ShopOrderDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.text_title_name)
    TextView text_title_name;
    @BindView(R.id.text_my_phone)
    TextView text_my_phone;
    @BindView(R.id.text_pay_type)
    TextView text_pay_type;
    @BindView(R.id.text_xiaoji)
    TextView text_xiaoji;
    @BindView(R.id.text_yhq_money)
    TextView text_yhq_money;
    @BindView(R.id.text_jifen_money)
    TextView text_jifen_money;
    @BindView(R.id.text_sj_pay)
    TextView text_sj_pay;

    @BindView(R.id.text_pay_time)
    TextView text_pay_time;
    /**
     * Made visible only when the loaded orderType is 0 and hidden for every other value; it holds
     * the delivery address.
     */
    @BindView(R.id.rel_top_address)
    RelativeLayout rel_top_address;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.text_shop_name)
    TextView text_shop_name;
    @BindView(R.id.shop_order_img)
    QMUIRadiusImageView shop_order_img;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_order_num)
    TextView text_order_num;
    @BindView(R.id.text_state_order)
    TextView text_state_order;
    @BindView(R.id.text_order_title)
    TextView text_order_title;
    @BindView(R.id.text_order_count)
    TextView text_order_count;
    @BindView(R.id.text_create_time)
    TextView text_create_time;
    @BindView(R.id.text_jifen_msg)
    TextView text_jifen_msg;
    @BindView(R.id.text_balance_money)
    TextView text_balance_money;
    @BindView(R.id.text_yhq_msg)
    TextView text_yhq_msg;
    /**
     * Visible only when the order's verifierTime is non-empty according to StringUtil.isEmpty;
     * otherwise it is set to GONE.
     */
    @BindView(R.id.rel_send_time)
    RelativeLayout rel_send_time;
    @BindView(R.id.text_send_time)
    TextView text_send_time;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_pay_order)
    TextView text_pay_order;


    /**
     * Hidden when the launch type is 1 and shown for any other type, so the verify button in it
     * appears only on the non-1 path.
     */
    @BindView(R.id.ll_hexiao)
    LinearLayout ll_hexiao;

    /**
     * Recreated on each inintLayout call; the five TextViews below are then looked up inside this
     * dialog, so they refer to the most recently built dialog.
     */
    CircularBeadDialog_center dialog;

    TextView text_cancle;
    TextView text_th_money;
    TextView text_quan_yhq;
    TextView text_submit;
    TextView text_member_yhq;


    /**
     * Holds the last loaded status code; it is written by the detail callbacks and not read
     * elsewhere in this class.
     */
    int state;

    /**
     * Launch mode read from the Intent; it defaults to 1 when the extra is absent.
     */
    int type;

    /**
     * Screen width in pixels, read in initView and passed to the refund dialog's constructor for
     * sizing.
     */
    int width;

    /**
     * Order id from the Intent; it is used both to load details and as the payNumber for the
     * verification post.
     */
    String order_id;

    /**
     * Filled by getTuiMsg just before inintLayout reads its result, so inintLayout depends on this
     * being set first.
     */
    TuiKuanMsgBean tuiKuanMsgBean;
    /**
     * Stays 0 until a successful detail response sets it. The refund submit button uses it to
     * choose between the two refund screens.
     */
    int orderType;//0送货上门 1到店自提

    /**
     * Format used by getDateToString for both creation and payment times.
     */
    String pattern = "yyyy-MM-dd HH:mm:ss";

    /**
     * Assigned as soon as a detail response is parsed, before its code is checked, so a failed
     * response still replaces it; rl_produce clicks and the refund submit read it.
     */
    DetailOrderBean orderBean;


    /**
     * Runs before initData in the BaseActivity flow; here it only records the display width for
     * later dialog sizing.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Display.getWidth returns the pixel width of the default display.
        width = wm.getDefaultDisplay().getWidth();

    }

    @Override
    public void initData() {

        order_id = getIntent().getStringExtra("order_id");
        // A missing "type" extra counts as 1, which routes to the orderDetail endpoint and hides
        // the verify section.
        type = getIntent().getIntExtra("type", 1);

        // Any value other than 1, not just 2, takes the else branch and uses the orderDetails
        // endpoint.
        if (type == 1) { //1：物流订单 2:核销订单
            ll_hexiao.setVisibility(View.GONE);
            getUserMsg(order_id);

        } else {
            ll_hexiao.setVisibility(View.VISIBLE);
            getUserMsgs(order_id);
        }
    }


    @Override
    public int setCotentLayout() {
        return R.layout.activity_shop_order_detail;
    }

    /**
     * ButterKnife routes the three bound view ids here; clicks with other ids fall through the
     * switch and do nothing.
     */
    @OnClick({R.id.img_back, R.id.rl_produce, R.id.text_pay_order})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.rl_produce:

                    // orderBean is null until the first detail response is parsed, so a tap before
                    // then is ignored.
                    if (orderBean == null) {
                        break;
                    }
                    // A mark of 9 means the goods are off the shelf, so only a toast is shown and
                    // no detail screen opens.
                    if (orderBean.getResult().mark == 9) {
                        ToastUtils.showToast("该商品已下架");
                    } else {
                        // orderStyle 1 and 3 both open JingQuDetailActivity2 and differ only in
                        // the int "type" extra, 1 versus 0. All other styles go on to the
                        // orderBelonging check.
                        if (orderBean.getResult().orderStyle == 1) {//景区卡

                            startActivity(new Intent(this, JingQuDetailActivity2.class)
                                    .putExtra("id", orderBean.getResult().goodsId).putExtra("type", 1));
                        } else if (orderBean.getResult().orderStyle == 3) {//线下卡
                            startActivity(new Intent(this, JingQuDetailActivity2.class)
                                    .putExtra("id", orderBean.getResult().goodsId).putExtra("type", 0));
                        } else {

                            // orderBelonging 1 opens the points-goods page with a String "type" of
                            // "1". Any other value opens the regular goods page, which gets no
                            // type extra.
                            if (orderBean.getResult().orderBelonging == 1) {

                                startActivity(new Intent(this, JiFenGoodsDetailActivity.class)
                                        .putExtra("goods_id", orderBean.getResult().goodsId)
                                        .putExtra("goods_name", orderBean.getResult().goodsName)
                                        .putExtra("type", "1"));

                            } else {

                                startActivity(new Intent(this, PuTongGoodsDetailActivity.class)
                                        .putExtra("goods_id", orderBean.getResult().goodsId)
                                        .putExtra("goods_name", orderBean.getResult().goodsName));
                            }

                        }
                    }

                break;

            case R.id.text_pay_order:

                // The order id from the Intent is sent as the payNumber of the verification
                // request.
                postCode(order_id);

                break;
        }
    }

    /**
     * Posts the verification request and, on success, toasts the server message and closes this
     * screen whatever code the server returned.
     */
    public void postCode(String payNumber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("payNumber", payNumber);
        postDataNew("api/allOrder/editVerifierOrder", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = new GsonUtils().gsonToBean(response.body().toString(), MessageBean.class);

                ToastUtils.showToast(bean.getMessage());

                // The screen closes right after the toast, so the user returns to the previous
                // page after any successful HTTP response.
                finishActivity();


                int code = bean.getCode();
            }
        });
    }


    /**
     * Fetches the detail from the orderDetail endpoint and, on a success code, writes every field
     * of the result into the views. A non-success code leaves the views unchanged.
     */
    public void getUserMsg(String orderId) {

        getOrderDetail(orderId, "api/allOrder/orderDetail", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                Log.d("111111", "----------------------------------" + response.body().toString());

                // orderBean is replaced here before the code check, so click handlers see this
                // response even when its code is not SUCCESS_CODE.
                orderBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), DetailOrderBean.class);
                int code = orderBean.getCode();
                if (code == Constants.SUCCESS_CODE) {

                    String receiverName = orderBean.getResult().getName();// 收件人姓名
                    text_title_name.setText(receiverName);

                    String receiverTel = orderBean.getResult().getTel();//收件人电话
                    text_my_phone.setText(receiverTel);

                    // Stored in the field, not a local, because the refund dialog's submit button
                    // reads it later to pick the refund flow.
                    orderType = orderBean.getResult().getOrderType();//0送货上门 1到店自提

                    // 0 shows the address row and appends "" so a null address prints as the text
                    // "null". Any other orderType hides the row.
                    if (orderType == 0) {
                        rel_top_address.setVisibility(View.VISIBLE);
                        text_address.setText(orderBean.getResult().getAddress() + "");
                    } else {
                        rel_top_address.setVisibility(View.GONE);
                    }

                    String shopName = orderBean.getResult().getShopName();//商家店名

                    text_shop_name.setText(shopName + "");

                    String specImage = orderBean.getResult().getSpecImage();

                    // Loading with the application context ties the request to the app lifecycle
                    // rather than this Activity.
                    Glide.with(getApplicationContext()).load(specImage).into(shop_order_img);

                    // The unit price is concatenated directly and does not go through
                    // DFUtils.getNumPrice, unlike the amounts below.
                    String price = orderBean.getResult().getPrice()+"";

                    text_price.setText("¥ " +price

                    );

                    String orderNumber = orderBean.getResult().getOrderNumber();
                    text_order_num.setText(orderNumber + "");

                    state = orderBean.getResult().getStatus();

                    String statusText = null;

                    // Status codes 0 to 8 map to labels. Any other value leaves statusText null, so the
                    // status view ends up with no text.
                    if (state == 0) {
                        statusText = "待支付";
                    } else if (state == 1) {

                        statusText = "待发货";
                    } else if (state == 2) {
                        statusText = "待收货";
                    } else if (state == 3) {
                        statusText = "待核销";
                    } else if (state == 4) {
                        statusText = "已完成";
                    } else if (state == 5) {
                        statusText = "已取消";
                    } else if (state == 6) {
                        statusText = "退款中";
                    } else if (state == 7) {
                        statusText = "退款失败";
                    } else if (state == 8) {
                        statusText = "退款成功";
                    }

                    text_state_order.setText(statusText);

                    String goodsName = orderBean.getResult().getGoodsName();

                    text_order_title.setText(goodsName);


                    String specName = orderBean.getResult().getSpecName();

                    text_order_count.setText(specName);

                    // getType returns a boxed value, so the null check keeps auto-unboxing from
                    // throwing. A null type is then shown as unpaid.
                    int payType = 0;
                    if (orderBean.getResult().getType() != null) {
                        payType = orderBean.getResult().getType();
                    }

                    // 0 maps to unpaid, 1 to WeChat and 2 to Alipay. Any other value, such as 3 or
                    // -1, falls to the final else and shows balance payment.
                    String payTypeText = null;
                    if (payType == 0) {

                        payTypeText = "未支付";
                    } else if (payType == 1) {

                        payTypeText = "微信";
                    } else if (payType == 2) {

                        payTypeText = "支付宝支付";
                    } else {
                        payTypeText = "余额支付";
                    }
                    text_pay_type.setText(payTypeText + "");

                    //商品合计
                    text_xiaoji.setText("¥ " + DFUtils.getNumPrice(orderBean.getResult().getBalancePrice()));

                    //优惠券
                    text_yhq_money.setText("¥ " + DFUtils.getNumPrice(orderBean.getResult().getCouponPrice()));

                    //积分抵扣
                    text_jifen_money.setText("¥ " + DFUtils.getNumPrice(orderBean.getResult().getPointsPrice()));


                    //实际付款
                    String ss = "共"+orderBean.getResult().getShoppingNumber()+"件商品,实付:";
                    // Joins the item count and the formatted paid amount. For example, a
                    // shoppingNumber of 2 gives "共2件商品,实付:" followed by the output of
                    // DFUtils.getNumPrice for the pay price.
                    text_sj_pay.setText(

                            ss+
                            DFUtils.getNumPrice(orderBean.getResult().getPayPrice())

                    );

                    // The points label is made visible only for a positive count. At zero or below
                    // it keeps whatever visibility and text the layout gave it.
                    if (orderBean.getResult().getPoints() > 0) {
                        text_jifen_msg.setVisibility(View.VISIBLE);
                        text_jifen_msg.setText(orderBean.getResult().getPoints() + "积分");
                    }

                    //创建时间
                    if (orderBean.getResult().getCreateTime() != null) {

                        // The null check guards the unboxing into getDateToString's long
                        // parameter; when the time is null the view keeps its layout text.
                        String time = getDateToString(orderBean.getResult().getCreateTime(), pattern);
                        text_create_time.setText(time + "");
                    }

                    //付款时间
                    if (orderBean.getResult().getPayTime() != null) {

                        // Same rule as the creation time: a null pay time leaves text_pay_time
                        // untouched.
                        String time1 = getDateToString(orderBean.getResult().getPayTime(), pattern);
                        text_pay_time.setText(time1 + "");

                    }

                    //核销时间
                    if (StringUtil.isEmpty(orderBean.getResult().verifierTime)) {
                        // An empty or missing verification time hides the whole row instead of
                        // showing a blank value.
                        rel_send_time.setVisibility(View.GONE);
                    } else {
                        rel_send_time.setVisibility(View.VISIBLE);

                        text_send_time.setText(orderBean.getResult().verifierTime);
                    }

                    //余额
                    text_balance_money.setText("¥ " + orderBean.getResult().getBalancePrice());
                }
            }
        });
    }

    /**
     * Same flow and view filling as getUserMsg, but it goes through getOrderDetails and the
     * orderDetails endpoint; initData uses it for launch types other than 1.
     */
    public void getUserMsgs(String orderId) {

        getOrderDetails(orderId, "api/allOrder/orderDetails", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                Log.d("111111", "----------------------------------" + response.body().toString());

                // As in getUserMsg, orderBean is overwritten before the code check.
                orderBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), DetailOrderBean.class);
                int code = orderBean.getCode();
                if (code == Constants.SUCCESS_CODE) {

                    String receiverName = orderBean.getResult().getName();// 收件人姓名
                    text_title_name.setText(receiverName);

                    String receiverTel = orderBean.getResult().getTel();//收件人电话
                    text_my_phone.setText(receiverTel);

                    // Also stored in the field so that the refund submit routing sees the value
                    // from this endpoint.
                    orderType = orderBean.getResult().getOrderType();//0送货上门 1到店自提

                    if (orderType == 0) {
                        rel_top_address.setVisibility(View.VISIBLE);
                        text_address.setText(orderBean.getResult().getAddress() + "");
                    } else {
                        rel_top_address.setVisibility(View.GONE);
                    }

                    String shopName = orderBean.getResult().getShopName();//商家店名

                    text_shop_name.setText(shopName + "");

                    String specImage = orderBean.getResult().getSpecImage();

                    Glide.with(getApplicationContext()).load(specImage).into(shop_order_img);

                    String price = orderBean.getResult().getPrice()+"";

                    text_price.setText("¥ " +price

                    );

                    String orderNumber = orderBean.getResult().getOrderNumber();
                    text_order_num.setText(orderNumber + "");

                    state = orderBean.getResult().getStatus();

                    String statusText = null;

                    // Uses the same 0 to 8 status labels as getUserMsg; any other code leaves the
                    // status view with null text.
                    if (state == 0) {
                        statusText = "待支付";
                    } else if (state == 1) {

                        statusText = "待发货";
                    } else if (state == 2) {
                        statusText = "待收货";
                    } else if (state == 3) {
                        statusText = "待核销";
                    } else if (state == 4) {
                        statusText = "已完成";
                    } else if (state == 5) {
                        statusText = "已取消";
                    } else if (state == 6) {
                        statusText = "退款中";
                    } else if (state == 7) {
                        statusText = "退款失败";
                    } else if (state == 8) {
                        statusText = "退款成功";
                    }

                    text_state_order.setText(statusText);

                    String goodsName = orderBean.getResult().getGoodsName();

                    text_order_title.setText(goodsName);


                    String specName = orderBean.getResult().getSpecName();

                    text_order_count.setText(specName);

                    // Here the type gets the same null-to-0 step used in getUserMsg.
                    int payType = 0;
                    if (orderBean.getResult().getType() != null) {
                        payType = orderBean.getResult().getType();
                    }

                    String payTypeText = null;
                    if (payType == 0) {

                        payTypeText = "未支付";
                    } else if (payType == 1) {

                        payTypeText = "微信";
                    } else if (payType == 2) {

                        payTypeText = "支付宝支付";
                    } else {
                        payTypeText = "余额支付";
                    }
                    text_pay_type.setText(payTypeText + "");

                    //商品合计
                    text_xiaoji.setText("¥ " + DFUtils.getNumPrice(orderBean.getResult().getBalancePrice()));

                    //优惠券
                    text_yhq_money.setText("¥ " + DFUtils.getNumPrice(orderBean.getResult().getCouponPrice()));

                    //积分抵扣
                    text_jifen_money.setText("¥ " + DFUtils.getNumPrice(orderBean.getResult().getPointsPrice()));


                    //实际付款
                    String ss = "共"+orderBean.getResult().getShoppingNumber()+"件商品,实付:";
                    text_sj_pay.setText(

                            ss+
                                    DFUtils.getNumPrice(orderBean.getResult().getPayPrice())

                    );

                    // A non-positive points count leaves text_jifen_msg as the layout defined it.
                    if (orderBean.getResult().getPoints() > 0) {
                        text_jifen_msg.setVisibility(View.VISIBLE);
                        text_jifen_msg.setText(orderBean.getResult().getPoints() + "积分");
                    }

                    //创建时间
                    if (orderBean.getResult().getCreateTime() != null) {

                        String time = getDateToString(orderBean.getResult().getCreateTime(), pattern);
                        text_create_time.setText(time + "");
                    }

                    //付款时间
                    if (orderBean.getResult().getPayTime() != null) {
                        String time1 = getDateToString(orderBean.getResult().getPayTime(), pattern);
                        text_pay_time.setText(time1 + "");
                    }

                    //核销时间
                    if (StringUtil.isEmpty(orderBean.getResult().verifierTime)) {
                        rel_send_time.setVisibility(View.GONE);
                    } else {
                        rel_send_time.setVisibility(View.VISIBLE);

                        text_send_time.setText(orderBean.getResult().verifierTime);
                    }

                    //余额
                    text_balance_money.setText("¥ " + orderBean.getResult().getBalancePrice());
                }
            }
        });
    }

    /**
     * Treats time as epoch milliseconds and formats it in the device's default time zone and
     * locale. For example, adding 1000 to the input moves the output forward by one second.
     */
    public static String getDateToString(long time, String pattern) {
        Date d = new Date(time);
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers.
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }

    /**
     * Posts the order id as "id" to confirmOrder and shows the server message; nothing on this
     * screen is reloaded afterwards.
     */
    public void OrderShouHuo(String orderId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);

        postDataNew("api/allOrder/confirmOrder", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(bean.getMessage());

                int code = bean.getCode();


            }
        });
    }

    /**
     * Fetches refund figures for the order and opens the refund dialog only when the response code
     * equals SUCCESS_CODE.
     */
    public void getTuiMsg(String order_id) {

        getMyOrderTuiMsg(order_id, "api/allOrder/refund", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                Log.d("1111111", "----------退款信息-----------" + response.body().toString());

                // Stored in the field because inintLayout reads the refund result from it rather
                // than taking it as a parameter.
                tuiKuanMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiKuanMsgBean.class);
                int code = tuiKuanMsgBean.getCode();
                if (code == Constants.SUCCESS_CODE) {

                    inintLayout(order_id);

                }


            }
        });

    }

    /**
     * Builds and shows the refund dialog from tuiKuanMsgBean. Any exception thrown while building
     * it is caught and logged, so no dialog appears in that case.
     */
    private void inintLayout(String order_id) {

        try {
            LayoutInflater mLayoutInflater = getLayoutInflater();
            View myView = mLayoutInflater.inflate(R.layout.pop_tuikuan_item, null);
            // The dialog is sized with the screen width from initView; the second size argument is
            // passed as 0.
            dialog = new CircularBeadDialog_center(this, width, 0, myView, R.style.MyDialogStyle);

            text_cancle = dialog.findViewById(R.id.text_cancle);
            text_th_money = dialog.findViewById(R.id.text_th_money);
            text_quan_yhq = dialog.findViewById(R.id.text_quan_yhq);
            text_submit = dialog.findViewById(R.id.text_submit);
            text_member_yhq = dialog.findViewById(R.id.text_member_yhq);

            // The refund amount is concatenated without DFUtils formatting.
            text_th_money.setText("¥ " + tuiKuanMsgBean.getResult().getPrice());

            // A null coupon discount is shown as "无" rather than as a currency amount; the member
            // discount below follows the same rule.
            if (tuiKuanMsgBean.getResult().getOtherDiscount() == null) {

                text_quan_yhq.setText("无");
            } else {

                text_quan_yhq.setText("¥ " + tuiKuanMsgBean.getResult().getOtherDiscount());
            }
            if (tuiKuanMsgBean.getResult().getMemberDiscount() == null) {

                text_member_yhq.setText("无");
            } else {

                text_member_yhq.setText("¥ " + tuiKuanMsgBean.getResult().getMemberDiscount());
            }

            //退款
            text_submit.setOnClickListener(v -> {
                // orderType 0 opens TuiKuanChooseActivity with only the order id. Any other value
                // opens TuiKuanQuestionActivity, which also receives orderStyle and shoppingNumber
                // from orderBean. orderType becomes non-zero only after orderBean has been
                // assigned, so the else branch has a loaded orderBean.
                if (orderType == 0) {
                    startActivity(new Intent(this, TuiKuanChooseActivity.class)
                            .putExtra("order_id", order_id));

                } else {

                    startActivity(new Intent(this, TuiKuanQuestionActivity.class)
                            .putExtra("order_id", order_id)
                            .putExtra("orderStyle", orderBean.getResult().orderStyle)
                            .putExtra("shoppingNumber", orderBean.getResult().shoppingNumber));

                }

                // The dialog is dismissed after starting the refund screen, so it is not left open
                // behind the new screen.
                dialog.dismiss();
            });
            text_cancle.setOnClickListener(v -> {
                dialog.dismiss();

            });


            // A tap outside the dialog also dismisses it, in addition to the cancel button.
            dialog.setCanceledOnTouchOutside(true);

            dialog.show();
        } catch (Exception e) {
            // The exception is logged and its stack trace printed, and the method returns without
            // showing a dialog.
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }


}
