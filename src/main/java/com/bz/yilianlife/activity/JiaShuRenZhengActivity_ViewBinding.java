/*
 * Wires JiaShuRenZhengActivity's four view fields to views found by id, and routes clicks on the
 * back image and the submit text to the activity's onClick. The two clickable views are kept so
 * unbind can later detach their listeners and drop every reference to the activity.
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

public class JiaShuRenZhengActivity_ViewBinding implements Unbinder {
  private JiaShuRenZhengActivity target;

  private View imgBackView;

  private View textRzView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * layout.
   */
  public JiaShuRenZhengActivity_ViewBinding(JiaShuRenZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaShuRenZhengActivity_ViewBinding(final JiaShuRenZhengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on back or submit is
    // delivered to onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_rz, "field 'text_rz' and method 'onClick'");
    target.text_rz = Utils.castView(view, R.id.text_rz, "field 'text_rz'", TextView.class);
    textRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    JiaShuRenZhengActivity target = this.target;
    // Bindings can be cleared only once; a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.text_rz = null;

    // Removing the listeners matters because each anonymous listener captures the activity as
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textRzView.setOnClickListener(null);
    textRzView = null;
  }
}
