package com.lmlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bz.yilianlife.base.App;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences of the application context. The type read or written follows the default
 * value / the value given: String, Integer, Boolean, Long, Float (Double is kept as a float-free
 * string so no precision is lost).
 */
public class SpUtils {

    public static final String FILE_NAME = "yilianlife_sp";

    private static volatile SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Binds the preferences to the given context; App calls this in onCreate. */
    public static void init(Context context) {
        synchronized (SpUtils.class) {
            instance = new SpUtils(context);
        }
    }

    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    Context context = App.getContext();
                    if (context == null) {
                        throw new IllegalStateException("SpUtils used before the Application was created");
                    }
                    instance = new SpUtils(context);
                }
            }
        }
        return instance;
    }

    /** Stores a value; its type decides how it is stored. A null value removes the key. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            @SuppressWarnings("unchecked")
            Set<String> set = (Set<String>) value;
            editor.putStringSet(key, set);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Reads a value of the default value's type; the default is returned when the key is absent or
     * was stored with another type.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        if (!sp.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue == null) {
                return (T) sp.getAll().get(key);
            } else if (defaultValue instanceof String) {
                return (T) sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) defaultValue));
            } else if (defaultValue instanceof Double) {
                String s = sp.getString(key, null);
                return s == null ? defaultValue : (T) Double.valueOf(s);
            } else if (defaultValue instanceof Set) {
                return (T) sp.getStringSet(key, (Set<String>) defaultValue);
            }
            Object v = sp.getAll().get(key);
            return v == null ? defaultValue : (T) v;
        } catch (ClassCastException | NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /** Removes every stored value. */
    public void clear() {
        sp.edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }
}
