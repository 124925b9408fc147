/*
 * Supplies images for Html text shown in a TextView. Each image URL goes to Glide, and an empty
 * LevelListDrawable is returned at once. When Glide delivers the image, it is added as level 1 of
 * that drawable. The image is scaled to the screen width if it is wider than 200 pixels and given
 * bounds. Then the TextView's text is set again so the image appears. The Context and TextView
 * given to the constructor are used for every load.
 */
package com.bz.yilianlife.jingang.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lmlibrary.utils.ScreenManagerUtils;

public class MyImageGetter implements Html.ImageGetter {
    private Context mContext;
    private TextView container; // 这是放Html的容器，一般是TextView

    public MyImageGetter(TextView container, Context mContext) {
        this.mContext = mContext;
        this.container = container; // 将Html文本的容器传进来
    }

    /**
     * @param url 图片路径，由Glide异步加载
     * @return 返回一个Drawable对象，图片加载完成后再设置bounds并刷新容器
     */

    @Override
    public Drawable getDrawable(String url)  {
        // This drawable is returned before any image is loaded, so it starts with no content and
        // zero bounds and is filled in later by the callback.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(mContext).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // A null resource leaves the drawable empty, so that image never shows.
                if (resource != null) {
                    drawable.addLevel(1,1,resource);
                    Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    // Images 200 pixels wide or narrower keep their size; wider ones fill the
                    // screen width with their aspect ratio kept. For example, 400x300 on a
                    // 1080-wide display gives h = (int)(1080 / 1.333…) = 810 and w = 1080.
                    if (w > 200) {
                        int width = ScreenManagerUtils.getInstance().currentActivity().getWindowManager().getDefaultDisplay().getWidth();
                        h = (int) (width / ((double)w / h));
                        w = width ;
                    }
                    Log.e("111111", "w = " + w + "  h = " + h);
                    drawable.setBounds(0,0,w,h);
                    // Level 1 selects the image just added; until then the drawable draws nothing.
                    drawable.setLevel(1);
                    container.invalidate();
                    // Setting the same text again makes the TextView lay out the image spans with
                    // their new bounds; invalidate alone only asks for a redraw.
                    container.setText(container.getText());
                }
            }
        });
        return drawable;
    }
}
