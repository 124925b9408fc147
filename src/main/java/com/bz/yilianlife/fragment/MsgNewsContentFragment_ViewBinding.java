/*
 * Binds the list view, the empty-state image and text, and the two action TextViews of
 * MsgNewsContentFragment from the root view. It routes clicks on both TextViews to
 * target.onViewClicked through debouncing listeners. The clicked views are kept so unbind can
 * detach their listeners after clearing the fragment's fields.
 */
package com.bz.yilianlife.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * 消息管理/公告fragment UI
 */
public class MsgNewsContentFragment_ViewBinding implements Unbinder {
  private MsgNewsContentFragment target;

  /**
   * Kept only so that unbind can remove the click listeners. The fragment's own fields are nulled
   * first.
   */
  private View tvType0ClickView;
  private View tvType1ClickView;

  public MsgNewsContentFragment_ViewBinding(MsgNewsContentFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method. It appears in the error
    // raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvType0, "field 'tvType0' and method 'onViewClicked'");
    target.tvType0 = Utils.castView(view, R.id.tvType0, "field 'tvType0'", TextView.class);
    tvType0ClickView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled. This keeps a double tap from sending two read-all or clear requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tvType1, "field 'tvType1'", TextView.class);
    tvType1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgNewsContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType0 = null;
    target.tvType1 = null;
    target.lRecyclerView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // Detaching the listeners stops any later click from reaching a fragment whose views have been
    // unbound.
    tvType0ClickView.setOnClickListener(null);
    tvType0ClickView = null;
    tvType1ClickView.setOnClickListener(null);
    tvType1ClickView = null;
  }
}
