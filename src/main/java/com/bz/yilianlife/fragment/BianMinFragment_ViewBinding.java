/*
 * Assigns the view with id recyclerView inside source to the fragment's recyclerView field and
 * sets that field back to null on unbind.
 */
package com.bz.yilianlife.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class BianMinFragment_ViewBinding implements Unbinder {
  private BianMinFragment target;

  public BianMinFragment_ViewBinding(BianMinFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BianMinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target here makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.recyclerView = null;
  }
}
