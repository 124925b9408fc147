/*
 * Shows a paged list of shops for one category, narrowed by a sub-category picker, a keyword
 * search and two sort tabs, and opens a detail screen on tap. initData reads the category, the
 * options list, the label and the keyword from the Intent, sets up the list and issues the first
 * request. Every later change (pull to refresh, load more, search, picking a sub-category,
 * choosing a sort tab) updates the shared fields type, classification, keyWords and page, then
 * calls selectListBySecondCategory again. That method sends all of them with each request and
 * either replaces or extends the adapter's data depending on page.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.XiuYangAdapter;
import com.bz.yilianlife.bean.JingTypeBean;
import com.bz.yilianlife.bean.MyXiuYangBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.JingDianPop;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

public class XiuYangsActivity extends BaseNoBarActivity {

    /**
     * Sent unchanged with every request; unlike classification, the sub-category picker never
     * replaces it.
     */
    public String categoryId;
    public String keyWords;
    /**
     * Starts from the Intent and is replaced by the id chosen in the sub-category popup, including
     * "-1" for the leading all-items entry.
     */
    public String classification;
    public XiuYangAdapter xiuYangAdapter;
    public String name;
    /**
     * Sort mode sent as the "type" parameter: 0 after loading or after a popup choice, 1 from
     * tv_redu, 2 from tv_juli.
     */
    public int type = 0;
    /**
     * Options for the sub-category popup; initData inserts an extra entry at index 0 into the list
     * object received from the Intent.
     */
    public ArrayList<JingTypeBean.ResultBean> list;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.iv_xiasanjiao)
    ImageView ivXiasanjiao;
    @BindView(R.id.ll_fenlei)
    LinearLayout llFenlei;
    @BindView(R.id.tv_redu)
    TextView tvRedu;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_xiuyang;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        categoryId = getIntent().getStringExtra("categoryId");
        classification = getIntent().getStringExtra("classification");
        // The Intent must carry a serializable ArrayList under "list", because it is used without
        // a null check when the all-items entry is inserted below.
        list = (ArrayList<JingTypeBean.ResultBean>) getIntent().getSerializableExtra("list");
        name = getIntent().getStringExtra("name");
        keyWords = getIntent().getStringExtra("keyWords");
        etSearch.setText(keyWords);

        // Prepends an all-items entry with id "-1" so the popup offers it first.
        JingTypeBean.ResultBean re = new JingTypeBean.ResultBean();
        re.id = "-1";
        re.name = "全部";
        list.add(0, re);

        // The category label starts bold at 15sp, marking the picker as the active tab; the sort
        // tabs use 14sp normal while inactive.
        tvFenlei.setText(name);

        tvFenlei.setTextSize(15);
        tvFenlei.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xiuYangAdapter = new XiuYangAdapter();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(xiuYangAdapter);

        // Issues the first request before any listener is attached, using the Intent's keyword and
        // type 0.
        selectListBySecondCategory();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request, and onError steps it back if the load fails.
                page++;
                selectListBySecondCategory();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Pull to refresh drops any typed keyword and empties the box but keeps type and
                // classification, so it reloads page 1 of the current filter and sort.
                keyWords = "";
                etSearch.setText("");
                selectListBySecondCategory();
            }
        });

        /**
         * 软键盘搜索按钮点击
         */
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    keyWords = etSearch.getText().toString();
                    page = 1;
                    // Re-enables load-more, which a short previous page may have turned off.
                    refreshLayout.setNoMoreData(false);
                    selectListBySecondCategory();
                    return true;
                }
                return false;
            }

        });

        xiuYangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with mark 2 open JingQuDetailActivity2 from the base context with
                // FLAG_ACTIVITY_NEW_TASK and the int extra type 0. Any other mark opens
                // ShopDetailActivity with sq_id and the string extra "1" as type.
                if (xiuYangAdapter.getData().get(position).mark == 2) {
                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                            .putExtra("id", xiuYangAdapter.getData().get(position).shopId)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("type", 0));
                } else {
                    startActivity(new Intent(XiuYangsActivity.this, ShopDetailActivity.class)
                            .putExtra("sq_id", xiuYangAdapter.getData().get(position).shopId)
                            .putExtra("type", "1"));
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_fenlei, R.id.tv_redu, R.id.tv_juli})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_fenlei:
                // Flags every option whose name equals the label shown, so the popup highlights
                // the current choice; if the label matches no option, nothing is flagged.
                for (int i = 0; i < list.size(); i++) {
                    if (tvFenlei.getText().toString().equals(list.get(i).name)) {
                        list.get(i).isSelect = true;
                    } else {
                        list.get(i).isSelect = false;
                    }
                }

                new XPopup.Builder(this).isViewMode(true).atView(view).
                        asCustom(new JingDianPop(this, list, new JingDianPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(String categoryId, String name, int type) {
                        // Choosing a sub-category resets the sort to type 0 and moves the bold
                        // highlight back to the category label.
                        tvFenlei.setTextSize(15);
                        tvFenlei.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        tvRedu.setTextSize(14);
                        tvRedu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvJuli.setTextSize(14);
                        tvJuli.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        // The chosen id goes into classification, not categoryId, and page 1 is
                        // fetched again with load-more re-enabled.
                        XiuYangsActivity.this.classification = categoryId;
                        tvFenlei.setText(name);
                        XiuYangsActivity.this.type = 0;
                        page = 1;
                        refreshLayout.setNoMoreData(false);
                        selectListBySecondCategory();
                    }
                })).show();
                break;
            case R.id.tv_juli:
                // Each sort tab bolds itself at 15sp, sets the other two labels to 14sp normal,
                // then restarts from page 1.
                tvFenlei.setTextSize(14);
                tvFenlei.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvRedu.setTextSize(14);
                tvRedu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvJuli.setTextSize(15);
                tvJuli.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                type = 2;
                page = 1;
                refreshLayout.setNoMoreData(false);
                selectListBySecondCategory();
                break;
            case R.id.tv_redu:
                tvFenlei.setTextSize(14);
                tvFenlei.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvRedu.setTextSize(15);
                tvRedu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvJuli.setTextSize(14);
                tvJuli.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                type = 1;
                page = 1;
                refreshLayout.setNoMoreData(false);
                selectListBySecondCategory();
                break;
        }
    }

    /**
     * 查询二级分类列表
     */

    public void selectListBySecondCategory() {
        // Builds the request. pageSize must match the end-of-data check in onSuccess.
        HashMap pa = new HashMap();
        // Numeric values are sent as strings, and keyWords is left out when empty, so a cleared
        // search sends no keyword at all.
        pa.put("type", "" + type);
        pa.put("categoryId", categoryId);
        pa.put("classification", classification);
        if (!StringUtil.isEmpty(keyWords)) {
            pa.put("keyWords", keyWords);
        }
        pa.put("lat", getLat());
        pa.put("lng", getLng());
        pa.put("pageNum", "" + page);
        pa.put("pageSize", "" + Constants.PAGE_SIZE);
        pa.put("substationId", getSubId());
        pa.put("token", getToken());
        getDataNew("api/relationController/selectListBySecondCategory", pa, new StringCallbackDialog(XiuYangsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body().toString();
                MyXiuYangBean beanXiuYangBean = new GsonUtils().gsonToBean(s, MyXiuYangBean.class);
                // Both indicators stop before the code check, so a non-success code still ends the
                // spinner and leaves the list as it was.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (beanXiuYangBean.code == Constants.SUCCESS_CODE) {
                    // Page 1 replaces the list and later pages append to it, so a refresh, search
                    // or new filter never mixes old rows with new ones.
                    if (page == 1) {
                        xiuYangAdapter.getData().clear();
                    }
                    xiuYangAdapter.addData(beanXiuYangBean.result);
                    // A page shorter than Constants.PAGE_SIZE ends load-more. An exactly full last
                    // page leaves it on, and the following load ends it only if that page comes
                    // back short.
                    if (beanXiuYangBean.result.size() < Constants.PAGE_SIZE) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore: if loading page 3 fails, page returns to 2
                // so the next pull asks for 3 again. page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

}
