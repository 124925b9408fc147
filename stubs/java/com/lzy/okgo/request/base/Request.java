// Stand-in for the OkGo HTTP library (com.lzy.okgo.request.base.Request), written from this app's calls.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Common part of GET and POST requests: url, headers, parameters and tag, and execute(), which
 * enqueues the call on OkGo's shared client. The body is converted on the okhttp thread by the
 * callback; onSuccess/onError and onFinish are then posted to the main thread. Calls cancelled
 * through OkGo.cancelTag deliver nothing.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the okhttp request (method, url, body) for this request's parameters. */
    protected abstract okhttp3.Request.Builder buildRequest() throws Exception;

    public void execute(final Callback<T> callback) {
        if (callback == null) throw new IllegalArgumentException("callback == null");
        final Handler delivery = OkGo.getInstance().getDelivery();
        runOnMain(delivery, () -> callback.onStart(this));

        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = buildRequest();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (tag != null) builder.tag(tag);
            request = builder.build();
        } catch (Exception e) {
            // A malformed url or header must not throw into the caller: report it like a failure.
            deliverError(delivery, null, callback, e, null);
            return;
        }

        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, call, callback, e, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                int code = rawResponse.code();
                if (code == 404 || code >= 500) {
                    rawResponse.close();
                    IOException e = new IOException("HTTP " + code + " " + rawResponse.message());
                    deliverError(delivery, call, callback, e, rawResponse);
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(rawResponse);
                } catch (Throwable t) {
                    deliverError(delivery, call, callback, t, rawResponse);
                    return;
                } finally {
                    rawResponse.close();
                }
                delivery.post(() -> {
                    if (call.isCanceled()) return;
                    try {
                        callback.onSuccess(Response.success(body, rawResponse));
                    } finally {
                        callback.onFinish();
                    }
                });
            }
        });
    }

    /** Posts onError + onFinish to the main thread, unless the call was cancelled by then. */
    private void deliverError(Handler delivery, Call call, Callback<T> callback, Throwable t,
                              okhttp3.Response rawResponse) {
        delivery.post(() -> {
            if (call != null && call.isCanceled()) return;
            try {
                callback.onError(Response.<T>error(t, rawResponse));
            } finally {
                callback.onFinish();
            }
        });
    }

    private static void runOnMain(Handler delivery, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            delivery.post(runnable);
        }
    }
}
