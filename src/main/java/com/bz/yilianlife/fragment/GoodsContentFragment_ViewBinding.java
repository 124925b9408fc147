/*
 * Binds the three views GoodsContentFragment uses. The constructor looks up the list, the empty
 * view and the "more" text in the inflated view and stores them in the fragment's fields, and
 * unbind nulls all three again.
 */
package com.bz.yilianlife.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class GoodsContentFragment_ViewBinding implements Unbinder {
  private GoodsContentFragment target;

  @UiThread
  public GoodsContentFragment_ViewBinding(GoodsContentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    // findRequiredView only checks that the id exists, because mEmptyView is a plain View and
    // needs no type cast.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.text_more_view = Utils.findRequiredViewAsType(source, R.id.text_more_view, "field 'text_more_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsContentFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyView = null;
    target.text_more_view = null;
  }
}
