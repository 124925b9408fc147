/*
 * Shows one paged, pull-to-refresh list whose endpoint is chosen from the name and f_type
 * arguments, and opens a goods or scenic detail screen on tap. The constructor stores both values
 * in the arguments. onCreate reads them back with defaults and takes the category id from the host
 * activity's intent. initData wires the adapter and the refresh listener and loads page 1, and
 * loadList picks the endpoint that getList calls. The inherited page counter is shared by both
 * listeners and the request callbacks: it moves forward before a load-more request and is rolled
 * back when that request fails.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.adapter.ZhouBianListAdapter2;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.ZhouBianYouBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.SpUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

/**
 * One tab ("推荐", "周边", "热度" or "销量") of the scenic-spot home screen: a paged list of scenic
 * spots and goods from the home-page list endpoints, opening the matching detail screen on tap.
 */
public class JingQuContentFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private ZhouBianListAdapter2 mAdapter;

    private String name;
    /** "1" for the scenic screen's tabs; any other value makes "销量" use the platform list. */
    private String f_type;
    /** Category of the host screen, when it was started with one. */
    private String categoryId;

    public JingQuContentFragment() {
    }

    /**
     * The values go into the arguments bundle rather than fields, so they survive the fragment
     * being recreated through the no-argument constructor.
     */
    public JingQuContentFragment(String name, String fType) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("f_type", fType);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            f_type = args.getString("f_type");
        }
        // A missing name becomes a value that matches no tab in loadList, so such a fragment only
        // stops its refresh indicators and never sends a request. A missing f_type falls back to
        // "1", the scenic screen's value.
        if (name == null) name = "参数非法";
        if (f_type == null) f_type = "1";
        // The host activity's extra key is spelled catagoryId; getList sends the value only with
        // requests that have no flag.
        if (getActivity() != null && getActivity().getIntent() != null) {
            categoryId = getActivity().getIntent().getStringExtra("catagoryId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View root = getView();
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        mAdapter = new ZhouBianListAdapter2();
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; the error callback in getList steps it back
                // if this page fails.
                page++;
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the success callback clear the adapter before adding
                // the new first page.
                page = 1;
                loadList();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ZhouBianYouBean.ResultBean item = mAdapter.getData().get(position);
            // mark 0 is an ordinary goods item, 1 a scenic spot with type 1, anything else type 0.
            if (item.mark == 0) {
                startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                        .putExtra("goods_id", item.getId())
                        .putExtra("goods_name", item.getName()));
            } else {
                startActivity(new Intent(getActivity(), JingQuDetailActivity2.class)
                        .putExtra("id", item.getId())
                        .putExtra("type", item.mark == 1 ? 1 : 0));
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ZhouBianYouBean.ResultBean item = mAdapter.getData().get(position);
            // Share and member actions both need a logged-in user; when isLogin returns false the
            // tap does nothing here.
            if (view.getId() == R.id.iv_share) {
                if (!ToolsUtils.isLogin()) return;
                ToolsUtils.showShare(item.mark, item.getName(), item.content, item.getImage(), item.getId());
            } else if (view.getId() == R.id.relItemMember) {
                if (!ToolsUtils.isLogin()) return;
                goToActivity(MemberOpenActivity.class);
            }
        });
        page = 1;
        loadList();
    }

    /** Picks the endpoint for this tab and loads the current page. */
    private void loadList() {
        if (name.equals("推荐")) {
            getList("api/homeController/recommandViewList", null);
        } else if (name.equals("周边")) {
            getList("api/homeController/peripheryViewList", null);
        } else if (name.equals("热度")) {
            getList("api/homeController/readViewList", null);
        } else if (name.equals("销量") || name.equals("")) {
            if (f_type.equals("1")) {
                getList("api/homeController/salesViewList", null);
            } else {
                getList("api/homeController/preferredViewList", "2");
            }
        } else if (name.equals("附近")) {
            getList("api/homeController/preferredViewList", "1");
        } else {
            // Unknown names still finish both indicators, so a pull or load-more gesture does not
            // keep spinning.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /** flag is only sent to the platform (preferred) list. */
    private void getList(String url, String flag) {
        HashMap<String, String> map = new HashMap<>();
        // flag and categoryId are exclusive: when a flag is given, the host category is left out
        // of the request.
        if (flag != null) {
            map.put("flag", flag);
        } else if (!TextUtils.isEmpty(categoryId)) {
            map.put("categoryId", categoryId);
        }
        map.put("pageNum", page + "");
        // The request asks for 10 items, while the success callback compares the result size with
        // Constants.PAGE_SIZE to detect the last page.
        map.put("pageSize", "10");
        map.put("token", SpUtils.getInstance().get(Constants.token, ""));
        map.put("lat", getLat() + "");
        map.put("lng", getLng() + "");
        // requested keeps the page this request was sent for, because page may change through
        // another refresh or load-more before the answer arrives.
        final int requested = page;
        getDataNew(url, map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                ZhouBianYouBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), ZhouBianYouBean.class);
                // A first-page answer replaces the list and re-enables load-more; a later page is
                // appended after the load-more indicator is finished. The response code is not
                // checked, so any parsed body with a result list is shown.
                if (requested == 1) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh(true);
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.finishLoadMore(true);
                }
                if (bean != null && bean.getResult() != null) {
                    mAdapter.addData(bean.getResult());
                    // A short page marks the end: 4 items when Constants.PAGE_SIZE is 10 disables
                    // further load-more. A null bean or null result adds nothing and leaves the
                    // no-more state as it was.
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Worked case: load-more of page 3 fails while page is still 3, so page returns to
                // 2 and the next load-more asks for 3 again. If a refresh has set page to 1
                // meanwhile, page differs from requested and is left alone. A failed first page is
                // never stepped back.
                if (requested > 1 && page == requested) page--;
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
            }
        });
    }
}
