/*
 * Shows a two-page onboarding pager and leaves for IndexActivity, closing itself, when either the
 * button on the second page is tapped or a swipe continues on that page. Both pages are inflated
 * once in initView and held in mList, which GuideAdapter serves to the ViewPager.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.jingang.ui.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    private List<View> mList = new ArrayList<>();
    private Button btn_back;
    private View view1, view2;
    /**
     * The page index reported by the previous onPageScrolled call; it starts at 0.
     */
    int lastview;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewPager = findViewById(R.id.vp_guide);
        view1 = View.inflate(this, R.layout.pager_item_one, null);
        view2 = View.inflate(this, R.layout.pager_item_two, null);
        // The button exists only in the second page's layout.
        btn_back = (Button) view2.findViewById(R.id.btn_back);
        mList.add(view1);
        mList.add(view2);
        mViewPager.setAdapter(new GuideAdapter());
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(IndexActivity.class);
                finishActivity();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first callback at index 1 only records it; a later one still at index 1,
                // such as a further drag on the last page, opens IndexActivity.
                if (position == 1 && lastview == 1) {
                    goToActivity(IndexActivity.class);
                    finishActivity();
                }
                // Updated after the check, so the comparison always uses the index from the
                // previous callback.
                lastview = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, so a view matches only the object returned for it.
            return view == object;
        }

        //添加页面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance kept in mList is added and returned, so each page is reused
            // and never inflated again.
            container.addView(mList.get(position));
            return mList.get(position);
        }

        //销毁页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mList for when the page is shown again.
            container.removeView(mList.get(position));

        }
    }

}
