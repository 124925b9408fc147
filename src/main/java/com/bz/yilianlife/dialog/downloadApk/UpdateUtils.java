package com.bz.yilianlife.dialog.downloadApk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bz.yilianlife.base.App;

import java.io.File;

/**
 * Where the update apk is saved, removal of apks that are no newer than the installed app, and
 * handing a downloaded apk to the system installer.
 */
public class UpdateUtils {

    private static final String TAG = "UpdateUtils";
    /** The VersionFileProvider is declared with authority applicationId + this suffix. */
    public static final String PROVIDER_SUFFIX = ".versionfileprovider";
    private static final String APK_DIR = "apk";

    private UpdateUtils() {
    }

    /** Folder in the app's own external (or, without one, internal) storage for apks. */
    private static File getApkDir() {
        Context context = App.getInstance();
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, APK_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Full path the apk named apkName is saved to (".apk" is added when missing). */
    public static String getLocalApkDownSavePath(String apkName) {
        String name = apkName == null || apkName.isEmpty() ? "update" : apkName;
        if (!name.endsWith(".apk")) {
            name = name + ".apk";
        }
        return new File(getApkDir(), name).getAbsolutePath();
    }

    /**
     * Deletes saved apks whose version is not newer than the installed app (they were installed
     * already) and apks that cannot be read; a newer finished apk is kept so it can be installed
     * without downloading it again.
     */
    public static void clearDownload() {
        Context context = App.getInstance();
        File[] files = getApkDir().listFiles();
        if (files == null) {
            return;
        }
        long installed = -1;
        try {
            PackageInfo self = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            installed = versionCode(self);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "own package not found", e);
        }
        for (File file : files) {
            if (!file.isFile() || !file.getName().endsWith(".apk")) {
                continue;
            }
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            if (info == null || versionCode(info) <= installed) {
                if (!file.delete()) {
                    Log.w(TAG, "could not delete " + file);
                }
            }
        }
    }

    private static long versionCode(PackageInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return info.getLongVersionCode();
        }
        return info.versionCode;
    }

    /**
     * Opens the system installer for the apk at apkPath. From Android 7 the file is shared through
     * the VersionFileProvider of the app named packageName (this app when null).
     */
    public static void installNormal(Context context, String apkPath, String packageName) {
        if (context == null || apkPath == null) {
            return;
        }
        File apk = new File(apkPath);
        if (!apk.exists()) {
            Log.w(TAG, "apk missing: " + apkPath);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String owner = packageName == null || packageName.isEmpty() ? context.getPackageName() : packageName;
            try {
                uri = FileProvider.getUriForFile(context, owner + PROVIDER_SUFFIX, apk);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "no file provider for " + owner + PROVIDER_SUFFIX, e);
                return;
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no installer to open " + apkPath, e);
        }
    }
}
