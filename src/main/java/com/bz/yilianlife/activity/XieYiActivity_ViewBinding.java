/*
 * Connects XieYiActivity's fields to views in its layout and routes taps on the back image to
 * onClick; unbind undoes both.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  private View view7f0902c4;

  public XieYiActivity_ViewBinding(XieYiActivity target) {
    // Without a given root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public XieYiActivity_ViewBinding(final XieYiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f0902c4 = view;
    // The debouncing listener drops repeated taps in quick succession before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_msg_code = Utils.findRequiredViewAsType(source, R.id.text_msg_code, "field 'text_msg_code'", TextView.class);
    target.text_title_name = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'text_title_name'", TextView.class);
  }

  @Override
  public void unbind() {
    XieYiActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_msg_code = null;
    target.text_title_name = null;

    // The back view is kept so its listener can be removed here, dropping the listener's reference
    // to the activity.
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
  }
}
