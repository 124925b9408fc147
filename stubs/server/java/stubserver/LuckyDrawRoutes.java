// Part of the stand-in backend (see StubServer): lucky draws and red packets (the daily red-packet
// page with its entries, the large coupon pack and the share settings, the lucky wheel's share
// title, a sign-in activity's reward records), the rewards of promotion posts (granted after the
// countdown of the post's detail), and promotion posts themselves (a shop's list of its posts, its
// publishing settings, publishing one). Posts are the records of services.json; points go through
// PointsRoutes.addPoints, money into the user's "money" and money_records, coupons into user_coupons.
package stubserver;

import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.sorted;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LuckyDrawRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private LuckyDrawRoutes() {
    }

    static void register(StubServer s) {
        // --- the daily red-packet page
        s.route("api/Assist/getInviteEntApi", false, r -> StubServer.ok(red(s).get("invite")));
        s.route("api/appRedPacketController/getRedPackageSetting", false, r -> {
            List<JsonObject> list = where(red(s).getAsJsonArray("settings"), o -> true);
            return StubServer.ok(sorted(list, HomeRoutes.byNum("sort")));
        });
        s.route("api/appRedPacketController/getLargeVolumeInfo", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : largeVolume(s)) {
                for (JsonElement e : s.list("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    boolean fits = num(c, "goodsType") == 1 ? str(c, "scopeId").equals(str(g, "categoryId"))
                            : num(c, "goodsType") == 2 && str(c, "scopeId").equals(str(g, "shopId"));
                    if (!fits) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "name", "image"}) o.addProperty(k, str(g, k));
                    o.addProperty("couponName", str(c, "name"));
                    list.add(o);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return StubServer.ok(out);
        });
        s.route("api/appRedPacketController/getLargeVolumeNow", true, r -> {
            List<JsonObject> pack = largeVolume(s);
            List<JsonObject> left = new ArrayList<>();
            for (JsonObject c : pack) if (!CouponWalletRoutes.claimed(s, c, r.userId)) left.add(c);
            if (left.isEmpty()) return StubServer.fail("您已领取过大额券");
            for (JsonObject c : left) CouponWalletRoutes.give(s, c, r.userId);
            return StubServer.answer(StubServer.OK, "领取成功，" + left.size() + "张大额券已放入我的优惠券", null);
        });
        s.route("api/appPrizeController/getShareTitle", false, r -> StubServer.ok(red(s).get("lucky")));

        // --- a sign-in activity's rewards: the caller's sign-ins since joining it, newest first
        s.route("api/appSignController/getRewardDetailList", true, r -> {
            JsonObject m = null;
            for (JsonObject o : where(s.list("sign_members"), o -> r.userId.equals(str(o, "userId"))
                    && r.get("activityId", "").equals(str(o, "activeId")))) m = o;
            List<JsonObject> rows = new ArrayList<>();
            if (m != null) {
                String from = str(m, "joinDate");
                for (JsonObject o : where(s.list("sign_records"), o -> r.userId.equals(str(o, "userId")) && str(o, "date").compareTo(from) >= 0)) {
                    if (num(o, "points") > 0) rows.add(reward(1, "" + (int) num(o, "points"), str(o, "date")));
                    if (num(o, "money") > 0) rows.add(reward(2, money(num(o, "money")), str(o, "date")));
                }
            }
            JsonArray all = sorted(rows, Comparator.comparing((JsonObject o) -> str(o, "date")).reversed());
            return StubServer.ok(page(all, r));
        });

        // --- a promotion post's reward, granted once per user when the detail's countdown ends
        s.route("api/appShopService/grantPoints", true, r -> {
            JsonObject sv = Routes.findBy(s.list("services"), "id", r.get("id", ""));
            if (sv == null) return StubServer.fail("推广不存在");
            JsonArray got = received(sv);
            if (HomeRoutes.has(got, r.userId)) return StubServer.fail("您已领取过该奖励");
            if (surplus(sv) <= 0) return StubServer.fail("奖励已领完");
            JsonObject user = PointsRoutes.user(s, r.userId);
            int type = (int) num(sv, "type");
            String val;
            if (type == 3) {
                int points = (int) num(sv, "number");
                PointsRoutes.addPoints(s, user, points, "领取推广积分:" + str(sv, "title"));
                val = "" + points;
            } else if (type == 2) {
                double share = Math.round(HomeRoutes.parse(str(sv, "total")) / Math.max(1, shares(sv)) * 100) / 100.0;
                user.addProperty("money", Math.round((num(user, "money") + share) * 100) / 100.0);
                JsonObject mr = new JsonObject();
                mr.addProperty("id", "mr" + (s.list("money_records").size() + 1) + "_" + str(sv, "id"));
                mr.addProperty("userId", r.userId);
                mr.addProperty("type", 1);
                mr.addProperty("money", share);
                mr.addProperty("remark", "推广红包:" + str(sv, "title"));
                mr.addProperty("createTime", LocalDateTime.now().format(TIME));
                s.list("money_records").add(mr);
                val = money(share);
            } else if (type == 1) {
                JsonObject c = Routes.findBy(s.list("coupons"), "serviceId", str(sv, "id"));
                if (c == null) return StubServer.fail("优惠券已领完");
                CouponWalletRoutes.give(s, c, r.userId);
                val = "1";
            } else {
                return StubServer.fail("该推广没有奖励");
            }
            got.add(r.userId);
            JsonObject out = new JsonObject();
            out.addProperty("type", type);
            out.addProperty("val", val);
            return StubServer.answer(StubServer.OK, "领取成功", out);
        });
        s.route("api/appShopService/serviceSetting", true, r -> {
            PointsRoutes.user(s, r.userId).addProperty("serviceRemind", r.getInt("status", 0));
            return StubServer.answer(StubServer.OK, "设置成功", null);
        });

        // --- promotion posts of the caller's shop
        s.route("api/appShopService/getServiceList", true, r -> {
            JsonObject acc = FeedbackRoutes.shopOf(s, r.userId);
            if (acc == null) return StubServer.fail("您还没有店铺");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject sv : where(s.list("services"), o -> str(acc, "shopId").equals(str(o, "shopId")))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "content", "ctreateTime", "image"}) o.addProperty(k, str(sv, k));
                o.addProperty("type", (int) num(sv, "type"));
                o.addProperty("total", str(sv, "total").isEmpty() ? "" + shares(sv) : str(sv, "total"));
                o.addProperty("surplus", "" + surplus(sv));
                o.addProperty("endTime", endTime(s, sv));
                mine.add(o);
            }
            return StubServer.ok(page(sorted(mine, Comparator.comparing((JsonObject o) -> str(o, "ctreateTime")).reversed()), r));
        });
        s.route("api/appShopService/getShopSettingInfo", true, r -> {
            JsonObject set = settings(s);
            JsonObject user = PointsRoutes.user(s, r.userId);
            JsonObject acc = FeedbackRoutes.shopOf(s, r.userId);
            int today = acc == null ? 0 : postedSince(s, acc, LocalDate.now());
            int week = acc == null ? 0 : postedSince(s, acc, LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1));
            int service = (int) num(user, "isService");
            JsonObject map = new JsonObject();
            map.addProperty("points", (int) num(user, "points"));
            map.addProperty("isService", service);
            map.addProperty("num1", today);
            map.addProperty("num2", week);
            map.addProperty("num3", (int) num(set, "serviceDayLimit"));
            map.addProperty("isOrNotPublish", acc != null && today < dayLimit(set, service) && week < num(set, "weekLimit") ? 1 : 0);
            for (String k : new String[]{"couponPoints", "packetPoints", "couponNumber", "lowPointsNumber", "moneyNumber", "pointsNumber"}) {
                map.addProperty(k, (int) num(set, k));
            }
            for (String k : new String[]{"mobile", "introduce", "money", "terms"}) map.addProperty(k, str(set, k));
            JsonObject out = new JsonObject();
            out.add("map", map);
            return StubServer.ok(out);
        });
        // points to top up with when a post costs more than the balance
        s.route("api/orderPay/getIntegralDate", true, r -> {
            JsonObject cards = s.store.get("points_cards").getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("memberPoints", (int) num(PointsRoutes.user(s, r.userId), "points"));
            out.addProperty("integralMoney", num(cards, "integralMoney"));
            out.add("integralCardList", cards.getAsJsonArray("cards"));
            return StubServer.ok(out);
        });
        s.route("api/appShopService/publicService", true, r -> {
            JsonObject acc = FeedbackRoutes.shopOf(s, r.userId);
            if (acc == null) return StubServer.fail("您还没有店铺");
            JsonObject form;
            try {
                form = JsonParser.parseString(r.get("shopServiceForm", "{}")).getAsJsonObject();
            } catch (RuntimeException e) {
                return StubServer.fail("发布内容有误");
            }
            if (str(form, "title").trim().isEmpty() && str(form, "content").trim().isEmpty()) return StubServer.fail("请输入资讯内容");
            JsonObject set = settings(s);
            JsonObject user = PointsRoutes.user(s, r.userId);
            if (postedSince(s, acc, LocalDate.now()) >= dayLimit(set, (int) num(user, "isService"))) return StubServer.fail("今天不可发布");
            int points = (int) num(form, "points");
            if (points > num(user, "points")) return StubServer.fail("积分不足，请先充值积分");
            int type = (int) num(form, "type");
            JsonObject shop = Routes.findBy(s.list("shops"), "userId", str(acc, "shopId"));
            JsonArray services = s.list("services");
            JsonObject sv = new JsonObject();
            sv.addProperty("id", "sv" + (services.size() + 1) + "_" + System.nanoTime() % 10000);
            sv.addProperty("shopId", str(acc, "shopId"));
            sv.addProperty("shopName", shop == null ? "" : str(shop, "shopName"));
            sv.addProperty("title", str(form, "title"));
            String image = str(form, "image");
            sv.addProperty("pic", image.isEmpty() ? (shop == null ? "" : str(shop, "image")) : image.split(",")[0]);
            sv.addProperty("image", image);
            sv.addProperty("content", str(form, "content"));
            sv.addProperty("type", type);
            JsonObject part = type == 1 ? obj(form, "coupon") : type == 2 ? obj(form, "redpackage") : obj(form, "point");
            if (type == 1) {
                sv.addProperty("way", (int) num(part, "way"));
                sv.addProperty("number", num(part, "val"));
                sv.addProperty("min", num(part, "min"));
                sv.addProperty("shares", (int) num(part, "total"));
                sv.addProperty("total", "");
                sv.addProperty("reward", num(part, "way") == 2 ? str(part, "val") + "折券" : str(part, "val") + "元优惠券");
                sv.addProperty("val", "满" + str(part, "min") + "可用");
                // the coupon a viewer of the post is given (found by the post's id)
                JsonObject c = new JsonObject();
                c.addProperty("id", "cp_" + str(sv, "id"));
                c.addProperty("name", str(form, "title"));
                c.addProperty("type", num(part, "way") == 2 ? 2 : num(part, "min") > 0 ? 1 : 0);
                c.addProperty("min", num(part, "min"));
                c.addProperty("discount", num(part, "val"));
                c.addProperty("goodsType", 2);
                c.addProperty("scopeId", str(acc, "shopId"));
                c.addProperty("member", 0);
                c.addProperty("integral", 0);
                c.addProperty("shopId", str(acc, "shopId"));
                c.addProperty("serviceId", str(sv, "id"));
                c.addProperty("stock", (int) num(part, "total"));
                if (num(part, "validityType") == 1) { // the chosen days, from the start of the first to the end of the last
                    c.addProperty("beginTime", LocalDate.parse(str(part, "beginTime")).atStartOfDay().format(TIME));
                    c.addProperty("endTime", LocalDate.parse(str(part, "endTime")).atTime(23, 59, 59).format(TIME));
                } else {
                    c.addProperty("beginTime", LocalDateTime.now().format(TIME));
                    c.addProperty("endTime", LocalDateTime.now().plusDays(num(part, "validityType") == 2 ? (long) Math.max(1, num(part, "days")) : 30).format(TIME));
                }
                c.addProperty("days", str(part, "days"));
                s.list("coupons").add(c);
            } else if (type == 2) {
                sv.addProperty("way", 0);
                sv.addProperty("number", (int) num(part, "number"));
                sv.addProperty("shares", (int) num(part, "number"));
                sv.addProperty("total", str(part, "total"));
                sv.addProperty("reward", "随机红包");
                sv.addProperty("val", "");
            } else if (type == 3) {
                int each = (int) num(part, "number");
                sv.addProperty("way", 0);
                sv.addProperty("number", each);
                sv.addProperty("shares", each == 0 ? 0 : (int) num(part, "total") / each);
                sv.addProperty("total", str(part, "total"));
                sv.addProperty("reward", each + "积分");
                sv.addProperty("val", "");
            } else {
                sv.addProperty("way", 0);
                sv.addProperty("number", 0);
                sv.addProperty("total", "");
                sv.addProperty("reward", "");
                sv.addProperty("val", "");
            }
            sv.addProperty("time", (int) num(set, "countdown"));
            sv.addProperty("read", "0");
            sv.addProperty("ctreateTime", LocalDateTime.now().format(TIME));
            sv.addProperty("endTime", LocalDateTime.now().plusDays((long) num(set, "showDays")).format(TIME));
            sv.addProperty("lat", num(form, "lat") != 0 ? num(form, "lat") : shop == null ? 0 : num(shop, "lat"));
            sv.addProperty("lng", num(form, "lng") != 0 ? num(form, "lng") : shop == null ? 0 : num(shop, "lng"));
            sv.add("likedBy", new JsonArray());
            sv.add("receivedBy", new JsonArray());
            services.add(sv);
            if (points > 0) PointsRoutes.addPoints(s, user, -points, "发布推广:" + str(sv, "title"));
            return StubServer.answer(StubServer.OK, "发布成功", null);
        });
    }

    private static JsonObject red(StubServer s) {
        return s.store.get("red_packets").getAsJsonObject();
    }

    private static JsonObject settings(StubServer s) {
        return s.store.get("shop_service_setting").getAsJsonObject();
    }

    /** The coupons of the large coupon pack. */
    private static List<JsonObject> largeVolume(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : red(s).getAsJsonObject("largeVolume").getAsJsonArray("couponIds")) {
            JsonObject c = Routes.findBy(s.list("coupons"), "id", id.getAsString());
            if (c != null) out.add(c);
        }
        return out;
    }

    private static JsonObject reward(int type, String reward, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("reward", reward);
        o.addProperty("date", date);
        return o;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonArray received(JsonObject sv) {
        if (!sv.has("receivedBy")) sv.add("receivedBy", new JsonArray());
        return sv.getAsJsonArray("receivedBy");
    }

    /** How many can take the post's reward: its shares, or for the sample posts their number. */
    private static int shares(JsonObject sv) {
        return (int) num(sv, sv.has("shares") ? "shares" : "number");
    }

    private static int surplus(JsonObject sv) {
        return Math.max(0, shares(sv) - received(sv).size());
    }

    /** When the post stops showing: its endTime, or the settings' showing days after it was made. */
    private static String endTime(StubServer s, JsonObject sv) {
        if (!str(sv, "endTime").isEmpty()) return str(sv, "endTime");
        return LocalDateTime.parse(str(sv, "ctreateTime"), TIME).plus((long) num(settings(s), "showDays"), ChronoUnit.DAYS).format(TIME);
    }

    private static int dayLimit(JsonObject set, int service) {
        return (int) num(set, service == 1 ? "serviceDayLimit" : "freeDayLimit");
    }

    private static int postedSince(StubServer s, JsonObject acc, LocalDate from) {
        String since = from.toString();
        return where(s.list("services"), o -> str(acc, "shopId").equals(str(o, "shopId")) && str(o, "ctreateTime").compareTo(since) >= 0).size();
    }
}
