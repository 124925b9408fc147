/*
 * Robolectric tests that drive the goods browsing and goods detail screens against the stub server
 * held in AppRun. Each test launches screens with intent extras, taps views by their visible text,
 * and waits until adapter data, texts, toasts or server records reach an expected state. Some
 * tests add copies of sample goods, empty a list, or route an endpoint to an error answer before a
 * screen loads, so that pages overflow or requests fail. Screens that filter or sort by distance
 * need UserUtils.UserLoaction first. Detail actions that need a user need UserUtils.token first.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bz.yilianlife.activity.BaiHuoActivity;
import com.bz.yilianlife.activity.BwcDetailActivity;
import com.bz.yilianlife.activity.DaoShopSubmitActivity;
import com.bz.yilianlife.activity.DelicGoodsActivity;
import com.bz.yilianlife.activity.DianPuListActivity;
import com.bz.yilianlife.activity.HomeBaiHuoActivity;
import com.bz.yilianlife.activity.HomeZhengActivity;
import com.bz.yilianlife.activity.LookHistoryActivity;
import com.bz.yilianlife.activity.PlaygroundActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.SecondJiaZhengActivity;
import com.bz.yilianlife.activity.XiuXiansActivity;
import com.bz.yilianlife.activity.XiuYangsActivity;
import com.bz.yilianlife.activity.YangCheActivity;
import com.bz.yilianlife.bean.CollectListBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.fragment.HomeTypeFragment;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Browsing goods from the home's categories, and a goods' detail (specs, coupons, collect, shops, history). */
@RunWith(RobolectricTestRunner.class)
public class GoodsBrowseTest {

    /**
     * Runs before every test. Some tests also call startServer mid-test, after which routes they
     * had made fail answer with goods again.
     */
    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    // ------------------------------------------------------------------ helpers

    private static void tap(Activity a, String text) {
        // A timeout of waitUntil surfaces as an AssertionError. It is caught so the new error can
        // list every text the screen shows, which makes a wrong label easy to spot.
        try {
            AppRun.waitUntil(() -> AppRun.findText(a, text) != null, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + AppRun.texts(a));
        }
        // findText is called again rather than reused from the condition, because the view may
        // have been rebound while waitUntil was polling.
        AppRun.tap(AppRun.findText(a, text));
        AppRun.waitUntil(() -> true, 0);
    }

    /**
     * Depth-first search through the view tree that returns the first TextView whose text equals
     * text exactly. contentEquals compares the characters of any CharSequence, so styled or
     * spanned text still matches. Returns null when nothing matches. Only views currently attached
     * are seen, so rows that a RecyclerView has not bound are invisible to it.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps a navigation entry of the home, swiping its grid to it first. */
    private static Activity openFromHome(IndexActivity a, String name) throws Exception {
        // The navigation fragment is created after the home loads, so homeNav returns null until
        // then.
        AppRun.waitUntil(() -> homeNav(a) != null, 5000);
        HomeTypeFragment nav = homeNav(a);
        RecyclerView grid = nav.getView().findViewById(R.id.recycler_view);
        int p = 0;
        while (!name.equals(nav.lists.get(p).getNavigationName())) p++;
        // RecyclerView only creates views for rows near the visible area. Scrolling first is what
        // lets find reach the entry's TextView.
        grid.scrollToPosition(p);
        AppRun.waitUntil(() -> find(grid, name) != null, 5000);
        AppRun.tap(find(grid, name));
        // Returns the screen the home starts next. Callers check its class and its extras.
        return AppRun.awaitNext(a, 5000);
    }

