// Stand-in for the permission library (com.xiaosu.lib.permission), written from this app's calls.
package com.xiaosu.lib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission request: permissions already granted are not asked for again; the rest are
 * requested from the system through the activity behind the given context. When that context
 * leads to no activity (e.g. an application or base context) nothing can be asked, and the
 * current state is reported as it is.
 * With retry(true), a denial that the system would still ask about again is followed by one
 * explanation dialog offering to ask again.
 */
public class PermissionCompat {
    private static final String FRAGMENT_TAG = "com.xiaosu.lib.permission.request";

    private final Context context;
    private final String[] permissions;
    private final String[] explains;
    private final boolean retry;
    private final OnRequestPermissionsCallBack callBack;
    private boolean retried;

    private PermissionCompat(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        explains = builder.explains;
        retry = builder.retry;
        callBack = builder.callBack;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public void request() {
        List<String> denied = deniedPermissions();
        if (denied.isEmpty()) {
            if (callBack != null) callBack.onGrant();
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            Log.w("PermissionCompat", "no activity to ask for " + denied);
            if (callBack != null) callBack.onDenied(denied.get(0), false);
            return;
        }
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.setRequest(denied.toArray(new String[0]), f -> onAnswered(activity));
        try {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.w("PermissionCompat", "cannot ask for " + denied, e);
            if (callBack != null) callBack.onDenied(denied.get(0), false);
        }
    }

    private void onAnswered(FragmentActivity activity) {
        List<String> denied = deniedPermissions();
        if (denied.isEmpty()) {
            if (callBack != null) callBack.onGrant();
            return;
        }
        String first = denied.get(0);
        boolean neverAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(activity, first);
        if (retry && !retried && !neverAskAgain && !activity.isFinishing()) {
            retried = true;
            new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage(explainText(denied))
                    .setCancelable(false)
                    .setPositiveButton("重新申请", (d, w) -> request())
                    .setNegativeButton("取消", (d, w) -> {
                        if (callBack != null) callBack.onDenied(first, false);
                    })
                    .show();
            return;
        }
        if (callBack != null) callBack.onDenied(first, neverAskAgain);
    }

    private String explainText(List<String> denied) {
        List<String> parts = new ArrayList<>();
        if (explains != null && explains.length > 0) {
            for (String e : explains) if (!TextUtils.isEmpty(e)) parts.add(e);
        }
        if (parts.isEmpty()) {
            for (String p : denied) parts.add(p.substring(p.lastIndexOf('.') + 1));
        }
        return "需要以下权限才能继续：\n" + TextUtils.join("、", parts);
    }

    private List<String> deniedPermissions() {
        List<String> denied = new ArrayList<>();
        if (permissions == null) return denied;
        for (String p : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED
                    && !denied.contains(p)) {
                denied.add(p);
            }
        }
        return denied;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context instanceof FragmentActivity ? (FragmentActivity) context : null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private String[] explains;
        private boolean retry;
        private OnRequestPermissionsCallBack callBack;

        Builder(Context context) {
            this.context = context;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Reasons shown, in order, in the dialog that offers to ask again. */
        public Builder explain(String... explains) {
            this.explains = explains;
            return this;
        }

        /** Whether a denial is followed by an offer to ask once more. */
        public Builder retry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder callBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }
}
