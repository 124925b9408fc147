package com.bz.yilianlife.callbck;

import android.app.Activity;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback that parses the body with JsonConvert into the type given as this callback's generic
 * argument, e.g. new JsonCallback<ResponseBean<Foo>>(activity) { ... }. A network failure shows a
 * short toast.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private final Activity mActivity;

    public JsonCallback(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return new JsonConvert<T>(resolveType()).convertResponse(response);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        StringCallbackDialog.toastNetworkError(mActivity, response == null ? null : response.getException());
    }

    /** The T of the anonymous subclass (new DialogCallback<X>(..) {..}); a raw use falls back to String. */
    private Type resolveType() {
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) return arg;
        }
        return String.class;
    }
}
