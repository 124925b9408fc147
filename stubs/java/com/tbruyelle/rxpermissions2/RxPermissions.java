// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this app's calls.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Runtime permissions as an Observable: request() emits true once every permission is granted
 * (asking the system for the missing ones through the fragment's activity) or false otherwise,
 * then completes.
 */
public class RxPermissions {
    private static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions2.request";

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity activity = fragment.getActivity();
            Context context = activity != null ? activity : fragment.getContext();
            if (context == null) {
                emitter.onNext(false);
                emitter.onComplete();
                return;
            }
            List<String> missing = denied(context, permissions);
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            if (activity == null || activity.isFinishing()) {
                emitter.onNext(false);
                emitter.onComplete();
                return;
            }
            RxPermissionsFragment request = new RxPermissionsFragment();
            request.setRequest(missing.toArray(new String[0]), () -> {
                if (emitter.isDisposed()) return;
                emitter.onNext(denied(activity, permissions).isEmpty());
                emitter.onComplete();
            });
            try {
                // The request fragment goes into the activity's fragment manager, whereas the real
                // library, given a fragment, uses that fragment's child fragment manager.
                activity.getSupportFragmentManager().beginTransaction()
                        .add(request, FRAGMENT_TAG).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                emitter.onNext(false);
                emitter.onComplete();
            }
        });
    }

    private static List<String> denied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return denied;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        return denied;
    }
}
