package com.bz.yilianlife.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Rounded-corner transformation for small thumbnails: center-crops, then rounds the corners by
 * the given dp, never by more than half the shorter side (so a large radius gives a circle on a
 * square picture).
 */
public class GlideRoundTransform_circle extends GlideRoundTransform {

    private static final String ID = "com.bz.yilianlife.view.GlideRoundTransform_circle";

    public GlideRoundTransform_circle(int dp) {
        super(dp);
    }

    @Override
    protected String getId() {
        return ID;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int radius = Math.min(radiusPx, Math.min(cropped.getWidth(), cropped.getHeight()) / 2);
        return TransformationUtils.roundedCorners(pool, cropped, Math.max(radius, 1));
    }
}
