/*
 * Connects AdvPop's two annotated views to the layout and routes their clicks.
 * ButterKnife.bind(this) in AdvPop.onCreate builds it with the popup as both target and source.
 * The constructor looks up each id, stores the view in the popup's field, and attaches a
 * debouncing listener that forwards to onViewClicked. unbind reverses all of that, once.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class AdvPop_ViewBinding implements Unbinder {
  private AdvPop target;

  private View ivImageView;

  private View tvCloseView;

  public AdvPop_ViewBinding(AdvPop target) {
    this(target, target);
  }

  public AdvPop_ViewBinding(final AdvPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated view, so ui_pop_adv must
    // contain both ids.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onViewClicked'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvPop target = this.target;
    // Once cleared, target is null, so a second unbind fails fast instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_close = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
