/*
 * Binds HomeZhengActivity's lRecyclerView field to the view with that id, found under the
 * activity's decor view unless another root is given, and clears the field again on unbind.
 */
package com.bz.yilianlife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HomeZhengActivity_ViewBinding implements Unbinder {
  private HomeZhengActivity target;

  public HomeZhengActivity_ViewBinding(HomeZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeZhengActivity_ViewBinding(HomeZhengActivity target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeZhengActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
  }
}
