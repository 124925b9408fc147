/*
 * Connects LookHistoryActivity to its layout. It finds seven views by id under a root view and
 * assigns them to the activity's fields. The four clickable ones get debouncing listeners
 * forwarding to the activity's onClick. unbind nulls the fields, clears the listeners and throws
 * if called twice.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class LookHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  private LookHistoryActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View textBianjiView;

  private View ckAllView;

  private View textNoView;

  private View imgBackView;

  public LookHistoryActivity_ViewBinding(LookHistoryActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public LookHistoryActivity_ViewBinding(final LookHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The list, empty view and bottom bar are bound without listeners.
    target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
    // The empty view is bound as a plain View, so any widget type with that id is accepted.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.text_bianji, "field 'text_bianji' and method 'onClick'");
    target.text_bianji = Utils.castView(view, R.id.text_bianji, "field 'text_bianji'", TextView.class);
    textBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    // ckAll receives a click listener, not a checked-change listener, so only user taps reach
    // onClick, after the box has toggled.
    view = Utils.findRequiredView(source, R.id.ckAll, "field 'ckAll' and method 'onClick'");
    target.ckAll = Utils.castView(view, R.id.ckAll, "field 'ckAll'", CheckBox.class);
    ckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_no, "field 'text_no' and method 'onClick'");
    target.text_no = Utils.castView(view, R.id.text_no, "field 'text_no'", TextView.class);
    textNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookHistoryActivity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_msg = null;
    target.mEmptyView = null;
    target.text_bianji = null;
    target.lin_bottom = null;
    target.ckAll = null;
    target.text_no = null;
    target.img_back = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    textBianjiView.setOnClickListener(null);
    textBianjiView = null;
    ckAllView.setOnClickListener(null);
    ckAllView = null;
    textNoView.setOnClickListener(null);
    textNoView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
