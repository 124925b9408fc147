/*
 * Shows a three-tab list whose tab titles carry numbers from api/appUserCoupon/getUserCouponList.
 * initData and a BaseNoticeBean event of type 5 both call getMyYhqType, which sends the request
 * through getMyYhq. A successful reply is parsed into yhqListBean, and setUI then builds three
 * MyYhqContentFragment pages and a pager adapter from it. The pager and the tab layout stay empty
 * until the first successful reply, because setUI is the only place that sets the adapter.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.MyYhqListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.MyYhqContentFragment;
import com.bz.yilianlife.view.MyTabLayout;
import com.bz.yilianlife.view.NoScrollViewPager;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyYhqListActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_layout)
    MyTabLayout tab_layout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private SimpleFragmentPagerAdapter sfpAdapter;
    /**
     * Pages in tab order; index i is paired with titlestr[i] by the adapter.
     */
    private Fragment[] fragments;
    MyYhqContentFragment orderListFragment0;
    MyYhqContentFragment orderListFragment1;
    MyYhqContentFragment orderListFragment2;
    /**
     * The last parsed list response; setUI reads its three numbers, so it must be set before setUI
     * runs.
     */
    MyYhqListBean yhqListBean;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_my_yhq_list;
    }

    @Override
    public void initData() {
        getMyYhqType("0");
    }
    /**
     * Runs on the main thread, so the refetch and the rebuild in setUI happen there; events of any
     * type other than 5 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean msgEvent) {
        if (msgEvent.type==5){
            getMyYhqType("0");
        }
    }

    @OnClick({R.id.img_back, R.id.to_yhq})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.to_yhq:
                goToActivity(YouHuiQuanActivity.class);
                break;
        }
    }

    /**
     * The type string is sent along with the inherited page counter, turned into text, and the
     * reply goes to the callback below.
     */
    private void getMyYhqType(String type) {
        getMyYhq(type, page + "", "api/appUserCoupon/getUserCouponList", new StringCallbackDialog(MyYhqListActivity.this) {
            @Override
            public void onSuccess(Response response) {
                yhqListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyYhqListBean.class);
                // Any other code leaves the current tabs as they are, so a failed refresh keeps
                // the old titles.
                if (yhqListBean.getCode() == Constants.SUCCESS_CODE){
                    setUI();
                }
            }
        });
    }
    private void setUI(){
        // Each title is the bare label when its number is 0; otherwise the number is appended in
        // parentheses, so a value of 3 from getA() gives 待使用(3).
        String[] titlestr=new String[]{
                yhqListBean.getResult().getA()==0? "待使用" : "待使用(" + yhqListBean.getResult().getA() + ")",
                yhqListBean.getResult().getB()==0? "已使用" : "已使用(" + yhqListBean.getResult().getB() + ")",
                yhqListBean.getResult().getC()==0? "已错过" : "已错过(" + yhqListBean.getResult().getC() + ")"};
        // Fragments get the bare label rather than the numbered title, so they do not depend on
        // the counts.
        orderListFragment0 = new MyYhqContentFragment("待使用");
        orderListFragment1 = new MyYhqContentFragment("已使用");
        orderListFragment2 = new MyYhqContentFragment("已错过");

        fragments = new Fragment[]{orderListFragment0, orderListFragment1, orderListFragment2};
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this, fragments,
                titlestr);
        viewPager.setAdapter(sfpAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 3 covers all three pages, so no page is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        // Called after setAdapter, so the adapter and its titles are already in place when the
        // tabs are set up.
        tab_layout.setupWithViewPager(viewPager);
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
