/*
 * Connects the views of one inflated layout to the fields and click handler of a MyFragment2
 * instance, and later disconnects them. The constructor looks up each view by resource id under
 * the given root and casts it to the field's declared type. It writes the view into the fragment
 * and, for clickable ids, installs a listener that forwards to the fragment's single onClick(View)
 * method. Clickable views are also kept in this object's own fields, so unbind() can detach their
 * listeners after it has cleared the fragment's fields. An instance is meant for one bind followed
 * by at most one unbind; a second unbind throws.
 */
package com.bz.yilianlife.fragment;

import android.view.View;
import android.widget.ImageView;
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
import com.bz.yilianlife.utils.RoundImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements Butter Knife's Unbinder, whose unbind() is the only teardown hook; whoever created
 * this binding keeps the instance and calls unbind when the fragment's views go away.
 */
public class MyFragment2_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and cleared in unbind, and a null
     * value there means the bindings have already been released.
     */
    private MyFragment2 target;
    /**
     * Each field from here down holds a view that received a click listener, whether or not the
     * fragment also keeps that view in a field of its own. unbind uses them to remove the
     * listeners, because the fragment's fields are nulled first. Some clickable views also have no
     * individual fragment field at all: img_sxt, rel_dzf through rel_my_order, lin_ruzhu,
     * lin_shequ, lin_choose_xq and lin_call.
     */
    private View viewImgSet;
    private View viewImgHeader;
    private View viewTextCopy;
    private View viewLinQiandao;
    private View viewLinJifenShop;
    private View viewLinCollect;
    private View viewLinJilu;
    private View viewTextOpenMember;
    private View viewLinBalance;
    private View viewLinYhq;
    private View viewLinUploadFace;
    private View viewLinXiaoquMsg;
    private View viewLinFamilyGuanli;
    private View viewLinJifen;
    private View viewLinShopGl;
    private View viewTextWyGuanli;
    private View viewLinAddHouse;
    private View viewLinOpen;
    private View viewLinSaoMa;
    private View viewLinHexiaoOrder;
    private View viewLinLiushui;
    private View viewLinZixunTg;
    private View viewLinOrderSelect;
    private View viewLinServiceSaoma;
    private View viewImgBugZjl;
    private View viewImgSxt;
    private View viewRelDzf;
    private View viewRelDfh;
    private View viewRelDsh;
    private View viewRelDhx;
    private View viewRelMyOrder;
    private View viewLinRuzhu;
    private View viewLinShequ;
    private View viewLinChooseXq;
    private View viewLinCall;

    /**
     * source is the root of the inflated layout, and every lookup searches under it. Every id here
     * is required: Butter Knife's findRequiredView throws IllegalStateException when an id is
     * absent, so a layout lacking any of these ids fails at bind time instead of leaving a null
     * field. The description string only feeds that error message.
     */
    public MyFragment2_ViewBinding(MyFragment2 target, View source) {
        this.target = target;
        // findRequiredViewAsType combines the required lookup with a checked cast, so a view of
        // the wrong class raises IllegalStateException naming the field instead of a bare
        // ClassCastException.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // For ids that carry both a field and a click handler, the view is fetched untyped once.
        // It is then cast for the field and reused for the listener, so the field, the saved
        // handle and the listener all refer to the same View object.
        View view = Utils.findRequiredView(source, R.id.img_set, "field 'img_set' and method 'onClick'");
        // castView reuses the view found on the previous line and only checks its class; a failed
        // check throws IllegalStateException quoting the field description.
        target.img_set = Utils.castView(view, R.id.img_set, "field 'img_set'", ImageView.class);
        // Saving the view here gives unbind its own handle on it, independent of target.img_set,
        // which unbind nulls before it removes listeners.
        this.viewImgSet = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the
        // re-enable it posts after an accepted click, so rapid repeat taps reach onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the constructor parameter target, not the field
                // this.target, so clearing this.target in unbind does not stop it; only removing
                // the listener does. Every clickable id routes to this same onClick, which has to
                // tell the views apart by v.getId().
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.img_header, "field 'img_header' and method 'onClick'");
        // The cast requires the layout to use QMUI's QMUIRadiusImageView, or a subclass of it, for
        // img_header.
        target.img_header = Utils.castView(view2, R.id.img_header, "field 'img_header'", QMUIRadiusImageView.class);
        this.viewImgHeader = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are bound with no listener, so this object keeps no handle on them
        // and unbind only nulls the fragment field.
        target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
        target.text_id = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'text_id'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.text_copy, "field 'text_copy' and method 'onClick'");
        target.text_copy = Utils.castView(view3, R.id.text_copy, "field 'text_copy'", TextView.class);
        this.viewTextCopy = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text_phone_num = Utils.findRequiredViewAsType(source, R.id.text_phone_num, "field 'text_phone_num'", TextView.class);
        target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
        target.text_jifen_num = Utils.findRequiredViewAsType(source, R.id.text_jifen_num, "field 'text_jifen_num'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.lin_qiandao, "field 'lin_qiandao' and method 'onClick'");
        target.lin_qiandao = Utils.castView(view4, R.id.lin_qiandao, "field 'lin_qiandao'", LinearLayout.class);
        this.viewLinQiandao = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.lin_jifen_shop, "field 'lin_jifen_shop' and method 'onClick'");
        target.lin_jifen_shop = Utils.castView(view5, R.id.lin_jifen_shop, "field 'lin_jifen_shop'", LinearLayout.class);
        this.viewLinJifenShop = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.lin_collect, "field 'lin_collect' and method 'onClick'");
        target.lin_collect = Utils.castView(view6, R.id.lin_collect, "field 'lin_collect'", LinearLayout.class);
        this.viewLinCollect = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.lin_jilu, "field 'lin_jilu' and method 'onClick'");
        target.lin_jilu = Utils.castView(view7, R.id.lin_jilu, "field 'lin_jilu'", LinearLayout.class);
        this.viewLinJilu = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.text_open_member, "field 'text_open_member' and method 'onClick'");
        target.text_open_member = Utils.castView(view8, R.id.text_open_member, "field 'text_open_member'", TextView.class);
        this.viewTextOpenMember = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name gridview_house differs from the id my_gridview_house. The lookup goes by
        // id, so renaming the id in the layout means changing this line, not the field name.
        target.gridview_house = Utils.findRequiredViewAsType(source, R.id.my_gridview_house, "field 'gridview_house'", MyGridView.class);
        View view9 = Utils.findRequiredView(source, R.id.lin_balance, "field 'lin_balance' and method 'onClick'");
        target.lin_balance = Utils.castView(view9, R.id.lin_balance, "field 'lin_balance'", LinearLayout.class);
        this.viewLinBalance = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.lin_yhq, "field 'lin_yhq' and method 'onClick'");
        target.lin_yhq = Utils.castView(view10, R.id.lin_yhq, "field 'lin_yhq'", LinearLayout.class);
        this.viewLinYhq = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.lin_upload_face, "field 'lin_upload_face' and method 'onClick'");
        target.lin_upload_face = Utils.castView(view11, R.id.lin_upload_face, "field 'lin_upload_face'", LinearLayout.class);
        this.viewLinUploadFace = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.lin_xiaoqu_msg, "field 'lin_xiaoqu_msg' and method 'onClick'");
        target.lin_xiaoqu_msg = Utils.castView(view12, R.id.lin_xiaoqu_msg, "field 'lin_xiaoqu_msg'", LinearLayout.class);
        this.viewLinXiaoquMsg = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.lin_family_guanli, "field 'lin_family_guanli' and method 'onClick'");
        target.lin_family_guanli = Utils.castView(view13, R.id.lin_family_guanli, "field 'lin_family_guanli'", LinearLayout.class);
        this.viewLinFamilyGuanli = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rel_myhouse is a field-only binding like text_user_name: no listener is set, and unbind
        // simply nulls it.
        target.rel_myhouse = Utils.findRequiredViewAsType(source, R.id.rel_myhouse, "field 'rel_myhouse'", RelativeLayout.class);
        View view14 = Utils.findRequiredView(source, R.id.lin_jifen, "field 'lin_jifen' and method 'onClick'");
        target.lin_jifen = Utils.castView(view14, R.id.lin_jifen, "field 'lin_jifen'", LinearLayout.class);
        this.viewLinJifen = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.lin_shop_gl, "field 'lin_shop_gl' and method 'onClick'");
        target.lin_shop_gl = Utils.castView(view15, R.id.lin_shop_gl, "field 'lin_shop_gl'", LinearLayout.class);
        this.viewLinShopGl = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.text_wy_guanli, "field 'text_wy_guanli' and method 'onClick'");
        target.text_wy_guanli = Utils.castView(view16, R.id.text_wy_guanli, "field 'text_wy_guanli'", TextView.class);
        this.viewTextWyGuanli = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // RecyclerView, and ViewPager below, are the AndroidX classes, so the layout must declare
        // those classes or subclasses of them for the checked cast to pass.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.text_xq_name = Utils.findRequiredViewAsType(source, R.id.text_xq_name, "field 'text_xq_name'", TextView.class);
        View view17 = Utils.findRequiredView(source, R.id.lin_add_house, "field 'lin_add_house' and method 'onClick'");
        target.lin_add_house = Utils.castView(view17, R.id.lin_add_house, "field 'lin_add_house'", LinearLayout.class);
        this.viewLinAddHouse = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text_tz_num = Utils.findRequiredViewAsType(source, R.id.text_tz_num, "field 'text_tz_num'", TextView.class);
        View view18 = Utils.findRequiredView(source, R.id.lin_open, "field 'lin_open' and method 'onClick'");
        target.lin_open = Utils.castView(view18, R.id.lin_open, "field 'lin_open'", LinearLayout.class);
        this.viewLinOpen = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text_yhq_mz = Utils.findRequiredViewAsType(source, R.id.text_yhq_mz, "field 'text_yhq_mz'", TextView.class);
        target.lin_hx_msg = Utils.findRequiredViewAsType(source, R.id.lin_hx_msg, "field 'lin_hx_msg'", LinearLayout.class);
        View view19 = Utils.findRequiredView(source, R.id.lin_sao_ma, "field 'lin_sao_ma' and method 'onClick'");
        target.lin_sao_ma = Utils.castView(view19, R.id.lin_sao_ma, "field 'lin_sao_ma'", LinearLayout.class);
        this.viewLinSaoMa = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view20 = Utils.findRequiredView(source, R.id.lin_hexiao_order, "field 'lin_hexiao_order' and method 'onClick'");
        target.lin_hexiao_order = Utils.castView(view20, R.id.lin_hexiao_order, "field 'lin_hexiao_order'", LinearLayout.class);
        this.viewLinHexiaoOrder = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view21 = Utils.findRequiredView(source, R.id.lin_liushui, "field 'lin_liushui' and method 'onClick'");
        target.lin_liushui = Utils.castView(view21, R.id.lin_liushui, "field 'lin_liushui'", LinearLayout.class);
        this.viewLinLiushui = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text_member_msg = Utils.findRequiredViewAsType(source, R.id.text_member_msg, "field 'text_member_msg'", TextView.class);
        View view22 = Utils.findRequiredView(source, R.id.lin_zixun_tg, "field 'lin_zixun_tg' and method 'onClick'");
        target.lin_zixun_tg = Utils.castView(view22, R.id.lin_zixun_tg, "field 'lin_zixun_tg'", LinearLayout.class);
        this.viewLinZixunTg = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view23 = Utils.findRequiredView(source, R.id.lin_order_select, "field 'lin_order_select' and method 'onClick'");
        target.lin_order_select = Utils.castView(view23, R.id.lin_order_select, "field 'lin_order_select'", LinearLayout.class);
        this.viewLinOrderSelect = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // banner is bound only as a field; this class sets no click listener on it.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.lin_shop_msg = Utils.findRequiredViewAsType(source, R.id.lin_shop_msg, "field 'lin_shop_msg'", LinearLayout.class);
        target.text_member_time = Utils.findRequiredViewAsType(source, R.id.text_member_time, "field 'text_member_time'", TextView.class);
        target.lin_wg_service = Utils.findRequiredViewAsType(source, R.id.lin_wg_service, "field 'lin_wg_service'", LinearLayout.class);
        target.lin_my_house = Utils.findRequiredViewAsType(source, R.id.lin_my_house, "field 'lin_my_house'", LinearLayout.class);
        // lin_service_saoma follows the same pattern as the other clickable fields: typed field,
        // saved handle and debounced listener.
        View view24 = Utils.findRequiredView(source, R.id.lin_service_saoma, "field 'lin_service_saoma' and method 'onClick'");
        target.lin_service_saoma = Utils.castView(view24, R.id.lin_service_saoma, "field 'lin_service_saoma'", LinearLayout.class);
        this.viewLinServiceSaoma = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivMsgNum = Utils.findRequiredViewAsType(source, R.id.ivMsgNum, "field 'ivMsgNum'", ImageView.class);
        View view25 = Utils.findRequiredView(source, R.id.img_bug_zjl, "field 'img_bug_zjl' and method 'onClick'");
        // img_bug_zjl must be this app's RoundImageView, so a layout that declares a plain
        // ImageView for that id fails the cast at bind time.
        target.img_bug_zjl = Utils.castView(view25, R.id.img_bug_zjl, "field 'img_bug_zjl'", RoundImageView.class);
        this.viewImgBugZjl = view25;
        view25.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // appbar_layout and view_pager are display-only bindings with no listeners, so unbind only
        // nulls their fragment fields.
        target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        // The ids from here to lin_call are bound only for clicks. The description names just the
        // method and no fragment field is written, so the handle stored on the next line is the
        // only reference this object keeps.
        View view26 = Utils.findRequiredView(source, R.id.img_sxt, "method 'onClick'");
        this.viewImgSxt = view26;
        view26.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rel_dzf gets its click listener here, and the same view is looked up again for list_rel
        // below, so it is both clickable and reachable through that list.
        View view27 = Utils.findRequiredView(source, R.id.rel_dzf, "method 'onClick'");
        this.viewRelDzf = view27;
        view27.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view28 = Utils.findRequiredView(source, R.id.rel_dfh, "method 'onClick'");
        this.viewRelDfh = view28;
        view28.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view29 = Utils.findRequiredView(source, R.id.rel_dsh, "method 'onClick'");
        this.viewRelDsh = view29;
        view29.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view30 = Utils.findRequiredView(source, R.id.rel_dhx, "method 'onClick'");
        this.viewRelDhx = view30;
        view30.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view31 = Utils.findRequiredView(source, R.id.rel_my_order, "method 'onClick'");
        this.viewRelMyOrder = view31;
        view31.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // lin_ruzhu, and lin_shequ after it, also reappear in list_ruzhu as the same View objects.
        View view32 = Utils.findRequiredView(source, R.id.lin_ruzhu, "method 'onClick'");
        this.viewLinRuzhu = view32;
        view32.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view33 = Utils.findRequiredView(source, R.id.lin_shequ, "method 'onClick'");
        this.viewLinShequ = view33;
        view33.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // lin_choose_xq and lin_call appear in no list; their listener handles are the only
        // references to them.
        View view34 = Utils.findRequiredView(source, R.id.lin_choose_xq, "method 'onClick'");
        this.viewLinChooseXq = view34;
        view34.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view35 = Utils.findRequiredView(source, R.id.lin_call, "method 'onClick'");
        this.viewLinCall = view35;
        view35.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // listFilteringNull builds a list from its arguments in order and skips nulls. Because
        // each required lookup throws rather than returning null, list_rel always has five
        // entries: index 0 rel_dzf, 1 rel_dfh, 2 rel_dsh, 3 rel_dhx, 4 rel_my_order. Code that
        // indexes the list depends on this argument order. These lookups run after the listeners
        // were attached, so the listed views already forward clicks.
        target.list_rel = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.rel_dzf, "field 'list_rel'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.rel_dfh, "field 'list_rel'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.rel_dsh, "field 'list_rel'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.rel_dhx, "field 'list_rel'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.rel_my_order, "field 'list_rel'", RelativeLayout.class));
        // list_text always gets four entries, text_view1 to text_view4 at indexes 0 to 3; none of
        // them has a click listener.
        target.list_text = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.text_view1, "field 'list_text'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text_view2, "field 'list_text'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text_view3, "field 'list_text'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text_view4, "field 'list_text'", TextView.class));
        // list_ruzhu always has two entries, index 0 lin_ruzhu and index 1 lin_shequ.
        target.list_ruzhu = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.lin_ruzhu, "field 'list_ruzhu'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.lin_shequ, "field 'list_ruzhu'", LinearLayout.class));
    }

    /**
     * Releases everything the constructor set up: the target reference, every fragment field the
     * constructor assigned, and every click listener it installed.
     */
    @Override
    public void unbind() {
        MyFragment2 myFragment2 = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (myFragment2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks this binding as released before the rest of the teardown
            // runs.
            this.target = null;
            // Nulling the fragment's fields drops its references to the old view tree, so the
            // fragment can outlive its views without holding on to them. Any fragment code that
            // reads these fields after unbind sees null.
            myFragment2.mRefreshLayout = null;
            myFragment2.img_set = null;
            myFragment2.img_header = null;
            myFragment2.text_user_name = null;
            myFragment2.text_id = null;
            myFragment2.text_copy = null;
            myFragment2.text_phone_num = null;
            myFragment2.text_balance = null;
            myFragment2.text_jifen_num = null;
            myFragment2.lin_qiandao = null;
            myFragment2.lin_jifen_shop = null;
            myFragment2.lin_collect = null;
            myFragment2.lin_jilu = null;
            myFragment2.text_open_member = null;
            myFragment2.gridview_house = null;
            myFragment2.lin_balance = null;
            myFragment2.lin_yhq = null;
            myFragment2.lin_upload_face = null;
            myFragment2.lin_xiaoqu_msg = null;
            myFragment2.lin_family_guanli = null;
            myFragment2.rel_myhouse = null;
            myFragment2.lin_jifen = null;
            myFragment2.lin_shop_gl = null;
            myFragment2.text_wy_guanli = null;
            myFragment2.recyclerview = null;
            myFragment2.text_xq_name = null;
            myFragment2.lin_add_house = null;
            myFragment2.text_tz_num = null;
            myFragment2.lin_open = null;
            myFragment2.text_yhq_mz = null;
            myFragment2.lin_hx_msg = null;
            myFragment2.lin_sao_ma = null;
            myFragment2.lin_hexiao_order = null;
            myFragment2.lin_liushui = null;
            myFragment2.text_member_msg = null;
            myFragment2.lin_zixun_tg = null;
            myFragment2.lin_order_select = null;
            myFragment2.banner = null;
            myFragment2.lin_shop_msg = null;
            myFragment2.text_member_time = null;
            myFragment2.lin_wg_service = null;
            myFragment2.lin_my_house = null;
            myFragment2.lin_service_saoma = null;
            myFragment2.ivMsgNum = null;
            myFragment2.img_bug_zjl = null;
            myFragment2.appbar_layout = null;
            myFragment2.view_pager = null;
            // The three list fields are set to null as whole references; the lists themselves are
            // not emptied.
            myFragment2.list_rel = null;
            myFragment2.list_text = null;
            myFragment2.list_ruzhu = null;
            // Listeners are removed through this object's saved views because the fragment fields
            // were nulled above, and several clicked views never had a fragment field. Setting the
            // listener to null also lets go of the anonymous listener, which captured the
            // fragment.
            this.viewImgSet.setOnClickListener(null);
            this.viewImgSet = null;
            this.viewImgHeader.setOnClickListener(null);
            this.viewImgHeader = null;
            this.viewTextCopy.setOnClickListener(null);
            this.viewTextCopy = null;
            this.viewLinQiandao.setOnClickListener(null);
            this.viewLinQiandao = null;
            this.viewLinJifenShop.setOnClickListener(null);
            this.viewLinJifenShop = null;
            this.viewLinCollect.setOnClickListener(null);
            this.viewLinCollect = null;
            this.viewLinJilu.setOnClickListener(null);
            this.viewLinJilu = null;
            this.viewTextOpenMember.setOnClickListener(null);
            this.viewTextOpenMember = null;
            this.viewLinBalance.setOnClickListener(null);
            this.viewLinBalance = null;
            this.viewLinYhq.setOnClickListener(null);
            this.viewLinYhq = null;
            this.viewLinUploadFace.setOnClickListener(null);
            this.viewLinUploadFace = null;
            this.viewLinXiaoquMsg.setOnClickListener(null);
            this.viewLinXiaoquMsg = null;
            this.viewLinFamilyGuanli.setOnClickListener(null);
            this.viewLinFamilyGuanli = null;
            this.viewLinJifen.setOnClickListener(null);
            this.viewLinJifen = null;
            this.viewLinShopGl.setOnClickListener(null);
            this.viewLinShopGl = null;
            this.viewTextWyGuanli.setOnClickListener(null);
            this.viewTextWyGuanli = null;
            this.viewLinAddHouse.setOnClickListener(null);
            this.viewLinAddHouse = null;
            this.viewLinOpen.setOnClickListener(null);
            this.viewLinOpen = null;
            this.viewLinSaoMa.setOnClickListener(null);
            this.viewLinSaoMa = null;
            this.viewLinHexiaoOrder.setOnClickListener(null);
            this.viewLinHexiaoOrder = null;
            this.viewLinLiushui.setOnClickListener(null);
            this.viewLinLiushui = null;
            this.viewLinZixunTg.setOnClickListener(null);
            this.viewLinZixunTg = null;
            this.viewLinOrderSelect.setOnClickListener(null);
            this.viewLinOrderSelect = null;
            this.viewLinServiceSaoma.setOnClickListener(null);
            this.viewLinServiceSaoma = null;
            this.viewImgBugZjl.setOnClickListener(null);
            this.viewImgBugZjl = null;
            // From img_sxt onward these handles are the only references to their views. Skipping
            // them would leave the listeners, and with them the fragment, reachable from the view
            // tree.
            this.viewImgSxt.setOnClickListener(null);
            this.viewImgSxt = null;
            this.viewRelDzf.setOnClickListener(null);
            this.viewRelDzf = null;
            this.viewRelDfh.setOnClickListener(null);
            this.viewRelDfh = null;
            this.viewRelDsh.setOnClickListener(null);
            this.viewRelDsh = null;
            this.viewRelDhx.setOnClickListener(null);
            this.viewRelDhx = null;
            this.viewRelMyOrder.setOnClickListener(null);
            this.viewRelMyOrder = null;
            this.viewLinRuzhu.setOnClickListener(null);
            this.viewLinRuzhu = null;
            this.viewLinShequ.setOnClickListener(null);
            this.viewLinShequ = null;
            this.viewLinChooseXq.setOnClickListener(null);
            this.viewLinChooseXq = null;
            // lin_call is the last listener. After this the instance holds no views and no target,
            // and any later unbind call reaches the exception above.
            this.viewLinCall.setOnClickListener(null);
            this.viewLinCall = null;
        }
    }
}
