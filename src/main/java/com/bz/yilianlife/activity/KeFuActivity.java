/*
 * Loads the shop's two contact numbers, shows them, and dials one after a runtime CALL_PHONE grant
 * and a confirmation dialog. initData starts the page request, whose success callback fills
 * zs_phone, ts_phone and their labels. A tap on either call view checks that its number is
 * non-empty, requests the permission through PermissionCompat, and on grant shows a dialog. The
 * dialog's positive button hands a "tel:" URI to call(), which checks the permission again before
 * starting ACTION_CALL. The two number fields are the state shared between the network callback
 * and the click handlers, so taps made before the response arrives are refused.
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
import com.bz.yilianlife.bean.ShopGuanLiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

/**
 * Click handling comes from the View.OnClickListener contract, and the binding class routes the
 * three bound views to onClick.
 */
public class KeFuActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_zs_phone)
    TextView text_zs_phone;//专属客服
    @BindView(R.id.text_zs_call)
    TextView text_zs_call;//专属call
    @BindView(R.id.text_ts_phone)
    TextView text_ts_phone;//投诉电话
    @BindView(R.id.text_ts_call)
    TextView text_ts_call;//投诉call

    /**
     * Set only by a successful page response; before that both are null, which the click handlers
     * reject.
     */
    String zs_phone;
    String ts_phone;
    /**
     * Holds the last parsed response; only its result's tel and telephone are read.
     */
    ShopGuanLiBean detailBean;

    @Override
    public void initView(Bundle savedInstanceState) {

    }
    @Override
    public int setCotentLayout() {
        return R.layout.activity_ke_fu;
    }
    @Override
    public void initData() {
        // The contact data is fetched on every initData call, so the labels stay blank until the
        // request returns.
        getGuanLiDetail();
    }

    @OnClick({R.id.img_back,R.id.text_zs_call,R.id.text_ts_call})
    @Override
    public void onClick(View v) {
        // Views are told apart by resource id; any other id falls through and does nothing.
        int id = v.getId();
        if (id == R.id.img_back){
            finishActivity();//返回
        }else if (id == R.id.text_ts_call){
            if (StringUtil.isEmpty(ts_phone)) {
                showMessage("商家未预留联系电话");
                return;
            }
            // Dialing starts only inside onGrant. On denial a toast is shown and no call or dialog
            // follows.
            PermissionCompat.create(KeFuActivity.this)
                    .permissions(
                            android.Manifest.permission.CALL_PHONE
                    )
                    .retry(false)
                    .callBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            callkefuTouSu();
                        }

                        @Override
                        public void onDenied(String permission, boolean retry) {
                            ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");
                        }
                    })
                    .build()
                    .request();
        }else if(id == R.id.text_zs_call){
            // zs_phone gets the same empty check as ts_phone above, so an unanswered or failed
            // request blocks both call buttons.
            if (StringUtil.isEmpty(zs_phone)) {
                showMessage("商家未预留联系电话");
                return;
            }
            PermissionCompat.create(KeFuActivity.this)
                    .permissions(
                            android.Manifest.permission.CALL_PHONE
                    )
                    .retry(false)
                    .callBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            callkefu();
                        }

                        @Override
                        public void onDenied(String permission, boolean retry) {
                            ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");
                        }
                    })
                    .build()
                    .request();
        }
    }

    /**
     * 管理详情
     */
    public void getGuanLiDetail() {
        // The body is parsed with Gson into ShopGuanLiBean. Only a code equal to
        // Constants.SUCCESS_CODE updates the numbers and labels; any other code leaves the
        // previous values in place.
        getUserMsg("api/appShop/getShopPage", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                detailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShopGuanLiBean.class);

                if (detailBean.getCode() == Constants.SUCCESS_CODE){
                    // The result's tel feeds the zs pair of views, and its telephone feeds the ts
                    // pair.
                    zs_phone = detailBean.getResult().getTel();
                    ts_phone = detailBean.getResult().getTelephone();
                    // A null tel leaves the label blank, and the click check treats it as
                    // empty.
                    text_zs_phone.setText(zs_phone == null ? "" : zs_phone);
                    text_ts_phone.setText(ts_phone == null ? "" : ts_phone);
                }
            }
        });
    }

    /**
     * Shows a confirmation dialog for zs_phone. Only the positive button dials, passing "tel:"
     * plus the stored number, for example "tel:12345". The negative button just closes the dialog.
     */
    private void callkefu() {
        new AlertDialog.Builder(this).setTitle("确认呼叫专属电话吗？")
                .setMessage("专属电话:" + zs_phone)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        call("tel:" + zs_phone);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Same confirmation flow as callkefu, but for ts_phone.
     */
    private void callkefuTouSu() {
        new AlertDialog.Builder(this).setTitle("确认呼叫投诉电话吗？")
                .setMessage("投诉电话:" + ts_phone)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        call("tel:" + ts_phone);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The argument must already be a "tel:" URI string. ACTION_CALL dials without further user
     * input, so the permission is checked again here. If the permission has been revoked since the
     * grant, this method only requests it and returns without dialing.
     */
    public void call(String s) {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, 10111)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(s));
            startActivity(intent);
        }
    }


    /**
     * 检查是否已经授予权限
     *
     * @param permission 权限
     * @param requestCode 请求码
     * @return true为已经授予权限，false为未授予
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        // Returns true only when the permission is already held. Otherwise it fires an
        // asynchronous request with the given code and returns false at once, so the return value
        // never reflects the user's answer to that request.
        boolean result = true;
        if (ContextCompat.checkSelfPermission(getApplicationContext(), permission ) != PackageManager.PERMISSION_GRANTED) {
            result = false;
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
        return result;
    }

}
