/*
 * Butter Knife binder for ZiXunTuiGuangActivity. The constructor looks up each view by ID, assigns
 * it to the activity's fields, and routes clicks on lin_zxtg_msg and tvPublish to the activity's
 * onClick. unbind clears those fields and listeners.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ZiXunTuiGuangActivity_ViewBinding implements Unbinder {
  private ZiXunTuiGuangActivity target;

  /**
   * Click views are kept here so unbind can detach their listeners; tvPublish has no matching
   * field on the activity.
   */
  private View linZxtgMsgView;

  private View tvPublishView;

  public ZiXunTuiGuangActivity_ViewBinding(ZiXunTuiGuangActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZiXunTuiGuangActivity_ViewBinding(final ZiXunTuiGuangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the ID, so binding fails at once rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.lin_zxtg_msg, "field 'lin_zxtg_msg' and method 'onClick'");
    target.lin_zxtg_msg = Utils.castView(view, R.id.lin_zxtg_msg, "field 'lin_zxtg_msg'", LinearLayout.class);
    linZxtgMsgView = view;
    // The debouncing listener filters rapid repeated clicks before delegating to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_day_num = Utils.findRequiredViewAsType(source, R.id.text_day_num, "field 'text_day_num'", TextView.class);
    target.text_week_num = Utils.findRequiredViewAsType(source, R.id.text_week_num, "field 'text_week_num'", TextView.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.text_open_buy = Utils.findRequiredViewAsType(source, R.id.text_open_buy, "field 'text_open_buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPublish, "method 'onClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZiXunTuiGuangActivity target = this.target;
    // unbind can succeed only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_zxtg_msg = null;
    target.text_day_num = null;
    target.text_week_num = null;
    target.lRecyclerView = null;
    target.mEmptyView = null;
    target.text_open_buy = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    linZxtgMsgView.setOnClickListener(null);
    linZxtgMsgView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
