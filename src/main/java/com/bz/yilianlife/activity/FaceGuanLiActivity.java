/*
 * Shows a paged, pull-to-refresh list of face records for one region, and lets the user filter it
 * by search text, delete an entry after confirming, or open the add-face screen with the same
 * region ids. initData wires the list and its listeners and loads the first page. Refresh,
 * load-more and search all go through postFaceList, which keeps the shared page counter and
 * listBeans in step with the server. Deleting calls deleteFace with the tapped position and, on
 * success, drops that row from the adapter.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.FaceListMsgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.FaceGuanListBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.IAlertDialog;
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

public class FaceGuanLiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.ing_add_face)
    ImageView ing_add_face;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.text_search)
    TextView text_search;
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;
    FaceListMsgAdapter mAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    @BindView(R.id.emptyView)
    View mEmptyView;
    /**
     * Accumulates every loaded page; it is cleared only when a page-1 response succeeds, and it is
     * read by position when a row is tapped for deletion.
     */
    List<FaceGuanListBean.ResultBean> listBeans = new ArrayList<>();
    String wy_id;
    String xq_id;
    /**
     * Search text sent with every list request; it stays null until a search is made, and later
     * refreshes keep filtering by the last text searched.
     */
    String title;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_face_guan_li;
    }

    @Override
    public void initData() {
        // Both region ids come from the launching Intent; only xq_id is sent with list queries,
        // while both are forwarded to the add-face screen.
        xq_id = getIntent().getStringExtra("xq_id");
        wy_id = getIntent().getStringExtra("wy_id");
        recy_msg.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recy_msg.setEmptyView(mEmptyView);
        mAdapter = new FaceListMsgAdapter(getApplicationContext(), getPhone());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recy_msg.setAdapter(lRecyclerViewAdapter);
        recy_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets to page 1 so the response replaces listBeans instead of
                // appending to it.
                page = 1;
                postFaceList();
            }
        });
        recy_msg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is bumped before the request; postFaceList steps it back if that
                // request fails.
                page++;
                postFaceList();
            }
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            IAlertDialog dialog = new IAlertDialog(FaceGuanLiActivity.this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
            dialog.setMessage("您确定删除该人脸信息嘛？");
            dialog.setPositiveMsg("确定");
            dialog.setNegativeMsg("取消");
            dialog.setPositiveOnClickListener((di, which) -> {
               // The tapped position indexes listBeans to get the record id and is passed on so
               // the same adapter row can be removed.
               deleteFace(listBeans.get(position).getId()+"",position);
            });
            dialog.show();
        });
        postFaceList();
    }

    @OnClick({R.id.img_back, R.id.ing_add_face, R.id.text_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ing_add_face:
                startActivity(new Intent(getApplicationContext(), AddFacePhotoActivity.class)
                        .putExtra("xq_id", xq_id).putExtra("wy_id", wy_id));
                break;
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_search:
                title = search_edit.getText().toString();
                // An empty search sends no request and leaves page unchanged, although title
                // already holds the empty text.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast("搜索内容不能为空");
                    return;
                }
                // A search restarts at the first page so the filtered results replace the list.
                page = 1;
                postFaceList();
                break;
        }
    }

    /**
     * Builds the query from title, xq_id and the current page with a fixed page size of 20. Page 1
     * replaces the list and later pages append; for example, a third page of 20 results is added
     * after the 40 already held.
     */
    public void postFaceList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("regionId", xq_id);
        map.put("pageNo", page + "");
        map.put("pageSize", "20");
        postData("api/propertyController/queryUserFaceList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                FaceGuanListBean bean = new GsonUtils().gsonToBean(response.body().toString(), FaceGuanListBean.class);
                // Ends the refresh or load-more indicator before the result code is checked, so it
                // stops even when the server reports failure.
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(bean.getResult());
                    mAdapter.setDataList(listBeans);
                    // This compares the size of this page, so load-more stops as soon as a page
                    // comes back short.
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
                // On a network error the indicator is stopped the same way and the increment is
                // rolled back; for example, a failed load of page 4 leaves page at 3.
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Deletes one face record by id. The server message is shown whatever the result, and only a
     * success code removes row pos from the adapter and redraws the list.
     */
    public void deleteFace(String faceId,int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", faceId);
        postData("api/propertyController/delUserFaceById", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean bean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MessageBean.class);
                showMessage(bean.getMessage());
                if(bean.getCode()== Constants.SUCCESS_CODE){
                    mAdapter.remove(pos);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
