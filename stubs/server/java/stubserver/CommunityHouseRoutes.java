// Part of the stand-in backend (see StubServer): the community's houses and residents. A person's
// houses (community_houses: one record a person bound to a room, with its verification state), the
// communities (community_regions, each with its verification form: config "1" = the owner proves
// a registered number by an SMS code, otherwise the property reviews the address), the property's
// owner register (community_owners), its staff roles per community (community_staff,
// community_roles), invitations of family members (community_invites) and the service settings
// (community_settings).
package stubserver;

import static stubserver.HomeRoutes.page;
import static stubserver.HomeSearchMessagesRoutes.remove;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

final class CommunityHouseRoutes {
    private CommunityHouseRoutes() {
    }

    static void register(StubServer s) {
        // --- my houses: the service settings, deleting a house, the faces on file
        s.route("api/user/ylCommunityUser/getSetting", false, r -> {
            JsonArray all = s.list("community_settings");
            return all.size() == 0 ? StubServer.fail("暂无客服设置") : StubServer.ok(all.get(0));
        });
        s.route("api/user/ylCommunityUser/delRoom", false, r -> {
            int n = remove(s.list("community_houses"), h -> str(h, "ownerId").equals(r.get("ownerId", ""))
                    && str(h, "roomId").equals(r.get("roomId", "")) && str(h, "regionId").equals(r.get("regionId", "")));
            return n == 0 ? StubServer.fail("该房屋不存在") : StubServer.answer(StubServer.OK, "删除成功", null);
        });
        s.route("api/user/ylCommunityUser/getUserFaces", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : where(s.list("community_faces"), f -> r.get("mobile", "").equals(str(f, "mobile")))) {
                out.add(HomeRoutes.view(f, "mobile"));
            }
            return StubServer.ok(out);
        });

        // --- the communities a house can be added in, by name; and the staff's roles per community
        s.route("api/user/ylCommunityUser/getRegionListForAndroid", false, r -> {
            String name = r.get("name", "").trim();
            JsonArray out = new JsonArray();
            for (JsonObject g : where(s.list("community_regions"), g -> str(g, "name").contains(name))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(g, "id"));
                o.addProperty("name", str(g, "name"));
                o.addProperty("config", str(g, "config"));
                out.add(o);
            }
            return StubServer.ok(out);
        });
        s.route("api/propertyController/queryRegionList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : where(s.list("community_staff"), p -> r.get("mobile", "").equals(str(p, "mobile")))) {
                JsonObject o = new JsonObject();
                o.addProperty("regionId", str(p, "regionId"));
                o.addProperty("propertyId", str(p, "propertyId"));
                o.addProperty("name", str(p, "name"));
                JsonArray roles = new JsonArray();
                for (JsonElement id : p.getAsJsonArray("roleIds")) {
                    JsonObject role = Routes.findBy(s.list("community_roles"), "id", id.getAsString());
                    if (role != null) roles.add(role.deepCopy());
                }
                o.add("roleList", roles);
                out.add(o);
            }
            return StubServer.ok(page(out, r));
        });

        // --- owner verification
        s.route("api/user/ylCommunityUser/getMobileCodes", false, r -> {
            String mobile = r.get("mobile", "");
            if (!mobile.matches("1\\d{10}")) return StubServer.fail("请输入正确的手机号");
            if (!where(s.list("community_houses"), h -> mobile.equals(str(h, "mobile"))
                    && str(h, "regionId").equals(r.get("regionId", "")) && "2".equals(str(h, "flag"))).isEmpty()) {
                return StubServer.answer(201, "您在本小区是家属身份", null);
            }
            s.newSmsCode(mobile);
            return StubServer.answer(StubServer.OK, "验证码已发送", null);
        });
        s.route("api/user/ylCommunityUser/userNeedAuth", false, r -> needAuth(s, r));

        // --- the property's owner register and its review of verifications
        s.route("api/propertyController/queryUserList", false, r -> {
            String title = r.get("title", "");
            return StubServer.ok(page(HomeRoutes.sorted(where(s.list("community_owners"), o -> str(o, "regionId").equals(r.get("regionId", ""))
                    && (str(o, "name").contains(title) || str(o, "mobile").contains(title) || str(o, "address").contains(title))),
                    java.util.Comparator.comparing(o -> str(o, "address"))), r));
        });
        s.route("api/propertyController/addOwner", false, r -> {
            String name = r.get("name", ""), mobile = r.get("mobile", ""), address = r.get("address", ""), region = r.get("regionId", "");
            if (Routes.findBy(s.list("community_regions"), "id", region) == null) return StubServer.fail("该小区不存在");
            if (!mobile.matches("1\\d{10}")) return StubServer.fail("请输入正确的手机号");
            if (!where(s.list("community_owners"), o -> region.equals(str(o, "regionId")) && mobile.equals(str(o, "mobile"))
                    && address.equals(str(o, "address"))).isEmpty()) return StubServer.fail("该业主已登记");
            register(s, region, name, mobile, address);
            return StubServer.answer(StubServer.OK, "添加成功", null);
        });
        s.route("api/propertyController/delRoomOwner", false, r ->
                remove(s.list("community_owners"), o -> str(o, "id").equals(r.get("id", ""))) == 0
                        ? StubServer.fail("该业主不存在") : StubServer.answer(StubServer.OK, "删除成功", null));
        s.route("api/propertyController/getOwnerList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : where(s.list("community_houses"), h -> str(h, "regionId").equals(r.get("regionId", ""))
                    && "0".equals(str(h, "authStatus")))) {
                JsonObject o = new JsonObject();
                o.addProperty("roomId", str(h, "roomId"));
                o.addProperty("name", str(h, "name"));
                o.addProperty("mobile", str(h, "mobile"));
                o.addProperty("address", str(h, "address"));
                JsonArray faces = new JsonArray();
                for (JsonObject f : where(s.list("community_faces"), f -> str(h, "mobile").equals(str(f, "mobile")))) faces.add(str(f, "url"));
                o.add("faceList", faces);
                out.add(o);
            }
            return StubServer.ok(page(out, r));
        });
        s.route("api/propertyController/authPass", false, r -> review(s, r, true));
        s.route("api/propertyController/authNotPass", false, r -> review(s, r, false));

        // --- family members of a room
        s.route("api/user/ylCommunityUser/getRoomUserList", false, r -> {
            String room = r.get("roomId", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : HomeRoutes.sorted(where(s.list("community_houses"), h -> room.equals(str(h, "roomId"))
                    && "1".equals(str(h, "authStatus"))), HomeRoutes.byNum("flag"))) {
                JsonObject h = e.getAsJsonObject();
                out.add(member(str(h, "regionId"), str(h, "ownerId"), 1, h));
            }
            for (JsonObject i : where(s.list("community_invites"), i -> room.equals(str(i, "roomId")) && "0".equals(str(i, "status")))) {
                out.add(member(str(i, "regionId"), str(i, "id"), 0, i));
            }
            return StubServer.ok(out);
        });
        s.route("api/user/ylCommunityUser/deleteUserInfo", false, r -> {
            int n = remove(s.list("community_houses"), h -> str(h, "ownerId").equals(r.get("userId", ""))
                    && str(h, "regionId").equals(r.get("regionId", "")) && !"1".equals(str(h, "flag")));
            return n == 0 ? StubServer.fail("该成员不存在") : StubServer.answer(StubServer.OK, "删除成功", null);
        });
        s.route("api/user/ylCommunityMemberFamily/invite", false, r -> {
            String room = r.get("roomId", ""), mobile = r.get("mobile", "");
            JsonObject own = first(where(s.list("community_houses"), h -> room.equals(str(h, "roomId"))
                    && str(h, "mobile").equals(r.get("ownerMobile", "")) && "1".equals(str(h, "flag")) && "1".equals(str(h, "authStatus"))));
            if (own == null) return StubServer.fail("只有认证的户主可以邀请家属");
            if (!where(s.list("community_houses"), h -> room.equals(str(h, "roomId")) && mobile.equals(str(h, "mobile"))).isEmpty()) {
                return StubServer.fail("该手机号已是本房屋成员");
            }
            if (!where(s.list("community_invites"), i -> room.equals(str(i, "roomId")) && mobile.equals(str(i, "mobile"))
                    && "0".equals(str(i, "status"))).isEmpty()) return StubServer.fail("已邀请过该手机号");
            JsonObject i = new JsonObject();
            i.addProperty("id", "iv" + System.nanoTime());
            i.addProperty("regionId", str(own, "regionId"));
            i.addProperty("roomId", room);
            i.addProperty("mobile", mobile);
            i.addProperty("name", r.get("name", ""));
            i.addProperty("ownerMobile", str(own, "mobile"));
            i.addProperty("status", 0);
            i.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            s.list("community_invites").add(i);
            return StubServer.answer(StubServer.OK, "邀请已发送", null);
        });
        s.route("api/user/ylCommunityMemberFamily/acceptInvite", false, r -> {
            String mobile = r.get("mobile", ""), name = r.get("name", "");
            List<JsonObject> invites = where(s.list("community_invites"), i -> mobile.equals(str(i, "mobile"))
                    && name.equals(str(i, "name")) && "0".equals(str(i, "status")));
            if (invites.isEmpty()) return StubServer.fail("未查询到您的邀请信息");
            for (JsonObject i : invites) {
                JsonObject own = first(where(s.list("community_houses"), h -> str(i, "roomId").equals(str(h, "roomId")) && "1".equals(str(h, "flag"))));
                i.addProperty("status", 1);
                if (own == null) continue;
                JsonObject h = house(s, own.deepCopy(), mobile, name, 2, "1");
                h.add("deviceList", own.getAsJsonArray("deviceList").deepCopy());
            }
            return StubServer.answer(StubServer.OK, "认证成功", null);
        });
    }

    // ------------------------------------------------------------------ endpoint bodies

    /** Owner verification: by a registered number and its SMS code, or by an address for review. */
    private static Object needAuth(StubServer s, StubServer.Req r) {
        JsonObject region = Routes.findBy(s.list("community_regions"), "id", r.get("regionId", ""));
        if (region == null) return StubServer.fail("请选择小区");
        String mobile = r.get("mobile", ""), name = r.get("name", "");
        JsonObject h = new JsonObject();
        h.addProperty("regionId", str(region, "id"));
        h.addProperty("regionName", str(region, "name"));
        h.addProperty("roomId", "");
        if ("1".equals(str(region, "config"))) {
            String sent = s.smsCodes.get(mobile);
            if (sent == null || !sent.equals(r.get("verification", ""))) return StubServer.fail("验证码错误");
            List<JsonObject> mine = where(s.list("community_owners"), o -> str(region, "id").equals(str(o, "regionId"))
                    && mobile.equals(str(o, "mobile")) && name.equals(str(o, "name")));
            if (mine.isEmpty()) return StubServer.fail("未查询到您的业主登记信息，请联系物业");
            s.smsCodes.remove(mobile);
            int added = 0;
            for (JsonObject o : mine) {
                if (!where(s.list("community_houses"), x -> mobile.equals(str(x, "mobile")) && str(o, "regionId").equals(str(x, "regionId"))
                        && str(o, "address").equals(str(x, "address"))).isEmpty()) continue;
                JsonObject n = house(s, h.deepCopy(), mobile, name, (int) HomeRoutes.num(o, "flag"), "1");
                n.addProperty("address", str(o, "address"));
                n.addProperty("roomId", "r-" + str(o, "id"));
                n.add("deviceList", region.getAsJsonArray("doors").deepCopy());
                added++;
            }
            return added == 0 ? StubServer.fail("您已认证过该房屋") : StubServer.answer(StubServer.OK, "认证成功", null);
        }
        String address = r.get("address", "");
        if (!where(s.list("community_houses"), x -> mobile.equals(str(x, "mobile")) && str(region, "id").equals(str(x, "regionId"))
                && address.equals(str(x, "address")) && !"2".equals(str(x, "authStatus"))).isEmpty()) {
            return StubServer.fail("您已提交过该房屋的认证");
        }
        JsonObject n = house(s, h, mobile, name, 1, "0");
        n.addProperty("address", address);
        n.addProperty("roomId", "r-" + str(region, "id") + "-" + System.nanoTime());
        return StubServer.answer(StubServer.OK, "提交成功，请等待物业审核", null);
    }

    /** Approves (with the community's doors, and into the owner register) or rejects the rooms sent. */
    private static Object review(StubServer s, StubServer.Req r, boolean pass) {
        List<String> rooms = Arrays.asList(r.get("roomId", "").split(","));
        List<JsonObject> pending = where(s.list("community_houses"), h -> rooms.contains(str(h, "roomId")) && "0".equals(str(h, "authStatus")));
        if (pending.isEmpty()) return StubServer.fail("没有待审核的业主");
        if (!pass && r.get("reason", "").isEmpty()) return StubServer.fail("请输入拒绝原因");
        for (JsonObject h : pending) {
            h.addProperty("authStatus", pass ? "1" : "2");
            h.addProperty("reason", pass ? "" : r.get("reason", ""));
            if (!pass) continue;
            JsonObject region = Routes.findBy(s.list("community_regions"), "id", str(h, "regionId"));
            if (region != null) h.add("deviceList", region.getAsJsonArray("doors").deepCopy());
            if (where(s.list("community_owners"), o -> str(h, "regionId").equals(str(o, "regionId")) && str(h, "mobile").equals(str(o, "mobile"))
                    && str(h, "address").equals(str(o, "address"))).isEmpty()) {
                register(s, str(h, "regionId"), str(h, "name"), str(h, "mobile"), str(h, "address"));
            }
        }
        return StubServer.answer(StubServer.OK, pass ? "审核通过" : "已驳回", null);
    }

    // ------------------------------------------------------------------ helpers

    /** Adds a house record for the person from the fields already in h (community, room, address). */
    private static JsonObject house(StubServer s, JsonObject h, String mobile, String name, int flag, String authStatus) {
        h.addProperty("mobile", mobile);
        h.addProperty("name", name);
        h.addProperty("ownerId", "o" + System.nanoTime());
        h.addProperty("flag", flag);
        h.addProperty("authStatus", authStatus);
        h.addProperty("reason", "");
        h.addProperty("noticeNotReadNumber", 0);
        h.add("deviceList", new JsonArray());
        s.list("community_houses").add(h);
        return h;
    }

    private static void register(StubServer s, String region, String name, String mobile, String address) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "ow" + System.nanoTime());
        o.addProperty("regionId", region);
        o.addProperty("flag", 1);
        o.addProperty("name", name);
        o.addProperty("mobile", mobile);
        o.addProperty("address", address);
        s.list("community_owners").add(o);
    }

    private static JsonObject member(String region, String id, int authStatus, JsonObject from) {
        JsonObject o = new JsonObject();
        o.addProperty("regionId", region);
        o.addProperty("id", id);
        o.addProperty("authStatus", authStatus);
        o.addProperty("mobile", str(from, "mobile"));
        o.addProperty("name", str(from, "name"));
        return o;
    }

    private static JsonObject first(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
