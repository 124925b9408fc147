/*
 * OkGo converter that reads the whole response body as a string, closes the response, then chooses
 * a parse route from the target type. A Class goes to parseClass, a ParameterizedType to
 * parseParameterizedType, and any other Type to Gson through parseType. Only a ResponseBean target
 * has its code checked.
 */
package com.bz.yilianlife.callbck;

import com.google.gson.stream.JsonReader;
import com.lmlibrary.Constants;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.convert.StringConvert;

import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // The body is read into a string before the response is closed; later steps only read the
        // request URL from it.
        String body = new StringConvert().convertResponse(response);
        response.close();

        /**
         * 以下代码是通过泛型解析实际参数,未传type和clazz时泛型必须传
         */
        if (type==null){
            if (clazz!=null) return parseClass(body, clazz);
            Type genType = getClass().getGenericSuperclass();
            // With neither type nor clazz given, the type comes from the subclass's generic
            // superclass and is cached in the type field. For example, new
            // JsonConvert<ResponseBean<Foo>>(){} yields ResponseBean<Foo>, while a plain new
            // JsonConvert() fails this cast with ClassCastException.
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }
        if (type instanceof ParameterizedType)
            return parseParameterizedType(body, response.request().url().url().toString(), (ParameterizedType) type);

        if (type instanceof Class)
            return parseClass(body, (Class)type);

        return parseType(body, type);
    }



    /**
     * 非泛型解析
     */
    private T parseClass(String body, Class<?> clazz) throws Exception {
        if (clazz == null) return null;
        JsonReader jsonReader = new JsonReader(new StringReader(body));

        // String returns the raw body untouched, and the org.json targets are built directly from
        // the body. The reader above is only consumed by the Gson fallback.
        if (clazz == String.class) return (T) body;
        if (clazz == JSONObject.class) return (T) new JSONObject(body);
        if (clazz == JSONArray.class) return (T) new JSONArray(body);
        return Convert.fromJson(jsonReader, clazz);
    }


    /**
     * 一般泛型解析
     */
    private T parseType(String body, Type type) throws Exception {
        if (type == null) return null;
        JsonReader jsonReader = new JsonReader(new StringReader(body));
        return Convert.fromJson(jsonReader, type);
    }

    /**
     * 泛型解析
     */
    private T parseParameterizedType(String body, String url, ParameterizedType type) throws Exception {

        if (type == null) return null;
        JsonReader jsonReader = new JsonReader(new StringReader(body));
        Type rawType = type.getRawType();                     //泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0]; //泛型的参数

        // Generics other than ResponseBean, such as List<Banner>, go straight to Gson with no code
        // check.
        if (rawType != ResponseBean.class) {
            //泛型格式如下： new HttpCallback<List<Banner>>
            return Convert.fromJson(jsonReader, type);
        } else {
            // ResponseBean<Void> has no payload to parse, so only the envelope is read and rebuilt
            // as a raw ResponseBean.
            if (typeArgument == Void.class) {
                //泛型格式如下： new HttpCallback<ResponseBean<Void>>
                SimpleResponse simple = Convert.fromJson(jsonReader, SimpleResponse.class);
                return (T) simple.toResponseBean();
            } else {
                //泛型格式如下： new HttpCallback<ResponseBean<Banner>>
                ResponseBean result = Convert.fromJson(jsonReader, type);

                int code = result.code;
                String msg = result.message;
                // Constants.SUCCESS_CODE returns the bean and -1 yields null without an error. Any
                // other code throws MyException with a small JSON text: code 500 with message "x"
                // becomes {"code":500,"msg":"x"}.
                if (code == Constants.SUCCESS_CODE) {
                    return (T) result;
                } else if (code == -1) {
                    return null;
                } else {
                    String fakeJson = "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}";
                    throw new MyException(fakeJson);
                }
            }
        }
    }
}
