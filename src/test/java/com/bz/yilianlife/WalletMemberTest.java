package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.bz.yilianlife.activity.BindWZActivity;
import com.bz.yilianlife.activity.BindZfbMsgActivity;
import com.bz.yilianlife.activity.JiaoYiActivity;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.PayMemberActivity;
import com.bz.yilianlife.activity.ShouRuTiXianActivity;
import com.bz.yilianlife.activity.TeQuanOpenActivity;
import com.bz.yilianlife.activity.YhqDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The rest of the wallet (a shop owner's income and its withdrawal, binding accounts), membership
 * and privileges, and the coupon detail's claim and code. u1 (王小明) is no member; u2 (李芳) runs
 * shop sh02.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletMemberTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
        UserUtils.token(server.newToken("u1"));
        UserUtils.phone("13800000001");
    }

    private JsonObject user(String id) {
        for (JsonElement e : server.list("users")) if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no " + id);
    }

    /** The shop's income between the first of a picked month and today; withdrawing it into the balance. */
    @Test
    public void shopIncomeBetweenDatesAndItsWithdrawal() throws Exception {
        UserUtils.token(server.newToken("u2"));
        // the screen reads today from android.text.format.Time, which reads Robolectric's clock
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()));
        JiaoYiActivity a = AppRun.launch(JiaoYiActivity.class, null);
        AppRun.waitForText(a, "外婆家单人工作日午餐 单人午餐");
        AppRun.tapWord(a, "选择日期");
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(2026, 10, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitForText(a, "2026-11-01-至今");
        // sh02's paid orders since then: 35.90 + 71.80 + 35.90 + 71.80; the two done (o1006, o2003) may be withdrawn
        AppRun.waitForText(a, "收入¥ 215.4");
        AppRun.waitForText(a, "107.70");
        // the done ones are the oldest, at the list's end
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(R.id.recyclerView);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppRun.waitForText(a, "(已完成)");
        AppRun.tapWord(a, "收入提现");
        Activity t = AppRun.awaitNext(a, 5000);
        assertTrue(t instanceof ShouRuTiXianActivity);
        AppRun.waitForText(t, "107.70");
        AppRun.tapWord(t, "全部提现");
        AppRun.tapWord(t, "余额");
        AppRun.tapWord(t, "确认提现");
        AppRun.waitForToast("已提现到余额");
        // 107.70 less the 0.6% fee (0.65)
        assertEquals(107.05, user("u2").get("money").getAsDouble(), 0.001);
        assertTrue(server.list("money_records").toString().contains("店铺收入提现到余额"));
    }

    /** Income withdrawal: an empty amount is refused by the screen, one over the income by the server; the fee follows the typed amount. */
    @Test
    public void incomeWithdrawalRefusesEmptyAndTooMuch() throws Exception {
        UserUtils.token(server.newToken("u2"));
        ShouRuTiXianActivity t = AppRun.launch(ShouRuTiXianActivity.class, new Intent().putExtra("all_money", "107.7"));
        // the fee rate comes by its own request; the amount is typed once it is in
        java.lang.reflect.Field handling = ShouRuTiXianActivity.class.getDeclaredField("handling");
        handling.setAccessible(true);
        AppRun.waitUntil(() -> {
            try {
                return handling.getDouble(t) > 0;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 5000);
        AppRun.tapWord(t, "确认提现");
        AppRun.waitForToast("请输入提现金额");
        AppRun.findHint(t, "请输入提现金额").setText("200");
        AppRun.waitForText(t, "1.20");
        AppRun.tapWord(t, "确认提现");
        AppRun.waitForToast("提现金额不能大于可提现余额");
        assertFalse(server.list("withdrawals").toString().contains("sh02"));
    }

    /** The bound WeChat account shows; changing it needs the WeChat app, which is not here. */
    @Test
    public void bindWeChatShowsTheAccount() {
        BindWZActivity a = AppRun.launch(BindWZActivity.class, new Intent().putExtra("type", 1));
        AppRun.waitForText(a, "微信昵称：小明在杭州");
        AppRun.tapWord(a, "更换微信");
        AppRun.waitForToast("您还未安装微信客户端");
    }

    /** The Alipay name form refuses an empty name and hands back the name and account. */
    @Test
    public void alipayNameFormHandsBackTheAccount() {
        BindZfbMsgActivity a = AppRun.launch(BindZfbMsgActivity.class, null);
        AppRun.tapWord(a, "确定");
        AppRun.waitForToast("请输入修改的昵称");
        AppRun.findHint(a, "请输入修改的昵称").setText("王小明");
        AppRun.findHint(a, "请输入支付宝账号").setText("13800000001");
        AppRun.tapWord(a, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("王小明", shadowOf(a).getResultIntent().getStringExtra("name"));
        assertEquals("13800000001", shadowOf(a).getResultIntent().getStringExtra("zfb_count"));
    }

    /** A non-member pays the card from the balance and is then shown as a member. */
    @Test
    public void opensMembershipWithTheBalance() throws Exception {
        MemberOpenActivity m = AppRun.launch(MemberOpenActivity.class, null);
        AppRun.waitForText(m, "19.9/月");
        AppRun.waitForText(m, "满60");
        AppRun.waitForText(m, "开通抢购");
        AppRun.tapWord(m, "开通会员");
        PayMemberActivity p = (PayMemberActivity) AppRun.awaitNext(m, 5000);
        AppRun.waitForText(p, "余额（¥ 56.8）");
        AppRun.tapWord(p, "余额（¥ 56.8）");
        AppRun.tapWord(p, "我已阅读并同意");
        AppRun.tapWord(p, "确认支付");
        AppRun.waitForToast("支付成功");
        assertEquals(1, user("u1").get("isMember").getAsInt());
        assertEquals(36.9, user("u1").get("money").getAsDouble(), 0.001);
        AppRun.controllers.get(m).pause().resume();
        AppRun.waitUntil(() -> AppRun.texts(m).stream().anyMatch(s -> s.contains("到期|本月已省")), 5000);
        assertFalse(AppRun.texts(m).contains("开通会员"));
    }

    /** Paying with points takes the card's points; too few points are refused. */
    @Test
    public void opensMembershipWithPointsOnlyWhenEnough() {
        PayMemberActivity p = AppRun.launch(PayMemberActivity.class, null);
        AppRun.waitForText(p, "积分（ 320积分）");
        AppRun.tapWord(p, "积分（ 320积分）");
        AppRun.waitForText(p, "200积分");
        AppRun.tapWord(p, "我已阅读并同意");
        user("u1").addProperty("points", 150);
        AppRun.tapWord(p, "确认支付");
        AppRun.waitForToast("积分不足");
        assertEquals(0, user("u1").get("isMember").getAsInt());
        user("u1").addProperty("points", 320);
        AppRun.tapWord(p, "确认支付");
        AppRun.waitForToast("支付成功");
        assertEquals(120, user("u1").get("points").getAsInt());
        assertEquals(1, user("u1").get("isMember").getAsInt());
    }

    /** WeChat Pay and Alipay are billing and answer unpaid, so no membership; without the agreement nothing is sent. */
    @Test
    public void billingPaymentsGiveNoMembership() {
        PayMemberActivity p = AppRun.launch(PayMemberActivity.class, null);
        AppRun.waitForText(p, "19.9");
        AppRun.tapWord(p, "确认支付");
        AppRun.waitForToast("请阅读商家平台支付协议");
        AppRun.tapWord(p, "我已阅读并同意");
        AppRun.tapWord(p, "确认支付");
        AppRun.waitForToast("支付取消");
        ShadowToast.reset();
        AppRun.tapWord(p, "支付宝支付");
        AppRun.tapWord(p, "确认支付");
        AppRun.waitForToast("支付取消");
        assertEquals(0, user("u1").get("isMember").getAsInt());
        assertEquals(56.8, user("u1").get("money").getAsDouble(), 0.001);
    }

    /** The privilege page, its terms and its payment, which is billing and stays unpaid. */
    @Test
    public void privilegeGoesThroughTermsToAnUnpaidPayment() throws Exception {
        TeQuanOpenActivity a = AppRun.launch(TeQuanOpenActivity.class, null);
        AppRun.waitForText(a, "99.0/月");
        AppRun.tapWord(a, "立即开通");
        Activity terms = AppRun.awaitNext(a, 5000);
        // the terms screen hands on the price it read (into a WebView, so no text to wait for)
        java.lang.reflect.Field price = terms.getClass().getDeclaredField("money");
        price.setAccessible(true);
        AppRun.waitUntil(() -> {
            try {
                return price.get(terms) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 5000);
        AppRun.tapWord(terms, "同意并开通");
        Activity pay = AppRun.awaitNext(terms, 5000);
        AppRun.waitForText(pay, "99.0");
        AppRun.tapWord(pay, "支付宝支付");
        AppRun.tapWord(pay, "确认支付");
        AppRun.waitForToast("支付取消");
        assertTrue(server.list("information_orders").toString().contains("\"orderStatus\":0"));
    }

    /** An unclaimed coupon's detail claims it for the caller (the claim carries the login). */
    @Test
    public void couponDetailClaimsTheCoupon() {
        YhqDetailActivity a = AppRun.launch(YhqDetailActivity.class, new Intent()
                .putExtra("flag", "1").putExtra("yhq_id", "cp3").putExtra("flags", 0));
        AppRun.waitForText(a, "会员专享满60减20券");
        AppRun.tapWord(a, "立即领取");
        AppRun.waitForText(a, "已领取");
        assertTrue(server.list("user_coupons").toString().contains("\"userId\":\"u1\",\"couponId\":\"cp3\""));
    }

    /** A coupon to use shows its code for the shop to scan. */
    @Test
    public void couponDetailShowsTheCode() {
        YhqDetailActivity a = AppRun.launch(YhqDetailActivity.class, new Intent()
                .putExtra("flag", "2").putExtra("yhq_id", "uc2").putExtra("name", "待使用"));
        AppRun.waitForText(a, "立即使用");
        AppRun.tapWord(a, "立即使用");
        AppRun.waitUntil(() -> AppRun.findText(a, "优惠券核销码") != null, 5000);
    }
}
