/*
 * Lists shop orders page by page in an LRecyclerView, fetched from api/allOrder/getShopOrderList
 * using the type and title held in fields. The same request also refreshes four count badges that
 * live in the hosting activity's layout, not in the fragment's. Each successful response shows or
 * hides those badges, then either replaces listBeans (page 1) or appends to it. Pull-to-refresh,
 * onResume and setTitle all restart at page 1, and load-more advances the page. Tapping a row
 * opens ShopOrderDetailActivity for that order.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.ShopOrderDetailActivity;
import com.bz.yilianlife.adapter.ShopOrderListAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.HeXiaoOrderListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderContentFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;

    /**
     * Badge views looked up in the activity, so the hosting activity's layout must contain
     * text_view1 to text_view4 or the badge updates fail.
     */
    TextView view1;
    TextView view2;
    TextView view3;
    TextView view4;

    ShopOrderListAdapter mAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Shared by refresh, load-more, onResume and setTitle, and read inside the response callback
     * to decide between replacing and appending.
     */
    int page = 1;

    /**
     * Both values are sent with every list request; title is passed as the request's third
     * argument.
     */
    String type;
    String title = "";

    private String name;

    public ShopOrderContentFragment() {

    }

    /**
     * The values also go into the arguments, which onCreate reads back when the system recreates
     * the fragment.
     */
    public ShopOrderContentFragment(String name, String type, String title) {
        this.name = name;
        this.type = type;
        this.title = title;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("type", type);
        args.putString("title", title);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // When arguments exist, all three fields are overwritten, with null for any key that is
        // absent.
        if (args != null) {
            name = args.getString("name");
            type = args.getString("type");
            title = args.getString("title");
        }
        if (name == null) {
            name = "参数非法";
        }
    }

    public void setTitle(String type, String title) {
        // Resets the page and replaces the title, then fetches at once so the list is rebuilt from
        // page 1.
        this.page = 1;
        this.title = title;
        getHxOrderList();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looked up on the activity's view tree rather than the fragment's inflated layout.
        view1 = getActivity().findViewById(R.id.text_view1);
        view2 = getActivity().findViewById(R.id.text_view2);
        view3 = getActivity().findViewById(R.id.text_view3);
        view4 = getActivity().findViewById(R.id.text_view4);
        setAdapter();
    }

    @Override
    public void initData() {
    }

    public void setAdapter() {
        recy_msg.setLayoutManager(new LinearLayoutManager(getActivity()));
        // LRecyclerView shows mEmptyView whenever the adapter has no items.
        recy_msg.setEmptyView(mEmptyView);
        mAdapter = new ShopOrderListAdapter(getActivity());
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
                page = page + 1;
                getHxOrderList();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes listBeans; the detail screen receives the order id and an
                // int type of 1.
                String order_id = listBeans.get(position).getId();

                startActivity(new Intent(getActivity(), ShopOrderDetailActivity.class)
                        .putExtra("order_id", order_id)
                        .putExtra("type", 1)
                );

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, restarting at page 1 so the list is rebuilt rather than appended;
        // later pages load again on scrolling.
        page = 1;
        // Re-enables load-more, which an earlier short page may have turned off.
        recy_msg.setNoMore(false);
        getHxOrderList();
    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    List<HeXiaoOrderListBean.ResultBean.ListBean> listBeans = new ArrayList<>();

    private void getHxOrderList() {
        // page goes out as a decimal string, e.g. 2 becomes "2"; "2" and "" are fixed extra
        // arguments.
        gethxOrder(type, page + "", title, "2", "", "api/allOrder/getShopOrderList",
                new StringCallbackDialog(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HeXiaoOrderListBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), HeXiaoOrderListBean.class);
                        // Called before the code check, so the refresh header stops even when the
                        // response code is not success.
                        recy_msg.refreshComplete(Constants.PAGE_SIZE);
                        if (bean.getCode() == Constants.SUCCESS_CODE) {

                            // Counts _$0 to _$3 feed view1 to view4 in that order; e.g. a count of
                            // 3 shows the badge with "3", while 0 or less hides it.
                            int number1 = bean.getResult().get_$0();
                            // Badges are shown for positive counts and hidden otherwise.
                            if (number1 > 0) {
                                view1.setVisibility(View.VISIBLE);
                                view1.setText(number1 + "");
                            } else {
                                view1.setVisibility(View.GONE);
                            }

                            int number2 = bean.getResult().get_$1();
                            if (number2 > 0) {
                                view2.setVisibility(View.VISIBLE);
                                view2.setText(number2 + "");
                            } else {
                                view2.setVisibility(View.GONE);
                            }

                            int number3 = bean.getResult().get_$2();
                            if (number3 > 0) {
                                view3.setVisibility(View.VISIBLE);
                                view3.setText(number3 + "");
                            } else {
                                view3.setVisibility(View.GONE);
                            }

                            int number4 = bean.getResult().get_$3();
                            if (number4 > 0) {
                                view4.setVisibility(View.VISIBLE);
                                view4.setText(number4 + "");
                            } else {
                                view4.setVisibility(View.GONE);
                            }

                            // Page 1 clears the list so that refresh, onResume and setTitle
                            // rebuild it instead of appending duplicates.
                            if (page == 1) {
                                listBeans.clear();
                            }
                            listBeans.addAll(bean.getResult().getList());
                            // The whole accumulated list is handed to the adapter after every
                            // page.
                            mAdapter.setDataList(listBeans);

                            // A page shorter than Constants.PAGE_SIZE ends paging until onResume
                            // calls setNoMore(false) again.
                            if (bean.getResult().getList().size() < Constants.PAGE_SIZE) {
                                recy_msg.setNoMore(true);
                            }

                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain recy_msg and emptyView for the binding to succeed.
        return R.layout.fragment_myorder_content;
    }
}
