/*
 * A form screen that sends an invite for a person, identified by name and mobile number, to a
 * room. initData reads roomId and regionId from the Intent; a submit click validates the two
 * inputs, and AddPeople posts them with the owner's phone, showing the server message and closing
 * the screen only on the success code.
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

public class YaoQingJiaShuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.edt_js_name)
    EditText edt_js_name;
    @BindView(R.id.edt_js_phone)
    EditText edt_js_phone;
    @BindView(R.id.text_submit)
    TextView text_submit;
    /**
     * Both are read from Intent extras in initData, stay null if absent, and are sent unchanged
     * with the invite.
     */
    String roomId;
    String regionId;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_yao_qing_jia_shu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    public void initData() {
        roomId = getIntent().getStringExtra("roomId");
        regionId = getIntent().getStringExtra("regionId");
    }
    /**
     * The binding class calls this for the back and submit views; any other id falls through the
     * switch with no effect.
     */
    @OnClick({R.id.img_back, R.id.text_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_submit:
                String name = edt_js_name.getText().toString();
                String phone = edt_js_phone.getText().toString();
                // Checks run in order: name present, phone present, then TextUtil.isMobile. The
                // first failure shows its toast and stops, so only a phone accepted by isMobile
                // reaches the request.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入家属姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入家属手机号");
                    return;
                }
                if (TextUtil.isMobile(phone)) {
                    AddPeople(name, phone);
                } else {
                    ToastUtils.showToast("手机号格式错误");
                }
                break;
        }
    }

    /**
     * The server message is shown for every response, but the screen closes only when the code
     * equals Constants.SUCCESS_CODE, so a failed invite leaves the entered data in place for
     * another try.
     */
    public void AddPeople(String name,String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", ""+phone);
        params.put("name", ""+name);
        params.put("ownerMobile", getPhone());
        params.put("regionId", regionId);
        params.put("roomId", roomId);
        postData("api/user/ylCommunityMemberFamily/invite", params, new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response response) {
                MessageBean bean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MessageBean.class);
                showMessage(bean.getMessage());
                if(bean.getCode()== Constants.SUCCESS_CODE){
                    finishActivity();
                }
            }
        });
    }
}
