/*
 * Connects ReasonPop to its layout. It finds recycler_view and puts a debounced click listener on
 * iv_close that forwards to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.bz.yilianlife.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class ReasonPop_ViewBinding implements Unbinder {
  private ReasonPop target;

  /**
   * Kept only so that unbind can remove the listener set on iv_close.
   */
  private View closeView;

  public ReasonPop_ViewBinding(ReasonPop target) {
    this(target, target);
  }

  public ReasonPop_ViewBinding(final ReasonPop target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // findRequiredView throws if iv_close is missing from source, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReasonPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    // Removing the listener drops the view's reference back to target through the anonymous class.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
