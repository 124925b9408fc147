/*
 * ButterKnife view binder for HuZhuRenZhengActivity. The constructor looks up each required view
 * under the source view, casts it and stores it into the activity's field. The four clickable
 * views also get a debouncing listener that forwards to the activity's onClick, and they are kept
 * so unbind can detach those listeners. unbind nulls the target first, so a second call throws,
 * and then clears every field and listener.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class HuZhuRenZhengActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; that null is what makes a repeated
   * unbind throw.
   */
  private HuZhuRenZhengActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View imgBackView;

  private View textChooseXqView;

  private View textSubmitRzView;

  private View textCodeView;

  public HuZhuRenZhengActivity_ViewBinding(HuZhuRenZhengActivity target) {
    // The one-argument form binds against the activity window's decor view, so every id is
    // searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HuZhuRenZhengActivity_ViewBinding(final HuZhuRenZhengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops repeated clicks and passes the rest to onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_choose_xq, "field 'text_choose_xq' and method 'onClick'");
    target.text_choose_xq = Utils.castView(view, R.id.text_choose_xq, "field 'text_choose_xq'", TextView.class);
    textChooseXqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", TextView.class);
    target.edit_address_detail = Utils.findRequiredViewAsType(source, R.id.edit_address_detail, "field 'edit_address_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_submit_rz, "field 'text_submit_rz' and method 'onClick'");
    target.text_submit_rz = Utils.castView(view, R.id.text_submit_rz, "field 'text_submit_rz'", TextView.class);
    textSubmitRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lin_bu_rz = Utils.findRequiredViewAsType(source, R.id.lin_bu_rz, "field 'lin_bu_rz'", LinearLayout.class);
    target.lin_need_rz = Utils.findRequiredViewAsType(source, R.id.lin_need_rz, "field 'lin_need_rz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_code, "field 'text_code' and method 'onClick'");
    target.text_code = Utils.castView(view, R.id.text_code, "field 'text_code'", TextView.class);
    textCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.text_hz_phone = Utils.findRequiredViewAsType(source, R.id.text_hz_phone, "field 'text_hz_phone'", TextView.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
  }

  @Override
  public void unbind() {
    HuZhuRenZhengActivity target = this.target;
    // A second unbind finds target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_choose_xq = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_address_detail = null;
    target.text_submit_rz = null;
    target.lin_bu_rz = null;
    target.lin_need_rz = null;
    target.text_code = null;
    target.edt_user_name = null;
    target.text_hz_phone = null;
    target.edt_code = null;

    // Detaching the listeners drops their references to the activity before the saved views are
    // released.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textChooseXqView.setOnClickListener(null);
    textChooseXqView = null;
    textSubmitRzView.setOnClickListener(null);
    textSubmitRzView = null;
    textCodeView.setOnClickListener(null);
    textCodeView = null;
  }
}
