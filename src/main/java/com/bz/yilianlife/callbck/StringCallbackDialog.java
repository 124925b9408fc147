package com.bz.yilianlife.callbck;

import android.app.Activity;
import android.widget.Toast;

import com.lzy.okgo.model.Response;

import java.io.IOException;

/**
 * String callback tied to an Activity. Callers show and hide the loading popup themselves
 * (showLoad / dismissLoad), so this class does not; when the request fails on the network it shows
 * a short toast.
 */
public abstract class StringCallbackDialog extends StringCallback {

    private final Activity activity;

    public StringCallbackDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        toastNetworkError(activity, response == null ? null : response.getException());
    }

    /** Shows "network error" for I/O failures (no connection, timeout, HTTP 404/5xx). */
    static void toastNetworkError(Activity activity, Throwable error) {
        if (activity == null || !(error instanceof IOException)) return;
        Toast.makeText(activity.getApplicationContext(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
