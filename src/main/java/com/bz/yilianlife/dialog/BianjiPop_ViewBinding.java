/*
 * Wires BianjiPop's annotated fields and click handlers to ui_pop_bianji when
 * ButterKnife.bind(this) runs in BianjiPop.onCreate. Five views become fields of the popup. Three
 * views (delete, cancel and confirm) get debouncing click listeners that all call onViewClicked,
 * which tells them apart by id. unbind clears the fields and detaches those listeners, and can run
 * only once.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class BianjiPop_ViewBinding implements Unbinder {
  private BianjiPop target;

  private View tvDelView;

  private View tvCancelView;

  private View tvSureView;

  public BianjiPop_ViewBinding(BianjiPop target) {
    this(target, target);
  }

  public BianjiPop_ViewBinding(final BianjiPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, throwing if the id is missing or the
    // view has another type; these four fields take no clicks.
    target.tv_zheng = Utils.findRequiredViewAsType(source, R.id.tv_zheng, "field 'tv_zheng'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onViewClicked'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and confirm are bound only for clicks, so their views are kept here solely so that
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BianjiPop target = this.target;
    // After the first call target is null, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zheng = null;
    target.et_name = null;
    target.et_card = null;
    target.et_tel = null;
    target.tv_del = null;

    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
