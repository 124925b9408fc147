/*
 * Connects XiuYangsActivity to its layout through ButterKnife, filling ten view fields of the
 * activity. It hooks the back button, the category bar and the two sort tabs to the activity's
 * onClick through debounced listeners. Those four views are both fields and click targets, so each
 * is looked up once, cast into its field and kept here for unbind. unbind clears the fields and
 * the listeners and throws if called twice.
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

public class XiuYangsActivity_ViewBinding implements Unbinder {
  private XiuYangsActivity target;

  /**
   * Untyped copies of the four click views, held only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewLlFenlei;

  private View viewTvRedu;

  private View viewTvJuli;

  public XiuYangsActivity_ViewBinding(XiuYangsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiuYangsActivity_ViewBinding(final XiuYangsActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once without a type check and then cast with castView, so both a missing
    // id and a wrong class produce an error naming ivBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the clicked view itself; for ll_fenlei the activity uses that view as the
        // anchor of the category popup.
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    target.ivXiasanjiao = Utils.findRequiredViewAsType(source, R.id.iv_xiasanjiao, "field 'ivXiasanjiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fenlei, "field 'llFenlei' and method 'onClick'");
    target.llFenlei = Utils.castView(view, R.id.ll_fenlei, "field 'llFenlei'", LinearLayout.class);
    viewLlFenlei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redu, "field 'tvRedu' and method 'onClick'");
    target.tvRedu = Utils.castView(view, R.id.tv_redu, "field 'tvRedu'", TextView.class);
    viewTvRedu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juli, "field 'tvJuli' and method 'onClick'");
    target.tvJuli = Utils.castView(view, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    viewTvJuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llSelect, recyclerView and refreshLayout take no clicks here; the activity sets the adapter
    // and the refresh listener on the last two itself.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XiuYangsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvFenlei = null;
    target.ivXiasanjiao = null;
    target.llFenlei = null;
    target.tvRedu = null;
    target.tvJuli = null;
    target.llSelect = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped; a second unbind throws at the null
    // check before it could reach these lines.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlFenlei.setOnClickListener(null);
    viewLlFenlei = null;
    viewTvRedu.setOnClickListener(null);
    viewTvRedu = null;
    viewTvJuli.setOnClickListener(null);
    viewTvJuli = null;
  }
}
