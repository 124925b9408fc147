/*
 * Binds splash_layout from the window's decor view, throwing if the id is absent or the view is
 * not a RelativeLayout; unbind nulls the field and throws IllegalStateException if called a second
 * time.
 */
package com.bz.yilianlife.jingang.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splash_layout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'splash_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_layout = null;
  }
}
