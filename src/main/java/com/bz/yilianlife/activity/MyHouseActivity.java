/*
 * Shows the signed-in user's community homes and registered faces in two tabs, and lets them open
 * doors, delete entries and reach support. initView records the screen width and loads the support
 * settings. initData loads the image shown in the door-open result dialog. onResume reloads both
 * lists, so returning from the add-house or add-face screens shows fresh data. Each list request
 * rebuilds its adapter and click handlers on success. A tap on a house's device posts an open-door
 * request and shows a success or failure dialog that reuses the stored screen width and banner
 * image.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.Interface.OnItemClickListener3;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MyFaceMsgAdapter;
import com.bz.yilianlife.adapter.MyHouseMsgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MyFaceListBean;
import com.bz.yilianlife.bean.MyHouseListBean;
import com.bz.yilianlife.bean.SettingBean;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的小区
 */
public class MyHouseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_face)
    RecyclerView recyclerView_face;
    @BindView(R.id.text_my_face)
    TextView text_myface;
    @BindView(R.id.text_myhouse)
    TextView text_myhouse;
    @BindView(R.id.lin_my_house)
    LinearLayout lin_my_house;
    @BindView(R.id.lin_my_face)
    LinearLayout lin_my_face;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    /**
     * Recreated on every successful getHouseList call, so DeleteHouse works on whichever adapter
     * the last refresh installed.
     */
    MyHouseMsgAdapter mAdapter;
    MyFaceMsgAdapter faceMsgAdapter;
    QMUIRadiusImageView img_open;
    ImageView img_close2, img_success;
    TextView text_title;
    @BindView(R.id.img_add_face)
    ImageView img_add_face;
    @BindView(R.id.img_add_house)
    ImageView img_add_house;
    /**
     * Stays null until getOpenBannerMsg succeeds; inintLayoutSuccess loads whatever value it holds
     * at that moment.
     */
    String open_img;
    /**
     * Replaced by a new instance on each door-open result, so the close-button lambda dismisses
     * the dialog it was created with.
     */
    CircularBeadDialog_center dialog;
    /**
     * Screen width in pixels, read once in initView and passed as the result dialog's width.
     */
    int width;
    /**
     * Backs MyFaceMsgAdapter; cleared and refilled in place so the adapter and the delete handler
     * index the same list.
     */
    List<MyFaceListBean.ResultBean> dataList = new ArrayList<>();
    /**
     * Backs MyHouseMsgAdapter; positions from its click callbacks index straight into this list.
     */
    List<MyHouseListBean.ResultBean> list_house = new ArrayList<>();

    /**
     * Null until getSetting succeeds; until then the call and detail taps do nothing.
     */
    public SettingBean settingBean;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_my_house;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // getDefaultDisplay().getWidth() returns the current display width in pixels and is read
        // once per creation.
        width = wm.getDefaultDisplay().getWidth();

        // Fetched once per creation; the phone number, detail content and header image all come
        // from this response.
        getSetting();
    }

    @Override
    public void initData() {
        getOpenBannerMsg();
    }

    @OnClick({R.id.img_back, R.id.text_myhouse, R.id.text_my_face, R.id.img_add_house,
            R.id.img_add_face, R.id.ll_call, R.id.ll_kefu, R.id.iv_image})
    @Override
    public void onClick(View view) {
        // Handles every id bound by the annotation. The two tab cases swap colors and backgrounds
        // so exactly one tab looks selected, and each refetches its list on every tap.
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_myhouse:
                text_myhouse.setTextColor(getResources().getColor(R.color.white));
                text_myhouse.setBackgroundResource(R.drawable.circle_house_title_left);
                text_myface.setTextColor(getResources().getColor(R.color.color_677));
                text_myface.setBackgroundResource(R.drawable.circle_house_title_right_white);
                lin_my_face.setVisibility(View.GONE);
                lin_my_house.setVisibility(View.VISIBLE);
                getHouseList();
                break;
            case R.id.text_my_face:
                text_myhouse.setTextColor(getResources().getColor(R.color.color_677));
                text_myhouse.setBackgroundResource(R.drawable.circle_house_title_left_white);
                text_myface.setTextColor(getResources().getColor(R.color.white));
                text_myface.setBackgroundResource(R.drawable.circle_house_title_right);
                lin_my_house.setVisibility(View.GONE);
                lin_my_face.setVisibility(View.VISIBLE);
                getFaceList();
                break;
            case R.id.img_add_house:
                goToActivity(ShenFenChooseActivity.class);
                break;
            case R.id.img_add_face:
                goToActivity(UploadFaceActivity.class);
                break;
            case R.id.ll_call://客服电话
                // Both the settings object and its result must be loaded; an empty mobile shows a
                // message and returns before any permission prompt.
                if (settingBean != null && settingBean.result != null) {
                    if (StringUtil.isEmpty(settingBean.result.mobile)) {
                        showMessage("商家未预留联系电话");
                        return;
                    }
                    // Runtime CALL_PHONE permission is asked first; only onGrant leads to the
                    // confirmation dialog in callkefu.
                    PermissionCompat.create(this).permissions(Manifest.permission.CALL_PHONE)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    callkefu(settingBean.result.mobile);
                                }

                                @Override
                                public void onDenied(String permission, boolean never) {
                                    ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");
                                }
                            }).build().request();
                }

                break;
            case R.id.iv_image://详情
                // Opens TextActivity with the settings content under the title extra; before
                // settings load the tap is ignored.
                if (settingBean != null && settingBean.result != null) {
                    startActivity(new Intent(getBaseContext(), TextActivity.class).
                            putExtra("content", settingBean.result.content).putExtra("title", "详情"));
                }
                break;
            case R.id.ll_kefu://微信客服
                // A confirmation dialog comes first; only its confirm button calls setChatUI.
                IAlertDialog.showDialog(this, "即将离开乐邻app，打开“乐邻客服”", "确认", (dialog, which) ->
                        setChatUI());
                break;
        }
    }

    /**
     * Shows a confirm or cancel dialog; confirming prefixes the number with "tel:" and passes it
     * to call, and both buttons dismiss the dialog.
     */
    private void callkefu(String shop_phone) {
        new android.app.AlertDialog.Builder(this).setTitle("确认拨打热线电话吗？").setMessage("热线电话:" + shop_phone)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {// 设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        call("tel:" + shop_phone);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    public void call(String tel) {
        // Checks the permission again at call time; a false result means a request was just issued
        // and this tap places no call.
        if (checkReadPermission(Manifest.permission.CALL_PHONE, 10111)) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(tel)));
        }
    }

    /**
     * 打电话要获取的权限
     */
    public boolean checkReadPermission(String permission, int requstcode) {
        // Returns true only when the permission is already granted. Otherwise it requests the
        // permission with the given request code and returns false right away, without waiting for
        // the user's answer.
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    requstcode);
            flag = false;
        }
        return flag;
    }

    private void setChatUI() {
        // Builds the WeChat open SDK API with the app id from Constants.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.Wx_AppId);
        int wxSdkVersion = api.getWXAppSupportAPI();
        // getWXAppSupportAPI reports the API level of the installed WeChat; anything below the
        // SDK's customer-service-chat level shows the update message instead of sending a request.
        if (wxSdkVersion >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            //打开客服name和手机版客服地址url
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        } else {
            showMessage("您的手机版本太低，请更新后重新打开！");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists reload on every resume, including the first one after creation, so the tab
        // that is not visible is also kept current.
        getHouseList();
        getFaceList();
    }

    public void getHouseList() {//获取我的房屋列表
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", getPhone());
        // The house list request is posted with the user's phone; StringCallbackDialog presumably
        // shows progress while it runs.
        postData("api/user/ylCommunityUser/getUserDeviceList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("111111", "---------------小区信息----------------" + response.body().toString());
                MyHouseListBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),
                        MyHouseListBean.class);
                // A non-success code leaves the old list, adapter and handlers untouched.
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    list_house.clear();
                    list_house.addAll(messageBean.getResult());
                    // A new layout manager and adapter are set on every refresh rather than
                    // notifying the existing adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    mAdapter = new MyHouseMsgAdapter(list_house);
                    recyclerView.setAdapter(mAdapter);
                    // Child clicks map to actions by view id: delete sends owner, region and room
                    // ids; the face, personnel, call and delivery entries open screens keyed by
                    // that item's region and owner ids.
                    mAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
                        switch (view.getId()) {
                            case R.id.delete_house:
                                String user_id = list_house.get(pos).getOwnerId();
                                String xq_id = list_house.get(pos).getRegionId();
                                String room_id = list_house.get(pos).getRoomId();
                                DeleteHouse(user_id, xq_id, room_id, pos);
                                break;
                            case R.id.tvItemFace:
                                String user_id1 = list_house.get(pos).getOwnerId();
                                String xq_id1 = list_house.get(pos).getRegionId();
                                startActivity(new Intent(getApplicationContext(), XiaoQuFaceActivity.class)
                                        .putExtra("ownerId", user_id1)
                                        .putExtra("regionId", xq_id1));
                                break;
                            case R.id.tvItemPersonnel:
                                String user_id2 = list_house.get(pos).getOwnerId();
                                // flag is concatenated with an empty string to turn it into a
                                // String extra for PeopleListActivity.
                                String flag = list_house.get(pos).getFlag() + "";
                                String room_id2 = list_house.get(pos).getRoomId();
                                String xq_id_chufang = list_house.get(pos).getRegionId();
                                startActivity(new Intent(getApplicationContext(), PeopleListActivity.class)
                                        .putExtra("ownerId", user_id2)
                                        .putExtra("flag", flag)
                                        .putExtra("room_id", room_id2)
                                        .putExtra("regionId", xq_id_chufang));
                                break;
                            case R.id.tv_call:
                                startActivity(new Intent(getBaseContext(), CallPhoneActivity.class).putExtra("regionId", list_house.get(pos).getRegionId()));
                                break;
                            case R.id.rel_dfh://寄送信息
                                String user_id6 = list_house.get(pos).getOwnerId();
                                String xq_id6 = list_house.get(pos).getRegionId();
                                startActivity(new Intent(getApplicationContext(), WuYeSendActivity.class)
                                        .putExtra("user_id", user_id6)
                                        .putExtra("xq_id", xq_id6));
                                break;
                        }
                    });
                    // OnItemClickListener3 passes two indices: pos selects the house in list_house
                    // and position selects a device in that house's device list, whose device_key
                    // is sent to OpenHouseMen.
                    mAdapter.setOnItemClickListener((OnItemClickListener3) (view, pos, position) -> {
                        String device_key = list_house.get(pos).getDeviceList().get(position).getDevice_key();
                        OpenHouseMen(device_key);
                    });
                }
            }
        });
    }

    /**
     * type 0 shows the success image and title; any other value shows the failure image and the
     * prompt to contact property management.
     */
    private void inintLayoutSuccess(int type) {
        try {
            View body = getLayoutInflater().inflate(R.layout.pop_open_men_item, null);
            // The dialog is built from the inflated layout at full screen width, and its views are
            // looked up on the dialog after construction.
            dialog = new CircularBeadDialog_center(this, width, 0, body, R.style.MyDialogStyle);
            img_close2 = dialog.findViewById(R.id.img_close);
            img_open = dialog.findViewById(R.id.img_open);
            img_success = dialog.findViewById(R.id.img_success);
            text_title = dialog.findViewById(R.id.text_title);
            Glide.with(this).load(open_img).into(img_open);
            if (type == 0) {
                img_success.setImageDrawable(getResources().getDrawable(R.drawable.open_img_success));
                text_title.setText("开门成功");
            } else {
                img_success.setImageDrawable(getResources().getDrawable(R.drawable.open_door_fair));
                text_title.setText("开门失败，请联系物业");
            }
            img_close2.setOnClickListener(v1 -> dialog.dismiss());
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }


    }

    public void getFaceList() {//获取人脸列表
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", getPhone());
        // Unlike the house list, this request is sent with getData; the parameters are the same
        // phone number.
        getData("api/user/ylCommunityUser/getUserFaces", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MyFaceListBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyFaceListBean.class);
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    dataList.clear();
                    dataList.addAll(messageBean.getResult());
                    recyclerView_face.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    faceMsgAdapter = new MyFaceMsgAdapter(dataList);
                    // The add-face button stays visible while fewer than three faces exist, e.g.
                    // two faces leave it visible and three hide it.
                    if (dataList.size() < 3) {
                        img_add_face.setVisibility(View.VISIBLE);
                    } else {
                        img_add_face.setVisibility(View.GONE);
                    }
                    recyclerView_face.setAdapter(faceMsgAdapter);
                    // Only the delete child is handled; it passes the face id as a string and its
                    // position to the confirmation dialog.
                    faceMsgAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
                        switch (view.getId()) {
                            case R.id.text_delete:
                                String id = dataList.get(pos).getId() + "";
                                DeleteFaceDialog(id, pos);
                                break;
                        }
                    });
                }
            }
        });
    }

    private void DeleteFaceDialog(String id, int pos) {
        final IAlertDialog dialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        dialog.setMessage("您确定删除你的人脸照片吗？");
        dialog.setPositiveMsg("确定");
        dialog.setNegativeMsg("取消");
        // Only the positive button triggers deleteFace; the negative button just closes the
        // dialog.
        dialog.setPositiveOnClickListener((dial, which) -> deleteFace(id, pos));
        dialog.show();
    }

    public void getOpenBannerMsg() {//获取开门弹窗图片
        // Requests carousel type "10"; the callback has no dialog, so it loads quietly at startup.
        getBannerMsg("10", "api/appHome/getSecondCarousel", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BannerBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body(), BannerBean.class);
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    // Only the first image is kept, and an empty result leaves open_img unchanged.
                    if (messageBean.getResult().size() > 0) {
                        open_img = messageBean.getResult().get(0).getImage();
                    }
                }
            }
        });
    }

    public void deleteFace(String id, int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        postData("api/user/ylCommunityUser/deleteUserFaces", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // The server message is shown whether or not the delete succeeded.
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    // On success the whole face list is fetched again, which also recomputes
                    // whether the add button is shown.
                    getFaceList();
                }
            }
        });
    }

    public void OpenHouseMen(String deviceKey) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceKey", deviceKey);
        map.put("mobile", getPhone());
        postData("api/user/ylCommunityUser/openTheDoor", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // Code 0 picks the success layout; any other code, including failures reported by
                // the server, shows the failure layout.
                if (messageBean.getCode() == 0) {
                    inintLayoutSuccess(0);
                } else {
                    inintLayoutSuccess(1);
                    //开门失败
                }
            }
        });
    }

    public void DeleteHouse(String user_id, String xq_id, String room_id, int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ownerId", user_id);
        map.put("regionId", xq_id);
        map.put("roomId", room_id);
        postData("api/user/ylCommunityUser/delRoom", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    // The stale-position row is removed locally without refetching; pos was
                    // captured when the delete child was clicked.
                    mAdapter.remove(pos);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取客服设置
     */
    public void getSetting() {
        HashMap<String, String> map = new HashMap<>();
        // Settings are keyed by getUserId_2 rather than by the phone number used for the lists.
        map.put("userId", getUserId_2());
        getData("api/user/ylCommunityUser/getSetting", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                SettingBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SettingBean.class);
                if (messageBean.code == Constants.SUCCESS_CODE) {
                    settingBean = messageBean;
                    // The header image is loaded into iv_image once settings arrive; a non-success
                    // code leaves settingBean null, so the call and detail taps stay inert.
                    TextUtil.getImagePath(getBaseContext(), settingBean.result.image, iv_image, 2);
                }
            }
        });
    }
}
