/*
 * Shows one of three licence images chosen by the int extra "type": 0, 1 or 2. initView sets the
 * title, caption and a bundled drawable, then initData fetches app info and setUI loads the
 * matching image URL over that drawable with Glide. type is read in initView and reused when the
 * response arrives, so initView must run first. For any other type the switches set nothing, and
 * url stays at its initial value.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.jingang.bean.AppLeftData;
import com.lzy.okgo.model.Response;

public class YyZzActivity extends BaseActivity {
    @BindView(R.id.img_yyzz)
    ImageView ivImg;
    @BindView(R.id.tv_yyzz)
    TextView tvYyzz;
    private int type;

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        // With no "type" extra this defaults to 0, the business licence case.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                setTvTitle("营业执照");
                ivImg.setImageResource(R.drawable.yyzz_img);
                tvYyzz.setText("营业执照");
                break;
            case 1:
                setTvTitle("平台edi许可证");
                ivImg.setImageResource(R.drawable.yyzz_img);
                tvYyzz.setText("平台edi许可证");
                break;
            case 2:
                setTvTitle("电信与信息服务业务经营许可证");
                ivImg.setImageResource(R.drawable.yyzz_img);
                tvYyzz.setText("电信与信息服务业务经营许可证");
                break;
        }

    }

    @Override
    public void initData() {
        getAppLife();
    }

    private void getAppLife() {

        // No parameters are sent; the response's result supplies the URLs for all three licences.
        getDataNew("api/Assist/getAppLife", null, new DialogCallback<ResponseBean<AppLeftData>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<AppLeftData>> response) {
                AppLeftData appLeftData = response.body().result;
                setUI(appLeftData);
            }
        });
    }

    private void setUI(AppLeftData appLeftData) {
        String url = "";
        switch (type) {
            case 0:
                url = appLeftData.getBusinessLicense();
                break;
            case 1:
                url = appLeftData.getEdiLicense();
                break;
            case 2:
                url = appLeftData.getInformationLicense();
                break;
        }

        // The loaded image replaces the drawable set in initView for whichever type was chosen.
        Glide.with(this).load(url).into(ivImg);

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_yy_zz;
    }
}
