/*
 * Drives a screen of service phone numbers with three parts: a list of exclusive lines, tabbed
 * category pages, and search results. initView registers for EventBus events and sets up both
 * lists. initData then fetches the exclusive lines and the categories. The categories become
 * BianMinFragment pages behind a TabLayout. A successful search hides llAll, shows the result list
 * and sets isSearch; the back arrow and the hardware back key read isSearch to return to the main
 * view instead of closing. Dialing a search result, or receiving a PhoneBean event, reports a
 * click count to the server through countNumber.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MyViewPagerAdapter;
import com.bz.yilianlife.adapter.PhoneAdapter;
import com.bz.yilianlife.adapter.ZhuanXiangAdapter;
import com.bz.yilianlife.bean.MyPhoneBean;
import com.bz.yilianlife.bean.PhoneBean;
import com.bz.yilianlife.bean.ZhuanXiangBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.BianMinFragment;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BianMinActivity extends BaseNoBarActivity {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView_zhuanxian)
    RecyclerView recyclerViewZhuanxian;
    @BindView(R.id.ll_zhuanxiang)
    LinearLayout llZhuanxiang;
    @BindView(R.id.ll_bianmin)
    LinearLayout llBianmin;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Holds the exclusive-line entries; filled once by getExclusiveTel and shown inside
     * llZhuanxiang.
     */
    public ZhuanXiangAdapter zhuanXiangAdapter;
    /**
     * Backs the search result list; searchTel clears it and refills it on every successful search.
     */
    public PhoneAdapter phoneAdapter;
    public MyViewPagerAdapter adapter;
    /**
     * True only while search results replace llAll; set by a non-empty search response and cleared
     * by either back path.
     */
    public boolean isSearch;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration is needed for onGeNotice to receive PhoneBean events; onDestroy removes it.
        EventBus.getDefault().register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        zhuanXiangAdapter = new ZhuanXiangAdapter(this);
        recyclerViewZhuanxian.setLayoutManager(layoutManager);
        recyclerViewZhuanxian.setAdapter(zhuanXiangAdapter);


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        phoneAdapter = new PhoneAdapter(2);
        recyclerViewSearch.setLayoutManager(layoutManager2);
        recyclerViewSearch.setAdapter(phoneAdapter);

        // A child click on a search row asks for CALL_PHONE before dialing, with retry turned off.
        phoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PermissionCompat.create(getBaseContext()).permissions("android.permission.CALL_PHONE").retry(false).
                        callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // The row is looked up by the clicked position when permission is
                                // granted; the count is reported first, then the row's tel is
                                // dialed.
                                countNumber(phoneAdapter.getData().get(position).id);
                                ToolsUtils.callPhone(BianMinActivity.this, phoneAdapter.getData().get(position).tel);
                            }

                            @Override
                            public void onDenied(String deniedPermission, boolean foreverDenied) {
                                // On denial nothing is dialed or counted; only a toast asks the
                                // user to enable the permission.
                                ToolsUtils.toast(getBaseContext(), "请开启拨打电话权限");
                            }
                        }).build().request();
            }
        });

    }

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_bianmin;
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            // While results are showing, back restores the main view and stays on this screen; a
            // second back then finishes it.
            if (isSearch) {
                isSearch = false;
                llAll.setVisibility(View.VISIBLE);
                recyclerViewSearch.setVisibility(View.GONE);
            } else {
                finish();
            }

        } else if (i == R.id.tv_search) {
            String s = etContent.getText().toString();
            // Empty input shows a toast and sends no request, so the current view is left
            // unchanged.
            if (StringUtil.isEmpty(s)) {
                ToolsUtils.toast("请输入搜索内容提");
                return;
            }
            searchTel(s);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key the same way as the back arrow; other keys do nothing here, and
        // every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSearch) {
                isSearch = false;
                llAll.setVisibility(View.VISIBLE);
                recyclerViewSearch.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void initData() {
        // The two requests are independent; each one shows or hides only its own section,
        // depending on its own response.
        getExclusiveTel();
        getTelClassification();
    }


    /**
     * 点击电话次数+1
     */
    public void countNumber(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The response body is ignored; the call only records the click on the server.
        postData("api/AppTel/countNumber", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {

            }
        });
    }

    /**
     * 获取专线电话
     */
    public void getExclusiveTel() {
        Map<String, Object> map = new HashMap<>();
        // The user's phone number from getPhone() is the only request parameter.
        map.put("mobile", getPhone());
        postData("api/AppTel/getExclusiveTel", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                ZhuanXiangBean sfzOrCardId = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZhuanXiangBean.class);
                // The section is shown only when the code equals SUCCESS_CODE and the result list
                // is non-empty; otherwise it is hidden.
                if (sfzOrCardId.code == Constants.SUCCESS_CODE) {
                    if (sfzOrCardId.result.size() != 0) {
                        llZhuanxiang.setVisibility(View.VISIBLE);

                        // addData appends rather than replaces; this is safe because initData runs
                        // the request once.
                        zhuanXiangAdapter.addData(sfzOrCardId.result);
                    } else {
                        llZhuanxiang.setVisibility(View.GONE);
                    }

                } else {
                    llZhuanxiang.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 搜索专线电话
     */
    public void searchTel(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        postData("api/AppTel/searchTel", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MyPhoneBean sfzOrCardId = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyPhoneBean.class);
                if (sfzOrCardId.code == Constants.SUCCESS_CODE) {
                    if (sfzOrCardId.result.size() != 0) {
                        // Only a non-empty successful result switches views; an empty result or an
                        // error code shows the same toast and keeps the current view.
                        isSearch = true;
                        llAll.setVisibility(View.GONE);
                        recyclerViewSearch.setVisibility(View.VISIBLE);
                        // Clearing before adding makes each search replace the previous results
                        // instead of accumulating them.
                        phoneAdapter.getData().clear();
                        phoneAdapter.addData(sfzOrCardId.result);
                    } else {
                        ToolsUtils.toast("未搜索到相关内容");
                    }
                } else {
                    ToolsUtils.toast("未搜索到相关内容");
                }
            }
        });
    }

    /**
     * 获取专线电话（获取分类）
     */
    public void getTelClassification() {
        Map<String, Object> map = new HashMap<>();

        postData("api/AppTel/getTelClassification", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MyPhoneBean sfzOrCardId = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyPhoneBean.class);
                if (sfzOrCardId.code == Constants.SUCCESS_CODE) {
                    if (sfzOrCardId.result.size() != 0) {
                        // A synthetic first entry with id "-1" and an "all" label is prepended, so
                        // the page count is the server count plus one; for example, 3 categories
                        // give 4 tabs, with "all" at index 0.
                        List<PhoneBean> list = new ArrayList<>();
                        PhoneBean b = new PhoneBean();
                        b.id = "-1";
                        b.classificationName = "全部";
                        list.add(b);
                        for (int i = 0; i < sfzOrCardId.result.size(); i++) {
                            list.add(sfzOrCardId.result.get(i));
                        }

                        llBianmin.setVisibility(View.VISIBLE);
                        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
                        for (int i = 0; i < list.size(); i++) {
                            // Each page receives its category id, and the tab title is the
                            // category name in the same order.
                            adapter.addFragment(BianMinFragment.newInstance(list.get(i).id), list.get(i).classificationName);
                        }

                        viewPager.setAdapter(adapter);
                        // The offscreen limit equals the page count, so every page is kept alive;
                        // with 4 tabs the limit is 4.
                        viewPager.setOffscreenPageLimit(list.size());
                        // The TabLayout is linked only after the adapter is set, so its tabs are
                        // built from that adapter.
                        tabLayout.setupWithViewPager(viewPager);

                        viewPager.setCurrentItem(0);
                    } else {
                        llBianmin.setVisibility(View.GONE);
                    }

                } else {
                    llBianmin.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs on the main thread for any PhoneBean posted while registered, and reports a click for
     * its id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(PhoneBean bean) {
        countNumber(bean.id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
