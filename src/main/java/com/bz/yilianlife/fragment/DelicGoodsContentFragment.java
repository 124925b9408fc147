/*
 * Shows one tab of a paged goods list. The tab name, coordinates, substation, category and label
 * arrive through the constructor or the arguments, and initData maps the tab name to one of three
 * list requests. initView builds the recycler view and its listeners; refresh and load-more change
 * the inherited page counter and run initData again. Each request callback parses the reply into
 * TuiJianGoodsBean, clears dataList when page is 1, appends the results and hands the list to the
 * adapter. setFreshUi and setLabelId let the host change the label and reload from page one.
 */
package com.bz.yilianlife.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.adapter.GoodsMsg2Adapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class DelicGoodsContentFragment extends BaseFragment implements View.OnClickListener {


    String id;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    GoodsMsg2Adapter mAdapter;
    @BindView(R.id.emptyView)
    View mEmptyView;
    int p_position;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    /**
     * Kind of list sent to the recommend endpoint: "0" for the 推荐 tab, "1" for 附近1公里, "2" for
     * 销售最多; it must be set before getTuiJianGoods runs, which initData and setLabelId do.
     */
    String type;
    int width;
    /**
     * Items from every page loaded so far, in order; page 1 replaces them and later pages append,
     * and item clicks index straight into this list.
     */
    List<TuiJianGoodsBean.ResultBean> dataList = new ArrayList<>();
    private String name;
    String latitude;
    String longitude;
    String substationId;
    String categoryId;
    /**
     * Starts empty so a request sent before any label is chosen passes an empty string rather than
     * null.
     */
    String labelId = "";

    public DelicGoodsContentFragment() {
    }

    /**
     * The values also go into the arguments, which onCreate reads back when the system recreates
     * the fragment through the empty constructor.
     */
    public DelicGoodsContentFragment(String name,String latitude,String longitude,String substationId,String categoryId,String labelId) {
        this.name = name;
        this.latitude=latitude;
        this.longitude=longitude;
        this.substationId=substationId;
        this.categoryId=categoryId;
        this.labelId=labelId;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("latitude", latitude);
        args.putString("longitude", longitude);
        args.putString("substationId", substationId);
        args.putString("categoryId", categoryId);
        args.putString("labelId", labelId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            latitude = args.getString("latitude");
            longitude = args.getString("longitude");
            substationId = args.getString("substationId");
            categoryId = args.getString("categoryId");
            labelId = args.getString("labelId");
        }
        // A placeholder matches none of the tab names in initData, so a fragment created without a
        // name sends no request.
        if (name == null) {
            name = "参数非法";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_content;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Screen width in pixels, read from the default display of the hosting activity.
        width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        // The adapter and listeners must exist before initData runs, because every request
        // callback writes into mAdapter and recyclerView.
        setAdapter();

    }

    @Override
    public void initData() {
        // Chooses the request from the tab name: the first three tabs share the recommend endpoint
        // and differ only in type, while 折扣最高 and 可用优惠券 each call their own endpoint.
        if (name.equals("推荐")) {
            type = "0";
            getTuiJianGoods();
        } else if (name.equals("附近1公里")) {
            type = "1";
            getTuiJianGoods();
        } else if (name.equals("销售最多")) {
            type = "2";
            getTuiJianGoods();
        } else if (name.equals("折扣最高")) {
            getZhekouGoods();
        } else if (name.equals("可用优惠券") || name.equals("")) {
            getYouHuiGoods();
        }




    }

    @Override
    public void onResume() {
        super.onResume();
    }



    public void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setHasFixedSize(true);

        mAdapter = new GoodsMsg2Adapter(getActivity(),getMember());

        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        // Pull-to-refresh and load-more go through initData, so each tab pages its own endpoint.
        recyclerView.setOnRefreshListener(() -> {
            // Resetting to 1 makes the next successful reply clear dataList, so a pull-down
            // replaces the list instead of appending.
            page = 1;
            initData();

        });
        recyclerView.setOnLoadMoreListener(() -> {
            // For example, after page 2 a load-more asks for page 3, and that reply is appended to
            // the items already shown.
            page++;

            initData();
        });
        lRecyclerViewAdapter.setOnItemClickListener((view1, position) -> {
            // Takes the goods id, name and specId from dataList at the clicked position and passes
            // them to the detail screen under the keys goods_id, goods_name and specId.
            String id = dataList.get(position).getId();
            String name = dataList.get(position).getName();
            startActivity(new Intent(getActivity(), PuTongGoodsDetailActivity.class)
                    .putExtra("goods_id", id)
                    .putExtra("goods_name", name)
                    .putExtra("specId", dataList.get(position).specId));
        });

        mAdapter.setMyListerner(new GoodsMsg2Adapter.MyListerner() {
            @Override
            public void onMemberClick(View view, int position) {
                //会员
                if(!ToolsUtils.isLogin()){
                    return;
                }
                goToActivity(MemberOpenActivity.class);
            }

            @Override
            public void onShareClick(View view, int position) {
                if(!ToolsUtils.isLogin()){
                    return;
                }
                Log.e(tag,"分享");

                // Shares the item's mark, name, content and image; the last value is the uuid, or
                // the id when the uuid is empty.
                ToolsUtils.showShare(mAdapter.getDataList().get(position).getMark(),mAdapter.getDataList().get(position).getName(),mAdapter.getDataList().get(position).getContent(),mAdapter.getDataList().get(position).getImage(),StringUtil.isEmpty(mAdapter.getDataList().get(position).getUuid())?mAdapter.getDataList().get(position).getId():mAdapter.getDataList().get(position).getUuid());
            }
        });
        // Allows load-more from the start; a short page later turns it off.
        recyclerView.setNoMore(false);
    }


    @OnClick({})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Resets to the first page and reloads the recommend list with the new label id.
     */
    public void setFreshUi(String labelId) {
        page=1;
        this.labelId=labelId;
        getTuiJianGoods();
    }



    /**
     * 推荐列表 附近列表 销售列表
     */
    private void getTuiJianGoods(){
        // The page number and coordinates are joined with "" to make strings; type picks which of
        // the three recommend lists the server returns.
        getGoodsSecondTuiJian(categoryId,labelId,latitude+"",longitude+"",page+"",substationId,type,"api/appGoodsController/getCommandGoodsList",new StringCallbackDialog(getActivity()){
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                // Stops the refresh or load-more indicator before the code check, so it ends even
                // on a non-200 reply; onError ends it when the request fails.
                recyclerView.refreshComplete(Constants.PAGE_SIZE3);
                // A reply with any other code leaves dataList and the adapter unchanged.
                if(tuiJianGoodsBean.getCode()==Constants.SUCCESS_CODE){

                    // On page 1 the old items are cleared, so refresh and label changes show only
                    // the new results.
                    if(page==1){
                        dataList.clear();
                    }
                    dataList.addAll(tuiJianGoodsBean.getResult());
                    mAdapter.setDataList(dataList);
                    // A page shorter than a full page means the server has no more items, so
                    // load-more is switched off.
                    if(tuiJianGoodsBean.getResult().size()<Constants.PAGE_SIZE3){
                        recyclerView.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                recyclerView.refreshComplete(Constants.PAGE_SIZE3);
            }
        });
    }

    /**
     * 折扣商品列表
     */
    private void getZhekouGoods(){
        // Sends the same fields as the recommend request but without type, to the discount
        // endpoint.
        getGoodsSecondZheKou(categoryId,labelId,latitude+"",longitude+"",page+"",substationId,"api/appGoodsController/getDiscountGoodsList",new StringCallbackDialog(getActivity()){
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                recyclerView.refreshComplete(Constants.PAGE_SIZE3);
                if(tuiJianGoodsBean.getCode()==Constants.SUCCESS_CODE){

                    if(page==1){
                        dataList.clear();
                    }
                    dataList.addAll(tuiJianGoodsBean.getResult());
                    mAdapter.setDataList(dataList);
                    // This end-of-list check compares the page size with PAGE_SIZE2, while
                    // refreshComplete is given PAGE_SIZE3.
                    if(tuiJianGoodsBean.getResult().size()<Constants.PAGE_SIZE2){
                        recyclerView.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                recyclerView.refreshComplete(Constants.PAGE_SIZE3);
            }
        });
    }


    /**
     * 优惠券商品列表
     */
    private void getYouHuiGoods(){
        // Uses the same request helper as the discount list, with the coupon endpoint path in its
        // place.
        getGoodsSecondZheKou(categoryId,labelId,latitude+"",longitude+"",page+"",substationId,"api/appGoodsController/getCouponGoodsList",new StringCallbackDialog(getActivity()){
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                recyclerView.refreshComplete(Constants.PAGE_SIZE3);
                if(tuiJianGoodsBean.getCode()==Constants.SUCCESS_CODE){

                    if(page==1){
                        dataList.clear();
                    }
                    dataList.addAll(tuiJianGoodsBean.getResult());
                    mAdapter.setDataList(dataList);
                    if(tuiJianGoodsBean.getResult().size()<Constants.PAGE_SIZE2){
                        recyclerView.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                recyclerView.refreshComplete(Constants.PAGE_SIZE3);
            }
        });
    }

    /**
     * Like setFreshUi, restarts at the first page, so the new label's list replaces the old one.
     */
    public void setLabelId(String tabName,String labelId) {
        page=1;
        this.labelId=labelId;
        // Same tab-name mapping as initData, but driven by the name passed in rather than the
        // fragment's own name.
        if (tabName.equals("推荐")) {
            type = "0";
            getTuiJianGoods();
        } else if (tabName.equals("附近1公里")) {
            type = "1";
            getTuiJianGoods();
        } else if (tabName.equals("销售最多")) {
            type = "2";
            getTuiJianGoods();
        } else if (tabName.equals("折扣最高")) {
            getZhekouGoods();
        } else if (tabName.equals("可用优惠券") || tabName.equals("")) {
            getYouHuiGoods();
        }
    }

}
