/*
 * Finds NewMsgActivity's tab layout and pager in the given root and clears both fields in unbind;
 * no click bindings are set up.
 */
package com.bz.yilianlife.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.MyTabLayout;

public class NewMsgActivity_ViewBinding implements Unbinder {
  private NewMsgActivity target;

  public NewMsgActivity_ViewBinding(NewMsgActivity target) {
    // The decor view is the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public NewMsgActivity_ViewBinding(NewMsgActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewMsgActivity target = this.target;
    // Calling unbind twice throws, which guards against clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
