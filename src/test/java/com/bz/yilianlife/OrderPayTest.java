/*
 * Robolectric tests that drive the app's order and payment screens against a StubServer started
 * fresh for each test. Each test launches a screen with the extras its real caller would pass,
 * taps words or views, and hands results between screens through shadows, since Robolectric starts
 * no activity by itself. It then checks the server's stored JSON records: orders, user coupons and
 * users' money. start() must run first: it records the order count that lastOrder() compares
 * against, logs u1 in as a non-member and closes every flash-sale session. A test that needs
 * another user calls login again before launching.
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
import android.widget.TextView;

import com.bz.yilianlife.activity.AddPeopleActivity;
import com.bz.yilianlife.activity.AddressGuanLiActivity;
import com.bz.yilianlife.activity.DaoShopSubmitActivity;
import com.bz.yilianlife.activity.MiaoShaSubmitActivity;
import com.bz.yilianlife.activity.MyOrderActivity;
import com.bz.yilianlife.activity.PayActivity;
import com.bz.yilianlife.activity.PaySuccessActivity;
import com.bz.yilianlife.activity.PayTeQuanActivity;
import com.bz.yilianlife.activity.PayTypeActivity;
import com.bz.yilianlife.activity.PuTongSubmitActivity;
import com.bz.yilianlife.activity.SubmitActivity;
import com.bz.yilianlife.activity.UseYhqListActivity;
import com.bz.yilianlife.bean.JingQuDetailBean;
import com.bz.yilianlife.bean.MenPiaoDetailBean;
import com.bz.yilianlife.bean.MiaoShaGoodsDetailBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Placing an order and paying it. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    /**
     * Its named lists are live JSON, and the tests edit them directly (removing addresses, moving
     * a session's times) to change what the next request sees.
     */
    private StubServer server;

    /**
     * ordersBefore is read right after the server starts and before anything can place an order,
     * so lastOrder() sees only this test's orders.
     */
    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
        // An example with five seeded orders: lastOrder() returns null while the list still holds
        // five, and the newest entry once a sixth is added.
        ordersBefore = server.list("orders").size();
        // u1 with member "0" is the default buyer; the member and traveller tests switch to u2
        // with "1".
        login("u1", "0");
        // no flash sale runs unless a test starts one, whatever the time of day
        server.list("seckill").forEach(m -> m.getAsJsonObject().addProperty("endTime", "00:00:00"));
    }

    /**
     * The screens build their requests from the token the server minted for this user and the
     * member flag kept here; member "1" is what makes g1001 show 148.00 instead of 168.00.
     */
    private void login(String userId, String member) {
        UserUtils.token(server.newToken(userId));
        UserUtils.Userid(userId);
        UserUtils.isMember(member);
    }

    // ------------------------------------------------------------------ helpers

    private static void tap(Activity a, String word) {
        AppRun.waitUntil(() -> true, 0); // ButterKnife drops a tap that follows another before the looper runs
        AppRun.tap(AppRun.waitForWord(a, word));
        // The second idle lets the click's handlers run before the caller reads a toast or a view;
        // several assertions read ShadowToast straight after tap() with no wait.
        AppRun.waitUntil(() -> true, 0);
    }

    /**
     * Works like tap(), but clicks a view by its id, for views that have no distinctive text.
     */
    private static void tapId(Activity a, int id) {
        AppRun.waitUntil(() -> true, 0);
        a.findViewById(id).performClick();
        AppRun.waitUntil(() -> true, 0);
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scans the list for a matching "id" and returns the record itself, so the tests can both read
     * it and edit it in place; the result is null when nothing matches.
     */
    private JsonObject record(String list, String id) {
        // A record without an "id" member throws here, because Gson's get returns null and
        // getAsString is then called on it.
        for (JsonElement e : server.list(list)) if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private int ordersBefore;

    /** The order this test placed last, or null. */
    private JsonObject lastOrder() {
        // The stub appends new orders, so the last element is the newest.
        JsonArray orders = server.list("orders");
        return orders.size() == ordersBefore ? null : orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** The order screen as the goods detail opens it for the spec at this position. */
    private DaoShopSubmitActivity submit(String goodsId, int pos) {
        // pos is the spec's index as the goods detail passes it, so 0 means the first spec.
        DaoShopSubmitActivity a = AppRun.launch(DaoShopSubmitActivity.class, new Intent().putExtra("goods_id", goodsId).putExtra("pos", pos));
        // The coupon comes back in a request of its own; waiting for tvCoupon to fill means the
        // prices the callers read next already include the coupon's answer.
        AppRun.waitUntil(() -> !text(a, R.id.tvCoupon).isEmpty(), 5000);
        return a;
    }

    /** Opens the coupon list from the order screen, ticks these coupons and hands the choice back. */
    private void chooseCoupons(Activity order, String... names) {
        tap(order, "优惠券");
        // The coupon list is opened for a result, so its intent is taken from the for-result
        // queue.
        Intent open = shadowOf(order).getNextStartedActivityForResult().intent;
        // The same start also sits in the plain started-activity queue, so it is drained here and
        // is not read again as a newly started screen.
        shadowOf(order).getNextStartedActivity();
        // Robolectric does not start the list, so it is launched here with the same intent.
        UseYhqListActivity list = AppRun.launch(UseYhqListActivity.class, open);
        for (String name : names) {
            AppRun.waitForText(list, name);
            // The name's TextView sits two levels below its row, and the row holds the check_yhq
            // box; if the item layout is nested differently, this finds the wrong view.
            View row = (View) AppRun.findText(list, name).getParent().getParent();
            AppRun.tap(row.findViewById(R.id.check_yhq));
        }
        tap(list, "确定");
        // Hands the list's result code and intent back as if it had returned, so the order screen
        // applies the chosen coupons.
        shadowOf(order).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Lets the order screen redo its totals before the caller reads them.
        AppRun.waitUntil(() -> true, 0);
    }

    /**
     * Waits up to 5 s for the screen started from `from`, and fails if it is of a different class.
     */
    private static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        Activity next = AppRun.awaitNext(from, 5000);
        assertEquals(expected, next.getClass());
        return next;
    }

    /**
     * Requests the path relative to the server's base and decodes the body as UTF-8; the
     * flash-sale test uses it to read the same detail the app would.
     */
    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.base() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ------------------------------------------------------------------ placing an order

    @Test
    public void goodsSentToTheDefaultAddressWithCountAndCouponIsOrderedUnpaid() throws Exception {
        // g3001 is sent to an address, so the order screen shows the default address and no
        // visitor fields.
        DaoShopSubmitActivity a = submit("g3001", 0);
        AppRun.waitForText(a, "浙江省杭州市西湖区北山街道北山路84号3幢201室");
        AppRun.waitForText(a, "王小明  13800000001");
        // the server's best coupon is taken for one item: 59.90 - 10
        assertEquals("-10.00", text(a, R.id.tvCoupon));
        // The price for one item: 59.90 - 10.00 = 49.90.
        assertEquals("49.90", text(a, R.id.tvPrice2));

        tap(a, "增加");
        // When the count changes, the server's pick is dropped and the screen only offers coupons,
        // so the total goes back to full price.
        AppRun.waitUntil(() -> "有可用优惠券".equals(text(a, R.id.tvCoupon)), 5000);
        assertEquals("2", text(a, R.id.tv_show_num));
        // Two items at 59.90 = 119.80, with no coupon taken off.
        assertEquals("119.80", text(a, R.id.tvPrice2));
        chooseCoupons(a, "生活百货满50减10券");
        assertEquals("-10.00", text(a, R.id.tvCoupon));
        // Choosing the 满50减10 coupon by hand: 119.80 - 10.00 = 109.80.
        assertEquals("109.80", text(a, R.id.tvPrice2));

        tap(a, "我已阅读并同意");
        tap(a, "提交");
        PayTypeActivity pay = (PayTypeActivity) next(a, PayTypeActivity.class);
        // The order is stored unpaid (status 0), with orderPrice at the full 119.80 and payPrice
        // after the coupon.
        JsonObject order = lastOrder();
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals(2, order.get("shoppingNumber").getAsInt());
        assertEquals(119.8, order.get("orderPrice").getAsDouble(), 0.001);
        assertEquals(109.8, order.get("payPrice").getAsDouble(), 0.001);
        assertEquals("uc3", order.get("couponId").getAsString());
        assertEquals("a1", order.get("userAddressId").getAsString());
        // Submitting already marks the chosen coupon uc3 as used (status 1), before any payment.
        assertEquals(1, record("user_coupons", "uc3").get("status").getAsInt());
        // 56.8 is u1's starting balance; no balance was used, so it is unchanged.
        assertEquals(56.8, record("users", "u1").get("money").getAsDouble(), 0.001);
        AppRun.waitForTexts(pay, List.of("109.80", "洁柔抽纸 3层120抽×24包"));
    }

    @Test
    public void orderScreensRefuseWhatTheCodeRefuses() {
        // no address at all: the screen asks for one and the order is refused before it is sent
        for (String id : new String[]{"a1", "a2", "a3"}) server.list("addresses").remove(record("addresses", id));
        DaoShopSubmitActivity a = submit("g3001", 0);
        AppRun.waitForText(a, "添加收货地址");
        tap(a, "提交");
        // The toast is read with no wait, so this check happens on the screen before any request
        // is sent.
        assertEquals("收货人地址不能为空", ShadowToast.getTextOfLatestToast());

        // goods used in the shop: the visitor, the phone and the agreement
        DaoShopSubmitActivity shop = submit("g1004", 0);
        // In-store goods show the shop in place of an address.
        AppRun.waitForText(shop, "绿茶餐厅(凤起路店)");
        tap(shop, "提交");
        assertEquals("到店人姓名不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(shop, "到店人姓名").setText("王小明");
        tap(shop, "提交");
        assertEquals("到店人电话不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(shop, "到店人电话").setText("138000");
        tap(shop, "提交");
        // A six-digit number passes the empty check but fails the format check.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(shop, "到店人电话").setText("13800000001");
        tap(shop, "提交");
        assertEquals("请阅读商家平台支付协议", ShadowToast.getTextOfLatestToast());
        tap(shop, "减少");
        // The count cannot drop below one.
        assertEquals("至少购买一件", ShadowToast.getTextOfLatestToast());
        // None of these refusals stored an order.
        assertNull(lastOrder());

        // a goods used several times is bought one at a time
        DaoShopSubmitActivity card = submit("g4001", 0);
        tap(card, "增加");
        // For goods that are used several times, the count stays at one.
        assertEquals("该商品为多次核销商品只能购买一件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponListOffersOnlyTheCouponsItsRulesAllow() throws Exception {
        // 168.00 at 知味观 (in-store): the platform coupon over 150 (the server's pick, ticked),
        // the shop's and the in-store one, which stack on it; not another category's, an expired
        // one, a used one or one for other goods
        DaoShopSubmitActivity a = submit("g1001", 0);
        // Same steps as chooseCoupons, split so the listing can be inspected before anything is
        // ticked.
        tap(a, "优惠券");
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        UseYhqListActivity list = AppRun.launch(UseYhqListActivity.class, open);
        AppRun.waitForText(list, "平台满150减30券");
        List<String> shown = AppRun.texts(list);
        // "满150.00可用" and "无门槛" are the thresholds shown on the rows, not coupon names.
        assertTrue(shown.toString(), shown.containsAll(List.of("知味观无门槛5元券", "到店消费满40减4券", "满150.00可用", "无门槛")));
        for (String no : new String[]{"生活百货满50减10券", "新人满20减8券", "平台满30减6券", "西溪湿地门票8.8折券"}) {
            assertFalse(no, shown.contains(no));
        }
        for (String name : new String[]{"知味观无门槛5元券", "到店消费满40减4券"}) {
            // The platform coupon is already ticked; these two are added on top of it.
            AppRun.tap(((View) AppRun.findText(list, name).getParent().getParent()).findViewById(R.id.check_yhq));
        }
        tap(list, "确定");
        shadowOf(a).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // 168.00 - 30 - 5 - 4 = 129.00, and the coupon line shows the 39.00 taken off.
        AppRun.waitUntil(() -> "129.00".equals(text(a, R.id.tvPrice2)), 5000);
        assertEquals("-39.00", text(a, R.id.tvCoupon));
        AppRun.findHint(a, "到店人姓名").setText("王小明");
        AppRun.findHint(a, "到店人电话").setText("13800000001");
        tap(a, "我已阅读并同意");
        tap(a, "提交");
        next(a, PayTypeActivity.class);
        // The chosen coupons are sent as one comma-joined id string.
        assertEquals("uc1,uc2,uc7", lastOrder().get("couponId").getAsString());

        // 39.90 at 外婆家 reaches none of them
        DaoShopSubmitActivity cheap = submit("g1002", 0);
        // 39.90 is below every threshold, so no coupon applies.
        assertEquals("暂无可用优惠券", text(cheap, R.id.tvCoupon));
    }

    @Test
    public void memberPaysTheMemberPriceAndTheTotalFollowsTheCount() {
        login("u2", "1");
        DaoShopSubmitActivity a = submit("g1001", 0);
        // The member price is 148.00, against 168.00 for a non-member.
        assertEquals("¥ 148.00", text(a, R.id.tvPrice1));
        // the member's coupon over 100 comes off a single item only
        assertEquals("-20.00", text(a, R.id.tvCoupon));
        // 148.00 - 20.00 = 128.00.
        assertEquals("128.00", text(a, R.id.tvPrice2));
        tap(a, "增加");
        AppRun.waitUntil(() -> "有可用优惠券".equals(text(a, R.id.tvCoupon)), 5000);
        // Two items at 148.00 = 296.00, with the coupon dropped.
        assertEquals("¥ 296.00", text(a, R.id.tvPrice1));
        assertEquals("296.00", text(a, R.id.tvPrice2));
        tap(a, "减少");
        // Going back to one item brings the server's pick back, so the total returns to 128.00.
        AppRun.waitUntil(() -> "-20.00".equals(text(a, R.id.tvCoupon)), 5000);
        assertEquals("128.00", text(a, R.id.tvPrice2));
    }

    /** The plain order screen's start: nothing in the app opens it, so it gets the spec and goods extras it reads. */
    private static Intent plainOrder(String specId, String specName, double price, int orderType, String goodsName) {
        // The spec is built as JSON and read with Gson, so the bean's fields are filled the way a
        // server response would fill them; id and specId both hold specId.
        JsonObject spec = new JsonObject();
        spec.addProperty("id", specId);
        spec.addProperty("specId", specId);
        spec.addProperty("name", specName);
        spec.addProperty("price", price);
        // The tests pass order_type 0 for goods sent to an address and 1 for goods used in the
        // shop.
        return new Intent().putExtra("data", new Gson().fromJson(spec, JingQuDetailBean.ResultBean.SpecTicketListBean.class))
                .putExtra("order_type", orderType).putExtra("goods_name", goodsName);
    }

    @Test
    public void plainOrderScreenTakesTheAddressAndACoupon() throws Exception {
        Intent intent = plainOrder("sp3002", "5kg装", 69.0, 0, "五常大米 5kg").putExtra("goods_img", "http://127.0.0.1/img/goods/g3002.jpg");
        PuTongSubmitActivity a = AppRun.launch(PuTongSubmitActivity.class, intent);
        AppRun.waitForText(a, "有可用优惠券");
        AppRun.waitForText(a, "北山路84号3幢201室"); // the address and the coupons answer separately
        chooseCoupons(a, "生活百货满50减10券");
        // 69.00 - 10.00 = 59.00.
        assertEquals("59.00", text(a, R.id.text_all_money));
        tap(a, "北山路84号3幢201室"); // another address, picked from the address list
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        AddressGuanLiActivity list = AppRun.launch(AddressGuanLiActivity.class, open);
        tap(list, "浙江省杭州市上城区湖滨街道平海路15号湖滨商务楼5楼");
        shadowOf(a).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppRun.waitForText(a, "浙江省杭州市上城区湖滨街道平海路15号湖滨商务楼5楼");
        tap(a, "提交订单");
        next(a, PayTypeActivity.class);
        JsonObject order = lastOrder();
        // a2 is the address picked from the list, not the default a1.
        assertEquals("a2", order.get("userAddressId").getAsString());
        assertEquals("sp3002", order.get("specId").getAsString());
        assertEquals(59.0, order.get("payPrice").getAsDouble(), 0.001);
        assertEquals(0, order.get("orderStatus").getAsInt());
        // Placing the order leaves u1's balance at its starting 56.8.
        assertEquals(56.8, record("users", "u1").get("money").getAsDouble(), 0.001);
    }

    @Test
    public void plainOrderScreenOrdersForTheTappedTravellerAndAddsOne() throws Exception {
        // goods used in the shop: the order is for a traveller, the one tapped, not the first
        Intent intent = plainOrder("sp1004", "双人下午茶", 45.0, 1, "绿茶餐厅 面包诱惑下午茶");
        PuTongSubmitActivity a = AppRun.launch(PuTongSubmitActivity.class, intent);
        AppRun.waitForText(a, "陈静");
        // Tapping selects this traveller; the order must carry 陈静's name and phone, not the first
        // traveller's.
        tap(a, "陈静");
        tap(a, "提交订单");
        next(a, PayTypeActivity.class);
        assertEquals("陈静", lastOrder().get("name").getAsString());
        assertEquals("13800000011", lastOrder().get("tel").getAsString());

        // a user with no traveller yet adds one from the screen: it is saved and shown
        login("u2", "1");
        PuTongSubmitActivity b = AppRun.launch(PuTongSubmitActivity.class, intent);
        tap(b, "添加出行人");
        Intent open = shadowOf(b).getNextStartedActivityForResult().intent;
        shadowOf(b).getNextStartedActivity();
        AddPeopleActivity add = AppRun.launch(AddPeopleActivity.class, open);
        AppRun.findHint(add, "请输入出行人姓名").setText("李芳");
        AppRun.findHint(add, "请输入身份证号码").setText("330105199508201239");
        AppRun.findHint(add, "请输入手机号码").setText("13900000002");
        tap(add, "保存");
        // Saving is a request, so the result is only ready once the screen has finished.
        AppRun.waitUntil(add::isFinishing, 5000);
        shadowOf(b).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppRun.waitForTexts(b, List.of("李芳", "13900000002"));
        // The new traveller is appended last, under u2.
        JsonObject saved = server.list("tourists").get(server.list("tourists").size() - 1).getAsJsonObject();
        assertEquals("u2", saved.get("userId").getAsString());
        assertEquals("330105199508201239", saved.get("cardId").getAsString());
    }

    @Test
    public void flashSaleIsOrderedAtItsPriceWhileItRuns() throws Exception {
        JsonObject session = record("seckill", "ms2");
        // Reopens ms2 for the whole day, undoing what start() set.
        session.addProperty("startTime", "00:00:00");
        session.addProperty("endTime", "23:59:59");
        // the goods detail shows the running sale's spec; the order screen fixes the count at one
        DaoShopSubmitActivity a = AppRun.launch(DaoShopSubmitActivity.class, new Intent().putExtra("goods_id", "g1001").putExtra("pos", 0));
        AppRun.waitUntil(() -> "¥ 99.00".equals(text(a, R.id.tvPrice1)), 5000);
        // tv_one being visible is how the screen shows that the count is fixed at one.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_one).getVisibility());

        // the flash-sale screen, as the flash-sale detail opens it with the detail's result
        MiaoShaGoodsDetailBean detail = new Gson().fromJson(get("api/appHome/getSeckillGoodsDetail?id=g1001"), MiaoShaGoodsDetailBean.class);
        MiaoShaSubmitActivity m = AppRun.launch(MiaoShaSubmitActivity.class, new Intent().putExtra("data", detail.getResult()).putExtra("goods_name", "知味观双人杭帮菜套餐"));
        AppRun.waitForTexts(m, List.of("¥ 99.00", "知味观(湖滨店)", "上城区仁和路83号"));
        AppRun.findHint(m, "到店人姓名").setText("王小明");
        AppRun.findHint(m, "到店人电话").setText("13800000001");
        tap(m, "我已阅读并同意");
        tap(m, "提交订单");
        next(m, PayTypeActivity.class);
        assertEquals(99.0, lastOrder().get("payPrice").getAsDouble(), 0.001);
        // orderStyle 2 is what a flash-sale order carries here.
        assertEquals(2, lastOrder().get("orderStyle").getAsInt());
        assertEquals(0, lastOrder().get("orderStatus").getAsInt());

        // once the session is over the order is refused with the server's word
        session.addProperty("endTime", "00:00:00");
        int before = server.list("orders").size();
        tap(m, "提交订单");
        AppRun.waitUntil(() -> "秒杀活动未开始或已结束".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The refused submit stored no order.
        assertEquals(before, server.list("orders").size());
    }

    @Test
    public void scenicTicketIsOrderedForTheChosenVisitorWithItsCoupon() throws Exception {
        // as the scenic spot detail opens it with the ticket it read
        JsonObject ticket = record("scenic_tickets", "t2001a");
        // The ticket record is read into the bean the scenic spot detail passes; note3 becomes the
        // notes extra.
        MenPiaoDetailBean.ResultBean.TicketListBean bean = new Gson().fromJson(ticket, MenPiaoDetailBean.ResultBean.TicketListBean.class);
        Intent intent = new Intent().putExtra("data", bean).putExtra("type", "0").putExtra("date_position", 0).putExtra("uuid", "g2001")
                .putExtra("tips", "").putExtra("xuzhi", bean.note3).putExtra("title", "西溪国家湿地公园");
        SubmitActivity a = AppRun.launch(SubmitActivity.class, intent);
        AppRun.waitForText(a, "陈静");
        AppRun.waitForTexts(a, List.of("西溪国家湿地公园", "西溪湿地成人票", "今天", "明天", "后天", "游客1", "取票人"));
        // the 8.8 折 coupon for this spot is the server's pick: 80.00 - 9.60 (its own request)
        AppRun.waitUntil(() -> "-9.60".equals(text(a, R.id.text_yhq_msg)), 5000);
        // An 8.8 折 coupon takes 12% off: 80.00 × 0.12 = 9.60, and 80.00 - 9.60 = 70.40.
        assertEquals("70.40", text(a, R.id.text_all_money));

        tap(a, "我已阅读并同意");
        tap(a, "提交");
        // No ticket taker has been chosen yet.
        assertEquals("请补全取票人信息", ShadowToast.getTextOfLatestToast());
        // Tapping a traveller fills in the ticket taker, and their phone appears.
        tap(a, "王小明");
        AppRun.waitForText(a, "13800000001");
        tap(a, "提交");
        next(a, PayTypeActivity.class);
        JsonObject order = lastOrder();
        assertEquals(70.4, order.get("payPrice").getAsDouble(), 0.001);
        assertEquals("uc6", order.get("couponId").getAsString());
        assertEquals("tr1", order.getAsJsonArray("visitors").get(0).getAsJsonObject().get("id").getAsString());
        // date_position 0 is today, so the order is dated with the device's current date.
        assertEquals(java.time.LocalDate.now().toString(), order.get("ticketDate").getAsString());
        assertEquals(0, order.get("orderStatus").getAsInt());
    }

    // ------------------------------------------------------------------ paying

    @Test
    public void payScreenCountsDownAndWeChatPayOrAlipayLeaveTheOrderUnpaid() throws Exception {
        DaoShopSubmitActivity a = submit("g1001", 0);
        AppRun.findHint(a, "到店人姓名").setText("王小明");
        AppRun.findHint(a, "到店人电话").setText("13800000001");
        tap(a, "我已阅读并同意");
        tap(a, "提交");
        PayTypeActivity pay = (PayTypeActivity) next(a, PayTypeActivity.class);
        JsonObject order = lastOrder();
        // 168 less the platform coupon over 150 (the server's pick)
        assertEquals(138.0, order.get("payPrice").getAsDouble(), 0.001);
        AppRun.waitForText(pay, "138.00");
        String left = text(pay, R.id.text_pay_time);
        // Right after the order is placed, the countdown reads 14 or 15 minutes.
        assertTrue(left, left.matches("剩余支付时间: *1[45]:\\d\\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After 61 s the minutes drop by one, for example 14:30 becomes 13:29.
        assertTrue(text(pay, R.id.text_pay_time), text(pay, R.id.text_pay_time).matches("剩余支付时间:1[34]:\\d\\d"));
        assertFalse(left.equals(text(pay, R.id.text_pay_time)));

        tap(pay, "确认支付"); // WeChat Pay, the first choice
        AppRun.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // order is the live record, so payType shows what the pay request wrote: 1 for the first
        // choice.
        assertEquals(1, order.get("payType").getAsInt());
        tap(pay, "支付宝支付");
        // Clearing the toast makes the wait below see only the new 支付取消, not the earlier one.
        ShadowToast.reset();
        tap(pay, "确认支付");
        AppRun.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(2, order.get("payType").getAsInt());
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertFalse(pay.isFinishing());
        // A cancelled payment leaves the order unpaid, the screen open and nothing started.
        assertNull(shadowOf(pay).getNextStartedActivity());

        // past its deadline the order can't be paid any more
        order.addProperty("expireTime", "2024-01-01 00:00:00");
        tap(pay, "确认支付");
        AppRun.waitUntil(() -> "订单已超时，请重新下单".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void balancePaysTheWholeOrderAndTheSuccessScreenLeadsToTheOrders() throws Exception {
        DaoShopSubmitActivity a = submit("g1004", 0);
        // 45.00 less the in-store coupon, then the balance covers the rest
        assertEquals("41.00", text(a, R.id.tvPrice2));
        tap(a, "可用余额抵扣41.00元");
        // The balance of 56.8 covers the whole 41.00, so nothing is left to pay.
        assertEquals("0.00", text(a, R.id.tvPrice2));
        AppRun.findHint(a, "到店人姓名").setText("王小明");
        AppRun.findHint(a, "到店人电话").setText("13800000001");
        tap(a, "我已阅读并同意");
        tap(a, "提交");
        PaySuccessActivity done = (PaySuccessActivity) next(a, PaySuccessActivity.class);
        JsonObject order = lastOrder();
        // Status 3 means the order is paid; it goes straight to the success screen with no payment
        // choice.
        assertEquals(3, order.get("orderStatus").getAsInt());
        assertEquals(41.0, order.get("balance").getAsDouble(), 0.001);
        // 56.8 - 41.0 = 15.8.
        assertEquals(15.8, record("users", "u1").get("money").getAsDouble(), 0.001);
        assertEquals(1, record("user_coupons", "uc7").get("status").getAsInt());
        AppRun.waitForTexts(done, List.of("支付成功", "0"));
        tap(done, "查看订单");
        assertEquals(MyOrderActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpAndPromotionPaymentsStayUnpaidWhenTheServiceCancels() {
        // the clock-in activity opens its payment with the activity and its fee
        PayActivity sign = AppRun.launch(PayActivity.class, new Intent().putExtra("activeId", "sa1").putExtra("money", "9.9"));
        AppRun.waitForText(sign, "9.9");
        tap(sign, "确认支付");
        AppRun.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The first sign order is the one this payment stored.
        JsonObject signOrder = server.list("sign_orders").get(0).getAsJsonObject();
        assertEquals("sa1", signOrder.get("activityId").getAsString());
        assertEquals(0, signOrder.get("orderStatus").getAsInt());
        assertFalse(sign.isFinishing());

        // the promotion terms open its payment with the fee and type "1"
        PayTeQuanActivity promo = AppRun.launch(PayTeQuanActivity.class, new Intent().putExtra("money", "99.0").putExtra("type", "1"));
        tap(promo, "支付宝支付");
        // Clearing the toast keeps the wait from matching the 支付取消 shown by the earlier screen.
        ShadowToast.reset();
        tap(promo, "确认支付");
        AppRun.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()), 5000);
        JsonObject info = server.list("information_orders").get(0).getAsJsonObject();
        assertEquals(99.0, info.get("payPrice").getAsDouble(), 0.001);
        // payType 2 follows the second choice, as it does for goods orders.
        assertEquals(2, info.get("payType").getAsInt());
        assertEquals(0, info.get("orderStatus").getAsInt());
        assertNull(shadowOf(promo).getNextStartedActivity());
    }
}
