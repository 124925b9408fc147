// Part of the stand-in backend (see StubServer): trips nearby (the 周边 offers' reads; their reward is
// LuckyDrawRoutes'), business districts and a shop's own page (its coupons, goods,
// offers, and collecting it); a ticket-system spot as the trips screen (ZhouBianYouDetailActivity) reads it.
package stubserver;

import static stubserver.HomeRoutes.byNum;
import static stubserver.HomeRoutes.distanceKm;
import static stubserver.HomeRoutes.goods;
import static stubserver.HomeRoutes.has;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.sorted;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.view;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;

final class TripsDistrictRoutes {
    private TripsDistrictRoutes() {
    }

    static void register(StubServer s) {
        // --- a 周边 offer: each open counts a read; when its countdown ends the caller gets the reward once
        s.route("api/appShopService/readService", false, r -> {
            JsonObject sv = Routes.findBy(s.list("services"), "id", r.get("id", ""));
            if (sv == null) return StubServer.fail("该优惠已下架");
            sv.addProperty("read", "" + ((int) num(sv, "read") + 1));
            return StubServer.ok(null);
        });
        // its reward (api/appShopService/grantPoints) and the reminder switch (serviceSetting): LuckyDrawRoutes

        // --- a business district: its shops, and its goods sold below their original price
        s.route("api/appBusinessWrapController/getBusinessShopList", false, r -> {
            String area = r.get("businessId", "");
            JsonArray out = new JsonArray();
            for (JsonObject shop : where(s.list("shops"), x -> area.equals(str(x, "businessAreaId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", str(shop, "userId"));
                o.addProperty("shopName", str(shop, "shopName"));
                o.addProperty("image", str(shop, "image"));
                out.add(o);
            }
            return StubServer.ok(out);
        });
        s.route("api/homeController/selectBusinessGoodsList", false, r -> {
            String area = r.get("businessId", "");
            return StubServer.ok(page(sorted(goods(s, r, g -> num(g, "oldPrice") > num(g, "price")
                    && shop(s, str(g, "shopId")) != null && area.equals(str(shop(s, str(g, "shopId")), "businessAreaId"))), byNum("distance")), r));
        });

        // --- a shop's page: by its id (both lookups name the shop by its id)
        s.route("api/appShop/getShopInfo", false, r -> shopInfo(s, r));
        s.route("api/appShop/getShopInfoById", false, r -> shopInfo(s, r));
        // its coupons, status 1 for those the caller has claimed (claimed through api/appUserCoupon/receiveCoupon)
        s.route("api/appShop/getShopDetailCouponList", false, r -> {
            String id = r.get("id", "");
            JsonArray out = new JsonArray();
            for (JsonObject c : where(s.list("coupons"), c -> id.equals(str(c, "shopId")) && num(c, "integral") == 0)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(c, "id"));
                o.addProperty("name", str(c, "name"));
                o.addProperty("discount", num(c, "discount"));
                o.addProperty("beginTime", str(c, "beginTime").substring(0, 10));
                o.addProperty("endTime", str(c, "endTime").substring(0, 10));
                o.addProperty("status", CouponWalletRoutes.claimed(s, c, r.userId) ? 1 : 0);
                out.add(o);
            }
            return StubServer.ok(out);
        });
        // collecting a shop (the list and its cancel by record id are in AddressRoutes)
        s.route("api/appUserGoods/collectShop", true, r -> {
            String id = r.get("shopId", "");
            if (shop(s, id) == null) return StubServer.fail("店铺不存在");
            if (collection(s, r.userId, id) == null) {
                JsonObject c = new JsonObject();
                c.addProperty("id", AddressRoutes.nextId(s.list("collections"), "cs"));
                c.addProperty("userId", r.userId);
                c.addProperty("shopId", id);
                c.addProperty("createTime", LocalDateTime.now().format(HomeRoutes.DATE_TIME));
                s.list("collections").add(c);
            }
            return StubServer.answer(StubServer.OK, "收藏成功", null);
        });
        s.route("api/appUserGoods/cancelCollectShopById", true, r -> {
            JsonObject c = collection(s, r.userId, r.get("id", ""));
            if (c == null) return StubServer.fail("您未收藏该店铺");
            s.list("collections").remove(c);
            return StubServer.answer(StubServer.OK, "取消收藏成功", null);
        });

        // --- a ticket-system spot as the trips screen reads it, by uuid (the spot's goods id): the spot,
        // its tickets and year cards for the day asked (today or later), and spots to recommend beside it
        s.route("api/ptfUserController/getScenicSpotInfo", false, r -> {
            JsonObject g = Routes.findBy(s.list("goods"), "id", r.get("uuid", ""));
            JsonObject f = g == null ? null : Routes.findBy(s.list("scenic_spots"), "id", str(g, "id"));
            if (f == null) return StubServer.fail("景区不存在或已下架");
            JsonObject o = view(f, "images", "views", "isFree");
            o.addProperty("title", str(g, "name"));
            o.addProperty("image", str(g, "image"));
            o.addProperty("distance", "" + distanceKm(r, f));
            return StubServer.ok(o);
        });
        s.route("api/ptfUserController/getTicketInfo", false, r -> ScenicRoutes.ticketsByDate(s, r, r.get("uuid", "")));
        // ticket-system spots of the caller's city: type 1 best selling first, else nearest; uuid opens one
        s.route("api/appScenicController/getRecommandScenicList", false, r -> {
            List<JsonObject> spots = goods(s, r, g -> num(g, "mark") == 2 && Routes.findBy(s.list("scenic_spots"), "id", str(g, "id")) != null);
            spots.forEach(g -> g.addProperty("uuid", str(g, "id")));
            return StubServer.ok(page(sorted(spots, r.getInt("type", 1) == 1 ? byNum("salesNumber").reversed() : byNum("distance")), r));
        });
    }

    // ------------------------------------------------------------------ endpoint bodies

    /**
     * The offer's reward, once per user: type 1 its coupon (the coupon whose serviceId names it, into the coupon wallet),
     * 2 an equal share of its red-packet total (into the balance), 3 its points.
     */
    private static Object shopInfo(StubServer s, StubServer.Req r) {
        String id = r.get("shopId", r.get("id", ""));
        JsonObject shop = shop(s, id);
        if (shop == null) return StubServer.fail("店铺不存在");
        JsonObject out = new JsonObject();
        out.addProperty("name", str(shop, "shopName"));
        out.addProperty("image", str(shop, "image"));
        out.addProperty("content", str(shop, "specName"));
        out.addProperty("address", str(shop, "address"));
        if (shop.has("businessHours")) out.addProperty("businessHours", str(shop, "businessHours"));
        out.addProperty("isCollect", collection(s, r.userId, id) == null ? 0 : 1);
        JsonArray images = new JsonArray();
        images.add(str(shop, "image"));
        out.add("imageList", images);
        JsonArray goods = new JsonArray();
        for (JsonObject g : where(s.list("goods"), g -> id.equals(str(g, "shopId")))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "content", "image", "specId"}) o.addProperty(k, str(g, k));
            o.addProperty("mark", (int) num(g, "mark"));
            o.addProperty("sales", str(g, "salesNumber"));
            o.addProperty("isCoupon", str(g, "coupon").isEmpty() ? 0 : 1);
            o.addProperty("isPoints", 0);
            goods.add(o);
        }
        out.add("goodsList", goods);
        JsonArray services = new JsonArray();
        for (JsonObject sv : where(s.list("services"), x -> id.equals(str(x, "shopId")))) {
            JsonObject o = view(sv, "likedBy", "receivedBy", "lat", "lng");
            o.addProperty("like", sv.getAsJsonArray("likedBy").size());
            o.addProperty("islike", has(sv.getAsJsonArray("likedBy"), r.userId) ? 1 : 0);
            o.addProperty("records", has(sv.getAsJsonArray("receivedBy"), r.userId) ? 1 : 0);
            o.addProperty("distance", distanceKm(r, sv));
            services.add(o);
        }
        out.add("serviceList", services);
        return StubServer.ok(out);
    }

    static JsonObject shop(StubServer s, String id) {
        return Routes.findBy(s.list("shops"), "userId", id);
    }

    private static JsonObject collection(StubServer s, String userId, String shopId) {
        List<JsonObject> mine = where(s.list("collections"), c -> userId != null && userId.equals(str(c, "userId")) && shopId.equals(str(c, "shopId")));
        return mine.isEmpty() ? null : mine.get(0);
    }
}
