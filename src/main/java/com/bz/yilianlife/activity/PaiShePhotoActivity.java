/*
 * Takes a photo with CameraView and returns the saved file's path to the calling screen. initView
 * requests camera and storage permissions. When they are granted it opens the camera and registers
 * the picture listener. When any is denied it shows a message and finishes with no result. A tap
 * on text_pai_photo calls takePicture. The listener writes the captured bytes to a JPEG in the
 * app's private "imageDir" folder, sets RESULT_OK with the path under "imgpath" and finishes.
 * onResume reopens the camera, onPause closes it and onDestroy destroys it. Static saveImage
 * writes a Bitmap to a given path as a JPEG.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.utils.ToastUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PaiShePhotoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_header)
    ImageView img_header;
    @BindView(R.id.text_pai_photo)
    TextView text_pai_photo;
    int cameraCurrentlyLocked;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_pai_she_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        PermissionCompat compat = PermissionCompat.create(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .retry(false)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // The picture listener is added only here, so captures are handled only
                        // after permission is granted.
                        camera.open();
                        initCamera();
                    }

                    @Override
                    public void onDenied(String permissionName, boolean isNeverAsk) {
                        // The activity finishes without calling setResult, so the caller sees
                        // RESULT_CANCELED.
                        ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");
                        finish();
                    }
                })
                .build();
        compat.request();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause closed when the user comes back to this screen.
        if (!camera.isOpened()) {
            camera.open();
        }
    }

    @OnClick({R.id.img_back, R.id.text_pai_photo, R.id.img_change})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.img_change:
                // Switches between the front and back cameras.
                camera.toggleFacing();
                break;
            case R.id.text_pai_photo:
                takephoto();
                break;
        }
    }

    private void takephoto() {
        camera.takePicture();
    }


    private void initCamera() {

        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                try {
                    // Save failures are logged and shown to the user. In that case no result is
                    // set and the activity stays open.
                    saveToSDCard(result.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                    ToolsUtils.toast(getBaseContext(), "照片保存失败，请重试");
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clean up
        camera.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        camera.destroy();
    }

    public void takeSuccess(Bitmap bitmap) {
    }

    public void saveToSDCard(byte[] data) throws IOException {
        Date date = new Date();
        // The name is the current time to the second, in the device's default locale, as 14 digits
        // followed by ".jpg".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = format.format(date) + ".jpg";
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates the directory in app-private storage when it is missing, so the path
        // returned in the result is unreadable to other apps.
        File fileFolder = cw.getDir("imageDir", Context.MODE_PRIVATE);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        File jpgFile = new File(fileFolder, filename);
        FileOutputStream outputStream = new FileOutputStream(jpgFile);
        outputStream.write(data);
        outputStream.close();
        Intent intent = new Intent();
        // The caller reads the absolute file path under the key "imgpath".
        intent.putExtra("imgpath",jpgFile.getPath());
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Flips the image left to right with a scale of -1 on x. A pixel at x = 0 ends at x = width -
     * 1. The mirrored copy, the same size as the input, is returned.
     */
    private Bitmap convertBitmap(Bitmap inputBitmap) {

        int mWidth = inputBitmap.getWidth();
        int mHeight = inputBitmap.getHeight();

        Bitmap convertBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas();
        Matrix mMatrix = new Matrix();
        mMatrix.postScale(-1, 1);
        Bitmap mBitmap = Bitmap.createBitmap(inputBitmap, 0, 0, mWidth, mHeight, mMatrix, true);
        mCanvas.drawBitmap(mBitmap, new Rect(0, 0, mWidth, mHeight), new Rect(0, 0, mWidth, mHeight), null);

        return mBitmap;

    }

    /**
     * 按比例后的Options
     *
     * @param scale 比例
     * @return sampleSize为2 <br/>
     * 说明宽高各为原来的1/2
     */
    private BitmapFactory.Options getBitmapOption(int scale) {
        // With scale 4 the decoder reads each dimension at a quarter, about 1/16 of the pixels.
        // Decoders round this value down to a power of two.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = scale;
        return options;
    }


    /**
     * @param bitmap   写入的内容
     * @param filePath 存放位置
     */
    public static String saveImage(Bitmap bitmap, String filePath) {
        // A null bitmap writes nothing and returns the path. Every path through the method returns
        // the filePath it was given.
        if (bitmap == null) {
            return filePath;
        }
        FileOutputStream fileOutputStream;
        try {
            File file = new File(filePath);
            // The parent folder is created first, because FileOutputStream cannot create missing
            // directories.
            File file2 = new File(file.getParent());
            if (!file2.exists()) {
                file2.mkdirs();
            }
            // 以把路径分解成路径和文件，如果文件不存在，就创建它
            if (!file.exists() && !file.createNewFile()) {
                ToastUtils.showToast("创建失败");
            }
            fileOutputStream = new FileOutputStream(file);
            // JPEG quality 30 on the 0–100 scale gives a small file at a visible cost in detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (Exception e) {
            // Write errors are printed and swallowed, so the caller still gets the path back even
            // if no file was written.
            e.printStackTrace();
        }
        return filePath;
    }

}
