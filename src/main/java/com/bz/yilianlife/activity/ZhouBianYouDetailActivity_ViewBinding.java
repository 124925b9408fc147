/*
 * Binds a ZhouBianYouDetailActivity to its layout. The constructor finds each required view by id
 * under the source view and stores it in the matching activity field. It also gives four views
 * debounced click listeners that all forward to the activity's single onClick. The one-argument
 * constructor searches the window's decor view, so it can only find views once the activity's
 * content view is set. unbind clears the fields and detaches the listeners, and it may run once
 * per binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class ZhouBianYouDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; unbind uses that null as the sign that the binding is already
     * released.
     */
    private ZhouBianYouDetailActivity target;

    /**
     * The four clickable views are kept here only so unbind can remove their listeners without
     * searching the layout again.
     */
    private View viewImgBack;
    private View viewTvLingquan;
    private View viewTextGl;
    private View viewTvMap;

    /**
     * Uses the whole window's view tree as the search root for every id below.
     */
    public ZhouBianYouDetailActivity_ViewBinding(ZhouBianYouDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhouBianYouDetailActivity_ViewBinding(final ZhouBianYouDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent from the source, and it casts the found view to the given class.
        target.goods_picture = Utils.findRequiredViewAsType(source, R.id.goods_picture, "field 'goods_picture'", ViewPager.class);
        target.text_title_name = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'text_title_name'", TextView.class);
        target.text_yy_time = Utils.findRequiredViewAsType(source, R.id.text_yy_time, "field 'text_yy_time'", TextView.class);
        target.text_tel_phone = Utils.findRequiredViewAsType(source, R.id.text_tel_phone, "field 'text_tel_phone'", TextView.class);
        target.text_far = Utils.findRequiredViewAsType(source, R.id.text_far, "field 'text_far'", TextView.class);
        target.text_address_detail = Utils.findRequiredViewAsType(source, R.id.text_address_detail, "field 'text_address_detail'", TextView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);

        // The id rv_recommend_jd feeds the field rvRecommendPlayList, so renaming either side must
        // keep this pairing.
        target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_jd, "field 'rvRecommendPlayList'", RecyclerView.class);
        target.rv_year_ka = Utils.findRequiredViewAsType(source, R.id.rv_year_ka, "field 'rv_year_ka'", RecyclerView.class);

        target.rv_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rv_tuijian'", RecyclerView.class);
        // gridview_date is bound as a RecyclerView, so the layout element under that id must be
        // one.
        target.gridview_date = Utils.findRequiredViewAsType(source, R.id.gridview_date, "field 'gridview_date'", RecyclerView.class);

        View view;

        // Each DebouncingOnClickListener drops a second click that arrives before the first has
        // been dispatched. All four listeners pass the clicked view, so the activity's onClick
        // tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLingquan, "method 'onClick'");
        viewTvLingquan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_gl, "method 'onClick'");
        viewTextGl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMap, "method 'onClick'");
        viewTvMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ZhouBianYouDetailActivity target = this.target;
        // A second unbind call fails here instead of dereferencing already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a partly completed unbind counts as
        // done.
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
        target.gridview_date = null;


        // Removing each listener drops the anonymous class's hold on target, so the views no
        // longer keep the activity reachable.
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
