// Stand-in for the OkGo HTTP library (com.lzy.okgo.callback.StringCallback), written from this app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

/** Delivers the response body as a string. */
public abstract class StringCallback extends AbsCallback<String> {

    private final StringConvert convert = new StringConvert();

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        try {
            return convert.convertResponse(response);
        } finally {
            response.close();
        }
    }
}
