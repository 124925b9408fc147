package com.bz.yilianlife;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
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
        // a phone's clock reads today's date (Robolectric's starts in 1970)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(
                System.currentTimeMillis() - org.robolectric.shadows.ShadowSystem.currentTimeMillis()));
        // a person allows what the app asks for (location, storage, camera, phone)
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        System.out.println("stand-in server at " + AppRun.server.base());
        Gallery.fill();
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
            android.view.ViewGroup grid = current.findViewById(com.luck.picture.lib.R.id.picture_recycler);
            if (v == null && grid != null && tap.matches("照片\\d+")) {
                // a photo in the picture selector's grid has no word: 照片n taps the n-th photo's tick
                int n = Integer.parseInt(tap.substring(2));
                for (int i = 0; i < grid.getChildCount() && v == null; i++) {
                    View tick = grid.getChildAt(i).findViewById(com.luck.picture.lib.R.id.btnCheck);
                    if (tick != null && --n == 0) v = tick;
                }
            }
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
    private int uploads;

    /**
     * The device's gallery, as on a phone: three small photos in DCIM/Camera and the "media"
     * provider answering the picture selector's MediaStore queries (all images, one bucket, newest
     * first, every page after the first empty) and opening the photos by their content URI.
     */
    public static class Gallery extends android.content.ContentProvider {
        static final java.util.List<java.io.File> photos = new java.util.ArrayList<>();

        static void fill() throws Exception {
            java.io.File dir = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera");
            dir.mkdirs();
            int[] colours = {0xFF43A047, 0xFF1E88E5, 0xFFFB8C00};
            for (int i = 0; i < colours.length; i++) {
                android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(240, 240, android.graphics.Bitmap.Config.ARGB_8888);
                b.eraseColor(colours[i]);
                java.io.File f = new java.io.File(dir, "IMG_" + (i + 1) + ".png");
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                    b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                }
                photos.add(f);
            }
            org.robolectric.Robolectric.setupContentProvider(Gallery.class, "media");
        }

        @Override public boolean onCreate() { return true; }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, android.os.Bundle args, android.os.CancellationSignal signal) {
            return query(uri, projection, null, null, args == null ? null : args.getString("android:query-arg-sql-limit"));
        }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (projection == null) projection = new String[] {"_id", "_data", "mime_type", "_display_name"};
            String[] columns = new String[projection.length];
            for (int c = 0; c < columns.length; c++) columns[c] = projection[c].replaceAll(".* AS ", "");
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            if (uri.getPath().contains("thumbnails") || sortOrder != null && sortOrder.contains("offset") && !sortOrder.endsWith("offset 0")) return cursor;
            for (int id = photos.size(); id >= 1; id--) {
                java.io.File f = photos.get(id - 1);
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    switch (columns[c]) {
                        case "_id": row[c] = id; break;
                        case "_data": row[c] = f.getPath(); break;
                        case "mime_type": row[c] = "image/png"; break;
                        case "width": case "height": row[c] = 240; break;
                        case "_size": row[c] = f.length(); break;
                        case "bucket_id": row[c] = 1; break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        case "_display_name": row[c] = f.getName(); break;
                        case "date_added": case "date_modified": row[c] = f.lastModified() / 1000; break;
                        case "media_type": row[c] = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                        case "count": row[c] = photos.size(); break;
                        default: row[c] = 0; // duration, orientation
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(photos.get(Integer.parseInt(uri.getLastPathSegment()) - 1), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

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
            if (AppRun.server.uploads.size() != uploads && (uploads = AppRun.server.uploads.size()) > 0)
                System.out.println("   stand-in server stores uploads " + AppRun.server.uploads.keySet());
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
