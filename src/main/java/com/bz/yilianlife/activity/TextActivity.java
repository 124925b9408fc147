/*
 * Shows HTML passed in the intent extra content, with the title taken from the extra title. The
 * right-hand title button calls ToolsUtils.setJump with the type, jump, bussineid and mark extras,
 * which are read in initView. That button gets the label 跳转 only when type is neither 0 nor 6, but
 * its click listener is attached for every type.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class TextActivity extends BaseActivity {

    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;

    /**
     * All four values come from intent extras in initView; the int extras default to 0 when
     * absent.
     */
    public int jump = 0;
    public int type;
    public int mark;
    public String bussineid;


    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_text;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        setTvTitle(getIntent().getStringExtra("title"));
        bussineid = getIntent().getStringExtra("bussineid");
        type = getIntent().getIntExtra("type", 0);
        jump = getIntent().getIntExtra("jump", 0);
        mark = getIntent().getIntExtra("mark", 0);
        // A type of 0 or 6 leaves the right-hand view unlabelled. The listener below is still
        // attached in that case.
        if (type != 0 && type != 6) {
            getTvRight().setText("跳转");
            getTvRight().setTextColor(getResources().getColor(R.color.menu_green));
        }
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the base context, the fields read above, false and two empty strings as
                // fixed arguments.
                ToolsUtils.setJump(TextActivity.this.getBaseContext(), jump, type, bussineid, false, "", "", mark);
            }
        });
        // Scripts are enabled and zoom is disabled before initData loads any content.
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setWebViewClient(new TextActivity.MyWebViewClient(wv_recharge));
        WebSettings webSettings = wv_recharge.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void initData() {
        // The content extra is set by the activity that starts this one. The page depends only on
        // this string.
        String content = getIntent().getStringExtra("content"); //跳转详情内容
        wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(content), "text/html", "UTF-8", null);

    }

    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView bridgeWebView) {
            super(bridgeWebView);
        }

    }
}
