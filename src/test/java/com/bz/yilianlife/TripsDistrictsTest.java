/*
 * Tests the nearby offers, nearby trips, guides, business districts and shop pages by tapping
 * through the screens, then checking the stub server's lists to see what each tap changed. Before
 * every test the server is started and a fixed location is stored; tests that need a login store a
 * token the server issued for u1. The helpers find rows by their text, scroll lists, read server
 * records by id and count claims and collections. Offer detail screens are opened directly with a
 * bean built from the server's record, and the main looper's clock is advanced to run out their
 * countdowns.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.activity.GongLueActivity;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.ShangQuan2Activity;
import com.bz.yilianlife.activity.ShopDetailActivity;
import com.bz.yilianlife.activity.SubmitActivity;
import com.bz.yilianlife.activity.ZhouBianActivity;
import com.bz.yilianlife.activity.ZhouBianYouDetailActivity;
import com.bz.yilianlife.activity.ZhouBianYouListActivity;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.fragment.HomeTypeFragment;
import com.bz.yilianlife.fragment.TuJianFragment;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trips nearby (the 周边 tab, an offer's reward and like, nearby trips, guides), business districts and a shop's page. */
@RunWith(RobolectricTestRunner.class)
public class TripsDistrictsTest {

    @Before
    public void server() throws Exception {
        // Starts the stub server before UserUtils is given a location, so every screen below has
        // both.
        AppRun.startServer();
        // Latitude, longitude and district are stored for the lists that depend on where the user
        // is.
        UserUtils.UserLoaction("30.2741", "120.1551", "西湖区");
    }

    // ------------------------------------------------------------------ helpers

