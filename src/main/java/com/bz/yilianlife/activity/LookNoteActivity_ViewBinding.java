/*
 * Connects LookNoteActivity's fields to the views found under a root view. Clicks on the back and
 * filter images go to the activity's onClick through debouncing listeners. It keeps the two
 * clickable views so that unbind can remove their listeners and clear every bound field.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class LookNoteActivity_ViewBinding implements Unbinder {
  private LookNoteActivity target;

  private View imgBackView;
  private View imgShaixuanView;

  public LookNoteActivity_ViewBinding(LookNoteActivity target) {
    // The activity's window decor view is used as the root that the ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  public LookNoteActivity_ViewBinding(final LookNoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text given here appears in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shaixuan, "field 'img_shaixuan' and method 'onClick'");
    target.img_shaixuan = Utils.castView(view, R.id.img_shaixuan, "field 'img_shaixuan'", ImageView.class);
    imgShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The empty view is bound as a plain View, since only its visibility is managed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    LookNoteActivity target = this.target;
    // Unbinding a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_shaixuan = null;
    target.recyclerView = null;
    target.mEmptyView = null;

    // Removing the listeners keeps the views from holding a reference back to the activity after
    // unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShaixuanView.setOnClickListener(null);
    imgShaixuanView = null;
  }
}
