/*
 * Binds YaoQingJiaShuActivity's back button, name and phone fields and submit button from a root
 * view and routes both clickable views to its onClick through debouncing listeners. unbind clears
 * the fields and listeners once and throws if called again.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class YaoQingJiaShuActivity_ViewBinding implements Unbinder {
  private YaoQingJiaShuActivity target;

  private View imgBackView;

  private View textSubmitView;

  public YaoQingJiaShuActivity_ViewBinding(YaoQingJiaShuActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public YaoQingJiaShuActivity_ViewBinding(final YaoQingJiaShuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // castView reuses the view already found, so one lookup serves both the field and the click
    // listener.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edt_js_name = Utils.findRequiredViewAsType(source, R.id.edt_js_name, "field 'edt_js_name'", EditText.class);
    target.edt_js_phone = Utils.findRequiredViewAsType(source, R.id.edt_js_phone, "field 'edt_js_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YaoQingJiaShuActivity target = this.target;
    // target is nulled next, so a repeated unbind fails here instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edt_js_name = null;
    target.edt_js_phone = null;
    target.text_submit = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
  }
}
