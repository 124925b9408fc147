package com.bz.yilianlife;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the stand-in server, launches the
 * launcher activity that the manifest names and follows the activities it starts, printing what
 * each screen shows and saving a screenshot. -Dtaps="a,b" taps the views showing those texts (or
 * content descriptions) in turn; an item "hint=value" types value into the field showing that hint,
 * with {sms} standing for the last code the stand-in server sent. A screen that finishes hands back
 * to the one below it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.startServer();
        // a person allows what the app asks for (location, storage, camera, phone)
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        System.out.println("stand-in server at " + AppRun.server.base());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        @SuppressWarnings("unchecked")
        Activity current = AppRun.launch((Class<? extends Activity>) Class.forName(launcher.activityInfo.name), main);
        current = show(current, 0);
        int step = 1;
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            while (current.isFinishing() && !opened.isEmpty()) current = back(current);
            int eq = tap.indexOf('=');
            if (eq > 0) {
                String hint = tap.substring(0, eq);
                String value = tap.substring(eq + 1).replace("{sms}", String.valueOf(AppRun.server.lastSmsCode));
                android.widget.EditText field = AppRun.findHint(current, hint);
                if (field == null) {
                    System.out.println("no field shows the hint \"" + hint + "\"; stopping");
                    break;
                }
                System.out.println("type \"" + value + "\" into \"" + hint + "\"");
                field.requestFocus();
                field.setText(value);
                continue;
            }
            View v = AppRun.findText(current, tap);
            if (v == null) {
                System.out.println("no view shows \"" + tap + "\"; stopping");
                break;
            }
            System.out.println("tap \"" + tap + "\"");
            AppRun.tap(v);
            current = show(current, step++);
        }
    }

    private String lastToast;

    /** Returns to the screen below a finished one, handing it the finished screen's result. */
    private Activity back(Activity finished) {
        Activity below = opened.pop();
        System.out.println("<- back to " + below.getClass().getSimpleName());
        try {
            org.robolectric.Shadows.shadowOf(below).receiveResult(finished.getIntent(),
                    org.robolectric.Shadows.shadowOf(finished).getResultCode(),
                    org.robolectric.Shadows.shadowOf(finished).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result to hand back
        }
        AppRun.controllers.get(below).resume();
        return below;
    }

    /** The screens below the current one, to return to when it finishes. */
    private final java.util.ArrayDeque<Activity> opened = new java.util.ArrayDeque<>();

    /** Prints the screen, then follows the activities it starts (waiting out splash delays). */
    private Activity show(Activity a, int step) throws Exception {
        for (int hop = 0; hop < 5; hop++) {
            Thread.sleep(300);
            // let the screen's own timers run (a 3 s ad countdown, say) as a person would wait
            for (int s = 0; s < 4; s++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                Thread.sleep(100);
            }
            System.out.println("== screen " + a.getClass().getSimpleName() + ": " + AppRun.texts(a));
            String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) System.out.println("   toast: " + (lastToast = toast));
            System.out.println("   screenshot " + AppRun.screenshot(a, step + "_" + hop + "_" + a.getClass().getSimpleName()));
            Activity next = null;
            long end = System.currentTimeMillis() + 3000;
            while (next == null && System.currentTimeMillis() < end) {
                AppRun.waitUntil(() -> true, 0);
                next = AppRun.follow(a);
                if (next == null) Thread.sleep(50);
            }
            if (next == null) {
                if (!a.isFinishing() || opened.isEmpty()) return a;
                a = back(a);
                continue;
            }
            System.out.println("-> started " + next.getClass().getSimpleName());
            if (!a.isFinishing()) {
                opened.push(a);
                AppRun.controllers.get(a).pause();
            }
            a = next;
        }
        return a;
    }
}
