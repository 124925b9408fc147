/*
 * Shows four push-notification switches and keeps them in step with the server. initData fetches
 * the current settings into id and four int flags, and setUI draws each switch from its flag.
 * Tapping a switch stores its index in type and calls postSetMsg. postSetMsg flips the matching
 * flag or flags, sends all four flags with the id, and puts the old values back if the request
 * fails. An update is only sent after getSetMsg has loaded id.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MsgSetBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 消息通知设置
 */
public class MsgSetActivity extends BaseActivity {

    /**
     * ivType0 to ivType3 show region, discount, platform and total in that order, matching the
     * type values 0 to 3 used by postSetMsg.
     */
    @BindView(R.id.ivType0)
    ImageView ivType0;
    @BindView(R.id.ivType1)
    ImageView ivType1;
    @BindView(R.id.ivType2)
    ImageView ivType2;
    @BindView(R.id.ivType3)
    ImageView ivType3;
    //id
    private String id;
    //地区 1:开启推送 0:关闭推送   减免 1:开启推送 0:关闭推送  平台 1:开启推送 0:关闭推送  全部 1:开启推送 0:关闭推送
    private int type, region, discount, platform, total;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_msg_set;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Loads the saved settings when the screen starts, so later taps toggle the server's
        // values rather than the default zeros.
        getSetMsg();
    }

    /**
     * Each switch sets type to its own index before posting; img_back just closes the screen.
     */
    @OnClick({R.id.img_back, R.id.ivType0, R.id.ivType1, R.id.ivType2, R.id.ivType3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ivType0:
                type = 0;
                postSetMsg();
                break;
            case R.id.ivType1:
                type = 1;
                postSetMsg();
                break;
            case R.id.ivType2:
                type = 2;
                postSetMsg();
                break;
            case R.id.ivType3:
                type = 3;
                postSetMsg();
                break;
        }
    }

    /**
     * 获取所有设置信息
     */
    public void getSetMsg() {
        getUserMsg("api/appUser/getUserNoticeSetting", new StringCallbackDialog(MsgSetActivity.this) {
            @Override
            public void onSuccess(Response response) {
                // On a non-success code only the message is shown, so the flags, id and images
                // stay as they were.
                MsgSetBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MsgSetBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // id is kept as text so postSetMsg can test it with TextUtils.isEmpty.
                    id = String.valueOf(bean.getResult().getId());
                    region = bean.getResult().getRegion();
                    discount = bean.getResult().getDiscount();
                    platform = bean.getResult().getPlatform();
                    total = bean.getResult().getTotal();
                    setUI();
                } else {
                    showMessage(bean.getMessage());
                }
            }
        });
    }

    /**
     * 更新
     */
    public void postSetMsg() {
        // Without an id the update cannot name the record, so the tap is dropped and the user is
        // asked to reload.
        if (TextUtils.isEmpty(id)) {
            showMessage("获取通知设置失败，请重新获取");
            return;
        }
        // Snapshot taken before toggling; the final copies are captured by both callbacks to roll
        // the flags back.
        final int oldRegion = region, oldDiscount = discount, oldPlatform = platform, oldTotal = total;
        switch (type) {
            case 0://地区
                // 1:开启推送 0:关闭推送
                if (region == 0) {
                    region = 1;
                } else {
                    region = 0;
                }
                break;
            case 1://1:开启推送 0:关闭推送
                if (discount == 0) {
                    discount = 1;
                } else {
                    discount = 0;
                }
                break;
            case 2://1:开启推送 0:关闭推送
                if (platform == 0) {
                    platform = 1;
                } else {
                    platform = 0;
                }
                break;
            case 3://全部 1:开启推送 0:关闭推送
                // The total switch sets all four flags to one value: with region 1, discount 0,
                // platform 1 and total 0, one tap makes all 1 and the next makes all 0. Tapping a
                // single switch never changes total.
                if (total == 0) {
                    region = 1;
                    discount = 1;
                    platform = 1;
                    total = 1;
                } else {
                    region = 0;
                    discount = 0;
                    platform = 0;
                    total = 0;
                }
                break;
        }
        // All four flags are sent on every tap, not only the changed one, so the server receives
        // the full state.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        params.put("discount", String.valueOf(discount));
        params.put("platform", String.valueOf(platform));
        params.put("region", String.valueOf(region));
        params.put("total", String.valueOf(total));
        postDataNew("api/appUser/updateUserNoticeSetting", params, new StringCallbackDialog(MsgSetActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The server's message is shown whether or not the update succeeded.
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), MessageBean.class);
                showMessage(bean.getMessage());
                // The switch images are redrawn only on success; on failure the local flags
                // are put back to their values from before the tap.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    setUI();
                } else {
                    region = oldRegion;
                    discount = oldDiscount;
                    platform = oldPlatform;
                    total = oldTotal;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport or HTTP error the flags are restored; the images were never
                // redrawn for this tap, so they still match.
                super.onError(response);
                region = oldRegion;
                discount = oldDiscount;
                platform = oldPlatform;
                total = oldTotal;
            }
        });
    }

    /**
     * A flag of 0 shows button_off and any other value shows button_on2. It runs after a
     * successful fetch or update, so the images change only once the server has accepted the
     * state.
     */
    private void setUI() {
        if (region == 0) {
            ivType0.setImageResource(R.drawable.button_off);
        } else {
            ivType0.setImageResource(R.drawable.button_on2);
        }
        if (discount == 0) {
            ivType1.setImageResource(R.drawable.button_off);
        } else {
            ivType1.setImageResource(R.drawable.button_on2);
        }
        if (platform == 0) {
            ivType2.setImageResource(R.drawable.button_off);
        } else {
            ivType2.setImageResource(R.drawable.button_on2);
        }
        if (total == 0) {
            ivType3.setImageResource(R.drawable.button_off);
        } else {
            ivType3.setImageResource(R.drawable.button_on2);
        }
    }

}
