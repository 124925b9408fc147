/*
 * Binds four views of YuanGongListActivity by id and sends clicks on the back and add buttons to
 * the activity's onClick. The two clickable views are also kept in fields of this binding so that
 * unbind can detach their listeners after clearing the activity's fields. The listeners are
 * ButterKnife's debouncing kind, which drop rapid repeat clicks.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class YuanGongListActivity_ViewBinding implements Unbinder {
  private YuanGongListActivity target;

  private View imgBackView;

  private View ingAddYgView;

  public YuanGongListActivity_ViewBinding(YuanGongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public YuanGongListActivity_ViewBinding(final YuanGongListActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done in separate steps so the same view instance can be stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.ing_add_yg, "field 'ing_add_yg' and method 'onClick'");
    target.ing_add_yg = Utils.castView(view, R.id.ing_add_yg, "field 'ing_add_yg'", ImageView.class);
    ingAddYgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YuanGongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.recy_msg = null;
    target.mEmptyView = null;
    target.ing_add_yg = null;

    // These lines are reached only on the first unbind, since a second call throws before this
    // point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ingAddYgView.setOnClickListener(null);
    ingAddYgView = null;
  }
}
