/*
 * Binds the refund-detail views of TuiKuanInfoActivity. Each constructor looks up every id under a
 * root view and stores the cast view in the activity's field, and unbind clears those fields
 * again. The one-argument constructor uses the window's decor view as that root. Lookups go
 * through ButterKnife's required-view helpers, so a missing id or a view of the wrong type fails
 * at bind time rather than showing up later as a null field.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class TuiKuanInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; that null is how a second unbind is
   * detected.
   */
  private TuiKuanInfoActivity target;

  public TuiKuanInfoActivity_ViewBinding(TuiKuanInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuanInfoActivity_ViewBinding(TuiKuanInfoActivity target, View source) {
    this.target = target;

    // Every view here is bound without a listener; the copy click is installed by the activity's
    // own initData instead.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_tui_time = Utils.findRequiredViewAsType(source, R.id.tv_tui_time, "field 'tv_tui_time'", TextView.class);
    target.tv_tuihui = Utils.findRequiredViewAsType(source, R.id.tv_tuihui, "field 'tv_tuihui'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tv_bianhao'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_manjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tv_manjian'", TextView.class);
    target.ll_youhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_youhuiquan, "field 'll_youhuiquan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TuiKuanInfoActivity target = this.target;
    // Unbind may run only once. A second call throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views once binding ends.
    target.tv_status = null;
    target.tv_price = null;
    target.tv_tui_time = null;
    target.tv_tuihui = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_danjia = null;
    target.tv_type = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_bianhao = null;
    target.tv_copy = null;
    target.tv_manjian = null;
    target.ll_youhuiquan = null;
  }
}
