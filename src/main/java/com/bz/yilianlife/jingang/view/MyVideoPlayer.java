package com.bz.yilianlife.jingang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * Video player for goods pages, built on JzvdStd. It remembers whether sound is on (setVol) and
 * applies it whenever playback starts: 0.6 volume with sound, silent without. thumbImageView is
 * the cover picture shown before playback.
 */
public class MyVideoPlayer extends JzvdStd {

    /** Cover picture shown before playback; set while the player builds its views. */
    public ImageView thumbImageView;
    private boolean vol;

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
    }

    /** Sound on (true) or muted (false), applied now and every time playback starts. */
    public void setVol(boolean isVol) {
        vol = isVol;
        applyVolume();
    }

    /** Whether the video is playing right now. */
    public boolean isPlay() {
        return state == STATE_PLAYING;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        applyVolume();
    }

    private void applyVolume() {
        if (mediaInterface != null) {
            float v = vol ? 0.6f : 0f;
            try {
                mediaInterface.setVolume(v, v);
            } catch (RuntimeException ignored) {
                // The media player may not be prepared yet; onStatePlaying applies it later.
            }
        }
    }
}
