/*
 * Shows the user's coupons for an order and returns the chosen ones to the calling screen.
 * initView reads the order price, product id, mode (type) and any earlier chosen coupon ids from
 * the Intent. initData picks the request path and builds the lists, and setHeadView starts the
 * first fetch. Each response fills dataList (shown by UseYhqMsgAdapter in a header list) and
 * dataList2 (shown by UseYhqDieJiaAdapter in the main list), and pre-checks coupons whose ids were
 * passed in. Taps rebuild the running amount and id string in yhq_money and yhq_id, which the
 * submit button sends back with RESULT_OK.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.UseYhqDieJiaAdapter;
import com.bz.yilianlife.adapter.UseYhqMsgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.JiFenYhqMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UseYhqListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Order price sent to the server as the price parameter; read from the Intent extra all_price,
     * defaulting to 0.
     */
    double all_price;
    /**
     * Comma-separated ids of coupons chosen earlier, as passed in. When non-empty it is split into
     * ids, and after each load it is used to pre-check the matching coupons.
     */
    public String couponId; //优惠券id
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    UseYhqMsgAdapter mAdapter;
    UseYhqDieJiaAdapter dieJiaAdapter;
    /**
     * Coupons from the response's no list, shown by mAdapter; taps allow at most one of them to be
     * checked at a time.
     */
    List<JiFenYhqMsgBean.ResultBean.CouponBean.NoBean> dataList = new ArrayList<>();
    /**
     * Coupons from the response's ok list, shown by dieJiaAdapter; taps allow any number of them
     * to be checked together.
     */
    List<JiFenYhqMsgBean.ResultBean.CouponBean.OkBean> dataList2 = new ArrayList<>();

    private View headView;

    @BindView(R.id.text_submit)
    TextView text_submit;
    private String type;

    RecyclerView recyclerView;
    RecyclerView recyclerView_ok;
    /**
     * Sum of getDiscount() over the checked coupons in both lists; setNoDieJia rebuilds it on each
     * tap.
     */
    double yhq_money; //优惠券 金额
    /**
     * Checked coupon ids joined with commas and no trailing comma, e.g. "12,34"; empty when no
     * coupon is checked.
     */
    String yhq_id = ""; //优惠券id
    /**
     * couponId split on commas, e.g. "12,34" gives {"12","34"}. It stays null when couponId is
     * empty, and the matching loops that read it run only when couponId is non-empty.
     */
    public String[] ids;

    /**
     * Request path for getUserMsg, set in initData for type "0" or "1"; type "2" uses
     * getAccountInfo with its own path instead.
     */
    String url;
    /**
     * Sent as specId or ticketId, depending on type.
     */
    String ticketId; //商品id  原价时的商品id

    boolean is_diejia = true;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_my_yhq_use;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ticketId = getIntent().getStringExtra("ticketId");
        type = getIntent().getStringExtra("type");
        couponId = getIntent().getStringExtra("couponId");
        yhq_money = getIntent().getDoubleExtra("yhq_money", 0);




        // The assignment seeds yhq_id with the incoming ids, so submitting without any tap returns
        // the earlier choice. A value without a comma still becomes a one-element array, so the
        // matching loops handle both cases the same way.
        if (!StringUtil.isEmpty(yhq_id = couponId)) {
            if (couponId.contains(",")) {
                ids = couponId.split(",");
            } else {
                ids = new String[1];
                ids[0] = couponId;
            }
        }
        all_price = getIntent().getDoubleExtra("all_price", 0);
    }

    @Override
    public void initData() {

        // type is read straight from the Intent and equals is called on it. Any value other than
        // "0" or "1" leaves url unset.
        if (type.equals("0")) {
            url = "api/homeController/getUserAccountInfoForPrice";
        } else if (type.equals("1")) {
            url = "api/homeController/getUserAccountInfos";
        }


        // setAdapter creates dieJiaAdapter and then calls setHeadView, which creates mAdapter and
        // starts the first request. That request's callback writes to both adapters.
        setAdapter();
    }

    @Override
    @OnClick({R.id.img_back, R.id.text_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;

            // Returns the current selection. yhq_money and yhq_id hold either the values passed in
            // or the ones rebuilt by the last tap.
            case R.id.text_submit:
                Intent intent = new Intent();
                intent.putExtra("yhq_money", yhq_money);
                intent.putExtra("yhq_id", yhq_id + "");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /*
     *
     * 积分商品 获取优惠券列表
     * */

    public void getAccountInfo() {

        // Used for type "2". It always sends type "1" and specId to a fixed path, without a token.
        HashMap<String, String> params = new HashMap<>();
        params.put("specId", ticketId);
        params.put("type", "1");
        params.put("price", all_price + "");
        params.put("userId", getUserId_2());

        getDataNew("api/homeController/getUserAccountInfo", params, new StringCallbackDialog(UseYhqListActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                JiFenYhqMsgBean jiFenYhqMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JiFenYhqMsgBean.class);
                // The pull-to-refresh animation is ended before the response code is checked, so
                // it also stops when the code is not a success.
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);


                if (jiFenYhqMsgBean.getCode() == Constants.SUCCESS_CODE) {

                    // A first-page load replaces both lists. The refresh listener sets page to 1,
                    // so a pull-down rebuilds them from scratch and drops taps made since the last
                    // load.
                    if (page == 1) {
                        dataList.clear();
                        dataList2.clear();
                    }

                    // Without incoming ids the coupons are added as received. Otherwise, each
                    // coupon whose userCouponId matches any entry of ids is marked checked before
                    // it is added.
                    if (StringUtil.isEmpty(couponId)) {
                        if (jiFenYhqMsgBean.getResult().getCoupon().getNo() != null) {
                            dataList.addAll(jiFenYhqMsgBean.getResult().getCoupon().getNo());
                        }
                        if (jiFenYhqMsgBean.getResult().getCoupon().getOk() != null) {
                            dataList2.addAll(jiFenYhqMsgBean.getResult().getCoupon().getOk());
                        }
                    } else {
                        // The null test is part of the loop condition, so a missing list skips the
                        // loop. For example, ids {"12","34"} checks the coupons with userCouponId
                        // 12 and 34 and leaves the rest as sent.
                        for (int i = 0; jiFenYhqMsgBean.getResult().getCoupon().getNo() != null && i < jiFenYhqMsgBean.getResult().getCoupon().getNo().size(); i++) {
                            for (int j = 0; j < ids.length; j++) {
                                if (ids[j].equals(jiFenYhqMsgBean.getResult().getCoupon().getNo().get(i).userCouponId + "")) {
                                    jiFenYhqMsgBean.getResult().getCoupon().getNo().get(i).setIschecked(true);
                                }
                            }
                        }

                        for (int i = 0; jiFenYhqMsgBean.getResult().getCoupon().getOk() != null && i < jiFenYhqMsgBean.getResult().getCoupon().getOk().size(); i++) {
                            for (int j = 0; j < ids.length; j++) {
                                if (ids[j].equals(jiFenYhqMsgBean.getResult().getCoupon().getOk().get(i).userCouponId + "")) {
                                    jiFenYhqMsgBean.getResult().getCoupon().getOk().get(i).setIschecked(true);
                                }
                            }
                        }

                        if (jiFenYhqMsgBean.getResult().getCoupon().getNo() != null) {
                            dataList.addAll(jiFenYhqMsgBean.getResult().getCoupon().getNo());
                        }
                        if (jiFenYhqMsgBean.getResult().getCoupon().getOk() != null) {
                            dataList2.addAll(jiFenYhqMsgBean.getResult().getCoupon().getOk());
                        }
                    }


                    // Both adapters get the rebuilt lists after every successful load.
                    mAdapter.setDataList(dataList);
                    dieJiaAdapter.setDataList(dataList2);
                    if (jiFenYhqMsgBean.getResult().getCoupon().getOk() != null && jiFenYhqMsgBean.getResult().getCoupon().getOk().size() < Constants.PAGE_SIZE) {
                    }
                }


            }
        });
    }


    /*
     *
     *  获得用户优惠券信息
     * */
    private void getUserMsg() {
        // Used for every type other than "2". The path comes from url. The product id goes as
        // specId for type "0" and as ticketId otherwise, together with the user id and token.
        HashMap<String, String> params = new HashMap<>();
        params.put("price", all_price + "");
        if (type.equals("0")) { //如果为 普通商品时 才传
            params.put("specId", ticketId);
        } else {
            params.put("ticketId", ticketId);
        }
        params.put("userId", getUserId_2());
        params.put("token", getToken());

        getDataNew(url, params, new StringCallbackDialog(UseYhqListActivity.this) {
            @Override
            public void onSuccess(Response response) {
                JiFenYhqMsgBean jiFenYhqMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JiFenYhqMsgBean.class);
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);


                if (jiFenYhqMsgBean.getCode() == Constants.SUCCESS_CODE) {

                    // The first-page reset and the pre-check of incoming ids work the same way as
                    // in getAccountInfo.
                    if (page == 1) {
                        dataList.clear();
                        dataList2.clear();
                    }

                    if (StringUtil.isEmpty(couponId)) {

                        // Either list may be null here, so each is checked before use.
                        if (jiFenYhqMsgBean.getResult().getCoupon().getNo() != null) {
                            dataList.addAll(jiFenYhqMsgBean.getResult().getCoupon().getNo());
                        }

                        if (jiFenYhqMsgBean.getResult().getCoupon().getOk() != null) {
                            dataList2.addAll(jiFenYhqMsgBean.getResult().getCoupon().getOk());
                        }
                    } else {
                        for (int i = 0; jiFenYhqMsgBean.getResult().getCoupon().getNo() != null && i < jiFenYhqMsgBean.getResult().getCoupon().getNo().size(); i++) {
                            for (int j = 0; j < ids.length; j++) {
                                if (ids[j].equals(jiFenYhqMsgBean.getResult().getCoupon().getNo().get(i).userCouponId + "")) {
                                    jiFenYhqMsgBean.getResult().getCoupon().getNo().get(i).setIschecked(true);
                                }
                            }
                        }

                        for (int i = 0; jiFenYhqMsgBean.getResult().getCoupon().getOk() != null && i < jiFenYhqMsgBean.getResult().getCoupon().getOk().size(); i++) {
                            for (int j = 0; j < ids.length; j++) {
                                if (ids[j].equals(jiFenYhqMsgBean.getResult().getCoupon().getOk().get(i).userCouponId + "")) {
                                    jiFenYhqMsgBean.getResult().getCoupon().getOk().get(i).setIschecked(true);
                                }
                            }
                        }

                        if (jiFenYhqMsgBean.getResult().getCoupon().getNo() != null) {
                            dataList.addAll(jiFenYhqMsgBean.getResult().getCoupon().getNo());
                        }
                        if (jiFenYhqMsgBean.getResult().getCoupon().getOk() != null) {
                            dataList2.addAll(jiFenYhqMsgBean.getResult().getCoupon().getOk());
                        }
                    }


                    mAdapter.setDataList(dataList);
                    dieJiaAdapter.setDataList(dataList2);
                }


            }
        });
    }

    /**
     * The header holds the list for dataList. It is added to lRecyclerViewAdapter, so this must
     * run after setAdapter has created that adapter.
     */
    private void setHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.ky_yhq_msg, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lRecyclerViewAdapter.addHeaderView(headView);

        recyclerView = (RecyclerView) headView.findViewById(R.id.recyclerView);
        recyclerView_ok = (RecyclerView) headView.findViewById(R.id.recyclerView_ok);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


        // mAdapter is created before the request below because the response callback calls
        // mAdapter.setDataList.
        mAdapter = new UseYhqMsgAdapter(getApplicationContext());
        recyclerView.setAdapter(mAdapter);

        // First load of coupons; later loads come from pull-to-refresh.
        if (type.equals("2")) {
            getAccountInfo();
        } else {
            getUserMsg();
        }


        // Radio-style selection within dataList: the tapped coupon toggles and every other one is
        // unchecked. For example, with A checked, tapping B leaves only B checked, and tapping B
        // again leaves none checked.
        mAdapter.setmItemOnClickListener((view, position) -> {
            for (int i = 0; i < dataList.size(); i++) {
                if (position == i) {
                    if (dataList.get(i).isIschecked()) {
                        dataList.get(i).setIschecked(false);
                    } else {
                        dataList.get(i).setIschecked(true);
                    }
                } else {
                    dataList.get(i).setIschecked(false);
                }
            }

            mAdapter.notifyDataSetChanged();
            // Rebuilds yhq_money and yhq_id from both lists after the tap.
            setNoDieJia();


        });

        // Checkbox-style selection: the tapped coupon in dataList2 toggles and the others keep
        // their state, so several can be combined.
        dieJiaAdapter.setmItemOnClickListener((view, position) -> {
            if (dataList2.get(position).isIschecked()) {
                dataList2.get(position).setIschecked(false);
            } else {
                dataList2.get(position).setIschecked(true);
            }
            dieJiaAdapter.notifyDataSetChanged();
            setNoDieJia();
        });
    }

    private void setAdapter() {
        //设置一个线性布局
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        lRecyclerView.setLayoutManager(manager);
        lRecyclerView.setFocusable(true);
        lRecyclerView.setFocusableInTouchMode(true);
        //设置刷新模式
        lRecyclerView.setPullRefreshEnabled(true);
        dieJiaAdapter = new UseYhqDieJiaAdapter(getApplicationContext());
        // dieJiaAdapter is wrapped by LRecyclerViewAdapter so the main list supports a header view
        // and pull-to-refresh.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(dieJiaAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);

        //设置下拉刷新响应事件
        lRecyclerView.setOnRefreshListener(() -> {
            // Refresh restarts at page 1 and restores the incoming coupon ids and amount. This
            // matches the pre-checked state that the reload rebuilds.
            page = 1;
            yhq_id = couponId;
            yhq_money = getIntent().getDoubleExtra("yhq_money", 0);
            if (type.equals("2")) {
                getAccountInfo();
            } else {
                getUserMsg();
            }


        });

        // Must follow the setup above, because setHeadView adds its header to lRecyclerViewAdapter
        // and registers a listener on dieJiaAdapter.
        setHeadView();
    }


    private void setNoDieJia() {
        // Rebuilds the selection from scratch. Both values are reset, then the discount and the id
        // plus a comma of each checked coupon are added, first from dataList and then from
        // dataList2.
        yhq_money = 0;
        yhq_id = "";

        for (JiFenYhqMsgBean.ResultBean.CouponBean.NoBean myyhqDetailsBean : dataList) {
            if (myyhqDetailsBean.isIschecked()) {

                String ids = myyhqDetailsBean.getUserCouponId() + "";
                yhq_money += myyhqDetailsBean.getDiscount();
                yhq_id += ids + ",";
            }

        }

        for (JiFenYhqMsgBean.ResultBean.CouponBean.OkBean myyhqDetailsBean : dataList2) {
            if (myyhqDetailsBean.isIschecked()) {

                String ids = myyhqDetailsBean.getUserCouponId() + "";
                yhq_money += myyhqDetailsBean.getDiscount();
                yhq_id += ids + ",";
            }

        }

        // Drops the trailing comma. Example: coupon 12 with discount 5 and coupon 34 with discount
        // 3 checked gives "12,34," then "12,34", and yhq_money is 8. With nothing checked, yhq_id
        // stays empty.
        if (yhq_id.length() > 1) {
            yhq_id = yhq_id.substring(0, yhq_id.length() - 1);
        }

    }

    private void setYhqIdMoney(int position) {

        if (is_diejia) {

            if (dataList.get(position).getSuperimpose() == 1) {
                /**
                 * 可以叠加
                 * */

                if (!dataList.get(position).ischecked) {

                    /**
                     *
                     * 未选中时 点击后 如果 是 满减券 则不能点了
                     * */

                    if (dataList.get(position).getType() == 1) {
                        /**
                         *  满减券
                         * */
                        if (all_price < dataList.get(position).getMin()) {
                            return;
                        }

                        all_price -= dataList.get(position).getDiscount();

                    }

                    dataList.get(position).setIschecked(true);
                } else {
                    dataList.get(position).setIschecked(false);
                }


            } else {
                /**
                 * 不可以叠加
                 * */
                if (!dataList.get(position).ischecked) {
                    is_diejia = false;

                    dataList.get(position).setIschecked(true);
                } else {
                    dataList.get(position).setIschecked(false);
                }
            }


        } else {
            /**
             * 如果选中了 不可叠加的 优惠券 则 计算其它优惠券时 不加 满减金额  和折扣比例
             * */

            if (dataList.get(position).ischecked) {
                is_diejia = true;

                if (dataList.get(position).getType() == 1) {
                    /**
                     *  满减券  取消时 加回去
                     * */


                    all_price += dataList.get(position).getDiscount();

                }


                dataList.get(position).setIschecked(false);

            } else {
                dataList.get(position).setIschecked(false);
            }

        }

        mAdapter.notifyDataSetChanged();

        for (JiFenYhqMsgBean.ResultBean.CouponBean.NoBean myyhqDetailsBean : dataList) {
            if (myyhqDetailsBean.isIschecked()) {

                String ids = myyhqDetailsBean.getUserCouponId() + "";
                yhq_money += myyhqDetailsBean.getDiscount();
                yhq_id += ids + ",";
            }

        }


        if (yhq_id.length() > 1) {
            yhq_id = yhq_id.substring(0, yhq_id.length() - 1);
        }


    }


}
