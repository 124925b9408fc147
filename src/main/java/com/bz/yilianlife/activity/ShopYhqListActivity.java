/*
 * Shows the shop's coupons as a paged list with pull-to-refresh and load-more. initData registers
 * handlers that set the inherited page counter and call getShopYhq, then makes the first request.
 * getShopYhq sends the page to the coupon endpoint, parses a ShopYhqBean, and on a success code
 * appends the entries into dataList, the list the adapter reads. The count label comes from the
 * server's total, not from the number of loaded rows.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MyYhqListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ShopYhqBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 商家优惠券列表
 */
public class ShopYhqListActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_yhq_num)
    TextView text_yhq_num;

    /**
     * Null until the first successful response creates it; the null check in getShopYhq relies on
     * this.
     */
    MyYhqListAdapter mAdapter;

    /**
     * Owned by the activity and handed to the adapter itself, so changes here show up after a
     * notify; page 1 clears it so a refresh replaces rows instead of duplicating them.
     */
    List<ShopYhqBean.ResultBean.ListBean> dataList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("我的优惠券");
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is inherited from BaseActivity and is advanced before the request, so the
                // response handler sees the page it asked for.
                page++;
                getShopYhq();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 is what makes the success handler clear dataList, e.g. after
                // three loaded pages a pull-down drops those rows and shows only the fresh first
                // page.
                page = 1;
                getShopYhq();
            }
        });
        getShopYhq();
    }

    /**
     * 获取优惠券列表
     */
    private void getShopYhq() {
        // The page number goes as a string through the inherited getZhouBian helper; the dialog
        // callback parses and applies the reply.
        getZhouBian(page + "", "api/appShop/getShopCouponList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                ShopYhqBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShopYhqBean.class);
                // The refresh and load-more spinners are finished for any code, including codes
                // other than 200.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // Page 1 stops both spinners because a refresh can start while a load-more is
                    // still shown; later pages only stop the load-more spinner.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        dataList.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // Shows the server's total, which can exceed the rows loaded so far, e.g. a
                    // total of 25 while one page of 10 is shown.
                    text_yhq_num.setText("优惠券数量:" + bean.getResult().getTotal());
                    // The layout manager and adapter are built once over the accumulated dataList,
                    // so the list shows all loaded pages; later responses notify the same adapter.
                    dataList.addAll(bean.getResult().getList());
                    if (mAdapter == null) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        mAdapter = new MyYhqListAdapter(dataList);
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On a non-success code the spinners stop but dataList, the adapter and page
                    // keep their current values.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_shop_yhq_list;
    }

}
