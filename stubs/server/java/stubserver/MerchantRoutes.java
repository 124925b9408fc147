// Part of the stand-in backend (see StubServer): a merchant's tools. The shop's orders (tabs with
// their counts, search, detail by write-off code, writing an order off), the shop's income on the
// management page, the shop's verifiers (list, add, enable/disable, delete) and a property's staff
// (list by page, add, enable/disable).
//
// Records: orders.json (the one order store, shared with OrderRoutes; a written-off order gets
// verifierTime and the verifier's id in verifierId), shop_accounts.json (who runs which shop),
// shop_verifiers.json (a shop's verifiers: id, shopId, name, tel, status 0 enabled / 1 disabled),
// community_staff.json (a property's staff: id, staffName, mobile, status 1 enabled / 0 disabled,
// regionId, propertyId, and the property's name, number and the member's roleIds), users.json
// (shopVerifier/shopVerifierId follow the verifier records by phone number, shopIsPush the shop's
// unread new orders), withdrawals.json (a withdrawal with a shopId counts against the shop's income).
package stubserver;

import static stubserver.HomeRoutes.DATE_TIME;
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
import java.util.Comparator;
import java.util.List;

final class MerchantRoutes {
    private MerchantRoutes() {
    }

    static void register(StubServer s) {
        syncVerifiers(s);

        // --- the shop's orders: a tab (type 9 = all, else the status), searched by title; exit 1 =
        // only to-store (write-off) orders; a verifierId narrows to the orders not written off yet and
        // the ones that verifier wrote off
        s.route("api/allOrder/getShopOrderList", true, r -> {
            String verifierId = r.get("verifierId", "");
            JsonObject v = verifierId.isEmpty() ? null : Routes.findBy(s.list("shop_verifiers"), "id", verifierId);
            String shopId = v != null ? str(v, "shopId") : shopOf(s, r.userId);
            if (shopId == null || !(shopId.equals(shopOf(s, r.userId)) || v != null && isUser(s, v, r.userId)))
                return StubServer.fail(verifierId.isEmpty() ? "您还未入驻成为商家" : "核销员不存在");
            String type = r.get("type", "9"), title = r.get("title", "").trim();
            boolean toStoreOnly = "1".equals(r.get("exit", ""));
            List<JsonObject> shopOrders = where(s.list("orders"), o -> shopId.equals(str(o, "shopId"))
                    && (!toStoreOnly || num(o, "orderType") == 1)
                    && (v == null || str(o, "verifierTime").isEmpty() || verifierId.equals(str(o, "verifierId"))));
            int[] counts = new int[10];
            for (JsonObject o : shopOrders) counts[(int) num(o, "orderStatus")]++;
            List<JsonObject> hits = where(sorted(shopOrders, Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed()),
                    o -> ("9".equals(type) || type.equals(str(o, "orderStatus")))
                            && (title.isEmpty() || (str(o, "commodityName") + " " + str(o, "orderNumber") + " " + str(o, "name") + " " + str(o, "tel")).contains(title)));
            JsonArray list = new JsonArray();
            for (JsonObject o : hits) {
                JsonObject item = view(o, "userId", "refund", "statusBeforeRefund", "touristList", "userDeleted");
                item.addProperty("name", str(o, "commodityName")); // the rows show the goods under "name"
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", "" + hits.size());
            out.add("list", page(list, r));
            for (int i = 0; i < 4; i++) out.addProperty("" + i, counts[i]);
            return StubServer.ok(out);
        });
        // opening the shop's orders reads its new ones
        s.route("api/allOrder/editShopInformation", true, r -> {
            if (shopOf(s, r.userId) == null) return StubServer.fail("您还未入驻成为商家");
            Routes.findBy(s.list("users"), "id", r.userId).addProperty("shopIsPush", 0);
            return StubServer.ok(null);
        });
        // an order found by its write-off code (the order number), for its shop's owner or verifier
        s.route("api/allOrder/orderDetails", true, r -> {
            JsonObject o = byCode(s, r.get("payNumber", ""));
            if (o == null || !mayWriteOff(s, r.userId, o)) return StubServer.fail("无效的核销码");
            return StubServer.ok(OrderRoutes.detail(o));
        });

        // --- the shop's verifiers
        s.route("api/appShop/getShopVerifierList", true, r -> {
            String shopId = shopOf(s, r.userId);
            if (shopId == null) return StubServer.fail("您还未入驻成为商家");
            JsonArray out = new JsonArray();
            for (JsonElement e : sorted(where(s.list("shop_verifiers"), v -> shopId.equals(str(v, "shopId"))),
                    Comparator.comparing((JsonObject v) -> str(v, "createTime")))) {
                JsonObject v = view(e.getAsJsonObject(), "shopId");
                JsonObject u = Routes.findBy(s.list("users"), "mobile", str(v, "tel"));
                v.addProperty("avatar", u == null ? "" : str(u, "avatar"));
                out.add(v);
            }
            return StubServer.ok(out);
        });
        s.route("api/appShop/addShopVerifier", true, r -> {
            String shopId = shopOf(s, r.userId);
            if (shopId == null) return StubServer.fail("您还未入驻成为商家");
            String name = r.get("name", "").trim(), tel = r.get("tel", "").trim();
            if (name.isEmpty()) return StubServer.fail("请输入员工姓名");
            if (tel.isEmpty()) return StubServer.fail("请输入员工电话");
            JsonArray all = s.list("shop_verifiers");
            if (!where(all, v -> shopId.equals(str(v, "shopId")) && tel.equals(str(v, "tel"))).isEmpty())
                return StubServer.fail("该手机号已是本店核销员");
            int n = 0;
            for (JsonElement e : all) n = Math.max(n, (int) HomeRoutes.parse(str(e.getAsJsonObject(), "id").replaceAll("\\D", "")));
            JsonObject v = new JsonObject();
            v.addProperty("id", String.format("hx%02d", n + 1));
            v.addProperty("shopId", shopId);
            v.addProperty("name", name);
            v.addProperty("tel", tel);
            v.addProperty("status", 0);
            v.addProperty("createTime", now());
            all.add(v);
            syncVerifiers(s);
            return StubServer.answer(StubServer.OK, "添加成功", null);
        });
        s.route("api/appShop/editShopVerifier", true, r -> {
            JsonObject v = myVerifier(s, r);
            if (v == null) return StubServer.fail("核销员不存在");
            int status = r.getInt("status", -1);
            if (status != 0 && status != 1) return StubServer.fail("状态不正确");
            v.addProperty("status", status);
            syncVerifiers(s);
            return StubServer.answer(StubServer.OK, status == 0 ? "已启用" : "已禁用", null);
        });
        s.route("api/appShop/delShopVerifier", true, r -> {
            JsonObject v = myVerifier(s, r);
            if (v == null) return StubServer.fail("核销员不存在");
            s.list("shop_verifiers").remove(v);
            syncVerifiers(s);
            return StubServer.answer(StubServer.OK, "删除成功", null);
        });

        // --- a property's staff (the community service posts these without a token)
        s.route("api/propertyController/queryPropertyStaffList", false, r -> {
            String propertyId = r.get("propertyId", ""), regionId = r.get("regionId", "");
            JsonArray list = new JsonArray();
            for (JsonObject p : where(s.list("community_staff"), p -> propertyId.equals(str(p, "propertyId"))
                    && (regionId.isEmpty() || regionId.equals(str(p, "regionId"))))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(p, "id"));
                o.addProperty("status", (int) num(p, "status"));
                o.addProperty("name", str(p, "staffName"));
                o.addProperty("mobile", str(p, "mobile"));
                list.add(o);
            }
            return StubServer.ok(page(list, r));
        });
        s.route("api/propertyController/disablePropertyStaff", false, r -> {
            JsonObject p = Routes.findBy(s.list("community_staff"), "id", r.get("id", ""));
            if (p == null) return StubServer.fail("员工不存在");
            int status = r.getInt("status", -1);
            if (status != 0 && status != 1) return StubServer.fail("状态不正确");
            p.addProperty("status", status);
            return StubServer.answer(StubServer.OK, status == 1 ? "已启用" : "已禁用", null);
        });
        s.route("api/propertyController/addPropertyStaff", false, r -> {
            String name = r.get("name", "").trim(), mobile = r.get("mobile", "").trim();
            String propertyId = r.get("propertyId", ""), regionId = r.get("regionId", "");
            if (name.isEmpty()) return StubServer.fail("请输入员工姓名");
            if (mobile.isEmpty()) return StubServer.fail("请输入员工手机号");
            JsonArray all = s.list("community_staff");
            List<JsonObject> same = where(all, p -> propertyId.equals(str(p, "propertyId")) && regionId.equals(str(p, "regionId")));
            if (same.isEmpty()) return StubServer.fail("物业不存在");
            if (same.stream().anyMatch(p -> mobile.equals(str(p, "mobile")))) return StubServer.fail("该员工已存在");
            int n = 0;
            for (JsonElement e : all) n = Math.max(n, (int) HomeRoutes.parse(str(e.getAsJsonObject(), "id").replaceAll("\\D", "")));
            JsonObject p = new JsonObject();
            p.addProperty("id", String.format("st%02d", n + 1));
            p.addProperty("staffName", name);
            p.addProperty("status", 1);
            p.addProperty("mobile", mobile);
            p.addProperty("name", str(same.get(0), "name"));
            p.addProperty("regionId", regionId);
            p.addProperty("propertyId", propertyId);
            p.addProperty("number", num(same.get(0), "number"));
            p.add("roleIds", new JsonArray());
            all.add(p);
            return StubServer.answer(StubServer.OK, "添加成功", null);
        });
    }

