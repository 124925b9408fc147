/*
 * Static helpers that share one Gson instance to turn JSON into objects and objects back into
 * JSON. The two formatJson overloads parse JSON into a tree and render it with Chuck's
 * JsonConvertor. On a parse failure, the String overload returns its input unchanged, while the
 * object overload returns the exception message instead.
 */
package com.bz.yilianlife.callbck;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    /**
     * Holder idiom: the JVM initialises GsonHolder, and so builds the Gson, only when create()
     * first reads it. Class initialisation is thread-safe, so every caller gets the same instance.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    /**
     * Declares no exceptions, unlike its neighbours, but Gson's JsonSyntaxException is unchecked,
     * so callers can still receive it on malformed input.
     */
    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * 格式化json字符串，传入的如果不是json格式字符串返回原数据
     */
    public static String formatJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * format pojo object to json
     * <p>return the exception's message if format error
     *
     * @param pojo pojo class object
     */
    public static String formatJson(Object pojo) {
        try {
            JsonParser parser = new JsonParser();
            // The pojo is first serialised with the shared Gson, then re-parsed, so any failure in
            // either step ends up as the returned message.
            JsonElement el = parser.parse(toJson(pojo));
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
