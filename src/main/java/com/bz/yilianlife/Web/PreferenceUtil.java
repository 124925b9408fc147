package com.bz.yilianlife.Web;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide string settings (language choice and the like) in one SharedPreferences file.
 * init() must run before the getters and setters; BaseActivity calls it in onCreate.
 */
public class PreferenceUtil {

    private static final String PREFS_NAME = "yilianlife_settings";

    private static SharedPreferences preferences;

    private PreferenceUtil() {
    }

    public static void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /** Saves the value synchronously, so it can be read back at once. */
    public static void commitString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
