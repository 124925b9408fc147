/*
 * Lets the user pick between two request kinds for an order. It then either hands off to
 * TuiKuanActivity or, for orderStatus 7, submits a courier number directly. The radio group
 * listener keeps type and the visibility of the shop address block in step with the checked
 * button. initData loads the shop's return address into returnAddress and text_th_address.
 * text_copy puts that address on the clipboard, and the status-7 submit path posts it to
 * api/allOrder/confirmRetOrder.
 */
package com.bz.yilianlife.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.TuiKuanAddressBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class TuiKuanChooseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.radio_choose)
    RadioGroup radio_choose;
    @BindView(R.id.radio_tuikuan)
    RadioButton radio_tuikuan;
    @BindView(R.id.radio_tuihuo)
    RadioButton radio_tuihuo;
    @BindView(R.id.text_submit)
    TextView text_submit;
    @BindView(R.id.edt_kuaidi_num)
    EditText edt_kuaidi_num;
    @BindView(R.id.text_th_address)
    TextView text_th_address;
    @BindView(R.id.text_copy)
    TextView text_copy;
    @BindView(R.id.lin_shop_address)
    LinearLayout lin_shop_address;

    /**
     * Passed to TuiKuanActivity as its "type" extra, where both 1 and 2 lead to its shipRetOrder
     * request.
     */
    int type = 1;//1为退款  2为退货

    String order_id;
    /**
     * Null until getAddress succeeds; the status-7 submit path checks it.
     */
    String returnAddress;
    /**
     * Defaults to 1 when the extra is missing; only the value 7 changes behaviour in this class.
     */
    public int orderStatus;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_tui_kuan_choose;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderStatus = getIntent().getIntExtra("orderStatus",1);
        // The listener is registered before the status-7 setup below, so checking radio_tuihuo
        // there also runs this listener.
        radio_choose.setOnCheckedChangeListener((group, checkedId) -> {
            if (radio_tuikuan.getId() == checkedId) {
                type = 1;
                radio_tuihuo.setChecked(false);
                lin_shop_address.setVisibility(View.GONE);

            } else if (radio_tuihuo.getId() == checkedId) {
                type = 2;
                radio_tuikuan.setChecked(false);
                // The address block is shown only for orderStatus 7, because only that path sends
                // the address along with a courier number.
                if(orderStatus == 7){
                    lin_shop_address.setVisibility(View.VISIBLE);
                }
            }


        });

        // For orderStatus 7 the first option is hidden and the second is forced, so type is 2 and
        // the address block is visible from the start.
        if(orderStatus == 7){
            type = 2;
            radio_tuihuo.setChecked(true);
            radio_tuikuan.setVisibility(View.GONE);
            if(orderStatus == 7){
                lin_shop_address.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void initData() {
        // Starts the address request, whose reply fills returnAddress asynchronously.
        orderStatus = getIntent().getIntExtra("orderStatus",1);
        order_id = getIntent().getStringExtra("order_id");
        getAddress(order_id);

    }

    @OnClick({R.id.img_back, R.id.text_copy, R.id.text_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_copy:
                // Copies whatever returnAddress holds at tap time.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(returnAddress);
                ToastUtils.showToast("\u590d\u5236\u6210\u529f");
                break;
            case R.id.text_submit:
                // Example: orderStatus 3 with the second option checked gives type 2, so
                // TuiKuanActivity opens with type 2 and this screen closes. With orderStatus 7,
                // the courier number is sent from here instead.
                if (type == 1) {
                    startActivity(new Intent(this,TuiKuanActivity.class).putExtra("order_id",order_id).putExtra("type",1));
                    finishActivity();
                } else {
                    if(orderStatus == 7){
                        String number = edt_kuaidi_num.getText().toString();
                        if (TextUtils.isEmpty(number)) {
                            ToastUtils.showToast("\u8bf7\u8f93\u5165\u7269\u6d41\u5355\u53f7");
                            return;
                        }
                        // If the address request has not succeeded yet, it is retried and this tap
                        // ends. The user must submit again once the address arrives.
                        if (returnAddress == null) {
                            getAddress(order_id);
                            return;
                        }
                        confirmRetOrder(number);
                    }else{
                        startActivity(new Intent(this,TuiKuanActivity.class).putExtra("order_id",order_id).putExtra("type",2));
                        finishActivity();
                    }
                }


                break;
        }
    }


    /**
     * Posts the order id, courier number, return address and user id. The screen closes only when
     * the reply's code equals Constants.SUCCESS_CODE; otherwise the message is shown and the user
     * can edit the number and retry.
     */
    public void confirmRetOrder(String number) {

        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        params.put("courierNumber", "" + number);
        // The submit click calls this only once returnAddress has loaded.
        params.put("returnAddress", "" + returnAddress);
        params.put("userId", getUserId_2());
        showLoad();
        postDataNew("api/allOrder/confirmRetOrder", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                dismissLoad();
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE)
                    finishActivity();

            }
        });
    }

    /**
     * Posts the order id, type, courier number and return address to api/allOrder/shipRetOrder.
     * The screen closes when the reply code equals Constants.SUCCESS_CODE.
     */
    public void TuiKuanFaHuoOrder(String number) {

        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        params.put("type", "" + type);
        params.put("courierNumber", "" + number);
        params.put("returnAddress", "" + returnAddress);
        postDataNew("api/allOrder/shipRetOrder", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE)
                    if (type == 1) {
                        finishActivity();
                    } else {
                        finishActivity();
                    }
            }
        });
    }

    public void getAddress(String order_id) {
        getOrderAddress(order_id, "api/allOrder/getShopRetAddress", new StringCallbackDialog(TuiKuanChooseActivity.this) {
            @Override
            public void onSuccess(Response response) {
                // A non-success code leaves returnAddress and the label unchanged.
                TuiKuanAddressBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiKuanAddressBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    returnAddress = bean.getResult().getRetAddress();
                    text_th_address.setText("" + returnAddress);
                }
            }
        });
    }
}
