/*
 * Shows a two-column grid of goods for one category, loaded page by page from
 * api/appProvisionsController/getGoodsListByCatagory. onCreate restores name, substationId and
 * catagoryId from the arguments. initView reads the location and calls setAdapter, which wires the
 * listeners, picks the request type from name and sends the first request. getTuiJianGoods merges
 * each reply into dataList, which is both the adapter's data and the source for item clicks.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.adapter.BaiHuoHomeAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.GridLayoutManager;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HomeFenleiFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View mEmptyView;

    LRecyclerViewAdapter lRecyclerViewAdapter;
    BaiHuoHomeAdapter mAdapter;
    String latitude;
    String longitude;
    int p_position;
    /**
     * Holds all goods loaded so far. Item clicks index into it, so it must stay the list given to
     * the adapter.
     */
    List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();
    /**
     * Request type sent to the server; setAdapter replaces the initial "0" with "1" or "2" before
     * the first request.
     */
    String type = "0";
    private String name;
    String substationId;
    String catagoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_content;
    }

    public HomeFenleiFragment() {
    }

    public HomeFenleiFragment(String name, String substationId, String catagoryId) {
        this.name = name;
        this.substationId = substationId;
        this.catagoryId = catagoryId;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("substationId", substationId);
        args.putString("catagoryId", catagoryId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HomeBaihuoAdapter sets its own arguments, with name and catagoryId but no substationId;
        // a missing key keeps the constructor's value.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name", name);
            substationId = args.getString("substationId", substationId);
            catagoryId = args.getString("catagoryId", catagoryId);
        }
        // After this, name is never null, which setAdapter relies on when it calls name.equals.
        if (name == null) {
            name = "参数非法";
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        latitude = getLat();
        longitude = getLng();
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
        recyclerView.setPullRefreshEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BaiHuoHomeAdapter(getActivity(),getMember());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        // The reply (or a failed request) ends the refresh or load-more spinner.
        recyclerView.setOnRefreshListener(() -> {
            page = 1;
            getTuiJianGoods();
        });

        recyclerView.setOnLoadMoreListener(() -> {
            page++;
            getTuiJianGoods();
        });

        // Clears any earlier no-more state, so the footer can request further pages.
        recyclerView.setNoMore(false);

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes dataList directly. The goods id, name and specId become the
                // goods_id, goods_name and specId extras.
                String id = dataList.get(position).getId();
                String title = dataList.get(position).getName();
                startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class).
                        putExtra("goods_id", id).
                        putExtra("goods_name", title).putExtra("specId",dataList.get(position).specId));
            }
        });

        // The "热销" name selects type "1"; any other name, including the fallback set in onCreate,
        // selects type "2".
        if (name.equals("热销")) {
            type = "1";
        } else {
            type = "2";
        }
        getTuiJianGoods();
    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        view.getId();
    }

    /**
     * 主页商品类型
     */
    private void getTuiJianGoods() {
        // Sends catagoryId, type, the page as text and substationId. For example, after a refresh
        // sets page to 1, two load-more calls ask for page "3".
        getBaiHuoType(catagoryId, type, page + "", substationId, "api/appProvisionsController/getGoodsListByCatagory", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                TuiJianGoodsBean tuiJianBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                // The spinner is stopped with a count of 5 before the code check, and again in
                // onError. It therefore ends whether the request succeeds, returns an error code
                // or fails.
                recyclerView.refreshComplete(5);
                if (tuiJianBean.getCode() == Constants.SUCCESS_CODE) {
                    // A page-1 reply replaces the list. Later pages are appended, and the whole
                    // list is passed back to the adapter.
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(tuiJianBean.getResult());
                    mAdapter.setDataList(dataList);
                    // Fewer than 10 goods, for example 7 on page 2, means there is no further
                    // page. Load-more stays off until setNoMore(false) runs again in setAdapter.
                    if (tuiJianBean.getResult().size() < 10) {
                        recyclerView.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                recyclerView.refreshComplete(5);
            }
        });
    }

}
