/*
 * Binds CollectFragment's annotated fields to views found by id in the inflated layout, and
 * findRequired fails if any id is absent. The checkbox and the cancel text both route their clicks
 * to the fragment's onClick through debouncing listeners. unbind reverses this by nulling the
 * fields, detaching those listeners and dropping the target, so a second call throws.
 */
package com.bz.yilianlife.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * Kept so unbind can detach the checkbox's click listener.
   */
  private View view7f09013b;

  /**
   * Kept so unbind can detach the cancel text's click listener.
   */
  private View view7f09083b;

  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ckAll, "field 'ckAll' and method 'onClick'");
    target.ckAll = Utils.castView(view, R.id.ckAll, "field 'ckAll'", CheckBox.class);
    view7f09013b = view;
    // Debouncing listener, so rapid repeated taps do not trigger onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseAll = Utils.findRequiredViewAsType(source, R.id.choose_all, "field 'chooseAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_no, "field 'textNo' and method 'onClick'");
    target.textNo = Utils.castView(view, R.id.text_no, "field 'textNo'", TextView.class);
    view7f09083b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ckAll = null;
    target.chooseAll = null;
    target.textNo = null;
    target.linBottom = null;

    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f09083b.setOnClickListener(null);
    view7f09083b = null;
  }
}
