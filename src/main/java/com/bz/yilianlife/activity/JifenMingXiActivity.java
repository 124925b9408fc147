/*
 * Shows the user's points detail as a paged list with pull-to-refresh and load-more. initData
 * wires an LRecyclerView to a MingXiAdapter and loads page 1. Refresh resets page to 1, load-more
 * advances it, and both go through getJifenDetail, which requests that page and merges the result
 * into listBeans. The page field is shared by the listeners and the response callbacks: a
 * successful page 1 replaces the list, later pages append, and a failed later page steps page back
 * so the next load-more retries it.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MingXiAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.AddressBean;
import com.bz.yilianlife.bean.JiFenDetailBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class JifenMingXiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.emptyView)
    View mEmptyView;
    MingXiAdapter adapter;
    /**
     * Accumulates every page loaded so far and is handed to the adapter after each successful
     * response.
     */
    List<JiFenDetailBean.ResultBean> listBeans = new ArrayList<>();
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    AddressBean addressBean;
    /**
     * One-based page number sent to the server; the callbacks treat 15 items as a full page.
     */
    int page = 1;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jifen_ming_xi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        lRecyclerView.setEmptyView(mEmptyView);
        adapter = new MingXiAdapter(getApplicationContext());
        // MingXiAdapter is wrapped so LRecyclerView can place its refresh header and load-more
        // footer around the rows.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);

        // 刷新
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            getJifenDetail();
        });

        // 加载更多
        lRecyclerView.setOnLoadMoreListener(() -> {
            // Incremented before the request. A failed or non-200 response steps it back.
            page++;
            getJifenDetail();
        });
        // Initial load runs with page still 1, so the first successful response clears listBeans
        // before filling it.
        getJifenDetail();
    }

    @OnClick({R.id.img_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
        }
    }

    public void getJifenDetail() {
        // The page number travels as a string, together with the endpoint path, to
        // getUserJiFenDetail from BaseActivity; the result comes back in the callback below.
        getUserJiFenDetail(page + "", "api/appPointShopController/getMyPointsDetail", new StringCallbackDialog(JifenMingXiActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                JiFenDetailBean detailBean = new GsonUtils().gsonToBean(response.body().toString(), JiFenDetailBean.class);
                // Ends the refresh or load-more indicator before the code check, so it stops on
                // both success and a server-side failure code.
                lRecyclerView.refreshComplete(15);
                if (detailBean.getCode() == Constants.SUCCESS_CODE) {
                    // Only page 1 replaces the list, so a pull-to-refresh discards earlier pages
                    // instead of appending duplicates.
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(detailBean.getResult());
                    adapter.setDataList(listBeans);
                    adapter.notifyDataSetChanged();
                    // A short page means nothing more is left: with a page size of 15, a response
                    // of 9 items on page 3 turns load-more off.
                    if (detailBean.getResult().size() < 15) {
                        lRecyclerView.setNoMore(true);
                    }
                } else if (page > 1) {
                    // Undoes the load-more increment so the same page is asked for again; page 1
                    // is never lowered to 0.
                    page--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                lRecyclerView.refreshComplete(15);
                // Same rollback for request errors: a failed request for page 4 leaves page at 3,
                // so the next load-more asks for page 4 again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
