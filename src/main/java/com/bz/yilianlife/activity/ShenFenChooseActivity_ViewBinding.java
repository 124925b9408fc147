/*
 * Binds ShenFenChooseActivity's back image and two choice rows and forwards clicks on all three to
 * its onClick, following ButterKnife's Unbinder contract. The constructor looks up and type-checks
 * each view, stores it on the activity and keeps a reference for unbind. unbind clears the fields,
 * removes the listeners and may be called only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class ShenFenChooseActivity_ViewBinding implements Unbinder {
  private ShenFenChooseActivity target;

  private View imgBackView;

  private View relChooseHzView;

  private View relChooseJiashuView;

  /**
   * Takes the decor view as the lookup root, so the activity's layout must already be set.
   */
  public ShenFenChooseActivity_ViewBinding(ShenFenChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenFenChooseActivity_ViewBinding(final ShenFenChooseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a repeated click that comes before the library re-enables
    // clicks on the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_choose_hz, "field 'rel_choose_hz' and method 'onClick'");
    target.rel_choose_hz = Utils.castView(view, R.id.rel_choose_hz, "field 'rel_choose_hz'", RelativeLayout.class);
    relChooseHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_choose_jiashu, "field 'rel_choose_jiashu' and method 'onClick'");
    target.rel_choose_jiashu = Utils.castView(view, R.id.rel_choose_jiashu, "field 'rel_choose_jiashu'", RelativeLayout.class);
    relChooseJiashuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShenFenChooseActivity target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.rel_choose_hz = null;
    target.rel_choose_jiashu = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relChooseHzView.setOnClickListener(null);
    relChooseHzView = null;
    relChooseJiashuView.setOnClickListener(null);
    relChooseJiashuView = null;
  }
}
