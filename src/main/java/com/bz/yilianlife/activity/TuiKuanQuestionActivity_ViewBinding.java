/*
 * Binds TuiKuanQuestionActivity's views and sends clicks on the back, submit, minus and plus views
 * to the activity's onClick. Each clickable view is looked up, cast into its field and kept in a
 * private field, so unbind can detach its listener later. The listeners are ButterKnife debouncing
 * listeners, which call doClick and ignore clicks that arrive in quick succession.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class TuiKuanQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  private TuiKuanQuestionActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for the three view
   * fields below.
   */
  private View view7f0902c4;

  private View view7f09089a;

  private View view7f0902e0;

  private View view7f0902df;

  public TuiKuanQuestionActivity_ViewBinding(TuiKuanQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuanQuestionActivity_ViewBinding(final TuiKuanQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming both the field and the
    // onClick method that need the view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f0902c4 = view;
    // Every listener passes the clicked view to onClick, which tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text box, the counter row and the count label get no listener; the activity only reads
    // or changes them.
    target.edt_tuikuan_msg = Utils.findRequiredViewAsType(source, R.id.edt_tuikuan_msg, "field 'edt_tuikuan_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view7f09089a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_piao = Utils.findRequiredViewAsType(source, R.id.ll_piao, "field 'll_piao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_jian, "field 'img_jian' and method 'onClick'");
    target.img_jian = Utils.castView(view, R.id.img_jian, "field 'img_jian'", ImageView.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_commodity_show_num = Utils.findRequiredViewAsType(source, R.id.tv_commodity_show_num, "field 'tv_commodity_show_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_jia, "field 'img_jia' and method 'onClick'");
    target.img_jia = Utils.castView(view, R.id.img_jia, "field 'img_jia'", ImageView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuiKuanQuestionActivity target = this.target;
    // A second unbind throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edt_tuikuan_msg = null;
    target.text_submit = null;
    target.ll_piao = null;
    target.img_jian = null;
    target.tv_commodity_show_num = null;
    target.img_jia = null;

    // Listeners are removed before the view references are dropped, so a click after unbind no
    // longer reaches the activity.
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f09089a.setOnClickListener(null);
    view7f09089a = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
  }
}
