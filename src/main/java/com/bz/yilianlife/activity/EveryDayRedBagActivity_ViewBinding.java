/*
 * Looks up the red-bag screen's list view and back button inside a source view, stores the list on
 * the activity, and routes back-button clicks to onViewClicked through a debouncing listener;
 * unbind reverses this once.
 */
package com.bz.yilianlife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class EveryDayRedBagActivity_ViewBinding implements Unbinder {
  private EveryDayRedBagActivity target;

  private View view2131297072;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set
   * before binding.
   */
  public EveryDayRedBagActivity_ViewBinding(EveryDayRedBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EveryDayRedBagActivity_ViewBinding(final EveryDayRedBagActivity target, View source) {
    this.target = target;

    View view;
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EveryDayRedBagActivity target = this.target;
    // The first unbind nulls the target, so a second call fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;

    view2131297072.setOnClickListener(null);
    view2131297072 = null;
  }
}
