/*
 * Butter Knife binder for JiFenShopActivity. The constructor looks up each required view in source
 * and stores it in the activity's fields. It then routes flType0 and flType1 taps through
 * debouncing listeners to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class JiFenShopActivity_ViewBinding implements Unbinder {
  private JiFenShopActivity target;

  private View flType0View;
  private View flType1View;

  public JiFenShopActivity_ViewBinding(JiFenShopActivity target) {
      // Binds against the window's decor view, so the whole activity layout is searched.
      this(target, target.getWindow().getDecorView());
  }

  public JiFenShopActivity_ViewBinding(final JiFenShopActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.ivType0 = Utils.findRequiredViewAsType(source, R.id.ivType0, "field 'ivType0'", ImageView.class);
        target.tvType0 = Utils.findRequiredViewAsType(source, R.id.tvType0, "field 'tvType0'", TextView.class);
        target.ivType1 = Utils.findRequiredViewAsType(source, R.id.ivType1, "field 'ivType1'", ImageView.class);
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.flType0, "method 'onViewClicked'");
    // The view is kept so unbind can detach its listener later.
    flType0View = view;
    // Butter Knife's debouncing listener filters rapid repeated taps before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flType1, "method 'onViewClicked'");
    flType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiFenShopActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.etSearch = null;
            target.lRecyclerView = null;
            target.ivEmpty = null;
            target.tvEmpty = null;
            target.ivType0 = null;
            target.tvType0 = null;
            target.ivType1 = null;
            target.tvType1 = null;
            target.recycler_view = null;


    // Detaching the listeners drops their references to the activity.
    flType0View.setOnClickListener(null);
    flType0View = null;
    flType1View.setOnClickListener(null);
    flType1View = null;
  }
}
