/*
 * Shows the user's points page: a header with the point balance, sign-in, coupon and shop entries
 * and two tabs, above a paged list of either goods that earn points or service items. The activity
 * is the PointView of its PointPresenter, so each request made here comes back through one of the
 * success callbacks below. The isGoods flag picks the inner adapter, the list and the presenter
 * request, and the inherited page counter is shared by initial load, pull-to-refresh, load-more
 * and tab switches. initView must build the header before setAdapter, because setAdapter attaches
 * it.
 */
package com.bz.yilianlife.jingang.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.DaySignActivity;
import com.bz.yilianlife.activity.JiFenShopActivity;
import com.bz.yilianlife.activity.JiFenYhqActivity;
import com.bz.yilianlife.activity.JifenMingXiActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.ZhouBianActivity;
import com.bz.yilianlife.adapter.ZhouBianShopAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.jingang.bean.BuyGoodsGetPointsData;
import com.bz.yilianlife.jingang.p.PointPresenter;
import com.bz.yilianlife.jingang.ui.adapter.PointsEarnAdapter0;
import com.bz.yilianlife.jingang.v.PointView;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 金刚
 * 我的积分页面
 */
public class MyJiFenActivity extends BaseActivity implements PointView {

    /**
     * Filled by MyJiFenActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.lRecyclerView)
    LRecyclerView                         lRecyclerView;
    private PointsEarnAdapter0            mAdapter0;
    private ZhouBianShopAdapter           mAdapter1;
    private PointPresenter                mPresenter;
    /**
     * Backing list of the goods tab, owned here and handed to mAdapter0 by reference; a page-1
     * result replaces its contents and later pages append.
     */
    private List<BuyGoodsGetPointsData>   dataList0 = new ArrayList<>();
    /**
     * Backing list of the service tab, handled the same way for mAdapter1; successLike and
     * successLikeCancel index into it with the adapter position.
     */
    private List<ShopDetailListBean.ResultBean.ServiceListBean>             dataList1 = new ArrayList<>();
    private LRecyclerViewAdapter          lRecyclerViewAdapter;
    private View                          headView;
    private TextView                      tvPoint, tvSign,tvCoupon;
    private ImageView                     ivShop;
    private FrameLayout                   flType0,flType1;
    private TextView                      tvType0,tvType1;
    private ImageView                     ivType0,ivType1;

    /**
     * True selects the goods tab (mAdapter0, getBuyGoodsGetPoints) and false the service tab
     * (mAdapter1, getShopService); the refresh and load-more listeners read it when they fire, so
     * they follow the current tab.
     */
    private boolean                       isGoods = true;

    @Override
    public int setCotentLayout() {
        return R.layout.layout_lrecyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("我的积分");

        getTvRight().setText("积分明细");
        getTvRight().setOnClickListener(v ->goToActivity(JifenMingXiActivity.class));

        // Must run before setAdapter, which adds headView as the list header, and before any tab
        // styling, which needs the tab views found here.
        setHeadView();

        mPresenter = new PointPresenter(this, this);

        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Lets child views take focus before the list itself.
        lRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        lRecyclerView.setFocusable(true);
        lRecyclerView.setFocusableInTouchMode(true);

        mAdapter0 = new PointsEarnAdapter0(this);
        mAdapter1 = new ZhouBianShopAdapter(this, 2);

        setAdapter();
    }

    @Override
    public void initData() {
        // Only the goods list is requested at start, since isGoods begins true; the service list
        // is first fetched when its tab is picked.
        mPresenter.getBuyGoodsGetPoints(page);
    }

