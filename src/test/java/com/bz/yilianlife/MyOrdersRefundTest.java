/*
 * Robolectric tests that drive the order list, order detail, logistics and refund screens by
 * tapping visible text, then check both what the screens show and the order records held by the
 * StubServer. Before each test, start() starts a server through AppRun and logs in user u1. The
 * helpers work in layers: page() reaches the visible ViewPager tab, row() finds an order's row in
 * that tab's RecyclerView by order number, and find() searches visible TextViews for exact text.
 * order() and status() read the server's "orders" list back, so assertions see what the screens'
 * requests changed. Taps and requests finish asynchronously, so most steps wait through AppRun
 * with a timeout.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bz.yilianlife.activity.MyOrderActivity;
import com.bz.yilianlife.activity.MyOrderDetailActivity;
import com.bz.yilianlife.activity.TuiKuanActivity;
import com.bz.yilianlife.activity.TuiKuanChooseActivity;
import com.bz.yilianlife.activity.TuiKuanInfoActivity;
import com.bz.yilianlife.activity.TuiKuanQuestionActivity;
import com.bz.yilianlife.activity.WuLiuActivity;
import com.bz.yilianlife.adapter.MyOrderMsgAdapter;
import com.bz.yilianlife.bean.OrderDetailBean;
import com.bz.yilianlife.fragment.MyOrderContentFragment;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.activity.OrderInfoActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * My orders and refunds, driven through the screens against the stand-in server's order records.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersRefundTest {
    /**
     * Reassigned when a test stops and restarts the server, so order() and status() always read
     * the server currently in use.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
        // The token is issued by the server started just above and stored through UserUtils, so
        // the screens' requests act as user u1.
        UserUtils.token(server.newToken("u1"));
        UserUtils.phone("13800000001");
    }

    // ------------------------------------------------------------------ helpers

    private static void tap(Activity a, String word) {
        AppRun.waitUntil(() -> true, 0); // ButterKnife drops a tap that follows another before the looper runs
        // findText's result is tapped directly, so the word must be on screen before the lookup.
        AppRun.waitForWord(a, word);
        AppRun.tap(AppRun.findText(a, word));
        AppRun.waitUntil(() -> true, 0);
    }

    /** The page of the order tabs that shows. */
    private static View page(MyOrderActivity a) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The fragment for the current position comes from the pager's adapter, and its root view
        // is the page being shown.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static TextView find(View v, String text) {
        // Depth-first search. A view that is not VISIBLE cuts off its whole subtree, so text
        // inside a hidden or gone container is never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals needs the whole text to match; a label that only contains the word does
        // not count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The list row of the shown page that shows the order, scrolled into sight; null when the page lacks it. */
    private static View row(MyOrderActivity a, String orderNumber) {
        RecyclerView list = page(a).findViewById(R.id.recy_msg);
        java.util.List<OrderDetailBean.ResultBean.ListBean> rows =
                ((MyOrderMsgAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getDataList();
        for (int i = 0; i < rows.size(); i++) {
            if (!orderNumber.equals(rows.get(i).getOrderNumber())) continue;
            // The wrapping LRecyclerViewAdapter puts one item ahead of the data, so data index i
            // is adapter position i + 1. For example, the third order (index 2) scrolls to
            // position 3.
            list.scrollToPosition(i + 1);
            // Measuring and laying out right away binds the scrolled-to row as a child now, so
            // find() below can reach it without waiting for a frame.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            // Rows label their order as the prefix plus the number. If the order is in the data
            // but its label is not visible, v stays null and null is returned.
            View v = find(list, "订单号:" + orderNumber);
            while (v != null && v.getParent() != list) v = (View) v.getParent();
            return v;
        }
        return null;
    }

    /** Taps a button of the order's row on the shown page. */
    private static void tapInRow(MyOrderActivity a, String orderNumber, String word) {
        // Waits for both the row and the button inside it. row() is called again for the click
        // because each call lays the list out afresh.
        AppRun.waitUntil(() -> row(a, orderNumber) != null && find(row(a, orderNumber), word) != null, 5000);
        find(row(a, orderNumber), word).performClick();
        AppRun.waitUntil(() -> true, 0);
    }

    private static MyOrderActivity orders(int tab) {
        // The tab index is passed as the order_type extra; the tests use 0 to 5.
        MyOrderActivity a = AppRun.launch(MyOrderActivity.class, new Intent().putExtra("order_type", tab));
        // Ready means more than two adapter items (at least one order beyond the wrapper's extra
        // items) or a visible empty view, whichever comes first within 5000 ms.
        AppRun.waitUntil(() -> ((RecyclerView) page(a).findViewById(R.id.recy_msg)).getAdapter().getItemCount() > 2
                || page(a).findViewById(R.id.emptyView).getVisibility() == View.VISIBLE, 5000);
        return a;
    }

    private JsonObject order(String id) {
        // Linear search by id. A missing id throws an AssertionError, so a wrong id fails the test
        // instead of returning null.
        for (JsonElement e : server.list("orders")) if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no order " + id);
    }

    private int status(String id) {
        return order(id).get("orderStatus").getAsInt();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------------ my orders

    @Test
    public void confirmingReceiptMovesTheOrderAndItsCounts() throws Exception {
        IndexActivity main = AppRun.launch(IndexActivity.class, new Intent());
        tap(main, "我的");
        AppRun.waitForText(main, "id:u1");
        // The third counter on the profile page reads 2 here, matching the two rows awaited in the
        // list below. The screen's texts serve as the failure message.
        assertEquals(AppRun.texts(main).toString(), "2", text(main, R.id.text_view3));
        tap(main, "待收货");
        MyOrderActivity a = (MyOrderActivity) AppRun.awaitNext(main, 5000);
        AppRun.waitUntil(() -> row(a, "YL20261208093015001") != null && row(a, "YL20261210201140002") != null, 5000);
        assertEquals("2", text(a, R.id.text_view3));
        tapInRow(a, "YL20261208093015001", "确认收货");
        AppRun.waitForText(a, "要确认收货吗？");
        tap(a, "确定");
        AppRun.waitForToast("确认收货成功");
        // Success needs both effects: the row leaves this tab and the tab's counter drops to 1.
        AppRun.waitUntil(() -> row(a, "YL20261208093015001") == null && "1".equals(text(a, R.id.text_view3)), 5000);
        // Status 4 is the finished state that the completed tab lists.
        assertEquals(4, status("o1001"));
        // the 已完成 tab now holds it, with the logistics and delete buttons of a finished delivery
        tap(a, "已完成");
        AppRun.waitUntil(() -> row(a, "YL20261208093015001") != null, 5000);
        assertNotNull(find(row(a, "YL20261208093015001"), "删除订单"));
        // A newly launched main screen loads the counts again, which shows the drop to 1 comes
        // from the server and not only from the open list.
        IndexActivity again = AppRun.launch(IndexActivity.class, new Intent());
        tap(again, "我的");
        AppRun.waitUntil(() -> "1".equals(text(again, R.id.text_view3)), 5000);
    }

    @Test
    public void unpaidOrderIsCancelledFromItsDetailAndAnOverdueOneIsClosed() throws Exception {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Both new orders are deep copies of o1009, so they carry a full record. Only the fields
        // set below differ, and the overdue copy keeps o1009's own times.
        JsonObject fresh = order("o1009").deepCopy(), overdue = order("o1009").deepCopy();
        fresh.addProperty("id", "o9001");
        fresh.addProperty("orderStatus", 0);
        fresh.addProperty("orderNumber", "YL20261217000000091");
        fresh.addProperty("createTime", LocalDateTime.now().format(f));
        fresh.addProperty("expireTime", LocalDateTime.now().plusMinutes(30).format(f));
        overdue.addProperty("id", "o9002");
        overdue.addProperty("orderStatus", 0);
        overdue.addProperty("orderNumber", "YL20261118000000092");
        server.list("orders").add(fresh);
        server.list("orders").add(overdue);

        MyOrderActivity list = orders(1);
        // The first counter reads 1: of the two unpaid copies, only the fresh one counts.
        assertEquals("1", text(list, R.id.text_view1));
        View row = row(list, "YL20261217000000091");
        // The fresh order has 30 minutes left, so its countdown text starts with a zero field.
        AppRun.waitUntil(() -> ((TextView) row.findViewById(R.id.tvItemTime)).getText().toString().startsWith("剩余支付时间：00:"), 5000);
        // Loading the list already left the overdue copy in status 5, closed, without any tap.
        assertEquals(5, status("o9002"));
        // Tapping the product title of the row opens the order's detail screen.
        AppRun.tap(find(row, "麦乐迪KTV 欢唱3小时"));
        OrderInfoActivity a = (OrderInfoActivity) AppRun.awaitNext(list, 5000);
        AppRun.waitForText(a, "待支付");
        AppRun.waitForTexts(a, java.util.Arrays.asList("订单详情", "麦乐迪KTV(湖滨店)", "取消订单", "支付"));
        tap(a, "取消订单");
        tap(a, "确定");
        // The detail screen finishes itself once the cancel is confirmed.
        AppRun.waitUntil(a::isFinishing, 5000);
        assertEquals(5, status("o9001"));

        ViewPager pager = list.findViewById(R.id.view_pager);
        MyOrderContentFragment tab = (MyOrderContentFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The tab's countdown timer is running while the list is open. After the controller
        // pauses, stops and destroys the list, it must have stopped.
        assertTrue(shadowOf(tab.myCount).hasStarted());
        AppRun.controllers.get(list).pause().stop().destroy();
        assertFalse(shadowOf(tab.myCount).hasStarted()); // closing the list stops its countdown
    }

    /** The list changing under the cancel popup (an order above the tapped one runs out of time) still cancels the tapped order. */
    @Test
    public void cancelPopupCancelsTheTappedOrderWhenTheListChangesUnderIt() {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // createTime goes back i minutes, so o9001 is the newest and sits first, with the tapped
        // o9002 second.
        for (int i = 1; i <= 3; i++) { // listed newest first: o9001, o9002, o9003
            JsonObject o = order("o1009").deepCopy();
            o.addProperty("id", "o900" + i);
            o.addProperty("orderStatus", 0);
            o.addProperty("orderNumber", "YL2026121700000009" + i);
            o.addProperty("createTime", LocalDateTime.now().minusMinutes(i).format(f));
            o.addProperty("expireTime", LocalDateTime.now().plusMinutes(30).format(f));
            server.list("orders").add(o);
        }
        MyOrderActivity a = orders(1);
        tapInRow(a, "YL20261217000000092", "取消订单");
        AppRun.waitForText(a, "要取消订单吗？");
        ViewPager pager = a.findViewById(R.id.view_pager);
        MyOrderContentFragment tab = (MyOrderContentFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page(a).findViewById(R.id.recy_msg);
        ((MyOrderMsgAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getDataList().get(0).rest_time = 1;
        shadowOf(tab.myCount).invokeTick(1000); // o9001 expires and leaves the list
        tap(a, "确定");
        AppRun.waitForToast("订单已取消");
        // The tapped order is cancelled, while o9003, which now sits where o9002 was tapped, stays
        // unpaid at status 0.
        assertEquals(5, status("o9002"));
        assertEquals(0, status("o9003"));
    }

    @Test
    public void onlyFinishedOrdersAreDeleted() {
        // Tab 5 lists finished orders, which offer a delete button.
        MyOrderActivity a = orders(5);
        tapInRow(a, "YL20261130121510006", "删除订单");
        tap(a, "删除");
        AppRun.waitForToast("删除成功");
        AppRun.waitUntil(() -> row(a, "YL20261130121510006") == null, 5000);
        // Deleting only sets a userDeleted flag on the server record; the record itself stays, so
        // order() still finds it.
        assertTrue(order("o1006").get("userDeleted").getAsBoolean());
        // an order on its way can't go: its detail offers no delete
        OrderInfoActivity info = AppRun.launch(OrderInfoActivity.class, new Intent().putExtra("order_id", "o1002"));
        AppRun.waitForText(info, "待收货");
        assertNull(AppRun.findText(info, "删除订单"));
        AppRun.waitForTexts(info, java.util.Arrays.asList("查看物流", "确认收货", "联系客服"));
    }

    @Test
    public void searchFindsTheTabsOrdersByName() {
        MyOrderActivity a = orders(0);
        AppRun.findHint(a, "搜索订单").setText("大米");
        ((TextView) a.findViewById(R.id.search_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search is done once o1001, which does not match, has left the list. The three
        // matching orders must then be present.
        AppRun.waitUntil(() -> row(a, "YL20261208093015001") == null, 5000);
        for (String n : new String[]{"YL20261210201140002", "YL20261214083322003", "YL20261201102233011"}) assertNotNull(n, row(a, n));
    }

    /** The order list's request fails (the server is down), then the server is back: the next pull loads the orders. */
    @Test
    public void ordersPullAgainAfterAFailedRequest() throws Exception {
        // With the server down, the first load and the first manual refresh both fail.
        server.stop();
        MyOrderActivity a = AppRun.launch(MyOrderActivity.class, new Intent().putExtra("order_type", 0));
        AppRun.waitForRequests();
        com.github.jdsjlzx.recyclerview.LRecyclerView list = page(a).findViewById(R.id.recy_msg);
        list.refresh();
        AppRun.waitForRequests();
        // A restarted server needs a new token, and the field is reassigned so order lookups use
        // it.
        server = AppRun.startServer();
        UserUtils.token(server.newToken("u1"));
        // Only this pull, after the failures, has to bring the rows back.
        list.refresh();
        AppRun.waitForRequests();
        assertNotNull(row(a, "YL20261208093015001"));
    }

    /** The order numbers that an order tab's list holds. */
    private static String numbers(androidx.fragment.app.Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recy_msg);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (OrderDetailBean.ResultBean.ListBean o : ((MyOrderMsgAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getDataList()) out.add(o.getOrderNumber());
        // The list's toString, such as "[A, B]", makes each tab's contents one comparable string.
        return out.toString();
    }

    @Test
    public void orderTabsThatTheSystemBringsBackListTheirOwnOrders() {
        MyOrderActivity a = orders(0);
        // the phone is turned: the screen is built anew, and the tabs the system restores load beside the new ones
        Activity turned = AppRun.controllers.get(a).recreate().get();
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) turned).getSupportFragmentManager();
        // Twelve content fragments with views means six new tabs plus six restored ones.
        AppRun.waitUntil(() -> fm.getFragments().stream().filter(f -> f instanceof MyOrderContentFragment && f.getView() != null).count() == 12, 5000);
        AppRun.waitForRequests();
        // each tab that the system restored holds what one of the new tabs holds
        ViewPager pager = turned.findViewById(R.id.view_pager);
        java.util.List<Object> newTabs = new java.util.ArrayList<>();
        java.util.List<String> fresh = new java.util.ArrayList<>(), restored = new java.util.ArrayList<>();
        for (int i = 0; i < 6; i++) {
            newTabs.add(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i));
            fresh.add(numbers((androidx.fragment.app.Fragment) newTabs.get(i)));
        }
        // Restored tabs are the content fragments that are not among the adapter's six.
        for (androidx.fragment.app.Fragment f : fm.getFragments()) if (f instanceof MyOrderContentFragment && !newTabs.contains(f)) restored.add(numbers(f));
        // Restored fragments carry no position, so both lists are sorted. Equal sorted lists mean
        // each restored tab holds exactly what some new tab holds.
        java.util.Collections.sort(fresh);
        java.util.Collections.sort(restored);
        assertEquals(fresh, restored);
    }

    @Test
    public void logisticsShowNewestStepFirstAndAnUnknownNumberSaysSo() throws Exception {
        // Tab 3 is the awaiting-delivery tab, where o1001's row offers logistics.
        MyOrderActivity list = orders(3);
        tapInRow(list, "YL20261208093015001", "查看物流");
        WuLiuActivity a = (WuLiuActivity) AppRun.awaitNext(list, 5000);
        AppRun.waitForText(a, "派件");
        AppRun.waitForTexts(a, java.util.Arrays.asList("物流详情", "未签收", "乘运公司：顺丰速运", "运单编号：SF1420365478901"));
        RecyclerView steps = a.findViewById(R.id.recycler_view);
        // The adapter holds four items for this waybill.
        assertEquals(4, steps.getAdapter().getItemCount());
        // The newest step is expected at child 1 of the list.
        assertEquals("派件", ((TextView) steps.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());

        // Launched straight with a waybill number the server has no steps for. Confirming its
        // dialog closes the screen.
        WuLiuActivity none = AppRun.launch(WuLiuActivity.class, new Intent().putExtra("expressNumber", "SF0000"));
        AppRun.waitForText(none, "暂无物流信息");
        tap(none, "确定");
        assertTrue(none.isFinishing());
    }

    @Test
    public void ticketOrderDetailShowsVisitorsAndPickup() {
        OrderInfoActivity a = AppRun.launch(OrderInfoActivity.class, new Intent().putExtra("order_id", "o1005"));
        AppRun.waitForText(a, "待核销");
        AppRun.waitForTexts(a, java.util.Arrays.asList("凭身份证到东区周家村入口售票处取票", "2026-12-20",
                "取票人", "王小明", "陈静", "330106199203154321", "游客", "微信", "共3件商品 实付:240.00", "申请退款", "查看核销码"));
        // A ticket order has no delivery address, so the address section is not shown.
        assertFalse(a.findViewById(R.id.linAddress).isShown());
    }

    // ------------------------------------------------------------------ refunds

    @Test
    public void refundBeforeShippingTurnsTheOrderToRefunding() throws Exception {
        // Tab 2 holds orders awaiting shipment.
        MyOrderActivity list = orders(2);
        tapInRow(list, "YL20261214083322003", "申请退款");
        // The popup on the list shows the amount and the points part before the after-sales button
        // opens the refund form.
        AppRun.waitForText(list, "¥ 128.00");
        AppRun.waitForText(list, "积分部分(1000积分)");
        tap(list, "申请售后");
        TuiKuanActivity a = (TuiKuanActivity) AppRun.awaitNext(list, 5000);
        // The list field is non-null once the refund reasons have loaded, so the reason picker has
        // entries to tap.
        AppRun.waitUntil(() -> a.list != null, 5000);
        tap(a, "申请原因");
        tap(a, "未按约定时间发货");
        AppRun.findHint(a, "请输入联系电话").setText("13800000001");
        AppRun.findHint(a, "请输入申请理由").setText("等了三天还没发货");
        tap(a, "提交");
        AppRun.waitForToast("退款申请已提交，请等待商家审核");
        assertTrue(a.isFinishing());
        JsonObject o = order("o1003");
        // Status 6 is refunding; the chosen reason is stored as the refund's grounds.
        assertEquals(6, o.get("orderStatus").getAsInt());
        assertEquals("未按约定时间发货", o.getAsJsonObject("refund").get("grounds").getAsString());
        MyOrderActivity all = orders(0);
        assertNotNull(find(row(all, "YL20261214083322003"), "取消退款"));
        // The order moves to the refunding state and shows a cancel-refund button; the second
        // counter on the list is then hidden.
        assertEquals(View.GONE, all.findViewById(R.id.text_view2).getVisibility());
    }

    @Test
    public void refundFormAsksForEachFieldInTurn() {
        // Opened directly for o1004 with type 3.
        TuiKuanActivity a = AppRun.launch(TuiKuanActivity.class, new Intent().putExtra("order_id", "o1004").putExtra("type", 3));
        AppRun.waitUntil(() -> a.list != null, 5000);
        tap(a, "提交");
        // The form checks its fields in a fixed order: reason, phone present, phone format,
        // grounds. Each submit toasts the first field that fails.
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        tap(a, "申请原因");
        tap(a, "行程有变");
        tap(a, "提交");
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(a, "请输入联系电话").setText("12345");
        tap(a, "提交");
        assertEquals("联系电话格式不正确", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(a, "请输入联系电话").setText("13800000001");
        tap(a, "提交");
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
        // Submits that fail validation send nothing, so o1004 stays at status 3.
        assertEquals(3, status("o1004"));
    }

    @Test
    public void ticketRefundCountNeverPassesTheTicketsBought() throws Exception {
        MyOrderActivity list = orders(4);
        tapInRow(list, "YL20261215190244005", "申请退款");
        AppRun.waitForText(list, "¥ 240.00");
        tap(list, "申请售后");
        TuiKuanQuestionActivity a = (TuiKuanQuestionActivity) AppRun.awaitNext(list, 5000);
        // The count starts at 1, so decreasing is refused.
        tap(a, "减少");
        assertEquals("至少选择一张进行退款", ShadowToast.getTextOfLatestToast());
        // Three increases go 1 to 2 to 3, and the third is refused at the maximum of three tickets
        // bought.
        for (int i = 0; i < 3; i++) tap(a, "增加");
        assertEquals("最多可选择3张进行退款", ShadowToast.getTextOfLatestToast());
        tap(a, "减少");
        assertEquals("2", text(a, R.id.tv_commodity_show_num));
        tap(a, "提交");
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(a, "请输入退款原因").setText("同行的一位朋友去不了");
        tap(a, "提交");
        AppRun.waitForToast("申请退款成功,请耐心等待后台审核");
        JsonObject refund = order("o1005").getAsJsonObject("refund");
        assertEquals(2, refund.get("refundNumber").getAsInt());
        // The amount is prorated: 240.00 for 3 tickets is 80.00 each, so refunding 2 gives 160.00.
        assertEquals(160.0, refund.get("amount").getAsDouble(), 0.001);
        assertEquals(6, status("o1005"));
    }

    @Test
    public void withdrawingARefundGivesTheOrderBack() {
        MyOrderActivity a = orders(0);
        tapInRow(a, "YL20261213150020010", "取消退款");
        tap(a, "确定");
        AppRun.waitForToast("已取消退款申请");
        // Withdrawing restores status 3 and removes the refund object from the record.
        assertEquals(3, status("o1010"));
        assertFalse(order("o1010").has("refund"));
        // The list's fourth counter updates to 3 once the order is back.
        AppRun.waitUntil(() -> "3".equals(text(a, R.id.text_view4)), 5000);
    }

    @Test
    public void returnAgreedAsksForTheTrackingNumber() throws Exception {
        MyOrderActivity list = orders(0);
        tapInRow(list, "YL20261201102233011", "退款进度");
        TuiKuanChooseActivity a = (TuiKuanChooseActivity) AppRun.awaitNext(list, 5000);
        AppRun.waitForText(a, "浙江省杭州市西湖区翠苑街道学院路翠苑一区12幢底商 邻里生活超市售后部 0571-88820011");
        // Once the merchant has agreed to a return, the screen shows only the return form with the
        // return address and no refund-only choice.
        assertNull("only a return is offered", AppRun.findText(a, "仅退款"));
        tap(a, "提交");
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(a, "请输入物流单号").setText("SF1420399990001");
        tap(a, "提交");
        AppRun.waitForToast("退货信息已提交，等待商家收货");
        // Status 9 follows a submitted return; the tracking number is stored as the refund's
        // courierNumber.
        assertEquals(9, status("o1011"));
        assertEquals("SF1420399990001", order("o1011").getAsJsonObject("refund").get("courierNumber").getAsString());
    }

    @Test
    public void refundedOrderShowsItsResult() throws Exception {
        MyOrderActivity list = orders(0);
        tapInRow(list, "YL20261216183012008", "退款详情");
        TuiKuanInfoActivity a = (TuiKuanInfoActivity) AppRun.awaitNext(list, 5000);
        AppRun.waitForText(a, "TK20261216200502008");
        AppRun.waitForTexts(a, java.util.Arrays.asList("退款详情", "退款成功", "退回支付宝", "59.80",
                "2026-12-16 22:30:00", "星光影城 2D电影单人票", "2D单人票", "29.90", "x2"));
        // This refund used no coupon, so the coupon row is hidden.
        assertFalse(a.findViewById(R.id.ll_youhuiquan).isShown());
    }

    @Test
    public void olderDetailScreenRefundsAToStoreOrder() throws Exception {
        // The older detail screen is opened directly for o1004, a to-store order awaiting
        // redemption.
        MyOrderDetailActivity a = AppRun.launch(MyOrderDetailActivity.class, new Intent().putExtra("order_id", "o1004"));
        AppRun.waitForText(a, "申请退款");
        AppRun.waitForTexts(a, java.util.Arrays.asList("待核销", "知味观双人杭帮菜套餐", "微信支付", "查看核销码"));
        tap(a, "申请退款");
        // The popup shows the order's price and a second amount before leading to the question
        // form.
        AppRun.waitUntil(() -> AppRun.texts(a).contains("￥138.00"), 5000);
        AppRun.waitForText(a, "￥30.00");
        tap(a, "申请售后");
        Activity q = AppRun.awaitNext(a, 5000);
        // The screen opened must be the TuiKuanQuestionActivity class in the bean package, not the
        // one imported from the activity package.
        assertEquals(com.bz.yilianlife.bean.TuiKuanQuestionActivity.class, q.getClass());
        AppRun.findHint(q, "请输入退款原因").setText("临时有事去不了");
        tap(q, "提交");
        AppRun.waitForToast("退款申请已提交，请等待商家审核");
        assertEquals(6, status("o1004"));
    }
}
