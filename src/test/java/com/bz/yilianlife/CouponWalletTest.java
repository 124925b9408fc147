package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bz.yilianlife.activity.JiFenYhqActivity;
import com.bz.yilianlife.activity.MyYhqListActivity;
import com.bz.yilianlife.activity.MyBalanceActivity;
import com.bz.yilianlife.activity.ShopYhqListActivity;
import com.bz.yilianlife.activity.TiXianActivity;
import com.bz.yilianlife.activity.TiXianJiLuActivity;
import com.bz.yilianlife.activity.YhqDetailActivity;
import com.bz.yilianlife.activity.YouHuiQuanActivity;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.MyYhqListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import stubserver.StubServer;

/**
 * Coupons, and the balance with its withdrawals, as u1 (王小明) with the sample coupons on offer
 * and u1's claimed coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponWalletTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
        UserUtils.token(server.newToken("u1"));
        UserUtils.phone("13800000001");
    }

    private int claimed(String couponId) {
        int n = 0;
        for (JsonElement e : server.list("user_coupons")) {
            JsonObject o = e.getAsJsonObject();
            if ("u1".equals(o.get("userId").getAsString()) && o.has("couponId") && couponId.equals(o.get("couponId").getAsString())) n++;
        }
        return n;
    }

    /** The coupon centre lists the offers; claiming the first adds it to the user's coupons, once only. */
    @Test
    public void claimsACouponInTheCentreOnce() {
        YouHuiQuanActivity a = AppRun.launch(YouHuiQuanActivity.class, null);
        AppRun.waitForText(a, "平台满100减15券");
        AppRun.waitForText(a, "会员专享");
        AppRun.tapWord(a, "立即领取");
        AppRun.waitForToast("领取成功");
        AppRun.waitUntil(() -> claimed("cp1") == 1, 5000);
        ShadowToast.reset();
        AppRun.tapWord(a, "立即领取");
        AppRun.waitForToast("您已领取过该优惠券");
        assertEquals(1, claimed("cp1"));
    }

    /** My coupons count to-use, used and missed ones in the tabs. */
    @Test
    public void myCouponsShowTabsWithCounts() {
        MyYhqListActivity a = AppRun.launch(MyYhqListActivity.class, null);
        AppRun.waitForText(a, "已使用(1)");
        AppRun.waitForText(a, "已错过(1)");
        assertTrue(AppRun.texts(a).toString(), AppRun.texts(a).stream().anyMatch(t -> t.startsWith("待使用(")));
    }

    /** More coupons to use than a page (10): after a load-more, a redeemed-coupon notice reloads the first page, each coupon once. */
    @Test
    public void redeemedNoticeAfterLoadMoreListsEachCouponOnce() {
        JsonObject uc1 = server.list("user_coupons").get(0).getAsJsonObject();
        for (int i = 1; i <= 8; i++) { // u1 now has 13 coupons to use
            JsonObject copy = uc1.deepCopy();
            copy.addProperty("id", "uc1_" + i);
            server.list("user_coupons").add(copy);
        }
        MyYhqListActivity a = AppRun.launch(MyYhqListActivity.class, null);
        AppRun.waitForText(a, "待使用(13)");
        AppRun.waitUntil(() -> toUse(a).size() == 10, 5000);
        ((SmartRefreshLayout) toUseTab(a).findViewById(R.id.refreshLayout)).autoLoadMore();
        AppRun.waitForRequests();
        assertEquals(13, toUse(a).size());
        BaseNoticeBean redeemed = new BaseNoticeBean();
        redeemed.type = 11;
        EventBus.getDefault().post(redeemed);
        AppRun.waitForRequests();
        List<String> ids = toUse(a); // the first page again, no coupon twice
        assertEquals(ids.toString(), 10, new HashSet<>(ids).size());
        assertEquals(ids.toString(), 10, ids.size());
    }

    /** The server answers the coupon and withdrawal lists with an error, then answers again: the next pull loads each list. */
    @Test
    public void couponsAndWithdrawalRecordsPullAgainAfterAnErrorAnswer() throws Exception {
        MyYhqListActivity coupons = AppRun.launch(MyYhqListActivity.class, null); // its tabs come with the first answer
        AppRun.waitUntil(() -> toUse(coupons).size() == 5, 5000);
        server.route("api/appUserCoupon/getUserCouponList", false, r -> StubServer.fail("系统繁忙"));
        server.route("api/appUser/getUserWithdrawOrder", false, r -> StubServer.fail("系统繁忙"));
        TiXianJiLuActivity records = AppRun.launch(TiXianJiLuActivity.class, null);
        AppRun.waitForRequests();
        // the first tab of each: 待使用 and 全部
        SmartRefreshLayout couponPull = toUseTab(coupons).findViewById(R.id.refreshLayout), recordPull = toUseTab(records).findViewById(R.id.refreshLayout);
        couponPull.autoRefresh();
        recordPull.autoRefresh();
        AppRun.waitForRequests();
        server = AppRun.startServer();
        UserUtils.token(server.newToken("u1"));
        JsonObject more = server.list("user_coupons").get(0).getAsJsonObject().deepCopy();
        more.addProperty("id", "uc1_1");
        server.list("user_coupons").add(more);
        couponPull.autoRefresh();
        recordPull.autoRefresh();
        AppRun.waitForRequests();
        assertEquals(6, toUse(coupons).size());
        AppRun.waitForText(records, "支付宝账户姓名与实名不符");
    }

    private static View toUseTab(Activity a) {
        ViewPager vp = a.findViewById(R.id.view_pager);
        return vp.getAdapter() == null ? null : ((FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView();
    }

    /** The ids of the coupons the 待使用 tab lists. */
    private static List<String> toUse(Activity a) {
        List<String> ids = new ArrayList<>();
        View tab = toUseTab(a);
        RecyclerView rv = tab == null ? null : tab.findViewById(R.id.recyclerView);
        if (rv == null || rv.getAdapter() == null) return ids;
        for (Object c : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) ids.add(((MyYhqListBean.ResultBean.ListBean) c).getId());
        return ids;
    }

    /** A shop's coupon to use shows its terms and the use button that asks for its code. */
    @Test
    public void detailShowsACouponToUse() {
        YhqDetailActivity a = AppRun.launch(YhqDetailActivity.class, new Intent()
                .putExtra("flag", "2").putExtra("yhq_id", "uc2").putExtra("name", "待使用"));
        AppRun.waitForText(a, "知味观无门槛5元券");
        AppRun.waitForText(a, "知味观(湖滨店)可用");
        AppRun.waitForText(a, "立即使用");
    }

    private JsonObject u1() {
        for (JsonElement e : server.list("users")) if ("u1".equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no u1");
    }

    /** Exchanging points for a coupon, after confirming, takes the points and gives the coupon. */
    @Test
    public void exchangesPointsForACoupon() {
        int points = u1().get("points").getAsInt();
        JiFenYhqActivity a = AppRun.launch(JiFenYhqActivity.class, null);
        AppRun.waitForText(a, "积分兑换10元无门槛券");
        AppRun.waitForText(a, "当前可使用积分: " + points);
        AppRun.tapWord(a, "立即兑换");
        AppRun.tapWord(a, "确定");
        AppRun.waitForToast("兑换成功");
        AppRun.waitForText(a, "当前可使用积分: " + (points - 200));
        assertEquals(1, claimed("cp5"));
        assertTrue(server.list("point_details").toString().contains("兑换积分兑换10元无门槛券"));
    }

    /** Too few points: the screen refuses before asking, and nothing changes. */
    @Test
    public void exchangeRefusedWithTooFewPoints() {
        u1().addProperty("points", 150);
        JiFenYhqActivity a = AppRun.launch(JiFenYhqActivity.class, null);
        AppRun.waitForText(a, "当前可使用积分: 150");
        AppRun.waitForText(a, "立即兑换");
        AppRun.tapWord(a, "立即兑换");
        AppRun.waitForToast("积分不足");
        assertEquals(0, claimed("cp5"));
        assertEquals(150, u1().get("points").getAsInt());
    }

    /** The shop's owner sees its coupons with how many were given, used and are left. */
    @Test
    public void shopOwnerListsItsCoupons() {
        UserUtils.token(server.newToken("u2"));
        ShopYhqListActivity a = AppRun.launch(ShopYhqListActivity.class, null);
        AppRun.waitForText(a, "优惠券数量:2");
        AppRun.waitForText(a, "外婆家满100减20券");
        AppRun.waitForText(a, "剩余数量: 200");
    }

    /** My balance shows the balance and its records; withdrawing part of it takes it off and logs it. */
    @Test
    public void withdrawsFromTheBalance() throws Exception {
        MyBalanceActivity a = AppRun.launch(MyBalanceActivity.class, null);
        AppRun.waitForText(a, "56.80");
        AppRun.waitForText(a, "订单退款");
        AppRun.tapWord(a, "提现");
        TiXianActivity t = (TiXianActivity) AppRun.awaitNext(a, 5000);
        AppRun.findHint(t, "请输入提现金额").setText("20");
        AppRun.tapWord(t, "支付宝");
        AppRun.tapWord(t, "确认提现");
        AppRun.waitForToast("提现申请已提交");
        assertEquals(36.8, u1().get("money").getAsDouble(), 0.001);
        assertTrue(server.list("withdrawals").toString().contains("\"type\":1"));
        assertTrue(server.list("money_records").toString().contains("提现到支付宝"));
    }

    /** Withdrawing: an empty amount is refused by the screen, one over the balance by the server. */
    @Test
    public void withdrawRefusesEmptyAndTooMuch() {
        TiXianActivity t = AppRun.launch(TiXianActivity.class, new Intent().putExtra("tx_money", 56.8));
        AppRun.tapWord(t, "确认提现");
        AppRun.waitForToast("请输入提现金额");
        AppRun.findHint(t, "请输入提现金额").setText("100");
        AppRun.tapWord(t, "确认提现");
        AppRun.waitForToast("提现金额不能大于可提现余额");
        assertEquals(56.8, u1().get("money").getAsDouble(), 0.001);
    }

    /** The withdrawal records show each one's state in the tabs, and a failed one its reason. */
    @Test
    public void withdrawalRecordsShowTheirStates() {
        TiXianJiLuActivity a = AppRun.launch(TiXianJiLuActivity.class, null);
        AppRun.waitForText(a, "待审核");
        AppRun.waitForText(a, "支付宝账户姓名与实名不符");
        AppRun.waitForText(a, "¥ 30.00");
        AppRun.waitForText(a, "已打款");
    }
}
