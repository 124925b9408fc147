/*
 * Drives the SMS-code login, the phone binding after a WeChat sign-in and the splash start under
 * Robolectric against a StubServer. Each test checks where the app goes next and what the server
 * and saved preferences hold afterwards. Valid codes are read from the server's smsCodes map after
 * the app asks for them. The saved token, read back from SpUtils, is checked against the server's
 * tokens map.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.LoginActivity;
import com.bz.yilianlife.jingang.ui.LoginBindActivity;
import com.bz.yilianlife.jingang.ui.SplashActivity;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Signing in by SMS code, binding a phone after WeChat sign-in and starting with a saved token, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
    }

    private static String token() {
        // Empty when no token is saved, so an empty result means signed out.
        return SpUtils.getInstance().get("token", "");
    }

    private static Intent startedBy(Activity a, long millis) {
        // A one-slot array lets the lambda keep the intent it polled. getNextStartedActivity
        // consumes what it returns, so each start is seen once.
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Types the code and taps log in. */
    private void signIn(Activity a, String code) {
        ((EditText) a.findViewById(R.id.etYzm)).setText(code);
        AppRun.waitUntil(() -> true, 0); // ButterKnife drops a tap that follows another before the looper runs
        a.findViewById(R.id.tvLogin).performClick();
    }

    private String askCode(Activity a, String mobile) {
        ((EditText) a.findViewById(R.id.etMobile)).setText(mobile);
        a.findViewById(R.id.tvYzm).performClick();
        // Waits until the server has recorded a code for this number, then returns it.
        AppRun.waitUntil(() -> server.smsCodes.containsKey(mobile), 5000);
        return server.smsCodes.get(mobile);
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        LoginActivity login = AppRun.launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.tvYzm).performClick();
        // With no number, the app refuses with a toast and sends no request.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue("no request for an empty number", server.smsCodes.isEmpty());

        String code = askCode(login, "13700000003");
        login.findViewById(R.id.ivAgreement).performClick();
        // Picks a code sure to be wrong: 000000, or 111111 when the real code happens to be
        // 000000.
        signIn(login, code.equals("000000") ? "111111" : "000000");
        AppRun.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // A wrong code must leave no token saved.
        assertEquals("", token());

        signIn(login, code);
        Intent next = startedBy(login, 5000);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        // The saved token must be one the server issued.
        assertTrue(server.tokens.containsKey(token()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void bindPhoneAfterWeChatSignIn() {
        // The extras a WeChat sign-in hands over: openId, unionId, nickname and an empty avatar.
        Intent fromWeChat = new Intent().putExtra("openId", "wx-open-1").putExtra("unionId", "wx-union-1")
                .putExtra("nickName", "微信用户").putExtra("avatar", "");
        LoginBindActivity bind = AppRun.launch(LoginBindActivity.class, fromWeChat);
        String code = askCode(bind, "13800000001");
        bind.findViewById(R.id.ivAgreement).performClick();
        signIn(bind, code);
        Intent next = startedBy(bind, 5000);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        // The bound number is u1's, so the saved token maps to u1 on the server rather than to a
        // new user.
        assertEquals("u1", server.tokens.get(token()));
        // The bind screen also sets RESULT_BIND_OK as its result for whoever started it.
        assertEquals(LoginActivity.RESULT_BIND_OK, shadowOf(bind).getResultCode());
    }

    private SplashActivity startWithToken(String token) {
        SpUtils.getInstance().put("yins", "yins");
        // commit writes synchronously, so the preference is stored before the splash launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("count", Context.MODE_PRIVATE).edit().putInt("count", 1).commit();
        UserUtils.token(token);
        return AppRun.launch(SplashActivity.class, new Intent());
    }

    @Test
    public void startWithSavedTokenLoadsUserAndOpensMainScreen() {
        SplashActivity splash = startWithToken(server.newToken("u1"));
        // Allows 8 s, more than the other waits, for the splash to load the user and move on.
        Intent next = startedBy(splash, 8000);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", SpUtils.getInstance().get("phone", ""));
    }

    @Test
    public void startWithUnknownTokenGoesToLogIn() {
        SplashActivity splash = startWithToken("expired-token");
        Intent next = startedBy(splash, 5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // An unknown token is cleared locally, and the server never holds it.
        assertEquals("", token());
        assertFalse(server.tokens.containsKey("expired-token"));
        assertNotNull(next);
    }
}
