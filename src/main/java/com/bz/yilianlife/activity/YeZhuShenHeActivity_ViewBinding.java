/*
 * Connects the activity's layout views to its fields and sends clicks on the back image, the
 * select-all checkbox and the two text buttons to the activity's single onClick handler. Each
 * clickable view is also kept in its own field so that unbind can later detach its listener. The
 * constructor must run after the layout is set. unbind clears the fields and listeners and may run
 * only once per binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YeZhuShenHeActivity_ViewBinding implements Unbinder {
    private YeZhuShenHeActivity target;

    private View imgBackClickView;
    private View ckAllClickView;
    private View textNoClickView;
    private View textYesClickView;

    public YeZhuShenHeActivity_ViewBinding(YeZhuShenHeActivity target) {
        // Without an explicit root, the lookup uses the window's decor view, so every id below is
        // searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public YeZhuShenHeActivity_ViewBinding(final YeZhuShenHeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an IllegalStateException that quotes this description if the
        // id is absent, so a layout missing any of these views breaks binding at startup rather
        // than later.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackClickView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick,
        // so one tap cannot fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.choose_all_checkbox, "field 'ckAll' and method 'onClick'");
        target.ckAll = Utils.castView(view, R.id.choose_all_checkbox, "field 'ckAll'", CheckBox.class);
        ckAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.text_no, "field 'text_no' and method 'onClick'");
        target.text_no = Utils.castView(view, R.id.text_no, "field 'text_no'", TextView.class);
        textNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.text_yes, "field 'text_yes' and method 'onClick'");
        target.text_yes = Utils.castView(view, R.id.text_yes, "field 'text_yes'", TextView.class);
        textYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        // The list and the refresh container are bound as fields only and get no click listener,
        // so unbind has no listener of theirs to remove.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YeZhuShenHeActivity target = this.target;
        // target doubles as the "still bound" flag, so a second unbind call throws instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields are, so the binding reads as released even if a
        // later step throws.
        this.target = null;

        target.img_back = null;
        target.ckAll = null;
        target.text_no = null;
        target.text_yes = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are detached through the kept view fields, because the activity's own fields
        // were nulled just above and can no longer reach the views.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        ckAllClickView.setOnClickListener(null);
        ckAllClickView = null;
        textNoClickView.setOnClickListener(null);
        textNoClickView = null;
        textYesClickView.setOnClickListener(null);
        textYesClickView = null;
    }
}
