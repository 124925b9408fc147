// Stand-in for the OkGo HTTP library (com.lzy.okgo.callback.Callback), written from this app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Request listener. convertResponse runs on the background thread; onStart, onSuccess, onError and
 * onFinish run on the main thread.
 */
public interface Callback<T> extends Converter<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
