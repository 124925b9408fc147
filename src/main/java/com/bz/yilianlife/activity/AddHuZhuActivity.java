/*
 * Screen for adding a household owner: the user fills in a name, a phone and a room address. A
 * submit tap checks the three fields in that order and stops with a toast at the first empty one.
 * Otherwise it posts them together with the regionId read from the launching intent. The server
 * reply is parsed as a MessageBean; its message is always shown, and the screen closes only when
 * the code equals Constants.SUCCESS_CODE. While the address is typed, the submit button's
 * background switches between two drawables depending on whether the field has any text.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class AddHuZhuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_tijiao)
    TextView text_tijiao;
    @BindView(R.id.edt_hz_name)
    EditText edt_hz_name;
    @BindView(R.id.edt_hz_phone)
    EditText edt_hz_phone;
    @BindView(R.id.edt_hz_address)
    EditText edt_hz_address;
    /**
     * Region the new owner is added under, set in initData from the intent extra "regionId"; it is
     * null if the launching intent lacks that extra.
     */
    String regionId;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_add_hu_zhu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        edt_hz_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing one character gives length 1 and the first drawable, and
                // deleting back to empty gives the second. Only the look changes; taps still reach
                // onClick, whose own check catches an empty address.
                if (s.toString().length()>0){
                    text_tijiao.setBackgroundResource(R.drawable.circle_jianbian_677_21c);
                }else {
                    text_tijiao.setBackgroundResource(R.drawable.circle_jianbian_677_21c_tm);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        regionId = getIntent().getStringExtra("regionId");
    }

    @OnClick({R.id.img_back, R.id.text_tijiao})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_tijiao:
                String name = edt_hz_name.getText().toString();
                // TextUtils.isEmpty treats only null and zero-length text as empty, so a name made
                // only of spaces passes this check.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入户主姓名");
                    return;
                }
                String phone = edt_hz_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入户主电话");
                    return;
                }
                String address = edt_hz_address.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("房间号地址不能为空");
                    return;
                }
                Addhuzhu(name,phone,address);
                break;
        }
    }

    public void Addhuzhu(String name ,String phone ,String address){
        HashMap<String,String> map=new HashMap<>();
        map.put("address",""+address);
        map.put("mobile",""+phone);
        map.put("name",""+name);
        map.put("regionId",regionId);
        // The callback's onSuccess receives the raw response body, which is parsed from JSON into
        // a MessageBean.
        postData("api/propertyController/addOwner",map,new StringCallbackDialog(this){
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MessageBean.class);
                showMessage(messageBean.getMessage());
                // On any other code the message is still shown and the form stays open with its
                // input, so the user can correct it and submit again.
                if (messageBean.getCode()==Constants.SUCCESS_CODE){
                    finishActivity();
                }
            }
        });
    }
}
