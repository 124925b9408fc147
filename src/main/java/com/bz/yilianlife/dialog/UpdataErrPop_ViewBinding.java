/*
 * Hooks the go view of an UpdataErrPop to its onViewClicked through a debounced click listener. No
 * fields are bound, so unbind only removes that listener and clears the stored view.
 */
package com.bz.yilianlife.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class UpdataErrPop_ViewBinding implements Unbinder {
  private UpdataErrPop target;

  private View viewTvGo;

  public UpdataErrPop_ViewBinding(UpdataErrPop target) {
    this(target, target);
  }

  public UpdataErrPop_ViewBinding(final UpdataErrPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    viewTvGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of touching the already
    // cleared view.
    target = null;

    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
  }
}
