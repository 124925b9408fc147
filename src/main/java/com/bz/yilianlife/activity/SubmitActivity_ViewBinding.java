/*
 * Binds the views in SubmitActivity's layout to the activity's fields and sends clicks from
 * thirteen of those views to its single onViewClicked handler. The constructor looks up every id
 * under one root view and fails at once if any view is missing or has the wrong type. It keeps
 * each clickable view in a private field so that unbind can remove that view's listener later.
 * Every listener is a DebouncingOnClickListener, which drops extra taps that come in before its
 * reset runs. unbind clears the activity's fields and the listeners, and it may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.HorizontalGridView4;

public class SubmitActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. After unbind it is null, and that null is how
     * a second unbind call is detected.
     */
    private SubmitActivity target;

    /**
     * Each of these thirteen fields holds one view that got a click listener. unbind needs them to
     * detach the listeners, including on the six views that have no matching field in the
     * activity.
     */
    private View viewCheckJifen;
    private View viewCheckBalance;
    private View viewCheckXiyi;
    private View viewIvTraveler;
    private View viewTvTravelerAdd;
    private View viewCheckBwc;
    private View viewImgJian;
    private View viewLinMoreTime;
    private View viewBuySubmit;
    private View viewImgJia;
    private View viewLinYhqUse;
    private View viewTextYdMsg;
    private View viewTextPayXieyi;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set; otherwise every required lookup fails.
     */
    public SubmitActivity_ViewBinding(SubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a description string that only shows up in the exception thrown when that
     * id is not found under source or the view has the wrong class.
     */
    public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
        this.target = target;

        View view;
        target.hgridview_time = Utils.findRequiredViewAsType(source, R.id.hgridview_time, "field 'hgridview_time'", HorizontalGridView4.class);
        target.text_goods_title = Utils.findRequiredViewAsType(source, R.id.text_goods_title, "field 'text_goods_title'", TextView.class);
        target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
        target.rl_jfdk = Utils.findRequiredViewAsType(source, R.id.rl_jfdk, "field 'rl_jfdk'", RelativeLayout.class);
        target.rl_yedk = Utils.findRequiredViewAsType(source, R.id.rl_yedk, "field 'rl_yedk'", RelativeLayout.class);
        target.linBwc = Utils.findRequiredViewAsType(source, R.id.linBwc, "field 'linBwc'", LinearLayout.class);
        target.tv_commodity_show_num = Utils.findRequiredViewAsType(source, R.id.tv_commodity_show_num, "field 'tv_commodity_show_num'", TextView.class);
        target.text_all_money = Utils.findRequiredViewAsType(source, R.id.text_all_money, "field 'text_all_money'", TextView.class);
        target.text_yf_money = Utils.findRequiredViewAsType(source, R.id.text_yf_money, "field 'text_yf_money'", TextView.class);
        target.text_yhq_msg = Utils.findRequiredViewAsType(source, R.id.text_yhq_msg, "field 'text_yhq_msg'", TextView.class);
        target.text_jf_dk = Utils.findRequiredViewAsType(source, R.id.text_jf_dk, "field 'text_jf_dk'", TextView.class);
        target.text_dk_money = Utils.findRequiredViewAsType(source, R.id.text_dk_money, "field 'text_dk_money'", TextView.class);
        // The view is found first and cast second because the same view is both stored in an
        // activity field and given a listener. The description names both, so a failure shows
        // which one needed it.
        view = Utils.findRequiredView(source, R.id.check_jifen, "field 'check_jifen' and method 'onViewClicked'");
        target.check_jifen = Utils.castView(view, R.id.check_jifen, "field 'check_jifen'", CheckBox.class);
        viewCheckJifen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen listeners call the same handler, so onViewClicked must tell them
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_balance, "field 'check_balance' and method 'onViewClicked'");
        target.check_balance = Utils.castView(view, R.id.check_balance, "field 'check_balance'", CheckBox.class);
        viewCheckBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_xiyi, "field 'check_xiyi' and method 'onViewClicked'");
        target.check_xiyi = Utils.castView(view, R.id.check_xiyi, "field 'check_xiyi'", CheckBox.class);
        viewCheckXiyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.text_choose_time = Utils.findRequiredViewAsType(source, R.id.text_choose_time, "field 'text_choose_time'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.ll_renyu = Utils.findRequiredViewAsType(source, R.id.ll_renyu, "field 'll_renyu'", LinearLayout.class);
        target.ll_nianling = Utils.findRequiredViewAsType(source, R.id.ll_nianling, "field 'll_nianling'", LinearLayout.class);
        // The id rl_edit is cast to LinearLayout, not RelativeLayout. The layout must declare that
        // id as a LinearLayout or binding throws.
        target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", LinearLayout.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivTraveler, "field 'ivTraveler' and method 'onViewClicked'");
        target.ivTraveler = Utils.castView(view, R.id.ivTraveler, "field 'ivTraveler'", ImageView.class);
        viewIvTraveler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linTraveler = Utils.findRequiredViewAsType(source, R.id.linTraveler, "field 'linTraveler'", LinearLayout.class);
        target.rl_yhq = Utils.findRequiredViewAsType(source, R.id.rl_yhq, "field 'rl_yhq'", RelativeLayout.class);
        target.rvTraveler = Utils.findRequiredViewAsType(source, R.id.rvTraveler, "field 'rvTraveler'", RecyclerView.class);
        // The view with id tvTravelerAdd goes into the field tvTraveler. Its listener reference
        // goes into viewTvTravelerAdd.
        view = Utils.findRequiredView(source, R.id.tvTravelerAdd, "field 'tvTraveler' and method 'onViewClicked'");
        target.tvTraveler = Utils.castView(view, R.id.tvTravelerAdd, "field 'tvTraveler'", TextView.class);
        viewTvTravelerAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // The layout id is tvIdcard, spelled with a lowercase c, while the field is tvIdCard.
        // Renaming either one breaks the lookup.
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdcard, "field 'tvIdCard'", TextView.class);
        target.tv_add_num = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tv_add_num'", TextView.class);
        target.tv_renyuan = Utils.findRequiredViewAsType(source, R.id.tv_renyuan, "field 'tv_renyuan'", TextView.class);
        target.tv_nianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tv_nianling'", TextView.class);
        target.tv_piaotype = Utils.findRequiredViewAsType(source, R.id.tv_piaotype, "field 'tv_piaotype'", TextView.class);
        target.tvBwc = Utils.findRequiredViewAsType(source, R.id.tvBwc, "field 'tvBwc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_bwc, "field 'check_bwc' and method 'onViewClicked'");
        target.check_bwc = Utils.castView(view, R.id.check_bwc, "field 'check_bwc'", CheckBox.class);
        viewCheckBwc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_jian, "field 'img_jian' and method 'onViewClicked'");
        target.img_jian = Utils.castView(view, R.id.img_jian, "field 'img_jian'", ImageView.class);
        viewImgJian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views only get a click listener and are never stored in the activity.
        // The private view field is the only reference to each one, and unbind uses it.
        view = Utils.findRequiredView(source, R.id.lin_more_time, "method 'onViewClicked'");
        viewLinMoreTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // buy_submit, like the views before and after it, reaches the activity only through
        // onViewClicked with the view's id.
        view = Utils.findRequiredView(source, R.id.buy_submit, "method 'onViewClicked'");
        viewBuySubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_jia, "method 'onViewClicked'");
        viewImgJia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_yhq_use, "method 'onViewClicked'");
        viewLinYhqUse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_yd_msg, "method 'onViewClicked'");
        viewTextYdMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_pay_xieyi, "method 'onViewClicked'");
        viewTextPayXieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing. A second
        // call therefore throws IllegalStateException instead of clearing twice.
        SubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the activity no longer holds these views once unbind
        // returns. Code that reads them after that gets null.
        target.hgridview_time = null;
        target.text_goods_title = null;
        target.text_price = null;
        target.rl_jfdk = null;
        target.rl_yedk = null;
        target.linBwc = null;
        target.tv_commodity_show_num = null;
        target.text_all_money = null;
        target.text_yf_money = null;
        target.text_yhq_msg = null;
        target.text_jf_dk = null;
        target.text_dk_money = null;
        target.check_jifen = null;
        target.check_balance = null;
        target.check_xiyi = null;
        target.text_choose_time = null;
        target.recycler_view = null;
        target.ll_renyu = null;
        target.ll_nianling = null;
        target.rl_edit = null;
        target.tv_one = null;
        target.ivTraveler = null;
        target.linTraveler = null;
        target.rl_yhq = null;
        target.rvTraveler = null;
        target.tvTraveler = null;
        target.tvPhone = null;
        target.tvName = null;
        target.tvIdCard = null;
        target.tv_add_num = null;
        target.tv_renyuan = null;
        target.tv_nianling = null;
        target.tv_piaotype = null;
        target.tvBwc = null;
        target.check_bwc = null;
        target.img_jian = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the activity. Without this, a view that outlives the binding would still reach
        // the activity through its listener.
        viewCheckJifen.setOnClickListener(null);
        viewCheckJifen = null;
        viewCheckBalance.setOnClickListener(null);
        viewCheckBalance = null;
        viewCheckXiyi.setOnClickListener(null);
        viewCheckXiyi = null;
        viewIvTraveler.setOnClickListener(null);
        viewIvTraveler = null;
        viewTvTravelerAdd.setOnClickListener(null);
        viewTvTravelerAdd = null;
        viewCheckBwc.setOnClickListener(null);
        viewCheckBwc = null;
        viewImgJian.setOnClickListener(null);
        viewImgJian = null;
        viewLinMoreTime.setOnClickListener(null);
        viewLinMoreTime = null;
        viewBuySubmit.setOnClickListener(null);
        viewBuySubmit = null;
        viewImgJia.setOnClickListener(null);
        viewImgJia = null;
        viewLinYhqUse.setOnClickListener(null);
        viewLinYhqUse = null;
        viewTextYdMsg.setOnClickListener(null);
        viewTextYdMsg = null;
        viewTextPayXieyi.setOnClickListener(null);
        viewTextPayXieyi = null;
    }
}
