/*
 * Holds a message field and a submit button, reads order_id from the intent, and closes when the
 * back image is tapped.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;

public class PiaoTuiKuanActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tvDialogSubmit)
    TextView tvDialogSubmit;
    @BindView(R.id.edt_tuikuan_msg)
    EditText edt_tuikuan_msg;

    String order_id;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_piao_tui_kuan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // getStringExtra gives null when the caller sent no order_id extra.
        order_id = getIntent().getStringExtra("order_id");

    }

    @OnClick({R.id.img_back,
            R.id.edt_tuikuan_msg,
            R.id.tvDialogSubmit})
    @Override
    public void onClick(View view) {
        // Clicks on the message field and the submit button also reach this switch, but they match
        // no case and do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;

        }
    }
}
