// Stand-in for the OkGo HTTP library (com.lzy.okgo.convert.StringConvert), written from this app's calls.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

/** Reads the whole response body as a string (null when there is no body). */
public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        return body.string();
    }
}
