package com.bz.yilianlife.jingang.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.lmlibrary.Constants;
import com.lmlibrary.base.BaseParamMap;
import com.lmlibrary.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

/**
 * Requests to the main interface host (Constants.Host1) outside an activity's own helpers. Every
 * request carries the stored token as the "token" header and is tagged with this object, so
 * {@link #cancelAll()} stops them.
 */
public class HttpUtils {

    private static volatile HttpUtils instance;

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    private static String token() {
        return SpUtils.getInstance().get(Constants.token, "");
    }

    /** GET Host1 + path with the parameters as the query. */
    public <T> void getDataNew(String path, HashMap<String, String> params, Callback<T> callback) {
        Log.e("ordering", "参数 = " + new Gson().toJson(params));
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token())
                .tag(this);
        if (params != null) {
            request.getParams().put(params);
        }
        request.execute(callback);
    }

    /** POST Host1 + path with the parameters as a multipart form. */
    public <T> void postDataNew(String path, HashMap<String, String> params, Callback<T> callback) {
        BaseParamMap map = new BaseParamMap();
        if (params != null) {
            map.putAll(params);
        }
        Log.e("ordering", "参数 = " + new Gson().toJson(map));
        PostRequest<T> request = OkGo.<T>post(Constants.Host1 + path)
                .headers("token", token())
                .tag(this)
                .isMultipart(true);
        request.getParams().put(map);
        request.execute(callback);
    }

    /** Cancels every request started through this class. */
    public void cancelAll() {
        OkGo.getInstance().cancelTag(this);
    }
}
