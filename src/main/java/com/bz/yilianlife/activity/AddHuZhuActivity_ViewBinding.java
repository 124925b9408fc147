/*
 * Binds AddHuZhuActivity's back image, three input fields and submit text to its fields by view
 * id. Taps on the back image and on the submit text are forwarded to its onClick through
 * debouncing listeners. The two clickable views are held here so unbind can detach their listeners
 * after nulling every bound field on the activity.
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

public class AddHuZhuActivity_ViewBinding implements Unbinder {
  private AddHuZhuActivity target;

  private View viewImgBack;

  private View viewTextTijiao;

  public AddHuZhuActivity_ViewBinding(AddHuZhuActivity target) {
    // Searches from the window's decor view, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public AddHuZhuActivity_ViewBinding(final AddHuZhuActivity target, View source) {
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
    // The input fields get no listener and are not kept here; they are only looked up and cast to
    // EditText.
    target.edt_hz_name = Utils.findRequiredViewAsType(source, R.id.edt_hz_name, "field 'edt_hz_name'", EditText.class);
    target.edt_hz_phone = Utils.findRequiredViewAsType(source, R.id.edt_hz_phone, "field 'edt_hz_phone'", EditText.class);
    target.edt_hz_address = Utils.findRequiredViewAsType(source, R.id.edt_hz_address, "field 'edt_hz_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_tijiao, "field 'text_tijiao' and method 'onClick'");
    target.text_tijiao = Utils.castView(view, R.id.text_tijiao, "field 'text_tijiao'", TextView.class);
    viewTextTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddHuZhuActivity target = this.target;
    // Prevents a second unbind from running on an activity whose bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edt_hz_name = null;
    target.edt_hz_phone = null;
    target.edt_hz_address = null;
    target.text_tijiao = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTextTijiao.setOnClickListener(null);
    viewTextTijiao = null;
  }
}
