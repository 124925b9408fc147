package com.bz.yilianlife;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bz.yilianlife.fragment.HomeFragment;
import com.bz.yilianlife.fragment.MyFragment2;
import com.bz.yilianlife.fragment.ZhouBianFragment;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.lmlibrary.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 3's main screen: its tabs, loaded from the stand-in server, and switching between them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    private static Fragment shown(IndexActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    private static void tap(IndexActivity a, int tab, Class<?> fragment, String text) {
        a.findViewById(tab).performClick();
        AppRun.waitUntil(() -> fragment.isInstance(shown(a)) && (text == null || AppRun.texts(a).contains(text)), 5000);
    }

    @Test
    public void tabsSwitchAndShowTheUsersData() {
        UserUtils.token(AppRun.server.newToken("u1"));
        IndexActivity a = AppRun.launch(IndexActivity.class, new Intent());
        AppRun.waitUntil(() -> shown(a) instanceof HomeFragment && AppRun.texts(a).contains("王小明"), 5000);
        tap(a, R.id.rb_index_zhoubian, ZhouBianFragment.class, null);
        tap(a, R.id.rb_index_my, MyFragment2.class, "id:u1");
        assertTrue(AppRun.texts(a).contains("56.80元"));
        tap(a, R.id.rb_index_home, HomeFragment.class, "王小明");
        assertFalse(AppRun.texts(a).contains("id:u1"));
    }

    @Test
    public void nearbyEntrySwitchesTabsAndMyTabOpensLoggedOut() {
        IndexActivity a = AppRun.launch(IndexActivity.class, new Intent());
        a.getZhouBian();
        AppRun.waitUntil(() -> shown(a) instanceof ZhouBianFragment, 5000);
        tap(a, R.id.rb_index_my, MyFragment2.class, null);
    }
}
