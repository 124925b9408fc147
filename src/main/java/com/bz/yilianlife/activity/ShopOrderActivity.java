/*
 * Shows a merchant's orders in seven swipeable tabs, each a ShopOrderContentFragment built with a
 * tab label and a status code, and lets a search box filter the tab on screen. initView builds the
 * fragments in the same order as titles, so tab index, label and fragment line up. onPageSelected
 * stores the current index in check_pos, and the search action reads it to pick both the fragment
 * and the code passed to setTitle. initData sends the user id to the shop-information endpoint.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.ShopOrderContentFragment;
import com.bz.yilianlife.utils.KeyBoardUtils;
import com.bz.yilianlife.view.MyTabLayout;
import com.bz.yilianlife.view.NoScrollViewPager;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 商家订单列表页面
 */

public class ShopOrderActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tab_layout)
    MyTabLayout tab_layout;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Tab labels; index i must match fragments[i] in initView, since the adapter pairs titles and
     * fragments by position.
     */
    private String[] titles = new String[]{
            "全部",
            "待付款",
            "待发货",
            "待收货",
            "待核销",
            "已退款",
            "已完成"
    }; // 标签
    private Fragment[] fragments;
    private SimpleFragmentPagerAdapter sfpAdapter;
    ShopOrderContentFragment orderFragment0, orderFragment1, orderFragment2, orderFragment3, orderFragment4,orderFragment5,orderFragment6;
    /**
     * Tab index to open first, read from the launching intent; it defaults to 0, the 全部 tab.
     */
    int order_type;

    @Override
    public void initView(Bundle savedInstanceState) {
        order_type = getIntent().getIntExtra("order_type",0);
        orderFragment0 = new ShopOrderContentFragment("全部","9","");
        orderFragment1 = new ShopOrderContentFragment("待付款","0","");
        orderFragment5 = new ShopOrderContentFragment("待发货","1","");
        orderFragment6 = new ShopOrderContentFragment("待收货","2","");
        orderFragment2 = new ShopOrderContentFragment("待核销","3","");
        orderFragment3 = new ShopOrderContentFragment("已退款","8","");
        orderFragment4 = new ShopOrderContentFragment("已完成","4","");
        // The order of this array, not the field numbering, decides which tab each fragment sits
        // under, e.g. orderFragment5 (code "1") is index 2, under 待发货.
        fragments = new Fragment[]{orderFragment0,orderFragment1,orderFragment5,orderFragment6,orderFragment2, orderFragment3, orderFragment4};
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragments, titles);
        viewPager.setAdapter(sfpAdapter);
        // Registered before setCurrentItem so that selecting the start page can reach
        // onPageSelected and set check_pos.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(order_type);
        // A limit equal to the tab count keeps every page alive, so switching tabs does not tear
        // down the fragments held in the array.
        viewPager.setOffscreenPageLimit(titles.length);
        tab_layout.setupWithViewPager(viewPager);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    KeyBoardUtils.hideSoftInput(search_edit);
                    // check_pos is the page last reported by onPageSelected, starting with the
                    // page selected from order_type.
                    ShopOrderContentFragment fragment = (ShopOrderContentFragment) fragments[check_pos];
                    String str = search_edit.getText().toString();
                    // Code sent with the query: "9" on the 全部 tab, otherwise the index minus one
                    // as a string, e.g. page 3 gives "2", the same code 待收货 was built with.
                    fragment.setTitle(check_pos == 0 ? "9" : check_pos - 1 + "", str);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void initData() {
        editShopInformation();
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_shop_order;
    }

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        // img_back is the only id wired to this handler through the @OnClick annotation.
        if (v.getId() == R.id.img_back) {
            finishActivity();
        }
    }

    /**
     * Posts the current user's id from getUserId_2 to api/allOrder/editShopInformation through
     * postDataNew, with a StringCallbackDialog as the callback; the reply body is parsed into a
     * MessageBean and its code compared with Constants.SUCCESS_CODE.
     */
    public void editShopInformation() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId_2());
        postDataNew("api/allOrder/editShopInformation", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {

                }

            }
        });
    }

    /**
     * Index of the last selected tab, read by the search action to choose a fragment; it starts at
     * 0.
     */
    int check_pos;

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
}
