/*
 * Process-wide holder for one Activity, created lazily with double-checked locking on the volatile
 * field. The Activity is kept through a WeakReference, so holding it here does not stop it from
 * being garbage collected.
 */
package com.bz.yilianlife.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MyActivityManager {
    //用volatile关键字修饰的变量，线程在每次使用变量的时候，都会读取变量修改后的最的值。
    private volatile static MyActivityManager singleton;
    private MyActivityManager (){}
    public static MyActivityManager getInstance() {
        if (singleton == null) {
            synchronized (MyActivityManager.class) {
                if (singleton == null) {
                    singleton = new MyActivityManager();
                }
            }
        }
        return singleton;
    }


    private WeakReference<Activity> sCurrentActivityWeakRef;

    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        // Returns null if nothing has been set yet, if null was set, or once the Activity has been
        // collected.
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<Activity>(activity);
    }
}
