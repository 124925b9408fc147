/*
 * Looks up twenty-five views of a detail screen by resource id and stores each in a field of the
 * given JingQuDetailActivity2. It also sends clicks on four more views to that activity's single
 * onClick(View). The constructor does every lookup at once and fails on the first missing or
 * mistyped view. unbind later clears every field and detaches the listeners. Between those two
 * calls this object holds the target and the four clickable views, and unbind may run only once.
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
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class JingQuDetailActivity2_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the same activity; it becomes null after unbind, which marks
     * the bindings as cleared.
     */
    private JingQuDetailActivity2 target;

    /**
     * The clickable views are held here, not in the activity, so that unbind can remove their
     * listeners.
     */
    private View viewImgBack;
    private View viewTvLingquan;
    private View viewTextGl;
    private View viewTvMap;

    /**
     * Binds against the window's decor view, so it should run after the activity's content view is
     * set; otherwise the required lookups throw.
     */
    public JingQuDetailActivity2_ViewBinding(JingQuDetailActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public JingQuDetailActivity2_ViewBinding(final JingQuDetailActivity2 target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, when
        // the id is absent from source or the view is not of the given class. A layout change that
        // drops one of these ids therefore fails here rather than later through a null field.
        target.goods_picture = Utils.findRequiredViewAsType(source, R.id.goods_picture, "field 'goods_picture'", ViewPager.class);
        target.text_title_name = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'text_title_name'", TextView.class);
        target.text_yy_time = Utils.findRequiredViewAsType(source, R.id.text_yy_time, "field 'text_yy_time'", TextView.class);
        target.text_tel_phone = Utils.findRequiredViewAsType(source, R.id.text_tel_phone, "field 'text_tel_phone'", TextView.class);
        target.text_far = Utils.findRequiredViewAsType(source, R.id.text_far, "field 'text_far'", TextView.class);
        target.text_address_detail = Utils.findRequiredViewAsType(source, R.id.text_address_detail, "field 'text_address_detail'", TextView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
        // The field name and the id differ: rvRecommendPlayList is filled from rv_recommend_jd, so
        // renaming either side means updating this line.
        target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_jd, "field 'rvRecommendPlayList'", RecyclerView.class);
        target.rv_year_ka = Utils.findRequiredViewAsType(source, R.id.rv_year_ka, "field 'rv_year_ka'", RecyclerView.class);
        target.gridview_date = Utils.findRequiredViewAsType(source, R.id.gridview_date, "field 'gridview_date'", RecyclerView.class);
        target.ll_yhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'll_yhq'", LinearLayout.class);
        target.ll_nianka = Utils.findRequiredViewAsType(source, R.id.ll_nianka, "field 'll_nianka'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.wv_recharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wv_recharge'", BridgeWebView.class);
        target.wv_recharge1 = Utils.findRequiredViewAsType(source, R.id.wv_recharge1, "field 'wv_recharge1'", BridgeWebView.class);
        target.wv_recharge2 = Utils.findRequiredViewAsType(source, R.id.wv_recharge2, "field 'wv_recharge2'", BridgeWebView.class);
        target.wv_recharge3 = Utils.findRequiredViewAsType(source, R.id.wv_recharge3, "field 'wv_recharge3'", BridgeWebView.class);
        target.ll_yuding = Utils.findRequiredViewAsType(source, R.id.ll_yuding, "field 'll_yuding'", LinearLayout.class);
        target.ll_jingqu = Utils.findRequiredViewAsType(source, R.id.ll_jingqu, "field 'll_jingqu'", LinearLayout.class);
        target.ll_jiaotong = Utils.findRequiredViewAsType(source, R.id.ll_jiaotong, "field 'll_jiaotong'", LinearLayout.class);
        target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        target.ll_mian = Utils.findRequiredViewAsType(source, R.id.ll_mian, "field 'll_mian'", LinearLayout.class);
        target.text_member_zx = Utils.findRequiredViewAsType(source, R.id.text_member_zx, "field 'text_member_zx'", TextView.class);
        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.ll_recharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'll_recharge'", LinearLayout.class);
        // One local is reused for each clickable view; findRequiredView only checks that the view
        // exists, not its type, because only setOnClickListener is called on it.
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        // The debouncing listener drops a second click that arrives before its re-enable, posted
        // to the main thread, has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views call the same target.onClick, so the activity must tell them
                // apart by v's id.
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
        // Copied to a local before this.target is cleared, so the remaining lines can still reach
        // the activity.
        JingQuDetailActivity2 target = this.target;
        // A second call to unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the layout's views.
        target.goods_picture = null;
        target.text_title_name = null;
        target.text_yy_time = null;
        target.text_tel_phone = null;
        target.text_far = null;
        target.text_address_detail = null;
        target.rvCoupon = null;
        target.rvRecommendPlayList = null;
        target.rv_year_ka = null;
        target.gridview_date = null;
        target.ll_yhq = null;
        target.ll_nianka = null;
        target.viewPager = null;
        target.wv_recharge = null;
        target.wv_recharge1 = null;
        target.wv_recharge2 = null;
        target.wv_recharge3 = null;
        target.ll_yuding = null;
        target.ll_jingqu = null;
        target.ll_jiaotong = null;
        target.ll_web = null;
        target.ll_mian = null;
        target.text_member_zx = null;
        target.ll_all = null;
        target.ll_recharge = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener captured; nulling the field then drops this object's own reference.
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
