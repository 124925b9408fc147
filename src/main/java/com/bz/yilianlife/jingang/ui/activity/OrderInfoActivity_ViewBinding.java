/*
 * Connects the order-detail layout to OrderInfoActivity using ButterKnife. The constructor looks
 * up each required view by id and stores it in a field on the activity. Twelve of those views get
 * a debounced click listener, and every listener forwards to the same target.onViewClicked. The
 * binding keeps its own references to those twelve views so that unbind can detach their listeners
 * later. It must be built once, after the activity's layout is in place, and unbind may be called
 * only once, because a second call throws.
 */
package com.bz.yilianlife.jingang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Keeps two kinds of state: the bound activity, and the clickable views that carry listeners. Both
 * are released in unbind.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind. unbind sets it to null and later uses that
     * null to detect a repeated call.
     */
    private OrderInfoActivity target;

    /**
     * These twelve fields hold the exact View objects that received listeners, so unbind can clear
     * those listeners without going back through the activity's fields. The rl_goods view has no
     * matching field on the activity, so this binding is the only place that holds it.
     */
    private View viewTextCancleOrder;
    private View viewTextUpdateAddress;
    private View viewTextWuliu;
    private View viewTextTuihuo;
    private View viewTextShanchu;
    private View viewTextPayOrder;
    private View viewTextShouhuo;
    private View viewTextLookMa;
    private View viewTextKefu;
    private View viewTextChakan;
    private View viewTextButui;
    private View viewRlGoods;

    /**
     * Uses the window's decor view as the search root. setContentView must already have run;
     * otherwise the required lookups in the main constructor cannot find the ids and fail.
     */
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root that every id is searched under. Every lookup here is required, so one id
     * missing from the inflated layout stops the binding with an exception instead of leaving a
     * null field.
     */
    public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class. The quoted field name is used only to make that error message readable.
        target.linAddress = Utils.findRequiredViewAsType(source, R.id.linAddress, "field 'linAddress'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.text_shop_name = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'text_shop_name'", TextView.class);
        target.shop_order_img = Utils.findRequiredViewAsType(source, R.id.shop_order_img, "field 'shop_order_img'", QMUIRadiusImageView.class);
        target.text_order_title = Utils.findRequiredViewAsType(source, R.id.text_order_title, "field 'text_order_title'", TextView.class);
        target.text_order_count = Utils.findRequiredViewAsType(source, R.id.text_order_count, "field 'text_order_count'", TextView.class);
        target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
        target.text_order_num = Utils.findRequiredViewAsType(source, R.id.text_order_num, "field 'text_order_num'", TextView.class);
        target.text_state_order = Utils.findRequiredViewAsType(source, R.id.text_state_order, "field 'text_state_order'", TextView.class);
        target.text_pay_type = Utils.findRequiredViewAsType(source, R.id.text_pay_type, "field 'text_pay_type'", TextView.class);
        target.text_xiaoji = Utils.findRequiredViewAsType(source, R.id.text_xiaoji, "field 'text_xiaoji'", TextView.class);
        target.text_yhq_money = Utils.findRequiredViewAsType(source, R.id.text_yhq_money, "field 'text_yhq_money'", TextView.class);
        target.text_jifen_money = Utils.findRequiredViewAsType(source, R.id.text_jifen_money, "field 'text_jifen_money'", TextView.class);
        target.text_sj_pay = Utils.findRequiredViewAsType(source, R.id.text_sj_pay, "field 'text_sj_pay'", TextView.class);
        // Clickable views follow a four-step pattern: find the view untyped, cast it for the
        // activity's typed field, keep the untyped reference for unbind, then attach the listener.
        // The description names both the field and the method, so a failed lookup reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.text_cancle_order, "field 'text_cancle_order' and method 'onViewClicked'");
        target.text_cancle_order = Utils.castView(view, R.id.text_cancle_order, "field 'text_cancle_order'", TextView.class);
        viewTextCancleOrder = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call this one method with the clicked view. The activity
                // therefore has to tell the buttons apart, for example by v.getId(), and adding a
                // new clickable id here needs a matching case there.
                target.onViewClicked(v);
            }
        });
        // Same pattern for text_update_address, with the same shared handler.
        view = Utils.findRequiredView(source, R.id.text_update_address, "field 'text_update_address' and method 'onViewClicked'");
        target.text_update_address = Utils.castView(view, R.id.text_update_address, "field 'text_update_address'", TextView.class);
        viewTextUpdateAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for text_wuliu.
        view = Utils.findRequiredView(source, R.id.text_wuliu, "field 'text_wuliu' and method 'onViewClicked'");
        target.text_wuliu = Utils.castView(view, R.id.text_wuliu, "field 'text_wuliu'", TextView.class);
        viewTextWuliu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for text_tuihuo.
        view = Utils.findRequiredView(source, R.id.text_tuihuo, "field 'text_tuihuo' and method 'onViewClicked'");
        target.text_tuihuo = Utils.castView(view, R.id.text_tuihuo, "field 'text_tuihuo'", TextView.class);
        viewTextTuihuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for text_shanchu.
        view = Utils.findRequiredView(source, R.id.text_shanchu, "field 'text_shanchu' and method 'onViewClicked'");
        target.text_shanchu = Utils.castView(view, R.id.text_shanchu, "field 'text_shanchu'", TextView.class);
        viewTextShanchu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for text_pay_order.
        view = Utils.findRequiredView(source, R.id.text_pay_order, "field 'text_pay_order' and method 'onViewClicked'");
        target.text_pay_order = Utils.castView(view, R.id.text_pay_order, "field 'text_pay_order'", TextView.class);
        viewTextPayOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for text_shouhuo.
        view = Utils.findRequiredView(source, R.id.text_shouhuo, "field 'text_shouhuo' and method 'onViewClicked'");
        target.text_shouhuo = Utils.castView(view, R.id.text_shouhuo, "field 'text_shouhuo'", TextView.class);
        viewTextShouhuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for text_look_ma.
        view = Utils.findRequiredView(source, R.id.text_look_ma, "field 'text_look_ma' and method 'onViewClicked'");
        target.text_look_ma = Utils.castView(view, R.id.text_look_ma, "field 'text_look_ma'", TextView.class);
        viewTextLookMa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views from here to tv_piaoinfo. They are assigned to the activity but get
        // no listener, so unbind only nulls them.
        target.text_yhq_msg = Utils.findRequiredViewAsType(source, R.id.text_yhq_msg, "field 'text_yhq_msg'", TextView.class);
        target.text_jifen_msg = Utils.findRequiredViewAsType(source, R.id.text_jifen_msg, "field 'text_jifen_msg'", TextView.class);
        target.tvTimeCreate = Utils.findRequiredViewAsType(source, R.id.tvTimeCreate, "field 'tvTimeCreate'", TextView.class);
        target.linTimePay = Utils.findRequiredViewAsType(source, R.id.linTimePay, "field 'linTimePay'", LinearLayout.class);
        target.tvTimePay = Utils.findRequiredViewAsType(source, R.id.tvTimePay, "field 'tvTimePay'", TextView.class);
        target.linTimeSend = Utils.findRequiredViewAsType(source, R.id.linTimeSend, "field 'linTimeSend'", LinearLayout.class);
        target.tvTimeSend = Utils.findRequiredViewAsType(source, R.id.tvTimeSend, "field 'tvTimeSend'", TextView.class);
        target.text_yue_money = Utils.findRequiredViewAsType(source, R.id.text_yue_money, "field 'text_yue_money'", TextView.class);
        target.ll_youwan = Utils.findRequiredViewAsType(source, R.id.ll_youwan, "field 'll_youwan'", LinearLayout.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        // The RecyclerView is only located here. Its adapter and layout manager are not set in
        // this binding.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_fa_he = Utils.findRequiredViewAsType(source, R.id.tv_fa_he, "field 'tv_fa_he'", TextView.class);
        target.ll_shoutime = Utils.findRequiredViewAsType(source, R.id.ll_shoutime, "field 'll_shoutime'", LinearLayout.class);
        target.tv_shoutime = Utils.findRequiredViewAsType(source, R.id.tv_shoutime, "field 'tv_shoutime'", TextView.class);
        target.ll_qupiao = Utils.findRequiredViewAsType(source, R.id.ll_qupiao, "field 'll_qupiao'", LinearLayout.class);
        target.tv_piaoinfo = Utils.findRequiredViewAsType(source, R.id.tv_piaoinfo, "field 'tv_piaoinfo'", TextView.class);
        // Clickable views resume here with text_kefu, using the same find, cast, keep and listen
        // pattern.
        view = Utils.findRequiredView(source, R.id.text_kefu, "field 'text_kefu' and method 'onViewClicked'");
        target.text_kefu = Utils.castView(view, R.id.text_kefu, "field 'text_kefu'", TextView.class);
        viewTextKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for text_chakan.
        view = Utils.findRequiredView(source, R.id.text_chakan, "field 'text_chakan' and method 'onViewClicked'");
        target.text_chakan = Utils.castView(view, R.id.text_chakan, "field 'text_chakan'", TextView.class);
        viewTextChakan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for text_butui.
        view = Utils.findRequiredView(source, R.id.text_butui, "field 'text_butui' and method 'onViewClicked'");
        target.text_butui = Utils.castView(view, R.id.text_butui, "field 'text_butui'", TextView.class);
        viewTextButui = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_goods is bound only for its click, and the activity has no field for it. Its
        // description therefore mentions just the method, and viewRlGoods is the only reference
        // through which its listener can be removed.
        view = Utils.findRequiredView(source, R.id.rl_goods, "method 'onViewClicked'");
        viewRlGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears everything the constructor set up. It is meant to be called once, when the activity's
     * views are going away.
     */
    @Override
    public void unbind() {
        OrderInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the field work, so even if a later step
        // fails, the state already counts as cleared.
        this.target = null;

        // Nulls every typed field the constructor assigned, including the twelve clickable ones.
        // After this point the activity's code sees null for any of these views.
        target.linAddress = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.text_shop_name = null;
        target.shop_order_img = null;
        target.text_order_title = null;
        target.text_order_count = null;
        target.text_price = null;
        target.text_order_num = null;
        target.text_state_order = null;
        target.text_pay_type = null;
        target.text_xiaoji = null;
        target.text_yhq_money = null;
        target.text_jifen_money = null;
        target.text_sj_pay = null;
        target.text_cancle_order = null;
        target.text_update_address = null;
        target.text_wuliu = null;
        target.text_tuihuo = null;
        target.text_shanchu = null;
        target.text_pay_order = null;
        target.text_shouhuo = null;
        target.text_look_ma = null;
        target.text_yhq_msg = null;
        target.text_jifen_msg = null;
        target.tvTimeCreate = null;
        target.linTimePay = null;
        target.tvTimePay = null;
        target.linTimeSend = null;
        target.tvTimeSend = null;
        target.text_yue_money = null;
        target.ll_youwan = null;
        target.tv_data = null;
        target.recycler_view = null;
        target.tv_fa_he = null;
        target.ll_shoutime = null;
        target.tv_shoutime = null;
        target.ll_qupiao = null;
        target.tv_piaoinfo = null;
        target.text_kefu = null;
        target.text_chakan = null;
        target.text_butui = null;

        // Each anonymous listener captured target, so removing the listeners also removes the
        // views' path back to the activity. Nulling the stored views then releases them from this
        // binding.
        viewTextCancleOrder.setOnClickListener(null);
        viewTextCancleOrder = null;
        viewTextUpdateAddress.setOnClickListener(null);
        viewTextUpdateAddress = null;
        viewTextWuliu.setOnClickListener(null);
        viewTextWuliu = null;
        viewTextTuihuo.setOnClickListener(null);
        viewTextTuihuo = null;
        viewTextShanchu.setOnClickListener(null);
        viewTextShanchu = null;
        viewTextPayOrder.setOnClickListener(null);
        viewTextPayOrder = null;
        viewTextShouhuo.setOnClickListener(null);
        viewTextShouhuo = null;
        viewTextLookMa.setOnClickListener(null);
        viewTextLookMa = null;
        viewTextKefu.setOnClickListener(null);
        viewTextKefu = null;
        viewTextChakan.setOnClickListener(null);
        viewTextChakan = null;
        viewTextButui.setOnClickListener(null);
        viewTextButui = null;
        // Handled last because it has no activity field; this field is its only handle.
        viewRlGoods.setOnClickListener(null);
        viewRlGoods = null;
    }
}
