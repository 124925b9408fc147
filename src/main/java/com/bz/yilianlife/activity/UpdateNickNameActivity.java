/*
 * Edits a nickname. The screen opens with the incoming "name" extra in the box and returns the
 * edited text as the "name" result extra. Back also finishes with RESULT_OK, but with an empty
 * name. The clear icon only empties the box, and submit requires non-empty text.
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

public class UpdateNickNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.edt_nick_name)
    EditText edt_nick_name;

    @BindView(R.id.btn_ok)
    TextView btn_ok;


    @BindView(R.id.image_clear)
    ImageView image_clear;

    /**
     * Holds only the starting value; the submitted text is read fresh from the box.
     */
    private String name;

    @Override
    public void initView(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        // If the extra is absent, name is null and is passed to setText as is.
        edt_nick_name.setText(name);
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.img_back, R.id.btn_ok,R.id.image_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                Intent intent = new Intent();
                intent.putExtra("name", "");
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.image_clear:
                // Clearing returns nothing; the user still has to submit or go back.
                edt_nick_name.setText("");
                break;
            case R.id.btn_ok:

                String name = edt_nick_name.getText().toString();

                // An empty box, for example right after pressing clear, is refused with a toast
                // and the screen stays open.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入修改的昵称");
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
        return R.layout.activity_update_nick_name;
    }

}
