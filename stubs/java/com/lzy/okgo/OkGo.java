// Stand-in for the OkGo HTTP library (com.lzy.okgo), written from this app's calls.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point: builds GET/POST requests that all run on one shared OkHttpClient and deliver their
 * callbacks on the Android main thread.
 */
public class OkGo {

    private static final long TIMEOUT_SECONDS = 60;

    private static class Holder {
        private static final OkGo INSTANCE = new OkGo();
    }

    private final OkHttpClient okHttpClient;
    private final Handler delivery;

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        delivery = new Handler(Looper.getMainLooper());
    }

    public static OkGo getInstance() {
        return Holder.INSTANCE;
    }

    /** Called once by the Application; the shared client needs nothing from it. */
    public OkGo init(android.app.Application app) {
        return this;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** The single client every request goes through. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Handler on the main looper, used to deliver callbacks. */
    public Handler getDelivery() {
        return delivery;
    }

    /** Cancels every queued or running call that was made with this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
