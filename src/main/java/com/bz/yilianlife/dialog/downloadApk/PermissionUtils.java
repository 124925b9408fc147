package com.bz.yilianlife.dialog.downloadApk;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission check for the apk download. init() names the activity that asks;
 * isGranted() answers whether every permission is granted and, when some are not, asks the
 * user for the missing ones so that the next attempt can go ahead.
 */
public class PermissionUtils {

    public static final int REQUEST_CODE = 10086;

    private static WeakReference<Activity> activityRef;

    private PermissionUtils() {
    }

    public static void init(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static boolean isGranted(String... permissions) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return false;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
