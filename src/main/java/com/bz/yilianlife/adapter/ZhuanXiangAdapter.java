/*
 * Shows one row per community with its name and a nested list of its phone entries, each row
 * building a fresh PhoneAdapter for that community's communityList. Tapping a child view in the
 * nested list requests the CALL_PHONE permission. Once it is granted, the tapped entry is posted
 * on the default EventBus and its tel number is dialled through the stored activity; on denial, a
 * toast asks the user to enable the call permission.
 */
package com.bz.yilianlife.adapter;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ZhuanXiangBean;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import org.greenrobot.eventbus.EventBus;

public class ZhuanXiangAdapter extends BaseQuickAdapter<ZhuanXiangBean.ResultBean, BaseViewHolder> {

    /**
     * Used only as the activity passed to ToolsUtils.callPhone.
     */
    public Activity activity;

    public ZhuanXiangAdapter(Activity activity) {
        super(R.layout.ui_item_zhuanxiang);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuanXiangBean.ResultBean item) {
        helper.setText(R.id.tv_name, item.communityName);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        PhoneAdapter phoneAdapter = new PhoneAdapter(1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(phoneAdapter);
        // The adapter is new on every bind, so addData leaves it holding only this community's
        // entries.
        phoneAdapter.addData(item.communityList);

        phoneAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PermissionCompat.create(mContext).permissions(Manifest.permission.CALL_PHONE).retry(false).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // The entry is posted as an event before the call is placed.
                        EventBus.getDefault().post(phoneAdapter.getData().get(position));
                        ToolsUtils.callPhone(activity, phoneAdapter.getData().get(position).tel);
                    }

                    @Override
                    public void onDenied(String permission, boolean never) {
                        ToolsUtils.toast(mContext, "请开启拨打电话权限");
                    }
                }).build().request();

            }
        });
    }
}
