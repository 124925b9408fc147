/*
 * Connects KeFuActivity to its layout. It finds five views by id under a root view, assigns them
 * to the activity's fields, and gives the three clickable ones debouncing listeners that forward
 * to the activity's onClick. unbind undoes all of this, and a second call throws.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class KeFuActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which doubles as the marker that makes a repeated unbind fail.
   */
  private KeFuActivity target;

  /**
   * The clickable views are kept here so their listeners can be cleared after the activity's own
   * fields are nulled.
   */
  private View imgBackView;

  private View zsCallView;

  private View tsCallView;

  public KeFuActivity_ViewBinding(KeFuActivity target) {
    // With no explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public KeFuActivity_ViewBinding(final KeFuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the layout lacks
    // the id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both number labels are display-only and get no listener.
    target.text_zs_phone = Utils.findRequiredViewAsType(source, R.id.text_zs_phone, "field 'text_zs_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_zs_call, "field 'text_zs_call' and method 'onClick'");
    target.text_zs_call = Utils.castView(view, R.id.text_zs_call, "field 'text_zs_call'", TextView.class);
    zsCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_ts_phone = Utils.findRequiredViewAsType(source, R.id.text_ts_phone, "field 'text_ts_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_ts_call, "field 'text_ts_call' and method 'onClick'");
    target.text_ts_call = Utils.castView(view, R.id.text_ts_call, "field 'text_ts_call'", TextView.class);
    tsCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeFuActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_zs_phone = null;
    target.text_zs_call = null;
    target.text_ts_phone = null;
    target.text_ts_call = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    zsCallView.setOnClickListener(null);
    zsCallView = null;
    tsCallView.setOnClickListener(null);
    tsCallView = null;
  }
}
