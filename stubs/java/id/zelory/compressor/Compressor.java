// Stand-in for the Compressor library (id.zelory.compressor, 1.x API), written from this app's calls.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks an image file: it is decoded scaled down to fit within MAX_WIDTH x MAX_HEIGHT and written
 * as a JPEG into the app's cache directory (cache/compressor/, named after the source file).
 */
public class Compressor {
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;
    private static final int QUALITY = 80;

    private static Compressor defaultInstance;
    private final Context context;

    private Compressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Compressor getDefault(Context context) {
        if (defaultInstance == null) defaultInstance = new Compressor(context);
        return defaultInstance;
    }

    /**
     * Returns the compressed copy, or the source file itself when it cannot be read as an image
     * or the copy cannot be written.
     */
    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Log.w("Compressor", "not an image: " + file);
            return file;
        }
        // Decode at a power-of-two reduction, then scale exactly to fit the bounds.
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= MAX_WIDTH || bounds.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            Log.w("Compressor", "could not decode " + file);
            return file;
        }
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
        if (scale < 1f) {
            int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(context.getCacheDir(), "compressor");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            Log.w("Compressor", "cannot create " + dir);
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } catch (IOException e) {
            Log.w("Compressor", "cannot write " + out, e);
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
