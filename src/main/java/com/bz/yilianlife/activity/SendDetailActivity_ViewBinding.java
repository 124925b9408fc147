/*
 * Binds SendDetailActivity's five text views and image list by resource id under a root view, and
 * nulls them in unbind, which throws if bindings were already cleared. The banner is not bound
 * here; the activity finds that view itself.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class SendDetailActivity_ViewBinding implements Unbinder {
   private SendDetailActivity target;

   public SendDetailActivity_ViewBinding(SendDetailActivity target) {
      // The decor view root means all six ids must be in the activity's own layout.
      this(target, target.getWindow().getDecorView());
   }

   public SendDetailActivity_ViewBinding(SendDetailActivity target, View source) {
      this.target = target;
      // Each lookup throws if its id is missing or has the wrong type. The quoted text names the
      // field in that error.
      target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
      target.text_send_time = Utils.findRequiredViewAsType(source, R.id.text_send_time, "field 'text_send_time'", TextView.class);
      target.text_send_content = Utils.findRequiredViewAsType(source, R.id.text_send_content, "field 'text_send_content'", TextView.class);
      target.text_send_people = Utils.findRequiredViewAsType(source, R.id.text_send_people, "field 'text_send_people'", TextView.class);
      target.text_read_num = Utils.findRequiredViewAsType(source, R.id.text_read_num, "field 'text_read_num'", TextView.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      SendDetailActivity target = this.target;
      if (target == null) {
         // A null target means unbind already ran.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // target is cleared before the fields, so a later unbind call hits the check above.
         this.target = null;
         target.text_title = null;
         target.text_send_time = null;
         target.text_send_content = null;
         target.text_send_people = null;
         target.text_read_num = null;
         target.recyclerView = null;
      }
   }
}
