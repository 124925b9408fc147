/*
 * Binds the back image, the message EditText and the submit text of PiaoTuiKuanActivity from a
 * root view, and sends clicks on all three to its onClick. Each clickable view is kept in a field
 * so unbind can remove its listener after clearing the activity's view fields. unbind throws if it
 * is called a second time.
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

public class PiaoTuiKuanActivity_ViewBinding implements Unbinder {
  private PiaoTuiKuanActivity target;

  private View imgBackView;

  /**
   * The message field is clickable too, so taps on it are passed to onClick.
   */
  private View edtTuikuanMsgView;

  private View tvDialogSubmitView;

  public PiaoTuiKuanActivity_ViewBinding(PiaoTuiKuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PiaoTuiKuanActivity_ViewBinding(final PiaoTuiKuanActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with a message naming the field and method, rather than failing
    // later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_tuikuan_msg, "field 'edt_tuikuan_msg' and method 'onClick'");
    target.edt_tuikuan_msg = Utils.castView(view, R.id.edt_tuikuan_msg, "field 'edt_tuikuan_msg'", EditText.class);
    edtTuikuanMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDialogSubmit, "field 'tvDialogSubmit' and method 'onClick'");
    target.tvDialogSubmit = Utils.castView(view, R.id.tvDialogSubmit, "field 'tvDialogSubmit'", TextView.class);
    tvDialogSubmitView = view;
    // Debounced, so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PiaoTuiKuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the null check above fails on any later call.
    this.target = null;

    target.img_back = null;
    target.edt_tuikuan_msg = null;
    target.tvDialogSubmit = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    edtTuikuanMsgView.setOnClickListener(null);
    edtTuikuanMsgView = null;
    tvDialogSubmitView.setOnClickListener(null);
    tvDialogSubmitView = null;
  }
}
