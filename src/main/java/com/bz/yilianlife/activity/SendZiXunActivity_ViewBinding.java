/*
 * Looks up each widget of a SendZiXunActivity screen by resource id and stores it in the matching
 * field of the activity, then routes clicks on six of them to the activity's single onClick
 * method. The constructor fills the activity's fields once; unbind reverses this by dropping the
 * activity reference, nulling those fields and detaching the click listeners. The two calls must
 * run in that order, and unbind may run only once. The six clickable views are also kept in this
 * object's own fields, because unbind still needs them after the activity's references have been
 * cleared.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class SendZiXunActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private SendZiXunActivity target;

  /**
   * These six clickable views are kept here as well as in the activity, so unbind can remove their
   * listeners after the activity's fields are already null.
   */
  private View imgBackView;
  private View textSendZxView;
  private View textSendYhqView;
  private View textSendBagView;
  private View tvStartTimeView;
  private View tvEndTimeView;

  /**
   * Uses the activity's decor view as the search root, so the whole window is searched. It must be
   * called after the content view is set, or the first required lookup fails.
   */
  public SendZiXunActivity_ViewBinding(SendZiXunActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. Every lookup is required: a missing id, or a view
   * that is not of the requested class, throws IllegalStateException. The quoted description names
   * the field (and method) in the message, so binding stops at the first bad view instead of
   * leaving a null field.
   */
  public SendZiXunActivity_ViewBinding(final SendZiXunActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the uncast View so the same object can be cast into
    // the activity's field, saved for unbind, and given a listener.
    View view;
    // The untyped lookup is followed by castView rather than findRequiredViewAsType because the
    // raw View is still needed for the listener and the saved field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread re-enables
    // clicking, so a fast double tap reaches onClick once. The anonymous listener captures target,
    // so it keeps the activity reachable from this view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views forward to the same onClick, which receives the clicked View and
        // must tell the views apart by it.
        target.onClick(v);
      }
    });
    // The class argument is the type checked at runtime, so if the layout swaps this widget for
    // another class, binding fails here with a message naming the field.
    target.send_group = Utils.findRequiredViewAsType(source, R.id.send_group, "field 'send_group'", RadioGroup.class);
    target.radio_yhq = Utils.findRequiredViewAsType(source, R.id.radio_yhq, "field 'radio_yhq'", RadioButton.class);
    target.radio_bag = Utils.findRequiredViewAsType(source, R.id.radio_bag, "field 'radio_bag'", RadioButton.class);
    target.radio_jifen = Utils.findRequiredViewAsType(source, R.id.radio_jifen, "field 'radio_jifen'", RadioButton.class);
    target.radio_zx = Utils.findRequiredViewAsType(source, R.id.radio_zx, "field 'radio_zx'", RadioButton.class);
    target.edt_zx_title = Utils.findRequiredViewAsType(source, R.id.edt_zx_title, "field 'edt_zx_title'", EditText.class);
    target.edt_zx_content = Utils.findRequiredViewAsType(source, R.id.edt_zx_content, "field 'edt_zx_content'", EditText.class);
    // This button follows the same four steps as the back button: look up the view, cast it into
    // the field, save it for unbind, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.text_send_zx, "field 'text_send_zx' and method 'onClick'");
    target.text_send_zx = Utils.castView(view, R.id.text_send_zx, "field 'text_send_zx'", TextView.class);
    textSendZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edt_yhq_name = Utils.findRequiredViewAsType(source, R.id.edt_yhq_name, "field 'edt_yhq_name'", EditText.class);
    target.edt_yhq_num = Utils.findRequiredViewAsType(source, R.id.edt_yhq_num, "field 'edt_yhq_num'", EditText.class);
    target.edt_yhq_all = Utils.findRequiredViewAsType(source, R.id.edt_yhq_all, "field 'edt_yhq_all'", EditText.class);
    // Bound as TextView, not EditText, despite the field's prefix. castView returns the requested
    // class, so the activity's field must be declared as TextView or a supertype for this
    // assignment to compile.
    target.edt_yhq_content = Utils.findRequiredViewAsType(source, R.id.edt_yhq_content, "field 'edt_yhq_content'", TextView.class);
    // Both recycler views are only located here. Their adapters and layout managers must be set by
    // the activity after binding.
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
    target.lRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.lRecyclerView2, "field 'lRecyclerView2'", RecyclerView.class);
    target.edt_money_use = Utils.findRequiredViewAsType(source, R.id.edt_money_use, "field 'edt_money_use'", EditText.class);
    target.shop_check_pay = Utils.findRequiredViewAsType(source, R.id.shop_check_pay, "field 'shop_check_pay'", CheckBox.class);
    target.time_choose = Utils.findRequiredViewAsType(source, R.id.time_choose, "field 'time_choose'", RadioGroup.class);
    target.radio_day = Utils.findRequiredViewAsType(source, R.id.radio_day, "field 'radio_day'", RadioButton.class);
    target.radio_date = Utils.findRequiredViewAsType(source, R.id.radio_date, "field 'radio_date'", RadioButton.class);
    // This is also bound as a TextView, so the activity can only use TextView methods on it
    // without a cast.
    target.edt_day_num = Utils.findRequiredViewAsType(source, R.id.edt_day_num, "field 'edt_day_num'", TextView.class);
    target.paytype_choose = Utils.findRequiredViewAsType(source, R.id.paytype_choose, "field 'paytype_choose'", RadioGroup.class);
    target.radio_lijian = Utils.findRequiredViewAsType(source, R.id.radio_lijian, "field 'radio_lijian'", RadioButton.class);
    target.radio_zhekou = Utils.findRequiredViewAsType(source, R.id.radio_zhekou, "field 'radio_zhekou'", RadioButton.class);
    target.edt_lijian_money = Utils.findRequiredViewAsType(source, R.id.edt_lijian_money, "field 'edt_lijian_money'", EditText.class);
    target.edt_dazhe = Utils.findRequiredViewAsType(source, R.id.edt_dazhe, "field 'edt_dazhe'", EditText.class);
    target.payfar_choose = Utils.findRequiredViewAsType(source, R.id.payfar_choose, "field 'payfar_choose'", RadioGroup.class);
    target.radio_km = Utils.findRequiredViewAsType(source, R.id.radio_km, "field 'radio_km'", RadioButton.class);
    target.radio_city = Utils.findRequiredViewAsType(source, R.id.radio_city, "field 'radio_city'", RadioButton.class);
    target.text_use_jifen = Utils.findRequiredViewAsType(source, R.id.text_use_jifen, "field 'text_use_jifen'", TextView.class);
    target.text_kf_phone = Utils.findRequiredViewAsType(source, R.id.text_kf_phone, "field 'text_kf_phone'", TextView.class);
    // Same four steps for this second send button.
    view = Utils.findRequiredView(source, R.id.text_send_yhq, "field 'text_send_yhq' and method 'onClick'");
    target.text_send_yhq = Utils.castView(view, R.id.text_send_yhq, "field 'text_send_yhq'", TextView.class);
    textSendYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edt_bag_name = Utils.findRequiredViewAsType(source, R.id.edt_bag_name, "field 'edt_bag_name'", EditText.class);
    target.edt_bag_all = Utils.findRequiredViewAsType(source, R.id.edt_bag_all, "field 'edt_bag_all'", EditText.class);
    target.edt_bag_num = Utils.findRequiredViewAsType(source, R.id.edt_bag_num, "field 'edt_bag_num'", EditText.class);
    target.edt_bag_content = Utils.findRequiredViewAsType(source, R.id.edt_bag_content, "field 'edt_bag_content'", EditText.class);
    target.lRecyclerView_bag = Utils.findRequiredViewAsType(source, R.id.lRecyclerView_bag, "field 'lRecyclerView_bag'", RecyclerView.class);
    target.group_zs = Utils.findRequiredViewAsType(source, R.id.group_zs, "field 'group_zs'", RadioGroup.class);
    target.radio_zs_km = Utils.findRequiredViewAsType(source, R.id.radio_zs_km, "field 'radio_zs_km'", RadioButton.class);
    target.radio_zs_city = Utils.findRequiredViewAsType(source, R.id.radio_zs_city, "field 'radio_zs_city'", RadioButton.class);
    target.group_count = Utils.findRequiredViewAsType(source, R.id.group_count, "field 'group_count'", RadioGroup.class);
    target.radio_one = Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'radio_one'", RadioButton.class);
    target.radio_everyone = Utils.findRequiredViewAsType(source, R.id.radio_everyone, "field 'radio_everyone'", RadioButton.class);
    target.text_use_jifen2 = Utils.findRequiredViewAsType(source, R.id.text_use_jifen2, "field 'text_use_jifen2'", TextView.class);
    target.text_kf_phone2 = Utils.findRequiredViewAsType(source, R.id.text_kf_phone2, "field 'text_kf_phone2'", TextView.class);
    // Same four steps for the third send button.
    view = Utils.findRequiredView(source, R.id.text_send_bag, "field 'text_send_bag' and method 'onClick'");
    target.text_send_bag = Utils.castView(view, R.id.text_send_bag, "field 'text_send_bag'", TextView.class);
    textSendBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three LinearLayouts are plain lookups with no listener. The activity decides what to
    // do with them.
    target.lin_send_bag = Utils.findRequiredViewAsType(source, R.id.lin_send_bag, "field 'lin_send_bag'", LinearLayout.class);
    target.lin_send_yhq = Utils.findRequiredViewAsType(source, R.id.lin_send_yhq, "field 'lin_send_yhq'", LinearLayout.class);
    target.lin_send_zixun = Utils.findRequiredViewAsType(source, R.id.lin_send_zixun, "field 'lin_send_zixun'", LinearLayout.class);
    target.text_usejifen_yhq = Utils.findRequiredViewAsType(source, R.id.text_usejifen_yhq, "field 'text_usejifen_yhq'", TextView.class);
    target.text_bag_title = Utils.findRequiredViewAsType(source, R.id.text_bag_title, "field 'text_bag_title'", TextView.class);
    target.text_send_fs = Utils.findRequiredViewAsType(source, R.id.text_send_fs, "field 'text_send_fs'", TextView.class);
    target.text_use_all_jifen = Utils.findRequiredViewAsType(source, R.id.text_use_all_jifen, "field 'text_use_all_jifen'", TextView.class);
    target.text_yhq_use_jifen = Utils.findRequiredViewAsType(source, R.id.text_yhq_use_jifen, "field 'text_yhq_use_jifen'", TextView.class);
    target.text_sj_bag = Utils.findRequiredViewAsType(source, R.id.text_sj_bag, "field 'text_sj_bag'", TextView.class);
    target.ll_youxiao = Utils.findRequiredViewAsType(source, R.id.ll_youxiao, "field 'll_youxiao'", LinearLayout.class);
    target.ll_youxiaoqi = Utils.findRequiredViewAsType(source, R.id.ll_youxiaoqi, "field 'll_youxiaoqi'", LinearLayout.class);
    // The start-time and end-time fields are clickable as well, so taps on them also reach the
    // shared onClick with the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last required lookup. If any earlier lookup throws, the fields after it stay
    // unset and no later listeners are attached.
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
  }

  /**
   * Clears in a fixed order. First the target reference, so a second call throws instead of
   * running again. Then every activity field, so the activity stops holding its views. Then the
   * listeners on the saved views, so the views stop reaching the activity through the captured
   * target.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is nulled on the next lines, yet the activity's fields
    // still have to be cleared through it.
    SendZiXunActivity target = this.target;
    // A second unbind lands here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not read these fields after unbind, because each of them is null from here
    // on.
    target.img_back = null;
    target.send_group = null;
    target.radio_yhq = null;
    target.radio_bag = null;
    target.radio_jifen = null;
    target.radio_zx = null;
    target.edt_zx_title = null;
    target.edt_zx_content = null;
    target.text_send_zx = null;
    target.edt_yhq_name = null;
    target.edt_yhq_num = null;
    target.edt_yhq_all = null;
    target.edt_yhq_content = null;
    target.lRecyclerView = null;
    target.lRecyclerView2 = null;
    target.edt_money_use = null;
    target.shop_check_pay = null;
    target.time_choose = null;
    target.radio_day = null;
    target.radio_date = null;
    target.edt_day_num = null;
    target.paytype_choose = null;
    target.radio_lijian = null;
    target.radio_zhekou = null;
    target.edt_lijian_money = null;
    target.edt_dazhe = null;
    target.payfar_choose = null;
    target.radio_km = null;
    target.radio_city = null;
    target.text_use_jifen = null;
    target.text_kf_phone = null;
    target.text_send_yhq = null;
    target.edt_bag_name = null;
    target.edt_bag_all = null;
    target.edt_bag_num = null;
    target.edt_bag_content = null;
    target.lRecyclerView_bag = null;
    target.group_zs = null;
    target.radio_zs_km = null;
    target.radio_zs_city = null;
    target.group_count = null;
    target.radio_one = null;
    target.radio_everyone = null;
    target.text_use_jifen2 = null;
    target.text_kf_phone2 = null;
    target.text_send_bag = null;
    target.lin_send_bag = null;
    target.lin_send_yhq = null;
    target.lin_send_zixun = null;
    target.text_usejifen_yhq = null;
    target.text_bag_title = null;
    target.text_send_fs = null;
    target.text_use_all_jifen = null;
    target.text_yhq_use_jifen = null;
    target.text_sj_bag = null;
    target.ll_youxiao = null;
    target.ll_youxiaoqi = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_head = null;

    // Passing null to setOnClickListener is what releases the listener that captured the activity.
    // Nulling only this object's field would leave that listener, and through it the activity,
    // reachable from the view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSendZxView.setOnClickListener(null);
    textSendZxView = null;
    textSendYhqView.setOnClickListener(null);
    textSendYhqView = null;
    textSendBagView.setOnClickListener(null);
    textSendBagView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
