/*
 * Finds the lRecyclerView of MyJiFenActivity in a root view, the window's decor view by default,
 * and stores it in the field; unbind clears it, and a second unbind throws.
 */
package com.bz.yilianlife.jingang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyJiFenActivity_ViewBinding implements Unbinder {
  private MyJiFenActivity target;

  public MyJiFenActivity_ViewBinding(MyJiFenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyJiFenActivity_ViewBinding(MyJiFenActivity target, View source) {
    this.target = target;

    // Fails when the id is missing or the view is not an LRecyclerView.
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyJiFenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
  }
}
