/*
 * Connects the activity's views to its fields and routes clicks on the back and submit views to
 * its onClick. The constructor looks up each view by id from a source view and keeps the two
 * clickable views so unbind can detach their listeners later. unbind clears everything, and only
 * once.
 */
package com.bz.yilianlife.bean;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class TuiKuanQuestionActivity_ViewBinding implements Unbinder {
  private TuiKuanQuestionActivity target;

  private View view2131296964;

  private View view2131298458;

  public TuiKuanQuestionActivity_ViewBinding(TuiKuanQuestionActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuanQuestionActivity_ViewBinding(final TuiKuanQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the source view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edt_tuikuan_msg = Utils.findRequiredViewAsType(source, R.id.edt_tuikuan_msg, "field 'edt_tuikuan_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view2131298458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TuiKuanQuestionActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edt_tuikuan_msg = null;
    target.text_submit = null;

    // Removing the listeners drops their references to target, so these views no longer call into
    // the activity.
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131298458.setOnClickListener(null);
    view2131298458 = null;
  }
}
