/*
 * Shows a category's service home page: a header with a carousel, a grid of sub-categories and up
 * to three advert slots, above a two-column, paged list of recommended goods for the category id
 * passed in the launching intent. initView reads that id and builds the list and header. Building
 * the header fires the carousel, sub-category and advert requests, and initData then loads the
 * first page of goods. Each successful response refills its own list field and rebinds the
 * matching view. Taps open detail screens chosen by the item's mark, or hand an entry's stored
 * jump fields to ToolsUtils.setJump.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.adapter.SecondFenLeiAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.SecondFenleiBean;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.bean.RecommendGoodsData;
import com.bz.yilianlife.jingang.ui.adapter.JingXAdapter;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeZhengActivity extends BaseActivity {
    /**
     * Filled in by HomeZhengActivity_ViewBinding from the view with id lRecyclerView; setAdapter
     * uses it, so it must be bound before initView runs.
     */
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;


    /**
     * Title row above the goods list; visible only while dataList holds at least one item.
     */
    private TextView jd_jingxuan;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private JingXAdapter mAdapter;
    /**
     * Goods gathered across pages: cleared when a page-1 response arrives, appended to otherwise,
     * then handed whole to mAdapter.
     */
    private List<RecommendGoodsData> dataList = new ArrayList<>();

    @Override
    public int setCotentLayout() {
        return R.layout.layout_lrecyclerview;
    }

    private Banner banner;
    /**
     * Carousel entries from the latest banner response; the position reported by the banner's
     * click listener indexes into this list.
     */
    private List<BannerBean.ResultBean> banners=new ArrayList<>();
    List<String> imagelist=new ArrayList<>();

    List<URL> bannerImageList=new ArrayList<>();
    private View headView;
    MyGridView gridview_fenlei;
    private QMUIRadiusImageView qiv0;
    private QMUIRadiusImageView qiv1;
    private QMUIRadiusImageView qiv2;
    LinearLayout ll_adv;
    /**
     * Sub-category entries backing the grid; the grid's click listener reads id and name at the
     * tapped position.
     */
    List<SecondFenleiBean.ResultBean> resultBeans=new ArrayList<>();
    SecondFenLeiAdapter secondFenLeiAdapter;
    List<BwcMsgBean.ResultBean> bwcbean=new ArrayList<>();
    /**
     * Jump parameters for the three advert slots: suffix 1 to 3 matches locations A1 to A3 and
     * views qiv0 to qiv2. getBwcMsg sets them and MyClicklistener reads them. A slot whose
     * location never arrives keeps its defaults, null for the strings and zero for the ints.
     */
    String shopId1;
    String shopId2;
    String shopId3;
    String specId1;
    String specId2;
    String specId3;
    int jump1;
    int jump2;
    int jump3;
    int type1;
    int type2;
    int type3;
    String content1;
    String content2;
    String content3;
    int mark1;
    int mark2;
    int mark3;
    /**
     * Category id from the launching intent's "catagoryId" extra. It is sent with the sub-category
     * and goods requests, and passed on as "categoryId" to SecondJiaZhengActivity.
     */
    private String catagoryId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("到家服务");
        // Read before setAdapter, because setAdapter builds the header, and the header's
        // sub-category request uses this id.
        catagoryId = getIntent().getStringExtra("catagoryId");

        setAdapter();
    }

    @Override
    public void initData() {
        getRecommandGoodsList();
    }

    private void setAdapter() {
        lRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The list takes focus ahead of its children and can hold focus in touch mode.
        lRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        lRecyclerView.setFocusable(true);
        lRecyclerView.setFocusableInTouchMode(true);

        // JingXAdapter is wrapped by LRecyclerViewAdapter, which takes the header view and the
        // item click listener; item data is always read back from mAdapter.
        mAdapter = new JingXAdapter(this,getMember());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);

        lRecyclerView.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts at page 1, which makes the response handler clear dataList
            // before appending.
            page = 1;
            getRecommandGoodsList();
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            // Page is bumped before the request. A failed load rolls it back, so the next
            // scroll asks for the same page again.
            page++;
            getRecommandGoodsList();
        });
        // The item's mark picks the target: 0 opens PuTongGoodsDetailActivity with id, name and
        // specId; 1 opens JingQuDetailActivity2 with type 1; any other value opens
        // JingQuDetailActivity2 with type 0.
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            if (mAdapter.getDataList().get(position).getMark()==0)
                startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class)
                        .putExtra("goods_id", mAdapter.getDataList().get(position).getId())
                        .putExtra("goods_name", mAdapter.getDataList().get(position).getName())
                        .putExtra("specId", mAdapter.getDataList().get(position).specId)
                );
            else if (mAdapter.getDataList().get(position).getMark()==1)
                startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                        .putExtra("id", mAdapter.getDataList().get(position).getId())
                        .putExtra("type", 1));
            else
                startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class)
                        .putExtra("id", mAdapter.getDataList().get(position).getId())
                        .putExtra("type", 0));

        });
        // Called last so that lRecyclerViewAdapter already exists when the header is added to it.
        setHeadView();
    }

    private void setHeadView() {
        // Inflated with no parent, then attached as the list's header; every header view below is
        // looked up inside it.
        headView= LayoutInflater.from(this).inflate(R.layout.head_home_zheng,null);
        lRecyclerViewAdapter.addHeaderView(headView);
        banner=headView.findViewById(R.id.banner);
        gridview_fenlei=headView.findViewById(R.id.gridview_fenlei);
        qiv0=headView.findViewById(R.id.iv_img1);
        qiv1=headView.findViewById(R.id.iv_img2);
        qiv2=headView.findViewById(R.id.iv_img3);
        ll_adv=headView.findViewById(R.id.ll_adv);
        jd_jingxuan=headView.findViewById(R.id.jd_jingxuan);
        // Each image gets its own MyClicklistener instance; the listener tells the slots apart by
        // view id.
        qiv0.setOnClickListener(new MyClicklistener());
        qiv1.setOnClickListener(new MyClicklistener());
        qiv2.setOnClickListener(new MyClicklistener());
        // The three header requests start here and do not depend on one another; each fills its
        // own part of the header when it succeeds.
        getBannerMsg();
        SecondFenLei();
        getBwcMsg();
    }

    public void getBannerMsg() {
        getBannerMsg("3", "api/appHome/getSecondCarousel", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                BannerBean bannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                // On any code other than Constants.SUCCESS_CODE, the previous banners and carousel
                // stay as they were.
                if (bannerBean.getCode() == Constants.SUCCESS_CODE) {
                    banners.clear();
                    banners.addAll(bannerBean.getResult());
                    loadImageToList();
                }
            }
        });
    }

    /**
     * Binds banners to the carousel with a fresh ImagesAdapter, a circle indicator and rounded
     * corners, then starts it. addBannerLifecycleObserver ties the carousel to this activity's
     * lifecycle. Runs after each successful banner response.
     */
    private void loadImageToList() {
        banner.setAdapter(new ImagesAdapter(banners)).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this))
                .setBannerRound(25f)
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                // An entry with no jump value does nothing on tap. Otherwise its jump, type,
                // business id, specId, content and mark go to ToolsUtils.setJump with false.
                if (banners.get(position).getJump() != null) {
                    int jump = banners.get(position).getJump();
                    String businessId = banners.get(position).getBusinessId();
                    int type=banners.get(position).getType();
                    String specId=banners.get(position).specId;
                    String content=banners.get(position).content;
                    ToolsUtils.setJump(getBaseContext(), jump, type, businessId,false,specId, content,banners.get(position).getMark());
                }

            }
        });


    }

    /**
     * Loads the sub-categories of catagoryId into the header grid. A tap opens
     * SecondJiaZhengActivity with the chosen sub-category's id and name plus the parent category
     * id.
     */
    public void SecondFenLei() {
        getGoodsSecond(catagoryId, "api/appGoodsController/getCatagoryList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                SecondFenleiBean secondFenleiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SecondFenleiBean.class);
                if (secondFenleiBean.getCode() == Constants.SUCCESS_CODE) {
                    resultBeans.clear();
                    resultBeans.addAll(secondFenleiBean.getResult());
                    // A new adapter and a new click listener are set on every successful response,
                    // over the refilled resultBeans.
                    secondFenLeiAdapter = new SecondFenLeiAdapter(getApplicationContext(),resultBeans);
                    gridview_fenlei.setAdapter(secondFenLeiAdapter);
                    gridview_fenlei.setOnItemClickListener((parent, view, position, id) -> {
                        String second_id=resultBeans.get(position).getId();
                        String name=resultBeans.get(position).getName();
                        startActivity(new Intent(getApplicationContext(),SecondJiaZhengActivity.class)
                                .putExtra("second_id",second_id)
                                .putExtra("name",name)
                                .putExtra("categoryId",catagoryId));
                    });
                }
            }
        });
    }

    private void getBwcMsg() {
        showLoad();
        getbwc("2", "api/appGoodsController/getAdvertisementList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                dismissLoad();
                BwcMsgBean bwcMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BwcMsgBean.class);
                if (bwcMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    bwcbean.clear();
                    bwcbean.addAll(bwcMsgBean.getResult());
                    // The advert row is hidden when the list is empty and shown otherwise. A slot
                    // image becomes visible only when an entry for its location arrives.
                    if (bwcbean.size() == 0)
                        ll_adv.setVisibility(View.GONE);
                    else
                        ll_adv.setVisibility(View.VISIBLE);
                    // Each entry fills the slot named by its location: A1 goes to qiv0 and the
                    // fields ending in 1, A2 to qiv1 and 2, A3 to qiv2 and 3. Other locations are
                    // skipped, and a later entry with the same location overwrites an earlier one.
                    for (BwcMsgBean.ResultBean resultBean:bwcbean){
                        if (resultBean.getLocation().equals("A1")){
                            jump1=resultBean.getJump();
                            type1=resultBean.type;
                            shopId1=resultBean.getBusinessId();
                            specId1=resultBean.specId;
                            content1=resultBean.content;
                            mark1=resultBean.mark;
                            String image1=resultBean.getImage();
                            Glide.with(getApplicationContext()).load(image1).into(qiv0);
                            qiv0.setVisibility(View.VISIBLE);
                        }else if (resultBean.getLocation().equals("A2")){
                            jump2=resultBean.getJump();
                            type2=resultBean.type;
                            shopId2=resultBean.getBusinessId();
                            specId2=resultBean.specId;
                            content2=resultBean.content;
                            mark2=resultBean.mark;
                            String image2=resultBean.getImage();
                            Glide.with(getApplicationContext()).load(image2).into(qiv1);
                            qiv1.setVisibility(View.VISIBLE);
                        }else if (resultBean.getLocation().equals("A3")){
                            jump3=resultBean.getJump();
                            type3=resultBean.type;
                            shopId3=resultBean.getBusinessId();
                            specId3=resultBean.specId;
                            content3=resultBean.content;
                            mark3=resultBean.mark;
                            String image3=resultBean.getImage();
                            Glide.with(getApplicationContext()).load(image3).into(qiv2);
                            qiv2.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a tap on one of the three advert images to ToolsUtils.setJump with that slot's stored
     * parameters; any other view id is ignored.
     */
    private class MyClicklistener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.iv_img1:
                    ToolsUtils.setJump(getBaseContext(), jump1,type1,shopId1,false,specId1, content1,mark1);
                    //第一个位置
                    break;
                case R.id.iv_img2:
                    //第二个位置
                    ToolsUtils.setJump(getBaseContext(), jump2,type2,shopId2,false,specId2, content2,mark2);
                    break;
                case R.id.iv_img3:
                    //第三个位置
                    ToolsUtils.setJump(getBaseContext(), jump3,type3,shopId3,false,specId3, content3,mark3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests one page of goods for catagoryId, with token, latitude, longitude, substation id,
     * page number and Constants.PAGE_SIZE. The page number is taken from page when the map is
     * built, so the listeners change page before calling.
     */
    private void getRecommandGoodsList() {
        HashMap<String,String> map=new HashMap<>();
        map.put("categoryId",catagoryId);
        map.put("token",getToken());
        map.put("lat",getLat());
        map.put("lng",getLng());
        map.put("pageNum",String.valueOf(page));
        map.put("pageSize", String.valueOf(Constants.PAGE_SIZE));
        map.put("substationId",getSubId());
        getDataNew("api/homeController/selectHousekeepingList", map,new DialogCallback<ResponseBean<ArrayList<RecommendGoodsData>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<ArrayList<RecommendGoodsData>>> response) {
                // Ends the refresh or load-more state; the error path does the same.
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                // Page 1 replaces the list and later pages append to it. For example, if PAGE_SIZE
                // were 10 and pages 1 and 2 returned 10 and 4 items, dataList would hold 14.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(response.body().result);
                if (dataList.size() >0 ){
                    jd_jingxuan.setVisibility(View.VISIBLE);
                }else {
                    jd_jingxuan.setVisibility(View.GONE);
                }
                mAdapter.setDataList(dataList);
                // A page shorter than PAGE_SIZE marks the end and stops load-more. A full last
                // page leaves load-more on, and the next request ends it when it comes back short
                // or empty.
                if (response.body().result.size() < Constants.PAGE_SIZE) {
                    lRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void onError(Response<ResponseBean<ArrayList<RecommendGoodsData>>> response) {
                super.onError(response);
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                // Page 1 is never decremented, so a failed refresh leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
