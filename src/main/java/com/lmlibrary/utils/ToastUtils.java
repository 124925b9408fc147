/*
 * Routes every toast through one shared Toast on the main thread, cancelling the previous one
 * first so messages never queue up behind each other.
 */
package com.lmlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bz.yilianlife.base.App;

/**
 * Shows short toasts through the application context; callable from any thread. A new message
 * replaces the toast still on screen.
 */
public class ToastUtils {

    /**
     * Only touched inside the runnable, which always runs on the main thread, so no locking is
     * needed.
     */
    private static Toast toast;

    private ToastUtils() {
    }

    public static void showToast(final String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(final String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // Null or empty text shows nothing. So does a call made before App has a context.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context context = App.getContext();
        if (context == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(context, msg, duration);
                toast.show();
            }
        };
        // On the main thread the toast appears at once. From other threads it is posted to the
        // main looper and appears later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
