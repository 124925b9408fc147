/*
 * Shows terms text fetched from the server in a bridge web view, and lets the user go on to a
 * payment screen using the fee from the same response. initView configures the web view first and
 * initData then starts the request, so the view is ready before any HTML arrives. On a success
 * code the callback saves the fee as a string and loads the terms HTML after
 * ToolsUtils.setWebVIewImage processes it. Tapping text_send_zx starts PayTeQuanActivity with that
 * fee and type "1"; until a successful response, the fee extra is null.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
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

public class OpenTiaoKuanActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lin_ws_sg)
    LinearLayout lin_ws_sg;
    @BindView(R.id.text_send_zx)
    TextView text_send_zx;
    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    /**
     * Written only by a successful response, as the fee value concatenated with an empty string.
     * It stays null before that.
     */
    String money;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_open_tiao_kuan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        // The bridge client is installed before any content loads, so the terms page is handled by
        // the bridge from its first load.
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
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
     * ButterKnife routes all three listed ids here. An id with no matching case, such as
     * lin_ws_sg, passes through the switch without effect.
     */
    @OnClick({R.id.img_back, R.id.lin_ws_sg, R.id.text_send_zx})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_send_zx:
                Intent intent = new Intent(getApplicationContext(), PayTeQuanActivity.class);
                intent.putExtra("money",money);
                // PayTeQuanActivity receives the fee under "money" and the fixed string "1" under
                // "type".
                intent.putExtra("type","1");
                startActivity(intent);
                break;
        }
    }
    public void getZiXunMsg(){
        getUserMsg("api/appShopService/getShopSettingInfo", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {

                ZiXunDuiHuanBean bean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(),ZiXunDuiHuanBean.class);
                // Any code other than Constants.SUCCESS_CODE leaves both the page and money
                // untouched.
                if(bean.getCode().intValue()==Constants.SUCCESS_CODE){
                    money=bean.getResult().getMap().getMoney()+"";
                    String terms=bean.getResult().getMap().getTerms();
                    // A null base URL means relative links and images in the terms resolve against
                    // about:blank, so only absolute URLs or inline data load.
                    wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(terms), "text/html", "UTF-8", null);
                }
            }
        });
    }

    /**
     * Adds no behaviour to BridgeWebViewClient and only gives it a local name for initView.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

    }
}
