/*
 * Binds NoteDetailMsgActivity's ten view fields from the given root and sends clicks on img_back
 * and text_delete to its onClick; unbind clears the fields and the listeners.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class NoteDetailMsgActivity_ViewBinding implements Unbinder {
  private NoteDetailMsgActivity target;

  private View imgBackView;

  private View textDeleteView;

  public NoteDetailMsgActivity_ViewBinding(NoteDetailMsgActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoteDetailMsgActivity_ViewBinding(final NoteDetailMsgActivity target, View source) {
    this.target = target;

    View view;
    // img_back is both a field and a click target, so it is found once with findRequiredView and
    // then cast with castView, which throws if it is not an ImageView; the description string
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that follows too soon after the previous one; both
    // targets forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_delete gets the same find, cast and listener steps, so its field and its click handler
    // come from one lookup.
    view = Utils.findRequiredView(source, R.id.text_delete, "field 'text_delete' and method 'onClick'");
    target.text_delete = Utils.castView(view, R.id.text_delete, "field 'text_delete'", TextView.class);
    textDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining eight views are fields only, and each is found and type-checked in a single
    // call.
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.text_person_name = Utils.findRequiredViewAsType(source, R.id.text_person_name, "field 'text_person_name'", TextView.class);
    target.text_create_time = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'text_create_time'", TextView.class);
    target.edit_xm_name = Utils.findRequiredViewAsType(source, R.id.edit_xm_name, "field 'edit_xm_name'", TextView.class);
    target.edit_xm_jc = Utils.findRequiredViewAsType(source, R.id.edit_xm_jc, "field 'edit_xm_jc'", TextView.class);
    target.edit_xm_kehu = Utils.findRequiredViewAsType(source, R.id.edit_xm_kehu, "field 'edit_xm_kehu'", TextView.class);
    target.edit_xm_phone = Utils.findRequiredViewAsType(source, R.id.edit_xm_phone, "field 'edit_xm_phone'", TextView.class);
    target.edit_matter_msg = Utils.findRequiredViewAsType(source, R.id.edit_matter_msg, "field 'edit_matter_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteDetailMsgActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_delete = null;
    target.img_header = null;
    target.text_person_name = null;
    target.text_create_time = null;
    target.edit_xm_name = null;
    target.edit_xm_jc = null;
    target.edit_xm_kehu = null;
    target.edit_xm_phone = null;
    target.edit_matter_msg = null;

    // imgBackView and textDeleteView are kept only so their listeners can be removed here.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textDeleteView.setOnClickListener(null);
    textDeleteView = null;
  }
}
