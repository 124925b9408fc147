/*
 * Shows the user's orders in six swipeable tabs, each a MyOrderContentFragment built with a status
 * code, and lets a search box filter the tab on screen. initView reads the starting tab from the
 * launching intent, wires the pager, tab strip and page listener, and installs the search action.
 * check_pos is the state shared by the page listener, which updates it on every page change, and
 * the search handler, which uses it to pick both the fragment and its status code.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.fragment.MyOrderContentFragment;
import com.bz.yilianlife.utils.KeyBoardUtils;
import com.bz.yilianlife.view.MyTabLayout;
import com.bz.yilianlife.view.NoScrollViewPager;

public class MyOrderActivity extends BaseActivity  implements View.OnClickListener , ViewPager.OnPageChangeListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tab_layout)
    MyTabLayout tab_layout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.search_edit)
    EditText search_edit;
    /**
     * Tab order must match the fragments array built in initView, because both are indexed by the
     * same position.
     */
    private String[] titles = new String[] { "全部", "待付款", "待发货","待收货", "待核销", "已完成" };
    private Fragment[] fragments;
    MyOrderContentFragment orderFragment0,orderFragment1,orderFragment2,orderFragment3,orderFragment4,orderFragment5;
    private SimpleFragmentPagerAdapter sfpAdapter;
    int order_type;//订单类型
    int check_pos;//选择的第几个TAB

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extra also serves as the starting tab index, so it is expected to lie in 0..5;
        // without the extra the first tab opens.
        order_type = getIntent().getIntExtra("order_type",0);
        // Set here directly because the page listener is added only after setCurrentItem, so it
        // never reports this first selection.
        check_pos = order_type;
        orderFragment0 = new MyOrderContentFragment("全部","9","");
        orderFragment1 = new MyOrderContentFragment("待付款","0","");
        orderFragment2 = new MyOrderContentFragment("待发货","1","");
        orderFragment3 = new MyOrderContentFragment("待收货","2","");
        orderFragment4 = new MyOrderContentFragment("待核销","3","");
        orderFragment5 = new MyOrderContentFragment("已完成","4","");
        fragments = new Fragment[] { orderFragment0,orderFragment1, orderFragment2, orderFragment3, orderFragment4, orderFragment5};
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                getApplicationContext(), fragments, titles);
        viewPager.setAdapter(sfpAdapter);
        viewPager.setCurrentItem(order_type);
        // A limit equal to the tab count keeps pages alive when the user swipes away, instead of
        // destroying their fragments.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(this);
        tab_layout.setupWithViewPager(viewPager);
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                //隐藏软键盘
                KeyBoardUtils.hideSoftInput(search_edit);
                MyOrderContentFragment orderContentFragment = (MyOrderContentFragment) fragments[check_pos];
                String content =search_edit.getText().toString();
                String pos;
                // Maps the tab index to the status code its fragment was built with: tab 0 uses 9
                // and any other tab uses index minus one, so tab 3 gives 2, the code of
                // orderFragment3.
                if (check_pos == 0){
                    pos = "9";
                }else {
                    pos = (check_pos - 1) + "";
                }
                orderContentFragment.setTitle(pos,content);
                // Returning true consumes the search action; other editor actions fall through to
                // the default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {

    }
    @Override
    @OnClick({R.id.img_back})
    public void onClick (View view){
        switch (view.getId()){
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
        check_pos = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public int setCotentLayout() {
        return R.layout.activity_my_order;
    }
}
