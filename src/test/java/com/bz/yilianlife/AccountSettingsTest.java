/*
 * Robolectric tests for the personal-data and settings screens, run against a local StubServer.
 * Each test logs in as u1 by storing a token and phone through UserUtils. It then launches screens
 * with AppRun, taps them by their visible words, and checks the toasts and texts on screen as well
 * as the server's stored users, notice_settings, uploads and tokens. Screens that would be opened
 * for a result are launched by hand from the captured intent, and their result is handed back to
 * the opener with receiveResult.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.activity.AboutUsActivity;
import com.bz.yilianlife.activity.AccountSecurityActivity;
import com.bz.yilianlife.activity.MsgSetActivity;
import com.bz.yilianlife.activity.MyPersonalActivity;
import com.bz.yilianlife.activity.SettingActivity;
import com.bz.yilianlife.activity.TongUseActivity;
import com.bz.yilianlife.activity.UpdateNameActivity;
import com.bz.yilianlife.activity.UpdateNickNameActivity;
import com.bz.yilianlife.activity.XieYiActivity;
import com.bz.yilianlife.jingang.ui.LoginActivity;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Personal data and settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private StubServer server;
    private String token;

    /**
     * Runs before every test, so each test starts with a running server and a logged-in session.
     */
    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
        token = server.newToken("u1");
        UserUtils.token(token);
        // This phone is what the account screen must show masked as 138****0001.
        UserUtils.phone("13800000001");
    }

    /**
     * First record of the server's users collection, read fresh on every call so it reflects
     * changes made by requests.
     */
    private JsonObject user() {
        return server.list("users").get(0).getAsJsonObject();
    }

    /** Taps the view showing this word (text or content description). */
    private static void tap(Activity a, String word) {
        AppRun.waitUntil(() -> true, 0); // ButterKnife drops a tap that follows another before the looper runs
        // Waits for the word to appear before clicking, so taps on data loaded from the server do
        // not fail on an empty screen.
        AppRun.waitForWord(a, word);
        AppRun.findText(a, word).performClick();
        // A second zero-wait turn lets work posted by the click run before the caller asserts.
        AppRun.waitUntil(() -> true, 0);
    }

    /**
     * Reads a private String field by reflection. It throws if the field is missing and fails the
     * cast if the field is not a String.
     */
    private static String field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(o);
    }

    private MyPersonalActivity personal() {
        // opened from the 我的 tab's avatar without extras
        MyPersonalActivity a = AppRun.launch(MyPersonalActivity.class, new Intent());
        // The nickname appearing shows the profile request has answered, so later taps act on
        // loaded data.
        AppRun.waitUntil(() -> AppRun.texts(a).contains("王小明"), 5000);
        return a;
    }

    @Test
    public void avatarChosenInPictureSelectorIsUploadedAndReadBack() throws Exception {
        // Granted before the tap so the screen's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyPersonalActivity a = personal();
        tap(a, "头像");
        // the picture the person picks, as the selector hands it back (compressed copy's path)
        AppRun.pickPhotos(a, AppRun.photo(a, "picked.png", 300, 300, 0xFF00C677));

        // An empty avatar means the upload and profile update have not finished yet, so this waits
        // up to 5000 ms for it to change.
        AppRun.waitUntil(() -> !user().get("avatar").getAsString().isEmpty(), 5000);
        String url = user().get("avatar").getAsString();
        assertTrue(url, url.startsWith(server.base() + "upload/"));
        byte[] uploaded = server.uploads.get(url.substring(server.base().length()));
        // The server must have received the compressor's JPEG output, not the original PNG, so the
        // app uploads the compressed copy.
        assertArrayEquals(Files.readAllBytes(new File(a.getCacheDir(), "compressor/picked.jpg").toPath()), uploaded);
        // Changing the avatar must leave the nickname as it was.
        assertEquals("王小明", user().get("nickname").getAsString());

        // A second screen must load the new URL from the server into its private avatar field.
        MyPersonalActivity again = AppRun.launch(MyPersonalActivity.class, new Intent());
        AppRun.waitUntil(() -> {
            try {
                return url.equals(field(again, "avatar"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 5000);
    }

    @Test
    public void nickNameEditedAndSaved() {
        MyPersonalActivity a = personal();
        tap(a, "王小明");
        // Tapping the name opens the editor for a result, passing the current nickname in the
        // "name" extra.
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("王小明", open.getStringExtra("name"));
        UpdateNickNameActivity edit = AppRun.launch(UpdateNickNameActivity.class, open);
        assertNotNull(AppRun.findText(edit, "王小明"));

        tap(edit, "清除");
        tap(edit, "保存");
        // Saving with an empty field only toasts, and the editor stays open.
        assertEquals("请输入修改的昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        AppRun.findHint(edit, "请输入修改的昵称").setText("西湖小明");
        tap(edit, "保存");
        assertTrue(edit.isFinishing());
        // Hands the editor's result to the profile screen, which then sends the change to the
        // server.
        shadowOf(a).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // the server changes the record before it answers: wait for the answer to reach the screen
        AppRun.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("西湖小明", user().get("nickname").getAsString());
        AppRun.waitForText(a, "西湖小明");
    }

    @Test
    public void leavingTheNickNameEditorByBackChangesNothing() {
        MyPersonalActivity a = personal();
        tap(a, "王小明");
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        UpdateNickNameActivity edit = AppRun.launch(UpdateNickNameActivity.class, open);
        AppRun.findHint(edit, "请输入修改的昵称").setText("不保存");
        tap(edit, "返回");
        shadowOf(a).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Gives any request 300 ms to arrive before checking that nothing changed.
        AppRun.waitUntil(() -> true, 300);
        assertEquals("王小明", user().get("nickname").getAsString());
        AppRun.waitForText(a, "王小明");
    }

    @Test
    public void nameEditorRefusesEmptyAndReturnsTheName() {
        // nothing in the app opens it; it is started as Android would, for a result, with no extras
        UpdateNameActivity edit = AppRun.launch(UpdateNameActivity.class, new Intent());
        tap(edit, "提交");
        assertEquals("请输入修改的名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        AppRun.findHint(edit, "请输入修改的名称").setText("王明");
        tap(edit, "提交");
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The edited name comes back in the same "name" extra the nickname editor receives.
        assertEquals("王明", shadowOf(edit).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        // opened from the 我的 tab's settings icon without extras
        SettingActivity s = AppRun.launch(SettingActivity.class, new Intent());
        // Each row pairs a visible label with the activity class its tap must start.
        Object[][] rows = {{"个人信息", MyPersonalActivity.class}, {"账号与安全", AccountSecurityActivity.class},
                {"消息通知设置", MsgSetActivity.class}, {"通用", TongUseActivity.class}, {"关于我们", AboutUsActivity.class}};
        for (Object[] row : rows) {
            tap(s, (String) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }

        AccountSecurityActivity account = AppRun.launch(AccountSecurityActivity.class, new Intent());
        // 13800000001 is shown with its middle four digits masked.
        AppRun.waitForText(account, "138****0001");
        AboutUsActivity about = AppRun.launch(AboutUsActivity.class, new Intent());
        assertTrue(AppRun.texts(about).toString(), AppRun.texts(about).stream().anyMatch(t -> t.startsWith("当前版本 V")));
        tap(about, "隐私协议");
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("隐私协议", agreement.getStringExtra("name"));
    }

    private static int shown(Activity a, int id) {
        // The resource id the ImageView's drawable was created from, as Robolectric's shadow
        // records it.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void notificationSwitchesAreSaved() {
        MsgSetActivity a = AppRun.launch(MsgSetActivity.class, new Intent());
        // u1's record: region on, discount off, platform on, all off
        AppRun.waitUntil(() -> shown(a, R.id.ivType0) == R.drawable.button_on2, 5000);
        assertEquals(R.drawable.button_off, shown(a, R.id.ivType1));

        // Turning the discount switch on must save discount 1 and leave total at 0.
        tap(a, "减免推送");
        AppRun.waitUntil(() -> shown(a, R.id.ivType1) == R.drawable.button_on2, 5000);
        JsonObject saved = server.list("notice_settings").get(0).getAsJsonObject();
        assertEquals(1, saved.get("discount").getAsInt());
        assertEquals(0, saved.get("total").getAsInt());

        tap(a, "全部推送");
        AppRun.waitUntil(() -> shown(a, R.id.ivType3) == R.drawable.button_on2, 5000);
        // After total is turned on and then off, all four keys read 0, including region and
        // platform, which started on.
        tap(a, "全部推送");
        AppRun.waitUntil(() -> shown(a, R.id.ivType3) == R.drawable.button_off, 5000);
        for (String key : new String[]{"region", "discount", "platform", "total"}) assertEquals(key, 0, saved.get(key).getAsInt());
    }

    @Test
    public void switchesAreNotSentWhenTheSettingsDidNotLoad() {
        // With an expired token the settings fail to load. Tapping a switch must then only toast,
        // and the stored discount stays 0.
        UserUtils.token("expired-token");
        MsgSetActivity a = AppRun.launch(MsgSetActivity.class, new Intent());
        AppRun.waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000);
        tap(a, "地区推送");
        assertEquals("获取通知设置失败，请重新获取", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("notice_settings").get(0).getAsJsonObject().get("discount").getAsInt());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "images.bin"))) {
            // 20 * 1024 bytes is 20.00 KB, so the size label must match 20.00 to 29.99 KB, which
            // leaves room for other cache files.
            out.write(new byte[20 * 1024]);
        }
        TongUseActivity a = AppRun.launch(TongUseActivity.class, new Intent());
        TextView size = a.findViewById(R.id.text_hc_msg);
        assertTrue(size.getText().toString(), size.getText().toString().matches("2\\d\\.\\d\\dKB"));
        tap(a, "清除缓存");
        AppRun.waitForText(a, "您确定要清除缓存嘛？");
        // "清除" here is the dialog's confirm button. Afterwards the cache directory is empty and
        // the label reads "0K".
        tap(a, "清除");
        assertEquals(0, cache.list().length);
        assertEquals("0K", size.getText().toString());
    }

    @Test
    public void logOutGoesBackToLogInWithoutTheToken() {
        SettingActivity s = AppRun.launch(SettingActivity.class, new Intent());
        tap(s, "退出登录");
        // Cancelling the confirmation must keep the stored token.
        tap(s, "取消");
        assertEquals(token, SpUtils.getInstance().get("token", ""));

        tap(s, "退出登录");
        AppRun.waitForText(s, "您确定要退出？");
        tap(s, "退出");
        AppRun.waitUntil(() -> s.isFinishing(), 5000);
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SpUtils.getInstance().get("token", ""));
        // Logging out must clear the token locally and also make the server forget it.
        assertFalse(server.tokens.containsKey(token));
    }
}
