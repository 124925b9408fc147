/*
 * Assigns GongLueActivity's three web views and three section containers from a root view, and
 * clears them again in unbind. Only fields are bound; no click listeners are attached.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class GongLueActivity_ViewBinding implements Unbinder {
    private GongLueActivity target;

    @UiThread
    public GongLueActivity_ViewBinding(GongLueActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GongLueActivity_ViewBinding(GongLueActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing from the layout or has a different
        // view type, so the layout must contain all six views.
        target.wv_recharge1 = Utils.findRequiredViewAsType(source, R.id.wv_recharge1, "field 'wv_recharge1'", BridgeWebView.class);
        target.wv_recharge2 = Utils.findRequiredViewAsType(source, R.id.wv_recharge2, "field 'wv_recharge2'", BridgeWebView.class);
        target.wv_recharge3 = Utils.findRequiredViewAsType(source, R.id.wv_recharge3, "field 'wv_recharge3'", BridgeWebView.class);
        target.ll_yuding = Utils.findRequiredViewAsType(source, R.id.ll_yuding, "field 'll_yuding'", LinearLayout.class);
        target.ll_jingqu = Utils.findRequiredViewAsType(source, R.id.ll_jingqu, "field 'll_jingqu'", LinearLayout.class);
        target.ll_jiaotong = Utils.findRequiredViewAsType(source, R.id.ll_jiaotong, "field 'll_jiaotong'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GongLueActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_recharge1 = null;
        target.wv_recharge2 = null;
        target.wv_recharge3 = null;
        target.ll_yuding = null;
        target.ll_jingqu = null;
        target.ll_jiaotong = null;
    }
}
