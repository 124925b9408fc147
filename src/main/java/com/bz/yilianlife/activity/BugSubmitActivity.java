/*
 * Lets a user send a suggestion or bug report with a name, phone, description and up to nine
 * pictures. On start it fetches rule text for the header and sets up a three-column picture grid.
 * Adding pictures goes through a permission request, the gallery picker and onActivityResult,
 * which uploads the files and appends the returned URLs to image_List. setImages turns that list
 * into the comma-joined images string, and the submit click checks the three text fields before
 * SubmitZjl posts them with images.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ImageAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BugBean;
import com.bz.yilianlife.bean.ImagesFaceBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.GlideEngine;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.StringUtil;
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

public class BugSubmitActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.text_rule_msg)
    TextView text_rule_msg;
    @BindView(R.id.edt_nickname)
    TextView edt_nickname;
    @BindView(R.id.edt_phone)
    TextView edt_phone;
    @BindView(R.id.edt_question)
    EditText edt_question;
    @BindView(R.id.tv_submit_sh)
    TextView tv_submit_sh;
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ImageAdapter mAdapter;
    private ArrayList<String> imageList = new ArrayList<>();
    @Override
    public int setCotentLayout() {
        return R.layout.activity_bug_submit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("建议bug征集");
        getZhengJiLing();
        setAdapter();
    }

    public void setAdapter() {
        //布局管理器
        lRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        //设置Adapter
        mAdapter = new ImageAdapter(this);
        lRecyclerView.setAdapter(mAdapter);
        // type 0 asks to drop the picture at position; for any other type, only a tap on the cell
        // just past the last picture, where position equals the list size, opens the picker.
        mAdapter.setOnItemClickListener((view, position, type) -> {
            if (type == 0) {
                IAlertDialog.showDialog(BugSubmitActivity.this, "提示", "确定放弃上传这张照片吗？", "确定", "取消", (dialog, which) -> {
                    // The picture is removed from image_List, the adapter gets the same list, and
                    // setImages rebuilds images so the submitted URLs match the grid.
                    image_List.remove(position);
                    mAdapter.setDataList(image_List);
                    setImages(image_List);
                });
            } else {
                if (position == mAdapter.getDataList().size()) {
                    // Camera and storage access are requested with retry turned off; if access is
                    // refused the picker does not open and only a toast appears.
                    PermissionCompat.create(BugSubmitActivity.this).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(false).callBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            // 60006 is the request code onActivityResult matches to recognise the
                            // picker's result.
                            openFallerys(60006);
                        }
                        @Override
                        public void onDenied(String s, boolean b) {
                            ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");
                        }
                    }).build().request();
                }
            }
        });
        edt_question.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit background switches between two drawables depending on whether the
                // description is empty; the click itself is still checked in onClick.
                if (editable.toString().length() > 0) {
                    tv_submit_sh.setBackgroundResource(R.drawable.circle_jianbian_677_22db);
                } else {
                    tv_submit_sh.setBackgroundResource(R.drawable.circle_jianbian_677_22db_tm);
                }
            }
        });
    }

    /**
     * Joins the list with commas and drops the trailing comma, e.g. ["a","b"] gives "a,b"; an
     * empty list leaves images as "", and SubmitZjl then leaves out url.
     */
    private void setImages(List<String> list) {
        images = "";
        StringBuffer mResult = new StringBuffer();
        for (String item : list) {
            mResult.append(item);
            mResult.append(",");
        }

        if (mResult.length() > 0) {
            images = mResult.deleteCharAt(mResult.length() - 1).toString();
        }
    }

    List<LocalMedia> photo_list = new ArrayList<>();
    /**
     * numcount caps the total number of pictures at 9, counting those already uploaded.
     */
    int numcount = 9;
    private ArrayList<String> image_List = new ArrayList<>();

    /**
     * maxSelectNum is the room left, e.g. with 4 pictures already uploaded the picker allows 5
     * more.
     */
    public void openFallerys(int requestCode) {
        // Images under 3072 KB are not compressed; PictureConfig.MULTIPLE allows multiple picks.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(numcount - image_List.size()).isCamera(true)
                .loadImageEngine(GlideEngine.createGlideEngine()).compress(true).minimumCompressSize(3072).selectionMode(PictureConfig.MULTIPLE).forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored, and resultCode is not checked.
        if (data != null) {

            if (requestCode == 60006) {
                photo_list = PictureSelector.obtainMultipleResult(data);
                postUploadFile(photo_list);
            }
        }
    }

    ArrayList<String> filename = new ArrayList<>();
    ArrayList<File> fileList = new ArrayList<>();

    public void postUploadFile(List<LocalMedia> pathList) {
        HashMap params = new HashMap<>();
        // fileList is emptied first so only this batch's files are sent.
        fileList.clear();
        for (int i = 0; i < pathList.size(); i++) {
            filename.add("files");
            // Reads getCompressPath, which relies on compress(true) set in openFallerys.
            fileList.add(new File(ToolsUtils.getFilePath(pathList.get(i).getCompressPath())));
        }
        showLoad();
        postDataWithFile("api/Assist/upload/batch", params, filename, fileList, new StringCallbackDialog(BugSubmitActivity.this) {
            @Override
            public void onSuccess(Response response) {
                dismissLoad();
                ImagesFaceBean fileBean = new GsonUtils().gsonToBean(response.body().toString(), ImagesFaceBean.class);
                ToastUtils.showToast(fileBean.getMessage());
                // On code 200 the returned URLs are appended after earlier uploads, the grid is
                // refreshed and images is rebuilt; on any other code the message is still shown
                // and nothing else changes.
                if (fileBean.getCode() == 200) {
                    for (int i = 0; i < fileBean.getResult().size(); i++) {
                        image_List.add(fileBean.getResult().get(i));
                    }
                    mAdapter.setDataList(image_List);
                    mAdapter.notifyDataSetChanged();
                    setImages(image_List);
                }
            }
        });
    }

    public void getZhengJiLing() {
        getUserMsg("api/bugApp/getBugConfigure", new StringCallbackDialog(BugSubmitActivity.this) {
            @Override
            public void onSuccess(Response response) {
                String result = response.body().toString();
                BugBean deviceBean = new GsonUtils().gsonToBean(result, BugBean.class);
                // The header keeps the layout's own text unless the call succeeds and returns a
                // non-empty rule.
                if (deviceBean.getCode() == Constants.SUCCESS_CODE) {
                    if (deviceBean.getResult() != null) {
                        if (!StringUtil.isEmpty(deviceBean.getResult().getRule())) {
                            text_rule_msg.setText(deviceBean.getResult().getRule());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the fields stored by onClick; url is added only when images holds at least one
     * uploaded URL.
     */
    public void SubmitZjl() {
        HashMap params = new HashMap<>();
        params.put("name", name);
        params.put("problem", content);
        params.put("tel", tel);
        if (!StringUtil.isEmpty(images)) {
            params.put("url", "" + images);
        }
        postDataNew("api/bugApp/submitBugDate", params, new StringCallbackDialog(BugSubmitActivity.this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean bankListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(bankListBean.getMessage());
                // The screen closes only on success; otherwise the server message is shown and the
                // user's input stays.
                if (bankListBean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }
            }
        });
    }

    /**
     * name, tel and content are filled by onClick just before SubmitZjl; images is filled by
     * setImages.
     */
    private String name, tel, content, images;

    @OnClick({R.id.tv_submit_sh})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Name, phone and description are checked in that order and the first empty one stops
            // the submit with a message; TextUtils.isEmpty does not trim, so spaces count as
            // input.
            case R.id.tv_submit_sh:
                name = edt_nickname.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showMessage("请输入提交人姓名");
                    return;
                }
                tel = edt_phone.getText().toString();
                if (TextUtils.isEmpty(tel)) {
                    showMessage("请输入提交人的手机号");
                    return;
                }
                content = edt_question.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showMessage("请输入问题描述");
                    return;
                }
                SubmitZjl();
                break;

            default:
                break;
        }
    }

    @Override
    public void initData() {

    }
}
