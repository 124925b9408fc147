/*
 * Binds HeXiaoOrderActivity's annotated view fields to views found by id under a root view. It
 * sends clicks on the back and search buttons to the activity's single onClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as that root. unbind clears
 * every field and both listeners, and it may run only once: a second call throws
 * IllegalStateException because target is already null.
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

public class HeXiaoOrderActivity_ViewBinding implements Unbinder {
  private HeXiaoOrderActivity target;

  /**
   * Kept only so unbind can detach this view's click listener. The matching field in the activity
   * is nulled separately.
   */
  private View imgBackClickView;

  private View textSearchClickView;

  public HeXiaoOrderActivity_ViewBinding(HeXiaoOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeXiaoOrderActivity_ViewBinding(final HeXiaoOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that both need this view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    // Goes to the same onClick as the search button, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    // Bound as a plain View with no cast, because the field's type is View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.text_order_all = Utils.findRequiredViewAsType(source, R.id.text_order_all, "field 'text_order_all'", TextView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    textSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_title_name = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'text_title_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the activity's fields can still be cleared
    // below.
    HeXiaoOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.lRecyclerView = null;
    target.mEmptyView = null;
    target.text_order_all = null;
    target.search_edit = null;
    target.text_search = null;
    target.text_title_name = null;

    // Removing the listener drops the anonymous listener's reference back to the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    textSearchClickView.setOnClickListener(null);
    textSearchClickView = null;
  }
}
