/*
 * Looks up the image and caption views by id and stores them in a YyZzActivity's fields, then
 * nulls those fields on unbind. A second unbind throws IllegalStateException, because the target
 * reference is cleared on the first call.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class YyZzActivity_ViewBinding implements Unbinder {
  private YyZzActivity target;

  public YyZzActivity_ViewBinding(YyZzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YyZzActivity_ViewBinding(YyZzActivity target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.img_yyzz, "field 'ivImg'", ImageView.class);
    target.tvYyzz = Utils.findRequiredViewAsType(source, R.id.tv_yyzz, "field 'tvYyzz'", TextView.class);
  }

  @Override
  public void unbind() {
    YyZzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvYyzz = null;
  }
}
