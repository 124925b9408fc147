/*
 * Shows a paged list of reward details for one activity, identified by the "activeId" intent
 * extra. Refresh and load-more drive a shared page counter; each response either replaces the list
 * (page 1) or appends to it. The list is kept in listBeans and handed whole to the adapter after
 * every successful page. The back button only closes the screen.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.JiangMingXiAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.AddressBean;
import com.bz.yilianlife.bean.JiangDetailBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class JiangMingXiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.emptyView)
    View mEmptyView;

    /**
     * Wrapper around JiangMingXiAdapter that LRecyclerView takes as its adapter; data changes go
     * through the inner adapter.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter = null;
    /**
     * Accumulates the rows of every page loaded so far; page 1 clears it.
     */
    List<JiangDetailBean.ResultBean> listBeans = new ArrayList<>();
    JiangMingXiAdapter adapter;
    String activeId;
    AddressBean addressBean;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jiang_ming_xi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        lRecyclerView.setEmptyView(mEmptyView);
        adapter = new JiangMingXiAdapter(getApplicationContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // Refresh resets the page to 1 and load-more increments it; both reuse getJiangList with
        // the current activeId.
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            getJiangList();
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            getJiangList();
        });
        // activeId must be read before the first getJiangList call, because the request passes
        // this field.
        activeId = getIntent().getStringExtra("activeId");
        getJiangList();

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

    public void getJiangList() {
        // Passes the activity id, the page number as a string and the reward-detail endpoint to
        // getJiangMingXi.
        getJiangMingXi(activeId, page + "", "api/appSignController/getRewardDetailList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                JiangDetailBean jiangDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JiangDetailBean.class);
                // The loading indicator is stopped before the code check, so it stops even when
                // the server reports a failure code.
                lRecyclerView.refreshComplete(20);
                if (jiangDetailBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(jiangDetailBean.getResult());
                    adapter.setDataList(listBeans);
                    // Fewer than 20 rows means the last page has been reached, and load-more is
                    // disabled.
                    if (jiangDetailBean.getResult().size() < 20) {
                        lRecyclerView.setNoMore(true);
                    }
                }
            }
        });
    }


}
