/*
 * Drives the app's first screens in Robolectric against the stub server that is started before
 * each test. On a first start SplashActivity shows a privacy dialog: confirming stores the "yins"
 * flag in SpUtils and leads to GuideActivity, cancelling finishes without storing it, and the
 * dialog's two clickable spans start the agreement and privacy screens. When the flag and a launch
 * count are already stored, the splash shows no dialog and starts IndexActivity only after at
 * least 2000 ms. The guide's last page leaves for IndexActivity and finishes.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.bz.yilianlife.activity.GuideActivity;
import com.bz.yilianlife.activity.WebViewActivity;
import com.bz.yilianlife.activity.XieYiActivity;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.SplashActivity;
import com.lmlibrary.utils.SpUtils;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first screens, run from the launcher activity: the privacy dialog, its links, the splash delay, the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Runs before every test, so the server the screens talk to is up before any activity is
     * launched.
     */
    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    /**
     * Takes the last dialog Robolectric recorded and fails if none was created or it is no longer
     * showing; callers then find the dialog's views by id.
     */
    private Dialog privacyDialog(SplashActivity splash) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog shown on first start", d);
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void firstStartAgreeingSavesChoiceAndOpensGuide() throws Exception {
        // An empty Intent starts the splash the way the launcher would.
        SplashActivity splash = AppRun.launch(SplashActivity.class, new Intent());
        Dialog d = privacyDialog(splash);
        d.findViewById(R.id.tvDialogYinsiConfirm).performClick();
        // The empty default makes this fail when nothing was stored under "yins".
        assertEquals("yins", SpUtils.getInstance().get("yins", ""));
        // The splash may move on after a delay, so up to 3000 ms is allowed for the next activity.
        Activity next = AppRun.awaitNext(splash, 3000);
        assertTrue(next instanceof GuideActivity);
    }

    @Test
    public void privacyLinksOpenTheAgreementScreens() throws Exception {
        SplashActivity splash = AppRun.launch(SplashActivity.class, new Intent());
        TextView text = privacyDialog(splash).findViewById(R.id.tvDialogYinsi);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // getSpans makes no promise about order, so sorting by start offset makes links[0] the
        // first link in the text and links[1] the second.
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        assertEquals("《用户服务使用协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());

        // Calling onClick with the TextView as the widget runs the span's action without
        // simulating a touch on the text.
        links[0].onClick(text);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), agreement.getComponent().getClassName());
        XieYiActivity screen = AppRun.launch(XieYiActivity.class, agreement);
        TextView body = screen.findViewById(R.id.text_msg_code);
        // The agreement text reaches the screen after the activity starts, so the test polls for
        // up to 5000 ms.
        AppRun.waitUntil(() -> body.getText().toString().contains("手机号和短信验证码"), 5000);
        assertEquals("用户协议", ((TextView) screen.findViewById(R.id.text_title_name)).getText().toString());

        links[1].onClick(text);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // A default of -1 makes a missing "type" extra fail instead of passing as 0.
        assertEquals(0, privacy.getIntExtra("type", -1));
        WebViewActivity web = AppRun.launch(WebViewActivity.class, privacy);
        // The privacy page is expected to load a bundled asset file rather than a server page.
        assertEquals("file:////android_asset/ysxy.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_recharge)).getLastLoadedUrl());
    }

    @Test
    public void decliningLeavesTheApp() {
        SplashActivity splash = AppRun.launch(SplashActivity.class, new Intent());
        privacyDialog(splash).findViewById(R.id.tvDialogYinsiCancel).performClick();
        // Declining finishes the splash, stores no flag and starts nothing, as the next two checks
        // confirm.
        assertTrue(splash.isFinishing());
        assertEquals("", SpUtils.getInstance().get("yins", ""));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterStartGoesOnAfterTheSplashDelay() throws Exception {
        // A stored flag plus a "count" of 1 in the "count" preferences stands for a start after
        // the first, which skips the dialog.
        SpUtils.getInstance().put("yins", "yins");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("count", Context.MODE_PRIVATE).edit().putInt("count", 1).commit();
        long start = android.os.SystemClock.uptimeMillis();
        SplashActivity splash = AppRun.launch(SplashActivity.class, new Intent());
        assertNull("no privacy dialog once agreed", ShadowDialog.getLatestDialog());
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        AppRun.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 6000);
        assertTrue("waits out the splash delay", android.os.SystemClock.uptimeMillis() - start >= 2000);
        assertEquals(IndexActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void guidePagesThroughAndLeavesForTheMainScreen() throws Exception {
        GuideActivity guide = AppRun.launch(GuideActivity.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Two guide pages; setting the second lets the btn_back tap lead to IndexActivity while
        // the guide finishes.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        guide.findViewById(R.id.btn_back).performClick();
        assertEquals(IndexActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
