/*
 * Shows one paged list of leisure goods, loaded from one of four server lists chosen by type: 0
 * recommended, 1 by distance, 2 by browsing and any other value by sales. The first page loads
 * once setAdapter has wired the list. Pull-to-refresh, load-more and a type-10 EventBus notice
 * reload that same list through the shared page counter. Every loader sends the same parameters
 * and, on a success code, either replaces the rows (page 1) or appends them. Tapping a row opens a
 * detail screen picked by the row's mark.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//休闲赏娱
public class XiuYangFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String name;
    public String categoryId;
    String substationId;
    /**
     * Picks the list endpoint in every dispatch below; any value outside 0 to 2 falls through to
     * the sales list.
     */
    int type = 0; // 0-推荐 1周边 2热销 3销量

    GoodsMsg3Adapter mAdapter;

    /**
     * Filled in initView, but the requests call getLat() and getLng() again and do not read these
     * two fields.
     */
    String latitude;
    String longitude;

    public XiuYangFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated by the system through the empty constructor gets its fields back
        // from the arguments that the four-argument constructor stored.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            type = args.getInt("type");
            substationId = args.getString("substationId");
            categoryId = args.getString("categoryId");
        }
        // Without arguments, for example after the empty constructor, name gets this placeholder
        // so it is never null afterwards.
        if (name == null) {
            name = "参数非法";
        }
    }

    /**
     * The values are also stored in the arguments, so they survive when the system recreates the
     * fragment.
     */
    public XiuYangFragment(String name, int type, String substationId, String categoryId) {
        this.name = name;
        this.type = type;
        this.substationId = substationId;
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("type", type);
        args.putString("substationId", substationId);
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        latitude = getLat();
        longitude = getLng();

        // The guard matters because initView can run again for the same instance while
        // registration lasts until onDestroy, and EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // setAdapter also starts the first load, so the view fields bound before initView must
        // already be set here.
        setAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    public void initData() {
        // Same four-way dispatch as in setAdapter, the notice handler and the refresh listener; a
        // new type must be added to each of them.
        if (type == 0) {
            getTuiJianGoods();
        }else if (type == 1) {
            getZhouBian();
        }else if (type == 2) {
            getHot();
        }else {
            getXiaoLiang();
        }
    }

    /**
     * Runs on the main thread because it changes the refresh layout and, through the loader, the
     * adapter; notices of any type other than 10 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean baseNoticeBean) {
        if (baseNoticeBean.type == 10) {
            page = 1;
            // Clears an earlier end-of-list state, since the reload starts again at page 1 and
            // load-more must work again.
            mRefreshLayout.setNoMoreData(false);
            if (type == 0) {
                getTuiJianGoods();
            }else if (type == 1) {
                getZhouBian();
            }else if (type == 2) {
                getHot();
            }else {
                getXiaoLiang();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; without it the bus would keep the destroyed
        // fragment and keep calling onGeNotice.
        EventBus.getDefault().unregister(this);
    }

    public void setAdapter() {
//商品列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true); // 当一个view需要滚动时,确定这个view是否可以滚动

        //1.构建adapter
        mAdapter = new GoodsMsg3Adapter();
        recyclerView.setAdapter(mAdapter);

        // Both child buttons do nothing unless ToolsUtils.isLogin() returns true; other child ids
        // are ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text_open_member:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        goToActivity(MemberOpenActivity.class);
                        break;
                    case R.id.tvItemShare:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        // Shares the tapped row's mark, name, content, image and id, read from the
                        // adapter's data at that position.
                        ToolsUtils.showShare(mAdapter.getData().get(position).getMark(),
                                mAdapter.getData().get(position).getName(),
                                mAdapter.getData().get(position).getContent(),
                                mAdapter.getData().get(position).getImage(),
                                mAdapter.getData().get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                    // The counter moves before the request, so after page 1 a load-more asks for
                    // pageNum 2, then 3, and so on.
                    page++;
                if (type == 0) {
                    getTuiJianGoods();
                }else if (type == 1) {
                    getZhouBian();
                }else if (type == 2) {
                    getHot();
                }else {
                    getXiaoLiang();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as the notice handler: page 1 and load-more enabled again, so the
                // reply replaces the rows.
                page = 1;
                mRefreshLayout.setNoMoreData(false);
                if (type == 0) {
                    getTuiJianGoods();
                }else if (type == 1) {
                    getZhouBian();
                }else if (type == 2) {
                    getHot();
                }else {
                    getXiaoLiang();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mark 0 opens the plain goods detail with id, name and specId; mark 1 opens
                // JingQuDetailActivity2 with type 1; any other mark opens it with type 0.
                if (mAdapter.getData().get(position).getMark() == 0) {
                    startActivity(new Intent(getContext(), PuTongGoodsDetailActivity.class).putExtra("goods_id", mAdapter.getData().get(position).getId()).putExtra("goods_name", mAdapter.getData().get(position).getName()).putExtra("specId", mAdapter.getData().get(position).specId));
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


        // First load for this list, run once the listeners are in place so the reply can fill
        // mAdapter.
        if (type == 0) {
            getTuiJianGoods();
        }else if (type == 1) {
            getZhouBian();
        }else if (type == 2) {
            getHot();
        }else {
            getXiaoLiang();
        }
    }

    /**
     * Sends the category, position, page number, page size, substation and token; the other three
     * loaders send the same map and differ in endpoint and end-of-list rule.
     */
    public void getTuiJianGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", page + "");
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("substationId", substationId);
        map.put("token", getToken());
        getDataNew("api/relationController/getRecreationRecommandFoodsList", map, new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                // Rows change only when the code equals Constants.SUCCESS_CODE; any other code
                // leaves the list as it is, and onFinish still stops the spinners.
                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    // Page 1 clears the old rows and ends the refresh spinner; later pages end
                    // only the load-more spinner. onFinish ends both whatever the answer.
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    }else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addData(tuiJianGoodsBean.getResult());
                    // Only later pages can end the recommended list: with page 3 and fewer rows
                    // than Constants.PAGE_SIZE, load-more stops, while a short page 1 leaves it
                    // on.
                    if (page!=1&&tuiJianGoodsBean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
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
     * The distance list checks for the end on every page, so a short page 1 already turns
     * load-more off.
     */
    public void getZhouBian() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", page + "");
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("substationId", substationId);
        map.put("token", getToken());
        getDataNew("api/relationController/recommandRecreationListByDistance", map, new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    }else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addData(tuiJianGoodsBean.getResult());
                    // Example: when fewer rows than Constants.PAGE_SIZE come back, on page 1 or
                    // later, no more pages are requested until a refresh or notice resets it.
                    if (tuiJianGoodsBean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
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
     * Same flow as the distance list but with a StringCallbackDialog as the callback; it also
     * stops the spinners in onFinish.
     */
    private void getHot() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", page + "");
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("substationId", substationId);
        map.put("token", getToken());
        getDataNew("api/relationController/recreationByBrowse", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    }else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addData(tuiJianGoodsBean.getResult());
                    if (tuiJianGoodsBean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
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

    public void getXiaoLiang() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", page + "");
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("substationId", substationId);
        map.put("token", getToken());
        getDataNew("api/relationController/recreationBySales", map, new DialogCallback<String>(getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                // The body is parsed and its code checked here and again below; rows change only
                // when both checks pass.
                if (bean.getCode() == Constants.SUCCESS_CODE) {


                    TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                    if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                        if (page == 1) {
                            mAdapter.getData().clear();
                            mRefreshLayout.finishRefresh(true);
                        }else {
                            mRefreshLayout.finishLoadMore(true);
                        }
                        mAdapter.addData(tuiJianGoodsBean.getResult());
                        // The sales list, like the distance and browsing lists, ends after any
                        // page shorter than Constants.PAGE_SIZE, page 1 included.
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
        });
    }
}
