/*
 * Shows an amount passed in through the intent, lets the user pick WeChat Pay or Alipay, and on
 * the pay tap asks the server for payment parameters before handing them to the matching SDK
 * wrapper. initData reads the "type" and "money" extras, plus "a_id" when type is "0". The radio
 * group listener keeps pay_type at 1 for WeChat or 2 for Alipay. onClick picks the endpoint from
 * type and the request method from pay_type; each success callback dismisses the loader, checks
 * for code 200 and passes on to doWXPay or doAlipay, and a successful payment opens
 * PaySuccessActivity and closes this screen.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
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
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also reached as a click listener through the generated binding, which routes both bound views to
 * onClick.
 */
public class PayTeQuanActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.payWay_choose)
    RadioGroup payWay_choose;
    @BindView(R.id.wepay)
    RadioButton wepay;
    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_pay)
    TextView text_pay;


    /**
     * Starts at 1, so WeChat is used until Alipay is checked; the same value is sent to the server
     * as "type".
     */
    int pay_type = 1;
    /**
     * Compared against "0" in both initData and onClick, so the intent must carry it before either
     * runs.
     */
    String type;
    String money;
    /**
     * Only read from the intent when type is "0"; otherwise it stays null and is put into the
     * request map as it is.
     */
    String  a_id;

    /**
     * Set on every pay tap just before the request, so it always matches the current type.
     */
    String pay_url;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

        type = getIntent().getStringExtra("type");

        money = getIntent().getStringExtra("money");

        if(type.equals("0")){
            a_id = getIntent().getStringExtra("a_id");
        }

        text_price.setText("" + money);

        // The other button is also unchecked here so only one shows as selected; checking Alipay
        // sets pay_type to 2, checking WeChat sets 1, and any other id leaves it unchanged.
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
    public int setCotentLayout() {
        return R.layout.activity_pay_tequan;
    }

    @Override
    @OnClick({R.id.img_back,R.id.text_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;

            case R.id.text_pay:

                // Type "0" pays through the sign-order endpoint and every other type through the
                // information-order endpoint.
                if(type.equals("0")) {
                    pay_url = "api/orderPay/paySignOrder";
                }else {
                    pay_url = "api/orderPay/payInformationOrder";
                }

                // The loader is dismissed only inside the success callbacks below.
                showLoad();

                if(pay_type == 1) {
                    WeiXinPay();
                }else {
                    SetAliPay();
                }
                break;
        }
    }

    /**
     * Posts type and id to pay_url, parses the body into WeiXinPayBean and, on code 200, rebuilds
     * the result as the flat JSON that WXPay.doPay takes; any other code ends here with nothing
     * shown.
     */
    public void WeiXinPay() {
        HashMap<String,String> map = new HashMap<>();
        map.put("type",""+pay_type);
        map.put("id",a_id);
        postDataNew(""+pay_url, map,new StringCallbackDialog(this){
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoad();
                        WeiXinPayBean bean =  new GsonUtils().gsonIntance().gsonToBean(response.body().toString(),WeiXinPayBean.class);

                        if (bean.getCode()  == 200){

                            JSONObject object = new JSONObject();
                            try {

                                // The result may carry either spelling of a field; when exactly
                                // one of a pair is non-null, that one is written, so appid,
                                // noncestr and timestamp end up under lowercase keys.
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


                                // The remaining values are copied straight across, with
                                // getPackageX supplying the value stored under "package".
                                object.put("partnerid",bean.getResult().getPartnerid());
                                object.put("prepayid",bean.getResult().getPrepayid());
                                object.put("package", bean.getResult().getPackageX());


                                object.put("sign",bean.getResult().getSign());

                                String orderInfo = object.toString();
                                doWXPay(orderInfo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
        );
    }

    /**
     * Same request as WeiXinPay but parsed into AliPayBean; on code 200 the result's data string
     * is handed whole to the Alipay wrapper as its order info, and other codes end silently.
     */
    public void SetAliPay() {
        HashMap<String,String> map = new HashMap<>();
        map.put("type",""+pay_type);
        map.put("id",a_id);
        postDataNew(""+pay_url, map,new StringCallbackDialog(this){
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoad();
                        AliPayBean bean =  new GsonUtils().gsonIntance().gsonToBean(response.body().toString(),AliPayBean.class);
                        if (bean.getCode() == 200){

                            String orderInfo = bean.getResult().getData();

                            doAlipay(orderInfo);
                        }
                    }
                }
        );
    }

    /**
     * Builds the Alipay wrapper with its callback and starts it at once; success shows a toast,
     * opens PaySuccessActivity and finishes this screen, while the pending, error and cancel
     * outcomes only show a toast and leave the user here to try again.
     */
    private void doAlipay(String orderInfo){

        new Alipay(this, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(),"支付成功", Toast.LENGTH_SHORT).show();

                startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class));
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
        // The singleton set up by the init call above receives the JSON string built in WeiXinPay;
        // only onSuccess leaves the screen.
        WXPay.getInstance().doPay(orderInfo, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {

                Toast.makeText(getApplication(),"支付成功", Toast.LENGTH_SHORT).show();


                startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class));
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
}
