/*
 * Binds the nickname screen's views into the activity's fields and sends clicks on the confirm
 * button, back image and clear image to the activity's onClick. unbind reverses all of this. Views
 * are looked up by id under the given root, so the activity's content must already be set when the
 * constructor runs. unbind may run once; a second call throws.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it, which is how a repeated unbind is detected.
   */
  private UpdateNickNameActivity target;

  /**
   * Kept so unbind can detach this view's click listener; the edit text gets no listener and so
   * has no such field.
   */
  private View btnOkView;

  private View imgBackView;

  private View imageClearView;

  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    btnOkView = view;
    // The debouncing listener drops a click that follows another too closely, so one quick double
    // tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'image_clear' and method 'onClick'");
    target.image_clear = Utils.castView(view, R.id.image_clear, "field 'image_clear'", ImageView.class);
    imageClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit text only needs its field, so lookup and cast happen in one call with no listener.
    target.edt_nick_name = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edt_nick_name'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    // The target is nulled before anything else, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ok = null;
    target.img_back = null;
    target.image_clear = null;
    target.edt_nick_name = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imageClearView.setOnClickListener(null);
    imageClearView = null;
  }
}
