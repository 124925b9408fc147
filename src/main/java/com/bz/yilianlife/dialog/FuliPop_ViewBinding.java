/*
 * Fills FuliPop's two view fields from its layout and clears them on unbind. Both lookups are
 * required, so construction fails if either id is missing.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class FuliPop_ViewBinding implements Unbinder {
  private FuliPop target;

  /**
   * Uses the popup itself as the root to search, which matches ButterKnife.bind(this) in FuliPop.
   */
  public FuliPop_ViewBinding(FuliPop target) {
    this(target, target);
  }

  public FuliPop_ViewBinding(FuliPop target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FuliPop target = this.target;
    // A second unbind call throws instead of doing nothing, since target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.recyclerView = null;
  }
}
