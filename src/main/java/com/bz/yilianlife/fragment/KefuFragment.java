/*
 * Opens a WeChat customer-service chat through the WeChat Open SDK whenever this fragment runs its
 * enter animation. If the installed WeChat reports too low an API level, it shows an update
 * message instead. The isGetData flag controls the launch. onCreateAnimation sets the flag on
 * enter and clears it on exit, and onPause also clears it. So each return to the fragment after a
 * pause or an exit launches the chat again.
 */
package com.bz.yilianlife.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseFragment;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class KefuFragment extends BaseFragment {

    private boolean isGetData = false;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // An enter call while the flag is already set falls into the else branch and only clears
        // the flag. An exit transition does the same.
        if (enter && !isGetData) {
            isGetData = true;
            setChatUI();
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    private void setChatUI() {
        final IWXAPI api;
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        Log.e("111111", "1111111  api = " + api.getWXAppSupportAPI());
        // getWXAppSupportAPI returns the API level that the installed WeChat supports. Any value
        // below the SDK's customer-service constant means the request cannot be sent, so the user
        // is asked to update.
        if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";   //企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; //客服URL
            api.sendReq(req);
        } else {
            showMessage("您的手机版本太低，请更新后重新打开！");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kefu;
    }

    @Override
    public void initData() {
    }

}
