// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written from this app's calls.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * WebView whose pages can message the native default handler through the JavaScript object
 * {@code window.WebViewJavascriptBridge}: {@code send(data)} or {@code send(data, callbackName)}.
 * The handler's answer is passed to the page function named by callbackName, if one was given.
 */
public class BridgeWebView extends WebView {
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
        addJavascriptInterface(new PageBridge(), "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    private void dispatch(BridgeHandler handler, String data, String callbackName) {
        mainHandler.post(() -> {
            if (handler == null) return;
            handler.handler(data, answer -> {
                if (TextUtils.isEmpty(callbackName)) return;
                String js = callbackName + "(" + JSONObject.quote(answer == null ? "" : answer) + ");";
                mainHandler.post(() -> evaluateJavascript(js, null));
            });
        });
    }

    /** Object the page sees as window.WebViewJavascriptBridge; called on a WebView thread. */
    private class PageBridge {
        @JavascriptInterface
        public void send(String data) {
            dispatch(defaultHandler, data, null);
        }

        @JavascriptInterface
        public void send(String data, String callbackName) {
            dispatch(defaultHandler, data, callbackName);
        }
    }
}
