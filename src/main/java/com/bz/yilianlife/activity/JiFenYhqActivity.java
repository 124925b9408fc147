/*
 * Lists coupons that can be exchanged for points, paged, and shows the user's current point
 * balance. initData sets up the list with refresh and load-more, then requests the first page and
 * the user info. A coupon tap compares its cost with the last loaded balance. If the balance is
 * enough or not yet known, a confirmation dialog opens, and only its positive button sends the
 * exchange. A successful exchange reloads page 1 and the balance.
 */
package com.bz.yilianlife.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.JiFenDuiHuanYhqAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.DuiHuanYhqBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.IAlertDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiFenYhqActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.text_use_jifen_num)
    TextView text_use_jifen_num;
    @BindView(R.id.emptyView)
    View mEmptyView;

    LRecyclerViewAdapter lRecyclerViewAdapter;
    JiFenDuiHuanYhqAdapter mAdapter;

    /**
     * Coupons gathered across pages. A page-1 reply clears it and later pages append. The click
     * handler reads it at tap time.
     */
    List<DuiHuanYhqBean.ResultBean> dataList = new ArrayList<>();
    /**
     * Latest user info reply, null until getUserMsg answers. The coupon click check reads it.
     */
    public UserMsgBean msgBean;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_ji_fen_yhq;
    }

    /**
     * All setup happens in initData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The empty view is shown while the list has no rows.
        lRecyclerView.setEmptyView(mEmptyView);
        mAdapter = new JiFenDuiHuanYhqAdapter(getApplicationContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // Refresh reloads page 1, which replaces the list.
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            getJifenDetail();
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            getJifenDetail();
        });

        // The coupon and balance requests are independent, and their replies may arrive in either
        // order.
        getJifenDetail();
        getUserMsg();
    }


    /**
     * Only the back button is handled; it closes the screen.
     */
    @OnClick({R.id.img_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
        }
    }

    /**
     * Sends page as a string to the coupon-list endpoint and parses the raw JSON with Gson.
     */
    public void getJifenDetail() {
        //获取积分兑换优惠卷数据
        getUserJiFenDetail(page + "", "api/appPointShopController/getPointsCouponList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                DuiHuanYhqBean duiHuanYhqBean = new GsonUtils().gsonToBean(response.body().toString(), DuiHuanYhqBean.class);
                // Called before the code check, so the loading indicator stops even when the
                // server reports failure.
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                // Only a success code changes the list. On failure the current rows stay.
                if (duiHuanYhqBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(duiHuanYhqBean.getResult());
                    mAdapter.setDataList(dataList);
                    // The listener is set again after each successful page. Since it reads
                    // dataList at tap time, positions refer to all pages loaded so far.
                    mAdapter.setmItemOnClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            //兑换该优惠券
                            String couponId = dataList.get(position).getId();
                            //优惠券需要的积分
                            String mIntegralText = dataList.get(position).getIntegral() + "";
                            // Compares with the points from the last user info response. Until
                            // the balance has loaded, the exchange request's answer decides.
                            if (msgBean != null && msgBean.getResult() != null && dataList.get(position).getIntegral() > msgBean.getResult().getPoints()) {
                                // The check is strictly greater. A 500-point coupon with a 500
                                // balance goes on to confirmation; with a 499 balance it stops
                                // here.
                                showMessage("积分不足");
                            } else {
                                confirmExchange(couponId, mIntegralText);
                            }
                        }
                    });
                    // A page shorter than the page size stops further load-more.
                    if (duiHuanYhqBean.getResult().size() < Constants.PAGE_SIZE) {
                        lRecyclerView.setNoMore(true);
                    }
                }
            }
        });
    }

    /**
     * The exchange request is sent only from the dialog's positive button. The message shows the
     * coupon's point cost.
     */
    private void confirmExchange(String couponId, String mIntegralText) {
        IAlertDialog mAlertDialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        mAlertDialog.setMessage("您确定要消耗" + mIntegralText + "积分兑换该优惠券?");
        mAlertDialog.setPositiveMsg("确定");
        mAlertDialog.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                postSecondItem(couponId);
            }
        });
        mAlertDialog.show();
    }

    public void postSecondItem(String couponId) {
        HashMap<String, String> secPostMap = new HashMap<>();
        secPostMap.put("couponId", couponId + "");
        // Posts the exchange for one coupon id.
        postDataNew("api/appPointShopController/exchangeCouponPoints", secPostMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                //兑换接口的返回
                MessageBean mMessageBean = new GsonUtils().gsonToBean(response.body().toString(), MessageBean.class);
                // The server message is toasted for both success and failure.
                ToastUtils.showToast(mMessageBean.getMessage());
                if (mMessageBean.getCode() == Constants.SUCCESS_CODE) {
                    // page is reset here, so the reload fetches page 1 and replaces the list.
                    page = 1;
                    getJifenDetail();
                    // Reloads the balance so that the next tap's check uses the points left after
                    // the exchange.
                    getUserMsg();
                }
            }
        });
    }


    //获取当前账户的积分信息
    public void getUserMsg() {
        getUserMsg("api/appUser/getUserInfo", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                // msgBean is stored before the code check, so the click check still sees it on a
                // failure reply. That check guards a null result.
                msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), UserMsgBean.class);
                if (msgBean.getCode() == Constants.SUCCESS_CODE) {
                    text_use_jifen_num.setText("当前可使用积分: " + msgBean.getResult().getPoints());
                }
            }
        });
    }
}
