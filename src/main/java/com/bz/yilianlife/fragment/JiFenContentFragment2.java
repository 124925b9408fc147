/*
 * Shows one of four points lists, chosen by the name passed at construction. "购物赚积分" and "资讯赚积分"
 * fill recyclerView2, and an outside LRecyclerView drives their paging through setTitle. "积分兑换"
 * and "积分抵扣" fill recyclerView, paged by the fragment's own SmartRefreshLayout, with type "1" or
 * "2". Each loader sends the page counter, parses the JSON reply, clears its backing list on page
 * 1, appends the results, creates or refreshes the adapter, and treats fewer than 10 items as the
 * last page.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JiFenGoodsDetailActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.ZhouBianActivity;
import com.bz.yilianlife.adapter.JiFenMsgAdapter;
import com.bz.yilianlife.adapter.ZxJiFenMsgAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BuyGoodsJiFenBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.ZiXunYhListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiFenContentFragment2 extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    JiFenMsgAdapter mAdapter;
    ZxJiFenMsgAdapter jiFenMsgAdapter;
    /**
     * dataList backs the "资讯赚积分" adapter. resultBeans backs both the "购物赚积分" adapter and the
     * exchange and deduction adapters, since one instance shows only one of these lists.
     */
    List<ZiXunYhListBean.ResultBean> dataList = new ArrayList<>();
    List<BuyGoodsJiFenBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * "1" selects exchange goods and "2" deduction goods; it is sent with the list request and
     * forwarded to JiFenGoodsDetailActivity.
     */
    String type = "1";
    /**
     * Search text sent by getJiFenDuiHuan; empty until setTitle supplies one.
     */
    String title = "";
    private String name;
    /**
     * Leaves name null; onCreate then replaces it so the equals calls in setAdapter do not throw.
     */
    public JiFenContentFragment2() {
    }

    public JiFenContentFragment2(String name) {
        this.name = name;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jifen_content;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // The placeholder matches none of the four branches in setAdapter, so such a fragment
        // loads no list.
        if (name == null) {
            name = "参数非法";
        }
    }

    /**
     * Stores the LRecyclerView in the slot its loader reads: lRecyclerView1 for "购物赚积分" and
     * lRecyclerView2 for any other name.
     */
    public JiFenContentFragment2(String name, LRecyclerView lRecyclerView) {
        this.name = name;
        if (name.equals("购物赚积分")){
            lRecyclerView1 = lRecyclerView;
        }else {
            lRecyclerView2 = lRecyclerView;
        }
    }
    LRecyclerView lRecyclerView1;
    LRecyclerView lRecyclerView2;
    /**
     * Restarts from page 1 and reloads the exchange or deduction list with the new search text and
     * the current type.
     */
    public void setTitle(String title) {
        this.title = title;
        page = 1;
        getJiFenDuiHuan();
    }

    /**
     * Load-more entry for the two outside-driven lists: it sets page to p, swaps in the given
     * LRecyclerView and loads that page. refreshLayout must already be bound because it is hidden
     * first.
     */
    public void setTitle(String title, int p,LRecyclerView lRecyclerView_buy) {
        this.title = title;
        page =p;
        refreshLayout.setVisibility(View.GONE);
        if (name.equals("购物赚积分")){
            lRecyclerView1 = lRecyclerView_buy;
            // A list holding fewer than 10 items means the first page was already short, so no
            // request is sent. Example: 7 items stop here, while 10 or 20 go on to fetch page p.
            if (resultBeans.size()<10){
                return;
            }
            getBuyJIfen();
        }else if(name.equals("资讯赚积分")){
            lRecyclerView2 = lRecyclerView_buy;
            if (dataList.size()<10){
                return;
            }
            getZiXunJiFen();
        }


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setAdapter();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs from initView after the views are bound. It picks the loader and whether the
     * pull-to-refresh layout is visible from name, setting type before the first exchange or
     * deduction request.
     */
    public void setAdapter() {
        if (name.equals("购物赚积分")) {
            refreshLayout.setVisibility(View.GONE);
            getBuyJIfen();
        } else if (name.equals("资讯赚积分")) {
            refreshLayout.setVisibility(View.GONE);
            getZiXunJiFen();
        } else if (name.equals("积分兑换")) {
            refreshLayout.setVisibility(View.VISIBLE);
            type = "1";
            getJiFenDuiHuan();
        } else if (name.equals("积分抵扣")) {
            refreshLayout.setVisibility(View.VISIBLE);
            type = "2";
            getJiFenDuiHuan();
        }
        // Registered for every name, but only the exchange and deduction branches act; for the
        // other names the layout is hidden and never fires.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request. If the reply reports failure, getJiFenDuiHuan
                // steps it back.
                page++;
                if (name.equals("积分兑换")){
                    type ="1";
                    getJiFenDuiHuan();
                }else if (name.equals("积分抵扣")){
                    type ="2";
                    getJiFenDuiHuan();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always returns to page 1, and the page-1 branch of the loader clears
                // the old rows.
                page = 1;
                if (name.equals("积分兑换")){
                    type ="1";
                    getJiFenDuiHuan();
                }else if (name.equals("积分抵扣")){
                    type ="2";
                    getJiFenDuiHuan();

                }
            }
        });
    }

    /**
     * The annotation lists no ids, so no view reaches this handler through it; the switch has only
     * a default.
     */
    @OnClick({

    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default: {
            }
            break;
        }

    }

    //购物赚积分
    private void getBuyJIfen() {
        // Requests the current page of shopping-reward goods; the reply handler below fills
        // recyclerView2.
        getJifenBuy(page + "", "api/appPointShopController/getBuyGoodsGetPoints", new StringCallbackDialog(getActivity()) {

            @Override
            public void onSuccess(Response response) {
                BuyGoodsJiFenBean jiFenBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BuyGoodsJiFenBean.class);

                // Ends the outside list's loading state before the code check, so a failed reply
                // still stops its spinner.
                if (lRecyclerView1!=null){
                    lRecyclerView1.refreshComplete(10);
                }
                int code = jiFenBean.getCode();
                if (code == Constants.SUCCESS_CODE) {
                    // Page 1 drops old rows, so a reload shows only fresh results instead of
                    // appending duplicates.
                    if (page==1){
                        resultBeans.clear();
                    }
                    resultBeans.addAll(jiFenBean.getResult());
                    if (page == 1) {
                        // Page 1 builds a new adapter over resultBeans, using the argument pair
                        // (0,1) that only this list passes. Later pages only notify it, since the
                        // adapter reads the same list.
                        mAdapter = new JiFenMsgAdapter(resultBeans, 0,1);
                        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView2.setAdapter(mAdapter);
                    }else {
                        mAdapter.notifyDataSetChanged();
                    }
                    // Re-registered on every successful reply. The position indexes resultBeans,
                    // which the adapter shares, so the tapped row maps to the right goods id.
                    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        switch (view.getId()) {
                            case R.id.rel_goods_detail:
                            case R.id.text_buy:
                                String name = resultBeans.get(position).getName();//商品名称
                                String goods_id =  resultBeans.get(position).getId();//商品id
                                startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                                        .putExtra("goods_name", name)
                                        .putExtra("goods_id", goods_id));
                                break;
                        }

                    });
                    // A short page marks the end. Example: page 3 returning 4 items calls
                    // setNoMore, so the outside list stops asking.
                    if (jiFenBean.getResult().size()<10){
                        if (lRecyclerView1!=null)
                            lRecyclerView1.setNoMore(true);
                    }
                }

            }
        });
    }

    /**
     * Same paging pattern as the shopping list, but for news items backed by dataList and shown
     * through ZxJiFenMsgAdapter.
     */
    private void getZiXunJiFen() {
        getJifenBuy(page + "", "api/appPointShopController/getShopService", new StringCallbackDialog(getActivity()) {

            @Override
            public void onSuccess(Response response) {
                // Writes the raw reply body to logcat under the tag "111111".
                Log.d("111111","----------------------------------"+ response.body());
                ZiXunYhListBean ziXunYhListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZiXunYhListBean.class);
                if (lRecyclerView2!=null){

                    // Ends the outside list's loading state before the reply code is checked, so a
                    // failure does not leave it spinning.
                    lRecyclerView2.refreshComplete(10);
                }
                int code = ziXunYhListBean.getCode();
                if (code == Constants.SUCCESS_CODE) {

                    if (page==1){
                        dataList.clear();
                    }
                    dataList.addAll(ziXunYhListBean.getResult());
                    if (page == 1) {
                        jiFenMsgAdapter = new ZxJiFenMsgAdapter(dataList);
                        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView2.setAdapter(jiFenMsgAdapter);
                    }else {
                        jiFenMsgAdapter.notifyDataSetChanged();
                    }
                    // The like icon toggles: islike 1 sends the cancel request and any other value
                    // sends a like. Tapping the row opens ZhouBianActivity with the whole item
                    // passed as a serializable extra.
                    jiFenMsgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        switch (view.getId()) {
                            case R.id.dianzan_img:
                                int islike = dataList.get(position).getIslike();
                                String id = dataList.get(position).getId();
                                if (islike == 1) {
                                    DianZanCancle(id,position);
                                } else {
                                    DianZanZiXun(id,position);
                                }
                                break;
                            case R.id.rel_zxzjf:
                            {
                                // A null entry in dataList opens nothing.
                                if (dataList.get(position) != null){
                                    Intent intent = new Intent(getActivity(), ZhouBianActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", dataList.get(position));
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                            }
                            break;
                        }

                    });
                    if (ziXunYhListBean.getResult().size()<10){
                        if (lRecyclerView2!=null)
                            lRecyclerView2.setNoMore(true);
                    }
                }

            }
        });
    }

    private void getJiFenDuiHuan() {
        // Sends type, page and title together, so the same call serves exchange, deduction and
        // search.
        getJifenDuiHuan(type, page + "", title, "api/appPointShopController/getGoodsList", new StringCallbackDialog(getActivity()) {

            @Override
            public void onSuccess(Response response) {
                BuyGoodsJiFenBean jiFenBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BuyGoodsJiFenBean.class);

                int code = jiFenBean.getCode();
                if (code == Constants.SUCCESS_CODE) {
                    // Closes the gesture that started this load: refresh on page 1, load-more on
                    // later pages.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        resultBeans.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    resultBeans.addAll(jiFenBean.getResult());
                    if (page == 1) {
                        if (type.equals("1")) {
                            // type "1" builds the adapter with (1,0) and type "2" with (0,0); the
                            // type read here is the one set just before the request.
                            mAdapter = new JiFenMsgAdapter(resultBeans, 1, 0);
                        } else
                            mAdapter = new JiFenMsgAdapter(resultBeans, 0, 0);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(mAdapter);
                    }else {
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        switch (view.getId()) {

                            case R.id.rel_goods_detail:
                            case R.id.text_buy:
                                String name = resultBeans.get(position).getName();//商品名称
                                String goods_id = resultBeans.get(position).getId();//商品id
                                Intent mIntent = new Intent(getActivity(), JiFenGoodsDetailActivity.class);
                                mIntent.putExtra("goods_id", goods_id);
                                mIntent.putExtra("goods_name", name);
                                // Passed as a string extra because type is already a String.
                                mIntent.putExtra("type", ""+type);
                                startActivity(mIntent);
                                break;
                        }

                    });
                    // Fewer than 10 items tells the layout there is no further page to load.
                    if (jiFenBean.getResult().size()<10){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A failure still closes the gesture. On later pages page is stepped back, so
                    // the next load-more retries the same page. Example: page 3 fails, page
                    // returns to 2, and the next pull asks for 3 again.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        page--;
                    }
                }

            }
        });
    }

    /**
     * Posts the item id to like a news entry. The server message is shown whatever the code. On
     * success the count rises by one, islike becomes 1, and only that row is redrawn.
     */
    public void DianZanZiXun(String id ,final int position){

        String url="api/appShopService/likeService";
        Map<String,String> map=new HashMap<>();
        map.put("id",""+id);
        postDataNew(url,map,new StringCallbackDialog(getActivity()) {

            @Override
            public void onSuccess(Response response) {
                MessageBean messageBean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MessageBean.class);
                showMessage(messageBean.getMessage());
                int code = messageBean.getCode();
                if(code==Constants.SUCCESS_CODE){
                    // Updates the bean in place rather than reloading, so the visible count
                    // changes without a new list request. Example: 5 likes become 6.
                    Integer like = dataList.get(position).getLike();
                    like=like+1;
                    dataList.get(position).setLike(like);
                    dataList.get(position).setIslike(1);
                    jiFenMsgAdapter.notifyItemChanged(position);
                }
            }
        });

    }

    //取消赞
    public void DianZanCancle(String id,final int position){

        // Mirror of DianZanZiXun: on success the count drops by one and islike becomes 0, so the
        // next tap sends a like again.
        String url="api/appShopService/cancelLikeService";
        Map<String,String> map=new HashMap<>();
        map.put("id",""+id);
        postDataNew(url,map,new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                MessageBean messageBean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MessageBean.class);
                showMessage(messageBean.getMessage());
                int code = messageBean.getCode();
                if(code==Constants.SUCCESS_CODE){
                    Integer like = dataList.get(position).getLike();
                    like = like-1;
                     dataList.get(position).setLike(like);
                     dataList.get(position).setIslike(0);
                     jiFenMsgAdapter.notifyItemChanged(position);
                }
            }
        });

    }
}
