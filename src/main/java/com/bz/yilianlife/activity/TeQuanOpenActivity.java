/*
 * Shows a membership-privilege page whose HTML text and monthly price come from a server request.
 * initView sets up the web view before initData starts the request, so the response always finds a
 * ready web view. On a success code the response fills the web view and the price label; any other
 * code leaves both empty. Clicks on back and on lin_buy_vip reach onClick through the generated
 * binding.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.base.ZiXunDuiHuanBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

public class TeQuanOpenActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * The field is filled by the generated binding before initView runs, so initView can configure
     * it right away.
     */
    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;//富文本
    @BindView(R.id.lin_buy_vip)
    LinearLayout lin_buy_vip;
    @BindView(R.id.vip_price)
    TextView vip_price;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_te_quan_open;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // JavaScript is turned on and all zooming is turned off, so the page renders at a fixed
        // scale.
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        // MyWebViewClient adds nothing to BridgeWebViewClient, so the page gets the base bridge
        // client's behaviour.
        wv_recharge.setWebViewClient(new TeQuanOpenActivity.MyWebViewClient(wv_recharge));
        WebSettings webSettings = wv_recharge.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void initData() {
        getZiXunMsg();
    }
    /**
     * The same ids are wired in the generated binding, which calls this method through a
     * debouncing listener.
     */
    @OnClick({R.id.img_back, R.id.lin_buy_vip})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.lin_buy_vip:
                // Buying opens OpenTiaoKuanActivity and leaves this screen open underneath it.
                goToActivity(OpenTiaoKuanActivity.class);
                break;
        }
    }

    /**
     * Called once from initData. The response is handled in onSuccess, and only that callback
     * writes to the views.
     */
    public void getZiXunMsg() {
        getUserMsg("api/appShopService/getShopSettingInfo", new StringCallbackDialog(this) {


            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed into ZiXunDuiHuanBean. When the code differs from
                // Constants.SUCCESS_CODE nothing is shown and no message appears.
                ZiXunDuiHuanBean ziXunBean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZiXunDuiHuanBean.class);
                if (ziXunBean.getCode() == Constants.SUCCESS_CODE) {
                    String content = ziXunBean.getResult().getMap().getIntroduce();
                    // The introduce HTML goes through ToolsUtils.setWebVIewImage and is then
                    // loaded with no base URL as UTF-8 HTML.
                    wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(content), "text/html", "UTF-8", null);

                    // The money value is turned into a string and then gets the per-month suffix,
                    // so a value that prints as 30 is shown as 30/月.
                    String price = ziXunBean.getResult().getMap().getMoney() +""; //会员特权开通多少钱
                    vip_price.setText(price + "/月");

                }

            }
        });
    }
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView bridgeWebView) {
            super(bridgeWebView);
        }
    }
}
