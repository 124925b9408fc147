/*
 * Lists a shop's verifiers and lets the user open each one's orders, change its status or delete
 * it. onResume reloads the full list, so returning from AddHeXiaoActivity or the order screen
 * shows fresh data; initData only sets up the list and its callbacks. Row actions come from the
 * adapter as a type code and lead to startActivity, postHeXiaoUpdate or postHeXiaoDelete. Both
 * changing calls take a position and, on a success code, change listBeans at that index and notify
 * the adapter, which keeps the local rows in step without a reload.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.HeXiaoPeopleListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.HeXiaoListBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeXiaoPeopleActivity extends BaseActivity implements View.OnClickListener {
    HeXiaoPeopleListAdapter adapter;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_add_hx)
    TextView text_add_hx;

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @BindView(R.id.emptyView)
    View mEmptyView;

    /**
     * Row callbacks index this list with the adapter position, so it must stay in the same order
     * as the adapter's data.
     */
    List<HeXiaoListBean.ResultBean> listBeans = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HeXiaoPeopleListAdapter(getApplicationContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // Ends the refresh state at once, and postHeXiaoList ends it again when its response
        // arrives.
        recyclerView.setOnRefreshListener(() -> {
            page = 1;
            recyclerView.refreshComplete(Constants.PAGE_SIZE);
            postHeXiaoList();
        });
        recyclerView.setOnLoadMoreListener(() -> {
            page++;
            recyclerView.refreshComplete(Constants.PAGE_SIZE);
        });
        // type 3: 查看核销订单, 1/2: 修改状态, 4: 删除
        adapter.setmItemOnClickListener((view, pos, type) -> {
            if (type == 3) {
                String id = listBeans.get(pos).getId();
                String name = listBeans.get(pos).getName();
                startActivity(new Intent(getApplicationContext(), HeXiaoOrderActivity.class).putExtra("verifierId", id).putExtra("name", name));
            } else if (type == 1) {
                // Type 1 sends status 0 and type 2 sends status 1. The id is read from listBeans
                // at pos when the click happens.
                postHeXiaoUpdate(listBeans.get(pos).getId(), 0, pos);
            } else if (type == 2) {
                postHeXiaoUpdate(listBeans.get(pos).getId(), 1, pos);
            } else if (type == 4) {
                postHeXiaoDelete(listBeans.get(pos).getId(), pos);
            }

        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets page so the response replaces listBeans instead of appending to it.
        page = 1;
        postHeXiaoList();
    }

    public void postHeXiaoList() {

        // The request sends an empty map. page is not sent and only decides whether listBeans is
        // cleared first.
        Map<String, String> map = new HashMap<>();
        postDataNew("api/appShop/getShopVerifierList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                HeXiaoListBean bean = new GsonUtils().gsonToBean(response.body().toString(), HeXiaoListBean.class);

                // 100 is used here instead of Constants.PAGE_SIZE and matches the setNoMore
                // threshold below. For example, 40 verifiers are fewer than 100, so load-more is
                // turned off.
                recyclerView.refreshComplete(100);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) listBeans.clear();
                    listBeans.addAll(bean.getResult());
                    adapter.setDataList(listBeans);
                    if (bean.getResult().size() < 100) recyclerView.setNoMore(true);
                }
            }


        });


    }

    @Override
    @OnClick({R.id.img_back, R.id.text_add_hx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_add_hx:
                goToActivity(AddHeXiaoActivity.class);
                break;
        }

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_he_xiao_people;
    }


    /**
     * Deletes the verifier at pos on the server. Only on a success code is the row removed from
     * listBeans and from the adapter at the same index. The server's message is shown whether or
     * not the delete succeeded.
     */
    public void postHeXiaoDelete(String id, int pos) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        postDataNew("api/appShop/delShopVerifier", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("Hexiao", "--------------" + response.body().toString());
                MessageBean bean = new GsonUtils().gsonToBean(response.body().toString(), MessageBean.class);

                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    listBeans.remove(pos);
                    adapter.remove(pos);

                }
                showMessage(bean.getMessage());

            }


        });


    }

    /**
     * Sends the new status for one verifier. On a success code the row's status is set locally and
     * only that row is redrawn, with no reload. On any other code the row keeps its old status.
     */
    public void postHeXiaoUpdate(String id, int status, int pos) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("status", status + "");
        postDataNew("api/appShop/editShopVerifier", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("Hexiao", "--------------" + response.body().toString());
                MessageBean bean = new GsonUtils().gsonToBean(response.body().toString(), MessageBean.class);

                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    listBeans.get(pos).setStatus(status);
                    adapter.notifyItemChanged(pos);
                }
            }


        });


    }


}
