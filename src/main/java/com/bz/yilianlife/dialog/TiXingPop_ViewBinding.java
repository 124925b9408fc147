/*
 * Binds a TiXingPop's views. The constructor finds the content text view and the cancel and
 * confirm views under the source root, stores the text view in the target, and sends both clicks
 * to the same onViewClicked, which tells them apart by view id. unbind removes both listeners and
 * clears the references, and it throws if called a second time.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class TiXingPop_ViewBinding implements Unbinder {
  private TiXingPop target;

  private View viewTvCancel;

  private View viewTvSure;

  public TiXingPop_ViewBinding(TiXingPop target) {
    this(target, target);
  }

  public TiXingPop_ViewBinding(final TiXingPop target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, and its message names this
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TiXingPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
