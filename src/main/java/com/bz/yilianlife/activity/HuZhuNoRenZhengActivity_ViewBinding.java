/*
 * Connects HuZhuNoRenZhengActivity to its layout. It looks up img_back, stores it in the
 * activity's field, and forwards its clicks to the activity's onClick through a debouncing
 * listener. unbind undoes both and may be called only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class HuZhuNoRenZhengActivity_ViewBinding implements Unbinder {
  private HuZhuNoRenZhengActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's field is cleared.
   */
  private View imgBackView;

  public HuZhuNoRenZhengActivity_ViewBinding(HuZhuNoRenZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuZhuNoRenZhengActivity_ViewBinding(final HuZhuNoRenZhengActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is absent, since the view backs both a field and a click
    // method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HuZhuNoRenZhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
