/*
 * Connects RiLiActivity's fields to the views of its layout and routes taps on img_back,
 * img_left_month and img_right_month to the activity's onClick(View), which tells them apart by
 * the view passed in. Construction does every lookup at once. unbind() then nulls each bound field
 * and detaches the three click listeners, and it may run only once per binding. The three clicked
 * views are also held here, because unbind() still needs them after the activity's own fields are
 * cleared.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.youth.banner.Banner;

public class RiLiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value afterwards marks the binding as
   * spent.
   */
  private RiLiActivity target;

  /**
   * Kept apart from the activity's fields so unbind() can still reach these views to remove their
   * listeners after it has nulled those fields.
   */
  private View view_img_back;
  private View view_img_left_month;
  private View view_img_right_month;

  /**
   * Searches the whole window's decor view, so the activity's content must already be set;
   * otherwise each required lookup finds nothing and throws.
   */
  public RiLiActivity_ViewBinding(RiLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiLiActivity_ViewBinding(final RiLiActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.text_all_money = Utils.findRequiredViewAsType(source, R.id.text_all_money, "field 'text_all_money'", TextView.class);
    target.text_jifen_num = Utils.findRequiredViewAsType(source, R.id.text_jifen_num, "field 'text_jifen_num'", TextView.class);
    target.text_qd_day = Utils.findRequiredViewAsType(source, R.id.text_qd_day, "field 'text_qd_day'", TextView.class);
    target.text_hd_title = Utils.findRequiredViewAsType(source, R.id.text_hd_title, "field 'text_hd_title'", TextView.class);
    target.lin_active_msg = Utils.findRequiredViewAsType(source, R.id.lin_active_msg, "field 'lin_active_msg'", LinearLayout.class);
    target.text_lj_day = Utils.findRequiredViewAsType(source, R.id.text_lj_day, "field 'text_lj_day'", TextView.class);
    target.text_lx_day = Utils.findRequiredViewAsType(source, R.id.text_lx_day, "field 'text_lx_day'", TextView.class);
    target.tv_all_day = Utils.findRequiredViewAsType(source, R.id.tv_all_day, "field 'tv_all_day'", TextView.class);
    target.tvFootprintDate = Utils.findRequiredViewAsType(source, R.id.tvFootprintDate, "field 'tvFootprintDate'", TextView.class);
    // Looked up as a plain View first and cast afterwards, so the uncast view can be stored for
    // listener removal; the message names both the field and onClick for the error text.
    view = Utils.findRequiredView(source, R.id.img_left_month, "field 'img_left_month' and method 'onClick'");
    target.img_left_month = Utils.castView(view, R.id.img_left_month, "field 'img_left_month'", ImageView.class);
    view_img_left_month = view;
    // The debouncing listener forwards the tapped view to target.onClick, so one activity method
    // serves all three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_month, "field 'img_right_month' and method 'onClick'");
    target.img_right_month = Utils.castView(view, R.id.img_right_month, "field 'img_right_month'", ImageView.class);
    view_img_right_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field banner is filled from the id wow_banner; renaming either side means updating this
    // line as well.
    target.banner = Utils.findRequiredViewAsType(source, R.id.wow_banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    RiLiActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_all_money = null;
    target.text_jifen_num = null;
    target.text_qd_day = null;
    target.text_hd_title = null;
    target.lin_active_msg = null;
    target.text_lj_day = null;
    target.text_lx_day = null;
    target.tv_all_day = null;
    target.tvFootprintDate = null;
    target.img_left_month = null;
    target.img_right_month = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.img_back = null;
    target.banner = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so these views
    // no longer keep it reachable.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_img_left_month.setOnClickListener(null);
    view_img_left_month = null;
    view_img_right_month.setOnClickListener(null);
    view_img_right_month = null;
  }
}
