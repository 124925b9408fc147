package com.lmlibrary.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The request parameter map the base activities and fragments fill from a caller's map before
 * handing it to OkGo's HttpParams. Keys and values are strings; a null value is stored as "" so
 * that it can be sent as a form field.
 */
public class BaseParamMap extends HashMap<String, String> {

    public BaseParamMap() {
        super();
    }

    public BaseParamMap(Map<String, String> map) {
        super();
        if (map != null) {
            putAll(map);
        }
    }

    @Override
    public String put(String key, String value) {
        return super.put(key, value == null ? "" : value);
    }

    /**
     * Copies every entry of the given map, turning keys and values into strings (callers pass raw
     * HashMaps, sometimes holding numbers).
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void putAll(Map map) {
        if (map == null) {
            return;
        }
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (e.getKey() == null) {
                continue;
            }
            put(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
    }
}
