/*
 * Wraps Gson for converting between JSON text and Java objects, maps and lists. serialize,
 * deserialize, the changeJsonToMap pair and getGson share one static Gson, while fromJson and the
 * list helpers build a new one per call. The deserialize methods pass parse errors to the caller,
 * whereas fromJson and the list helpers swallow them and return null or an empty list. parseJson
 * with the toMap/toList pair turns a JSON object into nested maps and lists without binding to any
 * class.
 */
package com.bz.yilianlife.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    /**
     * A Gson instance can be reused across calls, so this one serves every method that goes
     * through mGson or getGson.
     */
    private static Gson mGson = new Gson();

    public static <T> String serialize(T src) {
        return mGson.toJson(src);
    }

    public static <T> T deserialize(String json, Class<T> classOfT)
            throws JsonSyntaxException {
        return mGson.fromJson(json, classOfT);
    }

    /**
     * Values typed as Object come back as Gson's defaults: numbers as Double, objects as maps and
     * arrays as lists, so {"n":1} gives n = 1.0.
     */
    public static Map<String,Object> changeJsonToMap(String str){
        return JsonUtils.getGson().fromJson(str, new TypeToken<Map<String, Object>>(){}.getType());
    }
    public static Map<String,String> changeJsonToMaps(String str){
        return JsonUtils.getGson().fromJson(str, new TypeToken<Map<String, String>>(){}.getType());
    }

    public static Map<String, Object> toMap(String json) {
        return toMap(parseJson(json));
    }

    /**
     * Throws if the text is not valid JSON or if its root is not an object, for example [1,2].
     */
    public static JsonObject parseJson(String json) {
        JsonParser parser = new JsonParser();
        return parser.parse(json).getAsJsonObject();
    }

    /**
     * Walks the object recursively. Arrays become lists via toList and nested objects become maps.
     * Strings, numbers, booleans and nulls stay as their JsonElement and are not unwrapped, so
     * {"a":[1,{"b":2}]} gives a -> [JsonPrimitive 1, {b=JsonPrimitive 2}].
     */
    public static Map<String, Object> toMap(JsonObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof JsonArray) {
                map.put(key, toList((JsonArray) value));
            } else if (value instanceof JsonObject) {
                map.put(key, toMap((JsonObject) value));
            } else {
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Applies the same rules as toMap to each array element, recursing into nested arrays and
     * objects.
     */
    public static List<Object> toList(JsonArray json) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < json.size(); i++) {
            JsonElement element = json.get(i);
            if (element instanceof JsonArray) {
                list.add(toList((JsonArray) element));
            } else if (element instanceof JsonObject) {
                list.add(toMap((JsonObject) element));
            } else {
                list.add(element);
            }
        }
        return list;
    }

    public static <T> T deserialize(JsonObject json, Class<T> classOfT) throws JsonSyntaxException {
        return mGson.fromJson(json, classOfT);
    }

    public static <T> T deserialize(String json, Type typeOfT) throws JsonSyntaxException {
        return mGson.fromJson(json, typeOfT);
    }

    public static Gson getGson() {
        return mGson;
    }

    /**
     * Returns null when the text cannot be parsed. Only JsonParseException and its subclasses are
     * caught.
     */
    public static <T> T fromJson(String jsonStr, Class<T> clz) {
        T bean = null;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(jsonStr, clz);
        } catch (JsonParseException e) {
            //排除掉因为json解析错误而导致的崩溃
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Splits on commas without trimming, and String.split drops trailing empty pieces, so "a,,b,"
     * gives [a, , b].
     */
    public static ArrayList<String> stringsToArrayList(String s){
        ArrayList<String> arrayList = new ArrayList<>();
        if(StringUtil.isEmpty(s)){
            return arrayList;
        }
        String[] strings = s.split(",");
        for (int i = 0; i < strings.length; i++) {
            arrayList.add(strings[i]);
        }
        return arrayList;
    }

    /**
     * Parses a JSON array into a list whose elements are cls.
     */
    public static <T> ArrayList<T> jsonToArrayListString(String json,
                                                         Class<T> cls) {
        // Builds the runtime type ArrayList<cls>, so Gson creates cls instances for each element
        // instead of generic maps.
        Type type = TypeToken.getParameterized(ArrayList.class, cls).getType();
        Gson gson = new Gson();// 其中gson是谷歌支持json的工具类
        try {
            // Any exception, including a malformed array, is logged and yields an empty list.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Log.e("TAG", e.toString());
            return new ArrayList<T>();
        }
    }

    public static <T> ArrayList<T> jsonToArrayList(String json,
                                                   Class<T> cls) {
        // Input that StringUtil.isEmpty reports as empty gives an empty list without parsing.
        if (StringUtil.isEmpty(json))
            return new ArrayList<T>();
        Type type = new TypeToken<ArrayList<JsonObject>>() {}.getType();
        Gson gson = new Gson();// 其中gson是谷歌支持json的工具类
        ArrayList<JsonObject> objs;
        try {
            // Parses first into raw JSON objects, then binds each one to cls. Any exception while
            // parsing or binding discards the items read so far and returns an empty list.
            objs = gson.fromJson(json, type);
            ArrayList<T> arrayList = new ArrayList<T>();
            for (JsonObject object : objs) {
                Gson gson1 = new Gson();
                T instance = gson1.fromJson(object, cls);
                arrayList.add(instance);
            }
            return arrayList;
        } catch (Exception e) {
            Log.e("TAG", e.toString());
            return new ArrayList<T>();
        }
    }
    /**
     * Performs the same steps as jsonToArrayList, with the same empty-list results on empty or
     * unparsable input.
     */
    public static <T> ArrayList<T> jsonToArrayList2(String json,
                                                    Class<T> cls) {
        if (StringUtil.isEmpty(json))
            return new ArrayList<T>();
        Type type = new TypeToken<ArrayList<JsonObject>>() {}.getType();
        Gson gson = new Gson();// 其中gson是谷歌支持json的工具类
        ArrayList<JsonObject> objs;
        try {
            objs = gson.fromJson(json, type);
            ArrayList<T> arrayList = new ArrayList<T>();
            for (JsonObject object : objs) {
                Gson gson1 = new Gson();
                T instance = gson1.fromJson(object, cls);
                arrayList.add(instance);
            }
            return arrayList;
        } catch (Exception e) {
            Log.e("TAG", e.toString());
            return new ArrayList<T>();
        }
    }


    /**
     * Same as the Class form but takes a full Type, for generic targets built with TypeToken.
     * Returns null on parse failure.
     */
    public static <T> T fromJson(String jsonStr, Type clz) {
        T bean = null;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(jsonStr, clz);
        } catch (JsonParseException e) {
            //排除掉因为json解析错误而导致的崩溃
            e.printStackTrace();
        }
        return bean;
    }
}
