/*
 * Drives the feedback, complaint, bug-report, phone-number and web and text page screens under
 * Robolectric against a stub server, logged in as u1 by default and as u2 for the shop-owner
 * cases. The helpers share one pattern: tap waits for a word, taps its view and lets the main
 * looper run before and after, so the toasts, dialogs and started intents it causes can be checked
 * at once. Calls are checked through the intents an activity started, which assertCalled and
 * assertNothingDialled take from the shadow one at a time. Server effects are read back from its
 * lists with last and number, and uploads by their URL.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.activity.BianMinActivity;
import com.bz.yilianlife.activity.BugSubmitActivity;
import com.bz.yilianlife.activity.CallPhoneActivity;
import com.bz.yilianlife.activity.DaySignActivity;
import com.bz.yilianlife.activity.FanKuiActivity;
import com.bz.yilianlife.activity.JianYiActivity;
import com.bz.yilianlife.activity.JuBaoActivity;
import com.bz.yilianlife.activity.KeFuActivity;
import com.bz.yilianlife.activity.TextActivity;
import com.bz.yilianlife.activity.WebActivity;
import com.bz.yilianlife.activity.WebViewActivity;
import com.bz.yilianlife.activity.XieYiActivity;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Feedback and reports, and the web and text pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPagesTest {
    /**
     * Replaced by a fresh server before each test; the helpers read its lists through this field.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
        logIn("u1", "13800000001");
    }

    private void logIn(String userId, String phone) {
        UserUtils.token(server.newToken(userId));
        UserUtils.phone(phone);
    }

    /**
     * Granted to the application, so later runtime checks pass; a test that skips this gets a
     * permission request instead, as the refusal test shows.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Taps the view showing this word (text or content description), as a finger would. */
    private static void tap(Activity a, String word) {
        AppRun.waitUntil(() -> true, 0); // ButterKnife drops a tap that follows another before the looper runs
        AppRun.waitForWord(a, word);
        AppRun.tap(AppRun.findText(a, word));
        // Runs the looper again so the work the click posted, such as a toast, a dialog or a
        // started intent, is done before the caller checks it.
        AppRun.waitUntil(() -> true, 0);
    }

    private static void type(Activity a, String hint, String text) {
        // Fails with the hint in the message instead of a bare NullPointerException when no field
        // carries that hint.
        assertNotNull("no field " + hint, AppRun.findHint(a, hint));
        AppRun.findHint(a, hint).setText(text);
    }

    private static void assertCalled(Activity a, String action, String number) {
        // Each call takes the next intent started by the activity, so two calls in a row check two
        // dials in the order they were made.
        Intent call = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing was dialled", call);
        assertEquals(action, call.getAction());
        // The number must appear after tel: exactly as the screen got it, dashes included.
        assertEquals("tel:" + number, call.getDataString());
    }

    private int number(String list, String id, String key) {
        // A linear scan by id; an id that is absent fails with an AssertionError naming the list,
        // and the field is read with getAsInt.
        for (JsonElement e : server.list(list)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject().get(key).getAsInt();
        }
        throw new AssertionError("no " + id + " in " + list);
    }

    private static void assertNothingDialled(Activity a) {
        // Drains every intent still queued and fails on any CALL or DIAL among them; an empty
        // queue passes.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            assertFalse(i.toString(), Intent.ACTION_CALL.equals(i.getAction()) || Intent.ACTION_DIAL.equals(i.getAction()));
        }
    }

    private JsonObject last(String list) {
        JsonArray all = server.list(list);
        // Throws on an empty list, so use it only after a record was added.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    // ------------------------------------------------------------------ feedback and reports

    @Test
    public void complaintWithTwoPhotosReachesTheShop() throws Exception {
        // The picker needs camera and storage access before it will open.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // opened from a goods page's complaint entry with the goods' shop
        FanKuiActivity a = AppRun.launch(FanKuiActivity.class, new Intent().putExtra("shopId", "sh02"));
        tap(a, "添加图片");
        // Two different colours make the two files differ, so the per-index byte check also
        // catches photos sent in the wrong order.
        File[] picked = {AppRun.photo(a, "p1.png", 120, 120, 0xFF00C677), AppRun.photo(a, "p2.png", 120, 120, 0xFFFF533D)};
        AppRun.pickPhotos(a, picked);
        // the two photos and the add cell
        RecyclerView grid = a.findViewById(R.id.lRecyclerView);
        AppRun.waitUntil(() -> grid.getAdapter().getItemCount() == 3, 5000);

        type(a, "请输入反馈内容", "包间空调太冷，希望调高一点");
        type(a, "请输入联系电话", "13800000001");
        // The counter counts the characters typed: the 13 characters of the content give 13/500.
        AppRun.waitForText(a, "13/500");
        tap(a, "提交");
        AppRun.waitUntil(a::isFinishing, 5000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject c = last("complaints");
        assertEquals("sh02", c.get("shopId").getAsString());
        assertEquals("u1", c.get("userId").getAsString());
        assertEquals("包间空调太冷，希望调高一点", c.get("content").getAsString());
        assertEquals("13800000001", c.get("mobile").getAsString());
        // The image field joins the uploaded URLs with commas in the order picked; each one, minus
        // server.base(), is the uploads key for its file.
        String[] urls = c.get("image").getAsString().split(",");
        assertEquals(2, urls.length);
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(Files.readAllBytes(picked[i].toPath()), server.uploads.get(urls[i].substring(server.base().length())));
        }
    }

    @Test
    public void emptyFieldsAreRefusedWithTheToastsBesideThem() {
        FanKuiActivity a = AppRun.launch(FanKuiActivity.class, new Intent().putExtra("shopId", "sh02"));
        tap(a, "提交");
        // The phone is checked before the content, so the empty form shows the phone toast first.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        type(a, "请输入联系电话", "13800000001");
        tap(a, "提交");
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Still the three seeded complaints, so neither refused submit reached the server.
        assertEquals(3, server.list("complaints").size());

        BugSubmitActivity b = AppRun.launch(BugSubmitActivity.class, new Intent());
        // Each row is the toast the next submit should show and what to type into the field with
        // that same hint; the null last row types nothing, so the description stays empty.
        String[][] steps = {{"请输入提交人姓名", "王小明"}, {"请输入提交人的手机号", "13800000001"}, {"请输入问题描述", null}};
        for (String[] step : steps) {
            tap(b, "提交");
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            if (step[1] != null) type(b, step[0], step[1]);
        }
        assertFalse(b.isFinishing());
        // No bug report was stored, so all three refusals happened before any request.
        assertEquals(0, server.list("bug_reports").size());
    }

    @Test
    public void bugReportShowsTheRuleAndIsSubmitted() {
        // opened from the 我的 tab's bug-report entry
        BugSubmitActivity b = AppRun.launch(BugSubmitActivity.class, new Intent());
        AppRun.waitForText(b, "使用中发现问题可提交截图和描述，核实后奖励50积分");
        AppRun.waitForText(b, "建议bug征集");
        type(b, "请输入提交人姓名", "王小明");
        type(b, "请输入提交人的手机号", "13800000001");
        type(b, "请输入问题描述", "订单页下拉刷新后重复显示同一订单");
        tap(b, "提交");
        AppRun.waitUntil(b::isFinishing, 5000);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject bug = last("bug_reports");
        assertEquals("u1", bug.get("userId").getAsString());
        assertEquals("王小明", bug.get("name").getAsString());
        assertEquals("13800000001", bug.get("tel").getAsString());
        assertEquals("订单页下拉刷新后重复显示同一订单", bug.get("problem").getAsString());
    }

    @Test
    public void shopOwnerListsComplaintsAndAcceptsOne() {
        // A shop owner, so the page lists only that shop's complaints.
        logIn("u2", "13900000002"); // runs 外婆家(湖滨银泰店)
        // opened from the shop management's 投诉建议 entry
        JianYiActivity j = AppRun.launch(JianYiActivity.class, new Intent());
        AppRun.waitForText(j, "周六晚上等位一个多小时，取号后没有短信提醒，建议增加排队提醒。");
        List<String> shown = AppRun.texts(j);
        assertTrue(shown.contains("投诉建议"));
        assertTrue(shown.contains("王小明"));
        assertTrue(shown.contains("投诉电话：13800000001"));
        assertTrue(shown.contains("茶香鸡偏咸，希望可以按口味少放盐。"));
        assertFalse("another shop's complaint", shown.contains("包间空调不制冷。"));
        // Exactly one complaint was already accepted before this test acts.
        assertEquals(1, shown.stream().filter("已接受"::equals).count());
        assertNotNull(AppRun.findText(j, "查看图片")); // the handled one's photos

        tap(j, "接受");
        AppRun.waitForText(j, "要接受该建议吗？");
        tap(j, "确定");
        // Waits for the server to store status 1 for c1 first, then for the list to show it as the
        // second accepted one.
        AppRun.waitUntil(() -> number("complaints", "c1", "status") == 1, 5000);
        AppRun.waitUntil(() -> AppRun.texts(j).stream().filter("已接受"::equals).count() == 2, 5000);
        // contains matches whole texts, so this only fails if an accept button is still shown, not
        // because of the accepted labels.
        assertFalse(AppRun.texts(j).contains("接受"));
    }

    @Test
    public void reportNumberIsCalledAfterThePermission() {
        grant(Manifest.permission.CALL_PHONE);
        JuBaoActivity a = AppRun.launch(JuBaoActivity.class, new Intent());
        tap(a, "拨打举报电话");
        AppRun.waitForText(a, "确认呼叫举报电话吗？");
        tap(a, "确定");
        // The dial happens only after the confirm dialog, and with the permission held it is a
        // direct call.
        assertCalled(a, Intent.ACTION_CALL, "13000000000");
    }

    @Test
    public void shopServiceNumbersFromTheServerAreCalled() {
        grant(Manifest.permission.CALL_PHONE);
        logIn("u2", "13900000002");
        // opened from the shop management's 在线客服 entry
        KeFuActivity k = AppRun.launch(KeFuActivity.class, new Intent());
        // Both numbers come from the server's answer for the owner's shop, so they are awaited
        // before any tap.
        AppRun.waitForText(k, "13857160218");
        AppRun.waitForText(k, "0571-87001235");
        tap(k, "拨打投诉电话");
        AppRun.waitForText(k, "投诉电话:0571-87001235");
        tap(k, "确定");
        // The complaint number is dialled first; the next assertCalled then takes the second,
        // exclusive call.
        assertCalled(k, Intent.ACTION_CALL, "0571-87001235");

        tap(k, "拨打专属电话");
        tap(k, "确定");
        assertCalled(k, Intent.ACTION_CALL, "13857160218");
    }

    @Test
    public void nothingIsCalledWhenThePermissionIsRefusedOrThereIsNoNumber() throws Exception {
        JuBaoActivity a = AppRun.launch(JuBaoActivity.class, new Intent());
        tap(a, "拨打举报电话");
        // With no permission granted the tap asks for CALL_PHONE, and the test answers that
        // request itself with a refusal.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Lets the looper run the refusal handling so its toast can be read.
        AppRun.waitUntil(() -> true, 0);
        assertEquals("需要的权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertNothingDialled(a);

        // u1 runs no shop, so the page has no numbers
        grant(Manifest.permission.CALL_PHONE);
        KeFuActivity k = AppRun.launch(KeFuActivity.class, new Intent());
        Thread.sleep(300); // the shop page's answer (not a shop) leaves the numbers unset
        AppRun.waitUntil(() -> true, 0);
        tap(k, "拨打专属电话");
        // With no number stored the tap shows a toast and dials nothing.
        assertEquals("商家未预留联系电话", ShadowToast.getTextOfLatestToast());
        assertNothingDialled(k);
    }

    @Test
    public void kefuTabOpensTheWeChatServiceChatOrAsksToUpdateWeChat() {
        IndexActivity i = AppRun.launch(IndexActivity.class, new Intent());
        // The toast is polled, since the page only reacts once the tap on the tab has been
        // handled.
        tap(i, "客服");
        // no WeChat on this device, so the chat can't be opened
        AppRun.waitUntil(() -> "您的手机版本太低，请更新后重新打开！".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void propertyNumbersOfTheCommunityAreListedAndCalled() {
        // The numbers listed come only from the community passed as regionId.
        grant(Manifest.permission.CALL_PHONE);
        // opened from the 我的 tab's 物业电话 entry with the house's community
        CallPhoneActivity c = AppRun.launch(CallPhoneActivity.class, new Intent().putExtra("regionId", "rg1"));
        AppRun.waitForText(c, "翠苑一区物业服务中心");
        List<String> shown = AppRun.texts(c);
        assertTrue(shown.contains("物业电话"));
        assertTrue(shown.contains("0571-88211001"));
        assertTrue(shown.contains("翠苑一区物业维修"));
        // A number of another community must not appear.
        assertFalse(shown.contains("西湖人家门卫室"));
        tap(c, "拨打");
        AppRun.waitForText(c, "确认拨打翠苑一区物业服务中心电话吗？");
        tap(c, "确定");
        assertCalled(c, Intent.ACTION_CALL, "0571-88211001");
    }

    @Test
    public void convenienceNumbersAreListedSearchedAndDialled() {
        grant(Manifest.permission.CALL_PHONE);
        BianMinActivity b = AppRun.launch(BianMinActivity.class, new Intent());
        // the community of u1's house, then the city's numbers by classification
        AppRun.waitForText(b, "翠苑一区");
        AppRun.waitForText(b, "杭州市民服务热线：12345");
        List<String> shown = AppRun.texts(b);
        assertTrue(shown.contains("翠苑一区物业服务中心：0571-88211001"));
        assertFalse(shown.contains("西湖人家"));
        // The classification tabs are shown along with the number list.
        for (String tab : new String[]{"全部", "公共服务", "生活缴费", "医疗急救", "交通出行"}) assertTrue(tab, shown.contains(tab));

        type(b, "请输入搜索内容", "燃气");
        tap(b, "搜索");
        // The community title going away marks the switch from the full list to the search
        // results.
        AppRun.waitUntil(() -> !AppRun.texts(b).contains("翠苑一区"), 5000);
        AppRun.waitForText(b, "杭州燃气客服：0571-96577");
        assertFalse(AppRun.texts(b).contains("杭州市民服务热线：12345"));
        tap(b, "拨打");
        // This screen opens the dialler with ACTION_DIAL instead of calling directly as the other
        // screens do.
        assertCalled(b, Intent.ACTION_DIAL, "0571-96577");
        // The dial is also reported to the server, which raises t3's clickNumber to 9.
        AppRun.waitUntil(() -> number("tels", "t3", "clickNumber") == 9, 5000);

        tap(b, "返回"); // leaves the search first
        AppRun.waitForText(b, "翠苑一区");
        // The first back only leaves the search, so the screen is still open.
        assertFalse(b.isFinishing());
    }

    @Test
    public void searchNeedsAWordAndSaysWhenNothingMatches() {
        BianMinActivity b = AppRun.launch(BianMinActivity.class, new Intent());
        tap(b, "搜索");
        // Read straight away, since an empty word is refused on the screen without a request.
        assertEquals("请输入搜索内容提", ShadowToast.getTextOfLatestToast());
        type(b, "请输入搜索内容", "宠物医院");
        tap(b, "搜索");
        AppRun.waitUntil(() -> "未搜索到相关内容".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // When nothing matches, the search list stays hidden and the full list remains shown.
        assertFalse(b.findViewById(R.id.recyclerView_search).isShown());
        assertTrue(b.findViewById(R.id.ll_all).isShown());
    }

    // ------------------------------------------------------------------ web and text pages

    @Test
    public void webPageShowsTheAddressItIsHandedUnderItsTitle() {
        // nothing in the built app opens it; started as Android would, with the extras it reads
        String url = server.base() + "h5/xihu-guide.html";
        // The screen takes its title and address from the title and content_url extras.
        WebActivity w = AppRun.launch(WebActivity.class, new Intent().putExtra("title", "西湖景区导览").putExtra("content_url", url));
        AppRun.waitForText(w, "西湖景区导览");
        // Robolectric's WebView shadow records the last address loaded, so this checks the exact
        // address handed over.
        assertEquals(url, shadowOf((WebView) w.findViewById(R.id.web_content)).getLastLoadedUrl());
        tap(w, "返回");
        assertTrue(w.isFinishing());
    }

    @Test
    public void textPageShowsTheHtmlItIsHandedAndItsJump() {
        // a message's detail, as the messages list opens it
        TextActivity t = AppRun.launch(TextActivity.class, new Intent().putExtra("title", "消息详情")
                .putExtra("content", "<p>每日签到可领积分</p>").putExtra("jump", 1).putExtra("type", 1));
        AppRun.waitForText(t, "消息详情");
        String page = shadowOf((WebView) t.findViewById(R.id.wv_recharge)).getLastLoadDataWithBaseURL().data;
        // The HTML passed in is wrapped in a body element before it is loaded into the WebView.
        assertTrue(page, page.contains("<body><p>每日签到可领积分</p></body>"));
        tap(t, "跳转");
        // The started screen is read from the application's shadow, where this activity start was
        // recorded.
        assertEquals(DaySignActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // type 6 (a plain text) offers no jump
        TextActivity plain = AppRun.launch(TextActivity.class, new Intent().putExtra("title", "详情")
                .putExtra("content", "<p>小区公告</p>").putExtra("type", 6));
        // Checked right after launch: with type 6 no jump text is shown.
        assertFalse(AppRun.texts(plain).contains("跳转"));
    }

    @Test
    public void agreementShowsTheServersTextOrTheDetailItIsHanded() {
        XieYiActivity x = AppRun.launch(XieYiActivity.class, new Intent().putExtra("name", "隐私协议"));
        // The agreement text comes from the server for the name passed, so the check polls until
        // it arrives.
        AppRun.waitUntil(() -> AppRun.texts(x).stream().anyMatch(s -> s.contains("我们仅为提供服务收集您的手机号")), 5000);
        AppRun.waitForText(x, "隐私协议");

        // 详情 shows the content handed over, without asking the server
        XieYiActivity d = AppRun.launch(XieYiActivity.class, new Intent().putExtra("name", "详情")
                .putExtra("content", "<p>本店周一店休</p>"));
        // Checked without waiting: 详情 shows the content handed over, so no request is made.
        assertTrue(AppRun.texts(d).toString(), AppRun.texts(d).stream().anyMatch(s -> s.contains("本店周一店休")));
    }

    @Test
    public void webViewPageLoadsTheBundledPageOrThePathHanded() {
        // the privacy link of the start-up dialog
        WebViewActivity v = AppRun.launch(WebViewActivity.class, new Intent().putExtra("title", "隐私协议").putExtra("type", 0));
        AppRun.waitForText(v, "隐私协议");
        // type 0 loads the privacy page bundled in the app's assets.
        assertEquals("file:////android_asset/ysxy.html", shadowOf((WebView) v.findViewById(R.id.wv_recharge)).getLastLoadedUrl());

        // the lucky-draw page: the address handed over, with a share icon
        String path = server.base() + "Luckys?token=t";
        // type 2 loads the path handed over instead of a bundled page.
        WebViewActivity d = AppRun.launch(WebViewActivity.class, new Intent().putExtra("title", "大转盘抽奖")
                .putExtra("type", 2).putExtra("path", path));
        assertEquals(path, shadowOf((WebView) d.findViewById(R.id.wv_recharge)).getLastLoadedUrl());
        // The share icon on the right is shown only for this page.
        assertTrue(d.findViewById(R.id.baseIvRight).isShown());
        tap(d, "返回");
        assertTrue(d.isFinishing());
    }
}
