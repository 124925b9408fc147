/*
 * Shows one order's details. initData reads the "order_id" extra, and getUserMsg fetches the
 * detail, parses it into orderBean and fills the bound views. Along the way it records the order
 * status in state and the delivery type in orderType. Those two fields steer later taps: onClick
 * uses state to pay, confirm receipt or fetch refund figures. The refund dialog built by
 * inintLayout uses orderType to pick the next screen. order_id, orderBean, state and orderType are
 * shared across these callbacks, and the dialog's width stays 0 until initView has stored it.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.bz.yilianlife.bean.TuiKuanQuestionActivity;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 订单详情界面
 */
public class MyOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the launching intent and sent with every request here. It is also handed on to
     * the pay, verification and refund screens.
     */
    String order_id;
    /**
     * Null until the first detail response arrives. It is kept even when its code is not 200,
     * which is why onClick checks both null and the code before paying.
     */
    DetailOrderBean orderBean;
    /**
     * Shared by the code-time and pay-time rows through getDateToString.
     */
    String pattern = "yyyy.MM.dd HH:mm:ss";
    /**
     * Holds 0 until a detail response with code 200 sets it. Values 0 to 8 get a status label; any
     * other value leaves both the status and button labels null.
     */
    int state;
    /**
     * Value 0 shows the address and send-time rows and sends a refund to TuiKuanChooseActivity.
     * Any other value hides those rows and sends a refund to TuiKuanQuestionActivity.
     */
    int orderType;
    /**
     * Reassigned by inintLayout each time a refund dialog is built, so they point at the newest
     * dialog's views.
     */
    TextView text_member_yhq,text_submit,text_th_money;
    TextView text_cancle;

    @BindView(R.id.rel_send_time)
    RelativeLayout rel_send_time;

    @BindView(R.id.rel_top_address)
    RelativeLayout rel_top_address;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.text_title_name)
    TextView text_title_name;

    @BindView(R.id.text_my_phone)
    TextView text_my_phone;

    @BindView(R.id.text_address)
    TextView text_address;

    @BindView(R.id.text_shop_name)
    TextView text_shop_name;

    @BindView(R.id.shop_order_img)
    QMUIRadiusImageView shop_order_img;

    @BindView(R.id.text_order_title)
    TextView text_order_title;

    @BindView(R.id.text_order_count)
    TextView text_order_count;

    @BindView(R.id.text_price)
    TextView text_price;

    @BindView(R.id.text_order_num)
    TextView text_order_num;

    @BindView(R.id.text_state_order)
    TextView text_state_order;

    @BindView(R.id.text_pay_type)
    TextView text_pay_type;

    @BindView(R.id.text_look_ma)
    TextView text_look_ma;

    @BindView(R.id.text_xiaoji)
    TextView text_xiaoji;

    @BindView(R.id.text_yhq_money)
    TextView text_yhq_money;

    @BindView(R.id.text_jifen_money)
    TextView text_jifen_money;

    @BindView(R.id.text_sj_pay)
    TextView text_sj_pay;

    @BindView(R.id.text_cancle_order)
    TextView text_cancle_order;

    @BindView(R.id.text_create_time)
    TextView text_create_time;

    @BindView(R.id.text_pay_time)
    TextView text_pay_time;

    @BindView(R.id.text_send_time)
    TextView text_send_time;

    @BindView(R.id.text_yhq_msg)
    TextView text_yhq_msg;

    @BindView(R.id.text_jifen_msg)
    TextView text_jifen_msg;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //获取设备宽度
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Kept in width and passed to the refund dialog as its width.
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void initData() {
        order_id = getIntent().getStringExtra("order_id");
        // Sends one request per call; the views stay at their layout defaults unless the response
        // code is 200.
        getUserMsg(order_id);
    }

    @OnClick({R.id.img_back,R.id.text_look_ma,R.id.text_cancle_order})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_look_ma:
                // This button is visible only for status 3 or 4, so a tap in any other status
                // can't reach here.
                startActivity(new Intent(getApplicationContext(),HeXiaoDetailActivity.class)
                .putExtra("order_id",order_id));
                break;
            // One button, three meanings: status 0 pays, 2 confirms receipt, 3 asks for a refund.
            // For any other status the label is null and a tap does nothing. A tap before a
            // successful detail response does nothing either.
            case R.id.text_cancle_order:
                if (state==0 && orderBean != null && orderBean.getCode() == 200){
                    // The price goes to the pay screen as text under "money", and the order id
                    // under "orderno".
                    String price = orderBean.getResult().getPrice()+"";
                    String name = orderBean.getResult().getSpecName();
                    startActivity(new Intent(getApplicationContext(), PayTypeActivity.class)
                            .putExtra("orderno", order_id)
                            .putExtra("money", price + "")
                            .putExtra("name", name)
                            .putExtra("end_time", ""));
                }else if (state==2){
                    // Only the server message is shown afterwards; state and the labels keep their
                    // current values.
                    OrderShouHuo(order_id);
                }else if (state==3){
                    // The refund dialog appears only if this second request returns code 200.
                    getTuiMsg(order_id);
                }
                break;
        }
    }

    public void getUserMsg(String order_id) {
        // The body is parsed as DetailOrderBean. A non-200 code skips every view update below.
        getOrderDetail(order_id, "api/allOrder/orderDetail", new StringCallbackDialog(MyOrderDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("1111111", "--------订单详情---------" + response.body().toString());
                orderBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), DetailOrderBean.class);
                if (orderBean.getCode() == 200) {
                    String name = orderBean.getResult().getName();
                    text_title_name.setText(name);
                    String tel = orderBean.getResult().getTel();
                    text_my_phone.setText(tel);
                    orderType = orderBean.getResult().getOrderType();
                    // For example, orderType 0 shows the address row; orderType 1 hides both the
                    // address and send-time rows.
                    if (orderType==0){
                        rel_top_address.setVisibility(View.VISIBLE);
                        rel_send_time.setVisibility(View.VISIBLE);
                        text_address.setText(orderBean.getResult().getAddress()+"");
                    }else {
                        rel_send_time.setVisibility(View.GONE);
                        rel_top_address.setVisibility(View.GONE);
                    }
                    text_shop_name.setText(orderBean.getResult().getShopName() + "");
                    String specImage = orderBean.getResult().getSpecImage();
                    Glide.with(getApplicationContext()).load(specImage).into(shop_order_img);
                    text_price.setText("￥" + orderBean.getResult().getPrice());
                    text_order_num.setText(orderBean.getResult().getOrderNumber() + "");
                    state = orderBean.getResult().getStatus();
                    // Both start null, so statuses without an action (1 and 4 to 8) pass null to
                    // setText and leave the action button blank.
                    String state_msg = null;
                    String order_msg = null;
                    if (state == 0) {
                        text_look_ma.setVisibility(View.GONE);
                        state_msg = "待支付";
                        order_msg = "支付";
                    } else if (state == 1) {
                        text_look_ma.setVisibility(View.GONE);
                        state_msg = "待发货";
                    } else if (state == 2) {
                        text_look_ma.setVisibility(View.GONE);
                        state_msg = "待收货";
                        order_msg = "确认收货";
                    }else if (state == 3) {
                        text_look_ma.setVisibility(View.VISIBLE);
                        state_msg = "待核销";
                        order_msg="申请退款";
                    }else if (state == 4) {
                        text_look_ma.setVisibility(View.VISIBLE);
                        state_msg = "已完成";
                    }else if (state == 5) {
                        text_look_ma.setVisibility(View.GONE);
                        state_msg = "已取消";
                    }else if (state == 6) {
                        text_look_ma.setVisibility(View.GONE);
                        state_msg = "退款中";
                    }else if (state == 7) {
                        text_look_ma.setVisibility(View.GONE);
                        state_msg = "退款失败";
                    }else if (state == 8) {
                        text_look_ma.setVisibility(View.GONE);
                        state_msg = "退款成功";
                    }
                    text_state_order.setText(state_msg);
                    text_cancle_order.setText(order_msg);
                    String goodsName = orderBean.getResult().getGoodsName();
                    text_order_title.setText(goodsName);
                    text_order_count.setText(orderBean.getResult().getSpecName());

                    int type = orderBean.getResult().getType();
                    String type_msg = null;
                    // Any type other than 0, 1 or 2, negatives included, falls to the last label.
                    if (type == 0) {
                        type_msg = "未支付";
                    } else if (type == 1) {
                        type_msg = "微信支付";
                    } else if (type == 2) {
                        type_msg = "支付宝支付";
                    } else {
                        type_msg = "余额支付";
                    }
                    text_pay_type.setText(type_msg + "");

                    // Each amount goes through DFUtils.getNumPrice before the currency sign is
                    // prefixed.
                    text_xiaoji.setText("￥" + DFUtils.getNumPrice(orderBean.getResult().getBalancePrice()));
                    text_yhq_money.setText("￥" + DFUtils.getNumPrice(orderBean.getResult().getCouponPrice()));
                    text_jifen_money.setText("￥" + DFUtils.getNumPrice(orderBean.getResult().getPointsPrice()));
                    //共*件商品,实付:**
                    String sj_pay = "共" + orderBean.getResult().getShoppingNumber() + "件商品,实付:" + DFUtils.getNumPrice(orderBean.getResult().getPayPrice());
                    // For example, shoppingNumber 3 yields "共3件商品,实付:" followed by the formatted
                    // pay price.
                    text_sj_pay.setText(sj_pay);
                    // The points row is only ever made visible here; a count of 0 or less leaves
                    // it as the layout defines it.
                    if (orderBean.getResult().getPoints()>0){
                        text_jifen_msg.setVisibility(View.VISIBLE);
                        text_jifen_msg.setText(orderBean.getResult().getPoints()+"积分");
                    }
                    if (orderBean.getResult().getCodeTime() != null) {
                        // codeTime arrives as text holding epoch milliseconds. Long.parseLong
                        // throws NumberFormatException on non-numeric text, while null skips the
                        // row entirely.
                        String create_time = getDateToString(Long.parseLong(orderBean.getResult().getCodeTime()), pattern);
                        text_create_time.setText(create_time + "");
                    }

                    // payTime is already a long of milliseconds, so it is formatted directly, in
                    // the device's default time zone.
                    String pay_time = getDateToString(orderBean.getResult().getPayTime(), pattern);
                    text_pay_time.setText(pay_time + "");
                    // expireTime is shown as received, without the date pattern.
                    text_send_time.setText(orderBean.getResult().getExpireTime() + "");

                }

            }
        });
    }


    public void OrderShouHuo(String order_id) {
        HashMap<String,String> params = new HashMap<>();
        params.put("id",order_id);
        // The order id is posted under the key "id".
        postDataNew("api/allOrder/confirmOrder", params, new StringCallbackDialog(MyOrderDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // The message is shown whatever the code is.
                showMessage(messageBean.getMessage());
                if (messageBean.getCode()==200){
                }
            }
        });
    }

    /**
     * Kept in a field so inintLayout can read the amounts after the callback returns.
     */
    TuiKuanMsgBean tuiKuanMsgBean;
    /**
     * Held as a field so the button lambdas can dismiss it. Each refund tap builds a new dialog
     * and replaces this reference.
     */
    CircularBeadDialog_center dialog;
    public void getTuiMsg(String order_id) {
        getMyOrderTuiMsg(order_id, "api/allOrder/refund", new StringCallbackDialog(MyOrderDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("1111111", "----------退款信息-----------" + response.body().toString());
                tuiKuanMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiKuanMsgBean.class);
                if (tuiKuanMsgBean.getCode() == 200) {
                    // Passes the same order id on, so the submit button can forward it.
                    inintLayout(order_id);
                }
            }
        });
    }


    int width;

    /**
     * Inflates pop_tuikuan_item into a dialog sized with width and 0. Any exception during setup
     * is caught and logged, so a failure shows no dialog rather than ending the activity.
     */
    private void inintLayout(String order_id) {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_tuikuan_item, null);
            dialog = new CircularBeadDialog_center(this, width, 0, view, R.style.MyDialogStyle);
            text_cancle = (TextView) dialog.findViewById(R.id.text_cancle);
            text_th_money = (TextView) dialog.findViewById(R.id.text_th_money);
            TextView text_quan_yhq = (TextView) dialog.findViewById(R.id.text_quan_yhq);
            text_submit = (TextView) dialog.findViewById(R.id.text_submit);
            text_member_yhq = (TextView) dialog.findViewById(R.id.text_member_yhq);

            text_th_money.setText("￥"+tuiKuanMsgBean.getResult().getPrice());

            // A null discount shows "无"; any other value gets the currency sign.
            if (tuiKuanMsgBean.getResult().getOtherDiscount()==null){
                text_quan_yhq.setText("无");
            }else {
                text_quan_yhq.setText("￥"+tuiKuanMsgBean.getResult().getOtherDiscount());
            }

            // Same null rule as the other discount.
            if (tuiKuanMsgBean.getResult().getMemberDiscount()==null){
                text_member_yhq.setText("无");

            }else {
                text_member_yhq.setText("￥"+tuiKuanMsgBean.getResult().getMemberDiscount());

            }

            // Opens the refund screen chosen by orderType, then closes the dialog.
            text_submit.setOnClickListener(v -> {
                if (orderType==0){
                    startActivity(new Intent(MyOrderDetailActivity.this, TuiKuanChooseActivity.class).putExtra("order_id",order_id));

                }else {
                    startActivity(new Intent(MyOrderDetailActivity.this, TuiKuanQuestionActivity.class).putExtra("order_id",order_id));
                }

                dialog.dismiss();
            });

            text_cancle.setOnClickListener(v -> dialog.dismiss());
            // Lets a tap outside the dialog close it, just as the cancel button does.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {

            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 毫秒值转String
     */
    public static String getDateToString(long milliSecond, String pattern) {
        // A new formatter is made on each call, so no formatter is shared between callers. The
        // default locale and time zone apply.
        Date date = new Date(milliSecond);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }


}
