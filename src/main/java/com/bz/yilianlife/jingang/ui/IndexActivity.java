package com.bz.yilianlife.jingang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.fragment.HomeFragment;
import com.bz.yilianlife.fragment.KefuFragment;
import com.bz.yilianlife.fragment.MyFragment2;
import com.bz.yilianlife.fragment.ZhouBianFragment;

/**
 * Main screen: a bottom tab bar (首页 / 周边 / 客服 / 我的) over one content frame. Each tab
 * fragment is added once and then shown or hidden, so switching tabs keeps their state (and
 * fragments that react in onCreateAnimation get called on every show). An "index" extra picks the
 * starting tab (1 is 周边).
 */
public class IndexActivity extends BaseActivity {

    /** The running main screen, so other pages (e.g. logout in settings) can finish it. */
    public static IndexActivity mActivity;

    public static final int TAB_HOME = 0;
    public static final int TAB_ZHOUBIAN = 1;
    public static final int TAB_KEFU = 2;
    public static final int TAB_MY = 3;

    /** Same request code MyFragment2 uses when it asks the activity for the camera. */
    private static final int REQ_CAMERA = 60003;

    private static final String[] TAGS = {"index_home", "index_zhoubian", "index_kefu", "index_my"};
    private static final String STATE_TAB = "index_tab";

    private RadioGroup rgTab;
    private RadioButton[] tabButtons;
    private final Fragment[] fragments = new Fragment[4];
    private int currentTab = -1;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_index;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mActivity = this;
        rgTab = (RadioGroup) findViewById(R.id.rg_index_tab);
        tabButtons = new RadioButton[]{
                (RadioButton) findViewById(R.id.rb_index_home),
                (RadioButton) findViewById(R.id.rb_index_zhoubian),
                (RadioButton) findViewById(R.id.rb_index_kefu),
                (RadioButton) findViewById(R.id.rb_index_my)};
        for (int i = 0; i < tabButtons.length; i++) {
            final int tab = i;
            tabButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
        // After a recreation the fragment manager has already restored the tab fragments; pick
        // them up by tag instead of adding a second copy.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            fragments[i] = fm.findFragmentByTag(TAGS[i]);
        }
        int start = TAB_HOME;
        if (savedInstanceState != null) {
            start = savedInstanceState.getInt(STATE_TAB, TAB_HOME);
        } else if (getIntent() != null) {
            start = getIntent().getIntExtra("index", TAB_HOME);
        }
        selectTab(start);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null && intent.hasExtra("index")) {
            selectTab(intent.getIntExtra("index", TAB_HOME));
        }
    }

    /** Switches to the 周边 tab (used by the home page's "周边" entries). */
    public void getZhouBian() {
        selectTab(TAB_ZHOUBIAN);
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_ZHOUBIAN:
                return new ZhouBianFragment();
            case TAB_KEFU:
                return new KefuFragment();
            case TAB_MY:
                return new MyFragment2();
            case TAB_HOME:
            default:
                return new HomeFragment();
        }
    }

    /** Shows the fragment of the given tab and hides the others. */
    public void selectTab(int tab) {
        if (tab < TAB_HOME || tab > TAB_MY) {
            tab = TAB_HOME;
        }
        checkButton(tab);
        if (tab == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != tab && fragments[i] != null && !fragments[i].isHidden()) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[tab] == null) {
            fragments[tab] = createFragment(tab);
            ft.add(R.id.fl_index_content, fragments[tab], TAGS[tab]);
        } else {
            ft.show(fragments[tab]);
        }
        ft.commitAllowingStateLoss();
        currentTab = tab;
    }

    private void checkButton(int tab) {
        if (tab >= 0 && tab < tabButtons.length) {
            rgTab.check(tabButtons[tab].getId());
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, currentTab < 0 ? TAB_HOME : currentTab);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // MyFragment2 asks for the camera through this activity (ActivityCompat with code 60003),
        // so the answer arrives here and is handed on to it.
        if (requestCode == REQ_CAMERA && fragments[TAB_MY] != null) {
            fragments[TAB_MY].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivity == this) {
            mActivity = null;
        }
    }
}
