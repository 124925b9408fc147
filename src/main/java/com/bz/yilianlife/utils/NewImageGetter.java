/*
 * Renders HTML with remote images into a TextView. setActivityContent parses the HTML on a new
 * thread, where the image getter downloads each image synchronously through getImageNetwork. It
 * then posts the resulting Spanned to mHandler, which sets it as the text and enables link taps.
 * The handler is bound to the Looper of the thread that creates this object, so that thread is
 * where the TextView gets updated.
 */
package com.bz.yilianlife.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bz.yilianlife.base.App;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NewImageGetter {

    public TextView container;

    public NewImageGetter(TextView container){
        this.container = container;
    }

    /**
     * The no-argument Handler uses the creating thread's Looper, so constructing this object on a
     * thread without one throws.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //图文内容解析完成
                case 1:
                    CharSequence charSequence = (CharSequence) msg.obj;
                    if (charSequence != null) {
                        container.setText(charSequence);
                        // LinkMovementMethod makes links in the parsed HTML respond to taps.
                        container.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    break;
            }
        }
    };

    /**
     * 请求网络地址获取图片
     */
    public void setActivityContent(final String activityContent) {
        // Blocking network reads happen on this worker thread, away from the thread that owns
        // mHandler. A null activityContent throws here at trim().
        new Thread(new Runnable() {
            @Override
            public void run() {
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    public Drawable getDrawable(String source) {
                        Drawable drawable = null;
                        Bitmap bitmap = getImageNetwork(source);
                        if (bitmap != null) {
                            // Every image is scaled to the screen width minus 20 dp, keeping its
                            // aspect ratio.
                            double imageHeight = bitmap.getHeight();
                            double imageWidth = bitmap.getWidth();
                            double heightPerWidth = imageHeight/imageWidth;
                            int width = ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(App.getContext(), 20);
                            // With a computed width of 1020, a 500x250 bitmap gets bounds of
                            // 1020x510.
                            int height = (int) (width*heightPerWidth);
                            drawable = new BitmapDrawable(bitmap);
                            drawable.setBounds(0, 0, width, height);
                        }
                        // This is null when the download or the decode failed.
                        return drawable;
                    }
                };
                Spanned charSequence = Html.fromHtml(activityContent.trim(),imgGetter,null);
                Message message = Message.obtain();
                message.what = 1;
                message.obj = charSequence;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 获取网络图片
     *
     * @param url
     * @return
     */
    public static Bitmap getImageNetwork(String url) {
        // Returns null on any exception or when BitmapFactory cannot decode the stream. The stream
        // is closed and the connection disconnected in every case.
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            URL fileUrl = new URL(url);
            conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }
}
