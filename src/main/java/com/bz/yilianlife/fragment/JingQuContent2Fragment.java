/*
 * Shows one tab of listings in a RecyclerView with pull-to-refresh and paging. The tab label in
 * name, together with f_type, picks one of five list endpoints, and the same choice runs on first
 * load, on refresh, on load-more and when an EventBus notice of type 7 arrives. Every request
 * sends the shared page counter, and each success handler reads page again when the reply lands:
 * page 1 replaces the rows, while higher pages append. Tapping a row opens a detail screen chosen
 * by the row's mark, and the share and member buttons need a login first.
 */
package com.bz.yilianlife.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.adapter.ZhouBianListAdapter2;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.ZhouBianYouBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.SpUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JingQuContent2Fragment extends BaseFragment {

    String id;
    String longitude,latitude;
    String substationId;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Screen width in pixels, filled in initView from the default display.
     */
    int width;
    ZhouBianListAdapter2 mAdapter;
    List<ZhouBianYouBean.ResultBean> dataList=new ArrayList<>();
    String type="1";
    private String name;

    /**
     * Only "1" sends the 销量 or empty tab to the sales list; any other value sends it to the
     * preferred list with flag 2. It is compared with equals on every load, so it must be set
     * before initData runs.
     */
    String f_type;
    int p_position;
    public String categoryId;

    /**
     * Empty constructor so the system can recreate the fragment; onCreate then reads the values
     * back from the arguments.
     */
    public JingQuContent2Fragment(){};

    /**
     * name selects the request, fType becomes f_type ("1" or otherwise) and categoryId is sent
     * with every request except the platform one.
     */
    @SuppressLint("ValidFragment")
    public JingQuContent2Fragment(String name, String fType, String categoryId) {
        this.name = name;
        this.f_type = fType;
        this.categoryId = categoryId;
        // Fields set here are lost when the system rebuilds the fragment through the empty
        // constructor; the argument bundle is what is kept.
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("f_type", fType);
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            f_type = args.getString("f_type");
            categoryId = args.getString("categoryId");
        }
        // A fragment built without arguments has no name; the fallback label matches none of the
        // tab names checked in initData, so such a tab sends no request and stays empty.
        if (name == null) {
            name = "参数非法";
        }
        // Paired with the unregister in onDestroy, so type 7 notices reach this fragment between
        // those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needs the host activity, so this only works while the fragment is attached.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        setAdapter();
    }

    public void setAdapter(){


    }


    @Override
    public void initData() {
        // The adapter and listeners are set up before the first request at the end of this method,
        // because every reply handler writes into mAdapter and the refresh layout.
        LinearLayoutManager ll = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(ll);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        mAdapter = new ZhouBianListAdapter2();
        recyclerView.setAdapter(mAdapter);
        // Load-more moves to the next page and refresh goes back to page 1 before repeating the
        // first-load endpoint choice; for example, after two load-mores on the 热度 tab page has
        // gone up by two and readViewList is asked for that pageNum.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                if (name.equals("推荐")){
                    getTuiJian();
                }else if (name.equals("周边")){
                    getZhouBian();
                }else if (name.equals("热度")){
                     getReDu();
                }else if (name.equals("销量")||name.equals("")){
                    if (f_type.equals("1")){
                        getXiaoLiang();
                    }else {
                        getPingTai(2);
                    }
                }else if (name.equals("附近")){
                    getPingTai(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (name.equals("推荐")){
                    getTuiJian();
                }else if (name.equals("周边")){
                    getZhouBian();
                }else if (name.equals("热度")){
                    getReDu();
                }else if (name.equals("销量")||name.equals("")){
                    if (f_type.equals("1")){
                        getXiaoLiang();
                    }else {
                         getPingTai(2);
                    }
                }else if (name.equals("附近")){
                    getPingTai(1);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // For either value of f_type the row's mark decides the target: 0 opens the goods
                // detail with its id and name, 1 opens the venue detail with type 1, and any other
                // mark opens it with type 0.
                if (f_type.equals("2")){
                    String id=mAdapter.getData().get(position).getId();
                    if (mAdapter.getData().get(position).mark==0){
                        startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                               .putExtra("goods_id",mAdapter.getData().get(position).getId())
                               .putExtra("goods_name",mAdapter.getData().get(position).getName()));
                    }else if (mAdapter.getData().get(position).mark==1){
                        startActivity(new Intent(getActivity(), JingQuDetailActivity2.class)
                               .putExtra("id", id)
                               .putExtra("type", 1));
                    }else {
                        startActivity(new Intent(getActivity(), JingQuDetailActivity2.class)
                               .putExtra("id", id)
                               .putExtra("type", 0));
                    }
                }else {
                    String id=mAdapter.getData().get(position).getId();
                    if (mAdapter.getData().get(position).mark==0){
                        startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                               .putExtra("goods_id",mAdapter.getData().get(position).getId())
                               .putExtra("goods_name",mAdapter.getData().get(position).getName()));
                    }else if (mAdapter.getData().get(position).mark==1){
                        startActivity(new Intent(getActivity(), JingQuDetailActivity2.class)
                                .putExtra("id", id)
                                .putExtra("type", 1));
                    }else {
                        startActivity(new Intent(getActivity(), JingQuDetailActivity2.class)
                                .putExtra("id", id)
                                .putExtra("type", 0));
                    }
                }

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons return early when ToolsUtils.isLogin() is false, so nothing is
                // shared or opened for a logged-out user.
                switch (view.getId()) {
                    case R.id.iv_share:
                        if (!ToolsUtils.isLogin()){
                            return;
                        }

                        ToolsUtils.showShare(mAdapter.getData().get(position).mark
                                ,mAdapter.getData().get(position).getName()
                              ,mAdapter.getData().get(position).content
                                ,mAdapter.getData().get(position).getImage()
                               ,mAdapter.getData().get(position).getId());

                        break;
                    case R.id.relItemMember:
                        if (!ToolsUtils.isLogin()){
                            return;
                        }
                        goToActivity(MemberOpenActivity.class);

                        break;
                }
            }
        });

        // 推荐, 周边 and 热度 go to the recommand, periphery and read lists; 销量 or an empty name goes to
        // the sales list when f_type is "1" and to the preferred list with flag 2 otherwise; 附近
        // uses the preferred list with flag 1; any other name sends nothing.
        if (name.equals("推荐")){
            getTuiJian();
        }else if (name.equals("周边")){
            getZhouBian();
        }else if (name.equals("热度")){
                getReDu();
        }else if (name.equals("销量")||name.equals("")){
            if (f_type.equals("1")){
                getXiaoLiang();
            }else {
                getPingTai(2);
            }
        }else if (name.equals("附近")){
            getPingTai(1);
        }


    }
    /**
     * 接收刷新通知
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean bean) {
        // Only type 7 is handled: page goes back to 1 so the reply replaces the list instead of
        // appending, and other notice types are ignored. MAIN thread mode lets the handlers touch
        // views directly.
        switch (bean.type) {
            case 7: //刷新列表数据
                page=1;
                if (name.equals("推荐")){
                    getTuiJian();
                }else if (name.equals("周边")){
                    getZhouBian();
                }else if (name.equals("热度")){
                    getReDu();
                }else if (name.equals("销量")||name.equals("")){
                    if (f_type.equals("1")){
                        getXiaoLiang();
                    }else {
                         getPingTai(2);
                    }
                }else if (name.equals("附近")){
                    getPingTai(1);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep the destroyed fragment registered and go on delivering
        // notices to it.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**推荐*/
    private void getTuiJian(){
        // Sends categoryId, the current page, a fixed size of 10, the saved token (an empty string
        // when none is stored) and lat and lng as text; getZhouBian, getXiaoLiang and getReDu
        // build the same map.
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId",categoryId);
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("token",SpUtils.getInstance().get(Constants.token,""));
        map.put("lat",getLat()+"");
        map.put("lng",getLng()+"");
        getDataNew("api/homeController/recommandViewList", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                // page is read when the reply arrives, not when the request was sent, so a refresh
                // or load-more started in between changes whether this reply replaces or appends.
                ZhouBianYouBean bean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(),ZhouBianYouBean.class);
                // Page 1 drops the old rows before adding, even when the body carries no result,
                // so a refresh whose reply has a null result leaves the list empty.
                if (page == 1) {
                    mAdapter.getData().clear();
                    mRefreshLayout.finishRefresh(true);
                } else {
                    mRefreshLayout.finishLoadMore(true);
                }
                if (bean!=null&&bean.getResult()!=null){
                    mAdapter.addData( bean.getResult());
                    // A page with fewer rows than the Constants.PAGE_SIZE asked for is taken as the
                    // last one, and load-more is switched off. For example, 4 rows with a limit of
                    // 10 means no more pages.
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // This path does not look at page, so it ends both the refresh and the load-more
                // animation.
                super.onError(response);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
    /**周边*/
    private void getZhouBian(){
        // Same parameters and reply handling as getTuiJian, sent to the periphery list.
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId",categoryId);
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("token",SpUtils.getInstance().get(Constants.token,""));
        map.put("lat",getLat()+"");
        map.put("lng",getLng()+"");
        getDataNew("api/homeController/peripheryViewList", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                ZhouBianYouBean bean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(),ZhouBianYouBean.class);
                if (page == 1) {
                    mAdapter.getData().clear();
                    mRefreshLayout.finishRefresh(true);
                } else {
                    mRefreshLayout.finishLoadMore(true);
                }
                if (bean!=null&&bean.getResult()!=null){
                    mAdapter.addData( bean.getResult());
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**销量*/
    private void getXiaoLiang(){
        // Same parameters and reply handling as getTuiJian, sent to the sales list.
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId",categoryId);
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("token",SpUtils.getInstance().get(Constants.token,""));
        map.put("lat",getLat()+"");
        map.put("lng",getLng()+"");
        getDataNew("api/homeController/salesViewList", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                ZhouBianYouBean bean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(),ZhouBianYouBean.class);
                if (page == 1) {
                    mAdapter.getData().clear();
                    mRefreshLayout.finishRefresh(true);
                } else {
                    mRefreshLayout.finishLoadMore(true);
                }
                if (bean!=null&&bean.getResult()!=null){
                    mAdapter.addData( bean.getResult());
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
    /**热度*/
    private void getReDu(){
        // Same parameters and reply handling as getTuiJian, sent to the read list.
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId",categoryId);
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("token",SpUtils.getInstance().get(Constants.token,""));
        map.put("lat",getLat()+"");
        map.put("lng",getLng()+"");
        getDataNew("api/homeController/readViewList", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                ZhouBianYouBean bean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(),ZhouBianYouBean.class);
                if (page == 1) {
                    mAdapter.getData().clear();
                    mRefreshLayout.finishRefresh(true);
                } else {
                    mRefreshLayout.finishLoadMore(true);
                }
                if (bean!=null&&bean.getResult()!=null){
                    mAdapter.addData( bean.getResult());
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
    /**平台优选*/
    private void getPingTai(int flag){
        // Sends flag in place of categoryId, so the tab's category is not part of this request;
        // flag is 1 for the 附近 tab and 2 for the 销量 or empty tab when f_type is not "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("flag",flag+"");
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("token",SpUtils.getInstance().get(Constants.token,""));
        map.put("lat",getLat()+"");
        map.put("lng",getLng()+"");
        getDataNew("api/homeController/preferredViewList", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                ZhouBianYouBean bean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(),ZhouBianYouBean.class);
                if (page == 1) {
                    mAdapter.getData().clear();
                    mRefreshLayout.finishRefresh(true);
                } else {
                    mRefreshLayout.finishLoadMore(true);
                }
                // Replies follow the same replace-on-page-1, append-otherwise rule as the other
                // four lists, including the short-page check that turns load-more off.
                if (bean!=null&&bean.getResult()!=null){
                    mAdapter.addData( bean.getResult());
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }




}
