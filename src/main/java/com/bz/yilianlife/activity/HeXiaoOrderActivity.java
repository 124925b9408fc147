/*
 * Shows a paged, searchable list of shop orders for one verifier, whose id and display name arrive
 * as Intent extras. initData sets up the LRecyclerView, its refresh and load-more callbacks, and
 * the row click that opens ShopOrderDetailActivity, then loads the first page. Refresh, search and
 * load-more each set the inherited page counter and call getHxOrderList. Its callback clears
 * listBeans only when page is 1 and otherwise appends, so rows build up across pages. The search
 * keyword is kept in title and sent with every later page request until the next search.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.HeXiaoOrderListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.HeXiaoOrderListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HeXiaoOrderActivity extends BaseActivity implements View.OnClickListener {
    HeXiaoOrderListAdapter adapter;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.recyclerView)
    LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.text_order_all)
    TextView text_order_all;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.text_search)
    TextView text_search;

    @BindView(R.id.text_title_name)
    TextView text_title_name;
    /**
     * Builds up rows across pages and is cleared only when a page-1 response succeeds, so a failed
     * refresh keeps the old rows.
     */
    List<HeXiaoOrderListBean.ResultBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Search keyword sent with each request. It starts empty and changes only when the search
     * button is pressed, so load-more keeps the current filter.
     */
    String title = "";
    /**
     * Set from the "verifierId" extra in initData before the first request, and null if that extra
     * is absent.
     */
    String verifierId = "";

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        lRecyclerView.setEmptyView(mEmptyView);
        adapter = new HeXiaoOrderListAdapter(getApplicationContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            getHxOrderList();
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            getHxOrderList();
        });
        // pos indexes the adapter's data list, which getHxOrderList fills through setDataList.
        adapter.setmItemOnClickListener((view, pos) -> {
            startActivity(new Intent(getApplicationContext(), ShopOrderDetailActivity.class).putExtra("order_id", adapter.getDataList().get(pos).getId()));
        });

        verifierId = getIntent().getStringExtra("verifierId");
        String name = getIntent().getStringExtra("name");
        text_title_name.setText(name + "的核销订单");

        // Runs after verifierId is read, so the first request already carries it.
        getHxOrderList();

    }

    @Override
    @OnClick({R.id.img_back, R.id.text_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_search:
                // The keyword is read only on this button press, so typing alone does not
                // refilter. Resetting page to 1 makes the response replace the list instead of
                // appending to it.
                title = search_edit.getText().toString();
                page = 1;
                getHxOrderList();
                break;
        }

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_he_xiao_order;
    }

    private void getHxOrderList() {
        // Sends the page number as a string with the current keyword and verifierId. The other two
        // string arguments are fixed values.
        gethxOrder("4", page + "", title, "2",verifierId, "api/allOrder/getShopOrderList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                HeXiaoOrderListBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), HeXiaoOrderListBean.class);
                // The refresh or load-more spinner ends when the answer (or a failure) arrives.
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // Only page 1 clears, so pages 2, 3 and later append. For example, after two
                    // full pages of 10, listBeans holds 20 rows.
                    if (page == 1) listBeans.clear();
                    // Shows the server's total rather than listBeans.size(), so it can exceed the
                    // number of rows loaded so far.
                    text_order_all.setText("订单总数:"+bean.getResult().getTotal());
                    listBeans.addAll(bean.getResult().getList());
                    adapter.setDataList(listBeans);
                    // Compares this page's size. For example, with PAGE_SIZE 10, a page of 7 rows
                    // disables load-more.
                    if (bean.getResult().getList().size() < Constants.PAGE_SIZE) lRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void onError(Response response) {
                // The base callback handles the failure first, and then the list leaves its
                // refresh or load-more state.
                super.onError(response);
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
            }
        });
    }


}
