// Stand-in for the ExoMedia library (com.devbrackets.android.exomedia), written from this app's calls.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * A video view that keeps the video's address and play state but decodes nothing. Setting a video
 * "prepares" it on the next main-thread pass, which calls the OnPreparedListener. Since nothing
 * plays, playback never reaches its end and the completion listener is only kept.
 */
public class VideoView extends RelativeLayout {

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private Uri videoUri;
    private boolean prepared;
    private boolean playing;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    /** Keeps the address and prepares it; a null address clears the video. */
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        prepared = false;
        playing = false;
        if (uri == null) {
            return;
        }
        post(() -> {
            if (uri.equals(videoUri) && !prepared) {
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
    }

    /** Starts (or resumes) playback of the video set; does nothing without one. */
    public void start() {
        if (videoUri != null) {
            playing = true;
        }
    }

    /** True while the video set is started and not paused. */
    public boolean isPlaying() {
        return playing;
    }

    /** Pauses playback; start() goes on from here. */
    public void pause() {
        playing = false;
    }

    /** Plays the video from the beginning; false when no video is set. */
    public boolean restart() {
        if (videoUri == null) {
            return false;
        }
        playing = true;
        return true;
    }
}
