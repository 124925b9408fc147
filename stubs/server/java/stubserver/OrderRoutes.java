// Part of the stand-in backend (see StubServer): a customer's own orders (list with its tab counts,
// detail, cancel, delete, confirm receipt, delivery address), refunds (amounts, requests, ticket
// refunds by count, withdrawing a request, sending goods back, the result) and logistics.
//
// Records: orders.json, one record per order in the order-list bean's shape (orderStatus 0 unpaid,
// 1 to ship, 2 shipped, 3 to verify, 4 done, 5 cancelled, 6 refund asked, 7 return agreed (the
// customer sends the goods back), 8 refunded, 9 goods sent back), plus userId, goodsId, mark,
// shopId, the price parts (balancePrice, couponPrice, pointsPrice, points, memberDiscount), the pay
// way "type" (0 unpaid, 1 WeChat, 2 Alipay, 3 balance), the delivery name/tel, times as
// "yyyy-MM-dd HH:mm:ss", ticket fields (addr, pftDate, touristList), and while a refund is asked
// or done "refund" {retCode, kind, grounds, reason, tel, refundNumber, amount, createTime,
// auditTime, courierNumber, returnAddress} with "statusBeforeRefund". logistics.json holds the
// tracking of each express number, refund_reasons.json the reasons offered, and
// shop_return_addresses.json where each shop takes returned goods.
package stubserver;

