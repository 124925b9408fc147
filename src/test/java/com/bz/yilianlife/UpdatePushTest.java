package com.bz.yilianlife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bz.yilianlife.dialog.downloadApk.UpdateUtils;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jpush.MyReceiver;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app update (version check, download, installer) and push messages. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePushTest {

    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A newer release published on the server: version 2 ("1.1"), its apk at the given path. */
    private static void publish(String apkPath, int forced) {
        JsonObject v = new JsonObject();
        v.addProperty("id", "v2");
        v.addProperty("versionNumber", 2);
        v.addProperty("versionName", "1.1");
        v.addProperty("versionContent", "1. 修复已知问题<br>2. 优化首页加载");
        v.addProperty("url", apkPath);
        v.addProperty("forcedUpdate", forced);
        v.addProperty("status", 1);
        AppRun.server.list("app_versions").add(v);
    }

    /** The main screen as a person opens it, having allowed what it asks for. */
    private static IndexActivity home() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IndexActivity a = AppRun.launch(IndexActivity.class, new Intent());
        AppRun.waitUntil(() -> AppRun.texts(a).contains("湖滨银泰商圈"), 5000);
        return a;
    }

    /**
     * Runs the app with time passing (the downloader posts its callbacks with a delay) until the
     * condition holds; a service the app starts is created and started, as Android would.
     */
    private static void runUntil(BooleanSupplier done) {
        AppRun.waitUntil(() -> {
            Intent service = shadowOf(app()).getNextStartedService();
            if (service != null) {
                try {
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                            .create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        }, 10000);
    }

    private static void tap(Activity a, String word) {
        AppRun.tap(AppRun.waitForWord(a, word));
        AppRun.waitUntil(() -> true, 0);
    }

    /** The version check offers the newer release, which downloads and goes to the installer. */
    @Test
    public void newerVersionDownloadsAndOpensTheInstaller() throws Exception {
        publish("upload/yilianlife.apk", 0);
        IndexActivity a = home();
        AppRun.waitUntil(() -> AppRun.texts(a).contains("立即升级"), 5000);
        AppRun.waitForTexts(a, List.of("1.1", "1. 修复已知问题\n2. 优化首页加载", "取消"));

        tap(a, "立即升级");
        assertFalse(AppRun.texts(a).contains("立即升级"));
        assertTrue(AppRun.texts(a).contains("正在下载 0%"));
        runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);

        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(app().getPackageName() + UpdateUtils.PROVIDER_SUFFIX, install.getData().getAuthority());
        File apk = new File(UpdateUtils.getLocalApkDownSavePath("yilianlife"));
        assertArrayEquals(AppRun.server.uploads.get("upload/yilianlife.apk"), Files.readAllBytes(apk.toPath()));
        assertTrue(AppRun.texts(a).stream().noneMatch(t -> t.startsWith("正在下载")));
    }

    /** A download that fails closes the progress and offers the app store instead. */
    @Test
    public void failedDownloadOffersTheAppStore() {
        publish("upload/yilianlife-1.1.apk", 0);
        IndexActivity a = home();
        AppRun.waitUntil(() -> AppRun.texts(a).contains("立即升级"), 5000);
        tap(a, "立即升级");
        runUntil(() -> AppRun.texts(a).contains("前往应用商店"));
        assertTrue(AppRun.texts(a).stream().noneMatch(t -> t.startsWith("正在下载")));

        tap(a, "前往应用商店");
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.bz.yilianlife", store.getDataString());
    }

    /** The installed version (1) gets no prompt; a forced newer one can't be put off. */
    @Test
    public void promptOnlyForANewerVersionAndForcedHasNoCancel() {
        IndexActivity same = home();
        assertFalse(AppRun.texts(same).contains("立即升级"));

        publish("upload/yilianlife.apk", 1);
        IndexActivity forced = home();
        AppRun.waitUntil(() -> AppRun.texts(forced).contains("立即升级"), 5000);
        assertFalse(AppRun.texts(forced).contains("取消"));
    }

    /**
     * A push reaches MyReceiver as the push service sends it (received, then opened). The receiver
     * only reads the message: it posts no notification and opens no screen.
     */
    @Test
    public void pushReachesTheReceiverWhichShowsAndOpensNothing() {
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory(app().getPackageName()).setPackage(app().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "订单已发货")
                .putExtra("cn.jpush.android.ALERT", "您的订单已发货，请注意查收")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1\"}")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1001);
        Intent opened = new Intent(received).setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        assertTrue(shadowOf(app()).getReceiversForIntent(received).stream().anyMatch(r -> r instanceof MyReceiver));
        assertTrue(shadowOf(app()).getReceiversForIntent(opened).stream().anyMatch(r -> r instanceof MyReceiver));

        app().sendBroadcast(received);
        app().sendBroadcast(opened);
        AppRun.waitUntil(() -> true, 0);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
