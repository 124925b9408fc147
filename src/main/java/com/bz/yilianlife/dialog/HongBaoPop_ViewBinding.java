/*
 * Binds HongBaoPop's content text and attaches debounced click listeners to the close and confirm
 * views, both routed to onViewClicked. HongBaoPop has no fields for the click views, so they are
 * held only here, and unbind uses them to detach the listeners.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class HongBaoPop_ViewBinding implements Unbinder {
  private HongBaoPop target;

  private View ivCloseView;

  private View tvSureView;

  public HongBaoPop_ViewBinding(HongBaoPop target) {
    this(target, target);
  }

  public HongBaoPop_ViewBinding(final HongBaoPop target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Only the method is bound for this id, so the missing-view error text names just
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // Debounced, so a quick second tap does not call onViewClicked twice, which matters for
    // tv_sure because it fires the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HongBaoPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    // Detaching the listeners keeps a late click from reaching a popup whose bindings are gone.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
