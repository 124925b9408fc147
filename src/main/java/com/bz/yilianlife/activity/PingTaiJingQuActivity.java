/*
 * Shows two tabs over a ViewPager, each page a JingQuContent2Fragment, and closes when the back
 * image is tapped. initView makes the image tab bar fill the width with equal tabs. initData
 * builds the fragments, gives them with the titles to SimpleFragmentPagerAdapter and links the tab
 * bar to the pager. The page-change callbacks are registered but have empty bodies.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.fragment.JingQuContent2Fragment;
import com.bz.yilianlife.view.NoScrollViewPager;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.List;

public class PingTaiJingQuActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_layoutimg)
    ImgTabLayout tab_layoutimg;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private List<String> names;
    /**
     * Tab titles, matched by index to the fragments array; the offscreen page limit below is also
     * taken from this length.
     */
    private String[] titles = {"附近", "销量"};
    private Fragment[] fragments;
    private SimpleFragmentPagerAdapter sfpAdapter;//viewpager适配器
    @BindView(R.id.img_back)
    ImageView img_back;
    JingQuContent2Fragment orderListFragment0;
    JingQuContent2Fragment orderListFragment1;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_ping_tai_jing_qu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        //设置tabLayout 宽度
        tab_layoutimg.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置tabLayout 平分
        tab_layoutimg.setAverageTab(true, getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    public void initData() {

        // Each fragment gets the same text as its tab title; the other two arguments are the same
        // for both pages.
        orderListFragment0 = new JingQuContent2Fragment("附近","2","");
        orderListFragment1 = new JingQuContent2Fragment("销量","2","");
        fragments = new Fragment[]{orderListFragment0,orderListFragment1
        };
        //初始化viewpager适配器
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), PingTaiJingQuActivity.this , fragments, titles);
        viewPager.setAdapter(sfpAdapter);
        viewPager.setCurrentItem(0);
        // With two titles the limit is 2, more than the one other page, so both fragments stay
        // alive after creation and are not rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        //viewpager滑动处理事件
        viewPager.addOnPageChangeListener(this);
        // The tab bar is linked only after the pager has its adapter.
        tab_layoutimg.setViewPager(viewPager);
    }

    @Override
    @OnClick({R.id.img_back,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
