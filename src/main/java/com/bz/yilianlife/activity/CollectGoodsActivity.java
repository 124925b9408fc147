/*
 * Shows two favourites lists in a swipeable pager, each a CollectFragment made with 1 and 2. A
 * header toggle switches edit mode. The toggle flips isEdit and passes it only to the fragment on
 * the current page, which index tracks. Moving to another page turns edit mode off in both
 * fragments and calls setAll(false) on each. Selecting a tab bolds its label and sets the other to
 * normal weight.
 */
package com.bz.yilianlife.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MyViewPagerAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.fragment.CollectFragment;
import com.bz.yilianlife.utils.ToolsUtils;
import com.zgq.imgtablibrary.ImgTabLayout;

public class CollectGoodsActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView
            imgBack;
    @BindView(R.id.tv_header)
    TextView
            tvHeader;
    @BindView(R.id.text_bianji)
    TextView
            textBianji;
    @BindView(R.id.tab_layoutimg)
    ImgTabLayout
            tabLayoutimg;
    @BindView(R.id.view_pager)
    ViewPager
            viewPager;

    public MyViewPagerAdapter adapter;
    /**
     * Page 0 is made with 1 and page 1 with 2. onClick chooses between them by index.
     */
    CollectFragment shangjia;
    CollectFragment shangpin;

    /**
     * isEdit and index are shared by the header click handler and the page listener; a page change
     * resets the first and sets the second.
     */
    public boolean isEdit = false;
    public int index = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        shangjia = CollectFragment.newInstance(1);
        shangpin = CollectFragment.newInstance(2);


        //设置tablayout

        tabLayoutimg.setTextGravity(Gravity.CENTER);
        tabLayoutimg.setAverageTab(true, ToolsUtils.M_SCREEN_WIDTH);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());


        adapter.addFragment(shangjia, "商家收藏");
        adapter.addFragment(shangpin, "商品收藏");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments held once they are created, so
        // neither is torn down while the other page is shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayoutimg.setViewPager(viewPager);
        tabLayoutimg.setOnTabLayoutItemSelectListener(new ImgTabLayout.OnTabLayoutItemSelectListener() {
            @Override
            public void onTabLayoutItemSelect(int position) {
                // Only positions 0 and 1 exist. Any position other than 0 takes the else branch
                // and bolds tab 1.
                if (position == 0) {
                    tabLayoutimg.getTextView(0).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    tabLayoutimg.getTextView(1).setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                } else {
                    tabLayoutimg.getTextView(0).setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tabLayoutimg.getTextView(1).setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Leaving a page ends editing on both lists and resets the toggle label to "编辑",
                // so edit mode never carries over to the other page.
                isEdit = false;
                textBianji.setText("编辑");
                shangjia.setEdit(isEdit);
                shangpin.setEdit(isEdit);
                shangjia.setAll(isEdit);
                shangpin.setAll(isEdit);
                // Records the page so the next toggle reaches the fragment that is now visible.
                index = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_collect;
    }

    @OnClick({R.id.img_back, R.id.text_bianji})
    public void onClick(View view) {

        switch (view.getId()) {
            // Each press of text_bianji flips isEdit. For example, pressing it twice on page 1
            // calls setEdit(true) and then setEdit(false) on shangpin only, leaving shangjia
            // untouched.
            case R.id.img_back://返回
                finishActivity();
                break;
            case R.id.text_bianji://编辑
                isEdit = !isEdit;
                if (isEdit) {
                    textBianji.setText("取消");
                } else {
                    textBianji.setText("编辑");
                }

                // Only the visible page's fragment gets the new state. The other fragment already
                // had edit mode turned off by the page listener.
                if (index == 0) {
                    shangjia.setEdit(isEdit);
                } else {
                    shangpin.setEdit(isEdit);
                }

                break;
        }
    }



}
