// Stand-in for the OkGo HTTP library (com.lzy.okgo.utils.OkLogger), written from this app's calls.
package com.lzy.okgo.utils;

import android.util.Log;

/** Logcat helper used by the app to print request URLs and parameters. */
public class OkLogger {

    private static final String TAG = "OkGo";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
