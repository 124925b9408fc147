/*
 * Shows and edits the signed-in user's profile: avatar, nickname and a link to address management.
 * initData loads the profile from the server into avatar and nickName. Tapping the avatar asks for
 * camera and storage permissions and opens a one-image picker; the picked image is compressed,
 * uploaded and then saved as the new avatar. Tapping the name opens an editor whose result is
 * saved the same way. Both edit paths end in toUpdate, which always sends the current avatar and
 * nickName together, so each field must hold its latest value before that call.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ImagesBeans;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.UserMsgBean;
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPersonalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.img_header)
    QMUIRadiusImageView img_header;
    @BindView(R.id.text_add_address)
    TextView text_add_address;

    /**
     * Latest known profile values: getUserMsg fills them, and the upload and rename results
     * overwrite them before toUpdate sends them.
     */
    String avatar,nickName;
    /**
     * Part names and files that postUploadFile passes to postDataWithFile.
     */
    ArrayList<String> filename = new ArrayList<>();
    ArrayList<File> fileList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    public void initData() {
        getUserMsg();
    }

    @Override
    @OnClick({R.id.img_back,R.id.img_header,R.id.text_add_address,R.id.text_name})
    public void onClick (View view){
        switch (view.getId()){
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.img_header:
                PermissionCompat
                        .create(this)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).retry(false).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // Request code 1 is the value onActivityResult checks to treat the result
                        // as a picked image.
                        openFallery(1);
                    }

                    @Override
                    public void onDenied(String permission, boolean neverAskAgain) {
                        ToolsUtils.toast(getBaseContext(),"需要的权限被拒绝");
                    }
                }).build().request();

                break;
            case R.id.text_add_address:
                goToActivity(AddressGuanLiActivity.class);
                break;
            case R.id.text_name:
                // The current nickname goes out as the "name" extra, and 10010 sends the result to
                // the rename branch of onActivityResult, which reads the same extra.
                startActivityForResult(new Intent(this, UpdateNickNameActivity.class).putExtra("name",nickName),10010);
                break;
        }
    }

    public void getUserMsg() {
        getUserMsg("api/appUser/getUserInfo", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response  response) {
                UserMsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),UserMsgBean.class);
                // Only a success code updates the screen; otherwise the current header and name
                // stay as they are.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    String images = bean.getResult().getAvatar();
                    // A null avatar leaves the field and the header image unchanged, and a URL
                    // that fails to load shows the default drawable.
                    if (images != null){
                        avatar = images;
                        Glide.with(getApplicationContext())
                                .load(images)
                                .apply(new RequestOptions().error(R.drawable.touxiang))
                                .into(img_header);
                    }
                    nickName = bean.getResult().getNickname();
                    // An empty or null nickname shows a placeholder text instead.
                    if(TextUtils.isEmpty(nickName)){
                        text_name.setText("未设置");
                    } else {
                        text_name.setText(nickName);
                    }
                }
            }
        });
    }

    //更新个人信息
    public void toUpdate(){
        HashMap<String, Object> params = new HashMap<>();
        // Both values go out on every update, so a rename also resends the current avatar and an
        // avatar change resends the current nickname.
        params.put("avatar",avatar);
        params.put("nickName",nickName);
        postDataNew("api/appUser/updateUserInfo", params,new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    text_name.setText(nickName);
                }
                // The server's message is shown whether or not the update succeeded.
                showMessage(bean.getMessage());
            }
        });
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_my_personal;
    }

    /**
     * 打开相册（可拍照）选择一张图片
     * @param requestCode 请求码
     */
    public void openFallery(int requestCode) {
        // maxSelectNum(1) caps the multiple-selection mode at one image, which onActivityResult
        // relies on when it reads index 0.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(3072)
                .imageFormat(".png")
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(requestCode);
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored for both request codes.
        if (data == null) return;
        if (requestCode == 1) {//访问相机
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The picker's compressed path is used; when it is empty, the user is asked to try
            // again and nothing is uploaded.
            String path = selectList.get(0).getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                String file = ToolsUtils.getFilePath(path);
                File newFile = new File(file);
                // The file is compressed a second time with Compressor before its path is passed
                // to the upload.
                File file1 = Compressor.getDefault(this).compressToFile(newFile);
                String images = file1.getPath();
                postUploadFile(images);
            } else {
                showMessage("选择图片出错，请重试!");
            }
        }else if (requestCode == 10010){//更新名字
            String name = data.getStringExtra("name");
            // An empty name changes nothing; otherwise the label updates at once and toUpdate
            // sends the new name.
            if(!name.equals("")){
                nickName = name;
                text_name.setText(nickName + "");
                //通知后台
                toUpdate();
            }
        }
    }

    public void postUploadFile(String images) {


        Log.e("zzdc","file = " + images);
        HashMap<String, Object> params = new HashMap<>();
        // fileList is emptied so each upload sends only the newly picked file.
        fileList.clear();
        filename.add("files");

        fileList.add(new File(images));
        showLoad();
        postDataWithFile("api/Assist/upload/batch", params,filename,fileList, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String > response) {
                // dismissLoad runs before parsing, so the loading indicator closes even when the
                // response code is not a success.
                dismissLoad();
                com.bz.yilianlife.bean.ImagesBeans bean = new GsonUtils().gsonToBean(response.body().toString(), ImagesBeans.class);
                // The first URL returned becomes the avatar, and the server is then updated.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    avatar = bean.getResult().get(0);
                    Glide.with(getApplicationContext())
                            .load(avatar)
                            .into(img_header);

                    toUpdate();
                }
            }
        });
    }
}
