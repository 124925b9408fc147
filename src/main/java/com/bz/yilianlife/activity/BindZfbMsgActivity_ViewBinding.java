/*
 * Connects BindZfbMsgActivity's annotated fields to views found under a source view and routes
 * clicks on the three clickable views into the activity's onClick. The constructor fills the
 * fields and installs the listeners. unbind later clears them, and it may run only once per
 * instance.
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

public class BindZfbMsgActivity_ViewBinding implements Unbinder {
  private BindZfbMsgActivity target;

  private View btnOkView;
  private View imgBackView;
  private View imageClearView;

  /**
   * With no source given, views are looked up in the activity window's decor view, so the content
   * layout must already be set.
   */
  public BindZfbMsgActivity_ViewBinding(BindZfbMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindZfbMsgActivity_ViewBinding(final BindZfbMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at once if the id is missing from the layout, so a layout without
    // one of these ids fails during binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    // The view is kept here so unbind can remove its listener after the activity's field has been
    // set to null.
    btnOkView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'image_clear' and method 'onClick'");
    target.image_clear = Utils.castView(view, R.id.image_clear, "field 'image_clear'", ImageView.class);
    imageClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two edit fields get no listener and are only looked up and cast to EditText.
    target.edt_nick_name = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edt_nick_name'", EditText.class);
    target.edt_zfb_count = Utils.findRequiredViewAsType(source, R.id.edt_zfb_count, "field 'edt_zfb_count'", EditText.class);
  }

  @Override
  public void unbind() {
    BindZfbMsgActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ok = null;
    target.img_back = null;
    target.image_clear = null;
    target.edt_nick_name = null;
    target.edt_zfb_count = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imageClearView.setOnClickListener(null);
    imageClearView = null;
  }
}
