/*
 * Runs a keyword place search and returns the tapped result to the caller. Both the text watcher
 * and the keyboard's search key feed search(), which records the keyword in currentKeyword and
 * starts an asynchronous AMap query. The callback ignores any answer whose keyword is no longer
 * current. showResults() is the single place that refills mList and the adapter, so the list a tap
 * indexes matches the rows on screen.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SearchAddressAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.utils.SerachUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search for picking a location: the typed keyword is searched with AMap POI search in the
 * city passed as the "city" extra, and the tapped place goes back to the caller as the
 * Parcelable PoiItem extra "searchInfo" with RESULT_OK (it is also kept in the search history).
 */
public class SearchActivity extends BaseActivity {

    private EditText editSearch;
    private RecyclerView rvSearch;
    private TextView textEmpty;

    /**
     * Rows the click handler indexes; showResults() refills it, and the adapter receives a copy of
     * it.
     */
    private final List<PoiItem> mList = new ArrayList<>();
    private SearchAddressAdapter mAdapter;
    private String city = "";
    /** Keyword of the latest query; results of older queries are dropped. */
    private String currentKeyword = "";

    @Override
    public int setCotentLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("搜索地址");
        editSearch = (EditText) findViewById(R.id.edit_search);
        rvSearch = (RecyclerView) findViewById(R.id.rv_search);
        textEmpty = (TextView) findViewById(R.id.text_empty);

        // Distances are passed as null, so the adapter hides the km text on every row.
        mAdapter = new SearchAddressAdapter(this, mList, null);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickLisenter(position -> {
            // Ignores a position outside mList, such as one reported while the list is being
            // replaced.
            if (position < 0 || position >= mList.size()) {
                return;
            }
            PoiItem item = mList.get(position);
            // Saved to the search history before the result is returned and the screen closes.
            SerachUtils.getInstance().saveSearch(item);
            Intent data = new Intent();
            data.putExtra("searchInfo", item);
            setResult(RESULT_OK, data);
            finish();
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires a query on every edit; out-of-order responses are filtered in the search
                // callback, not here.
                search(s.toString().trim());
            }
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Re-runs the query for the current text; returning true consumes the search
                // action so the keyboard does not handle it further.
                search(editSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        String c = getIntent().getStringExtra("city");
        // A missing extra and the literal text "null" both become an empty city.
        city = c == null || "null".equals(c) ? "" : c;
        // Starts with no rows and an empty keyword, so the empty-result text is hidden.
        showResults(new ArrayList<PoiItem>(), "");
    }

    /** Searches the first page (20 places) for keyword in the city; an empty keyword clears the list. */
    private void search(final String keyword) {
        // Updated before the empty check so that clearing the field also invalidates pending
        // queries: typing "ab" and then deleting it sets currentKeyword to "", and the late "ab"
        // answer is dropped.
        currentKeyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            showResults(new ArrayList<PoiItem>(), "");
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // Only the first page of 20 places is fetched; no later page is requested.
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Example: typing "a" then "ab" starts two queries. If the "a" answer arrives
                // last, "a" differs from currentKeyword "ab" and is discarded. The isFinishing
                // check skips updating a screen that is closing.
                if (isFinishing() || !keyword.equals(currentKeyword)) {
                    return;
                }
                List<PoiItem> pois = new ArrayList<>();
                // A failed search or a missing result list yields an empty list, which shows the
                // empty text because the keyword is non-empty.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPois() != null) {
                    pois.addAll(result.getPois());
                }
                showResults(pois, keyword);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void showResults(List<PoiItem> pois, String keyword) {
        mList.clear();
        mList.addAll(pois);
        mAdapter.setList(mList, null, keyword);
        // The empty text appears only when a non-empty keyword produced no places; an empty field
        // shows nothing.
        textEmpty.setVisibility(mList.isEmpty() && !TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
    }
}
