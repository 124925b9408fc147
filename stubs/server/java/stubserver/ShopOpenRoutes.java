// Part of the stand-in backend (see StubServer): opening a shop and the shop's own information.
// An application to open a shop becomes a record of shop_applications (status 0: to review); the
// platforms a shop can belong to are the substations, their salesmen salesmen.json; a running
// shop is its shops.json record, tied to its owner by shop_accounts.json. The platform's licences
// are platform_licences.json (the scans they name are served from data/licences). The place
// search stands in for AMap's (v3/place/text, AMap's web API shape): it finds the places in the
// records (shops and business districts) by keyword and city.
package stubserver;

import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the shop-opening and shop-information routes on the given server, and every handler
 * reads and changes that server's in-memory lists. Registration also copies each licence scan
 * found on disk into the server's uploads, so that copy happens once, when the routes are
 * registered.
 */
final class ShopOpenRoutes {
    private ShopOpenRoutes() {
    }

    static void register(StubServer s) {
        s.route("api/appShop/getSubPlatformList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("substations")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(e.getAsJsonObject(), "id"));
                o.addProperty("name", str(e.getAsJsonObject(), "name"));
                out.add(o);
            }
            return StubServer.ok(out);
        });
        // the salesmen of one platform (id: the substation)
        s.route("api/appShop/getSalesmanList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : where(s.list("salesmen"), m -> str(m, "substationId").equals(r.get("id", "")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(m, "id"));
                o.addProperty("nickname", str(m, "nickname"));
                out.add(o);
            }
            return StubServer.ok(out);
        });
        // one picture: stored by the multipart parsing, answered with the URL it is served at
        s.route("api/Assist/appUploadImage", true, r -> {
            if (r.fileUrls.isEmpty()) return StubServer.fail("请选择要上传的图片");
            Map<String, Object> out = new HashMap<>();
            out.put("url", r.fileUrls.get(0));
            return StubServer.ok(out);
        });
        s.route("api/appShop/applicationShop", true, r -> {
            if (FeedbackRoutes.shopOf(s, r.userId) != null) return StubServer.fail("您已入驻成为商家");
            if (!where(s.list("shop_applications"), a -> r.userId.equals(str(a, "userId")) && num(a, "status") == 0).isEmpty()) {
                return StubServer.fail("您的入驻申请正在审核中，请勿重复提交");
            }
            if (r.get("name", "").isEmpty()) return StubServer.fail("请输入店长姓名");
            if (r.get("storeName", "").isEmpty()) return StubServer.fail("店铺名称不能为空");
            if (Routes.findBy(s.list("categories"), "categoryId", r.get("categoryId", "")) == null) return StubServer.fail("请选择分类");
            JsonObject a = new JsonObject();
            a.addProperty("id", "sa" + (s.list("shop_applications").size() + 1));
            a.addProperty("userId", r.userId);
            for (String k : new String[]{"username", "name", "storeName", "categoryId", "categorySub", "storeAddress", "lat", "lng",
                    "storePicture", "multiplePictures", "businessLicence", "license", "cardFront", "cardNegative", "substationId", "salesman"}) {
                a.addProperty(k, r.get(k, ""));
            }
            a.addProperty("status", 0);
            a.addProperty("createTime", LocalDateTime.now().format(HomeRoutes.DATE_TIME));
            s.list("shop_applications").add(a);
            return StubServer.answer(StubServer.OK, "提交成功，请等待平台审核", null);
        });
        // the caller's shop as its information page shows it
        s.route("api/appShop/getShopEnt", true, r -> {
            JsonObject acc = FeedbackRoutes.shopOf(s, r.userId);
            JsonObject shop = acc == null ? null : Routes.findBy(s.list("shops"), "userId", str(acc, "shopId"));
            if (shop == null) return StubServer.fail("您还未入驻成为商家");
            JsonObject category = Routes.findBy(s.list("categories"), "categoryId", str(shop, "categoryId"));
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", str(shop, "categoryId"));
            o.addProperty("subCategoryId", str(shop, "subCategoryId"));
            o.addProperty("oneCategoryName", category == null ? "" : str(category, "name"));
            o.addProperty("lat", str(shop, "lat"));
            o.addProperty("lng", str(shop, "lng"));
            o.addProperty("storePicture", str(shop, "image"));
            o.addProperty("storeName", str(shop, "shopName"));
            o.addProperty("tel", str(acc, "tel"));
            o.addProperty("storeAddress", str(shop, "address"));
            o.addProperty("introduction", str(shop, "introduction"));
            o.addProperty("multiplePictures", str(shop, "multiplePictures"));
            return StubServer.ok(o);
        });
        s.route("api/appShop/editShopEnt", true, r -> {
            JsonObject acc = FeedbackRoutes.shopOf(s, r.userId);
            JsonObject shop = acc == null ? null : Routes.findBy(s.list("shops"), "userId", str(acc, "shopId"));
            if (shop == null) return StubServer.fail("您还未入驻成为商家");
            if (r.get("storeName", "").isEmpty()) return StubServer.fail("店铺名称不能为空");
            if (r.get("introduction", "").isEmpty()) return StubServer.fail("请输入店铺简介");
            shop.addProperty("shopName", r.get("storeName", ""));
            shop.addProperty("introduction", r.get("introduction", ""));
            if (!r.get("storeAddress", "").isEmpty()) shop.addProperty("address", r.get("storeAddress", ""));
            if (HomeRoutes.parse(r.get("lat", "")) != 0 && HomeRoutes.parse(r.get("lng", "")) != 0) {
                shop.addProperty("lat", HomeRoutes.parse(r.get("lat", "")));
                shop.addProperty("lng", HomeRoutes.parse(r.get("lng", "")));
            }
            if (!r.get("storePicture", "").isEmpty()) shop.addProperty("image", r.get("storePicture", ""));
            if (Routes.findBy(s.list("categories"), "categoryId", r.get("categoryId", "")) != null) shop.addProperty("categoryId", r.get("categoryId", ""));
            shop.addProperty("subCategoryId", r.get("categorySub", ""));
            shop.addProperty("multiplePictures", r.get("multiplePictures", ""));
            if (!r.get("tel", "").isEmpty()) acc.addProperty("tel", r.get("tel", ""));
            return StubServer.answer(StubServer.OK, "修改成功", null);
        });
        // the shop categories, under one root
        s.route("api/appShop/getShopCategory", true, r -> {
            JsonArray sub = new JsonArray();
            for (JsonObject c : where(s.list("categories"), c -> true)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(c, "categoryId"));
                o.addProperty("name", str(c, "name"));
                o.addProperty("pid", "0");
                sub.add(o);
            }
            JsonObject root = new JsonObject();
            root.add("subList", sub);
            JsonArray out = new JsonArray();
            out.add(root);
            return StubServer.ok(out);
        });
        // the platform's licences, scans stored as uploads (the sample scans are in data/licences),
        // and the newest app version, as the same answer carries
        JsonObject licences = s.store.get("platform_licences").getAsJsonObject();
        for (String k : licences.keySet()) {
            String path = str(licences, k);
            File scan = new File(StubServer.dataDir(), path.replaceFirst("^upload/", ""));
            try {
                if (scan.isFile()) s.uploads.put(path, Files.readAllBytes(scan.toPath()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        s.route("api/Assist/getAppLife", false, r -> {
            JsonObject l = new JsonObject();
            for (String k : licences.keySet()) l.addProperty(k, s.base() + str(licences, k));
            double version = 0;
            for (JsonObject v : where(s.list("app_versions"), v -> num(v, "status") == 1)) version = Math.max(version, num(v, "versionName"));
            l.addProperty("androidversion", version);
            return StubServer.ok(l);
        });
        // stands in for AMap's place search: keywords in a place's name or address, within city
        s.route("v3/place/text", false, r -> {
            String key = r.get("keywords", ""), city = r.get("city", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject shop : where(s.list("shops"), o -> true)) {
                found.add(place(s, str(shop, "userId"), str(shop, "shopName"), str(shop, "address"), num(shop, "lat"), num(shop, "lng")));
            }
            for (JsonObject area : where(s.list("business_areas"), o -> true)) {
                found.add(place(s, str(area, "id"), str(area, "name"), "", num(area, "lat"), num(area, "lng")));
            }
            // Here city always limits the results and must equal the derived cityname exactly.
            // AMap, by contrast, only favours the given city unless citylimit is true, and it also
            // accepts city codes.
            found.removeIf(p -> key.isEmpty() || !(str(p, "name").contains(key) || str(p, "address").contains(key))
                    || !city.isEmpty() && !city.equals(str(p, "cityname")));
            int size = Math.max(1, r.getInt("offset", 20)), page = Math.max(1, r.getInt("page", 1));
            JsonArray pois = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) pois.add(found.get(i));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", "1");
            out.put("info", "OK");
            out.put("count", "" + found.size());
            out.put("pois", pois);
            return out;
        });
    }

    /** A place as AMap answers it: the city is the nearest platform's, the district the address's own. */
    private static JsonObject place(StubServer s, String id, String name, String address, double lat, double lng) {
        JsonObject city = null;
        double best = Double.MAX_VALUE;
        for (JsonObject sub : where(s.list("substations"), o -> true)) {
            double d = Math.pow(num(sub, "lat") - lat, 2) + Math.pow(num(sub, "lng") - lng, 2);
            if (d < best) {
                best = d;
                city = sub;
            }
        }
        int cut = address.indexOf('区');
        // Unlike AMap, which takes the district from its own map data, adname here is cut from a 区
        // within the address's first five characters: 南山区科技路 gives adname 南山区 and address 科技路.
        String district = cut > 0 && cut < 5 ? address.substring(0, cut + 1) : "";
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("address", address.substring(district.length()));
        p.addProperty("location", lng + "," + lat);
        p.addProperty("pname", city == null ? "" : str(city, "province"));
        p.addProperty("cityname", city == null ? "" : str(city, "name"));
        p.addProperty("adname", district);
        return p;
    }
}
