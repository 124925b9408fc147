/*
 * Hosts five HeXiaoOrderContentFragment pages in a NoScrollViewPager with a tab strip, for the
 * verifier id passed as the "hxy_id" extra. initView builds each fragment with a tab title and a
 * status code string. It places them in an array in the same order as titles and hands both to
 * SimpleFragmentPagerAdapter, so fragments[i] must match titles[i]. initData and the three
 * page-change callbacks have empty bodies.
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
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.fragment.HeXiaoOrderContentFragment;
import com.bz.yilianlife.view.MyTabLayout;
import com.bz.yilianlife.view.NoScrollViewPager;

public class HeXiaoOrderListActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    String hxy_id ;
    @BindView(R.id.img_back)
    ImageView img_back;


    @BindView(R.id.tab_layout)
    MyTabLayout tab_layout;


    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private SimpleFragmentPagerAdapter sfpAdapter;
    //相应的标题数组
    private String[] titles = new String[]{"全部", "待支付", "待核销", "已完成", "退款成功"};


    HeXiaoOrderContentFragment orderFragment0;
    HeXiaoOrderContentFragment orderFragment1;
    HeXiaoOrderContentFragment orderFragment2;
    HeXiaoOrderContentFragment orderFragment3;
    HeXiaoOrderContentFragment orderFragment4;
    private Fragment[] fragments;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before the fragments are built, because each one takes it through its constructor.
        // It is null if the extra is absent.
        hxy_id= getIntent().getStringExtra("hxy_id");
        // Each fragment pairs its tab title with a status code string, and all five get the same
        // hxy_id.
        orderFragment0 = new HeXiaoOrderContentFragment("全部", "9",hxy_id);
        orderFragment1 = new HeXiaoOrderContentFragment("待支付", "0",hxy_id);
        orderFragment2 = new HeXiaoOrderContentFragment("待核销", "3",hxy_id);
        orderFragment3 = new HeXiaoOrderContentFragment("已完成", "4",hxy_id);
        orderFragment4 = new HeXiaoOrderContentFragment("退款成功", "8",hxy_id);
        fragments = new Fragment[]{orderFragment0, orderFragment1, orderFragment2, orderFragment3, orderFragment4};
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragments, titles);
        viewPager.setAdapter(sfpAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 5 with only five pages keeps every page alive, so switching tabs does not
        // rebuild fragments.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(this);
        // Called after setAdapter, so the tabs are built from a pager that already has its pages.
        tab_layout.setupWithViewPager(viewPager);

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finishActivity();
                break;
        }

    }
    @Override
    public int setCotentLayout() {
        return R.layout.activity_he_xiao_order_list;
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
