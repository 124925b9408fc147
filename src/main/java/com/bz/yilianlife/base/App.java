package com.bz.yilianlife.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.ScreenManagerUtils;
import com.lmlibrary.utils.SpUtils;
import com.lzy.okgo.OkGo;

/**
 * The application. It sets up the HTTP client and the preferences and hands out the logged-in
 * user's stored state (token, membership, location, ...) as written by UserUtils.
 */
public class App extends Application {

    private static App instance;
    private static Context context;

    private boolean initialized;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        SpUtils.init(this);
        OkGo.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // the screen size the lists lay their columns out by
        ToolsUtils.M_SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        ToolsUtils.M_SCREEN_HEIGHT = getResources().getDisplayMetrics().heightPixels;
        Log.i("App", "interface host: " + Constants.Host1);
    }

    /**
     * Runs the set-up that may only happen after the user accepted the privacy notice (SplashActivity
     * calls it then, and again when a session expires). This build has no push, share or analytics
     * SDK to start, so it only records that the app is ready; calling it again is harmless.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        Log.i("App", "privacy accepted, app initialised");
    }

    public boolean isInitialized() {
        return initialized;
    }

    private static String read(String key, String def) {
        Object v = SpUtils.getInstance().get(key, def);
        return v == null ? def : String.valueOf(v);
    }

    public String getToken() {
        return read(Constants.token, "");
    }

    /** "1" for a member, "0" otherwise. */
    public String getMember() {
        return read(Constants.ismember, "0");
    }

    public String getPhone() {
        return read(UserUtils.KEY_PHONE, "");
    }

    /**
     * The stored user id. (It cannot be called getUserId(): ContextWrapper already has an int
     * getUserId() in the platform classes this is compiled against.)
     */
    public String getUserId_2() {
        return read(UserUtils.KEY_USER_ID, "");
    }

    /** The user's invitation code. */
    public String getCode() {
        return read(UserUtils.KEY_CODE, "");
    }

    public String getLat() {
        return read(UserUtils.KEY_LAT, "");
    }

    public String getLng() {
        return read(UserUtils.KEY_LNG, "");
    }

    /** The current substation (city site) id. */
    public String getSubId() {
        return read(UserUtils.KEY_SUBSTATION_ID, "");
    }

    public String getAddress() {
        return read(UserUtils.KEY_ADDRESS, "");
    }

    public String getRegionId() {
        return read(UserUtils.KEY_REGION_ID, "");
    }

    /** Keeps ScreenManagerUtils' current activity in step and drops destroyed activities. */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ScreenManagerUtils.setmCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ScreenManagerUtils.getInstance().forgetActivity(activity);
        }
    }
}
