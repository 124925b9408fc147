package com.bz.yilianlife.utils;

import android.os.Build;

/**
 * Builds the device mark sent with the app-visit statistics ("mark" of api/appViews/addAppViews).
 */
public class SystemUitls {

    private SystemUitls() {
    }

    /** Brand, model and Android version of the device, e.g. "Google Pixel 6 Android 14". */
    public static String getTagsName() {
        StringBuilder sb = new StringBuilder();
        if (Build.BRAND != null) {
            sb.append(Build.BRAND);
        }
        if (Build.MODEL != null) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(Build.MODEL);
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append("Android ").append(Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
        return sb.toString().trim();
    }
}
