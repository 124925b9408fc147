/*
 * Generated binding for TeQuanOpenActivity. It finds its four views under one root, sends taps on
 * img_back and lin_buy_vip to the activity's onClick through debouncing listeners, and undoes all
 * of this in unbind, which may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class TeQuanOpenActivity_ViewBinding implements Unbinder {
    private TeQuanOpenActivity target;

    /**
     * These hold the two clickable views so unbind can detach their listeners.
     */
    private View viewImgBack;
    private View viewLinBuyVip;

    /**
     * The decor view is the root here, so the activity's content view must already be set.
     */
    public TeQuanOpenActivity_ViewBinding(TeQuanOpenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeQuanOpenActivity_ViewBinding(final TeQuanOpenActivity target, View source) {
        this.target = target;

        View view;
        // If this id is missing or is not an ImageView, the constructor throws and names both the
        // field and the method in the message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // wv_recharge gets no listener; it is only assigned to the activity field.
        target.wv_recharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wv_recharge'", BridgeWebView.class);
        view = Utils.findRequiredView(source, R.id.lin_buy_vip, "field 'lin_buy_vip' and method 'onClick'");
        target.lin_buy_vip = Utils.castView(view, R.id.lin_buy_vip, "field 'lin_buy_vip'", LinearLayout.class);
        viewLinBuyVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vip_price = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vip_price'", TextView.class);
    }

    @Override
    public void unbind() {
        TeQuanOpenActivity target = this.target;
        // target is nulled before clearing, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.wv_recharge = null;
        target.lin_buy_vip = null;
        target.vip_price = null;

        // Listeners are removed because they capture the activity; without this a view that lives
        // longer would keep the activity reachable.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewLinBuyVip.setOnClickListener(null);
        viewLinBuyVip = null;
    }
}