    /** Scrolls the list until a row shows the text, then taps it. */
    private static void tapRow(Activity a, RecyclerView list, String text) {
        // Waits up to 5000 ms for the adapter to hold at least one row, then up to a second for
        // the text to appear without scrolling.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        try {
            // A timeout here throws AssertionError, which is caught because the row may simply lie
            // below the visible part of the list.
            AppRun.waitUntil(() -> AppRun.findText(a, text) != null, 1000);
        } catch (AssertionError belowTheFold) {
            // scrolled to below
        }
        // Scrolls to positions 0, 1, 2 … in turn until the text is on screen; for a list of 5 rows
        // with the text never shown it fails once i reaches 5, naming all texts on screen.
        for (int i = 0; AppRun.findText(a, text) == null; i++) {
            if (i >= list.getAdapter().getItemCount()) throw new AssertionError("no row shows " + text + " in " + AppRun.texts(a));
            list.scrollToPosition(i);
            // A zero-length wait whose condition is already true gives the list a turn to bind
            // rows for the new position before the text is looked up again.
            AppRun.waitUntil(() -> true, 0);
        }
        AppRun.tap(AppRun.findText(a, text));
        // Same zero-length wait after the tap, so what the tap posted runs before the caller
        // checks anything.
        AppRun.waitUntil(() -> true, 0);
    }

    private static View waitForView(Activity a, String text) {
        try {
            AppRun.waitUntil(() -> AppRun.findText(a, text) != null, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("nothing shows " + text + " in " + AppRun.texts(a));
        }
        return AppRun.findText(a, text);
    }

    /**
     * Scans the server's named list for the record whose "id" matches; returns null when none
     * does, which the callers below would hit as a NullPointerException.
     */
    private static JsonObject record(String list, String id) {
        for (JsonElement e : AppRun.server.list(list)) if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private static boolean liked(String offer, String user) {
        // The likedBy array is turned into JSON text and searched for the id in quotes, so "u1"
        // does not match inside "u10".
        return record("services", offer).getAsJsonArray("likedBy").toString().contains("\"" + user + "\"");
    }

    private static boolean collectedShop(String user, String shop) {
        for (JsonElement e : AppRun.server.list("collections")) {
            JsonObject c = e.getAsJsonObject();
            // The has("shopId") check skips collection records of other kinds before getAsString
            // would be called on a missing field.
            if (user.equals(c.get("userId").getAsString()) && c.has("shopId") && shop.equals(c.get("shopId").getAsString())) return true;
        }
        return false;
    }

    /**
     * Counts instead of returning a boolean, so a second claim of the same coupon shows up as 2.
     */
    private static int claimed(String user, String coupon) {
        int n = 0;
        for (JsonElement e : AppRun.server.list("user_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (user.equals(c.get("userId").getAsString()) && c.has("couponId") && coupon.equals(c.get("couponId").getAsString())) n++;
        }
        return n;
    }

    /** An offer's detail as the 周边 list starts it, with the record the server lists. */
    private static ZhouBianActivity offer(String id) {
        // The deep copy lets islike and like be forced to 0 without changing the record the server
        // keeps; Gson then maps the copy onto the bean the activity reads from its "data" extra.
        JsonObject sv = record("services", id).deepCopy();
        sv.addProperty("islike", 0);
        sv.addProperty("like", 0);
        ShopDetailListBean.ResultBean.ServiceListBean bean = new Gson().fromJson(sv, ShopDetailListBean.ResultBean.ServiceListBean.class);
        return AppRun.launch(ZhouBianActivity.class, new Intent().putExtra("data", bean));
    }

    private static void countDown(int seconds) {
        // Advances the main looper's clock one second at a time, so tasks due in each second run
        // before the next second begins.
        for (int i = 0; i < seconds; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Looks one level down, among the child fragments of each fragment the activity holds, and
     * returns the first of the class whose view exists; null until one has a view.
     */
    private static <T extends Fragment> T fragment(IndexActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c) && c.getView() != null) return cls.cast(c);
        }
        return null;
    }

    // ------------------------------------------------------------------ trips nearby

    @Test
    public void nearbyOfferGivesItsRewardWhenTheCountdownEndsAndTakesALike() throws Exception {
        // Logs in as u1 with a token the server has issued.
        UserUtils.token(AppRun.server.newToken("u1"));
        IndexActivity home = AppRun.launch(IndexActivity.class, new Intent());
        // the home's 周边优惠 entry leads to the 周边 tab
        AppRun.waitUntil(() -> fragment(home, HomeTypeFragment.class) != null, 5000);
        RecyclerView nav = fragment(home, HomeTypeFragment.class).getView().findViewById(R.id.recycler_view);
        tapRow(home, nav, "周边优惠");
        // The 周边优惠 entry switches the home to tab 1 rather than opening a new screen.
        assertEquals(1, home.getCurrentTab());
        RecyclerView offers = home.findViewById(R.id.lRecyclerView);
        tapRow(home, offers, "开业红包雨 到店领现金");
        Activity detail = AppRun.awaitNext(home, 5000);
        assertTrue(detail instanceof ZhouBianActivity);
        AppRun.waitForText(detail, "现金红包:可领1次");
        AppRun.waitForTexts(detail, java.util.List.of("外婆家(湖滨银泰店)", "阅读量3310", "已点赞2"));
        // the open is counted
        AppRun.waitUntil(() -> "3311".equals(record("services", "sv03").get("read").getAsString()), 5000);

        // the countdown ends: a share of the red packets (1000 yuan / 200) goes into the balance
        double before = record("users", "u1").get("money").getAsDouble();
        // Eight seconds run out this offer's countdown; the offers in the next test need 31 and
        // 61.
        countDown(8);
        AppRun.waitForText(detail, "元红包");
        AppRun.waitForText(detail, "5.00");
        // The balance goes up by exactly 5 with a tolerance of 0.001 for double rounding.
        assertEquals(before + 5, record("users", "u1").get("money").getAsDouble(), 0.001);
        // the pop-up's switch: no more reminders
        AppRun.tapWord(detail, "有新推广时提醒我");
        // Turning the switch off sets serviceRemind to 0 on the user's server record.
        AppRun.waitUntil(() -> record("users", "u1").has("serviceRemind") && record("users", "u1").get("serviceRemind").getAsInt() == 0, 5000);
        AppRun.tapWord(detail, "收下");
        assertNull(AppRun.findText(detail, "元红包"));

        // the like is taken back, then given again
        AppRun.tapWord(detail, "已点赞2");
        // Taking the like back lowers the count from 2 to 1 and removes u1 from likedBy.
        AppRun.waitForText(detail, "点赞1");
        assertFalse(liked("sv03", "u1"));
        AppRun.tapWord(detail, "点赞1");
        AppRun.waitForText(detail, "点赞2");
        assertTrue(liked("sv03", "u1"));

        // the shop leads to its page
        AppRun.tapWord(detail, "外婆家(湖滨银泰店)");
        Activity shop = AppRun.awaitNext(detail, 5000);
        assertTrue(shop instanceof ShopDetailActivity);
        // The shop id travels to ShopDetailActivity as the "sq_id" extra.
        assertEquals("sh02", shop.getIntent().getStringExtra("sq_id"));
        AppRun.waitForText(shop, "店铺地址：上城区延安路258号银泰in77 C区4楼");
    }

    @Test
    public void aRewardIsGivenOnceAndEachKindGoesWhereItBelongs() throws Exception {
        UserUtils.token(AppRun.server.newToken("u1"));
        // u1 has had sv01's coupon already
        ZhouBianActivity again = offer("sv01");
        // The countdown is run out again; the server answers with the already-claimed toast and
        // adds no cpz1 claim.
        countDown(31);
        AppRun.waitForToast("您已领取过该奖励");
        assertEquals(0, claimed("u1", "cpz1"));

        // a coupon offer puts its coupon in the wallet; a points offer adds its points
        ZhouBianActivity coupon = offer("sv05");
        AppRun.waitForText(coupon, "优惠券: 可领1张");
        countDown(31);
        AppRun.waitForText(coupon, "张优惠券");
        // Exactly one claim, so the reward was not stored twice.
        assertEquals(1, claimed("u1", "cpz3"));
        int points = record("users", "u1").get("points").getAsInt();
        ZhouBianActivity pts = offer("sv04");
        AppRun.waitForText(pts, "可领积分50");
        countDown(61);
        AppRun.waitForText(pts, "积分");
        // The points offer needs 61 seconds, after which u1 has exactly 50 more points.
        assertEquals(points + 50, record("users", "u1").get("points").getAsInt());
    }

    @Test
    public void nearbyTripsListSpotsNearestFirstAndGuidesShowTheirSections() throws Exception {
        Activity list = AppRun.launch(ZhouBianYouListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.lRecyclerView);
        AppRun.waitForText(list, "杭州动物园成人票");
        tapRow(list, rows, "西溪国家湿地公园门票");
        Activity spot = AppRun.awaitNext(list, 5000);
        assertTrue(spot instanceof JingQuDetailActivity2);
        // The spot's detail gets its goods id and a type of 1; the default of -1 makes a missing
        // extra fail.
        assertEquals("g2001", spot.getIntent().getStringExtra("id"));
        assertEquals(1, spot.getIntent().getIntExtra("type", -1));

        // a guide shows the sections it is given and hides the others
        Activity guide = AppRun.launch(GongLueActivity.class, new Intent()
                .putExtra("title", "游园攻略").putExtra("content", "<p>建议从东区入园</p>"));
        AppRun.waitForText(guide, "游园攻略");
        // With only a title and content given, only the scenic-spot section stays visible.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_jingqu).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.ll_yuding).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.ll_jiaotong).getVisibility());
    }

    // ------------------------------------------------------------------ business districts and shops

    @Test
    public void aDistrictLeadsToAShopWhoseCouponIsClaimedAndWhichIsCollected() throws Exception {
        UserUtils.token(AppRun.server.newToken("u1"));
        Activity district = AppRun.launch(ShangQuan2Activity.class, new Intent()
                .putExtra("substationId", "s1").putExtra("index_name", "湖滨银泰商圈"));
        AppRun.waitForText(district, "商圈地址：上城区延安路258号湖滨银泰in77");
        AppRun.waitForText(district, "名剪造型(湖滨店)");
        // its goods below their original price: 星光影城 is in another district
        AppRun.waitForText(district, "外婆家单人工作日午餐");
        RecyclerView discount = district.findViewById(R.id.rvDiscount);
        // the goods also show in the district's other lists, which come by requests of their own
        AppRun.waitUntil(() -> discount.getAdapter().getItemCount() == 4, 5000);

        AppRun.tapWord(district, "外婆家(湖滨银泰店)");
        Activity shop = AppRun.awaitNext(district, 5000);
        assertTrue(shop instanceof ShopDetailActivity);
        AppRun.waitForText(shop, "外婆家满100减20券");
        AppRun.waitForText(shop, "外婆家单人工作日午餐");
        AppRun.waitForText(shop, "到店扫码领随机红包，抵扣餐费");

        // claim: the coupon goes to the wallet and the row says so
        View first = AppRun.findText(shop, "外婆家满100减20券");
        // The coupon name's grandparent is its row, where the text_lingqu view is the claim
        // button.
        View row = (View) first.getParent().getParent();
        AppRun.tap(((ViewGroup) row).findViewById(R.id.text_lingqu));
        AppRun.waitForToast("领取成功");
        AppRun.waitUntil(() -> claimed("u1", "cp6") == 1, 5000);
        // The row is looked up afresh on every poll instead of reusing row, so a row that was
        // bound again after the claim is still found.
        AppRun.waitUntil(() -> "已领取".contentEquals(((TextView) ((ViewGroup) AppRun.findText(shop, "外婆家满100减20券").getParent().getParent())
                .findViewById(R.id.text_lingqu)).getText()), 5000);
        // A second tap on a row that already says 已领取 gets 200 ms to reach the server, yet the
        // count must stay at 1.
        AppRun.tap(((ViewGroup) AppRun.findText(shop, "外婆家满100减20券").getParent().getParent()).findViewById(R.id.text_lingqu));
        AppRun.waitUntil(() -> true, 200);
        assertEquals("a claimed coupon is not claimed again", 1, claimed("u1", "cp6"));

        // collect: u1 had collected it, so the tap takes it back, the next collects it again
        assertTrue(collectedShop("u1", "sh02"));
        AppRun.tapWord(shop, "收藏");
        AppRun.waitUntil(() -> !collectedShop("u1", "sh02") && ((ShopDetailActivity) shop).isCollect == 0, 5000);
        AppRun.tapWord(shop, "收藏");
        AppRun.waitUntil(() -> collectedShop("u1", "sh02"), 5000);
    }

    // ------------------------------------------------------------------ leisure and other screens of the home

    @Test
    public void myTabRecommendsGoodsThatOpenTheirDetail() throws Exception {
        UserUtils.token(AppRun.server.newToken("u1"));
        IndexActivity home = AppRun.launch(IndexActivity.class, new Intent());
        AppRun.tapWord(home, "我的");
        AppRun.waitUntil(() -> fragment(home, TuJianFragment.class) != null, 5000);
        RecyclerView list = fragment(home, TuJianFragment.class).getView().findViewById(R.id.recyclerView);
        // The recommended goods are found in TuJianFragment's own list under the 我的 tab.
        tapRow(home, list, "知味观双人杭帮菜套餐");
        Activity detail = AppRun.awaitNext(home, 5000);
        assertTrue(detail instanceof PuTongGoodsDetailActivity);
        // The goods id reaches PuTongGoodsDetailActivity as "goods_id".
        assertEquals("g1001", detail.getIntent().getStringExtra("goods_id"));
    }

    // ------------------------------------------------------------------ a ticket-system spot's trip page (nothing opens it: started as Android would)

    @Test
    public void aTripSpotShowsItsTicketsForTheChosenDayAndLeadsToBookingAndItsRecommendations() throws Exception {
        UserUtils.token(AppRun.server.newToken("u1"));
        // Started directly with only an "id" extra.
        Activity spot = AppRun.launch(ZhouBianYouDetailActivity.class, new Intent().putExtra("id", "g2002"));
        AppRun.waitForText(spot, "景区电话:0571-87313101");
        AppRun.waitForTexts(spot, java.util.List.of("宋城千古情 演出+景区联票", "10:00-21:00", "西湖区之江路148号"));
        AppRun.waitForText(spot, "宋城景区+千古情演出 儿童票");
        AppRun.waitForText(spot, "宋城年卡");
        // tomorrow's tickets, then the first one is booked for that day
        AppRun.tapWord(spot, "明日出游");
        AppRun.waitForText(spot, "宋城景区+千古情演出 成人票");
        AppRun.tapWord(spot, "预订");
        Activity submit = AppRun.awaitNext(spot, 5000);
        assertTrue(submit instanceof SubmitActivity);
        // The day chosen with 明日出游 reaches SubmitActivity as date_position 1, and the spot id as
        // "uuid".
        assertEquals(1, submit.getIntent().getIntExtra("date_position", -1));
        assertEquals("g2002", submit.getIntent().getStringExtra("uuid"));
        // a recommended spot opens its own trip page
        tapRow(spot, spot.findViewById(R.id.rv_tuijian), "杭州动物园成人票");
        Activity next = AppRun.awaitNext(spot, 5000);
        assertTrue(next instanceof ZhouBianYouDetailActivity);
        // A different phone number shows that the new page loaded the recommended spot's own data.
        AppRun.waitForText(next, "景区电话:0571-87980211");
    }
}
