/*
 * Generated binding for TextActivity. It finds the one web view under the given root, stores it in
 * the activity, and clears it in unbind, which throws if called a second time.
 */
package com.bz.yilianlife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class TextActivity_ViewBinding implements Unbinder {
    private TextActivity target;

    /**
     * The decor view is the root, so the activity's content view must already be set.
     */
    public TextActivity_ViewBinding(TextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TextActivity_ViewBinding(TextActivity target, View source) {
        this.target = target;

        // Throws if wv_recharge is missing from the layout or is not a BridgeWebView.
        target.wv_recharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wv_recharge'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        TextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_recharge = null;

    }
}
