/*
 * Runs the coupon center: a horizontal row of category tabs and a paged, refreshable coupon list
 * filtered by the selected tab. The tabs are two fixed entries followed by categories from the
 * server; choosing one sets type and val and reloads from page 1. page is shared by refresh,
 * load-more, tab changes and claims. Page 1 replaces the list, later pages append to it, and a
 * failed page is stepped back. Tapping a row opens its detail screen. The adapter's own click
 * claims the coupon, then reloads the first page.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.YhqMsgAdapter;
import com.bz.yilianlife.adapter.YhqTitleAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.YhqCenterListBean;
import com.bz.yilianlife.bean.YhqFenLeiBean;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.bean.CateData;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YouHuiQuanActivity extends BaseActivity {

    @BindView(R.id.rvCate)
    RecyclerView rvCate;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;


    private List<CateData> cateList = new ArrayList<>();
    private List<YhqCenterListBean.ResultBean> dataList = new ArrayList<>();

    private YhqTitleAdapter cateAdapter;
    private YhqMsgAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * checkpostion is the selected tab index. type is the filter code: "0" for all, "9" for the
     * member-only tab and "1" for a server category. val is that category's id and is empty for
     * the two fixed tabs.
     */
    int checkpostion = 0;
    String val = "";
    String type = "0";

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("领券中心");
        // The right-hand title opens the user's own coupon list, but only when logged in.
        getTvRight().setText("我的优惠券");
        getTvRight().setOnClickListener(v -> {
            if(!ToolsUtils.isLogin()){
                return;
            }
            goToActivity(MyYhqListActivity.class);
        });

        // Adapters are created here, before initData fires its requests, so the callbacks always
        // have adapters to fill.
        setAdapter();
    }

    @Override
    public void initData() {
        getYhqFenlei();
        getYhq();
    }

    private void setAdapter() {

        LinearLayoutManager layoutManager0 = new LinearLayoutManager(this);
        layoutManager0.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCate.setLayoutManager(layoutManager0);
        cateAdapter = new YhqTitleAdapter(this);
        rvCate.setAdapter(cateAdapter);

        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // LRecyclerView shows this view while the adapter holds no rows.
        lRecyclerView.setEmptyView(mEmptyView);
        ivEmpty.setImageResource(R.drawable.no_search_msg);
        tvEmpty.setText("暂无优惠券");

        mAdapter = new YhqMsgAdapter(this);
        // The wrapper adds refresh and load-more support around mAdapter. Click positions from
        // either listener are used directly as indexes into mAdapter's data list.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);


        // Only "flag" and "yhq_id" are passed, so the detail screen reads flags as -1 and hides
        // its claim button.
        lRecyclerViewAdapter.setOnItemClickListener((view, position) ->
                startActivity(new Intent(getApplicationContext(), YhqDetailActivity.class)
                        .putExtra("flag", "1")
                        .putExtra("yhq_id", mAdapter.getDataList().get(position).getId())
                ));

        // This listener is set on the inner adapter, separate from the row tap above, and claims
        // the coupon instead of opening its details.
        mAdapter.setOnItemClickListener((view, position) -> {
            //判断是否登录
            if(!ToolsUtils.isLogin()){
                return;
            }
            LingQuYhq(mAdapter.getDataList().get(position).getId());
        });


        // Resetting page to 1 makes getYhq clear the list before adding the reply.
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            getYhq();
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            // page is advanced before the request, and getYhq steps it back when the request
            // fails or the server returns an error code.
            page++;
            getYhq();
        });


    }


    private void getYhqFenlei() {
        getYhqFenLei("api/appShop/getCategoryByPid", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                YhqFenLeiBean yhqFenLeiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), YhqFenLeiBean.class);
                if (yhqFenLeiBean.getCode() == Constants.SUCCESS_CODE) {

                    // The list is rebuilt so that index 0 is "全部", index 1 is "会员专享", and server
                    // categories start at index 2. Tab position p therefore maps to result index p
                    // - 2; for example, position 3 reads getResult().get(1).
                    cateList.clear();

                    cateList.add(new CateData("全部"));
                    cateList.add( new CateData("会员专享"));
                    for (YhqFenLeiBean.ResultBean result : yhqFenLeiBean.getResult()) {
                        cateList.add(new CateData(result.getName()));
                    }

                    if (cateList.size() > 0) {
                        cateList.get(0).setCheck(true);
                    }
                    cateAdapter.setDataList(cateList);

                    // Set inside the success callback so the handler captures this yhqFenLeiBean,
                    // keeping tab positions in step with the categories it built.
                    cateAdapter.setOnItemClickListener((view, position) -> {
                        checkpostion = position;
                        for (int i = 0; i < cateList.size(); i++) {
                            cateList.get(i).setCheck(false);
                        }

                        cateList.get(position).setCheck(true);
                        cateAdapter.setDataList(cateList);

                        // Switching tab resets page, so the new filter is requested from page 1
                        // and its results replace the existing list.
                        page = 1;
                        // Re-enables load-more, which a short page under the previous filter may
                        // have turned off.
                        lRecyclerView.setNoMore(false);
                        if (position == 0) {
                            val = "";
                            type = "0";
                            getYhq();
                        } else if (position == 1) {
                            val = "";
                            type = "9";
                            getYhq();
                        } else {
                            val = yhqFenLeiBean.getResult().get(position - 2).getId();
                            type = "1";
                            getYhq();
                        }

                    });

                }
            }
        });
    }


    private void getYhq() {
        // The request uses page, type and val as they stand when it is sent, so callers set all
        // three before calling.
        getYhqList(page + "", type, val, "api/appUserCoupon/getCouponList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("111111", "------------领券中心--------------"+response.body().toString());
                YhqCenterListBean yhqCenterListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), YhqCenterListBean.class);
                if (yhqCenterListBean.getCode() == Constants.SUCCESS_CODE) {
                    // Ends the refresh or load-more indicator on both branches, so it never stays
                    // spinning.
                    lRecyclerView.refreshComplete(Constants.PAGE_SIZE);

                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(yhqCenterListBean.getResult());
                    mAdapter.setDataList(dataList);

                    // A page shorter than PAGE_SIZE is treated as the last one. If PAGE_SIZE were
                    // 10, a reply of 7 coupons would stop further load-more calls.
                    if (yhqCenterListBean.getResult().size() < Constants.PAGE_SIZE) {
                        lRecyclerView.setNoMore(true);
                    }
                } else {
                    lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                    // Undoes the increment from load-more so the next attempt asks for the same
                    // page. Page 1 is never decremented, so page stays at 1 or above.
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures get the same cleanup as server error codes, so the indicator
                // stops and page is stepped back.
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    //领取优惠券
    public void LingQuYhq(String couponId) {
        // Posts the coupon id with the user id. On success it reloads from page 1 so the list
        // shows the coupon's new state; otherwise it shows the server's message.
        HashMap<String, String> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("userId", getUserId_2());
        postDataNew("api/appUserCoupon/receiveCoupon", params, new DialogCallback<ResponseBean>(this) {

            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (response.body().code == Constants.SUCCESS_CODE) {
                    showMessage("领取成功");
                    page = 1;
                    getYhq();
                } else {
                    showMessage(response.body().message);
                }
            }
        });
    }


    @Override
    public int setCotentLayout() {
        // BaseActivity inflates this layout, which must contain every bound id above.
        return R.layout.activity_you_hui_quan;
    }





}
