/*
 * Lets a user write a notice with a title, content and up to nine images for the region whose id
 * arrives in the "xq_id" intent extra, and send it to the server. Images picked in the gallery are
 * uploaded in one batch right away; the server paths returned are appended to image_List, shown in
 * the grid, and joined into url, which is the only form of the images the send requests use.
 * Sending checks the two text fields and then chains three requests, each started from the
 * previous one's success callback: save the notice, fetch region and property names, then
 * getRedPackage. The last request ends the screen whatever code it returns.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ImageAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ImagesXiaoQuBean;
import com.bz.yilianlife.bean.TongZhiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.GlideEngine;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendTongZhiMsgActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.edt_title)
    EditText edt_title;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;
    @BindView(R.id.text_send)
    TextView text_send;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Region id read from the launching intent; sent with both the notice save and the
     * message-record request.
     */
    String regionId;
    String content;
    JSONArray jsonArray;
    /**
     * Comma-joined image paths, rebuilt together with url by setImages.
     */
    private String images;
    private ImageAdapter mAdapter;
    List<String> list_path;
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Server paths of uploaded images, in upload order; the adapter shows this list, and delete
     * positions index into it, so the two must stay in step.
     */
    private ArrayList<String> image_List = new ArrayList<>();
    /**
     * Cap on total images: the gallery may pick numcount minus the images already uploaded, e.g. 4
     * uploaded leaves 5.
     */
    int numcount = 9;
    /**
     * Null while no image is uploaded, otherwise the joined paths; sent as "url" in the notice
     * save and as "image" in getRedPackage.
     */
    String url;


    @Override
    public int setCotentLayout() {
        return R.layout.activity_send_tong_zhi_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        regionId = getIntent().getStringExtra("xq_id");
        // Runs after regionId is read, so the grid is ready before any upload result arrives.
        setAdapter();
    }


    public void setAdapter() {
        lRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this);
        lRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position, viewType) -> {
            // viewType 0 is handled as an existing image; on confirm that path is removed at the
            // clicked position and url is rebuilt, so the removed image is not sent.
            if (viewType == 0) {
                IAlertDialog.showDialog(SendTongZhiMsgActivity.this, "提示", "确定放弃上传这张照片吗？", "确定", "取消", (dialog, which) -> {
                    image_List.remove(position);
                    mAdapter.setDataList(image_List);
                    setImages(image_List);

                });
            } else if (position == mAdapter.getDataList().size()) {
                // The gallery opens only if camera and storage permissions are granted; with
                // retry(false) a denial just shows a toast.
                PermissionCompat.create(this)
                        .permissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(false).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // The request code 60006 must match the case in onActivityResult, or the
                        // picked images are never uploaded.
                        openFallerys(60006);
                    }

                    @Override
                    public void onDenied(String permission, boolean retry) {
                        ToolsUtils.toast(SendTongZhiMsgActivity.this.getBaseContext(), "需要的权限被拒绝");
                    }
                }).build().request();
            }
        });
    }


    @OnClick({R.id.img_back, R.id.text_send})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_send:
                // Title is checked before content; an empty field shows a toast and stops before
                // any request.
                String title = edt_title.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast("请输入标题");
                    return;
                }
                String content = this.edt_content.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入内容");
                    return;
                }

                // The message-record request is made only once the notice save succeeds, and only
                // its reply leads on to getRedPackage and closing the screen.
                SendTongZhi(title, content);

                break;
        }
    }


    /**
     * Joins paths with commas and drops the trailing one, e.g. [a, b] gives "a,b". On an empty
     * list images becomes "" and url becomes null.
     */
    private void setImages(List<String> list_path) {
        images = "";
        url = null;
        StringBuffer sbImages = new StringBuffer();
        for (String imagePath : list_path) {
            sbImages.append(imagePath).append(",");
        }
        if (sbImages.length() > 0) {
            images = sbImages.deleteCharAt(sbImages.length() - 1).toString();
            url = images;
        }
    }


    public void openFallerys(int code) {
        // Each pick adds to earlier uploads rather than replacing them, hence the remaining-slot
        // limit.
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(numcount - image_List.size())
                .isCamera(true)  //点击相机图标是否进入相机拍照页面，若禁用，则依然进入相册界面
                .loadImageEngine(GlideEngine.createGlideEngine())//自定义图片加载框架
                .compress(true)
                .minimumCompressSize(3 * 1024)
                .selectionMode(PictureConfig.MULTIPLE);

        model.forResult(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, e.g. when the picker is left without choosing, nothing is
        // uploaded.
        if (data != null) {
            switch (requestCode) {
                case 60006:
                    List<String> list_path = new ArrayList<>();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Picked images are uploaded at once, not at send time.
                    postUploadFile(selectList);
                    break;
            }
        }
    }


    public void postUploadFile(List<LocalMedia> list_img) {

        HashMap<String, String> params = new HashMap<>();
        ArrayList<String> list_key = new ArrayList<>();
        ArrayList<File> list_File = new ArrayList<>();
        // Every file goes under the same part name "files", one key per file, using each item's
        // compressed path, which openFallerys asks for with compress(true).
        for (int i = 0; i < list_img.size(); i++) {
            list_key.add("files");
            list_File.add(new File(ToolsUtils.getFilePath(list_img.get(i).getCompressPath())));
        }
        // The loading view is dismissed in onSuccess once the reply is parsed.
        showLoad();

        postDataWithFile2("api/sys/upload/upload/batch", params, list_key, list_File, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("111111", "-------------通知---------------" + response.body().toString());
                ImagesXiaoQuBean imagesXiaoQuBean = new GsonUtils().gsonToBean(response.body().toString(), ImagesXiaoQuBean.class);
                dismissLoad();
                // Only a success code appends the returned paths; any other code leaves image_List
                // and url as they were.
                if (imagesXiaoQuBean.getCode() == Constants.SUCCESS_CODE) {
                    for (int i = 0; i < imagesXiaoQuBean.getResult().getAvatar().size(); i++) {
                        image_List.add(imagesXiaoQuBean.getResult().getAvatar().get(i));
                    }
                    mAdapter.setDataList(image_List);
                    mAdapter.notifyDataSetChanged();

                    // Rebuilds url so the next send includes the new images.
                    setImages(image_List);
                }
            }
        });


    }


    /**
     * 通知保存接口   android端
     *
     * @param title
     * @param content
     */

    private void SendTongZhi(String title, String content) {
        // url is put in as is, so a notice without images is sent with a null url.
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("mobile", getPhone());
        map.put("regionId", regionId);
        map.put("url", url);
        postData("api/propertyController/addNotice", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optInt defaults to -1, so a reply with no code counts as failure and its
                    // message is shown.
                    if (jsonObject.optInt("code", -1) == Constants.SUCCESS_CODE) {
                        addNoticeGetMessage(title, content);
                    } else {
                        showMessage(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged; the chain stops and the screen
                    // stays open.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 生成获取消息记录
     */

    private void addNoticeGetMessage(String title, String content) {
        // Sends only the phone and region; the reply supplies the property and region names that
        // getRedPackage needs.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", getPhone());
        map.put("regionId", regionId);
        postData("api/propertyController/addNoticeGetMessage", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                TongZhiBean tongZhiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TongZhiBean.class);

                // The server message is shown whatever code comes back.
                showMessage(tongZhiBean.message);

                if (tongZhiBean.code == Constants.SUCCESS_CODE) {
                    getRedPackage(title, content, tongZhiBean.result.propertyName, tongZhiBean.result.regionName);
                }

            }
        });

    }

    /**
     * Sends the notice text, url as the image, the two names and the user id; it is reached only
     * after both earlier requests succeed.
     */
    private void getRedPackage(String title, String content, String propertyName, String regionName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("image", url);
        map.put("propertyName", propertyName);
        map.put("regionName", regionName);
        map.put("title", title);
        map.put("userId", getUserId_2());
        getDataNew("api/system/noticePackageSetController/getRedPackage", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                TongZhiBean tongZhiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TongZhiBean.class);

                if (tongZhiBean.code == Constants.SUCCESS_CODE) {
                    // Subscribers get the bean only on success; the screen closes in both
                    // branches.
                    EventBus.getDefault().post(tongZhiBean);
                    finishActivity();
                }else{
                    finishActivity();
                }


            }
        });
    }


}
