/*
 * Fragment that loads convenience phone numbers for an id and lets the user dial one. newInstance
 * stores the id in the arguments, and initData reads it back and posts it to the server. On
 * success the returned entries are appended to the adapter. Tapping a child view of a row requests
 * the call permission, then reports the call to the server and opens the dialer for that row's
 * number.
 */
package com.bz.yilianlife.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.PhoneAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.MyPhoneBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import java.util.HashMap;

public class BianMinFragment extends BaseFragment {
    PhoneAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public String id;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_bianmin;
    }

    /**
     * Use this factory rather than the bare constructor, because initData reads the id from the
     * arguments it sets.
     */
    public static BianMinFragment newInstance(String id) {
        BianMinFragment fragment = new BianMinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new PhoneAdapter(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Each child-view tap requests CALL_PHONE first, and nothing is done for the row until the
        // permission callback fires.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PermissionCompat.create(getContext())
                        .permissions(Manifest.permission.CALL_PHONE)
                        .retry(false)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // The row is looked up by position in the adapter's current data,
                                // and the call is counted on the server before the dialer opens.
                                countNumber(BianMinFragment.this.adapter.getData().get(position).id);
                                ToolsUtils.callPhone(getActivity(), BianMinFragment.this.adapter.getData().get(position).tel);
                            }

                            @Override
                            public void onDenied(String permission, boolean isAlways) {
                                // On denial only a toast is shown, and no count is sent.
                                ToolsUtils.toast(getContext(), "请开启拨打电话权限");
                            }
                        }).build().request();
            }
        });
    }

    /**
     * Reports one call for the given entry id, and the response body is ignored.
     */
    public void countNumber(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        postData("api/AppTel/countNumber", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    @Override
    public void initData() {
        // Taken from the Bundle written by newInstance.
        id = getArguments().getString("id");
        getConvenienceTel(id);
    }

    public void getConvenienceTel(String sid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", sid);
        postData("api/AppTel/getConvenienceTel", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw JSON body is mapped to MyPhoneBean.
                MyPhoneBean phoneBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyPhoneBean.class);

                // Rows are added only when the code equals the success constant, and any other
                // code leaves the list unchanged.
                if (phoneBean.code == Constants.SUCCESS_CODE) {
                    // addData appends, so each successful load adds the returned entries after any
                    // rows already shown.
                    adapter.addData(phoneBean.result);
                }
            }
        });
    }
}
