/*
 * Shows the face-recognition device status list for one owner and community. initData reads the
 * ownerId and regionId extras and calls postfaceList. On success, the result is added to dataList
 * and a new FaceMsgAdapter over that list is set on the RecyclerView. The back button finishes the
 * activity through the ButterKnife-bound onClick.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.FaceMsgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.XiaoQuFaceBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoQuFaceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    String ownerId,regionId;
    FaceMsgAdapter mAdapter;
    /**
     * Never cleared, so each successful postfaceList call appends to whatever earlier calls added.
     */
    List<XiaoQuFaceBean.ResultBean> dataList=new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_xiao_qu_face;
    }

    @Override
    public void initData() {
        ownerId=getIntent().getStringExtra("ownerId");
        regionId=getIntent().getStringExtra("regionId");
        // The layout manager and adapter are only set in the response handler, so the RecyclerView
        // has no adapter until this request succeeds.
        postfaceList();
    }
    @OnClick({R.id.img_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
        }
    }


    /**
     * 人脸识别设备列表
     */
    public void postfaceList(){
        Map<String,String> map=new HashMap<>();
        map.put("ownerId",ownerId);
        map.put("regionId",regionId);
        postData("api/user/ylCommunityUser/getFaceDeviceStatusList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                XiaoQuFaceBean bean=new GsonUtils().gsonToBean(response.body().toString(),XiaoQuFaceBean.class);
                // On any other code nothing is shown and the list stays empty.
                if(bean.getCode()==Constants.SUCCESS_CODE){
                    dataList.addAll(bean.getResult());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    mAdapter = new FaceMsgAdapter(dataList);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        view.getId();
                    });
                }
            }
        });
    }
}
