/*
 * Shows a paged list of orders from the api/allOrder/getShopOrderList endpoint, filtered by the
 * type and verifierId given at construction. onCreate reads the arguments back, and initView
 * builds the list through setAdapter, which sends the first request. Pull-to-refresh or load-more
 * then changes page before calling getHxOrderList again. Each reply either replaces the shared
 * listBeans (page 1) or appends to it, and the whole list is handed back to the adapter.
 */
package com.bz.yilianlife.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.HeXiaoOrderListAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.HeXiaoOrderListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HeXiaoOrderContentFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;
    @BindView(R.id.emptyView)
    View mEmptyView;
    String id;

    LRecyclerViewAdapter lRecyclerViewAdapter;
    HeXiaoOrderListAdapter mAdapter;
    int width;
    /**
     * Page to request next: reset to 1 by refresh and setTitle, and raised by load-more before its
     * request.
     */
    int page = 1;
    int p_position;
    String verifierId="";
    String type;
    /**
     * Holds every page loaded since the last page-1 reply; the adapter is given this same list
     * each time.
     */
    List<HeXiaoOrderListBean.ResultBean.ListBean> listBeans = new ArrayList<>();
    private String name;
    CircularBeadDialog_center dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder_content;
    }

    public HeXiaoOrderContentFragment() {
    }

    /**
     * The values also go into the arguments bundle, so a fragment recreated through the empty
     * constructor reads them back in onCreate.
     */
    public HeXiaoOrderContentFragment(String name, String type, String verifierId) {
        this.name = name;
        this.type = type;
        this.verifierId = verifierId;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("type", type);
        args.putString("verifierId", verifierId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            type = args.getString("type");
            verifierId = args.getString("verifierId");
        }
        // Only the name gets a fallback. A null type is sent to the server as the text "null".
        if (name == null) {
            name = "参数非法";
        }
    }

    /**
     * Both titles are ignored. Only the page counter goes back to 1, and no request is sent, so
     * the next load asks for the first page.
     */
    public void setTitle(String title, String title2) {
        page = 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setAdapter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setAdapter() {
        recy_msg.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_msg.setEmptyView(mEmptyView);
        mAdapter = new HeXiaoOrderListAdapter(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recy_msg.setAdapter(lRecyclerViewAdapter);

        recy_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getHxOrderList();
            }
        });

        recy_msg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ++page;
                getHxOrderList();
            }
        });
        // The initial load is sent as soon as the list is wired, using the current page value.
        getHxOrderList();
    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        view.getId();
    }

    private void getHxOrderList() {
        // Arguments are sent as strings: type+"" and page+"" turn the values into text, so page 2
        // becomes "2". The third and fourth values are fixed at an empty string and "1".
        gethxOrder(type + "", page + "", "", "1", verifierId, "api/allOrder/getShopOrderList", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                HeXiaoOrderListBean userBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), HeXiaoOrderListBean.class);
                // The spinner is stopped before the code check, so it also ends when the server
                // answers with a non-success code.
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (userBean.getCode().intValue() == Constants.SUCCESS_CODE) {
                    // A page-1 reply comes from the first load or a refresh, so it replaces the
                    // old rows instead of adding to them.
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(userBean.getResult().getList());
                    mAdapter.setDataList(listBeans);
                    // a short page means the last page was reached
                    if (userBean.getResult().getList().size() < Constants.PAGE_SIZE) {
                        recy_msg.setNoMore(true);
                    }
                }
            }
        });

    }
}
