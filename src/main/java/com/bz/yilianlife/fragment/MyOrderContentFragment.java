/*
 * Shows one tab of the user's order list: it pages orders from the server, shows per-status counts
 * on four badges owned by the host activity, and handles each row's buttons. onCreate restores
 * name, type and title from the arguments, initView builds the list and registers with EventBus,
 * and onResume, pull-to-refresh and load-more call postOrderList, which fills dataBeans and hands
 * it to the adapter. Row actions either open another screen or send a request; each successful
 * request posts a type-9 BaseNoticeBean, and every registered instance of this fragment then
 * reloads page 1. Clicked-row values (ordertype, orderStatus, orderId, lat/lng/address) are kept
 * in fields for dialogs and results that finish later, and one MyCount timer counts down unpaid
 * orders once a second.
 */
package com.bz.yilianlife.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.AddressGuanLiActivity;
import com.bz.yilianlife.activity.HeXiaoDetailActivity;
import com.bz.yilianlife.activity.PayTypeActivity;
import com.bz.yilianlife.activity.TuiKuanActivity;
import com.bz.yilianlife.activity.TuiKuanChooseActivity;
import com.bz.yilianlife.activity.TuiKuanInfoActivity;
import com.bz.yilianlife.activity.TuiKuanQuestionActivity;
import com.bz.yilianlife.activity.WuLiuActivity;
import com.bz.yilianlife.adapter.MyOrderMsgAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.OrderDetailBean;
import com.bz.yilianlife.bean.ShenPiListBean;
import com.bz.yilianlife.bean.TuiKuanMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.dialog.TiXingPop;
import com.bz.yilianlife.jingang.ui.activity.OrderInfoActivity;
import com.bz.yilianlife.jingang.utils.MapUtils;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TimeUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderContentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created at most once per fragment, when a load first meets an unpaid row (status 0) that has
     * an expire time; it is cancelled in onDestroy.
     */
    public MyCount myCount;
    int p_position;
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;
    /**
     * 1-based page number sent with the list request; fresh loads set it to 1 and load-more
     * advances it.
     */
    int page = 1;
    List<ShenPiListBean.DataBean.ListBean> dataList = new ArrayList<>();
    LRecyclerViewAdapter lRecyclerViewAdapter;
    MyOrderMsgAdapter mAdapter;
    String title = "";
    /**
     * Views of the refund dialog, bound anew in inintLayout each time it opens; view1 to view4 are
     * the count badges found in the host activity.
     */
    TextView text_points_msg, text_th_money, text_submit, text_cancle,
            view1, view2, view3, view4, text_member_yhq, text_quan_yhq;
    CircularBeadDialog_center dialog;
    int width;
    /**
     * Rows currently shown; it is handed to the adapter after each load, and click positions index
     * into it, so it must stay in step with the adapter's rows.
     */
    List<OrderDetailBean.ResultBean.ListBean> dataBeans = new ArrayList<>();
    /**
     * Coordinates and address of the row whose navigate button was tapped, read later by the map
     * buttons in setDialogMap.
     */
    private String lat;
    private String lng;
    private String address;
    String id;
    /**
     * Order whose delivery address is being changed; set on action 7 and read when the address
     * picker returns in onActivityResult.
     */
    public String orderId;
    int ordertype;
    private String name;
    String type;
    public int orderStatus = 0;
    /**
     * Latest refund-info response, read by inintLayout to fill the dialog.
     */
    TuiKuanMsgBean tuiKuanMsgBean;

    /**
     * Values are kept both in fields and in the argument bundle, so onCreate can restore them when
     * the fragment is rebuilt through the no-argument constructor.
     */
    public MyOrderContentFragment(String name, String type, String title) {
        this.name = name;
        this.type = type;
        this.title = title;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("type", type);
        args.putString("title", title);
        setArguments(args);
    }

    // 用于无参构造
    public  MyOrderContentFragment() {

    }
    /**
     * Bundle.getString with a default returns the field's current value when a key is absent or
     * mapped to null, so arguments only override what they actually carry.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyOrderFragmentAdapter sets its own arguments, without title and with a null type; those
        // fields then keep the constructor's values.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name", name);
            type = args.getString("type", type);
            title = args.getString("title", title);
        }
        // Placeholder used when neither the constructor nor the arguments supplied a name.
        if (name == null) {
            name = "参数非法";
        }
    }

    /**
     * Only title is stored; it is sent as a filter with the list request, and loading restarts at
     * page 1 so the old rows are replaced.
     */
    public void setTitle(String name, String title) {
        page = 1;
        this.title = title;
        postOrderList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder_content;
    }


    /**
     * The badges live in the host activity's layout, not the fragment's, so they are found through
     * getActivity(). setAdapter must have run before any load, as postOrderList's callback uses
     * mAdapter, recy_msg and these badges. The EventBus registration is undone in onDestroy.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        view1 = getActivity().findViewById(R.id.text_view1);
        view2 = getActivity().findViewById(R.id.text_view2);
        view3 = getActivity().findViewById(R.id.text_view3);
        view4 = getActivity().findViewById(R.id.text_view4);
        setAdapter();
        EventBus.getDefault().register(MyOrderContentFragment.this);
    }

    /**
     * Type 9 is posted by each successful order change in this class, so any change reloads page 1
     * in every registered tab; MAIN delivery lets the reload touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean baseNoticeBean) {
        if (baseNoticeBean.type == 9) {
            page = 1;
            postOrderList();
        }
    }

    /**
     * Cancels the ticker so it no longer walks the adapter's rows once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MyOrderContentFragment.this);
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * MyOrderMsgAdapter is wrapped in LRecyclerViewAdapter, which supplies pull-to-refresh and
     * load-more; the wrapper's positions are offset from the data rows, which onTick accounts for.
     */
    public void setAdapter() {
        recy_msg.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_msg.setEmptyView(mEmptyView);
        mAdapter = new MyOrderMsgAdapter(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recy_msg.setAdapter(lRecyclerViewAdapter);
        // position indexes both dataBeans and mAdapter.getDataList(), so both lists are assumed to
        // hold the same rows in the same order.
        mAdapter.setOnItemClickListener((view, position, action) -> {
            /**
             * 0 取消订单
             * 1 去支付
             * 2 确认收货
             * 3 去使用
             * 4 删除订单
             */
            ordertype = dataBeans.get(position).getOrderType();
            // ordertype and orderStatus are saved at click time because the refund dialog's submit
            // button reads them later. Only the most recently clicked row's values are kept.
            orderStatus = mAdapter.getDataList().get(position).orderStatus;
            if (action == 0) {
                // Cancelling needs confirmation in a popup. The request is sent only from
                // onClickfirm, for the order id read at the tap, as the list may change meanwhile.
                String order_id = dataBeans.get(position).getId();
                new XPopup.Builder(getContext()).
                        asCustom(new TiXingPop(getContext(), "要取消订单吗？", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                CancleOrder(order_id, position);
                            }
                        })).show();
            } else if (action == 1) {
                // Opens the payment screen with the order id, the pay price as text, the commodity
                // name and the expiry time; onResume reloads the list on return.
                String orderId = dataBeans.get(position).getId();
                String pay = "" + dataBeans.get(position).getPayPrice();
                String commodityName = dataBeans.get(position).getCommodityName();
                String expireTime = dataBeans.get(position).getExpireTime();
                startActivity(new Intent(getActivity(), PayTypeActivity.class)
                        .putExtra("orderno", orderId)
                        .putExtra("money", "" + pay)
                        .putExtra("name", commodityName)
                        .putExtra("end_time", expireTime)
                );
            } else if (action == 2) {
                // 确认收货
                String order_id = dataBeans.get(position).getId();
                // Confirms first; OrderShouHuo runs only after the user accepts, with the id
                // captured at the tap.
                new XPopup.Builder(getContext()).
                        asCustom(new TiXingPop(getContext(), "要确认收货吗？", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                OrderShouHuo(order_id, position);
                            }
                        })).show();
            } else if (action == 3) {
                // 去使用

                String order_id = dataBeans.get(position).getId();
                // Opens the verification screen for the tapped order.
                startActivity(new Intent(getActivity(), HeXiaoDetailActivity.class).putExtra("order_id", order_id));

            } else if (action == 4) {
                // 删除订单
                DeleteOrderDialog(dataBeans.get(position).getId(), position);
            } else if (action == 5) {
                // Action 5 leads to the same delete confirmation as action 4.
                DeleteOrderDialog(dataBeans.get(position).getId(), position);
            } else if (action == 6) {
                //查看物流信息
                startActivity(new Intent(getContext(), WuLiuActivity.class)
                        .putExtra("expressNumber", dataBeans.get(position).getLogisticsNumber())
                        .putExtra("picture", dataBeans.get(position).getSpecImage()));
            } else if (action == 7) {
                // The id is saved in the field because the picker's result arrives in
                // onActivityResult, which has no other way to know the order; 60002 is the request
                // code.
                orderId = dataBeans.get(position).getId();
                startActivityForResult(new Intent(getContext(), AddressGuanLiActivity.class).putExtra("type", 1), 60002);
            } else if (action == 9) {
                //申请售后
                getTuiMsg(dataBeans.get(position).getId(), position);
            } else if (action == 10) {
                //一键导航
                lat = mAdapter.getDataList().get(position).getLat();
                lng = mAdapter.getDataList().get(position).getLng();
                address = mAdapter.getDataList().get(position).getAddress();

                // The navigation sheet opens only when latitude, longitude and address are all
                // non-empty; otherwise a message is shown and nothing else happens.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(address)) {
                    setDialogMap();

                } else {
                    showMessage("无地址信息");
                }
            } else if (action == 11) {
                //查看售后详情
                startActivity(new Intent(getContext(), TuiKuanInfoActivity.class).putExtra("orderId", dataBeans.get(position).getId()));
            } else if (action == 12) {
                //取消退款申请
                String order_id = dataBeans.get(position).getId();
                // Asks before withdrawing the refund request; userCancelRefund runs only on
                // confirm.
                new XPopup.Builder(getContext()).
                        asCustom(new TiXingPop(getContext(), "要取消退款吗？", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                userCancelRefund(order_id);
                            }
                        })).show();
            } else if (action == 13) {
                //查看退款进度
                startActivity(new Intent(getActivity(), TuiKuanChooseActivity.class).putExtra("order_id", dataBeans.get(position).getId()).putExtra("orderStatus", mAdapter.getDataList().get(position).orderStatus));
            }
        });   //刷新
        // Pull-to-refresh restarts at page 1 so postOrderList clears the old rows.
        recy_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                postOrderList();
            }
        });
        //设置上拉加载更多
        recy_msg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request, so the callback sees a page above 1 and
                // appends instead of clearing.
                page++;
                postOrderList();
            }
        });

        // A tap on the row itself, rather than one of its buttons, opens the order detail with its
        // logistics number.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String id = dataBeans.get(position).getId();
                startActivity(new Intent(getActivity(), OrderInfoActivity.class)
                        .putExtra("order_id", id).putExtra("logisticsNumber", dataBeans.get(position).getLogisticsNumber())
                );
            }
        });
    }


    /**
     * Any returned data, whatever the request or result code, is read as the address picker's
     * reply and sent with the orderId saved at action 7.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            updateAddress(data.getStringExtra("address"), data.getStringExtra("phone"), data.getStringExtra("name"), orderId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment becomes visible, so it picks up changes made in the pay,
        // refund or detail screens. It restarts at page 1 so the list is rebuilt rather than
        // appended; later pages load again on scrolling.
        page = 1;
        // Re-enables load-more, which postOrderList switches off after a short last page.
        recy_msg.setNoMore(false);
        postOrderList();
    }


    @OnClick({})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    // 退款
    public void getTuiMsg(String id, int position) {
        // Refund amounts are fetched first; the dialog opens only when the response code is
        // success, otherwise nothing is shown.
        getMyOrderTuiMsg(id, "api/allOrder/refund", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                tuiKuanMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiKuanMsgBean.class);
                if (tuiKuanMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    inintLayout(id, position);
                }
            }
        });
    }

    /**
     * Builds the refund summary dialog from tuiKuanMsgBean: price, points, and two discounts,
     * where a null discount is shown as "¥ 0". Any exception while building or showing it is
     * caught and logged, so the tap does nothing instead of ending the app.
     */
    private void inintLayout(String id, int position) {
        try {
            View inflate = getLayoutInflater().inflate(R.layout.pop_tuikuan_item, null);
            dialog = new CircularBeadDialog_center(getActivity(), width, 0, inflate, R.style.MyDialogStyle);
            text_cancle = dialog.findViewById(R.id.text_cancle);
            text_th_money = dialog.findViewById(R.id.text_th_money);
            TextView text_quan_yhq = dialog.findViewById(R.id.text_quan_yhq);
            text_submit = dialog.findViewById(R.id.text_submit);
            text_member_yhq = dialog.findViewById(R.id.text_member_yhq);
            text_points_msg = dialog.findViewById(R.id.text_points_msg);

            text_th_money.setText("¥ " + tuiKuanMsgBean.getResult().getPrice());
            text_points_msg.setText("积分部分(" + tuiKuanMsgBean.getResult().getMemberPoints() + "积分)");
            if (tuiKuanMsgBean.getResult().getOtherDiscount() == null) {
                text_quan_yhq.setText("¥ " + 0);

            } else {
                text_quan_yhq.setText("¥ " + tuiKuanMsgBean.getResult().getOtherDiscount());
            }
            if (tuiKuanMsgBean.getResult().getMemberDiscount() == null) {
                text_member_yhq.setText("¥ " + 0);

            } else {
                text_member_yhq.setText("¥ " + tuiKuanMsgBean.getResult().getMemberDiscount());
            }

            // Routing uses ordertype and orderStatus saved at the click. For example ordertype 0
            // with status 1 opens TuiKuanActivity with type 0; ordertype 0 with another status
            // opens the choice screen; other order types go to the question screen when orderStyle
            // is 3, else to TuiKuanActivity with type 3.
            text_submit.setOnClickListener((View view2) -> {
                if (ordertype == 0) {
                    if (orderStatus == 1) {
                        startActivity(new Intent(getContext(), TuiKuanActivity.class).putExtra("order_id", id).putExtra("type", 0));
                    } else {
                        startActivity(new Intent(getActivity(), TuiKuanChooseActivity.class).putExtra("order_id", id).putExtra("orderStatus", mAdapter.getDataList().get(position).orderStatus));

                    }
                } else if (mAdapter.getDataList().get(position).orderStyle == 3) {
                    startActivity(new Intent(getActivity(), TuiKuanQuestionActivity.class).putExtra("order_id", id).putExtra("orderStyle", mAdapter.getDataList().get(position).orderStyle).putExtra("shoppingNumber", mAdapter.getDataList().get(position).shoppingNumber));

                } else {
                    startActivity(new Intent(getContext(), TuiKuanActivity.class).putExtra("order_id", id).putExtra("type", 3));
                }
                dialog.dismiss();
            });

            text_cancle.setOnClickListener((View view3) -> {
                dialog.dismiss();
            });


            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Loads one page for the current type, page and title, updating the badges and the rows; the
     * result is appended or replaces the list depending on page.
     */
    public void postOrderList() {
        getMyOrder(type, "" + page, title, "api/allOrder/getOrderList", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                OrderDetailBean orderDetailBean = new GsonUtils().gsonToBean(response.body().toString(), OrderDetailBean.class);
                // The refresh/load-more spinner is stopped before the code check, so it also stops
                // when the server returns an error code; onError stops it when the request fails.
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (orderDetailBean.getCode() == Constants.SUCCESS_CODE) {
                    // The four counts are shown on the badges when above zero and hidden at zero,
                    // e.g. a count of 3 shows "3", a count of 0 hides that badge.
                    if (orderDetailBean.getResult().get_$0() > 0) {
                        view1.setVisibility(View.VISIBLE);
                        view1.setText("" + orderDetailBean.getResult().get_$0());
                    } else {
                        view1.setVisibility(View.GONE);
                    }

                    if (orderDetailBean.getResult().get_$1() > 0) {
                        view2.setVisibility(View.VISIBLE);
                        view2.setText("" + orderDetailBean.getResult().get_$1());
                    } else {
                        view2.setVisibility(View.GONE);
                    }

                    if (orderDetailBean.getResult().get_$2() > 0) {
                        view3.setVisibility(View.VISIBLE);
                        view3.setText("" + orderDetailBean.getResult().get_$2());
                    } else {
                        view3.setVisibility(View.GONE);
                    }
                    if (orderDetailBean.getResult().get_$3() > 0) {
                        view4.setVisibility(View.VISIBLE);
                        view4.setText("" + orderDetailBean.getResult().get_$3());
                    } else {
                        view4.setVisibility(View.GONE);
                    }

                    // Page 1 means a fresh load, so earlier rows are cleared. Deeper pages append
                    // to what is already shown. The refresh listener, setTitle, the type-9
                    // notice and onResume all set page back to 1 before loading.
                    if (page == 1) {
                        dataBeans.clear();
                    }
                    // Each unpaid row with an expire time gets its remaining time from
                    // TimeUtil.timeAfter, which onTick then lowers by one per tick. The timer is
                    // built for 1,000,000,000 ms (about 11.6 days) with a 1,000 ms tick and
                    // started only once, so later loads reuse it.
                    for (int i = 0; i < orderDetailBean.getResult().getList().size(); i++) {
                        if (orderDetailBean.getResult().getList().get(i).getOrderStatus() == 0 && !StringUtil.isEmpty(orderDetailBean.getResult().getList().get(i).getExpireTime())) {
                            orderDetailBean.getResult().getList().get(i).rest_time = TimeUtil.timeAfter(orderDetailBean.getResult().getList().get(i).getExpireTime());
                            if (myCount == null) {
                                myCount = new MyCount(1000000000, 1000);
                                myCount.start();
                            }
                        }

                    }

                    // Rows of this page are added after the clear above, so page 1 replaces the
                    // list and later pages extend it.
                    dataBeans.addAll(orderDetailBean.getResult().getList());
                    mAdapter.setDataList(dataBeans);
                    // A page shorter than PAGE_SIZE is taken as the last one and load-more is
                    // switched off until onResume turns it back on.
                    if (orderDetailBean.getResult().getList().size() < Constants.PAGE_SIZE) {
                        recy_msg.setNoMore(true);
                    }
                }

            }

            // Stops the spinner when the request fails, as onSuccess would have.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
            }
        });
    }

    /*修改地址*/
    public void updateAddress(String address, String mobile, String name, String orderId) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("address", address);
        hashMap.put("mobile", mobile);
        hashMap.put("name", name);
        hashMap.put("orderId", orderId);
        postDataNew("api/allOrder/updateAddress", hashMap, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                    baseNoticeBean.type = 9;
                    EventBus.getDefault().post(baseNoticeBean);
                }
            }
        });
    }

    /*用户取消退款申请*/
    public void userCancelRefund(String id) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", id);
        postDataNew("api/allOrder/userCancelRefund", hashMap, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                    baseNoticeBean.type = 9;
                    EventBus.getDefault().post(baseNoticeBean);
                }
            }
        });
    }


    /*
     * 取消订单
     * */

    public void CancleOrder(String id, int p_position) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", id);
        postDataNew("api/allOrder/cancelOrder", hashMap, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                    baseNoticeBean.type = 9;
                    EventBus.getDefault().post(baseNoticeBean);
                }
            }
        });

    }

    /*
     * 删除订单确认框
     * */
    public void DeleteOrderDialog(String orderId, int p_position) {
        IAlertDialog iAlertDialog = new IAlertDialog(getActivity(), IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        iAlertDialog.setMessage("您确认要删除订单吗？");
        iAlertDialog.setPositiveMsg("删除");
        iAlertDialog.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DeleteOrder(orderId, p_position);
            }
        });
        iAlertDialog.show();
    }

    /*
     * 删除订单
     * */
    public void DeleteOrder(String id, int p_position) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", id);

        postDataNew("api/allOrder/delUserOrder", hashMap, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                    baseNoticeBean.type = 9;
                    EventBus.getDefault().post(baseNoticeBean);
                }
            }
        });
    }

    /*
     * 确认收货
     * */
    public void OrderShouHuo(String id, int p_position) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", id);

        postDataNew("api/allOrder/confirmOrder", hashMap, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                    baseNoticeBean.type = 9;
                    EventBus.getDefault().post(baseNoticeBean);
                }
            }
        });
    }

    /**
     * 一键导航
     */
    public void setDialogMap() {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View inflate = View.inflate(getActivity(), R.layout.dialog_map, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 设置显示动画
        window.setWindowAnimations(R.style.dialog_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        Button button1 = dialog.findViewById(R.id.butMap1);
        button1.setOnClickListener((View view) -> {

            if (MapUtils.isGdMapInstalled()) {//判断高德地图是否安装
                MapUtils.openGaoDeNavi(getActivity(), 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装高德地图");
            }

            dialog.dismiss();
        });
        Button button2 = dialog.findViewById(R.id.butMap2);
        button2.setOnClickListener((View view) -> {
            if (MapUtils.isBaiduMapInstalled()) {//判断百度地图是否安装
                MapUtils.openBaiDuNavi(getActivity(), 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装百度地图");
            }

            dialog.dismiss();
        });
        Button button3 = dialog.findViewById(R.id.butMap3);
        button3.setOnClickListener((View view) -> {
            if (MapUtils.isTencentMapInstalled()) {//判断腾讯地图是否安装
                MapUtils.openTencentMap(getActivity(), 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), address);
            } else {
                showMessage("尚未安装腾讯地图");
            }
            dialog.dismiss();
        });

    }

    /**
     * CountDownTimer used as a one-second ticker that drives the unpaid-order countdowns.
     */
    public class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For each unpaid row with an expire time whose TimeUtil.timeAfter is not yet 0,
            // rest_time drops by one per tick; e.g. a row at 3 reaches 0 on the third tick and is
            // removed from dataBeans, and the adapter is given the list again.
            for (int i = 0; i < mAdapter.getDataList().size(); i++) {
                if (mAdapter.getDataList().get(i).getOrderStatus() == 0 && !StringUtil.isEmpty(mAdapter.getDataList().get(i).getExpireTime())) {
                    if (TimeUtil.timeAfter(mAdapter.getDataList().get(i).getExpireTime()) == 0) {
                        //时间到了
                    } else {
                        mAdapter.getDataList().get(i).rest_time = mAdapter.getDataList().get(i).rest_time - 1;
                        if (mAdapter.getDataList().get(i).rest_time == 0) {
                            dataBeans.remove(i);
                            mAdapter.setDataList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Repaints row i with the "time" payload at index i + 1 of the wrapping
                // LRecyclerViewAdapter, which places its refresh header ahead of the data rows.
                lRecyclerViewAdapter.notifyItemChanged(i + 1, "time");

            }
        }

        @Override
        public void onFinish() {
        }
    }

}
