// Part of the stand-in backend (see StubServer): the endpoints of choosing a city, searching goods
// and the user's messages (notices), computed from the request and the in-memory records.
package stubserver;

import static stubserver.HomeRoutes.byNum;
import static stubserver.HomeRoutes.distanceKm;
import static stubserver.HomeRoutes.goods;
import static stubserver.HomeRoutes.houses;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.sorted;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.view;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class HomeSearchMessagesRoutes {
    private HomeSearchMessagesRoutes() {
    }

    static void register(StubServer s) {
        // --- city sites, nearest to the lat/lng the app sends first
        s.route("api/appHome/getSubstation", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : sorted(where(s.list("substations"), x -> true), Comparator.comparingDouble(x -> distanceKm(r, x)))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(e.getAsJsonObject(), "id"));
                o.addProperty("name", str(e.getAsJsonObject(), "name"));
                out.add(o);
            }
            return StubServer.ok(out);
        });

        // --- search: hot goods by category, the search itself, and the recommendations shown
        // when it finds nothing
        s.route("api/homeController/getGoodsListByCategoryId", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : where(sorted(where(s.list("categories"), x -> true), byNum("sort")), x -> true)) {
                String id = str(c, "categoryId");
                JsonArray hot = page(sorted(goods(s, r, g -> id.equals(str(g, "categoryId"))), byNum("salesNumber").reversed()), r);
                if (hot.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", id);
                o.addProperty("name", str(c, "name"));
                o.add("mapList", hot);
                out.add(o);
            }
            return StubServer.ok(out);
        });
        s.route("api/homeController/getSearchList", false, r -> {
            String word = r.get("title", "").toLowerCase();
            String cat = r.get("categoryId", "");
            Predicate<JsonObject> match = g -> (cat.isEmpty() || cat.equals(str(g, "categoryId")))
                    && (str(g, "name").toLowerCase().contains(word) || str(g, "content").toLowerCase().contains(word));
            // orderBy: 1 nearest first, 2 farthest first, 3 best-selling first, 4 cheapest first
            Comparator<JsonObject> order;
            switch (r.getInt("orderBy", 1)) {
                case 2: order = byNum("distance").reversed(); break;
                case 3: order = byNum("salesNumber").reversed(); break;
                case 4: order = byNum("price"); break;
                default: order = byNum("distance");
            }
            return StubServer.ok(page(sorted(goods(s, r, match), order), r));
        });
        s.route("api/homeController/selectPersonCenterList", false, r -> StubServer.ok(page(sorted(
                goods(s, r, g -> num(g, "recommend") == 1), byNum("salesNumber").reversed()), r)));

        // --- the user's notices (token): type 0 = all, else one kind (1 offers, 3 platform)
        s.route("api/appUserNotice/getUserNoticeList", true, r -> {
            int type = r.getInt("type", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : where(s.list("notices"), n -> r.userId.equals(str(n, "userId")) && (type == 0 || num(n, "type") == type))) {
                JsonObject o = view(n, "userId", "isRead");
                o.addProperty("readStatus", (int) num(n, "isRead"));
                list.add(o);
            }
            return StubServer.ok(page(sorted(list, Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed()), r));
        });
        // noticeId -1 marks all of the user's notices read
        s.route("api/appUserNotice/readNotice", true, r -> {
            String id = r.get("noticeId", "");
            List<JsonObject> mine = where(s.list("notices"), n -> r.userId.equals(str(n, "userId")) && ("-1".equals(id) || id.equals(str(n, "id"))));
            if (mine.isEmpty() && !"-1".equals(id)) return StubServer.fail("该通知不存在");
            for (JsonObject n : mine) n.addProperty("isRead", 1);
            return StubServer.answer(StubServer.OK, "-1".equals(id) ? "已全部标为已读" : "已读", null);
        });
        s.route("api/appUserNotice/delNoticeById", true, r -> {
            String id = r.get("id", "");
            return remove(s.list("notices"), n -> r.userId.equals(str(n, "userId")) && id.equals(str(n, "id"))) == 0
                    ? StubServer.fail("该通知不存在") : StubServer.answer(StubServer.OK, "删除成功", null);
        });
        s.route("api/appUserNotice/delNotice", true, r -> {
            int n = remove(s.list("notices"), x -> r.userId.equals(str(x, "userId")) && num(x, "isRead") == 1);
            return StubServer.answer(StubServer.OK, "已清空" + n + "条已读通知", null);
        });

        // --- community notices, one row for each owner (house) they went to, found by the phone
        // number the app sends; the houses' unread counts follow the rows
        s.route("api/user/ylCommunityUser/getNoticeListForLife", false, r -> {
            Set<String> owners = owners(s, r.get("mobile", ""));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : where(s.list("community_notices"), n -> owners.contains(str(n, "ownerId")))) {
                JsonObject o = view(n, "notice");
                o.addProperty("id", str(n, "noticeId"));
                o.addProperty("readNumber", "" + where(s.list("community_notices"),
                        x -> str(x, "notice").equals(str(n, "notice")) && num(x, "readStatus") == 1).size());
                list.add(o);
            }
            return StubServer.ok(page(sorted(list, Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed()), r));
        });
        s.route("api/user/ylCommunityUser/readNoticeList", false, r -> {
            List<JsonObject> rows = where(s.list("community_notices"), n -> r.get("noticeId", "").equals(str(n, "noticeId"))
                    && r.get("ownerId", "").equals(str(n, "ownerId")) && r.get("regionId", "").equals(str(n, "regionId")));
            if (rows.isEmpty()) return StubServer.fail("该通知不存在");
            rows.get(0).addProperty("readStatus", 1);
            countUnread(s);
            return StubServer.answer(StubServer.OK, "已读", null);
        });
        s.route("api/user/ylCommunityUser/allReadNotice", false, r -> {
            Set<String> owners = owners(s, r.get("mobile", ""));
            for (JsonObject n : where(s.list("community_notices"), n -> owners.contains(str(n, "ownerId")))) n.addProperty("readStatus", 1);
            countUnread(s);
            return StubServer.answer(StubServer.OK, "已全部标为已读", null);
        });
        s.route("api/user/ylCommunityUser/deleteNotice", false, r -> {
            int n = remove(s.list("community_notices"), x -> r.get("id", "").equals(str(x, "noticeId")) && r.get("regionId", "").equals(str(x, "regionId")));
            countUnread(s);
            return n == 0 ? StubServer.fail("该通知不存在") : StubServer.answer(StubServer.OK, "删除成功", null);
        });
        s.route("api/user/ylCommunityUser/deleteReadNotice", false, r -> {
            Set<String> owners = owners(s, r.get("mobile", ""));
            int n = remove(s.list("community_notices"), x -> owners.contains(str(x, "ownerId")) && num(x, "readStatus") == 1);
            return StubServer.answer(StubServer.OK, "已清空" + n + "条已读通知", null);
        });
        s.route("api/home/carousel", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : where(s.list("community_banners"), b -> r.get("regionId", "").equals(str(b, "regionId")))) out.add(view(b, "regionId"));
            return StubServer.ok(out);
        });

        // --- the profile endpoints of an older API (code 0 = success, -1 = signed out); the app
        // sends them no token, so they can only answer that the session is gone
        s.route("app/user/index", false, r -> signedOut());
        s.route("app/index/logout", false, r -> signedOut());
    }

    private static Map<String, Object> signedOut() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", -1);
        m.put("msg", "登录已失效，请重新登录");
        return m;
    }

    private static Set<String> owners(StubServer s, String mobile) {
        Set<String> out = new HashSet<>();
        for (JsonElement h : houses(s, mobile)) out.add(str(h.getAsJsonObject(), "ownerId"));
        return out;
    }

    /** Each house's unread count is its owner's unread community notices. */
    private static void countUnread(StubServer s) {
        for (JsonElement h : s.list("community_houses")) {
            String owner = str(h.getAsJsonObject(), "ownerId");
            h.getAsJsonObject().addProperty("noticeNotReadNumber", where(s.list("community_notices"),
                    n -> owner.equals(str(n, "ownerId")) && num(n, "readStatus") == 0).size());
        }
    }

    static int remove(JsonArray list, Predicate<JsonObject> p) {
        int n = 0;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (p.test(list.get(i).getAsJsonObject())) {
                list.remove(i);
                n++;
            }
        }
        return n;
    }
}
