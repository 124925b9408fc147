/*
 * Butter Knife binder for ZiZhiActivity. It binds no fields; it only finds the three row views and
 * routes their clicks to the activity's onClick. unbind removes those listeners once.
 */
package com.bz.yilianlife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class ZiZhiActivity_ViewBinding implements Unbinder {
  private ZiZhiActivity target;

  /**
   * Each row view is kept only so unbind can clear its listener later.
   */
  private View yyzzView;

  private View xkzView;

  private View fuwuXkzView;

  public ZiZhiActivity_ViewBinding(ZiZhiActivity target) {
    // This delegating constructor uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public ZiZhiActivity_ViewBinding(final ZiZhiActivity target, View source) {
    this.target = target;

    View view;
    // The description string names onClick, and it appears in the exception thrown when the ID is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rel_yyzz, "method 'onClick'");
    yyzzView = view;
    // Clicks pass through a debouncing listener, so rapid repeats are filtered before reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_xkz, "method 'onClick'");
    xkzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_fuwu_xkz, "method 'onClick'");
    fuwuXkzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZiZhiActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching listeners releases the anonymous classes, and through them the activity.
    yyzzView.setOnClickListener(null);
    yyzzView = null;
    xkzView.setOnClickListener(null);
    xkzView = null;
    fuwuXkzView.setOnClickListener(null);
    fuwuXkzView = null;
  }
}
