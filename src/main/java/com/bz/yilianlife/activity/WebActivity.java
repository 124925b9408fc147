/*
 * Shows one web page in a WebView under a title bar. The title and address come from the Intent
 * extras title and content_url. JavaScript and DOM storage are on, and the page is scaled to the
 * screen width. A loading dialog shows while a page loads, load errors show a toast, and links
 * tapped inside the page do not navigate. onDestroy dismisses any loading dialog still showing.
 */
package com.bz.yilianlife.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.bz.yilianlife.R;
import com.bz.yilianlife.Web.BaseActivity;
import com.bz.yilianlife.Web.MyTitleBar;
import com.bz.yilianlife.utils.WeiboDialogUtils;
import com.lmlibrary.utils.ToastUtils;

import org.json.JSONArray;

public class WebActivity extends BaseActivity {

    Button button;

    WebView web_content;

    String title;
    String content_url;
    MyTitleBar myTitleBar;


    JSONArray data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myTitleBar =new MyTitleBar(this,R.layout.activity_web);
        web_content=(WebView)findViewById(R.id.web_content);
        title=getIntent().getStringExtra("title");
        content_url=getIntent().getStringExtra("content_url");
        myTitleBar.setTitle(title);
        web_content.getSettings().setJavaScriptEnabled(true); // 加载JavaScript解析
        WebSettings settings = web_content.getSettings();
        settings.setJavaScriptEnabled(true);
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        // Wide viewport together with overview mode zooms the page out to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        //避免局部图片或网页不加载情况
        settings.setDomStorageEnabled(true);
        web_content.loadUrl(content_url);

        web_content.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new loading dialog is created for every page start, after the previous one is
                // dismissed. onPageFinished dismisses the one stored last.
                if (mWeiboDialog != null) {
                    mWeiboDialog.dismiss();
                }
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(WebActivity.this, "加载中...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWeiboDialog.dismiss();
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Only a toast is shown here; nothing else about the page or the dialog is
                // changed.
                ToastUtils.showToast("网页加载错误，请稍后重试");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截页面内的链接跳转
                return true;
            }

        });


    }

    private Dialog mWeiboDialog;

    private Dialog dialog;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so it does not outlive the
        // activity's window.
        if (mWeiboDialog != null) {
            mWeiboDialog.dismiss();
        }
        super.onDestroy();
    }


}
