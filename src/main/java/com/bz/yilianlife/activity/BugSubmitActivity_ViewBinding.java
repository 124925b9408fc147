/*
 * Binds BugSubmitActivity's six view fields from a source view and routes clicks on the submit
 * view to onClick. unbind clears the fields and that listener, and may run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class BugSubmitActivity_ViewBinding implements Unbinder {
  private BugSubmitActivity target;

  private View submitView;

  /**
   * Uses the window's decor view, so the content layout must already be set.
   */
  public BugSubmitActivity_ViewBinding(BugSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BugSubmitActivity_ViewBinding(final BugSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is absent or the view cannot be cast to the given type;
    // edt_nickname and edt_phone are bound as TextView to match their declared field types.
    target.text_rule_msg = Utils.findRequiredViewAsType(source, R.id.text_rule_msg, "field 'text_rule_msg'", TextView.class);
    target.edt_nickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edt_nickname'", TextView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
    target.edt_question = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edt_question'", EditText.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
    // tv_submit_sh is the only view here that gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_sh, "field 'tv_submit_sh' and method 'onClick'");
    target.tv_submit_sh = Utils.castView(view, R.id.tv_submit_sh, "field 'tv_submit_sh'", TextView.class);
    // Kept so unbind can detach the listener after the field is cleared.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BugSubmitActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_rule_msg = null;
    target.edt_nickname = null;
    target.edt_phone = null;
    target.edt_question = null;
    target.lRecyclerView = null;
    target.tv_submit_sh = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