    /**
     * The navigation grid is a child fragment of one of the activity's own fragments, so both
     * fragment levels are searched. Fragments whose view is not yet created are skipped, because
     * callers read views from the result.
     */
    private static HomeTypeFragment homeNav(IndexActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof HomeTypeFragment && c.getView() != null) return (HomeTypeFragment) c;
            }
        }
        return null;
    }

    /**
     * Returns the first record in the named server list whose key, read as a string, equals value,
     * or null. Every record scanned before the match must have key, or get returns null and
     * getAsString fails.
     */
    private static JsonObject record(String list, String key, String value) {
        for (JsonElement e : AppRun.server.list(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Records without goodsId are skipped, so only goods collections of the user count.
     */
    private static boolean collected(String user, String goods) {
        for (JsonElement e : AppRun.server.list("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (user.equals(c.get("userId").getAsString()) && c.has("goodsId") && goods.equals(c.get("goodsId").getAsString())) return true;
        }
        return false;
    }

    private static PuTongGoodsDetailActivity detail(String id) {
        // An empty specId is passed, so the screen opens without a preselected spec.
        PuTongGoodsDetailActivity d = AppRun.launch(PuTongGoodsDetailActivity.class,
                new Intent().putExtra("goods_id", id).putExtra("specId", ""));
        // A text starting with the sales label only appears once the detail answer is shown.
        // Callers can therefore read specs and prices right away.
        AppRun.waitUntil(() -> AppRun.texts(d).stream().anyMatch(t -> t.startsWith("销量:")), 5000);
        return d;
    }

    // ------------------------------------------------------------------ browse goods

    @Test
    public void homeServicesListASecondCategoryAndOpenAGoodsDetail() throws Exception {
        // Walks home, then a second category, then a goods detail, checking that each step
        // receives its data.
        IndexActivity home = AppRun.launch(IndexActivity.class, new Intent());
        Activity services = openFromHome(home, "到家服务");
        assertTrue(services instanceof HomeZhengActivity);
        AppRun.waitForText(services, "到家精选");
        AppRun.waitUntil(() -> AppRun.texts(services).containsAll(List.of("到家服务", "纸品清洁", "粮油米面")), 5000);
        AppRun.waitUntil(() -> AppRun.findText(services, "广告3") != null, 5000); // its ad slots
        RecyclerView list = services.findViewById(R.id.lRecyclerView);
        // Scrolls to the last row so that the goods at the bottom are bound and their titles
        // become findable.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.waitForText(services, "五常大米 5kg");
        AppRun.waitForText(services, "洁柔抽纸 3层120抽×24包");
        // Scrolls back so the second-category entry at the top is attached again before it is
        // tapped.
        list.scrollToPosition(0);

        tap(services, "纸品清洁");
        Activity second = AppRun.awaitNext(services, 5000);
        assertTrue(second instanceof SecondJiaZhengActivity);
        AppRun.waitForText(second, "洁柔抽纸 3层120抽×24包");
        AppRun.waitForText(second, "纸品清洁");
        // The tissue subcategory must not list the rice goods, which belongs to the other
        // subcategory of the same category.
        assertFalse(AppRun.texts(second).contains("五常大米 5kg"));

        tap(second, "洁柔抽纸 3层120抽×24包");
        Activity detail = AppRun.awaitNext(second, 5000);
        assertTrue(detail instanceof PuTongGoodsDetailActivity);
        // The detail receives the tapped goods' id as goods_id.
        assertEquals("g3001", detail.getIntent().getStringExtra("goods_id"));
        AppRun.waitForText(detail, "物美超市(文三路店)");
    }

    @Test
    public void eachCategoryEntryOfTheHomeOpensItsScreen() throws Exception {
        IndexActivity home = AppRun.launch(IndexActivity.class, new Intent());
        // Each row holds: the home entry's text, the screen it must open, the extra key that
        // screen is given, and the expected category id. The key spelling differs between screens,
        // so each row carries its own.
        Object[][] entries = {
                {"美食", DelicGoodsActivity.class, "catagoryId", "c1"},
                {"休闲娱乐", XiuXiansActivity.class, "categoryId", "c2"},
                {"生活百货", BaiHuoActivity.class, "catagoryId", "c4"},
                {"到家服务", HomeZhengActivity.class, "catagoryId", "c4"},
                {"丽人美发", YangCheActivity.class, "categoryId", "c5"},
        };
        // All entries are opened from the same home activity. awaitNext returns the screen started
        // from it after each tap.
        for (Object[] e : entries) {
            Activity opened = openFromHome(home, (String) e[0]);
            assertEquals(e[1], opened.getClass());
            assertEquals(e[3], opened.getIntent().getStringExtra((String) e[2]));
        }
        // taps are counted
        AppRun.waitUntil(() -> record("navigation", "id", "n03").get("clickNumber").getAsInt() == 1, 5000);
    }

    @Test
    public void tabsAndLabelsChangeTheListsRequest() throws Exception {
        // The 热销 tab is the first tab, so the list shows that tab's goods.
        Activity baihuo = AppRun.launch(BaiHuoActivity.class, new Intent().putExtra("catagoryId", "c4"));
        // 热销: the category, best sellers first
        waitForGoods(baihuo, List.of("洁柔抽纸 3层120抽×24包", "五常大米 5kg"));
        tap(baihuo, "粮油米面");
        waitForGoods(baihuo, List.of("五常大米 5kg"));

        // Sets a location first, because the 附近1公里 sort needs one. The food screen then reads it
        // when it loads.
        UserUtils.UserLoaction("30.2741", "120.1551", "西湖区");
        Activity food = AppRun.launch(DelicGoodsActivity.class, new Intent().putExtra("catagoryId", "c1"));
        // Waits for both the first tab's four goods and the label row. Tapping a tab or label
        // before they arrive would tap nothing or be overwritten.
        AppRun.waitUntil(() -> goods(food, R.id.view_pager).size() == 4 && AppRun.findText(food, "工作日") != null, 5000);
        tap(food, "附近1公里");
        waitForGoods(food, List.of("绿茶餐厅 面包诱惑下午茶"));
        tap(food, "折扣最高");
        waitForGoods(food, List.of("外婆家单人工作日午餐", "新白鹿 4人聚餐套餐", "知味观双人杭帮菜套餐"));
        // the label row is shared: a label filters every tab, not only the one showing
        tap(food, "工作日");
        waitForGoods(food, List.of("外婆家单人工作日午餐"));
        // Back on 推荐, the list still holds only the 工作日 goods, because the label chosen on the
        // other tab stays applied.
        tap(food, "推荐");
        waitForGoods(food, List.of("外婆家单人工作日午餐"));

        Activity leisure = AppRun.launch(XiuXiansActivity.class, new Intent().putExtra("categoryId", "c2"));
        AppRun.waitUntil(() -> goods(leisure, R.id.view_pager).size() == 2, 5000);
        tap(leisure, "周边");
        // The same two goods reorder between the 周边 and 销量 tabs. This shows each tab sends its own
        // sort in its request.
        waitForGoods(leisure, List.of("麦乐迪KTV 欢唱3小时", "星光影城 2D电影单人票"));
        tap(leisure, "销量");
        waitForGoods(leisure, List.of("星光影城 2D电影单人票", "麦乐迪KTV 欢唱3小时"));
    }

    @Test
    public void secondCategoryScreensFilterByBusinessAreaAndKeyword() throws Exception {
        // Sets a location before launch. The 距离 sort at the end of the test depends on it.
        UserUtils.UserLoaction("30.2741", "120.1551", "西湖区");
        Activity food = AppRun.launch(DelicGoodsActivity.class, new Intent().putExtra("catagoryId", "c1"));
        AppRun.waitForText(food, "杭帮菜");
        tap(food, "杭帮菜");
        Activity second = AppRun.awaitNext(food, 5000);
        // The 杭帮菜 entry opens PlaygroundActivity. Its list starts with the two goods of that
        // second category.
        assertTrue(second instanceof PlaygroundActivity);
        RecyclerView list = second.findViewById(R.id.rv_recommend_playlist);
        AppRun.waitUntil(() -> names(list).equals(List.of("知味观双人杭帮菜套餐", "新白鹿 4人聚餐套餐")), 5000);
        AppRun.waitForText(second, "杭帮菜");
        // the 商圈 popup lists the districts loaded so far: wait for them, as a person waits for the page
        java.lang.reflect.Field districts = PlaygroundActivity.class.getDeclaredField("resultBeans");
        districts.setAccessible(true);
        AppRun.waitUntil(() -> {
            try {
                return !((java.util.List<?>) districts.get(second)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 5000);
        tap(second, "商圈");
        tap(second, "滨江星光大道商圈");
        AppRun.waitUntil(() -> names(list).equals(List.of("新白鹿 4人聚餐套餐")), 5000);

        Activity leisure = AppRun.launch(XiuXiansActivity.class, new Intent().putExtra("categoryId", "c2"));
        AppRun.waitForText(leisure, "欢唱");
        // The subcategory grid of the leisure screen has id viewPager. This is a different view
        // from the view_pager that holds the tabs.
        View grid = leisure.findViewById(R.id.viewPager);
        AppRun.waitUntil(() -> find(grid, "电影") != null, 5000);
        AppRun.tap(find(grid, "电影"));
        Activity shops = AppRun.awaitNext(leisure, 5000);
        assertTrue(shops instanceof XiuYangsActivity);
        // The shop list receives the tapped subcategory's classification id c2-1. At first it
        // shows only the shop of that subcategory.
        assertEquals("c2-1", shops.getIntent().getStringExtra("classification"));
        RecyclerView rows = shops.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> shopNames(rows).equals(List.of("星光影城")), 5000);
        // Opens the classification choice and picks 全部. The list then holds both shops of the
        // category.
        tap(shops, "电影");
        tap(shops, "全部");
        AppRun.waitUntil(() -> shopNames(rows).size() == 2, 5000);
        // 热度 and 距离 give opposite orders of the same two shops. This confirms the sort chosen is
        // sent with each request.
        tap(shops, "热度");
        AppRun.waitUntil(() -> shopNames(rows).equals(List.of("星光影城", "麦乐迪KTV(湖滨店)")), 5000);
        tap(shops, "距离");
        AppRun.waitUntil(() -> shopNames(rows).equals(List.of("麦乐迪KTV(湖滨店)", "星光影城")), 5000);

        // 欢唱 is a keyword entry, not a subcategory. The screen it opens receives the word as
        // keyWords and lists only the shop that matches it.
        tap(leisure, "欢唱");
        Activity byWord = AppRun.awaitNext(leisure, 5000);
        assertEquals("欢唱", byWord.getIntent().getStringExtra("keyWords"));
        RecyclerView found = byWord.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> shopNames(found).equals(List.of("麦乐迪KTV(湖滨店)")), 5000);
    }

    /**
     * Shop lists use a BaseQuickAdapter of XiuYangBean rows. This reads each row's public name
     * field.
     */
    private static List<String> shopNames(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((com.bz.yilianlife.bean.XiuYangBean) o).name);
        return out;
    }

    @Test
    public void categoryTabsThatTheSystemBringsBackLoadTheirOwnGoods() {
        // Builds the screen with its tabs loaded, then compares each tab's list before and after
        // recreation.
        Activity baihuo = AppRun.launch(BaiHuoActivity.class, new Intent().putExtra("catagoryId", "c4"));
        waitForGoods(baihuo, List.of("洁柔抽纸 3层120抽×24包", "五常大米 5kg"));
        // Recreation restores the old tab fragments alongside the adapter's new ones. Each
        // restored one must hold the same goods as a new tab.
        turnAndCompareTabs(baihuo);

        // where the phone is, the 周边 tab lists the nearest first, unlike the other tabs
        UserUtils.UserLoaction("30.2741", "120.1551", "西湖区");
        Activity leisure = AppRun.launch(XiuXiansActivity.class, new Intent().putExtra("categoryId", "c2"));
        AppRun.waitUntil(() -> goods(leisure, R.id.view_pager).size() == 2, 5000);
        turnAndCompareTabs(leisure);
    }

    @Test
    public void categoryTabsLoadMoreAfterAFullPage() {
        // The rice goods serves as a template. Copies keep its category and fields and differ only
        // in id and name.
        JsonObject rice = record("goods", "id", "g3002");
        // Worked count: 生活百货 starts with 2 goods, and 2 plus 9 copies makes 11. The first page of
        // 10 is then full, so a load-more brings exactly one more.
        for (int i = 1; i <= 9; i++) { // the category now holds 11 goods, one more than a page
            JsonObject copy = rice.deepCopy();
            copy.addProperty("id", "g39" + i);
            copy.addProperty("name", "五常大米 " + i + "号");
            AppRun.server.list("goods").add(copy);
        }
        Activity baihuo = AppRun.launch(BaiHuoActivity.class, new Intent().putExtra("catagoryId", "c4"));
        // Waits for the full first page before loading more. Otherwise autoLoadMore could run
        // before the first page arrives.
        AppRun.waitUntil(() -> goods(baihuo, R.id.view_pager).size() == 10, 5000);
        tabRefresh(baihuo).autoLoadMore();
        AppRun.waitForRequests();
        assertEquals(11, goods(baihuo, R.id.view_pager).size());

        JsonObject ktv = record("goods", "name", "麦乐迪KTV 欢唱3小时");
        // Worked count again: 休闲娱乐 starts with 2 goods, and 2 plus 9 copies gives 11, one over a
        // page of 10.
        for (int i = 1; i <= 9; i++) { // 休闲娱乐 now holds 11 goods too
            JsonObject copy = ktv.deepCopy();
            copy.addProperty("id", "g19" + i);
            AppRun.server.list("goods").add(copy);
        }
        Activity leisure = AppRun.launch(XiuXiansActivity.class, new Intent().putExtra("categoryId", "c2"));
        AppRun.waitUntil(() -> goods(leisure, R.id.view_pager).size() == 10, 5000);
        tap(leisure, "周边");
        // Waiting on the count alone could pass while the 推荐 tab's 10 goods are still on screen.
        AppRun.waitForRequests(); // the 周边 tab's first page, not the 推荐 tab's still showing
        AppRun.waitUntil(() -> goods(leisure, R.id.view_pager).size() == 10, 5000);
        // tabRefresh picks the current tab, which is 周边 after the tap, so the load-more is sent
        // for that tab.
        tabRefresh(leisure).autoLoadMore();
        AppRun.waitForRequests();
        assertEquals(11, goods(leisure, R.id.view_pager).size());
    }

    @Test
    public void leisureTabPullsToRefreshAgainAfterTheServerAnsweredAnError() throws Exception {
        // the server is busy: the 推荐 tab's first page and a pull-to-refresh get an error answer
        AppRun.server.route("api/relationController/getRecreationRecommandFoodsList", false, r -> stubserver.StubServer.fail("系统繁忙"));
        Activity leisure = AppRun.launch(XiuXiansActivity.class, new Intent().putExtra("categoryId", "c2"));
        AppRun.waitForRequests();
        // The tab's refresh layout is kept, so both pulls act on the same tab that saw the error.
        SmartRefreshLayout tab = tabRefresh(leisure);
        // This pull also meets the error. The assertion later shows the tab can still refresh
        // after two failed answers.
        tab.autoRefresh();
        AppRun.waitForRequests();
        // it answers again: the next pull loads the goods
        AppRun.startServer();
        tab.autoRefresh();
        AppRun.waitForRequests();
        // Both leisure goods arrive after the third request succeeds.
        assertEquals(2, goods(leisure, R.id.view_pager).size());
    }

    @Test
    public void foodAndDailyGoodsTabsPullToRefreshAgainAfterTheServerAnsweredAnError() throws Exception {
        // the server is busy: the first tab of 美食 (推荐) and of 生活百货 (热销) get an error answer
        AppRun.server.route("api/homeController/getRecommandFoodsList", false, r -> stubserver.StubServer.fail("系统繁忙"));
        AppRun.server.route("api/homeController/selectRibaiList", false, r -> stubserver.StubServer.fail("系统繁忙"));
        UserUtils.UserLoaction("30.2741", "120.1551", "西湖区");
        Activity food = AppRun.launch(DelicGoodsActivity.class, new Intent().putExtra("catagoryId", "c1"));
        Activity baihuo = AppRun.launch(BaiHuoActivity.class, new Intent().putExtra("catagoryId", "c4"));
        AppRun.waitForRequests();
        // The two layouts are taken while each screen's first tab is current.
        SmartRefreshLayout foodTab = tabRefresh(food), baihuoTab = tabRefresh(baihuo);
        foodTab.autoRefresh();
        baihuoTab.autoRefresh();
        AppRun.waitForRequests();
        // it answers again: the next pull loads the goods
        AppRun.startServer();
        foodTab.autoRefresh();
        baihuoTab.autoRefresh();
        AppRun.waitForRequests();
        // After recovery, the 美食 推荐 tab holds its 4 goods, and 生活百货 holds its 2 goods in
        // best-seller order.
        assertEquals(4, goods(food, R.id.view_pager).size());
        assertEquals(List.of("洁柔抽纸 3层120抽×24包", "五常大米 5kg"), goods(baihuo, R.id.view_pager));
    }

    @Test
    public void foodAndDailyGoodsTabsLoadTheFailedPageAgainOnTheNextLoadMore() throws Exception {
        // Adds the copies before launch, so both first pages come back full.
        moreThanAPage();
        UserUtils.UserLoaction("30.2741", "120.1551", "西湖区");
        Activity food = AppRun.launch(DelicGoodsActivity.class, new Intent().putExtra("catagoryId", "c1"));
        Activity baihuo = AppRun.launch(BaiHuoActivity.class, new Intent().putExtra("catagoryId", "c4"));
        // 20 and 10 are the full first pages of 美食 推荐 and 生活百货, with one goods left for each next
        // page.
        AppRun.waitUntil(() -> goods(food, R.id.view_pager).size() == 20 && goods(baihuo, R.id.view_pager).size() == 10, 5000);
        // the server is busy when they load more
        AppRun.server.route("api/homeController/getRecommandFoodsList", false, r -> stubserver.StubServer.fail("系统繁忙"));
        AppRun.server.route("api/homeController/selectRibaiList", false, r -> stubserver.StubServer.fail("系统繁忙"));
        tabRefresh(food).autoLoadMore();
        tabRefresh(baihuo).autoLoadMore();
        AppRun.waitForRequests();
        // it answers again: the next load-more asks for the second page, not a third
        AppRun.startServer();
        // The copies are added again after startServer, because the test treats a restart as
        // bringing back only the sample goods.
        moreThanAPage();
        tabRefresh(food).autoLoadMore();
        tabRefresh(baihuo).autoLoadMore();
        AppRun.waitForRequests();
        // 21 is 20 plus the one goods of page two, and 11 is 10 plus one. A screen that skipped to
        // page three would stay at 20 and 10.
        assertEquals(21, goods(food, R.id.view_pager).size());
        assertEquals(11, goods(baihuo, R.id.view_pager).size());
    }

    /** 美食 (推荐, pages of 20) and 生活百货 (热销, pages of 10) each hold one goods more than a page. */
    private static void moreThanAPage() {
        // Worked count: 美食 starts with 4 goods, and 4 plus 17 copies makes 21, one over 20. 生活百货
        // starts with 2, and 2 plus 9 makes 11, one over 10.
        JsonObject meal = record("goods", "id", "g1001"), rice = record("goods", "id", "g3002");
        for (int i = 1; i <= 17; i++) {
            JsonObject copy = meal.deepCopy();
            copy.addProperty("id", "g19" + i);
            AppRun.server.list("goods").add(copy);
        }
        for (int i = 1; i <= 9; i++) {
            JsonObject copy = rice.deepCopy();
            copy.addProperty("id", "g39" + i);
            AppRun.server.list("goods").add(copy);
        }
    }

    /** Turns the phone: the screen is built anew, and each tab that the system restores holds the goods of one of the new tabs. */
    private static void turnAndCompareTabs(Activity a) {
        // Uses the Robolectric controller kept for the activity to recreate it, as a rotation
        // does. get returns the new activity instance.
        Activity turned = AppRun.controllers.get(a).recreate().get();
        ViewPager pager = turned.findViewById(R.id.view_pager);
        // Waits until the adapter exists and its last tab has a view, so every new tab's list can
        // be read.
        AppRun.waitUntil(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getAdapter().getCount() - 1).getView() != null, 5000);
        // Lets each tab's request finish before the lists are compared.
        AppRun.waitForRequests();
        List<Fragment> newTabs = new ArrayList<>();
        List<String> fresh = new ArrayList<>(), restored = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            newTabs.add(((FragmentPagerAdapter) pager.getAdapter()).getItem(i));
            fresh.add(names(newTabs.get(i).getView().findViewById(R.id.recyclerView)).toString());
        }
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) turned).getSupportFragmentManager().getFragments()) {
            // A fragment of the tabs' class that is not one of the adapter's items was brought
            // back by the system. Its list is recorded for comparison.
            if (f.getClass() == newTabs.get(0).getClass() && !newTabs.contains(f)) restored.add(names(f.getView().findViewById(R.id.recyclerView)).toString());
        }
        // Sorting both lists of stringified name lists makes the check order-free. Each restored
        // tab must match a new tab's goods, but not at the same position.
        java.util.Collections.sort(fresh);
        java.util.Collections.sort(restored);
        assertEquals(fresh, restored);
    }

    @Test
    public void categoryFlashSaleListsOnlyThatCategorysGoods() {
        // The flash-sale screen for category c4 should show only that category's goods and
        // sessions.
        Activity a = AppRun.launch(HomeBaiHuoActivity.class, new Intent().putExtra("catagoryId", "c4"));
        // startsWith is used because the goods title may carry text after the name.
        AppRun.waitUntil(() -> AppRun.texts(a).stream().anyMatch(t -> t.startsWith("洁柔抽纸 3层120抽×24包")), 5000);
        AppRun.waitForTexts(a, List.of("热销", "纸品清洁", "粮油米面"));
        AppRun.waitUntil(() -> AppRun.texts(a).containsAll(List.of("08:00", "20:00")), 5000); // its sessions, a request of their own
        // Sessions at these two hours belong to other categories' goods, so neither may appear.
        assertFalse("sessions of other categories' goods", AppRun.texts(a).contains("10:00") || AppRun.texts(a).contains("14:00"));
    }

    // ------------------------------------------------------------------ goods detail

    @Test
    public void detailShowsSpecsPriceShopAndCouponsAndClaimsOne() throws Exception {
        // A token for u1 makes the detail load as that user, so claiming a coupon is allowed.
        UserUtils.token(AppRun.server.newToken("u1"));
        PuTongGoodsDetailActivity d = detail("g1004");
        // The coupon count label goes from five to six after the claim below.
        AppRun.waitForText(d, "优惠券x5");
        AppRun.waitForTexts(d, List.of("绿茶餐厅 面包诱惑下午茶", "销量:876", "绿茶餐厅(凤起路店)", "1家店铺通用",
                "双人下午茶", "单人下午茶", "45.00", "库存：120", "41.00", "满30减5", "立即领取", "购买最高返5积分", "购买积分最高抵扣10%"));
        // Choosing the second spec changes the shown price, the struck-through price and the
        // stock.
        tap(d, "单人下午茶");
        AppRun.waitForTexts(d, List.of("25.00", "¥35.00", "库存：40"));

        tap(d, "立即领取");
        AppRun.waitForText(d, "已领取");
        // The toast confirms the claim, and the count label then reads six.
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        AppRun.waitForText(d, "优惠券x6");
        // Checks the new record through its serialized JSON. This relies on userId being written
        // before couponId.
        assertTrue("in 我的优惠券 and the order screens", AppRun.server.list("user_coupons").toString().contains("\"userId\":\"u1\",\"couponId\":\"cp12\""));
    }

    @Test
    public void collectIsSavedAndTheBrowseIsInTheHistory() throws Exception {
        UserUtils.token(AppRun.server.newToken("u1"));
        // u1 has collected g1001 already (collections.json)
        PuTongGoodsDetailActivity d = detail("g1001");
        // Robolectric records which drawable resource the collect icon was created from. The
        // collected icon shows that u1's sample collection was read.
        assertEquals(R.drawable.collectioned, shadowOf(((android.widget.ImageView) d.findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId());
        tap(d, "收藏");
        // The first tap removes the sample collection from the server.
        AppRun.waitUntil(() -> !collected("u1", "g1001"), 5000);
        // Opening the detail again reads the collect state from the server, not from the previous
        // screen.
        PuTongGoodsDetailActivity again = detail("g1001");
        assertNotEquals(R.drawable.collectioned, shadowOf(((android.widget.ImageView) again.findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId());
        tap(again, "收藏");
        AppRun.waitUntil(() -> collected("u1", "g1001"), 5000);

        // The detail of g1001 offers two shops. The list that opens shows both.
        tap(again, "2家店铺通用");
        Activity shops = AppRun.awaitNext(again, 5000);
        assertTrue(shops instanceof DianPuListActivity);
        AppRun.waitForText(shops, "知味观(西湖天地店)");
        AppRun.waitForTexts(shops, List.of("门店列表", "知味观(湖滨店)"));

        Activity history = AppRun.launch(LookHistoryActivity.class, new Intent());
        AppRun.waitUntil(() -> !historyTitles(history).isEmpty(), 5000);
        // The most recent detail opened was g1001, so its title must be the first history entry.
        assertEquals("newest first", "知味观双人杭帮菜套餐", historyTitles(history).get(0));
    }

    @Test
    public void buyOpensTheOrderScreenWithTheChosenSpecUnlessItIsSoldOut() {
        UserUtils.token(AppRun.server.newToken("u1"));
        PuTongGoodsDetailActivity d = detail("g1004");
        tap(d, "单人下午茶");
        tap(d, "购买");
        // The order screen is read from the started intent, not from a launched activity.
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(DaoShopSubmitActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("g1004", order.getStringExtra("goods_id"));
        // pos is the chosen spec's index. The single tea set is the second spec listed, so the
        // index is 1.
        assertEquals(1, order.getIntExtra("pos", -1));

        PuTongGoodsDetailActivity soldOut = detail("g1003");
        tap(soldOut, "6人餐");
        // Buying a spec with no stock shows the stock toast and starts nothing.
        tap(soldOut, "购买");
        assertEquals("当前商品库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(soldOut).getNextStartedActivity());
    }

    @Test
    public void loggedOutCollectAndClaimAskToLogInAndSaveNothing() {
        // No token is set, so the detail loads as a guest. The collection count is kept for the
        // final check.
        int collects = AppRun.server.list("collections").size();
        PuTongGoodsDetailActivity d = detail("g1001");
        AppRun.waitForText(d, "立即领取");
        assertFalse("no member row for a guest", AppRun.texts(d).contains("开通会员"));
        tap(d, "收藏");
        // The login screen is started through the application. Its shadow, not the activity's,
        // records the intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(d.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(d, "立即领取");
        assertEquals(LoginActivity.class.getName(), shadowOf(d.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("only the sample records", collects, AppRun.server.list("collections").size());
        // 9 is the number of sample user coupons, so no claim was saved.
        assertEquals("only the sample records", 9, AppRun.server.list("user_coupons").size());
    }

    @Test
    public void expiredCouponsAreNotOfferedMembersSeeNoMemberRowAndFreeMealsListInviteGoods() throws Exception {
        // u2 is a member whose coupons for g4001 have all expired, so neither the coupon list nor
        // the member row shows.
        UserUtils.token(AppRun.server.newToken("u2"));
        PuTongGoodsDetailActivity d = detail("g4001");
        assertEquals(View.GONE, d.findViewById(R.id.recycler_yhq).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.rel_open_member).getVisibility());

        // whatever the hour, no flash sale runs (a running one hides the free-meal row)
        while (AppRun.server.list("seckill").size() > 0) AppRun.server.list("seckill").remove(0);
        PuTongGoodsDetailActivity lunch = detail("g1002");
        // The invite line reads three invites needed and zero made, which shows the free-meal row.
        AppRun.waitForText(lunch, "邀请3人可免单，已邀请0人");
        tap(lunch, "霸王餐");
        Activity bwc = AppRun.awaitNext(lunch, 5000);
        assertTrue(bwc instanceof BwcDetailActivity);
        RecyclerView list = bwc.findViewById(R.id.lRecyclerView);
        try {
            // The catch turns a timeout into an error that lists what the free-meal list holds.
            AppRun.waitUntil(() -> names(list).size() == 2, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("the free-meal list holds " + names(list));
        }
        assertTrue(names(list).containsAll(List.of("外婆家单人工作日午餐", "星光影城 2D电影单人票")));
        assertTrue(AppRun.texts(bwc).stream().anyMatch(t -> t.startsWith("霸王餐规则")));

        // An id with no goods: the detail shows the toast saying the goods does not exist or was
        // taken down.
        AppRun.launch(PuTongGoodsDetailActivity.class, new Intent().putExtra("goods_id", "g9999"));
        AppRun.waitUntil(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /**
     * Waits until the current tab's goods equal the expected list, in order. On timeout, it
     * reports the list actually shown.
     */
    private static void waitForGoods(Activity a, List<String> expected) {
        try {
            AppRun.waitUntil(() -> goods(a, R.id.view_pager).equals(expected), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("expected " + expected + " but the list holds " + goods(a, R.id.view_pager));
        }
    }

    /** The goods' names in the list of the pager's current page. */
    private static List<String> goods(Activity a, int pager) {
        ViewPager vp = a.findViewById(pager);
        if (vp.getAdapter() == null) return new ArrayList<>(); // the tabs come with the first answer
        // The current tab's fragment is taken from the adapter's item at the pager's current
        // index. Its view is null until the fragment is created, and then an empty list is
        // returned.
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return f.getView() == null ? new ArrayList<>() : names(f.getView().findViewById(R.id.recyclerView));
    }

    /** The names of the goods a list holds (its rows' look is the goods-list item's). */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Two kinds of list are read here. The free-meal list wraps a BaseAdapter of BwcData rows
        // in an LRecyclerViewAdapter. The goods tabs use a BaseQuickAdapter of TuiJianGoodsBean
        // rows.
        if (adapter instanceof LRecyclerViewAdapter) {
            for (Object o : ((com.bz.yilianlife.base.BaseAdapter<?>) ((LRecyclerViewAdapter) adapter).getInnerAdapter()).getDataList()) {
                out.add(((com.bz.yilianlife.jingang.bean.BwcData.ResultBean.ListBean) o).getName());
            }
        } else if (adapter != null) {
            // With no adapter yet, the list is empty.
            for (Object o : ((BaseQuickAdapter<?, ?>) adapter).getData()) out.add(((TuiJianGoodsBean.ResultBean) o).getName());
        }
        return out;
    }

    private static List<String> historyTitles(Activity history) {
        // History rows are CollectListBean entries inside an LRecyclerViewAdapter. Their titles
        // are returned in list order.
        RecyclerView list = history.findViewById(R.id.recy_msg);
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter inner = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        for (Object o : ((com.bz.yilianlife.base.BaseAdapter<?>) inner).getDataList()) out.add(((CollectListBean.ResultBean.ListBean) o).getTitle());
        return out;
    }

    // ------------------------------------------------------------------ 美食: a tab's refresh, load more and labels

    private static final List<String> DISCOUNT = List.of("外婆家单人工作日午餐", "新白鹿 4人聚餐套餐", "知味观双人杭帮菜套餐");

    /** The 美食 screen on its 折扣最高 tab, once the tab shows its goods. */
    private static Activity foodDiscountTab() {
        // The location comes first, because the screen reads it when it loads.
        UserUtils.UserLoaction("30.2741", "120.1551", "西湖区");
        Activity food = AppRun.launch(DelicGoodsActivity.class, new Intent().putExtra("catagoryId", "c1"));
        // Waits for the 推荐 goods and the label row before switching tabs, so the switch is not
        // overwritten by the first answer.
        AppRun.waitUntil(() -> goods(food, R.id.view_pager).size() == 4 && AppRun.findText(food, "工作日") != null, 5000);
        tap(food, "折扣最高");
        waitForGoods(food, DISCOUNT);
        return food;
    }

    /** The pull-to-refresh around the list of the pager's current page. */
    private static SmartRefreshLayout tabRefresh(Activity a) {
        ViewPager vp = a.findViewById(R.id.view_pager);
        // Returns the refreshLayout inside the current tab's fragment view. That view must exist,
        // or getView returns null.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView().findViewById(R.id.refreshLayout);
    }

    @Test
    public void foodScreensPullToRefreshReloadsTheDiscountTabWithoutDuplicates() {
        Activity food = foodDiscountTab();
        ((SmartRefreshLayout) food.findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.waitForRequests();
        assertEquals(DISCOUNT, goods(food, R.id.view_pager));
    }

    @Test
    public void foodDiscountTabRefreshesAndLoadsMoreItsOwnGoods() {
        Activity food = foodDiscountTab();
        SmartRefreshLayout tab = tabRefresh(food);
        tab.autoRefresh();
        AppRun.waitForRequests();
        assertEquals(DISCOUNT, goods(food, R.id.view_pager));
        // Both flags must drop back to false, or the layout would keep showing its spinner.
        assertFalse("the refresh ended", tab.isRefreshing());
        tab.autoLoadMore(); // the next page is empty
        AppRun.waitForRequests();
        assertEquals(DISCOUNT, goods(food, R.id.view_pager));
        assertFalse("the load ended", tab.isLoading());
    }

    @Test
    public void foodLabelChosenAfterLoadingMoreShowsOnlyThatLabelsGoods() {
        Activity food = foodDiscountTab();
        // Loads one more page, which comes back empty, before choosing a label. The label must
        // still replace the list with only its own goods.
        tabRefresh(food).autoLoadMore();
        AppRun.waitForRequests();
        tap(food, "工作日");
        waitForGoods(food, List.of("外婆家单人工作日午餐"));
    }
}
