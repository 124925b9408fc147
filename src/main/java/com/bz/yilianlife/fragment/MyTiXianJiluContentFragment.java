/*
 * Shows the user's withdrawal records, filtered by a status name passed at construction, in a
 * RecyclerView with pull-to-refresh and load-more. initData maps the name to a status code in
 * type, and then requests the first page. Each request goes through getBalanceMingXi with type,
 * the page number as a string and the endpoint path. The response callback either replaces the
 * list and adapter on page 1 or appends to them on later pages. The page counter is shared between
 * the refresh listener, the load-more listener and the response callback.
 */
package com.bz.yilianlife.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MyTiXianJiLuMsgAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.MyTiXianBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyTiXianJiluContentFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    String id;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    MyTiXianJiLuMsgAdapter mAdapter;
    List<MyTiXianBean.ResultBean> dataList = new ArrayList<>();
    int p_position;
    /**
     * Page number for the next request, starting at 1. Refresh resets it to 1 and load-more
     * increments it.
     */
    int page = 1;

    public MyTiXianJiluContentFragment() {

    }

    /**
     * Status code sent with each request, chosen in initData from name.
     */
    String type;

    private String name;

    /**
     * The value also goes into the arguments, which onCreate reads back when the system recreates
     * the fragment through the no-arg constructor.
     */
    public MyTiXianJiluContentFragment(String name) {
        this.name = name;
        Bundle args = new Bundle();
        args.putString("name", name);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads name back from the arguments, so it survives recreation through the no-arg
        // constructor. A missing name falls back to "参数非法".
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
        }
        if (name == null) name = "参数非法";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_content;
    }

    @Override
    public void initData() {
        // Maps the status label to a request code, for example "待审核" gives "0" and "打款失败" gives
        // "3". A name matching none of the five labels, including the fallback set in onCreate,
        // leaves type null.
        if (name.equals("全部")) {
            type = "-1";
        } else if (name.equals("待审核")) {
            type = "0";
        } else if (name.equals("待打款")) {
            type = "1";
        } else if (name.equals("已打款")) {
            type = "2";
        } else if (name.equals("打款失败")) {
            type = "3";
        }
        // Both listeners reuse BalanceMingXi, and the response callback checks page to tell a
        // refresh from a load-more.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                BalanceMingXi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;

                BalanceMingXi();
            }
        });

        BalanceMingXi();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {


        }
    }

    private void BalanceMingXi() {
        // The callback is a StringCallbackDialog created with the activity. The page number is
        // sent as a string.
        getBalanceMingXi(type, page + "", "api/appUser/getUserWithdrawOrder", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                MyTiXianBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyTiXianBean.class);
                // Responses without Constants.SUCCESS_CODE change neither the list nor page, and
                // onFinish still stops the indicators.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        dataList.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    dataList.addAll(bean.getResult());
                    // The adapter and layout manager are created on page 1 only. Later pages
                    // assume mAdapter already exists from an earlier page-1 response and only call
                    // notifyDataSetChanged.
                    if (page == 1) {
                        mAdapter = new MyTiXianJiLuMsgAdapter(dataList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                    // A result shorter than Constants.PAGE_SIZE, including an empty one, marks the
                    // end, so the layout stops offering load-more.
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            // Runs after success and after failure, so the refresh and load-more indicators stop
            // whatever the response was.
            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }

    public void setAdapter() {
    }


}
