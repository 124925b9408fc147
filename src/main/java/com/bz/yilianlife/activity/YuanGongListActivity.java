/*
 * Shows a paged list of staff for the region and property ids passed in the intent, lets a tap
 * enable or disable a staff member after a confirm dialog, and opens an add screen. initData wires
 * the list and its refresh and load-more listeners, which set page and call postYuanGongList;
 * onResume calls it too. The field page is shared by those listeners, the request and its error
 * handler, while listBeans holds the loaded rows and is handed to the adapter after each load. The
 * status field carries the toggled value from the tap handler into the dialog callback.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.YuanGongMsgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MyYuanGongBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.IAlertDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YuanGongListActivity extends BaseActivity  implements View.OnClickListener {
    @BindView(R.id.img_back) ImageView img_back;
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;
    YuanGongMsgAdapter mAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    int page = 1;
    String regionId;
    String propertyId;
    @BindView(R.id.emptyView)
    View mEmptyView;
    List<MyYuanGongBean.ResultBean> listBeans = new ArrayList<>();

    @BindView(R.id.ing_add_yg)
    ImageView ing_add_yg;

    public static String login_phone;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        regionId=getIntent().getStringExtra("xq_id");
        propertyId=getIntent().getStringExtra("wy_id");
        // login_phone is static, so it is shared by every instance and outlives this activity.
        login_phone=getPhone();
        recy_msg.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recy_msg.setEmptyView(mEmptyView);
        mAdapter=new YuanGongMsgAdapter(getApplicationContext());
        lRecyclerViewAdapter=new LRecyclerViewAdapter(mAdapter);
        recy_msg.setAdapter(lRecyclerViewAdapter);
        recy_msg.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts at page 1, so a successful load clears the whole list
            // before adding rows.
            page = 1;
            recy_msg.refreshComplete(Constants.PAGE_SIZE);
            postYuanGongList();
        });

        recy_msg.setOnLoadMoreListener(() -> {
            // The page is bumped before the request; a failed load steps it back so the next load
            // retries that page.
            page++;
            recy_msg.refreshComplete(Constants.PAGE_SIZE);
            postYuanGongList();
        });
        // A tap computes the opposite status: 0 becomes 1 with the enable prompt, 1 becomes 0 with
        // the disable prompt; any other value leaves status unchanged and the message empty.
        mAdapter.setOnItemClickListener((v, p) -> {
            String id = "" + listBeans.get(p).getId();
            status = listBeans.get(p).getStatus();
            String message = "";
            if (status == 0) {
                status = 1;
                message = "确认启用该员工吗？";
            } else if (status == 1) {
                status = 0;
                message = "确认禁用该员工吗？";
            }

            // The confirm callback reads the status field when pressed, so it sends the value set
            // by the most recent tap.
            IAlertDialog.showDialog(this, "提示", message, "确认", "取消", (dialog, which) -> {
                postUseState(id, status, p);
            });
        });

    }

    /**
     * Posts the new status for one staff id; on a success code only row pos is updated locally and
     * redrawn, with no reload. The server's message is shown whatever the code.
     */
    public void postUseState(String id,int status,int pos){
        HashMap<String, String> mapUse = new HashMap<>();
        mapUse.put("id", "" + id);
        mapUse.put("status", "" + status);

        postData("api/propertyController/disablePropertyStaff", mapUse, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {

                MessageBean messageBea = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBea.getMessage());
                if (messageBea.getCode() == Constants.SUCCESS_CODE) {
                    listBeans.get(pos).setStatus(status);
                    mAdapter.notifyItemChanged(pos);
                }
            }
        });

    }

    @Override
    @OnClick({R.id.img_back, R.id.ing_add_yg})public void onClick(View view) {
     switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case  R.id.ing_add_yg:
               startActivity(new Intent(getApplicationContext(), AddYuanGongActivity.class).
                       putExtra("regionId", this.regionId)
                        .putExtra("propertyId", this.propertyId));
                break;
     }
    }

    /**
     * Requests page number page with Constants.PAGE_SIZE rows for the current region and property,
     * then merges the result into listBeans.
     */
    public void postYuanGongList() {
        HashMap<String, String> mapUse = new HashMap<>();
        // String concatenation turns a missing regionId into the text "null", while propertyId is
        // put as it is.
        mapUse.put("regionId", "" + regionId);
        mapUse.put("pageNo", "" + page);
        mapUse.put("pageSize", "" + Constants.PAGE_SIZE);
        mapUse.put("propertyId", propertyId);

        postData("api/propertyController/queryPropertyStaffList", mapUse, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MyYuanGongBean yuanGongBean = new GsonUtils().gsonToBean(response.body().toString(), MyYuanGongBean.class);
                // The loading state is ended before the code is checked, so it stops even when the
                // server reports failure; a failure code leaves the list and page unchanged.
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (yuanGongBean.getCode() == Constants.SUCCESS_CODE) {
                    // Rows from this page on are dropped first, so a page read again is not added
                    // twice; page 1 clears the whole list.
                    listBeans.subList(Math.min((page - 1) * Constants.PAGE_SIZE, listBeans.size()), listBeans.size()).clear();
                    // With a page size of 10, page 3 and 25 rows held, the line above removes rows
                    // 20 to 24 before this appends; with only 15 rows held, Math.min puts the
                    // start at 15, so nothing is removed.
                    listBeans.addAll(yuanGongBean.getResult());

                    mAdapter.setDataList(listBeans);
                    // Compares the last page, so any short page sets no-more.
                    if (yuanGongBean.getResult().size() < Constants.PAGE_SIZE) {
                        recy_msg.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only pages above 1 are stepped back, so page never drops below 1.
                if (page > 1) {
                    page--;
                }
                super.onError(response);
            }
        });
    }

    /**
     * Posts a delete for one user, sending the propertyId argument under the "regionId" key, and
     * on a success code removes row pos from the adapter and redraws the whole list.
     */
    public void deletePeople(String propertyId,String staffId,int pos) {
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("regionId", propertyId);
        mapData.put("userId", staffId);


        postData("api/user/ylCommunityUser/deleteUserInfo", mapData, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {

                MessageBean messageBea = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBea.getMessage());
                if (messageBea.getCode() == Constants.SUCCESS_CODE) {
                    mAdapter.remove(pos);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    @Override
    public int setCotentLayout() {
        return R.layout.activity_yuan_gong_list;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, e.g. after returning from adding a staff member; page is not
        // reset, so it reloads whatever page was current, and that page's rows are replaced.
        postYuanGongList();
    }

    public static String getLogin_phone() {
        return login_phone;
    }

    public static void setLogin_phone(String login_phone) {
        YuanGongListActivity.login_phone = login_phone;
    }

    // 员工管理状态 0表示禁用 1表示启用
    private int status;
}
