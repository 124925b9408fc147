/*
 * Serves PictureSelector's image requests through Glide from one shared instance created on first
 * use. Plain previews, folder covers and grid thumbnails load straight into the given ImageView,
 * the last two at a fixed decode size. The long-picture preview works differently: it decodes a
 * Bitmap first, reports loading start and end through the optional callback, and then shows the
 * result in either the ImageView or the subsampling view depending on the picture's shape. The
 * engine keeps no state besides the singleton.
 */
package com.bz.yilianlife.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading done with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Creates the engine on the first call and returns that same one afterwards. The second null
     * check inside the lock stops two threads that both saw null from each building one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /** A preview picture. */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A preview picture that may be very tall: it is decoded to a bitmap and, when a long-image view
     * is given, shown there (zoomable) instead of in the plain ImageView.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // CustomViewTarget binds the request to imageView, so a new load into that view replaces
        // this one, even when the bitmap ends up in longImageView.
        Glide.with(context).asBitmap().load(url).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Taller than three times the width counts as long: 300x1000 is long (1000 > 900),
                // while 300x900 is not.
                boolean isLong = resource.getHeight() > resource.getWidth() * 3;
                if (isLong && longImageView != null) {
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    // The zoom gestures are enabled before the image is set, so the user can zoom
                    // through the full-resolution bitmap.
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    // Hiding the long view undoes an earlier long load into the same pair of
                    // views, so only one of the two is visible.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }

            // On failure only the loading indicator is hidden, and both views keep what they
            // showed before.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // CustomViewTarget requires this method; it is left empty, so a cleared request does
            // not reset either view.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** An album cover in the folder list: cropped with small rounded corners. */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The picture is decoded at 180x180 px, then cropped to fill and rounded with an 8 px
        // radius, with the transforms applied in that order.
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().override(180, 180).transform(new CenterCrop(), new RoundedCorners(8)))
                .into(imageView);
    }

    /** A grid thumbnail: cropped to fill the cell. */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // A 200x200 px decode keeps thumbnails small, and centerCrop fills the square cell without
        // letterboxing.
        Glide.with(context).load(url).apply(new RequestOptions().override(200, 200).centerCrop()).into(imageView);
    }
}
