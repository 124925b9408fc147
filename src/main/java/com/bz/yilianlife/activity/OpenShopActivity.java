/*
 * Collects a merchant's shop application (owner name, shop name, category, platform, salesman,
 * address with coordinates, and several photos) and posts it in one request. Photo taps ask for
 * camera and storage permission, then open the gallery with a request code. onActivityResult
 * routes by that code either to a single-image upload, which stores the returned URL in a matching
 * field and previews it, or to a batch upload, which appends URLs to the photo grid. Categories
 * and platforms are fetched in initData so the category dialog and platform picker have lists to
 * show, and choosing a platform fetches its salesmen. The request codes used by openFallerys,
 * onActivityResult and postUploadFile must stay in step, because the code alone decides which
 * field an upload fills.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ImageAdapter;
import com.bz.yilianlife.adapter.ShopTypeAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ImagesBeans;
import com.bz.yilianlife.bean.MyPhoneMsgBean;
import com.bz.yilianlife.bean.OneImageBean;
import com.bz.yilianlife.bean.PeopleBean;
import com.bz.yilianlife.bean.PingTaiBean;
import com.bz.yilianlife.bean.SecondTypeBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.utils.GlideEngine;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.MyGridView;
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

/**
 * 入驻店铺
 */
public class OpenShopActivity extends BaseActivity implements View.OnClickListener {
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @BindView(R.id.edt_dian_zhang)
    EditText edt_dian_zhang;
    @BindView(R.id.edt_shop_name)
    EditText edt_shop_name;
    @BindView(R.id.text_ruzhu)
    TextView text_ruzhu;
    @BindView(R.id.img_sfz_zm)
    ImageView img_sfz_zm;
    @BindView(R.id.img_sfz_fm)
    ImageView img_sfz_fm;
    @BindView(R.id.img_yyzz)
    ImageView img_yyzz;
    @BindView(R.id.img_spaq)
    ImageView img_spaq;
    @BindView(R.id.edit_checkbox)
    CheckBox edit_checkbox;
    @BindView(R.id.lin_shop_type)
    LinearLayout lin_shop_type;
    /**
     * Built on the first tap of the category row by inintLayout and reused by later taps, so
     * selections made in it persist between openings.
     */
    CircularBeadDialog_bottom dialog;//弹框
    /**
     * Screen width in pixels, read in initView and passed to the bottom dialog when it is built.
     */
    int width;
    @BindView(R.id.text_shop_address)
    TextView text_shop_address;//店铺地址
    @BindView(R.id.text_account)
    TextView text_account;//账号
    @BindView(R.id.register_agreement)
    TextView register_agreement;//注册协议

    @BindView(R.id.text_type_name)
    TextView text_type_name;//选择的分类
    @BindView(R.id.text_pingtai)
    TextView text_pingtai;//所属平台
    @BindView(R.id.text_shop_img)
    TextView text_shop_img;//店铺照片地址
    @BindView(R.id.text_service_people)
    TextView text_service_people;//服务人员
    TextView text_cancle;
    TextView text_ok;
    @BindView(R.id.img_choose_address)
    ImageView img_choose_address;//选择地址
    @BindView(R.id.text_choose_address)
    TextView text_choose_address;//地址
    MyGridView my_gridview;
    TextView text_first_fenlei;
    ImageView img_yiji;
    RelativeLayout rel_yiji;

    TextView text_second_fenlei;
    ImageView img_erji;
    RelativeLayout rel_erji;

    /**
     * Passed to every ShopTypeAdapter created for the category grid as its check position.
     */
    int checkpostion = -1;
    int first_pos;
    String islevel = "1";//2 是选中二级分类时
    String type_name;
    ShopTypeAdapter typeAdapter;
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;//图片


    private ArrayList<String> imageList = new ArrayList<String>();
    /**
     * URLs returned by batch uploads, in upload order; it backs the photo grid and is joined into
     * images by setImages.
     */
    private ArrayList<String> image_List = new ArrayList<String>();
    /**
     * Comma-joined form of image_List, rebuilt by setImages and sent as multiplePictures.
     */
    private String images;
    private ImageAdapter mAdapter;
    @BindView(R.id.img_back)
    ImageView img_back;
    String lat, lng;
    /**
     * Values collected for PostRuZhu; the upload callbacks, pickers, map result and text inputs
     * each fill some of them.
     */
    String storeAddress, username, isShop, storeName, storePicture, businessLicence, shipinanquan, cardFront, cardNegative, salesman, name, substationId;

