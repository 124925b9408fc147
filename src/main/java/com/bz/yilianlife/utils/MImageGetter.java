/*
 * Supplies drawables for Html.fromHtml by loading each image source through Glide without
 * blocking. getDrawable returns an empty LevelListDrawable at once. When the image arrives it is
 * added at level 1 and sized against the screen width, and the TextView's text is set again so the
 * layout picks up the new bounds.
 */
package com.bz.yilianlife.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.yilianlife.base.App;

public class MImageGetter implements Html.ImageGetter {
    private Context context;
    private TextView container;
    int width, height;
    /**
     * Margin passed to ToolsUtils.dp2px and subtracted from ToolsUtils.M_SCREEN_WIDTH for wide
     * images. It is 20 unless the three-argument constructor sets it.
     */
    int pad = 20;

    public MImageGetter(TextView container, Context context) {
        this.context = context;
        this.container = container;
    }

    public MImageGetter(TextView container, Context context, int pad) {
        this.context = context;
        this.container = container;
        this.pad = pad;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned empty with zero bounds, so the text lays out before any image has loaded; the
        // Glide callback fills it later.
        final LevelListDrawable drawable =
                new LevelListDrawable();
        Glide.with(context)
                .load(source)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource != null) {
                            drawable.addLevel(1, 1, resource);
                            double imageHeight = resource.getMinimumHeight();
                            double imageWidth = resource.getMinimumWidth();
                            double heightPerWidth = imageHeight / imageWidth;
                            int width;
                            int height;
                            // Images wider than 300 fill M_SCREEN_WIDTH minus dp2px(pad) and keep
                            // their aspect ratio: if that is 1080 - 60 = 1020, a 600x400 image
                            // becomes 1020x680. Smaller ones shrink to a third, so 300x150 becomes
                            // 100x50.
                            if (imageWidth > 300) {
                                width = ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(App.getContext(), pad);
                                height = (int) (width * heightPerWidth);
                            } else {
                                width = (int) imageWidth / 3;
                                height = (int) imageHeight / 3;
                            }
                            drawable.setBounds(0, 0, width, height);
                            drawable.setLevel(1);
                            container.invalidate();
                            // Setting the same text again makes the TextView lay out the spans
                            // with the new drawable bounds; invalidate alone only redraws.
                            container.setText(container.getText());
                        }
                    }
                });
        return drawable;
    }
}
