/*
 * Lists spots from the pftSpotList endpoint in a two-column grid with pull-to-refresh and paging.
 * initData builds the grid and adapter, wires refresh and load-more to getTuiJianType and makes
 * the first request, and the shared page counter then decides whether a successful reply replaces
 * or appends rows. Tapping a cell opens the venue detail with type 0.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.adapter.JingXuanListAdapter2;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

public class JingQuDetailFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    JingXuanListAdapter2 jingXuanListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        GridLayoutManager gm = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        jingXuanListAdapter = new JingXuanListAdapter2();
        recyclerView.setAdapter(jingXuanListAdapter);
        // Load-more asks for the next page; refresh resets to page 1 so the reply clears the grid
        // before adding.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getTuiJianType();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getTuiJianType();
            }
        });
        getTuiJianType();
        // Attached after the first request is sent; it only matters once cells are shown and
        // tapped.
        jingXuanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's id is sent, and type is 0 for every row.
                String id=jingXuanListAdapter.getData().get(position).getId();
                startActivity(new Intent(getActivity(),JingQuDetailActivity2.class)
                        .putExtra("id",id)
                        .putExtra("type",0));
            }
        });
    }

    private void getTuiJianType() {
        // A raw map: lat and lng go in as getLat and getLng return them rather than as text, while
        // the page fields are strings and the token comes from getToken.
        HashMap map = new HashMap<>();
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("token", getToken());
        getDataNew("api/homeController/pftSpotList", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                TuiJianGoodsBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                // Any code other than 200 leaves the data as it is and finishes the refresh or
                // load-more animation as failed. A null bean would throw here.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        jingXuanListAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    jingXuanListAdapter.addData(bean.getResult());
                    // The check compares with Constants.PAGE_SIZE, not the "10" sent; for example,
                    // a reply of 7 rows marks this as the last page and turns load-more off.
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                } else if (page == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }
}
