/*
 * Shows the signed-in phone number with its middle digits hidden, and opens the binding screen for
 * WeChat or Alipay. initView binds the views and listeners, and initData passes getPhone() through
 * maskPhone into the label. onClick opens BindWZActivity with an int "type" extra: 1 for the
 * WeChat row and 2 for the Alipay row.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;

/**
 * 账号与安全: shows the signed-in phone number (middle digits hidden) and opens the WeChat and
 * Alipay binding screens.
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    private TextView textPhone;
    private RelativeLayout relBindWx;
    private RelativeLayout relBindZfb;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("账号与安全");
        textPhone = (TextView) findViewById(R.id.text_phone);
        relBindWx = (RelativeLayout) findViewById(R.id.rel_bind_wx);
        relBindZfb = (RelativeLayout) findViewById(R.id.rel_bind_zfb);
        relBindWx.setOnClickListener(this);
        relBindZfb.setOnClickListener(this);
    }

    @Override
    public void initData() {
        textPhone.setText(maskPhone(getPhone()));
    }

    /** "13812345678" becomes "138****5678"; other values are shown as they are, null as "". */
    static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Only an 11-character value is masked: characters 0–2 are kept, 3–6 become four
        // asterisks, and 7 onward are kept. A shorter or longer string passes through unchanged.
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rel_bind_wx) {
            startActivity(new Intent(this, BindWZActivity.class).putExtra("type", 1));
        } else if (id == R.id.rel_bind_zfb) {
            startActivity(new Intent(this, BindWZActivity.class).putExtra("type", 2));
        }
    }
}
