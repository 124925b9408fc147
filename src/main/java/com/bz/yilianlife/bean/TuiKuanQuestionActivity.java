/*
 * Screen where the user types a reason and submits it for an order. The order id comes from the
 * launching Intent; tapping submit checks the text, copies it into reason and posts id and reason
 * to the server. The screen closes on back, or when the reply's code equals
 * Constants.SUCCESS_CODE.
 */
package com.bz.yilianlife.bean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class TuiKuanQuestionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.edt_tuikuan_msg)
    EditText edt_tuikuan_msg;

    @BindView(R.id.text_submit)
    TextView text_submit;

    /**
     * Null if the Intent has no "order_id" extra; it is sent unchanged as the id parameter.
     */
    String order_id;
    String reason;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_tui_kuan_question;
    }

    @Override
    public void initData() {
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Both click listeners route here, and the view id picks the branch.
     */
    @Override
    @OnClick({R.id.img_back, R.id.text_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_submit:
                // TextUtils.isEmpty rejects only null or zero-length text, so a reason made of
                // spaces is still posted.
                if (TextUtils.isEmpty(edt_tuikuan_msg.getText().toString())) {
                    ToastUtils.showToast("请输入退款原因");
                } else {
                    reason = edt_tuikuan_msg.getText().toString();
                    TuiKuanOrder();

                }
                break;
        }
    }

    /**
     * 退款
     */
    public void TuiKuanOrder() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", order_id);
        maps.put("reason", reason+"");
        // The reply body is parsed into MessageBean and its message is shown whatever the code;
        // only a success code closes the screen, so a failure leaves the typed reason in place for
        // another try.
        postData("api/allOrder/editVerifierOrder", maps, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }

            }

        });
    }
}
