// Part of the stand-in backend (see StubServer): the caller's delivery addresses (list, add, edit,
// delete, set the default), the goods and shops the caller collected (lists and cancelling) and the
// goods the caller looked at (list and removal).
package stubserver;

import static stubserver.HomeRoutes.distanceKm;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.view;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class AddressRoutes {
    /** The address fields the app sends, each with the record key it is kept under. */
    private static final String[][] ADDRESS_FIELDS = {
            {"consignee", "name"}, {"consigneePhone", "mobile"},
            {"provinceName", "provinceName"}, {"provinceCode", "provinceCode"},
            {"cityName", "cityName"}, {"cityCode", "cityCode"},
            {"areaName", "areaName"}, {"areaCode", "areaCode"},
            {"streetName", "streetName"}, {"streetCode", "streetCode"},
            {"address", "address"}};

    private AddressRoutes() {
    }

    static void register(StubServer s) {
        // --- addresses: all of the caller's, in the order they were added (the app sends no page,
        // and the edit screen picks one by its position in this list)
        s.route("api/appUser/getUserAddress", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : addresses(s, r.userId)) out.add(view(a, "userId"));
            return StubServer.ok(out);
        });
        s.route("api/appUser/saveAddress", true, r -> {
            String missing = missing(r);
            if (missing != null) return StubServer.fail(missing);
            JsonArray all = s.list("addresses");
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId(all, "a"));
            a.addProperty("userId", r.userId);
            fill(a, r);
            all.add(a);
            if (num(a, "defaultX") == 1) makeDefault(s, a);
            return StubServer.answer(StubServer.OK, "添加成功", null);
        });
        s.route("api/appUser/updateAddress", true, r -> {
            JsonObject a = own(s, r.userId, r.get("id", ""));
            if (a == null) return StubServer.fail("地址不存在");
            String missing = missing(r);
            if (missing != null) return StubServer.fail(missing);
            fill(a, r);
            if (num(a, "defaultX") == 1) makeDefault(s, a);
            return StubServer.answer(StubServer.OK, "修改成功", null);
        });
        s.route("api/appUser/deleteAddress", true, r -> {
            JsonObject a = own(s, r.userId, r.get("id", ""));
            if (a == null) return StubServer.fail("地址不存在");
            s.list("addresses").remove(a);
            return StubServer.answer(StubServer.OK, "删除成功", null);
        });
        s.route("api/appUser/setDefaultAddress", true, r -> {
            JsonObject a = own(s, r.userId, r.get("id", ""));
            if (a == null) return StubServer.fail("地址不存在");
            makeDefault(s, a);
            return StubServer.answer(StubServer.OK, "设置成功", null);
        });

        // --- collections, newest first, paged by pageNo/pageSize; "number" is the caller's total
        s.route("api/appUserGoods/collectGoodsList", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newest(where(s.list("collections"), c -> r.userId.equals(str(c, "userId")) && c.has("goodsId")), "createTime")) {
                JsonObject g = Routes.findBy(s.list("goods"), "id", str(c, "goodsId"));
                if (g != null) list.add(goodsRow(s, r, str(c, "id"), g));
            }
            return collected(list, r);
        });
        s.route("api/appUserGoods/collectShopList", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newest(where(s.list("collections"), c -> r.userId.equals(str(c, "userId")) && c.has("shopId")), "createTime")) {
                JsonObject shop = Routes.findBy(s.list("shops"), "userId", str(c, "shopId"));
                if (shop == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(c, "id"));
                o.addProperty("shopId", str(shop, "userId"));
                o.addProperty("name", str(shop, "shopName"));
                o.addProperty("image", str(shop, "image"));
                o.addProperty("address", str(shop, "address"));
                o.addProperty("distance", distanceKm(r, shop));
                o.addProperty("type", 1);
                list.add(o);
            }
            return collected(list, r);
        });
        // the ids are the collection records' ids, comma-joined
        s.route("api/appUserGoods/cancelCollectGoods", true, r -> removeOwn(s, "collections", r, "goodsId", "取消收藏成功"));
        s.route("api/appUserGoods/cancelCollectShop", true, r -> removeOwn(s, "collections", r, "shopId", "取消收藏成功"));

        // --- browsing history, latest look first, paged by pageNo/pageSize
        s.route("api/appUserGoods/browseGoodsList", true, r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject h : newest(where(s.list("browse_history"), h -> r.userId.equals(str(h, "userId"))), "browseTime")) {
                JsonObject g = Routes.findBy(s.list("goods"), "id", str(h, "goodsId"));
                if (g == null) continue;
                JsonObject o = goodsRow(s, r, str(h, "id"), g);
                o.addProperty("sales", str(g, "salesNumber"));
                o.addProperty("distance", String.valueOf(distanceKm(r, g)));
                rows.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("number", rows.size());
            out.add("list", page(rows, r));
            return StubServer.ok(out);
        });
        s.route("api/appUserGoods/cancelBrowseGoods", true, r -> removeOwn(s, "browse_history", r, "goodsId", "删除成功"));
    }

    // ------------------------------------------------------------------ addresses

    private static List<JsonObject> addresses(StubServer s, String userId) {
        return where(s.list("addresses"), a -> userId.equals(str(a, "userId")));
    }

    private static JsonObject own(StubServer s, String userId, String id) {
        JsonObject a = Routes.findBy(s.list("addresses"), "id", id);
        return a != null && userId.equals(str(a, "userId")) ? a : null;
    }

    /** What the backend refuses: a missing name, phone number, street or detailed address. */
    private static String missing(StubServer.Req r) {
        if (r.get("consignee", "").trim().isEmpty()) return "收货人姓名不能为空";
        if (!r.get("consigneePhone", "").matches("1\\d{10}")) return "手机号格式不正确";
        if (r.get("streetName", "").isEmpty()) return "省市区街道不能为空";
        if (r.get("address", "").trim().isEmpty()) return "详细地址不能为空";
        return null;
    }

    private static void fill(JsonObject a, StubServer.Req r) {
        for (String[] f : ADDRESS_FIELDS) a.addProperty(f[1], r.get(f[0], ""));
        a.addProperty("defaultX", r.getInt("defaultval", 0) == 1 ? 1 : 0);
    }

    /** The address becomes its owner's one default. */
    private static void makeDefault(StubServer s, JsonObject chosen) {
        for (JsonObject a : addresses(s, str(chosen, "userId"))) a.addProperty("defaultX", a == chosen ? 1 : 0);
    }

    // ------------------------------------------------------------------ collections and history

    /** A goods row of the collection and history lists, under the collection/history record's id. */
    private static JsonObject goodsRow(StubServer s, StubServer.Req r, String id, JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("goodsId", str(g, "id"));
        o.addProperty("specId", str(g, "specId"));
        o.addProperty("title", str(g, "name"));
        o.addProperty("brief", str(g, "content"));
        o.addProperty("image", str(g, "image"));
        o.addProperty("sales", (int) num(g, "salesNumber"));
        o.addProperty("distance", distanceKm(r, g));
        o.addProperty("mark", (int) num(g, "mark"));
        o.addProperty("type", 2);
        // on sale unless the goods record is taken off (flag 0)
        o.addProperty("status", g.has("flag") ? (int) num(g, "flag") : 1);
        o.addProperty("seckill", inSeckill(s, str(g, "id")) ? 1 : 0);
        o.addProperty("pointsProducts", (int) num(g, "pointsProducts"));
        return o;
    }

    private static boolean inSeckill(StubServer s, String goodsId) {
        for (JsonObject ms : where(s.list("seckill"), m -> true)) {
            for (JsonElement item : ms.getAsJsonArray("items")) {
                if (goodsId.equals(str(item.getAsJsonObject(), "goodsId"))) return true;
            }
        }
        return false;
    }

    private static Object collected(List<JsonObject> list, StubServer.Req r) {
        JsonArray all = new JsonArray();
        list.forEach(all::add);
        JsonObject out = new JsonObject();
        out.addProperty("number", all.size());
        out.add("list", page(all, r));
        return StubServer.ok(out);
    }

    private static List<JsonObject> newest(List<JsonObject> list, String timeKey) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, timeKey)).reversed());
        return out;
    }

    /** Removes the caller's records of the kind (having kindKey) whose ids the app sent, comma-joined. */
    private static Object removeOwn(StubServer s, String name, StubServer.Req r, String kindKey, String message) {
        Set<String> ids = new HashSet<>(Arrays.asList(r.get("id", "").split(",")));
        JsonArray all = s.list(name);
        int removed = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (ids.contains(str(o, "id")) && r.userId.equals(str(o, "userId")) && o.has(kindKey)) {
                all.remove(i);
                removed++;
            }
        }
        return removed == 0 ? StubServer.fail("记录不存在") : StubServer.answer(StubServer.OK, message, null);
    }

    /** prefix + one more than the largest number used after it so far. */
    static String nextId(JsonArray all, String prefix) {
        int max = 0;
        for (JsonElement e : all) {
            String id = str(e.getAsJsonObject(), "id");
            if (id.startsWith(prefix) && id.substring(prefix.length()).matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(id.substring(prefix.length())));
            }
        }
        return prefix + (max + 1);
    }
}
