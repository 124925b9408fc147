/*
 * Binds a TiShiPop's views. The constructor finds the content text view and the cancel view under
 * the source root, stores the text view in the target, and sends cancel clicks to its
 * onViewClicked. unbind clears those links and may run only once.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class TiShiPop_ViewBinding implements Unbinder {
  private TiShiPop target;

  private View viewTvCancel;

  /**
   * Uses the popup itself as the search root, so its layout must already be inflated.
   */
  public TiShiPop_ViewBinding(TiShiPop target) {
    this(target, target);
  }

  public TiShiPop_ViewBinding(final TiShiPop target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TiShiPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
