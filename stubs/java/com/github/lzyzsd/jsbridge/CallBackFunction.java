// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written from this app's calls.
package com.github.lzyzsd.jsbridge;

/** Carries a native handler's answer back to the page. */
public interface CallBackFunction {
    void onCallBack(String data);
}
