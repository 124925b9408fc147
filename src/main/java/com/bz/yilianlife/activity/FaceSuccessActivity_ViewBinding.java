/*
 * Finds the back button, photo view, retry text and submit text of the photo confirmation screen
 * inside a source view and assigns them to the activity's fields. All three clickable views
 * forward to the activity's single onClick through debouncing listeners. Those views are kept in
 * fields so unbind can clear their listeners.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class FaceSuccessActivity_ViewBinding implements Unbinder {
  private FaceSuccessActivity target;

  private View view2131296964;

  private View view2131298186;

  private View view2131298458;

  public FaceSuccessActivity_ViewBinding(FaceSuccessActivity target) {
    // The decor view is used as the source, so binding needs the activity's content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceSuccessActivity_ViewBinding(final FaceSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The photo view is bound by type with no listener, since it only receives the loaded image.
    target.my_photo = Utils.findRequiredViewAsType(source, R.id.my_photo, "field 'my_photo'", QMUIRadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.text_agin, "field 'text_agin' and method 'onClick'");
    target.text_agin = Utils.castView(view, R.id.text_agin, "field 'text_agin'", TextView.class);
    view2131298186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view2131298458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceSuccessActivity target = this.target;
    // Once unbound the target is null, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.my_photo = null;
    target.text_agin = null;
    target.text_submit = null;

    // Clearing each listener releases the activity it captures, and the stored views are then
    // dropped as well.
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131298186.setOnClickListener(null);
    view2131298186 = null;
    view2131298458.setOnClickListener(null);
    view2131298458 = null;
  }
}
