/*
 * A coupon-sending screen that so far only shows its layout and closes when the back icon is
 * tapped; both init hooks are empty.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;

/**
 * 发优惠券页面
 */
public class SendYhqActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    public int setCotentLayout() {

        return R.layout.activity_send_yhq;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    /**
     * The only click bound here is the back icon, so the switch has one case.
     */
    @OnClick(R.id.img_back)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
        }
    }
}
