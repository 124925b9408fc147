/*
 * Loads the user's balance records page by page into a pull-to-refresh list, using a type code
 * derived from the tab name. onCreate reads the arguments, and initView attaches an adapter that
 * shares dataList. initData maps the name to a type and loads page 1, and balanceJiLu sends the
 * request and updates dataList in its callbacks. The inherited page counter moves forward on
 * load-more and back when that page's request fails, while requested ties each answer to the page
 * it was asked for.
 */
package com.bz.yilianlife.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.TiXianJiLuMsgAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BalanceJiLuBean;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.google.gson.reflect.TypeToken;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Balance record list of "我的余额", filtered by the tab name: "全部" (type -1), "收入记录"
 * (income, type 1) or "支出记录" (spending, type 2). The name comes from the constructor or from
 * the "name" argument (TiXianJiluFragmentAdapter).
 */
public class TiXianJiluContentFragment extends BaseFragment {

    /** Balance records of the user, paged (pageNum, pageSize, type). */
    public static final String URL_BALANCE_RECORD = "api/appUser/getUserMoneyRecord";

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TiXianJiLuMsgAdapter mAdapter;
    private final List<BalanceJiLuBean.ResultBean> dataList = new ArrayList<>();

    private String name;
    private String type;
    String id;
    int p_position;

    public TiXianJiluContentFragment() {
    }

    /**
     * The name is put in the arguments, so it is still there when the fragment is recreated with
     * the no-argument constructor.
     */
    public TiXianJiluContentFragment(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            id = args.getString("id");
            p_position = args.getInt("p_position", 0);
        }
        // A missing name becomes empty, which initData maps to type -1, the same as the 全部 tab.
        if (name == null) name = "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_content;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View root = getView();
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds dataList itself, so the callbacks change that list and then call
        // notifyDataSetChanged instead of handing new data to the adapter.
        mAdapter = new TiXianJiLuMsgAdapter(dataList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        if (name.equals("收入记录")) {
            type = "1";
        } else if (name.equals("支出记录")) {
            type = "2";
        } else {
            type = "-1";
        }
        // Load-more advances page before the request; refresh resets page to 1, so the callback
        // replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                balanceJiLu();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                balanceJiLu();
            }
        });
        page = 1;
        balanceJiLu();
    }

    private void balanceJiLu() {
        // requested is captured so the callback knows which page it answers even if page has moved
        // on.
        final int requested = page;
        getBalanceMingXi(type, requested + "", URL_BALANCE_RECORD, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                // A TypeToken keeps the generic list type that Gson needs, which a plain class
                // literal cannot express.
                Type t = new TypeToken<ResponseBean<List<BalanceJiLuBean.ResultBean>>>() {
                }.getType();
                ResponseBean<List<BalanceJiLuBean.ResultBean>> bean = GsonUtils.gsonIntance().gsonToBean(response.body(), t);
                // The indicators are finished before any check, so they stop even for an
                // unparsable body or an error code.
                if (requested == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (bean == null) {
                    return;
                }
                // A non-success code leaves the list untouched and shows the server message when
                // one is given.
                if (bean.code != Constants.SUCCESS_CODE) {
                    if (!TextUtils.isEmpty(bean.message)) {
                        showMessage(bean.message);
                    }
                    return;
                }
                // Only a successful first page clears the old records and re-allows load-more.
                if (requested == 1) {
                    dataList.clear();
                    refreshLayout.setNoMoreData(false);
                }
                if (bean.result != null) {
                    dataList.addAll(bean.result);
                }
                mAdapter.notifyDataSetChanged();
                // A missing or short result ends paging; for example, 3 records when
                // Constants.PAGE_SIZE is 10 marks no more data.
                if (bean.result == null || bean.result.size() < Constants.PAGE_SIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more of page 4, with page still 4, sets page back to 3 so the next
                // load-more retries page 4. A failed first page, or a page already changed by a
                // later refresh, is not touched.
                if (requested > 1 && page == requested) {
                    page--;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }
}
