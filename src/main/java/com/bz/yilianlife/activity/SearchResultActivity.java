/*
 * Shows goods matching a search keyword, and an optional category from the launching intent, in a
 * paged list that can be re-sorted by distance, sales or price. getSearchGoods sends the keyword,
 * the sort code in type and the inherited page counter to the search endpoint. When the first page
 * comes back empty it clears the results, sets mAdapter to null and calls getTuiJianGoods, which
 * fills a two-column grid with a header from the recommendation endpoint instead. Refresh and
 * load-more pick between the two endpoints by whether dataList is empty, and every new query
 * resets page to 1 before calling.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.GoodsMsg2Adapter;
import com.bz.yilianlife.adapter.JingXuanListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.JingTypeBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.JingDianPop;
import com.bz.yilianlife.utils.KeyBoardUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each search, re-sort or scroll sets page and type, then calls getSearchGoods, whose reply
 * decides whether the list or the recommendation grid is shown.
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated once in initView and added above the recommendation grid each time getTuiJianGoods
     * rebuilds it on page 1.
     */
    public View header;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.iv_xiasanjiao)
    ImageView ivXiasanjiao;

    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    /**
     * Adapter for real search hits; null while the recommendation grid is shown, which the grid's
     * click listener checks.
     */
    private GoodsMsg2Adapter mAdapter;
    /**
     * Wrapper around whichever adapter is on screen, replaced on every page-1 load, so click
     * listeners are set again after each reply.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Search hits gathered across pages; empty means the recommendation grid is active, and
     * refresh and load-more follow that.
     */
    private List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();

    /**
     * Search text sent as "title"; set from the intent and later from the trimmed edit text.
     */
    private String key;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.text_search)
    TextView text_search;
    JingXuanListAdapter jingXuanListAdapter;

    public String categoryId;
    //排序方式: 1、2按距离  3按销量  4按价格
    public int type =1;
    /**
     * Three options for the distance popup, built in initData; index 0, 1 and 2 match popup ids
     * "0", "1" and "2".
     */
    public ArrayList<JingTypeBean.ResultBean> list;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The same keyword is also placed in the edit box so the user sees what was searched.
        key = getIntent().getStringExtra("search");
        categoryId = getIntent().getStringExtra("categoryId");
        search_edit.setText(key);
        header = View.inflate(getBaseContext(), R.layout.ui_head_search, null);

        // Lets the keyboard's search key start a query the same way as the search button.
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtils.hideSoftInput(search_edit);
                // The key is trimmed here and on the search button path, so a key made only of
                // spaces is rejected from both.
                key = search_edit.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    showMessage("请输入搜索关键字");
                } else {
                    // A new keyword starts from the first page so the reply replaces, rather than
                    // extends, the list.
                    page = 1;
                    getSearchGoods();
                }
                // Returning true consumes the search action; other editor actions return false and
                // fall through.
                return true;
            }
            return false;
        });
        setAdapter();
    }

    /**
     * Builds the distance popup options before the first search.
     */
    @Override
    public void initData() {
        // Index 0 starts selected, matching the initial type of 1.
        list = new ArrayList<>();
        JingTypeBean.ResultBean bean = new JingTypeBean.ResultBean();
        bean.id = "0";
        bean.name = "默认距离";
        bean.isSelect = true;
        JingTypeBean.ResultBean bean2 = new JingTypeBean.ResultBean();
        bean2.id = "1";
        bean2.name = "由近及远";
        bean2.isSelect = false;
        JingTypeBean.ResultBean bean3 = new JingTypeBean.ResultBean();
        bean3.id = "2";
        bean3.name = "由远及近";
        bean3.isSelect = false;
        list.add(bean);
        list.add(bean2);
        list.add(bean3);
        // First query uses the intent keyword and the default sort code 1.
        getSearchGoods();
    }

    /**
     * Only wires the pull listeners; the adapter itself is set by each page-1 reply.
     */
    private void setAdapter() {
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            // An empty dataList means the last search found nothing, so refresh reloads
            // recommendations rather than repeating the empty search.
            if(dataList.size() == 0){
                getTuiJianGoods();
            }else {
                getSearchGoods();
            }
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            // The page is advanced before the call, so the request asks for the next page of
            // whichever list is on screen.
            page++;
            if(dataList.size() == 0){
                getTuiJianGoods();
            }else {
                getSearchGoods();
            }
        });
    }

    /**
     * Latest parsed search reply, overwritten on each search success.
     */
    TuiJianGoodsBean data;
    @Override
    @OnClick({R.id.img_back, R.id.text_search, R.id.ll_juli, R.id.tv_jiage, R.id.tv_xiaoliang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            // Same trimmed-empty check as the keyboard path, but the empty case returns early
            // without touching page.
            case R.id.text_search:
                KeyBoardUtils.hideSoftInput(search_edit);
                key = search_edit.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                page = 1;
                getSearchGoods();
                break;
            // The distance control has two modes: when distance sorting is already active it opens
            // a popup to pick the direction, otherwise it switches back to distance using the
            // direction shown on the label.
            case R.id.ll_juli:
                if(type == 1 || type == 2){
                    // Mirrors the label into the option flags so the popup opens with the current
                    // choice ticked; the label "距离" matches option 0.
                    if("距离".equals(tvJuli.getText().toString())){
                        list.get(0).isSelect =  true;
                        list.get(1).isSelect =  false;
                        list.get(2).isSelect =  false;
                    }else if("由近及远".equals(tvJuli.getText().toString())){
                        list.get(0).isSelect =  false;
                        list.get(1).isSelect =  true;
                        list.get(2).isSelect =  false;
                    }else if("由远及近".equals(tvJuli.getText().toString())){
                        list.get(0).isSelect =  false;
                        list.get(1).isSelect =  false;
                        list.get(2).isSelect =  true;
                    }
                    // The up-arrow shows while the popup is open; each confirm branch puts the
                    // down-arrow back.
                    ivXiasanjiao.setImageResource(R.mipmap.lvseshangsanjiao);
                    new XPopup.Builder(this)
                            .isViewMode(true)
                            .atView(v)  // 依附于所点击的View
                            .asCustom(new JingDianPop(this, list, new JingDianPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(String id, String name, int isFree) {
                                    // Options "0" and "1" both send sort code 1, so default and
                                    // near-to-far return the same server order; only "2" sends
                                    // code 2.
                                    if("0".equals(id)){
                                        type = 1;
                                        tvJuli.setText("距离");
                                        ivXiasanjiao.setImageResource(R.mipmap.lvsexiasanjiao);
                                    }else if("1".equals(id)){
                                        type = 1;
                                        tvJuli.setText("由近及远");
                                        ivXiasanjiao.setImageResource(R.mipmap.lvsexiasanjiao);
                                    }else if("2".equals(id)){
                                        type = 2;
                                        tvJuli.setText("由远及近");
                                        ivXiasanjiao.setImageResource(R.mipmap.lvsexiasanjiao);
                                    }
                                    // Any confirm reloads from page 1, even when the same option
                                    // is picked again.
                                    page = 1;
                                    getSearchGoods();
                                }
                            }))
                            .show();
                }else{
                    // Restores the sort code from the label, so the direction chosen before sales
                    // or price was picked is kept; for example a label of "由远及近" gives type 2.
                    if("距离".equals(tvJuli.getText().toString())){
                        type = 1;
                    }else if("由近及远".equals(tvJuli.getText().toString())){
                        type = 1;
                    }else if("由远及近".equals(tvJuli.getText().toString())){
                        type = 2;
                    }
                    // Highlights distance in the active colour and larger text, and returns sales
                    // and price to the plain style.
                    tvJuli.setTextColor(getResources().getColor(R.color.color_677));
                    tvXiaoliang.setTextColor(getResources().getColor(R.color.theme_blacker));
                    tvJiage.setTextColor(getResources().getColor(R.color.theme_blacker));
                    tvJuli.setTextSize(16);
                    tvXiaoliang.setTextSize(14);
                    tvJiage.setTextSize(14);
                    ivXiasanjiao.setImageResource(R.mipmap.lvsexiasanjiao);
                    page =1;
                    getSearchGoods();
                }
                break;
            // Sales sort is code 3; the arrow turns black to show distance is no longer the active
            // sort.
            case R.id.tv_xiaoliang:
                type = 3;
                tvJuli.setTextColor(getResources().getColor(R.color.theme_blacker));
                tvXiaoliang.setTextColor(getResources().getColor(R.color.color_677));
                tvJiage.setTextColor(getResources().getColor(R.color.theme_blacker));
                tvJuli.setTextSize(14);
                tvXiaoliang.setTextSize(16);
                tvJiage.setTextSize(14);
                ivXiasanjiao.setImageResource(R.mipmap.heisexiasanjiao);
                page = 1;
                getSearchGoods();
                break;
            // Price sort is code 4, styled like the sales branch with price highlighted instead.
            case R.id.tv_jiage:
                type = 4;
                tvJuli.setTextColor(getResources().getColor(R.color.theme_blacker));
                tvXiaoliang.setTextColor(getResources().getColor(R.color.theme_blacker));
                tvJiage.setTextColor(getResources().getColor(R.color.color_677));
                tvJuli.setTextSize(14);
                tvXiaoliang.setTextSize(14);
                tvJiage.setTextSize(16);
                ivXiasanjiao.setImageResource(R.mipmap.heisexiasanjiao);
                page = 1;
                getSearchGoods();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the recommendation list used when a search has no hits; it sends location, substation,
     * token and the current page but no keyword or sort code.
     */
    private void getTuiJianGoods() {
        HashMap map = new HashMap<>();
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + Constants.PAGE_SIZE);
        map.put("substationId", getSubId());
        map.put("token", getToken());

        getDataNew("api/homeController/selectPersonCenterList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Parses the reply body into the same bean type that the search reply uses.
                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    // Page 1 builds a fresh adapter, wrapper, header and two-column grid,
                    // replacing the search list; later pages only append.
                    if (page == 1) {
                        jingXuanListAdapter = new JingXuanListAdapter(getBaseContext());
                        lRecyclerViewAdapter = new LRecyclerViewAdapter(jingXuanListAdapter);
                        lRecyclerViewAdapter.addHeaderView(header);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 2);
                        lRecyclerView.setLayoutManager(gridLayoutManager);
                        lRecyclerView.setAdapter(lRecyclerViewAdapter);
                        // Tells the recycler view the refresh or load-more has finished so its
                        // loading indicator stops.
                        lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                        jingXuanListAdapter.notifyDataSetChanged(tuiJianGoodsBean.getResult());
                    } else {
                        lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                        jingXuanListAdapter.AddData(tuiJianGoodsBean.getResult());
                    }
                    // A page shorter than PAGE_SIZE means the server has no more items, so
                    // load-more is switched off.
                    if (tuiJianGoodsBean.getResult().size() < Constants.PAGE_SIZE)
                        lRecyclerView.setNoMore(true);
                    lRecyclerViewAdapter.setOnItemClickListener(((view, position) -> {
                        // mAdapter is null while this grid is shown, so clicks read item
                        // positions from jingXuanListAdapter's list.
                        if (mAdapter == null){
                            // Mark 0 opens the plain goods detail with id, name and spec id; mark
                            // 1 opens the scenic detail with type 1; any other mark opens it with
                            // type 0.
                            if (jingXuanListAdapter.getData().get(position).getMark() == 0) {
                                startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class)
                                        .putExtra("goods_id", jingXuanListAdapter.getData().get(position).getId())
                                        .putExtra("goods_name", jingXuanListAdapter.getData().get(position).getName())
                                        .putExtra("specId", jingXuanListAdapter.getData().get(position).specId)
                                );
                            } else {
                                if (jingXuanListAdapter.getData().get(position).getMark() == 1)
                                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                                            .putExtra("id", jingXuanListAdapter.getData().get(position).getId())
                                            .putExtra("type", 1)
                                    );
                                else
                                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                                            .putExtra("id", jingXuanListAdapter.getData().get(position).getId())
                                            .putExtra("type", 0)
                                    );

                            }
                        }else{
                            // Same routing as above, read from the search adapter's list.
                            if (mAdapter.getDataList().get(position).getMark() == 0) {
                                startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class)
                                        .putExtra("goods_id", mAdapter.getDataList().get(position).getId())
                                        .putExtra("goods_name", mAdapter.getDataList().get(position).getName())
                                        .putExtra("specId", mAdapter.getDataList().get(position).specId)
                                );
                            } else {
                                if (mAdapter.getDataList().get(position).getMark() == 1)
                                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                                            .putExtra("id", mAdapter.getDataList().get(position).getId())
                                            .putExtra("type", 1)
                                    );
                                else
                                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                                            .putExtra("id", mAdapter.getDataList().get(position).getId())
                                            .putExtra("type", 0)
                                    );

                            }
                        }

                    }));
                }

            }
        });
    }

    /**
     * Builds the search request from the current key, categoryId, type and page, then either shows
     * the hits or falls back to recommendations.
     */
    private void getSearchGoods() {
        HashMap map = new HashMap<>();
        // categoryId is sent only when non-empty, so a keyword-only search goes out without it.
        if(!StringUtil.isEmpty(categoryId)){
            map.put("categoryId",categoryId);
        }
        map.put("lat", getLat());
        map.put("lng", getLng());
        // The sort code is sent as text, for example type 3 becomes "3".
        map.put("orderBy", "" + type);
        map.put("substationId", getSubId());
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(Constants.PAGE_SIZE));
        map.put("title", key);
        map.put("token", getToken());

        // Success handling assumes the reply parses; a non-success code only shows the server
        // message and leaves the current list as it is.
        getDataNew("api/homeController/getSearchList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                data = GsonUtils.gsonIntance().gsonToBean(response.body(), TuiJianGoodsBean.class);
                if (data.getCode() == com.lmlibrary.Constants.SUCCESS_CODE) {
                    int size = data.getResult().size();
                    // Only an empty first page triggers the fallback; an empty later page goes to
                    // the else branch, where size 0 is below PAGE_SIZE and load-more stops.
                    if(size == 0 && page ==1){
                        dataList.clear();
                        mAdapter = null;
                        getTuiJianGoods();
                    }else {
                        // A new query replaces whatever is on screen, including the recommendation
                        // grid, with a fresh linear list and adapter.
                        if (page == 1) {
                            dataList.clear();
                            lRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                            mAdapter = new GoodsMsg2Adapter(getBaseContext(), getMember());
                            lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
                            lRecyclerView.setAdapter(lRecyclerViewAdapter);
                        }
                        lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                        // The listener is set on every reply because lRecyclerViewAdapter may have
                        // been replaced on page 1.
                        lRecyclerViewAdapter.setOnItemClickListener(((view, position) -> {
                            if (mAdapter.getDataList().get(position).getMark() == 0) {
                                startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class)
                                        .putExtra("goods_id", mAdapter.getDataList().get(position).getId())
                                        .putExtra("goods_name", mAdapter.getDataList().get(position).getName())
                                        .putExtra("specId", mAdapter.getDataList().get(position).specId)
                                );
                            } else {
                                if (mAdapter.getDataList().get(position).getMark() == 1)
                                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                                            .putExtra("id", mAdapter.getDataList().get(position).getId())
                                            .putExtra("type", 1)
                                    );
                                else
                                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                                            .putExtra("id", mAdapter.getDataList().get(position).getId())
                                            .putExtra("type", 0)
                                    );

                            }
                        }));
                        // Each page's hits are appended to dataList, and the whole list is handed
                        // to the adapter again below.
                        dataList.addAll(data.getResult());

                        if (mAdapter != null) {
                            mAdapter.setDataList(dataList);

                        }

                        // Adapter callbacks for the member and share buttons inside each list
                        // item.
                        mAdapter.setMyListerner(new GoodsMsg2Adapter.MyListerner() {
                            @Override
                            public void onMemberClick(View view, int position) {
                                // Both callbacks do nothing unless the user is logged in.
                                if (!ToolsUtils.isLogin()) {
                                    return;
                                }
                                goToActivity(MemberOpenActivity.class);
                            }

                            @Override
                            public void onShareClick(View view, int position) {
                                if (!ToolsUtils.isLogin()) {
                                    return;
                                }
                                // Shares the item's mark, name, content and image, identified by
                                // its uuid when one is present and by its id otherwise.
                                ToolsUtils.showShare(mAdapter.getDataList().get(position).getMark(), mAdapter.getDataList().get(position).getName(),
                                        mAdapter.getDataList().get(position).getContent(), mAdapter.getDataList().get(position).getImage(),
                                        StringUtil.isEmpty(mAdapter.getDataList().get(position).getUuid()) ?
                                                mAdapter.getDataList().get(position).getId() : mAdapter.getDataList().get(position).getUuid());

                            }
                        });
                        Log.e("111111", "size = " + data.getResult().size());
                        // A page shorter than PAGE_SIZE ends paging for this search; load-more
                        // stops calling for further pages.
                        if (data.getResult().size() < Constants.PAGE_SIZE)
                            lRecyclerView.setNoMore(true);

                    }
                } else {
                    // Non-success codes show the server's message instead of changing the list.
                    showMessage(data.getMessage());
                }
            }
        });
    }
}
