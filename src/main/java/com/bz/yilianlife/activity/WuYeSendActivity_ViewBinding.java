/*
 * Binds WuYeSendActivity's four view fields to their layout ids. It also wires the back and
 * read-all views to the activity's onClick through DebouncingOnClickListener. Those two views are
 * kept in fields so that unbind can remove their listeners as well as clear the activity fields.
 * unbind may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WuYeSendActivity_ViewBinding implements Unbinder {
  private WuYeSendActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View imgBackView;

  private View textReadAllView;

  @UiThread
  public WuYeSendActivity_ViewBinding(WuYeSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuYeSendActivity_ViewBinding(final WuYeSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id. The description names both the field and
    // the method, so the failure message points at both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // Wrapping the call in DebouncingOnClickListener makes a fast second click, arriving before
    // the listener re-enables itself, get ignored, so a quick double tap does not fire onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.text_read_all, "field 'text_read_all' and method 'onClick'");
    target.text_read_all = Utils.castView(view, R.id.text_read_all, "field 'text_read_all'", TextView.class);
    textReadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WuYeSendActivity target = this.target;
    // target is nulled on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.recy_msg = null;
    target.mEmptyView = null;
    target.text_read_all = null;

    // Removing the listeners stops these views from calling back into the activity after it has
    // been released.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textReadAllView.setOnClickListener(null);
    textReadAllView = null;
  }
}
