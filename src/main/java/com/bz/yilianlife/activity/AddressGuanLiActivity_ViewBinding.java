/*
 * Connects AddressGuanLiActivity's annotated fields to the views in its layout and sends clicks on
 * the back image and the add-address text to the activity's onClick. The constructor looks up each
 * view by id and fails if a view is missing or has the wrong type. unbind undoes this once by
 * clearing the fields and detaching the listeners.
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

public class AddressGuanLiActivity_ViewBinding implements Unbinder {
  private AddressGuanLiActivity target;

  private View viewImgBack;

  private View viewTextAddAddress;

  public AddressGuanLiActivity_ViewBinding(AddressGuanLiActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressGuanLiActivity_ViewBinding(final AddressGuanLiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // Kept so that unbind can remove the listener later.
    viewImgBack = view;
    // The debouncing listener ignores repeated taps that arrive too quickly, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.text_add_address, "field 'text_add_address' and method 'onClick'");
    target.text_add_address = Utils.castView(view, R.id.text_add_address, "field 'text_add_address'", TextView.class);
    viewTextAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressGuanLiActivity target = this.target;
    // A second unbind fails here because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.lRecyclerView = null;
    target.mEmptyView = null;
    target.text_add_address = null;

    // The listeners are detached so that the views no longer hold a reference to the finished
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTextAddAddress.setOnClickListener(null);
    viewTextAddAddress = null;
  }
}
