/*
 * Shows one goods tab in a paged list with pull-to-refresh and load-more, and picks one of five
 * server endpoints by the tab title in name. initData, pull-down refresh, load-more, an EventBus
 * notice of type 6 and setLabelId all run the same title test and call the matching loader. Each
 * loader sends the stored category, label, position, station and page. The recommend, nearby and
 * sales loaders append straight to the adapter's list; the discount and coupon loaders rebuild the
 * list from dataList. page resets to 1 for a fresh load, rises before load-more and steps back
 * when a later page fails.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.adapter.GoodsMsg3Adapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound before initView runs, and initData starts the first load for the tab title read
 * in onCreate.
 */
public class DelicGoodsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    public GoodsMsg3Adapter mAdapter;

    /**
     * Collects the pages only for getZhekouGoods and getYouHuiGoods; the other three loaders keep
     * their rows in the adapter's own list instead.
     */
    List<TuiJianGoodsBean.ResultBean> dataList=new ArrayList<>();
    /**
     * Tab title that selects the endpoint in every branch chain below. onCreate sets it to a
     * placeholder when it is null, so the equals calls never see null.
     */
    private String name;
    /**
     * Sent only by the recommend, nearby and sales requests, as "0", "1" or "2"; the other loaders
     * leave it at its last value.
     */
    String type;
    String latitude;
    String longitude;
    String substationId;
    String categoryId;
    /**
     * Starts empty, but onCreate replaces it with the argument value whenever arguments exist,
     * which may be null if the key is absent.
     */
    String labelId = "";

    /**
     * Used when the fragment is recreated; every value then comes from the arguments in onCreate.
     */
    public DelicGoodsFragment() {
    }

    /**
     * The values also go into the fragment's arguments Bundle, which onCreate reads back when the
     * system recreates the fragment through the no-arg constructor.
     */
    public DelicGoodsFragment(String name, String latitude, String longitude, String substationId, String categoryId, String labelId) {
        super();
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.substationId = substationId;
        this.categoryId = categoryId;
        this.labelId = labelId;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("latitude", latitude);
        args.putString("longitude", longitude);
        args.putString("substationId", substationId);
        args.putString("categoryId", categoryId);
        args.putString("labelId", labelId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the values back makes them survive recreation. Without arguments the fields keep
        // what the constructor set, or stay null after the no-arg constructor.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            latitude = args.getString("latitude");
            longitude = args.getString("longitude");
            substationId = args.getString("substationId");
            categoryId = args.getString("categoryId");
            labelId = args.getString("labelId");
        }
        // The placeholder matches none of the five titles, so no request is made, but the later
        // equals calls stay safe.
        if (name==null) name = "参数非法";
        // Registered here and unregistered in onDestroy, so notices still arrive after the view
        // is rebuilt.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // setAdapter dereferences the bound recyclerView and mRefreshLayout, so it relies on their
        // binding being done by the time initView runs.
        setAdapter();
    }

    @Override
    public void initData() {
        // Resetting page first makes the success callback take its page-1 branch, which clears the
        // old rows and finishes the refresh.
        page = 1;
        // The branch order must stay the same in initData, onGeNotice, onLoadMore and setLabelId.
        // Each title maps to an endpoint, and type is set only for the three endpoints that send it.
        if (name.equals("推荐")) {
            type = "0";
            getTuiJianGoods();
        } else if (name.equals("附近1公里")) {
            type = "1";
            getTuiJianGood();
        } else if (name.equals("销售最多")) {
            type = "2";
            getTuiJianGoo();
        } else if (name.equals("折扣最高")) {
            getZhekouGoods();
        } else if (name.equals("可用优惠券")||name.equals("")) {
            getYouHuiGoods();
        }


    }

    /**
     * EventBus delivers every posted BaseNoticeBean here on the main thread; only type 6 reloads,
     * and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean message) {
        switch (message.type) {
            case 6:
                // Restarts at page 1 for the current title, the same as initData.
                page = 1;
                if (name.equals("推荐")) {
                    type = "0";
                    getTuiJianGoods();
                } else if (name.equals("附近1公里")) {
                    type = "1";
                    getTuiJianGood();
                } else if (name.equals("销售最多")) {
                    type = "2";
                    getTuiJianGoo();
                } else if (name.equals("折扣最高")) {
                    getZhekouGoods();
                } else if (name.equals("可用优惠券")||name.equals("")) {
                    getYouHuiGoods();
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setAdapter() {
        // A vertical list; GoodsMsg3Adapter holds the rows that the three recommend-style loaders
        // clear and append to.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GoodsMsg3Adapter();

        recyclerView.setAdapter(mAdapter);
        //下拉刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Each tab pages its own endpoint, picked by its title as in initData.
                page++;
                if (name.equals("推荐")) {
                    type = "0";
                    getTuiJianGoods();
                } else if (name.equals("附近1公里")) {
                    type = "1";
                    getTuiJianGood();
                } else if (name.equals("销售最多")) {
                    type = "2";
                    getTuiJianGoo();
                } else if (name.equals("折扣最高")) {
                    getZhekouGoods();
                } else if (name.equals("可用优惠券")||name.equals("")) {
                    getYouHuiGoods();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh is the first load again: page 1 for the current title.
                initData();
            }
        });



        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//item点击事件
                String id;
                // mark 0 opens the ordinary goods detail with id, name and specId; any other mark
                // opens the scenic detail with the id and type 0.
                if (mAdapter.getData().get(position).getMark() == 0) {
                    id = mAdapter.getData().get(position).getId();
                    String name = mAdapter.getData().get(position).getName();
                    startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                            .putExtra("goods_id", id).putExtra("goods_name", name).putExtra("specId",mAdapter.getData().get(position).specId));


                } else {

                    startActivity(new Intent(getActivity(), JingQuDetailActivity2.class).putExtra("id", mAdapter.getData().get(position).getId()).putExtra("type",0));
                }

            }


        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//item子控件点击事件
                // Both child buttons do nothing unless ToolsUtils.isLogin reports a logged-in
                // user.
                switch (view.getId()) {
                    case R.id.text_open_member:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        goToActivity(MemberOpenActivity.class);
                        break;
                    case R.id.tvItemShare:
                        //点击分享按钮
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        // Shares the tapped row's mark, name, content, image and id.
                        ToolsUtils.showShare(mAdapter.getData().get(position).getMark(), mAdapter.getData().get(position).getName(),
                                mAdapter.getData().get(position).getContent(),
                                mAdapter.getData().get(position).getImage(),
                                mAdapter.getData().get(position).getId());
                        break;


                }
            }

        });

    }

    /**
     * Reloads from page 1 with a new label, always through the recommend endpoint whatever the tab
     * title; type keeps its last value.
     */
    public void setFreshUi(String labelId) {
       page = 1;
        this.labelId = labelId;
        getTuiJianGoods();

    }

    //推荐商品
    private void getTuiJianGoods() {
        // Concatenating with "" turns a null latitude or longitude into the text "null" instead of
        // passing null.
        getGoodsSecondTuiJian(categoryId, labelId, latitude + "", longitude + "", page + "", substationId, type, "api/homeController/getRecommandFoodsList", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                // Only a code equal to Constants.SUCCESS_CODE is treated as data; any other code
                // counts as a rejected page.
                TuiJianGoodsBean mTuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (mTuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    // Page 1 clears the adapter's list before adding, so a refresh replaces the
                    // rows, while later pages append to them.
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addData(mTuiJianGoodsBean.getResult());
                    // A page shorter than Constants.PAGE_SIZE3 is taken as the last one, and
                    // load-more is switched off. onFinish ends both spinners whatever the answer.
                    if (mTuiJianGoodsBean.getResult().size() < Constants.PAGE_SIZE3) {
                        mRefreshLayout.setNoMoreData(true);
                    }

                } else if (page > 1) {
                    // A rejected later page steps page back, so the next load-more asks for the
                    // same page again. For example, after pages 1 and 2 load, page is 2; load-more
                    // raises it to 3, a rejection returns it to 2, and the next load-more requests
                    // 3 again. Page 1 is never lowered.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or parse failure steps page back the same way as a rejected code.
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

    //附近1公里
    private void getTuiJianGood() {

        // Same request and callbacks as getTuiJianGoods; only the endpoint path differs, and type
        // is "1".
        getGoodsSecondTuiJian(categoryId, labelId, latitude + "", longitude + "", page + "", substationId, type, "api/homeController/recommandFoodsListByDistance", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                TuiJianGoodsBean mTuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (mTuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addData(mTuiJianGoodsBean.getResult());
                    if (mTuiJianGoodsBean.getResult().size() < Constants.PAGE_SIZE3) {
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

    //销售最多
    private void getTuiJianGoo() {
        // Same request and callbacks as getTuiJianGoods; only the endpoint path differs, and type
        // is "2".
        getGoodsSecondTuiJian(categoryId, labelId, latitude + "", longitude + "", page + "", substationId, type, "api/homeController/selectFoodsListBySales", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                TuiJianGoodsBean mTuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (mTuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addData(mTuiJianGoodsBean.getResult());
                    if (mTuiJianGoodsBean.getResult().size() < Constants.PAGE_SIZE3) {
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

    //折扣最高
    private void getZhekouGoods() {

        // getGoodsSecondZheKou takes no type argument, so type plays no part for this tab.
        getGoodsSecondZheKou(categoryId, labelId, latitude + "", longitude + "", page + "", substationId, "api/homeController/selectFoodsListByDiscount", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                TuiJianGoodsBean mTuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (mTuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        // Here page 1 clears dataList, not the adapter's list; replaceData then
                        // puts the adapter in step with dataList.
                        dataList.clear();
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    // The adapter shows the pages loaded so far, each once.
                    dataList.addAll(mTuiJianGoodsBean.getResult());
                    mAdapter.replaceData(dataList);
                    if (mTuiJianGoodsBean.getResult().size() < Constants.PAGE_SIZE3) {
                        mRefreshLayout.setWillNotDraw(true);

                    }

                } else if (page > 1) {
                    // A rejected later page is asked for again on the next load-more.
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

    private void getYouHuiGoods() {
        // Serves the coupon tab and the empty title, with the same dataList flow as getZhekouGoods
        // and another path.
        getGoodsSecondZheKou(categoryId, labelId, latitude + "", longitude + "", page + "", substationId, "api/homeController/recommandFoodsListByCoupon", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                TuiJianGoodsBean mTuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (mTuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        dataList.clear();
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    dataList.addAll(mTuiJianGoodsBean.getResult());
                    // The adapter is handed the whole of dataList each time, so earlier pages stay
                    // in view.
                    mAdapter.replaceData(dataList);
                    if (mTuiJianGoodsBean.getResult().size() < Constants.PAGE_SIZE3) {
                        mRefreshLayout.setWillNotDraw(true);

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

    /**
     * Like initData, restarts at page 1, so the new label's list replaces the old one. The name
     * passed in is used, not the field.
     */
    public void setLabelId(String name, String labelId) {
        page = 1;
        this.labelId = labelId;
        // Same branches as initData, but tested against the argument, so this list can be loaded
        // from another tab's endpoint.
        if (name.equals("推荐")) {
            type = "0";
            getTuiJianGoods();
        } else if (name.equals("附近1公里")) {
            type = "1";
            getTuiJianGood();
        } else if (name.equals("销售最多")) {
            type = "2";
            getTuiJianGoo();
        } else if (name.equals("折扣最高")) {
            getZhekouGoods();
        } else if (name.equals("可用优惠券")||name.equals("")) {
            getYouHuiGoods();
        }
    }
}
