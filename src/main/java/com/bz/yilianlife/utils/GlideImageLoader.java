package com.bz.yilianlife.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads banner pictures with Glide, cropped to fill the page with rounded corners of the given
 * radius in pixels (0 for square corners). The banners pass it to Banner.setImageLoader, which asks
 * it for a view per page (createImageView) and then for the picture (displayImage).
 */
public class GlideImageLoader {

    private final int radius;

    public GlideImageLoader() {
        this(0);
    }

    public GlideImageLoader(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }

    /** The view one banner page shows its picture in. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Loads the picture (a URL, Uri, File, resource id, ...) into the page's view. */
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = radius > 0
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : RequestOptions.centerCropTransform();
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
