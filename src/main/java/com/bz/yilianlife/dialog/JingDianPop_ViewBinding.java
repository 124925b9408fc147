/*
 * Finds the view with id recycler_view in the given root and assigns it to JingDianPop, then nulls
 * the field on unbind. The one-argument constructor uses the popup itself as the root.
 */
package com.bz.yilianlife.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class JingDianPop_ViewBinding implements Unbinder {
  private JingDianPop target;

  public JingDianPop_ViewBinding(JingDianPop target) {
    this(target, target);
  }

  public JingDianPop_ViewBinding(JingDianPop target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JingDianPop target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
