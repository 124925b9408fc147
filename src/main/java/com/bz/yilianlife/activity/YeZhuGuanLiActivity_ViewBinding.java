/*
 * Connects the owner management activity to its layout. Each required view is looked up by id,
 * cast to its field's type and stored on the activity. The add, search and back views get click
 * listeners that forward to the activity's onClick. unbind reverses this by nulling the fields and
 * detaching the listeners, and may run only once per binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class YeZhuGuanLiActivity_ViewBinding implements Unbinder {
  private YeZhuGuanLiActivity target;

  private View ingAddFaceView;

  private View textSearchView;

  private View imgBackView;

  public YeZhuGuanLiActivity_ViewBinding(YeZhuGuanLiActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YeZhuGuanLiActivity_ViewBinding(final YeZhuGuanLiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.ing_add_face, "field 'ing_add_face' and method 'onClick'");
    target.ing_add_face = Utils.castView(view, R.id.ing_add_face, "field 'ing_add_face'", ImageView.class);
    ingAddFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    // The back view is only wired for clicks. The activity keeps no field for it, so unbind
    // detaches its listener without nulling a target field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YeZhuGuanLiActivity target = this.target;
    // A second unbind fails here instead of reaching the cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ing_add_face = null;
    target.search_edit = null;
    target.text_search = null;
    target.recy_msg = null;
    target.mEmptyView = null;

    ingAddFaceView.setOnClickListener(null);
    ingAddFaceView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
