/*
 * ButterKnife binder for TongUseActivity. The constructor looks up each annotated view under the
 * given root, stores it in the activity's field, and routes img_back and rel_clear clicks to the
 * activity's onClick through debouncing listeners. unbind reverses this once, clearing the fields
 * and detaching the listeners.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class TongUseActivity_ViewBinding implements Unbinder {
  private TongUseActivity target;

  private View imgBackView;
  private View relClearView;

  public TongUseActivity_ViewBinding(TongUseActivity target) {
    // With no explicit root, lookups run under the window's decor view, so the activity's content
    // layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TongUseActivity_ViewBinding(final TongUseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // The view is kept separately so unbind can still remove its listener after the activity field
    // has been nulled.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // switch_button is bound as a field only and gets no click listener.
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rel_clear, "field 'rel_clear' and method 'onClick'");
    target.rel_clear = Utils.castView(view, R.id.rel_clear, "field 'rel_clear'", RelativeLayout.class);
    relClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.text_hc_msg = Utils.findRequiredViewAsType(source, R.id.text_hc_msg, "field 'text_hc_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    TongUseActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.switch_button = null;
    target.rel_clear = null;
    target.text_hc_msg = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relClearView.setOnClickListener(null);
    relClearView = null;
  }
}
