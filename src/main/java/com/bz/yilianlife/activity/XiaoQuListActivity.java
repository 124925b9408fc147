/*
 * Shows a paged list of regions for the user's mobile number, and opens a management screen for
 * the role button that is tapped on an item. initData wires the list, its refresh and load-more
 * listeners and the item handler, then requests the first page. postSecondItem sends the page
 * counter and the fixed page size. Its callback replaces lisBean when page is 1 and extends it
 * otherwise. The item handler reads from the same lisBean, so the positions it receives index into
 * that list.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.XiaoQuListMsgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.WuYeGuanLiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XiaoQuListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Wrapped in lRecyclerViewAdapter, which adds refresh and load-more handling around it.
     */
    XiaoQuListMsgAdapter mAdapter;
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    @BindView(R.id.emptyView)
    View mEmptyView;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_xiao_qu_list;
    }

    @Override
    public void initData() {
        recy_msg.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recy_msg.setEmptyView(mEmptyView);
        mAdapter = new XiaoQuListMsgAdapter(getApplicationContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recy_msg.setAdapter(lRecyclerViewAdapter);
        recy_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the callback clears the old items before adding
                // the new ones.
                page = 1;
                postSecondItem();
            }
        });
        recy_msg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so the callback appends to the list
                // rather than clearing it.
                page += 1;
                postSecondItem();
            }
        });
        // role_index picks one role from the item's role list. That role's id is turned into a
        // string and compared with fixed ids, and each id opens a different screen with the region
        // id; two of the screens also get the property id. An id that matches none of them does
        // nothing.
        mAdapter.setOnItemClickListener((view, position, role_index) -> {
            String temp_id = lisBean.get(position).getRoleList().get(role_index).getId() + "";
            String xq_id = lisBean.get(position).getRegionId();
            String wy_id = lisBean.get(position).getPropertyId();
            if (temp_id.equals("1451717117885628418")) {
                startActivity(new Intent(getApplicationContext(), XiaoQuTongZhiActivity.class).putExtra("xq_id", xq_id));

            } else if (temp_id.equals("1451717196075843586")) {
                startActivity(new Intent(getApplicationContext(), YeZhuGuanLiActivity.class).putExtra("xq_id", xq_id));
            } else if (temp_id.equals("1451717248684998657")) {
                startActivity(new Intent(getApplicationContext(), FaceGuanLiActivity.class).putExtra("xq_id", xq_id).putExtra("wy_id", wy_id));
            } else if (temp_id.equals("1451717303865262082")) {
                startActivity(new Intent(getApplicationContext(), YeZhuShenHeActivity.class).putExtra("xq_id", xq_id));
            } else if (temp_id.equals("1451718342530121730")) {
                startActivity(new Intent(getApplicationContext(), YuanGongListActivity.class).putExtra("xq_id", xq_id).putExtra("wy_id", wy_id));
            }
        });

        postSecondItem();
    }

    @OnClick({R.id.img_back,})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;

        }
    }

    /**
     * Holds every loaded page in order and is cleared only when a page-1 response arrives.
     */
    List<WuYeGuanLiBean.ResultBean> lisBean = new ArrayList<>();

    public void postSecondItem() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", getPhone());
        map.put("pageNo", page + "");
        map.put("pageSize", Constants.PAGE_SIZE + "");
        postData("api/propertyController/queryRegionList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                WuYeGuanLiBean mBean = new GsonUtils().gsonToBean(response.body().toString(), WuYeGuanLiBean.class);
                // Called before the code check, so the refresh or load-more indicator stops even
                // when the server reports a failure.
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (mBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        lisBean.clear();
                    }
                    lisBean.addAll(mBean.getResult());
                    mAdapter.setDataList(lisBean);
                    // If PAGE_SIZE were 10, a response of 7 items would turn load-more off, while
                    // 10 items would keep it on for the next page.
                    if (mBean.getResult().size() < Constants.PAGE_SIZE) {
                        recy_msg.setLoadMoreEnabled(false);
                    } else {
                        recy_msg.setLoadMoreEnabled(true);
                    }
                }
            }
        });
    }


}
