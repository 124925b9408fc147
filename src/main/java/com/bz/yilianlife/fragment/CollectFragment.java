/*
 * Shows the user's favourited shops (type 1) or goods (any other type) in a paged list of 20 rows
 * per request, with pull-to-refresh and load-more. The shared page counter is set by the refresh
 * listeners, and each list request reads it, so a failed load-more steps it back. Rows are toggled
 * for selection by child clicks and by the select-all checkbox, and the bottom bar appears in edit
 * mode. The cancel button joins the selected ids, posts them to the matching cancel endpoint, and
 * then reloads from page 1. A row click opens a shop or goods detail screen, chosen by the type
 * and the row's flags.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JiFenGoodsDetailActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.ShopDetailActivity;
import com.bz.yilianlife.adapter.CollectAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BaseBean;
import com.bz.yilianlife.bean.CollectBean;
import com.bz.yilianlife.bean.CollectBeans;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏模块
 */
public class CollectFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ckAll)
    CheckBox ckAll;
    @BindView(R.id.choose_all)
    LinearLayout chooseAll;

    @BindView(R.id.text_no)
    TextView textNo;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    /**
     * Read from the arguments in initView: 1 selects the shop endpoints and shop detail screen,
     * any other value selects goods.
     */
    public int type;
    /**
     * Page number, starting at 1, that the list requests send. Load-more increments it before
     * requesting, onListFailed undoes that on failure, and refresh and a successful cancel reset
     * it to 1.
     */
    public int page = 1;

    /**
     * Created in initView, so setAll and setEdit throw if they are called before the view is
     * initialised.
     */
    public CollectAdapter collectAdapter;
    private boolean isAll;
    private boolean isEdit;
    /**
     * Total count taken from result.number on each successful list load; isAllSelect compares the
     * number of selected rows against it.
     */
    public int num;

    /**
     * Keeps the fragment's flag in step with the adapter's so the next checkbox tap toggles from
     * the right state.
     */
    public void setAll(boolean all) {
        this.isAll = all;
        collectAdapter.setAll(all);
    }

    /**
     * Switches the adapter's edit mode and shows the bottom action bar only while editing.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        collectAdapter.setEdit(edit);
        if (edit){
            linBottom.setVisibility(View.VISIBLE);
        }else{
            linBottom.setVisibility(View.GONE);

        }
    }

    /**
     * The type travels in the arguments bundle so it can be read in initView; creating the
     * fragment without arguments makes getArguments() return null there.
     */
    public static CollectFragment newInstance(int type) {
        CollectFragment collectFragment = new CollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        collectFragment.setArguments(bundle);
        return collectFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        collectAdapter = new CollectAdapter(type);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(collectAdapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.theme_backgrond));
        // A child click flips that row's selection, then isAllSelect updates the select-all
        // checkbox to match.
        collectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                collectAdapter.getData().get(position).isSelect = !collectAdapter.getData().get(position).isSelect;
                isAllSelect();
            }
        });
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shop rows open the shop detail by shopId. A goods row with status 0 only shows a
                // toast and opens nothing. Otherwise pointsProducts 1 opens the points-goods
                // detail, and other rows open the ordinary goods detail.
                if (type==1){
                    startActivity(new Intent(getContext(), ShopDetailActivity.class)
                            .putExtra("sq_id",collectAdapter.getData().get(position).shopId)
                            .putExtra("type","1"));
                }else{
                    if (collectAdapter.getData().get(position).status==0){
                        ToolsUtils.toast(getContext(),"该商品已下架");
                    }else{
                        if (collectAdapter.getData().get(position).pointsProducts==1){
                            startActivity(new Intent(getContext(), JiFenGoodsDetailActivity.class)
                                    .putExtra("goods_id",collectAdapter.getData().get(position).goodsId)
                                    .putExtra("goods_name",collectAdapter.getData().get(position).title)
                                    .putExtra("type","1"));
                        }else if (collectAdapter.getData().get(position).seckill==1){
                            startActivity(new Intent(getContext(), PuTongGoodsDetailActivity.class)
                                    .putExtra("goods_id",collectAdapter.getData().get(position).goodsId)
                                    .putExtra("goods_name",collectAdapter.getData().get(position).title));
                        }else{
                            startActivity(new Intent(getContext(), PuTongGoodsDetailActivity.class)
                                    .putExtra("goods_id",collectAdapter.getData().get(position).goodsId)
                                    .putExtra("goods_name",collectAdapter.getData().get(position).title));
                        }
                    }
                }

            }
        });
    }

    @Override
    public void initData() {
        // Load-more requests the next page. Refresh goes back to page 1 and clears the
        // no-more-data flag so that load-more works again after the list was exhausted.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                if (type==1){
                    collectShopList();
                }else{
                    collectGoodsList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refreshLayout.resetNoMoreData();
                if (type==1){
                    collectShopList();
                }else{
                    collectGoodsList();
                }
            }
        });
        // First load uses page 1, which replaces the adapter contents.
        if (type==1){
            collectShopList();
        }else{
            collectGoodsList();
        }
    }

    /**
     * Wired to the checkbox and the cancel text by the generated view binding.
     */
    @OnClick({R.id.ckAll, R.id.text_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ckAll:
                // Toggles the stored flag instead of reading the checkbox, so isAll must stay in
                // step through setAll and isAllSelect.
                isAll = !isAll;
                collectAdapter.setAll(isAll);
                break;
            case R.id.text_no:
                // Joins the selected row ids with a leading comma: selected ids 5 and 9 give
                // ",5,9", and substring(1) gives "5,9". An empty builder means nothing was
                // selected, so a toast is shown instead.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < collectAdapter.getData().size(); i++) {
                    if (collectAdapter.getData().get(i).isSelect) {
                        stringBuilder.append("," + collectAdapter.getData().get(i).id);
                    }
                }
                if (stringBuilder.length() > 1) {
                    String s1 = stringBuilder.substring(1);
                    if (type==1){
                        cancelCollectShop(s1);
                    }else{
                        cancelCollectGoods(s1);
                    }

                } else {
                    ToolsUtils.toast(getContext(), "请选择要要取消收藏的实例");
                }
                break;
        }
    }

    /**
     * Counts the selected rows and checks the select-all box only when that count equals num. With
     * num 3, three selected rows return true, and two return false and uncheck it.
     */
    public boolean isAllSelect() {
        int i = 0;
        for (int j = 0; j < collectAdapter.getData().size(); j++) {
            if (collectAdapter.getData().get(j).isSelect) {
                i++;
            }
        }
        if (num == i) {
            ckAll.setChecked(true);
            isAll = true;
            return true;
        } else {
            isAll = false;
            ckAll.setChecked(false);
            return false;
        }
    }

    /**
     * Posts the current page, size 20, and the location from the base fragment to the
     * shop-favourites endpoint.
     */
    public void collectShopList(){
        Map<String,String> map=new HashMap<String, String>();
        map.put("pageNo",page+"");
        map.put("pageSize","20");
        map.put("lat", getLat());
        map.put("lng", getLng());
        postDataNew("api/appUserGoods/collectShopList", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                CollectBean collectBean = GsonUtils.gsonIntance()
                        .gsonToBean(response.body().toString(), CollectBean.class);
                if (collectBean.code== Constants.SUCCESS_CODE){
                    num = collectBean.result.number;
                    // On page 1 the adapter is cleared before adding, so a refresh replaces the
                    // rows instead of appending. An empty first page also hides the bottom bar and
                    // clears isEdit.
                    if (page==1){
                        refreshLayout.finishRefresh();
                        collectAdapter.getData().clear();
                        if (collectBean.result.list.size()==0){
                            linBottom.setVisibility(View.GONE);
                            isEdit = false;
                        }
                    }else{
                        refreshLayout.finishLoadMore();
                    }
                    collectAdapter.addData(collectBean.result.list);
                    // A short page ends paging: 20 rows leave load-more enabled, while 7 rows mark
                    // no more data.
                    if (collectBean.result.list.size()<20){
                        refreshLayout.setNoMoreData(true);
                    }
                }else{
                    // A non-success code is handled like a network error, so a failed load-more
                    // restores the page number.
                    onListFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onListFailed();
            }
        });
    }
    /**
     * Same paging and replace-or-append logic as collectShopList against the goods endpoint,
     * except that an empty first page does not hide the bottom bar.
     */
    public void collectGoodsList(){
        Map<String,String> map=new HashMap<String, String>();
        map.put("pageNo",page+"");
        map.put("pageSize","20");
        map.put("lat", getLat());
        map.put("lng", getLng());
        postDataNew("api/appUserGoods/collectGoodsList", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                CollectBean collectBean = GsonUtils.gsonIntance()
                        .gsonToBean(response.body().toString(), CollectBean.class);
                if (collectBean.code== Constants.SUCCESS_CODE){
                    num = collectBean.result.number;
                    if (page==1){
                        refreshLayout.finishRefresh();
                        collectAdapter.getData().clear();
                    }else{
                        refreshLayout.finishLoadMore();
                    }
                    collectAdapter.addData(collectBean.result.list);
                    if (collectBean.result.list.size()<20){
                        refreshLayout.setNoMoreData(true);
                    }
                }else{
                    onListFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onListFailed();
            }
        });
    }

    /**
     * On page 1 the refresh is closed as failed. Otherwise the page is stepped back so a retry
     * asks for the same page: a failure on page 3 returns it to 2, and the next load-more requests
     * 3 again.
     */
    private void onListFailed() {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }
    /**
     * 取消收藏商铺
     */
    public void cancelCollectShop(String id){
        // The id is the comma-joined selection from onClick. On a success code the shop list
        // reloads from page 1 with paging re-enabled, and any other code leaves the list
        // unchanged.
        Map<String,String> map=new HashMap<String, String>();
        map.put("id",id);
        postDataNew("api/appUserGoods/cancelCollectShop", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BaseBean.class);
                if (baseBean.code== Constants.SUCCESS_CODE){
                    page = 1;
                    refreshLayout.resetNoMoreData();
                    collectShopList();
                }
            }
        });
    }
    /**
     * 取消收藏商品
     */
    public void cancelCollectGoods(String id){
        // Same as cancelCollectShop, but posts to the goods cancel endpoint and reloads the goods
        // list.
        Map<String,String> map=new HashMap<String, String>();
        map.put("id",id);
        postDataNew("api/appUserGoods/cancelCollectGoods", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BaseBean.class);
                if (baseBean.code== Constants.SUCCESS_CODE){
                    page = 1;
                    refreshLayout.resetNoMoreData();
                    collectGoodsList();
                }
            }
        });
    }

}