    @Override
    public void successPoint(int data) {
        tvPoint.setText(""+data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched on every resume, not once in initData, so it is current again
        // when the user comes back from sign-in or the points shop.
        mPresenter.getJifen();
    }

    @Override
    public void successGoods(ArrayList<BuyGoodsGetPointsData> mData) {
        // Ends the refresh or load-more indicator before the new rows are merged.
        lRecyclerView.refreshComplete(Constants.PAGE_SIZE);

        // Page 1 replaces the list and later pages append; a page shorter than PAGE_SIZE is taken
        // as the last one, while a full last page leaves load-more on until an empty page arrives.
        if (page == 1) {
            dataList0.clear();
        }
        dataList0.addAll(mData);
        mAdapter0.setDataList(dataList0);
        mAdapter0.setType(0);
        if (mData.size() < Constants.PAGE_SIZE) {
            lRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void succesInfos(List<ShopDetailListBean.ResultBean.ServiceListBean> bean) {
        lRecyclerView.refreshComplete(Constants.PAGE_SIZE);

        if (page == 1) {
            dataList1.clear();
        }
        dataList1.addAll(bean);
        mAdapter1.setDataList(dataList1);
        if (bean.size() < Constants.PAGE_SIZE) {
            lRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void successLike(String msg, int postion) {
        showMessage(msg);
        // Updates the like flag and count locally instead of reloading, then redraws just that row
        // with the item as payload; postion is the index the click listener sent with the request.
        dataList1.get(postion).setIslike(1);
        dataList1.get(postion).setLike(dataList1.get(postion).getLike()+1);
        mAdapter1.notifyItemChanged(postion,dataList1.get(postion));
    }

    @Override
    public void successLikeCancel(String msg, int postion) {
        showMessage(msg);
        // Mirror of successLike: clears the flag and lowers the count by one.
        dataList1.get(postion).setIslike(0);
        dataList1.get(postion).setLike(dataList1.get(postion).getLike()-1);
        mAdapter1.notifyItemChanged(postion,dataList1.get(postion));
    }

    /**
     * Wraps the current tab's adapter in a new LRecyclerViewAdapter, re-adds the shared header and
     * installs fresh click, refresh and load-more listeners; called once from initView and again
     * on each tab switch.
     */
    private void setAdapter() {
        if (isGoods) {
            lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter0);
            lRecyclerView.setAdapter(lRecyclerViewAdapter);
            lRecyclerViewAdapter.addHeaderView(headView);

            // The position is used directly as an index into the goods adapter's list to pass
            // name, id and specId on.
            lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
                startActivity(new Intent(MyJiFenActivity.this, PuTongGoodsDetailActivity.class)
                        .putExtra("goods_name", mAdapter0.getDataList().get(position).getName())
                        .putExtra("goods_id", mAdapter0.getDataList().get(position).getId())
                        .putExtra("specId", mAdapter0.getDataList().get(position).specId));
            });
        } else {
            lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter1);
            lRecyclerView.setAdapter(lRecyclerViewAdapter);
            lRecyclerViewAdapter.addHeaderView(headView);

            lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
                // The item is passed as a Serializable extra, so the cast requires ServiceListBean
                // to implement Serializable or the click throws ClassCastException.
                startActivity(new Intent(MyJiFenActivity.this, ZhouBianActivity.class)
                        .putExtra("data", (Serializable) mAdapter1.getDataList().get(position)));
            });

            // The like button chooses like or unlike from the item's current flag and sends p
            // along, so the matching callback updates the same row.
            mAdapter1.setmItemOnClickListener((v, p) -> {
                if (mAdapter1.getDataList().get(p).getIslike() == 0) {
                    mPresenter.postLike(mAdapter1.getDataList().get(p).getId(), p);
                } else {
                    mPresenter.postLikeCancel(mAdapter1.getDataList().get(p).getId(), p);
                }
            });
        }

        // Clears a no-more state left by the other tab, so load-more works again after a switch.
        lRecyclerView.setNoMore(false);

