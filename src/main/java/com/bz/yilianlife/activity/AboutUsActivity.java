/*
 * Shows the app's installed version name and opens the agreement screen for either the user
 * agreement or the privacy agreement. setCotentLayout supplies the layout, initView binds the
 * views and click listeners, and initData writes the version label, so initData relies on initView
 * having assigned textVersion first. A click on either row reaches onClick, which tells
 * XieYiActivity which agreement to show through the "name" extra.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;

/**
 * 关于我们: the installed version of the app and the user and privacy agreements.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView textVersion;
    private RelativeLayout relUserXieyi;
    private RelativeLayout relYinsiXieyi;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("关于我们");
        textVersion = (TextView) findViewById(R.id.text_version);
        relUserXieyi = (RelativeLayout) findViewById(R.id.rel_user_xieyi);
        relYinsiXieyi = (RelativeLayout) findViewById(R.id.rel_yinsi_xieyi);
        relUserXieyi.setOnClickListener(this);
        relYinsiXieyi.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A missing versionName falls back to "", which is also the value kept when the
            // package lookup fails, so in both cases the label reads "当前版本 V" with nothing after
            // it.
            version = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        textVersion.setText("当前版本 V" + version);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rel_user_xieyi) {
            startActivity(new Intent(this, XieYiActivity.class).putExtra("name", "用户协议"));
        } else if (id == R.id.rel_yinsi_xieyi) {
            startActivity(new Intent(this, XieYiActivity.class).putExtra("name", "隐私协议"));
        }
    }
}
