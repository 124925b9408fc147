// Part of the stand-in backend (see StubServer): the endpoints of the personal data and settings
// screens (avatar upload, nickname, notification switches, account bindings, log out).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // --- uploads: each file part is stored by StubServer and served back at the URL it put in
        // the part's parameter; the answer lists those URLs in the order the parts came (several
        // parts may share one name, as the feedback screens' "files" do)
        s.route("api/Assist/upload/batch", true, r -> {
            List<String> urls = new ArrayList<>(r.fileUrls);
            return urls.isEmpty() ? StubServer.fail("请选择要上传的文件") : StubServer.ok(urls);
        });

        // --- personal data: the fields sent replace the caller's; one not sent is kept
        s.route("api/appUser/updateUserInfo", true, r -> {
            JsonObject user = Routes.findBy(s.list("users"), "id", r.userId);
            if (user == null) return StubServer.fail("用户不存在");
            String avatar = r.get("avatar", null);
            String nickName = r.get("nickName", null);
            if (avatar != null) user.addProperty("avatar", avatar);
            if (nickName != null) user.addProperty("nickname", nickName);
            return StubServer.answer(StubServer.OK, "修改成功", null);
        });

        // --- notification switches: one record a user, made (all on) at the first read
        s.route("api/appUser/getUserNoticeSetting", true, r -> StubServer.ok(noticeSetting(s, r.userId)));
        s.route("api/appUser/updateUserNoticeSetting", true, r -> {
            JsonObject set = Routes.findBy(s.list("notice_settings"), "id", r.get("id", ""));
            if (set == null || !r.userId.equals(set.get("userId").getAsString())) return StubServer.fail("通知设置不存在");
            for (String key : new String[]{"region", "discount", "platform", "total"}) {
                int v = r.getInt(key, -1);
                if (v != 0 && v != 1) return StubServer.fail("设置参数错误");
                set.addProperty(key, v);
            }
            return StubServer.answer(StubServer.OK, "设置成功", null);
        });

        // --- account security: the WeChat and Alipay accounts bound to the caller
        s.route("api/appUser/getUserSecurity", true, r -> {
            JsonObject bound = Routes.findBy(s.list("user_accounts"), "userId", r.userId);
            JsonObject out = new JsonObject();
            for (String key : new String[]{"wechatNickName", "avatar", "alipayNickName", "aliPayAvatar"}) {
                out.addProperty(key, bound == null || !bound.has(key) ? "" : bound.get(key).getAsString());
            }
            return StubServer.ok(out);
        });

        // --- log out: the token stops standing for the user
        s.route("api/appLogin/userQuit", true, r -> {
            s.tokens.remove(r.token);
            return StubServer.answer(StubServer.OK, "退出成功", null);
        });
    }

    static JsonObject noticeSetting(StubServer s, String userId) {
        JsonArray all = s.list("notice_settings");
        JsonObject set = Routes.findBy(all, "userId", userId);
        if (set == null) {
            set = new JsonObject();
            set.addProperty("id", "ns" + (all.size() + 1));
            set.addProperty("userId", userId);
            for (String key : new String[]{"region", "discount", "platform", "total"}) set.addProperty(key, 1);
            all.add(set);
        }
        return set;
    }
}
