/*
 * Collects a person's name, ID card number and phone, checks the ID number with the server, and
 * returns the three values to the calling activity as a result if the check passes. A save tap
 * reads and checks the fields in order and stops with a toast at the first empty one. The values
 * are stored in fields so the asynchronous callback can read them later. Nothing is returned
 * unless the server check passes.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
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
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class AddPeopleActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_bc)
    TextView text_bc;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_sfz)
    EditText edt_sfz;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    /**
     * Written on each save tap before the network call, then read back in the callback when the
     * result intent is built.
     */
    String name,sfz_msg,phone;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_add_people;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.img_back, R.id.text_bc})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_bc:
                name = edt_name.getText().toString();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showToast("名称不能为空");
                    return;
                }
                sfz_msg = edt_sfz.getText().toString();
                if (TextUtils.isEmpty(sfz_msg)){
                    ToastUtils.showToast("身份证不能为空");
                    return;
                }
                phone = edt_phone.getText().toString();
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showToast("手机号不能为空");
                    return;
                }
                // Only the ID number is sent for checking; the name and phone are checked only for
                // being empty.
                getCardId(sfz_msg);
                break;
        }
    }
    private void getCardId(String s) {
        getCheckCard("" +s, "api/ptfUserController/checkCardId", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // A response code of 100 counts as a pass here; any other code leaves the screen
                // open and shows the server's message.
                if (bean.getCode()==100){
                    // The caller receives the values under the extras "name", "sfz_msg" and
                    // "phone", along with RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("name", ""+name);
                    intent.putExtra("sfz_msg", ""+sfz_msg);
                    intent.putExtra("phone", ""+phone);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtils.showToast(bean.getMessage());
                }
            }
        });
    }
}
