// Part of the stand-in backend (see StubServer): the endpoints the main screen's tabs call.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class HomeRoutes {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        // --- start-up: version check and the home pop-up ad
        s.route("api/Assist/getAndroidVersionInfo", false, r -> {
            JsonObject latest = null;
            for (JsonObject v : where(s.list("app_versions"), v -> num(v, "status") == 1)) {
                if (latest == null || num(v, "versionNumber") > num(latest, "versionNumber")) latest = v;
            }
            return latest == null ? StubServer.fail("暂无版本信息") : StubServer.ok(UpdatePushRoutes.served(s, r, latest));
        });
        s.route("api/homeController/getAdvertisement", false, r -> StubServer.ok(first(banners(s, "popup", null))));

        // --- carousels and ad slots; "type" picks the slot
        s.route("api/appHome/getCarouselPhoto", false, r -> StubServer.ok(banners(s, "carouselPhoto", r.get("type", "0"))));
        s.route("api/appHome/getSecondCarousel", false, r -> StubServer.ok(banners(s, "secondCarousel", r.get("type", ""))));
        s.route("api/appHome/getAdvertisementCarousel", false, r -> StubServer.ok(banners(s, "advertisementCarousel", null)));
        s.route("api/appGoodsController/getAdvertisementList", false, r -> StubServer.ok(banners(s, "advertisementList", r.get("type", ""))));
        s.route("api/relationUserMember/getBannerForZiXun", false, r -> {
            JsonObject b = first(banners(s, "ziXun", r.get("type", "4")));
            return StubServer.ok(b == null ? new JsonObject() : b);
        });

        // --- navigation, categories, city site
        s.route("api/appHome/getNavigationHome", false, r -> StubServer.ok(sorted(where(s.list("navigation"), n -> true), byNum("sort"))));
        s.route("api/appHome/countClickNumber", false, r -> {
            JsonObject n = Routes.findBy(s.list("navigation"), "id", r.get("id", ""));
            if (n == null) return StubServer.fail("导航不存在");
            n.addProperty("clickNumber", (int) num(n, "clickNumber") + 1);
            return StubServer.ok(null);
        });
        s.route("api/home/getCatgoryList", false, r -> StubServer.ok(sorted(where(s.list("categories"), c -> true), byNum("sort"))));
        s.route("api/appHome/getDefaultSubstation", false, r -> {
            JsonObject sub = substation(s, r.get("name", ""));
            if (sub == null) return StubServer.fail("暂无开通分站");
            JsonObject out = new JsonObject();
            out.addProperty("id", str(sub, "id"));
            out.addProperty("name", str(sub, "name"));
            return StubServer.ok(out);
        });

        // --- goods lists (distance from the lat/lng the app sends)
        s.route("api/homeController/getRecommandList", false, r -> StubServer.ok(page(sorted(
                goods(s, r, g -> num(g, "recommend") == 1), byNum("salesNumber").reversed()), r)));
        s.route("api/home/getFoodList", false, r -> {
            String cat = r.get("categoryId", "");
            return StubServer.ok(page(sorted(goods(s, r, g -> cat.isEmpty() || cat.equals(str(g, "categoryId"))), byNum("distance")), r));
        });
        s.route("api/homeController/selectNearbySpotList", false, r -> StubServer.ok(page(sorted(
                goods(s, r, g -> num(g, "mark") != 0), byNum("distance")), r)));
        s.route("api/appHome/getSeckillGoods", false, r -> seckill(s, r));
        s.route("api/appHome/getBusinessList", false, r -> {
            String sub = subId(s, r);
            JsonObject area = null;
            for (JsonObject a : where(s.list("business_areas"), a -> sub.equals(str(a, "substationId")))) {
                if (area == null || distanceKm(r, a) < distanceKm(r, area)) area = a;
            }
            if (area == null) return StubServer.ok(null);
            String areaId = str(area, "id");
            JsonArray shops = new JsonArray();
            for (JsonObject shop : where(s.list("shops"), x -> areaId.equals(str(x, "businessAreaId")))) {
                JsonObject o = view(shop, "lat", "lng");
                o.addProperty("distance", distanceKm(r, shop));
                shops.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", areaId);
            out.addProperty("name", str(area, "name"));
            out.add("shopList", shops);
            return StubServer.ok(out);
        });

        // --- 周边: shops' coupon / red-packet / points offers; type 0 = all, flag 1 = newest first, else nearest
        s.route("api/appShopService/getUserServiceList", false, r -> {
            int type = r.getInt("type", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sv : where(s.list("services"), x -> type == 0 || num(x, "type") == type)) {
                JsonObject o = view(sv, "likedBy", "receivedBy", "lat", "lng");
                o.addProperty("like", sv.getAsJsonArray("likedBy").size());
                o.addProperty("islike", has(sv.getAsJsonArray("likedBy"), r.userId) ? 1 : 0);
                o.addProperty("records", has(sv.getAsJsonArray("receivedBy"), r.userId) ? 1 : 0);
                o.addProperty("distance", distanceKm(r, sv));
                list.add(o);
            }
            Comparator<JsonObject> order = r.getInt("flag", 0) == 1
                    ? Comparator.comparing((JsonObject o) -> str(o, "ctreateTime")).reversed() : byNum("distance");
            return StubServer.ok(page(sorted(list, order), r));
        });
        s.route("api/appShopService/likeService", true, r -> like(s, r, true));
        s.route("api/appShopService/cancelLikeService", true, r -> like(s, r, false));

        // --- the user's unread notices and the bug-report entry of 我的
        s.route("api/appUserNotice/getUserNoticeLists", true, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("number", where(s.list("notices"),
                    n -> str(n, "userId").equals(r.userId) && num(n, "isRead") == 0).size());
            return StubServer.ok(out);
        });
        s.route("api/bugApp/getBugConfigure", false, r -> StubServer.ok(s.store.get("bug_config")));

        // --- community (houses, doors, property roles), looked up by the phone number the app sends
        s.route("api/user/ylCommunityUser/getUserInfo", false, r -> {
            String mobile = r.get("mobile", "");
            JsonArray property = new JsonArray();
            for (JsonObject p : where(s.list("community_staff"), p -> mobile.equals(str(p, "mobile")))) {
                JsonObject o = view(p, "mobile", "roleIds");
                JsonArray roles = new JsonArray();
                for (JsonElement id : p.getAsJsonArray("roleIds")) {
                    JsonObject role = new JsonObject();
                    role.add("id", id);
                    roles.add(role);
                }
                o.add("roleList", roles);
                property.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("property", property);
            out.add("user", houses(s, mobile));
            return StubServer.ok(out);
        });
        s.route("api/user/ylCommunityUser/getUserDeviceList", false, r -> StubServer.ok(houses(s, r.get("mobile", ""))));
        s.route("api/user/ylCommunityUser/getNoticeNumber", false, r -> {
            int n = 0;
            for (JsonElement h : houses(s, r.get("mobile", ""))) n += (int) num(h.getAsJsonObject(), "noticeNotReadNumber");
            JsonObject out = new JsonObject();
            out.addProperty("number", n);
            return StubServer.ok(out);
        });
        s.route("api/user/ylCommunityUser/openTheDoor", false, r -> {
            String key = r.get("deviceKey", "");
            for (JsonElement h : houses(s, r.get("mobile", ""))) {
                for (JsonElement d : h.getAsJsonObject().getAsJsonArray("deviceList")) {
                    // This community service reports success with code 0.
                    if (key.equals(str(d.getAsJsonObject(), "device_key"))) return StubServer.answer(0, "开门成功", null);
                }
            }
            return StubServer.fail("无该门禁的开门权限");
        });
    }

    // ------------------------------------------------------------------ endpoint bodies

    /** Today's sessions not yet over, by start time, then the ones already over as tomorrow's. */
    private static Object seckill(StubServer s, StubServer.Req r) {
        String sub = subId(s, r);
        // a category's screen sends catagoryId: only that category's goods, no empty session
        String category = r.get("catagoryId", "");
        LocalTime now = LocalTime.now();
        List<JsonObject> today = new ArrayList<>(), tomorrow = new ArrayList<>();
        for (JsonObject ms : where(s.list("seckill"), m -> sub.equals(str(m, "substationId")))) {
            LocalTime start = LocalTime.parse(str(ms, "startTime")), end = LocalTime.parse(str(ms, "endTime"));
            boolean over = !now.isBefore(end);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(ms, "id"));
            o.addProperty("startTime", str(ms, "startTime"));
            o.addProperty("endTime", str(ms, "endTime"));
            o.addProperty("localDate", (over ? LocalDate.now().plusDays(1) : LocalDate.now()).toString());
            o.addProperty("isstart", !over && !now.isBefore(start));
            JsonArray items = new JsonArray();
            for (JsonElement e : ms.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = Routes.findBy(s.list("goods"), "id", str(item, "goodsId"));
                if (g == null || !category.isEmpty() && !category.equals(str(g, "categoryId"))) continue;
                JsonObject it = new JsonObject();
                it.addProperty("id", str(g, "id"));
                it.addProperty("goodsName", str(g, "name"));
                it.addProperty("title", str(item, "title"));
                it.addProperty("specId", str(g, "specId"));
                it.addProperty("img", str(g, "image"));
                it.addProperty("price", num(item, "price"));
                items.add(it);
            }
            o.add("seckillList", items);
            if (items.size() > 0) (over ? tomorrow : today).add(o);
        }
        JsonArray out = sorted(today, Comparator.comparing(o -> str(o, "startTime")));
        out.addAll(sorted(tomorrow, Comparator.comparing(o -> str(o, "startTime"))));
        return StubServer.ok(out);
    }

    private static Object like(StubServer s, StubServer.Req r, boolean like) {
        JsonObject sv = Routes.findBy(s.list("services"), "id", r.get("id", ""));
        if (sv == null) return StubServer.fail("该优惠已下架");
        JsonArray likedBy = sv.getAsJsonArray("likedBy");
        JsonPrimitive me = new JsonPrimitive(r.userId);
        if (like && !likedBy.contains(me)) likedBy.add(me);
        if (!like) likedBy.remove(me);
        return StubServer.answer(StubServer.OK, like ? "点赞成功" : "已取消点赞", null);
    }

    // ------------------------------------------------------------------ shared helpers

    /** Active banners of one place (and slot, when given), in their sort order. */
    static JsonArray banners(StubServer s, String place, String slot) {
        JsonArray out = new JsonArray();
        for (JsonElement b : sorted(where(s.list("banners"), b -> place.equals(str(b, "place"))
                && (slot == null || slot.equals(str(b, "slot"))) && active(b)), byNum("sort"))) {
            out.add(view(b.getAsJsonObject(), "place", "slot", "sort", "startTime", "endTime"));
        }
        return out;
    }

    /** A record without a time window is always on; one with startTime/endTime only inside it. */
    private static boolean active(JsonObject o) {
        LocalDateTime now = LocalDateTime.now();
        return (str(o, "startTime").isEmpty() || !now.isBefore(LocalDateTime.parse(str(o, "startTime"), DATE_TIME)))
                && (str(o, "endTime").isEmpty() || !now.isAfter(LocalDateTime.parse(str(o, "endTime"), DATE_TIME)));
    }

    /** The substation a district (or city) name belongs to, else the default one. */
    private static JsonObject substation(StubServer s, String name) {
        JsonObject fallback = null;
        for (JsonObject sub : where(s.list("substations"), x -> true)) {
            if (sub.get("name").getAsString().equals(name) || has(sub.getAsJsonArray("districts"), name)) return sub;
            if (fallback == null || num(sub, "isDefault") == 1 && num(fallback, "isDefault") != 1) fallback = sub;
        }
        return fallback;
    }

    /** The substationId the app sent, or the default substation's before it has one. */
    static String subId(StubServer s, StubServer.Req r) {
        String id = r.get("substationId", "");
        if (!id.isEmpty()) return id;
        JsonObject sub = substation(s, "");
        return sub == null ? "" : str(sub, "id");
    }

    /** Goods of the request's substation passing the filter, each with its distance from the user. */
    static List<JsonObject> goods(StubServer s, StubServer.Req r, Predicate<JsonObject> filter) {
        String sub = subId(s, r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : where(s.list("goods"), g -> sub.equals(str(g, "substationId")) && filter.test(g))) {
            JsonObject o = view(g, "lat", "lng", "recommend");
            o.addProperty("distance", distanceKm(r, g));
            out.add(o);
        }
        return out;
    }

    static JsonArray houses(StubServer s, String mobile) {
        JsonArray out = new JsonArray();
        for (JsonObject h : where(s.list("community_houses"), h -> mobile.equals(str(h, "mobile")))) out.add(view(h, "mobile"));
        return out;
    }

    /** Kilometres between the lat/lng the app sent and the record's; 0 when the app has no location. */
    static double distanceKm(StubServer.Req r, JsonObject o) {
        double lat = parse(r.get("lat", "")), lng = parse(r.get("lng", ""));
        if (lat == 0 || lng == 0 || !o.has("lat") || !o.has("lng")) return 0;
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(num(o, "lat"));
        double dLat = la2 - la1, dLng = Math.toRadians(num(o, "lng") - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    /** One page of the list, by the pageNum (or pageNo) and pageSize the app sent; pages start at 1. */
    static JsonArray page(JsonArray all, StubServer.Req r) {
        int size = Math.max(1, r.getInt("pageSize", 10));
        int num = Math.max(1, r.getInt("pageNum", r.getInt("pageNo", 1)));
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) out.add(all.get(i));
        return out;
    }

    static List<JsonObject> where(JsonArray list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray sorted(List<JsonObject> list, Comparator<JsonObject> order) {
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort(order);
        JsonArray out = new JsonArray();
        copy.forEach(out::add);
        return out;
    }

    static Comparator<JsonObject> byNum(String key) {
        return Comparator.comparingDouble(o -> num(o, key));
    }

    private static JsonObject first(JsonArray list) {
        return list.size() == 0 ? null : list.get(0).getAsJsonObject();
    }

    /** A copy of the record without its server-side fields. */
    static JsonObject view(JsonObject o, String... drop) {
        JsonObject copy = o.deepCopy();
        for (String k : drop) copy.remove(k);
        return copy;
    }

    static boolean has(JsonArray values, String v) {
        return v != null && values != null && values.contains(new JsonPrimitive(v));
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        return parse(str(o, key));
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
