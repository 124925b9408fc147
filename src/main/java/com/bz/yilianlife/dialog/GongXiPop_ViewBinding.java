/*
 * Binds GongXiPop's five view fields and routes clicks on text_shouxia and switch_button to
 * onViewClicked. unbind nulls the fields and detaches both listeners. The two clickable views are
 * also kept in this class's own fields.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class GongXiPop_ViewBinding implements Unbinder {
  private GongXiPop target;

  /**
   * Held apart from target.switch_button so unbind can still reach the view after it has nulled
   * the popup's field.
   */
  private View switchButtonView;

  private View textShouxiaView;

  public GongXiPop_ViewBinding(GongXiPop target) {
    this(target, target);
  }

  public GongXiPop_ViewBinding(final GongXiPop target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // Lookup and cast are done in separate steps so the raw View can be kept for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.text_shouxia, "field 'text_shouxia' and method 'onViewClicked'");
    target.text_shouxia = Utils.castView(view, R.id.text_shouxia, "field 'text_shouxia'", TextView.class);
    textShouxiaView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'switch_button' and method 'onViewClicked'");
    target.switch_button = Utils.castView(view, R.id.switch_button, "field 'switch_button'", CheckBox.class);
    switchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
  }

  @Override
  public void unbind() {
    GongXiPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_type = null;
    target.text_shouxia = null;
    target.switch_button = null;
    target.tv_close = null;

    // Removing the listeners stops a late click from calling onViewClicked after the view fields
    // have been nulled.
    textShouxiaView.setOnClickListener(null);
    textShouxiaView = null;
    switchButtonView.setOnClickListener(null);
    switchButtonView = null;
  }
}
