/*
 * Collects a refund reason for an order and submits it to one of two endpoints, chosen by the
 * orderStyle extra. For orderStyle 3, checkOff posts a ticket refund together with a ticket count.
 * The minus and plus buttons keep that count between 1 and the shoppingNumber extra, and canClick
 * blocks further submits while the request is pending. Any other style posts only the id and
 * reason through TuiKuanOrder. In both paths the screen closes only when the reply carries
 * Constants.SUCCESS_CODE.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.base.BaseData;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class TuiKuanQuestionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.edt_tuikuan_msg)
    EditText edt_tuikuan_msg;

    @BindView(R.id.text_submit)
    TextView text_submit;

    @BindView(R.id.ll_piao)
    LinearLayout ll_piao;

    @BindView(R.id.img_jian)
    ImageView img_jian;

    @BindView(R.id.tv_commodity_show_num)
    TextView tv_commodity_show_num;

    @BindView(R.id.img_jia)
    ImageView img_jia;


    /**
     * Read from the "order_id" extra in initData, and sent as the id parameter by both submit
     * paths.
     */
    String order_id;
    /**
     * Refilled from the text box on each submit, just before the request is built.
     */
    String reason;

    public int orderStyle;
    public int shoppingNumber;

    /**
     * Number of tickets to refund. It starts at 1, the buttons keep it within 1 to shoppingNumber,
     * and it is sent as refundNumber.
     */
    public int num = 1;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Guards the ticket refund against a second submit while a request is in flight; reset
     * when the server answers with a failure code or the request fails.
     */
    public boolean canClick = true;

    @Override
    public void initData() {
        order_id = getIntent().getStringExtra("order_id");
        orderStyle = getIntent().getIntExtra("orderStyle",0);
        // Defaults to 1 when the extra is missing. That hides the counter row and makes both
        // buttons do nothing.
        shoppingNumber = getIntent().getIntExtra("shoppingNumber",1);

        // The counter row shows only for style 3 with more than one ticket. A single ticket or any
        // other style hides it, and the count stays at 1.
        if(orderStyle==3){
            if (shoppingNumber==1){
                ll_piao.setVisibility(View.GONE);
            }else {
                ll_piao.setVisibility(View.VISIBLE);
            }
        }else {
            ll_piao.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.img_back, R.id.text_submit,R.id.img_jian,R.id.img_jia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.img_jian:
                // With shoppingNumber 1 this button does nothing. Otherwise num drops only while
                // it is above 1, and at 1 a toast says at least one ticket is needed.
                if (shoppingNumber!=1){
                    if (num>1){
                        num--;
                        tv_commodity_show_num.setText(""+num);
                    }else {
                        ToolsUtils.toast(getBaseContext(),"至少选择一张进行退款");
                    }
                }

                break;
            case R.id.img_jia:
                if (shoppingNumber!=1){
                    // Example with shoppingNumber 3: starting from 1, two presses reach 3, and a
                    // third press only shows a toast naming 3 as the maximum.
                    if (num<shoppingNumber){
                        num++;
                        tv_commodity_show_num.setText(""+num);
                    }else {
                        ToolsUtils.toast(getBaseContext(),"最多可选择"+shoppingNumber+"张进行退款");
                    }
                }

                break;
            case R.id.text_submit:
                reason = edt_tuikuan_msg.getText().toString();

                // An empty reason stops here with a toast. A reason of only spaces is not empty
                // and passes.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast("请输入退款原因");
                    return;
                }

                if (orderStyle==3){

                   // Only the ticket path checks canClick; a press while the flag is false does
                   // nothing at all.
                   if (canClick){
                       canClick = false;
                       checkOff();
                   }
                }else {
                    // This path checks no flag, so each valid press starts a new request.
                    TuiKuanOrder();
                }

                break;
            default:
                break;
        }
    }

    //票务退款
    public void checkOff() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", order_id);
        params.put("reason", "" + reason);
        params.put("refundNumber",num+"");
        // Only the ticket path sends a user id, which it takes from getUserId_2.
        params.put("userId", getUserId_2());
        // Each showLoad is paired with a dismissLoad in the callbacks below, so the loader closes
        // on success, on an error code and on a failed request.
        showLoad();

        postDataNew("api/allOrder/refundPftOrder",
                params,
                new StringCallbackDialog(TuiKuanQuestionActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //退款申请
                        dismissLoad();
                        // The body is parsed as BaseData. On success the screen closes and a toast
                        // asks the user to wait for review; otherwise the server's message is
                        // shown.
                        BaseData baseData = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                        if (baseData.getCode() == Constants.SUCCESS_CODE) {
                            finishActivity();
                            ToolsUtils.toast(getBaseContext(),"申请退款成功,请耐心等待后台审核");
                        }else {
                            // Re-enabled on an error code as on a failed request; after success the
                            // screen closes with the flag still false.
                            canClick = true;
                            ToolsUtils.toast(getBaseContext(),baseData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoad();
                        canClick = true;
                    }
                });
    }
    /**
     * Refund request for orders that are not style 3. It sends only id and reason and leaves
     * failed requests to the base callback.
     */
    public void TuiKuanOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", order_id);
        params.put("reason", "" + reason);
        showLoad();

        postDataNew("api/allOrder/retOrder",
                params,
                new StringCallbackDialog(TuiKuanQuestionActivity.this) {
                    @Override
                    public void onSuccess(Response response) {
                        //退款申请
                        dismissLoad();
                        Log.d("111111", "---------22222222--------" + response.body().toString());
                        // The server's message is shown whatever the code; only SUCCESS_CODE also
                        // closes the screen.
                        MessageBean baseData = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                        showMessage(baseData.getMessage());
                        if (baseData.getCode() == Constants.SUCCESS_CODE) {
                            finishActivity();
                        }
                    }
                });
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_tui_kuan_question;
    }
}
