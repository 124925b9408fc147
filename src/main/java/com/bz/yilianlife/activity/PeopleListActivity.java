/*
 * Lists the members of one room with pull to refresh, and lets the user remove a member or open
 * the invite screen. initData reads the ownerId, flag, room_id and regionId extras once.
 * postYuanGongList sends flag, roomId and ownerId, and it runs on every onResume and every pull to
 * refresh to fill listBeans and the adapter. Tapping a row opens a confirm dialog whose positive
 * button calls deletePeople with that row's regionId, user id and position. A successful reply
 * removes the row from the adapter.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.PeopleMsgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.YuanGongListBean;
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

public class PeopleListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;
    PeopleMsgAdapter mAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.text_yq_jiashu)
    TextView text_yq_jiashu;

    /**
     * Filled from intent extras in initData; regionId and roomId are also passed on to the invite
     * screen.
     */
    String regionId;
    String roomId;
    String ownerId;
    String flag;

    /**
     * This class never changes page from 1, so each successful load clears listBeans before adding
     * the new results.
     */
    int page = 1;
    /**
     * Backs the adapter's rows; the item click listener reads it by position, so its order must
     * match the adapter's.
     */
    List<YuanGongListBean.ResultBean> listBeans = new ArrayList<>();

    @Override
    public int setCotentLayout() {
        return R.layout.activity_people_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        ownerId = getIntent().getStringExtra("ownerId");
        flag = getIntent().getStringExtra("flag");
        roomId = getIntent().getStringExtra("room_id");
        regionId = getIntent().getStringExtra("regionId");
        recy_msg.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recy_msg.setEmptyView(mEmptyView);
        mAdapter = new PeopleMsgAdapter(getApplicationContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recy_msg.setAdapter(lRecyclerViewAdapter);
        // Pull to refresh resets page to 1 and reloads the whole list.
        recy_msg.setOnRefreshListener(()->{
            page = 1;
            recy_msg.refreshComplete(Constants.PAGE_SIZE);
            postYuanGongList();
        });
        mAdapter.setOnItemClickListener(((view, position) -> {

            // The tapped row's ids are read before the dialog opens, so the delete request uses
            // this row's values.
            String memberRegionId = listBeans.get(position).getRegionId();
            String uid = listBeans.get(position).getId();
            IAlertDialog dialog = new IAlertDialog(PeopleListActivity.this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
            dialog.setMessage("您确定删除家庭成员吗？");
            dialog.setPositiveMsg("确定");
            dialog.setNegativeMsg("取消");
            dialog.setPositiveOnClickListener((dialogInterface, which) -> {
                deletePeople( memberRegionId, uid, position);
            });
            dialog.show();

        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume brings the list up to date after returning from another screen,
        // such as the invite screen opened from text_yq_jiashu.
        postYuanGongList();

    }

    @Override
    @OnClick({R.id.img_back,R.id.text_yq_jiashu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_yq_jiashu:
                startActivity(new Intent(getApplicationContext(), YaoQingJiaShuActivity.class)
                        .putExtra("roomId", roomId)
                        .putExtra("regionId", regionId)
                );
                break;
        }
    }

    public void postYuanGongList() {
        HashMap<String, String> map = new HashMap<>();
        // String concatenation turns a null flag into the text "null" rather than a null value.
        map.put("flag", ""+flag);
        map.put("roomId", roomId);
        map.put("ownerId", ownerId);
        postData("api/user/ylCommunityUser/getRoomUserList", map, new StringCallbackDialog(PeopleListActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("111111", "-----------------人员列表---------------------" + response.body().toString());
                YuanGongListBean yuanGongListBean = new GsonUtils().gsonToBean(response.body().toString(), YuanGongListBean.class);
                // Runs before the code check, so the refresh indicator stops even when the server
                // reports a failure code.
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (yuanGongListBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(yuanGongListBean.getResult());
                    mAdapter.setPhone(getPhone());
                    mAdapter.setDataList(listBeans);

                    // A page of fewer results than one page means there is nothing more to load, so
                    // loading more is turned off. For example, with a page size of 10, 4 results
                    // set no-more.
                    if (yuanGongListBean.getResult().size() < Constants.PAGE_SIZE) {
                        recy_msg.setNoMore(true);
                    }

                }

            }
        });
    }
    public void deletePeople(String regionId,String userId,int pos){
        HashMap<String, String> map = new HashMap<>();
        map.put("regionId", regionId);
        map.put("userId", userId);
        postData("api/user/ylCommunityUser/deleteUserInfo", map, new StringCallbackDialog(PeopleListActivity.this) {
            @Override
            public void onSuccess(Response response) {
                /*删除家庭成员*/
                MessageBean bean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MessageBean.class);
                // The server's message is shown whatever the code; the row is removed only on
                // success.
                showMessage(bean.getMessage());
                if (bean.getCode()==Constants.SUCCESS_CODE){
                    // pos is the position from the tap that opened the confirm dialog.
                    mAdapter.remove(pos);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
