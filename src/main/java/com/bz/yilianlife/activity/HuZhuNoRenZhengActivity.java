/*
 * Screen that uses the activity_hu_zhu_no_ren_zheng layout. Its only behaviour is a back image
 * that closes it through finishActivity; initView and initData do nothing.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;

public class HuZhuNoRenZhengActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_hu_zhu_no_ren_zheng;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // Only img_back is handled; clicks from any other view id fall through with no effect.
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
        }
    }
}
