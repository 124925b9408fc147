package com.bz.yilianlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lmlibrary.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Runs the app as a person would: against the stand-in server, following the activities it starts. */
public final class AppRun {
    public static StubServer server;

    private AppRun() {
    }

    /** A fresh stand-in server on a free port, with the app's hosts pointed at it. */
    public static StubServer startServer() throws Exception {
        if (server != null) server.stop();
        server = StubServer.start(0);
        System.setProperty("yilianlife.host", server.base());
        pointAppAtServer();
        freshApp();
        return server;
    }

    /**
     * What a new process starts with and a test's app would otherwise take over from the one
     * before: the picture selector ignores an open within 800 ms of the last one (a static time,
     * on a clock that each test starts anew), so the last test's open is made long past; the
     * compressor's single instance would write into the last test's cache folder; the update
     * downloader would hand this test's download to the last test's service.
     */
    private static void freshApp() throws ReflectiveOperationException {
        java.lang.reflect.Field lastOpen = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.setLong(null, Long.MIN_VALUE / 2);
        java.lang.reflect.Field compressor = id.zelory.compressor.Compressor.class.getDeclaredField("defaultInstance");
        compressor.setAccessible(true);
        compressor.set(null, null);
        if (com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext() != null)
            com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
    }

    public static void pointAppAtServer() {
        Constants.Host0 = server.base();
        Constants.Host1 = server.base();
        Constants.Host2 = server.base();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis * 3; // three times the given time, for a busy machine
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The controller of each launched activity, to pause and resume it as screens open over it. */
    public static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> controllers = new java.util.HashMap<>();

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(c.get(), c);
        return c.get();
    }

    /** The activity the given one started last, created and resumed, or null. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(from.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(cls, next);
    }

    /** Waits until the activity has started another one, then opens that one. */
    public static Activity awaitNext(Activity from, long millis) throws Exception {
        Activity[] next = new Activity[1];
        waitUntil(() -> {
            try {
                return (next[0] = follow(from)) != null;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }, millis);
        return next[0];
    }

    /** The texts a person sees on the activity and on the dialog shown over it. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The visible field showing this hint, on the activity or its dialog. */
    public static android.widget.EditText findHint(Activity a, String hint) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), hint, true) : null;
        return (android.widget.EditText) (v != null ? v : find(a.getWindow().getDecorView(), hint, true));
    }

    /** The visible view showing exactly this text (or content description), on the activity or its dialog. */
    public static View findText(Activity a, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text, false) : null;
        return v != null ? v : find(a.getWindow().getDecorView(), text, false);
    }

    private static View find(View v, String text, boolean hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (hint) {
            if (v instanceof android.widget.EditText && same(text, ((TextView) v).getHint())) return v;
        } else if (v instanceof TextView && same(text, ((TextView) v).getText()) || same(text, v.getContentDescription())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, hint);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Taps as a finger would: the view showing the word, or the nearest container around it that
     * reacts to a tap (a row whose word is a child TextView), or the list item it sits in.
     */
    public static void tap(View v) {
        View target = v;
        while (!target.isClickable() && !target.hasOnClickListeners() && target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = parent;
        }
        (target.isClickable() || target.hasOnClickListeners() ? target : v).performClick();
    }

    /** Taps the view showing the word, failing with what the screen shows when there is none. */
    public static void tapWord(Activity a, String word) {
        waitUntil(() -> true, 0);
        tap(waitForWord(a, word));
        waitUntil(() -> true, 0);
    }

    /** The view showing the word, once it shows (parts of a screen come by requests of their own). */
    public static View waitForWord(Activity a, String word) {
        try {
            waitUntil(() -> findText(a, word) != null, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no view shows " + word + " in " + texts(a));
        }
        return findText(a, word);
    }

    public static void waitForText(Activity a, String text) {
        try {
            waitUntil(() -> texts(a).contains(text), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(a));
        }
    }

    /** Waits until no request is in flight and every answer has reached its screen, as a person waits for a screen to finish loading. */
    public static void waitForRequests() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity shows all the texts (parts of a screen come by requests of their own). */
    public static void waitForTexts(Activity a, java.util.Collection<String> all) {
        try {
            waitUntil(() -> texts(a).containsAll(all), 5000);
        } catch (AssertionError e) {
            List<String> missing = new ArrayList<>(all);
            missing.removeAll(texts(a));
            throw new AssertionError("no " + missing + " in " + texts(a));
        }
    }

    public static void waitForToast(String text) {
        try {
            waitUntil(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + ", last " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    private static boolean same(String text, CharSequence shown) {
        return shown != null && text.contentEquals(shown);
    }

    /** A photo of one colour, saved in the app's cache as a picked photo's file. */
    public static File photo(Activity a, String name, int width, int height, int colour) throws java.io.IOException {
        File f = new File(a.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Waits for the picture selector the activity opened, and hands back the photos as picked (each its own compressed copy). */
    public static void pickPhotos(Activity a, File... photos) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null, 5000);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        if (!picker.getComponent().getClassName().startsWith("com.luck.picture.lib.")) throw new AssertionError("not the picture selector: " + picker);
        ArrayList<com.luck.picture.lib.entity.LocalMedia> media = new ArrayList<>();
        for (File f : photos) {
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setCompressed(true);
            media.add(m);
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(media));
    }

    public static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            Canvas c = new Canvas(bitmap);
            c.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
