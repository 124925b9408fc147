/*
 * Binds MyCenterMsgActivity's nine annotated views and its onClick handler to the activity layout.
 * The constructor finds each required view under a root view and casts it to the field's type.
 * img_back, rel_set, rel_approval_set, rel_approval, rel_note_set and btn_cancle also get a
 * debouncing listener that forwards to onClick, and each of these views is saved in its own field.
 * img_header, text_user_name and text_user_content are bound with no listener. unbind clears every
 * field, removes the six listeners and throws if it is called a second time.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MyCenterMsgActivity_ViewBinding implements Unbinder {
  private MyCenterMsgActivity target;

  /**
   * Each saved clickable view lets unbind remove that view's listener after the activity's own
   * field has already been set to null.
   */
  private View imgBackClickView;

  private View relSetClickView;

  private View relApprovalSetClickView;

  private View relApprovalClickView;

  private View relNoteSetClickView;

  private View btnCancleClickView;

  public MyCenterMsgActivity_ViewBinding(MyCenterMsgActivity target) {
    // The search starts at the window's decor view, so this form must be used after the content
    // layout has been set, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MyCenterMsgActivity_ViewBinding(final MyCenterMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so renaming a view id without
    // updating the binding fails as soon as the screen opens.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    // Every listener forwards the tapped view itself, and onClick tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only: the screen fills them from the profile response and never
    // listens for taps on them.
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", QMUIRadiusImageView.class);
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    target.text_user_content = Utils.findRequiredViewAsType(source, R.id.text_user_content, "field 'text_user_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_set, "field 'rel_set' and method 'onClick'");
    target.rel_set = Utils.castView(view, R.id.rel_set, "field 'rel_set'", RelativeLayout.class);
    relSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_approval_set, "field 'rel_approval_set' and method 'onClick'");
    target.rel_approval_set = Utils.castView(view, R.id.rel_approval_set, "field 'rel_approval_set'", RelativeLayout.class);
    relApprovalSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_approval, "field 'rel_approval' and method 'onClick'");
    target.rel_approval = Utils.castView(view, R.id.rel_approval, "field 'rel_approval'", RelativeLayout.class);
    relApprovalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_note_set, "field 'rel_note_set' and method 'onClick'");
    target.rel_note_set = Utils.castView(view, R.id.rel_note_set, "field 'rel_note_set'", RelativeLayout.class);
    relNoteSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle' and method 'onClick'");
    target.btn_cancle = Utils.castView(view, R.id.btn_cancle, "field 'btn_cancle'", Button.class);
    btnCancleClickView = view;
    // Debouncing here means that tapping logout twice quickly opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCenterMsgActivity target = this.target;
    // Reading target into a local first lets the method clear this.target before nulling fields,
    // so a repeat call hits the exception instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_header = null;
    target.text_user_name = null;
    target.text_user_content = null;
    target.rel_set = null;
    target.rel_approval_set = null;
    target.rel_approval = null;
    target.rel_note_set = null;
    target.btn_cancle = null;

    // Removing listeners stops a late click from calling onClick on an activity whose view fields
    // are now null.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    relSetClickView.setOnClickListener(null);
    relSetClickView = null;
    relApprovalSetClickView.setOnClickListener(null);
    relApprovalSetClickView = null;
    relApprovalClickView.setOnClickListener(null);
    relApprovalClickView = null;
    relNoteSetClickView.setOnClickListener(null);
    relNoteSetClickView = null;
    btnCancleClickView.setOnClickListener(null);
    btnCancleClickView = null;
  }
}
