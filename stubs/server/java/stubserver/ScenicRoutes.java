// Part of the stand-in backend (see StubServer): scenic spots. A spot on sale is a goods (goods.json)
// with a spot record in scenic_spots.json (opening hours, phone, address, pictures and video, notes);
// a free spot is a spot record of its own (isFree 1). Spots of mark 1 are sold by the platform (their
// tickets are the goods' specs, ordered as goods), the others through the ticket system (their
// tickets and year cards in scenic_tickets.json, ordered with visitors). Visitors: tourists.json.
package stubserver;

import static stubserver.HomeRoutes.byNum;
import static stubserver.HomeRoutes.distanceKm;
import static stubserver.HomeRoutes.goods;
import static stubserver.HomeRoutes.has;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.sorted;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.subId;
import static stubserver.HomeRoutes.view;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ScenicRoutes {
    private ScenicRoutes() {
    }

    static void register(StubServer s) {
        // --- the scenic home: top background, the ticker of recommended spots, brand (platform) and
        // selected (ticket-system) spots, the tab lists
        s.route("api/Assist/getbackgroundPicture", false, r -> {
            JsonArray b = HomeRoutes.banners(s, "background", r.get("categoryId", ""));
            return b.size() == 0 ? StubServer.fail("暂无背景图") : StubServer.ok(b.get(0));
        });
        s.route("api/appScenicController/getRecommandList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : sorted(spots(s, r, "", g -> num(raw(s, g), "recommend") == 1), bySales())) {
                JsonObject g = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("title", "热门推荐：" + str(g, "name"));
                o.addProperty("businessId", str(g, "id"));
                o.addProperty("jump", 5);
                out.add(o);
            }
            return StubServer.ok(out);
        });
        // flag 1: nearest first, 2: best selling first (the platform spots screen); else by sales
        s.route("api/homeController/preferredViewList", false, r -> StubServer.ok(page(sorted(
                spots(s, r, r.get("categoryId", ""), g -> num(g, "mark") == 1),
                r.getInt("flag", 2) == 1 ? byNum("distance") : bySales()), r)));
        s.route("api/homeController/selectedViewList", false, r -> StubServer.ok(page(sorted(
                spots(s, r, r.get("categoryId", ""), g -> num(g, "mark") == 2), bySales()), r)));
        s.route("api/homeController/recommandViewList", false, r -> StubServer.ok(page(sorted(
                spots(s, r, r.get("categoryId", ""), g -> true), recommended(s).thenComparing(bySales())), r)));
        s.route("api/homeController/peripheryViewList", false, r -> StubServer.ok(page(sorted(
                spots(s, r, r.get("categoryId", ""), g -> true), byNum("distance")), r)));
        s.route("api/homeController/readViewList", false, r -> StubServer.ok(page(sorted(
                spots(s, r, r.get("categoryId", ""), g -> true), byViews(s)), r)));
        s.route("api/homeController/salesViewList", false, r -> StubServer.ok(page(sorted(
                spots(s, r, r.get("categoryId", ""), g -> true), bySales()), r)));

        // --- the spots of a type (classification; -1 all), a keyword, sorted by type:
        // 0 recommended, 1 most viewed, 2 nearest, 3 best selling
        s.route("api/homeController/selectListBySecondCategory", false, r -> {
            String second = r.get("classification", "-1"), word = r.get("keyWords", "");
            return StubServer.ok(page(sorted(spots(s, r, r.get("categoryId", ""),
                    g -> (second.equals("-1") || second.equals(GoodsBrowseRoutes.classification(s, g)))
                            && (str(g, "name") + str(g, "content")).contains(word)), order(s, r.getInt("type", 0))), r));
        });
        // free spots, by title
        s.route("api/homeController/selectFreeGoodsList", false, r -> {
            String sub = subId(s, r), cat = r.get("categoryId", ""), second = r.get("classification", "-1"), word = r.get("title", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : where(s.list("scenic_spots"), f -> num(f, "isFree") == 1 && sub.equals(str(f, "substationId"))
                    && (cat.isEmpty() || cat.equals(str(f, "categoryId")))
                    && (second.equals("-1") || second.equals(str(f, "classification")))
                    && (str(f, "name") + str(f, "introduce") + str(f, "content")).contains(word))) {
                JsonObject o = view(f, "images", "detail", "tips", "traffic", "lat", "lng", "substationId");
                o.addProperty("distance", "" + distanceKm(r, f));
                o.addProperty("price", 0);
                o.addProperty("mark", 0);
                list.add(o);
            }
            int type = r.getInt("type", 0);
            Comparator<JsonObject> order = type == 2 ? byNum("distance") : byNum("views").reversed();
            return StubServer.ok(page(sorted(list, order), r));
        });

        // --- a spot's detail: ticket-system spot (its tickets by date), platform spot (its specs), free spot
        s.route("api/homeController/selectPftViewDetail", false, r -> {
            JsonObject g = Routes.findBy(s.list("goods"), "id", r.get("id", ""));
            JsonObject f = g == null ? null : Routes.findBy(s.list("scenic_spots"), "id", str(g, "id"));
            if (f == null) return StubServer.fail("景区不存在或已下架");
            JsonObject o = spot(r, f);
            o.addProperty("title", str(g, "name"));
            o.addProperty("image", String.join(",", pictures(f, false)));
            return StubServer.ok(o);
        });
        s.route("api/homeController/selectPftTicketDetail", false, r -> ticketsByDate(s, r, r.get("id", "")));
        s.route("api/homeController/selectPlatformViewList", false, r -> platformView(s, r));
        // the same spot as the older detail screen reads it (its pictures with the video among them)
        s.route("api/appScenicController/getGoodsDetail", false, r -> platformView(s, r));
        // ticket-system spots nearby (the detail screen's lower list)
        s.route("api/homeController/pftSpotList", false, r -> StubServer.ok(page(sorted(
                spots(s, r, "", g -> num(g, "mark") == 2), byNum("distance")), r)));
        // spots to recommend beside a spot: type 1 best selling, else nearest
        s.route("api/appScenicController/getOptimizationScenicList", false, r -> StubServer.ok(page(sorted(
                spots(s, r, "", g -> true), r.getInt("type", 1) == 1 ? bySales() : byNum("distance")), r)));
        s.route("api/homeController/selectFreeGoodsDetail", false, r -> {
            JsonObject f = Routes.findBy(s.list("scenic_spots"), "id", r.get("id", ""));
            if (f == null || num(f, "isFree") != 1) return StubServer.fail("景区不存在或已下架");
            f.addProperty("views", (int) num(f, "views") + 1);
            JsonObject o = spot(r, f);
            o.addProperty("name", str(f, "name"));
            o.addProperty("actTime", str(f, "actTime"));
            return StubServer.ok(o);
        });

        // --- the invite-for-free (霸王餐) words a ticket's share carries
        s.route("api/Assist/getUserProtocol", false, r -> StubServer.ok(s.store.get("overlord")));

        // --- the caller's visitors; an id card is checked by its form, birth date and check digit
        s.route("api/ptfUserController/checkCardId", false, r -> idCardValid(r.get("cardId", ""))
                ? StubServer.answer(100, "身份证号码有效", null) : StubServer.fail("请输入正确的身份证号码"));
        s.route("api/ptfUserController/addTourist", true, r -> {
            String bad = touristError(r);
            if (bad != null) return StubServer.fail(bad);
            JsonArray all = s.list("tourists");
            JsonObject t = new JsonObject();
            int n = all.size() + 1;
            while (Routes.findBy(all, "id", "tr" + n) != null) n++;
            t.addProperty("id", "tr" + n);
            t.addProperty("userId", r.userId);
            t.addProperty("name", r.get("name", ""));
            t.addProperty("cardId", r.get("cardId", ""));
            t.addProperty("mobile", r.get("mobile", ""));
            all.add(t);
            return StubServer.answer(StubServer.OK, "添加成功", null);
        });
        s.route("api/ptfUserController/editTourist", true, r -> {
            JsonObject t = mine(s, r);
            if (t == null) return StubServer.fail("出行人不存在");
            String bad = touristError(r);
            if (bad != null) return StubServer.fail(bad);
            t.addProperty("name", r.get("name", ""));
            t.addProperty("cardId", r.get("cardId", ""));
            t.addProperty("mobile", r.get("mobile", ""));
            return StubServer.answer(StubServer.OK, "修改成功", null);
        });
        s.route("api/ptfUserController/delTourist", true, r -> {
            JsonObject t = mine(s, r);
            if (t == null) return StubServer.fail("出行人不存在");
            s.list("tourists").remove(t);
            return StubServer.answer(StubServer.OK, "删除成功", null);
        });
    }

    /** Spots on sale of the request's substation (and category when given) passing the filter, with distance. */
    private static List<JsonObject> spots(StubServer s, StubServer.Req r, String categoryId, Predicate<JsonObject> filter) {
        return goods(s, r, g -> Routes.findBy(s.list("scenic_spots"), "id", str(g, "id")) != null
                && (categoryId.isEmpty() || categoryId.equals(str(g, "categoryId"))) && filter.test(g));
    }

    private static JsonObject raw(StubServer s, JsonObject listed) {
        return Routes.findBy(s.list("goods"), "id", str(listed, "id"));
    }

    private static Comparator<JsonObject> bySales() {
        return byNum("salesNumber").reversed();
    }

    private static Comparator<JsonObject> recommended(StubServer s) {
        return Comparator.comparingDouble(g -> -num(raw(s, g), "recommend"));
    }

    /** Most viewed first: the spot's own count plus the people who looked at the goods. */
    private static Comparator<JsonObject> byViews(StubServer s) {
        return Comparator.comparingDouble(g -> -(num(Routes.findBy(s.list("scenic_spots"), "id", str(g, "id")), "views")
                + where(s.list("browse_history"), b -> str(g, "id").equals(str(b, "goodsId"))).size()));
    }

    private static Comparator<JsonObject> order(StubServer s, int type) {
        switch (type) {
            case 1: return byViews(s);
            case 2: return byNum("distance");
            case 3: return bySales();
            default: return recommended(s).thenComparing(bySales());
        }
    }

    /** Pictures (and video) of a spot; the video only when asked. */
    private static List<String> pictures(JsonObject f, boolean withVideo) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : f.getAsJsonArray("images")) {
            if (withVideo || !e.getAsString().endsWith(".mp4")) out.add(e.getAsString());
        }
        return out;
    }

    /** The fields every spot detail has. */
    private static JsonObject spot(StubServer.Req r, JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(f, "id"));
        o.addProperty("openTime", str(f, "openTime"));
        o.addProperty("tel", str(f, "tel"));
        o.addProperty("address", str(f, "address"));
        o.addProperty("lat", str(f, "lat"));
        o.addProperty("lng", str(f, "lng"));
        o.addProperty("distance", "" + distanceKm(r, f));
        o.addProperty("introduce", str(f, "introduce"));
        o.addProperty("detail", str(f, "detail"));
        o.addProperty("tips", str(f, "tips"));
        o.addProperty("traffic", str(f, "traffic"));
        o.addProperty("memberGoods", (int) num(f, "memberGoods"));
        JsonArray pics = new JsonArray();
        pictures(f, true).forEach(pics::add);
        o.add("shareUrlList", pics);
        return o;
    }

    /** A platform spot: the spot, the scenic area as its shop, its tickets (the goods' specs) and coupons. */
    private static JsonObject platformSpot(StubServer s, StubServer.Req r, JsonObject g, JsonObject f) {
        JsonObject o = spot(r, f);
        o.addProperty("name", str(g, "name"));
        o.addProperty("image", str(g, "image"));
        o.addProperty("business", "营业时间：" + str(f, "openTime"));
        JsonObject shop = new JsonObject();
        shop.addProperty("lat", str(f, "lat"));
        shop.addProperty("lng", str(f, "lng"));
        shop.addProperty("address", str(f, "address"));
        shop.addProperty("mobile", str(f, "tel"));
        shop.addProperty("distance", "" + distanceKm(r, f));
        shop.addProperty("business", "营业时间：" + str(f, "openTime"));
        o.add("shop", shop);
        JsonArray tickets = new JsonArray();
        for (JsonObject sp : OrderPayRoutes.specs(s, g)) {
            JsonObject t = new JsonObject();
            t.addProperty("id", str(sp, "specId"));
            t.addProperty("specId", str(sp, "specId"));
            t.addProperty("name", str(sp, "name"));
            t.addProperty("price", num(sp, "price"));
            t.addProperty("memberPrice", num(sp, "memberPrice"));
            t.addProperty("tprice", str(sp, "oldPrice"));
            t.addProperty("introduce", str(sp, "introduce"));
            t.addProperty("salesNumber", str(g, "salesNumber"));
            tickets.add(t);
        }
        o.add("tickets", tickets);
        o.add("couponList", coupons(s, r, str(g, "id")));
        return o;
    }

    /** A ticket-system spot's tickets and year cards for the day asked (today or later), with its coupons. */
    static Object ticketsByDate(StubServer s, StubServer.Req r, String goodsId) {
        JsonObject g = Routes.findBy(s.list("goods"), "id", goodsId);
        if (g == null) return StubServer.fail("景区不存在或已下架");
        LocalDate date;
        try {
            date = LocalDate.parse(r.get("date", ""), DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            return StubServer.fail("请选择游玩日期");
        }
        if (date.isBefore(LocalDate.now())) return StubServer.fail("请选择今天及以后的日期");
        JsonArray tickets = new JsonArray(), cards = new JsonArray();
        for (JsonObject t : where(s.list("scenic_tickets"), t -> str(g, "id").equals(str(t, "goodsId")))) {
            (num(t, "card") == 1 ? cards : tickets).add(view(t, "goodsId", "card"));
        }
        JsonObject o = new JsonObject();
        o.add("ticketList", tickets);
        o.add("cardList", cards);
        o.add("couponList", coupons(s, r, str(g, "id")));
        return StubServer.ok(o);
    }

    /** A platform spot with its specs as tickets, as both of its detail screens read it. */
    private static Object platformView(StubServer s, StubServer.Req r) {
        JsonObject g = Routes.findBy(s.list("goods"), "id", r.get("id", ""));
        JsonObject f = g == null ? null : Routes.findBy(s.list("scenic_spots"), "id", str(g, "id"));
        if (f == null) return StubServer.fail("景区不存在或已下架");
        JsonObject o = platformSpot(s, r, g, f);
        o.add("specTicketList", o.remove("tickets"));
        o.add("specCardList", new JsonArray());
        return StubServer.ok(o);
    }

    /** The goods' coupons as the spot screens read them; status 1 once the caller has claimed one. */
    private static JsonArray coupons(StubServer s, StubServer.Req r, String goodsId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : GoodsBrowseRoutes.coupons(s, goodsId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("name", str(c, "name"));
            o.addProperty("type", (int) num(c, "type"));
            o.addProperty("price", str(c, "discount"));
            o.addProperty("discount", (int) num(c, "discount"));
            o.addProperty("min", num(c, "min"));
            o.addProperty("beginTime", str(c, "beginTime"));
            o.addProperty("endTime", str(c, "endTime"));
            o.addProperty("status", CouponWalletRoutes.claimed(s, c, r.userId) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private static JsonObject mine(StubServer s, StubServer.Req r) {
        JsonObject t = Routes.findBy(s.list("tourists"), "id", r.get("id", ""));
        return t != null && r.userId.equals(str(t, "userId")) ? t : null;
    }

    private static String touristError(StubServer.Req r) {
        if (r.get("name", "").trim().isEmpty()) return "请输入出行人姓名";
        if (!idCardValid(r.get("cardId", ""))) return "请输入正确的身份证号码";
        if (!r.get("mobile", "").matches("1\\d{10}")) return "请输入正确的手机号";
        return null;
    }

    /** An 18-character mainland id card: 17 digits, a real birth date, and the ISO 7064 check character. */
    static boolean idCardValid(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) return false;
        } catch (DateTimeParseException e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
