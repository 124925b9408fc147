/*
 * Finds the back button, add-face button, search box, search button, face list and empty view of
 * the face management screen inside a source view and stores them on the activity. The three
 * buttons each get a debouncing listener that forwards to the activity's single onClick, which
 * tells them apart by id. Each clickable view is also kept here so unbind can detach its listener.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FaceGuanLiActivity_ViewBinding implements Unbinder {
  private FaceGuanLiActivity target;

  private View view2131296964;

  private View view2131297057;

  private View view2131298427;

  public FaceGuanLiActivity_ViewBinding(FaceGuanLiActivity target) {
    // Takes the decor view as the source, so views are looked up only after the activity's content
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  public FaceGuanLiActivity_ViewBinding(final FaceGuanLiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the view is missing, and castView
    // checks its type, so a layout mismatch surfaces as an exception at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ing_add_face, "field 'ing_add_face' and method 'onClick'");
    target.ing_add_face = Utils.castView(view, R.id.ing_add_face, "field 'ing_add_face'", ImageView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    view2131298427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", LRecyclerView.class);
    // The empty view is bound as a plain View, because initData only hands it to the list as its
    // empty view.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    FaceGuanLiActivity target = this.target;
    // Guards against a double unbind: the target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.ing_add_face = null;
    target.search_edit = null;
    target.text_search = null;
    target.recy_msg = null;
    target.mEmptyView = null;

    // Removing the click listeners drops their captured references to the activity.
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131298427.setOnClickListener(null);
    view2131298427 = null;
  }
}
