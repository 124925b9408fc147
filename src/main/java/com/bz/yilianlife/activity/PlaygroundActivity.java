/*
 * Shows a paged list of goods for one category, with a banner carousel on top and three top-bar
 * tabs that change how the list is fetched. initData reads the intent extras, wires the tabs, the
 * adapter and pull-to-refresh, and then fires three independent requests: banners, the first goods
 * page and the business list. The shared fields type, page, businessId, categoryId and fenlei_id
 * make up each goods request in SecondFenLei. type picks the distance or the sales endpoint, and
 * page 1 replaces the list while later pages append. Item taps open a detail screen chosen by each
 * item's mark value.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ChooseShopAdapter2;
import com.bz.yilianlife.adapter.GoodsMsgAdapter;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.ChooseBean;
import com.bz.yilianlife.bean.FenLeiBean;
import com.bz.yilianlife.bean.ShangQuanListBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.ShangQuanPop;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also implements View.OnClickListener so the generated binding can route the back button's click
 * into onClick.
 */
public class PlaygroundActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recommend_playlist)
    RecyclerView rv_recommend_playlist;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    String title_name;
    GoodsMsgAdapter mAdapter;
    String order_type = "";
    private List<FenLeiBean.DataBean.CateBean> cateBeans = new ArrayList<>();
    private List<FenLeiBean.DataBean.CateBean.SonBean> sonBeans = new ArrayList<>();
    /**
     * Optional business filter sent as businessId. It is left out of the request while null or
     * empty, and it is set by the ShangQuanPop confirm callback or by popWindow.
     */
    public String businessId;
    LinearLayout topbar_zh, topbar_new, topbar_sale;
    List<TextView> list_topbar_text;
    List<ImageView> list_topbar_img;
    public String categoryId;
    int width;
   /**
    * Selects the goods endpoint in SecondFenLei: 1 sorts by distance and any other value (2 from
    * the sales tab) sorts by sales.
    */
   int type = 1;
    List<URL> bannerImageList = new ArrayList<>();
    List<BannerBean.ResultBean> banners = new ArrayList<>();
    /**
     * Business list from getShangQuanList. It is only appended to and never cleared, and it is
     * handed to ShangQuanPop and used to build the chips in popWindow.
     */
    ArrayList<ShangQuanListBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Chip models built from resultBeans in the same order. popWindow fills this list only while
     * it is empty, so selection flags carry over between openings.
     */
    public ArrayList<ChooseBean> list = new ArrayList<>();
    @Override
    public int setCotentLayout() {
        return R.layout.activity_playground;
    }

    Banner banner;
    @Override
    public void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels from the default display.
        width = wm.getDefaultDisplay().getWidth();
       }

   String fenlei_id;
    @Override
    public void initData() {
        // The extras name, id and categoryId give the title and the classification and categoryId
        // request parameters. A missing extra leaves the field null.
        title_name = getIntent().getStringExtra("name");
        fenlei_id = getIntent().getStringExtra("id");
        categoryId = getIntent().getStringExtra("categoryId");
        tv_title.setText(title_name);
        // The banner and the top-bar views are looked up here by hand; the generated binding only
        // covers img_back, tv_title, refreshLayout and rv_recommend_playlist.
        banner = findViewById(R.id.banner);
        topbar_zh = (LinearLayout) findViewById(R.id.topbar_zh);
        topbar_new = (LinearLayout) findViewById(R.id.topbar_new);
        topbar_sale = (LinearLayout) findViewById(R.id.topbar_sale);
        // Both lists are indexed 0 = comprehensive, 1 = business, 2 = sales. resetTobarStatus and
        // the tab handlers depend on this order.
        list_topbar_text = new ArrayList<>();
        list_topbar_img = new ArrayList<>();
        TextView topbar_zh_text = findViewById(R.id.topbar_zh_text);
        TextView topbar_new_text = findViewById(R.id.topbar_new_text);
        TextView topbar_sale_text = findViewById(R.id.topbar_sale_text);
        list_topbar_text.add(topbar_zh_text);
        list_topbar_text.add(topbar_new_text);
        list_topbar_text.add(topbar_sale_text);
        ImageView topbar_zh_image = findViewById(R.id.topbar_zh_image);
        ImageView topbar_new_image = findViewById(R.id.topbar_new_image);
        ImageView topbar_sale_image = findViewById(R.id.topbar_sale_image);
        list_topbar_img.add(topbar_zh_image);
        list_topbar_img.add(topbar_new_image);
        list_topbar_img.add(topbar_sale_image);
        // Comprehensive tab: highlight index 0, switch to the distance endpoint and reload from
        // page 1.
        topbar_zh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTobarStatus();
                list_topbar_text.get(0).setTextColor(getResources().getColor(R.color.color_677));
                list_topbar_img.get(0).setImageResource(R.drawable.sanjiao_imged);
             type = 1;
                page = 1;
                    SecondFenLei();
            }
        });
        topbar_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTobarStatus();
                list_topbar_text.get(1).setTextColor(getResources().getColor(R.color.color_677));
                list_topbar_img.get(1).setImageResource(R.drawable.sanjiao_imged);
                // The popup gets resultBeans as they stand at tap time, so it is empty until
                // getShangQuanList has succeeded.
                order_type = "create_asc";
                new XPopup.Builder(PlaygroundActivity.this)
                        .isViewMode(true)
                        .atView(topbar_new)
                        .asCustom(new ShangQuanPop(PlaygroundActivity.this,  resultBeans,businessId,new ShangQuanPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(String bid) {
                                // On confirm, all tabs are un-highlighted, the chosen id becomes
                                // the filter, and page 1 is reloaded with whichever type is
                                // current.
                                resetTobarStatus();
                                businessId = bid;
                                page = 1;
                                SecondFenLei();

                            }
                        }))
                        .show();
            }
        });

        // Sales tab: highlight index 2, switch type to 2 (the sales endpoint) and reload from page
        // 1.
        topbar_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTobarStatus();
                list_topbar_text.get(2).setTextColor(getResources().getColor(R.color.color_677));
                list_topbar_img.get(2).setImageResource(R.drawable.sanjiao_imged);
                type = 2;
                page = 1;
                    SecondFenLei();
            }
        });
        rv_recommend_playlist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new GoodsMsgAdapter(getMember());
        rv_recommend_playlist.setAdapter(mAdapter);
        // Load-more asks for the next page and refresh goes back to page 1. Both reuse the current
        // type and filters, and the response handler closes the spinners.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                SecondFenLei();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                SecondFenLei();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mark 0 opens PuTongGoodsDetailActivity with goods_id, goods_name and specId.
                // mark 1 opens JingQuDetailActivity2 with type 1, and any other mark opens it with
                // type 0.
                if (mAdapter.getData().get(position).getMark() == 0){
                    startActivity(new Intent(getBaseContext() , PuTongGoodsDetailActivity.class)
                            .putExtra("goods_id",mAdapter.getData().get(position).getId())
                            .putExtra("goods_name",mAdapter.getData().get(position).getName())
                            .putExtra("specId",mAdapter.getData().get(position).specId)
                    );
                }else if (mAdapter.getData().get(position).getMark() == 1){
                    startActivity(new Intent(getBaseContext() , JingQuDetailActivity2.class).putExtra("id",mAdapter.getData().get(position).getId()).putExtra("type",1));

                }else {
                    startActivity(new Intent(getBaseContext() , JingQuDetailActivity2.class).putExtra("id",mAdapter.getData().get(position).getId()).putExtra("type",0));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Share and open-member taps do nothing unless ToolsUtils.isLogin() returns true.
                if (!ToolsUtils.isLogin()) return;
                if (view.getId() == R.id.tvItemShare) {
                    ToolsUtils.showShare(mAdapter.getData().get(position).mark,mAdapter.getData().get(position).getName(), mAdapter.getData().get(position).getContent(), mAdapter.getData().get(position).getImage(),mAdapter.getData().get(position).getId());
                }else  if (view.getId() == R.id.text_open_member) {

                    goToActivity(MemberOpenActivity.class);

                }
            }
        });
        // The three requests are not chained. The list, the banner and the business list fill in
        // as each callback arrives, in any order.
        getBannerMsg();
        SecondFenLei();
        getShangQuanList();
    }

    /**
     * Handles the back button only. The binding attaches this through a debouncing listener on
     * img_back.
     */
    @OnClick({R.id.img_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finishActivity();
        }
    }

    /**
     * Restores all three tabs to the color_69 text and the sanjiao_img arrow. Callers then
     * highlight one tab with color_677 and sanjiao_imged.
     */
    public void resetTobarStatus() {
        list_topbar_text.get(0).setTextColor(getResources().getColor(R.color.color_69));
        list_topbar_img.get(0).setImageResource(R.drawable.sanjiao_img);
        list_topbar_text.get(1).setTextColor(getResources().getColor(R.color.color_69));
        list_topbar_img.get(1).setImageResource(R.drawable.sanjiao_img);
        list_topbar_text.get(2).setTextColor(getResources().getColor(R.color.color_69));
        list_topbar_img.get(2).setImageResource(R.drawable.sanjiao_img);
    }

    PopupWindow popupWindow;
    RecyclerView my_gridview;

    /**
     * Builds a full-screen popup with wrapping chips, one per business, below the business tab. A
     * chip tap toggles the selection, updates businessId and dismisses the popup, without
     * reloading the list.
     */
    private void popWindow() {
        View windowLayout = LayoutInflater
                .from(this)
                .inflate(R.layout.item_fenlei_more, null);
        popupWindow = new PopupWindow(windowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        my_gridview = (RecyclerView) popupWindow.getContentView().findViewById(R.id.my_gridview);
        if (list.size() == 0) {
            for (ShangQuanListBean.ResultBean resultBean : resultBeans) {
                ChooseBean data = new ChooseBean();
                data.name = resultBean.getName();
                list.add(data);
            }
        }
        // Chips flow left to right and wrap onto new rows as needed.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getBaseContext(), FlexDirection.ROW, FlexWrap.WRAP);
        if (list.size() != 0) {
            my_gridview.setVisibility(View.VISIBLE);
        } else {
            my_gridview.setVisibility(View.GONE);
        }
        fenLeiAdapter = new ChooseShopAdapter2();
        my_gridview.setLayoutManager(layoutManager);
        my_gridview.setAdapter(fenLeiAdapter);
        // A new adapter is made on every opening and given the same list instance, so earlier
        // isSelect flags show again.
        fenLeiAdapter.addData(list);
        fenLeiAdapter.notifyDataSetChanged();
        fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected item clears the choice; otherwise select only this one
                if (fenLeiAdapter.getData().get(position).isSelect) {
                    fenLeiAdapter.getData().get(position).isSelect = false;
                    businessId = null;
                } else {
                    for (int j = 0; j < fenLeiAdapter.getData().size(); j++) {
                        fenLeiAdapter.getData().get(j).isSelect = false;
                    }
                    // The position doubles as an index into resultBeans, because list was built
                    // from resultBeans in the same order. For example, the third chip maps to the
                    // third business.
                    businessId = resultBeans.get(position).getId();
                    fenLeiAdapter.getData().get(position).isSelect = true;
                }
                popupWindow.dismiss();
            }
        });
        // A translucent grey backdrop. A background drawable together with outside-touchable lets
        // taps outside the content dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0x7DC0C0C0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Anchored under the business tab and shifted 100 px to the left.
        popupWindow.showAsDropDown(topbar_new, -100, 0);
    }

    ChooseShopAdapter2 fenLeiAdapter;

    /**
     * Posts the token to the category endpoint and appends every returned category to cateBeans.
     * The first category becomes cateBean and its sons go into sonBeans, so the reply must contain
     * at least one category because get(0) is read unconditionally.
     */
    public void postEarningItem() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("token", getToken());
        postData("/shop/category/cate", stringStringHashMap, new StringCallbackDialog(PlaygroundActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                FenLeiBean fenLeiBean = GsonUtils.gsonIntance().gsonToBean(response.body(), FenLeiBean.class);
                for (int i = 0; i < fenLeiBean.getData().getCate().size(); i++) {
                    cateBeans.add(fenLeiBean.getData().getCate().get(i));
                }
                cateBean = fenLeiBean.getData().getCate().get(0);
                sonBeans.addAll(cateBean.getSon());
            }
        });
    }

    private FenLeiBean.DataBean.CateBean cateBean;

    /**
     * Sends one page request using the shared filters. pageSize is fixed at "20", and the
     * page-size check below uses Constants.PAGE_SIZE.
     */
    public void SecondFenLei() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // StringUtil.isEmpty keeps an unset filter out of the request entirely rather than sending
        // a blank value.
        if (!StringUtil.isEmpty(businessId)) {
            stringStringHashMap.put("businessId", businessId);
        }
        stringStringHashMap.put("categoryId",categoryId);
        stringStringHashMap.put("classification",fenlei_id);
        stringStringHashMap.put("lat", getLat());
        stringStringHashMap.put("lng",getLng());
        // page is sent as its decimal string, for example "3" on the third load-more.
        stringStringHashMap.put("pageNum",page+"");
        stringStringHashMap.put("pageSize","20");
        stringStringHashMap.put("substationId",getSubId());
        stringStringHashMap.put("token", getToken());
        // type 1 goes to the distance endpoint and every other value goes to the sales endpoint
        // below.
        if (type == 1){
            getDataNew("api/homeController/selectSecondGoodsListByDistance", stringStringHashMap, new StringCallbackDialog(PlaygroundActivity.this) {
                @Override
                public void onSuccess(Response response) {
                    TuiJianGoodsBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                    // finishRefresh and finishLoadMore run whatever the response code is, so the
                    // refresh and load-more spinners never stay stuck on a non-200 reply.
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    if (bean.getCode() == Constants.SUCCESS_CODE) {
                        // Page 1 replaces the list; later pages append. Clearing getData()
                        // directly is followed by a full notify before addData.
                        if (page == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            refreshLayout.setNoMoreData(false);
                        }
                        mAdapter.addData(bean.getResult());
                        // A short page (for example 7 items when PAGE_SIZE is 20) means the server
                        // has no more, so load-more is disabled. Page 1 clears setNoMoreData
                        // again on refresh.
                        if (bean.getResult().size() < Constants.PAGE_SIZE) {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                }
            });
        }else {
            // Sales-ordered variant with the same parameters. Its response handling mirrors the
            // distance branch, including the page 1 reset and the short-page check.
            getDataNew("api/homeController/selectSecondGoodsListBySeles", stringStringHashMap, new StringCallbackDialog(PlaygroundActivity.this) {
                @Override
                public void onSuccess(Response response) {
                    TuiJianGoodsBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiJianGoodsBean.class);
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    if (bean.getCode() == Constants.SUCCESS_CODE) {
                        if (page == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            refreshLayout.setNoMoreData(false);
                        }
                        mAdapter.addData(bean.getResult());
                        if (bean.getResult().size() < Constants.PAGE_SIZE) {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the business list for the current substation and appends it to resultBeans on a
     * success code. Nothing is cleared first, so a second call would add duplicates.
     */
    public void getShangQuanList() {
        getSqList(getSubId(), "api/appBusinessWrapController/getBusinessList", new StringCallbackDialog(PlaygroundActivity.this) {
            @Override
            public void onSuccess(Response response) {
                ShangQuanListBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShangQuanListBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    resultBeans.addAll(bean.getResult());
                }
            }
        });
    }

    /**
     * Requests the carousel with the argument "1". On a success code it replaces banners and
     * rebuilds the carousel, and on any other code the old banners stay.
     */
    public void getBannerMsg() {
        getBannerMsg("1", "api/appHome/getSecondCarousel", new StringCallbackDialog(PlaygroundActivity.this) {
            @Override
            public void onSuccess(Response response) {
                BannerBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    banners.clear();
                    banners.addAll(bean.getResult());
                    loadImageToList();
                }
            }
        });
    }

    List<String> imagelist = new ArrayList<>();

    /**
     * Gives the banner a new ImagesAdapter over banners and ties playback to this activity's
     * lifecycle. It adds a circle indicator and 25f rounded corners, then starts the carousel.
     */
    private void loadImageToList() {
        banner.setAdapter(new ImagesAdapter(banners))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .setBannerRound(25f)
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A banner with a null jump is ignored. Otherwise jump must be a numeric string,
                // because Integer.valueOf throws NumberFormatException on anything else.
                if(banners.get(position).getJump() != null )
                ToolsUtils.setJump(getBaseContext(), Integer.valueOf(banners.get(position).getJump()), banners.get(position).getType(), banners.get(position).getBusinessId(), false, banners.get(position).specId, banners.get(position).content,banners.get(position).getMark());

            }
        });

    }
}
