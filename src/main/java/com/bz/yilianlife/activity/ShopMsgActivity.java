/*
 * Shows a store's profile for editing and sends the edited values back to the server. On start it
 * fetches the store record, which fills the form views, the header image and image_List, and it
 * fetches the level-one categories for the picker dialog. Gallery photos are added by picking
 * local images, uploading them in one batch and appending the returned strings to image_List;
 * setImages then rebuilds multiplePictures, the comma-joined form that PostUpdateShop sends. The
 * category dialog reuses one name list, listBeans, for both levels, switches between them with
 * islevel, and writes the chosen ids into categoryId and categorySub. Address and coordinates come
 * from the base class location getters or from the range screen's result.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ImageAdapter;
import com.bz.yilianlife.adapter.ShopTypeAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ImagesBeans;
import com.bz.yilianlife.bean.MyPhoneMsgBean;
import com.bz.yilianlife.bean.SecondTypeBean;
import com.bz.yilianlife.bean.ShopDetailBean;
import com.bz.yilianlife.bean.ShopTypeBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.utils.GlideEngine;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能:门店信息
 */
public class ShopMsgActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_header)
    QMUIRadiusImageView img_header;

    @BindView(R.id.etName)
    EditText text_name;

    @BindView(R.id.tvShopType)
    TextView text_shop_type;

    @BindView(R.id.etMobile)
    TextView text_phone;

    @BindView(R.id.text_shop_address)
    TextView text_shop_address;

    @BindView(R.id.edt_content)
    EditText edt_content;

    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;

    @BindView(R.id.text_num)
    TextView text_num;

    private ImageAdapter mAdapter;

    /**
     * Image strings shown in the grid, in display order; it is seeded from the server's comma list
     * and grows with each upload, and its size limits how many more photos the picker allows.
     */
    private ArrayList<String> image_List = new ArrayList<>();

    /**
     * Upper bound on gallery images; openFallerys asks the picker for numcount minus the current
     * count, e.g. 9 - 4 = 5.
     */
    int numcount = 9;
    List<LocalMedia> photo_list=new ArrayList<>();

    String shop_content;
    /**
     * Screen width in pixels, read in initView and passed to the bottom dialog so it spans the
     * screen.
     */
    int width;

    TextView text_cancle, text_ok, text_first_fenlei,text_second_fenlei;
    MyGridView my_gridview;
    ImageView img_yiji, img_erji;
    RelativeLayout rel_yiji, rel_erji;
    CircularBeadDialog_bottom dialog;
    ShopTypeAdapter typeAdapter;
    /**
     * Level-one entries from the last getFenlei; grid positions index into this list while islevel
     * is "1".
     */
    List<ShopTypeBean.ResultBean.SubListBean> subListBeans = new ArrayList<>();
    /**
     * Names shown by the category grid; getFenlei refills it with level-one names and
     * getSecondFenlei with level-two names, and each refill is followed by a notify on
     * typeAdapter.
     */
    List<String> listBeans = new ArrayList<>();
    /**
     * Comma-joined copy of image_List, sent as multiplePictures; empty when there are no images.
     */
    String multiplePictures = "";
    ArrayList<String> filename = new ArrayList<>();
    /**
     * Files for the current batch upload; cleared at the start of each postUploadFile.
     */
    ArrayList<File> fileList = new ArrayList<>();
    /**
     * Checked position given to each new typeAdapter; it starts at -1.
     */
    int checkpostion = -1;
    /**
     * Name of the most recently tapped category at either level; text_ok copies it into
     * text_shop_type.
     */
    String type_name;
    /**
     * The category grid shows level-one names while this is "1" and level-two names once it is
     * "2"; clearing the level-one choice returns it to "1".
     */
    String islevel = "1";//1为一级分类 2为二级分类;
    /**
     * Index of the chosen level-one item.
     */
    int first_pos;
    /**
     * Last level-two response; its result list is indexed by grid position while islevel is "2".
     */
    SecondTypeBean secondTypeBean;
    /**
     * Values sent by PostUpdateShop; filled from the store record, then overwritten by address,
     * location and category choices.
     */
    String storePicture, storeName, storeAddress, lng, lat, categoryId, categorySub;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_shop_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("门店信息");
        //获取屏幕宽高
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // Creates mAdapter, which the detail and upload callbacks later fill.
        setAdapter();
    }


    @Override
    public void initData() {
        // Keeps shop_content and the character counter in step with each edit, so the submit check
        // and the request read the current text.
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shop_content = s.toString();
                text_num.setText("" + shop_content.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The two requests write separate fields, so the order their replies arrive in does not
        // matter.
        getFenlei();
        getShopMsgDetail();
    }

    /**
     * The annotation attaches this handler to the address and submit views.
     */
    @OnClick({R.id.text_choose_address, R.id.text_send_zx})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_choose_address:
                // Opens the range screen; its reply returns to onActivityResult under code 10062
                // with searchInfo, lat and lng.
                startActivityForResult(new Intent(getApplicationContext(), SetRangeActivity.class), 10062);
                break;
            case R.id.lin_shop_type:
                inintLayout();
                break;
            // 定位
            case R.id.text_choose_address:
                // Takes the current location from the base class getters, replacing any
                // coordinates that came with the store record.
                lat=getLat();
                lng=getLng();
                storeAddress=getAddress();

                text_shop_address.setText(storeAddress);
                break;
            case R.id.text_send_zx:
                // Submission needs a non-empty introduction; shop_content is null until the text
                // changes or the record loads, and empty for a record with no introduction, and
                // both stop here.
                if (TextUtils.isEmpty(shop_content)) {
                    ToastUtils.showToast("请输入店铺简介");
                    return;
                }
                PostUpdateShop();
                break;
        }
    }

    public void setAdapter() {
        // Three-column grid for gallery images.
        lRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this);
        lRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new com.bz.yilianlife.Interface.OnItemClickListenerType() {
            @Override
            public void onItemClick(View v, int position, int type) {
                // Type 0 asks to delete an existing image; any other type acts only on the slot
                // just past the last image, where it opens the picker.
                if (type == 0) {
                    IAlertDialog.showDialog(ShopMsgActivity.this, "提示", "确定放弃上传这张照片吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the image after confirmation and rebuilds multiplePictures
                            // so the next submit leaves it out.
                            image_List.remove(position);
                            mAdapter.setDataList(image_List);
                            setImages(image_List);

                        }
                    });
                } else {
                    // A position equal to the list size is the slot after the last image, e.g.
                    // with 3 images, position 3.
                    if (position == mAdapter.getDataList().size()) {

                        // Camera and storage permissions are requested first; the picker opens
                        // only after they are granted.
                        PermissionCompat.create(ShopMsgActivity.this).permissions(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .retry(false).callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // 60006 tags the picker result for onActivityResult.
                                openFallerys(60006);
                            }

                            @Override
                            public void onDenied(String permission, boolean never) {
                                ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");
                            }
                        }).build().request();
                    }
                }
            }
        });
    }

    /**
     * Multiple-image picker with a camera shortcut; maxSelectNum keeps the total within numcount,
     * e.g. 7 existing images leave 2 picks, and compression is on because postUploadFile reads
     * each item's compressed path.
     */
    public void openFallerys(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(numcount - image_List.size())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(3072)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a non-null Intent and the request code decide what runs.
        if (data != null) {
            if (requestCode == 60006) {
                photo_list = PictureSelector.obtainMultipleResult(data);
                postUploadFile(photo_list);
            }else if(requestCode==10062){
                storeAddress=data.getStringExtra("searchInfo");
                lat=data.getStringExtra("lat");
                lng=data.getStringExtra("lng");

                text_shop_address.setText(storeAddress);
            }


        }
    }
    /**
     * Uploads the picked photos in one multipart request and, on success, appends the returned
     * image strings to image_List after the existing ones.
     */
    public void postUploadFile(List<LocalMedia> select) {
        HashMap<String, String> params = new HashMap<String, String>();
        fileList.clear();
        for (int i = 0; i < select.size(); i++) {
            File file = null;
            filename.add("files");
            // Uses the compressed copy, resolved to a file path by ToolsUtils.
            file = new File(ToolsUtils.getFilePath(select.get(i).getCompressPath()));
            fileList.add(file);

        }
        showLoad();
        postDataWithFile("api/Assist/upload/batch", params, filename, fileList, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                GsonUtils gsonUtils = new GsonUtils();
                ImagesBeans imagesBeans = gsonUtils.gsonToBean(response.body().toString(), ImagesBeans.class);
                // On any other code the list stays as it was and no message is shown.
                if (imagesBeans.getCode() == Constants.SUCCESS_CODE) {
                    for (int i = 0; i < imagesBeans.getResult().size(); i++) {
                        image_List.add(imagesBeans.getResult().get(i));
                    }
                    mAdapter.setDataList(image_List);
                    mAdapter.notifyDataSetChanged();
                    // Rebuilds multiplePictures from the grown list.
                    setImages(image_List);
                }
            }
        });
    }
    /**
     * Joins the entries of image_List with commas and drops the trailing one: ["a","b"] gives
     * "a,b," and then "a,b".
     */
    private void setImages(List<String> list) {
        multiplePictures = "";
        for (String img : image_List) {
            multiplePictures+=img+",";
        }
        // 去掉末尾的逗号
        if (multiplePictures.length() > 0) {
            multiplePictures = multiplePictures.substring(0, multiplePictures.length() - 1);
        }

    }

    /**
     * Loads the store record and copies it into both the form views and the fields PostUpdateShop
     * sends.
     */
    public void getShopMsgDetail() {
        getUserMsg("api/appShop/getShopEnt", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("TAGGGGG", "----------店铺信息-----------" + response.body().toString());
                ShopDetailBean b = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShopDetailBean.class);
                if (b.getCode() == Constants.SUCCESS_CODE) {
                    // The ids are kept so a submit that skips the category dialog resends the
                    // current category.
                    categoryId=b.getResult().getCategoryId();
                    categorySub=b.getResult().getSubCategoryId();
                    lat=b.getResult().getLat();
                    lng=b.getResult().getLng();
                    storePicture=b.getResult().getStorePicture();
                    // Header image only; storePicture is resent unchanged on submit.
                    Glide.with(getApplicationContext()).load(storePicture).into(img_header);

                    storeName=b.getResult().getStoreName();
                    text_name.setText("" + storeName);

                    String shop_type = b.getResult().getOneCategoryName();
                    // Only the level-one category name is shown, though both ids are kept.
                    text_shop_type.setText("" + shop_type);
                    String phone = b.getResult().getTel();
                    text_phone.setText("" + phone);
                    storeAddress=b.getResult().getStoreAddress();
                    text_shop_address.setText("" + storeAddress);
                    shop_content = b.getResult().getIntroduction();
                    // A null introduction becomes empty so length() and the counter work.
                    if (shop_content == null) {
                        shop_content = "";
                    }
                    text_num.setText("" + shop_content.length());
                    // Setting the text also fires the watcher, which sets shop_content and the
                    // counter again.
                    edt_content.setText("" + shop_content);
                    multiplePictures=b.getResult().getMultiplePictures();
                    if (multiplePictures == null) {
                        multiplePictures = "";
                    }
                    // Splitting an empty string would yield one empty entry, so it is
                    // special-cased to no images; "a,b" gives two entries appended to image_List.
                    String[] multis=multiplePictures.isEmpty() ? new String[0] : multiplePictures.split(",");
                    for (int i=0;i<multis.length;i++){
                        image_List.add(multis[i]);
                    }
                    mAdapter.setDataList(image_List);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends the full store record; every field goes in, changed or not.
     */
    public void PostUpdateShop() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("categoryId", categoryId);
        hashMap.put("categorySub", categorySub);
        hashMap.put("introduction", shop_content);
        hashMap.put("lat", lat);
        hashMap.put("lng",lng);
        hashMap.put("storeAddress", storeAddress);
        // The name is read from the view at submit time, while the introduction comes from the
        // watcher.
        hashMap.put("storeName", text_name.getText().toString());
        hashMap.put("storePicture", storePicture);
        hashMap.put("tel", "" + getPhone());
        hashMap.put("multiplePictures", multiplePictures);

        postDataNew("api/appShop/editShopEnt", hashMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("TAGGGG", "-------------修改店铺信息-----------" + response.body());
                MyPhoneMsgBean b = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyPhoneMsgBean.class);
                // The server message is shown on either outcome; only success closes the screen.
                showMessage(b.getMessage());
                if (b.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }
            }
        });

    }

    /**
     * Inflates the category layout into a bottom dialog as wide as the screen, then wires its
     * views in setUI; an exception while building is logged and the dialog is not shown.
     */
    private void inintLayout() {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_shoptype_item, null);
            dialog = new CircularBeadDialog_bottom(ShopMsgActivity.this, width, 0, view, R.style.MyDialogStyle);

            text_cancle = dialog.findViewById(R.id.text_cancle);
            text_ok = dialog.findViewById(R.id.text_ok);
            my_gridview = dialog.findViewById(R.id.my_gridview);
            text_first_fenlei = dialog.findViewById(R.id.text_first_fenlei);
            img_yiji = dialog.findViewById(R.id.img_yiji);
            text_second_fenlei=dialog.findViewById(R.id.text_second_fenlei);
            img_erji=dialog.findViewById(R.id.img_erji);
            rel_yiji =dialog.findViewById(R.id.rel_yiji);
            rel_erji=dialog.findViewById(R.id.rel_erji);
            setUI();
            // Set after setUI, so this dismiss-only listener replaces the cancel listener
            // installed there.
            text_cancle.setOnClickListener(view1 -> {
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
     * Creates a new adapter over listBeans each time the dialog opens, then wires the grid taps
     * and the clear, cancel and confirm buttons.
     */
    private void setUI() {
        typeAdapter = new ShopTypeAdapter(getApplicationContext(), listBeans);
        typeAdapter.setCheckposition(checkpostion);
        my_gridview.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();

        // The lambda parameter first_pos shadows the field, which is reached as this.first_pos; in
        // level one a tap records the category and loads its children, in level two it records the
        // subcategory.
        my_gridview.setOnItemClickListener((parent, view, first_pos, id) -> {
            if(islevel.equals("1")){
                this.first_pos=first_pos;
                // The position indexes subListBeans, which lines up with listBeans because
                // getFenlei adds one name per entry in the same order.
                type_name=subListBeans.get(first_pos).getName();
                categoryId=subListBeans.get(first_pos).getId();

                text_first_fenlei.setText(type_name);
                rel_yiji.setVisibility(View.VISIBLE);

                // Children are looked up by the entry's pid; the reply replaces listBeans with
                // level-two names.
                getSecondFenlei(subListBeans.get(first_pos).getPid());
                islevel="2";
            }else {
                // The position now indexes the level-two result, matching listBeans as filled in
                // getSecondFenlei.
                categorySub=secondTypeBean.getResult().get(first_pos).getId();
                type_name=secondTypeBean.getResult().get(first_pos).getName();
                text_second_fenlei.setText(""+type_name);
                rel_erji.setVisibility(View.VISIBLE);
            }
        });
        // Clears the level-one choice and reloads level-one names into the shared list; islevel
        // returns to "1".
        img_yiji.setOnClickListener(view -> {
            categoryId="";
            islevel="1";
            rel_yiji.setVisibility(View.GONE);
            getFenlei();
        });
        img_erji.setOnClickListener(view -> {
            // Clears the chosen subcategory.
            categorySub="";
            rel_erji.setVisibility(View.GONE);
        });

        text_cancle.setOnClickListener(view1 -> {
            categoryId="";
            categorySub="";
        });

        text_ok.setOnClickListener(view -> {

            // Shows the name of the last tapped item at either level; the ids were already written
            // on tap.
            text_shop_type.setText(type_name);
            dialog.dismiss();
        });
    }

    /**
     * Fetches categories and uses the first result's sub-list as level one, refilling subListBeans
     * and listBeans together so their positions match.
     */
    public void getFenlei() {
        getUserMsg("api/appShop/getShopCategory", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ShopTypeBean b = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShopTypeBean.class);
                if (b.getCode() == Constants.SUCCESS_CODE) {
                    subListBeans.clear();
                    listBeans.clear();
                    subListBeans.addAll(b.getResult().get(0).getSubList());
                    for (ShopTypeBean.ResultBean.SubListBean s:subListBeans){
                        listBeans.add(s.getName());
                    }
                    // Before the dialog first opens there is no adapter; the next setUI builds one
                    // over the filled list.
                    if (typeAdapter != null) {
                        typeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }
    /**
     * Fetches the children of a level-one entry and replaces the grid names with them, leaving
     * subListBeans unchanged.
     */
    public void getSecondFenlei(String id) {
        getSecondrMsg(id,"api/appShop/getCategoryByPid", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                secondTypeBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SecondTypeBean.class);
                if (secondTypeBean.getCode() == Constants.SUCCESS_CODE) {
                    listBeans.clear();
                    for (SecondTypeBean.ResultBean s:secondTypeBean.getResult()){
                        listBeans.add(s.getName());
                    }
                    // typeAdapter exists here because this is only called from a tap in the
                    // dialog's grid.
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });

    }
}
