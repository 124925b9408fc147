/*
 * Robolectric tests that drive the home tab's city, goods search and the message screens against
 * the server AppRun starts, then check what the views show, the records the server holds and the
 * values kept in SpUtils. Screens that start another screen are handled the same way each time:
 * the starting intent is captured, AppRun.awaitNext brings up the new activity, and the child's
 * result is handed back with receiveResult, because Robolectric does not pass results between
 * activities by itself. The location outcome is chosen by the AMapLocationClient.SETTING system
 * property before home() launches, and it is cleared after every test. The tap, sp and record
 * helpers are shared by all the tests.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.bz.yilianlife.activity.ChooseCityActivity;
import com.bz.yilianlife.activity.MyCenterMsgActivity;
import com.bz.yilianlife.activity.NewMsgActivity;
import com.bz.yilianlife.activity.SearchGoodsActivity;
import com.bz.yilianlife.activity.SearchResultActivity;
import com.bz.yilianlife.activity.SendDetailActivity;
import com.bz.yilianlife.activity.TextActivity;
import com.bz.yilianlife.jingang.search.cache.SearchHistoryDataCache;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.LoginActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.SpUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab's city, searching goods, and the user's messages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchMessagesTest {

    /**
     * Runs before every test so each screen launched below has a server to talk to; the tests
     * reach that server through AppRun.server.
     */
    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    /**
     * Removes any location setting a test made, as the failed-location test does, so the next test
     * launches with the default place again.
     */
    @After
    public void defaultPlace() {
        System.clearProperty(AMapLocationClient.SETTING);
    }

    /** Taps as a finger would: the view showing the text, or the nearest tappable one around it. */
    private static void tap(Activity a, String text) {
        View v = AppRun.waitForWord(a, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // The condition is already true and no time is allowed, so this returns after one check;
        // the tests make the same call after clicks and before they read state.
        AppRun.waitUntil(() -> true, 0);
    }

    private static String sp(String key) {
        // String.valueOf lets a stored number and a stored string both be compared as text, as in
        // sp("addre") equalling "0".
        return String.valueOf(SpUtils.getInstance().get(key, ""));
    }

    /** The home tab with location allowed; the device's place comes from the location stand-in. */
    private static IndexActivity home() {
        // The permissions are granted before launch so the home screen already holds them when it
        // starts and asks for the device's location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return AppRun.launch(IndexActivity.class, new Intent());
    }

    /** Opens the city chooser from the home tab and returns it with the intent that opened it. */
    private static Intent openChooser(IndexActivity a) {
        a.findViewById(R.id.tvCity).performClick();
        // peek, unlike get, leaves the intent in the started-activity queue; the caller keeps the
        // intent as the request to pass to receiveResult later.
        Intent open = shadowOf(a).peekNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /**
     * Scans the named server list in order and returns the first record whose key matches value,
     * or null when none does, which lets a test assert that a record was deleted.
     */
    private static JsonObject record(String list, String key, String value) {
        for (JsonElement e : AppRun.server.list(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void homeLoadsForTheLocatedCityAndReloadsForAChosenOne() throws Exception {
        // Signs in before launch so the home fragment can load the user's info, which the points
        // text checked at the end of this test depends on.
        com.lmlibrary.UserUtils.token(AppRun.server.newToken("u1"));
        IndexActivity a = home();
        TextView city = a.findViewById(R.id.tvCity);
        // The wait needs both the city label and a business area of that city, so it only passes
        // once the located city's content has loaded, not just its name.
        AppRun.waitUntil(() -> "杭州市".contentEquals(city.getText()) && AppRun.texts(a).contains("湖滨银泰商圈"), 5000);
        assertEquals("30.2741", sp("lat"));
        assertEquals("s1", sp("substationId"));

        Intent open = openChooser(a);
        ChooseCityActivity chooser = (ChooseCityActivity) AppRun.awaitNext(a, 3000);
        // The chooser is opened with the located latitude, the same value already stored under
        // "lat".
        assertEquals("30.2741", open.getStringExtra("latitude"));
        AppRun.waitForText(chooser, "宁波市");
        // The chooser shows the located city separately from the list that is tapped.
        assertEquals("杭州市", ((TextView) chooser.findViewById(R.id.text_city_w)).getText().toString());
        tap(chooser, "宁波市");
        assertTrue(chooser.isFinishing());

        // This hands the chooser's result back by hand, since Robolectric does not route it; the
        // home tab then reloads for the chosen city and stores its substation.
        shadowOf(a).receiveResult(open, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppRun.waitUntil(() -> "宁波市".contentEquals(city.getText()) && AppRun.texts(a).contains("天一广场商圈"), 5000);
        assertEquals("s2", sp("substationId"));
        assertFalse(AppRun.texts(a).contains("湖滨银泰商圈"));

        // back on the home, the signed-in user's info is read again and the chosen city stays
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.bz.yilianlife.fragment.HomeFragment) f.onResume();
        }
        AppRun.waitUntil(() -> AppRun.texts(a).contains("积分:320"), 5000);
        // The sleep and the settle call give any late reload that could reset the label time to
        // run, so the final check sees the settled city.
        Thread.sleep(300);
        AppRun.waitUntil(() -> true, 0);
        assertEquals("宁波市", city.getText().toString());
    }

    @Test
    public void failedLocationAndCancelledChoiceKeepTheDefaultCity() throws Exception {
        // Set before home() so the location client that starts during launch reads it.
        System.setProperty(AMapLocationClient.SETTING, "");
        IndexActivity a = home();
        TextView city = a.findViewById(R.id.tvCity);
        AppRun.waitUntil(() -> "杭州市".contentEquals(city.getText()), 5000);
        // No located place is stored: "addre" reads "0" and "lat" stays empty, yet the default
        // city and substation s1 are still used.
        assertEquals("0", sp("addre"));
        assertEquals("", sp("lat"));

        Intent open = openChooser(a);
        // A cancelled result with no data must leave the city and substation unchanged.
        shadowOf(a).receiveResult(open, Activity.RESULT_CANCELED, null);
        AppRun.waitUntil(() -> true, 0);
        assertEquals("杭州市", city.getText().toString());
        assertEquals("s1", sp("substationId"));
    }

    @Test
    public void searchKeepsTheHistoryOpensResultsAndClearsIt() throws Exception {
        SearchGoodsActivity search = AppRun.launch(SearchGoodsActivity.class, new Intent());
        AppRun.waitForText(search, "暂无搜索历史");
        AppRun.waitForText(search, "景区门票");

        AppRun.findHint(search, "请输入搜索关键字").setText("套餐");
        tap(search, "搜索");
        // The input is cleared after the search, and the keyword moves into the history list,
        // which replaces the empty-history message.
        assertEquals("", AppRun.findHint(search, "请输入搜索关键字").getText().toString());
        AppRun.waitForText(search, "套餐");
        assertFalse(AppRun.texts(search).contains("暂无搜索历史"));

        Activity results = AppRun.awaitNext(search, 3000);
        assertTrue(results instanceof SearchResultActivity);
        AppRun.waitForText(results, "知味观双人杭帮菜套餐");
        RecyclerView list = results.findViewById(R.id.lRecyclerView);
        // rows counts only the inner adapter, so header and footer rows are excluded; 3 is the
        // number of matches in the current city.
        assertEquals("no other city's goods", 3, rows(list));
        // getItemCount here includes the wrapper's extra rows, so this scrolls to the very end of
        // the list to bring the last goods row into view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.waitForText(results, "名剪 洗剪吹套餐");

        // The search screen is still alive under the results, so clearing its history updates both
        // the cache and its list.
        tap(search, "清空搜索历史");
        assertTrue(SearchHistoryDataCache.getInstance().getHistoryCacheData().isEmpty());
        assertFalse(AppRun.texts(search).contains("套餐"));
        AppRun.waitForText(search, "暂无搜索历史");
    }

    @Test
    public void emptyKeywordIsRefusedAndAnEmptyFirstPageShowsRecommendations() throws Exception {
        SearchGoodsActivity search = AppRun.launch(SearchGoodsActivity.class, new Intent());
        // An empty keyword shows a toast and starts nothing, so nothing is added to the history.
        tap(search, "搜索");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(SearchHistoryDataCache.getInstance().getHistoryCacheData().isEmpty());

        SearchResultActivity results = AppRun.launch(SearchResultActivity.class, new Intent().putExtra("search", "火锅"));
        // This keyword's first page is empty, so the screen shows recommended goods instead of
        // matches.
        AppRun.waitForText(results, "外婆家单人工作日午餐");
        assertFalse("only recommended goods", AppRun.texts(results).contains("新白鹿 4人聚餐套餐"));
    }

    private static int rows(RecyclerView list) {
        // Returns -1 while the adapter is not an LRecyclerViewAdapter, including while it is still
        // null, so waits such as rows(list) == 10 keep waiting instead of throwing.
        return list.getAdapter() instanceof LRecyclerViewAdapter ? ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() : -1;
    }

    @Test
    public void resultsPageByThePageSize() {
        // opened with no keyword, the first load asks for all of the city's goods, a page at a time
        SearchResultActivity results = AppRun.launch(SearchResultActivity.class, new Intent());
        RecyclerView list = results.findViewById(R.id.lRecyclerView);
        // The first page fills 10 rows; scrolling to the end loads a second page of 4, making 14;
        // because 4 is less than a full page, the next scroll shows the end footer.
        AppRun.waitUntil(() -> rows(list) == 10, 5000);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.waitUntil(() -> rows(list) == 14, 5000);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.waitForText(results, "已经到底了");
    }

    @Test
    public void messagesListOpenMarkReadAndDelete() throws Exception {
        UserUtils.token(AppRun.server.newToken("u1"));
        // Both the token and the user id are set, since the message actions below act on this
        // user's notices.
        UserUtils.Userid("u1");
        // The "type" extra picks the tab that opens first: 0 here shows every kind of message, and
        // 1 in the next test shows only offers.
        NewMsgActivity msgs = AppRun.launch(NewMsgActivity.class, new Intent().putExtra("type", 0));
        AppRun.waitForText(msgs, "签到提醒");
        AppRun.waitForTexts(msgs, List.of("全部", "优惠信息", "小区通知", "平台", "订单已发货", "优惠券即将到期"));
        AppRun.waitForRequests(); // the list is asked for twice as the page first shows

        // Opening a notice shows its content in TextActivity and marks it read on the server, so
        // isRead becomes 1.
        tap(msgs, "订单已发货");
        Activity detail = AppRun.awaitNext(msgs, 5000);
        assertTrue(detail instanceof TextActivity);
        assertEquals("您购买的洁柔抽纸已由门店打包，可到店自提。", detail.getIntent().getStringExtra("content"));
        assertEquals(1, record("notices", "id", "nt01").get("isRead").getAsInt());

        // Deleting needs a confirmation, and afterwards the record is gone from the server, not
        // just from the list.
        tap(msgs, "删除");
        tap(msgs, "确认");
        AppRun.waitUntil(() -> !AppRun.texts(msgs).contains("订单已发货"), 5000);
        assertNull(record("notices", "id", "nt01"));

        // Marking all as read changes server records such as nt02; clearing read notices then
        // removes them from the list, while another user's notice nt04 is not touched.
        tap(msgs, "全部已读");
        AppRun.waitUntil(() -> "已全部标为已读".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(1, record("notices", "id", "nt02").get("isRead").getAsInt());
        tap(msgs, "清空已读");
        AppRun.waitUntil(() -> !AppRun.texts(msgs).contains("签到提醒") && !AppRun.texts(msgs).contains("优惠券即将到期"), 5000);
        assertNotNull("another user's notice stays", record("notices", "id", "nt04"));
    }

    @Test
    public void offersTabListsOneKindAndCommunityTabGoesByPhone() throws Exception {
        UserUtils.token(AppRun.server.newToken("u1"));
        UserUtils.phone("13800000001");
        // Tab 1 lists only offers, so the sign-in reminder from the all-messages list must not
        // appear.
        NewMsgActivity msgs = AppRun.launch(NewMsgActivity.class, new Intent().putExtra("type", 1));
        AppRun.waitForText(msgs, "优惠券即将到期");
        assertFalse(AppRun.texts(msgs).contains("签到提醒"));

        ((ViewPager) msgs.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppRun.waitForText(msgs, "3幢电梯年检");
        assertFalse("another house's notice", AppRun.texts(msgs).contains("春季消防演练"));
        tap(msgs, "3月12日停水通知");
        Activity detail = AppRun.awaitNext(msgs, 5000);
        assertTrue(detail instanceof SendDetailActivity);
        // Opening a notice passes its read count to SendDetailActivity and writes this house's
        // read status and unread count to the server records.
        assertEquals("read by the other house", "1", detail.getIntent().getStringExtra("read_num"));
        assertEquals(1, record("community_notices", "noticeId", "cn01-o1001").get("readStatus").getAsInt());
        assertEquals(1, record("community_houses", "ownerId", "o1001").get("noticeNotReadNumber").getAsInt());
    }

    @Test
    public void oldProfileScreenSendsAnUnknownSessionToLogIn() throws Exception {
        UserUtils.token(AppRun.server.newToken("u1"));
        // With this session the screen's request is treated as an expired login: the token is
        // cleared, a toast is shown, LoginActivity is started and the screen finishes.
        MyCenterMsgActivity center = AppRun.launch(MyCenterMsgActivity.class, new Intent());
        Activity next = AppRun.awaitNext(center, 5000);
        assertTrue(next instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", sp("token"));
        assertTrue(center.isFinishing());
    }
}
