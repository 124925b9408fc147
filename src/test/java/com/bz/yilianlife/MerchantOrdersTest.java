/*
 * Exercises the merchant screens under Robolectric against StubServer and checks each outcome both
 * on screen and in the server's records. It covers the shop's summary and order tabs, searching
 * orders, and writing an order off from a scanned code, including the status and shop checks that
 * refuse it. It also covers a customer's coupon QR, decoded from the uploaded image and scanned by
 * the verifier, and the management of verifiers and a property's staff. Before each test a fresh
 * server starts and u2 is logged in; logIn switches user by replacing only the stored token and
 * phone. The helpers read lists from their adapters' data, so rows outside the visible area count
 * too, and scan hands CaptureActivity its code through a system property.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bz.yilianlife.activity.AddHeXiaoActivity;
import com.bz.yilianlife.activity.AddYuanGongActivity;
import com.bz.yilianlife.activity.HeXiaoOrderActivity;
import com.bz.yilianlife.activity.HeXiaoOrderListActivity;
import com.bz.yilianlife.activity.HeXiaoPeopleActivity;
import com.bz.yilianlife.activity.MenShopGuanLiActivity;
import com.bz.yilianlife.activity.ShopOrderActivity;
import com.bz.yilianlife.activity.ShopOrderDetailActivity;
import com.bz.yilianlife.activity.YhqDetailActivity;
import com.bz.yilianlife.activity.YouHuiQuanActivity;
import com.bz.yilianlife.activity.YuanGongListActivity;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.bean.HeXiaoOrderListBean;
import com.bz.yilianlife.dialog.HeXiaoPop;
import com.bz.yilianlife.fragment.HeXiaoOrderContentFragment;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.zxing.CaptureActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Merchant tools: the shop's orders, write-off and verifiers and a property's staff, driven through
 * the screens against the stand-in server's records. The shop owner is u2 李芳 (shop 外婆家); u3 陈静
 * is its verifier.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrdersTest {
    /**
     * The server the tests' record checks read; it is reassigned when a test restarts the server,
     * so later lookups see the new records.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // A fresh server per test, so records that an earlier test changed, such as order
        // statuses, verifiers and staff, start from their initial values.
        server = AppRun.startServer();
        logIn("u2", "13900000002");
    }

    /**
     * Logs in without any screen: the token comes from the current server's newToken, so it must
     * be called again after the server is replaced.
     */
    private void logIn(String userId, String phone) {
        UserUtils.token(server.newToken(userId));
        UserUtils.phone(phone);
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject record(String list, String id) {
        // Linear search by the "id" field; it returns null when no record matches, which the
        // delete checks rely on through assertNull.
        for (com.google.gson.JsonElement e : server.list(list)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The list row (item view) holding the view that shows the text. */
    private static View row(Activity a, String text) {
        // Climbs from the view showing the text to the ancestor whose parent is a RecyclerView,
        // which is the item view; the text must sit inside a list row.
        View v = AppRun.findText(a, text);
        if (v == null) throw new AssertionError("no row shows " + text + " in " + AppRun.texts(a));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first collection of non-empty TextView texts that stops at any view that is not
     * VISIBLE, so a hidden label or hidden subtree adds nothing.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The order numbers a list holds (its rows, whether scrolled into sight or not). */
    private static List<String> orders(View list) {
        // A null list gives an empty result, so waits can keep polling a page whose fragment has
        // no view yet.
        List<String> out = new ArrayList<>();
        if (list == null) return out;
        // Unwraps the LRecyclerViewAdapter to its inner BaseAdapter and reads its data list, so
        // the order numbers come in adapter order.
        RecyclerView.Adapter<?> inner = ((LRecyclerViewAdapter) ((RecyclerView) list).getAdapter()).getInnerAdapter();
        for (Object o : ((BaseAdapter<?>) inner).getDataList()) out.add(((HeXiaoOrderListBean.ResultBean.ListBean) o).getOrderNumber());
        return out;
    }

    /** The order numbers on the pager's page at the position. */
    private static List<String> page(Activity a, int position) {
        // Takes the fragment that the pager's adapter returns for the position; a fragment without
        // a view yields an empty list rather than an error.
        ViewPager pager = a.findViewById(R.id.view_pager);
        View v = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return orders(v == null ? null : v.findViewById(R.id.recy_msg));
    }

    // ------------------------------------------------------------------ the shop's orders

    @Test
    public void shopOwnerSeesTheShopAndOpensAnOrder() throws Exception {
        // The shop management screen, opened with num 1.
        MenShopGuanLiActivity shop = AppRun.launch(MenShopGuanLiActivity.class, new Intent().putExtra("num", 1));
        AppRun.waitForText(shop, "外婆家(湖滨银泰店)");
        // earned: the two orders done (35.90 + 71.80), nothing withdrawn yet
        AppRun.waitForTexts(shop, List.of("107.70", "0.00", "2024-05-18 10:30:00"));

        // Opening the shop's orders is expected to clear the new-order flag on the server's second
        // user record.
        AppRun.tapWord(shop, "门店订单");
        Activity orders = AppRun.awaitNext(shop, 5000);
        assertTrue(orders instanceof ShopOrderActivity);
        AppRun.waitForText(orders, "订单号:YL20261216113020013");
        assertFalse("opening the orders reads the new ones", server.list("users").get(1).getAsJsonObject().get("shopIsPush").getAsInt() == 1);
        // every tab loads its own page at once; the text above may be another tab's
        List<String> shopOrders = List.of("YL20261217101502015", "YL20261216113020013", "YL20261211120501012", "YL20261205121833014", "YL20261130121510006");
        // Waits until the first tab holds all five of this shop's orders, because each tab loads
        // separately and the text found above may come from another tab.
        AppRun.waitUntil(() -> page(orders, 0).containsAll(shopOrders), 5000);
        List<String> all = page(orders, 0);
        // An order belonging to another shop must be filtered out of this shop's list.
        assertFalse("another shop's order", all.contains("YL20261208093015001"));
        // the counts over 待付款 and 待核销
        assertEquals("1", ((TextView) orders.findViewById(R.id.text_view1)).getText().toString());
        // The count shown for orders waiting for write-off matches the two orders that the tab at
        // position 4 lists below.
        assertEquals("2", ((TextView) orders.findViewById(R.id.text_view4)).getText().toString());
        AppRun.waitUntil(() -> page(orders, 4).size() == 2, 5000);
        List<String> toVerify = page(orders, 4);
        // Both the content and the order of the waiting list are fixed.
        assertEquals(List.of("YL20261216113020013", "YL20261211120501012"), toVerify);

        AppRun.tapWord(orders, "订单号:YL20261216113020013");
        Activity detail = AppRun.awaitNext(orders, 5000);
        assertTrue(detail instanceof ShopOrderDetailActivity);
        AppRun.waitForText(detail, "赵磊");
        AppRun.waitForTexts(detail, List.of("待核销", "外婆家单人工作日午餐", "共1件商品,实付:35.90", "微信"));
        // A detail opened from the order list has no write-off button; the write-off tests open
        // the detail with type 2 instead.
        assertNull("no write-off from the list's detail", AppRun.findText(detail, "确认核销"));
    }

    @Test
    public void shopCategoryShowsInADialogThatClosesOnConfirm() throws Exception {
        // The category dialog shows the shop's category, and 确定 must dismiss it.
        MenShopGuanLiActivity shop = AppRun.launch(MenShopGuanLiActivity.class, new Intent().putExtra("num", 1));
        AppRun.waitForText(shop, "外婆家(湖滨银泰店)");
        AppRun.tapWord(shop, "门店栏目");
        AppRun.waitForText(shop, "美食");
        AppRun.tapWord(shop, "确定");
        // Checks the most recently created dialog, which is the one that 门店栏目 opened.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchingTheShopOrdersFindsByOrderNumber() throws Exception {
        ShopOrderActivity orders = AppRun.launch(ShopOrderActivity.class, new Intent());
        // the 全部 page's own list is in (every page loads its own; a later answer would replace the search's)
        AppRun.waitUntil(() -> page(orders, 0).contains("YL20261216113020013"), 5000);
        // The search field runs on the IME search action, not on each keystroke.
        TextView search = orders.findViewById(R.id.search_edit);
        search.setText("YL20261205");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Equality rather than containment: the search result must replace the tab's list, leaving
        // only the one order whose number begins with the typed prefix.
        AppRun.waitUntil(() -> page(orders, 0).equals(List.of("YL20261205121833014")), 5000);
    }

    // ------------------------------------------------------------------ write-off

    @Test
    public void verifierScansAWriteOffCodeAndWritesTheOrderOff() throws Exception {
        // u3 is the shop's verifier, and its verifier record is hx01.
        logIn("u3", "13700000003");
        // Camera permission is granted up front, since the scan screen uses the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IndexActivity home = AppRun.launch(IndexActivity.class, new Intent());
        AppRun.tapWord(home, "我的");
        AppRun.waitForText(home, "核销订单");
        AppRun.tapWord(home, "扫码");
        // The 扫码 tap must start CaptureActivity for a result; the test builds that activity itself
        // and passes its result back to home with receiveResult.
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // the camera's stand-in hands on the code that yilianlife.scan names (a sample order's by default)
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        shadowOf(home).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        Activity detail = AppRun.awaitNext(home, 5000);
        assertTrue(detail instanceof ShopOrderDetailActivity);
        // The scan opens the detail with type 2, the mode the other tests use to reach 确认核销.
        assertEquals(2, detail.getIntent().getIntExtra("type", 0));
        AppRun.waitForText(detail, "待核销");
        AppRun.waitForText(detail, "YL20261216113020013");
        AppRun.tapWord(detail, "确认核销");
        AppRun.waitForToast("核销成功");
        // The detail screen closes itself after a successful write-off.
        assertTrue(detail.isFinishing());
        JsonObject order = record("orders", "o2002");
        // Status 4 is what the server records once an order is written off, together with the
        // verifier who did it.
        assertEquals(4, order.get("orderStatus").getAsInt());
        assertEquals("hx01", order.get("verifierId").getAsString());

        // it now shows among the verifier's write-offs
        HeXiaoOrderActivity mine = AppRun.launch(HeXiaoOrderActivity.class, new Intent().putExtra("verifierId", "hx01").putExtra("name", "陈静"));
        // Two orders: the one just written off and the one that verifier had written off before.
        AppRun.waitForText(mine, "订单总数:2");
        AppRun.waitForText(mine, "陈静的核销订单");
        assertEquals(List.of("YL20261216113020013", "YL20261205121833014"), orders(mine.findViewById(R.id.recyclerView)));
    }

    /** A verifier's orders: a pull spins until the answer, an error answer ends it, and once the server answers again the next pull loads. */
    @Test
    public void verifierOrdersPullSpinsUntilTheAnswerAndAgainAfterAnError() throws Exception {
        // The verifier's order list answers with an error until the server is restarted.
        server.route("api/allOrder/getShopOrderList", false, r -> StubServer.fail("系统繁忙"));
        HeXiaoOrderActivity mine = AppRun.launch(HeXiaoOrderActivity.class, new Intent().putExtra("verifierId", "hx01").putExtra("name", "陈静"));
        // Lets the first, failing load finish before the pull.
        AppRun.waitForRequests();
        LRecyclerView list = mine.findViewById(R.id.recyclerView);
        list.refresh();
        // Checked right after refresh() and before any answer is processed, so the spinner is
        // showing while the request is still pending.
        assertTrue(list.isRefreshing()); // until the answer comes
        AppRun.waitForRequests();
        // A new server answers normally; u2 is logged in again because the token must come from
        // the new server.
        server = AppRun.startServer();
        logIn("u2", "13900000002");
        list.refresh();
        AppRun.waitForRequests();
        // After the recovered pull the list holds the verifier's one written-off order.
        assertEquals(List.of("YL20261205121833014"), orders(list));
    }

    @Test
    public void onlyAnOrderWaitingForWriteOffIsWrittenOff() throws Exception {
        // An order that is already done (status 4), opened in write-off mode.
        ShopOrderDetailActivity done = AppRun.launch(ShopOrderDetailActivity.class,
                new Intent().putExtra("order_id", "YL20261205121833014").putExtra("type", 2));
        AppRun.waitForText(done, "已完成");
        AppRun.tapWord(done, "确认核销");
        AppRun.waitForToast("该订单不是待核销状态");
        // Refused with a toast, and the status stays at 4.
        assertEquals(4, record("orders", "o2003").get("orderStatus").getAsInt());

        // a code of another shop's order is not this shop's to write off
        logIn("u3", "13700000003");
        // The verifier u3 tries an order that belongs to another shop.
        ShopOrderDetailActivity other = AppRun.launch(ShopOrderDetailActivity.class,
                new Intent().putExtra("order_id", "YL20261212113005004").putExtra("type", 2));
        AppRun.tapWord(other, "确认核销");
        AppRun.waitForToast("无效的核销码");
        // Refused as an invalid code, and that order stays at status 3.
        assertEquals(3, record("orders", "o1004").get("orderStatus").getAsInt());
    }

    @Test
    public void verifierScansACustomersCouponQrAndItIsUsed() throws Exception {
        // u1 claims a coupon of 外婆家 in the coupon centre and shows its QR; the popup listens on the websocket
        logIn("u1", "13800000001");
        // u1 claims the coupon in the coupon centre.
        YouHuiQuanActivity centre = AppRun.launch(YouHuiQuanActivity.class, new Intent());
        AppRun.waitForText(centre, "平台满100减15券");
        ((RecyclerView) centre.findViewById(R.id.lRecyclerView)).scrollToPosition(8);
        AppRun.waitForText(centre, "外婆家无门槛5元券");
        // Taps the get button inside the coupon's own row; row finds that row from its name.
        AppRun.tap(row(centre, "外婆家无门槛5元券").findViewById(R.id.tvItemGet));
        AppRun.waitForToast("领取成功");
        // The user-coupon id the claim is expected to create; the test checks that record's status
        // after the scan.
        String id = "uc10_cp7";
        // Opened with flag "2" and the name 待使用, which lets 立即使用 show the QR popup.
        YhqDetailActivity coupon = AppRun.launch(YhqDetailActivity.class,
                new Intent().putExtra("flag", "2").putExtra("yhq_id", id).putExtra("name", "待使用"));
        AppRun.waitForText(coupon, "外婆家(湖滨银泰店)可用");
        AppRun.tapWord(coupon, "立即使用");
        // Waits for the popup and for its websocket webc to be open, so the server's write-off
        // notice can reach the customer's screen.
        AppRun.waitUntil(() -> popup(coupon) != null && popup(coupon).webc.isOpen(), 5000);
        HeXiaoPop qr = popup(coupon);

        // the verifier u3 scans it from the 我的 tab: written off, and the customer's popup closes
        logIn("u3", "13700000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IndexActivity home = AppRun.launch(IndexActivity.class, new Intent());
        AppRun.tapWord(home, "我的");
        AppRun.waitForText(home, "扫码");
        // Decodes the QR image shown in the popup and has the verifier scan that text.
        scan(home, read(qr.image));
        AppRun.waitForToast("核销成功");
        // Status 1 marks the user's coupon as used.
        assertEquals(1, record("user_coupons", id).get("status").getAsInt());
        // The customer's popup removes itself when the write-off notice arrives over the socket.
        AppRun.waitUntil(() -> qr.getParent() == null, 5000);
        // 领取成功, then 核销成功 on the verifier's phone and on the customer's
        AppRun.waitUntil(() -> ShadowToast.shownToastCount() == 3, 5000);

        // the same QR again, and a coupon of another shop (知味观's), are refused
        scan(home, read(qr.image));
        // Scanning the same QR again is refused because the coupon is already used.
        AppRun.waitForToast("该优惠券已使用");
        // A hand-written payload for the coupon uc2, which belongs to another shop.
        scan(home, "{\"couponId\":\"uc2\",\"id\":\"uc2\",\"tks\":\"x\"}");
        AppRun.waitForToast("该优惠券不能在本店核销");
        // The other shop's coupon stays at status 0.
        assertEquals(0, record("user_coupons", "uc2").get("status").getAsInt());
    }

    /** What the QR picture that the popup shows says. */
    private static String read(String url) throws Exception {
        // The part of the image URL after server.base() is the key into server.uploads; for
        // example, base + "upload/a.png" reads the bytes stored under "upload/a.png".
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(AppRun.server.uploads.get(url.substring(AppRun.server.base().length()))));
        int w = img.getWidth(), h = img.getHeight();
        // Converts the ARGB pixel array into the luminance source that ZXing reads.
        com.google.zxing.LuminanceSource px = new com.google.zxing.RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w));
        // the picture is the drawn code alone, so it is read as such: a search for its corners misses a few codes
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(px)),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Taps 扫码; the camera's stand-in hands on the code. */
    private static void scan(Activity home, String code) {
        // CaptureActivity hands back this code instead of reading the camera; the property is
        // cleared in finally so it does not carry over to the next scan or test.
        System.setProperty(CaptureActivity.SCAN_SETTING, code);
        try {
            AppRun.tapWord(home, "扫码");
            ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
            // Home is paused while the camera screen is built and resumed once the result is
            // delivered, as if the camera screen had covered it.
            AppRun.controllers.get(home).pause();
            CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
            shadowOf(home).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            AppRun.controllers.get(home).resume();
        } finally {
            System.clearProperty(CaptureActivity.SCAN_SETTING);
        }
    }

    /**
     * Searches only the direct children of the content view for an attached HeXiaoPop and returns
     * null when none is attached.
     */
    private static HeXiaoPop popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i) instanceof HeXiaoPop) return (HeXiaoPop) content.getChildAt(i);
        return null;
    }

    @Test
    public void ownerAddsDisablesAndDeletesVerifiersAndSeesTheirWriteOffs() throws Exception {
        HeXiaoPeopleActivity people = AppRun.launch(HeXiaoPeopleActivity.class, new Intent());
        AppRun.waitForText(people, "陈静 13700000003");
        // The existing verifier starts out enabled, shown by a checked switch.
        assertTrue(((CheckBox) row(people, "陈静 13700000003").findViewById(R.id.switch_button)).isChecked());

        AppRun.tapWord(people, "添加核销员");
        Activity add = AppRun.awaitNext(people, 5000);
        assertTrue(add instanceof AddHeXiaoActivity);
        AppRun.findHint(add, "请输入员工姓名").setText("王小明");
        AppRun.findHint(add, "请输入员工电话").setText("13800000001");
        AppRun.tapWord(add, "提交");
        AppRun.waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // Adding a verifier by phone also marks the user with that phone as a shop verifier.
        assertEquals("the new verifier's user is a verifier now", 1, record("users", "u1").get("shopVerifier").getAsInt());
        // Pausing and resuming makes the list reload, so the new verifier shows up.
        AppRun.controllers.get(people).pause().resume();
        AppRun.waitForText(people, "王小明 13800000001");

        // disable 陈静: her switch goes off, and she is a verifier no more
        AppRun.tap(row(people, "陈静 13700000003").findViewById(R.id.switch_button));
        // For a verifier record, status 1 means disabled, while on the user record shopVerifier
        // drops to 0.
        AppRun.waitUntil(() -> record("shop_verifiers", "hx01").get("status").getAsInt() == 1, 5000);
        assertEquals(0, record("users", "u3").get("shopVerifier").getAsInt());
        AppRun.waitUntil(() -> true, 0);
        // The row's texts now include the disabled label; hidden labels are not counted by texts.
        assertTrue(texts(row(people, "陈静 13700000003")).contains("禁用"));

        // Deleting the verifier hx02 removes both its server record and its row.
        AppRun.tap(row(people, "孙伟 13700000005").findViewById(R.id.btnDelete));
        AppRun.waitForToast("删除成功");
        assertNull(record("shop_verifiers", "hx02"));
        assertFalse(AppRun.texts(people).contains("孙伟 13700000005"));

        AppRun.tap(row(people, "陈静 13700000003").findViewById(R.id.text_look_hx));
        Activity orders = AppRun.awaitNext(people, 5000);
        assertTrue(orders instanceof HeXiaoOrderActivity);
        // A single order, because this test starts from the initial records, in which hx01 has one
        // write-off.
        AppRun.waitForText(orders, "订单总数:1");
        AppRun.waitForTexts(orders, List.of("陈静的核销订单", "订单号:YL20261205121833014", "核销时间:2026-12-05 12:52:40"));
    }

    @Test
    public void anEmptyNameOrPhoneIsRefused() throws Exception {
        // Both forms must refuse before sending: the toast is read with no wait, and the record
        // counts stay unchanged.
        int verifiers = server.list("shop_verifiers").size();
        AddHeXiaoActivity add = AppRun.launch(AddHeXiaoActivity.class, new Intent());
        AppRun.tapWord(add, "提交");
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(add, "请输入员工姓名").setText("周敏");
        AppRun.tapWord(add, "提交");
        assertEquals("请输入员工电话", ShadowToast.getTextOfLatestToast());
        assertEquals(verifiers, server.list("shop_verifiers").size());

        int staff = server.list("community_staff").size();
        // The staff form needs the region and property ids that new staff are filed under.
        AddYuanGongActivity staffForm = AppRun.launch(AddYuanGongActivity.class,
                new Intent().putExtra("regionId", "rg1").putExtra("propertyId", "p01"));
        AppRun.findHint(staffForm, "请输入员工姓名").setText("周敏");
        AppRun.tapWord(staffForm, "提交");
        // The staff form asks for the phone with its own wording, 请输入员工手机号.
        assertEquals("请输入员工手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(staff, server.list("community_staff").size());
    }

    @Test
    public void verifierOrderTabsHoldTheOrdersNotWrittenOffAndTheirOwn() throws Exception {
        // nothing in the app opens this screen: started as Android would, with the verifier's id
        HeXiaoOrderListActivity tabs = AppRun.launch(HeXiaoOrderListActivity.class, new Intent().putExtra("hxy_id", "hx01"));
        // Waits for both the all-orders tab and the waiting tab, since each loads its own list.
        AppRun.waitUntil(() -> page(tabs, 0).size() > 0 && page(tabs, 2).size() > 0, 5000);
        // not the one another hand wrote off (YL20261130121510006)
        assertEquals(List.of("YL20261217101502015", "YL20261216113020013", "YL20261211120501012", "YL20261205121833014"), page(tabs, 0));
        assertEquals(List.of("YL20261216113020013", "YL20261211120501012"), page(tabs, 2));

        // a pull on the list reads it again, and its spinner stops with the answer
        ViewPager pager = tabs.findViewById(R.id.view_pager);
        // The list inside the first tab's fragment, which a pull refreshes.
        LRecyclerView list = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recy_msg);
        list.refresh();
        AppRun.waitForRequests();
        // The spinner must stop once the answer arrives, and the list must still hold 4 orders
        // instead of gaining duplicates.
        assertFalse("still refreshing", list.isRefreshing());
        assertEquals(4, page(tabs, 0).size());
    }

    @Test
    public void verifierOrderTabsThatTheSystemBringsBackReadTheirOwnLists() throws Exception {
        HeXiaoOrderListActivity tabs = AppRun.launch(HeXiaoOrderListActivity.class, new Intent().putExtra("hxy_id", "hx01"));
        AppRun.waitUntil(() -> page(tabs, 0).size() == 4, 5000);
        // the phone is turned: the screen is built anew, and the tabs the system restores load beside the new ones
        Activity turned = AppRun.controllers.get(tabs).recreate().get();
        AppRun.waitUntil(() -> page(turned, 0).size() == 4 && page(turned, 2).size() == 2, 5000);
        AppRun.waitForRequests();
        // each tab that the system restored holds what one of the new tabs holds
        ViewPager pager = turned.findViewById(R.id.view_pager);
        List<Object> newTabs = new ArrayList<>();
        List<String> fresh = new ArrayList<>(), restored = new ArrayList<>();
        // Collects the 5 tabs that the pager's adapter returns, together with their order lists.
        for (int i = 0; i < 5; i++) {
            newTabs.add(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i));
            fresh.add(page(turned, i).toString());
        }
        // Any HeXiaoOrderContentFragment in the manager that is not one of the adapter's tabs is a
        // restored one, and its list is recorded.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) turned).getSupportFragmentManager().getFragments()) {
            if (f instanceof HeXiaoOrderContentFragment && !newTabs.contains(f)) restored.add(orders(f.getView().findViewById(R.id.recy_msg)).toString());
        }
        // Both sides are sorted, so the restored tabs may come in any order but must hold the same
        // lists as the new tabs.
        java.util.Collections.sort(fresh);
        java.util.Collections.sort(restored);
        assertEquals(fresh, restored);
    }

    // ------------------------------------------------------------------ staff

    @Test
    public void staffListPagesEnablesDisablesAndAddsAMember() throws Exception {
        // The staff list for region rg1 of property p01.
        YuanGongListActivity list = AppRun.launch(YuanGongListActivity.class, new Intent().putExtra("xq_id", "rg1").putExtra("wy_id", "p01"));
        AppRun.waitForText(list, "姓名:王海");
        RecyclerView rows = list.findViewById(R.id.recy_msg);
        // countRows counts the inner adapter's items, so the first page holds 10 members.
        assertEquals("the first page", 10, countRows(list));
        // The logged-in user's own row has its switch control hidden.
        assertEquals("one's own row can't be switched", View.GONE, row(list, "姓名:李芳").findViewById(R.id.text_delete).getVisibility());

        AppRun.tap(row(list, "姓名:王海").findViewById(R.id.text_delete));
        AppRun.waitForText(list, "确认禁用该员工吗？");
        AppRun.tapWord(list, "确认");
        AppRun.waitForToast("已禁用");
        // For staff, status 0 means disabled, and the row then offers 启用.
        assertEquals(0, record("community_staff", "st02").get("status").getAsInt());
        assertTrue(texts(row(list, "姓名:王海")).contains("启用"));

        // the second page comes when the list is scrolled to its end
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Scrolling to the last row loads the second page, which brings the count to 12.
        AppRun.waitUntil(() -> countRows(list) == 12, 5000);
        assertTrue(staff(list).containsAll(List.of("胡兰", "朱斌")));

        AppRun.tap(list.findViewById(R.id.ing_add_yg));
        Activity add = AppRun.awaitNext(list, 5000);
        assertTrue(add instanceof AddYuanGongActivity);
        AppRun.findHint(add, "请输入员工姓名").setText("钱進");
        AppRun.findHint(add, "请输入员工手机号").setText("13701110012");
        AppRun.tapWord(add, "提交");
        AppRun.waitForToast("添加成功");
        // the next id after st13 (李芳's record for 西湖人家)
        assertEquals("p01", record("community_staff", "st14").get("propertyId").getAsString());
        assertEquals("钱進", record("community_staff", "st14").get("staffName").getAsString());
        // Pausing and resuming reloads the page the list was on.
        AppRun.controllers.get(list).pause().resume();
        // back on the list, the page it was on (the second) is read again, now with the new member
        AppRun.waitUntil(() -> staff(list).contains("钱進"), 5000);
        // its rows are replaced, not added again: each member is listed once
        assertEquals(List.of("胡兰", "朱斌", "钱進"), staff(list).subList(10, staff(list).size()));
    }

    /**
     * Member names from the inner adapter's data list, in list order, including rows off screen.
     */
    private static List<String> staff(Activity a) {
        RecyclerView rows = a.findViewById(R.id.recy_msg);
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseAdapter<?>) ((LRecyclerViewAdapter) rows.getAdapter()).getInnerAdapter()).getDataList())
            out.add(((com.bz.yilianlife.bean.MyYuanGongBean.ResultBean) o).getName());
        return out;
    }

    /**
     * Counts only the inner adapter's items, not the rows the LRecyclerViewAdapter wrapper adds
     * around them.
     */
    private static int countRows(Activity a) {
        RecyclerView rows = a.findViewById(R.id.recy_msg);
        return ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) rows.getAdapter()).getInnerAdapter().getItemCount();
    }
}
