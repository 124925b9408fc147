// Stand-in for CameraView (com.otaliastudios:cameraview), written from this app's calls: the camera
// is a device that can't be had here (the served 2.7.2 never opens under Robolectric: it waits for a
// preview surface and a camera that aren't there). Opened, it shows a plain preview; takePicture
// hands its listeners a picture on the main thread: a small JPEG drawn in two plain colours (a head
// on a background), the shot a person would take of a face.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean opened, front = true;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void open() {
        opened = true;
    }

    public boolean isOpened() {
        return opened;
    }

    public void close() {
        opened = false;
    }

    public void destroy() {
        close();
        listeners.clear();
    }

    public void toggleFacing() {
        front = !front;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /** Takes the picture if the camera is open, as the real view does. */
    public void takePicture() {
        if (!opened) return;
        Bitmap shot = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(0xDD, 0xE6, 0xEE));
        Paint head = new Paint(Paint.ANTI_ALIAS_FLAG);
        head.setColor(Color.rgb(0xE8, 0xB8, 0x96));
        new Canvas(shot).drawOval(60, 60, 180, 220, head);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        PictureResult result = new PictureResult(jpeg.toByteArray());
        main.post(() -> {
            for (CameraListener l : new ArrayList<>(listeners)) l.onPictureTaken(result);
        });
    }
}
