/*
 * Shows four notice tabs, each a MsgNewsContentFragment created with its tab index, and opens on
 * the tab given by the intent's type extra. initView reads the extra and then builds the pages,
 * the adapter and the tabs in setFragment; initData does nothing here.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.fragment.MsgNewsContentFragment;
import com.bz.yilianlife.jingang.ui.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

/***
 * 全部：0
 * 优惠信息：1
 * 小区通知：2
 * 平台：3
 */

public class NewMsgActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_layout)
    MyTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The tab index to show first; it is 0 when the intent carries no type extra.
     */
    public int type;
    private SimpleFragmentPagerAdapter sfpAdapter;
    private String[] titles = new String[]{"全部", "优惠信息", "小区通知", "平台"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("通知");
        type = getIntent().getIntExtra("type", 0);
        setFragment();
    }

    private void setFragment() {
        // The loop index is passed to newInstance, so fragment i matches titles[i] and the index
        // scheme in the comment above the class.
        for(int i = 0;i<titles.length;i++){
            fragmentList.add(MsgNewsContentFragment.newInstance(i));
        }
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList,
                titles);
        viewPager.setAdapter(sfpAdapter);
        // ViewPager clamps the index to the page range, so a type of 7 opens the last tab, index
        // 3.
        viewPager.setCurrentItem(type);//根据传过来的type跳转到具体页面
        // titles.length is 4, so with four pages every page stays alive once it has been created.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_new_msg;
    }

    @Override
    public void initData() {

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
