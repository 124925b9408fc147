/*
 * JsonCallback subclass that keeps the Activity it was built with and overrides onStart and
 * onFinish with empty bodies.
 */
package com.bz.yilianlife.callbck;

import android.app.Activity;

import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    Activity activity;
    public DialogCallback(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onFinish() {

    }
}
