/*
 * Binds SecondJiaZhengActivity's list and empty-state view by resource id under a root view, and
 * nulls them again in unbind, which throws if called a second time.
 */
package com.bz.yilianlife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SecondJiaZhengActivity_ViewBinding implements Unbinder {
   private SecondJiaZhengActivity target;

   public SecondJiaZhengActivity_ViewBinding(SecondJiaZhengActivity target) {
      // Uses the window's decor view as the root, so both ids must be in the activity's content.
      this(target, target.getWindow().getDecorView());
   }

   public SecondJiaZhengActivity_ViewBinding(SecondJiaZhengActivity target, View source) {
      this.target = target;
      target.recy_result = Utils.findRequiredViewAsType(source, R.id.recy_result, "field 'recy_result'", LRecyclerView.class);
      // The empty view is kept as a plain View, so no cast is needed. A missing id still throws.
      target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
   }

   @Override
   public void unbind() {
      SecondJiaZhengActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first makes any later unbind hit the already-cleared check.
         this.target = null;
         target.recy_result = null;
         target.mEmptyView = null;
      }
   }
}
