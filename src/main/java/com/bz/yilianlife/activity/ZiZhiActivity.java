/*
 * Screen listing three qualification entries. Each click opens YyZzActivity with a "type" extra of
 * 0, 1 or 2 telling it which entry was chosen. initData does nothing here.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;

public class ZiZhiActivity extends BaseActivity implements View.OnClickListener{

    @Override
    public int setCotentLayout() {
        return R.layout.activity_zi_zhi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("星河资质");
    }

    @Override
    public void initData() {

    }

    /**
     * Each row ID maps to a fixed type value, so adding a row means adding both an ID here and a
     * case below.
     */
    @OnClick({R.id.rel_yyzz,R.id.rel_xkz,R.id.rel_fuwu_xkz})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_yyzz:
                startActivity(new Intent(ZiZhiActivity.this,YyZzActivity.class).putExtra("type",0));
                break;
            case R.id.rel_xkz:
                startActivity(new Intent(ZiZhiActivity.this,YyZzActivity.class).putExtra("type",1));
                break;
            case R.id.rel_fuwu_xkz:
                startActivity(new Intent(ZiZhiActivity.this,YyZzActivity.class).putExtra("type",2));
                break;
        }
    }
}