    /** Writes off a to-verify order by its write-off code, for its shop's owner or an enabled verifier. */
    static Object writeOff(StubServer s, StubServer.Req r) {
        JsonObject o = byCode(s, r.get("payNumber", ""));
        if (o == null || !mayWriteOff(s, r.userId, o)) return StubServer.fail("无效的核销码");
        if (num(o, "orderStatus") != OrderRoutes.TO_VERIFY) return StubServer.fail("该订单不是待核销状态");
        JsonObject me = Routes.findBy(s.list("users"), "id", r.userId);
        JsonObject v = verifierOf(s, str(o, "shopId"), me);
        o.addProperty("orderStatus", OrderRoutes.DONE);
        o.addProperty("verifierTime", now());
        o.addProperty("verifierId", v == null ? "" : str(v, "id"));
        o.addProperty("codeAlreadyVerifyCount", (int) num(o, "codeAlreadyVerifyCount") + 1);
        return StubServer.answer(StubServer.OK, "核销成功", null);
    }

    /** The shop's income for its management page: money earned, withdrawn and left to withdraw. */
    static void addIncome(StubServer s, JsonObject account, JsonObject out) {
        String shopId = str(account, "shopId");
        double earned = 0, withdrawn = 0;
        for (JsonObject o : where(s.list("orders"), o -> shopId.equals(str(o, "shopId")) && num(o, "orderStatus") == OrderRoutes.DONE))
            earned += num(o, "payPrice");
        for (JsonObject w : where(s.list("withdrawals"), w -> shopId.equals(str(w, "shopId")))) withdrawn += num(w, "money");
        out.addProperty("money", String.format("%.2f", earned));
        out.addProperty("reduceMoney", String.format("%.2f", withdrawn));
        out.addProperty("balance", String.format("%.2f", earned - withdrawn));
        out.addProperty("oneCategoryName", str(account, "oneCategoryName"));
    }

