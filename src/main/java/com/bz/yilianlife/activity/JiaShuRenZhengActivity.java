/*
 * Lets the user accept a family-member invitation by entering a name and a mobile number, which
 * are checked locally and then posted to the accept-invite endpoint. The back button and the
 * submit button both go through onClick. The screen closes itself only when the server returns the
 * success code.
 */
package com.bz.yilianlife.activity;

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
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.TextUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class JiaShuRenZhengActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.text_rz)
    TextView text_rz;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jia_shu_ren_zheng;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    /**
     * The checks run in a fixed order: empty name, then empty phone, then phone format. Each
     * failure shows its own toast and returns without sending anything, so at most one request
     * goes out per tap.
     */
    @OnClick({R.id.img_back,R.id.text_rz})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back explicitly opens ShenFenChooseActivity before finishing, so the user lands
                // on that chooser rather than whatever screen was below this one.
                goToActivity(ShenFenChooseActivity.class);
                finishActivity();
                break;
            case R.id.text_rz:
                String nameStr = edt_name.getText().toString();
                if (TextUtils.isEmpty(nameStr)) {
                    ToastUtils.showToast("请输入姓名");
                    return;
                }
                String phoneNum = edt_phone.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (!TextUtil.isMobile(phoneNum)) {
                    ToastUtils.showToast("手机号格式错误");
                    return;
                }
                JiaShuRenZheng(nameStr, phoneNum);
                break;
        }
    }

    /**
     * Sends the inputs under the keys "mobile" and "name". The server message is shown whatever
     * the outcome, but the screen finishes only when the code equals Constants.SUCCESS_CODE, so a
     * rejected request leaves the form open for another try.
     */
    public void JiaShuRenZheng(String nameStr, String phoneNum) {
        HashMap map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("name", nameStr);
        postData("api/user/ylCommunityMemberFamily/acceptInvite", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }
            }
        });
    }
}
