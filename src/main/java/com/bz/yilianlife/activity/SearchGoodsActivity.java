/*
 * Search screen that takes a keyword from the input box (keyboard search key or search button) or
 * from a history label, records it in the shared search history cache, redraws the history labels
 * and opens SearchResultActivity with the keyword and the category id from the launching intent.
 * initView reads the intent extras, and initData draws the history, sets up the paged product grid
 * with its indicator, then requests the product groups. On a successful reply, setTitle builds the
 * tab names and tab adapter. setGoodsUI flattens each group's items into dataList while recording
 * the group sizes in list_have, and initDatas then builds one GridView page per group from those
 * ranges.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.GridViewAdapter;
import com.bz.yilianlife.adapter.MyJiFenFragmentAdapter;
import com.bz.yilianlife.adapter.SearchTitleTagAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.AllHotGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.search.FlowLayout;
import com.bz.yilianlife.jingang.search.cache.SearchHistoryDataCache;
import com.bz.yilianlife.utils.CirclePageIndicator;
import com.bz.yilianlife.utils.DataBean;
import com.bz.yilianlife.utils.KeyBoardUtils;
import com.bz.yilianlife.utils.ScrollOffsetTransformer;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ViewPagerAdapter;
import com.bz.yilianlife.view.NoScrollViewPager;
import com.bz.yilianlife.view.ViewPagerCompat;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchGoodsActivity extends BaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvNothing)
    TextView tvNothing;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tab_layoutimg;
    @BindView(R.id.my_gridview)
    RecyclerView my_gridview;
    @BindView(R.id.viewpager)
    ViewPagerCompat view_pager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    /**
     * Keyword handed to SearchResultActivity by startActivityToResult; it is set before each call
     * and reset after searches typed into the input box.
     */
    private String msg;
    /**
     * Tab highlighted first when setTitle creates tabAdapter.
     */
    int checkpostion = 0;
    /**
     * Last page selected in view_pager, mirrored into tabAdapter so the highlighted tab follows
     * swipes.
     */
    int checkd_position = 0;
    SearchTitleTagAdapter tabAdapter;
    String latitude, longitude;
    public String categoryId;
    MyJiFenFragmentAdapter adapter;
    List<GridView> gridList = new ArrayList<>();
    public static int number_columns = 1; //设置列数
    private ViewPagerAdapter mAdapter;
    /**
     * Item count of each group, in the same order as list_all_fl; groups of 3 and 5 items give [3,
     * 5], which initDatas turns into dataList ranges 0–3 and 3–8.
     */
    List<Integer> list_have = new ArrayList<>();
    AllHotGoodsBean allHotGoodsBean;
    List<AllHotGoodsBean.ResultBean> list_all_fl = new ArrayList<>();
    /**
     * Items of every group concatenated in group order; each index lines up with list_name and
     * dataList.
     */
    List<AllHotGoodsBean.ResultBean.MapListBean> mapListBeans = new ArrayList<>();
    private List<DataBean> dataList;
    /**
     * One listener instance is shared by every history label; it reads the keyword from the
     * clicked view's tag.
     */
    private FlowClickCallBackListener labelClickListener = new FlowClickCallBackListener();

    @Override
    public void initView(Bundle savedInstanceState) {
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        categoryId = getIntent().getStringExtra("categoryId");
        // The hot goods area is shown only when the screen was opened without a category id.
        if (StringUtil.isEmpty(categoryId)) {
            ll_hot.setVisibility(View.VISIBLE);
        } else ll_hot.setVisibility(View.GONE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search key is handled here. Other actions are passed on by
                // returning false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //去掉输入法
                    KeyBoardUtils.hideSoftInput(etSearch);

                    //添加标签
                    msg = etSearch.getText().toString().trim();
                    // Empty or whitespace-only input only shows a prompt; nothing is recorded and
                    // no search starts.
                    if (TextUtils.isEmpty(msg)) {
                        showMessage("请输入搜索关键字");
                    } else {
                        // The keyword is cached before updateLabelData so that the redraw already
                        // shows it.
                        SearchHistoryDataCache.getInstance().addSearchHistoryContent(msg);
                        //加载数据
                        updateLabelData();
                        //启动下一个页面
                        startActivityToResult();
                        //搜索结束后数据的清理
                        msg = "";
                        // msg and the box are cleared only after startActivityToResult has put msg
                        // into the intent.
                        etSearch.setText("");
                    }

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        updateLabelData();

        // The grid adapter must exist before getAllGoods, because initDatas adds its pages to it
        // once the reply arrives.
        mAdapter = new ViewPagerAdapter();
        view_pager.setAdapter(mAdapter);

        // dataList must exist before setGoodsUI appends to it.
        dataList = new ArrayList<>();

        indicator.setVisibility(View.VISIBLE);
        indicator.setViewPager(view_pager);
        view_pager.setPageTransformer(true, new ScrollOffsetTransformer());
        view_pager.setOffscreenPageLimit(2);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int whichPage) {
                // Keeps the tab highlight in step with the page the user swiped to.
                checkd_position = whichPage;

                tabAdapter.setCheckposition(checkd_position);
                tabAdapter.notifyDataSetChanged();
            }

        });

        getAllGoods();
    }

    @OnClick({R.id.ivBack, R.id.tvSearch, R.id.ivHistoryDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Same path as the keyboard search key in initView.
            case R.id.tvSearch:
                msg = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    showMessage("请输入搜索关键字");
                } else {
                    SearchHistoryDataCache.getInstance().addSearchHistoryContent(msg);
                    //加载数据
                    updateLabelData();
                    //启动下一个页面
                    startActivityToResult();
                    //搜索结束后数据的清理
                    msg = "";
                    etSearch.setText("");
                }
                break;
            case R.id.ivHistoryDel:
                // After the cache is cleared, the redraw finds no entries and shows tvNothing.
                SearchHistoryDataCache.getInstance().removeAllHistoryContent();
                updateLabelData();
                break;
        }
    }

    /**
     * Rebuilds the label area from the history cache and shows at most the first ten entries: 12
     * cached entries show entries 0–9, and an empty cache shows tvNothing instead.
     */
    private void updateLabelData() {
        // Old labels are removed first so that repeated redraws don't stack duplicates.
        flowlayout.removeAllViews();

        List<String> historyCacheData = SearchHistoryDataCache.getInstance().getHistoryCacheData();
        if (historyCacheData.size() > 0) {
            tvNothing.setVisibility(View.GONE);

            if (historyCacheData.size() > 10) {
                for (int i = 0; i < 10; i++) {
                    flowlayout.addView(buildLayoutView(historyCacheData.get(i), flowlayout));
                }
            } else {
                for (int i = 0; i < historyCacheData.size(); i++) {
                    flowlayout.addView(buildLayoutView(historyCacheData.get(i), flowlayout));
                }
            }
        } else {
            tvNothing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The full keyword goes into the tag and only the shown text is shortened: a keyword longer
     * than 15 characters shows its first 14 (a 20-character keyword shows 14), while exactly 15
     * shows in full.
     */
    private View buildLayoutView(String myLabelText, FlowLayout flowlayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_history_label_layout, flowlayout, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setTag(myLabelText);
        if (myLabelText.length() > 15) {
            textView.setText(myLabelText.substring(0, 14));
        } else textView.setText(myLabelText);
        textView.setOnClickListener(labelClickListener);
        return view;
    }

    public class FlowClickCallBackListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            //找出具体点击的是哪一个label
            if (view instanceof TextView) {
                // Reading the tag rather than the shown text means a shortened label still
                // searches with its full keyword; unlike the input-box path, msg is not reset
                // afterwards.
                msg = view.getTag().toString();
                SearchHistoryDataCache.getInstance().addSearchHistoryContent(msg);
                updateLabelData();
                //启动下一个页面
                startActivityToResult();
            }
        }
    }

    /**
     * Opens the result screen with the current msg and the category id received by this screen.
     */
    private void startActivityToResult() {
        Intent intent = new Intent(getApplicationContext(), SearchResultActivity.class);
        intent.putExtra("search", msg);
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }

    private List<String> names;

    /**
     * Builds one grid page per group name. The start and end fields carry over between passes:
     * page 0 covers dataList from 0 to list_have[0], and each later page starts where the previous
     * one ended. This relies on names, list_have and dataList having been filled in the same group
     * order by setTitle and setGoodsUI.
     */
    private void initDatas() {
        for (int position = 0, lenth = names.size(); position < lenth; position++) {
            GridView gridView = new GridView(getApplicationContext());
            gridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
            gridView.setVerticalScrollBarEnabled(false);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

            if (position == 0) {
                start = 0;
            } else {
                start = end;
            }
            end = start + list_have.get(position);

            GridViewAdapter adapter = new GridViewAdapter(dataList, position, getApplicationContext(),
                    list_have, names, start, end);
            gridView.setNumColumns(number_columns);
            gridView.setAdapter(adapter);
            gridList.add(gridView);

            // The adapter reports the page (the group index) and the position inside that group.
            // Items with mark 0 open PuTongGoodsDetailActivity with the goods id, name and specId,
            // and any other mark opens JingQuDetailActivity2 with the id and type 0.
            adapter.setOnItemClickListener((viewInfo, page, position1) -> {
                String info_id = list_all_fl.get(page).getMapList().get(position1).getId();
                String goods_name = list_all_fl.get(page).getMapList().get(position1).getName();
                if (list_all_fl.get(page).getMapList().get(position1).getMark() == 0) {
                    startActivity(new Intent(getApplicationContext(),
                            PuTongGoodsDetailActivity.class).putExtra("goods_id", info_id)
                            .putExtra("goods_name", goods_name)
                            .putExtra("specId", list_all_fl.get(page).getMapList().get(position1).specId));
                } else {
                    startActivity(new Intent(getApplicationContext(), JingQuDetailActivity2.class)
                            .putExtra("id", list_all_fl.get(page).getMapList().get(position1).id)
                            .putExtra("type", 0));
                }
            });
        }
        // All pages are handed to the pager adapter in one call after the loop.
        mAdapter.add(gridList);
    }

    /**
     * Requests the first page of ten goods with the user's token. Only a reply whose code equals
     * SUCCESS_CODE builds the tabs and grid; any other code leaves them empty.
     */
    private void getAllGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("token", getToken());
        getDataNew("api/homeController/getGoodsListByCategoryId", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                allHotGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), AllHotGoodsBean.class);
                if (allHotGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    setTitle();
                }
            }
        });
    }

    private void setTitle() {
        // The group list is replaced rather than appended to, so it holds only this reply's
        // groups.
        list_all_fl.clear();
        list_all_fl.addAll(allHotGoodsBean.getResult());
        adapter = new MyJiFenFragmentAdapter(getSupportFragmentManager());
        names = new ArrayList<>();
        for (AllHotGoodsBean.ResultBean itemBean : list_all_fl) {
            names.add(itemBean.getName());
        }
        adapter.setList(names, names);

        // viewPager, the fragment pager tied to the image tab layout, is a different view from
        // view_pager, the grid pager that the tab list and indicator drive.
        viewPager.setAdapter(adapter);
        tab_layoutimg.setViewPager(viewPager);

        // tabAdapter exists only from this point, after a successful reply.
        tabAdapter = new SearchTitleTagAdapter(getApplicationContext());
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        my_gridview.setLayoutManager(mLayoutManager1);
        my_gridview.setHasFixedSize(true);
        my_gridview.setNestedScrollingEnabled(false);
        tabAdapter.setCheckposition(checkpostion);
        my_gridview.setAdapter(tabAdapter);
        tabAdapter.setListener(listClickListener3);
        tabAdapter.notifyDataSetChanged(names);

        setGoodsUI();
    }

    List<String> list_name = new ArrayList<>();

    /**
     * Appends the group sizes, the flattened items and one group name per item, so that
     * list_name[i] is the group of mapListBeans[i]; these lists are appended to, not cleared.
     */
    private void setGoodsUI() {
        for (AllHotGoodsBean.ResultBean itemBean : list_all_fl) {
            list_have.add(itemBean.getMapList().size());
            mapListBeans.addAll(itemBean.getMapList());

            for (int i = 0; i < itemBean.getMapList().size(); i++) {
                list_name.add(itemBean.getName());
            }
        }

        for (int position = 0, lenth = mapListBeans.size(); position < lenth; position++) {
            DataBean data = new DataBean();
            data.name = mapListBeans.get(position).getName();
            // The item's group name goes into eng_name, taken from list_name at the same index.
            data.eng_name = "" + list_name.get(position);
            data.header = mapListBeans.get(position).getImage();
            data.salesNumber = "" + mapListBeans.get(position).salesNumber;
            data.price = mapListBeans.get(position).getPrice();
            data.handPrice = mapListBeans.get(position).handPrice;
            dataList.add(data);
        }

        initDatas();
    }

    /**
     * A tab click highlights that tab and moves the grid pager to the matching page.
     */
    private SearchTitleTagAdapter.OnPlayListClickListener listClickListener3 = new SearchTitleTagAdapter.OnPlayListClickListener() {
        @Override
        public void onClickListener(int position) {
            tabAdapter.setCheckposition(position);
            tabAdapter.notifyDataSetChanged();
            view_pager.setCurrentItem(position);
        }
    };

    /**
     * Running page bounds into dataList, written by initDatas on each pass.
     */
    int start = 0, end = 0;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_search_goods;
    }
}
