/*
 * Lists owners awaiting review in one region and lets staff approve or reject each one, or approve
 * every checked row at once. Pages come from PostYeZhuList into allList, which backs the adapter,
 * and refresh and load-more share the page counter. Row checkboxes and the select-all box keep
 * each item's checked flag and isAll in step. After every change or load, setids rebuilds room_id,
 * the comma-joined ids that batch approval sends. Single approve and reject remove their row
 * locally, while batch approval reloads page 1.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ShenHeAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.ShenHeListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YeZhuShenHeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.choose_all_checkbox)
    CheckBox ckAll;
    /**
     * Mirror of the select-all box. When true, every row of a newly loaded page arrives already
     * checked.
     */
    public boolean isAll;
    /**
     * All rows loaded so far, in display order. Page 1 replaces it, later pages append to it, and
     * the adapter is refilled from it.
     */
    public ArrayList<ShenHeListBean.ResultBean> allList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ShenHeAdapter adapter;
    List<ShenHeListBean.ResultBean> dataBeans = new ArrayList<ShenHeListBean.ResultBean>();
    ShenHeListBean listBean;
    CircularBeadDialog_center dialog;
    /**
     * Screen width in pixels, passed to the reject dialog when it is built.
     */
    int width;
    String xq_id;
    /**
     * Comma-separated room ids of the checked rows, rebuilt by setids. Empty means nothing is
     * checked, and batch approval is then refused.
     */
    String room_id = "";
    @BindView(R.id.text_yes)
    TextView text_yes;
    @BindView(R.id.text_no)
    TextView text_no;


    @Override
    public void initView(Bundle savedInstance) {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        width = display.getWidth();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new ShenHeAdapter(YeZhuShenHeActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        allList = new ArrayList<ShenHeListBean.ResultBean>();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.text_tg:  //通过
                        // Approve and reject act on the row's room id and pass the position, so
                        // the row can be removed from allList on success.
                        PostPass(YeZhuShenHeActivity.this.adapter.getData().get(i).getRoomId(), i);
                        break;
                    case R.id.text_jj:  //拒绝
                        inintLayout(YeZhuShenHeActivity.this.adapter.getData().get(i).getRoomId(), i);
                        break;
                    case R.id.student_check: //勾选

                        // Toggles the tapped row, then checks select-all only if every row is now
                        // checked. For example, with 3 rows and 2 checked, checking the third
                        // turns select-all on.
                        if (!YeZhuShenHeActivity.this.adapter.getData().get(i).isChecked) {
                            YeZhuShenHeActivity.this.adapter.getData().get(i).setChecked(true);
                        } else {
                            YeZhuShenHeActivity.this.adapter.getData().get(i).setChecked(false);
                        }
                        if (isAllCheck()) {
                            ckAll.setChecked(true);
                        } else {
                            ckAll.setChecked(false);
                        }
                        isAll = ckAll.isChecked();
                        YeZhuShenHeActivity.this.adapter.notifyDataSetChanged();
                        setids();
                        break;
                }
            }
        });
        // Load-more advances the page and refresh resets it to 1. The load callback uses page to
        // decide whether to replace or append.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                PostYeZhuList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                PostYeZhuList();
            }

        });
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_ye_zhu_shen_he;
    }

    @Override
    public void initData() {
        // The list request sends xq_id, so it is read before the first load.
        xq_id = getIntent().getStringExtra("xq_id");
        PostYeZhuList();
    }

    /**
     * 以下是点击事件
     */
    @OnClick({R.id.img_back, R.id.choose_all_checkbox, R.id.text_yes, R.id.text_no})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:

                finishActivity();
                break;
            case R.id.choose_all_checkbox:
                // isAll follows the checkbox state, which a row tap also keeps in step with the
                // rows.
                isAll = ckAll.isChecked();
                if (isAll) {
                    // Every loaded row takes the new state, then the ids are recomputed so batch
                    // approval sees the change.
                    ckAll.setChecked(true);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setChecked(true);
                    }

                } else {
                    ckAll.setChecked(false);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                setids();// 整合ids
                break;
            case R.id.text_yes:        //批量通过
                // Batch approval needs at least one checked row, because room_id is empty
                // otherwise.
                if (TextUtils.isEmpty(room_id)){
                    ToastUtils.showToast("请选择要通过的业主");
                    return;
                }
                PostPass();
                break;
            case R.id.text_no:
                break;
        }
    }

    /**
     * Returns false at the first unchecked row. For an empty list it returns true.
     */
    private boolean isAllCheck() {
        for (ShenHeListBean.ResultBean item : adapter.getData()) {
            if (!item.isChecked())
                return false;
        }
        return true;
    }

    /*************************************************拒绝弹出部分******************************************************************************/
    private void inintLayout(String room_id, int pos) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.pop_jujue_item, null);
            dialog = new CircularBeadDialog_center(this, width, 0, layout, R.style.MyDialogStyle);
            TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel); // 取消
            TextView sure = (TextView) dialog.findViewById(R.id.tv_sure); // 确定
            EditText et_content = (EditText) dialog.findViewById(R.id.et_content);  //拒绝原因
            cancel.setOnClickListener(v -> dialog.dismiss());
            sure.setOnClickListener(new View.OnClickListener() { // 输入确定
                @Override
                public void onClick(View v) {
                    String s = et_content.getText().toString();
                    if (StringUtil.isEmpty(s)) {
                        ToolsUtils.toast(getBaseContext(), "请输入拒绝原因");
                    } else {
                        dialog.dismiss();
                        Postjujue(room_id, s, pos);

                    }

                }

            });
            dialog.setCanceledOnTouchOutside(true); // 外部点击取消
            dialog.show();//显示对话框
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();

        }
    }

    private void PostYeZhuList() {
        HashMap<String, String> m = new HashMap<>();
        m.put("regionId", xq_id + "");
        m.put("pageNo", page + "");
        // pageSize is fixed at 20 in this request.
        m.put("pageSize", 20 + "");
        showLoad();
        postData("api/propertyController/getOwnerList", m, new StringCallbackDialog(YeZhuShenHeActivity.this) {
            @Override
            public void onSuccess(Response response) {
                dismissLoad();
                listBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShenHeListBean.class);
                // This runs before the code check, so with select-all on, newly fetched rows
                // arrive checked and match the box.
                if (isAll) {
                    for (int i = 0; i < listBean.getResult().size(); i++) {
                        listBean.getResult().get(i).setChecked(true);
                    }

                }
                if (listBean.getCode() == Constants.SUCCESS_CODE) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);

                    // Page 1 clears both the adapter data and allList before filling them. Later
                    // pages append to allList and replace the adapter data with it, so after pages
                    // 1 and 2 of 20 rows each, 40 rows show.
                    if (page == 1) {
                        adapter.getData().clear();
                        allList.clear();
                        allList.addAll(listBean.getResult());
                        adapter.addData(allList);
                    } else {
                        allList.addAll(listBean.getResult());
                        adapter.replaceData(allList);
                    }
                    // Loading ends only when a page comes back with no rows, so a final short page
                    // is followed by one more request that returns empty.
                    if (listBean.getResult().size() == 0) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Ids are recomputed because the row set, and possibly the checked rows,
                    // changed.
                    setids();

                } else {
                    finishLoadFailed();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoad();
                finishLoadFailed();
            }
        });
    }

    /**
     * Ends both indicators as failed and undoes a load-more increment, so the next load-more asks
     * for the same page again. Page 1 is never decremented.
     */
    private void finishLoadFailed() {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }

    /**
     * 整合选中数据
     */
    private void setids() {
        // Walks the adapter rows in order and joins the checked room ids with commas. For example,
        // checked rooms 12 and 15 leave "12,15," in the buffer, and dropping the trailing comma
        // gives "12,15". With nothing checked, room_id stays empty.
        room_id = "";
        StringBuffer buffer = new StringBuffer();
        for (ShenHeListBean.ResultBean item : adapter.getData()) {
            if (item.isChecked()) {
                buffer.append(item.getRoomId()).append(",");
            }
        }

        if (buffer.length() > 0) {
            room_id = buffer.deleteCharAt(buffer.length() - 1).toString();
        }

    }

    /**
     * Approves one room with authStatus 1. On success the row at pos is dropped from allList if
     * still in range and the adapter is refilled, so no reload is needed.
     */
    private void PostPass(String room_id, int pos) {
        HashMap<String, String> m = new HashMap<>();
        m.put("authStatus", "1");
        m.put("roomId", room_id + "");
        postData("api/propertyController/authPass", m, new StringCallbackDialog(YeZhuShenHeActivity.this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // The server's message is shown for every reply, including failed codes.
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    ToolsUtils.toast(getBaseContext(), "已通过");
                    if (pos < allList.size()) {
                        allList.remove(pos);
                    }
                    adapter.replaceData(allList);
                    setids();
                }

            }
        });
    }
    /**
     * Batch form: sends the comma-joined room_id in one request and, on success, reloads from page
     * 1 instead of removing rows one by one.
     */
    private void PostPass() {
        HashMap<String, String> m = new HashMap<>();
        m.put("authStatus", "1");
        m.put("roomId", room_id + "");
        postData("api/propertyController/authPass", m, new StringCallbackDialog(YeZhuShenHeActivity.this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    ToolsUtils.toast(getBaseContext(), "已通过");
                    page=1;
                    PostYeZhuList();
                }

            }
        });
    }

    /**
     * Rejects one room with authStatus 2 and the typed reason. On success the row is removed
     * locally in the same way as single approval.
     */
    private void Postjujue(String room_id, String reason, int pos) {
        HashMap<String, String> m = new HashMap<>();
        m.put("authStatus", "2");
        m.put("roomId", room_id + "");
        m.put("reason", reason);
        postData("api/propertyController/authNotPass", m, new StringCallbackDialog(YeZhuShenHeActivity.this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    ToolsUtils.toast(getBaseContext(), "已拒绝");
                    if (pos < allList.size()) {
                        allList.remove(pos);
                    }
                    adapter.replaceData(allList);
                    setids();
                }

            }
        });
    }
}
