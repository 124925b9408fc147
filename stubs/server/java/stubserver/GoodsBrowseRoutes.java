// Part of the stand-in backend (see StubServer): browsing goods by category (second-level
// categories, the category screens' lists with their filters and sorts, shops by category, the
// free-meal list) and a goods' detail with its specs, shops and coupons; collecting a goods,
// and the browse history. Computed from the request and the in-memory records.
package stubserver;

import static stubserver.HomeRoutes.banners;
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

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class GoodsBrowseRoutes {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private GoodsBrowseRoutes() {
    }

    static void register(StubServer s) {
        // --- second-level categories of a category (tabs, grids) and the goods labels (chips)
        s.route("api/appGoodsController/getCatagoryList", false, r -> StubServer.ok(secondCategories(s, r.get("categoryId", ""))));
        s.route("api/homeController/getViewCategoryList", false, r -> StubServer.ok(secondCategories(s, r.get("categoryId", ""))));
        s.route("api/appGoodsController/getGoodsLabelList", false, r -> {
            Map<String, String> labels = new LinkedHashMap<>();
            for (JsonElement e : s.list("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (!str(g, "label").isEmpty()) labels.putIfAbsent(str(g, "label"), str(g, "labelName"));
            }
            JsonArray out = new JsonArray();
            labels.forEach((id, name) -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", name);
                out.add(o);
            });
            return StubServer.ok(out);
        });
        s.route("api/relationController/getSearchWords", false, r -> {
            JsonArray out = new JsonArray();
            String cat = r.get("categoryId", "");
            for (JsonElement w : sorted(where(s.list("hot_words"), w -> cat.equals(str(w, "categoryId"))), byNum("sort"))) {
                out.add(str(w.getAsJsonObject(), "word"));
            }
            return StubServer.ok(out);
        });
        s.route("api/relationController/getAdvertisement", false, r -> StubServer.ok(banners(s, "relation", null)));
        s.route("api/appBusinessWrapController/getBusinessList", false, r -> {
            String sub = subId(s, r);
            JsonArray out = new JsonArray();
            for (JsonObject a : where(s.list("business_areas"), a -> sub.equals(str(a, "substationId")))) out.add(view(a, "lat", "lng", "substationId"));
            return StubServer.ok(out);
        });

        // --- 生活百货: 热销 is the whole category, the other tabs one second-level category; best sellers first
        s.route("api/homeController/selectRibaiList", false, r -> list(s, r, g -> true, bySales()));
        s.route("api/homeController/selectSecondRibaiList", false, r -> list(s, r, inSecond(s, r), bySales()));
        // the provisions list: type 1 the hot goods (of the category when one is sent), type 2 one
        // second-level category, sent as categoryId
        s.route("api/appProvisionsController/getGoodsListByCatagory", false, r -> {
            String id = r.get("categoryId", "");
            Predicate<JsonObject> f = "2".equals(r.get("type", "1"))
                    ? g -> id.equals(classification(s, g)) : g -> id.isEmpty() || id.equals(str(g, "categoryId"));
            return StubServer.ok(page(sorted(goods(s, r, f), bySales()), r));
        });
        // --- 到家服务: recommended first, then best sellers; a second-level category nearest first
        s.route("api/homeController/selectHousekeepingList", false, r -> list(s, r, g -> true, recommended(s).thenComparing(bySales())));
        s.route("api/homeController/selectSecondHousekeepingList", false, r -> list(s, r, inSecond(s, r), byNum("distance")));

        // --- 美食 tabs; labelId (a chip) narrows each of them
        s.route("api/homeController/getRecommandFoodsList", false, r -> list(s, r, inLabel(r), recommended(s).thenComparing(bySales())));
        s.route("api/homeController/recommandFoodsListByDistance", false, r -> list(s, r,
                inLabel(r).and(g -> r.get("lat", "").isEmpty() || distanceKm(r, g) <= 1), byNum("distance")));
        s.route("api/homeController/selectFoodsListBySales", false, r -> list(s, r, inLabel(r), bySales()));
        s.route("api/homeController/selectFoodsListByDiscount", false, r -> list(s, r,
                inLabel(r).and(g -> num(g, "oldPrice") > 0), Comparator.comparingDouble(g -> num(g, "price") / num(g, "oldPrice"))));
        s.route("api/homeController/recommandFoodsListByCoupon", false, r -> list(s, r,
                inLabel(r).and(g -> !coupons(s, str(g, "id")).isEmpty()), byNum("distance")));
        // a second-level category of 美食 (PlaygroundActivity), in one business area when businessId is sent
        s.route("api/homeController/selectSecondGoodsListByDistance", false, r -> list(s, r, inSecond(s, r).and(inArea(s, r)), byNum("distance")));
        s.route("api/homeController/selectSecondGoodsListBySeles", false, r -> list(s, r, inSecond(s, r).and(inArea(s, r)), bySales()));

        // --- 休闲娱乐 / 丽人美发 tabs: 推荐, 周边 (nearest), 热度 (most browsed), 销量
        s.route("api/relationController/getRecreationRecommandFoodsList", false, r -> list(s, r, g -> true, recommended(s).thenComparing(bySales())));
        s.route("api/relationController/recommandRecreationListByDistance", false, r -> list(s, r, g -> true, byNum("distance")));
        s.route("api/relationController/recreationByBrowse", false, r -> list(s, r, g -> true,
                Comparator.comparingDouble((JsonObject g) -> browses(s, str(g, "id"))).reversed().thenComparing(bySales())));
        s.route("api/relationController/recreationBySales", false, r -> list(s, r, g -> true, bySales()));
        // shops of a category with their goods: classification -1 = all second-level categories;
        // keyWords matches a goods or its shop; type 0 nearest, 1 热度 (sales), 2 距离
        s.route("api/relationController/selectListBySecondCategory", false, r -> shopsWithGoods(s, r));

        // --- 霸王餐: goods with a spec that is free for inviting friends
        s.route("api/homeController/selectOverLoadGoodsList", false, r -> {
            JsonObject out = s.store.get("overlord").getAsJsonObject().deepCopy();
            out.add("list", page(sorted(goods(s, r, g -> inviteSpec(s, g)), byNum("distance")), r));
            return StubServer.ok(out);
        });

        // --- a goods' detail: api/homeController/selectGoodsDetail in OrderPayRoutes, with detailExtras
        s.route("api/appHome/getUserMemberInfo", true, r -> {
            JsonObject user = Routes.findBy(s.list("users"), "id", r.userId);
            JsonObject out = new JsonObject();
            out.addProperty("isMember", (int) num(user, "isMember"));
            out.addProperty("couponNumber", "" + CouponWalletRoutes.unused(s, r.userId));
            return StubServer.ok(out);
        });

        // --- collect a goods, and the browse history
        s.route("api/appUserGoods/collectGoods", true, r -> {
            String id = r.get("goodsId", "");
            if (Routes.findBy(s.list("goods"), "id", id) == null) return StubServer.fail("该商品已下架");
            if (!collected(s, r.userId, id)) {
                JsonArray all = s.list("collections");
                JsonObject c = new JsonObject();
                c.addProperty("id", AddressRoutes.nextId(all, "cg"));
                c.addProperty("userId", r.userId);
                c.addProperty("goodsId", id);
                c.addProperty("createTime", LocalDateTime.now().format(DATE_TIME));
                all.add(c);
            }
            return StubServer.answer(StubServer.OK, "收藏成功", null);
        });
        s.route("api/appUserGoods/cancelCollectGoodsByGoodsId", true, r -> {
            JsonArray all = s.list("collections");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (r.userId.equals(str(c, "userId")) && r.get("goodsId", "").equals(str(c, "goodsId"))) all.remove(i);
            }
            return StubServer.answer(StubServer.OK, "已取消收藏", null);
        });
        // one history record per user and goods, at its latest look (list: AddressRoutes)
        s.route("api/appUserGoods/browseGoods", true, r -> {
            String id = r.get("goodsId", "");
            if (Routes.findBy(s.list("goods"), "id", id) == null) return StubServer.fail("该商品已下架");
            JsonArray all = s.list("browse_history");
            JsonObject b = null;
            for (JsonObject x : where(all, x -> r.userId.equals(str(x, "userId")) && id.equals(str(x, "goodsId")))) b = x;
            if (b == null) {
                b = new JsonObject();
                b.addProperty("id", AddressRoutes.nextId(all, "bh"));
                b.addProperty("userId", r.userId);
                b.addProperty("goodsId", id);
                all.add(b);
            }
            b.addProperty("browseTime", LocalDateTime.now().format(DATE_TIME));
            return StubServer.ok(null);
        });
    }

    // ------------------------------------------------------------------ lists

    /** One page of the request's substation goods, of its categoryId when sent, passing the filter. */
    private static Object list(StubServer s, StubServer.Req r, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        String cat = r.get("categoryId", "");
        return StubServer.ok(page(sorted(goods(s, r, g -> (cat.isEmpty() || cat.equals(str(g, "categoryId"))) && filter.test(g)), order), r));
    }

    private static Comparator<JsonObject> bySales() {
        return byNum("salesNumber").reversed();
    }

    /** Recommended goods (a field the list answers leave out) first. */
    private static Comparator<JsonObject> recommended(StubServer s) {
        return Comparator.comparingDouble(g -> -num(Routes.findBy(s.list("goods"), "id", str(g, "id")), "recommend"));
    }

    private static JsonArray secondCategories(StubServer s, String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonElement c : sorted(where(s.list("second_categories"), c -> categoryId.equals(str(c, "categoryId"))), byNum("sort"))) {
            out.add(view(c.getAsJsonObject(), "categoryId", "sort"));
        }
        return out;
    }

    private static JsonObject details(StubServer s, String goodsId) {
        JsonObject d = Routes.findBy(s.list("goods_specs"), "goodsId", goodsId);
        return d == null ? new JsonObject() : d;
    }

    static String classification(StubServer s, JsonObject g) {
        return str(details(s, str(g, "id")), "classification");
    }

    /** The request's second-level category (classification); none or -1 means all. */
    private static Predicate<JsonObject> inSecond(StubServer s, StubServer.Req r) {
        String second = r.get("classification", "");
        return g -> second.isEmpty() || "-1".equals(second) || second.equals(classification(s, g));
    }

    private static Predicate<JsonObject> inLabel(StubServer.Req r) {
        String label = r.get("labelId", "");
        return g -> label.isEmpty() || label.equals(str(g, "label"));
    }

    /** The goods' shop lies in the business area the request names (businessId), when it names one. */
    private static Predicate<JsonObject> inArea(StubServer s, StubServer.Req r) {
        String area = r.get("businessId", "");
        return g -> area.isEmpty() || area.equals(str(shop(s, str(g, "shopId")), "businessAreaId"));
    }

    /** How many people have looked at the goods. */
    private static double browses(StubServer s, String goodsId) {
        return where(s.list("browse_history"), b -> goodsId.equals(str(b, "goodsId"))).size();
    }

    private static boolean inviteSpec(StubServer s, JsonObject g) {
        for (JsonObject sp : OrderPayRoutes.specs(s, g)) if (num(sp, "invite") > 0) return true;
        return false;
    }

    private static Object shopsWithGoods(StubServer s, StubServer.Req r) {
        String word = r.get("keyWords", "").toLowerCase();
        Map<String, JsonObject> byShop = new LinkedHashMap<>();
        String cat = r.get("categoryId", "");
        Predicate<JsonObject> second = inSecond(s, r);
        for (JsonElement e : sorted(goods(s, r, g -> (cat.isEmpty() || cat.equals(str(g, "categoryId"))) && second.test(g)), bySales())) {
            JsonObject g = e.getAsJsonObject();
            JsonObject shop = shop(s, str(g, "shopId"));
            if (!word.isEmpty() && !(str(g, "name") + str(g, "content") + str(shop, "shopName")).toLowerCase().contains(word)) continue;
            JsonObject row = byShop.get(str(g, "shopId"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("shopId", str(g, "shopId"));
                row.addProperty("name", str(shop, "shopName"));
                row.addProperty("address", str(shop, "address"));
                row.addProperty("image", str(shop, "image"));
                row.addProperty("distance", "" + distanceKm(r, shop.has("lat") ? shop : g));
                row.addProperty("mark", (int) num(g, "mark"));
                row.addProperty("sales", 0);
                row.add("goodsList", new JsonArray());
                byShop.put(str(g, "shopId"), row);
            }
            row.getAsJsonArray("goodsList").add(g);
            row.addProperty("sales", num(row, "sales") + num(g, "salesNumber"));
        }
        Comparator<JsonObject> order = r.getInt("type", 0) == 1 ? byNum("sales").reversed() : byNum("distance");
        JsonArray out = new JsonArray();
        for (JsonElement row : page(sorted(new ArrayList<>(byShop.values()), order), r)) out.add(view(row.getAsJsonObject(), "sales"));
        return StubServer.ok(out);
    }

    // ------------------------------------------------------------------ detail

    static JsonObject shop(StubServer s, String id) {
        JsonObject shop = Routes.findBy(s.list("shops"), "userId", id);
        return shop == null ? new JsonObject() : shop;
    }

    private static JsonObject shopView(StubServer s, StubServer.Req r, String id) {
        JsonObject shop = shop(s, id);
        JsonObject o = new JsonObject();
        o.addProperty("shopId", id);
        o.addProperty("userId", id);
        o.addProperty("name", str(shop, "shopName"));
        o.addProperty("mobile", str(shop, "mobile"));
        o.addProperty("address", str(shop, "address"));
        o.addProperty("lat", str(shop, "lat"));
        o.addProperty("lng", str(shop, "lng"));
        o.addProperty("distance", "" + distanceKm(r, shop));
        return o;
    }

    /** The catalogue's coupons for this goods alone (scope 3), while on offer. */
    static List<JsonObject> coupons(StubServer s, String goodsId) {
        return where(s.list("coupons"), c -> num(c, "goodsType") == 3 && goodsId.equals(str(c, "scopeId")) && CouponWalletRoutes.onOffer(c));
    }

    private static boolean collected(StubServer s, String userId, String goodsId) {
        return userId != null && !where(s.list("collections"), c -> userId.equals(str(c, "userId")) && goodsId.equals(str(c, "goodsId"))).isEmpty();
    }

    /**
     * What the goods detail screen reads besides the order screens' part (OrderPayRoutes.goodsDetail):
     * the description, pictures, the shops it may be used in, its coupons and the caller's collect state.
     */
    static void detailExtras(StubServer s, StubServer.Req r, JsonObject g, JsonObject out) {
        String id = str(g, "id");
        JsonObject d = details(s, id);
        out.addProperty("detail", str(d, "detail"));
        out.addProperty("collect", collected(s, r.userId, id) ? 1 : 0);
        if (d.has("images") && d.getAsJsonArray("images").size() > 0) out.add("shareUrlList", d.getAsJsonArray("images").deepCopy());
        if (d.has("shopIds")) {
            JsonArray shops = new JsonArray();
            for (JsonElement sh : d.getAsJsonArray("shopIds")) shops.add(shopView(s, r, sh.getAsString()));
            out.add("shopList", shops);
        }
        JsonArray coupons = new JsonArray();
        for (JsonObject c : coupons(s, id)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "beginTime", "endTime"}) o.add(k, c.get(k));
            o.add("price", c.get("discount"));
            o.addProperty("status", CouponWalletRoutes.claimed(s, c, r.userId) ? 1 : 0);
            coupons.add(o);
        }
        out.add("couponList", coupons);
    }
}
