/*
 * Shows the membership screen. Members see a card image, expiry date and this month's savings.
 * Non-members see the card price, an entry to buy it and a scrolling list of member names. Each
 * resume fetches user info, and its callback sets the member flag before starting the goods and
 * card-benefit requests, which both branch on that flag. Card intro text is fetched separately and
 * feeds two popups. Balance, price and points are stored as strings by response callbacks and
 * later passed to PayMemberActivity, so they hold null until those responses succeed.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MemberCouponAdapter;
import com.bz.yilianlife.adapter.MemberGoodsListAdapter;
import com.bz.yilianlife.bean.MemberQuanYiBean;
import com.bz.yilianlife.bean.MemberUserBean;
import com.bz.yilianlife.bean.MemberYhMsgBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.bean.VipInfoBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.JieShaoPop;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.view.MarqueeView;
import com.bz.yilianlife.utils.TextUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The screen layout depends on ismember, which only getUserMsg sets; the goods and benefit
 * requests are started from its callback, while card info and member names are requested on their
 * own.
 */
public class MemberOpenActivity extends BaseNoBarActivity {
    @BindView(R.id.text_open_name)
    MarqueeView text_open_name;
    @BindView(R.id.text_open_price)
    TextView text_open_price;
    @BindView(R.id.text_time_sq)
    TextView text_time_sq;
    @BindView(R.id.text_jifen_bei)
    TextView text_jifen_bei;
    @BindView(R.id.rv_zhuanxiang)
    RecyclerView rv_zhuanxiang;
    @BindView(R.id.recycler_member_yhq)
    RecyclerView recycler_member_yhq;
    @BindView(R.id.nsv_view)
    NestedScrollView nsv_view;
    @BindView(R.id.lin_no_member)
    LinearLayout lin_no_member;
    @BindView(R.id.lin_open_member)
    LinearLayout lin_open_member;
    @BindView(R.id.img_heika)
    ImageView img_heika;
    @BindView(R.id.text_jiage)
    TextView text_jiage;
    @BindView(R.id.linCoupon)
    LinearLayout linCoupon;
    @BindView(R.id.linGoods)
    LinearLayout linGoods;

    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.tv_shangpin)
    TextView tv_shangpin;

    MemberCouponAdapter couponAdapter;
    MemberGoodsListAdapter memberGoodsListAdapter;
    /**
     * Backs the goods list; each getGoodsList response clears and refills it before it is handed
     * to the adapter.
     */
    List<TuiJianGoodsBean.ResultBean> list = new ArrayList<>();
    /**
     * Coupon entries from getMemberMsg, cleared before each refill so repeated resumes do not
     * stack duplicate entries.
     */
    List<MemberQuanYiBean.ResultBean.ListBean> listBeans = new ArrayList<>();
    /**
     * 1 means the user already holds a membership; it stays 0, handled as non-member, until
     * getUserMsg succeeds.
     */
    int ismember;
    /**
     * Filled by concatenating response values with "", so each stays null until its request
     * succeeds; price is only set in the non-member branch of getMemberMsg.
     */
    String user_balance, price, user_jifen;
    /**
     * Names for the marquee; never cleared, and getUserList is called only from initData.
     */
    List<String> testData = new ArrayList<>();
    /**
     * Null until getMemberCardInfo returns; both intro popups check it, so taps before then do
     * nothing.
     */
    VipInfoBean vipInfoBean;
    String cardPoints;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_member_open;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setAdapter();
    }

    @Override
    public void initData() {
        // Marquee names are loaded once here, while member state is reloaded in onResume.
        getUserList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads member state on every resume, so a change made on another screen shows when this
        // one returns to the front.
        getUserMsg();
        getMemberCardInfo();
    }

    @OnClick({R.id.ivBack, R.id.lin_open_member, R.id.rl_baojie, R.id.rl_jiadian, R.id.tv_guize, R.id.rl_zs_yhq, R.id.rl_zs_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.lin_open_member:
                // Sends balance and price as loaded so far; unlike the buy button in the goods
                // list, it does not pass user_jifen.
                startActivity(new Intent(getApplicationContext(), PayMemberActivity.class).putExtra("user_balance", user_balance).putExtra("price", price));
                break;
            case R.id.rl_baojie:
                if (vipInfoBean != null) {
                    // The popup can only be closed from inside, since touching outside is
                    // disabled; its text comes from the card info fetched in onResume.
                    new XPopup.Builder(MemberOpenActivity.this).dismissOnTouchOutside(false).asCustom(new JieShaoPop(MemberOpenActivity.this, "【权益介绍】", vipInfoBean.result.pointIntr)).show();
                }
                break;
            case R.id.rl_jiadian:
                if (vipInfoBean != null) {
                    new XPopup.Builder(MemberOpenActivity.this).dismissOnTouchOutside(false).asCustom(new JieShaoPop(MemberOpenActivity.this, "【权益详情】", vipInfoBean.result.pricesIntr)).show();
                }
                break;
            case R.id.tv_guize:
                startActivity(new Intent(getApplicationContext(), XieYiActivity.class).putExtra("name", "会员规则"));
                break;
            case R.id.rl_zs_goods: {
                // Takes the section title's current screen Y and subtracts a fixed 250 px so the
                // title stops below the top edge; scrollByDistance turns that into a relative
                // scroll.
                int[] location = new int[2];
                tv_shangpin.getLocationOnScreen(location);
                scrollByDistance(location[1] - 250);
                break;
            }
            case R.id.rl_zs_yhq: {
                int[] location = new int[2];
                tv_yhq.getLocationOnScreen(location);
                // Same approach as the goods section, but with a 300 px offset for the coupon
                // title.
                scrollByDistance(location[1] - 300);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Screen Y of the scroll view, cached after the first measurement; 0 means not yet measured.
     */
    private int nestedScrollViewTop = 0;

    /**
     * endY is a screen coordinate measured at the current scroll position, so the scroll amount is
     * its distance from the scroll view's top. For example, with a title at 1400, offset 250 and
     * view top 200, endY is 1150 and dy is 950; a negative dy scrolls up.
     */
    public void scrollByDistance(int endY) {
        // A scroll view whose top really is at 0 is simply measured again on each call, which
        // gives the same value.
        if (nestedScrollViewTop == 0) {
            //第一次执行获取NestedScrollView在手机屏幕的坐标Y值
            int[] outLocation = new int[2];
            nsv_view.getLocationOnScreen(outLocation);
            nestedScrollViewTop = outLocation[1];
        }
        //计算需要在Y轴上滚动的距离 然后执行滚动
        int dy = endY - nestedScrollViewTop;
        nsv_view.fling(dy);
        nsv_view.smoothScrollBy(0, dy);
    }


    /**
     * The coupon adapter is created here but attached only in getMemberMsg when coupons exist. It
     * uses a two-column grid, and nested scrolling is off so the outer NestedScrollView scrolls
     * the whole page.
     */
    private void setAdapter() {
        couponAdapter = new MemberCouponAdapter(getApplicationContext());
        recycler_member_yhq.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_member_yhq.setHasFixedSize(true);
        recycler_member_yhq.setNestedScrollingEnabled(false);
    }

    public void getUserMsg() {
        getDataNew("api/appUser/getUserInfo", null, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                UserMsgBean userMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body(), UserMsgBean.class);
                // Any non-success code leaves fields and visibility exactly as they were.
                if (userMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    user_balance = userMsgBean.getResult().getMoney() + "";
                    user_jifen = userMsgBean.getResult().getPoints() + "";
                    ismember = userMsgBean.getResult().getIsMember();
                    UserUtils.isMember(ismember + "");
                    // Members get the card image and the expiry text, with the marquee and
                    // purchase panels hidden; non-members get the reverse plus the getMemberList
                    // request.
                    if (ismember == 1) {
                        text_open_name.setVisibility(View.GONE);
                        lin_no_member.setVisibility(View.GONE);
                        lin_open_member.setVisibility(View.GONE);
                        img_heika.setVisibility(View.VISIBLE);
                        text_time_sq.setVisibility(View.VISIBLE);
                    } else {
                        img_heika.setVisibility(View.GONE);
                        text_time_sq.setVisibility(View.GONE);
                        text_open_name.setVisibility(View.VISIBLE);
                        lin_open_member.setVisibility(View.VISIBLE);
                        lin_no_member.setVisibility(View.VISIBLE);
                        getMemberList();
                    }
                    // Both follow-up requests are sent only after ismember is set, since both
                    // branch on it.
                    getGoodsList(ismember);
                    getMemberMsg();
                }
            }
        });
    }

    public void getMemberCardInfo() {
        getDataNew("api/relationUserMember/getMemberCardInfo", null, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Stored without checking the response code; the popups read result.pointIntr and
                // result.pricesIntr directly.
                vipInfoBean = GsonUtils.gsonIntance().gsonToBean(response.body(), VipInfoBean.class);
            }
        });
    }

    public void getMemberMsg() {
        getDataNew("api/appUserMember/getMemberCard", null, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberQuanYiBean memberQuanYiBean = GsonUtils.gsonIntance().gsonToBean(response.body(), MemberQuanYiBean.class);
                if (memberQuanYiBean.getCode() == Constants.SUCCESS_CODE) {
                    // Reads the field set by getUserMsg, which starts this request only after
                    // assigning it.
                    if (ismember == 1) { //为1时已开通会员
                        String data = memberQuanYiBean.getResult().getEndTime();
                        // saveMoneyOfMonth arrives as a string and is parsed as a double before
                        // formatting; a non-numeric value throws NumberFormatException inside this
                        // callback.
                        String ysPrice = DFUtils.getNumPrice(Double.parseDouble(memberQuanYiBean.getResult().getSaveMoneyOfMonth()));
                        text_time_sq.setText(TextUtil.getDate8(data) + "到期|本月已省" + ysPrice + "元");
                    } else {
                        // For a cardMoney of 19.9, the price label reads 19.9/月 and the second
                        // price view shows 19.9.
                        price = memberQuanYiBean.getResult().getCardMoney() + "";
                        text_open_price.setText(price+"/月");
                        text_jiage.setText(price);
                    }
                    listBeans.clear();
                    listBeans.addAll(memberQuanYiBean.getResult().getList());
                    // The adapter is attached only when entries exist; an empty list hides the
                    // whole coupon section.
                    if (listBeans.size() > 0) {
                        linCoupon.setVisibility(View.VISIBLE);
                        recycler_member_yhq.setAdapter(couponAdapter);
                        couponAdapter.notifyDataSetChanged(listBeans);
                    } else {
                        linCoupon.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void getGoodsList(int ismember) {
        // Always requests the first page of 20 items, with the current location and token.
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", getLat());
        map.put("lng", getLng());
        map.put("pageNum", "1");
        map.put("pageSize", "20");
        map.put("token", getToken());
        getDataNew("api/relationUserMember/getFoodList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body(), TuiJianGoodsBean.class);
                if (tuiJianGoodsBean.getCode() == Constants.SUCCESS_CODE) {
                    list.clear();
                    list.addAll(tuiJianGoodsBean.getResult());
                    if (list.size() > 0) {
                        linGoods.setVisibility(View.VISIBLE);
                        // A new adapter is built on each response and receives the member flag
                        // passed to this method.
                        memberGoodsListAdapter = new MemberGoodsListAdapter(getApplicationContext(), ismember);
                        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 1);
                        rv_zhuanxiang.setLayoutManager(manager);
                        rv_zhuanxiang.setHasFixedSize(true);
                        rv_zhuanxiang.setNestedScrollingEnabled(false);
                        rv_zhuanxiang.setAdapter(memberGoodsListAdapter);
                        memberGoodsListAdapter.setDataList(list);
                        memberGoodsListAdapter.setOnItemClickListener((view, position) -> {
                            // In this lambda, ismember is the method parameter, which shadows the
                            // field. The buy button sends members to the item's detail page and
                            // non-members to PayMemberActivity with balance, price and points.
                            if (view.getId() == R.id.text_open_buy) {
                                if (ismember == 1) {
                                    // mark 0 opens PuTongGoodsDetailActivity with id, name and
                                    // specId; mark 1 opens JingQuDetailActivity2 with type 1; any
                                    // other mark opens it with type 0.
                                    if (memberGoodsListAdapter.getDataList().get(position).getMark() == 0) {
                                        startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class).putExtra("goods_id", memberGoodsListAdapter.getDataList().get(position).getId()).putExtra("goods_name", memberGoodsListAdapter.getDataList().get(position).getName()).putExtra("specId", memberGoodsListAdapter.getDataList().get(position).specId));
                                    } else if (memberGoodsListAdapter.getDataList().get(position).getMark() == 1) {
                                        startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class).putExtra("id", memberGoodsListAdapter.getDataList().get(position).getId()).putExtra("type", 1));
                                    } else {
                                        startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class).putExtra("id", memberGoodsListAdapter.getDataList().get(position).getId()).putExtra("type", 0));
                                    }
                                } else {
                                    startActivity(new Intent(getApplicationContext(), PayMemberActivity.class).putExtra("user_balance", user_balance).putExtra("price", price).putExtra("user_jifen", user_jifen));
                                }
                            } else {
                                // Taps outside the buy button use the same mark routing for
                                // members and non-members alike.
                                if (memberGoodsListAdapter.getDataList().get(position).getMark() == 0) {
                                    startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class).putExtra("goods_id", memberGoodsListAdapter.getDataList().get(position).getId()).putExtra("goods_name", memberGoodsListAdapter.getDataList().get(position).getName()).putExtra("specId", memberGoodsListAdapter.getDataList().get(position).specId));
                                } else if (memberGoodsListAdapter.getDataList().get(position).getMark() == 1) {
                                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class).putExtra("id", memberGoodsListAdapter.getDataList().get(position).getId()).putExtra("type", 1));
                                } else {
                                    startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class).putExtra("id", memberGoodsListAdapter.getDataList().get(position).getId()).putExtra("type", 0));
                                }
                            }
                        });
                    } else {
                        linGoods.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    public void getMemberList() {
        getDataNew("api/appUserMember/getMemberMoneyList", null, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberYhMsgBean memberYhMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body(), MemberYhMsgBean.class);
                if (memberYhMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    String data = memberYhMsgBean.getResult().getVal();
                    // The "" + prefix converts the value to text, so a null val is shown as the
                    // word null.
                    text_time_sq.setText("" + data);
                }
            }
        });
    }

    public void getUserList() {
        getDataNew("api/appUserMember/getMemberList", null, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {

                MemberUserBean memberUserBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberUserBean.class);
                if (memberUserBean.getCode() == Constants.SUCCESS_CODE) {
                    // Names are appended without clearing, then the marquee scrolls them using the
                    // single colour theme_vip.
                    for (int i = 0; i < memberUserBean.getResult().size(); i++) {
                        testData.add(memberUserBean.getResult().get(i));
                    }
                    List<Integer> colorIds = new ArrayList<>();
                    colorIds.add(R.color.theme_vip);
                    text_open_name.setDataAndScroll(testData, colorIds);
                }
            }
        });
    }
}
