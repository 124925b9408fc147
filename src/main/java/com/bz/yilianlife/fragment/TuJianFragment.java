/*
 * Fills a load-more-only list with recommended goods for the current location and substation, and
 * opens a goods or scenic detail screen on tap. initView builds the adapter and its tap handlers.
 * initData turns off pull-to-refresh and loads page 1. getTuiJianGoods sends the request with the
 * inherited page, lat, lng and substation id. Each request remembers its page in requested; on an
 * error or an unusable answer the page counter goes back to the page before it, so the next
 * load-more asks for the same page again.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.adapter.GoodsMsg3Adapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * "为你推荐" goods list at the bottom of the 我的 page: the recommended list of the current
 * substation, paged, opening the goods or scenic detail on tap.
 */
public class TuJianFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private GoodsMsg3Adapter mAdapter;

    public TuJianFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View root = getView();
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off, so scroll gestures on this list are not passed on to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new GoodsMsg3Adapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TuiJianGoodsBean.ResultBean item = mAdapter.getData().get(position);
            // mark 0 ordinary goods, 1 scenic detail with type 1, anything else type 0.
            if (item.getMark() == 0) {
                // Goods taps also pass the item's specId, which the scenic branch does not send.
                startActivity(new Intent(getContext(), PuTongGoodsDetailActivity.class)
                        .putExtra("goods_id", item.getId())
                        .putExtra("goods_name", item.getName())
                        .putExtra("specId", item.specId));
            } else {
                startActivity(new Intent(getContext(), JingQuDetailActivity2.class)
                        .putExtra("id", item.getId())
                        .putExtra("type", item.getMark() == 1 ? 1 : 0));
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TuiJianGoodsBean.ResultBean item = mAdapter.getData().get(position);
            if (view.getId() == R.id.text_open_member) {
                // Opening membership and sharing both need a logged-in user; without one the tap
                // does nothing here.
                if (ToolsUtils.isLogin()) goToActivity(MemberOpenActivity.class);
            } else if (view.getId() == R.id.tvItemShare) {
                if (!ToolsUtils.isLogin()) return;
                ToolsUtils.showShare(item.getMark(), item.getName(), item.getContent(), item.getImage(), item.getId());
            }
        });
    }

    @Override
    public void initData() {
        // Refresh is disabled, so loading comes only from the first call below and from load-more;
        // onRefresh runs only if refresh is turned on again.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request and stepped back by the callbacks if that
                // page fails.
                page++;
                getTuiJianGoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getTuiJianGoods();
            }
        });
        page = 1;
        getTuiJianGoods();
    }

    private void getTuiJianGoods() {
        // requested pins the answer to the page that was asked for, whatever page holds by the
        // time it arrives.
        final int requested = page;
        getTuiJianGoodsMsgtwo(String.valueOf(requested), String.valueOf(getLat()), String.valueOf(getLng()), getSubId(),
                "api/homeController/getRecommandList", new StringCallbackDialog(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TuiJianGoodsBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), TuiJianGoodsBean.class);
                        if (requested == 1) {
                            mRefreshLayout.finishRefresh(true);
                        } else {
                            mRefreshLayout.finishLoadMore(true);
                        }
                        // A null body or a non-success code counts as failure. For example, a bad
                        // answer for page 5 sets page to 4, so the next load-more asks for 5
                        // again; a failed first page keeps page at 1 and the list as it was.
                        if (bean == null || bean.getCode() != Constants.SUCCESS_CODE) {
                            if (requested > 1) page = requested - 1;
                            return;
                        }
                        // Only a good first page clears the adapter and re-allows load-more.
                        if (requested == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            mRefreshLayout.setNoMoreData(false);
                        }
                        if (bean.getResult() != null) {
                            mAdapter.addData(bean.getResult());
                        }
                        // A missing or short result disables load-more; for example, 6 items when
                        // Constants.PAGE_SIZE is 10.
                        if (bean.getResult() == null || bean.getResult().size() < Constants.PAGE_SIZE) {
                            mRefreshLayout.setNoMoreData(true);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // page goes back to the page before the failed one, and both indicators
                        // are finished as failed, since the error path does not check which kind
                        // of load was running.
                        if (requested > 1) page = requested - 1;
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.finishLoadMore(false);
                    }
                });
    }
}