        // Resetting page to 1 makes the success callback clear the list instead of appending.
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            if (isGoods) {
                mPresenter.getBuyGoodsGetPoints(page);
            } else {
                mPresenter.getShopService(page);
            }
        });

        // page is raised before the request, so page 1 loaded at start is followed by page 2, then
        // 3.
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            if (isGoods) {
                mPresenter.getBuyGoodsGetPoints(page);
            } else {
                mPresenter.getShopService(page);
            }
        });
    }

    private void setHeadView() {
        // Inflated without a parent, so the root layout params from XML are dropped; they are set
        // here so the header fills the list width.
        headView = LayoutInflater.from(this).inflate(R.layout.head_point, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tvPoint = headView.findViewById(R.id.tvPoint);
        tvSign = headView.findViewById(R.id.tvSign);
        tvCoupon = headView.findViewById(R.id.tvCoupon);
        ivShop = headView.findViewById(R.id.ivShop);

        flType0 = headView.findViewById(R.id.flType0);
        tvType0 = headView.findViewById(R.id.tvType0);
        ivType0 = headView.findViewById(R.id.ivType0);

        flType1 = headView.findViewById(R.id.flType1);
        tvType1 = headView.findViewById(R.id.tvType1);
        ivType1 = headView.findViewById(R.id.ivType1);

        // Both tabs are reset to the plain look first, then only the active one gets the
        // indicator, dark color, bold and 16sp.
        clearTextBg();

        if (isGoods) {
            ivType0.setVisibility(View.VISIBLE);
            tvType0.setTextColor(getResources().getColor(R.color.color_222));
            tvType0.setTypeface(Typeface.DEFAULT_BOLD);
            tvType0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            ivType1.setVisibility(View.VISIBLE);
            tvType1.setTextColor(getResources().getColor(R.color.color_222));
            tvType1.setTypeface(Typeface.DEFAULT_BOLD);
            tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        // One listener class handles every header control by switching on the view id.
        tvSign.setOnClickListener(new MyClickListener());
        tvCoupon.setOnClickListener(new MyClickListener());
        ivShop.setOnClickListener(new MyClickListener());
        flType0.setOnClickListener(new MyClickListener());
        flType1.setOnClickListener(new MyClickListener());
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvSign:
                    // Opens daily sign-in only when ToolsUtils.isLogin returns true; otherwise the
                    // click does nothing here.
                    if (!ToolsUtils.isLogin()) return;
                    goToActivity(DaySignActivity.class);
                    break;
                case R.id.tvCoupon:
                    goToActivity(JiFenYhqActivity.class);
                    break;
                case R.id.ivShop:
                    goToActivity(JiFenShopActivity.class);
                    break;
                case R.id.flType0:
                    // Tapping the tab already shown does nothing; a real switch resets page to 1
                    // so the first result replaces the old rows.
                    if (!isGoods) {
                        isGoods = true;
                        page = 1;

                        clearTextBg();

                        if (isGoods) {
                            ivType0.setVisibility(View.VISIBLE);
                            tvType0.setTextColor(getResources().getColor(R.color.color_222));
                            tvType0.setTypeface(Typeface.DEFAULT_BOLD);
                            tvType0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        } else {
                            ivType1.setVisibility(View.VISIBLE);
                            tvType1.setTextColor(getResources().getColor(R.color.color_222));
                            tvType1.setTypeface(Typeface.DEFAULT_BOLD);
                            tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        }

                        // The adapter is swapped before the request so the result fills the list
                        // now on screen; until then the previous rows of this tab stay visible.
                        setAdapter();

                        mPresenter.getBuyGoodsGetPoints(page);
                    }
                    break;
                case R.id.flType1:
                    if (isGoods) {
                        isGoods = false;
                        page = 1;

                        clearTextBg();

                        if (isGoods) {
                            ivType0.setVisibility(View.VISIBLE);
                            tvType0.setTextColor(getResources().getColor(R.color.color_222));
                            tvType0.setTypeface(Typeface.DEFAULT_BOLD);
                            tvType0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        } else {
                            ivType1.setVisibility(View.VISIBLE);
                            tvType1.setTextColor(getResources().getColor(R.color.color_222));
                            tvType1.setTypeface(Typeface.DEFAULT_BOLD);
                            tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        }

                        setAdapter();

                        mPresenter.getShopService(page);
                    }
                    break;
            }
        }
    }

    /**
     * Puts both tabs in the unselected look: indicator hidden, color_3, normal typeface, 14sp.
     */
    private void clearTextBg(){
        ivType0.setVisibility(View.GONE);
        tvType0.setTextColor(getResources().getColor(R.color.color_3));
        tvType0.setTypeface(Typeface.DEFAULT);
        tvType0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        ivType1.setVisibility(View.GONE);
        tvType1.setTextColor(getResources().getColor(R.color.color_3));
        tvType1.setTypeface(Typeface.DEFAULT);
        tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

}
