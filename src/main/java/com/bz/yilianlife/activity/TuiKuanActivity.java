/*
 * Collects a reason, a phone number and a description and submits them for the order named by the
 * "order_id" extra. initView reads order_id and type from the intent. initData fetches the
 * selectable reasons into list; the ll_select popup shows them, and a pick fills tvReason. The
 * tv_sure click validates the inputs and sends them to retOrder or shipRetOrder depending on type.
 * canClick blocks repeat submissions: it is cleared before a request, restored only on error, and
 * the activity finishes after a successful reply.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.ReasonBean;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.dialog.ReasonPop;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TextUtil;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TuiKuanActivity extends BaseActivity {

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * getStringExtra gives null if the caller left the extra out, and the value is sent as-is in
     * the "id" parameter.
     */
    public String order_id;
    public boolean canClick = true;
    /**
     * Selects the endpoint: 0 and 3 go to retOrder, and 1 and 2 go to shipRetOrder. A missing
     * extra defaults to 1.
     */
    public int type;
    /**
     * Reasons from the server, filled in by getRefundReason.
     */
    public ArrayList<ReasonBean> list;
    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_tuikuan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        order_id= getIntent().getStringExtra("order_id");
        type = getIntent().getIntExtra("type",1);
    }


    @Override
    public void initData() {
       getRefundReason();
    }

    @OnClick({R.id.img_back, R.id.ll_select, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.ll_select:
                    // list is still null until the reason request succeeds, so tapping early does
                    // nothing.
                    if(list!=null){
                        XPopup.Builder builder =  new XPopup.Builder(this);
                        builder.asCustom(new ReasonPop(this, list, new ReasonPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(String data) {
                                tvReason.setText(data);
                            }
                        })).show();
                    }
                break;
            case R.id.tv_sure:
                String reason = tvReason.getText().toString();
                String content = etContent.getText().toString();
                String tel = tvTel.getText().toString();
                // The checks run in a fixed order: reason, phone present, phone format, then
                // description. The first failure shows its message and returns without sending
                // anything.
                if(StringUtil.isEmpty(reason)){
                    showMessage("\u8bf7\u9009\u62e9\u7533\u8bf7\u539f\u56e0");
                    return;
                }
                if(StringUtil.isEmpty(tel)){
                    showMessage("\u8bf7\u8f93\u5165\u8054\u7cfb\u7535\u8bdd");
                    return;
                }
                if(!TextUtil.isMobile(tel)){
                    showMessage("\u8054\u7cfb\u7535\u8bdd\u683c\u5f0f\u4e0d\u6b63\u786e");
                    return;
                }
                if(StringUtil.isEmpty(content)){
                    showMessage("\u8bf7\u8f93\u5165\u7533\u8bf7\u7406\u7531");
                    return;
                }
                // Example: type 2 with canClick true clears canClick and calls shipRetOrder, which
                // also sends "type"="2". A type outside 0 to 3 sends nothing and leaves canClick
                // true.
                if(type == 0){
                    if(canClick){
                        canClick = false;
                        retOrder(reason,content,tel);
                    }
                }else  if(type==1){
                    if(canClick){
                        canClick=false;
                        shipRetOrder(reason,content,tel);
                        }
                    }else  if(type==2){
                    if(canClick){
                        canClick=false;
                        shipRetOrder(reason,content,tel);
                    }
                }else if(type==3){
                    if(canClick){
                        canClick = false;
                        retOrder(reason,content,tel);
                    }
                }


                break;
        }
    }

    private void getRefundReason(){
        Map<String, String> params = new HashMap<>();
     // Sends an empty parameter map. On success, the result field of the response body becomes
     // list.
     getDataNew("api/Assist/getRefundReason",params,new DialogCallback<ResponseBean<ArrayList<ReasonBean>>>(this) {
         @Override
         public void onSuccess(Response<ResponseBean<ArrayList<ReasonBean>>> response) {
                    list = response.body().result;
         }
     });
    }

    /**
     * Posts to api/allOrder/shipRetOrder with the order id, the chosen reason as "grounds", the
     * typed text as "reason", the phone, the type and the user id.
     */
    private void shipRetOrder(String reason,String content,String tel){
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        params.put("grounds", reason);
        params.put("reason", content);
        params.put("tel", tel);
        params.put("type", ""+type);
        params.put("userId", getUserId_2());
        showLoad();
        postDataNew("api/allOrder/shipRetOrder",params,new DialogCallback<String>(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoad();
                // Re-enables submission so the user can retry after a failed request.
                canClick = true;
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                // The body is parsed as a MessageBean so its message can be shown before the
                // activity closes.
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                finishActivity();
            }
        });
    }

    /**
     * The same request as shipRetOrder but without the "type" field, posted to
     * api/allOrder/retOrder.
     */
    private void retOrder(String reason,String content,String tel){
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        params.put("grounds", reason);
        params.put("reason", content);
        params.put("tel", tel);
        params.put("userId", getUserId_2());
        showLoad();
        postDataNew("api/allOrder/retOrder",params,new DialogCallback<String>(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoad();
                canClick = true;
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                finishActivity();
            }
        });
    }

}
