/*
 * Connects OpenTiaoKuanActivity's back button, web view, lin_ws_sg row and send text to its
 * fields. The three clickable views get a debouncing listener that forwards to the activity's
 * onClick. The constructor looks each view up under the given root and keeps a private reference
 * to each clickable one. unbind nulls the four activity fields and removes the three listeners,
 * and only the first call succeeds.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class OpenTiaoKuanActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as cleared and makes any later unbind throw.
   */
  private OpenTiaoKuanActivity target;

  private View imgBackView;

  private View linWsSgView;

  private View textSendZxView;

  public OpenTiaoKuanActivity_ViewBinding(OpenTiaoKuanActivity target) {
    // Looks views up from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OpenTiaoKuanActivity_ViewBinding(final OpenTiaoKuanActivity target, View source) {
    this.target = target;

    View view;
    target.img_back = Utils.castView(view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'"), R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The web view gets no listener, so it has no private reference to clean up.
    target.wv_recharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wv_recharge'", BridgeWebView.class);
    target.lin_ws_sg = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_ws_sg, "field 'lin_ws_sg' and method 'onClick'"), R.id.lin_ws_sg, "field 'lin_ws_sg'", LinearLayout.class);
    linWsSgView = view;
    // Taps on lin_ws_sg are forwarded like the others. What they do depends only on the activity's
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_send_zx = Utils.castView(view = Utils.findRequiredView(source, R.id.text_send_zx, "field 'text_send_zx' and method 'onClick'"), R.id.text_send_zx, "field 'text_send_zx'", TextView.class);
    textSendZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenTiaoKuanActivity target = this.target;
    // The check runs before anything is cleared, so a double unbind fails without partly undoing
    // the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.wv_recharge = null;
    target.lin_ws_sg = null;
    target.text_send_zx = null;

    // Clearing listeners releases the anonymous handlers, which capture the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linWsSgView.setOnClickListener(null);
    linWsSgView = null;
    textSendZxView.setOnClickListener(null);
    textSendZxView = null;
  }
}
