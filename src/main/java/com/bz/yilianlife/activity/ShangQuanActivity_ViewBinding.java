/*
 * Binds a ShangQuanActivity's layout views into its fields and routes two clickable rows to its
 * onClick handler, following ButterKnife's Unbinder contract. Construction looks up every view by
 * id, and keeps the two clickable views so unbind can detach their listeners. unbind may run only
 * once: it nulls each bound field and listener so the activity stops referencing the view tree.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.utils.MarqueeTextView;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.view.HorizontalGridView1;
import com.bz.yilianlife.view.HorizontalGridView6;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;

public class ShangQuanActivity_ViewBinding implements Unbinder {
    private ShangQuanActivity target;

    private View view7f090334;
    private View view7f090335;

    /**
     * Looks views up under the window's decor view, so the activity's content view must already be
     * set when this runs.
     */
    public ShangQuanActivity_ViewBinding(ShangQuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShangQuanActivity_ViewBinding(final ShangQuanActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is absent or the view is not of the
        // given class; the quoted field description only feeds that error message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.text_sq_name = Utils.findRequiredViewAsType(source, R.id.text_sq_name, "field 'text_sq_name'", TextView.class);
        target.text_shop_address = Utils.findRequiredViewAsType(source, R.id.text_shop_address, "field 'text_shop_address'", TextView.class);
        target.text_fuwu_phone = Utils.findRequiredViewAsType(source, R.id.text_fuwu_phone, "field 'text_fuwu_phone'", TextView.class);
        target.hgridview_pp = Utils.findRequiredViewAsType(source, R.id.hgridview_pp, "field 'hgridview_pp'", HorizontalGridView6.class);
        target.hgridview_yh = Utils.findRequiredViewAsType(source, R.id.hgridview_yh, "field 'hgridview_yh'", HorizontalGridView1.class);
        target.text_hd_title = Utils.findRequiredViewAsType(source, R.id.text_hd_title, "field 'text_hd_title'", MarqueeTextView.class);
        target.text_miaosha_time = Utils.findRequiredViewAsType(source, R.id.text_miaosha_time, "field 'text_miaosha_time'", TextView.class);
        target.recy_miaosha_time = Utils.findRequiredViewAsType(source, R.id.recy_miaosha_time, "field 'recy_miaosha_time'", MyGridView.class);
        target.bawang_img = Utils.findRequiredViewAsType(source, R.id.bawang_img, "field 'bawang_img'", QMUIRadiusImageView.class);
        target.text_title_bwc = Utils.findRequiredViewAsType(source, R.id.text_title_bwc, "field 'text_title_bwc'", TextView.class);
        target.dazhaxie_img = Utils.findRequiredViewAsType(source, R.id.dazhaxie_img, "field 'dazhaxie_img'", QMUIRadiusImageView.class);
        target.text_title_dzx = Utils.findRequiredViewAsType(source, R.id.text_title_dzx, "field 'text_title_dzx'", TextView.class);
        target.linMs = Utils.findRequiredViewAsType(source, R.id.linMs, "field 'linMs'", LinearLayout.class);
        target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_playlist, "field 'rvRecommendPlayList'", RecyclerView.class);
        // Only the view is needed here, not a field, because the row is used just as a click
        // source; it is kept so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.lin_look_bwc, "method 'onClick'");
        view7f090334 = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on
        // the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_look_dzx, "method 'onClick'");
        view7f090335 = view;
        // Both rows share one onClick, so the activity must tell them apart by the id of the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShangQuanActivity target = this.target;
        // target is nulled right after this check, which is what makes a second unbind call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.text_sq_name = null;
        target.text_shop_address = null;
        target.text_fuwu_phone = null;
        target.hgridview_pp = null;
        target.hgridview_yh = null;
        target.text_hd_title = null;
        target.text_miaosha_time = null;
        target.recy_miaosha_time = null;
        target.bawang_img = null;
        target.text_title_bwc = null;
        target.dazhaxie_img = null;
        target.text_title_dzx = null;
        target.linMs = null;
        target.rvRecommendPlayList = null;

        // The anonymous listeners capture target, so clearing them lets the activity be collected
        // even if these views live longer.
        view7f090334.setOnClickListener(null);
        view7f090334 = null;
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
    }
}
