/*
 * Lets the user pay for a member card with one of four methods chosen in a radio group, after
 * loading the card price and the user's balance and points. initView fetches the card info into
 * myMoneyBean and fills the price and method labels, and initData attaches the radio listener that
 * sets pay_type and changes the price label. Tapping text_pay, once the agreement box is ticked,
 * calls one of four methods by pay_type, and each posts only that type to the same card-order
 * endpoint. WeChat and Alipay replies go on to their payment helpers, while balance and points are
 * settled by the server. Every success path posts a BaseNoticeBean with type 2 on EventBus, shows
 * a toast and closes the screen.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MyMoneyBean;
import com.bz.yilianlife.bean.WeiXinPayBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.pay.alipay.Alipay;
import com.bz.yilianlife.pay.weixin.WXPay;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayMemberActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.payWay_choose)
    RadioGroup payWay_choose;
    @BindView(R.id.wepay)
    RadioButton wepay;
    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.balance)
    RadioButton balance;
    @BindView(R.id.jifen)
    RadioButton jifen;
    @BindView(R.id.text_tf)
    TextView text_tf;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_pay)
    TextView text_pay;
    @BindView(R.id.text_pay_xieyi)
    TextView text_pay_xieyi;
    @BindView(R.id.edit_checkbox)
    CheckBox edit_checkbox;
    /**
     * Selected payment method, sent to the server as the type field: 1 WeChat, 2 Alipay, 3
     * balance, 4 points. It starts at 1, so tapping pay before any radio change takes the WeChat
     * path.
     */
    int pay_type = 1;
    /**
     * Stays null until getUserMemberCardInfo succeeds with code 200; the radio listener checks it
     * for null before reading it.
     */
    MyMoneyBean myMoneyBean;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_pay_member;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The request is asynchronous, so the price and method labels keep their layout text until
        // a response with code 200 arrives.
        getUserMemberCardInfo();
    }

    public void getUserMemberCardInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserId_2());
        getDataNew("api/appUserMember/getUserMemberCardInfo", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {

                // The body is parsed as a MyMoneyBean. Any code other than 200 leaves the labels
                // and myMoneyBean untouched, so the radio listener's null checks then skip every
                // price update.
                MyMoneyBean bean = new GsonUtils().gsonToBean(response.body().toString() , MyMoneyBean.class);
                if( bean.code == 200 ) {
                    myMoneyBean = bean;
                    // The price starts as the cash amount cardMoney, which matches the default
                    // pay_type of 1. The listener switches it to cardPoints only when the points
                    // option is picked.
                    text_price.setText(""+myMoneyBean.result.cardMoney);
                    balance.setText("余额（¥ "+myMoneyBean.result.money+"）");
                    jifen.setText("积分（ "+myMoneyBean.result.points+"积分）");
                }
            }
        });
    }

    @Override
    public void initData() {
        // checkedId is the id of the newly checked button. Each branch unchecks the other three
        // buttons itself, so only the chosen option stays checked. An id that matches none of the
        // four branches, such as -1 when the group is cleared, leaves pay_type and the labels as
        // they were.
        payWay_choose.setOnCheckedChangeListener((group, checkedId) -> {
            if(alipay.getId()==checkedId){
                pay_type = 2;
                // text_tf is shown for the three cash methods and hidden only for points.
                text_tf.setVisibility(View.VISIBLE);
                if (myMoneyBean != null) text_price.setText(""+myMoneyBean.result.cardMoney);
                wepay.setChecked(false);
                balance.setChecked(false);
                jifen.setChecked(false);
            }else if(wepay.getId()==checkedId){
                pay_type = 1;
                text_tf.setVisibility(View.VISIBLE);
                if (myMoneyBean != null) text_price.setText(""+myMoneyBean.result.cardMoney);
                alipay.setChecked(false);
                balance.setChecked(false);
                jifen.setChecked(false);
            }else if(balance.getId()==checkedId){
                pay_type = 3;
                text_tf.setVisibility(View.VISIBLE);
                if (myMoneyBean != null) text_price.setText(""+myMoneyBean.result.cardMoney);
                alipay.setChecked(false);
                wepay.setChecked(false);
                jifen.setChecked(false);
            }else if(jifen.getId()==checkedId){
                pay_type = 4;
                // For points, the price label becomes cardPoints followed by the points suffix.
                // For example, a cardPoints of 500 reads 500积分. The cash branches switch it back
                // to cardMoney.
                text_tf.setVisibility(View.GONE);
                if (myMoneyBean != null) text_price.setText(myMoneyBean.result.cardPoints+"积分");
                alipay.setChecked(false);
                wepay.setChecked(false);
                balance.setChecked(false);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.text_pay, R.id.text_pay_xieyi, R.id.edit_checkbox})
    @Override
    public void onClick(View v) {
        // edit_checkbox is bound to this handler but has no case here, so clicking it only toggles
        // the box, and pay reads its state later.
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            // Opens XieYiActivity with the agreement title in the name extra. This screen stays
            // open beneath it.
            case R.id.text_pay_xieyi:
                //支付协议
                startActivity(new Intent(getApplicationContext(), XieYiActivity.class)
                        .putExtra("name","支付协议"));
                break;
            case R.id.text_pay:
                // Payment is blocked until the agreement box is ticked. The return comes before
                // showLoad, so no loading indicator appears.
                if (!edit_checkbox.isChecked()) {
                    ToastUtils.showToast("请阅读商家平台支付协议");
                    return;
                }
                // The indicator is dismissed in the onSuccess callback of whichever request starts
                // below.
                showLoad();
                if (pay_type == 1) {
                    WeiXinPay();
                } else if (pay_type == 2) {
                    SetAliPay();
                } else if (pay_type == 3) {
                    SetBalancePay();
                }else if(pay_type ==4){
                    SetJiFenPay();
                }
                break;
        }
    }

    /**
     * 微信支付
     */
    public void WeiXinPay() {
        // Builds the WeChat payment request once the card order is created on the server with type
        // 1.
        HashMap map = new HashMap<>();
        map.put("type", "" + pay_type);
        // All four methods post to this endpoint and differ only in type. Each one parses the
        // reply into the bean that fits its method: WeChat fields, an Alipay data string, or a
        // plain message.
        postDataNew("api/orderPay/payCardOrder", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so the indicator closes whatever code comes back.
                dismissLoad();
                GsonUtils gsonUtils = new GsonUtils();
                WeiXinPayBean result = gsonUtils.gsonIntance().gsonToBean(response.body().toString(), WeiXinPayBean.class);
                if (result.getCode() == 200) {
                    // The result's getters are copied into a flat JSON object under the key names
                    // used for the WeChat request, with getPackageX supplying package. The JSON
                    // text then goes to doWXPay.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("appid", result.getResult().getAppId());
                        json.put("partnerid", result.getResult().getPartnerid());
                        json.put("prepayid", result.getResult().getPrepayid());
                        json.put("package", result.getResult().getPackageX());
                        json.put("noncestr", result.getResult().getNonceStr());
                        json.put("timestamp", result.getResult().getTimeStamp());
                        json.put("sign", result.getResult().getSign());
                        String jsonStr = json.toString();
                        doWXPay(jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 阿里
     */
    public void SetAliPay() {
        HashMap map = new HashMap<>();
        map.put("type", "" + pay_type);
        postDataNew("api/orderPay/payCardOrder", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                GsonUtils gsonUtils = new GsonUtils();
                AliPayBean result = gsonUtils.gsonIntance().gsonToBean(response.body().toString(), AliPayBean.class);
                if (result.getCode() == 200) {
                    // The data string from the result is passed to doAlipay unchanged.
                    String jsonStr = result.getResult().getData();
                    doAlipay(jsonStr);
                }
            }
        });
    }

    /**
     * 余额
     */
    public void SetBalancePay() {
        HashMap map = new HashMap<>();
        map.put("type", "" + pay_type);
        postDataNew("api/orderPay/payCardOrder", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                GsonUtils gsonUtils = new GsonUtils();
                MessageBean result = gsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // The server settles balance payment itself, so 200 already means paid. A type 2
                // notice goes out on EventBus, a toast shows and the screen closes. Any other code
                // shows the server's message and keeps the screen open.
                if (result.getCode() == 200) {
                    BaseNoticeBean noticeBean = new BaseNoticeBean();
                    noticeBean.type = 2;
                    EventBus.getDefault().post(noticeBean);
                    Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                    finishActivity();
                } else {
                    ToolsUtils.toast(getBaseContext(), result.getMessage());
                }
            }
        });
    }
    /**
     * 积分
     */
    public void SetJiFenPay() {
        HashMap map = new HashMap<>();
        map.put("type", "" + pay_type);
        postDataNew("api/orderPay/payCardOrder", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                GsonUtils gsonUtils = new GsonUtils();
                MessageBean result = gsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // Handled the same way as the balance path. A 200 posts the type 2 notice, shows a
                // toast and closes the screen, and any other code shows the server's message.
                if (result.getCode() == 200) {
                    BaseNoticeBean noticeBean = new BaseNoticeBean();
                    noticeBean.type = 2;
                    EventBus.getDefault().post(noticeBean);
                    Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                    finishActivity();
                } else {
                    ToolsUtils.toast(getBaseContext(), result.getMessage());
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void doAlipay(String info) {
        // The callback maps each Alipay outcome. Only onSuccess closes the screen, posting the
        // same type 2 notice as the other paths. The dealing, error and cancel outcomes only show
        // a toast.
        Alipay aliPay = new Alipay(this, info, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                BaseNoticeBean noticeBean = new BaseNoticeBean();
                noticeBean.type = 2;
                EventBus.getDefault().post(noticeBean);
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                finishActivity();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each get their own message, and any other code gets the generic
                // error message.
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
        });
        // The payment starts only here, after the helper has been built with the order string and
        // callback.
        aliPay.doPay();
    }

    /**
     * 微信支付
     */
    private void doWXPay(String json) {
        // The WeChat helper is set up with the application context on every payment. getInstance
        // then returns it for doPay with the JSON built in WeiXinPay.
        WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                BaseNoticeBean noticeBean = new BaseNoticeBean();
                noticeBean.type = 2;
                EventBus.getDefault().post(noticeBean);
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                finishActivity();
            }

            @Override
            public void onError(int error_code) {
                // This switch has no default branch, so an error code other than 1, 2 or 3 shows
                // no toast.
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
