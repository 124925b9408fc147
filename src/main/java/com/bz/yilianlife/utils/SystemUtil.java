package com.bz.yilianlife.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Facts about the device the app runs on.
 */
public class SystemUtil {

    private SystemUtil() {
    }

    /** The device model, e.g. "Pixel 6". */
    public static String getSystemModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /** The maker, e.g. "Google". */
    public static String getDeviceBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    /** The Android version, e.g. "14". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
