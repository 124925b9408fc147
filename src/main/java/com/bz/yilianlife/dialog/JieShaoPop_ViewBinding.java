/*
 * Binds JieShaoPop's web view and two text views, and routes debounced clicks on the close icon to
 * onViewClicked. The close view is kept here so unbind can remove its listener.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class JieShaoPop_ViewBinding implements Unbinder {
  private JieShaoPop target;

  private View ivCloseView;

  public JieShaoPop_ViewBinding(JieShaoPop target) {
    this(target, target);
  }

  public JieShaoPop_ViewBinding(final JieShaoPop target, View source) {
    this.target = target;

    View view;
    // The lookup is typed as BridgeWebView, so a view of another type at this id fails with an
    // exception that names wv_recharge.
    target.wv_recharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wv_recharge'", BridgeWebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // JieShaoPop has no field for the close icon, so only its click is bound, and the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JieShaoPop target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_recharge = null;
    target.tv_title = null;
    target.tv_content = null;

    // Removing the listener stops a late tap from calling onViewClicked on a popup whose fields
    // have been nulled.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
