/*
 * Connects a BwcDetailActivity to its list view and back control, which are found under a root
 * view. The one-argument constructor uses the window's decor view as that root. A click on the
 * back control goes to the activity's onClick through a debouncing listener, and unbind clears
 * both bindings.
 */
package com.bz.yilianlife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class BwcDetailActivity_ViewBinding implements Unbinder {
  private BwcDetailActivity target;

  /**
   * Keeps the back control found in the constructor so that unbind can remove its click listener.
   */
  private View view7f090330;

  public BwcDetailActivity_ViewBinding(BwcDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BwcDetailActivity_ViewBinding(final BwcDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BwcDetailActivity target = this.target;
    // unbind can run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;

    view7f090330.setOnClickListener(null);
    view7f090330 = null;
  }
}
