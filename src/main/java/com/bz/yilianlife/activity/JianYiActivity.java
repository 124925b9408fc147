/*
 * Shows the current user's complaints and suggestions as a list loaded ten at a time.
 * Pull-to-refresh and load-more share the page counter: refresh resets it to 1 and load-more
 * advances it. Tapping an item's child view asks for confirmation and then marks that complaint as
 * handled, after which the list reloads from the first page. Both the list request and the handle
 * request send the same user id from getUserId_2.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.JianYiAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.JianYiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.TiXingPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

public class JianYiActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent as pageNum; read by the response callbacks to decide between
     * replacing and appending.
     */
    public int page = 1;
    JianYiAdapter jianYiAdapter;
    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("投诉建议");
        recyclerView.setBackgroundColor(getResources().getColor(R.color.theme_backgrond));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        jianYiAdapter = new JianYiAdapter();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(jianYiAdapter);
        jianYiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the click, but the complaint id is read from the adapter's
                // data only after the user confirms.
                new XPopup.Builder(JianYiActivity.this)
                        .asCustom(new TiXingPop(JianYiActivity.this, "要接受该建议吗？", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                String complaintId = jianYiAdapter.getData().get(position).id;
                                getJingXuanMsg(complaintId);
                            }
                        }))
                        .show();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onError moves it back. For example,
                // if loading page 3 fails, page returns to 2, so the next load-more asks for page
                // 3 again.
                page++;
                getJingXuanMsg();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getJingXuanMsg();
            }
        });
    }

    @Override
    public void initData() {
        getJingXuanMsg();
    }
    /**
     * Lists one page of complaints using pageNum, a fixed pageSize of "10" and the user id.
     */
    public void getJingXuanMsg() {
        HashMap map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("userId", getUserId_2());
        getDataNew("api/system/appComplaint/list", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                JianYiBean jianYiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JianYiBean.class);
                // Page 1 clears the adapter first, so a refresh replaces the list instead of
                // duplicating rows.
                if (page == 1) {
                    jianYiAdapter.getData().clear();
                    // The refresh or load-more spinner is stopped here on success and in
                    // onError on failure.
                    refreshLayout.finishRefresh(true);
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                jianYiAdapter.addData(jianYiBean.result);
                // A short page (fewer than the 10 requested) is taken as the last one, and further
                // load-more is switched off.
                if (jianYiBean.result.size() < 10) {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed first page keeps page at 1; only later pages are rolled back.
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Overload that posts status "1" for one complaint id, then reloads from page 1.
     */
    public void getJingXuanMsg(String complaintId) {
        // Sends the complaint id with status "1" and the same user id as the list request.
        HashMap map = new HashMap<>();
        map.put("id", complaintId);
        map.put("status", "1");
        map.put("userId", getUserId_2());
        postDataNew("api/system/appComplaint/handle", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The reload starts from page 1 so the list is replaced rather than appended.
                page = 1;
                getJingXuanMsg();
            }
        });
    }


}
