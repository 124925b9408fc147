/*
 * Binds the face-upload screen's back image and two photo-source texts to the activity's fields
 * and sends clicks on each to its onClick. unbind clears the fields and listeners, and throws if
 * called twice.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class UploadFaceActivity_ViewBinding implements Unbinder {
  private UploadFaceActivity target;

  private View imgBackView;

  private View textPaiPhotoView;

  private View textChoosePhotoView;

  public UploadFaceActivity_ViewBinding(UploadFaceActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadFaceActivity_ViewBinding(final UploadFaceActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description, naming the field and method, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // Debounced, so a rapid repeat tap does not start the permission request or navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pai_photo, "field 'text_pai_photo' and method 'onClick'");
    target.text_pai_photo = Utils.castView(view, R.id.text_pai_photo, "field 'text_pai_photo'", TextView.class);
    textPaiPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the two views above: look up, cast into the field, keep for unbind, attach a
    // debounced onClick.
    view = Utils.findRequiredView(source, R.id.text_choose_photo, "field 'text_choose_photo' and method 'onClick'");
    target.text_choose_photo = Utils.castView(view, R.id.text_choose_photo, "field 'text_choose_photo'", TextView.class);
    textChoosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadFaceActivity target = this.target;
    // The target is nulled first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_pai_photo = null;
    target.text_choose_photo = null;

    // Detaching the listeners drops the views' references to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textPaiPhotoView.setOnClickListener(null);
    textPaiPhotoView = null;
    textChoosePhotoView.setOnClickListener(null);
    textChoosePhotoView = null;
  }
}
