/*
 * Binds AddYuanGongActivity's back image, name and phone inputs, and submit text by view id. Taps
 * on the back image and on the submit text are sent to its onClick through debouncing listeners.
 * The clickable views are kept so unbind can detach their listeners after nulling the activity's
 * bound fields.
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

public class AddYuanGongActivity_ViewBinding implements Unbinder {
  private AddYuanGongActivity target;

  private View viewImgBack;

  private View viewTextSubmit;

  public AddYuanGongActivity_ViewBinding(AddYuanGongActivity target) {
    // The default source is the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddYuanGongActivity_ViewBinding(final AddYuanGongActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    viewTextSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddYuanGongActivity target = this.target;
    // unbind runs only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.text_submit = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTextSubmit.setOnClickListener(null);
    viewTextSubmit = null;
  }
}
