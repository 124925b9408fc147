/*
 * Binds the day-sign activity's views into the target's fields and sends clicks from five views to
 * the target's onClick. unbind later undoes both steps. The constructor searches one root view for
 * each id and stores what it finds in the target. It also keeps a private reference to every
 * clickable view so that unbind can remove that view's listener. unbind may run only once, after
 * construction.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class DaySignActivity_ViewBinding implements Unbinder {
    /**
     * This is the object whose fields get filled. unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private DaySignActivity target;

    /**
     * The clickable views are kept here, including ivBack and ivPoints, which have no field on the
     * target. unbind needs these references to remove the listeners.
     */
    private View viewTextRili;
    private View viewTextQd;
    private View viewTextJiangMx;
    private View viewIvBack;
    private View viewIvPoints;

    public DaySignActivity_ViewBinding(DaySignActivity target) {
        // Uses the window's decor view as the search root. This must run after the activity's
        // content view is set; otherwise every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public DaySignActivity_ViewBinding(final DaySignActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is missing from the source tree or the view is of another class. A layout change
        // therefore fails here at bind time rather than showing up later as a null field.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.linTop = Utils.findRequiredViewAsType(source, R.id.linTop, "field 'linTop'", LinearLayout.class);
        target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
        target.text_points = Utils.findRequiredViewAsType(source, R.id.text_points, "field 'text_points'", TextView.class);
        target.text_paixu = Utils.findRequiredViewAsType(source, R.id.text_paixu, "field 'text_paixu'", TextView.class);
        target.text_lxqd = Utils.findRequiredViewAsType(source, R.id.text_lxqd, "field 'text_lxqd'", TextView.class);
        target.text_lg_num = Utils.findRequiredViewAsType(source, R.id.text_lg_num, "field 'text_lg_num'", TextView.class);
        target.text_qd_title = Utils.findRequiredViewAsType(source, R.id.text_qd_title, "field 'text_qd_title'", TextView.class);
        target.recycler_qd_bag = Utils.findRequiredViewAsType(source, R.id.recycler_qd_bag, "field 'recycler_qd_bag'", RecyclerView.class);
        // When a view is both a field and a click target, it is found once, cast for the field,
        // saved for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.text_rili, "field 'text_rili' and method 'onClick'");
        target.text_rili = Utils.castView(view, R.id.text_rili, "field 'text_rili'", TextView.class);
        viewTextRili = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick. Every
        // listener in this class forwards to the same target.onClick with the clicked view, so
        // that single method receives all five kinds of click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_qd, "field 'text_qd' and method 'onClick'");
        target.text_qd = Utils.castView(view, R.id.text_qd, "field 'text_qd'", TextView.class);
        viewTextQd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_jiang_mx, "field 'text_jiang_mx' and method 'onClick'");
        target.text_jiang_mx = Utils.castView(view, R.id.text_jiang_mx, "field 'text_jiang_mx'", TextView.class);
        viewTextJiangMx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text_hot_title = Utils.findRequiredViewAsType(source, R.id.text_hot_title, "field 'text_hot_title'", TextView.class);
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerView.class);
        target.ll_huodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'll_huodong'", LinearLayout.class);
        target.rv_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rv_tuijian'", RecyclerView.class);

        // ivBack and ivPoints are looked up only so listeners can be attached; no target field
        // receives them.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPoints, "method 'onClick'");
        viewIvPoints = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DaySignActivity target = this.target;
        // target is cleared before any other step, so a repeated unbind throws here instead of
        // touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views that were bound into it.
        target.nestedScrollView = null;
        target.linTop = null;
        target.text_price = null;
        target.text_points = null;
        target.text_paixu = null;
        target.text_lxqd = null;
        target.text_lg_num = null;
        target.text_qd_title = null;
        target.recycler_qd_bag = null;
        target.text_rili = null;
        target.text_qd = null;
        target.text_jiang_mx = null;
        target.text_hot_title = null;
        target.rvHot = null;
        target.ll_huodong = null;
        target.rv_tuijian = null;

        // The anonymous listeners hold the target, so they are removed through the saved
        // references. Otherwise a view that outlives this binding would keep the activity
        // reachable.
        viewTextRili.setOnClickListener(null);
        viewTextRili = null;
        viewTextQd.setOnClickListener(null);
        viewTextQd = null;
        viewTextJiangMx.setOnClickListener(null);
        viewTextJiangMx = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvPoints.setOnClickListener(null);
        viewIvPoints = null;
    }
}
