/*
 * Shows a two-column paged grid of listings for the category and second-level classification
 * passed in the intent, loaded from the server. initView reads the extras, sets up the
 * LRecyclerView with pull-to-refresh and load-more, and makes the first request. That first load
 * and both listeners all go through getTuiJianGoods, which uses the inherited page counter.
 * Results build up in dataList, which is cleared when page is 1 and then handed to the adapter.
 * Tapping an item opens one of two detail screens, chosen by the item's mark.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.JiaServiceAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecondJiaZhengActivity extends BaseActivity {
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.recy_result)
    LRecyclerView recy_result;
    /**
     * second_id is sent as the classification parameter and categoryId as categoryId. name is only
     * shown as the title.
     */
    String second_id;
    String name, categoryId;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_second_jia_zheng;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        second_id = getIntent().getStringExtra("second_id");
        name = getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        setIvBack();
        setTvTitle(name);
        // Two columns per row.
        recy_result.setLayoutManager(new GridLayoutManager(this, 2));
        // The empty view is shown in place of the list while the adapter holds no items.
        recy_result.setEmptyView(mEmptyView);
        recy_result.setHasFixedSize(true);
        recy_result.setNestedScrollingEnabled(false);
        mAdapter = new JiaServiceAdapter(getApplicationContext(), getMember());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recy_result.setAdapter(lRecyclerViewAdapter);
        recy_result.setOnRefreshListener(() -> {
            // Resetting to page 1 makes the success handler replace the list instead of appending
            // to it.
            page = 1;
            getTuiJianGoods();
        });
        // page is raised before the request is sent, and lowered again if the request fails or
        // returns a non-200 code.
        recy_result.setOnLoadMoreListener(() -> {
            page++;
            getTuiJianGoods();
        });
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // A mark of 0 opens the goods detail with id, name and specId. A mark of 1 opens
            // JingQuDetailActivity2 with type 1, and any other mark opens it with type 0.
            if (mAdapter.getDataList().get(position).getMark() == 0) {
                startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class).putExtra(
                        "goods_id", mAdapter.getDataList().get(position).getId()
                ).putExtra("goods_name", mAdapter.getDataList().get(position).getName()).putExtra("specId", mAdapter.getDataList().get(position).specId));
            } else if (mAdapter.getDataList().get(position).getMark() == 1) {
                startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class).putExtra(
                        "id", mAdapter.getDataList().get(position).getId()
                ).putExtra("type", 1));
            } else {
                startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class).putExtra(
                        "id", mAdapter.getDataList().get(position).getId()
                ).putExtra("type", 0));
            }

        });
        // Initial load. The refresh and load-more listeners repeat the same call later.
        getTuiJianGoods();
    }

    @Override
    public void initData() {

    }

    /**
     * Holds every page loaded so far. The same list object is passed to setDataList after each
     * page.
     */
    List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();
    JiaServiceAdapter mAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;

    private void getTuiJianGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("classification", second_id);
        map.put("token", getToken());
        map.put("lat", getLat());//我的经纬度
        map.put("lng", getLng());//我的经纬度
        // The page counter is sent as pageNum, together with the fixed page size.
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(Constants.PAGE_SIZE));
        map.put("substationId", getSubId());
        getDataNew("api/homeController/selectSecondHousekeepingList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty body skips everything below, including refreshComplete and the page
                // rollback.
                if (!StringUtil.isEmpty(response.body().toString())) {
                    TuiJianGoodsBean zhuYeBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                    // The refresh or load state is ended before the code is checked, so it ends on
                    // success and on a server error code alike.
                    recy_result.refreshComplete(Constants.PAGE_SIZE);
                    if (zhuYeBean.getCode() == Constants.SUCCESS_CODE) {
                        // Page 1 replaces the contents, and later pages append.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(zhuYeBean.getResult());
                        mAdapter.setDataList(dataList);
                        // A short page marks the end. For example, with PAGE_SIZE 10, a page of 7
                        // items calls setNoMore(true) and load-more stops.
                        if (zhuYeBean.getResult().size() < Constants.PAGE_SIZE) {
                            recy_result.setNoMore(true);
                        }
                    } else if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs first, so the base callback handles the error before the list
                // state is reset.
                super.onError(response);
                recy_result.refreshComplete(Constants.PAGE_SIZE);
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
