// Part of the stand-in backend (see StubServer): coupons. The coupons on offer are coupons.json;
// a claimed coupon becomes a record of user_coupons.json (the shape the order screens read),
// with the offer's id under "couponId". Exchanging points goes through PointsRoutes.addPoints.
package stubserver;

import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.page;
import static stubserver.HomeRoutes.str;
import static stubserver.HomeRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class CouponWalletRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CouponWalletRoutes() {
    }

    static void register(StubServer s) {
        s.route("api/appShop/getCategoryByPid", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : where(s.list("categories"), c -> true)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(c, "categoryId"));
                o.addProperty("name", str(c, "name"));
                out.add(o);
            }
            return StubServer.ok(out);
        });
        // type 0: all; 9: members only; 1: coupons for the category in val
        s.route("api/appUserCoupon/getCouponList", false, r -> {
            String type = r.get("type", "0"), val = r.get("val", "");
            JsonArray all = new JsonArray();
            for (JsonObject c : where(s.list("coupons"), c -> num(c, "integral") == 0 && onOffer(c)
                    && ("9".equals(type) ? num(c, "member") == 1 : !"1".equals(type) || num(c, "goodsType") == 1 && val.equals(str(c, "scopeId"))))) {
                all.add(offer(s, c, r.userId));
            }
            return StubServer.ok(page(all, r));
        });
        // the coupon centre's 领取 and the goods detail's 立即领取
        s.route("api/appUserCoupon/receiveCoupon", true, r -> claim(s, r.userId, r.get("couponId", "")));
        s.route("appUserCoupon/receiveNoticeCoupon", true, r -> claim(s, r.userId, r.get("couponId", "")));
        // type 0: to use, 1: used, 2: missed (expired unused); a, b and c count them
        s.route("api/appUserCoupon/getUserCouponList", true, r -> {
            List<JsonObject> mine = where(s.list("user_coupons"), c -> r.userId.equals(str(c, "userId")));
            int[] n = new int[3];
            JsonArray list = new JsonArray();
            int type = r.getInt("type", 0);
            for (JsonObject c : mine) {
                int state = state(c);
                n[state]++;
                if (state == type) list.add(mine(s, c));
            }
            Map<String, Object> out = new HashMap<>();
            out.put("a", n[0]);
            out.put("b", n[1]);
            out.put("c", n[2]);
            out.put("list", page(list, r));
            return StubServer.ok(out);
        });
        s.route("api/appUserCoupon/getUserCouponDetail", false, r -> {
            String id = r.get("id", "");
            JsonObject c = Routes.findBy(s.list("user_coupons"), "id", id);
            if (c == null || !"1".equals(r.get("flag", "")) && !str(c, "userId").equals(r.userId)) c = Routes.findBy(s.list("coupons"), "id", id);
            if (c == null) return StubServer.fail("优惠券不存在");
            JsonObject out = new JsonObject();
            out.addProperty("id", str(c, "id"));
            out.addProperty("name", str(c, "name"));
            out.addProperty("type", (int) num(c, "type"));
            out.addProperty("min", "" + num(c, "min"));
            out.addProperty("discount", num(c, "discount"));
            out.addProperty("reward", reward(c));
            out.addProperty("goodsValue", scope(s, c));
            out.addProperty("source", num(c, "issuer") == 1 ? "2" : "1");
            out.addProperty("startTime", millis(str(c, "beginTime")));
            out.addProperty("endTime", millis(str(c, "endTime")));
            out.addProperty("days", str(c, "days"));
            return StubServer.ok(out);
        });
        // --- coupons paid with points
        s.route("api/appPointShopController/getPointsCouponList", false, r -> {
            JsonArray all = new JsonArray();
            for (JsonObject c : where(s.list("coupons"), c -> num(c, "integral") > 0)) {
                JsonObject o = offer(s, c, r.userId);
                o.addProperty("discount", num(c, "discount"));
                o.addProperty("validityType", str(c, "days").isEmpty() ? 1 : 2);
                o.addProperty("beginTime", str(c, "beginTime").substring(0, 10));
                o.addProperty("endTime", str(c, "endTime").substring(0, 10));
                all.add(o);
            }
            return StubServer.ok(page(all, r));
        });
        s.route("api/appPointShopController/exchangeCouponPoints", true, r -> {
            JsonObject c = Routes.findBy(s.list("coupons"), "id", r.get("couponId", ""));
            if (c == null || num(c, "integral") <= 0) return StubServer.fail("优惠券不存在");
            JsonObject user = PointsRoutes.user(s, r.userId);
            if (num(user, "points") < num(c, "integral")) return StubServer.fail("积分不足");
            PointsRoutes.addPoints(s, user, -(int) num(c, "integral"), "兑换" + str(c, "name"));
            give(s, c, r.userId);
            return StubServer.answer(StubServer.OK, "兑换成功", null);
        });
        // --- a shop's own coupons, for the user who runs the shop
        s.route("api/appShop/getShopCouponList", true, r -> {
            JsonObject account = FeedbackRoutes.shopOf(s, r.userId);
            if (account == null) return StubServer.fail("您还不是商家");
            JsonArray all = new JsonArray();
            for (JsonObject c : where(s.list("coupons"), c -> str(account, "shopId").equals(str(c, "shopId")))) {
                List<JsonObject> given = where(s.list("user_coupons"), u -> str(c, "id").equals(str(u, "couponId")));
                JsonObject o = new JsonObject();
                o.addProperty("discount", num(c, "discount"));
                o.addProperty("name", str(c, "name"));
                o.addProperty("type", (int) num(c, "type"));
                o.addProperty("min", num(c, "min"));
                o.addProperty("sum", "" + given.size());
                o.addProperty("inUserNum", "" + given.stream().filter(u -> num(u, "status") != 0).count());
                o.addProperty("surplus", "" + ((int) num(c, "stock") - given.size()));
                all.add(o);
            }
            Map<String, Object> out = new HashMap<>();
            out.put("total", "" + all.size());
            out.put("list", page(all, r));
            return StubServer.ok(out);
        });
        // --- wallet: the balance is the "money" field of users.json; every change is logged in
        // money_records (type 1 income, 2 spending), and withdrawals (status 0 to review, 1 to pay,
        // 2 paid, 3 failed; those with a shopId are a shop's income, see MemberRoutes)
        s.route("api/appUser/getUserMoney", true, r -> {
            JsonObject user = PointsRoutes.user(s, r.userId);
            Map<String, Object> out = new HashMap<>();
            out.put("money", num(user, "money"));
            out.put("haveMoney", withdrawn(s, r.userId, 2, 2));
            out.put("ofMoney", withdrawn(s, r.userId, 0, 1));
            return StubServer.ok(out);
        });
        // type -1 all, 1 income, 2 spending; newest first
        s.route("api/appUser/getUserMoneyRecord", true, r -> {
            int type = r.getInt("type", -1);
            List<JsonObject> mine = where(s.list("money_records"), o -> r.userId.equals(str(o, "userId")) && (type == -1 || num(o, "type") == type));
            mine.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
            JsonArray all = new JsonArray();
            for (JsonObject o : mine) {
                JsonObject v = new JsonObject();
                v.addProperty("type", (int) num(o, "type"));
                v.addProperty("money", num(o, "money"));
                v.addProperty("remark", str(o, "remark"));
                v.addProperty("time", millis(str(o, "createTime")));
                all.add(v);
            }
            return StubServer.ok(page(all, r));
        });
        // type -1 all, otherwise the status; newest first
        s.route("api/appUser/getUserWithdrawOrder", true, r -> {
            int type = r.getInt("type", -1);
            List<JsonObject> mine = where(s.list("withdrawals"), o -> r.userId.equals(str(o, "userId")) && !o.has("shopId") && (type == -1 || num(o, "status") == type));
            mine.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
            JsonArray all = new JsonArray();
            for (JsonObject o : mine) {
                JsonObject v = new JsonObject();
                v.addProperty("money", String.format("%.2f", num(o, "money")));
                v.addProperty("type", num(o, "type") == 1 ? "提现到支付宝" : "提现到微信");
                v.addProperty("time", millis(str(o, "createTime")));
                v.addProperty("status", (int) num(o, "status"));
                v.addProperty("reason", str(o, "reason"));
                all.add(v);
            }
            return StubServer.ok(page(all, r));
        });
        s.route("api/appWithdraw/userWithdraw", true, r -> {
            double money = HomeRoutes.parse(r.get("money", ""));
            JsonObject user = PointsRoutes.user(s, r.userId);
            if (!(money > 0)) return StubServer.fail("请输入正确的提现金额");
            if (money > num(user, "money") + 0.001) return StubServer.fail("提现金额不能大于可提现余额");
            user.addProperty("money", Math.round((num(user, "money") - money) * 100) / 100.0);
            String now = LocalDateTime.now().format(TIME);
            JsonObject w = new JsonObject();
            w.addProperty("id", "wd" + (s.list("withdrawals").size() + 1));
            w.addProperty("userId", r.userId);
            w.addProperty("money", money);
            w.addProperty("type", r.getInt("type", 2));
            w.addProperty("status", 0);
            w.addProperty("reason", "");
            w.addProperty("createTime", now);
            s.list("withdrawals").add(w);
            JsonObject m = new JsonObject();
            m.addProperty("id", "mr" + (s.list("money_records").size() + 1));
            m.addProperty("userId", r.userId);
            m.addProperty("type", 2);
            m.addProperty("money", money);
            m.addProperty("remark", r.getInt("type", 2) == 1 ? "提现到支付宝" : "提现到微信");
            m.addProperty("createTime", now);
            s.list("money_records").add(m);
            return StubServer.answer(StubServer.OK, "提现申请已提交", null);
        });
        s.route("api/appUserCoupon/getCouponQrCode", true, r -> {
            JsonObject c = Routes.findBy(s.list("user_coupons"), "id", r.get("couponId", ""));
            if (c == null || !r.userId.equals(str(c, "userId")) || state(c) != 0) return StubServer.fail("优惠券不可使用");
            // the QR's content, as the verifier's scan (MyFragment2) reads it: the user coupon's id and the customer's token
            JsonObject qr = new JsonObject();
            qr.addProperty("couponId", str(c, "couponId").isEmpty() ? str(c, "id") : str(c, "couponId"));
            qr.addProperty("id", str(c, "id"));
            qr.addProperty("tks", r.get("tks", r.token));
            String path = "upload/qr_" + str(c, "id") + ".png";
            s.uploads.put(path, qrPng(qr.toString()));
            Map<String, Object> out = new HashMap<>();
            out.put("url", s.base() + path);
            return StubServer.ok(out);
        });
        // a verifier's scan of that QR: a shop's coupon by its shop's owner or verifiers, a platform coupon
        // (no issuing shop) by those of any shop; the customer's open QR popup hears of it over the websocket
        s.route("api/appUserCoupon/checkOff", true, r -> {
            JsonObject c = Routes.findBy(s.list("user_coupons"), "id", r.get("couponId", ""));
            if (c == null) return StubServer.fail("无效的二维码");
            if (!MerchantRoutes.writesOff(s, r.userId, num(c, "issuer") == 1 ? str(c, "scopeId") : "")) return StubServer.fail("该优惠券不能在本店核销");
            if (state(c) != 0) return StubServer.fail(state(c) == 1 ? "该优惠券已使用" : "该优惠券已过期");
            c.addProperty("status", 1);
            s.socket.send(r.get("tks", ""), "0");
            return StubServer.answer(StubServer.OK, "核销成功", null);
        });
    }

    private static Object claim(StubServer s, String userId, String couponId) {
        JsonObject c = Routes.findBy(s.list("coupons"), "id", couponId);
        if (c == null) return StubServer.fail("优惠券不存在");
        if (!onOffer(c)) return StubServer.fail("优惠券已过期");
        if (claimed(s, c, userId)) return StubServer.fail("您已领取过该优惠券");
        give(s, c, userId);
        return StubServer.answer(StubServer.OK, "领取成功", null);
    }

    static JsonObject give(StubServer s, JsonObject c, String userId) {
        JsonObject u = new JsonObject();
        u.addProperty("id", "uc" + (s.list("user_coupons").size() + 1) + "_" + str(c, "id"));
        u.addProperty("userId", userId);
        u.addProperty("couponId", str(c, "id"));
        for (String k : new String[]{"name", "goodsType", "scopeId", "beginTime", "endTime"}) u.add(k, c.get(k));
        for (String k : new String[]{"type", "min", "discount"}) u.add(k, c.get(k));
        u.addProperty("superimpose", 0);
        u.addProperty("issuer", str(c, "shopId").isEmpty() ? 0 : 1);
        u.addProperty("status", 0);
        s.list("user_coupons").add(u);
        return u;
    }

    /** The QR picture (PNG) of a text, as the customer's screen shows it. */
    private static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A coupon is offered from its first day to its last. */
    static boolean onOffer(JsonObject c) {
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(LocalDateTime.parse(str(c, "beginTime"), TIME)) && !now.isAfter(LocalDateTime.parse(str(c, "endTime"), TIME));
    }

    /** How many of the user's coupons are still to use (the counts that the 我的 tab and goods detail show). */
    static int unused(StubServer s, String userId) {
        return where(s.list("user_coupons"), c -> str(c, "userId").equals(userId) && state(c) == 0).size();
    }

    static boolean claimed(StubServer s, JsonObject c, String userId) {
        return userId != null && !where(s.list("user_coupons"), u -> userId.equals(str(u, "userId")) && str(c, "id").equals(str(u, "couponId"))).isEmpty();
    }

    /** A coupon on offer as the lists show it; mark 2 when the caller has claimed it. */
    static JsonObject offer(StubServer s, JsonObject c, String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("mark", claimed(s, c, userId) ? 2 : 0);
        o.addProperty("money", num(c, "discount"));
        o.addProperty("type", (int) num(c, "type"));
        o.addProperty("min", num(c, "min"));
        o.addProperty("name", str(c, "name"));
        o.addProperty("startTime", str(c, "beginTime"));
        o.addProperty("endTime", str(c, "endTime"));
        o.addProperty("days", str(c, "days"));
        o.addProperty("integral", (int) num(c, "integral"));
        return o;
    }

    private static JsonObject mine(StubServer s, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("goodsType", (int) num(c, "goodsType"));
        o.addProperty("goodsValue", str(c, "scopeId"));
        o.addProperty("money", num(c, "discount"));
        o.addProperty("name", str(c, "name"));
        o.addProperty("type", (int) num(c, "type"));
        o.addProperty("min", num(c, "min"));
        o.addProperty("beginTime", str(c, "beginTime"));
        o.addProperty("endTime", str(c, "endTime"));
        o.addProperty("source", num(c, "issuer") == 1 ? 2 : 1);
        o.addProperty("mark", 0);
        return o;
    }

    /** 0 to use, 1 used, 2 missed. */
    private static int state(JsonObject c) {
        if (num(c, "status") != 0) return 1;
        return LocalDateTime.now().isAfter(LocalDateTime.parse(str(c, "endTime"), TIME)) ? 2 : 0;
    }

    private static String reward(JsonObject c) {
        String d = HomeRoutes.parse("" + num(c, "discount")) % 1 == 0 ? "" + (int) num(c, "discount") : "" + num(c, "discount");
        if (num(c, "type") == 0) return "无门槛减" + d + "元";
        if (num(c, "type") == 2) return num(c, "min") + "折";
        return "满" + (int) num(c, "min") + "元减" + d + "元";
    }

    static String scope(StubServer s, JsonObject c) {
        String id = str(c, "scopeId");
        switch ((int) num(c, "goodsType")) {
            case 1: {
                JsonObject cat = Routes.findBy(s.list("categories"), "categoryId", id);
                return (cat == null ? "" : str(cat, "name")) + "类商品可用";
            }
            case 2: {
                JsonObject shop = Routes.findBy(s.list("shops"), "userId", id);
                return (shop == null ? "" : str(shop, "shopName")) + "可用";
            }
            case 3:
                return "指定商品可用";
            default:
                return "全平台商品可用";
        }
    }

    private static double withdrawn(StubServer s, String userId, int from, int to) {
        double sum = 0;
        for (JsonObject w : where(s.list("withdrawals"), w -> userId.equals(str(w, "userId")) && !w.has("shopId") && num(w, "status") >= from && num(w, "status") <= to)) sum += num(w, "money");
        return Math.round(sum * 100) / 100.0;
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
