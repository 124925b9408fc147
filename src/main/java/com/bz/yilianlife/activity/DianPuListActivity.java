/*
 * Lists the shops for one goods item and lets the user open a navigation app, phone a shop, or
 * open a feedback page for a shop. initView reads goods_id and type from the intent and sets up
 * the adapter. initData then requests the goods detail and copies its shop list into the adapter.
 * The map callback stores the tapped row's lat, lng and address in fields that the map dialog's
 * buttons parse later, so the dialog uses the last tapped shop. A phone call passes through a
 * runtime permission request, a confirmation dialog and a second permission check before dialing.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ShopListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.GoodsDetailBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.utils.LogLongUtils;
import com.bz.yilianlife.jingang.utils.MapUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表
 */
public class DianPuListActivity extends BaseActivity {

    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    /**
     * Wraps mAdapter, and the recycler is given this wrapper. Rows are read from and written to
     * mAdapter itself.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ShopListAdapter mAdapter;
    /**
     * Reused for each load: it is cleared and refilled on every successful response, then handed
     * to the adapter.
     */
    private List<GoodsDetailBean.ResultBean.ShopListBean> dataList = new ArrayList<>();
    private String goods_id;
    private int type;
    /**
     * onMapClick sets these for the tapped shop, and the map buttons read them. They stay strings
     * until a button parses lat and lng to double.
     */
    private String lng, lat, address;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_dian_pu_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("门店列表");
        goods_id = getIntent().getStringExtra("goods_id");
        type = getIntent().getIntExtra("type",0);
        setAdapter();
    }

    @Override
    public void initData() {
        getGoodsDetailMsg();
    }

    private void setAdapter(){
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off. In this class the list is loaded only from initData.
        lRecyclerView.setPullRefreshEnabled(false);
        mAdapter = new ShopListAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        mAdapter.setMyListener(new ShopListAdapter.MyListener() {
            @Override
            public void onMapClick(View view, int position) {
                lat = mAdapter.getDataList().get(position).getLat();
                lng = mAdapter.getDataList().get(position).getLng();
                address = mAdapter.getDataList().get(position).getAddress();
                // All three values must be non-empty before the dialog opens, because every map
                // button parses lat and lng and passes the address. For example, a shop with
                // coordinates but an empty address shows the no-address message instead.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(address)){
                    setDialogMap();
                }else {
                    showMessage("无地址信息");
                }
            }

            @Override
            public void onCallClick(View view, int position) {
                String shop_phone = mAdapter.getDataList().get(position).getMobile();
                // A shop with no mobile number gets a message, and no permission request is made.
                if (StringUtil.isEmpty(shop_phone)){
                    showMessage("商家未预留联系电话");
                }else{
                    // Asks for CALL_PHONE with retry turned off. On grant, callkefu shows a
                    // confirmation; on denial, a toast appears and no call is placed.
                    PermissionCompat.create(DianPuListActivity.this)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .retry(false)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    callkefu(shop_phone);
                                }
                                @Override
                                public void onDenied(String deniedPermission, boolean forEver) {
                                    ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");
                                }
                            }).build().request();
                }
            }

            @Override
            public void onFeelbackClick(View view, int position) {
                // When isLogin returns false, the method returns here and the feedback page is not
                // opened with the row's shopId.
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                startActivity(new Intent(getBaseContext(), FanKuiActivity.class).putExtra("shopId",mAdapter.getDataList().get(position).getShopId()));
            }
        });
    }

    //商品详情
    public void getGoodsDetailMsg() {
        // goods_id + "" turns a null intent extra into the string "null" rather than passing null.
        getGoodsDetail(goods_id + "", "", "api/homeController/selectGoodsDetail", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogLongUtils.e("111111", "data = " + response.body());
                GoodsDetailBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), GoodsDetailBean.class);
                // Only a code equal to Constants.SUCCESS_CODE replaces the rows. Any other code
                // leaves the previous rows in place and shows the server's message.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    dataList.clear();
                    dataList.addAll(bean.getResult().getShopList());
                    mAdapter.setDataList(dataList);
                } else {
                    showMessage(bean.getMessage());
                }
            }
        });
    }

    /**
     * 弹窗地图
     */
    public void setDialogMap(){
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_map, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity plus a match-parent width turns the dialog into a full-width panel along
        // the bottom edge. The attributes are applied before show.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
        //打开高德地图
        dialog.findViewById(R.id.butMap1).setOnClickListener(v -> {
            if (MapUtils.isGdMapInstalled()) {
                // lat and lng are parsed here, so they must be decimal strings such as "30.5".
                MapUtils.openGaoDeNavi(DianPuListActivity.this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装高德地图");
            }
            dialog.dismiss();
        });
        //打开百度地图
        dialog.findViewById(R.id.butMap2).setOnClickListener(v -> {
            if (MapUtils.isBaiduMapInstalled()) {
                MapUtils.openBaiDuNavi(DianPuListActivity.this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);

            } else {
                showMessage("尚未安装百度地图");
            }
            dialog.dismiss();
        });
        //打开腾讯地图
        dialog.findViewById(R.id.butMap3).setOnClickListener(v -> {
            if (MapUtils.isTencentMapInstalled()) {
                MapUtils.openTencentMap(DianPuListActivity.this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装腾讯地图");
            }

            dialog.dismiss();
        });
    }

    private void callkefu(String phone) {
        // Only the positive button goes on to call, with a tel: URI built from the number; for
        // example, 0123 becomes tel:0123.
        new AlertDialog.Builder(this)
                .setTitle("确认呼叫商家电话吗？")
                .setMessage("商家电话:" + phone)
                .setPositiveButton("确定",(dialogInterface, which) -> {
                    //跳转页面到打电话界面
                    call("tel:"+phone);
                    dialogInterface.dismiss();
                })
                .setNegativeButton("取消",(dialogInterface, which) -> dialogInterface.dismiss())
                .show();
    }

    //拨打电话
    public void call(String phone) {
        // ACTION_CALL places the call directly and needs CALL_PHONE to be granted. If it is not
        // granted, checkReadPermission starts a request and returns false, so this tap places no
        // call.
        if (checkReadPermission(Manifest.permission.CALL_PHONE, 10111)){
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
            startActivity(intent);
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it asks the system using
     * requestCode and returns false at once, without waiting for the answer.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            ActivityCompat.requestPermissions(this,
                    new String[]{permission}, requestCode);
        }
        return flag;
    }
}
