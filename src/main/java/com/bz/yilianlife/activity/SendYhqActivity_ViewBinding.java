/*
 * Butter Knife binding for the coupon screen: it finds the back icon in the given root, stores it
 * in the activity's field and forwards its clicks to the activity's onClick. unbind releases the
 * field and the listener once and throws if called again.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class SendYhqActivity_ViewBinding implements Unbinder {
  private SendYhqActivity target;

  private View imgBackView;

  public SendYhqActivity_ViewBinding(SendYhqActivity target) {
    // Looks up views in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SendYhqActivity_ViewBinding(final SendYhqActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks img_back, rather than failing on the first click.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops quick repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendYhqActivity target = this.target;
    // Clearing target first makes any second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;

    // Removing the listener drops the view's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
