/*
 * Collects a feedback text, a contact phone and up to nine photos, then posts them for the shop
 * whose id arrives in the launching intent. Picked photos are uploaded first by postUploadFile,
 * and the URLs the server returns are appended to image_List, shown in a three-column grid and
 * joined by setImages into the images string. On submit, FanKuiQuestion sends that string with the
 * two text fields and closes the screen when the response code equals Constants.SUCCESS_CODE.
 * Deleting a photo from the grid edits the same list and rebuilds the string, so image_List and
 * images stay in step.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.bz.yilianlife.bean.ImagesFaceBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.GlideEngine;
import com.bz.yilianlife.utils.IAlertDialog;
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
import java.util.Map;

import org.json.JSONArray;

public class FanKuiActivity extends BaseActivity implements View.OnClickListener {

    FanKuiActivity activity;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.text_edt_num)
    TextView text_edt_num;
    @BindView(R.id.etv_tel)
    EditText etv_tel;

    /**
     * Both are read from the inputs only when the submit button is pressed; postUploadFile also
     * sends content with each upload.
     */
    String tel, content;

    private LRecyclerViewAdapter lRecyclerViewAdapter;


    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Server URLs of uploaded photos in upload order; this list is the grid adapter's data and the
     * source that setImages joins.
     */
    private ArrayList<String> image_List = new ArrayList<>();

    private ImageAdapter mAdapter;
    /**
     * Comma-joined form of image_List sent as imgFile.
     */
    private String images;

    /**
     * Cap on photos per feedback; the picker is allowed numcount minus the photos already
     * uploaded, e.g. 9 - 4 = 5 more.
     */
    int numcount = 9;

    /**
     * Result of the latest picker session, handed straight to postUploadFile.
     */
    List<LocalMedia> photo_list = new ArrayList<>();

    /**
     * postUploadFile adds the form field name "files" here for each file it queues in fileList.
     */
    ArrayList<String> filename = new ArrayList<>();
    ArrayList<File> fileList = new ArrayList<>();

    JSONArray jsonArray;
    List<String> list_path;

    /**
     * Read from the "shopId" intent extra, so it is null when the launcher did not supply one, and
     * sent as the shopId parameter.
     */
    public String shopId;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_fan_kui;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setAdapter();
    }

    @Override
    public void initData() {
        shopId = getIntent().getStringExtra("shopId");
    }


    public void setAdapter() {
        // Three photos per row in the grid.
        lRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this);
        lRecyclerView.setAdapter(mAdapter);
        // type 0 marks a tap on a photo's delete control; any other type is a tap on a grid cell.
        mAdapter.setOnItemClickListener((view, position, type) -> {
            if (type == 0) {
                IAlertDialog.showDialog(FanKuiActivity.this, "提示", "确定放弃上传这张照片吗？", "确定", "取消", (dialog, which) -> {
                    // The URL is removed from image_List, the adapter is refreshed and images is
                    // rebuilt, so the next submit no longer carries it.
                    image_List.remove(position);
                    mAdapter.setDataList(image_List);
                    setImages(image_List);
                });
            } else {
                // Only the cell at index equal to the list size, one past the last photo, opens
                // the picker.
                if (position == mAdapter.getDataList().size()) {
                    // Camera and storage access is requested before the picker opens; with
                    // retry(false) a denial just shows a toast.
                    PermissionCompat.create(FanKuiActivity.this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .retry(false)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    // This request code must match the check in onActivityResult,
                                    // or the picked photos are never uploaded.
                                    openFallerys(60006);
                                }

                                @Override
                                public void onDenied(String permission, boolean neverAsk) {
                                    ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");
                                }
                            }).build().request();
                }
            }
        });
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Shows the live length against 500, e.g. 37 typed characters display as "37/500".
                text_edt_num.setText(content.length() + "/500");
            }
        });
    }

    @OnClick({R.id.img_back, R.id.btn_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.btn_ok:
                // The phone is checked before the content, so when both are empty only the phone
                // prompt is shown and nothing is sent.
                content = edit_content.getText().toString();
                tel = etv_tel.getText().toString();
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("反馈内容不能为空");
                    return;
                }
                FanKuiQuestion(content, tel);
                break;
        }
    }

    //反馈问题
    public void FanKuiQuestion(String contents, String tel) {
        // images is null until an upload or a delete has run; it is then sent as an empty
        // string.
        Map<String, String> params = new HashMap<>();
        params.put("content", "" + contents);
        params.put("shopId", shopId);
        params.put("mobile", tel);
        params.put("imgFile", images == null ? "" : images);
        postDataNew("api/Assist/complaint", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The server message is shown for every response, but the screen closes only when
                // the code equals Constants.SUCCESS_CODE.
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }
            }
        });
    }

    /**
     * Rebuilds images from the given list: ["a", "b"] becomes "a,b" and an empty list leaves "".
     */
    private void setImages(List<String> imgs) {
        images = "";
        StringBuffer buffer = new StringBuffer();
        for (String str : imgs) {
            buffer.append(str);
            buffer.append(",");
        }
        if (imgs.size() != 0) {
            // Each URL is followed by a comma, so the final one is dropped; "a,b," becomes "a,b".
            images = buffer.deleteCharAt(buffer.length() - 1).toString();
        }
    }


    //打开相册和相机
    public void openFallerys(int REQUEST_CODE) {
        //图片选择
        PictureSelector.create(FanKuiActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(numcount - image_List.size())// 最大图片选择数量
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)// 是否开启相机
                .compress(true)
                .minimumCompressSize(3 * 1024)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying data and the picker's code 60006 are handled; others are ignored.
        if (data != null) {
            if (requestCode == 60006) {
                // 图片选择结果回调
                photo_list = PictureSelector.obtainMultipleResult(data);
                // Photos are uploaded as soon as they are picked, and they appear in the grid only
                // after the server returns their URLs.
                postUploadFile(photo_list);
            }
        }
    }


    //上传图片接口
    public void postUploadFile(List<LocalMedia> selectList) {
        Map<String, String> params = new HashMap<>();
        // Emptied first, so each upload sends only the files from the current pick.
        fileList.clear();
        for (int i = 0; i < selectList.size(); i++) {
            filename.add("files");
            // The compressed path is used because openFallerys enables compression.
            fileList.add(new File(ToolsUtils.getFilePath(selectList.get(i).getCompressPath())));
        }
        params.put("content", "" + content);
        // The loader shown here is closed by dismissLoad in onSuccess.
        showLoad();
        postDataWithFile("api/Assist/upload/batch", params, filename, fileList, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                ImagesFaceBean messageBean = new GsonUtils().gsonToBean(response.body().toString(), ImagesFaceBean.class);
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    // New URLs are appended after the existing ones, so grid order follows upload
                    // order.
                    for (int i = 0; i < messageBean.getResult().size(); i++) {
                        image_List.add(messageBean.getResult().get(i));
                    }
                    mAdapter.setDataList(image_List);
                    mAdapter.notifyDataSetChanged();
                    setImages(image_List);
                } else {
                    // On a failure code the message is shown and image_List and images stay as
                    // they were.
                    ToastUtils.showToast(messageBean.getMessage());
                }
            }

        });
    }
}
