/*
 * Attaches SetRangeActivity's fields to views found under a root view and sends clicks on three of
 * them to the activity's onClick, following ButterKnife's Unbinder contract. The constructor looks
 * up each required view by id, checks it against the field's declared type and stores it on the
 * activity. The back image, the submit text and the search row also get a debouncing click
 * listener, and this object keeps its own reference to each so unbind can detach them. unbind may
 * run only once, and afterwards the activity's view fields are null.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bz.yilianlife.R;

public class SetRangeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SetRangeActivity target;

  private View imgBackView;

  private View textSubmitView;

  private View linSearchView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public SetRangeActivity_ViewBinding(SetRangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetRangeActivity_ViewBinding(final SetRangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // Each clickable view gets its own listener, and all of them call the single target.onClick,
    // which tells the views apart by id. The debouncing base drops a repeat click that arrives
    // before the library re-enables clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'lin_search' and method 'onClick'");
    target.lin_search = Utils.castView(view, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_dw_title = Utils.findRequiredViewAsType(source, R.id.text_dw_title, "field 'text_dw_title'", TextView.class);
    target.text_dw_detail = Utils.findRequiredViewAsType(source, R.id.text_dw_detail, "field 'text_dw_detail'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    target.lin_search_msg = Utils.findRequiredViewAsType(source, R.id.lin_search_msg, "field 'lin_search_msg'", LinearLayout.class);
    target.edt_house_num = Utils.findRequiredViewAsType(source, R.id.edt_house_num, "field 'edt_house_num'", EditText.class);
  }

  @Override
  public void unbind() {
    SetRangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.mapView = null;
    target.text_submit = null;
    target.lin_search = null;
    target.text_dw_title = null;
    target.text_dw_detail = null;
    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.lin_search_msg = null;
    target.edt_house_num = null;

    // The listeners are removed because each one holds the activity as target, and leaving them on
    // the views would keep the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
    linSearchView.setOnClickListener(null);
    linSearchView = null;
  }
}
