/*
 * Binds 21 view fields of ShangQuan2Activity, from a banner and text rows to lists, a refresh
 * layout and an app bar, and hooks click handling onto two images, following ButterKnife's
 * Unbinder contract. Most fields are found and typed in one step. Only the two clickable images
 * are first fetched as plain views, so the same reference can be cast into the field and also kept
 * here for unbind. unbind clears every field, detaches both listeners and may run only once.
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
import com.bz.yilianlife.view.HorizontalGridView6;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ShangQuan2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null and uses that to reject a second call.
   */
  private ShangQuan2Activity target;

  /**
   * Kept only so that unbind can remove the listener from this image.
   */
  private View bawangImgView;

  private View dazhaxieImgView;

  /**
   * Looks views up under the activity's decor view, so the layout must be set before this runs.
   */
  public ShangQuan2Activity_ViewBinding(ShangQuan2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShangQuan2Activity_ViewBinding(final ShangQuan2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class. The
    // layout must therefore contain every id here with the matching widget type, including custom
    // ones such as HorizontalGridView6 and MarqueeTextView.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.text_sq_name = Utils.findRequiredViewAsType(source, R.id.text_sq_name, "field 'text_sq_name'", TextView.class);
    target.text_shop_address = Utils.findRequiredViewAsType(source, R.id.text_shop_address, "field 'text_shop_address'", TextView.class);
    target.text_fuwu_phone = Utils.findRequiredViewAsType(source, R.id.text_fuwu_phone, "field 'text_fuwu_phone'", TextView.class);
    target.hgridview_pp = Utils.findRequiredViewAsType(source, R.id.hgridview_pp, "field 'hgridview_pp'", HorizontalGridView6.class);
    target.linDiscount = Utils.findRequiredViewAsType(source, R.id.linDiscount, "field 'linDiscount'", LinearLayout.class);
    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rvDiscount, "field 'rvDiscount'", RecyclerView.class);
    target.text_hd_title = Utils.findRequiredViewAsType(source, R.id.text_hd_title, "field 'text_hd_title'", MarqueeTextView.class);
    target.text_miaosha_time = Utils.findRequiredViewAsType(source, R.id.text_miaosha_time, "field 'text_miaosha_time'", TextView.class);
    target.recy_miaosha_time = Utils.findRequiredViewAsType(source, R.id.recy_miaosha_time, "field 'recy_miaosha_time'", MyGridView.class);
    // For clickable views the lookup and the cast are split, so the found view can be saved to
    // bawangImgView before the listener is attached.
    view = Utils.findRequiredView(source, R.id.bawang_img, "field 'bawang_img' and method 'onClick'");
    target.bawang_img = Utils.castView(view, R.id.bawang_img, "field 'bawang_img'", QMUIRadiusImageView.class);
    bawangImgView = view;
    // Both image listeners call the same target.onClick, which receives the tapped view and can
    // tell the two apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_title_bwc = Utils.findRequiredViewAsType(source, R.id.text_title_bwc, "field 'text_title_bwc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dazhaxie_img, "field 'dazhaxie_img' and method 'onClick'");
    target.dazhaxie_img = Utils.castView(view, R.id.dazhaxie_img, "field 'dazhaxie_img'", QMUIRadiusImageView.class);
    dazhaxieImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_title_dzx = Utils.findRequiredViewAsType(source, R.id.text_title_dzx, "field 'text_title_dzx'", TextView.class);
    target.linMs = Utils.findRequiredViewAsType(source, R.id.linMs, "field 'linMs'", LinearLayout.class);
    target.ll_pinpai = Utils.findRequiredViewAsType(source, R.id.ll_pinpai, "field 'll_pinpai'", LinearLayout.class);
    // The field name differs from the id here. The description string uses the field name, so a
    // failed lookup reports rvRecommendPlayList.
    target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_playlist, "field 'rvRecommendPlayList'", RecyclerView.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.ll_adv = Utils.findRequiredViewAsType(source, R.id.ll_adv, "field 'll_adv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShangQuan2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.text_sq_name = null;
    target.text_shop_address = null;
    target.text_fuwu_phone = null;
    target.hgridview_pp = null;
    target.linDiscount = null;
    target.rvDiscount = null;
    target.text_hd_title = null;
    target.text_miaosha_time = null;
    target.recy_miaosha_time = null;
    target.bawang_img = null;
    target.text_title_bwc = null;
    target.dazhaxie_img = null;
    target.text_title_dzx = null;
    target.linMs = null;
    target.ll_pinpai = null;
    target.rvRecommendPlayList = null;
    target.lRecyclerView = null;
    target.refreshLayout = null;
    target.appbar_layout = null;
    target.ll_adv = null;

    // The listeners are removed after the fields are cleared. This works because the views are
    // reached through this object's own references, not through the activity's fields.
    bawangImgView.setOnClickListener(null);
    bawangImgView = null;
    dazhaxieImgView.setOnClickListener(null);
    dazhaxieImgView = null;
  }
}
