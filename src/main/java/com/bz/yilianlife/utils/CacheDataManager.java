package com.bz.yilianlife.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal cache and, when mounted, external
 * cache).
 */
public class CacheDataManager {

    private CacheDataManager() {
    }

    /** Total size of the cache folders as text, e.g. "0K", "12.34KB", "1.50MB". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** Deletes everything in the cache folders (the folders themselves stay). */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File f : children) {
                if (f.isDirectory()) {
                    ok &= deleteContents(f);
                }
                ok &= f.delete();
            }
        }
        return ok;
    }

    public static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File f : children) {
                size += folderSize(f);
            }
        }
        return size;
    }

    /** Bytes as a short text with two decimals: B below 1KB shown as "0K", then KB, MB, GB, TB. */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return round(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return round(mb) + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            return round(gb) + "GB";
        }
        return round(tb) + "TB";
    }

    private static String round(double v) {
        return new BigDecimal(Double.toString(v)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
