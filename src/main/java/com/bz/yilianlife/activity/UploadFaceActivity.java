/*
 * Gets a face photo from the user, either from a separate capture screen or from a gallery picker,
 * after asking for camera and storage permissions. Both paths come back through onActivityResult:
 * request code 101 marks the capture screen and 1 marks the gallery. There the image is compressed
 * and handed to postUploadFile. On a success code, postUploadFile opens FaceSuccessActivity with
 * the returned avatar URL and closes this screen. A static helper turns a file or content Uri into
 * a filesystem path.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.UploadImageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.GlideEngine;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener so the one onClick serves the ButterKnife-bound clicks for all three
 * views.
 */
public class UploadFaceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_pai_photo)
    TextView text_pai_photo;
    @BindView(R.id.text_choose_photo)
    TextView text_choose_photo;

    /**
     * Set in onActivityResult to the compressed path of the image picked from the gallery.
     */
    String file_path;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_upload_face;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    public void initData() {
    }

    /**
     * ButterKnife wires each listed id to this handler; the switch tells them apart by view id.
     */
    @OnClick({R.id.img_back , R.id.text_pai_photo , R.id.text_choose_photo})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_pai_photo:
                // Camera and both storage permissions are asked for together, and onGrant runs the
                // chosen action.
                PermissionCompat.create(this)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // Request code 101 is what onActivityResult matches to read the
                                // capture screen's "imgpath" extra.
                                startActivityForResult(new Intent(getApplicationContext(),PaiShePhotoActivity.class) , 101);
                            }

                            @Override
                            public void onDenied(String permission, boolean doNotShowWithRetry) {
                                ToolsUtils.toast(getBaseContext() , "需要的权限被拒绝");
                                Log.e("TAG" , permission);
                                ToolsUtils.toast(getBaseContext() , "需要的权限被拒绝");
                            }
                        }).build().request();

                break;
            case R.id.text_choose_photo:
                PermissionCompat.create(this)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // Passes 1 as the request code, which is the value
                                // onActivityResult's gallery branch checks.
                                openFallery(1);
                            }

                            @Override
                            public void onDenied(String permission, boolean doNotShowWithRetry) {
                                ToolsUtils.toast(getBaseContext() , "需要的权限被拒绝");
                                Log.e("TAG" , permission);
                                ToolsUtils.toast(getBaseContext() , "需要的权限被拒绝");
                            }
                        }).build().request();
                break;
        }
    }




    /**
     * type becomes the picker's request code. The picker allows one image, loads thumbnails with
     * Glide, offers its own camera and compresses to PNG with a compress threshold of 3 * 1024.
     */
    public void openFallery(int type) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .compress(true)//是否压缩
                .minimumCompressSize(3 * 1024)
                .imageFormat(".png")
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When data is null, no branch runs and nothing is uploaded.
        if (data != null) {
            if (requestCode == 1) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // maxSelectNum is 1, so the first entry is the picked image.
                LocalMedia localMedia = images.get(0);
                // The compressed path is read because compress(true) was set in openFallery; an
                // empty path shows an error message instead of uploading.
                String path = localMedia.getCompressPath();
                file_path = path;
                if (!TextUtils.isEmpty(path)) {
                    // The path goes through ToolsUtils.getFilePath, then Compressor shrinks the
                    // file again before its path is uploaded.
                    String filePath = ToolsUtils.getFilePath(path);
                    File file = new File(filePath);
                    postUploadFile(Compressor.getDefault(UploadFaceActivity.this).compressToFile(file).getPath());
                } else {
                    showMessage("选择图片出错，请重试!");
                }
            } else if (requestCode == 101) {
                // The capture screen returns its file path in the "imgpath" extra; the upload runs
                // only when compression yields a file.
                String path = data.getStringExtra("imgpath");
                String filePath = ToolsUtils.getFilePath(path);
                File file = new File(filePath);
                if (Compressor.getDefault(UploadFaceActivity.this).compressToFile(file) != null) {
                    postUploadFile(Compressor.getDefault(UploadFaceActivity.this).compressToFile(file).getPath());
                }
            }
        }
    }

    /**
     * Shows loading, then posts the file as the multipart part "file" together with a "file" form
     * field holding its path, and parses the JSON response into UploadImageBean.
     */
    public void postUploadFile(String file) {
        Log.e("zzdc" , "file = " + file);
        Map<String, String> params = new HashMap<>();

        params.put("file" , file);
        showLoad();
        postDataWithFileFace("api/sys/upload/upload", params, "file" , new File(file),  new StringCallbackDialog(UploadFaceActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Loading is dismissed before the code check, so it clears on any parsed response;
                // a non-success code does nothing more.
                dismissLoad();
                UploadImageBean mUploadImageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), UploadImageBean.class);
                if (mUploadImageBean.getCode() == Constants.SUCCESS_CODE) {
                    String image_url = mUploadImageBean.getResult().getAvatar();

                    // The avatar URL from the result goes to the success screen, and this screen
                    // finishes so back does not return to it.
                    Intent intent = new Intent(getApplicationContext() , FaceSuccessActivity.class);
                    intent.putExtra("img_url" , image_url);
                    startActivity(intent);
                    finishActivity();

                }
            }
        });
    }



    /**
     * A null Uri yields null. With no scheme or the file scheme, the Uri's own path is returned.
     * With the content scheme, the MediaStore DATA column is read from the first row. Any other
     * scheme, an empty cursor or a missing column leaves the result null.
     */
    public static String getImageRealPathFromURI(Context context, Uri contentURI) {
        if (contentURI == null) return null;
        String result = null;
        String scheme = contentURI.getScheme();
        if (scheme == null)
            result = contentURI.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            result = contentURI.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] proj = new String[]{MediaStore.Images.Media.DATA};

            Cursor cursor = context.getContentResolver().query(contentURI, proj, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // getColumnIndex returns -1 when the column is absent, so the value is read
                    // only when the column exists.
                    if (column_index > -1) {
                        result = cursor.getString(column_index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return result;
    }
}
