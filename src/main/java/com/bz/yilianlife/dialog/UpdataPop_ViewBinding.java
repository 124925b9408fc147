/*
 * Binds an UpdataPop's views. The constructor finds the version name and content text views, then
 * the confirm and cancel views, which are stored as fields on the target and wired to its
 * onViewClicked. unbind clears all four fields and both listeners, and a second call throws.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class UpdataPop_ViewBinding implements Unbinder {
  private UpdataPop target;

  private View viewTvSure;

  private View viewTvCancel;

  public UpdataPop_ViewBinding(UpdataPop target) {
    this(target, target);
  }

  public UpdataPop_ViewBinding(final UpdataPop target, View source) {
    this.target = target;

    View view;
    target.tv_versionname = Utils.findRequiredViewAsType(source, R.id.tv_versionname, "field 'tv_versionname'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // This view is looked up once and used twice: it is cast into the tv_sure field and given the
    // click listener. The description names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewTvSure = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_versionname = null;
    target.tv_content = null;
    target.tv_sure = null;
    target.tv_cancel = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
