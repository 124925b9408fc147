/*
 * Shows withdrawal records in five tabs on a pager, each tab a `MyTiXianJiluContentFragment`
 * created with the same label as its tab title. The adapter takes the fragment and title arrays in
 * matching order, the tab layout reads its titles from the pager, and the back view finishes the
 * activity. All setup happens in `initView`; `initData` and the page change callbacks do nothing.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.adapter.TiXianJiluFragmentAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.fragment.MyTiXianJiluContentFragment;
import com.bz.yilianlife.view.MyTabLayout;
import com.bz.yilianlife.view.NoScrollViewPager;

import java.util.List;

public class TiXianJiLuActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tab_layout)
    MyTabLayout tab_layout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * The index order must match `fragments`, because the adapter pairs each title with the
     * fragment at the same position.
     */
    private String[] titles = new String[]{"全部", "待审核", "待打款", "已打款","打款失败"};
    //子tab的Fragment
    private Fragment[] fragments;
    private SimpleFragmentPagerAdapter sfpAdapter;
    private List<String> names;
    TiXianJiluFragmentAdapter adapter;

    MyTiXianJiluContentFragment fragment0;
    MyTiXianJiluContentFragment fragment1;
    MyTiXianJiluContentFragment fragment2;
    MyTiXianJiluContentFragment fragment3;
    MyTiXianJiluContentFragment fragment4;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_ti_xian_ji_lu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each fragment receives a label identical to the matching entry in `titles`.
        fragment0 = new MyTiXianJiluContentFragment("全部");
        fragment1 = new MyTiXianJiluContentFragment("待审核");
        fragment2 = new MyTiXianJiluContentFragment("待打款");
        fragment3 = new MyTiXianJiluContentFragment("已打款");
        fragment4 = new MyTiXianJiluContentFragment("打款失败");
        fragments = new Fragment[]{fragment0, fragment1, fragment2, fragment3,fragment4};

        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                this, fragments, titles);
        viewPager.setAdapter(sfpAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 5 keeps every other page alive, so switching tabs does not recreate a
        // fragment.
        viewPager.setOffscreenPageLimit(titles.length);
        // Registered, but all three listener methods below are empty.
        viewPager.addOnPageChangeListener(this);
        // Called after `setAdapter`, so the tabs are built from the adapter's five titles.
        tab_layout.setupWithViewPager(viewPager);
    }

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
