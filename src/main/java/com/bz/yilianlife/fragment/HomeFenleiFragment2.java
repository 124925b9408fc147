/*
 * Shows a two-column grid of goods and places that refreshes and pages through a
 * SmartRefreshLayout. The fragment name picks one of two loaders: the "热销" name uses
 * getTuiJianGoods with api/homeController/selectRibaiList, and any other name uses getTuiJianGood
 * with selectSecondRibaiList, which also sends classification. setAdapter sends the first request.
 * Refresh and load-more set page and repeat the same choice, and an EventBus notice of type 8
 * reloads from page 1. Both loaders undo a failed load-more so page matches what was actually
 * loaded, and they stop the spinners in onFinish.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.adapter.BaiHuoHomeAdapter2;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.GridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFenleiFragment2 extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BaiHuoHomeAdapter2 mAdapter;
    String latitude;
    String longitude;
    int p_position;
    List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();
    String type = "0";
    private String name;
    String substationId;
    String catagoryId;
    /**
     * Sent only by getTuiJianGood.
     */
    String classification;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_list;
    }

    public HomeFenleiFragment2() {
    }

    public HomeFenleiFragment2(String name, String substationId, String catagoryId, String classification) {
        this.name = name;
        this.substationId = substationId;
        this.catagoryId = catagoryId;
        this.classification = classification;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("substationId", substationId);
        args.putString("catagoryId", catagoryId);
        args.putString("classification", classification);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getString without a default leaves a field null when its key is absent. HashMap
            // accepts null values, so a null goes into the request map unchanged.
            name = args.getString("name");
            substationId = args.getString("substationId");
            catagoryId = args.getString("catagoryId");
            classification = args.getString("classification");
        }
        // The fallback keeps name non-null for the name.equals checks in setAdapter, onGeNotice
        // and the refresh listener.
        if (name == null) {
            name = "参数非法";
        }
        // Paired with the unregister in onDestroy, so a view created again stays registered.
        EventBus.getDefault().register(this);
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

    /**
     * Reacts only to notices whose type is 8. It sets page back to 1 and calls the loader chosen
     * by name again, so the reply replaces the grid's data. ThreadMode.MAIN delivers the notice on
     * the main thread, where the callbacks update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean noticeBean) {
        if (noticeBean.type == 8) {
            page = 1;
            if (name.equals("热销")) {
                getTuiJianGoods();
            } else {
                getTuiJianGood();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        mAdapter = new BaiHuoHomeAdapter2();
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and the loaders lower it again if this page
                // fails. For example, a failed call for page 3 leaves page at 2, so the next
                // load-more asks for page 3 again.
                page++;
                if (name.equals("热销")) {
                    getTuiJianGoods();
                } else {
                    getTuiJianGood();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply clears the adapter's data before adding
                // the new rows.
                page = 1;
                if (name.equals("热销")) {
                    getTuiJianGoods();
                } else {
                    getTuiJianGood();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's mark picks the screen. Mark 0 opens the goods detail with goods_id,
                // goods_name and specId, mark 1 opens JingQuDetailActivity2 with type 1, and any
                // other mark opens it with type 0.
                if (mAdapter.getData().get(position).getMark() == 0) {
                    startActivity(new Intent(getContext(), PuTongGoodsDetailActivity.class).
                            putExtra("goods_id", mAdapter.getData().get(position).getId()).
                            putExtra("goods_name", mAdapter.getData().get(position).getName()).putExtra("specId", mAdapter.getData().get(position).specId));
                } else if (mAdapter.getData().get(position).getMark() == 1) {
                    startActivity(new Intent(getContext(), JingQuDetailActivity2.class).
                            putExtra("id", mAdapter.getData().get(position).getId()).putExtra("type", 1));
                } else {
                    startActivity(new Intent(getContext(), JingQuDetailActivity2.class).
                            putExtra("id", mAdapter.getData().get(position).getId()).putExtra("type", 0));
                }
            }
        });

        // The initial load uses the current page value and the same name-based loader choice as
        // refresh and load-more.
        if (name.equals("热销")) {
            getTuiJianGoods();
        } else {
            getTuiJianGood();
        }
    }

    /**
     * 热销 主页商品类型
     */
    private void getTuiJianGoods() {
        HashMap<String, String> map = new HashMap<>();
        // Location and substation come from getLat, getLng and getSubId at request time, not from
        // the latitude, longitude or substationId fields.
        map.put("categoryId", catagoryId);
        map.put("token", getToken());
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", String.valueOf(page));
        // pageSize is Constants.PAGE_SIZE, the same value the short-page test below compares
        // against.
        map.put("pageSize", String.valueOf(Constants.PAGE_SIZE));
        map.put("substationId", getSubId());
        getDataNew("api/homeController/selectRibaiList", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean tuiJianBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (tuiJianBean.getCode() == Constants.SUCCESS_CODE) {
                    // For page 1 the old data is cleared and the refresh spinner is stopped. For
                    // later pages only the load-more spinner is stopped. onFinish stops both
                    // whatever the answer.
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    // addData appends to the adapter's own list. After the clear above, page 1
                    // shows only the new rows.
                    mAdapter.addData(tuiJianBean.getResult());
                    // A page shorter than the PAGE_SIZE asked for disables further load-more. A
                    // later refresh clears the flag again: finishRefresh(true) resets it.
                    if (tuiJianBean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The same rollback applies to a failed request, so page matches the last page
                // actually added.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // These calls take no argument and run after success or error, so both spinners
                // end even when onSuccess took the error-code branch.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 分类 主页商品类型
     */
    private void getTuiJianGood() {
        // Builds the same request as getTuiJianGoods plus classification, and handles the reply
        // the same way: it clears on page 1, appends, stops paging on a short page and steps page
        // back on failure.
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", catagoryId);
        map.put("classification", classification);
        map.put("token", getToken());
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(Constants.PAGE_SIZE));
        map.put("substationId", getSubId());
        getDataNew("api/homeController/selectSecondRibaiList", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean tuiJianBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (tuiJianBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addData(tuiJianBean.getResult());
                    if (tuiJianBean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

}
