/*
 * Shows a web page in a BridgeWebView, with the screen title taken from the launching intent.
 * initData configures the view and installs a client that keeps every navigation inside it and
 * logs load events. It then chooses the content from the "type" extra: 0 and 1 load bundled asset
 * pages, and 2 loads the "path" URL and adds a share button plus a back button that walks web
 * history. onResume, onKeyDown and onDestroy keep the web view in step with the activity
 * lifecycle. The share button fetches share text from the server through getShareTitle.
 */
package com.bz.yilianlife.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ShareBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    /**
     * Filled in by WebViewActivity_ViewBinding and set to null in onDestroy, so no code may touch
     * it after the activity is destroyed.
     */
    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;

    @Override
    public void initView(Bundle savedInstanceState) {

    }



    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_webview;
    }

    @Override
    public void initData() {
        setTvTitle(getIntent().getStringExtra("title"));
        // All settings are applied before any page is loaded below, so the remote page of type 2
        // runs with JavaScript and DOM storage enabled, just like the asset pages.
        WebSettings webSettings = wv_recharge.getSettings();
        //设置WebView是否应该使用其内置缩放机制
        webSettings.setBuiltInZoomControls(true);
        //是否应使用可视屏幕之外的区域加载网页
        webSettings.setUseWideViewPort(true);
        //页面是否可以缩放以适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //是否保存密码
        webSettings.setSavePassword(true);
        //保存表单数据
        webSettings.setSaveFormData(true);
        //启用或禁用JavaScript执行
        webSettings.setJavaScriptEnabled(true);
        //开启DOM存储功能
        webSettings.setDomStorageEnabled(true);
        //不允许多窗口，新窗口链接在当前页面打开
        webSettings.setSupportMultipleWindows(false);
        // A bare WebChromeClient is installed, so every chrome callback keeps its default
        // behaviour.
        wv_recharge.setWebChromeClient(new WebChromeClient());
        wv_recharge.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps every link inside the
                // activity rather than passing it to another app. Each followed link becomes a
                // history entry that the back handling below can pop.
                view.loadUrl(url);
                Log.i("caicai","shouldOverrideUrlLoading");
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i("caicai","onPageStarted");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i("caicai",error.toString());

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts any load whose certificate fails validation; the error is only
                // logged and nothing is shown to the user.
                handler.cancel();
                Log.i("caicai",error.toString());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.i("caicai",errorResponse.toString());
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Log.i("caicai",url);
            }
        });

        // Read for every type, but only the type 2 branch uses it.
        String pathtop = getIntent().getStringExtra("path");

        // The extra defaults to 0, so an intent without "type" shows the first asset page. Any
        // value other than 0, 1 or 2 loads nothing.
        if(getIntent().getIntExtra("type",0)==0){
            wv_recharge.loadUrl("file:////android_asset/ysxy.html");
        }else if(getIntent().getIntExtra("type",0)==1){
            wv_recharge.loadUrl("file:////android_asset/zcxy.html");
        }else if(getIntent().getIntExtra("type",0)==2){
            getIvRight().setVisibility(View.VISIBLE);
            getIvRight().setImageResource(R.mipmap.share);
            getIvRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getShareTitle();
                }
            });
            // Replaces the base back icon handler so that it steps back through web history first
            // and closes the activity only when no history is left; onKeyDown gives the hardware
            // Back key the same behaviour.
            getIvBack().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wv_recharge.canGoBack()) {
                        wv_recharge.goBack();
                    } else {
                        finish();
                    }
                }
            });
            wv_recharge.loadUrl(pathtop);

        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        wv_recharge.onResume();
        // resumeTimers acts process-wide on every WebView, not only on this one.
        wv_recharge.resumeTimers();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //保证webView可以正常销毁
        if (wv_recharge != null) {
            // Destroying the view and then nulling the field makes a repeated pass through
            // onDestroy skip this block.
            wv_recharge.destroy();
            wv_recharge = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is history to go back to; otherwise the default
        // handling runs and finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends an empty parameter map. On the success code it passes title, content, image and
     * activeId to ToolsUtils.showShare, with 6 as the first argument. Any other code shows the
     * server's message as a toast.
     */
    public void getShareTitle(){
        Map<String,String> params=new HashMap<>();
        getDataNew("api/appPrizeController/getShareTitle", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                ShareBean baseBean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),ShareBean.class);
                if(baseBean.code== Constants.SUCCESS_CODE){
                    ToolsUtils.showShare(6,baseBean.result.title,baseBean.result.content,baseBean.result.image,baseBean.result.activeId);
                }else{
                    ToolsUtils.toast(getBaseContext(),baseBean.message);
                }
            }
        });
    }

}
