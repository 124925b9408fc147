/*
 * Shows one paged list of goods chosen by an integer type. Type 0 requests getRecommandList, 1
 * requests getFoodList with category 1, 2 requests pftSpotList, and any other value requests
 * getDailyGoodsList. The same four-way dispatch runs on resume, on refresh, on load-more, at the
 * end of setAdapter and on an EventBus notice, all driven by the page counter: page 1 clears the
 * adapter before adding results, and later pages append. Each callback parses the body into
 * TuiJianGoodsBean, fills GoodsMsg3Adapter only on the success code, and stops both refresh
 * indicators in onFinish. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.bz.yilianlife.callbck.DialogCallback;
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

public class HomeGoodsFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();
    GoodsMsg3Adapter mAdapter;
    /**
     * Selects which list is loaded; stays 0 when neither the constructor nor the saved arguments
     * set it.
     */
    int type = 0;
    String longitude;
    String latitude;
    private String name;
    /**
     * Sent with requests for type 0, type 1 and the default branch; type 0 sends nothing while it
     * is null, and type 2 never uses it.
     */
    String substationId;
    /**
     * No-argument constructor, for the system to recreate the fragment: onCreate reads the values
     * back from the arguments.
     */
    public HomeGoodsFragment() {

    }

    /**
     * Stores the values both in fields, for immediate use, and in the arguments bundle, which the
     * platform keeps when it rebuilds the fragment through the no-argument constructor.
     */
    public HomeGoodsFragment(String name, int type, String substationId) {
         this.name = name;
         this.type = type;
         this.substationId = substationId;
         Bundle args = new Bundle();
         args.putString("name", name);
         args.putInt("type", type);
         args.putString("substationId", substationId);
         setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take priority over the fields, so a fragment rebuilt by the system gets back
        // its name, type and substation. With no arguments, the fields keep whatever the
        // constructor set.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            type = args.getInt("type");
            substationId = args.getString("substationId");
        }
        // A missing name is replaced with a fixed text rather than left null.
        if (name == null) name = "参数非法";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Location is read once here, but every request calls getLat and getLng again when it is
        // built instead of using these fields.
        latitude = getLat();
        longitude = getLng();
        // The check prevents registering the same instance twice, which EventBus rejects with an
        // exception, if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, which replaces the list instead of appending the
        // current page to it again.
        page = 1;
        // Example: with type 1, resuming calls getTuiJianType(1, 1, substationId), which posts
        // category 1, page 1 and the current coordinates to the food list endpoint.
        if (type == 0) {
            getTuiJianGoods(page, substationId);
        } else if (type == 1) {
            getTuiJianType(1, page, substationId);
        } else if (type == 2) {
            getTuiJianType();
        } else {
            getYhGoods(page, substationId);
        }
    }

    @Override
    public void initData() {
    }

    /**
     * eventBean.type is the notice kind and is unrelated to this fragment's list type. Notice 2
     * reloads from page 1 like a refresh, notice 3 scrolls to the first row, and other kinds are
     * ignored. It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean eventBean) {
        if (eventBean.type == 2) {
            page = 1;
            if (type == 0) {
                getTuiJianGoods(page, substationId);
            } else if (type == 1) {
                getTuiJianType(1, page, substationId);
            } else if (type == 2) {
                getTuiJianType();
            } else {
                getYhGoods(page, substationId);
            }
        } else if (eventBean.type == 3) {
            // 列表置顶
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView; without it, EventBus would keep a reference to
        // the destroyed fragment and keep delivering notices to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the list, its row and child click handlers and the refresh listener, then requests a
     * load with the current page value.
     */
    public void setAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so inserting rows
        // does not force a layout of its parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        mAdapter = new GoodsMsg3Adapter();
        recyclerView.setAdapter(mAdapter);
        // In a row, the open-member button opens MemberOpenActivity and the share button passes
        // the row's mark, name, content, image and id to the share helper. Both act only when
        // ToolsUtils.isLogin returns true.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text_open_member:
                        if (ToolsUtils.isLogin())
                            goToActivity(MemberOpenActivity.class);
                        break;
                    case R.id.tvItemShare:
                        if (!ToolsUtils.isLogin()) return;
                        ToolsUtils.showShare(mAdapter.getData().get(position).getMark(), mAdapter.getData().get(position).getName(), mAdapter.getData().get(position).getContent(), mAdapter.getData().get(position).getImage(), mAdapter.getData().get(position).getId());
                        break;
                }
            }
        });
        // Load-more advances the page counter before dispatching, so the request asks for the next
        // page and its callback appends. Refresh resets the counter to 1, so its callback clears
        // the list first.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page += 1;
                if (type == 0) {
                    getTuiJianGoods(page, substationId);
                } else if (type == 1) {
                    getTuiJianType(1, page, substationId);
                } else if (type == 2) {
                    getTuiJianType();
                } else {
                    getYhGoods(page, substationId);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (type == 0) {
                    getTuiJianGoods(page, substationId);
                } else if (type == 1) {
                    getTuiJianType(1, page, substationId);
                } else if (type == 2) {
                    getTuiJianType();
                } else {
                    getYhGoods(page, substationId);
                }
            }
        });

        // The row's mark chooses the screen: 0 opens the goods detail with id, name and specId,
        // and 1 opens JingQuDetailActivity2 with type 1. Any other mark, for example 2, opens the
        // same screen with type 0.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mAdapter.getData().get(position).getMark() == 0) {
                    // 普通商品
                    startActivity(new Intent(getContext(), PuTongGoodsDetailActivity.class).putExtra("goods_id", mAdapter.getData().get(position).getId()).putExtra("goods_name", mAdapter.getData().get(position).getName()).putExtra("specId", mAdapter.getData().get(position).specId));
                } else if (mAdapter.getData().get(position).getMark() == 1) {
                    startActivity(new Intent(getContext(), JingQuDetailActivity2.class).putExtra("id", mAdapter.getData().get(position).getId()).putExtra("type", 1));
                } else {
                    startActivity(new Intent(getContext(), JingQuDetailActivity2.class).putExtra("id", mAdapter.getData().get(position).getId()).putExtra("type", 0));
                }
        });
        if (type == 0) {
            getTuiJianGoods(page, substationId);
        } else if (type == 1) {
            getTuiJianType(1, page, substationId);
        } else if (type == 2) {
            getTuiJianType();
        } else {
            getYhGoods(page, substationId);
        }
    }


    /**
     * Returns without sending a request when substation is null. The page parameter shadows the
     * field, so the callback sees the page this request was made for, even if the counter changes
     * before the response arrives.
     */
    public void getTuiJianGoods(final int page, String substation) {
        if (substation == null) return;
        getTuiJianGoodsMsg(String.valueOf(page), String.valueOf(getLat()), String.valueOf(getLng()), substation, "api/homeController/getRecommandList", new DialogCallback<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                        if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                            // Page 1 replaces the list: after a refresh the old rows are cleared
                            // and then the new result is added. Later pages are appended after the
                            // existing rows.
                            if (page == 1) {
                                mAdapter.getData().clear();
                                mRefreshLayout.finishRefresh(true);
                            } else {
                                mRefreshLayout.finishLoadMore(true);
                            }
                            mAdapter.addData(tuiJianGoodsBean.getResult());
                            // Here the end-of-data check runs only after page 1. A second page
                            // with 3 items sets no more data, but a first page with 3 items does
                            // not.
                            if (page != 1) {
                                if (tuiJianGoodsBean.getResult().size() < 5) {
                                    mRefreshLayout.setNoMoreData(true);
                                }
                            }
                        }
                    }

                    // Runs when the request ends, so both indicators stop even when the server
                    // returns a code other than the success code.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
        );
    }

    /**
     * Posts category, page, coordinates and substation to the food list endpoint; every call in
     * this class passes category 1.
     */
    public void getTuiJianType(int category, final int page, String substation) {
        getTuiJianType(String.valueOf(category), String.valueOf(page), String.valueOf(getLat()), String.valueOf(getLng()), substation, "api/homeController/getFoodList", new DialogCallback<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TuiJianGoodsBean tuiJianGoodsBean1 = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                        if (tuiJianGoodsBean1.getCode() == Constants.SUCCESS_CODE) {
                            TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                            if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                                if (page == 1) {
                                    mAdapter.getData().clear();
                                    mRefreshLayout.finishRefresh(true);
                                } else {
                                    mRefreshLayout.finishLoadMore(true);
                                }
                                mAdapter.addData(tuiJianGoodsBean.getResult());
                                // Unlike getTuiJianGoods, this check also applies to page 1, so a
                                // first page of 4 items already marks the list as finished.
                                if (tuiJianGoodsBean.getResult().size() < 5) {
                                    mRefreshLayout.setNoMoreData(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
        );
    }



    /**
     * Takes no page parameter and reads the shared page field both when the request is built and
     * when the response arrives. It sends category 1 and the page only, with no coordinates or
     * substation.
     */
    private void getTuiJianType() {
        getTuiJianJingQu("1", page + "", "api/homeController/pftSpotList", new StringCallbackDialog(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TuiJianGoodsBean tuiJianGoodsBean1 = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                        if (tuiJianGoodsBean1.getCode() == Constants.SUCCESS_CODE) {
                            TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                            if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                                if (page == 1) {
                                    mAdapter.getData().clear();
                                    mRefreshLayout.finishRefresh(true);
                                } else {
                                    mRefreshLayout.finishLoadMore(true);
                                }
                                mAdapter.addData(tuiJianGoodsBean.getResult());
                                // The limit here is Constants.PAGE_SIZE rather than 5, so the list
                                // ends when a page returns fewer rows than that constant.
                                if (tuiJianGoodsBean.getResult().size() < Constants.PAGE_SIZE) {
                                    mRefreshLayout.setNoMoreData(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
        );

    }


    /**
     * Uses the same request helper as the food list but passes an empty category to the daily
     * goods endpoint. Results are handled as in getTuiJianType: page 1 clears the list, and fewer
     * than 5 rows ends it.
     */
    public void getYhGoods(final int page, String substation) {
        getTuiJianType("", String.valueOf(page), String.valueOf(getLat()), String.valueOf(getLng()), substation, "api/homeController/getDailyGoodsList", new DialogCallback<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TuiJianGoodsBean tuiJianGoodsBean1 = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                        if (tuiJianGoodsBean1.getCode() == Constants.SUCCESS_CODE) {
                            TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                            if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                                if (page == 1) {
                                    mAdapter.getData().clear();
                                    mRefreshLayout.finishRefresh(true);
                                } else {
                                    mRefreshLayout.finishLoadMore(true);
                                }
                                mAdapter.addData(tuiJianGoodsBean.getResult());
                                if (tuiJianGoodsBean.getResult().size() < 5) {
                                    mRefreshLayout.setNoMoreData(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
        );
    }

}
