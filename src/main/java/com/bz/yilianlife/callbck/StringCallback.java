package com.bz.yilianlife.callbck;

/**
 * Plain string callback without any UI: the body is delivered as a string, and a failure is only
 * logged unless onError is overridden.
 */
public abstract class StringCallback extends com.lzy.okgo.callback.StringCallback {
}
