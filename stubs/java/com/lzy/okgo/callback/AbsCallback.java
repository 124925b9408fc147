// Stand-in for the OkGo HTTP library (com.lzy.okgo.callback.AbsCallback), written from this app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;

/** Callback with empty start/finish hooks and an onError that only logs. */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response == null ? null : response.getException();
        OkLogger.e("request failed: " + (e == null ? "unknown error" : e.toString()));
    }

    @Override
    public void onFinish() {
    }
}
