/*
 * ButterKnife binder for TuiKuanActivity. It assigns the three text views to the activity's
 * fields. It also attaches debouncing click listeners to img_back, ll_select and tv_sure, which
 * all forward to the activity's onClick, and onClick switches on the view id. unbind clears the
 * fields and detaches the listeners, and it may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class TuiKuanActivity_ViewBinding implements Unbinder {
  private TuiKuanActivity target;

  private View imgBackView;
  private View llSelectView;
  private View tvSureView;

  public TuiKuanActivity_ViewBinding(TuiKuanActivity target) {
    // Lookups run under the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuanActivity_ViewBinding(final TuiKuanActivity target, View source) {
    this.target = target;

    View view;
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // img_back, ll_select and tv_sure have no activity fields. The binder keeps them only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener drops rapid repeat clicks, a first guard before the activity's
    // canClick flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onClick'");
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TuiKuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.tvTel = null;
    target.etContent = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
