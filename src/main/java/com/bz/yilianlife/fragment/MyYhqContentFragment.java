/*
 * Shows one tab of the user's coupon list, fetched page by page from
 * api/appUserCoupon/getUserCouponList, and routes taps on each coupon to a screen chosen from that
 * coupon's fields. The tab label is kept in the arguments so it survives recreation, and it picks
 * the type code "0", "1" or "2" that is sent with every request. Pull-to-refresh and a type-11
 * EventBus notice reset the page counter to 1, while load-more advances it. Page 1 empties
 * dataList and builds a fresh adapter; later pages append to the list and notify the adapter.
 * Tapping a coupon whose source is 2 fetches a QR code and opens two popups in turn, and closing
 * the second one by either button reloads the list.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.BaiHuoActivity;
import com.bz.yilianlife.activity.DelicGoodsActivity;
import com.bz.yilianlife.activity.HomeZhengActivity;
import com.bz.yilianlife.activity.JingQu2Activity;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.ShopDetailActivity;
import com.bz.yilianlife.activity.YhqDetailActivity;
import com.bz.yilianlife.adapter.MyYhqMsgAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.ErWeiMaBean;
import com.bz.yilianlife.bean.MyYhqListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.HeXiaoPop;
import com.bz.yilianlife.dialog.JiFenPop;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.activity.MyJiFenActivity;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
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

public class MyYhqContentFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyYhqMsgAdapter mAdapter;
    /**
     * Backing list handed to the adapter built on page 1; a page-1 response clears it first, later
     * pages append to it.
     */
    List<MyYhqListBean.ResultBean.ListBean> dataList = new ArrayList<>();

    /**
     * Never null after onCreate; setAdapter compares it against the three tab labels and it is
     * passed on to the coupon detail screen.
     */
    private String name;

    /**
     * Used when the system recreates the fragment; name is then filled from the arguments in
     * onCreate.
     */
    public MyYhqContentFragment() {
    }

    /**
     * The label also goes into the arguments, which onCreate reads back when the system recreates
     * the fragment with the no-arg constructor.
     */
    public MyYhqContentFragment(String name) {
        this.name = name;
        Bundle args = new Bundle();
        args.putString("name", name);
        setArguments(args);
    }

    /**
     * Type code sent with every list request; it stays "0" unless setAdapter matches one of the
     * three known labels.
     */
    String type = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
        }
        // The fallback keeps name non-null, so name.equals in setAdapter cannot throw; because the
        // fallback matches no tab label, type stays "0".
        if (name == null) {
            name = "参数非法";
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setAdapter();
    }


    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; without that call, EventBus would keep
        // delivering notices to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    /**
     * Any event of type 11 (a coupon written off) reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean event) {
        if (event.type == 11) {
            page = 1;
            getMyYhqType(type);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setAdapter() {
        // Load-more bumps page before fetching so the request asks for the next page; refresh
        // resets it to 1, which makes onSuccess clear the list instead of appending.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                page = page + 1;
                getMyYhqType(type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMyYhqType(type);
            }
        });

        // Maps the tab label to the request's type code, e.g. a tab named "已使用" sends "1"; any
        // other label leaves the default "0".
        if (name.equals("待使用")) {
            type = "0";
        } else if (name.equals("已使用")) {
            type = "1";
        } else if (name.equals("已错过")) {
            type = "2";
        }
        getMyYhqType(type);
    }

    private void getMyYhqType(String type) {

        // page goes out as a decimal string, e.g. 3 becomes "3"; the type parameter here shadows
        // the field of the same name.
        getMyYhq(type, page + "", "api/appUserCoupon/getUserCouponList", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MyYhqListBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyYhqListBean.class);
                // A non-success code skips every update, leaving the list as it was; onFinish
                // still stops the indicators.
                if (bean.getCode() == Constants.SUCCESS_CODE) {

                    // On page 1 both indicators stop and the list is emptied before the new items
                    // are added, so a refresh replaces the list rather than duplicating it.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        dataList.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                    dataList.addAll(bean.getResult().getList());
                    // Trace: page 1 builds a new adapter and layout manager over dataList; page 2
                    // only calls notifyDataSetChanged on the adapter from page 1.
                    if (page == 1) {
                        mAdapter = new MyYhqMsgAdapter(dataList, type);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(mAdapter);
                    } else
                        mAdapter.notifyDataSetChanged();

                    // Set again after every successful response, replacing the previous listener;
                    // it reads the tapped coupon from the adapter's data at tap time.
                    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        switch (view.getId()) {
                            case R.id.ll_shiyong:
                                // goodsType chooses the target: 0 opens IndexActivity, 1 a
                                // category screen, 2 a shop, 3 a single goods item; any other
                                // value does nothing.
                                switch (mAdapter.getData().get(position).getGoodsType()) {
                                    case 0:
                                        goToActivity(IndexActivity.class);
                                        break;
                                    case 1:
                                        String id = mAdapter.getData().get(position).goodsValue;
                                        // Only these four fixed ids lead anywhere, each screen
                                        // receiving the id as catagoryId; any other id makes the
                                        // tap do nothing.
                                        if ("1446013092222763009".equals(id)) {
                                            startActivity(new Intent(getActivity(), DelicGoodsActivity.class)
                                                    .putExtra("catagoryId", id)
                                            );
                                        } else if ("1451062926864625665".equals(id)) {
                                            startActivity(new Intent(getActivity(), JingQu2Activity.class)
                                                    .putExtra("catagoryId", id)
                                            );
                                        } else if ("1446029806947852290".equals(id)) {
                                            startActivity(new Intent(getActivity(), HomeZhengActivity.class)
                                                    .putExtra("catagoryId", id)
                                            );
                                        } else if ("1451071946597937154".equals(id)) {
                                            startActivity(new Intent(getActivity(), BaiHuoActivity.class)
                                                    .putExtra("catagoryId", id)
                                            );
                                        }

                                        break;
                                    case 2:
                                        // Coupons with source 2 show a QR code instead of the shop
                                        // page; the return leaves the lambda, so
                                        // ShopDetailActivity is not started as well.
                                        if(mAdapter.getData().get(position).source == 2) {
                                            getCouponQrCode(mAdapter.getData().get(position).getId() + "");
                                            return;
                                        }
                                        startActivity(new Intent(getContext(), ShopDetailActivity.class)
                                                .putExtra("sq_id", mAdapter.getData().get(position).goodsValue)
                                                .putExtra("type", "0"));
                                        break;

                                    case 3:
                                        // mark 9 only shows a toast, mark 1 opens
                                        // JingQuDetailActivity2 with an int type of 0, and any
                                        // other mark opens PuTongGoodsDetailActivity by goods_id.
                                        if (mAdapter.getData().get(position).mark == 9) {
                                            ToolsUtils.toast(getContext(), "该商品已下架");
                                        } else if (mAdapter.getData().get(position).mark == 1) {
                                            startActivity(new Intent(getActivity(), JingQuDetailActivity2.class)
                                                    .putExtra("id", mAdapter.getData().get(position).goodsValue).putExtra("type", 0)
                                            );
                                        } else {
                                            startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                                                    .putExtra("goods_id", mAdapter.getData().get(position).goodsValue)
                                            );
                                        }

                                        break;

                                }
                                break;
                            case R.id.rel_my_yhq:

                                // The id is turned into a string by concatenation; the detail
                                // screen also receives flag "2" and this tab's name.
                                String yhq_id = dataList.get(position).getId() + "";
                                startActivity(new Intent(getActivity(), YhqDetailActivity.class)
                                        .putExtra("flag", "2").putExtra("yhq_id", yhq_id).putExtra("name", name));
                                break;
                        }
                    });

                    // A page shorter than Constants.PAGE_SIZE is treated as the last one, so
                    // load-more is switched off.
                    if (bean.getResult().getList().size() < Constants.PAGE_SIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the indicators stop even when the request
                // fails or returns a non-success code.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Requests the QR code for one coupon, sending its id and the current token.
     */
    public void getCouponQrCode(String couponId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("couponId", couponId);
        map.put("tks", getToken());
        getDataNew("api/appUserCoupon/getCouponQrCode", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                ErWeiMaBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ErWeiMaBean.class);
                // Only a success code opens the popup; other codes show nothing here.
                if (bean.code == Constants.SUCCESS_CODE) {
                    new XPopup.Builder(getContext())
                            .asCustom(new HeXiaoPop(getContext(), bean.result.url, getToken(), i -> {
                                // Back and outside touches cannot dismiss JiFenPop, so the user
                                // leaves it only through its two buttons, and both of them reload
                                // the list.
                                new XPopup.Builder(getActivity()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                        .asCustom(new JiFenPop(getActivity(), i, new JiFenPop.OnConfirmListener() {
                                            @Override
                                            public void onClickfirm() {
                                                getMyYhqType(type);
                                                // Confirm reloads the list first and then opens
                                                // MyJiFenActivity.
                                                goToActivity(MyJiFenActivity.class);
                                            }

                                            @Override
                                            public void onClickClose() {
                                                getMyYhqType(type);
                                            }
                                        })).show();
                            })).show();
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the recyclerView and refreshLayout ids that the binding looks
        // up.
        return R.layout.fragment_yhq_content;
    }
}
