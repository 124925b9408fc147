package com.lmlibrary.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One shared Gson for turning server answers into beans and beans into JSON.
 */
public class GsonUtils {

    private static volatile GsonUtils instance;
    private final Gson gson;

    public GsonUtils() {
        gson = new GsonBuilder().serializeNulls().create();
    }

    public static GsonUtils gsonIntance() {
        if (instance == null) {
            synchronized (GsonUtils.class) {
                if (instance == null) {
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    /** Parses a JSON text into the given bean class (null for a null or empty text). */
    public <T> T gsonToBean(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    /** Parses a JSON text into the given (generic) type. */
    public <T> T gsonToBean(String json, Type type) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    /** Parses a JSON array into a list of beans. */
    public <T> List<T> gsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        com.google.gson.JsonArray array = com.google.gson.JsonParser.parseString(json).getAsJsonArray();
        for (com.google.gson.JsonElement e : array) {
            list.add(gson.fromJson(e, cls));
        }
        return list;
    }

    /** Parses a JSON object into a map whose values are cls. */
    public <T> Map<String, T> gsonToMap(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, cls).getType());
    }

    /** Serialises any object to JSON. */
    public String gsonString(Object object) {
        return gson.toJson(object);
    }
}
