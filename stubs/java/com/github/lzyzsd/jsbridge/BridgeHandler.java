// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written from this app's calls.
package com.github.lzyzsd.jsbridge;

/** Native code that answers a message sent by the page. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
