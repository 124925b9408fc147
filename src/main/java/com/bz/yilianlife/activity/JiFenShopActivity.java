/*
 * Shows a paged goods list in two modes chosen by two tabs: type 1 loads from
 * selectPointsToGoodsList and type 2 from selectGoodsToPointsList, each through its own loader
 * (getGoodsList or getGoodsLis). The fields page, type, title and categoryId are shared state that
 * every request reads. Search, pull-to-refresh, load-more, a category chip tap and a tab switch
 * each reset or advance page and then call the loader that matches type. Both loaders fill one
 * shared dataList and hand it to mAdapter. The category strip is loaded once in initData, and a
 * row tap opens a detail screen chosen by the current type.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.JiFenTypeAdapter;
import com.bz.yilianlife.adapter.JiFenTypeBean;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.jingang.bean.BuyGoodsGetPointsData;
import com.bz.yilianlife.jingang.ui.adapter.PointsEarnAdapter0;
import com.bz.yilianlife.utils.KeyBoardUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiFenShopActivity extends BaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.ivType0)
    ImageView ivType0;
    @BindView(R.id.tvType0)
    TextView tvType0;
    @BindView(R.id.ivType1)
    ImageView ivType1;
    @BindView(R.id.tvType1)
    TextView tvType1;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private PointsEarnAdapter0 mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Search keyword sent as "title" by both loaders. It stays null until the first non-empty
     * search, and refresh or load-more reuse the last keyword, because an empty search returns
     * before assigning.
     */
    private String title;
    /**
     * Set only in onViewClicked. 1 picks the selectPointsToGoodsList loader and
     * JiFenGoodsDetailActivity on tap; 2 picks selectGoodsToPointsList and
     * PuTongGoodsDetailActivity.
     */
    private int type = 1;//1积分商城
    /**
     * Rows gathered across pages for whichever mode is active. A page-1 reply clears it and later
     * pages append, so switching tabs (which resets page to 1) replaces the other mode's rows.
     */
    private List<BuyGoodsGetPointsData> dataList = new ArrayList<>();
    public JiFenTypeAdapter jiFenTypeAdapter;
    /**
     * An empty string means no category filter, and the loaders then leave out newCategoryId.
     */
    public String categoryId = "";


    @Override
    public int setCotentLayout() {
        return R.layout.activity_ji_fen_shop;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setIvBack();
        setTvTitle("积分商城");
        // Only the IME search action triggers a reload. An empty keyword shows a message and keeps
        // the previous title and list.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showMessage("请输入搜索关键字");
                } else {
                    KeyBoardUtils.hideSoftInput(etSearch);
                    // Re-enables load-more, since an earlier short page may have switched it off.
                    lRecyclerView.setNoMore(false);
                    page = 1;
                    if (type == 1) {
                        getGoodsList();
                    } else {
                        getGoodsLis();
                    }
                }
            }
            // Returning false leaves the IME action to its default handling.
            return false;
        });
        setAdapter();
        // Pull-to-refresh reloads page 1 of the current mode with the current keyword and
        // category.
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            if (type == 1) {
                getGoodsList();
            } else {
                getGoodsLis();
            }

        });
        // page is raised before the request, so the reply's page is not 1 and is appended to
        // dataList.
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            if (type == 1) {
                getGoodsList();
            } else {
                getGoodsLis();
            }
        });
        // The category chips scroll horizontally above the goods list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false);
        jiFenTypeAdapter = new JiFenTypeAdapter();
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(jiFenTypeAdapter);
        jiFenTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle with at most one chip selected. Tapping the selected chip clears it and
                // the filter; tapping another clears every flag first. Example: with A selected,
                // tapping B gives A=false, B=true and categoryId=B's id; tapping B again leaves
                // none selected and categoryId="".
                if (jiFenTypeAdapter.getData().get(position).isSelect) {
                    jiFenTypeAdapter.getData().get(position).isSelect = false;
                    categoryId = "";
                } else {
                    for (int i = 0; i < jiFenTypeAdapter.getData().size(); i++) {
                        jiFenTypeAdapter.getData().get(i).isSelect = false;
                    }
                    jiFenTypeAdapter.getData().get(position).isSelect = true;
                    categoryId = jiFenTypeAdapter.getData().get(position).categoryId;
                }
                // A full redraw is used because up to two chips change their flags in one tap.
                jiFenTypeAdapter.notifyDataSetChanged();
                // A new filter starts from page 1 with load-more enabled again.
                lRecyclerView.setNoMore(false);
                page = 1;
                if (type == 1) {
                    getGoodsList();
                } else {
                    getGoodsLis();
                }

            }
        });
    }

    @Override
    public void initData() {
        // The first goods load uses the default type 1, in parallel with the category request.
        category();
        getGoodsList();
    }

    @OnClick({R.id.flType0, R.id.flType1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flType0:
                // Tapping the tab that is already active does nothing, so there is no reload.
                if (type != 1) {
                    type = 1;
                    // Both tabs are reset first, then the chosen one gets its indicator,
                    // color_222, bold text and 16sp.
                    clearTextBg();
                    ivType0.setVisibility(View.VISIBLE);
                    tvType0.setTextColor(getResources().getColor(R.color.color_222));
                    tvType0.setTypeface(Typeface.DEFAULT_BOLD);
                    tvType0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    lRecyclerView.setNoMore(false);
                    page = 1;
                    getGoodsList();
                }
                break;
            case R.id.flType1:
                if (type != 2) {
                    type = 2;
                    clearTextBg();
                    ivType1.setVisibility(View.VISIBLE);
                    tvType1.setTextColor(getResources().getColor(R.color.color_222));
                    tvType1.setTypeface(Typeface.DEFAULT_BOLD);
                    tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    lRecyclerView.setNoMore(false);
                    page = 1;
                    getGoodsLis();
                }
                break;
        }
    }

    /**
     * Puts both tabs in the unselected look: indicator gone, color_3, normal weight and 14sp.
     * Callers then restyle the active tab.
     */
    private void clearTextBg() {
        ivType0.setVisibility(View.GONE);
        tvType0.setTextColor(getResources().getColor(R.color.color_3));
        tvType0.setTypeface(Typeface.DEFAULT);
        tvType0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ivType1.setVisibility(View.GONE);
        tvType1.setTextColor(getResources().getColor(R.color.color_3));
        tvType1.setTypeface(Typeface.DEFAULT);
        tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    private void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PointsEarnAdapter0(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);

        // position indexes mAdapter's data list. Type 2 also passes specId, and type 1 passes the
        // extra "type" as "1".
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {

            if (type == 2) {
                startActivity(new Intent(this, PuTongGoodsDetailActivity.class)
                        .putExtra("goods_name", mAdapter.getDataList().get(position).getName())
                        .putExtra("goods_id", mAdapter.getDataList().get(position).getId())
                        .putExtra("specId", mAdapter.getDataList().get(position).specId));
                // Returns so that only one detail screen starts.
                return;
            }
            startActivity(new Intent(this, JiFenGoodsDetailActivity.class).putExtra("goods_id", mAdapter.getDataList().get(position).getId())
                    .putExtra("goods_name", mAdapter.getDataList().get(position).getName()).putExtra("type", "1"));
        });
    }

    public void category() {
        HashMap<String, String> paramsMap = new HashMap<>();
        getDataNew("api/appPointShopController/category", paramsMap, new DialogCallback<ResponseBean<ArrayList<JiFenTypeBean>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<ArrayList<JiFenTypeBean>>> response) {
                // Clearing before adding makes a repeated call replace the chips instead of
                // duplicating them.
                jiFenTypeAdapter.getData().clear();
                jiFenTypeAdapter.addData(response.body().result);
            }
        });
    }

    /**
     * Builds the type-1 request: substation, stored token (empty string if none), lat and lng as
     * strings, optional category, keyword, page number and page size.
     */
    public void getGoodsList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("substationId", getSubId());
        map.put("token", SpUtils.getInstance().get(Constants.token, ""));
        map.put("lat", "" + getLat());
        map.put("lng", "" + getLng());
        if (!StringUtil.isEmpty(categoryId)) {
            map.put("newCategoryId", categoryId);
        }
        // For type 1, title is null in the map until a non-empty search has been made.
        map.put("title", title);
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(Constants.PAGE_SIZE));
        getDataNew("api/homeController/selectPointsToGoodsList", map, new DialogCallback<ResponseBean<ArrayList<BuyGoodsGetPointsData>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<ArrayList<BuyGoodsGetPointsData>>> response) {
                // Ends the refresh or load-more indicator before the rows are merged.
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                // Page 1 replaces the rows; any later page appends to them.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(response.body().result);
                mAdapter.setDataList(dataList);
                // Tells the adapter which mode it is showing, so rows can render per type.
                mAdapter.setType(type);
                // A short page ends paging. With a page size of 10, say, a reply of 7 rows sets
                // no-more, while a full 10 leaves load-more on.
                if (response.body().result.size() < Constants.PAGE_SIZE) {
                    lRecyclerView.setNoMore(true);
                }
            }
        });

    }


    /**
     * Same parameters and reply handling as getGoodsList, but it calls selectGoodsToPointsList. It
     * is used when type is 2.
     */
    public void getGoodsLis() {
        HashMap<String, String> map = new HashMap<>();
        map.put("substationId", getSubId());
        map.put("token", SpUtils.getInstance().get(Constants.token, ""));
        map.put("lat", "" + getLat());
        map.put("lng", "" + getLng());
        if (!StringUtil.isEmpty(categoryId)) {
            map.put("newCategoryId", categoryId);
        }
        map.put("title", title);
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(Constants.PAGE_SIZE));
        getDataNew("api/homeController/selectGoodsToPointsList", map, new DialogCallback<ResponseBean<ArrayList<BuyGoodsGetPointsData>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<ArrayList<BuyGoodsGetPointsData>>> response) {
                // Merges the reply into the shared dataList by the same page-1-replaces rule.
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(response.body().result);
                mAdapter.setDataList(dataList);
                mAdapter.setType(type);
                if (response.body().result.size() < Constants.PAGE_SIZE) {
                    lRecyclerView.setNoMore(true);
                }
            }
        });

    }

}
