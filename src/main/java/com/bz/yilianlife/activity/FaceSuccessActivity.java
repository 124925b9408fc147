/*
 * Shows the face photo whose URL arrives in the img_url extra and lets the user submit it to the
 * server, go back, or leave and reopen the upload screen to try again. The URL read in onResume is
 * the same value SubmitFace sends, so submitting uses the photo shown on screen.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;

public class FaceSuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_agin)
    TextView text_agin;
    @BindView(R.id.text_submit)
    TextView text_submit;
    @BindView(R.id.my_photo)
    QMUIRadiusImageView my_photo;
    /**
     * URL of the photo being confirmed; it is set in onResume and sent unchanged by SubmitFace.
     */
    String photo;

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so photo is set before any click can reach SubmitFace, and the
        // image is reloaded each time the screen returns.
        photo = getIntent().getStringExtra("img_url");
        Glide.with(getApplicationContext()).load(photo).into(my_photo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_face_success;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.img_back, R.id.text_agin, R.id.text_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_submit:
                SubmitFace();//提交服务器
                break;
            case R.id.text_agin://重新提交
                finishActivity();
                goToActivity(UploadFaceActivity.class);
                break;
        }
    }

    /**
     * Posts the user's phone number and the photo URL. The server message is shown for every
     * reply, and only a success code closes the screen.
     */
    public void SubmitFace() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", getPhone());
        map.put("url", photo);
        map.put("regionId", "");
        postData("api/user/ylCommunityUser/addUserFaces", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(bean.message);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }
            }
        });
    }

}
