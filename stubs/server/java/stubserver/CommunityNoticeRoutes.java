// Part of the stand-in backend (see StubServer): the community's face photos, the notices the
// property sends (with their notice red packets) and the residents read, and the property's work
// journal (notes), computed from the request and the in-memory records.
package stubserver;

import static stubserver.HomeRoutes.DATE_TIME;
import static stubserver.HomeRoutes.houses;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.sorted;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.where;
import static stubserver.HomeSearchMessagesRoutes.remove;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class CommunityNoticeRoutes {
    private CommunityNoticeRoutes() {
    }

    private static final String PACKET = "小区通知红包";

    static void register(StubServer s) {
        // --- uploads: each file part is stored by StubServer and served back at its URL
        s.route("api/sys/upload/upload/batch", false, r -> {
            if (r.fileUrls.isEmpty()) return StubServer.fail("请选择要上传的图片");
            JsonObject out = new JsonObject();
            JsonArray urls = new JsonArray();
            r.fileUrls.forEach(urls::add);
            out.add("avatar", urls);
            return StubServer.answer(StubServer.OK, "上传成功", out);
        });
        s.route("api/sys/upload/upload", false, r -> {
            if (r.fileUrls.isEmpty()) return StubServer.fail("请选择要上传的图片");
            JsonObject out = new JsonObject();
            out.addProperty("avatar", r.fileUrls.get(0));
            return StubServer.answer(StubServer.OK, "上传成功", out);
        });

        // --- face photos. A record made by the property holds its community (regionId); one a
        // resident uploads for himself has none and goes with each community he has a house in.
        s.route("api/propertyController/queryUserFaceList", false, r -> {
            String region = r.get("regionId", ""), word = r.get("title", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement f : s.list("community_faces")) {
                JsonObject o = faceIn(s, f.getAsJsonObject(), region);
                if (o != null && (str(o, "name") + " " + str(o, "mobile") + " " + str(o, "address")).contains(word)) list.add(o);
            }
            return StubServer.ok(page(sorted(list, Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed()), r));
        });
        s.route("api/propertyController/delUserFaceById", false, r ->
                remove(s.list("community_faces"), f -> r.get("id", "").equals(str(f, "id"))) == 0
                        ? StubServer.fail("该人脸信息不存在") : StubServer.answer(StubServer.OK, "删除成功", null));
        s.route("api/propertyController/addUserFaces", false, r -> {
            String region = r.get("regionId", "");
            if (staff(s, r.get("propertyUserMobile", ""), region) == null) return StubServer.fail("您不是该小区的物业人员");
            if (!r.get("mobile", "").matches("1\\d{10}")) return StubServer.fail("手机号格式不正确");
            String url = urls(r.get("url", ""));
            if (url.isEmpty()) return StubServer.fail("请上传人脸照片");
            addFace(s, region, r.get("propertyId", ""), r.get("name", ""), r.get("mobile", ""), r.get("address", ""), url, r.get("propertyUserMobile", ""));
            return StubServer.answer(StubServer.OK, "添加成功", null);
        });
        s.route("api/user/ylCommunityUser/addUserFaces", false, r -> {
            String mobile = r.get("mobile", "");
            if (houses(s, mobile).size() == 0) return StubServer.fail("请先添加房屋");
            String url = urls(r.get("url", ""));
            if (url.isEmpty()) return StubServer.fail("请上传人脸照片");
            JsonObject user = Routes.findBy(s.list("users"), "mobile", mobile);
            addFace(s, r.get("regionId", ""), "", user == null ? "" : str(user, "nickname"), mobile, "", url, mobile);
            return StubServer.answer(StubServer.OK, "上传成功", null);
        });
        // each face of the house's phone number in its community, with the doors it opens
        s.route("api/user/ylCommunityUser/getFaceDeviceStatusList", false, r -> {
            String region = r.get("regionId", "");
            List<JsonObject> house = where(s.list("community_houses"), h -> r.get("ownerId", "").equals(str(h, "ownerId")) && region.equals(str(h, "regionId")));
            if (house.isEmpty()) return StubServer.fail("房屋不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("community_faces")) {
                JsonObject o = faceIn(s, e.getAsJsonObject(), region);
                if (o == null || !str(o, "mobile").equals(str(house.get(0), "mobile"))) continue;
                JsonObject face = new JsonObject();
                face.addProperty("url", str(o, "url"));
                JsonArray doors = new JsonArray();
                for (JsonElement d : house.get(0).getAsJsonArray("deviceList")) {
                    JsonObject door = new JsonObject();
                    door.addProperty("name", str(d.getAsJsonObject(), "name"));
                    door.addProperty("status", str(d.getAsJsonObject(), "status"));
                    doors.add(door);
                }
                face.add("deviceList", doors);
                out.add(face);
            }
            return StubServer.ok(out);
        });

        // --- notices the property sends: one row for each owner (house) of the community, grouped
        // back by "notice" for the property's own list
        s.route("api/propertyController/getNoticeList", false, r -> {
            Map<String, JsonObject> byNotice = new LinkedHashMap<>();
            for (JsonObject n : where(s.list("community_notices"), n -> r.get("regionId", "").equals(str(n, "regionId")))) {
                JsonObject o = byNotice.computeIfAbsent(str(n, "notice"), k -> notice(n, k));
                o.addProperty("readNumber", "" + ((int) num(o, "readNumber") + (num(n, "readStatus") == 1 ? 1 : 0)));
            }
            return StubServer.ok(page(sorted(new ArrayList<>(byNotice.values()), Comparator.comparing((JsonObject o) -> str(o, "sendTime")).reversed()), r));
        });
        s.route("api/propertyController/delNotice", false, r ->
                remove(s.list("community_notices"), n -> r.get("noticeId", "").equals(str(n, "notice"))) == 0
                        ? StubServer.fail("该通知不存在") : StubServer.answer(StubServer.OK, "删除成功", null));
        s.route("api/propertyController/addNotice", false, r -> {
            String region = r.get("regionId", "");
            JsonObject staff = staff(s, r.get("mobile", ""), region);
            if (staff == null) return StubServer.fail("您不是该小区的物业人员");
            if (r.get("title", "").isEmpty()) return StubServer.fail("请输入标题");
            if (r.get("content", "").isEmpty()) return StubServer.fail("请输入内容");
            int next = 1;
            for (JsonElement e : s.list("community_notices")) next = Math.max(next, 1 + (int) HomeRoutes.parse(str(e.getAsJsonObject(), "notice").replaceAll("\\D", "")));
            String id = String.format("cn%02d", next), now = LocalDateTime.now().format(DATE_TIME);
            for (JsonObject h : where(s.list("community_houses"), h -> region.equals(str(h, "regionId")))) {
                JsonObject n = new JsonObject();
                n.addProperty("noticeId", id + "-" + str(h, "ownerId"));
                n.addProperty("notice", id);
                n.addProperty("ownerId", str(h, "ownerId"));
                n.addProperty("regionId", region);
                n.addProperty("title", r.get("title", ""));
                n.addProperty("content", r.get("content", ""));
                n.addProperty("image", urls(r.get("url", "")));
                n.addProperty("createBy", str(staff, "name") + "物业");
                n.addProperty("createTime", now);
                n.addProperty("readStatus", 0);
                s.list("community_notices").add(n);
            }
            HomeSearchMessagesRoutes.countUnread(s);
            return StubServer.answer(StubServer.OK, "发布成功", null);
        });
        // the sender's community and property, for the notice red packet
        s.route("api/propertyController/addNoticeGetMessage", false, r -> {
            JsonObject staff = staff(s, r.get("mobile", ""), r.get("regionId", ""));
            if (staff == null) return StubServer.fail("您不是该小区的物业人员");
            JsonObject set = s.store.get("community_notice_packages").getAsJsonObject(), out = new JsonObject();
            out.addProperty("regionName", str(staff, "name"));
            out.addProperty("propertyName", str(staff, "propertyName"));
            out.addProperty("money", str(set, "money"));
            out.addProperty("description", str(set, "description"));
            return StubServer.answer(StubServer.OK, "通知已发布", out);
        });
        // a packet for each notice sent, up to the day's limit, paid into the sender's balance
        s.route("api/system/noticePackageSetController/getRedPackage", true, r -> {
            JsonObject set = s.store.get("community_notice_packages").getAsJsonObject();
            String today = LocalDate.now().toString();
            if (packets(s, r.userId, p -> str(p, "createTime").startsWith(today)).size() >= num(set, "dailyLimit")) {
                return StubServer.fail("今日通知红包已领完");
            }
            JsonObject user = Routes.findBy(s.list("users"), "id", r.userId);
            double money = num(set, "money");
            user.addProperty("money", Math.round((num(user, "money") + money) * 100) / 100.0);
            JsonObject m = new JsonObject();
            m.addProperty("id", "mr" + (s.list("money_records").size() + 1));
            m.addProperty("userId", r.userId);
            m.addProperty("type", 1);
            m.addProperty("money", money);
            m.addProperty("remark", PACKET);
            m.addProperty("createTime", LocalDateTime.now().format(DATE_TIME));
            s.list("money_records").add(m);
            JsonObject out = new JsonObject();
            out.addProperty("regionName", r.get("regionName", ""));
            out.addProperty("propertyName", r.get("propertyName", ""));
            out.addProperty("money", String.format("%.2f", money));
            out.addProperty("description", str(set, "description"));
            return StubServer.answer(StubServer.OK, "恭喜获得通知红包", out);
        });
        s.route("api/system/noticePackageSetController/getBanner", false, r ->
                StubServer.ok(s.store.get("community_notice_packages").getAsJsonObject().get("banner")));
        s.route("api/system/noticePackageSetController/getTotalMonty", true, r -> {
            double sum = 0;
            for (JsonObject p : packets(s, r.userId, p -> true)) sum += num(p, "money");
            JsonObject out = new JsonObject();
            out.addProperty("money", Math.round(sum * 100) / 100.0);
            return StubServer.ok(out);
        });

        // --- a resident's notices for one house (owner) of one community
        s.route("api/user/ylCommunityUser/getNoticeList", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : where(s.list("community_notices"), n -> r.get("ownerId", "").equals(str(n, "ownerId"))
                    && r.get("regionId", "").equals(str(n, "regionId")))) {
                JsonObject o = notice(n, str(n, "noticeId"));
                o.addProperty("readStatus", (int) num(n, "readStatus"));
                o.addProperty("readNumber", "" + where(s.list("community_notices"),
                        x -> str(x, "notice").equals(str(n, "notice")) && num(x, "readStatus") == 1).size());
                list.add(o);
            }
            return StubServer.ok(page(sorted(list, Comparator.comparing((JsonObject o) -> str(o, "sendTime")).reversed()), r));
        });

        // --- the property's work journal (an older API: code 0 = success, data, msg). It carries no
        // session, so it is the one journal of the property office, and its reader may delete its notes.
        s.route("app/journal/index", false, r -> {
            String customer = r.get("customer", ""), phone = r.get("phone", ""), type = r.get("type", "");
            String from = r.get("start_time", ""), to = r.get("end_time", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject j : where(s.list("community_notes"), j -> str(j, "customer").contains(customer) && str(j, "phone").contains(phone)
                    && (type.isEmpty() || type.equals(str(j, "type"))) && (from.isEmpty() || str(j, "create_time").compareTo(from) >= 0)
                    && (to.isEmpty() || str(j, "create_time").substring(0, 10).compareTo(to) <= 0))) {
                JsonObject o = j.deepCopy();
                JsonObject user = new JsonObject();
                user.addProperty("head_img", str(j, "head_img"));
                o.add("user", user);
                list.add(o);
            }
            int size = Math.max(1, r.getInt("limit", 10)), pageNo = Math.max(1, r.getInt("page", 1));
            JsonArray all = sorted(list, Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed()), out = new JsonArray();
            for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) out.add(all.get(i));
            JsonObject data = new JsonObject();
            data.add("list", out);
            return oldAnswer(0, "获取成功", data);
        });
        s.route("app/journal/con", false, r -> {
            JsonObject j = Routes.findBy(s.list("community_notes"), "journal_id", r.get("journal_id", ""));
            if (j == null) return oldAnswer(1, "日志不存在", null);
            JsonObject o = j.deepCopy();
            o.addProperty("head_files", str(j, "head_img"));
            o.addProperty("is_user", 1);
            return oldAnswer(0, "获取成功", o);
        });
        s.route("app/journal/remove", false, r ->
                remove(s.list("community_notes"), j -> r.get("journal_id", "").equals(str(j, "journal_id"))) == 0
                        ? oldAnswer(1, "日志不存在", null) : oldAnswer(0, "删除成功", null));
    }

    private static Map<String, Object> oldAnswer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** A notice row as the notice beans read it, under the given id. */
    private static JsonObject notice(JsonObject n, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("noticeId", id);
        o.addProperty("title", str(n, "title"));
        o.addProperty("content", str(n, "content"));
        o.addProperty("image", str(n, "image"));
        o.addProperty("createBy", str(n, "createBy"));
        o.addProperty("sendTime", str(n, "createTime"));
        o.addProperty("readNumber", "0");
        return o;
    }

    /** The staff record of that phone number in that community, or null. */
    private static JsonObject staff(StubServer s, String mobile, String region) {
        List<JsonObject> found = where(s.list("community_staff"), p -> mobile.equals(str(p, "mobile")) && region.equals(str(p, "regionId")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The face as the property's list of that community shows it, or null if it is not there. */
    private static JsonObject faceIn(StubServer s, JsonObject f, String region) {
        JsonObject o = f.deepCopy();
        o.addProperty("url", str(f, "url").split(",")[0]);
        if (region.equals(str(f, "regionId"))) return o;
        if (!str(f, "regionId").isEmpty()) return null;
        List<JsonObject> house = where(s.list("community_houses"), h -> region.equals(str(h, "regionId")) && str(f, "mobile").equals(str(h, "mobile")));
        if (house.isEmpty()) return null;
        if (str(o, "address").isEmpty()) o.addProperty("address", str(house.get(0), "address"));
        return o;
    }

    private static void addFace(StubServer s, String region, String property, String name, String mobile, String address, String url, String by) {
        int next = 1000;
        for (JsonElement e : s.list("community_faces")) next = Math.max(next, (int) HomeRoutes.parse(str(e.getAsJsonObject(), "id").substring(1)));
        JsonObject f = new JsonObject();
        f.addProperty("id", "f" + (next + 1));
        f.addProperty("regionId", region);
        f.addProperty("propertyId", property);
        f.addProperty("name", name);
        f.addProperty("mobile", mobile);
        f.addProperty("address", address);
        f.addProperty("url", url);
        f.addProperty("createBy", by);
        f.addProperty("createTime", LocalDateTime.now().format(DATE_TIME));
        s.list("community_faces").add(f);
    }

    /** The photo URLs the app sent, without the "null" an absent list turns into. */
    private static String urls(String v) {
        return "null".equals(v) ? "" : v.trim();
    }

    private static List<JsonObject> packets(StubServer s, String userId, Predicate<JsonObject> p) {
        return where(s.list("money_records"), m -> userId.equals(str(m, "userId")) && PACKET.equals(str(m, "remark")) && p.test(m));
    }
}
