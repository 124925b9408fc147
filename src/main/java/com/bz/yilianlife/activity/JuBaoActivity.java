/*
 * Screen with a back button and a dial button for a fixed report phone number. Tapping dial shows
 * a message if the number is empty. Otherwise it requests CALL_PHONE through PermissionCompat.
 * When the permission is granted, a confirmation dialog appears, and confirming builds a tel: URI
 * for call. call checks the permission again before it starts ACTION_CALL.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

public class JuBaoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Number dialed by callkefu. The dial button tests it for emptiness first.
     */
    String jb_phone_num="13000000000";
    @OnClick({R.id.img_back, R.id.text_boda})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_boda:
                if(StringUtil.isEmpty(jb_phone_num)){
                    showMessage("商家未预留联系电话");
                }else {
                    PermissionCompat.create(this)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .retry(false)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    callkefu();
                                }

                                @Override
                                public void onDenied(String permission, boolean alreadyDenied) {
                                    // On denial the user only sees a toast, and no dialog or call
                                    // follows.
                                    ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");

                                }


                            })
                            .build()
                            .request();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 确认后拨打举报电话
     */
    private void callkefu() {
        // No call is placed unless the positive button is pressed; the negative button only
        // dismisses.
        new AlertDialog.Builder(this)
                .setTitle("确认呼叫举报电话吗？")
                .setMessage("举报电话:" + jb_phone_num)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String url = "tel:" + jb_phone_num;
                        call(url);
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                }).show();
    }


    /**
     * Starts ACTION_CALL only when CALL_PHONE is already held. If it is not held,
     * checkReadPermission issues a request with code 10111 and this method returns without
     * calling.
     */
    public void call(String uri) {
        String permission = "android.permission.CALL_PHONE";
        int requestCode = 10111;
        if (checkReadPermission(permission, requestCode)) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(uri)));
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts an
     * asynchronous system request and returns false at once.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean result = false;
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), permission);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        } else {
            result = true;
        }
        return result;
    }

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_jb_phone)
    TextView text_jb_phone;
    @BindView(R.id.text_boda)
    TextView text_boda;
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_ju_bao;
    }
}
