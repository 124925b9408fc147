/*
 * Binds ScorePop's tv_content, et_num, recycler_view and tv_pay from a root view. It attaches a
 * debounced click listener on tv_pay that forwards to onViewClicked. The one-argument constructor
 * uses the popup as the root. unbind nulls all four fields, removes the listener, and throws if
 * called twice.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class ScorePop_ViewBinding implements Unbinder {
  private ScorePop target;

  private View payView;

  public ScorePop_ViewBinding(ScorePop target) {
    this(target, target);
  }

  public ScorePop_ViewBinding(final ScorePop target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // tv_pay is looked up once and serves as both the bound field and the click source. It is kept
    // in payView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScorePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.et_num = null;
    target.recycler_view = null;
    target.tv_pay = null;

    payView.setOnClickListener(null);
    payView = null;
  }
}
