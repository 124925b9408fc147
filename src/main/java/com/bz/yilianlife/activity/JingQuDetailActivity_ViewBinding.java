/*
 * Looks up twelve views of a detail screen by resource id and stores them in fields of the given
 * JingQuDetailActivity. It also sends clicks on four more views to that activity's onClick(View).
 * Every lookup runs in the constructor and throws on the first missing or mistyped id. unbind
 * clears the twelve fields and detaches the four listeners, and may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class JingQuDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is what lets unbind detect a repeat call.
     */
    private JingQuDetailActivity target;

    private View viewImgBack;
    private View viewTvLingquan;
    private View viewTextGl;
    private View viewTvMap;

    public JingQuDetailActivity_ViewBinding(JingQuDetailActivity target) {
        // Uses the decor view as the lookup root, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public JingQuDetailActivity_ViewBinding(final JingQuDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes findRequiredViewAsType throw
        // IllegalStateException carrying the quoted field description.
        target.goods_picture = Utils.findRequiredViewAsType(source, R.id.goods_picture, "field 'goods_picture'", ViewPager.class);
        target.text_title_name = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'text_title_name'", TextView.class);
        target.text_yy_time = Utils.findRequiredViewAsType(source, R.id.text_yy_time, "field 'text_yy_time'", TextView.class);
        target.text_tel_phone = Utils.findRequiredViewAsType(source, R.id.text_tel_phone, "field 'text_tel_phone'", TextView.class);
        target.text_far = Utils.findRequiredViewAsType(source, R.id.text_far, "field 'text_far'", TextView.class);
        target.text_address_detail = Utils.findRequiredViewAsType(source, R.id.text_address_detail, "field 'text_address_detail'", TextView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
        // The field rvRecommendPlayList is bound from the id rv_recommend_jd, not an id of the
        // same name.
        target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_jd, "field 'rvRecommendPlayList'", RecyclerView.class);
        target.rv_year_ka = Utils.findRequiredViewAsType(source, R.id.rv_year_ka, "field 'rv_year_ka'", RecyclerView.class);
        target.rv_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rv_tuijian'", RecyclerView.class);
        target.ll_yhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'll_yhq'", LinearLayout.class);
        target.ll_nianka = Utils.findRequiredViewAsType(source, R.id.ll_nianka, "field 'll_nianka'", LinearLayout.class);
        View view;
        // Only existence is checked here, since these views are used just for their click
        // listeners.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        // Debouncing drops repeat clicks that arrive before the re-enable, posted to the main
        // thread, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each of the four views reaches this same handler, which must branch on v's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLingquan, "method 'onClick'");
        viewTvLingquan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_gl, "method 'onClick'");
        viewTextGl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMap, "method 'onClick'");
        viewTvMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JingQuDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise work on an already-cleared
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that any later call sees null and throws.
        this.target = null;

        target.goods_picture = null;
        target.text_title_name = null;
        target.text_yy_time = null;
        target.text_tel_phone = null;
        target.text_far = null;
        target.text_address_detail = null;
        target.rvCoupon = null;
        target.rvRecommendPlayList = null;
        target.rv_year_ka = null;
        target.rv_tuijian = null;
        target.ll_yhq = null;
        target.ll_nianka = null;

        // Each listener is removed before its field is nulled, so the views no longer point back
        // to the activity through the anonymous listeners.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvLingquan.setOnClickListener(null);
        viewTvLingquan = null;
        viewTextGl.setOnClickListener(null);
        viewTextGl = null;
        viewTvMap.setOnClickListener(null);
        viewTvMap = null;
    }
}
