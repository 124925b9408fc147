/*
 * Binds the goods screen's banner, recycler and grid lists, tab layout, pager, refresh layout and
 * several image and text views into fields of the target. It also routes clicks from five views to
 * the target's single onClick. Each lookup runs against one root view and throws if an id is
 * missing or has the wrong class. Private view references let unbind remove every listener. unbind
 * clears the target first and may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.utils.MyGridView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zgq.imgtablibrary.ImgTabLayout;

public class DelicGoodsActivity_ViewBinding implements Unbinder {
    private DelicGoodsActivity target;

    /**
     * Saved click views, including img_back, tvCoupon and tvSearch, which are never stored on the
     * target; unbind needs them to remove the listeners.
     */
    private View viewIvImg1;
    private View viewIvImg2;
    private View viewImgBack;
    private View viewTvCoupon;
    private View viewTvSearch;

    public DelicGoodsActivity_ViewBinding(DelicGoodsActivity target) {
        // Searches from the window's decor view, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public DelicGoodsActivity_ViewBinding(final DelicGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each call throws IllegalStateException naming the field when the id is absent or the
        // view is not of the given class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_playlist, "field 'rvRecommendPlayList'", RecyclerView.class);
        // Field names and ids differ in places: tabLayout comes from tab_layoutimg,
        // rvRecommendPlayList from rv_recommend_playlist, and mRefreshLayout from refreshLayout.
        // Renaming either side needs the matching change here.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tabLayout'", ImgTabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.rvCate = Utils.findRequiredViewAsType(source, R.id.rvCate, "field 'rvCate'", RecyclerView.class);
        target.gridview_fenlei = Utils.findRequiredViewAsType(source, R.id.gridview_fenlei, "field 'gridview_fenlei'", MyGridView.class);
        target.text_miaosha_time = Utils.findRequiredViewAsType(source, R.id.text_miaosha_time, "field 'text_miaosha_time'", TextView.class);
        // recy_miaosha_time is checked against MyGridView, not RecyclerView, so the layout must
        // declare that view with a class compatible with MyGridView.
        target.recy_miaosha_time = Utils.findRequiredViewAsType(source, R.id.recy_miaosha_time, "field 'recy_miaosha_time'", MyGridView.class);
        // The view is found once, cast for the field, saved for unbind, and then given its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_img1, "field 'iv_img1' and method 'onClick'");
        target.iv_img1 = Utils.castView(view, R.id.iv_img1, "field 'iv_img1'", QMUIRadiusImageView.class);
        viewIvImg1 = view;
        // The debouncing listener drops rapid repeat clicks. All five listeners call the same
        // target.onClick and pass the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img2, "field 'iv_img2' and method 'onClick'");
        target.iv_img2 = Utils.castView(view, R.id.iv_img2, "field 'iv_img2'", QMUIRadiusImageView.class);
        viewIvImg2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rel_miaosha = Utils.findRequiredViewAsType(source, R.id.rel_miaosha, "field 'rel_miaosha'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ll_guanggao = Utils.findRequiredViewAsType(source, R.id.ll_guanggao, "field 'll_guanggao'", LinearLayout.class);

        // These last three views only get listeners and never get a field on the target.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCoupon, "method 'onClick'");
        viewTvCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DelicGoodsActivity target = this.target;
        // Clearing target first makes a second unbind fail here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.rvRecommendPlayList = null;
        target.tabLayout = null;
        target.view_pager = null;
        target.rvCate = null;
        target.gridview_fenlei = null;
        target.text_miaosha_time = null;
        target.recy_miaosha_time = null;
        target.iv_img1 = null;
        target.iv_img2 = null;
        target.rel_miaosha = null;
        target.mRefreshLayout = null;
        target.ll_guanggao = null;

        // Removing the listeners through the saved views releases the target held by each
        // anonymous listener.
        viewIvImg1.setOnClickListener(null);
        viewIvImg1 = null;
        viewIvImg2.setOnClickListener(null);
        viewIvImg2 = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvCoupon.setOnClickListener(null);
        viewTvCoupon = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
