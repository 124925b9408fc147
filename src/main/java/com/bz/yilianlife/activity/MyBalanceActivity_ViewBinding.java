/*
 * Binds MyBalanceActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view under a root view, casts it to the field's type and
 * stores it on the activity. The three clickable views get debouncing listeners that all forward
 * to the activity's onClick, and references to them are kept so the listeners can be removed
 * later. unbind reverses this by clearing every field and listener and may run only once per
 * binding.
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
import com.bz.yilianlife.view.MyTabLayout;
import com.bz.yilianlife.view.NoScrollViewPager;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  private View txGoClickView;

  private View imgTxClickView;

  private View linJiLuClickView;

  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // The one-argument form searches the whole window from its decor view, so it must run after
    // the activity has set its content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so a layout change is caught at bind time.
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.text_txing = Utils.findRequiredViewAsType(source, R.id.text_txing, "field 'text_txing'", TextView.class);
    target.text_txed = Utils.findRequiredViewAsType(source, R.id.text_txed, "field 'text_txed'", TextView.class);
    target.text_k_tx = Utils.findRequiredViewAsType(source, R.id.text_k_tx, "field 'text_k_tx'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    View view;
    // The description text names both the field and the method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.text_tx_go, "field 'text_tx_go' and method 'onClick'");
    target.text_tx_go = Utils.castView(view, R.id.text_tx_go, "field 'text_tx_go'", TextView.class);
    txGoClickView = view;
    // DebouncingOnClickListener lets the first tap of a rapid burst through and drops the rest, so
    // a double tap on withdraw starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tx, "field 'img_tx' and method 'onClick'");
    target.img_tx = Utils.castView(view, R.id.img_tx, "field 'img_tx'", ImageView.class);
    imgTxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ji_lu, "field 'lin_ji_lu' and method 'onClick'");
    target.lin_ji_lu = Utils.castView(view, R.id.lin_ji_lu, "field 'lin_ji_lu'", LinearLayout.class);
    linJiLuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After clearing the target, a second call throws IllegalStateException; the views must not be
   * used after this returns.
   */
  @Override
  public void unbind() {
    MyBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_balance = null;
    target.text_txing = null;
    target.text_txed = null;
    target.text_k_tx = null;
    target.tab_layout = null;
    target.viewPager = null;
    target.text_tx_go = null;
    target.img_tx = null;
    target.lin_ji_lu = null;

    // Listeners are detached from the saved view references, not the now-null fields, because the
    // fields were cleared above.
    txGoClickView.setOnClickListener(null);
    txGoClickView = null;
    imgTxClickView.setOnClickListener(null);
    imgTxClickView = null;
    linJiLuClickView.setOnClickListener(null);
    linJiLuClickView = null;
  }
}
