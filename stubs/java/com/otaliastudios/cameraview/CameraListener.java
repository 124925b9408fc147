// Stand-in for CameraView's listener (com.otaliastudios:cameraview); see CameraView.
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onPictureTaken(PictureResult result) {
    }
}
