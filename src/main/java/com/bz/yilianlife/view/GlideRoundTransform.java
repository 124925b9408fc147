/*
 * A Glide transformation that center-crops to the output size, then rounds the corners by a fixed
 * pixel radius. The id and radius together drive equality, the hash and the disk cache key.
 */
package com.bz.yilianlife.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that center-crops the picture to the target size and rounds its corners.
 * The radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Subclasses override getId, so their cache keys and hashes differ from this class's.
     */
    private static final String ID = "com.bz.yilianlife.view.GlideRoundTransform";

    protected final int radiusPx;

    public GlideRoundTransform(int dp) {
        // Uses the system display density, once per instance; for example, 5dp at density 3 gives
        // 15px.
        radiusPx = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    protected String getId() {
        return ID;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Comparing classes keeps a subclass with the same radius from being treated as equal.
        return o != null && o.getClass() == getClass() && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return getId().hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the id bytes followed by the radius as four bytes, so each radius is cached
        // separately.
        messageDigest.update(getId().getBytes(Charset.forName("UTF-8")));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
