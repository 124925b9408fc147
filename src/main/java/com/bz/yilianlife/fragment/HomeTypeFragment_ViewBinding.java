/*
 * Connects HomeTypeFragment's three view fields to views found by id under the given root, and
 * clears them again on unbind. It must be constructed after the layout exists, and unbind works
 * once, after which target is null.
 */
package com.bz.yilianlife.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class HomeTypeFragment_ViewBinding implements Unbinder {
  private HomeTypeFragment target;

  public HomeTypeFragment_ViewBinding(HomeTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    target.view_index = Utils.findRequiredViewAsType(source, R.id.view_index, "field 'view_index'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeTypeFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_page = null;
    target.view_index = null;
  }
}
