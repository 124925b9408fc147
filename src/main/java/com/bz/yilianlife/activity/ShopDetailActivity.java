/*
 * Shows one shop's page. It reads a shop id and a type flag from the launching intent, then asks
 * the server for the shop's coupons and, through one of two endpoints chosen by the flag, for its
 * details. The details response fills the header, name, description, address, hours, collect icon,
 * a pager of images and videos, a package list and a service list. The description, service and
 * coupon sections are hidden when empty. Tapping a coupon claims it and reloads the coupon list.
 * The collect button sends either a collect or a cancel call, and isCollect holds the state that
 * the button and both responses share.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.TaoCanAdapter;
import com.bz.yilianlife.adapter.YHQAdapter;
import com.bz.yilianlife.adapter.ZiXunAdapter;
import com.bz.yilianlife.bean.BaseBean;
import com.bz.yilianlife.bean.GoodsDetailVideoBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.bean.YHQBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.fragment.ImageFragment;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDetailActivity extends BaseNoBarActivity implements View.OnClickListener {

    /**
     * Last parsed details response. setGoodsImg reads its image list, so it must be assigned
     * before that call.
     */
    ShopDetailListBean shopbean;
    /**
     * 0 means the shop is not collected and any other value means collected. It is set from the
     * details response and after each successful collect or cancel call, and onClick reads it to
     * pick which call to make.
     */
    public int isCollect = 0;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.header)
    QMUIRadiusImageView header;
    @BindView(R.id.text_shop_name)
    TextView text_shop_name;
    @BindView(R.id.text_shop_msg)
    TextView text_shop_msg;
    @BindView(R.id.text_shop_address)
    TextView text_shop_address;
    @BindView(R.id.text_shop_time)
    TextView text_shop_time;
    @BindView(R.id.ll_zixun)
    LinearLayout ll_zixun;
    @BindView(R.id.rv_recommend_jd)
    RecyclerView rv_recommend_jd;
    @BindView(R.id.goods_picture)
    ViewPager goods_picture;
    @BindView(R.id.rv_zixun)
    RecyclerView rv_zixun;
    @BindView(R.id.rv_yhq)
    RecyclerView rvYhq;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    public YHQAdapter yhqAdapter;
    @BindView(R.id.text_collection)
    TextView textCollection;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    /**
     * Display width in pixels, taken from the default display in initView.
     */
    int width;
    TaoCanAdapter taoCanAdapter;
    /**
     * Package rows from the last details response. They are cleared and refilled on each response
     * and handed to taoCanAdapter, and onShareClick indexes into this list by row position.
     */
    List<ShopDetailListBean.ResultBean.GoodsListBean> list = new ArrayList<>();
    ZiXunAdapter ziXunAdapter;
    /**
     * Service rows from the last details response. When this is empty, the whole service section
     * is hidden.
     */
    List<ShopDetailListBean.ResultBean.ServiceListBean> listBeans = new ArrayList<>();
    /**
     * Shop id from the intent extra "sq_id", sent with the details, coupon, collect and cancel
     * requests.
     */
    String sq_id;
    /**
     * Intent extra that picks the details endpoint: "1" selects getShopInfo, and any other value,
     * including null, selects getShopInfoById.
     */
    String type;
    List<Fragment> fragments = new ArrayList<>();
    ImageFragment imageFragment;
    /**
     * Media entries built from the shop's image list, one pager page per entry.
     */
    List<GoodsDetailVideoBean> list_img = new ArrayList<>();
    GoodsDetailVideoBean goodsDetailVideoBean;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();

        setAdapter();
    }

    @Override
    public void initData() {
        sq_id = getIntent().getStringExtra("sq_id");
        type = getIntent().getStringExtra("type");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        yhqAdapter = new YHQAdapter();
        rvYhq.setLayoutManager(linearLayoutManager);
        rvYhq.setAdapter(yhqAdapter);

        // A child click on a coupon row claims that coupon by its id, looked up by position in the
        // adapter's current data.
        yhqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LingQuYhq(yhqAdapter.getData().get(position).id);
            }
        });
        // The coupon request and the details request are both sent here, and neither waits on the
        // other.
        getShopDetailCouponList();

        // Putting the literal first means a missing extra does not throw: a null type falls
        // through to getShopInfoById.
        if ("1".equals(type)) {
            getShopDetail("api/appShop/getShopInfo");
        } else {
            getShopDetail("api/appShop/getShopInfoById");
        }
    }

    /**
     * Sets up the package and service lists. Each is laid out vertically with nested scrolling
     * off, so it scrolls with its parent rather than on its own.
     */
    private void setAdapter() {
        taoCanAdapter = new TaoCanAdapter(ShopDetailActivity.this.getApplicationContext());
        rv_recommend_jd.setLayoutManager(new LinearLayoutManager(ShopDetailActivity.this));
        rv_recommend_jd.setHasFixedSize(true);
        rv_recommend_jd.setNestedScrollingEnabled(false);
        rv_recommend_jd.setAdapter(taoCanAdapter);
        taoCanAdapter.setMyListener(new TaoCanAdapter.MyListener() {
            @Override
            public void onInfoClick(View view, int position) {
                // The row's mark picks the screen. 0 opens the plain goods detail with id, name
                // and spec id. 1 opens JingQuDetailActivity2 with type 1. Any other mark, e.g. 2,
                // opens the same screen with type 0.
                if (taoCanAdapter.getDataList().get(position).mark == 0) {
                    startActivity(new Intent(ShopDetailActivity.this.getApplicationContext(), PuTongGoodsDetailActivity.class)
                            .putExtra("goods_id", taoCanAdapter.getDataList().get(position).getId())
                            .putExtra("goods_name", taoCanAdapter.getDataList().get(position).getName())
                            .putExtra("specId", taoCanAdapter.getDataList().get(position).specId));
                } else if (taoCanAdapter.getDataList().get(position).mark == 1) {
                    startActivity(new Intent(ShopDetailActivity.this.getApplicationContext(), JingQuDetailActivity2.class)
                            .putExtra("id", taoCanAdapter.getDataList().get(position).getId())
                            .putExtra("type",1));
                } else {
                    startActivity(new Intent(ShopDetailActivity.this.getApplicationContext(), JingQuDetailActivity2.class)
                            .putExtra("id", taoCanAdapter.getDataList().get(position).getId())
                            .putExtra("type",0));
                }
            }

            @Override
            public void onShareClick(View view, int position) {
                // Sharing needs a signed-in user, so it stops here when isLogin is false.
                if (!ToolsUtils.isLogin()) return;
                ToolsUtils.showShare(0, list.get(position).getName(), list.get(position).getContent(), list.get(position).getImage(), list.get(position).getId());
            }
        });

        rv_zixun.setLayoutManager(new LinearLayoutManager(this));
        rv_zixun.setHasFixedSize(true);
        rv_zixun.setNestedScrollingEnabled(false);
        ziXunAdapter = new ZiXunAdapter(this);
        rv_zixun.setAdapter(ziXunAdapter);
        // After the same login check, tapping a service row passes the whole row as a Serializable
        // extra to ZhouBianActivity.
        ziXunAdapter.setOnItemClickListener((view, position) -> {
            if (!ToolsUtils.isLogin()) return;
            startActivity(new Intent(this, ZhouBianActivity.class).putExtra("data", (Serializable) ziXunAdapter.getDataList().get(position)));
        });
    }

    /**
     * Fetches the shop details from apiPath. On a success code it fills every section of the page
     * from the parsed result; on any other code nothing on screen changes.
     */
    private void getShopDetail(String apiPath) {
        getShopDetail(sq_id, page + "", apiPath, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                shopbean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShopDetailListBean.class);
                if (shopbean.getCode() == Constants.SUCCESS_CODE) {
                    // The media pager is built first, from the same result.
                    setGoodsImg();
                    String url = shopbean.getResult().getImage();
                    Glide.with(getApplicationContext()).load(url).into(header);
                    text_shop_name.setText(shopbean.getResult().getName());

                    if (TextUtils.isEmpty(shopbean.getResult().getContent())) {
                        text_shop_msg.setVisibility(View.GONE);
                    } else {
                        text_shop_msg.setVisibility(View.VISIBLE);
                        text_shop_msg.setText(shopbean.getResult().getContent());
                    }

                    text_shop_address.setText("店铺地址：" + shopbean.getResult().getAddress());

                    // A null business-hours value leaves only the label, rather than appending the
                    // text "null".
                    if (shopbean.getResult().getBusinessHours() == null) {
                        text_shop_time.setText("营业时间：");
                    } else {
                        text_shop_time.setText("营业时间：" + shopbean.getResult().getBusinessHours());
                    }

                    // The stored state and the icon both follow the server flag, so the first
                    // collect tap picks the right call.
                    isCollect = shopbean.getResult().isCollect;
                    if (shopbean.getResult().isCollect == 0) {
                        imgCollection.setImageDrawable(getResources().getDrawable(R.drawable.collection));
                    } else {
                        imgCollection.setImageDrawable(getResources().getDrawable(R.drawable.collectioned));
                    }

                    // Clearing before adding keeps a repeat response from doubling the rows.
                    list.clear();
                    list.addAll(shopbean.getResult().getGoodsList());
                    taoCanAdapter.setDataList(list);

                    listBeans.clear();
                    listBeans.addAll(shopbean.getResult().getServiceList());
                    // With no services, the section is hidden and the adapter is not given the
                    // empty list.
                    if (listBeans.size() == 0) {
                        ll_zixun.setVisibility(View.GONE);
                    } else {
                        ll_zixun.setVisibility(View.VISIBLE);
                        ziXunAdapter.setDataList(listBeans);
                    }
                }
            }
        });
    }

    /**
     * Turns each image-list path into a media entry and one ImageFragment per entry, then installs
     * them in the pager. The last three characters decide the kind: a path ending in mp4 becomes
     * kind 0 and anything else kind 1, e.g. "a/b.mp4" gives 0 and "a/b.jpg" gives 1. Each fragment
     * gets its 1-based page number and the total count, e.g. page 2 of 3.
     */
    public void setGoodsImg() {
        for (int i = 0; i < shopbean.getResult().getImageList().size(); i++) {
            String path = shopbean.getResult().getImageList().get(i);
            String type = path.substring(path.length() - 3, path.length());
            if (type.equals("mp4")) {
                goodsDetailVideoBean = new GoodsDetailVideoBean(0, path);
            } else {
                goodsDetailVideoBean = new GoodsDetailVideoBean(1, path);
            }
            list_img.add(goodsDetailVideoBean);
        }
        fragments.clear();
        for (int i = 0; i < list_img.size(); i++) {
            int pageNumber = i + 1;
            imageFragment = new ImageFragment(pageNumber, list_img.size(), list_img.get(i));
            fragments.add(imageFragment);
        }
        FragmentAdpter fragmentAdpter = new FragmentAdpter(getSupportFragmentManager(), fragments);
        goods_picture.setAdapter(fragmentAdpter);
        goods_picture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Back closes the screen. The collect row calls collect or cancel depending on isCollect, and
     * only a success response flips isCollect and the icon.
     */
    @OnClick({R.id.img_back, R.id.ll_collect})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_collect:
                if (isCollect == 0) {
                    collectShop(sq_id);
                } else {
                    cancelCollectShopById(sq_id);
                }
                break;
        }
    }

    /**
     * 优惠券
     */
    public void getShopDetailCouponList() {
        // Sends the shop id and the user token. A success response replaces the adapter's rows
        // with the result and hides the coupon section when the result is empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", sq_id);
        map.put("token", getToken());
        getDataNew("api/appShop/getShopDetailCouponList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                YHQBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), YHQBean.class);
                if (bean.code == Constants.SUCCESS_CODE) {
                    // Clearing the backing list before adding replaces the rows rather than
                    // appending to them, so the reload after a claim shows a fresh list.
                    yhqAdapter.getData().clear();
                    yhqAdapter.addData(bean.result);
                    if (bean.result.size() == 0) {
                        llYhq.setVisibility(View.GONE);
                    } else {
                        llYhq.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 领取优惠券
     */
    public void LingQuYhq(String couponId) {
        // Claims one coupon by id. After a success, the whole coupon list is fetched again so it
        // shows the server's current state.
        HashMap<String, String> map = new HashMap<>();
        map.put("couponId", couponId);
        postDataNew("api/appUserCoupon/receiveCoupon", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // Only a success code shows the success toast and reloads the coupon list.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    ToastUtils.showToast("领取成功");
                    getShopDetailCouponList();
                }
            }
        });
    }

    /**
     * 店铺收藏
     */
    public void collectShop(String id) {
        // Marks the shop as collected on the server. On success, isCollect and the icon both
        // switch to the collected state, so the next tap cancels.
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", id);
        postDataNew("api/appUserGoods/collectShop", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BaseBean.class);
                if (bean.code == Constants.SUCCESS_CODE) {
                    isCollect = 1;
                    imgCollection.setImageDrawable(getResources().getDrawable(R.drawable.collectioned));
                }
            }
        });
    }

    /**
     * 取消店铺收藏
     */
    public void cancelCollectShopById(String id) {
        // Sends the shop id under the key "id", while collectShop uses "shopId". On success, the
        // state and the icon go back to not collected.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        postDataNew("api/appUserGoods/cancelCollectShopById", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BaseBean.class);
                if (bean.code == Constants.SUCCESS_CODE) {
                    isCollect = 0;
                    imgCollection.setImageDrawable(getResources().getDrawable(R.drawable.collection));
                }
            }
        });
    }

    /**
     * Pager adapter that serves the given fragment list by position. The list is kept by
     * reference, so the pager shows whatever the list holds when it asks.
     */
    public class FragmentAdpter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public FragmentAdpter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
