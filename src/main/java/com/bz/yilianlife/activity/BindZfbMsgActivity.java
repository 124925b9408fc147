/*
 * Collects a nickname and a second text field and hands both back to the caller through the
 * activity result. The layout comes from setCotentLayout and the views are wired by the binding
 * class, so onClick holds all the behaviour. Confirm returns both values, back returns an empty
 * name, and the clear icon only empties the nickname field.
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

public class BindZfbMsgActivity extends BaseActivity implements View.OnClickListener {
   @BindView(R.id.btn_ok)
    TextView btn_ok;
   @BindView(R.id.img_back)
   ImageView img_back;
   @BindView(R.id.image_clear)
   ImageView image_clear;
   @BindView(R.id.edt_nick_name)
   EditText edt_nick_name;
    @BindView(R.id.edt_zfb_count)
    EditText edt_zfb_count;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_bind_name;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_ok, R.id.img_back, R.id.image_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The nickname must be non-empty before anything is returned; the second field may be
            // empty and is passed through as it is.
            case R.id.btn_ok:
                String name =edt_nick_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入修改的昵称");
                    return;
                }
                String zfb =edt_zfb_count.getText().toString();
                Intent intent=new Intent();
                intent.putExtra("name", ""+name);
                intent.putExtra("zfb_count", zfb);
                // Callers read the extras "name" and "zfb_count" from this RESULT_OK intent.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.image_clear:
                // Only the nickname field is cleared; the second field keeps its text.
                edt_nick_name.setText("");
                break;

            // Back still reports RESULT_OK, but with "name" set to "" and no "zfb_count" extra, so
            // a caller has to test the name to tell this apart from a confirm.
            case R.id.img_back:
                final Intent intent1=new Intent();
                intent1.putExtra("name", "");
                setResult(RESULT_OK, intent1);
                finish();
                break;

            default:
                break;
        }
    }

}
