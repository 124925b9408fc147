/*
 * Wires an AddHouseChooseActivity's views into its fields, and routes clicks on the back image and
 * on the search text to its onClick. The constructor looks up each view by id under a source view,
 * casts it to the field's type, and fails with the given description if the view is missing. The
 * two clickable views are kept so unbind can detach their listeners after nulling the activity's
 * fields, and unbind may run only once per binding.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.view.IndexView;

public class AddHouseChooseActivity_ViewBinding implements Unbinder {
  private AddHouseChooseActivity target;

  private View viewImgBack;

  private View viewTextSearch;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AddHouseChooseActivity_ViewBinding(AddHouseChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddHouseChooseActivity_ViewBinding(final AddHouseChooseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps are dropped before they
    // reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    viewTextSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", ListView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.words, "field 'indexView'", IndexView.class);
  }

  @Override
  public void unbind() {
    AddHouseChooseActivity target = this.target;
    // A second unbind call finds target already cleared and throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.search_edit = null;
    target.text_search = null;
    target.recycler_view = null;
    target.textView = null;
    target.indexView = null;

    // Detaching the listeners stops the kept views from calling back into an activity that has
    // been unbound.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTextSearch.setOnClickListener(null);
    viewTextSearch = null;
  }
}
