/*
 * ButterKnife binder for TuiKuanChooseActivity. It looks up every annotated view under the given
 * root and assigns each one to the matching activity field. It attaches debouncing click listeners
 * to img_back, text_submit and text_copy that call the activity's onClick. The radio group and
 * radio buttons get no listener here; the activity registers its own checked-change listener in
 * initView. unbind nulls all nine fields, detaches the three listeners, and throws if it is called
 * a second time.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class TuiKuanChooseActivity_ViewBinding implements Unbinder {
  private TuiKuanChooseActivity target;

  private View imgBackView;
  private View textSubmitView;
  private View textCopyView;

  public TuiKuanChooseActivity_ViewBinding(TuiKuanChooseActivity target) {
    // With only the activity given, lookups run under its window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuanChooseActivity_ViewBinding(final TuiKuanChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // Kept so unbind can detach the listener after the public field has been nulled.
    imgBackView = view;
    // Every click goes through the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.radio_choose = Utils.findRequiredViewAsType(source, R.id.radio_choose, "field 'radio_choose'", RadioGroup.class);
    target.radio_tuikuan = Utils.findRequiredViewAsType(source, R.id.radio_tuikuan, "field 'radio_tuikuan'", RadioButton.class);
    target.radio_tuihuo = Utils.findRequiredViewAsType(source, R.id.radio_tuihuo, "field 'radio_tuihuo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edt_kuaidi_num = Utils.findRequiredViewAsType(source, R.id.edt_kuaidi_num, "field 'edt_kuaidi_num'", EditText.class);
    target.text_th_address = Utils.findRequiredViewAsType(source, R.id.text_th_address, "field 'text_th_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_copy, "field 'text_copy' and method 'onClick'");
    target.text_copy = Utils.castView(view, R.id.text_copy, "field 'text_copy'", TextView.class);
    textCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lin_shop_address = Utils.findRequiredViewAsType(source, R.id.lin_shop_address, "field 'lin_shop_address'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TuiKuanChooseActivity target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.radio_choose = null;
    target.radio_tuikuan = null;
    target.radio_tuihuo = null;
    target.text_submit = null;
    target.edt_kuaidi_num = null;
    target.text_th_address = null;
    target.text_copy = null;
    target.lin_shop_address = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
    textCopyView.setOnClickListener(null);
    textCopyView = null;
  }
}