import static stubserver.HomeRoutes.DATE_TIME;
import static stubserver.HomeRoutes.byNum;
import static stubserver.HomeRoutes.distanceKm;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.sorted;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.view;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderRoutes {
    static final int UNPAID = 0, TO_SHIP = 1, SHIPPED = 2, TO_VERIFY = 3, DONE = 4, CANCELLED = 5,
            REFUND_ASKED = 6, RETURN_AGREED = 7, REFUNDED = 8, GOODS_SENT_BACK = 9;

    private OrderRoutes() {
    }

    static void register(StubServer s) {
        // --- the customer's orders: a tab (type 9 = all, else the status), searched by title
        s.route("api/allOrder/getOrderList", true, r -> {
            String type = r.get("type", "9"), title = r.get("title", "").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(s, r.userId)) {
                if (!"9".equals(type) && !type.equals(str(o, "orderStatus"))) continue;
                if (!title.isEmpty() && !(str(o, "commodityName") + " " + str(o, "shopName") + " " + str(o, "orderNumber")).contains(title)) continue;
                JsonObject item = view(o, "userId", "refund", "statusBeforeRefund", "touristList");
                item.addProperty("distance", distanceKm(r, o));
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("list", page(sorted(list, Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed()), r));
            int[] counts = counts(s, r.userId);
            for (int i = 0; i < 4; i++) out.addProperty("" + i, counts[i]);
            return StubServer.ok(out);
        });
        s.route("api/allOrder/orderDetail", true, r -> {
            JsonObject o = find(s, r.get("orderId", ""));
            if (o == null || !(r.userId.equals(str(o, "userId")) || sellsIt(s, r.userId, o))) return StubServer.fail("订单不存在");
            return StubServer.ok(detail(o));
        });

        // --- what the customer does with an order
        s.route("api/allOrder/cancelOrder", true, r -> change(s, r, "id", UNPAID, "订单已支付或已关闭，无法取消", o -> {
            o.addProperty("orderStatus", CANCELLED);
            return "订单已取消";
        }));
        s.route("api/allOrder/confirmOrder", true, r -> change(s, r, "id", SHIPPED, "订单不是待收货状态", o -> {
            o.addProperty("orderStatus", DONE);
            o.addProperty("confirmTime", now());
            return "确认收货成功";
        }));
        s.route("api/allOrder/delUserOrder", true, r -> {
            JsonObject o = own(s, r, r.get("id", ""));
            if (o == null) return StubServer.fail("订单不存在");
            int st = (int) num(o, "orderStatus");
            if (st != DONE && st != CANCELLED && st != REFUNDED) return StubServer.fail("只能删除已完成、已取消或已退款的订单");
            o.addProperty("userDeleted", true);
            return StubServer.answer(StubServer.OK, "删除成功", null);
        });
        s.route("api/allOrder/updateAddress", true, r -> {
            JsonObject o = own(s, r, r.get("orderId", ""));
            if (o == null) return StubServer.fail("订单不存在");
            int st = (int) num(o, "orderStatus");
            if (num(o, "orderType") != 0 || st != UNPAID && st != TO_SHIP) return StubServer.fail("订单已发货，无法修改地址");
            if (r.get("address", "").isEmpty()) return StubServer.fail("请选择收货地址");
            o.addProperty("address", r.get("address", ""));
            o.addProperty("name", r.get("name", str(o, "name")));
            o.addProperty("tel", r.get("mobile", str(o, "tel")));
            return StubServer.answer(StubServer.OK, "地址修改成功", null);
        });

        // --- refunds: the amounts, then a request by the way the order goes
        s.route("api/Assist/getRefundReason", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : sorted(where(s.list("refund_reasons"), x -> true), byNum("sort"))) out.add(view(e.getAsJsonObject(), "sort"));
            return StubServer.ok(out);
        });
        s.route("api/allOrder/refund", true, r -> {
            JsonObject o = own(s, r, r.get("orderId", ""));
            if (o == null) return StubServer.fail("订单不存在");
            String no = refundable(o);
            if (no != null) return StubServer.fail(no);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("price", money(num(o, "payPrice")));
            if (num(o, "couponPrice") > 0) out.put("otherDiscount", money(num(o, "couponPrice")));
            if (num(o, "memberDiscount") > 0) out.put("memberDiscount", money(num(o, "memberDiscount")));
            out.put("memberPoints", "" + (int) num(o, "points"));
            return StubServer.ok(out);
        });
        // before shipping (TuiKuanActivity type 0) or a to-store order (type 3, or the reason screen)
        s.route("api/allOrder/retOrder", true, r -> {
            JsonObject o = own(s, r, r.get("id", ""));
            return o == null ? StubServer.fail("订单不存在") : ask(o, num(o, "orderType") == 0 ? 0 : 3, r, (int) num(o, "shoppingNumber"));
        });
        // a delivery order: refund only (type 1) or send the goods back (type 2)
        s.route("api/allOrder/shipRetOrder", true, r -> {
            JsonObject o = own(s, r, r.get("id", ""));
            if (o == null) return StubServer.fail("订单不存在");
            int kind = r.getInt("type", 0);
            if (kind != 1 && kind != 2) return StubServer.fail("请选择退款方式");
            if (num(o, "orderType") != 0) return StubServer.fail("到店订单无需退货");
            return ask(o, kind, r, (int) num(o, "shoppingNumber"));
        });
        // a ticket order: some of its tickets, never more than were bought
        s.route("api/allOrder/refundPftOrder", true, r -> {
            JsonObject o = own(s, r, r.get("id", ""));
            if (o == null) return StubServer.fail("订单不存在");
            if (num(o, "orderStyle") != 3) return StubServer.fail("该订单不是门票订单");
            int n = r.getInt("refundNumber", 0), bought = (int) num(o, "shoppingNumber");
            if (n < 1) return StubServer.fail("至少选择一张进行退款");
            if (n > bought) return StubServer.fail("最多可选择" + bought + "张进行退款");
            return ask(o, 3, r, n);
        });
        // the older reason screen posts without the token: the order id alone names the order
        s.route("api/allOrder/editVerifierOrder", false, r -> {
            if (!r.get("payNumber", "").isEmpty()) return MerchantRoutes.writeOff(s, r); // a shop writes an order off by its code
            JsonObject o = find(s, r.get("id", ""));
            return o == null ? StubServer.fail("订单不存在") : ask(o, 3, r, (int) num(o, "shoppingNumber"));
        });
        s.route("api/allOrder/userCancelRefund", true, r -> change(s, r, "id", REFUND_ASKED, "没有进行中的退款申请", o -> {
            o.addProperty("orderStatus", (int) num(o, "statusBeforeRefund"));
            o.remove("statusBeforeRefund");
            o.remove("refund");
            return "已取消退款申请";
        }));
        s.route("api/allOrder/getShopRetAddress", true, r -> {
            JsonObject o = own(s, r, r.get("id", ""));
            if (o == null) return StubServer.fail("订单不存在");
            JsonObject a = Routes.findBy(s.list("shop_return_addresses"), "shopId", str(o, "shopId"));
            if (a == null) return StubServer.fail("商家暂未设置退货地址");
            JsonObject out = new JsonObject();
            out.addProperty("retAddress", str(a, "address") + " " + str(a, "name") + " " + str(a, "mobile"));
            return StubServer.ok(out);
        });
        // the goods go back by express once the shop agreed to the return
        s.route("api/allOrder/confirmRetOrder", true, r -> {
            if (r.get("courierNumber", "").trim().isEmpty()) return StubServer.fail("请输入物流单号");
            return change(s, r, "id", RETURN_AGREED, "商家尚未同意退货", o -> {
                JsonObject refund = o.getAsJsonObject("refund");
                refund.addProperty("courierNumber", r.get("courierNumber", "").trim());
                refund.addProperty("returnAddress", r.get("returnAddress", ""));
                o.addProperty("orderStatus", GOODS_SENT_BACK);
                return "退货信息已提交，等待商家收货";
            });
        });
        s.route("api/allOrder/getRefundResult", true, r -> {
            JsonObject o = own(s, r, r.get("orderId", ""));
            if (o == null || !o.has("refund")) return StubServer.fail("该订单没有退款记录");
            JsonObject f = o.getAsJsonObject("refund");
            double amount = num(f, "amount");
            int payWay = (int) num(o, "type");
            JsonObject out = new JsonObject();
            out.addProperty("retCode", str(f, "retCode"));
            out.addProperty("createTime", str(f, "createTime"));
            out.addProperty("auditTime", str(f, "auditTime"));
            out.addProperty("payWay", payWay);
            out.addProperty("status", (int) num(o, "orderStatus"));
            out.addProperty("shoppingNumber", str(f, "refundNumber"));
            out.addProperty("name", str(o, "commodityName"));
            out.addProperty("specName", str(o, "specName"));
            out.addProperty("specPrice", money(num(o, "price")));
            out.addProperty("image", str(o, "specImage"));
            out.addProperty("price", money(amount));
            out.addProperty("totalPrice", money(amount));
            out.addProperty("tripartitePrice", money(payWay == 1 || payWay == 2 ? amount : 0));
            JsonArray coupon = new JsonArray();
            if (num(o, "couponPrice") > 0) coupon.add("优惠券抵扣 ¥" + money(num(o, "couponPrice")));
            if (num(o, "memberDiscount") > 0) coupon.add("会员优惠 ¥" + money(num(o, "memberDiscount")));
            out.add("coupon", coupon);
            return StubServer.ok(out);
        });

        // --- logistics of an express number, newest step first
        s.route("api/expression/getExpressionData", false, r -> {
            JsonObject e = Routes.findBy(s.list("logistics"), "expressNumber", r.get("expressNumber", ""));
            if (e == null) return StubServer.fail("暂无物流信息");
            JsonArray steps = new JsonArray();
            for (JsonElement t : e.getAsJsonArray("traces")) {
                JsonObject step = t.getAsJsonObject().deepCopy();
                step.addProperty("ftime", str(step, "time"));
                steps.add(step);
            }
            JsonArray newestFirst = sorted(where(steps, x -> true), Comparator.comparing((JsonObject x) -> str(x, "time")).reversed());
            JsonObject out = new JsonObject();
            out.addProperty("status", (int) num(e, "signed"));
            out.addProperty("image", "");
            out.addProperty("code", str(e, "expressNumber"));
            out.addProperty("name", str(e, "company"));
            out.addProperty("mobile", str(e, "mobile"));
            out.add("data", newestFirst);
            return StubServer.ok(out);
        });
    }

    // ------------------------------------------------------------------ shared with the user info

    /** The user record with its order counters (to pay, to ship, to receive, to verify) counted from the orders, and its unused coupons. */
    static JsonObject withOrderCounts(StubServer s, JsonObject user) {
        if (user == null) return null;
        JsonObject out = user.deepCopy();
        int[] c = counts(s, str(user, "id"));
        out.addProperty("toBePay", "" + c[UNPAID]);
        out.addProperty("toSendGoods", "" + c[TO_SHIP]);
        out.addProperty("forAcceptGoods", "" + c[SHIPPED]);
        out.addProperty("afterCancel", "" + c[TO_VERIFY]);
        out.addProperty("couponNum", CouponWalletRoutes.unused(s, str(user, "id")));
        return out;
    }

    /** The user's orders (not deleted by them), an unpaid one past its pay time closed first. */
    static List<JsonObject> mine(StubServer s, String userId) {
        String now = now();
        for (JsonObject o : where(s.list("orders"), o -> num(o, "orderStatus") == UNPAID)) {
            if (!str(o, "expireTime").isEmpty() && str(o, "expireTime").compareTo(now) < 0) o.addProperty("orderStatus", CANCELLED);
        }
        return where(s.list("orders"), o -> str(o, "userId").equals(userId) && !(o.has("userDeleted") && o.get("userDeleted").getAsBoolean()));
    }

    // ------------------------------------------------------------------ helpers

    private static int[] counts(StubServer s, String userId) {
        int[] c = new int[10];
        for (JsonObject o : mine(s, userId)) c[(int) num(o, "orderStatus")]++;
        return c;
    }

    private static JsonObject find(StubServer s, String id) {
        for (JsonObject o : where(s.list("orders"), o -> str(o, "id").equals(id))) {
            if (!(o.has("userDeleted") && o.get("userDeleted").getAsBoolean())) return o;
        }
        return null;
    }

    private static JsonObject own(StubServer s, StubServer.Req r, String id) {
        for (JsonObject o : mine(s, r.userId)) if (str(o, "id").equals(id)) return o;
        return null;
    }

    /** The caller runs the order's shop. */
    private static boolean sellsIt(StubServer s, String userId, JsonObject o) {
        JsonObject acc = Routes.findBy(s.list("shop_accounts"), "userId", userId);
        return acc != null && str(acc, "shopId").equals(str(o, "shopId"));
    }

    /** Applies the change to the caller's order when it is in the given status. */
    private static Object change(StubServer s, StubServer.Req r, String idKey, int status, String refused,
                                 java.util.function.Function<JsonObject, String> how) {
        JsonObject o = own(s, r, r.get(idKey, ""));
        if (o == null) return StubServer.fail("订单不存在");
        if (num(o, "orderStatus") != status) return StubServer.fail(refused);
        return StubServer.answer(StubServer.OK, how.apply(o), null);
    }

    /** Why the order can't be refunded, or null. */
    private static String refundable(JsonObject o) {
        int st = (int) num(o, "orderStatus");
        if (st != TO_SHIP && st != SHIPPED && st != TO_VERIFY && st != DONE) return "当前订单状态不可申请退款";
        if (num(o, "orderBelonging") == 1 || num(o, "orderBelonging") == 3) return "该订单不支持退款";
        if (num(o, "isRefund") == 0) return "订单超过退款时间，不可退款";
        return null;
    }

    /** Records a refund request for count items of the order and marks it refund asked. */
    private static Object ask(JsonObject o, int kind, StubServer.Req r, int count) {
        String no = refundable(o);
        if (no != null) return StubServer.fail(no);
        if (r.get("reason", "").trim().isEmpty()) return StubServer.fail("请输入退款原因");
        int bought = (int) num(o, "shoppingNumber");
        JsonObject f = new JsonObject();
        f.addProperty("retCode", "TK" + now().replaceAll("\\D", "") + str(o, "id").replaceAll("\\D", ""));
        f.addProperty("kind", kind);
        f.addProperty("grounds", r.get("grounds", ""));
        f.addProperty("reason", r.get("reason", "").trim());
        f.addProperty("tel", r.get("tel", ""));
        f.addProperty("refundNumber", count);
        f.addProperty("amount", Math.round(num(o, "payPrice") * count / Math.max(1, bought) * 100) / 100.0);
        f.addProperty("createTime", now());
        f.addProperty("auditTime", "");
        f.addProperty("courierNumber", "");
        f.addProperty("returnAddress", "");
        o.add("refund", f);
        o.addProperty("statusBeforeRefund", (int) num(o, "orderStatus"));
        o.addProperty("orderStatus", REFUND_ASKED);
        o.addProperty("refundReason", "");
        return StubServer.answer(StubServer.OK, "退款申请已提交，请等待商家审核", null);
    }

    /** The order in the detail bean's shape: status, goodsName and times in milliseconds. */
    static JsonObject detail(JsonObject o) {
        JsonObject d = view(o, "userId", "refund", "statusBeforeRefund", "userDeleted");
        d.addProperty("status", (int) num(o, "orderStatus"));
        d.addProperty("goodsName", str(o, "commodityName"));
        for (String k : new String[]{"createTime", "payTime", "shipTime", "confirmTime"}) {
            d.remove(k);
            if (!str(o, k).isEmpty()) d.addProperty(k, millis(str(o, k)));
        }
        if (!str(o, "createTime").isEmpty()) d.addProperty("codeTime", "" + millis(str(o, "createTime")));
        return d;
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, DATE_TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
