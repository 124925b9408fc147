/*
 * Shows a paged list of shop services under a header that holds a banner, four menu shortcuts,
 * four sort tabs and two filter chips, all inside one LRecyclerView. The tab value (type), the
 * chip value (flag) and the shared page counter go into getTuiJianGoods. Its callback either
 * replaces dataList (page 1) or appends to it, and hands the new rows to the adapter.
 * Pull-to-refresh sets page to 1, load-more increments it, and every onResume reloads the current
 * page. Like toggles post to the server and, on success, patch that row's count and state in
 * place. An EventBus notice of type 1 moves the row last opened for details to the end of the
 * list.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.BwcDetailActivity;
import com.bz.yilianlife.activity.DaySignActivity;
import com.bz.yilianlife.activity.YouHuiQuanActivity;
import com.bz.yilianlife.activity.ZhouBianActivity;
import com.bz.yilianlife.adapter.ImagessAdapter;
import com.bz.yilianlife.adapter.ZhouBianShopAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.OneBannerBean;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.bean.ZiXunYhListBean;
import com.bz.yilianlife.callbck.JsonCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.utils.LogLongUtils;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhouBianFragment extends BaseFragment {

    /**
     * Sort key sent with the list request. The tabs flType0..flType3 set it to 0, 2, 3 and 1, so
     * tab order and value order differ; it starts at 0, matching the first tab.
     */
    private int type;
    /**
     * Filter key sent with the list request: 0 from tvFlag0, 1 from tvFlag1, starting at 0.
     */
    private int flag;

    /**
     * Filled by ZhouBianFragment_ViewBinding from the view with id lRecyclerView.
     */
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ZhouBianShopAdapter mAdapter;
    private View headView;
    private TextView tvMenu0;
    private TextView tvMenu1;
    private TextView tvMenu2;
    private TextView tvMenu3;
    private Banner banner;
    private FrameLayout flType0;
    private TextView tvType0;
    private ImageView ivType0;
    private FrameLayout flType1;
    private TextView tvType1;
    private ImageView ivType1;
    private FrameLayout flType2;
    private TextView tvType2;
    private ImageView ivType2;
    private FrameLayout flType3;
    private TextView tvType3;
    private ImageView ivType3;
    private TextView tvFlag0;
    private TextView tvFlag1;
    private List<URL> bannerImageList = new ArrayList<>();
    /**
     * The fragment's own list of every loaded row. The like handlers and onGeNotice index into it
     * by position, so it has to stay in the same order as the adapter's list.
     */
    private List<ShopDetailListBean.ResultBean.ServiceListBean> dataList = new ArrayList<>();
    /**
     * Holds at most one entry: the single result of the banner request, kept only when its image
     * is non-empty.
     */
    private List<OneBannerBean.ResultBean> banners = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhoubian;
    }

    /**
     * Registration is paired with the unregister in onDestroy. EventBus refuses to register the
     * same subscriber twice, so the two calls must stay balanced.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setAdapter();
    }

    /**
     * Runs on the main thread. For a notice of type 1 it takes the row at index out of dataList,
     * appends it at the end, then refills the adapter from dataList. Example: rows [A, B, C] with
     * index 0 become [B, C, A]. Other notice types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean noticeBean) {
        if (noticeBean.type == 1) {
            ShopDetailListBean.ResultBean.ServiceListBean serviceListBean = dataList.get(index);
            dataList.remove(index);
            dataList.add(serviceListBean);
            mAdapter.getDataList().clear();
            mAdapter.addAll(dataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the immersion bar to dark status-bar icons and pans the window when the soft keyboard
     * opens.
     */
    @Override
    public void initData() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true)
                .keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
    }
    /**
     * Position of the row last opened for details, set by the item click listener and read by
     * onGeNotice.
     */
    public int index = 0;
    /**
     * Wraps ZhouBianShopAdapter in an LRecyclerViewAdapter, which supplies the header, refresh and
     * load-more. Click positions are data positions; the like handlers turn them back into adapter
     * positions with getAdapterPosition before notifying.
     */
    private void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ZhouBianShopAdapter(getActivity(),1);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        //商品详情
        lRecyclerViewAdapter.setOnItemClickListener((view, p_position) -> {
            if (!ToolsUtils.isLogin()) {
                return;
            }
            startActivity(new Intent(getActivity(), ZhouBianActivity.class).putExtra("data", (Serializable) mAdapter.getDataList().get(p_position)));
            index=p_position;
        });
        // islike 1 means the row is already liked, so a tap cancels the like; any other value
        // sends a like.
        mAdapter.setmItemOnClickListener((view, p_position) -> {
            if (!ToolsUtils.isLogin()) {
                return;
            }
            //点过赞
            int likestate = dataList.get(p_position).getIslike();
            String id = dataList.get(p_position).getId();
            //取消点赞
            if (likestate == 1) {
                DianZanCancle(id, p_position);
                //点赞
            } else {
                DianZanZiXun(id, p_position);
            }
        });
        lRecyclerView.setOnRefreshListener(() -> {
            //刷新
            page = 1;
            getTuiJianGoods();
        });
        // The page is incremented before the request, so the callback sees the new page number in
        // page.
        lRecyclerView.setOnLoadMoreListener(() -> {
            //加载更多
            page++;
            getTuiJianGoods();
        });

        // Must come after lRecyclerViewAdapter is created, because the header is added to that
        // wrapper.
        setHeadView();
    }

    /**
     * Also runs on first display after initView. With page above 1 the reload goes through the
     * append branch, where the repeat-page check keeps dataList from holding the same page twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTuiJianGoods();
    }

    /**
     * Inflates the header with no parent, attaches it to the list, looks up its views and gives
     * each clickable one its own MyClickListener; the listener keeps no state, so separate
     * instances behave alike. The banner request starts last, once the banner view has been found.
     */
    private void setHeadView() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_zhoub, null);
        lRecyclerViewAdapter.addHeaderView(headView);

        tvMenu0 = headView.findViewById(R.id.tvMenu0);
        tvMenu1 = headView.findViewById(R.id.tvMenu1);
        tvMenu2 = headView.findViewById(R.id.tvMenu2);
        tvMenu3 = headView.findViewById(R.id.tvMenu3);
        banner = headView.findViewById(R.id.banner);

        flType0 = headView.findViewById(R.id.flType0);
        tvType0 = headView.findViewById(R.id.tvType0);
        ivType0 = headView.findViewById(R.id.ivType0);
        flType1 = headView.findViewById(R.id.flType1);
        tvType1 = headView.findViewById(R.id.tvType1);
        ivType1 = headView.findViewById(R.id.ivType1);
        flType2 = headView.findViewById(R.id.flType2);
        tvType2 = headView.findViewById(R.id.tvType2);
        ivType2 = headView.findViewById(R.id.ivType2);
        flType3 = headView.findViewById(R.id.flType3);
        tvType3 = headView.findViewById(R.id.tvType3);
        ivType3 = headView.findViewById(R.id.ivType3);

        tvFlag0 = headView.findViewById(R.id.tvFlag0);
        tvFlag1 = headView.findViewById(R.id.tvFlag1);

        tvMenu0.setOnClickListener(new MyClickListener());
        tvMenu1.setOnClickListener(new MyClickListener());
        tvMenu2.setOnClickListener(new MyClickListener());
        tvMenu3.setOnClickListener(new MyClickListener());
        flType0.setOnClickListener(new MyClickListener());
        flType1.setOnClickListener(new MyClickListener());
        flType2.setOnClickListener(new MyClickListener());
        flType3.setOnClickListener(new MyClickListener());
        tvFlag0.setOnClickListener(new MyClickListener());
        tvFlag1.setOnClickListener(new MyClickListener());

        getBannerMsg();
    }

    /**
     * Puts all four tabs into the unselected style: icon hidden, colour balack3, regular weight,
     * 14sp. Each tab handler calls this first and then gives the chosen tab its icon, colour
     * color_222, bold weight and 16sp.
     */
    private void clearTextBg() {
        ivType0.setVisibility(View.GONE);
        tvType0.setTextColor(getResources().getColor(R.color.balack3));
        tvType0.setTypeface(Typeface.DEFAULT);
        tvType0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ivType1.setVisibility(View.GONE);
        tvType1.setTextColor(getResources().getColor(R.color.balack3));
        tvType1.setTypeface(Typeface.DEFAULT);
        tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ivType2.setVisibility(View.GONE);
        tvType2.setTextColor(getResources().getColor(R.color.balack3));
        tvType2.setTypeface(Typeface.DEFAULT);
        tvType2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ivType3.setVisibility(View.GONE);
        tvType3.setTextColor(getResources().getColor(R.color.balack3));
        tvType3.setTypeface(Typeface.DEFAULT);
        tvType3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    /**
     * Puts both chips into the unselected style (text color_3, background circle_gray5) before the
     * chosen chip is set to color_00c677 on red_circle5.
     */
    private void clearFlagBg() {
        tvFlag0.setTextColor(getResources().getColor(R.color.color_3));
        tvFlag0.setBackgroundResource(R.drawable.circle_gray5);
        tvFlag1.setTextColor(getResources().getColor(R.color.color_3));
        tvFlag1.setBackgroundResource(R.drawable.circle_gray5);
    }

    /**
     * Requests the banner with argument "4". Only a success code changes anything: banners is
     * rebuilt, and the banner view is hidden when no image came back. A failed or non-success
     * response leaves the previous banner as it was.
     */
    public void getBannerMsg() {
        getBannerMsg("4", "api/relationUserMember/getBannerForZiXun", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OneBannerBean oneBannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), OneBannerBean.class);
                if (oneBannerBean.code == Constants.SUCCESS_CODE) {
                    banners.clear();
                    if (!StringUtil.isEmpty(oneBannerBean.result.image)) {
                        banners.add(oneBannerBean.result);
                    }
                    if (banners.size() == 0) {
                        banner.setVisibility(View.GONE);
                    } else {
                        banner.setVisibility(View.VISIBLE);
                    }
                    // Called even when banners is empty, so the banner gets an empty adapter while
                    // it stays hidden.
                    loadImageToList();
                }
            }
        });
    }

    /**
     * Gives the banner a new adapter on each call and ties its autoplay to this fragment's
     * lifecycle, with a circle indicator and corners rounded by 25. A tap reads the jump, type,
     * business id, spec id, content and mark of the tapped entry and hands them to
     * ToolsUtils.setJump.
     */
    private void loadImageToList() {
        banner.setAdapter(new ImagessAdapter(banners))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext())).setBannerRound(25.0F).start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                int jump = banners.get(position).jump;
                String businessid = banners.get(position).businessId;
                int paytype = banners.get(position).type;
                String specid = banners.get(position).specId;
                String content = banners.get(position).content;
                ToolsUtils.setJump(getContext(), jump, paytype, businessid, false, specid, content, banners.get(position).mark);
            }
        });
    }

    List<String> imagelist = new ArrayList<>();
    /**
     * The rows of the page appended last, kept so that loading the same page again can first take
     * those same objects out of dataList.
     */
    private List<ShopDetailListBean.ResultBean.ServiceListBean> mypagelist = new ArrayList<>();
    /**
     * Sends type, flag and page as strings to the service-list endpoint. The callback's dialog
     * variant is built on the hosting activity.
     */
    private void getTuiJianGoods() {
        getZhouBianYh(String.valueOf(type), String.valueOf(flag), page + "", "api/appShopService/getUserServiceList", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response response) {
                LogLongUtils.e("111111", "data = " + response.body());
                ZiXunYhListBean ziXunYhListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZiXunYhListBean.class);
                // Called before the code check, so the refresh or load-more indicator stops even
                // when the server reports an error.
                lRecyclerView.refreshComplete(5);
                if (ziXunYhListBean.getCode().intValue() == Constants.SUCCESS_CODE) {
                    // Page 1 (a refresh, a tab or chip change, or a resume on page 1) replaces all
                    // rows and hands dataList to the adapter.
                    if (page == 1) {
                        dataList.clear();
                        dataList.addAll(ziXunYhListBean.getResult());
                        mAdapter.setDataList(dataList);
                    } else {
                        // A page equal to mAdapter.page counts as a reload of the page given to
                        // the adapter last time. Example: page 2 is loaded, then onResume asks for
                        // page 2 again; the earlier page-2 rows are removed from dataList before
                        // the fresh ones are added. removeAll matches by the rows' equals, and
                        // mypagelist holds the very objects added before.
                        if (page == mAdapter.page) {
                            //移除上一次的重复数据
                            dataList.removeAll(mypagelist);
                            mypagelist = ziXunYhListBean.getResult();
                            dataList.addAll(ziXunYhListBean.getResult());
                        } else {
                            mypagelist = ziXunYhListBean.getResult();
                            dataList.addAll(ziXunYhListBean.getResult());
                        }
                        mAdapter.addData(ziXunYhListBean.getResult(), page);
                    }
                    // The page size is 5, so fewer than 5 rows marks the end. A full last page of
                    // exactly 5 leaves load-more on, and the next request returns an empty page
                    // that then ends it.
                    if (ziXunYhListBean.getResult().size() < 5) {
                        lRecyclerView.setNoMore(true);
                    }
                }
            }
        });
    }

    /**
     * Posts the row id to the like endpoint. On success it adds one to the local count and sets
     * islike to 1 instead of fetching the list again, then notifies that row with the payload
     * "like".
     */
    public void DianZanZiXun(String id, int p_position) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("id", id + "");
        postDataNew("api/appShopService/likeService", maps, new JsonCallback<ResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                int likecount = dataList.get(p_position).getLike() + 1;
                dataList.get(p_position).setLike(likecount);
                dataList.get(p_position).setIslike(1);
                mAdapter.getDataList().set(p_position, dataList.get(p_position));
                lRecyclerViewAdapter.notifyItemChanged(lRecyclerViewAdapter.getAdapterPosition(false, p_position), "like");
            }
        });
    }


    /**
     * Mirror of DianZanZiXun: posts to the cancel endpoint, and on success takes one from the
     * local count and sets islike to 0.
     */
    public void DianZanCancle(String id, int p_position) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("id", id + "");
        postDataNew("api/appShopService/cancelLikeService", maps, new JsonCallback<ResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                int likecount = dataList.get(p_position).getLike() - 1;
                dataList.get(p_position).setLike(likecount);
                dataList.get(p_position).setIslike(0);
                mAdapter.getDataList().set(p_position, dataList.get(p_position));
                lRecyclerViewAdapter.notifyItemChanged(lRecyclerViewAdapter.getAdapterPosition(false, p_position), "like");
            }
        });
    }

    /**
     * Dispatches header taps by view id. Each tab and chip acts only when it selects a new value,
     * so tapping the current one does nothing. Otherwise it resets page to 1, restyles the header,
     * turns load-more back on (the old filter may have reached its end) and reloads.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvMenu0://优惠券
                    goToActivity(YouHuiQuanActivity.class);
                    break;
                // Among the menu entries, only the sign-in screen needs a login; the other entries
                // open without one.
                case R.id.tvMenu1://每日签到
                    if (!ToolsUtils.isLogin()) {
                        return;
                    }
                    goToActivity(DaySignActivity.class);
                    break;
                // Shows an information dialog whose confirm button only closes it.
                case R.id.tvMenu2:
                    IAlertDialog.showDialog(getActivity(),
                            "功能敬请期待",
                            "确认",
                            (dialog, which) -> {

                            });
                    break;
                case R.id.tvMenu3:
                    goToActivity(BwcDetailActivity.class);
                    break;
                // First tab, type 0.
                case R.id.flType0:
                    if (type != 0) {
                        type = 0;
                        page = 1;
                        clearTextBg();
                        ivType0.setVisibility(View.VISIBLE);
                        tvType0.setTextColor(getResources().getColor(R.color.color_222));
                        tvType0.setTypeface(Typeface.DEFAULT_BOLD);
                        tvType0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        lRecyclerView.setNoMore(false);
                        getTuiJianGoods();
                    }
                    break;
                // Second tab, type 2.
                case R.id.flType1:
                    if (type != 2) {
                        type = 2;
                        page = 1;
                        clearTextBg();
                        ivType1.setVisibility(View.VISIBLE);
                        tvType1.setTextColor(getResources().getColor(R.color.color_222));
                        tvType1.setTypeface(Typeface.DEFAULT_BOLD);
                        tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        lRecyclerView.setNoMore(false);
                        getTuiJianGoods();
                    }
                    break;
                // Third tab, type 3.
                case R.id.flType2:
                    if (type != 3) {
                        type = 3;
                        page = 1;
                        clearTextBg();
                        ivType2.setVisibility(View.VISIBLE);
                        tvType2.setTextColor(getResources().getColor(R.color.color_222));
                        tvType2.setTypeface(Typeface.DEFAULT_BOLD);
                        tvType2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        lRecyclerView.setNoMore(false);
                        getTuiJianGoods();
                    }
                    break;
                // Fourth tab, type 1.
                case R.id.flType3:
                    if (type != 1) {
                        type = 1;
                        page = 1;
                        clearTextBg();
                        ivType3.setVisibility(View.VISIBLE);
                        tvType3.setTextColor(getResources().getColor(R.color.color_222));
                        tvType3.setTypeface(Typeface.DEFAULT_BOLD);
                        tvType3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        lRecyclerView.setNoMore(false);
                        getTuiJianGoods();
                    }
                    break;
                // First chip, flag 0.
                case R.id.tvFlag0:
                    if (flag != 0) {
                        flag = 0;
                        page = 1;
                        clearFlagBg();
                        tvFlag0.setTextColor(getResources().getColor(R.color.color_00c677));
                        tvFlag0.setBackgroundResource(R.drawable.red_circle5);
                        // Changing the flag resets the page number to 1, like a tab change.
                        lRecyclerView.setNoMore(false);
                        getTuiJianGoods();
                    }
                    break;
                // Second chip, flag 1.
                case R.id.tvFlag1:
                    if (flag != 1) {
                        flag = 1;
                        page = 1;
                        clearFlagBg();
                        tvFlag1.setTextColor(getResources().getColor(R.color.color_00c677));
                        tvFlag1.setBackgroundResource(R.drawable.red_circle5);
                        lRecyclerView.setNoMore(false);
                        getTuiJianGoods();
                    }
                    break;
            }
        }


    }
}
