/*
 * Shows a paged list of nearby spots from api/homeController/selectNearbySpotList, sending page,
 * page size, location and token. Pull-to-refresh resets page to 1, which makes the response
 * replace the list. Load-more advances page, and a failed code or an error moves it back. A page
 * shorter than Constants.PAGE_SIZE turns off further loading. Row taps open a detail screen chosen
 * by the row's mark. Adapter actions open membership or sharing, but only when logged in.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ZhouBianListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ZhouBianYouBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZhouBianYouListActivity extends BaseActivity {


    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    private ZhouBianListAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    
    /**
     * Holds every page loaded so far. The same list is passed to the adapter after each response.
     */
    private List<ZhouBianYouBean.ResultBean> dataList = new ArrayList<>();
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Screen width in pixels from the default display.
     */
    int width;

    @Override
    public int setCotentLayout() {
        return R.layout.layout_lrecyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        width = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        setIvBack();
        setTvTitle("周边游");
        setAdapter();
    }

    @Override
    public void initData() {
        // The first request uses the current page value.
        getMyYhqType();
    }


    private void setAdapter() {

        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ZhouBianListAdapter(this, getMember());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerView.setOnRefreshListener(() -> {
            // Setting page to 1 makes the success handler clear dataList before adding the
            // response.
            page = 1;
            getMyYhqType();
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            // page is advanced before the request and is rolled back if it fails.
            page++;
            getMyYhqType();
        });

        lRecyclerViewAdapter.setOnItemClickListener((view, i) -> {

            // mark 0 opens PuTongGoodsDetailActivity with the goods id and name. mark 1 opens
            // JingQuDetailActivity2 with type 1, and any other mark opens it with type 0.
            if (mAdapter.getDataList().get(i).mark == 0) {
                startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class)
                        .putExtra("goods_id", mAdapter.getDataList().get(i).getId())
                        .putExtra("goods_name", mAdapter.getDataList().get(i).getName()));
            } else if (mAdapter.getDataList().get(i).mark == 1) {
                startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                        .putExtra("id", mAdapter.getDataList().get(i).getId()).putExtra("type", 1));
            } else {
                startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                        .putExtra("id", mAdapter.getDataList().get(i).getId()).putExtra("type", 0));
            }

        });

        // Nothing happens unless ToolsUtils.isLogin is true. Action 0 opens MemberOpenActivity,
        // and any other action shares the row's mark, name, content, image and id.
        mAdapter.setOnItemClickListener((v, position, action) -> {
            if (!ToolsUtils.isLogin()) {
                return;
            }
            if (action == 0) {
                goToActivity(MemberOpenActivity.class);
            } else {
                ToolsUtils.showShare(mAdapter.getDataList().get(position).mark, mAdapter.getDataList().get(position).getName(), mAdapter.getDataList().get(position).content, mAdapter.getDataList().get(position).getImage(), mAdapter.getDataList().get(position).getId());
            }
        });

    }


    /**
     * 分页加载附近景点列表
     */
    private void getMyYhqType() {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(Constants.PAGE_SIZE));
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("token", getToken());

        getDataNew("api/homeController/selectNearbySpotList", map, new StringCallbackDialog(this) {


            @Override
            public void onSuccess(Response<String> response) {
                ZhouBianYouBean zhouBianYouBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZhouBianYouBean.class);
                if (zhouBianYouBean.getCode() == Constants.SUCCESS_CODE) {
                    // Ends the refresh or load-more indicator before the data is applied.
                    lRecyclerView.refreshComplete(Constants.PAGE_SIZE);


                    // Page 1 replaces the list, and later pages append to it.
                    if (page == 1) {
                        dataList.clear();
                    }

                    dataList.addAll(zhouBianYouBean.getResult());

                    mAdapter.setDataList(dataList);

                    // If PAGE_SIZE were 10 and 7 items came back, this would be the last page, so
                    // load-more is switched off.
                    if (zhouBianYouBean.getResult().size() < Constants.PAGE_SIZE) {
                        lRecyclerView.setNoMore(true);
                    }
                } else {
                    lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                    // The page > 1 check keeps page at 1 or above when the first page fails.
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // After the base error handling, the indicator is stopped and a failed load-more
                // page is rolled back the same way as on a bad code.
                super.onError(response);
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                if (page > 1) {
                    page--;
                }
            }
        });
    }


}
