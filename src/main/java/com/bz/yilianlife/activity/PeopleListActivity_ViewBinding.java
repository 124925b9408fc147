/*
 * Binds PeopleListActivity's back image, recycler list, empty view and invite text from a root
 * view, and sends clicks on the back image and the invite text to the activity's onClick. unbind
 * nulls those four fields and removes both click listeners; calling it twice throws
 * IllegalStateException.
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

public class PeopleListActivity_ViewBinding implements Unbinder {
  private PeopleListActivity target;

  private View imgBackView;

  private View textYqJiashuView;

  public PeopleListActivity_ViewBinding(PeopleListActivity target) {
    // With only the activity given, the window's decor view is the root that every id is looked up
    // in.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleListActivity_ViewBinding(final PeopleListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
    // Bound as a plain View with no cast, so any view type may carry the emptyView id.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.text_yq_jiashu, "field 'text_yq_jiashu' and method 'onClick'");
    target.text_yq_jiashu = Utils.castView(view, R.id.text_yq_jiashu, "field 'text_yq_jiashu'", TextView.class);
    textYqJiashuView = view;
    // Debounced, so rapid repeated taps on the invite text reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.recy_msg = null;
    target.mEmptyView = null;
    target.text_yq_jiashu = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textYqJiashuView.setOnClickListener(null);
    textYqJiashuView = null;
  }
}
