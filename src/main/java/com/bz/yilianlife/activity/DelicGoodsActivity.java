/*
 * Builds a category goods page from the category id in the launching intent. Separate requests
 * fill a banner carousel, two advert images, a sub-category grid, a label row and a flash-sale
 * block, and each callback clears and refills its own list before it rebinds views. The label
 * response also creates five DelicGoodsFragment pages in a ViewPager, and tapping a label pushes
 * its id to all of them. The flash-sale response drives one shared CountDownTimer, which counts
 * first to the start time and then to the end time. Pull-to-refresh repeats every request except
 * the label one.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.FenLeiAdapter2;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.adapter.MiaoShaTimeAdapter;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.adapter.SecondFenLeiAdapter2;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.BiaoQianBean;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.SecondFenleiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.DelicGoodsFragment;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DelicGoodsActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tabLayout;
    @BindView(R.id.rvCate)
    RecyclerView rvCate;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_img1)
    QMUIRadiusImageView iv_img1;
    @BindView(R.id.iv_img2)
    QMUIRadiusImageView iv_img2;
    @BindView(R.id.ll_guanggao)
    LinearLayout ll_guanggao;
    /**
     * Adapter for the horizontal label row; created in setUI, so it stays null until the label
     * response has arrived.
     */
    public FenLeiAdapter2 fenLeiAdapter;
    /**
     * Empty means no label filter; every fragment is built with this value and later updated
     * through setLabelId.
     */
    public String labelId="";
    DelicGoodsFragment fragment;
    public List<URL> bannerImageList= new ArrayList<URL>();
    public List<BannerBean.ResultBean> banners= new ArrayList<BannerBean.ResultBean>();
    /**
     * Order matters: titles[i] is paired with fragments[i] both in the pager adapter and in the
     * label-update loops.
     */
    private String[] titles = {"推荐", "附近1公里","销售最多", "折扣最高","可用优惠券"};
    /**
     * Updated by onPageSelected; nothing else in this class reads it.
     */
    public int check_position=0;
    private Fragment[] fragments;
    public DelicGoodsFragment orderListFragment0,orderListFragment1,orderListFragment2,orderListFragment3,orderListFragment4;
    private SimpleFragmentPagerAdapter sfpAdapter;
    public String catagoryId;
    @BindView(R.id.recy_miaosha_time)
    MyGridView recy_miaosha_time;
    @BindView(R.id.rel_miaosha)
    RelativeLayout rel_miaosha;
    public MiaoShaTimeAdapter timeAdapter;
    /**
     * Goods of the selected flash-sale slot, shared with the click listener, which looks items up
     * by the tapped position.
     */
    public List<MiaoShaGoodsBean.ResultBean.SeckillListBean> seckillListBeans=new ArrayList<>();

    @BindView(R.id.rv_recommend_playlist)
    RecyclerView rvRecommendPlayList;
    private PlayListAdapter recommendPlayListAdapter;
    /**
     * Pattern for the flash-sale date strings built in getMiaoShaGoods; a string that does not
     * match makes date2TimeStamp return 0.
     */
    public String partner = "yyyy-MM-dd HH:mm:ss";
    /**
     * Current time in milliseconds, refreshed before the countdown branch is chosen and compared
     * against the slot start and end times.
     */
    public long timeStamp;//时间戳
    @BindView(R.id.text_miaosha_time)
    TextView text_miaosha_time;
    /**
     * Index of the selected flash-sale slot; the timer ticks show the countdown only while it is
     * 0.
     */
    public int checked_miaosha=0;
    /**
     * The single active countdown; each of the countdown methods cancels it before replacing it,
     * so only one timer ever writes the countdown text.
     */
    private CountDownTimer timer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    public boolean is_start=false;
    List<BwcMsgBean.ResultBean> bwcbean = new ArrayList<>();
    /**
     * Sub-category entries; the grid click listener reads this list at tap time, so it must stay
     * in step with the grid adapter.
     */
    List<SecondFenleiBean.ResultBean> resultBeans = new ArrayList<>();
    SecondFenLeiAdapter2 secondFenLeiAdapter;
    @BindView(R.id.gridview_fenlei)
    MyGridView gridview_fenlei;
    /**
     * Label entries; their index matches listBeans, so a tap position in the label row resolves to
     * the same entry here.
     */
    List<BiaoQianBean.ResultBean> resultBeans1 = new ArrayList<>();

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_delicgoods;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // initView runs again on an already registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBannerMsg();//获取轮播图
                SecondFenLei();//获取商品二级分类
                getMiaoShaGoods(0);//获取秒杀商品
                getBwcMsg();//获取广告
                // Refresh does not reload labels or rebuild the pages; it posts a notice with type
                // 6 on the default bus for any subscriber instead.
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 6;
                EventBus.getDefault().post(baseNoticeBean);
            }
        });
    }
    @Override
    public void initData() {
        // The id is read with the spelling "catagoryId" but sent onward under "categoryId"; a null
        // value is passed unchanged to every request.
        catagoryId=getIntent().getStringExtra("catagoryId");
        getBannerMsg();//获取轮播图
        SecondFenLei();//获取商品二级分类
        getGoodsBiaoqian();
        getMiaoShaGoods(0);//获取秒杀商品
        getBwcMsg();//获取广告
        // A slot tap refetches all flash-sale data and then picks that slot's goods by position,
        // because getMiaoShaGoods indexes the fresh result with its argument.
        recy_miaosha_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checked_miaosha=position;
                // Only slot 0 shows a live countdown; for any other slot the text is set at once
                // and the timer ticks keep it that way.
                if (position==0){
                    timeStamp=System.currentTimeMillis();
                }else {
                    text_miaosha_time.setText("未开始");
                }
                getMiaoShaGoods(position);
                timeAdapter.setCheckposition(position);
                timeAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    @OnClick({R.id.img_back, R.id.iv_img1, R.id.tvSearch,R.id.iv_img2 ,R.id.tvCoupon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                startActivity(new Intent(this, SearchGoodsActivity.class).putExtra("categoryId", catagoryId));
                break;

            case R.id.img_back:
                finishActivity();
                break;
            case R.id.tvCoupon:
                goToActivity(YouHuiQuanActivity.class);
                break;
            case R.id.iv_img1:
                // Uses the fields filled by getBwcMsg; before that response arrives they still
                // hold 0 and null.
                ToolsUtils.setJump(getBaseContext(),jump1,type1,shopId1,false,specId1,content1,mark1);
                break;
            case R.id.iv_img2:
                ToolsUtils.setJump(getBaseContext(),jump2,type2,shopId2,false,specId2,content2,mark2);
                break;
        }
    }
    /**
     * Target data for the two advert images: fields ending in 1 belong to location "A4", fields
     * ending in 2 to location "A5".
     */
    public int jump1,type1,jump2,type2,mark1,mark2;
    public String shopId1,specId1,content1,shopId2,specId2,content2;
    private void getBwcMsg() {
        getbwc("1","api/appGoodsController/getAdvertisementList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BwcMsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BwcMsgBean.class);
                if (msgBean.getCode() == Constants.SUCCESS_CODE) {
                    bwcbean.clear();
                    bwcbean.addAll(msgBean.getResult());
                    // The advert strip is hidden only when the list is empty; an image inside it
                    // is shown only when an item with its location arrives.
                    if (bwcbean.size()==0){
                        ll_guanggao.setVisibility(View.GONE);
                    }else {
                        ll_guanggao.setVisibility(View.VISIBLE);
                    }
                    for (BwcMsgBean.ResultBean item : bwcbean) {
                        // Items with any other location are ignored, and if two items share a
                        // location the later one wins because it overwrites the fields.
                        if (item.getLocation().equals("A4")){
                            jump1=item.getJump();
                            type1=item.type;
                            shopId1=item.getBusinessId();
                            specId1=item.specId;
                            content1=item.content;
                            mark1=item.mark;
                            String img = item.getImage();
                            Glide.with(getApplicationContext()).load(img).into(iv_img1);
                            iv_img1.setVisibility(View.VISIBLE);
                        }else if (item.getLocation().equals("A5")){
                            jump2=item.getJump();
                            type2=item.type;
                            specId2=item.specId;
                            content2=item.content;
                            mark2=item.mark;
                            shopId2=item.getBusinessId();
                            String img = item.getImage();
                            Glide.with(getApplicationContext()).load(img).into(iv_img2);
                            iv_img2.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        });
    }
    /**
     * 获取商品分类二级列表信息
     */
    public void SecondFenLei() {
        getGoodsSecond(catagoryId,"api/appGoodsController/getCatagoryList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                SecondFenleiBean secondFenleiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SecondFenleiBean.class);
                if (secondFenleiBean.getCode() == Constants.SUCCESS_CODE) {
                    resultBeans.clear();
                    resultBeans.addAll(secondFenleiBean.getResult());
                    // A new adapter is built on every response, so a refresh replaces the grid
                    // contents and rebinds the click listener.
                    secondFenLeiAdapter = new SecondFenLeiAdapter2(
                            getApplicationContext(),resultBeans);
                    gridview_fenlei.setAdapter(secondFenLeiAdapter);
                    setUiClick();
                }
            }
        });
    }
    private void setUiClick() {
        gridview_fenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes resultBeans directly, which matches the grid because the
                // adapter was built on that same list.
                String idd = resultBeans.get(position).getId();
                String name = resultBeans.get(position).getName();
                startActivity(new Intent(getApplicationContext(), PlaygroundActivity.class).
                        putExtra("id", idd).
                        putExtra("name", name).
                        putExtra("categoryId",catagoryId)
                );
            }
        });
    }
    public void getGoodsBiaoqian(){
        getUserMsg("api/appGoodsController/getGoodsLabelList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh spinner is stopped here even though pull-to-refresh never calls this
                // request; only the initial load runs it.
                mRefreshLayout.finishRefresh(true);
                Log.d("111111","-----------------二级分类页面标签------------------"+response.body().toString());
                BiaoQianBean biaoQianBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BiaoQianBean.class);
                if (biaoQianBean.getCode() == Constants.SUCCESS_CODE) {
                    resultBeans1.clear();
                    resultBeans1.addAll(biaoQianBean.getResult());
                    // listBeans holds only the names, in the same order as resultBeans1, so the
                    // row adapter can bind plain strings.
                    listBeans.clear();
                    for (BiaoQianBean.ResultBean item : resultBeans1) {
                        listBeans.add(""+item.getName());
                    }
                    setUI();
                }
            }
        });
    }
    public List<String> listBeans = new ArrayList<>();
    private void setUI() {

        // The five pages differ only by title; location, sub id, category and the current labelId
        // are captured when the page is created.
        orderListFragment0 = new DelicGoodsFragment("推荐","" + getLat(), "" + getLng(),getSubId(),catagoryId,labelId);
        orderListFragment1 = new DelicGoodsFragment("附近1公里","" + getLat(), "" + getLng(),getSubId(),catagoryId,labelId);
        orderListFragment2 = new DelicGoodsFragment("销售最多","" + getLat(), "" + getLng(),getSubId(),catagoryId,labelId);
        orderListFragment3 = new DelicGoodsFragment("折扣最高","" + getLat(), "" + getLng(),getSubId(),catagoryId,labelId);
        orderListFragment4 = new DelicGoodsFragment("可用优惠券","" + getLat(), "" + getLng(),getSubId(),catagoryId,labelId);
        fragments = new Fragment[] { orderListFragment0, orderListFragment1,orderListFragment2,orderListFragment3,orderListFragment4};
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragments, titles);
        view_pager.setAdapter(sfpAdapter);
        view_pager.setCurrentItem(0);//设置成第一个界面开启
        // Keeps all five tabs alive, so each of the fragments is a live one when the label filter
        // changes.
        view_pager.setOffscreenPageLimit(titles.length - 1);
        view_pager.addOnPageChangeListener(this);//viewpage添加监听事件
        tabLayout.setViewPager(view_pager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvCate.setLayoutManager(linearLayoutManager);
        fenLeiAdapter = new FenLeiAdapter2(this);
        rvCate.setAdapter(fenLeiAdapter);
        fenLeiAdapter.setDataList(listBeans);
        // With no labels the row is hidden, so no label tap, and no filter change, can happen.
        if (listBeans.size()==0){
            rvCate.setVisibility(View.GONE);
        }else {
            rvCate.setVisibility(View.VISIBLE);
        }
        fenLeiAdapter.setOnItemClickListener((view, pos) -> {
            //根据标签进行筛选
            if (this.pos!=pos){
                this.pos=pos;
                fenLeiAdapter.setCheckposition(pos);
                fenLeiAdapter.notifyDataSetChanged();
                labelId=resultBeans1.get(pos).getId();
                for (int i = 0; i < fragments.length; i++) {
                    fragment = (DelicGoodsFragment) fragments[i];
                    String title = titles[i];
                    fragment.setLabelId(title,labelId);
                }
            }else {
                // Tapping the selected label again clears the filter: pos goes back to -1, the
                // highlight is removed and every page gets an empty labelId.
                this.pos=-1;
                fenLeiAdapter.setCheckposition(-1);
                fenLeiAdapter.notifyDataSetChanged();
                labelId="";
                for (int i = 0; i < fragments.length; i++) {
                    fragment = (DelicGoodsFragment) fragments[i];
                    String title = titles[i];
                    fragment.setLabelId(title,labelId);
                }
            }
        });
    }
    /**
     * Selected label position in the row; -1 means none, so the first tap on any label always
     * counts as a new selection.
     */
    public int pos=-1;
    public void getBannerMsg() {
        getBannerMsg("1","api/appHome/getSecondCarousel", new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response<String> response) {
                BannerBean bannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                if (bannerBean.getCode() == Constants.SUCCESS_CODE) {
                    banners.clear();
                    banners.addAll(bannerBean.getResult());
                    loadImageToList();
                }
            }
        });
    }
    List<String> imagelist= new ArrayList<String>();
    private void loadImageToList() {
        // The adapter wraps the banners list itself, and the lifecycle observer ties the
        // carousel's autoplay to this activity.
        banner.setAdapter(new ImagesAdapter(banners))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .setBannerRound(25)
                .start();
    banner.setOnBannerListener(new OnBannerListener() {
        @Override
        public void OnBannerClick(Object data, int position) {
            // Banners with a null jump value do nothing when tapped; the getJump null check needs
            // an object value, so it is unboxed to int only after the check.
            if (banners.get(position).getJump()!=null){
                int jump=banners.get(position).getJump();
                String shopId=banners.get(position).getBusinessId();
                int type=banners.get(position).getType();
                String specId = banners.get(position).specId;
                String content = banners.get(position).content;
                ToolsUtils.setJump(getBaseContext(),jump,type,shopId,false,specId,content,banners.get(position).getMark());
            }

        }
    });
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Tracks the visible tab. A label change goes to every tab, as the label row is shared.
        check_position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    List<MiaoShaGoodsBean.ResultBean> resultBean = new ArrayList<>();
    private void getMiaoShaGoods(int pos) {
        // The loading indicator is dismissed only inside onSuccess.
        showLoad();
        getFenLeiMiaoSha(catagoryId,"api/appHome/getSeckillGoods", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                MiaoShaGoodsBean miaoShaGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsBean.class);
                // Both refresh and load-more are finished here, since this request is part of
                // every pull-to-refresh cycle.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (miaoShaGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    resultBean.clear();
                    //只显示4条
                    if (miaoShaGoodsBean.getResult().size()>4){
                        // At most four slots are kept. Example: a result of 6 slots keeps indexes
                        // 0 to 3, and with 3 slots all are kept.
                        for (int i=0;i<4;i++){
                            resultBean.add(miaoShaGoodsBean.getResult().get(i));
                        }
                    }else {
                        resultBean.addAll(miaoShaGoodsBean.getResult());
                    }
                    if (resultBean.size()>0){//大于0，显示
                        rel_miaosha.setVisibility(View.VISIBLE);
                        // The start-time label is written only for slot 0; other slots already got
                        // their text from the click handler.
                        if (pos==0){
                            text_miaosha_time.setText(resultBean.get(0).getStartTime()+"");
                        }
                        // The countdown always uses slot 0's date and times, whatever slot is
                        // selected: the date and the time are joined with one space to match the
                        // partner pattern.
                        String localDate = resultBean.get(0).getLocalDate();
                        String s = localDate + " " + resultBean.get(0).getStartTime();
                        long timeStart = date2TimeStamp(s, partner);
                        String s2 = localDate + " " + resultBean.get(0).getEndTime();
                        long timeEnd = date2TimeStamp(s2, partner);
                        // Adapter and layout manager are rebuilt on every response, which resets
                        // the slot grid and the goods row each time.
                        timeAdapter= new MiaoShaTimeAdapter(getApplicationContext(),resultBean);
                        recy_miaosha_time.setAdapter(timeAdapter);
                        //先清除人气推荐的数据
                        seckillListBeans.clear();
                        // pos must be below resultBean.size(), which is at most 4; slot positions
                        // come from this same grid, so a tap stays in range while the result count
                        // does not shrink.
                        seckillListBeans.addAll(resultBean.get(pos).getSeckillList());
                        timeAdapter.setCheckposition(checked_miaosha);
                        //获取当前的时间戳
                        timeStamp=System.currentTimeMillis();
                        // timeStamp is refreshed just before this call so the branch choice uses
                        // the time of the response, not the time of the tap.
                        setTimeDaojiShi(timeStart,timeEnd);
                        //获取hot_recommend
                        recommendPlayListAdapter = new PlayListAdapter(getApplicationContext());
                        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getApplicationContext());
                        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        rvRecommendPlayList.setLayoutManager(linearLayoutManager);
                        rvRecommendPlayList.setHasFixedSize(true);
                        rvRecommendPlayList.setNestedScrollingEnabled(false);
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                        // The listener reads seckillListBeans when tapped, so it follows whatever
                        // slot was loaded last.
                        recommendPlayListAdapter.setOnItemClickListener((view, pos1) -> {
                            String id = seckillListBeans.get(pos1).getId();
                            String name = seckillListBeans.get(pos1).getTitle();
                            startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class).
                                    putExtra("goods_id", id).
                                    putExtra("goods_name", name).
                                    putExtra("specId", seckillListBeans.get(pos1).specId)
                            );
                        });
                        recommendPlayListAdapter.setDataList(seckillListBeans);
                    }else {
                        rel_miaosha.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Parses a date string with the given pattern in the device's default time zone and returns
     * epoch milliseconds, or 0 when the string cannot be parsed.
     */
    public long date2TimeStamp(String date_str, String format) {
        long time_long=0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The ParseException is printed and swallowed, so callers get 0 instead of an
            // exception.
            time_long =sdf.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time_long;
    }

    /**
     * Picks the countdown phase. Example: with the start 10 s away, OpenDaojishi runs for 10000 ms
     * and then hands over to EndDaojishi. If parsing gave 0 for both times, the end test fails and
     * the text shows the ended state.
     */
    private void setTimeDaojiShi(long timeStart,long timeEnd) {
        //在设置前，先判断当前时间戳
        if (timeStamp<timeStart){//当前时间未到开始时间
            OpenDaojishi(timeStart-timeStamp,timeEnd,timeStamp);
        }else if (timeStamp>timeStart && timeStamp<timeEnd){//判断当前时间大于开始时间，并且小于结束时间，直接放入倒计时
            EndDaojishi(timeEnd-timeStamp);
            // Marks slot 0 as started in the adapter's data and redraws the grid so the change
            // shows.
            if (resultBean.size()>0){
                resultBean.get(0).setIsstart(true);
                timeAdapter.notifyDataSetChanged();
            }
        }else {//时间已经过去
            text_miaosha_time.setText("已结束");
        }
    }
    private void OpenDaojishi(long haomiao,long timeEnd,long timeStamp) {
        // Any previous countdown is stopped first, so a refetch or slot tap never leaves two
        // timers writing the same text.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
         timer = new CountDownTimer(haomiao, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long oldStamp= millisUntilFinished;
                // Whole days are taken off first, so the text shows only hours, minutes and
                // seconds. Example: 90061000 ms gives day 1, then 3661000 ms left, then 01:01:01.
                long day = oldStamp / (1000 * 60 * 60 * 24);//天数
                long exceedTime =  oldStamp - day  * (1000 * 60 * 60 * 24);
                long hour = (exceedTime / (1000 * 60 * 60));//小时
                exceedTime = exceedTime - hour * (1000 * 60 * 60);
                long min = ((exceedTime) / (1000 * 60));//分钟
                exceedTime = exceedTime - min * 1000 * 60;
                long s = ((exceedTime) / 1000);//秒
                DecimalFormat format=new DecimalFormat("00");
                String time_hour=format.format(hour);
                String time_min=format.format(min);
                String second=format.format(s);
                // The timer keeps running while another slot is selected and only writes the
                // waiting text, so going back to slot 0 shows the countdown again on the next
                // tick.
                if (checked_miaosha==0){
                    text_miaosha_time.setText(time_hour+":"+time_min+":"+second+"");
                }else {
                    text_miaosha_time.setText("未开始");
                }
            }
            @Override
            public void onFinish() {
                //设置结束进入到倒数计时
                long s = timeEnd - System.currentTimeMillis();
                // The remaining time is measured from the real clock at finish rather than from
                // the timeStamp passed in, so any delay in the first phase is not counted twice.
                EndDaojishi(s);
            }
        }.start();
    }
    //计时器
    private void EndDaojishi(long haomiao) {
        // Cancels the countdown that is running, which may be the start-phase timer that called
        // this method from onFinish.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
         timer= new CountDownTimer(haomiao, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long oldStamp= millisUntilFinished;
                long day = oldStamp / (1000 * 60 * 60 * 24);//天数
                long exceedTime =  oldStamp - day  * (1000 * 60 * 60 * 24);
                long hour = (exceedTime / (1000 * 60 * 60));//小时
                exceedTime = exceedTime - hour * (1000 * 60 * 60);
                long min = ((exceedTime) / (1000 * 60));//分钟
                exceedTime = exceedTime - min * 1000 * 60;
                long s = ((exceedTime) / 1000);//秒
                DecimalFormat format=new DecimalFormat("00");
                String time_hour=format.format(hour);
                String time_min=format.format(min);
                String second=format.format(s);
                if (checked_miaosha==0){
                    text_miaosha_time.setText(time_hour+":"+time_min+":"+second+"");
                }else {
                    text_miaosha_time.setText("未开始");
                }
            }
            @Override
            public void onFinish() {
                // Shown once the end countdown reaches zero, whatever slot is selected.
                text_miaosha_time.setText("已结束");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops pending ticks from writing to views after the activity is
        // destroyed.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        super.onDestroy();
    }
}
