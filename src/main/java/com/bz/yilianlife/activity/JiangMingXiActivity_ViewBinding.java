/*
 * Binds JiangMingXiActivity's back image, list view and empty-state view by id. It also routes
 * back clicks to the activity's onClick through a debouncing listener. The clickable view is kept
 * so unbind can detach the listener and release the activity.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class JiangMingXiActivity_ViewBinding implements Unbinder {
  private JiangMingXiActivity target;

  private View imgBackView;

  public JiangMingXiActivity_ViewBinding(JiangMingXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiangMingXiActivity_ViewBinding(final JiangMingXiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_back is missing; the message names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    // The empty view is bound as a plain View, so no type check is applied to it.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    JiangMingXiActivity target = this.target;
    // Unbinding twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.lRecyclerView = null;
    target.mEmptyView = null;

    // The listener captures the activity, so it is cleared along with the stored view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
