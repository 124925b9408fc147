/*
 * Connects a JiaoYiActivity to its layout under ButterKnife's Unbinder contract. The constructor
 * looks up each required view by id in the source view, stores it in the activity's matching
 * field, and routes clicks on the back image, the text_sr_tixian text and the ll_select container
 * to the activity's onClick. unbind reverses this by clearing the fields and detaching the three
 * listeners, and it may run only once per binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class JiaoYiActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private JiaoYiActivity target;

    /**
     * Kept only so unbind can remove the click listener later; text_sr_tixian and ll_select have
     * matching fields below.
     */
    private View imgBackView;
    private View textSrTixianView;
    private View llSelectView;

    public JiaoYiActivity_ViewBinding(JiaoYiActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public JiaoYiActivity_ViewBinding(final JiaoYiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted description names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled. It passes the tapped view on, so the activity's single onClick can tell the
        // controls apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text_by_money = Utils.findRequiredViewAsType(source, R.id.text_by_money, "field 'text_by_money'", TextView.class);
        target.text_leiji_money = Utils.findRequiredViewAsType(source, R.id.text_leiji_money, "field 'text_leiji_money'", TextView.class);
        target.text_leiji_tixian = Utils.findRequiredViewAsType(source, R.id.text_leiji_tixian, "field 'text_leiji_tixian'", TextView.class);
        target.text_ktx_money = Utils.findRequiredViewAsType(source, R.id.text_ktx_money, "field 'text_ktx_money'", TextView.class);
        target.text_start_date = Utils.findRequiredViewAsType(source, R.id.text_start_date, "field 'text_start_date'", TextView.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'lRecyclerView'", LRecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
        view = Utils.findRequiredView(source, R.id.text_sr_tixian, "field 'text_sr_tixian' and method 'onClick'");
        target.text_sr_tixian = Utils.castView(view, R.id.text_sr_tixian, "field 'text_sr_tixian'", TextView.class);
        textSrTixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text_shouru_money = Utils.findRequiredViewAsType(source, R.id.text_shouru_money, "field 'text_shouru_money'", TextView.class);
        // ll_select has no field in the activity, so the view is kept only in llSelectView to let
        // unbind remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_select, "method 'onClick'");
        llSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JiaoYiActivity target = this.target;
        // A second unbind fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.text_by_money = null;
        target.text_leiji_money = null;
        target.text_leiji_tixian = null;
        target.text_ktx_money = null;
        target.text_start_date = null;
        target.lRecyclerView = null;
        target.mEmptyView = null;
        target.text_sr_tixian = null;
        target.text_shouru_money = null;

        // Each anonymous listener holds the activity, so removing the listeners keeps any view
        // that stays referenced from keeping the activity reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        textSrTixianView.setOnClickListener(null);
        textSrTixianView = null;
        llSelectView.setOnClickListener(null);
        llSelectView = null;
    }
}
