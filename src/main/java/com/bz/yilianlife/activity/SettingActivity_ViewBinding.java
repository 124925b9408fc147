/*
 * Binds SettingActivity's seven view fields and sends clicks on all seven to its onClick,
 * following ButterKnife's Unbinder contract. The constructor finds each view under the given root,
 * checks it against the field's type, assigns it to the activity and attaches a debouncing
 * listener, keeping its own reference to each clicked view. unbind reverses this once: it clears
 * the activity's fields and removes every listener, and a second call throws.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first so that a repeat call is detected.
   */
  private SettingActivity target;

  /**
   * These seven references exist only so unbind can remove the click listeners; they point to the
   * same views that are stored on the activity.
   */
  private View imgBackView;

  private View relMyMsgView;

  private View relAccountView;

  private View relTzView;

  private View relTyView;

  private View relAboutView;

  private View textCancleLoginView;

  /**
   * Resolves views from the activity window's decor view, so this form is for use after the
   * content layout is in place.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method from the
    // description string when the id is absent from the layout. castView does the same when the
    // view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The anonymous listener captures the final target, so it keeps the activity alive for as long
    // as the view holds the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_msg, "field 'rel_my_msg' and method 'onClick'");
    target.rel_my_msg = Utils.castView(view, R.id.rel_my_msg, "field 'rel_my_msg'", RelativeLayout.class);
    relMyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_account, "field 'rel_account' and method 'onClick'");
    target.rel_account = Utils.castView(view, R.id.rel_account, "field 'rel_account'", RelativeLayout.class);
    relAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_tz, "field 'rel_tz' and method 'onClick'");
    target.rel_tz = Utils.castView(view, R.id.rel_tz, "field 'rel_tz'", RelativeLayout.class);
    relTzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_ty, "field 'rel_ty' and method 'onClick'");
    target.rel_ty = Utils.castView(view, R.id.rel_ty, "field 'rel_ty'", RelativeLayout.class);
    relTyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about, "field 'rel_about' and method 'onClick'");
    target.rel_about = Utils.castView(view, R.id.rel_about, "field 'rel_about'", RelativeLayout.class);
    relAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancle_login, "field 'text_cancle_login' and method 'onClick'");
    target.text_cancle_login = Utils.castView(view, R.id.text_cancle_login, "field 'text_cancle_login'", TextView.class);
    textCancleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the clearing below still reaches the
    // activity.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.rel_my_msg = null;
    target.rel_account = null;
    target.rel_tz = null;
    target.rel_ty = null;
    target.rel_about = null;
    target.text_cancle_login = null;

    // Listener removal uses the views kept on this object rather than the activity fields, which
    // were just set to null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relMyMsgView.setOnClickListener(null);
    relMyMsgView = null;
    relAccountView.setOnClickListener(null);
    relAccountView = null;
    relTzView.setOnClickListener(null);
    relTzView = null;
    relTyView.setOnClickListener(null);
    relTyView = null;
    relAboutView.setOnClickListener(null);
    relAboutView = null;
    textCancleLoginView.setOnClickListener(null);
    textCancleLoginView = null;
  }
}
