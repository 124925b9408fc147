/*
 * Shows up to three HTML sections passed in the launching intent as the "tips", "content" and
 * "traffic" extras, each in its own BridgeWebView inside a container that is hidden when its text
 * is empty. initView sets the title from the "title" extra, gives each web view a MyWebViewClient,
 * and turns on JavaScript with zoom switched off. initData then passes each non-empty string
 * through ToolsUtils.setWebVIewImage and loads the result as inline HTML.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * @说明 攻略信息
 */
public class GongLueActivity extends BaseActivity {
    /**
     * The web views pair with containers in order: wv_recharge1 with ll_yuding, wv_recharge2 with
     * ll_jingqu and wv_recharge3 with ll_jiaotong.
     */
    @BindView(R.id.wv_recharge1)
    BridgeWebView wv_recharge1;
    @BindView(R.id.wv_recharge2)
    BridgeWebView wv_recharge2;
    @BindView(R.id.wv_recharge3)
    BridgeWebView wv_recharge3;

    @BindView(R.id.ll_yuding)
    LinearLayout ll_yuding;
    @BindView(R.id.ll_jingqu)
    LinearLayout ll_jingqu;

    @BindView(R.id.ll_jiaotong)
    LinearLayout ll_jiaotong;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_gong_lue;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle(getIntent().getStringExtra("title"));
        // Each client is built with the same view it is attached to.
        wv_recharge1.setWebViewClient(new MyWebViewClient(wv_recharge1));
        wv_recharge2.setWebViewClient(new MyWebViewClient(wv_recharge2));
        wv_recharge3.setWebViewClient(new MyWebViewClient(wv_recharge3));

        // Each web view has its own WebSettings, so these settings are applied three times, once
        // per view.
        WebSettings webSettings1 = wv_recharge1.getSettings();
        //设置js可用
        webSettings1.setJavaScriptEnabled(true);
        //设置缩放
        webSettings1.setSupportZoom(false);//设置支持缩放
        webSettings1.setBuiltInZoomControls(false);//设置内置的缩放控件。
        webSettings1.setDisplayZoomControls(false);//是否隐藏原生的缩放控件

        WebSettings webSettings2 = wv_recharge2.getSettings();
        //设置js可用
        webSettings2.setJavaScriptEnabled(true);
        //设置缩放
        webSettings2.setSupportZoom(false);//设置支持缩放
        webSettings2.setBuiltInZoomControls(false);//设置内置的缩放控件。
        webSettings2.setDisplayZoomControls(false);//是否隐藏原生的缩放控件

        WebSettings webSettings3 = wv_recharge3.getSettings();
        //设置js可用
        webSettings3.setJavaScriptEnabled(true);
        //设置缩放
        webSettings3.setSupportZoom(false);//设置支持缩放
        webSettings3.setBuiltInZoomControls(false);//设置内置的缩放控件。
        webSettings3.setDisplayZoomControls(false);//是否隐藏原生的缩放控件

    }

    @Override
    public void initData() {
        String tips = getIntent().getStringExtra("tips");
        String content = getIntent().getStringExtra("content");
        String traffic = getIntent().getStringExtra("traffic");
        // When StringUtil.isEmpty reports the extra as empty, the whole section is hidden instead
        // of showing a blank web view.
        if (StringUtil.isEmpty(tips)) {
            ll_yuding.setVisibility(View.GONE);
        } else {
            ll_yuding.setVisibility(View.VISIBLE);
            // A null base URL loads the HTML with no site to resolve relative links or images
            // against.
            wv_recharge1.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(tips), "text/html", "UTF-8", null);
        }
        if (StringUtil.isEmpty(content)) {
            ll_jingqu.setVisibility(View.GONE);
        } else {
            ll_jingqu.setVisibility(View.VISIBLE);
            wv_recharge2.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(content), "text/html", "UTF-8", null);
        }
        if (StringUtil.isEmpty(traffic)) {
            ll_jiaotong.setVisibility(View.GONE);
        } else {
            ll_jiaotong.setVisibility(View.VISIBLE);
            wv_recharge3.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(traffic), "text/html", "UTF-8", null);
        }
    }


    /**
     * Adds no behaviour of its own to BridgeWebViewClient.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

    }
}