    SecondTypeBean secondTypeBean;
    /**
     * Upper bound on grid photos; openFallerys subtracts the photos already uploaded from it for
     * the grid request code.
     */
    int numcount = 9;//最多选几张
    List<LocalMedia> photo_list = new ArrayList<>();//相册
    List<LocalMedia> photo_shop = new ArrayList<>();//相册
    PingTaiBean pingTaiBean;
    PeopleBean peopleBean;
    /**
     * Top-level category beans from getFenlei; a grid position indexes this list to get the chosen
     * category's name and id.
     */
    List<SecondTypeBean.ResultBean> subListBeans = new ArrayList<>();
    /**
     * Names shown in the category grid, built in the same order as the category beans so positions
     * line up.
     */
    List<String> listBeans = new ArrayList<>();
    /**
     * Platform names in the same order as pingTaiBean's result, so a picker index selects both the
     * label and the id.
     */
    List<String> list_pingtai = new ArrayList<>();
    /**
     * Salesman nicknames in the same order as peopleBean's result, so a picker index selects both
     * the label and the id.
     */
    List<String> list_people = new ArrayList<>();
    /**
     * Part names and files are passed side by side to postDataWithFile for the batch upload.
     */
    ArrayList<String> filename = new ArrayList<>();
    ArrayList<File> fileList = new ArrayList<>();
    /**
     * categoryId is set from the grid click and checked before submitting; categorySub is cleared
     * by the dialog's second-level close icon.
     */
    String categoryId, categorySub;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 60006) {//店铺多张图片
                // Grid photos are uploaded together as one batch request.
                photo_list = PictureSelector.obtainMultipleResult(data);
                postUploadFile(photo_list);
            } else if (requestCode == 10062) {//地图
                // SetRangeActivity returns the chosen address and coordinates as these extras;
                // they replace the values seeded in initData.
                storeAddress = data.getStringExtra("searchInfo");
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                text_shop_address.setText(storeAddress);
            } else if (requestCode == 10068) {//店铺图片
                photo_shop.clear();
                photo_shop = PictureSelector.obtainMultipleResult(data);
                // For these codes openFallerys limits selection to one image, so the first entry
                // is the picked photo; the request code travels on so the callback knows which
                // field to fill.
                postUploadFile(photo_shop.get(0).getCompressPath(), requestCode);

            } else if (requestCode == 10099) {//营业执照
                photo_shop.clear();
                photo_shop = PictureSelector.obtainMultipleResult(data);
                postUploadFile(photo_shop.get(0).getCompressPath(), requestCode);


            } else if (requestCode == 10011) {//食品安全
                photo_shop.clear();
                photo_shop = PictureSelector.obtainMultipleResult(data);
                postUploadFile(photo_shop.get(0).getCompressPath(), requestCode);

            } else if (requestCode == 10088) {//身份证正面
                photo_shop.clear();
                photo_shop = PictureSelector.obtainMultipleResult(data);
                postUploadFile(photo_shop.get(0).getCompressPath(), requestCode);

            } else if (requestCode == 10077) {//身份证反面
                photo_shop.clear();
                photo_shop = PictureSelector.obtainMultipleResult(data);
                postUploadFile(photo_shop.get(0).getCompressPath(), requestCode);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before setAdapter so the width is ready whenever the category dialog is built.
        width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        setAdapter();
    }

    @Override
    public void initData() {
        // Location, phone and address start from the inherited getters; the map screen or the
        // choose-address button can replace them later.
        lat = getLat();
        lng = getLng();
        username = getPhone();
        text_account.setText(username + "");

        storeAddress = getAddress();
        text_shop_address.setText(storeAddress + "");
        isShop = getIntent().getStringExtra("isShop");

        // Both lists are loaded up front; the platform picker returns early until its list has
        // arrived.
        getFenlei();
        getShopMsg();

    }

    @Override
    @OnClick({R.id.img_back, R.id.ll_map, R.id.text_choose_address, R.id.text_pingtai, R.id.text_service_people,
            R.id.text_shop_img, R.id.text_ruzhu, R.id.register_agreement, R.id.lin_shop_type, R.id.img_sfz_zm,
            R.id.img_sfz_fm, R.id.img_spaq, R.id.img_yyzz})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.img_sfz_zm://正面
                PermissionCompat.create(OpenShopActivity.this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // No numcount change is needed here, since openFallerys allows one
                                // image for every code except the grid code.
                                openFallerys(10088);
                            }

                            @Override
                            public void onDenied(String permission, boolean nerver) {
                                ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");//权限被拒绝

                            }
                        }).build().request();

                break;
            case R.id.img_sfz_fm://反面
                PermissionCompat.create(OpenShopActivity.this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                openFallerys(10077);
                            }

                            @Override
                            public void onDenied(String permission, boolean nerver) {
                                ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");//权限被拒绝

                            }
                        }).build().request();

                break;
            case R.id.img_spaq://食品安全
                PermissionCompat.create(OpenShopActivity.this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // This picker is limited to one image: openFallerys allows one
                                // selection for every code except the grid code.
                                numcount = 1;
                                openFallerys(10011);
                            }

                            @Override
                            public void onDenied(String permission, boolean nerver) {
                                ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");//权限被拒绝

                            }
                        }).build().request();
                break;
            case R.id.img_yyzz://营业执照
                PermissionCompat.create(OpenShopActivity.this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                numcount = 1;
                                openFallerys(10099);
                            }

                            @Override
                            public void onDenied(String permission, boolean nerver) {
                                ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");//权限被拒绝

                            }
                        }).build().request();
                break;
            case R.id.lin_shop_type://分类选择
                // The first tap builds and shows the dialog; later taps re-show the same instance.
                if (dialog == null) {
                    inintLayout();
                } else {
                    dialog.show();
                }
                break;
            case R.id.ll_map:
                // The result comes back to onActivityResult under 10062.
                startActivityForResult(new Intent(getApplicationContext(), SetRangeActivity.class), 10062);
                break;
            case R.id.register_agreement://注册协议
                startActivity(new Intent(getApplicationContext(), XieYiActivity.class).putExtra("name", "商家平台入驻协议"));
                break;

            case R.id.text_choose_address://选择地址
                // Resets the address and coordinates to the inherited values, replacing any map
                // choice.
                lat = getLat();
                lng = getLng();
                storeAddress = getAddress();
                text_shop_address.setText(storeAddress);
                break;
            case R.id.text_pingtai://所属平台
                // Nothing happens until getShopMsg has filled the platform list.
                if (list_pingtai == null || list_pingtai.size() == 0) return;
                OptionsPickerView pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        substationId = pingTaiBean.getResult().get(options1).getId();
                        text_pingtai.setText(list_pingtai.get(options1));
                        // 获取员工信息
                        getPeopleMsg(substationId);

                    }
                }).setTitleText("所属平台")
                        .setSelectOptions(0)
                        .build();
                pvOption.setPicker(list_pingtai);//一级选择器
                pvOption.show();

                break;
            case R.id.text_service_people://服务人员
                String[] items = list_people.toArray(new String[list_people.size()]);
                if (list_people == null || list_people.size() == 0) return;
                OptionsPickerView pv_people = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        salesman = peopleBean.getResult().get(options1).getId();
                        text_service_people.setText(list_people.get(options1));
                    }
                }).setTitleText("服务员工")
                        .setSelectOptions(0)
                        .build();
                pv_people.setPicker(list_people);//一级选择器
                pv_people.show();

                break;
            case R.id.text_shop_img://上传店铺照片
                PermissionCompat.create(OpenShopActivity.this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                numcount = 1;
                                // The store photo uses the single-upload path; setImages also sets
                                // storePicture from the first grid photo, so whichever upload
                                // finishes last decides the value.
                                openFallerys(10068);
                            }

                            @Override
                            public void onDenied(String permission, boolean nerver) {
                                ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");//权限被拒绝

                            }
                        }).build().request();

                break;
            case R.id.text_ruzhu://立即入驻点击事件
                // Validation runs in order: owner name, store name, category, then the agreement
                // checkbox, and stops at the first failure with a toast. The photos, platform and
                // salesman are not checked here.
                name = edt_dian_zhang.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入店长姓名");
                    return;
                }
                storeName = edt_shop_name.getText().toString();
                if (TextUtils.isEmpty(storeName)) {
                    ToastUtils.showToast("店铺名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    ToastUtils.showToast("请选择分类");
                    return;
                }
                if (!edit_checkbox.isChecked()) {
                    ToastUtils.showToast("请阅读商家平台入驻协议");
                    return;
                }
                PostRuZhu();

                break;

        }

    }

    /**
     * Lays the uploaded photos out in a three-column grid. viewType 0 is the remove action, and a
     * click at position equal to the data size is the add tile placed after the photos. For
     * example, with 4 photos the add tile is at position 4.
     */
    public void setAdapter() {

        lRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this);
        lRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position, viewType) -> {
            if (viewType == 0) {//移除照片
                IAlertDialog.showDialog(OpenShopActivity.this, "提示", "确定放弃上传这张照片吗？", "确定", "取消", (dialog, which) -> {
                    // Removal happens only after confirmation; images and storePicture are then
                    // rebuilt from the shortened list.
                    image_List.remove(position);
                    mAdapter.setDataList(image_List);
                    setImages(image_List);
                });
            } else {
                if (position == mAdapter.getDataList().size()) {//添加照片
                    PermissionCompat.create(OpenShopActivity.this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(false)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    // Restores the grid limit, since the single-image buttons set
                                    // numcount to 1.
                                    numcount = 9;
                                    openFallerys(60006);
                                }

                                @Override
                                public void onDenied(String permission, boolean nerver) {
                                    ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");//权限被拒绝

                                }
                            }).build().request();

                }
            }
        });

    }

    /**
     * 相册
     */
    public void openFallerys(int poi) {

        // The grid picker is told to offer only the remaining slots, and the single-image codes
        // allow one. For example, numcount 9 with 4 uploaded photos allows 5 more.
        PictureSelector.create(OpenShopActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(poi == 60006 ? numcount - image_List.size() : 1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)//是否显示拍照按钮
                .compress(true)//是否压缩
                .minimumCompressSize(3072)//小于多少kb不压缩
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(poi);//结果回调onActivityResult code

    }

    /**
     * 获取分类信息
     */
    public void getFenlei() {
        // A parent id of "0" asks for top-level categories. On success both lists are replaced
        // together, so their positions stay aligned.
        getSecondrMsg("0", "api/appShop/getCategoryByPid", new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response response) {
                SecondTypeBean secondTypeBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SecondTypeBean.class);
                if (secondTypeBean.getCode() == Constants.SUCCESS_CODE) {
                    subListBeans.clear();
                    listBeans.clear();
                    subListBeans.addAll(secondTypeBean.getResult());
                    for (SecondTypeBean.ResultBean subListBean : subListBeans) {
                        listBeans.add(subListBean.getName());
                    }
                }
            }
        });
    }


    /**
     * Uploads the selected grid photos in one multipart request, with one "files" part per
     * compressed image. Returned URLs are appended to image_List rather than replacing it, so the
     * grid grows by each batch, and images is rebuilt afterwards.
     */
    public void postUploadFile(List<LocalMedia> mediaList) {
        HashMap ketMap = new HashMap<>();

        // Only the file list is emptied here; filename keeps earlier entries.
        fileList.clear();
        for (int i = 0; i < mediaList.size(); i++) {
            filename.add("files");
            fileList.add(new File(ToolsUtils.getFilePath(mediaList.get(i).getCompressPath())));

        }

        showLoad();
        postDataWithFile("api/Assist/upload/batch", ketMap, filename, fileList, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                dismissLoad();
                ImagesBeans imagesBeans = new GsonUtils().gsonToBean(response.body().toString(), ImagesBeans.class);
                if (imagesBeans.getCode() == Constants.SUCCESS_CODE) {

                    for (int i = 0; i < imagesBeans.getResult().size(); i++) {
                        image_List.add(imagesBeans.getResult().get(i));
                    }

                    mAdapter.setDataList(image_List);
                    mAdapter.notifyDataSetChanged();
                    setImages(image_List);
                }
            }
        });
    }

    /**
     * Uploads one compressed image as the "file" part and also sends its path as a form field. The
     * result code chooses which URL field to fill, matching the codes set in onClick.
     */
    public void postUploadFile(String filepath, int result) {
        Log.e("zzdc", "file = " + filepath);

        HashMap ketMap = new HashMap<>();
        ketMap.put("file", filepath);

        postDataWithFile("api/Assist/appUploadImage", ketMap, "file", new File(ToolsUtils.getFilePath(filepath)), new StringCallbackDialog(OpenShopActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                OneImageBean imagesBeans = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), OneImageBean.class);

                if (imagesBeans.getCode() == Constants.SUCCESS_CODE) {
                    if (result == 10068) {//店铺照片
                        // The store photo has no preview view here; only its URL is kept.
                        storePicture = imagesBeans.getResult().getUrl();
                    } else if (result == 10099) {//营业执照
                        businessLicence = imagesBeans.getResult().getUrl();
                        Glide.with(getApplicationContext()).load(businessLicence).into(img_yyzz);
                    } else if (result == 10011) {//食品安全
                        shipinanquan = imagesBeans.getResult().getUrl();
                        Glide.with(getApplicationContext()).load(shipinanquan).into(img_spaq);

                    } else if (result == 10088) {//正面
                        cardFront = imagesBeans.getResult().getUrl();
                        Glide.with(getApplicationContext()).load(cardFront).into(img_sfz_zm);

                    } else if (result == 10077) {//反面
                        cardNegative = imagesBeans.getResult().getUrl();
                        Glide.with(getApplicationContext()).load(cardNegative).into(img_sfz_fm);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Adds no handling of its own; the error goes to StringCallbackDialog and no field
                // changes.
                super.onError(response);
            }
        });
    }

    /**
     * Rebuilds images from the given URLs, joined by commas with the trailing comma removed. For
     * example, ["a","b"] becomes "a,b", and an empty list gives "". The first URL also becomes
     * storePicture; an empty list leaves storePicture unchanged.
     */
    private void setImages(List<String> list) {
        images = "";

        if (list != null && list.size() > 0) {
            storePicture = list.get(0);
        }

        StringBuffer buffer = new StringBuffer();
        for (String s : list) {
            buffer.append(s);
            buffer.append(",");
        }
        // 去掉末尾的逗号
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        images = buffer.toString();
    }

    /**
     * Inflates the category layout into a bottom dialog sized to the screen width, finds its views
     * through the dialog, wires them in setUI and shows it. Any exception is only logged.
     */
    private void inintLayout() {

        try {
            View inflate = getLayoutInflater().inflate(R.layout.pop_shoptype_item, null);
            dialog = new CircularBeadDialog_bottom(this, width, 0, inflate, R.style.MyDialogStyle);
            text_cancle = dialog.findViewById(R.id.text_cancle);//取消
            text_ok = dialog.findViewById(R.id.text_ok);//确定
            my_gridview = dialog.findViewById(R.id.my_gridview);//一级分类
            text_first_fenlei = dialog.findViewById(R.id.text_first_fenlei);
            img_yiji = dialog.findViewById(R.id.img_yiji);
            text_second_fenlei = dialog.findViewById(R.id.text_second_fenlei);
            img_erji = dialog.findViewById(R.id.img_erji);
            rel_yiji = dialog.findViewById(R.id.rel_yiji);
            rel_erji = dialog.findViewById(R.id.rel_erji);


            setUI();
            text_cancle.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Binds the category grid to listBeans and wires the dialog controls. A grid click records the
     * category and shows the first-level chip, the close icons clear a level, and confirm copies
     * type_name to the form.
     */
    private void setUI() {

        /**
         * 一级分类
         * */
        typeAdapter = new ShopTypeAdapter(getApplicationContext(), listBeans);
        typeAdapter.setCheckposition(checkpostion);

        my_gridview.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();

        my_gridview.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes subListBeans, which lines up with listBeans while the grid
            // shows top-level names.
            first_pos = position;
            type_name = subListBeans.get(first_pos).getName();
            categoryId = subListBeans.get(first_pos).getId();
            text_first_fenlei.setText(type_name);
            rel_yiji.setVisibility(View.VISIBLE);

        });
        /*关闭一级分类*/
        img_yiji.setOnClickListener(v -> {//关闭
            // Clearing the top-level choice empties categoryId, so submitting asks for a category
            // again. The grid is then rebuilt from the top-level beans.
            categoryId = "";
            islevel = "1";//选择的是一级
            rel_yiji.setVisibility(View.GONE);
            listBeans.clear();
            for (SecondTypeBean.ResultBean subListBean : subListBeans) {
                listBeans.add(subListBean.getName());
            }
            typeAdapter = new ShopTypeAdapter(getApplicationContext(), listBeans);
            typeAdapter.setCheckposition(checkpostion);
            my_gridview.setAdapter(typeAdapter);

        });
        img_erji.setOnClickListener(v -> {//关闭
            islevel = "2";//选择的是二级
            // Closing the second-level choice clears categorySub.
            categorySub = "";
            rel_erji.setVisibility(View.GONE);


        });
        //点击取消
        text_cancle.setOnClickListener(view -> {
            categoryId = "";
            categorySub = "";
        });

        //点击确定
        text_ok.setOnClickListener(view -> {
            // categoryId is already set by the grid click, so confirming only updates the label
            // and closes the dialog.
            text_type_name.setText(type_name);
            dialog.dismiss();
        });

    }

    /**
     * 二级分类
     */
    public void getSecondFenlei(String pid) {
        // Loads the children of pid and replaces the grid names with them. It calls
        // notifyDataSetChanged on typeAdapter, so it needs the category dialog to have been built
        // first.
        getSecondrMsg(pid, "api/appShop/getCategoryByPid", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                secondTypeBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SecondTypeBean.class);
                if (secondTypeBean.getCode() == Constants.SUCCESS_CODE) {
                    listBeans.clear();
                    for (SecondTypeBean.ResultBean subListBean : secondTypeBean.getResult()) {
                        listBeans.add(subListBean.getName());
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /*
     * 获取平台信息
     * */
    public void getShopMsg() {
        // Fills list_pingtai with platform names on success; the platform picker reads from it.
        getShopMsg("api/appShop/getSubPlatformList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                pingTaiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), PingTaiBean.class);
                if (pingTaiBean.getCode() == Constants.SUCCESS_CODE) {
                    list_pingtai.clear();
                    for (PingTaiBean.ResultBean subListBean : pingTaiBean.getResult()) {
                        list_pingtai.add(subListBean.getName());
                    }
                }
            }
        });
    }

    /*
     * 获取员工信息
     * */
    public void getPeopleMsg(String substationId) {

        // Replaces the salesman list with the staff of the given platform on success; earlier
        // names are cleared only once this succeeds.
        getPeopleMsg(substationId, "api/appShop/getSalesmanList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                Log.d("TAGGGG", "----------获取员工信息---------" + response.body().toString());
                peopleBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), PeopleBean.class);
                if (peopleBean.getCode() == Constants.SUCCESS_CODE) {
                    list_people.clear();
                    for (PeopleBean.ResultBean subListBean : peopleBean.getResult()) {
                        list_people.add(subListBean.getNickname());
                    }
                }
            }
        });
    }

    public void PostRuZhu() {
        // Sends every collected field as a form map; any field that was never filled goes in as
        // null. The server's message is shown whether or not the request succeeds, and the screen
        // closes only on the success code.
        HashMap map = new HashMap<>();

        map.put("businessLicence", businessLicence);
        map.put("license", shipinanquan);
        map.put("cardFront", cardFront);
        map.put("cardNegative", cardNegative);

        map.put("categoryId", categoryId);//分类id
        map.put("categorySub", categorySub);

        map.put("lat", lat);
        map.put("lng", lng);
        // images stays null until the first batch upload or removal, and is then sent as "".
        map.put("multiplePictures", images == null ? "" : images);//店铺多张图片
        map.put("name", name);//店长姓名

        map.put("salesman", salesman);//业务员id
        map.put("storeAddress", storeAddress);//店铺地址
        map.put("storeName", storeName);//店铺名称
        map.put("storePicture", storePicture);//店铺图片
        map.put("substationId", substationId);//区


        map.put("username", username);//账号
        postDataNew("api/appShop/applicationShop", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MyPhoneMsgBean myPhoneMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyPhoneMsgBean.class);
                showMessage(myPhoneMsgBean.getMessage());
                if (myPhoneMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }

            }
        });

    }


    @Override
    public int setCotentLayout() {
        // BaseActivity inflates this layout for the screen; the bound views above must exist in
        // it.
        return R.layout.activity_open_shop;
    }
}
