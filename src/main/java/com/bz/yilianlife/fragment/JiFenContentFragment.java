/*
 * Shows one of four point-related lists, chosen by the name stored in the fragment's arguments.
 * The 购物赚积分 and 资讯赚积分 lists fill recyclerView2 and report paging to an outer LRecyclerView that
 * the creator passes in. The 积分兑换 and 积分抵扣 lists fill recyclerView and page through the fragment's
 * own SmartRefreshLayout. onCreate restores the name, initView calls setAdapter, and setAdapter
 * starts the first request. Each callback uses the inherited page field to choose between clearing
 * the list and rebuilding the adapter (page 1) or appending and notifying. On the 资讯赚积分 list a
 * logged-in user can like or unlike an item, and the count is updated locally once the server
 * confirms.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JiFenGoodsDetailActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.ZhouBianActivity;
import com.bz.yilianlife.adapter.JiFenMsgAdapter;
import com.bz.yilianlife.adapter.JiFenMsgAdapter2;
import com.bz.yilianlife.adapter.ZxJiFenMsgAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BuyGoodsJiFenBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.bean.ZiXunYhListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiFenContentFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ZxJiFenMsgAdapter jiFenMsgAdapter;
    JiFenMsgAdapter mAdapter;
    JiFenMsgAdapter2 msgAdapter2;

    /**
     * Backs only the 资讯赚积分 list; the like and unlike callbacks index it by the adapter position
     * captured at tap time.
     */
    List<ShopDetailListBean.ResultBean.ServiceListBean> dataList = new ArrayList<>();
    /**
     * Shared by the 购物赚积分 list and the two getGoodsList lists; name picks one list per instance,
     * so their items do not mix.
     */
    List<BuyGoodsJiFenBean.ResultBean> resultBeans = new ArrayList<>();
    String id;
    int p_position;
    /**
     * Sent as the first argument of getJifenDuiHuan and forwarded to the detail screen; setAdapter
     * and the refresh listener set it to "1" for 积分兑换 and "2" for 积分抵扣.
     */
    String type = "1";
    /**
     * Search text sent with every getGoodsList request; empty until a setTitle call.
     */
    String title = "";
    private String name;

    /**
     * With this constructor, name comes only from the arguments read in onCreate, which is the
     * path the system takes when it recreates the fragment.
     */
    public JiFenContentFragment() {
    }

    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Storing the name in the arguments lets a recreated instance recover it in onCreate, because
     * the field itself is not restored.
     */
    public JiFenContentFragment(String name) {
        this.name = name;
        Bundle args = new Bundle();
        args.putString("name", name);
        setArguments(args);
    }

    /**
     * Outer lists that are told when a page finishes (refreshComplete(10)) and when no more pages
     * exist; each stays null unless a constructor or setTitle supplies it, hence the null checks
     * in the callbacks.
     */
    LRecyclerView lRecyclerView1;
    LRecyclerView lRecyclerView2;
    /**
     * The passed list is kept as lRecyclerView1 only for the shopping tab name; any other name
     * stores it as lRecyclerView2. Only the name goes into the arguments: a view cannot, so a
     * fragment the system recreates has no outer list.
     */
    public JiFenContentFragment(String name,LRecyclerView lRecyclerView) {
        this.name = name;
        if (name.equals("购物赚积分"))
            lRecyclerView1 = lRecyclerView;
        else
            lRecyclerView2 = lRecyclerView;
        Bundle args = new Bundle();
        args.putString("name", name);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jifen_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyJiFenFragmentAdapter's arguments hold the tab's name under the same key.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
        }

        // Without a name the placeholder keeps the later equals checks from throwing on null.
        if(name==null) {
            name = "参数非法";
        }
    }

    /**
     * Changing the search title reloads the exchange or deduction list from page one with the
     * current type.
     */
    public void setTitle(String title) {
        this.title = title;
        // Resetting to page one makes the callback clear resultBeans and build a fresh adapter
        // instead of appending.
        page = 1;
        getJiFenDuiHuan();
    }
   /**
    * Load-more entry for the outer list: the caller supplies the next page number and its
    * LRecyclerView. The title is stored, but neither request made here sends it. If the current
    * list holds fewer than 10 items, the first page was already short and nothing is requested;
    * for example, 7 items returns at once, while 10 fetches page p. Other names only hide
    * refreshLayout, which must already be bound or this method throws.
    */
   public void setTitle(String title,  int p,  LRecyclerView lRecyclerView) {
        this.title = title;
        page=p;
       refreshLayout.setVisibility(View.GONE);
       if (name.equals("购物赚积分")){
           lRecyclerView1 = lRecyclerView;
           if (resultBeans.size()<10){
               return;
           }
           getBuyJIfen();
       }else if (name.equals("资讯赚积分")){
           lRecyclerView2 = lRecyclerView;
           if (dataList.size()<10){
               return;
           }
            getZiXunJiFen();
       }

    }
    @Override
    protected void initView(Bundle savedInstanceState) {

        // Requests start here rather than in onCreate because their callbacks write to the bound
        // views.
        setAdapter();
    }

    @Override
    public void initData() {


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dispatches on name; an unmatched name, including the 参数非法 placeholder, requests nothing and
     * leaves refreshLayout as laid out, though the listener is still attached. The two outer-list
     * tabs hide refreshLayout because their paging goes through setTitle.
     */
    public void setAdapter(){
        if (name.equals("购物赚积分")){
            refreshLayout.setVisibility(View.GONE);
            getBuyJIfen();
        }else if (name.equals("资讯赚积分")) {
            refreshLayout.setVisibility(View.GONE);
            getZiXunJiFen();
        }else if (name.equals("积分兑换")) {
            refreshLayout.setVisibility(View.VISIBLE);
            type = "1";
            getJiFenDuiHuan();
        }else if (name.equals("积分抵扣")) {
            refreshLayout.setVisibility(View.VISIBLE);
            type = "2";
            getJiFenDuiHuan();
        }
        // onLoadMore advances page for every name, but only the two getGoodsList tabs issue a
        // request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                if (name.equals("积分兑换")) {
                    type = "1";
                    getJiFenDuiHuan();
                }else if (name.equals("积分抵扣")) {
                    type = "2";
                    getJiFenDuiHuan();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page one makes whichever callback runs clear its list and rebuild its adapter.
                page = 1;
                if (name.equals("购物赚积分")){
                    getBuyJIfen();
                }else if (name.equals("资讯赚积分")) {
                    getZiXunJiFen();
                }else if (name.equals("积分兑换")) {
                    type = "1";
                    getJiFenDuiHuan();
                }else if (name.equals("积分抵扣")) {
                    type = "2";
                    getJiFenDuiHuan();
                }
            }
        });

    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * 购物赚积分
     */
    private void getBuyJIfen() {
        // page is sent as a string; results go to recyclerView2, so recyclerView is never filled
        // for this tab.
        getJifenBuy(page+"", "api/appPointShopController/getBuyGoodsGetPoints", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                BuyGoodsJiFenBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BuyGoodsJiFenBean.class);
                // Called before the code check so the outer list leaves its loading state even
                // when the server reports failure.
                if (lRecyclerView1!=null)
                    lRecyclerView1.refreshComplete(10);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        resultBeans.clear();
                    }
                    resultBeans.addAll(bean.getResult());
                    if (page == 1) {
                        // The adapter is rebuilt only on page 1; later pages hand setDataList the
                        // same accumulated list.
                        msgAdapter2 = new JiFenMsgAdapter2(getActivity(),0,1);
                        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView2.setAdapter(msgAdapter2);
                    }
                    msgAdapter2.setDataList(resultBeans);

                    // The listener is reattached on each response and reads resultBeans at click
                    // time, so the position indexes the list accumulated across all pages.
                    msgAdapter2.setmItemOnClickListener((view, position) -> {

                        String goods_name = resultBeans.get(position).getName();
                        String goods_id = resultBeans.get(position).getId();
                        startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                                .putExtra("goods_name", goods_name)
                                .putExtra("goods_id", goods_id)
                                .putExtra("specId", resultBeans.get(position).specId)
                        );
                    }
                    );




                    // A page shorter than Constants.PAGE_SIZE is taken as the last one, so the
                    // outer list stops offering load-more.
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        if (lRecyclerView1!=null)
                        lRecyclerView1.setNoMore(true);
                    }
                }
            }
        });
    }

    // 资讯赚积分 api/appPointShopController/getShopService
    private void getZiXunJiFen() {
        getJifenBuy(page+"", "api/appPointShopController/getShopService", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                ZiXunYhListBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZiXunYhListBean.class);
                // As in getBuyJIfen, completion is reported before the result code is checked.
                if (lRecyclerView2!=null)
                lRecyclerView2.refreshComplete(10);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(bean.getResult());
                    if (page == 1) {
                        // Built over dataList on page 1; later pages append to that list and only
                        // notify this adapter.
                        jiFenMsgAdapter = new ZxJiFenMsgAdapter(dataList);
                        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView2.setAdapter(jiFenMsgAdapter);
                    } else {
                        jiFenMsgAdapter.notifyDataSetChanged();
                    }
                    // Child clicks are dispatched by view id; both actions return early when
                    // ToolsUtils.isLogin() is false.
                    jiFenMsgAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                        switch (view.getId()) {
                            case R.id.rel_zxzjf://详情
                                if (!ToolsUtils.isLogin()) return;
                                if (dataList.get(position) != null) {
                                    Intent intent = new Intent(getActivity(), ZhouBianActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The whole item goes to ZhouBianActivity as a Serializable
                                    // extra under "data".
                                    bundle.putSerializable("data",dataList.get(position));
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                break;
                            case R.id.dianzan_img://点赞
                                if (!ToolsUtils.isLogin()) return;
                                int islike = dataList.get(position).getIslike();
                                String id = dataList.get(position).getId();
                                // islike 1 marks an item already liked (DianZanZiXun sets it after
                                // success), so tapping it cancels the like and any other value
                                // adds one.
                                if (islike == 1){

                                    DianZanCancle(id, position);
                                }else{
                                    DianZanZiXun(id,position);
                                }
                                break;
                            default:
                                break;
                        }
                    });
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        if (lRecyclerView2!=null)
                        lRecyclerView2.setNoMore(true);
                    }
                }
            }
        });
    }

    /**
     * 积分抵扣 积分兑换
     *             api/appPointShopController/getGoodsList
     */

    private void getJiFenDuiHuan() {
        // Sends type, page and title; results go to recyclerView, which is paged by refreshLayout.
        getJifenDuiHuan(type, page+"", title, "api/appPointShopController/getGoodsList", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                BuyGoodsJiFenBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BuyGoodsJiFenBean.class);
                // On a failure code both indicators are stopped here, since the success branch
                // below is the only other place that stops them.
                if (bean.getCode() != Constants.SUCCESS_CODE) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // Page one may come from a pull-to-refresh or from the initial load, so both
                    // indicators are stopped; later pages only end load-more.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        resultBeans.clear();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                    resultBeans.addAll(bean.getResult());
                    if (page == 1) {
                        if (type.equals("1")){
                            mAdapter = new JiFenMsgAdapter(resultBeans,1,0);
                        }else{
                            mAdapter = new JiFenMsgAdapter(resultBeans,0,0);

                        }
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }


                    // Both the row and its buy button open JiFenGoodsDetailActivity with the row's
                    // id and name and the current type.
                    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        switch (view.getId()) {
                            case R.id.rel_goods_detail:
                            case R.id.text_buy:

                                String goods_name = resultBeans.get(position).getName();
                                String goods_id = resultBeans.get(position).getId();
                                Intent intent = new Intent(getActivity(), JiFenGoodsDetailActivity.class);
                                intent.putExtra("goods_id", goods_id);
                                intent.putExtra("goods_name", goods_name);
                                intent.putExtra("type", ""+type);

                                startActivity(intent);
                                break;
                        }
                    });

                    // A short page puts refreshLayout's footer into its no-more-data state.
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * 点赞资讯
     */
    public  void DianZanZiXun(String id,  int position) {
        // The id is sent as a string; on success the like count rises by one and islike is set to
        // 1 locally, then only that row is redrawn. The server message is shown whatever the code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id + "");
        postDataNew("api/appShopService/likeService", params, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    int like = dataList.get(position).getLike();
                    like++;
                    dataList.get(position).setLike(like);
                    dataList.get(position).setIslike(1);
                    jiFenMsgAdapter.notifyItemChanged(position);
                }

            }
        });
    }

    /**
     * 点赞取消
     */
    public  void DianZanCancle( String id,  int position) {
        // Mirrors DianZanZiXun: on success the count drops by one and islike returns to 0, so a
        // row showing 5 likes then shows 4.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id + "");
        postDataNew("api/appShopService/cancelLikeService", params, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    int like = dataList.get(position).getLike();
                    like--;
                    dataList.get(position).setLike(like);
                    dataList.get(position).setIslike(0);
                    jiFenMsgAdapter.notifyItemChanged(position);
                }
            }
        });

    }
}
