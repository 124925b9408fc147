/*
 * Butter Knife binder for JiFenYhqActivity. It finds img_back, stores it as a field and forwards
 * its taps to onClick. It also looks up the list, the empty view and the points label. unbind
 * clears every field and the listener, and may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class JiFenYhqActivity_ViewBinding implements Unbinder {
  private JiFenYhqActivity target;

  private View imgBackView;

  public JiFenYhqActivity_ViewBinding(JiFenYhqActivity target) {
      this(target, target.getWindow().getDecorView());
  }

  public JiFenYhqActivity_ViewBinding(final JiFenYhqActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as a field and as a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'lRecyclerView'", LRecyclerView.class);
        // mEmptyView is bound as a plain View, with no type check.
        target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
        target.text_use_jifen_num = Utils.findRequiredViewAsType(source, R.id.text_use_jifen_num, "field 'text_use_jifen_num'", TextView.class);
  }

  @Override
  public void unbind() {
    JiFenYhqActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
        target.lRecyclerView = null;
        target.mEmptyView = null;
        target.text_use_jifen_num = null;


    // Removing the listener drops its reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
