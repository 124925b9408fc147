package com.bz.yilianlife.jingang.utils;

import android.util.Log;

/**
 * Logs messages longer than logcat's line limit in several pieces.
 */
public class LogLongUtils {

    /** logcat cuts a line at about 4 KB; stay well below it. */
    private static final int CHUNK = 3000;

    private LogLongUtils() {
    }

    public static void e(String tag, String msg) {
        if (msg == null) {
            Log.e(tag, "null");
            return;
        }
        if (msg.length() <= CHUNK) {
            Log.e(tag, msg);
            return;
        }
        int parts = (msg.length() + CHUNK - 1) / CHUNK;
        for (int i = 0; i < parts; i++) {
            int start = i * CHUNK;
            int end = Math.min(msg.length(), start + CHUNK);
            Log.e(tag, "[" + (i + 1) + "/" + parts + "] " + msg.substring(start, end));
        }
    }

    public static void d(String tag, String msg) {
        if (msg == null) {
            Log.d(tag, "null");
            return;
        }
        for (int start = 0; start < msg.length(); start += CHUNK) {
            Log.d(tag, msg.substring(start, Math.min(msg.length(), start + CHUNK)));
        }
    }
}
