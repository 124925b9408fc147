/*
 * Shows an order's name and price with a live countdown to its payment deadline, and pays the
 * order through WeChat Pay or Alipay. initData reads "money", "name", "orderno" and "end_time"
 * from the intent and formats the remaining time once with getDatePoor. It then hands the same
 * span in milliseconds to EndDaojishi, whose timer rewrites the label every second and is
 * cancelled in onDestroy. The pay tap posts the order number with a fixed type to one endpoint; a
 * 200 reply goes to doWXPay or doAlipay, and any other code shows its message. Opening the screen
 * posts an EventBus notice of type 5, and a successful payment posts type 2 before opening
 * PaySuccessActivity with the money and order number.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.AliPayBean;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.WeiXinPayBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.pay.alipay.Alipay;
import com.bz.yilianlife.pay.weixin.WXPay;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.wepay)
    RadioButton wepay;
    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_goods_name)
    TextView text_goods_name;
    @BindView(R.id.text_pay)
    TextView text_pay;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.payWay_choose)
    RadioGroup payWay_choose;
    @BindView(R.id.text_pay_time)
    TextView text_pay_time;
    /**
     * Held so onDestroy can cancel it; a timer left running would keep writing to text_pay_time
     * after the screen is gone.
     */
    private CountDownTimer timer;

    String end_time;
    String money;
    String orderno;

    /**
     * Must match the "end_time" extra exactly, or parsing falls back to the current time and the
     * countdown starts at about zero.
     */
    String pattern = "yyyy-MM-dd HH:mm:ss";




    /**
     * 1 selects WeChat and 2 Alipay; here it only chooses the request method, since each request
     * sends its own fixed type.
     */
    int pay_type = 1;
    @Override
    public void initView(Bundle savedInstanceState) {

        // Unchecking the other button keeps only one selected; checking Alipay sets 2, checking
        // WeChat sets 1, and other ids change nothing.
        payWay_choose.setOnCheckedChangeListener((group, checkedId) -> {
            if (alipay.getId() == checkedId) {
                pay_type = 2;
                wepay.setChecked(false);
            } else if (wepay.getId() == checkedId) {
                pay_type = 1;
                alipay.setChecked(false);
            }
        });
    }

    @Override
    public void initData() {

        money = getIntent().getStringExtra("money");
        String name = getIntent().getStringExtra("name");

        orderno = getIntent().getStringExtra("orderno");
        String end_time = getIntent().getStringExtra("end_time");
        // An empty deadline hides the label, but the code below still runs: the empty string fails
        // to parse, so the timer gets a span near zero.
        if(end_time.equals("")){
            text_pay_time.setVisibility(View.GONE);
        }


        text_goods_name.setText(""+name);

        // A money extra that is not a number makes parseDouble throw, which stops initData before
        // the countdown starts.
        double money_d = Double.parseDouble(money);

        text_price.setText(DFUtils.getNumPrice(money_d));

        // Both times are cut to whole seconds, so getDatePoor and the timer work from the same
        // whole-second span.
        long this_time = Calendar.getInstance().getTimeInMillis() / 1000;

        long end_time_int = getStringToDate(end_time, pattern) / 1000;

        // Shown right away so the label has a value before the timer's first tick.
        String date_str = getDatePoor(end_time_int,this_time);
        text_pay_time.setText("剩余支付时间:" + date_str);

        // A deadline already passed gives a negative span, and CountDownTimer then calls onFinish
        // at once, which shows the zero text.
        EndDaojishi((end_time_int - this_time) * 1000);


        // Posted each time initData runs, before any payment is made.
        BaseNoticeBean noticeBean = new BaseNoticeBean();
        noticeBean.type = 5;
        EventBus.getDefault().post(noticeBean);
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_pay_type;
    }

    @Override
    @OnClick({R.id.img_back,R.id.text_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;

            case R.id.text_pay:

                showLoad();

                if(pay_type == 1) {
                    WeiXinPay();
                }else {
                    SetAliPay();
                }
                break;
        }
    }

    public void WeiXinPay() {
        HashMap<String,String> map = new HashMap<>();
        // The type is fixed here rather than taken from pay_type, so the WeChat request always
        // sends "1" and the Alipay one "2".
        map.put("id",orderno);
        map.put("type","1");
        postDataNew("api/orderPay/allShopOrderPay", map,new StringCallbackDialog(this){
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoad();
                        WeiXinPayBean bean =  new GsonUtils().gsonIntance().gsonToBean(response.body().toString(),WeiXinPayBean.class);

                        if (bean.getCode()  == 200){

                            JSONObject object = new JSONObject();
                            try {

                                if(bean.getResult().getAppid() == null) {
                                    object.put("appid", bean.getResult().getAppId());
                                }

                                if(bean.getResult().getAppId() == null) {
                                    object.put("appid", bean.getResult().getAppid());
                                }

                                if(bean.getResult().getNonceStr() == null) {
                                    object.put("noncestr", bean.getResult().getNoncestr());
                                }

                                if(bean.getResult().getNoncestr() == null) {
                                    object.put("noncestr", bean.getResult().getNonceStr());
                                }

                                if(bean.getResult().getTimeStamp() == null) {
                                    object.put("timestamp", bean.getResult().getTimestamp());
                                }

                                if(bean.getResult().getTimestamp() == null) {
                                    object.put("timestamp", bean.getResult().getTimeStamp());
                                }


                                object.put("partnerid",bean.getResult().getPartnerid());
                                object.put("prepayid",bean.getResult().getPrepayid());
                                object.put("package", bean.getResult().getPackageX());


                                object.put("sign",bean.getResult().getSign());

                                String orderInfo = object.toString();
                                doWXPay(orderInfo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            // Non-200 replies show the server's message; the loader has already
                            // been dismissed above.
                            showMessage(bean.getMessage());
                        }
                    }
                }
        );
    }

    public void SetAliPay() {
        HashMap<String,String> map = new HashMap<>();
        map.put("id",orderno);
        map.put("type","2");
        postDataNew("api/orderPay/allShopOrderPay", map,new StringCallbackDialog(this){
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoad();
                        AliPayBean bean =  new GsonUtils().gsonIntance().gsonToBean(response.body().toString(),AliPayBean.class);
                        if (bean.getCode() == 200){

                            // The data string is passed whole to the Alipay wrapper as its order
                            // info.
                            String orderInfo = bean.getResult().getData();

                            doAlipay(orderInfo);
                        }else {
                            showMessage(bean.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Starts the Alipay wrapper right away; only onSuccess leaves the screen, and the other
     * outcomes show a toast and let the user pay again.
     */
    private void doAlipay(String orderInfo){

        new Alipay(this, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {


                // Subscribers get the type 2 notice before this screen opens PaySuccessActivity
                // and finishes.
                BaseNoticeBean noticeBean = new BaseNoticeBean();
                noticeBean.type = 2;
                EventBus.getDefault().post(noticeBean);


                Toast.makeText(getApplication(),"支付成功", Toast.LENGTH_SHORT).show();

                // Money and order number are forwarded so the success screen receives them as
                // extras.
                startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class).putExtra("money",money).putExtra("order_id",orderno));
                finishActivity();

            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(),"支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each get their own message; any other code falls through to the
                // generic one.
                switch (error_code){
                    case 1:
                        Toast.makeText(getApplication(),"支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(),"支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(),"支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(),"支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(),"支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }

    /**
     * 调起微信支付
     */
    private void doWXPay(String orderInfo){


        WXPay.init(getApplicationContext(),"YOUR_WECHAT_APP_ID");//要在支付前调用
        // Receives the flat JSON built in WeiXinPay; success posts the same type 2 notice and
        // opens the same success screen as the Alipay path.
        WXPay.getInstance().doPay(orderInfo, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {


                BaseNoticeBean noticeBean = new BaseNoticeBean();
                noticeBean.type = 2;
                EventBus.getDefault().post(noticeBean);


                Toast.makeText(getApplication(),"支付成功", Toast.LENGTH_SHORT).show();


                startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class).putExtra("money",money).putExtra("order_id",orderno));
                finishActivity();

            }

            @Override
            public void onError(int error_code) {
                // Codes other than 1, 2 and 3 show nothing.
                switch (error_code){
                    case 1:
                        Toast.makeText(getApplication(),"未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(),"参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(),"支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(),"支付取消", Toast.LENGTH_SHORT).show();

            }
        });

    }


    // 计算天数，小时，分钟
    public static String getDatePoor(long endDate, long nowDate) {
        // Splits the span between two epoch-second values into days, hours, minutes and seconds;
        // for a 90061-second span day is 1, hour is 25-24=1, min is 1501-1440-60=1 and second is
        // 1, giving "1天  1:01:01".
        long diff = endDate * 1000 - nowDate * 1000;
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff / (60 * 60 * 1000) - day * 24);
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long second = (diff / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;


        // Minutes and seconds are padded to two digits; days and hours are not.
        DecimalFormat df = new DecimalFormat("00");
        String s_min = df.format(min);
        String s_second = df.format(second);

        String time_fm = "";
        // A part is dropped when it is zero: with hour 0 only minutes and seconds follow the days,
        // and a span under one minute with no days returns an empty string.
        if (day != 0){
            time_fm += day+"天";
        }

        if (hour != 0){
            time_fm += "  "+hour+":"+s_min+":"+s_second;
        } else if (min != 0){
            time_fm += "  "+s_min+":"+s_second;
        }
        return time_fm;
    }

    /**
     * Parses with the default time zone and returns epoch milliseconds; on a parse failure the
     * exception is printed and date keeps its new Date() value, so the current time is returned.
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * Counts down the given milliseconds, ticking once per second.
     */
    private void EndDaojishi(long daojishi){
        timer = new CountDownTimer(daojishi, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Each step takes the whole units and keeps the remainder: 90061000 ms gives day
                // 1, then hour 1, minute 1 and second 1, shown as "1天01:01:01"; seconds are
                // truncated, so 14999 ms shows 14.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long yushu_day = millisUntilFinished - day * (24 * 60 * 60 * 1000);

                long hour = yushu_day / (60 * 60 * 1000);
                long yushu_hour = yushu_day - hour * (60 * 60 * 1000);


                long min = yushu_hour / (60 * 1000);
                long yushu_min = yushu_hour - min * (60 * 1000);


                long second = yushu_min / 1000;


                DecimalFormat df = new DecimalFormat("00");
                String s_hour = df.format(hour);
                String s_min = df.format(min);
                String s_second = df.format(second);

                // Days and hours are shown when there are any, so 1h05m00s reads "01:05:00" and
                // 14m59s reads "14:59".
                text_pay_time.setText("剩余支付时间:" + (day > 0 ? day + "天" : "") + (day > 0 || hour > 0 ? s_hour + ":" : "") + s_min + ":" + s_second);
            }

            @Override
            public void onFinish() {
                // Written once the timer runs out, and at once for a zero or negative span.
                text_pay_time.setText("剩余支付时间:00:00");
            }
        };
        timer.start();

    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no tick runs after the screen is torn down.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
