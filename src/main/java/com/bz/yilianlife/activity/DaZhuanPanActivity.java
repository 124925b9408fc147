/*
 * Shows a web page inside a scrolling two-column list of recommended items, and lets the user
 * share the page or step back through its history. initView inflates a layout holding a
 * BridgeWebView, configures it and loads the URL passed as the "content_url" extra. initData then
 * attaches that layout as the list adapter's header and requests the first page of items.
 * getTuiJianGoods serves the first load, pull-to-refresh and load-more alike, all steered by the
 * inherited page counter. The back key goes to the web view's history before the activity is
 * allowed to close.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.TuiJianAdapter;
import com.bz.yilianlife.bean.ShareBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/*
大转盘  其实就是个WEB页面
 */
public class DaZhuanPanActivity extends BaseNoBarActivity {

    /**
     * Read from the launching Intent's "content_url" extra in initView and loaded once into the
     * web view; nothing here reloads it later.
     */
    public String content_url;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    TuiJianAdapter mAdapter;
    View header;
    BridgeWebView web_content;

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_dazhuanpan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflated with a null root because the adapter, not this activity's layout, becomes its
        // parent; initData later passes this same header to addHeaderView, so it depends on this
        // line having run first.
        header = View.inflate(getBaseContext(), R.layout.activity_web,null);
        web_content = header.findViewById(R.id.web_content);
        content_url = getIntent().getStringExtra("content_url");

        web_content.getSettings().setJavaScriptEnabled(true);
        // Messages the page sends without naming a registered handler go to myHadlerCallBack,
        // which ignores them.
        web_content.setDefaultHandler(new myHadlerCallBack());
        web_content.setWebViewClient(new MyWebViewClient(web_content));
        WebSettings webSettings = web_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        web_content.loadUrl(content_url);


    }

    @Override
    public void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);

        //加载头布局
        mAdapter = new TuiJianAdapter();
        // The web page sits at the top of the list and scrolls away with the grid; recommended
        // items are added below it.
        mAdapter.addHeaderView(header);

        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success handler clear the existing items before
                // adding the new ones, so a refresh replaces the list instead of extending it.
                page = 1;
                getTuiJianGoods();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is advanced before the request and is rolled back if the request fails or
                // returns a non-200 code.
                page++;
                getTuiJianGoods();
            }
        });
        // Initial load; it goes through the same success and error handling as refresh and
        // load-more.
        getTuiJianGoods();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String goods_id = mAdapter.getData().get(position).getId();
                String goods_name = mAdapter.getData().get(position).getName();

                // mark picks the destination: 0 opens the goods detail with id, name and specId, 1
                // opens JingQuDetailActivity2 with type 1, and every other value, including
                // negatives, opens the same screen with type 0.
                if (mAdapter.getData().get(position).getMark() == 0) {
                    //商品
                    startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class)
                            .putExtra("goods_id", mAdapter.getData().get(position).getId())
                            .putExtra("goods_name", mAdapter.getData().get(position).getName())
                            .putExtra("specId", mAdapter.getData().get(position).specId)
                    );
                } else if (mAdapter.getData().get(position).getMark() == 1) {//去到景区
                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                            .putExtra("id", mAdapter.getData().get(position).getId())
                            .putExtra("type", 1)
                    );

                } else {//去酒店
                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                            .putExtra("id", mAdapter.getData().get(position).getId())
                            .putExtra("type", 0)
                    );
                }

            }
        });
    }

    private void getTuiJianGoods() {
        String subId = getSubId();
        // page, latitude and longitude are turned into strings by concatenation with "" and sent
        // with the sub id to the list endpoint; the StringCallbackDialog callback then merges the
        // reply into mAdapter.
        getTuiJianGoodsMsgtwo("" + page, "" + getLat(), "" + getLng(), subId, "api/homeController/selectPersonCenterList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean goodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                // Only code 200 updates the list; any other code just stops the refresh or
                // load-more indicator and rolls a load-more page back.
                if (goodsBean.getCode() == Constants.SUCCESS_CODE) {
                    // On page 1 the old items are cleared before appending; later pages append.
                    // Example: page 3 returning 7 items appends them and, since 7 < 10, marks no
                    // more data so load-more stops.
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addData(goodsBean.getResult());
                    if (goodsBean.getResult().size() < 10) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                } else if (page == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    mRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network and parse failures get the same treatment as a non-200 reply, so a
                // failed load-more can be retried for the same page number.
                super.onError(response);
                if (page == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @OnClick({R.id.iv_fanhui,R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.iv_share:
                getShareTitle();
                break;
        }
    }

    /**
     * Posts an empty parameter map to the share endpoint; on code 200 it opens the share UI with
     * type 6 and the returned title, content, image and activeId, otherwise it shows the server's
     * message as a toast. Failures reaching onError are left to StringCallbackDialog.
     */
    public void getShareTitle(){
        Map<String,String> map = new HashMap<>();
        getDataNew("api/appPrizeController/getShareTitle", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ShareBean bean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),ShareBean.class);
                if(bean.code== Constants.SUCCESS_CODE){
                    ToolsUtils.showShare(6,bean.result.title,bean.result.content,bean.result.image,bean.result.activeId);
                }else {
                    ToolsUtils.toast(getBaseContext(),bean.message);
                }
            }
        });
    }

    //重写keyDown设计自己的逻辑,不让它回退到首页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's own history; only when there is no earlier page does the
        // default key handling, which normally closes the activity, run.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_content.canGoBack()) {
            web_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fallback for bridge messages: it neither reads data nor calls function, so the page never
     * receives a reply to such messages.
     */
    class myHadlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {}
    }
    /**
     * Overrides nothing; it only hands web_content to BridgeWebViewClient, which needs the view it
     * serves.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }
}
