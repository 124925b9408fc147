// Part of the stand-in backend (see StubServer): the endpoints the app calls, computed from the
// request and the in-memory records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Routes {
    private Routes() {
    }

    static JsonObject findBy(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    static void register(StubServer s) {
        // --- agreements and start-up
        s.route("api/Assist/getProtocol", false, r -> {
            JsonObject p = findBy(s.list("protocols"), "type", r.get("type", ""));
            return p == null ? StubServer.fail("没有该协议") : StubServer.ok(p);
        });
        s.route("api/appViews/addAppViews", true, r -> StubServer.ok(null));

        // --- sign-in
        s.route("api/appLogin/getMobileCode", false, r -> {
            String mobile = r.get("mobile", "");
            if (!mobile.matches("1\\d{10}")) return StubServer.fail("请输入正确的手机号");
            s.newSmsCode(mobile);
            return StubServer.answer(StubServer.OK, "验证码已发送", null);
        });
        s.route("api/appLogin/xTelLogin", false, r -> login(s, r.get("username", ""), r.get("verification", "")));
        s.route("api/appLogin/AppWxBindTel", false, r -> login(s, r.get("username", ""), r.get("verification", "")));
        s.route("api/appUser/getUserInfo", true, r -> StubServer.ok(OrderRoutes.withOrderCounts(s, findBy(s.list("users"), "id", r.userId))));
        HomeRoutes.register(s);
        AccountRoutes.register(s);
        HomeSearchMessagesRoutes.register(s);
        GoodsBrowseRoutes.register(s);
        FeedbackRoutes.register(s);
        AddressRoutes.register(s);
        UpdatePushRoutes.register(s);
        OrderPayRoutes.register(s);
        PointsRoutes.register(s);
        OrderRoutes.register(s);
        CouponWalletRoutes.register(s);
        LuckyDrawRoutes.register(s);
        MemberRoutes.register(s);
        ScenicRoutes.register(s);
        TripsDistrictRoutes.register(s);
        ShopOpenRoutes.register(s);
        MerchantRoutes.register(s);
        CommunityNoticeRoutes.register(s);
        CommunityHouseRoutes.register(s);
    }

    /** Checks the SMS code sent to the number; a new number gets a new user. */
    static Object login(StubServer s, String mobile, String code) {
        if (mobile.isEmpty()) return StubServer.fail("请输入手机号");
        String sent = s.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) return StubServer.fail("验证码错误");
        s.smsCodes.remove(mobile);
        JsonArray users = s.list("users");
        JsonObject user = findBy(users, "mobile", mobile);
        if (user == null) {
            // a new user has every field the first record has, empty or zero
            user = new JsonObject();
            for (Map.Entry<String, JsonElement> f : users.get(0).getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive()) {
                    if (v.getAsJsonPrimitive().isNumber()) user.addProperty(f.getKey(), 0);
                    else if (v.getAsJsonPrimitive().isBoolean()) user.addProperty(f.getKey(), false);
                    else user.addProperty(f.getKey(), v.getAsString().matches("\\d+") ? "0" : "");
                }
            }
            user.addProperty("id", "u" + (users.size() + 1));
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", "用户" + mobile.substring(7));
            users.add(user);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("token", s.newToken(user.get("id").getAsString()));
        result.put("mobile", mobile);
        result.put("userId", user.get("id").getAsString());
        return StubServer.answer(StubServer.OK, "登录成功", result);
    }
}
