/*
 * Connects JingSearchActivity's annotated view fields to views in its layout and sends clicks on
 * five views to its onClick. unbind reverses all of this. The one-argument constructor looks views
 * up in the window's decor view, so it needs the content view to be set already. Each required
 * lookup throws when its id is absent, naming the field or method in the message.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JingSearchActivity_ViewBinding implements Unbinder {
  private JingSearchActivity target;

  /**
   * References to the clickable views are kept only so unbind can detach their listeners.
   */
  private View viewRedu;

  private View viewJuli;

  private View viewXiaoliang;

  private View viewIvBack;

  private View viewLlJindian;

  public JingSearchActivity_ViewBinding(JingSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JingSearchActivity_ViewBinding(final JingSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvJindian = Utils.findRequiredViewAsType(source, R.id.tv_jindian, "field 'tvJindian'", TextView.class);
    target.ivXiasanjiao = Utils.findRequiredViewAsType(source, R.id.iv_xiasanjiao, "field 'ivXiasanjiao'", ImageView.class);
    // For views that are both a field and a click target, a single lookup serves both. The view is
    // cast into the field, remembered, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_redu, "field 'tvRedu' and method 'onClick'");
    target.tvRedu = Utils.castView(view, R.id.tv_redu, "field 'tvRedu'", TextView.class);
    viewRedu = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // pending, and then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juli, "field 'tvJuli' and method 'onClick'");
    target.tvJuli = Utils.castView(view, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    viewJuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang' and method 'onClick'");
    target.tvXiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    viewXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    // iv_back and ll_jindian have no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jindian, "method 'onClick'");
    viewLlJindian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws. Nulling the fields and removing the
   * listeners stops the views from keeping the activity reachable.
   */
  @Override
  public void unbind() {
    JingSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvJindian = null;
    target.ivXiasanjiao = null;
    target.tvRedu = null;
    target.tvJuli = null;
    target.tvXiaoliang = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_select = null;

    viewRedu.setOnClickListener(null);
    viewRedu = null;
    viewJuli.setOnClickListener(null);
    viewJuli = null;
    viewXiaoliang.setOnClickListener(null);
    viewXiaoliang = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlJindian.setOnClickListener(null);
    viewLlJindian = null;
  }
}
