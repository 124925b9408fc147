package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bz.yilianlife.activity.HuZhuRenZhengActivity;
import com.bz.yilianlife.activity.OpenShopActivity;
import com.bz.yilianlife.activity.SearchActivity;
import com.bz.yilianlife.activity.SendYhqActivity;
import com.bz.yilianlife.activity.SetRangeActivity;
import com.bz.yilianlife.activity.ShenFenChooseActivity;
import com.bz.yilianlife.activity.ShopMsgActivity;
import com.bz.yilianlife.activity.ShopYhqListActivity;
import com.bz.yilianlife.activity.YyZzActivity;
import com.bz.yilianlife.activity.ZiZhiActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

/** Merchant tools: opening a shop and the shop's coupons. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    private void logIn(String userId, String phone) {
        UserUtils.token(server.newToken(userId));
        UserUtils.phone(phone);
    }

    private static void type(Activity a, String hint, String text) {
        assertNotNull("no field " + hint + " in " + AppRun.texts(a), AppRun.findHint(a, hint));
        AppRun.findHint(a, hint).setText(text);
    }

    /** A picker fed by a request of its own: until its list is in, tapping its field does nothing, so the field is tapped again. */
    private static void pickWhenLoaded(Activity a, String field, String choice) {
        AppRun.waitUntil(() -> {
            if (!AppRun.texts(a).contains(choice)) AppRun.tapWord(a, field);
            return AppRun.texts(a).contains(choice);
        }, 5000);
        AppRun.tapWord(a, choice);
    }

    /**
     * 请选择分类, the category, 确定: once the categories are in, as the dialog's grid is filled from
     * the list as it stands when the dialog first opens (a person waits for the form to load).
     */
    private static void chooseCategory(OpenShopActivity a, String category) throws Exception {
        java.lang.reflect.Field names = OpenShopActivity.class.getDeclaredField("listBeans");
        names.setAccessible(true);
        AppRun.waitUntil(() -> {
            try {
                return !((java.util.List<?>) names.get(a)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 5000);
        AppRun.tapWord(a, "请选择分类");
        AppRun.tapWord(a, category);
        AppRun.tapWord(a, "确定");
    }

    private JsonObject application(String userId) {
        for (int i = 0; i < server.list("shop_applications").size(); i++) {
            JsonObject o = server.list("shop_applications").get(i).getAsJsonObject();
            if (userId.equals(o.get("userId").getAsString())) return o;
        }
        return null;
    }

    // ------------------------------------------------------------------ open a shop

    /** A user who is not a shop owner fills the form, uploads a licence photo and applies. */
    @Test
    public void appliesToOpenAShopWithALicencePhoto() throws Exception {
        logIn("u1", "13800000001");
        OpenShopActivity a = AppRun.launch(OpenShopActivity.class, new Intent().putExtra("isShop", "0"));
        AppRun.waitForText(a, "13800000001");
        type(a, "请输入店长姓名", "王小明");
        type(a, "请输入店铺名称", "小明面馆");
        chooseCategory(a, "美食");
        AppRun.waitForText(a, "美食");
        // the platforms load with the form, the salesmen once a platform is picked
        pickWhenLoaded(a, "所属平台", "杭州市");
        AppRun.tapWord(a, "确定");
        pickWhenLoaded(a, "服务员工", "周晓燕");
        AppRun.tapWord(a, "确定");
        int stored = server.uploads.size();
        AppRun.tapWord(a, "营业执照");
        AppRun.pickPhotos(a, AppRun.photo(a, "licence.png", 40, 30, 0xFF00C677));
        AppRun.waitUntil(() -> server.uploads.size() == stored + 1, 5000);
        // the form holds the URL once the upload's answer is in
        java.lang.reflect.Field licence = OpenShopActivity.class.getDeclaredField("businessLicence");
        licence.setAccessible(true);
        AppRun.waitUntil(() -> {
            try {
                return licence.get(a) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 5000);
        AppRun.tapWord(a, "已阅读并同意");
        AppRun.tapWord(a, "立即入驻");
        AppRun.waitForToast("提交成功，请等待平台审核");
        assertTrue(a.isFinishing());

        JsonObject applied = application("u1");
        assertEquals("小明面馆", applied.get("storeName").getAsString());
        assertEquals("c1", applied.get("categoryId").getAsString());
        assertEquals("s1", applied.get("substationId").getAsString());
        assertEquals("sm2", applied.get("salesman").getAsString());
        // the licence is stored and served back at the URL sent
        HttpURLConnection c = (HttpURLConnection) new URL(applied.get("businessLicence").getAsString()).openConnection();
        try (InputStream in = c.getInputStream()) {
            assertEquals(0x89, in.read()); // a PNG
        }

        // applying again while the first waits for review is refused
        OpenShopActivity again = AppRun.launch(OpenShopActivity.class, new Intent().putExtra("isShop", "0"));
        type(again, "请输入店长姓名", "王小明");
        type(again, "请输入店铺名称", "小明面馆");
        chooseCategory(again, "美食");
        AppRun.tapWord(again, "已阅读并同意");
        AppRun.tapWord(again, "立即入驻");
        AppRun.waitForToast("您的入驻申请正在审核中，请勿重复提交");
    }

    /** The form refuses, in the code's order, an empty manager, shop name, category and agreement. */
    @Test
    public void emptyRequiredFieldsAreRefused() throws Exception {
        logIn("u1", "13800000001");
        OpenShopActivity a = AppRun.launch(OpenShopActivity.class, new Intent().putExtra("isShop", "0"));
        AppRun.tapWord(a, "立即入驻");
        assertEquals("请输入店长姓名", ShadowToast.getTextOfLatestToast());
        type(a, "请输入店长姓名", "王小明");
        AppRun.tapWord(a, "立即入驻");
        assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast());
        type(a, "请输入店铺名称", "小明面馆");
        AppRun.tapWord(a, "立即入驻");
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        chooseCategory(a, "休闲娱乐");
        AppRun.tapWord(a, "立即入驻");
        assertEquals("请阅读商家平台入驻协议", ShadowToast.getTextOfLatestToast());
        assertEquals(null, application("u1"));
    }

    /** The shop's place: searched by name (the stand-in place search), picked, and handed back to the form. */
    @Test
    public void setsTheShopPlaceFromASearch() throws Exception {
        logIn("u1", "13800000001");
        OpenShopActivity form = AppRun.launch(OpenShopActivity.class, new Intent().putExtra("isShop", "0"));
        AppRun.tapWord(form, "设置定位范围");
        SetRangeActivity map = (SetRangeActivity) AppRun.awaitNext(form, 5000);
        type(map, "输入地点名称搜索", "外婆家");
        AppRun.waitForText(map, "外婆家(湖滨银泰店)");
        AppRun.tapWord(map, "外婆家(湖滨银泰店)");
        AppRun.waitForText(map, "杭州市上城区延安路258号银泰in77 C区4楼");
        AppRun.waitForText(map, "外婆家(湖滨银泰店)");
        type(map, "门牌号(选填)", "4楼");
        AppRun.tapWord(map, "确定");
        assertTrue(map.isFinishing());
        shadowOf(form).receiveResult(new Intent(form, SetRangeActivity.class), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        AppRun.waitForText(form, "杭州市上城区延安路258号银泰in77 C区4楼4楼");
        assertEquals("30.259", shadowOf(map).getResultIntent().getStringExtra("lat"));

        // the search screen finds places in the city only, and hands the picked one back
        SearchActivity search = AppRun.launch(SearchActivity.class, new Intent().putExtra("city", "杭州市").putExtra("type", "1"));
        type(search, "搜索地址", "知味观");
        AppRun.waitForText(search, "知味观(西湖天地店)");
        AppRun.waitForText(search, "知味观(湖滨店)");
        type(search, "搜索地址", "缸鸭狗");
        AppRun.waitForText(search, "没有找到相关地点");
        type(search, "搜索地址", "湖滨银泰");
        AppRun.waitForText(search, "湖滨银泰商圈");
        AppRun.tapWord(search, "湖滨银泰商圈");
        assertEquals("湖滨银泰商圈", ((com.amap.api.services.core.PoiItem) shadowOf(search).getResultIntent().getParcelableExtra("searchInfo")).getTitle());
    }

    /** The owner's shop information: shown from the records, the introduction and name edited and kept; an empty introduction refused. */
    @Test
    public void ownerEditsTheShopInformation() {
        logIn("u2", "13900000002");
        ShopMsgActivity a = AppRun.launch(ShopMsgActivity.class, null);
        AppRun.waitForText(a, "外婆家(湖滨银泰店)");
        AppRun.waitForText(a, "美食");
        AppRun.waitForText(a, "13857160218");
        type(a, "请输入店铺简介", "");
        AppRun.tapWord(a, "修改店铺信息");
        assertEquals("请输入店铺简介", ShadowToast.getTextOfLatestToast());
        type(a, "请输入店铺简介", "新到时令菜：春笋腌笃鲜");
        type(a, "请输入店铺名称", "外婆家(湖滨in77店)");
        AppRun.tapWord(a, "修改店铺信息");
        AppRun.waitForToast("修改成功");
        assertTrue(a.isFinishing());
        ShopMsgActivity again = AppRun.launch(ShopMsgActivity.class, null);
        AppRun.waitForText(again, "新到时令菜：春笋腌笃鲜");
        AppRun.waitForText(again, "11");
        // the name as typed is kept, not the one loaded
        AppRun.waitForText(again, "外婆家(湖滨in77店)");
    }

    /** The licence viewers: each entry opens its licence; the role picker opens the chosen verification. */
    @Test
    public void licencesAndRolePicker() throws Exception {
        ZiZhiActivity z = AppRun.launch(ZiZhiActivity.class, null);
        AppRun.tapWord(z, "平台edi许可证");
        YyZzActivity y = (YyZzActivity) AppRun.awaitNext(z, 5000);
        assertEquals(1, y.getIntent().getIntExtra("type", -1));
        assertEquals("平台edi许可证", ((TextView) y.findViewById(R.id.tv_yyzz)).getText().toString());

        logIn("u1", "13800000001");
        ShenFenChooseActivity s = AppRun.launch(ShenFenChooseActivity.class, null);
        AppRun.tapWord(s, "户主身份认证");
        assertEquals(HuZhuRenZhengActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    // ------------------------------------------------------------------ shop coupons

    /** A coupon the shop issued and a user claimed shows on the merchant's list as sent, with one less left. */
    @Test
    public void merchantSeesItsIssuedCouponsTaken() throws Exception {
        SendYhqActivity send = AppRun.launch(SendYhqActivity.class, null);
        AppRun.tapWord(send, "返回");
        assertTrue(send.isFinishing());

        // u1 claims the shop's 5-yuan coupon
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "api/appUserCoupon/receiveCoupon?couponId=cp7").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", server.newToken("u1"));
        assertEquals(200, c.getResponseCode());
        c.disconnect();

        logIn("u2", "13900000002");
        ShopYhqListActivity a = AppRun.launch(ShopYhqListActivity.class, null);
        AppRun.waitForText(a, "外婆家无门槛5元券");
        JsonArray given = server.list("user_coupons");
        assertEquals("cp7", given.get(given.size() - 1).getAsJsonObject().get("couponId").getAsString());
        AppRun.waitForText(a, "已发出: 1");
        AppRun.waitForText(a, "剩余数量: 49");
    }
}
