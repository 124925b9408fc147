/*
 * Shows a paged, searchable list of owners for one region, and lets the user delete an owner or
 * open the add screen. initData reads the region id from the intent and wires up the list. A
 * search tap stores the query, resets to page 1 and calls postYeZhuList, whose callback fills
 * listBeans and the adapter. Refresh and load-more reuse the stored query and the shared page
 * counter. A row tap deletes that owner through deleteYeZhu.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.YeZhuListMsgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.YeZhuListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 业主管理
 */
public class YeZhuGuanLiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ing_add_face)
    ImageView ing_add_face;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.text_search)
    TextView text_search;
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;
    @BindView(R.id.emptyView)         //获取空view
    View mEmptyView;
    YeZhuListMsgAdapter mAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Search text last submitted. It stays empty until a search tap, and while it is empty a
     * pull-to-refresh sends no request.
     */
    String title = "";
    /**
     * Rows gathered across pages. The list is cleared when page 1 arrives and handed whole to the
     * adapter after each successful load.
     */
    List<YeZhuListBean.ResultBean> listBeans = new ArrayList<YeZhuListBean.ResultBean>();
    /**
     * Region id read from the launching intent's "xq_id" extra. It is sent with every list request
     * and passed to the add screen as "regionId".
     */
    String xq_id;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_ye_zhu_guan_li;
    }

    @Override
    public void initView(Bundle savedInstance) {


    }

    /**
     * 以下是点击事件
     */
    @OnClick({R.id.ing_add_face, R.id.img_back, R.id.text_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.ing_add_face:
                startActivity(new Intent(getApplicationContext(), AddHuZhuActivity.class).putExtra("regionId", xq_id));
                break;
            case R.id.text_search:
                title = search_edit.getText().toString();
                // An empty query is rejected with a toast before any state changes, so page and
                // the no-more flag keep their values.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast("搜索内容不能为空");
                    return;
                }
                page = 1;
                // A new search may return more pages even if the previous one reached its end, so
                // the no-more flag is cleared before page 1 loads.
                recy_msg.setNoMore(false);
                postYeZhuList();
                break;
        }
    }

    @Override
    public void initData() {
        xq_id = getIntent().getStringExtra("xq_id");
        recy_msg.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new YeZhuListMsgAdapter(getApplicationContext());

        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recy_msg.setAdapter(lRecyclerViewAdapter);
        recy_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no submitted query the refresh only ends the spinner and shows the empty
                // view, so the list is never fetched without a search term.
                if (StringUtil.isEmpty(title)) {
                    recy_msg.setEmptyView(mEmptyView);
                    recy_msg.refreshComplete(Constants.PAGE_SIZE);
                } else {
                    page = 1;
                    postYeZhuList();
                }

            }
        });
        recy_msg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request and rolled back if the request fails, so a
                // failed load retries that page on the next attempt.
                page++;
                postYeZhuList();
            }
        });

        // A row tap deletes at once, with no confirmation, using the id of the row at that
        // position in listBeans.
        mAdapter.setOnItemClickListener((view, i) -> deleteYeZhu(listBeans.get(i).getId(), i));
    }


    /**
     * Posts the stored query, the region id, the current page and PAGE_SIZE. The callback merges
     * the result into listBeans according to page.
     */
    public void postYeZhuList() {
        HashMap<String, String> m = new HashMap<>();
        m.put("title", title);
        m.put("regionId", xq_id);
        m.put("pageNo", "" + page);
        m.put("pageSize", "" + Constants.PAGE_SIZE);

        postData("api/propertyController/queryUserList", m, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                YeZhuListBean bean = new GsonUtils().gsonToBean(response.body().toString(), YeZhuListBean.class);
                // The refresh indicator and empty view are settled before the response code is
                // checked, so they also end on a failed code.
                recy_msg.setEmptyView(mEmptyView);
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // Page 1 replaces the list and later pages append to it. For example, after
                    // pages 1 and 2 of 10 rows each, listBeans holds 20 rows.
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(bean.getResult());
                    mAdapter.setDataList(listBeans);
                    // This checks the size of the page just loaded. Any page shorter than
                    // PAGE_SIZE turns off further loading.
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        recy_msg.setNoMore(true);
                    }
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Deletes one owner by id. pos is the row to drop from the adapter once the server confirms.
     */
    public void deleteYeZhu(String oid, int pos) {
        HashMap<String, String> m = new HashMap<>();
        m.put("id", oid);
        postData("api/propertyController/delRoomOwner", m, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // The server message is shown whatever the code, so the user also sees why a
                // delete failed.
                showMessage(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    //执行删除
                    if (mAdapter.getDataList().size() > pos) {
                        mAdapter.remove(pos);
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }
}
