/*
 * Binds AddPeopleActivity's back image, name, ID and phone inputs, and save text by view id. Taps
 * on the back image and on the save text are forwarded to the activity's onClick through
 * debouncing listeners. unbind clears the fields and listeners, and throws if it is called a
 * second time.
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

public class AddPeopleActivity_ViewBinding implements Unbinder {
  private AddPeopleActivity target;

  private View viewImgBack;

  private View viewTextBc;

  public AddPeopleActivity_ViewBinding(AddPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required lookups throw with the given description if a view id is missing from the layout
   * or has a different type, so the layout and the fields must stay in step.
   */
  public AddPeopleActivity_ViewBinding(final AddPeopleActivity target, View source) {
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
    target.edt_sfz = Utils.findRequiredViewAsType(source, R.id.edt_sfz, "field 'edt_sfz'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_bc, "field 'text_bc' and method 'onClick'");
    target.text_bc = Utils.castView(view, R.id.text_bc, "field 'text_bc'", TextView.class);
    viewTextBc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edt_name = null;
    target.edt_sfz = null;
    target.edt_phone = null;
    target.text_bc = null;

    // Removing the listeners stops the views from calling back into an activity that has been
    // unbound.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTextBc.setOnClickListener(null);
    viewTextBc = null;
  }
}
