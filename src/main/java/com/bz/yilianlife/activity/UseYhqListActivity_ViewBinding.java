/*
 * Binds UseYhqListActivity's views. It looks up text_submit and lRecyclerView into the activity's
 * fields, and routes clicks on text_submit and img_back to the activity's onClick through
 * debouncing listeners. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and listeners and can run only once; a second call throws
 * IllegalStateException.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class UseYhqListActivity_ViewBinding implements Unbinder {
  private UseYhqListActivity target;

  private View viewTextSubmit;

  private View viewImgBack;

  public UseYhqListActivity_ViewBinding(UseYhqListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseYhqListActivity_ViewBinding(final UseYhqListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    viewTextSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // Kept only so unbind can remove the listener from this view.
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UseYhqListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_submit = null;
    target.lRecyclerView = null;

    viewTextSubmit.setOnClickListener(null);
    viewTextSubmit = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
