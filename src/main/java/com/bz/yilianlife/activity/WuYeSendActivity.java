/*
 * Lists property notices for one community and owner in an LRecyclerView with pull-to-refresh and
 * paging. The page field is shared by refresh, load-more and read-all: each sets page and then
 * calls postWyMsg, which fetches that page and replaces or extends listBeans. Tapping a row opens
 * SendDetailActivity with that notice's fields. The read-all button marks notices read on the
 * server and then reloads from page 1.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.WuYeSendMsgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.WuYeMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.TimeUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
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
import java.util.Map;

public class WuYeSendActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.text_read_all)
    TextView text_read_all;

    //空白页
    @BindView(R.id.emptyView)
    View mEmptyView;
    WuYeSendMsgAdapter mAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Taken from the "xq_id" and "user_id" extras and sent as regionId and ownerId on every
     * request.
     */
    String xq_id,ownerId;
    /**
     * A 1-based page number. For example, after the first load a load-more sets it to 2, and
     * postWyMsg appends that second batch.
     */
    int page=1;
    /**
     * Holds every page loaded so far. The adapter is handed this same list, and item clicks index
     * into it by position.
     */
    List<WuYeMsgBean.ResultBean> listBeans=new ArrayList<>();
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_wu_ye_send;
    }

    @Override
    public void initData() {
        ownerId=getIntent().getStringExtra("user_id");
        xq_id=getIntent().getStringExtra("xq_id");
        recy_msg.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // LRecyclerView shows this view while the adapter has no items.
        recy_msg.setEmptyView(mEmptyView);
        mAdapter=new WuYeSendMsgAdapter(getApplicationContext());
        lRecyclerViewAdapter=new LRecyclerViewAdapter(mAdapter);
        recy_msg.setAdapter(lRecyclerViewAdapter);
        recy_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                postWyMsg();
            }
        });

        recy_msg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page=page+1;
                postWyMsg();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The click position i is used directly as an index into listBeans.
                String title=listBeans.get(i).getTitle();
                // The send time is converted by TimeUtil into display text here, so the detail
                // screen receives formatted text, not the raw value.
                String time=TimeUtil.getTimeFormatText(TimeUtil.getDate(listBeans.get(i).getSendTime()));
                String content=listBeans.get(i).getContent();
                String img_url=listBeans.get(i).getImage();
                String people=listBeans.get(i).getCreateBy();
                // The read count is turned into a String by concatenation, because it is passed as
                // a string extra.
                String read_num=""+listBeans.get(i).getReadNumber();
                String noticeId=listBeans.get(i).getNoticeId();
                startActivity(new Intent(getApplicationContext(), SendDetailActivity.class)
                        .putExtra("title",title)
                        .putExtra("time",time)
                        .putExtra("content",content)
                        .putExtra("img_url",img_url)
                        .putExtra("people",people)
                        .putExtra("read_num",read_num)
                        .putExtra("ownerId",ownerId)
                        .putExtra("noticeId",noticeId)
                        .putExtra("regionId",xq_id)
                        .putExtra("status",listBeans.get(i).getReadStatus()));
            }
        });
        // The first load, with page still at its initial value of 1.
        postWyMsg();
    }

    /**
     * Both ids reach this method through the debounced listeners in WuYeSendActivity_ViewBinding.
     */
    @OnClick({R.id.img_back,R.id.text_read_all})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_read_all:
                ReadAllMsg();
                break;
        }
    }

    /**
     * 物业消息列表
     */
    public void postWyMsg(){
        Map<String,String> map=new HashMap<>();
        // The numbers are sent as strings because the request map is String to String.
        map.put("pageNo",""+page);
        map.put("pageSize",""+ Constants.PAGE_SIZE);
        map.put("regionId",xq_id);
        map.put("ownerId",ownerId);
        postData("api/user/ylCommunityUser/getNoticeList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                WuYeMsgBean bean=new GsonUtils().gsonToBean(response.body().toString(),WuYeMsgBean.class);
                // Called before the code check, so the refresh or load-more indicator stops even
                // when the server reports failure.
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if(bean.getCode()==Constants.SUCCESS_CODE){
                    // Page 1 replaces the list and later pages append to it, so a refresh never
                    // duplicates rows.
                    if(page==1){
                        listBeans.clear();
                    }
                    listBeans.addAll(bean.getResult());
                    mAdapter.setDataList(listBeans);
                    // A page shorter than PAGE_SIZE is taken to mean the server has no more
                    // notices, and load-more is switched off. A full page leaves load-more on.
                    if(bean.getResult().size()<Constants.PAGE_SIZE){
                        recy_msg.setNoMore(true);
                    }
                }
            }
        });
    }

    /**
     * 一键已读
     */
    public void ReadAllMsg(){
        Map<String,String> map=new HashMap<>();
        map.put("regionId",xq_id);
        map.put("ownerId",ownerId);
        postData("api/user/ylCommunityUser/readNoticeList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean=new GsonUtils().gsonToBean(response.body().toString(),MessageBean.class);
                // The server message is shown whether the call succeeded or not.
                ToastUtils.showToast(bean.getMessage());
                if(bean.getCode()==Constants.SUCCESS_CODE){
                    // On success the list reloads from page 1, so the rows pick up their new read
                    // state.
                    page=1;
                    postWyMsg();
                }
            }
        });
    }
}
