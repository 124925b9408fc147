/*
 * Lets the user type a new name and hands it back to the caller as the "name" result extra. Back
 * and submit both finish with RESULT_OK: back returns an empty name, submit the typed text. Only
 * the extra's value tells the two apart.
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
import com.lmlibrary.utils.ToastUtils;

public class UpdateNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.text_submit)
    TextView text_submit;


    @BindView(R.id.edt_address)
    EditText edt_address;


    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }

    @Override
    @OnClick({R.id.img_back, R.id.text_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Back sends an empty name with RESULT_OK rather than a cancel result code.
                Intent intent = new Intent();
                intent.putExtra("name", "");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.text_submit:

                String name = edt_address.getText().toString();

                // Submit is refused with a toast while the box is empty, and the activity stays
                // open. Text of only spaces counts as non-empty and is returned as typed.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入修改的名称");
                    return;
                }

                Intent intent1 = new Intent();
                intent1.putExtra("name", "" + name);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_update_name;
    }

}
