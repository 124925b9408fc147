package com.lmlibrary.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * The stack of the app's open activities. Activities add themselves in onCreate; removing one
 * finishes it, clearing the stack finishes them all.
 */
public class ScreenManagerUtils {

    private static volatile ScreenManagerUtils instance;
    private static WeakReference<Activity> mCurrentActivity;

    private final Stack<Activity> activityStack = new Stack<>();

    private ScreenManagerUtils() {
    }

    public static ScreenManagerUtils getInstance() {
        if (instance == null) {
            synchronized (ScreenManagerUtils.class) {
                if (instance == null) {
                    instance = new ScreenManagerUtils();
                }
            }
        }
        return instance;
    }

    /** Remembers the activity now in front. */
    public static void setmCurrentActivity(Activity activity) {
        mCurrentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public static Activity getmCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    /** Pushes an activity on the stack (once). */
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /** Takes the activity off the stack and finishes it. */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            activityStack.remove(activity);
        }
        if (getmCurrentActivity() == activity) {
            mCurrentActivity = null;
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Takes a destroyed activity off the stack without finishing anything. */
    public synchronized void forgetActivity(Activity activity) {
        activityStack.remove(activity);
        if (getmCurrentActivity() == activity) {
            mCurrentActivity = null;
        }
    }

    /** The activity in front: the one last set current, else the top of the stack. */
    public synchronized Activity currentActivity() {
        Activity current = getmCurrentActivity();
        if (current != null) {
            return current;
        }
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** Finishes and removes every activity of the given class. */
    public void removeActivity(Class<? extends Activity> cls) {
        List<Activity> found = new ArrayList<>();
        synchronized (this) {
            for (Activity a : activityStack) {
                if (a.getClass().equals(cls)) {
                    found.add(a);
                }
            }
        }
        for (Activity a : found) {
            removeActivity(a);
        }
    }

    /** Finishes every activity on the stack and empties it. */
    public void clearActivityStack() {
        List<Activity> all;
        synchronized (this) {
            all = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (Iterator<Activity> it = all.iterator(); it.hasNext(); ) {
            Activity a = it.next();
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        mCurrentActivity = null;
    }

    public synchronized int size() {
        return activityStack.size();
    }
}
