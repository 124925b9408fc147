/*
 * Finds my_gridview in the given root and assigns it to ShangQuanPop, then nulls it on unbind. A
 * second unbind throws, because target is cleared on the first.
 */
package com.bz.yilianlife.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class ShangQuanPop_ViewBinding implements Unbinder {
  private ShangQuanPop target;

  public ShangQuanPop_ViewBinding(ShangQuanPop target) {
    this(target, target);
  }

  public ShangQuanPop_ViewBinding(ShangQuanPop target, View source) {
    this.target = target;

    target.my_gridview = Utils.findRequiredViewAsType(source, R.id.my_gridview, "field 'my_gridview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShangQuanPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_gridview = null;
  }
}
