/*
 * Looks up each view of the submit screen by resource id under a given root view, casts it to its
 * widget type and stores it in the target activity's fields. Clicks on nine of those views are
 * routed to target.onClick through debouncing listeners, and the activity tells them apart by view
 * id. The two-argument constructor does all the binding. unbind() must run at most once after
 * binding: it nulls the activity's fields, then detaches the nine listeners through the views kept
 * in this class, and a second call throws IllegalStateException.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.HorizontalGridView3;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MiaoShaSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private MiaoShaSubmitActivity target;
    /**
     * Clickable views are kept here as well as in the activity, because unbind nulls the
     * activity's fields before it removes the listeners and needs its own references to reach
     * them.
     */
    private View imgBackView;
    private View linAddPeopleView;
    private View buySubmitView;
    private View checkBalanceView;
    private View checkBwcView;
    private View checkJifenView;
    private View linYhqUseView;
    private View linAddressMsgView;
    private View textPayXieyiView;

    public MiaoShaSubmitActivity_ViewBinding(MiaoShaSubmitActivity target) {
        // The window's decor view is used as the root, so every id is searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    public MiaoShaSubmitActivity_ViewBinding(final MiaoShaSubmitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the description string, if no view has this id, so a
        // layout missing any of these ids fails here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        // castView checks the found view against the declared class and throws with the field name
        // on a mismatch.
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // dispatched, so a rapid double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click method are looked up and cast in one step and get no extra
        // reference here, since there is no listener to remove later.
        target.text_goods_title = Utils.findRequiredViewAsType(source, R.id.text_goods_title, "field 'text_goods_title'", TextView.class);
        target.shop_goods_img = Utils.findRequiredViewAsType(source, R.id.shop_goods_img, "field 'shop_goods_img'", QMUIRadiusImageView.class);
        target.text_order_title = Utils.findRequiredViewAsType(source, R.id.text_order_title, "field 'text_order_title'", TextView.class);
        target.text_order_count = Utils.findRequiredViewAsType(source, R.id.text_order_count, "field 'text_order_count'", TextView.class);
        target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_add_people, "field 'lin_add_people' and method 'onClick'");
        target.lin_add_people = Utils.castView(view, R.id.lin_add_people, "field 'lin_add_people'", LinearLayout.class);
        linAddPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The submit button shares the single onClick handler with every other clickable view
        // here.
        view = Utils.findRequiredView(source, R.id.buy_submit, "field 'buy_submit' and method 'onClick'");
        target.buy_submit = Utils.castView(view, R.id.buy_submit, "field 'buy_submit'", TextView.class);
        buySubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // For these check boxes Android toggles the checked state before the click listener runs,
        // so onClick already sees the new state.
        view = Utils.findRequiredView(source, R.id.check_balance, "field 'check_balance' and method 'onClick'");
        target.check_balance = Utils.castView(view, R.id.check_balance, "field 'check_balance'", CheckBox.class);
        checkBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_bwc, "field 'check_bwc' and method 'onClick'");
        target.check_bwc = Utils.castView(view, R.id.check_bwc, "field 'check_bwc'", CheckBox.class);
        checkBwcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_jifen, "field 'check_jifen' and method 'onClick'");
        target.check_jifen = Utils.castView(view, R.id.check_jifen, "field 'check_jifen'", CheckBox.class);
        checkJifenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The people list, contact inputs and coupon text are bound as fields only; clicks on them
        // never reach onClick from this class.
        target.rel_people_list = Utils.findRequiredViewAsType(source, R.id.rel_people_list, "field 'rel_people_list'", RelativeLayout.class);
        target.lin_people_msg = Utils.findRequiredViewAsType(source, R.id.lin_people_msg, "field 'lin_people_msg'", LinearLayout.class);
        target.hgridview_people = Utils.findRequiredViewAsType(source, R.id.hgridview_people, "field 'hgridview_people'", HorizontalGridView3.class);
        target.text_people_name = Utils.findRequiredViewAsType(source, R.id.text_people_name, "field 'text_people_name'", EditText.class);
        target.text_people_phone = Utils.findRequiredViewAsType(source, R.id.text_people_phone, "field 'text_people_phone'", EditText.class);
        target.text_yhq_msg = Utils.findRequiredViewAsType(source, R.id.text_yhq_msg, "field 'text_yhq_msg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_yhq_use, "field 'lin_yhq_use' and method 'onClick'");
        target.lin_yhq_use = Utils.castView(view, R.id.lin_yhq_use, "field 'lin_yhq_use'", LinearLayout.class);
        linYhqUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text_all_money = Utils.findRequiredViewAsType(source, R.id.text_all_money, "field 'text_all_money'", TextView.class);
        // check_xiyi has no click listener, so toggling it does not call onClick; the activity has
        // to read its checked state when it needs it.
        target.check_xiyi = Utils.findRequiredViewAsType(source, R.id.check_xiyi, "field 'check_xiyi'", CheckBox.class);
        target.text_jf_dk = Utils.findRequiredViewAsType(source, R.id.text_jf_dk, "field 'text_jf_dk'", TextView.class);
        target.text_dk_money = Utils.findRequiredViewAsType(source, R.id.text_dk_money, "field 'text_dk_money'", TextView.class);
        target.text_yf_money = Utils.findRequiredViewAsType(source, R.id.text_yf_money, "field 'text_yf_money'", TextView.class);
        // lin_cx_msg is bound as a field only, without a click handler.
        target.lin_cx_msg = Utils.findRequiredViewAsType(source, R.id.lin_cx_msg, "field 'lin_cx_msg'", LinearLayout.class);
        // The address row is clickable, while the address detail and contact text bound just after
        // it are plain fields.
        view = Utils.findRequiredView(source, R.id.lin_address_msg, "field 'lin_address_msg' and method 'onClick'");
        target.lin_address_msg = Utils.castView(view, R.id.lin_address_msg, "field 'lin_address_msg'", LinearLayout.class);
        linAddressMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text_address_detail = Utils.findRequiredViewAsType(source, R.id.text_address_detail, "field 'text_address_detail'", TextView.class);
        target.text_people_msg = Utils.findRequiredViewAsType(source, R.id.text_people_msg, "field 'text_people_msg'", TextView.class);
        // The pay text is clickable like the rows above and goes to the same onClick.
        view = Utils.findRequiredView(source, R.id.text_pay_xieyi, "field 'text_pay_xieyi' and method 'onClick'");
        target.text_pay_xieyi = Utils.castView(view, R.id.text_pay_xieyi, "field 'text_pay_xieyi'", TextView.class);
        textPayXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text_shop_name = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'text_shop_name'", TextView.class);
        target.text_shop_phone = Utils.findRequiredViewAsType(source, R.id.text_shop_phone, "field 'text_shop_phone'", TextView.class);
        target.text_shop_address = Utils.findRequiredViewAsType(source, R.id.text_shop_address, "field 'text_shop_address'", TextView.class);
        // relAddress and text_add_address are bound as fields only and are not clickable here.
        target.relAddress = Utils.findRequiredViewAsType(source, R.id.relAddress, "field 'relAddress'", RelativeLayout.class);
        target.text_add_address = Utils.findRequiredViewAsType(source, R.id.text_add_address, "field 'text_add_address'", TextView.class);
        // listFilteringNull keeps the given order and drops nulls, but each element comes from
        // findRequiredViewAsType, which throws instead of returning null. The list therefore holds
        // three entries: index 0 rel_jifen, 1 rel_balance, 2 rel_bwc.
        target.list_pay = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.rel_jifen, "field 'list_pay'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rel_balance, "field 'list_pay'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rel_bwc, "field 'list_pay'", RelativeLayout.class));
    }

    @Override
    public void unbind() {
        MiaoShaSubmitActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already nulled view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call fails at the guard above.
        this.target = null;

        // After this point any use of these fields in the activity gives a NullPointerException,
        // so the activity must not touch them once unbound.
        target.img_back = null;
        target.text_goods_title = null;
        target.shop_goods_img = null;
        target.text_order_title = null;
        target.text_order_count = null;
        target.text_price = null;
        target.lin_add_people = null;
        target.buy_submit = null;
        target.check_balance = null;
        target.check_bwc = null;
        target.check_jifen = null;
        target.rel_people_list = null;
        target.lin_people_msg = null;
        target.hgridview_people = null;
        target.text_people_name = null;
        target.text_people_phone = null;
        target.text_yhq_msg = null;
        target.lin_yhq_use = null;
        target.text_all_money = null;
        target.check_xiyi = null;
        target.text_jf_dk = null;
        target.text_dk_money = null;
        target.text_yf_money = null;
        target.lin_cx_msg = null;
        target.lin_address_msg = null;
        target.text_address_detail = null;
        target.text_people_msg = null;
        target.text_pay_xieyi = null;
        target.text_shop_name = null;
        target.text_shop_phone = null;
        target.text_shop_address = null;
        target.relAddress = null;
        target.text_add_address = null;
        // list_pay is dropped as a whole; the three views it held are not otherwise referenced
        // here.
        target.list_pay = null;

        // Listeners are removed through the saved views because target.img_back and the rest are
        // already null; each listener captures the activity, so detaching it drops that reference
        // from the view.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        linAddPeopleView.setOnClickListener(null);
        linAddPeopleView = null;
        buySubmitView.setOnClickListener(null);
        buySubmitView = null;
        checkBalanceView.setOnClickListener(null);
        checkBalanceView = null;
        checkBwcView.setOnClickListener(null);
        checkBwcView = null;
        checkJifenView.setOnClickListener(null);
        checkJifenView = null;
        linYhqUseView.setOnClickListener(null);
        linYhqUseView = null;
        linAddressMsgView.setOnClickListener(null);
        linAddressMsgView = null;
        textPayXieyiView.setOnClickListener(null);
        textPayXieyiView = null;
    }
}
