/*
 * Shows a pull-to-refresh, paged list of goods: the home recommendation list when type is 0, or
 * the food list of one category otherwise. initView registers the fragment for EventBus notices
 * and calls setAdapter, which wires the list, its click listeners and the refresh listener, then
 * requests the first page. Refresh, load-more and notices all go through getTuiJianGoods or
 * getFoodList, chosen by type. Both loaders share the inherited page counter: page 1 replaces the
 * adapter's data, later pages append to it, and a failed later page steps the counter back.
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeGoodsNewFragment extends BaseFragment {


    public int type; //0=推荐商品，其他=按分类加载
    /**
     * Sent as the categoryId parameter of getFoodList, so it only matters when type is non-zero.
     */
    public String categoryId;
    /**
     * Filled from getLat and getLng in initView, but both requests call getLat and getLng again
     * instead of reading these fields.
     */
    String latitude, longitude;

    private String name;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    GoodsMsg3Adapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Argument values override whatever the constructor set. With no type key, or no arguments
        // at all, type stays 0, so the recommendation list is loaded and categoryId stays null.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            categoryId = args.getString("categoryId");
            type = args.getInt("type");
        }
        // A fixed placeholder text stands in when no name was passed, so name is never null after
        // onCreate.
        if (name == null) {
            name = "参数非法";
        }
    }

    /**
     * The system uses this constructor when it recreates the fragment, so the fields then come
     * only from the arguments read in onCreate.
     */
    public HomeGoodsNewFragment() {

    }

    /**
     * The values also go into the arguments, which onCreate reads back when the system recreates
     * the fragment through the no-arg constructor.
     */
    public HomeGoodsNewFragment(String name, String categoryId, int type) {
        this.name = name;
        this.categoryId = categoryId;
        this.type = type;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("categoryId", categoryId);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        latitude = getLat();
        longitude = getLng();
        // EventBus throws if the same subscriber registers twice, so the guard keeps a rebuilt
        // view on the same instance from failing. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setAdapter();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it touches the list and the refresh layout. Type 2 reloads
     * from page 1 with the loader picked by type, type 3 scrolls to the top, and any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean noticeBean) {
        if (noticeBean.type == 2) {
            page = 1;
            if (type == 0) {
                getTuiJianGoods();
            } else {
                getFoodList();
            }
        } else if (noticeBean.type == 3) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so no notice reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Must run after the views are bound, since it uses recyclerView and mRefreshLayout. Each call
     * creates a new GoodsMsg3Adapter, so items shown earlier are dropped.
     */
    public void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        mAdapter = new GoodsMsg3Adapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text_open_member:
                        // Both child actions need a login. When ToolsUtils.isLogin returns false,
                        // the click does nothing more here.
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        goToActivity(MemberOpenActivity.class);
                        break;
                    case R.id.tvItemShare:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        // Sharing passes the clicked item's mark, name, content, image and id, all
                        // read at the same position.
                        ToolsUtils.showShare(mAdapter.getData().get(position).getMark(), mAdapter.getData().get(position).getName(), mAdapter.getData().get(position).getContent(), mAdapter.getData().get(position).getImage(), mAdapter.getData().get(position).getId());
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; a failed or non-200 answer rolls it back, so
                // the next load-more asks for that page again.
                page++;
                if (type == 0) {
                    getTuiJianGoods();
                } else {
                    getFoodList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear the list before adding, so a
                // refresh never duplicates items.
                page = 1;
                if (type == 0) {
                    getTuiJianGoods();
                } else {
                    getFoodList();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's mark picks the screen. Mark 0 opens the plain goods detail with id,
                // name and specId. Mark 1 opens JingQuDetailActivity2 with type 1, and any other
                // mark opens it with type 0.
                if (mAdapter.getData().get(position).getMark() == 0) {
                    startActivity(new Intent(getContext(), PuTongGoodsDetailActivity.class)
                            .putExtra("goods_id", mAdapter.getData().get(position).getId())
                            .putExtra("goods_name", mAdapter.getData().get(position).getName())
                            .putExtra("specId", mAdapter.getData().get(position).specId));
                } else if (mAdapter.getData().get(position).getMark() == 1) {
                    startActivity(new Intent(getContext(), JingQuDetailActivity2.class)
                            .putExtra("id", mAdapter.getData().get(position).getId())
                            .putExtra("type", 1));
                } else {
                    startActivity(new Intent(getContext(), JingQuDetailActivity2.class)
                            .putExtra("id", mAdapter.getData().get(position).getId())
                            .putExtra("type", 0));
                }
            }
        });
        // Loads the first page once the listeners are in place, using whatever value page holds at
        // that moment.
        if (type == 0) {
            getTuiJianGoods();
        } else {
            getFoodList();
        }
    }

    //首页推荐商品
    public void getTuiJianGoods() {
        // Goes through the base class's getTuiJianGoodsMsg with the page, the current location and
        // the substation id. No category is sent for recommendations.
        getTuiJianGoodsMsg(
                String.valueOf(page),
                String.valueOf(getLat()),
                String.valueOf(getLng()),
                getSubId(), "api/homeController/getRecommandList", new DialogCallback<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response response) {
                        // Only a code equal to Constants.SUCCESS_CODE changes the list. Any other
                        // code leaves the shown items as they were.
                        TuiJianGoodsBean entity = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                        if (entity.getCode() == Constants.SUCCESS_CODE) {
                            // Page 1 replaces the list; later pages append. onFinish ends
                            // both spinners whatever the answer.
                            if (page == 1) {
                                mAdapter.getData().clear();
                                mRefreshLayout.finishRefresh(true);
                            } else {
                                mRefreshLayout.finishLoadMore(true);
                            }
                            mAdapter.addData(entity.getResult());
                            // End of data is flagged only after page 1: a later page shorter than
                            // the 5 asked for stops load-more, while a short first page does not.
                            if (page != 1) {
                                if (entity.getResult().size() < 5) {
                                    mRefreshLayout.setNoMoreData(true);
                                }
                            }
                        } else if (page > 1) {
                            // A later page answered with a non-success code is rolled back just as
                            // onError does. Page 1 is never taken below 1.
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
                        // Runs after both success and error, so a spinner that neither branch
                        // closed is still stopped.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    public void getFoodList() {
        // Unlike the recommendation call, this request asks for 20 items per page and also carries
        // the category id and the token.
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("lat", getLat());
        params.put("lng", getLng());
        // The current page becomes pageNum. For example, a refresh sends "1", and one load-more
        // after it sends "2".
        params.put("pageNum", page + "");
        params.put("pageSize", "20");
        params.put("substationId", getSubId());
        params.put("token", getToken());
        getDataNew("api/home/getFoodList", params, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean entity = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (entity.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addData(entity.getResult());
                    if (page != 1) {
                        // End of data is judged against Constants.PAGE_SIZE3 and, as in
                        // getTuiJianGoods, only for pages after the first.
                        if (entity.getResult().size() < Constants.PAGE_SIZE3) {
                            mRefreshLayout.setNoMoreData(true);
                        }
                    }
                } else if (page > 1) {
                    // Rolls back a later page that came back with a non-success code, so the next
                    // load-more asks for it again.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    // Same rollback as in getTuiJianGoods. Page 1 stays at 1.
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes whichever spinner the request was started from, whatever the outcome.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
