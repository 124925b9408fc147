// Part of the stand-in backend (see StubServer): the membership card (member_card.json: price in
// money and in points, days, the intro texts) and paying it;
// a shop owner's income and its withdrawal (withdraw_setting.json holds the fee in percent).
// Membership is the "isMember" and "endTime" of users.json. Paying by balance or points happens
// here; WeChat Pay and Alipay are billing: the pay order's data is handed out and the order stays
// unpaid (see OrderPayRoutes.payOrder), so no membership comes of them.
package stubserver;

import static stubserver.HomeRoutes.byNum;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.sorted;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class MemberRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Shop orders that count as income: paid and not cancelled or refunded. */
    private static final int CANCELLED = 5, REFUNDED = 8, DONE = 4;

    private MemberRoutes() {
    }

    static void register(StubServer s) {
        // --- the membership card
        // the members, names masked, for the marquee
        s.route("api/appUserMember/getMemberList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : where(s.list("users"), u -> num(u, "isMember") == 1)) {
                String name = str(u, "nickname");
                out.add((name.isEmpty() ? "" : name.substring(0, 1)) + "** 已开通黑卡会员");
            }
            return StubServer.ok(out);
        });
        s.route("api/appUserMember/getMemberMoneyList", false, r -> {
            double saved = 0;
            for (JsonObject o : where(s.list("orders"), o -> true)) saved += num(o, "memberDiscount");
            JsonObject out = new JsonObject();
            out.addProperty("val", String.format("会员已累计节省%.2f元", saved));
            return StubServer.ok(out);
        });
        s.route("api/relationUserMember/getMemberCardInfo", false, r -> {
            JsonObject card = card(s), out = new JsonObject();
            out.addProperty("pointIntr", str(card, "pointIntr"));
            out.addProperty("pricesIntr", str(card, "pricesIntr"));
            return StubServer.ok(out);
        });
        // the caller's card: expiry and this month's member savings; the price; the member coupons
        s.route("api/appUserMember/getMemberCard", true, r -> {
            JsonObject card = card(s), user = PointsRoutes.user(s, r.userId), out = new JsonObject();
            String month = LocalDate.now().toString().substring(0, 7);
            double saved = 0;
            for (JsonObject o : where(s.list("orders"), o -> r.userId.equals(str(o, "userId")) && str(o, "createTime").startsWith(month))) saved += num(o, "memberDiscount");
            out.addProperty("endTime", str(user, "endTime"));
            out.addProperty("saveMoneyOfMonth", String.format("%.2f", saved));
            out.addProperty("cardMoney", num(card, "cardMoney"));
            out.addProperty("cardPoints", (int) num(card, "cardPoints"));
            out.addProperty("magnification", num(card, "magnification"));
            out.addProperty("money", num(user, "money"));
            out.addProperty("points", (int) num(user, "points"));
            JsonArray list = new JsonArray();
            for (JsonObject c : where(s.list("coupons"), c -> num(c, "member") == 1)) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(c, "name"));
                o.addProperty("min", (int) num(c, "min"));
                o.addProperty("discount", (int) num(c, "discount"));
                o.addProperty("number", (int) Math.max(1, num(c, "monthly")));
                o.addProperty("goodsType", (int) num(c, "goodsType"));
                o.addProperty("goodsValue", CouponWalletRoutes.scope(s, c));
                list.add(o);
            }
            out.add("list", list);
            return StubServer.ok(out);
        });
        // goods with a member price, nearest first
        s.route("api/relationUserMember/getFoodList", false, r -> StubServer.ok(page(sorted(
                HomeRoutes.goods(s, r, g -> num(g, "memberPrice") > 0), byNum("distance")), r)));
        s.route("api/appUserMember/getUserMemberCardInfo", true, r -> {
            JsonObject card = card(s), user = PointsRoutes.user(s, r.userId), out = new JsonObject();
            out.addProperty("cardMoney", "" + num(card, "cardMoney"));
            out.addProperty("cardPoints", "" + (int) num(card, "cardPoints"));
            out.addProperty("money", "" + num(user, "money"));
            out.addProperty("points", "" + (int) num(user, "points"));
            return StubServer.ok(out);
        });
        // type 1 WeChat Pay, 2 Alipay (billing: stays unpaid), 3 balance, 4 points
        s.route("api/orderPay/payCardOrder", true, r -> {
            JsonObject card = card(s), user = PointsRoutes.user(s, r.userId);
            int type = r.getInt("type", 0);
            if (type == 1 || type == 2) {
                JsonObject o = OrderPayRoutes.unpaid(s, "member_orders", r.userId, "kind", "黑卡会员", num(card, "cardMoney"));
                return OrderPayRoutes.payOrder(o, type, "黑卡会员");
            }
            if (type == 3) {
                double money = num(card, "cardMoney");
                if (num(user, "money") + 0.001 < money) return StubServer.fail("余额不足");
                user.addProperty("money", Math.round((num(user, "money") - money) * 100) / 100.0);
                JsonObject m = new JsonObject();
                m.addProperty("id", "mr" + (s.list("money_records").size() + 1));
                m.addProperty("userId", r.userId);
                m.addProperty("type", 2);
                m.addProperty("money", money);
                m.addProperty("remark", "开通黑卡会员");
                m.addProperty("createTime", LocalDateTime.now().format(TIME));
                s.list("money_records").add(m);
            } else if (type == 4) {
                int points = (int) num(card, "cardPoints");
                if (num(user, "points") < points) return StubServer.fail("积分不足");
                PointsRoutes.addPoints(s, user, -points, "开通黑卡会员");
            } else {
                return StubServer.fail("请选择支付方式");
            }
            // a member's card runs on from its end, a new one from now
            LocalDateTime from = LocalDateTime.now();
            if (num(user, "isMember") == 1 && !str(user, "endTime").isEmpty()) {
                LocalDateTime end = LocalDateTime.parse(str(user, "endTime"), TIME);
                if (end.isAfter(from)) from = end;
            }
            user.addProperty("isMember", 1);
            user.addProperty("endTime", from.plusDays((long) num(card, "days")).format(TIME));
            return StubServer.answer(StubServer.OK, "开通成功", null);
        });

        // --- the privilege (publishing) settings, api/appShopService/getShopSettingInfo (the privilege's introduction, price and terms): LuckyDrawRoutes

        // --- a shop owner's income: the shop's orders from startTime to endTime (days, both in),
        // with its withdrawals (withdrawals.json records carrying the shopId)
        s.route("api/appShop/getShopIncomeList", true, r -> {
            JsonObject acc = FeedbackRoutes.shopOf(s, r.userId);
            if (acc == null) return StubServer.fail("您还未入驻成为商家");
            String shopId = str(acc, "shopId");
            String from = day(r.get("startTime", "")), to = day(r.get("endTime", ""));
            String month = LocalDate.now().toString().substring(0, 7);
            double byMonth = 0, total = 0, in = 0;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : where(s.list("orders"), o -> shopId.equals(str(o, "shopId")) && num(o, "orderStatus") != 0)) {
                String d = str(o, "createTime").substring(0, 10);
                boolean income = num(o, "orderStatus") != CANCELLED && num(o, "orderStatus") != REFUNDED;
                if (income) total += num(o, "payPrice");
                if (income && d.startsWith(month)) byMonth += num(o, "payPrice");
                if (d.compareTo(from) < 0 || d.compareTo(to) > 0) continue;
                if (income) in += num(o, "payPrice");
                list.add(row(str(o, "commodityName") + " " + str(o, "specName"), 1, num(o, "payPrice"), (int) num(o, "orderStatus"), str(o, "orderNumber"), str(o, "createTime")));
            }
            for (JsonObject w : shopWithdrawals(s, shopId)) {
                String d = str(w, "createTime").substring(0, 10);
                if (d.compareTo(from) >= 0 && d.compareTo(to) <= 0) list.add(row(str(w, "remark"), 2, num(w, "money"), (int) num(w, "status"), str(w, "id"), str(w, "createTime")));
            }
            list.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
            JsonArray newest = new JsonArray();
            list.forEach(newest::add);
            JsonObject out = new JsonObject();
            out.addProperty("incomeByMonth", round(byMonth));
            out.addProperty("incash", round(withdrawn(s, shopId)));
            out.addProperty("in", String.format("%.2f", in));
            out.addProperty("income", round(total));
            out.addProperty("balance", balance(s, shopId));
            out.add("list", page(newest, r));
            return StubServer.ok(out);
        });
        s.route("api/appWithdraw/getWithdrawConfiguration", false, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("handling", num(s.store.get("withdraw_setting").getAsJsonObject(), "handling"));
            return StubServer.ok(out);
        });
        // type 1 Alipay, 2 WeChat (to review), 3 into the owner's balance (at once); the fee is
        // withdraw_setting's percent of the amount, as the screen shows it
        s.route("api/appWithdraw/shopUserWithdraw", true, r -> {
            JsonObject acc = FeedbackRoutes.shopOf(s, r.userId);
            if (acc == null) return StubServer.fail("您还未入驻成为商家");
            String shopId = str(acc, "shopId");
            double money = HomeRoutes.parse(r.get("money", ""));
            int type = r.getInt("type", 2);
            if (!(money > 0)) return StubServer.fail("请输入正确的提现金额");
            if (money > balance(s, shopId) + 0.001) return StubServer.fail("提现金额不能大于可提现余额");
            if (type < 1 || type > 3) return StubServer.fail("请选择提现方式");
            String now = LocalDateTime.now().format(TIME);
            double fee = round(money * num(s.store.get("withdraw_setting").getAsJsonObject(), "handling") / 100);
            JsonObject w = new JsonObject();
            w.addProperty("id", "wd" + (s.list("withdrawals").size() + 1));
            w.addProperty("userId", r.userId);
            w.addProperty("shopId", shopId);
            w.addProperty("money", money);
            w.addProperty("handling", fee);
            w.addProperty("type", type);
            w.addProperty("status", type == 3 ? 2 : 0);
            w.addProperty("reason", "");
            w.addProperty("remark", type == 1 ? "收入提现到支付宝" : type == 2 ? "收入提现到微信" : "收入提现到余额");
            w.addProperty("createTime", now);
            s.list("withdrawals").add(w);
            if (type == 3) {
                JsonObject user = PointsRoutes.user(s, r.userId);
                user.addProperty("money", round(num(user, "money") + money - fee));
                JsonObject m = new JsonObject();
                m.addProperty("id", "mr" + (s.list("money_records").size() + 1));
                m.addProperty("userId", r.userId);
                m.addProperty("type", 1);
                m.addProperty("money", round(money - fee));
                m.addProperty("remark", "店铺收入提现到余额");
                m.addProperty("createTime", now);
                s.list("money_records").add(m);
            }
            return StubServer.answer(StubServer.OK, type == 3 ? "已提现到余额" : "提现申请已提交", null);
        });
    }

    private static JsonObject card(StubServer s) {
        return s.store.get("member_card").getAsJsonObject();
    }

    private static JsonObject row(String name, int type, double money, int status, String number, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("specName", name);
        o.addProperty("type", type);
        o.addProperty("money", String.format("%.2f", money));
        o.addProperty("status", status);
        o.addProperty("payNumber", number);
        o.addProperty("createTime", time);
        return o;
    }

    private static List<JsonObject> shopWithdrawals(StubServer s, String shopId) {
        return where(s.list("withdrawals"), w -> shopId.equals(str(w, "shopId")) && num(w, "status") != 3);
    }

    private static double withdrawn(StubServer s, String shopId) {
        double sum = 0;
        for (JsonObject w : shopWithdrawals(s, shopId)) sum += num(w, "money");
        return sum;
    }

    /** What may be withdrawn: the completed orders' money less what was withdrawn (failed ones back). */
    private static double balance(StubServer s, String shopId) {
        double sum = 0;
        for (JsonObject o : where(s.list("orders"), o -> shopId.equals(str(o, "shopId")) && num(o, "orderStatus") == DONE)) sum += num(o, "payPrice");
        return round(sum - withdrawn(s, shopId));
    }

    /** A date as the app sends it ("2026-12-1" or "2026-12-01") in yyyy-MM-dd. */
    private static String day(String text) {
        String[] p = text.trim().split("-");
        if (p.length < 3) return text;
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2].substring(0, Math.min(2, p[2].length())))).toString();
        } catch (RuntimeException e) {
            return text;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
