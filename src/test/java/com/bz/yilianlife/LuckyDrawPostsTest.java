package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bz.yilianlife.activity.DaySignActivity;
import com.bz.yilianlife.activity.DaZhuanPanActivity;
import com.bz.yilianlife.activity.EveryDayRedBagActivity;
import com.bz.yilianlife.activity.JiangMingXiActivity;
import com.bz.yilianlife.activity.MyBalanceActivity;
import com.bz.yilianlife.activity.XiaoQuTongZhiActivity;
import com.bz.yilianlife.activity.SendZiXunActivity;
import com.bz.yilianlife.activity.ZhouBianActivity;
import com.bz.yilianlife.activity.ZiXunTuiGuangActivity;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.bean.TongZhiBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/**
 * Lucky draws and red packets as u1 王小明, promotion posts as u2 李芳, who runs 外婆家 (sh02).
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawPostsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
        login("u1", "13800000001");
    }

    private void login(String user, String phone) {
        UserUtils.token(server.newToken(user));
        UserUtils.phone(phone);
    }

    private JsonObject user(String id) {
        for (JsonElement e : server.list("users")) if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        throw new AssertionError(id);
    }

    private int count(String list, String key, String value) {
        int n = 0;
        for (JsonElement e : server.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) n++;
        }
        return n;
    }

    private static void tapItem(RecyclerView list, int index) {
        AppRun.waitUntil(() -> list.getChildCount() > index, 5000);
        AppRun.tap(list.getChildAt(index));
        AppRun.waitUntil(() -> true, 0);
    }

    // ------------------------------------------------------------------ lucky draws and red packets

    /** The daily red packet's first entry claims the large coupon pack, whose coupons land in my coupons. */
    @Test
    public void dailyRedPacketClaimsTheLargeCouponPack() {
        EveryDayRedBagActivity a = AppRun.launch(EveryDayRedBagActivity.class, null);
        AppRun.waitForText(a, "外婆家满100减20券");
        RecyclerView entries = a.findViewById(R.id.rvRedPackageSet);
        AppRun.waitUntil(() -> entries.getAdapter().getItemCount() == 4, 5000);
        tapItem(entries, 0);
        AppRun.waitForToast("领取成功，2张大额券已放入我的优惠券");
        assertEquals(1, count("user_coupons", "couponId", "cp6"));
        // the pack is claimed once: a later visit is refused by the server
        ShadowToast.reset();
        EveryDayRedBagActivity again = AppRun.launch(EveryDayRedBagActivity.class, null);
        RecyclerView entries2 = again.findViewById(R.id.rvRedPackageSet);
        AppRun.waitUntil(() -> entries2.getAdapter().getItemCount() == 4, 5000);
        tapItem(entries2, 0);
        AppRun.waitForToast("您已领取过大额券");
        assertEquals(1, count("user_coupons", "couponId", "cp6"));
    }

    /** The daily red packet's wheel entry opens the lucky wheel page; the wheel screen lists goods under it. */
    @Test
    public void luckyWheelOpensFromTheRedPacketPage() throws Exception {
        EveryDayRedBagActivity a = AppRun.launch(EveryDayRedBagActivity.class, null);
        RecyclerView entries = a.findViewById(R.id.rvRedPackageSet);
        AppRun.waitUntil(() -> entries.getAdapter().getItemCount() == 4, 5000);
        tapItem(entries, 1);
        Intent wheel = shadowOf(a).getNextStartedActivity();
        assertEquals("大转盘抽奖", wheel.getStringExtra("title"));
        assertTrue(wheel.getStringExtra("path"), wheel.getStringExtra("path").contains("Luckys?token="));
        // DaZhuanPanActivity, which nothing in the app opens, started as Android would with its page
        DaZhuanPanActivity w = AppRun.launch(DaZhuanPanActivity.class, new Intent().putExtra("content_url", server.base() + "Luckys"));
        RecyclerView goods = w.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> goods.getAdapter().getItemCount() > 1, 5000); // the page heads the list, the goods follow
        assertTrue(AppRun.texts(w).toString(), AppRun.findText(w, "分享") != null);
    }

    /** A points prize counts down on the post, then the server grants it, the popup shows it and the points rise. */
    @Test
    public void promotionPrizeOfPointsIsGrantedOnce() {
        JsonObject sv = null;
        for (JsonElement e : server.list("services")) if ("sv04".equals(e.getAsJsonObject().get("id").getAsString())) sv = e.getAsJsonObject().deepCopy();
        sv.addProperty("like", 0);
        sv.addProperty("islike", 0);
        ShopDetailListBean.ResultBean.ServiceListBean bean = new Gson().fromJson(sv, ShopDetailListBean.ResultBean.ServiceListBean.class);
        int before = user("u1").get("points").getAsInt();
        ZhouBianActivity a = AppRun.launch(ZhouBianActivity.class, new Intent().putExtra("data", bean));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppRun.waitForText(a, "恭喜您获得");
        assertTrue(AppRun.texts(a).toString(), AppRun.texts(a).contains("50") && AppRun.texts(a).contains("积分"));
        assertEquals(before + 50, user("u1").get("points").getAsInt());
        assertEquals(1, count("point_details", "pointsIn", "50"));
        AppRun.tapWord(a, "收下");
        assertTrue(AppRun.findText(a, "恭喜您获得") == null);
        // the same post's prize again: refused, and the balance stays
        ZhouBianActivity again = AppRun.launch(ZhouBianActivity.class, new Intent().putExtra("data", bean));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppRun.waitForToast("您已领取过该奖励");
        assertEquals(before + 50, user("u1").get("points").getAsInt());
    }

    /** The sign-in activity's reward records list what the server recorded since joining, a new sign-in on top. */
    @Test
    public void rewardRecordsShowTheSignInPrizes() throws Exception {
        DaySignActivity sign = AppRun.launch(DaySignActivity.class, null);
        AppRun.waitUntil(() -> AppRun.texts(sign).stream().anyMatch(t -> t.startsWith("七日连续签到")), 5000);
        AppRun.tapWord(sign, "签到");
        // when yesterday was missed the app offers a make-up first: sign in without it
        AppRun.waitUntil(() -> AppRun.findText(sign, "继续签到") != null || AppRun.findText(sign, "收下") != null, 5000);
        if (AppRun.findText(sign, "继续签到") != null) AppRun.tapWord(sign, "继续签到");
        AppRun.waitForText(sign, "收下");
        AppRun.tapWord(sign, "收下");
        AppRun.tapWord(sign, "奖励明细");
        Activity records = AppRun.awaitNext(sign, 5000);
        assertTrue(records instanceof JiangMingXiActivity);
        String today = java.time.LocalDate.now().toString();
        AppRun.waitForText(records, today);
        List<String> texts = AppRun.texts(records);
        assertTrue(texts.toString(), texts.contains("签到领积分"));
        assertEquals(texts.toString(), "签到领积分", texts.get(texts.indexOf(today) - 1));
    }

    /** A red packet that comes with a community notice pops up over the notices and leads to the balance. */
    @Test
    public void redPacketNoticePopsUpAndLeadsToTheBalance() throws Exception {
        Activity a = AppRun.launch(XiaoQuTongZhiActivity.class, new Intent().putExtra("xq_id", "r1"));
        TongZhiBean bean = new Gson().fromJson("{\"code\":200,\"result\":{\"description\":\"物业通知红包已存入余额：\",\"money\":\"2.00\"}}", TongZhiBean.class);
        EventBus.getDefault().post(bean);
        AppRun.waitForText(a, "物业通知红包已存入余额：2.00");
        AppRun.tapWord(a, "我的余额");
        assertTrue(AppRun.awaitNext(a, 5000) instanceof MyBalanceActivity);
    }

    // ------------------------------------------------------------------ promotion posts

    /** The shop's posts list; a red-packet post with a photo is sent, paid in points, and heads the list. */
    @Test
    public void shopSendsARedPacketPostWithAPhoto() throws Exception {
        login("u2", "13900000002");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = user("u2").get("points").getAsInt();
        ZiXunTuiGuangActivity list = AppRun.launch(ZiXunTuiGuangActivity.class, null);
        AppRun.waitForText(list, "开业红包雨 到店领现金");
        AppRun.waitForText(list, "开通推广特权，可发布5条>>");
        AppRun.tapWord(list, "发布推广");
        Activity send = AppRun.awaitNext(list, 5000);
        assertTrue(send instanceof SendZiXunActivity);
        AppRun.waitForText(send, "当前可使用积分:" + before);
        AppRun.tapWord(send, "红包");
        AppRun.waitForText(send, "发布红包");
        AppRun.findHint(send, "请输入活动名称").setText("周末到店红包");
        AppRun.findHint(send, "请输入总金额").setText("20");
        AppRun.findHint(send, "请输入发放份数").setText("10");
        AppRun.findHint(send, "请输入资讯内容").setText("周末到店用餐，扫码领红包");
        AppRun.waitForText(send, "本次共计使用积分200积分");
        // the add-photo cell opens the picker; the picked photo is uploaded
        RecyclerView photos = send.findViewById(R.id.lRecyclerView_bag);
        AppRun.tapWord(send, "添加图片");
        File f = AppRun.photo(send, "post.png", 120, 120, 0xFFFF533D);
        AppRun.pickPhotos(send, f);
        try {
            AppRun.waitUntil(() -> photos.getAdapter().getItemCount() == 2, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("uploads " + server.uploads.size() + " toast " + ShadowToast.getTextOfLatestToast() + " " + f.length() + " " + AppRun.texts(send));
        }
        AppRun.tapWord(send, "发布");
        AppRun.waitForToast("发布成功");
        AppRun.waitUntil(send::isFinishing, 5000);
        JsonObject post = server.list("services").get(server.list("services").size() - 1).getAsJsonObject();
        assertEquals("周末到店红包", post.get("title").getAsString());
        assertEquals("sh02", post.get("shopId").getAsString());
        assertTrue(post.get("image").getAsString(), post.get("image").getAsString().contains("upload/"));
        assertEquals(before - 200, user("u2").get("points").getAsInt());
        // back on the list, which reloads: the new post is first and still showing
        AppRun.controllers.get(list).pause().resume();
        AppRun.waitForText(list, "周末到店红包");
        List<String> texts = AppRun.texts(list);
        assertTrue(texts.toString(), texts.indexOf("周末到店红包") < texts.indexOf("开业红包雨 到店领现金"));
        assertTrue(texts.toString(), texts.contains("正在展现 7天后失效") || texts.contains("正在展现 6天后失效"));
    }

    /** A coupon post valid between two picked days gives a coupon valid from the first day's start to the last day's end. */
    @Test
    public void shopSendsACouponPostValidBetweenTwoPickedDays() throws Exception {
        login("u2", "13900000002");
        ZiXunTuiGuangActivity list = AppRun.launch(ZiXunTuiGuangActivity.class, null);
        AppRun.waitForText(list, "开通推广特权，可发布5条>>");
        AppRun.tapWord(list, "发布推广");
        Activity send = AppRun.awaitNext(list, 5000);
        AppRun.waitUntil(() -> AppRun.texts(send).stream().anyMatch(t -> t.startsWith("当前可使用积分")), 5000);
        AppRun.findHint(send, "请输入优惠券名称").setText("周末满50减10");
        AppRun.findHint(send, "请输入赠送张数").setText("1");
        AppRun.findHint(send, "请输入发放分数").setText("10");
        AppRun.findHint(send, "请输入资讯内容").setText("周末到店满50减10");
        AppRun.findHint(send, "请输入支付金额").setText("50");
        AppRun.findHint(send, "请输入立减金额").setText("10");
        AppRun.tapWord(send, "按日期");
        LocalDate from = LocalDate.now().plusDays(2), to = from.plusDays(7);
        for (LocalDate day : new LocalDate[]{from, to}) { // each date field opens the date picker
            AppRun.tap(send.findViewById(day == from ? R.id.tv_start_time : R.id.tv_end_time));
            DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
            d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.waitForText(send, day.toString());
        }
        AppRun.tapWord(send, "发布");
        AppRun.waitForToast("发布成功");
        JsonObject coupon = server.list("coupons").get(server.list("coupons").size() - 1).getAsJsonObject();
        assertEquals("周末满50减10", coupon.get("name").getAsString());
        assertEquals(from + " 00:00:00", coupon.get("beginTime").getAsString());
        assertEquals(to + " 23:59:59", coupon.get("endTime").getAsString());
    }

    /** An empty post is refused by the form, and after the day's post the list refuses another. */
    @Test
    public void emptyPostIsRefusedAndTheDayLimitHolds() throws Exception {
        login("u2", "13900000002");
        ZiXunTuiGuangActivity list = AppRun.launch(ZiXunTuiGuangActivity.class, null);
        AppRun.waitForText(list, "开业红包雨 到店领现金");
        AppRun.waitForText(list, "开通推广特权，可发布5条>>"); // the post settings, which 发布推广 waits for
        AppRun.tapWord(list, "发布推广");
        Activity send = AppRun.awaitNext(list, 5000);
        AppRun.waitForText(send, "发布优惠券");
        AppRun.waitUntil(() -> AppRun.texts(send).stream().anyMatch(t -> t.startsWith("当前可使用积分")), 5000);
        AppRun.tapWord(send, "发布");
        AppRun.waitForToast("请输入优惠券名称");
        AppRun.tapWord(send, "红包");
        AppRun.tapWord(send, "发布");
        AppRun.waitForToast("请输入活动名称");
        int posts = server.list("services").size();
        // a news post carries no check in the form; it is sent
        AppRun.tapWord(send, "资讯");
        AppRun.findHint(send, "请输入资讯标题").setText("本周新菜上市");
        AppRun.findHint(send, "请输入资讯内容").setText("龙井虾仁、东坡肉限时尝鲜");
        AppRun.tapWord(send, "发布");
        AppRun.waitForToast("发布成功");
        assertEquals(posts + 1, server.list("services").size());
        // one post a day without the privilege: the list now refuses a new one
        ShadowToast.reset();
        AppRun.controllers.get(list).pause().resume();
        AppRun.waitForText(list, "本周新菜上市");
        android.widget.TextView today = list.findViewById(R.id.text_day_num);
        AppRun.waitUntil(() -> "1".contentEquals(today.getText()), 5000);
        AppRun.tapWord(list, "发布推广");
        AppRun.waitForToast("今天不可发布");
    }
}
