/*
 * Shows one goods tab in an LRecyclerView with refresh, load-more, an empty view and a "more"
 * text, and picks the endpoint by the tab title. The titles "美食" and "景区" share one endpoint and
 * differ only by type. initData builds the adapter and listeners and makes the first request. Each
 * success adds the page to dataList and hands the whole list to the adapter. A page of fewer than
 * 5 rows shows text_more_view, while a full page requests the next page at once. Taps open a goods
 * or scenic detail, chosen by the item's mark.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JingQuDetailActivity;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.adapter.GoodsMsg2Adapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.utils.ToolsUtils;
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

public class GoodsContentFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.text_more_view)
    TextView text_more_view;
    GoodsMsg2Adapter mAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Holds every page loaded since the last page-1 request; item taps read rows from it by
     * position.
     */
    List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();
    int page = 1;
    private String name;
    int p_position;
    /**
     * Set only in initData, to "1" or "2"; refresh and load-more reuse that value.
     */
    String type;
    String latitude;
    String longitude;
    String id;
    String substationId;



    public GoodsContentFragment() {
    }

    /**
     * The values also go into the arguments, which onCreate reads back when the fragment is
     * recreated through the no-arg constructor.
     */
    public GoodsContentFragment(String name,String latitude,String longitude,String substationId) {
        this.name = name;
        this.latitude=latitude;
        this.longitude=longitude;
        this.substationId=substationId;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("latitude", latitude);
        args.putString("longitude", longitude);
        args.putString("substationId", substationId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            latitude = args.getString("latitude");
            longitude = args.getString("longitude");
            substationId = args.getString("substationId");
        }
        // The placeholder matches none of the four titles, so nothing is requested.
        if (name==null) name = "参数非法";

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_content;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        setAdapter();
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setHasFixedSize(true);
        mAdapter = new GoodsMsg2Adapter(getActivity(), getMember());
        // The LRecyclerViewAdapter wraps mAdapter, and item clicks are registered on the wrapper,
        // not on mAdapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the success callback clear dataList first.
                page = 1;
                if (name.equals("推荐")) {
                    getTuiJianGoods();
                } else if (name.equals("美食") || name.equals("景区")) {
                    getTuiJianType();
                } else if (name.equals("优惠信息")) {
                    getYhGoods();
                }
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Refresh and load-more go through the tab's own endpoint, with the type set below.
                page++;
                if (name.equals("推荐")) {
                    getTuiJianGoods();
                } else if (name.equals("美食") || name.equals("景区")) {
                    getTuiJianType();
                } else if (name.equals("优惠信息")) {
                    getYhGoods();
                }
            }
        });
        // The first load sets type for the two tabs that share an endpoint, and the refresh and
        // load-more listeners above rely on it.
        if (name.equals("推荐")) {
            getTuiJianGoods();
        } else if (name.equals("美食")) {
            type = "1";
            getTuiJianType();
        } else if (name.equals("景区")) {
            type = "2";
            getTuiJianType();
        }else if (name.equals("优惠信息")) {

            getYhGoods();
        }
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//item点击事件
                // mark 0 opens the goods detail with id, name and specId; any other mark opens the
                // scenic detail with the id only.
                String id = dataList.get(position).getId();
                String name = dataList.get(position).getName();
                if (dataList.get(position).getMark() == 0) {
//                    商品
                    startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                            .putExtra("goods_id", id).putExtra("goods_name", name).putExtra("specId",dataList.get(position).specId));

                } else {
//                    景区
                    startActivity(new Intent(getActivity(), JingQuDetailActivity.class).putExtra("id", id));
                }

            }
        });
        mAdapter.setMyListerner(new GoodsMsg2Adapter.MyListerner() {
            @Override
            public void onMemberClick(View view, int position) {//开通会员
                // Both actions return at once unless ToolsUtils.isLogin reports a logged-in user.
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                goToActivity(MemberOpenActivity.class);
            }

            @Override
            public void onShareClick(View view, int position) {//分享
                if (!ToolsUtils.isLogin()) {
                    return;
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setAdapter() {
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    private void getTuiJianGoods() {
        // page and coordinates are sent as strings; a null coordinate becomes "null".
        getTuiJianGoodsMsg(page + "",latitude+"",longitude+"",substationId, "api/appHome/getGoodsList", new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean mTuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                // Called before the code check, so the refresh or load-more state ends even when
                // the server rejects the request.
                recyclerView.refreshComplete(5);
                if (mTuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(mTuiJianGoodsBean.getResult());
                    mAdapter.setDataList(dataList);
                    // Fewer than 5 rows is taken as the end, and the "more" text appears. A full
                    // page raises page and calls this method again, so one load keeps fetching.
                    // For example, results of 5, 5 and 3 rows make requests for pages 1, 2 and 3
                    // and leave page at 3.
                    if (mTuiJianGoodsBean.getResult().size() < 5) {
                        text_more_view.setVisibility(View.VISIBLE);
                    }else{
                        page++;
                        getTuiJianGoods();

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only ends the refresh state; dataList and the visible rows stay as they were.
                recyclerView.refreshComplete(5);
            }

        });
    }

    private void getTuiJianType() {
        // Sends the tab's type and follows the same paging flow as getTuiJianGoods.
        getTuiJianType(type, page + "",latitude+"",longitude+"",substationId, "api/appHome/getGoodsListByType", new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean mTuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                recyclerView.refreshComplete(5);
                if (mTuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(mTuiJianGoodsBean.getResult());
                    mAdapter.setDataList(dataList);
                    if (mTuiJianGoodsBean.getResult().size() < 5) {
                        text_more_view.setVisibility(View.VISIBLE);
                    }else{
                        page++;
                        getTuiJianType();

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                recyclerView.refreshComplete(5);
            }

        });
    }

    private void getYhGoods() {
        // Passes an empty type to the same helper that getTuiJianType uses, with another path.
        getTuiJianType("", page + "",latitude+"",longitude+"",substationId, "api/appHome/getGoods", new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean mTuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                recyclerView.refreshComplete(5);
                if (mTuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(mTuiJianGoodsBean.getResult());
                    mAdapter.setDataList(dataList);
                    // The same rule applies as in getTuiJianGoods: a short page ends the run, and
                    // a full page fetches the next one.
                    if (mTuiJianGoodsBean.getResult().size() < 5) {
                        text_more_view.setVisibility(View.VISIBLE);
                    }else{
                        page++;
                        getYhGoods();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                recyclerView.refreshComplete(5);
            }

        });
    }
}
