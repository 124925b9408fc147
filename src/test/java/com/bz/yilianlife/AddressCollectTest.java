/*
 * Drives the address list, address editor, collection and browsing-history screens under
 * Robolectric as user u1, tapping and typing through AppRun's view lookups, then checks both what
 * the screens show and the records the server holds. Each test builds its own server and token in
 * start(), and its activities run against that server. The private helpers add row-scoped lookup
 * on top: tap and tapInRow idle the main looper around each tap, scrollTo scrolls a RecyclerView
 * until a row is bound, and record reads one server record by id. Size checks on server lists
 * after a refused action show that no request changed the data.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.activity.AddressGuanLiActivity;
import com.bz.yilianlife.activity.BianJiAddressActivity;
import com.bz.yilianlife.activity.CollectGoodsActivity;
import com.bz.yilianlife.activity.LookHistoryActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.ShopDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Addresses, collections and browsing history, as u1 (王小明) with the sample addresses,
 * collections and history.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressCollectTest {
    /**
     * Rows are matched by exact text, so each constant must equal the full joined string a row
     * shows, from province down to the detail line.
     */
    private static final String HOME = "浙江省杭州市西湖区北山街道北山路84号3幢201室";
    private static final String OFFICE = "浙江省杭州市上城区湖滨街道平海路15号湖滨商务楼5楼";
    private static final String FRIEND = "浙江省杭州市滨江区长河街道江南大道588号恒鑫大厦12楼";

    /**
     * Replaced in start() for every test; record() and the size checks read its lists directly
     * rather than through the app.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // startServer also points the app's hosts at the new server and resets static library
        // state, so it must run before any activity is built.
        server = AppRun.startServer();
        // Signs the app in as u1 with a token this server issued; the phone set here is what the
        // picking test expects back in the result intent.
        UserUtils.token(server.newToken("u1"));
        UserUtils.phone("13800000001");
    }

    /** Taps the view showing this word (text or content description), as a finger would. */
    private static void tap(Activity a, String word) {
        AppRun.waitUntil(() -> true, 0); // ButterKnife drops a tap that follows another before the looper runs
        // Waits up to 5000 ms, which waitUntil stretches to three times that in real time, because
        // parts of a screen arrive through requests of their own.
        AppRun.waitForWord(a, word);
        AppRun.tap(AppRun.findText(a, word));
        AppRun.waitUntil(() -> true, 0);
    }

    /** Taps the word inside the list row that shows rowText. */
    private static void tapInRow(Activity a, String rowText, String word) {
        // The zero-time wait only idles the main looper once, since its condition holds at once.
        AppRun.waitUntil(() -> true, 0);
        View row = AppRun.findText(a, rowText);
        assertNotNull("no row shows " + rowText, row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View v = find(row, word);
        assertNotNull("no " + word + " in the row of " + rowText, v);
        AppRun.tap(v);
        AppRun.waitUntil(() -> true, 0);
    }

    /**
     * Depth-first search of visible views for exact TextView text, returning the first hit in
     * child order; unlike AppRun.findText it ignores content descriptions and the dialog.
     */
    private static View find(View v, String word) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && word.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), word);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * findHint searches a showing dialog first, so the region fields inside the selector dialog
     * are found there; the text is set directly, with no key events.
     */
    private static void type(Activity a, String hint, String text) {
        assertNotNull("no field " + hint, AppRun.findHint(a, hint));
        AppRun.findHint(a, hint).setText(text);
    }

    /** Waits until the list shows a row with this text, scrolling down to it as a finger would. */
    private static void scrollTo(Activity a, int listId, String text) {
        // Each round scrolls down 200 px while the list can still go down, and at the bottom jumps
        // 10000 px back up, so a row above the current position is also reached; it gives up after
        // 5000 ms (times three).
        RecyclerView list = a.findViewById(listId);
        AppRun.waitUntil(() -> {
            if (AppRun.findText(a, text) != null) return true;
            list.scrollBy(0, list.canScrollVertically(1) ? 200 : -10000);
            return AppRun.findText(a, text) != null;
        }, 5000);
    }

    /**
     * Linear scan comparing ids as strings; null when no record has the id, which is how the tests
     * prove a deletion.
     */
    private JsonObject record(String list, String id) {
        for (JsonElement e : server.list(list)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static AddressGuanLiActivity addresses(Intent intent) {
        // setup() runs create, start and resume, and waiting for the HOME row confirms the list
        // request has answered.
        AddressGuanLiActivity a = Robolectric.buildActivity(AddressGuanLiActivity.class, intent).setup().get();
        AppRun.waitForText(a, HOME);
        return a;
    }

    /** Picks province, city, district and street in the address selector. */
    private static void chooseRegion(Activity a, String district, String street) {
        // After confirming, the editor shows province, city and district joined with slashes and
        // the street on its own, as the adding test checks.
        tap(a, "请选择省市区");
        type(a, "省份", "浙江省");
        type(a, "城市", "杭州市");
        type(a, "区县", district);
        type(a, "街道", street);
        tap(a, "确定");
    }

    // ------------------------------------------------------------------ addresses

    @Test
    public void addressAddedFromTheListShowsOnReturn() throws Exception {
        // The controller is kept so the list can be paused and resumed once the editor finishes,
        // as happens on returning to it.
        ActivityController<AddressGuanLiActivity> list = Robolectric.buildActivity(AddressGuanLiActivity.class).setup();
        AppRun.waitForText(list.get(), HOME);
        tap(list.get(), "添加地址");
        // follow launches the editor from the intent the list started.
        Activity edit = AppRun.follow(list.get());
        assertTrue(edit instanceof BianJiAddressActivity);
        AppRun.waitForText(edit, "添加地址");
        type(edit, "收货人姓名", "陈晓");
        type(edit, "收货人手机号", "13712345678");
        chooseRegion(edit, "拱墅区", "大关街道");
        AppRun.waitForText(edit, "浙江省/杭州市/拱墅区");
        AppRun.waitForText(edit, "大关街道");
        type(edit, "详细地址", "大关路100号");
        tap(edit, "保存");
        // Saving sends a request, and the editor finishes only after the server answers.
        AppRun.waitUntil(edit::isFinishing, 5000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The new address is expected under id a5; defaultX 0 shows that adding an address does
        // not make it the default.
        JsonObject added = record("addresses", "a5");
        assertEquals("u1", added.get("userId").getAsString());
        assertEquals("陈晓", added.get("name").getAsString());
        assertEquals(0, added.get("defaultX").getAsInt());
        list.pause().resume(); // back on the list, which reloads
        // The added row can sit below the visible rows, so the list is scrolled to it.
        scrollTo(list.get(), R.id.recyclerView, "浙江省杭州市拱墅区大关街道大关路100号");
        assertTrue(AppRun.texts(list.get()).contains("13712345678"));
    }

    @Test
    public void editingPrefillsTheRowAndSavesItAsTheDefault() throws Exception {
        AddressGuanLiActivity list = addresses(new Intent());
        // The button is searched inside the OFFICE row, so the editor opens prefilled with record
        // a2.
        tapInRow(list, OFFICE, "编辑");
        Activity edit = AppRun.follow(list);
        AppRun.waitForText(edit, "浙江省/杭州市/上城区");
        List<String> shown = AppRun.texts(edit);
        assertTrue(shown.toString(), shown.contains("编辑地址") && shown.contains("湖滨街道") && shown.contains("平海路15号湖滨商务楼5楼"));
        type(edit, "详细地址", "平海路15号6楼");
        tap(edit, "设为默认地址");
        tap(edit, "保存");
        AppRun.waitUntil(edit::isFinishing, 5000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("平海路15号6楼", record("addresses", "a2").get("address").getAsString());
        // Making a2 the default must clear a1's flag, and an unchanged total of four shows that
        // the edit updated the record rather than adding one.
        assertEquals(1, record("addresses", "a2").get("defaultX").getAsInt());
        assertEquals(0, record("addresses", "a1").get("defaultX").getAsInt());
        assertEquals(4, server.list("addresses").size());
    }

    @Test
    public void rowsSetTheDefaultOnceAndDeleteAfterConfirming() {
        AddressGuanLiActivity list = addresses(new Intent());
        scrollTo(list, R.id.recyclerView, FRIEND);
        // The default marker on a non-default row asks for confirmation; the following tap finds
        // its confirm button in the dialog because findText looks there first.
        tapInRow(list, FRIEND, "默认地址");
        tap(list, "确认");
        AppRun.waitForToast("设置成功");
        assertEquals(1, record("addresses", "a3").get("defaultX").getAsInt());
        assertEquals(0, record("addresses", "a1").get("defaultX").getAsInt());
        // marker compares the resource the row image was created from, chosen versus not chosen.
        assertEquals(R.drawable.jm_ico_chosen, marker(list, FRIEND));
        scrollTo(list, R.id.recyclerView, HOME);
        assertEquals(R.drawable.jm_ico_chosen_no, marker(list, HOME));

        scrollTo(list, R.id.recyclerView, FRIEND);
        tapInRow(list, FRIEND, "默认地址"); // already the default: said so, nothing asked
        assertEquals("已是默认地址", ShadowToast.getTextOfLatestToast());

        // After the default change the list may have reloaded, so each row is scrolled into view
        // before it is read or tapped.
        scrollTo(list, R.id.recyclerView, OFFICE);
        tapInRow(list, OFFICE, "删除");
        AppRun.waitForText(list, "确认删除该地址？");
        tap(list, "确认");
        AppRun.waitForToast("删除成功");
        assertNull(record("addresses", "a2"));
        // The row leaves the screen only after the delete answer arrives and the list reloads,
        // hence the wait.
        AppRun.waitUntil(() -> !AppRun.texts(list).contains(OFFICE), 5000);
        AppRun.waitForText(list, HOME);
    }

    /**
     * Climbs to the row as tapInRow does, then reads ivItemDefault; the row must be bound, which
     * is why callers scroll to it first.
     */
    private static int marker(Activity a, String rowText) {
        View row = AppRun.findText(a, rowText);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return shadowOf(((ImageView) row.findViewById(R.id.ivItemDefault)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aRowIsPickedOnlyWhenTheListIsOpenedToPick() {
        // Without a type extra, tapping a row leaves the list open; with type 1 it finishes with
        // result code 60002 and the row's id, address, name and phone.
        AddressGuanLiActivity browse = addresses(new Intent());
        tap(browse, OFFICE);
        assertFalse(browse.isFinishing());

        AddressGuanLiActivity pick = addresses(new Intent().putExtra("type", 1));
        tap(pick, OFFICE);
        assertTrue(pick.isFinishing());
        assertEquals(60002, shadowOf(pick).getResultCode());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("a2", result.getStringExtra("address_id"));
        assertEquals(OFFICE, result.getStringExtra("address"));
        assertEquals("王小明", result.getStringExtra("name"));
        assertEquals("13800000001", result.getStringExtra("phone"));
    }

    @Test
    public void anEmptyOrWrongFieldIsRefusedWithNothingSent() {
        // Each save shows only the first failing check, so filling fields one at a time walks
        // through name, phone presence, phone format (7 digits refused, 11 accepted), region and
        // detail; four addresses remain, so nothing was sent.
        BianJiAddressActivity edit = AppRun.launch(BianJiAddressActivity.class, new Intent());
        tap(edit, "保存");
        assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, "收货人姓名", "陈晓");
        tap(edit, "保存");
        assertEquals("收货人手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, "收货人手机号", "1371234");
        tap(edit, "保存");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(edit, "收货人手机号", "13712345678");
        tap(edit, "保存");
        assertEquals("省市区街道不能为空", ShadowToast.getTextOfLatestToast());
        chooseRegion(edit, "拱墅区", "大关街道");
        tap(edit, "保存");
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(4, server.list("addresses").size());
    }

    // ------------------------------------------------------------------ collections and history

    @Test
    public void collectedShopsAndGoodsListedAndCancelled() {
        // The shop tab shows first; goods rows appear after switching tabs, and edit mode adds the
        // select control used by tapInRow.
        CollectGoodsActivity a = AppRun.launch(CollectGoodsActivity.class, new Intent());
        AppRun.waitForText(a, "外婆家(湖滨银泰店)");
        AppRun.waitForText(a, "星光影城");
        tap(a, "商品收藏");
        AppRun.waitForText(a, "西溪国家湿地公园门票");
        tap(a, "编辑");
        AppRun.waitForText(a, "取消");
        tapInRow(a, "西溪国家湿地公园门票", "选择");
        tap(a, "取消收藏");
        AppRun.waitUntil(() -> !AppRun.texts(a).contains("西溪国家湿地公园门票"), 5000);
        // Only the selected record cg2 is removed; unselected records such as cs1 stay.
        assertNull(record("collections", "cg2"));
        AppRun.waitForText(a, "知味观双人杭帮菜套餐");
        assertNotNull(record("collections", "cs1"));
    }

    @Test
    public void historyListedNewestFirstAndRemovedInEditMode() {
        LookHistoryActivity a = AppRun.launch(LookHistoryActivity.class, new Intent());
        AppRun.waitForText(a, "五常大米 5kg");
        List<String> shown = AppRun.texts(a);
        // texts lists views in layout order, so comparing indexOf positions checks the
        // top-to-bottom order of rows.
        assertTrue(shown.indexOf("外婆家单人工作日午餐") < shown.indexOf("宋城千古情 演出+景区联票"));
        assertTrue(shown.indexOf("宋城千古情 演出+景区联票") < shown.indexOf("五常大米 5kg"));
        tap(a, "编辑");
        AppRun.waitForText(a, "完成");
        tapInRow(a, "五常大米 5kg", "选择");
        tap(a, "删除");
        AppRun.waitForToast("删除成功");
        AppRun.waitUntil(() -> !AppRun.texts(a).contains("五常大米 5kg"), 5000);
        assertNull(record("browse_history", "bh3"));
        AppRun.waitForText(a, "外婆家单人工作日午餐");
    }

    @Test
    public void rowsOpenTheShopOrGoodsUnlessTakenOff() throws Exception {
        CollectGoodsActivity c = AppRun.launch(CollectGoodsActivity.class, new Intent());
        AppRun.waitForText(c, "外婆家(湖滨银泰店)");
        tap(c, "外婆家(湖滨银泰店)");
        // getNextStartedActivity only reads the recorded intent and launches nothing, so the test
        // checks the target class and its id extra.
        Intent shop = shadowOf(c).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("sh02", shop.getStringExtra("sq_id"));

        LookHistoryActivity h = AppRun.launch(LookHistoryActivity.class, new Intent());
        AppRun.waitForText(h, "外婆家单人工作日午餐");
        tap(h, "外婆家单人工作日午餐");
        Intent goods = shadowOf(h).getNextStartedActivity();
        assertEquals(PuTongGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("g1002", goods.getStringExtra("goods_id"));
        scrollTo(h, R.id.recy_msg, "新白鹿 4人聚餐套餐");
        tap(h, "新白鹿 4人聚餐套餐"); // its goods record is taken off (flag 0)
        assertEquals("该商品已下架", ShadowToast.getTextOfLatestToast());
        // A null next intent proves the taken-off goods opened no screen.
        assertNull(shadowOf(h).getNextStartedActivity());
    }

    @Test
    public void removingNothingIsRefusedAndAnEmptyHistoryHasNoEdit() {
        LookHistoryActivity a = AppRun.launch(LookHistoryActivity.class, new Intent());
        AppRun.waitForText(a, "五常大米 5kg");
        tap(a, "编辑");
        // Deleting in edit mode with nothing selected is refused by a toast, and five history
        // records remain.
        tap(a, "删除");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.list("browse_history").size());

        CollectGoodsActivity c = AppRun.launch(CollectGoodsActivity.class, new Intent());
        AppRun.waitForText(c, "外婆家(湖滨银泰店)");
        tap(c, "编辑");
        tap(c, "取消收藏");
        assertEquals("请选择要要取消收藏的实例", ShadowToast.getTextOfLatestToast());
        assertEquals(7, server.list("collections").size());

        // A new token mid-test makes the next screen load as u3, whose empty history shows
        // emptyView and hides the edit button.
        UserUtils.token(server.newToken("u3")); // a new user has looked at nothing yet
        LookHistoryActivity empty = AppRun.launch(LookHistoryActivity.class, new Intent());
        AppRun.waitUntil(() -> empty.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE, 5000);
        assertFalse(AppRun.texts(empty).contains("编辑"));
    }
}
