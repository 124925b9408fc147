/*
 * Payment screen for signing up to an activity. It reads the amount and activity id from the
 * Intent, shows the amount, and tracks the chosen method from a radio group. On the pay button it
 * posts a sign-order request. The reply is parsed by method: for WeChat its fields are repacked
 * into a JSON string for WXPay, and for Alipay the returned data string goes to Alipay. pay_type
 * is the shared state between the radio listener and the request, and each SDK callback reports
 * its outcome in a toast.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity implements View.OnClickListener {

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

    /**
     * Read from the "activeId" extra and sent as the request's "id". It is null if the starting
     * Intent lacks that extra.
     */
    public String activeId;

    String a_id, type, money;
    /**
     * 1 means WeChat and 2 means Alipay, the same values sent as "type" and switched on in
     * postJoinActive. It starts at 1, so WeChat is used when the user never touches the group.
     */
    int pay_type = 1;

    String pay_url = "api/orderPay/addIntegralOrder";

    @Override
    public int setCotentLayout() {
        return R.layout.activity_pay_tequan;
    }

    @Override
    public void initData() {

        money = getIntent().getStringExtra("money");

        activeId = getIntent().getStringExtra("activeId");


        // String concatenation turns a missing "money" extra into the text "null".
        text_price.setText(money + "");


        // The listener gets the id of the newly checked button. Comparing it with the two buttons'
        // ids sets pay_type. Unchecking the other button keeps only one of the two shown as
        // selected.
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
        // Only the two ids listed in @OnClick are handled here; any other view falls through
        // without action.
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_pay:
                //报名参加活动
                postJoinActive(activeId, pay_type);
                break;

        }
    }


    /**
     * Posts id, type and the user id to the sign-order endpoint. The reply handler switches on the
     * type argument captured at call time, not on pay_type, so changing the radio selection while
     * the request is in flight does not change how the reply is parsed.
     */
    public void postJoinActive(String id, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", String.valueOf(type));
        map.put("userId", getUserId_2());

        postDataNew("api/orderPay/paySignOrder", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("TAGGGG", "-------------------支付信息----------------" + response.body().toString());
                switch (type) {
                    case 1:
                        //微信
                        WeiXinPayBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), WeiXinPayBean.class);
                        // A code of 200 means the server produced payment parameters. Any other
                        // code shows the server's message and starts no payment.
                        if (bean.getCode() == 200) {

                            // The keys appid, partnerid, prepayid, package, noncestr, timestamp
                            // and sign form the JSON string handed to WXPay.doPay. Renaming any of
                            // them changes what the WeChat wrapper receives.
                            JSONObject object = new JSONObject();
                            try {
                                object.put("appid", bean.getResult().getAppId());
                                object.put("partnerid", bean.getResult().getPartnerid());
                                object.put("prepayid", bean.getResult().getPrepayid());
                                object.put("package", bean.getResult().getPackageX());
                                object.put("noncestr", bean.getResult().getNonceStr());
                                object.put("timestamp", bean.getResult().getTimeStamp());
                                object.put("sign", bean.getResult().getSign());
                                String json = object.toString();
                                doWXPay(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showMessage(bean.getMessage());
                        }
                        break;
                    case 2:
                        //支付宝
                        AliPayBean aliPayBean = GsonUtils.gsonIntance().gsonToBean(response.body(), AliPayBean.class);
                        if (aliPayBean.getCode() == 200) {
                            // The whole data string from the result is passed to the Alipay
                            // wrapper as the order to pay.
                            String url = aliPayBean.getResult().getData();
                            doAlipay(url);
                        } else {
                            showMessage(aliPayBean.getMessage());
                        }
                        break;
                }
            }
        });
    }

    private void doAlipay(String url) {
        new Alipay(PayActivity.this, url, new Alipay.AlipayResultCallBack() {

            @Override
            public void onSuccess() {

                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                // Only success closes the screen. The processing, error and cancel outcomes leave
                // it open so the user can try again.
                finishActivity();
            }

            @Override
            public void onDealing() {

                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {

                // Codes 1, 2 and 3 each get a specific text. Any other code gets the generic error
                // text from the default branch.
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

        // init runs right before getInstance on every WeChat payment, with the application context
        // and the app id held in WECHAT_APPID.
        WXPay.init(getApplicationContext(), WECHAT_APPID);
        WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {

                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                finishActivity();
            }

            @Override
            public void onError(int error_code) {

                // There is no default branch, so an error code other than 1, 2 or 3 shows no
                // toast.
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
