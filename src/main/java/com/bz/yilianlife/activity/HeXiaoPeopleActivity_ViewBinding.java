/*
 * Binds HeXiaoPeopleActivity's back and add buttons, its LRecyclerView and its empty view by id.
 * Clicks on both buttons go through debouncing listeners to the activity's onClick, which tells
 * them apart by view id. The one-argument constructor binds against the window's decor view.
 * unbind nulls the four fields, removes both listeners, and throws IllegalStateException on a
 * second call.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HeXiaoPeopleActivity_ViewBinding implements Unbinder {
  private HeXiaoPeopleActivity target;

  private View imgBackClickView;

  /**
   * Kept so unbind can detach the add button's listener.
   */
  private View textAddHxClickView;

  public HeXiaoPeopleActivity_ViewBinding(HeXiaoPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeXiaoPeopleActivity_ViewBinding(final HeXiaoPeopleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for the second button; its earlier value is already saved in
    // imgBackClickView.
    view = Utils.findRequiredView(source, R.id.text_add_hx, "field 'text_add_hx' and method 'onClick'");
    target.text_add_hx = Utils.castView(view, R.id.text_add_hx, "field 'text_add_hx'", TextView.class);
    textAddHxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    // Bound as a plain View with no cast, since the field's type is View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    HeXiaoPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_add_hx = null;
    target.recyclerView = null;
    target.mEmptyView = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    textAddHxClickView.setOnClickListener(null);
    textAddHxClickView = null;
  }
}
