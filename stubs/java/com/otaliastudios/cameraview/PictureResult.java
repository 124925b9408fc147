// Stand-in for CameraView's picture (com.otaliastudios:cameraview): the JPEG bytes; see CameraView.
package com.otaliastudios.cameraview;

public class PictureResult {
    private final byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
