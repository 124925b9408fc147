/*
 * A form that takes a staff name and phone and posts them to add a shop verifier. It closes itself
 * once the server replies with the success code, and the back button also closes it.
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
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class AddHeXiaoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.edt_hz_name)
    EditText edt_hz_name;
    @BindView(R.id.edt_hz_phone)
    EditText edt_hz_phone;
    @BindView(R.id.text_tijiao)
    TextView text_tijiao;

    String regionId;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_add_hexiao;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        regionId = getIntent().getStringExtra("regionId");
    }

    @Override
    @OnClick({R.id.img_back, R.id.text_tijiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_tijiao:
                // Both fields are only checked for emptiness; there is no phone format check here,
                // so any non-empty text is posted.
                String hz_name = edt_hz_name.getText().toString();
                if (TextUtils.isEmpty(hz_name)) {
                    ToastUtils.showToast("请输入员工姓名");
                    return;
                }
                String hz_phone = edt_hz_phone.getText().toString();
                if (TextUtils.isEmpty(hz_phone)) {
                    ToastUtils.showToast("请输入员工电话");
                    return;
                }
                Addhuzhu(hz_name,hz_phone);
                break;
        }
    }
    /**
     * Posts tel and name through postDataNew. Values are joined with an empty string, so a null
     * would go out as "null". A non-success code only shows the server's message and leaves the
     * form open for another try.
     */
    public void Addhuzhu(String name,String tel) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("tel", ""+tel);
        map.put("name", ""+name);
        postDataNew("api/appShop/addShopVerifier", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean brand_bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(brand_bean.getMessage());
                if (brand_bean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }
            }
        });
    }
}
