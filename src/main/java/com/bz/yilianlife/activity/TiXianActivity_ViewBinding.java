/*
 * Connects `TiXianActivity`'s view fields to views found by id under a source view, and routes
 * clicks on the back, "all" and submit views to `target.onClick`. Each lookup fails with an
 * exception if the id is missing or the view has the wrong type. `unbind` clears the fields,
 * detaches the three click listeners, and can run only once per binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.utils.MyGridView;

public class TiXianActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`; that null marks the binding as already cleared.
     */
    private TiXianActivity target;

    /**
     * The three clickable views are kept so `unbind` can remove their listeners after the target's
     * fields are nulled.
     */
    private View viewImgBack;
    private View viewTextAllMoney;
    private View viewTextSubmit;

    public TiXianActivity_ViewBinding(TiXianActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the `onClick` method, so a missing view is reported
        // with both uses.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        // `DebouncingOnClickListener` drops clicks that arrive in rapid succession, so a double
        // tap on submit does not post the withdrawal twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text_tx_money = Utils.findRequiredViewAsType(source, R.id.text_tx_money, "field 'text_tx_money'", TextView.class);
        target.edt_tx_money = Utils.findRequiredViewAsType(source, R.id.edt_tx_money, "field 'edt_tx_money'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_all_money, "field 'text_all_money' and method 'onClick'");
        target.text_all_money = Utils.castView(view, R.id.text_all_money, "field 'text_all_money'", TextView.class);
        viewTextAllMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.payWay_choose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWay_choose'", RadioGroup.class);
        target.wepay = Utils.findRequiredViewAsType(source, R.id.wepay, "field 'wepay'", RadioButton.class);
        target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
        target.text_miaosha_time = Utils.findRequiredViewAsType(source, R.id.text_miaosha_time, "field 'text_miaosha_time'", TextView.class);
        target.recy_miaosha_time = Utils.findRequiredViewAsType(source, R.id.recy_miaosha_time, "field 'recy_miaosha_time'", MyGridView.class);
        target.rel_miaosha = Utils.findRequiredViewAsType(source, R.id.rel_miaosha, "field 'rel_miaosha'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
        target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
        viewTextSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_playlist, "field 'rvRecommendPlayList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TiXianActivity target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.text_tx_money = null;
        target.edt_tx_money = null;
        target.text_all_money = null;
        target.payWay_choose = null;
        target.wepay = null;
        target.alipay = null;
        target.text_miaosha_time = null;
        target.recy_miaosha_time = null;
        target.rel_miaosha = null;
        target.text_submit = null;
        target.rvRecommendPlayList = null;

        // Removing the listeners drops their references to the target activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTextAllMoney.setOnClickListener(null);
        viewTextAllMoney = null;
        viewTextSubmit.setOnClickListener(null);
        viewTextSubmit = null;
    }
}
