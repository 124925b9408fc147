/*
 * Adds a staff member to a property. A submit tap reads the name and the phone and stops with a
 * toast if either is empty, checking the name first. Otherwise it posts them with the propertyId
 * and regionId taken from the launching intent. The reply is parsed as a MessageBean whose message
 * is always shown; the screen finishes only when the code equals Constants.SUCCESS_CODE, and
 * otherwise stays open for another try.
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

public class AddYuanGongActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_submit)
    TextView text_submit;
    /**
     * Both are read from intent extras in initData and sent with every submit; each is null when
     * its extra is absent.
     */
    String  regionId,propertyId;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_add_yuan_gong;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        regionId=getIntent().getStringExtra("regionId");
        propertyId=getIntent().getStringExtra("propertyId");
    }
    @OnClick({R.id.img_back, R.id.text_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_submit:
                // Both fields are read before either is checked, so when both are empty only the
                // name toast appears.
                String name = edt_name.getText().toString();
                String phone = edt_phone.getText().toString();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showToast("请输入员工姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showToast("请输入员工手机号");
                    return;
                }

                AddPeople(name,phone);
                break;
        }
    }

    /**
     * Builds a request map with the keys mobile, name, propertyId and regionId, and posts it to
     * the staff endpoint; the callback decides whether the screen closes.
     */
    public void AddPeople(String name,String phone){
        HashMap<String,String> map=new HashMap<>();
        map.put("mobile",""+phone);
        map.put("name",""+name);
        map.put("propertyId",""+propertyId);
        map.put("regionId",""+regionId);
        postData("api/propertyController/addPropertyStaff",map,new StringCallbackDialog(this){
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode()==Constants.SUCCESS_CODE){
                    finishActivity();
                }
            }
        });
    }
}
