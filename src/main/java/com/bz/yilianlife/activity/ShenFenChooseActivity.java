/*
 * Choice screen with a back button and two rows; each row opens a different activity and then
 * closes this one.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;

public class ShenFenChooseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.rel_choose_hz)
    RelativeLayout rel_choose_hz;
    @BindView(R.id.rel_choose_jiashu)
    RelativeLayout rel_choose_jiashu;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_shen_fen_choose;
    }

    @Override
    public void initData() {

    }


    /**
     * Both choices call finishActivity right after starting their activity, so this chooser is
     * closed once a choice is made; the back image just closes it. Ids outside the three listed
     * fall to default and are ignored.
     */
    @OnClick({R.id.img_back, R.id.rel_choose_hz, R.id.rel_choose_jiashu })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.rel_choose_hz:
                startActivity(new Intent(getApplicationContext(), HuZhuRenZhengActivity.class));
                finishActivity();
                break;
            case R.id.rel_choose_jiashu:
                startActivity(new Intent(getApplicationContext(), JiaShuRenZhengActivity.class));
                finishActivity();
                break;

            default:
                break;
        }
    }
}
