/*
 * Payment screen for an order identified by the "id" extra, with an optional "integral" value,
 * using the same layout as the activity sign-up screen. The pay button chooses between two request
 * methods according to pay_type. Both post the same parameters to api/orderPay/addIntegralOrder
 * and differ only in how they parse the reply. A WeChat reply is repacked into a JSON string for
 * WXPay, while an Alipay reply's data string goes to Alipay. The SDK outcome is reported in a
 * toast, and the screen closes on success.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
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
import com.bz.yilianlife.bean.WeiXinPayBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.pay.alipay.Alipay;
import com.bz.yilianlife.pay.weixin.WXPay;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayJiFenActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;


    @BindView(R.id.payWay_choose)
    RadioGroup payWay_choose;
    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.wepay)
    RadioButton wepay;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_pay)
    TextView text_pay;

    public String id;
    /**
     * Read from the "integral" extra and sent only when StringUtil.isEmpty reports it as
     * non-empty.
     */
    public String integral;

    String a_id, type, money;
    /**
     * 1 means WeChat and 2 means Alipay. It is set by the radio listener, defaults to WeChat, and
     * is also sent as the request's "type".
     */
    int pay_type = 1;

    /**
     * Both WeiXinPay and SetAliPay post to this path. The server tells the two apart by the "type"
     * field.
     */
    String pay_url = "api/orderPay/addIntegralOrder";

    @Override
    public int setCotentLayout() {
        return R.layout.activity_pay_tequan;
    }

    @Override
    public void initData() {

        money = getIntent().getStringExtra("money");

        id = getIntent().getStringExtra("id");

        integral = getIntent().getStringExtra("integral");

        text_price.setText(money + "");


        // Maps the checked button id to pay_type and unchecks the other button, the same way the
        // sign-up screen does.
        payWay_choose.setOnCheckedChangeListener((radioGroup, i) -> {
            //单选框
            if (alipay.getId() == i) {
                //支付宝
                pay_type = 2;
                wepay.setChecked(false);

            } else if (wepay.getId() == i) {
                //微信
                pay_type = 1;
                alipay.setChecked(false);

            }

        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.img_back, R.id.text_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_pay:
                // Any value other than 1 takes the Alipay path. The listener only ever sets 1 or
                // 2.
                if (pay_type == 1) {
                    WeiXinPay();
                } else {

                    SetAliPay();
                }
                break;

        }
    }


    /**
     * Builds the order request and, on a 200 reply, turns the WeChat parameters into the JSON
     * string that doPay expects.
     */
    public void WeiXinPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", pay_type + "");
        map.put("userId", getUserId_2());
        map.put("id", id);
        // When integral is empty, the key is left out of the map entirely rather than sent as an
        // empty value.
        if (!StringUtil.isEmpty(integral)) {
            map.put("integral", integral);
        }
        postDataNew(pay_url + "", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {


                //微信
                GsonUtils gsonUtils = new GsonUtils();
                WeiXinPayBean bean = gsonUtils.gsonIntance().gsonToBean(response.body().toString(), WeiXinPayBean.class);
                // A code of 200 means the server produced payment parameters. Other codes skip the
                // payment step.
                if (bean.getCode() == 200) {
                    JSONObject object = new JSONObject();
                    try {
                        // The result exposes two spellings for appid, noncestr and timestamp. Each
                        // pair of checks writes whichever spelling is non-null under the one
                        // lower-case key. For example, if getAppid() returns null and getAppId()
                        // returns a value, the first check stores that value and the second is
                        // skipped.
                        if (bean.getResult().getAppid() == null) {
                            object.put("appid", bean.getResult().getAppId());
                        }
                        if (bean.getResult().getAppId() == null) {
                            object.put("appid", bean.getResult().getAppid());
                        }
                        if (bean.getResult().getNonceStr() == null) {
                            object.put("noncestr", bean.getResult().getNoncestr());
                        }
                        if (bean.getResult().getNoncestr() == null) {
                            object.put("noncestr", bean.getResult().getNonceStr());
                        }
                        if (bean.getResult().getTimeStamp() == null) {
                            object.put("timestamp", bean.getResult().getTimestamp());
                        }
                        if (bean.getResult().getTimestamp() == null) {
                            object.put("timestamp", bean.getResult().getTimeStamp());
                        }
                        // These four values have a single getter each and are copied straight
                        // across.
                        object.put("partnerid", bean.getResult().getPartnerid());
                        object.put("prepayid", bean.getResult().getPrepayid());
                        object.put("package", bean.getResult().getPackageX());
                        object.put("sign", bean.getResult().getSign());


                        String json = object.toString();
                        doWXPay(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }
        });
    }


    /**
     * Sends the same parameters as WeiXinPay, with type set to 2 by the caller. The reply is
     * parsed as an Alipay result, and only a 200 code starts the payment.
     */
    public void SetAliPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", pay_type + "");
        map.put("userId", getUserId_2());
        map.put("id", id);
        if (!StringUtil.isEmpty(integral)) {
            map.put("integral", integral);
        }
        postDataNew(pay_url + "", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                GsonUtils gsonUtils = new GsonUtils();
                AliPayBean aliPayBean = gsonUtils.gsonIntance().gsonToBean(response.body().toString(), AliPayBean.class);
                if (aliPayBean.getCode() == 200) {
                    // The data string is passed whole to the Alipay wrapper as the order to pay.
                    String url = aliPayBean.getResult().getData();
                    doAlipay(url);
                }
            }
        });
    }

    private void doAlipay(String url) {
        new Alipay(PayJiFenActivity.this, url, new Alipay.AlipayResultCallBack() {

            @Override
            public void onSuccess() {

                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                // Only success closes the screen. The processing, error and cancel outcomes leave
                // it open for another try.
                finishActivity();
            }

            @Override
            public void onDealing() {

                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {

                // Codes 1, 2 and 3 get specific messages. Anything else falls to the generic error
                // text.
                switch (error_code) {
                    case 1:

                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;

                    case 3:

                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;

                    case 2:

                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;

                    default:

                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {

                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }

    private void doWXPay(String json) {

        final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";

        // WXPay is initialised right before getInstance on each WeChat payment, with the
        // application context and WECHAT_APPID.
        WXPay.init(getApplicationContext(), WECHAT_APPID);
        WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {

                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                finishActivity();
            }

            @Override
            public void onError(int error_code) {

                // Without a default branch, an error code outside 1 to 3 shows no toast.
                switch (error_code) {

                    case 1:

                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;

                    case 2:

                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;

                    case 3:

                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {

                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
