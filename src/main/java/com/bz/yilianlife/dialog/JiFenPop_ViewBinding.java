/*
 * Binds JiFenPop's score view and wires debounced clicks on the close and go views to
 * onViewClicked. The click views are held here only so that unbind can remove their listeners.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class JiFenPop_ViewBinding implements Unbinder {
  private JiFenPop target;

  private View ivCloseView;

  private View tvGoView;

  public JiFenPop_ViewBinding(JiFenPop target) {
    this(target, target);
  }

  public JiFenPop_ViewBinding(final JiFenPop target, View source) {
    this.target = target;

    View view;
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    // JiFenPop has no field for this view, so only the click is bound, and the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    tvGoView = view;
    // Debounced, so a rapid second tap on go does not fire onClickfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JiFenPop target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_score = null;

    // Once the listeners are removed, a click no longer reaches onViewClicked.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
