/*
 * Binds the photo screen's views under a root view into PaiShePhotoActivity's fields and sends
 * clicks on the back image, the capture text and the switch image to the activity's one onClick
 * method. Every lookup is required, so the constructor fails if the layout lacks any of these ids.
 * unbind reverses the work once, clearing the activity's fields and detaching the three listeners.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.otaliastudios.cameraview.CameraView;

public class PaiShePhotoActivity_ViewBinding implements Unbinder {
  private PaiShePhotoActivity target;

  private View imgBackView;

  private View textPaiPhotoView;

  private View imgChangeView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public PaiShePhotoActivity_ViewBinding(PaiShePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiShePhotoActivity_ViewBinding(final PaiShePhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another bound click, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pai_photo, "field 'text_pai_photo' and method 'onClick'");
    target.text_pai_photo = Utils.castView(view, R.id.text_pai_photo, "field 'text_pai_photo'", TextView.class);
    textPaiPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    // img_change has no field in the activity, only a click handler, so just its View is kept here
    // so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img_change, "method 'onClick'");
    imgChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaiShePhotoActivity target = this.target;
    // The first call sets target to null, so a second call throws instead of acting on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_pai_photo = null;
    target.img_header = null;
    target.camera = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textPaiPhotoView.setOnClickListener(null);
    textPaiPhotoView = null;
    imgChangeView.setOnClickListener(null);
    imgChangeView = null;
  }
}
