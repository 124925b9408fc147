/*
 * Shows a paged list of scenic spots in one category, which the user can filter by keyword or by a
 * classification picked from a pop-up, and sort by heat, distance or sales. The query is built
 * from the launching Intent's extras (category id, classification list, label, free flag) plus the
 * page, type, keyWords and classification fields. Each user action resets some of these fields and
 * then calls getFree or getList, chosen by isFree. Both loaders send the same parameters to
 * different endpoints, replace the adapter data on page 1 or append to it otherwise, and stop
 * paging when a short page arrives.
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
import com.bz.yilianlife.adapter.JingSearchAdapter;
import com.bz.yilianlife.bean.JingSearchBean;
import com.bz.yilianlife.bean.JingTypeBean;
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

public class JingSearchActivity extends BaseNoBarActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_jindian)
    TextView tvJindian;
    @BindView(R.id.iv_xiasanjiao)
    ImageView ivXiasanjiao;
    @BindView(R.id.tv_redu)
    TextView tvRedu;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    JingSearchAdapter jingSearchAdapter;
    /**
     * 1-based page sent as pageNum. Load-more increments it before fetching; refresh, search and
     * every filter or sort change reset it to 1.
     */
    public int page = 1;
    /**
     * Null until the first non-empty search. getList sends it as keyWords and getFree sends it as
     * title.
     */
    public String keyWords;
    public String categoryId;
    /**
     * initData always overwrites this default with the Intent's "classification" extra, which is
     * null when that extra is absent.
     */
    public String classification = "-1";//全部景点
    /**
     * Sent as "type". Picking a classification in the pop-up sets it back to 0.
     */
    public int type = 0;//0 综合  1 热度   2 距离  3 销量
    /**
     * Also replaced by the pop-up's choice, which can switch the screen between the two endpoints.
     */
    public int isFree;//1 走免费景区接口，否则走景区列表接口
    /**
     * Entries shown in JingDianPop. initData inserts an extra entry at index 0, so the list is one
     * longer than the Intent's.
     */
    public ArrayList<JingTypeBean.ResultBean> list;
    public String name;

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_jingsearch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        categoryId = getIntent().getStringExtra("catagoryId");
        list = (ArrayList<JingTypeBean.ResultBean>) getIntent().getSerializableExtra("list");
        name = getIntent().getStringExtra("name");
        classification = getIntent().getStringExtra("classification");
        isFree = getIntent().getIntExtra("isFree", 0);
        // In free mode the sales sort is hidden. The pop-up's confirm handler repeats this toggle
        // when isFree changes.
        if (isFree == 1) {
            tvXiaoliang.setVisibility(View.GONE);
        } else {
            tvXiaoliang.setVisibility(View.VISIBLE);
        }
        // Synthetic entry with id "-1" that lets the pop-up offer a return to all spots.
        JingTypeBean.ResultBean resultBean = new JingTypeBean.ResultBean();
        resultBean.id = "-1";
        resultBean.name = "全部景点";
        list.add(0, resultBean);
        // The classification label starts bold at 15sp, marking type 0 as the active ordering.
        tvJindian.setText(name);
        tvJindian.setTextSize(15);
        tvJindian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        jingSearchAdapter = new JingSearchAdapter();
        jingSearchAdapter.setIsFree(isFree);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(jingSearchAdapter);
        jingSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen's "type" extra comes from the free flag first, then the row's
                // mark. A free row gives 2, a non-free row with mark 1 gives 1, and any other mark
                // gives 0.
                if (isFree == 1) {
                    startActivity(new Intent(JingSearchActivity.this, JingQuDetailActivity2.class)
                            .putExtra("id", jingSearchAdapter.getData().get(position).id)
                            .putExtra("type", 2));
                } else {
                    if (jingSearchAdapter.getData().get(position).mark == 1) {
                        startActivity(new Intent(JingSearchActivity.this, JingQuDetailActivity2.class)
                                .putExtra("id", jingSearchAdapter.getData().get(position).id)
                                .putExtra("type", 1));

                    } else {
                        startActivity(new Intent(JingSearchActivity.this, JingQuDetailActivity2.class)
                                .putExtra("id", jingSearchAdapter.getData().get(position).id)
                                .putExtra("type", 0));
                    }
                }

            }
        });
        // Initial load of page 1 with the Intent's filters and no keyword.
        if (isFree == 1) {
            getFree();
        } else {
            getList();
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request. If the response code is not success, the loader
                // rolls page back.
                page++;
                if (isFree == 1) {
                    getFree();
                } else {
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from page 1. The loader then clears the adapter before adding the
                // result.
                page = 1;
                if (isFree == 1) {
                    getFree();
                } else {
                    getList();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the soft keyboard using the focused view's window token.
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty text is ignored, so keyWords keeps its previous value and no reload
                    // happens.
                    if (!StringUtil.isEmpty(etSearch.getText().toString())) {
                        keyWords = etSearch.getText().toString();
                        page = 1;
                        // Re-enables load-more, which an earlier short page may have switched off.
                        refreshLayout.setNoMoreData(false);
                        if (isFree == 1) {
                            getFree();
                        } else {
                            getList();
                        }
                    }
                    // The search action is consumed even when the text was empty. Other editor
                    // actions return false and keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each sort button enlarges and bolds its own label (15sp) and sets the others to 14sp normal.
     * It then sets type and reloads from page 1 with load-more re-enabled.
     */
    @OnClick({R.id.iv_back, R.id.tv_redu, R.id.tv_juli, R.id.ll_jindian, R.id.tv_xiaoliang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_redu:
                tvJindian.setTextSize(14);
                tvJindian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvRedu.setTextSize(15);
                tvRedu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvJuli.setTextSize(14);
                tvJuli.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvXiaoliang.setTextSize(14);
                tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                type = 1;
                page = 1;
                refreshLayout.setNoMoreData(false);
                if (isFree == 1) {
                    getFree();
                } else {
                    getList();
                }
                break;
            case R.id.tv_juli:
                tvJindian.setTextSize(14);
                tvJindian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvRedu.setTextSize(14);
                tvRedu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvJuli.setTextSize(15);
                tvJuli.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvXiaoliang.setTextSize(14);
                tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                type = 2;
                page = 1;
                refreshLayout.setNoMoreData(false);
                if (isFree == 1) {
                    getFree();
                } else {
                    getList();
                }
                break;
            case R.id.tv_xiaoliang:
                tvJindian.setTextSize(14);
                tvJindian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvRedu.setTextSize(14);
                tvRedu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvJuli.setTextSize(14);
                tvJuli.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvXiaoliang.setTextSize(15);
                tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                type = 3;
                page = 1;
                refreshLayout.setNoMoreData(false);
                // Only the list endpoint is called, because this button is GONE whenever isFree is
                // 1.
                getList();
                break;
            case R.id.ll_jindian:
                // Marks the entry whose name equals the current label so the pop-up shows it as
                // selected. If no name matches, no entry is selected.
                for (int i = 0; i < list.size(); i++) {
                    if (tvJindian.getText().toString().equals(list.get(i).name)) {
                        list.get(i).isSelect = true;
                    } else {
                        list.get(i).isSelect = false;
                    }
                }
                // The pop-up is anchored to the tapped classification row.
                XPopup.Builder builder = new XPopup.Builder(this)
                        .isViewMode(true)
                        .atView(view);
                builder.asCustom(new JingDianPop(this, list, new JingDianPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(String classification2, String name2, int isFree2) {
                        // Confirming resets the ordering to type 0, adopts the chosen
                        // classification and free flag, and tells the adapter. It then relabels
                        // and reloads page 1. keyWords is left as it was.
                        type = 0;
                        tvJindian.setTextSize(15);
                        tvJindian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvRedu.setTextSize(14);
                        tvRedu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvJuli.setTextSize(14);
                        tvJuli.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvXiaoliang.setTextSize(14);
                        tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        classification = classification2;
                        isFree = isFree2;
                        if (isFree == 1) {
                            tvXiaoliang.setVisibility(View.GONE);
                        } else {
                            tvXiaoliang.setVisibility(View.VISIBLE);
                        }
                        tvJindian.setText(name2);
                        page = 1;
                        jingSearchAdapter.setIsFree(isFree);
                        refreshLayout.setNoMoreData(false);
                        if (isFree == 1) {
                            getFree();
                        } else {
                            getList();
                        }
                    }
                })).show();
                break;
        }
    }

    /**
     * Builds the request from the current fields and posts it. The callback merges the result into
     * the adapter according to page.
     */
    public void getList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("categoryId", categoryId);
        params.put("classification", classification);
        params.put("keyWords", keyWords);
        params.put("lat", getLat());
        params.put("lng", getLng());
        params.put("pageNum", "" + page);
        params.put("pageSize", "10");
        params.put("token", getToken());
        getDataNew("api/homeController/selectListBySecondCategory", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JingSearchBean bean = new GsonUtils().gsonToBean(response.body().toString(), JingSearchBean.class);
                if (bean.code == Constants.SUCCESS_CODE) {
                    // Page 1 replaces the existing rows; later pages append to them.
                    if (page == 1) {
                        jingSearchAdapter.getData().clear();
                    }
                    jingSearchAdapter.addData(bean.result);
                    // A page shorter than Constants.PAGE_SIZE is taken as the last one, which
                    // disables load-more until a reset re-enables it.
                    if (bean.result.size() < Constants.PAGE_SIZE) {
                        refreshLayout.setNoMoreData(true);
                    }
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Same flow as getList but against the free-goods endpoint, with the keyword sent under
     * "title".
     */
    public void getFree() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("categoryId", categoryId);
        params.put("classification", classification);
        params.put("title", keyWords);
        params.put("lat", getLat());
        params.put("lng", getLng());
        params.put("pageNum", "" + page);
        params.put("pageSize", "10");
        params.put("token", getToken());
        getDataNew("api/homeController/selectFreeGoodsList", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Parses the body before finishing the indicators. Paging and merge rules match
                // getList.
                JingSearchBean bean = new GsonUtils().gsonToBean(response.body().toString(), JingSearchBean.class);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (bean.code == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        jingSearchAdapter.getData().clear();
                    }
                    jingSearchAdapter.addData(bean.result);
                    if (bean.result.size() < Constants.PAGE_SIZE) {
                        refreshLayout.setNoMoreData(true);
                    }
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

}
