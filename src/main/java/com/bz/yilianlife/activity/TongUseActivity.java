/*
 * Shows the app's cache size and lets the user clear it after confirming. initData stores the
 * activity as context and calls setClear, which asks CacheDataManager for the total size and
 * writes it into text_hc_msg. Taps on img_back and rel_clear reach onClick through the ButterKnife
 * binding. rel_clear opens a confirmation dialog whose positive button clears all cache and calls
 * setClear again, so the label shows the new size.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.utils.CacheDataManager;
import com.bz.yilianlife.utils.IAlertDialog;

public class TongUseActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.switch_button)
    CheckBox switch_button;
    @BindView(R.id.rel_clear)
    RelativeLayout rel_clear;
    @BindView(R.id.text_hc_msg)
    TextView text_hc_msg;
    Context context;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_tong_use;
    }

    @Override
    public void initData() {
        // context must be assigned before setClear runs, because setClear reads it to get the
        // application context.
        context = this;
        setClear();
    }


    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @OnClick({R.id.img_back, R.id.rel_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.rel_clear:
                ClearHuanCun();
                break;
        }
    }

    public void setClear(){
        String totalCacheSize = CacheDataManager.getTotalCacheSize(context.getApplicationContext());
        // Concatenating with "" shows the text "null" instead of throwing if the size string is
        // null.
        text_hc_msg.setText(""+totalCacheSize);
    }

    public void ClearHuanCun() {
        IAlertDialog builder = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        builder.setMessage("\u60a8\u786e\u5b9a\u8981\u6e05\u9664\u7f13\u5b58\u561b\uff1f");
        builder.setPositiveMsg("\u6e05\u9664");
        builder.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CacheDataManager.clearAllCache(context.getApplicationContext());
                // Recomputes the size after clearing so the label reflects the emptied cache.
                setClear();
            }
        });
        builder.show();
    }


}
