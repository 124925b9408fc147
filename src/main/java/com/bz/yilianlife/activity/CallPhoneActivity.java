/*
 * Shows a refreshable list of phone numbers for a region and calls one of them after the user
 * grants the call permission and confirms a dialog. initData reads the region id from the
 * launching intent and requests the list. A pull-to-refresh sends the same request again. Each
 * successful response replaces the adapter's data. Tapping a child view of an item passes that
 * entry's name and mobile number to the confirmation dialog. The response handler writes into the
 * adapter and refresh layout set up in initView, so both must exist before a response arrives.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.CallPhoneAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.CallPhoneBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import java.util.HashMap;

public class CallPhoneActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView
            recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout
            refreshLayout;

    /**
     * Holds the loaded entries, and the tap handler reads the tapped entry from its data by
     * position.
     */
    public CallPhoneAdapter callPhoneAdapter;
    /**
     * Sent as the only request parameter; getStringExtra gives null when the intent lacks
     * "regionId".
     */
    public String regionId;
    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("物业电话");
        recyclerView.setBackgroundColor(getResources().getColor(R.color.theme_backgrond));
        // A pull repeats the same request, and the success handler ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryRegionServiceMobileList();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        callPhoneAdapter = new CallPhoneAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(callPhoneAdapter);
        callPhoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The CALL_PHONE permission is requested on every tap. The dialog opens only on
                // grant, using the entry at the tapped position as the adapter holds it at that
                // moment.
                PermissionCompat.create(getBaseContext()).permissions(Manifest.permission.CALL_PHONE).retry(false).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        callwuye(callPhoneAdapter.getData().get(position).name,callPhoneAdapter.getData().get(position).mobile);
                    }

                    @Override
                    public void onDenied(String permission, boolean isNeverAsk) {
                        // On denial no dialog is shown and no call is placed; a toast is shown
                        // instead.
                        ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");

                    }
                }).build().request();
            }
        });

    }
    /**
     * 拨打物业电话
     *
     */
    private void callwuye(String shopName, String shop_phone ) {
        // Builds the confirmation dialog. Confirm starts ACTION_CALL with a "tel:" URI, which
        // dials at once instead of opening the dialer, so it relies on the permission granted
        // above. Cancel only dismisses.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("确认拨打"+ shopName+"电话吗？").setMessage("电话:"+shop_phone)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shop_phone));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    @Override
    public void initData() {
      regionId = getIntent().getStringExtra("regionId");
        queryRegionServiceMobileList();
    }

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_list;
    }

    /**
     * Loads the region's numbers through the base class's getData, with regionId as the only
     * parameter, and refills the list on success.
     */
    public void queryRegionServiceMobileList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("regionId", regionId);
        getData("api/propertyController/queryRegionServiceMobileList", map, new StringCallbackDialog(CallPhoneActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                CallPhoneBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),CallPhoneBean.class);
                // Clearing before adding makes a refresh replace the list rather than append to
                // it. For example, 3 entries followed by a refresh that returns 3 leaves 3, not 6.
                callPhoneAdapter.getData().clear();
                refreshLayout.finishRefresh(true);
                callPhoneAdapter.addData(bean.result);
                // A response with fewer than 10 entries, such as 4, puts the layout in its
                // no-more-data state. A response with 10 or more leaves that state as it was.
                if(bean.result.size()<10){
                    refreshLayout.setNoMoreData(true);

                }
            }
        });
    }


}