    // ------------------------------------------------------------------ helpers

    /** The shop the user runs, or null. */
    private static String shopOf(StubServer s, String userId) {
        JsonObject acc = userId == null ? null : Routes.findBy(s.list("shop_accounts"), "userId", userId);
        return acc == null ? null : str(acc, "shopId");
    }

    private static boolean isUser(StubServer s, JsonObject verifier, String userId) {
        JsonObject u = Routes.findBy(s.list("users"), "id", userId == null ? "" : userId);
        return u != null && str(u, "mobile").equals(str(verifier, "tel"));
    }

    /** The enabled verifier record of the user at the shop, or null. */
    private static JsonObject verifierOf(StubServer s, String shopId, JsonObject user) {
        if (user == null) return null;
        for (JsonObject v : where(s.list("shop_verifiers"), v -> shopId.equals(str(v, "shopId")) && num(v, "status") == 0)) {
            if (str(v, "tel").equals(str(user, "mobile"))) return v;
        }
        return null;
    }

    private static boolean mayWriteOff(StubServer s, String userId, JsonObject o) {
        String shopId = str(o, "shopId");
        return shopId.equals(shopOf(s, userId)) || verifierOf(s, shopId, Routes.findBy(s.list("users"), "id", userId == null ? "" : userId)) != null;
    }

    /** Whether the user runs the shop or is an enabled verifier of it; for no shop (""), of any shop. */
    static boolean writesOff(StubServer s, String userId, String shopId) {
        JsonObject u = Routes.findBy(s.list("users"), "id", userId == null ? "" : userId);
        if (!shopId.isEmpty()) return shopId.equals(shopOf(s, userId)) || verifierOf(s, shopId, u) != null;
        return shopOf(s, userId) != null || u != null && !where(s.list("shop_verifiers"), v -> num(v, "status") == 0 && str(v, "tel").equals(str(u, "mobile"))).isEmpty();
    }

    private static JsonObject byCode(StubServer s, String code) {
        if (code.isEmpty()) return null;
        JsonObject o = Routes.findBy(s.list("orders"), "orderNumber", code);
        return o != null ? o : Routes.findBy(s.list("orders"), "id", code);
    }

    /** The caller's shop's verifier named by the id parameter, or null. */
    private static JsonObject myVerifier(StubServer s, StubServer.Req r) {
        String shopId = shopOf(s, r.userId);
        JsonObject v = Routes.findBy(s.list("shop_verifiers"), "id", r.get("id", ""));
        return shopId == null || v == null || !shopId.equals(str(v, "shopId")) ? null : v;
    }

    /** A user is a verifier (shopVerifier 1, shopVerifierId) while an enabled verifier record has their number. */
    private static void syncVerifiers(StubServer s) {
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject v = null;
            for (JsonObject x : where(s.list("shop_verifiers"), x -> num(x, "status") == 0 && str(x, "tel").equals(str(u, "mobile")))) v = x;
            u.addProperty("shopVerifier", v == null ? 0 : 1);
            u.addProperty("shopVerifierId", v == null ? "" : str(v, "id"));
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }
}
