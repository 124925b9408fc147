/*
 * Binds ZhouBianYouListActivity's list view and its two empty-state views to views found under a
 * root view, and clears them in unbind. The one-argument constructor uses the activity window's
 * decor view as the root. Each lookup is required, so a missing id or wrong type throws while
 * binding. No click listeners are set.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ZhouBianYouListActivity_ViewBinding implements Unbinder {
  private ZhouBianYouListActivity target;

  public ZhouBianYouListActivity_ViewBinding(ZhouBianYouListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhouBianYouListActivity_ViewBinding(ZhouBianYouListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception for a missing or mistyped view.
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhouBianYouListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.lRecyclerView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
