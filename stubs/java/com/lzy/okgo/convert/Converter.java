// Stand-in for the OkGo HTTP library (com.lzy.okgo.convert.Converter), written from this app's calls.
package com.lzy.okgo.convert;

/** Turns a raw okhttp response into T; runs on the okhttp background thread. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
