/*
 * Collects an owner's name, phone and room number plus up to three face photos and registers them.
 * Photos are picked through PictureSelector, but only after camera and storage permissions are
 * granted. All photos from one pick go up in a single batch upload. The URLs the server returns
 * are kept in image_List, shown in a three-column grid and joined into the comma-separated images
 * string. Submitting checks the three fields, then sends them with images and the two ids read
 * from the launching intent; canClick blocks a second submit until that request answers.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ImageAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ImagesXiaoQuBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.GlideEngine;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class AddFacePhotoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.text_submit_face)
    TextView text_submit_face;
    @BindView(R.id.edt_yz_name)
    EditText edt_yz_name;
    @BindView(R.id.edt_yz_phone)
    EditText edt_yz_phone;
    @BindView(R.id.edt_yz_address)
    EditText edt_yz_address;
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;

    /**
     * Filled in initData from the "xq_id" extra and sent as regionId on submit.
     */
    String regionId;
    AddFacePhotoActivity activity;
    JSONArray jsonArray;
    private ImageAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * URLs returned by the batch upload, in the order received. This is the grid's data and the
     * source of images.
     */
    private ArrayList<String> image_List = new ArrayList<>();
    /**
     * Upper bound on photos: openFallerys asks the selector for numcount minus the photos already
     * held, e.g. 3 - 1 = 2 more.
     */
    int numcount = 3;
    List<LocalMedia> photo_list = new ArrayList<>();
    /**
     * Comma-joined form of image_List built by setImages and sent as url.
     */
    private String images;
    String name;
    String mobile;
    String address;
    String wy_id;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_add_face_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("添加人脸");
        setAdapter();
    }

    @Override
    public void initData() {
        regionId = getIntent().getStringExtra("xq_id");
        wy_id = getIntent().getStringExtra("wy_id");
    }

    public void setAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        lRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ImageAdapter(AddFacePhotoActivity.this);
        lRecyclerView.setAdapter(mAdapter);
        // viewType 0 is treated as a tap on an existing photo. Otherwise, only a tap at the
        // position just past the last photo opens the picker.
        mAdapter.setOnItemClickListener((view, position, viewType) -> {
            if (viewType == 0) {
                // The confirmed removal only drops the URL locally and rebuilds images; nothing is
                // sent to the server here.
                IAlertDialog.showDialog(AddFacePhotoActivity.this, "提示", "确定放弃上传这张照片吗？", "确定", "取消", (dialog, which) -> {
                    image_List.remove(position);
                    mAdapter.setDataList(image_List);
                    setImages(image_List);
                });
            } else if (position == mAdapter.getDataList().size()) {

                // All three permissions must be granted before the gallery opens; retry(false) is
                // passed, and a denial only shows a toast.
                PermissionCompat.create(this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // 60006 is the request code that onActivityResult matches to route
                                // the picked media into the upload.
                                openFallerys(60006);


                            }

                            @Override
                            public void onDenied(String s, boolean b) {
                                ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");
                            }
                        }).build().request();
            }
        });
    }


    @Override
    @OnClick({R.id.text_submit_face})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_submit_face:
                // Fields are checked in order: name, phone presence, phone format via
                // TextUtil.isMobile, then room number. The first failure shows a toast and
                // returns, so no request is sent.
                name = edt_yz_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入业主姓名");
                    return;
                }
                mobile = edt_yz_phone.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请输入业主电话");
                    return;
                }
                if (!TextUtil.isMobile(mobile)) {
                    ToastUtils.showToast("手机号格式不正确");
                    return;
                }
                address = edt_yz_address.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请输入房间号");
                    return;
                }
                // canClick is cleared before the request and set back in both callbacks of
                // UploadFaceMsg, so taps while a submit is in flight are ignored.
                if (canClick) {
                    canClick = false;
                    UploadFaceMsg();
                }
                break;
        }
    }
    /**
     * Rebuilds images from scratch on each call, e.g. [a.jpg, b.jpg] gives a.jpg,b.jpg. An empty
     * list gives an empty string, because the trailing-comma removal only runs when something was
     * appended.
     */
    private void setImages(List<String> dataList) {
        images = "";
        StringBuffer stringBuffer = new StringBuffer();
        for (String mData : dataList) {
            stringBuffer.append(mData);
            stringBuffer.append(",");
        }
        // drop the trailing comma, if any
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        images = stringBuffer.toString();
    }
    public void openFallerys(int code) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(numcount - image_List.size())// 最大图片选择数量
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(3 * 1024)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no result intent comes back, the screen's state is left unchanged.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 60006:
                // Replaces photo_list with this pick only; photos uploaded earlier live in
                // image_List.
                photo_list = PictureSelector.obtainMultipleResult(data);
                postUploadFile(photo_list);
                break;
            default:
                break;
        }

    }

    public boolean canClick = true;
    ArrayList<String> filename = new ArrayList<>();
    ArrayList<File> fileList = new ArrayList<>();
    /**
     * Each picked item's compressed path is turned into a File, and filename gets one "files"
     * entry per file. fileList is cleared first, so only this pick is sent.
     */
    public void postUploadFile(List<LocalMedia> list) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        fileList.clear();
        for (int i = 0; i < list.size(); i++) {
            filename.add("files");
            fileList.add(new File(ToolsUtils.getFilePath(list.get(i).getCompressPath())));
        }
        showLoad();
        postDataWithFile2("api/sys/upload/upload/batch", map, filename, fileList, new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response response) {
                dismissLoad();
                // On the success code, every URL in result.avatar is appended to image_List, so a
                // second pick adds to earlier photos. Then the grid and images are refreshed.
                ImagesXiaoQuBean gsonMsgBean= new GsonUtils().gsonToBean(response.body().toString(), ImagesXiaoQuBean.class);
                ToastUtils.showToast(gsonMsgBean.getMessage());
                if (gsonMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    for(int i=0;i<gsonMsgBean.getResult().getAvatar().size();i++){
                        image_List.add(gsonMsgBean.getResult().getAvatar().get(i));
                    }
                    mAdapter.setDataList(image_List);
                    mAdapter.notifyDataSetChanged();
                    setImages(image_List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToolsUtils.toast("上传人脸失败");
                dismissLoad();

            }
        });
    }

    public void UploadFaceMsg() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Each value is concatenated with an empty string, so a null field or missing intent extra
        // goes out as the text "null".
        map.put("address", ""+address);
        map.put("mobile", ""+mobile);
        map.put("name", ""+name);
        map.put("propertyUserMobile", getPhone());
        map.put("regionId", ""+regionId);
        // url carries the comma-joined string last built by setImages.
        map.put("url", ""+images);
        map.put("propertyId", ""+wy_id);
        postData("api/propertyController/addUserFaces", map, new StringCallbackDialog(AddFacePhotoActivity.this) {

            @Override
            public void onSuccess(Response response) {
                canClick = true;
                MessageBean gsonMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(gsonMsgBean.getMessage());
                if (gsonMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    // The screen closes only on the success code; otherwise the server's message
                    // is shown and the form stays open.
                    finishActivity();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                canClick = true;
            }
        });
    }

    /**
     * Asks the server to delete the file at url; on the success code it removes index Delete from
     * image_List and rebuilds the grid and images. Delete must still be a valid index when the
     * response arrives.
     */
    public void DeleteFaceImg(String url, int Delete) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("file", ""+url);
        postData("api/user/ylCommunityMemberFamily/delUserFace", map, new StringCallbackDialog(AddFacePhotoActivity.this) {

            @Override
            public void onSuccess(Response response) {
                MessageBean gsonMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(gsonMsgBean.getMessage());
                if (gsonMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    image_List.remove(Delete);
                    mAdapter.setDataList(image_List);
                    setImages(image_List);
                }
            }
        });
    }
}
