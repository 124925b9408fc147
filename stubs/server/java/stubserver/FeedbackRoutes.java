// Part of the stand-in backend (see StubServer): the endpoints of the feedback and report screens
// (complaints to a shop and the shop owner's handling of them, bug reports, the shop's service
// numbers) and of the phone-number screens (property numbers, convenience numbers).
package stubserver;

import static stubserver.HomeRoutes.byNum;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.sorted;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.view;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class FeedbackRoutes {
    private FeedbackRoutes() {
    }

    static void register(StubServer s) {
        // --- a customer's complaint or suggestion to a shop, with photos already uploaded
        s.route("api/Assist/complaint", true, r -> {
            String content = r.get("content", ""), mobile = r.get("mobile", ""), shopId = r.get("shopId", "");
            if (mobile.isEmpty()) return StubServer.fail("请输入联系电话");
            if (content.isEmpty()) return StubServer.fail("反馈内容不能为空");
            if (!shopId.isEmpty() && Routes.findBy(s.list("shops"), "userId", shopId) == null) return StubServer.fail("商家不存在");
            JsonArray all = s.list("complaints");
            JsonObject c = new JsonObject();
            c.addProperty("id", "c" + (all.size() + 1));
            c.addProperty("shopId", shopId);
            c.addProperty("userId", r.userId);
            c.addProperty("content", content);
            c.addProperty("mobile", mobile);
            c.addProperty("image", r.get("imgFile", ""));
            c.addProperty("status", 0);
            c.addProperty("createTime", System.currentTimeMillis());
            all.add(c);
            return StubServer.answer(StubServer.OK, "提交成功", null);
        });

        // --- the shop owner's list of complaints to the shop, newest first, and marking one handled
        s.route("api/system/appComplaint/list", true, r -> {
            JsonObject acc = shopOf(s, r.userId);
            if (acc == null) return StubServer.fail("您还未入驻成为商家");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : complaints(s, acc)) {
                JsonObject o = view(c, "shopId", "userId");
                JsonObject u = Routes.findBy(s.list("users"), "id", str(c, "userId"));
                o.addProperty("nickName", u == null ? "" : str(u, "nickname"));
                o.addProperty("avatar", u == null ? "" : str(u, "avatar"));
                list.add(o);
            }
            return StubServer.ok(page(sorted(list, byNum("createTime").reversed()), r));
        });
        s.route("api/system/appComplaint/handle", true, r -> {
            JsonObject acc = shopOf(s, r.userId);
            JsonObject c = Routes.findBy(s.list("complaints"), "id", r.get("id", ""));
            if (acc == null || c == null || !str(acc, "shopId").equals(str(c, "shopId"))) return StubServer.fail("该投诉不存在");
            int status = r.getInt("status", -1);
            if (status != 0 && status != 1) return StubServer.fail("处理状态错误");
            c.addProperty("status", status);
            return StubServer.answer(StubServer.OK, "处理成功", null);
        });

        // --- the caller's shop: name, picture, service numbers and complaints not yet handled
        s.route("api/appShop/getShopPage", true, r -> {
            JsonObject acc = shopOf(s, r.userId);
            if (acc == null) return StubServer.fail("您还未入驻成为商家");
            JsonObject shop = Routes.findBy(s.list("shops"), "userId", str(acc, "shopId"));
            JsonObject out = new JsonObject();
            out.addProperty("storeName", shop == null ? "" : str(shop, "shopName"));
            out.addProperty("storePicture", shop == null ? "" : str(shop, "image"));
            out.addProperty("createTime", str(acc, "createTime"));
            out.addProperty("tel", str(acc, "tel"));
            out.addProperty("telephone", str(acc, "telephone"));
            out.addProperty("complaintNumber", (int) complaints(s, acc).stream().filter(c -> num(c, "status") == 0).count());
            MerchantRoutes.addIncome(s, acc, out);
            return StubServer.ok(out);
        });

        // --- bug reports (建议bug征集)
        s.route("api/bugApp/submitBugDate", true, r -> {
            String name = r.get("name", ""), tel = r.get("tel", ""), problem = r.get("problem", "");
            if (name.isEmpty()) return StubServer.fail("请输入提交人姓名");
            if (tel.isEmpty()) return StubServer.fail("请输入提交人的手机号");
            if (problem.isEmpty()) return StubServer.fail("请输入问题描述");
            JsonArray all = s.list("bug_reports");
            JsonObject b = new JsonObject();
            b.addProperty("id", "b" + (all.size() + 1));
            b.addProperty("userId", r.userId);
            b.addProperty("name", name);
            b.addProperty("tel", tel);
            b.addProperty("problem", problem);
            b.addProperty("url", r.get("url", ""));
            b.addProperty("createTime", System.currentTimeMillis());
            all.add(b);
            return StubServer.answer(StubServer.OK, "提交成功，感谢您的反馈", null);
        });

        // --- phone numbers: a community's own numbers carry its regionId, the city's convenience
        // numbers a classification instead
        s.route("api/propertyController/queryRegionServiceMobileList", false, r -> {
            String region = r.get("regionId", "");
            JsonArray out = new JsonArray();
            for (JsonObject t : where(s.list("tels"), t -> !region.isEmpty() && region.equals(str(t, "regionId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(t, "name"));
                o.addProperty("mobile", str(t, "tel"));
                out.add(o);
            }
            return StubServer.ok(out);
        });
        s.route("api/AppTel/getExclusiveTel", false, r -> {
            // the communities where the number has a house, each with its own numbers
            String mobile = r.get("mobile", "");
            Set<String> regions = new LinkedHashSet<>();
            JsonArray out = new JsonArray();
            for (JsonObject h : where(s.list("community_houses"), h -> mobile.equals(str(h, "mobile")))) {
                if (!regions.add(str(h, "regionId"))) continue;
                JsonArray tels = new JsonArray();
                for (JsonObject t : where(s.list("tels"), t -> str(h, "regionId").equals(str(t, "regionId")))) tels.add(tel(s, t));
                if (tels.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("communityName", str(h, "regionName"));
                o.add("communityList", tels);
                out.add(o);
            }
            return StubServer.ok(out);
        });
        s.route("api/AppTel/getTelClassification", false, r -> {
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement c : sorted(where(s.list("tel_classifications"), c -> true), byNum("sort"))) {
                out.add(view(c.getAsJsonObject(), "sort"));
            }
            return StubServer.ok(out);
        });
        s.route("api/AppTel/getConvenienceTel", false, r -> {
            // "-1" is the app's 全部 tab
            String cls = r.get("id", "-1");
            return StubServer.ok(tels(s, t -> "-1".equals(cls) || cls.equals(str(t, "classification"))));
        });
        s.route("api/AppTel/searchTel", false, r -> {
            String word = r.get("name", "");
            if (word.isEmpty()) return StubServer.fail("请输入搜索内容");
            return StubServer.ok(tels(s, t -> str(t, "name").contains(word) || str(t, "keywords").contains(word)
                    || str(tel(s, t), "classificationName").contains(word)));
        });
        s.route("api/AppTel/countNumber", false, r -> {
            JsonObject t = Routes.findBy(s.list("tels"), "id", r.get("id", ""));
            if (t == null) return StubServer.fail("该电话不存在");
            t.addProperty("clickNumber", (int) num(t, "clickNumber") + 1);
            return StubServer.ok(null);
        });
    }

    /** The shop the user runs, or null. */
    static JsonObject shopOf(StubServer s, String userId) {
        return userId == null ? null : Routes.findBy(s.list("shop_accounts"), "userId", userId);
    }

    private static List<JsonObject> complaints(StubServer s, JsonObject acc) {
        return where(s.list("complaints"), c -> str(acc, "shopId").equals(str(c, "shopId")));
    }

    /** The city's convenience numbers (those of no community) passing the filter. */
    private static JsonArray tels(StubServer s, java.util.function.Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonObject t : where(s.list("tels"), t -> str(t, "regionId").isEmpty() && filter.test(t))) out.add(tel(s, t));
        return out;
    }

    /** A number as the app reads it (PhoneBean), with its classification's name. */
    private static JsonObject tel(StubServer s, JsonObject t) {
        JsonObject o = view(t, "regionId", "clickNumber");
        JsonObject c = Routes.findBy(s.list("tel_classifications"), "id", str(t, "classification"));
        o.addProperty("classificationName", c == null ? "" : str(c, "classificationName"));
        return o;
    }
}
