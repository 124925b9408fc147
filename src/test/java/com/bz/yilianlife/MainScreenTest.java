/*
 * Drives the app's main IndexActivity under Robolectric against StubServer. It switches the bottom
 * tabs and checks which fragment is visible, logs in from the 我的 tab with the SMS code the server
 * issued, opens a home navigation icon, and pages the home goods lists, including the case where
 * the server answered errors and then answers normally again. Every test starts against a freshly
 * started server. A test that overrides a route to fail calls AppRun.startServer again mid-test so
 * the following pulls get normal answers. The helpers shown, tabs and recommended search the
 * fragment managers, and rows reads how many items an adapter holds.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.fragment.HomeFragment;
import com.bz.yilianlife.fragment.HomeGoodsNewFragment;
import com.bz.yilianlife.fragment.MyFragment2;
import com.bz.yilianlife.fragment.ZhouBianFragment;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen: its tabs, loaded from the stand-in server, and switching between them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Runs before each test so every test starts from the server's initial records; no token is
     * set here, so a test that needs a logged-in user sets one itself.
     */
    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    /**
     * Returns the first fragment in the activity's manager that reports isVisible, or null while
     * none does; callers poll it with waitUntil rather than reading it once after a click.
     */
    private static Fragment shown(IndexActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    /**
     * Clicks the radio button with the tab id, then waits up to 5000 ms until the visible fragment
     * is an instance of the given class; a null text skips the check that the screen also shows
     * that text.
     */
    private static void tap(IndexActivity a, int tab, Class<?> fragment, String text) {
        a.findViewById(tab).performClick();
        AppRun.waitUntil(() -> fragment.isInstance(shown(a)) && (text == null || AppRun.texts(a).contains(text)), 5000);
    }

    @Test
    public void tabsSwitchAndShowTheUsersData() {
        // The token for u1 is set before launch, so the home greets that user and the 我的 tab shows
        // its id.
        UserUtils.token(AppRun.server.newToken("u1"));
        IndexActivity a = AppRun.launch(IndexActivity.class, new Intent());
        AppRun.waitUntil(() -> shown(a) instanceof HomeFragment && AppRun.texts(a).contains("王小明"), 5000);
        tap(a, R.id.rb_index_zhoubian, ZhouBianFragment.class, null);
        tap(a, R.id.rb_index_my, MyFragment2.class, "id:u1");
        AppRun.waitForText(a, "56.80元");
        tap(a, R.id.rb_index_home, HomeFragment.class, "王小明");
        // After going back home, the 我的 tab's id line must no longer be among the screen's texts.
        assertFalse(AppRun.texts(a).contains("id:u1"));
    }

    /** A person logs in from the 我的 tab by the words and hints the screens show. */
    @Test
    public void logInFromTheMyTabByItsWords() throws Exception {
        IndexActivity a = AppRun.launch(IndexActivity.class, new Intent());
        // No token is set in this test, so the 我的 tab offers 开通会员, which leads to the login
        // screen.
        AppRun.tap(AppRun.findText(a, "我的"));
        AppRun.waitUntil(() -> AppRun.findText(a, "开通会员") != null, 5000);
        AppRun.tap(AppRun.findText(a, "开通会员"));
        android.app.Activity login = AppRun.awaitNext(a, 5000);
        AppRun.tap(AppRun.findText(login, "获取验证码"));
        // The toast is read right after the tap with no wait, so the empty-phone check has to run
        // inside the click itself.
        assertEquals("手机号不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppRun.findHint(login, "请输入手机号").setText("13800000001");
        AppRun.tap(AppRun.findText(login, "获取验证码"));
        // The server keeps the last SMS code it issued; the test waits for it and types it back as
        // the verification code.
        AppRun.waitUntil(() -> AppRun.server.lastSmsCode != null, 5000);
        AppRun.findHint(login, "请输入验证码").setText(AppRun.server.lastSmsCode);
        AppRun.tap(AppRun.findText(login, "同意协议"));
        AppRun.waitUntil(() -> true, 0);
        AppRun.tap(AppRun.findText(login, "登录"));
        // The activity started after login is a new IndexActivity, reached with awaitNext and then
        // cast.
        IndexActivity main = (IndexActivity) AppRun.awaitNext(login, 5000);
        AppRun.tap(AppRun.findText(main, "我的"));
        AppRun.waitUntil(() -> AppRun.texts(main).containsAll(java.util.Arrays.asList("王小明", "56.80元", "320", "5/张")), 5000);
    }

    /** The home's navigation icons show their names and open the screen the code names. */
    @Test
    public void homeNavigationIconOpensItsScreen() throws Exception {
        IndexActivity a = AppRun.launch(IndexActivity.class, new Intent());
        // Waits for both the icon and a home text, so the home's data has loaded before the icon
        // is tapped.
        AppRun.waitUntil(() -> AppRun.findText(a, "景区") != null && AppRun.texts(a).contains("湖滨银泰商圈"), 5000);
        AppRun.tap(AppRun.findText(a, "景区"));
        android.app.Activity next = AppRun.awaitNext(a, 5000);
        assertEquals(com.bz.yilianlife.activity.JingQu2Activity.class, next.getClass());
        // The icon passes its category id to the next screen in the extra named catagoryId.
        assertEquals("c3", next.getIntent().getStringExtra("catagoryId"));
    }

    @Test
    public void nearbyEntrySwitchesTabsAndMyTabOpensLoggedOut() {
        IndexActivity a = AppRun.launch(IndexActivity.class, new Intent());
        // The nearby switch is triggered by calling getZhouBian on the activity directly instead
        // of tapping a tab.
        a.getZhouBian();
        AppRun.waitUntil(() -> shown(a) instanceof ZhouBianFragment, 5000);
        // A null text, because no user is logged in here, so only the fragment type is checked.
        tap(a, R.id.rb_index_my, MyFragment2.class, null);
    }

    /** The home's recommended goods: pages of 5 go on loading while a page comes back full. */
    @Test
    public void homeRecommendedGoodsLoadPastTheSecondPage() {
        // Keeps the first goods record with recommend == 1; the loop runs on to the end, but the
        // null check stops later matches from replacing it.
        JsonObject first = null;
        for (JsonElement e : AppRun.server.list("goods")) {
            if (first == null && e.getAsJsonObject().get("recommend").getAsInt() == 1) first = e.getAsJsonObject();
        }
        for (int i = 1; i <= 3; i++) { // 8 recommended goods of this station and 3 more: pages of 5, 5 and 1
            JsonObject copy = first.deepCopy();
            copy.addProperty("id", first.get("id").getAsString() + "c" + i);
            // Each copy gets the first record's id with c1, c2 or c3 appended, so the added goods
            // don't clash with each other or with the original.
            AppRun.server.list("goods").add(copy);
        }
        IndexActivity a = AppRun.launch(IndexActivity.class, new Intent());
        // The first page holds 5 of the 11 recommended goods.
        AppRun.waitUntil(() -> recommended(a) != null && rows(recommended(a)) == 5, 5000);
        SmartRefreshLayout more = recommended(a).getView().findViewById(R.id.refreshLayout);
        more.autoLoadMore();
        AppRun.waitForRequests();
        // The second load-more starts only after waitForRequests has let the first one's answer
        // arrive: 5 + 5 + 1 = 11 rows.
        more.autoLoadMore();
        AppRun.waitForRequests();
        assertEquals(11, rows(recommended(a)));
    }

    /** The home's goods tabs: after the server answered a pull with an error, the next pull loads the goods. */
    @Test
    public void homeGoodsTabsPullAgainAfterTheServerAnsweredAnError() throws Exception {
        // Both the recommend list and the category food list answer with an error from now on.
        AppRun.server.route("api/homeController/getRecommandList", false, r -> stubserver.StubServer.fail("系统繁忙"));
        AppRun.server.route("api/home/getFoodList", false, r -> stubserver.StubServer.fail("系统繁忙"));
        IndexActivity a = AppRun.launch(IndexActivity.class, new Intent());
        AppRun.waitUntil(() -> tabs(a).size() == 6, 5000); // 推荐 and the 5 categories
        AppRun.waitForRequests();
        // Every tab pulls against the failing routes, so each one ends its refresh on an error
        // answer.
        for (HomeGoodsNewFragment f : tabs(a)) ((SmartRefreshLayout) f.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.waitForRequests();
        // A fresh server answers the two routes normally again.
        AppRun.startServer();
        for (HomeGoodsNewFragment f : tabs(a)) ((SmartRefreshLayout) f.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.waitForRequests();
        // Every tab must hold rows again: a pull that ended on an error must not block the next
        // one.
        for (HomeGoodsNewFragment f : tabs(a)) assertTrue(rows(f) > 0);
    }

    @Test
    public void homeRecommendLoadsTheFailedPageAgainOnTheNextLoadMore() throws Exception {
        IndexActivity a = AppRun.launch(IndexActivity.class, new Intent());
        AppRun.waitUntil(() -> recommended(a) != null && rows(recommended(a)) == 5, 5000); // a page of 5 of its 8 goods
        // Only the recommend list fails from here on; the first page is already loaded.
        AppRun.server.route("api/homeController/getRecommandList", false, r -> stubserver.StubServer.fail("系统繁忙"));
        SmartRefreshLayout list = recommended(a).getView().findViewById(R.id.refreshLayout);
        // This load-more asks for the second page and gets the error.
        list.autoLoadMore();
        AppRun.waitForRequests();
        // it answers again: the next load-more asks for the second page, not a third
        AppRun.startServer();
        // If the failed page had still counted as loaded, this request would ask for page 3 and
        // the list would stay at 5; loading page 2 again gives 5 + 3 = 8.
        list.autoLoadMore();
        AppRun.waitForRequests();
        assertEquals(8, rows(recommended(a)));
    }

    /**
     * Collects the HomeGoodsNewFragment children of every top-level fragment, skipping any without
     * a view, since only fragments with a view can be pulled.
     */
    private static java.util.List<HomeGoodsNewFragment> tabs(IndexActivity a) {
        java.util.List<HomeGoodsNewFragment> out = new java.util.ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof HomeGoodsNewFragment && c.getView() != null) out.add((HomeGoodsNewFragment) c);
            }
        }
        return out;
    }

    /**
     * The recommend tab is the HomeGoodsNewFragment whose type field is 0; the result is null
     * until that fragment has a view.
     */
    private static HomeGoodsNewFragment recommended(IndexActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof HomeGoodsNewFragment && ((HomeGoodsNewFragment) c).type == 0 && c.getView() != null) return (HomeGoodsNewFragment) c;
            }
        }
        return null;
    }

    /**
     * Counts the adapter's data list, so items loaded but scrolled off screen still count.
     */
    private static int rows(HomeGoodsNewFragment f) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter()).getData().size();
    }
}
