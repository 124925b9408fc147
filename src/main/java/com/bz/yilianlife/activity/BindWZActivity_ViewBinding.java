/*
 * Butter Knife binding for BindWZActivity. It fills the avatar, name and change fields, and routes
 * clicks on the change view to onViewClicked. unbind clears the fields and the listener, and
 * throws if it is called twice.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class BindWZActivity_ViewBinding implements Unbinder {
  private BindWZActivity target;

  private View viewTvChange;

  public BindWZActivity_ViewBinding(BindWZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWZActivity_ViewBinding(final BindWZActivity target, View source) {
    this.target = target;

    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // One lookup serves both as the tv_change field, after the cast below, and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onViewClicked'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_change = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
  }
}
