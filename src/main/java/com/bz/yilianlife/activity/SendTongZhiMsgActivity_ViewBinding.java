/*
 * Butter Knife binding for the notice screen: it finds each annotated view in the given root,
 * casts it into the activity's fields, and routes clicks on the back and send views to the
 * activity's onClick. unbind clears every field and listener and can run only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class SendTongZhiMsgActivity_ViewBinding implements Unbinder {
  private SendTongZhiMsgActivity target;

  private View imgBackView;

  private View textSendView;

  public SendTongZhiMsgActivity_ViewBinding(SendTongZhiMsgActivity target) {
    // Uses the activity window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public SendTongZhiMsgActivity_ViewBinding(final SendTongZhiMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap on send does not
    // start the request chain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are only bound to fields and get no listener.
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_send, "field 'text_send' and method 'onClick'");
    target.text_send = Utils.castView(view, R.id.text_send, "field 'text_send'", TextView.class);
    textSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendTongZhiMsgActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edt_title = null;
    target.edt_content = null;
    target.lRecyclerView = null;
    target.text_send = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSendView.setOnClickListener(null);
    textSendView = null;
  }
}
