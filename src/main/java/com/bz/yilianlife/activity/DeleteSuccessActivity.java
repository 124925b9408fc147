/*
 * Shows a screen whose only action is the back image, which closes it through the base class's
 * finishActivity. The layout id and the empty initView and initData are supplied through
 * BaseActivity overrides.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;

public class DeleteSuccessActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.img_back)
    ImageView img_back;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_delete_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finishActivity();
        }
    }
}
