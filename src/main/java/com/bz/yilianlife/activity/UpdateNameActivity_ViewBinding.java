/*
 * Binds UpdateNameActivity's back button, submit button and text box. Clicks on the two buttons go
 * to the activity's onClick through ButterKnife debouncing listeners. The clickable views are also
 * kept in private fields, so unbind can detach their listeners before dropping them.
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

public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  /**
   * This field and the next are read only by unbind, which uses them to detach the listeners.
   */
  private View view7f0902c4;

  private View view7f09089a;

  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is wired exactly like back: both go to the same onClick, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view7f09089a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text box is bound last and without a listener; onClick reads its text on submit.
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateNameActivity target = this.target;
    // A repeat unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_submit = null;
    target.edt_address = null;

    // Clearing the listeners stops the buttons from calling into the activity after unbind.
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f09089a.setOnClickListener(null);
    view7f09089a = null;
  }
}
