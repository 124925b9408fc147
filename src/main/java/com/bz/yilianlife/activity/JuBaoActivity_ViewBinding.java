/*
 * Connects JuBaoActivity's three view fields to its layout and sends clicks on the back and dial
 * buttons to onClick. unbind clears the fields and detaches the listeners. The one-argument
 * constructor uses the window's decor view, so the content view must already be set. A missing
 * required id throws, naming the field in the message.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
  private JuBaoActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View viewImgBack;

  private View viewTextBoda;

  public JuBaoActivity_ViewBinding(JuBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JuBaoActivity_ViewBinding(final JuBaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener ignores a click that arrives while another is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // text_jb_phone is bound as a field only, without a click handler.
    target.text_jb_phone = Utils.findRequiredViewAsType(source, R.id.text_jb_phone, "field 'text_jb_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_boda, "field 'text_boda' and method 'onClick'");
    target.text_boda = Utils.castView(view, R.id.text_boda, "field 'text_boda'", TextView.class);
    viewTextBoda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is nulled first, so a second unbind throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    JuBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_jb_phone = null;
    target.text_boda = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTextBoda.setOnClickListener(null);
    viewTextBoda = null;
  }
}
