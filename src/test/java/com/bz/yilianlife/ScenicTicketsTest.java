/*
 * Drives the scenic-spot screens end to end under Robolectric against a StubServer that is started
 * before each test, with a fixed location stored through UserUtils. Each test launches an activity
 * with AppRun, waits for text, taps by word, and then reads the server's JSON lists ("goods",
 * "scenic_spots", "scenic_tickets", "tourists", "orders") to check what the app sent or to change
 * what it will receive. The helpers at the end find the JingQuContent2Fragment tabs and
 * ImageFragment pages through the fragment manager. They read a tab's rows from its adapter data
 * and gather non-empty texts depth-first, so that tests can check relative order.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bz.yilianlife.activity.AddPeopleActivity;
import com.bz.yilianlife.activity.JingQu2Activity;
import com.bz.yilianlife.activity.JingQuDetailActivity;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.JingQuSubmitActivity;
import com.bz.yilianlife.activity.JingSearchActivity;
import com.bz.yilianlife.activity.PayTypeActivity;
import com.bz.yilianlife.activity.PingTaiJingQuActivity;
import com.bz.yilianlife.activity.SubmitActivity;
import com.bz.yilianlife.fragment.ImageFragment;
import com.bz.yilianlife.fragment.JingQuContent2Fragment;
import com.google.gson.JsonArray;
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

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScenicTicketsTest {
    /**
     * The exact spot names the tests expect in the stub data; the ordering and count assertions
     * compare against these strings.
     */
    private static final String XIXI = "西溪国家湿地公园门票", BOAT = "西湖游船 湖滨码头环湖船票",
            LAKE = "千岛湖中心湖区游船票", SONGCHENG = "宋城千古情 演出+景区联票", ZOO = "杭州动物园成人票";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test. The field is kept so tests can read and change its lists, or
        // stop it.
        server = AppRun.startServer();
        // where the phone is (the home screen stores it from the location service)
        UserUtils.UserLoaction("30.2741", "120.1551", "西湖区");
    }

    // ------------------------------------------------------------------ scenic spots

    @Test
    public void scenicHomeListsSpotsByNearnessAndSalesAndTheTypeScreenSortsAndFilters() throws Exception {
        // The category extra key is spelled catagoryId, and the tests pass it exactly that way.
        JingQu2Activity home = AppRun.launch(JingQu2Activity.class, new Intent().putExtra("catagoryId", "c3"));
        AppRun.waitForText(home, "TOP1");
        // the tabs 推荐, 周边, 热度, 销量: 周边 nearest first, 销量 best selling first
        AppRun.waitUntil(() -> pages(home).size() == 4 && texts(pages(home).get(1)).contains(XIXI)
                && texts(pages(home).get(3)).contains(BOAT), 5000);
        // assertOrder checks relative order only, so other rows may appear between the named ones.
        assertOrder(texts(pages(home).get(1)), BOAT, ZOO, XIXI);
        assertOrder(texts(pages(home).get(3)), XIXI, SONGCHENG, BOAT);

        // the platform's spots: 附近 and 销量
        AppRun.tapWord(home, "更多品牌优选");
        Activity platform = AppRun.awaitNext(home, 5000);
        assertTrue(platform instanceof PingTaiJingQuActivity);
        AppRun.waitUntil(() -> pages(platform).size() == 2 && texts(pages(platform).get(0)).contains(XIXI)
                && texts(pages(platform).get(1)).contains(BOAT), 5000);
        assertOrder(texts(pages(platform).get(0)), BOAT, XIXI);
        assertOrder(texts(pages(platform).get(1)), XIXI, BOAT);
        // SONGCHENG is absent from the platform's nearby tab, so that list holds only some of the
        // spots.
        assertFalse(texts(pages(platform).get(0)).contains(SONGCHENG));

        // a type: its spots only, then sorted by distance and by sales, then searched
        AppRun.tapWord(home, "自然风光");
        JingSearchActivity search = (JingSearchActivity) AppRun.awaitNext(home, 5000);
        AppRun.waitForText(search, BOAT);
        // 西溪, 西湖游船 and 千岛湖 (自然风光); not 宋城 or the zoo (演出乐园)
        assertEquals(3, count(search));
        assertOrder(AppRun.texts(search), XIXI, BOAT);
        AppRun.tapWord(search, "距离");
        // After tapping 距离, BOAT comes before XIXI, which reverses the default order checked just
        // above.
        AppRun.waitUntil(() -> AppRun.texts(search).indexOf(BOAT) < AppRun.texts(search).indexOf(XIXI), 5000);
        AppRun.tapWord(search, "销量");
        AppRun.waitUntil(() -> AppRun.texts(search).indexOf(XIXI) < AppRun.texts(search).indexOf(BOAT), 5000);
        // the type picker switches to the free spots: no prices, no sales sort
        AppRun.tapWord(search, "自然风光");
        AppRun.tapWord(search, "免费景点");
        AppRun.waitForText(search, "西湖风景名胜区");
        // A missing 销量 text means the sales sort is not offered for free spots.
        assertFalse(AppRun.texts(search).contains("销量"));
        assertFalse(AppRun.texts(search).contains(LAKE));
        assertEquals(3, count(search));

        // the phone is turned: each tab that the system brings back lists what one of the new tabs lists
        Activity turned = AppRun.controllers.get(home).recreate().get();
        androidx.viewpager.widget.ViewPager pager = turned.findViewById(R.id.view_pager);
        AppRun.waitUntil(() -> pages(turned).size() == 8 && pages(turned).get(7).getView() != null, 5000);
        AppRun.waitForRequests();
        List<String> fresh = new ArrayList<>(), restored = new ArrayList<>();
        for (Fragment f : pages(turned)) {
            boolean isNew = false;
            // A page counts as new only if it is the same instance the pager's adapter returns for
            // one of positions 0 to 3; all other pages count as restored.
            for (int i = 0; i < 4; i++) isNew |= f == ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            (isNew ? fresh : restored).add(spots(f).toString());
        }
        // Sorting both lists makes the comparison ignore tab order. Each restored tab's rows must
        // equal some new tab's rows, with each tab matched once.
        java.util.Collections.sort(fresh);
        java.util.Collections.sort(restored);
        assertEquals(fresh, restored);
    }

    @Test
    public void scenicHomeTabLoadsMoreAfterAFullPage() {
        JsonObject goods = null, spot = null;
        // Finds the XIXI goods row by name and then its spot by the same id. If either is missing,
        // the deepCopy below fails with a NullPointerException.
        for (JsonElement e : server.list("goods")) if (XIXI.equals(e.getAsJsonObject().get("name").getAsString())) goods = e.getAsJsonObject();
        for (JsonElement e : server.list("scenic_spots")) if (goods.get("id").equals(e.getAsJsonObject().get("id"))) spot = e.getAsJsonObject();
        for (int i = 1; i <= 10; i++) { // more spots than a page of 10
            JsonObject g = goods.deepCopy(), s = spot.deepCopy();
            // Goods and spot get the same new id (g291 to g2910), so each copied spot still pairs
            // with its goods row.
            g.addProperty("id", "g29" + i);
            s.addProperty("id", "g29" + i);
            server.list("goods").add(g);
            server.list("scenic_spots").add(s);
        }
        JingQu2Activity home = AppRun.launch(JingQu2Activity.class, new Intent().putExtra("catagoryId", "c3"));
        // Exactly 10 rows on the first page shows that a page holds 10, which is what makes
        // loading more meaningful.
        AppRun.waitUntil(() -> pages(home).size() == 4 && spots(pages(home).get(0)).size() == 10, 5000);
        ((SmartRefreshLayout) pages(home).get(0).getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        AppRun.waitForRequests();
        // More than 10 rows after the load shows that the second page was appended to the first
        // rather than replacing it.
        assertTrue(spots(pages(home).get(0)).size() > 10);
    }

    /** The scenic tabs and the platform's: after a pull whose request failed, the next pull loads the spots. */
    @Test
    public void scenicTabsPullAgainAfterARequestFailed() throws Exception {
        // Stopped before any activity starts, so the first load of every tab fails as well.
        server.stop(); // no server: every request fails
        Activity home = AppRun.launch(JingQu2Activity.class, new Intent().putExtra("catagoryId", "c3"));
        Activity platform = AppRun.launch(PingTaiJingQuActivity.class, new Intent());
        AppRun.waitUntil(() -> pages(home).size() == 4 && pages(platform).size() == 2 && pages(home).get(3).getView() != null
                && pages(platform).get(1).getView() != null, 5000);
        List<Fragment> tabs = new ArrayList<>(pages(home));
        tabs.addAll(pages(platform));
        // Lets the failed first loads finish, so the pulls below are not merged with them.
        AppRun.waitForRequests();
        for (Fragment f : tabs) ((SmartRefreshLayout) f.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.waitForRequests();
        // A new server comes up; the pull after it must succeed even though the previous pull
        // failed.
        AppRun.startServer();
        for (Fragment f : tabs) ((SmartRefreshLayout) f.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.waitForRequests();
        for (Fragment f : tabs) assertFalse(spots(f).isEmpty());
    }

    // ------------------------------------------------------------------ spot detail and tickets

    @Test
    public void ticketOfASpotIsOrderedUnpaidForANewTraveller() throws Exception {
        // The token belongs to u1, so the traveller and order rows the app creates carry userId
        // u1.
        UserUtils.token(server.newToken("u1"));
        // as the scenic home's 景点精选 opens a ticket-system spot
        JingQuDetailActivity2 detail = AppRun.launch(JingQuDetailActivity2.class, new Intent().putExtra("id", "g2002").putExtra("type", 0));
        AppRun.waitForText(detail, "宋城景区+千古情演出 成人票");
        AppRun.waitForTexts(detail, List.of(SONGCHENG, "10:00-21:00", "景区电话：0571-87313101", "西湖区之江路148号",
                "今日出游", "明日出游", "更多日期", "宋城景区+千古情演出 儿童票", "宋城年卡"));
        // The picture area holds two children for this spot.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.goods_picture)).getChildCount());
        AppRun.tapWord(detail, "明日出游");
        AppRun.tapWord(detail, "预订");
        SubmitActivity submit = (SubmitActivity) AppRun.awaitNext(detail, 5000);
        AppRun.waitForText(submit, "陈静");

        // a new traveller: the id card is checked before the form closes
        AppRun.tapWord(submit, "选择出行人");
        AppRun.tapWord(submit, "添加出行人");
        AddPeopleActivity add = (AddPeopleActivity) AppRun.awaitNext(submit, 5000);
        AppRun.findHint(add, "请输入出行人姓名").setText("赵敏");
        // This number differs from the one accepted below only in its last, check digit, so the
        // form must refuse it.
        AppRun.findHint(add, "请输入身份证号码").setText("330106199506201232");
        AppRun.findHint(add, "请输入手机号码").setText("13800000022");
        AppRun.tapWord(add, "保存");
        AppRun.waitForToast("请输入正确的身份证号码");
        assertFalse(add.isFinishing());
        AppRun.findHint(add, "请输入身份证号码").setText("330106199506201231");
        AppRun.tapWord(add, "保存");
        AppRun.waitUntil(add::isFinishing, 5000);
        // Robolectric does not deliver the result on its own, so the added traveller's result
        // intent is handed to the order screen as RESULT_OK.
        shadowOf(submit).receiveResult(new Intent(submit, AddPeopleActivity.class), Activity.RESULT_OK, shadowOf(add).getResultIntent());
        AppRun.waitForText(submit, "赵敏");
        JsonObject added = last(server.list("tourists"));
        assertEquals("u1", added.get("userId").getAsString());
        assertEquals("330106199506201231", added.get("cardId").getAsString());

        AppRun.tapWord(submit, "我已阅读并同意");
        AppRun.tapWord(submit, "赵敏");
        // The order count is taken before submitting so that exactly one new order can be checked.
        int before = server.list("orders").size();
        AppRun.tapWord(submit, "提交");
        assertTrue(AppRun.awaitNext(submit, 5000) instanceof PayTypeActivity);
        assertEquals(before + 1, server.list("orders").size());
        JsonObject order = last(server.list("orders"));
        assertEquals("t2002a", order.get("specId").getAsString());
        // The ticket date is tomorrow as an ISO date, because 明日出游 was chosen.
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), order.get("ticketDate").getAsString());
        // The order's first visitor is the traveller just created, matched by the id the server
        // gave it.
        assertEquals(added.get("id").getAsString(), order.getAsJsonArray("visitors").get(0).getAsJsonObject().get("id").getAsString());
        // orderStatus 0 is the state right after submitting, before any payment.
        assertEquals(0, order.get("orderStatus").getAsInt());
    }

    @Test
    public void platformSpotSellsItsTicketsAsGoodsForTheFirstTraveller() throws Exception {
        UserUtils.token(server.newToken("u1"));
        // as the list of platform spots opens one (mark 1)
        JingQuDetailActivity2 detail = AppRun.launch(JingQuDetailActivity2.class, new Intent().putExtra("id", "g2005").putExtra("type", 1));
        AppRun.waitForText(detail, "环湖船票(成人)");
        AppRun.waitForTexts(detail, List.of(BOAT, "营业时间：08:00-17:00", "景区电话：0571-87021888", "上城区湖滨路湖滨码头"));
        AppRun.tapWord(detail, "预订");
        JingQuSubmitActivity submit = (JingQuSubmitActivity) AppRun.awaitNext(detail, 5000);
        // The form fills in a traveller on file, shown by this id card number, without the user
        // choosing one.
        AppRun.waitForText(submit, "330106199003152319");
        AppRun.waitForTexts(submit, List.of(BOAT, "环湖船票(成人)", "王小明"));
        // the day of the visit: the calendar's next month selects the same day there
        AppRun.tapWord(submit, "更多日期");
        AppRun.tapWord(submit, "下个月");
        AppRun.tapWord(submit, "关闭");
        AppRun.tapWord(submit, "提交");
        // Submitting before agreeing to the payment terms only shows a toast and opens no screen.
        AppRun.waitForToast("请先阅读支付协议");
        AppRun.tapWord(submit, "我已阅读并同意");
        AppRun.tapWord(submit, "提交");
        assertTrue(AppRun.awaitNext(submit, 5000) instanceof PayTypeActivity);
        JsonObject order = last(server.list("orders"));
        assertEquals("sp2005", order.get("specId").getAsString());
        java.time.LocalDate visit = java.time.LocalDate.now().plusMonths(1);
        // This form sends the date with an unpadded month and day, unlike the ISO date in the
        // ticket-system test, for the same day one month ahead.
        assertEquals(visit.getYear() + "-" + visit.getMonthValue() + "-" + visit.getDayOfMonth(), order.get("ticketDate").getAsString());
        // The order price the platform spot's ticket must produce.
        assertEquals(55.0, order.get("orderPrice").getAsDouble(), 0.001);
        assertEquals(0, order.get("orderStatus").getAsInt());
    }

    @Test
    public void yearCardOfASpotSellingNoDayTicketsInvitesFriendsWithoutACrash() throws Exception {
        UserUtils.token(server.newToken("u1"));
        // 宋城 sells only its year card, free once 3 new users help
        JsonArray tickets = server.list("scenic_tickets");
        // Walks backwards, so removing a row does not shift rows that have not been visited yet.
        // For g2002, rows with a card get invite 3 and all other rows are dropped.
        for (int i = tickets.size() - 1; i >= 0; i--) {
            JsonObject t = tickets.get(i).getAsJsonObject();
            if (!"g2002".equals(t.get("goodsId").getAsString())) continue;
            if (t.has("card")) t.addProperty("invite", 3);
            else tickets.remove(i);
        }
        JingQuDetailActivity2 detail = AppRun.launch(JingQuDetailActivity2.class, new Intent().putExtra("id", "g2002").putExtra("type", 0));
        // The helping progress starts at 0 of the 3 invites set above.
        AppRun.waitForText(detail, "0/3 邀请3位新用户助力，即可免单");
        AppRun.waitForRequests(); // the spot's detail, which the share also reads
        // the share reads the year card's own row, not a day ticket's at the same place
        AppRun.tapWord(detail, "邀请好友助力");
        // The share has to show the year card's name; if it read a day ticket's row, this would
        // not appear.
        AppRun.waitForText(detail, "宋城年卡");
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void travellerFormRefusesEmptyFieldsAndIdCardsWithABadDateOrCheckDigit() {
        // The checks run in order (name, then id card, then phone, then the id card's form), so
        // each field is filled only after its own toast.
        AddPeopleActivity add = AppRun.launch(AddPeopleActivity.class, new Intent());
        AppRun.tapWord(add, "保存");
        AppRun.waitForToast("名称不能为空");
        AppRun.findHint(add, "请输入出行人姓名").setText("赵敏");
        AppRun.tapWord(add, "保存");
        AppRun.waitForToast("身份证不能为空");
        // An 18-character number whose birth date is 30 February.
        AppRun.findHint(add, "请输入身份证号码").setText("330106199502301234");
        AppRun.tapWord(add, "保存");
        AppRun.waitForToast("手机号不能为空");
        AppRun.findHint(add, "请输入手机号码").setText("13800000022");
        AppRun.tapWord(add, "保存");
        // 30 February
        AppRun.waitForToast("请输入正确的身份证号码");
        // 17 digits
        org.robolectric.shadows.ShadowToast.reset();
        AppRun.findHint(add, "请输入身份证号码").setText("33010619950620123");
        AppRun.tapWord(add, "保存");
        AppRun.waitForToast("请输入正确的身份证号码");
        assertFalse(add.isFinishing());
    }

    @Test
    public void olderSpotDetailPlaysTheSpotsVideoAmongItsPictures() throws Exception {
        // g2001 is opened in the older detail screen, whose pictures include a video.
        JingQuDetailActivity detail = AppRun.launch(JingQuDetailActivity.class, new Intent().putExtra("id", "g2001"));
        AppRun.waitForText(detail, "东区儿童票");
        AppRun.waitUntil(() -> images(detail).size() >= 2 && images(detail).get(1).getView() != null, 5000);
        // the second of the spot's three media is its video, shown by the video view instead of a picture
        View page = images(detail).get(1).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ivImg).getVisibility());

        // the phone is turned: the pages that the system brings back show the same media
        Activity turned = AppRun.controllers.get(detail).recreate().get();
        AppRun.waitForText(turned, "东区儿童票");
        AppRun.waitUntil(() -> images(turned).size() >= 2 && images(turned).get(1).getView() != null, 5000);
        assertEquals(View.VISIBLE, images(turned).get(1).getView().findViewById(R.id.videoView).getVisibility());
        assertEquals(View.VISIBLE, images(turned).get(0).getView().findViewById(R.id.ivImg).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private static List<Fragment> pages(Activity a) {
        // Returns the tabs in the fragment manager's order; after recreation this holds both
        // restored and new pages.
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof JingQuContent2Fragment) out.add(f);
        }
        return out;
    }

    /** The spots a tab's list holds (its rows, whether laid out or not). */
    private static List<String> spots(Fragment f) {
        List<String> out = new ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        // Reads the adapter's data rather than the laid-out views, so rows off screen are counted
        // too. The tab must already have a view.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((com.bz.yilianlife.bean.ZhouBianYouBean.ResultBean) o).getName());
        return out;
    }

    private static int count(Activity a) {
        return ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static List<ImageFragment> images(Activity a) {
        List<ImageFragment> out = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageFragment) out.add((ImageFragment) f);
        }
        return out;
    }

    private static List<String> texts(Fragment f) {
        List<String> out = new ArrayList<>();
        // A fragment without a view yields an empty list, so waits keep polling instead of
        // failing.
        if (f.getView() != null) collect(f.getView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Visits views depth-first and skips empty texts, so the list order follows the layout
        // tree.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void assertOrder(List<String> shown, String... names) {
        for (int i = 0; i < names.length; i++) {
            assertTrue(names[i] + " missing in " + shown, shown.contains(names[i]));
            // Each adjacent pair is compared by first occurrence, so a repeated name counts at its
            // earliest position.
            if (i > 0) assertTrue(names[i - 1] + " before " + names[i] + " in " + shown, shown.indexOf(names[i - 1]) < shown.indexOf(names[i]));
        }
    }

    private static JsonObject last(JsonArray list) {
        // Returns the most recently appended row; an empty list throws.
        return list.get(list.size() - 1).getAsJsonObject();
    }
}
