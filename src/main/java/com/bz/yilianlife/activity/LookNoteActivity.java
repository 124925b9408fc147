/*
 * Shows a paged list of notes fetched from "/app/journal/index" and opens a note's detail screen
 * when a row is tapped. Pull-to-refresh and each onResume reload from page 1, and load-more raises
 * page and appends the next page. Each request sends the current filter fields. A result for
 * request code 10091 updates the type and time range and fetches again. In the response, code 0
 * fills the list, -1 logs the user out and goes to LoginActivity, and -2 opens
 * MyCenterMsgActivity.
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
import com.bz.yilianlife.adapter.LookNoteAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.NoteListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.ui.LoginActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LookNoteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_shaixuan)
    ImageView img_shaixuan;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    LookNoteAdapter mAdapter;
    @BindView(R.id.emptyView)
    View mEmptyView;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Holds every page loaded so far and is handed to the adapter whole, so a tapped row's
     * position indexes straight into it.
     */
    List<NoteListBean.DataBean.ListBean> dataList=new ArrayList<>();
    /**
     * The filters start empty, so the first requests send empty strings; in this class only type,
     * start_time and end_time are ever reassigned, in onActivityResult.
     */
    String customer="";
    String start_time="";
    String end_time="";
    String phone="";
    String type="";

    @Override
    public int setCotentLayout() {
        return R.layout.activity_look_note;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setAdapter();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.img_back, R.id.img_shaixuan})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finishActivity();
        }
    }

    public void setAdapter() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(mEmptyView);
        mAdapter = new LookNoteAdapter(getApplicationContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes onSuccess clear dataList before adding, so a refresh replaces the
                // list instead of appending to it.
                page=1;
                getNoteMsgList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the response is read as the next page
                // and appended.
                page++;
                getNoteMsgList();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id is turned into a String by concatenation and passed under the
                // "journal_id" extra.
                String journal_id=dataList.get(position).getJournal_id()+"";
                Intent intent=new Intent(getApplicationContext(),NoteDetailMsgActivity.class);
                intent.putExtra("journal_id",journal_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that comes back without an Intent is ignored, so the filters stay as they were.
        if (data!=null){
            // Only results for request code 10091 carry the type and time-range extras read here.
            if (10091==requestCode){
                type= data.getStringExtra("type");
                start_time= data.getStringExtra("start_time");
                end_time= data.getStringExtra("end_time");
                getNoteMsgList();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, including the first start, since initData does
        // nothing. The reload starts again from page 1 so the list is replaced, and paging is
        // allowed again.
        page=1;
        recyclerView.setNoMore(false);
        getNoteMsgList();
    }

    public void getNoteMsgList() {
        HashMap map = new HashMap();
        map.put("page", page + "");
        // The server is asked for 10 rows per page, while the end-of-list check below compares
        // against Constants.PAGE_SIZE.
        map.put("limit", "10");
        map.put("customer", customer + "");
        map.put("phone", phone + "");
        map.put("type", type + "");
        map.put("start_time", start_time +"");
        map.put("end_time", end_time + "");
        postData("/app/journal/index", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                NoteListBean bean = new GsonUtils().gsonToBean(response.body().toString(), NoteListBean .class);
                // This runs before the code check, so the refresh or load-more indicator stops for
                // every response that parses, whatever its code.
                recyclerView.refreshComplete(Constants.PAGE_SIZE);
                if (bean.getCode() == 0) {
                    // The list is cleared only for page 1, so later pages append to the rows
                    // already loaded.
                    if (page==1){
                        dataList.clear();
                    }
                    if (bean.getData()!=null){
                        dataList.addAll(bean.getData().getList());
                        mAdapter.setDataList(dataList);
                        // A page shorter than PAGE_SIZE is taken as the last one. For example, 4
                        // rows when PAGE_SIZE is larger than 4 turns load-more off until onResume
                        // calls setNoMore(false).
                        if (bean.getData().getList().size()<Constants.PAGE_SIZE){
                            recyclerView.setNoMore(true);
                        }

                    }


                } else if (bean.getCode() == -1) {
                    ToastUtils.showToast(bean.getMsg());
                    UserUtils.loginOut(false);
                    goToActivity(LoginActivity.class);
                    finishActivity();
                } else if (bean.getCode() == -2) {
                    ToastUtils.showToast(bean.getMsg());
                    goToActivity(MyCenterMsgActivity.class);
                }
            }
        });
    }
}
