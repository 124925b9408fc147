/*
 * Drives the daily sign-in, sign-in calendar, activity reward, points detail, points shop,
 * exchange and points purchase screens under Robolectric against a StubServer. Each check reads
 * the server's own lists (users, sign_records, sign_members, point_goods, pay_orders) as well as
 * the screen. start gives each test a fresh server and signs in as u1 with a token from that
 * server. Helpers rewrite u1's sign-in history before a screen is launched, so the day's streak
 * and reward are known in advance. Balances come straight from the first users entry.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bz.yilianlife.activity.DaySignActivity;
import com.bz.yilianlife.activity.JiFenDuiHuanSubmitActivity;
import com.bz.yilianlife.activity.JiFenGoodsDetailActivity;
import com.bz.yilianlife.activity.JiFenShopActivity;
import com.bz.yilianlife.activity.PayJiFenActivity;
import com.bz.yilianlife.activity.RiLiActivity;
import com.bz.yilianlife.jingang.ui.activity.ClockInActivity;
import com.bz.yilianlife.jingang.ui.activity.MyJiFenActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Daily sign-in and points, as u1 (王小明, 320 points) with the sample sign-ins, activities and
 * points goods.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPointsTest {
    /**
     * Replaced by start before every test. The helpers read and edit its lists in place, and the
     * launched screens talk to this same instance.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // The server starts first because the token comes from its own newToken. Putting token and
        // phone into UserUtils lets the screens act signed in without passing through the login
        // screen.
        server = AppRun.startServer();
        UserUtils.token(server.newToken("u1"));
        UserUtils.phone("13800000001");
    }

    /** Lets the requests in flight answer (the looper runs meanwhile). */
    private static void settle(long millis) {
        // Waits by wall clock, not by a condition. The predicate turns true only after millis have
        // passed, and the timeout is 5000 ms longer so waitUntil does not give up first. It is
        // used where a test checks that something did not happen, so there is no text to wait for.
        long end = System.currentTimeMillis() + millis;
        AppRun.waitUntil(() -> System.currentTimeMillis() > end, millis + 5000);
    }

    private int points() {
        // Reads the balance from the first users entry, which assumes u1 is stored first. It sees
        // what the server holds, not what the screen shows.
        return server.list("users").get(0).getAsJsonObject().get("points").getAsInt();
    }

    /** u1's sign-ins become exactly the given days before today (1 = yesterday). */
    private void signedDaysAgo(int... ago) {
        // Removes through the iterator so the list can shrink while it is walked, and only u1's
        // records go. Called with no days, it just clears u1's history.
        for (Iterator<JsonElement> it = server.list("sign_records").iterator(); it.hasNext(); ) {
            if ("u1".equals(it.next().getAsJsonObject().get("userId").getAsString())) it.remove();
        }
        for (int n : ago) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", "u1");
            // Each day becomes one record dated n days before today in ISO yyyy-MM-dd, the same
            // form signsOf compares with. For example, ago 1 gives yesterday's date.
            o.addProperty("date", LocalDate.now().minusDays(n).toString());
            o.addProperty("points", 5);
            o.addProperty("money", 0);
            o.addProperty("type", 1);
            server.list("sign_records").add(o);
        }
    }

    private int signsOf(String date) {
        int n = 0;
        // Counts rather than just finds, so a second sign-in on the same day would show up as 2.
        for (JsonElement e : server.list("sign_records")) {
            JsonObject o = e.getAsJsonObject();
            if ("u1".equals(o.get("userId").getAsString()) && date.equals(o.get("date").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void signingInAddsTheDaysPointsAndASecondSignInTheSameDayIsRefused() {
        signedDaysAgo(2, 1); // two days running: today is the third day of the cycle, worth 10
        // The history must already be in place when the screen is launched, which is why
        // signedDaysAgo runs first.
        DaySignActivity a = AppRun.launch(DaySignActivity.class, new Intent());
        AppRun.waitForText(a, "七日连续签到2天");
        AppRun.tapWord(a, "签到");
        AppRun.waitForText(a, "收下");
        AppRun.waitForText(a, "10");
        // 320 + 10 = 330. The server has credited the reward by the time the dialog with 收下 shows,
        // before it is dismissed.
        assertEquals(330, points());
        AppRun.tapWord(a, "收下");
        // After the dialog closes, the button reads 今日已签到, the balance shows 330 and the streak
        // counts today, 2 + 1 = 3.
        AppRun.waitForText(a, "今日已签到");
        AppRun.waitForText(a, "330");
        AppRun.waitForText(a, "七日连续签到3天");

        AppRun.tapWord(a, "今日已签到"); // the app sends another sign-in; the server refuses it
        // A refusal changes no text, so the test waits a fixed time, then checks that neither the
        // balance nor the count of today's records moved.
        settle(500);
        assertEquals(330, points());
        assertEquals(1, signsOf(LocalDate.now().toString()));
    }

    @Test
    public void aMissedDayIsMadeUpWithPointsOnlyWhenThereAreEnough() {
        signedDaysAgo(3, 2); // yesterday missed
        DaySignActivity a = AppRun.launch(DaySignActivity.class, new Intent());
        AppRun.waitForText(a, "签到");
        settle(500); // the make-up rule arrives after the sign list
        AppRun.tapWord(a, "签到");
        // With yesterday missing, tapping 签到 first offers a make-up priced at 20 points.
        AppRun.waitForText(a, "补签需要20积分");
        AppRun.tapWord(a, "立即补签");
        AppRun.waitForText(a, "收下");
        // -20 for yesterday, then today is the fourth day running, worth 10
        assertEquals(310, points());
        assertEquals(1, signsOf(LocalDate.now().minusDays(1).toString()));

        // The second round runs on the same server. The history is reset to the same gap and the
        // balance cut to 15, below the 20 the make-up costs.
        signedDaysAgo(3, 2);
        server.list("users").get(0).getAsJsonObject().addProperty("points", 15);
        // A new activity instance, so it loads the reset history and the lowered balance.
        DaySignActivity b = AppRun.launch(DaySignActivity.class, new Intent());
        AppRun.waitForText(b, "签到");
        settle(500);
        AppRun.tapWord(b, "签到");
        AppRun.waitForText(b, "补签需要20积分");
        AppRun.tapWord(b, "立即补签");
        settle(500);
        // With 15 < 20 nothing is charged, and neither yesterday nor today gets a record.
        assertEquals(15, points());
        assertEquals(0, signsOf(LocalDate.now().minusDays(1).toString()));
        assertEquals(0, signsOf(LocalDate.now().toString()));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theCalendarPagesByMonthAndMarksThatMonthsSignIns() throws Exception {
        // last is the same day one month earlier. Days 1 and 3 exist in every month, so both marks
        // are valid dates whatever today is.
        LocalDate now = LocalDate.now(), last = now.minusMonths(1);
        // With no days given, this only clears u1's history, so the two records added below are
        // the only marks.
        signedDaysAgo();
        for (LocalDate d : new LocalDate[]{now.withDayOfMonth(1), last.withDayOfMonth(3)}) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", "u1");
            o.addProperty("date", d.toString());
            o.addProperty("type", 1);
            server.list("sign_records").add(o);
        }
        RiLiActivity a = AppRun.launch(RiLiActivity.class, new Intent());
        AppRun.waitForText(a, now.getYear() + "年" + now.getMonthValue() + "月");
        // The marks are read through reflection from the activity's dateBean field. The lambdas
        // below keep this one list object, so they see only changes the activity makes to that
        // same list.
        java.lang.reflect.Field f = RiLiActivity.class.getDeclaredField("dateBean");
        f.setAccessible(true);
        List<com.bz.yilianlife.bean.QianDaoRiLiBean.ResultBean> marks = (List<com.bz.yilianlife.bean.QianDaoRiLiBean.ResultBean>) f.get(a);
        // Exactly one mark, the 1st of this month, must show. Last month's record must not.
        AppRun.waitUntil(() -> marks.size() == 1 && marks.get(0).getDate().equals(now.withDayOfMonth(1).toString()), 5000);
        AppRun.tapWord(a, "上个月");
        AppRun.waitForText(a, last.getYear() + "年" + last.getMonthValue() + "月");
        AppRun.waitUntil(() -> marks.size() == 1 && marks.get(0).getDate().equals(last.withDayOfMonth(3).toString()), 5000);
        // substring(0, 8) of an ISO date is its yyyy-MM- prefix, so every mark has to fall in the
        // previous month.
        for (com.bz.yilianlife.bean.QianDaoRiLiBean.ResultBean m : marks) assertTrue(m.getDate().startsWith(last.toString().substring(0, 8)));
    }

    @Test
    public void anActivityRewardIsClaimedWithTheDeliveryDetails() {
        // u1 joined 7天签到打卡 on 2026-12-10 and has signed 6 days since; it needs 5
        Intent in = new Intent().putExtra("activeId", "sa2").putExtra("title", "7天签到打卡");
        ClockInActivity a = AppRun.launch(ClockInActivity.class, in);
        AppRun.waitForText(a, "立即领奖");
        AppRun.tapWord(a, "立即领奖");
        // Submitting the empty form first must raise the toast asking for the receiver. Only then
        // are the three fields filled.
        AppRun.tapWord(a, "提交");
        AppRun.waitForToast("请输入收货人");
        AppRun.findHint(a, "请输入收货人").setText("王小明");
        AppRun.findHint(a, "请输入收货电话").setText("13800000001");
        AppRun.findHint(a, "请输入收货地址").setText("杭州市西湖区北山路84号");
        AppRun.tapWord(a, "提交");
        AppRun.waitForText(a, "已领奖");
        // Assumes the second sign_members entry, index 1, is u1's membership in sa2. The stored
        // address shows the form's values reached the server.
        JsonObject m = server.list("sign_members").get(1).getAsJsonObject();
        assertEquals("杭州市西湖区北山路84号", m.get("address").getAsString());
    }

    @Test
    public void myPointsShowTheBalanceAndItsPagedDetails() throws Exception {
        for (int i = 0; i < 16; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("userId", "u1");
            d.addProperty("remark", "每日签到");
            // %02d pads the day, so i 0 gives day 01 and i 15 gives day 16. The month and time are
            // the same for all 16 rows.
            d.addProperty("createTime", String.format("2026-10-%02d 08:00:00", i + 1));
            d.addProperty("type", 1);
            d.addProperty("pointsIn", "5");
            d.addProperty("pointsOut", "0");
            server.list("point_details").add(d);
        }
        MyJiFenActivity a = AppRun.launch(MyJiFenActivity.class, new Intent());
        AppRun.waitForText(a, "320");
        AppRun.tapWord(a, "积分明细");
        // awaitNext returns the activity the tap started, so the texts below are read from the
        // details screen.
        Activity details = AppRun.awaitNext(a, 5000);
        AppRun.waitForText(details, "兑换外婆家 20元代金券");
        AppRun.waitForText(details, "-150");
        // 19 details: the first page holds 15, newest first, so the October ones run over
        AppRun.waitForText(details, "2026-10-16 08:00:00");
        // The 1st of that month must not be on the first page.
        assertTrue(!AppRun.texts(details).contains("2026-10-01 08:00:00"));
    }

    @Test
    public void thePointsShopSearchesFiltersByCategoryAndSwitchesTabs() {
        JiFenShopActivity a = AppRun.launch(JiFenShopActivity.class, new Intent());
        AppRun.waitForText(a, "西湖龙井 明前茶50g");
        AppRun.waitForText(a, "洁柔抽纸 3层100抽×6包");
        // A category should leave only its own goods. The test waits for the tea to disappear
        // because the list reloads asynchronously.
        AppRun.tapWord(a, "休闲娱乐");
        AppRun.waitForText(a, "星光影城 2D观影券");
        AppRun.waitUntil(() -> !AppRun.texts(a).contains("西湖龙井 明前茶50g"), 5000);
        AppRun.tapWord(a, "休闲娱乐"); // a second tap clears the category
        AppRun.waitForText(a, "西湖龙井 明前茶50g");

        // The 积分抵现 tab lists other goods, and the search below runs against that tab.
        AppRun.tapWord(a, "积分抵现");
        AppRun.waitForText(a, "知味观双人杭帮菜套餐");
        AppRun.waitForText(a, "星光影城 2D电影单人票");
        EditText search = AppRun.findHint(a, "请输入搜索关键字");
        search.setText("知味观");
        // setText alone does not search. onEditorAction with IME_ACTION_SEARCH acts as the
        // keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitUntil(() -> !AppRun.texts(a).contains("星光影城 2D电影单人票"), 5000);
        AppRun.waitForText(a, "知味观双人杭帮菜套餐");
    }

    @Test
    public void exchangingNeedsEnoughPointsAndTheOrderLowersTheBalance() throws Exception {
        Intent in = new Intent().putExtra("goods_id", "pg02").putExtra("goods_name", "西湖龙井 明前茶50g").putExtra("type", "1");
        JiFenGoodsDetailActivity teaDetail = AppRun.launch(JiFenGoodsDetailActivity.class, in);
        // The stock text shows the detail has loaded. settle then lets the page's other requests
        // answer before the tap.
        AppRun.waitForText(teaDetail, "库存：20");
        settle(500);
        AppRun.tapWord(teaDetail, "立即兑换"); // 800 points, u1 has 320
        AppRun.waitForToast("积分不足，无法兑换");

        in = new Intent().putExtra("goods_id", "pg01").putExtra("goods_name", "洁柔抽纸 3层100抽×6包").putExtra("type", "1");
        JiFenGoodsDetailActivity tissueDetail = AppRun.launch(JiFenGoodsDetailActivity.class, in);
        AppRun.waitForText(tissueDetail, "库存：50");
        settle(500);
        AppRun.tapWord(tissueDetail, "立即兑换");
        // u1 has enough points for this item, so the tap opens the order screen, which is then
        // checked by type.
        Activity submit = AppRun.awaitNext(tissueDetail, 5000);
        assertTrue(submit instanceof JiFenDuiHuanSubmitActivity);
        // The order screen fills in a delivery address from the server. The test waits for it
        // before submitting.
        AppRun.waitForText(submit, "北山路84号3幢201室");
        AppRun.tapWord(submit, "提交订单");
        // Submitting without the agreement is refused. The CheckBox is then ticked directly by its
        // id.
        AppRun.waitForToast("请阅读商家平台支付协议");
        ((CheckBox) submit.findViewById(R.id.check_xiyi)).setChecked(true);
        AppRun.tapWord(submit, "提交订单");
        AppRun.waitForToast("兑换成功");
        // 320 − 120 = 200 is what this item cost.
        assertEquals(120, points());
        assertTrue(submit.isFinishing());
        // Assumes the tissue goods are the first point_goods entry. Its first spec's stock, kept
        // as a string, drops from 50 to 49 after one exchange.
        JsonObject spec = server.list("point_goods").get(0).getAsJsonObject().getAsJsonArray("specList").get(0).getAsJsonObject();
        assertEquals("49", spec.get("stock").getAsString());
    }

    @Test
    public void buyingPointsStaysUnpaidAndLeavesTheBalance() {
        Intent in = new Intent().putExtra("money", "10").putExtra("id", "card1").putExtra("integral", "100");
        PayJiFenActivity a = AppRun.launch(PayJiFenActivity.class, in);
        AppRun.waitForText(a, "10");
        AppRun.tapWord(a, "支付宝支付");
        AppRun.tapWord(a, "确认支付");
        // The payment ends as cancelled here. So the order holds 100 points but stays unpaid, and
        // the balance remains 320.
        AppRun.waitForToast("支付取消");
        JsonObject order = server.list("pay_orders").get(0).getAsJsonObject();
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(100, order.get("points").getAsInt());
        assertEquals(320, points());
    }
}
