// Part of the stand-in backend (see StubServer): daily sign-in (sign, make-up sign paid with points,
// the calendar, reminders), sign-in activities and their rewards, and points (balance, details, the
// points shop and its orders). The caller's balance is the "points" field of users.json; every
// change to it is written there and logged in point_details.
package stubserver;

import static stubserver.HomeRoutes.byNum;
import static stubserver.HomeRoutes.goods;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.sorted;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.view;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PointsRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PointsRoutes() {
    }

    static void register(StubServer s) {
        // --- daily sign-in
        s.route("api/appSignController/getSignList", true, r -> StubServer.ok(signState(s, r.userId)));
        s.route("api/appSignController/getSignRule", true, r -> {
            JsonObject rule = rule(s);
            Map<String, Object> out = new HashMap<>();
            out.put("type", (int) num(rule, "type"));
            out.put("integral", str(rule, "integral"));
            out.put("invitePersonNumber", "0");
            return StubServer.ok(out);
        });
        s.route("api/appSignController/sign", true, r -> {
            // flag 1 is a make-up sign-in
            int flag = r.getInt("flag", 2);
            LocalDate today = LocalDate.now();
            Set<LocalDate> days = signDays(s, r.userId);
            if (days.contains(today)) return StubServer.fail("今日已签到");
            JsonObject user = user(s, r.userId);
            if (flag == 1) {
                LocalDate yesterday = today.minusDays(1);
                if (days.contains(yesterday)) return StubServer.fail("昨日已签到，无需补签");
                int cost = (int) num(rule(s), "integral");
                if (num(user, "points") < cost) return StubServer.fail("积分不足，无法补签");
                addPoints(s, user, -cost, "签到补签");
                addSign(s, r.userId, yesterday, 0, 2);
                days.add(yesterday);
            }
            int cycleDay = (streak(days, today.minusDays(1)) % 7) + 1;
            int reward = dayValue(rule(s), "dayPoints", cycleDay);
            double money = dayValue(rule(s), "dayMoney", cycleDay) / 100.0;
            addSign(s, r.userId, today, reward, 1).addProperty("money", money);
            addPoints(s, user, reward, "每日签到");
            Map<String, Object> out = new HashMap<>();
            out.put("status", reminder(s, r.userId));
            out.put("points", "" + reward);
            out.put("money", money == 0 ? "" : "" + money);
            out.put("yesterdayMoney", dayValue(rule(s), "dayMoney", cycleDay % 7 + 1) / 100.0);
            return StubServer.answer(StubServer.OK, "签到成功", out);
        });
        s.route("api/appSignController/signSetting", true, r -> {
            JsonObject user = user(s, r.userId);
            user.addProperty("signRemind", r.getInt("status", 0));
            return StubServer.answer(StubServer.OK, "设置成功", null);
        });
        s.route("api/appSignController/getSignCalendar", true, r -> {
            String month = String.format("%04d-%02d-", r.getInt("year", 0), r.getInt("month", 0));
            JsonArray out = new JsonArray();
            for (JsonObject o : where(s.list("sign_records"), o -> r.userId.equals(str(o, "userId")) && str(o, "date").startsWith(month))) {
                JsonObject d = new JsonObject();
                d.addProperty("date", str(o, "date"));
                d.addProperty("type", str(o, "type"));
                out.add(d);
            }
            return StubServer.ok(out);
        });

        // --- sign-in activities
        s.route("api/appSignController/getActiveList", false, r -> {
            Map<String, Object> out = new HashMap<>();
            out.put("hotActive", "热门活动");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("sign_activities")) list.add(view(e.getAsJsonObject(), "money", "rules", "rule", "needDays", "backGround", "backGroundColor"));
            out.put("list", list);
            return StubServer.ok(out);
        });
        s.route("api/appSignController/getSignRewardList", true, r -> {
            JsonObject a = Routes.findBy(s.list("sign_activities"), "id", r.get("activityId", ""));
            if (a == null) return StubServer.fail("活动不存在");
            JsonObject m = member(s, str(a, "id"), r.userId);
            JsonObject out = new JsonObject();
            out.addProperty("isJoinActive", m == null ? 0 : 1);
            out.addProperty("isReward", m != null && activityDays(s, m) >= num(a, "needDays") ? 1 : 0);
            out.addProperty("isAddress", m != null && !str(m, "address").isEmpty() ? 1 : 0);
            out.addProperty("id", m == null ? "" : str(m, "id"));
            out.addProperty("money", num(a, "money"));
            for (String k : new String[]{"rule", "rules", "backGround", "backGroundColor"}) out.addProperty(k, str(a, k));
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonObject o : where(s.list("sign_members"), o -> str(a, "id").equals(str(o, "activeId")))) {
                JsonObject u = user(s, str(o, "userId"));
                JsonObject row = new JsonObject();
                row.addProperty("nickName", str(u, "nickname"));
                row.addProperty("avatar", str(u, "avatar"));
                row.addProperty("n", activityDays(s, o));
                row.addProperty("days", activityDays(s, o) + "天");
                ranks.add(row);
            }
            JsonArray list = sorted(ranks, byNum("n").reversed());
            for (JsonElement e : list) e.getAsJsonObject().remove("n");
            out.add("list", list);
            return StubServer.ok(out);
        });
        s.route("api/appSignController/signReward", true, r -> {
            JsonObject m = Routes.findBy(s.list("sign_members"), "id", r.get("rewardId", ""));
            if (m == null || !r.userId.equals(str(m, "userId"))) return StubServer.fail("奖励不存在");
            JsonObject a = Routes.findBy(s.list("sign_activities"), "id", str(m, "activeId"));
            if (activityDays(s, m) < num(a, "needDays")) return StubServer.fail("签到天数未达到，暂不能领奖");
            if (!str(m, "address").isEmpty()) return StubServer.fail("奖励已领取");
            for (String k : new String[]{"name", "mobile", "address"}) {
                if (r.get(k, "").isEmpty()) return StubServer.fail("请填写完整的收货信息");
                m.addProperty(k, r.get(k, ""));
            }
            return StubServer.answer(StubServer.OK, "领取成功", null);
        });
        // joining an activity is paid: the order is kept unpaid until the payment answers

        // --- points
        s.route("api/appUser/getUserPoints", true, r -> {
            Map<String, Object> out = new HashMap<>();
            out.put("points", (int) num(user(s, r.userId), "points"));
            return StubServer.ok(out);
        });
        s.route("api/appPointShopController/getMyPointsDetail", true, r -> {
            List<JsonObject> mine = where(s.list("point_details"), o -> r.userId.equals(str(o, "userId")));
            JsonArray all = sorted(mine, Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            JsonArray out = new JsonArray();
            for (JsonElement e : page(all, r)) out.add(view(e.getAsJsonObject(), "userId"));
            return StubServer.ok(out);
        });
        s.route("api/appPointShopController/category", false, r -> StubServer.ok(s.list("point_categories")));
        s.route("api/appPointShopController/getGoodsList", false, r -> StubServer.ok(page(pointGoods(s, r), r)));
        s.route("api/homeController/selectPointsToGoodsList", false, r -> StubServer.ok(page(pointGoods(s, r), r)));
        s.route("api/homeController/selectGoodsToPointsList", false, r -> StubServer.ok(page(rebateGoods(s, r, "deductPoints"), r)));
        s.route("api/homeController/selectPointsGoodsList", false, r -> StubServer.ok(page(rebateGoods(s, r, "returnPoints"), r)));
        s.route("api/appPointShopController/getGoodsDetail", false, r -> {
            JsonObject g = Routes.findBy(s.list("point_goods"), "id", r.get("id", ""));
            if (g == null) return StubServer.fail("商品不存在");
            JsonObject out = view(g, "categoryId", "shopId", "points");
            JsonObject shop = Routes.findBy(s.list("shops"), "userId", str(g, "shopId"));
            JsonObject sh = new JsonObject();
            if (shop != null) {
                sh.addProperty("shopId", str(shop, "userId"));
                sh.addProperty("userId", str(shop, "userId"));
                sh.addProperty("name", str(shop, "shopName"));
                for (String k : new String[]{"mobile", "address", "lat", "lng"}) sh.addProperty(k, str(shop, k));
                sh.addProperty("distance", HomeRoutes.distanceKm(r, shop));
            }
            out.add("shop", sh);
            out.addProperty("collect", 0);
            out.add("couponList", new JsonArray());
            out.add("shopList", new JsonArray());
            return StubServer.ok(out);
        });
        s.route("api/allOrder/addPointsOrder", true, r -> {
            JsonObject g = null, spec = null;
            for (JsonElement e : s.list("point_goods")) {
                for (JsonElement sp : e.getAsJsonObject().getAsJsonArray("specList")) {
                    if (r.get("specId", "").equals(str(sp.getAsJsonObject(), "specId"))) {
                        g = e.getAsJsonObject();
                        spec = sp.getAsJsonObject();
                    }
                }
            }
            if (spec == null) return StubServer.fail("商品不存在");
            int n = Math.max(1, r.getInt("commodityNumber", 1));
            if (num(spec, "stock") < n) return StubServer.fail("当前商品库存不足");
            int cost = (int) num(spec, "price") * n;
            JsonObject user = user(s, r.userId);
            if (num(user, "points") < cost) return StubServer.fail("积分不足，无法兑换");
            JsonObject order = new JsonObject();
            if (num(g, "type") == 0) {
                JsonObject a = Routes.findBy(s.list("addresses"), "id", r.get("userAddressId", ""));
                if (a == null || !r.userId.equals(str(a, "userId"))) return StubServer.fail("收货人地址不能为空");
                order.addProperty("userAddressId", str(a, "id"));
            } else {
                if (r.get("name", "").isEmpty() || r.get("tel", "").isEmpty()) return StubServer.fail("到店人信息不能为空");
                order.addProperty("name", r.get("name", ""));
                order.addProperty("tel", r.get("tel", ""));
            }
            JsonArray orders = s.list("point_orders");
            order.addProperty("id", "po" + (orders.size() + 1));
            order.addProperty("userId", r.userId);
            order.addProperty("goodsId", str(g, "id"));
            order.addProperty("specId", str(spec, "specId"));
            order.addProperty("number", n);
            order.addProperty("points", cost);
            order.addProperty("createTime", LocalDateTime.now().format(TIME));
            orders.add(order);
            spec.addProperty("stock", "" + (int) (num(spec, "stock") - n));
            g.addProperty("saleNum", "" + (int) (num(g, "saleNum") + n));
            addPoints(s, user, -cost, "兑换" + str(g, "name"));
            Map<String, Object> out = new HashMap<>();
            out.put("orderId", str(order, "id"));
            out.put("expireTime", "");
            return StubServer.answer(StubServer.OK, "兑换成功", out);
        });
        // buying points with money (a top-up): unpaid until the payment answers
        s.route("api/orderPay/addIntegralOrder", true, r -> {
            double money = HomeRoutes.parse(r.get("money", "0"));
            int integral = r.getInt("integral", 0);
            if (r.get("id", "").isEmpty() || integral <= 0) return StubServer.fail("请选择充值积分");
            return payOrder(s, r, "points", r.get("id", ""), money, integral);
        });
    }

    /** The state the sign-in screens show: balance, streaks, today's place in the 7-day cycle, rank. */
    static JsonObject signState(StubServer s, String userId) {
        LocalDate today = LocalDate.now();
        Set<LocalDate> days = signDays(s, userId);
        boolean signedToday = days.contains(today);
        int run = streak(days, signedToday ? today : today.minusDays(1));
        int inCycle = run == 0 ? 0 : (run - 1) % 7 + 1;
        JsonObject rule = rule(s);
        JsonObject out = new JsonObject();
        double money = 0;
        for (JsonObject o : where(s.list("sign_records"), o -> userId.equals(str(o, "userId")))) money += num(o, "money");
        out.addProperty("money", money);
        out.addProperty("points", "" + (int) num(user(s, userId), "points"));
        out.addProperty("totalDays", "" + days.size());
        int max = 0;
        for (LocalDate d : days) max = Math.max(max, streak(days, d));
        out.addProperty("maxDays", "" + max);
        out.addProperty("today", "" + (signedToday ? inCycle : inCycle % 7 + 1));
        out.addProperty("todaySign", signedToday ? "1" : "0");
        out.addProperty("days", "" + inCycle);
        int rank = 1;
        Map<String, Integer> counts = new HashMap<>();
        for (JsonObject o : where(s.list("sign_records"), o -> true)) counts.merge(str(o, "userId"), 1, Integer::sum);
        for (Map.Entry<String, Integer> c : counts.entrySet()) if (c.getValue() > days.size()) rank++;
        out.addProperty("rank", "" + rank);
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 7; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("day", "第" + i + "天");
            d.addProperty("money", dayValue(rule, "dayMoney", i) / 100.0);
            d.addProperty("status", i <= inCycle ? 1 : 0);
            list.add(d);
        }
        out.add("list", list);
        // a make-up sign-in is offered when yesterday was missed after earlier sign-ins
        LocalDate yesterday = today.minusDays(1);
        boolean earlier = days.stream().anyMatch(d -> d.isBefore(yesterday));
        out.addProperty("supSign", !signedToday && !days.contains(yesterday) && earlier ? "1" : "0");
        JsonObject m = null;
        for (JsonObject o : where(s.list("sign_members"), o -> userId.equals(str(o, "userId")))) m = o;
        out.addProperty("isJoinActive", m == null ? 0 : 1);
        if (m != null) {
            JsonObject a = Routes.findBy(s.list("sign_activities"), "id", str(m, "activeId"));
            out.addProperty("activeId", str(a, "id"));
            out.addProperty("activeName", str(a, "title"));
            out.addProperty("activityDays", "" + activityDays(s, m));
            out.addProperty("needActiveDays", str(a, "needDays"));
        }
        return out;
    }

    private static JsonObject rule(StubServer s) {
        return s.store.get("sign_rule").getAsJsonObject();
    }

    private static int dayValue(JsonObject rule, String key, int cycleDay) {
        JsonArray values = rule.getAsJsonArray(key);
        return values.get(Math.min(values.size(), Math.max(1, cycleDay)) - 1).getAsInt();
    }

    static JsonObject user(StubServer s, String id) {
        return Routes.findBy(s.list("users"), "id", id);
    }

    private static int reminder(StubServer s, String userId) {
        return (int) num(user(s, userId), "signRemind");
    }

    private static Set<LocalDate> signDays(StubServer s, String userId) {
        Set<LocalDate> out = new HashSet<>();
        for (JsonObject o : where(s.list("sign_records"), o -> userId.equals(str(o, "userId")))) out.add(LocalDate.parse(str(o, "date")));
        return out;
    }

    /** Consecutive signed days ending at (and counting) the given day. */
    private static int streak(Set<LocalDate> days, LocalDate last) {
        int n = 0;
        while (days.contains(last.minusDays(n))) n++;
        return n;
    }

    private static JsonObject addSign(StubServer s, String userId, LocalDate day, int points, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("date", day.toString());
        o.addProperty("points", points);
        o.addProperty("money", 0);
        o.addProperty("type", type);
        s.list("sign_records").add(o);
        return o;
    }

    /** Changes the user's balance and logs the change in the points details. */
    static void addPoints(StubServer s, JsonObject user, int change, String remark) {
        user.addProperty("points", (int) num(user, "points") + change);
        JsonObject d = new JsonObject();
        d.addProperty("userId", str(user, "id"));
        d.addProperty("remark", remark);
        d.addProperty("createTime", LocalDateTime.now().format(TIME));
        d.addProperty("type", change >= 0 ? 1 : 2);
        d.addProperty("pointsIn", change >= 0 ? "" + change : "0");
        d.addProperty("pointsOut", change < 0 ? "" + -change : "0");
        s.list("point_details").add(d);
    }

    private static JsonObject member(StubServer s, String activeId, String userId) {
        List<JsonObject> m = where(s.list("sign_members"), o -> activeId.equals(str(o, "activeId")) && userId != null && userId.equals(str(o, "userId")));
        return m.isEmpty() ? null : m.get(0);
    }

    /** The member's sign-in days since joining the activity. */
    private static int activityDays(StubServer s, JsonObject m) {
        String from = str(m, "joinDate");
        return where(s.list("sign_records"), o -> str(m, "userId").equals(str(o, "userId")) && str(o, "date").compareTo(from) >= 0).size();
    }

    /** Points-shop goods passing the title and category filters. */
    private static JsonArray pointGoods(StubServer s, StubServer.Req r) {
        String title = r.get("title", ""), cat = r.get("newCategoryId", "");
        JsonArray out = new JsonArray();
        for (JsonObject g : where(s.list("point_goods"), g -> str(g, "name").contains(title) && (cat.isEmpty() || cat.equals(str(g, "categoryId"))))) {
            JsonObject spec = g.getAsJsonArray("specList").get(0).getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "image"}) o.addProperty(k, str(g, k));
            o.addProperty("specId", str(spec, "specId"));
            o.addProperty("points", num(spec, "price"));
            o.addProperty("price", num(spec, "price"));
            o.addProperty("money", 0);
            o.addProperty("oldPrice", num(spec, "oldPrice"));
            o.addProperty("stock", str(spec, "stock"));
            out.add(o);
        }
        return out;
    }

    /**
     * The substation's goods that give points when bought (returnPoints) or take points off their
     * price (deductPoints, worth deductMoney yuan), as the given kind asks.
     */
    private static JsonArray rebateGoods(StubServer s, StubServer.Req r, String kind) {
        String title = r.get("title", ""), cat = r.get("newCategoryId", "");
        JsonArray out = new JsonArray();
        for (JsonObject g : goods(s, r, g -> str(g, "name").contains(title) && (cat.isEmpty() || cat.equals(str(g, "categoryId"))))) {
            JsonObject rebate = Routes.findBy(s.list("point_rebates"), "goodsId", str(g, "id"));
            if (rebate == null || num(rebate, kind) <= 0) continue;
            g.addProperty("returnPoints", (int) num(rebate, "returnPoints"));
            g.addProperty("points", num(rebate, "deductPoints"));
            g.addProperty("money", num(rebate, "deductMoney"));
            out.add(g);
        }
        return out;
    }

    /** Keeps an unpaid order and hands back what the payment SDKs read (billing answers unpaid). */
    private static Object payOrder(StubServer s, StubServer.Req r, String kind, String id, double money, int points) {
        JsonArray orders = s.list("pay_orders");
        JsonObject o = new JsonObject();
        String no = kind + System.currentTimeMillis() + orders.size();
        o.addProperty("orderNo", no);
        o.addProperty("userId", r.userId);
        o.addProperty("kind", kind);
        o.addProperty("businessId", id);
        o.addProperty("money", money);
        o.addProperty("points", points);
        o.addProperty("status", "unpaid");
        orders.add(o);
        // The payment answer is filled with fixed placeholders: appId, partnerid and sign are the
        // literal "stub", and prepayid and nonceStr reuse the local order number. In the WeChat
        // Pay app API, the prepay id comes from its unified-order call and the sign is computed
        // over the other fields. Neither is obtained here. The Alipay-style "data" string likewise
        // carries only the order number and amount.
        JsonObject pay = new JsonObject();
        pay.addProperty("data", "out_trade_no=" + no + "&total_amount=" + money);
        pay.addProperty("appId", "stub");
        pay.addProperty("partnerid", "stub");
        pay.addProperty("prepayid", no);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("nonceStr", no);
        pay.addProperty("timeStamp", "" + System.currentTimeMillis() / 1000);
        pay.addProperty("sign", "stub");
        return StubServer.ok(pay);
    }
}
