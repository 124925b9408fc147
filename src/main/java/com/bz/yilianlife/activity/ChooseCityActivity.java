/*
 * Lets the user pick a city from a grid and sends the choice back to the caller, with an ad
 * carousel shown above the grid. initData reads coordinates and a display name from the launching
 * intent, shows the name, and starts two separate requests: one for substations near the
 * coordinates and one for carousel entries. Tapping a grid item returns that item's name and id
 * with RESULT_OK and finishes. Tapping a carousel slide passes its jump data to
 * ToolsUtils.setJump.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.FenLeiAdapter;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.CityZhanListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.GridLayoutManager;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseActivity {
    @BindView(R.id.rvCity)
    RecyclerView
            rvCity;
    @BindView(R.id.banner)
    Banner
            banner;
    /**
     * The list given to the adapter, cleared and refilled by each successful substation response.
     */
    private List<CityZhanListBean.ResultBean> dataList = new ArrayList<>();
    /**
     * The coordinates stay the strings taken from the intent and are passed unchanged to
     * getCityZhan.
     */
    String latitude;
    String longitude;
    private FenLeiAdapter mAdapter;
    @BindView(R.id.text_city_w)
    TextView
            text_city_w;
    List<URL> bannerImageList = new ArrayList();
    /**
     * The carousel entries. The click handler reads the tapped slide from this list by position,
     * so it must stay in step with the adapter built from it.
     */
    List<BannerBean.ResultBean> banners = new ArrayList();
    List<String> imagelist = new ArrayList();
    /**
     * Read from the "mr_name" extra and shown in text_city_w.
     */
    String mr_name;


    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("选择城市");
        setAdapter();
    }



    @Override
    public void initData() {
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        mr_name = getIntent().getStringExtra("mr_name");
        text_city_w.setText(mr_name);

        getCityFenZhan();
        getBannerMsg();
    }

    private void setAdapter() {
        // This GridLayoutManager is the app's own class from its utils package, not the androidx
        // one.
        rvCity.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FenLeiAdapter(this);
        rvCity.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((view, position) -> {
            // The result intent carries "city_name" and "city_id" from the tapped item, and
            // finish() sends it back to the activity that started this screen for a result.
            setResult(RESULT_OK, new Intent().putExtra("city_name", mAdapter.getDataList().get(position).getName()).putExtra("city_id", mAdapter.getDataList().get(position).getId()));
            finish();
        });

    }


    @Override
    public int setCotentLayout() {
        return R.layout.activity_choose_city;
    }

    private void getCityFenZhan() {
        getCityZhan(latitude, longitude, "api/appHome/getSubstation", new StringCallbackDialog(ChooseCityActivity.this) {
            @Override
            public void onSuccess(Response response) {
                CityZhanListBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), CityZhanListBean.class);
                // Only a code equal to Constants.SUCCESS_CODE replaces the grid data. Any other
                // code leaves the previous list on screen.
                if (bean.getCode().intValue() == Constants.SUCCESS_CODE) {
                    dataList.clear();
                    dataList.addAll(bean.getResult());
                    mAdapter.setDataList(dataList);

                }
            }
        });
    }

    /**
     * 获取广告轮播展示图
     */
    public void getBannerMsg() {
        getUserMsg("api/appHome/getAdvertisementCarousel", new StringCallbackDialog(ChooseCityActivity.this) {
            @Override
            public void onSuccess(Response response) {
                BannerBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                // As with the city list, only a success code replaces the banner entries and
                // rebuilds the carousel.
                if (bean.getCode().intValue() == Constants.SUCCESS_CODE) {
                    banners.clear();
                    banners.addAll(bean.getResult());
                    loadImageToList();
                }
            }
        });
    }

    /**
     * 加载网络图片并设置banner
     */
    private void loadImageToList() {
        // Each call builds a new ImagesAdapter over banners and starts the carousel again. The
        // lifecycle observer ties its auto-play to this activity, and the slides get a 25f corner
        // rounding.
        banner.setAdapter(new ImagesAdapter(banners))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .setBannerRound(25f)
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A slide whose jump is null does nothing when tapped. Checking for null first
                // keeps the boxed value from being unboxed into int while null.
                if (banners.get(position).getJump() != null) {
                    int jump = banners.get(position).getJump();
                    int type = banners.get(position).getType();
                    String businessId = banners.get(position).getBusinessId();
                    String specId = banners.get(position).specId;
                    String content = banners.get(position).content;

                    ToolsUtils.setJump(getBaseContext(), jump, type, businessId, false, specId, content, banners.get(position).getMark());
                }
            }
        });
    }
}
