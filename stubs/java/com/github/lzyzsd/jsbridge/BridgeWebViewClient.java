// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written from this app's calls.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/**
 * WebViewClient made for one BridgeWebView; it keeps WebViewClient's behaviour, so links load in
 * that view. The bridge itself is set up by BridgeWebView, whichever client is installed.
 */
public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
