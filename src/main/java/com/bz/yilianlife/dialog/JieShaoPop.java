/*
 * Shows a popup with a title, HTML-formatted content and a close icon that dismisses it. onCreate
 * also sets up an embedded BridgeWebView with JavaScript turned on, a default handler that does
 * nothing and a bridge client with no added behavior. No page is loaded into the web view here.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.lxj.xpopup.core.CenterPopupView;

public class JieShaoPop extends CenterPopupView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    public String title;
    public String content;

    public JieShaoPop(Context context, String title, String content) {
        super(context);
        this.content = content;
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        // Bridge messages with no registered handler name go to this default handler, and its
        // empty body means they get no reply.
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        tv_title.setText(title);
        // content must be non-null; Html.fromHtml turns its tags into styled text, so "<b>x</b>"
        // shows x in bold.
        tv_content.setText(Html.fromHtml(content));
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_jieshao;
    }

    /**
     * Overrides handler with an empty body, so the CallBackFunction passed in is never invoked.
     */
    class myHadlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
        }
    }

    /**
     * Adds nothing to BridgeWebViewClient beyond passing the web view to the base client.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }
}
