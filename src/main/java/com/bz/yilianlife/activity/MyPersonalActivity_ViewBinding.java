/*
 * Binds MyPersonalActivity's back button, avatar, name label and add-address label to its fields,
 * and forwards clicks on all four through debouncing listeners to its onClick, which dispatches on
 * the view id. Each view is also kept in a private field, so unbind() can later remove its
 * listener. unbind() may run once; it clears the activity's four fields before removing the
 * listeners.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MyPersonalActivity_ViewBinding implements Unbinder {
  private MyPersonalActivity target;

  private View viewImgBack;

  private View viewImgHeader;

  private View viewTextName;

  private View viewTextAddAddress;

  public MyPersonalActivity_ViewBinding(MyPersonalActivity target) {
    // The window's decor view is the root each id is searched under, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyPersonalActivity_ViewBinding(final MyPersonalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header, "field 'img_header' and method 'onClick'");
    // The avatar is cast to the QMUI radius image view type that the activity field declares, so a
    // layout with a plain ImageView under this id would fail here.
    target.img_header = Utils.castView(view, R.id.img_header, "field 'img_header'", QMUIRadiusImageView.class);
    viewImgHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_name, "field 'text_name' and method 'onClick'");
    target.text_name = Utils.castView(view, R.id.text_name, "field 'text_name'", TextView.class);
    viewTextName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_address, "field 'text_add_address' and method 'onClick'");
    target.text_add_address = Utils.castView(view, R.id.text_add_address, "field 'text_add_address'", TextView.class);
    viewTextAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPersonalActivity target = this.target;
    // Calling unbind() again throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_header = null;
    target.text_name = null;
    target.text_add_address = null;

    // The kept views still reach each listener after the activity fields are nulled, so removal
    // uses them.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgHeader.setOnClickListener(null);
    viewImgHeader = null;
    viewTextName.setOnClickListener(null);
    viewTextName = null;
    viewTextAddAddress.setOnClickListener(null);
    viewTextAddAddress = null;
  }
}
