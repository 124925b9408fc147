/*
 * Assigns HeXiaoPop's image and close views from its layout and nulls them on unbind. Both ids
 * must exist, or construction fails. No click handling is set here, because HeXiaoPop attaches its
 * own close listener.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class HeXiaoPop_ViewBinding implements Unbinder {
  private HeXiaoPop target;

  public HeXiaoPop_ViewBinding(HeXiaoPop target) {
    this(target, target);
  }

  public HeXiaoPop_ViewBinding(HeXiaoPop target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeXiaoPop target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.iv_close = null;
  }
}
