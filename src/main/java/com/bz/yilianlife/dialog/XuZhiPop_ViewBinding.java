/*
 * Connects XuZhiPop's annotated fields to the views in its layout and wires the close icon's
 * click. The constructor looks up each id in the source view, checks the view's type and stores it
 * directly in the popup's package-visible fields. It must therefore run after the layout is in
 * place and before onCreate reads any field. unbind reverses this work: it nulls every field and
 * removes the click listener, and it may run only once.
 */
package com.bz.yilianlife.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class XuZhiPop_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null here marks the bindings as already released.
   */
  private XuZhiPop target;

  /**
   * This view is kept separately because unbind nulls target.iv_close, yet the listener on that
   * same view must still be removed afterwards.
   */
  private View ivCloseView;

  /**
   * The popup itself is the root that gets searched, which works because the popup is a View that
   * holds its inflated layout.
   */
  public XuZhiPop_ViewBinding(XuZhiPop target) {
    this(target, target);
  }

  public XuZhiPop_ViewBinding(final XuZhiPop target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method that need this view, and ButterKnife
    // puts it into the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap on the close icon calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup throws if the layout lacks the id or the view is not of the given class, so the
    // layout and the field types must stay in step.
    target.ll_youxiaoshijian = Utils.findRequiredViewAsType(source, R.id.ll_youxiaoshijian, "field 'll_youxiaoshijian'", LinearLayout.class);
    target.tv_youxiaoshijian = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoshijian, "field 'tv_youxiaoshijian'", TextView.class);
    target.ll_tiqianyuding = Utils.findRequiredViewAsType(source, R.id.ll_tiqianyuding, "field 'll_tiqianyuding'", LinearLayout.class);
    target.tv_tiqianyuding = Utils.findRequiredViewAsType(source, R.id.tv_tiqianyuding, "field 'tv_tiqianyuding'", TextView.class);
    target.ll_yanzhengriqi = Utils.findRequiredViewAsType(source, R.id.ll_yanzhengriqi, "field 'll_yanzhengriqi'", LinearLayout.class);
    target.tv_yanzhengriqi = Utils.findRequiredViewAsType(source, R.id.tv_yanzhengriqi, "field 'tv_yanzhengriqi'", TextView.class);
    target.ll_yanzhengshijian = Utils.findRequiredViewAsType(source, R.id.ll_yanzhengshijian, "field 'll_yanzhengshijian'", LinearLayout.class);
    target.tv_yanzhengshijian = Utils.findRequiredViewAsType(source, R.id.tv_yanzhengshijian, "field 'tv_yanzhengshijian'", TextView.class);
    target.ll_tuipiaoguize = Utils.findRequiredViewAsType(source, R.id.ll_tuipiaoguize, "field 'll_tuipiaoguize'", LinearLayout.class);
    target.tv_tuipiaoguize = Utils.findRequiredViewAsType(source, R.id.tv_tuipiaoguize, "field 'tv_tuipiaoguize'", TextView.class);
    target.ll_gaiqianguize = Utils.findRequiredViewAsType(source, R.id.ll_gaiqianguize, "field 'll_gaiqianguize'", LinearLayout.class);
    target.tv_gaiqianguize = Utils.findRequiredViewAsType(source, R.id.tv_gaiqianguize, "field 'tv_gaiqianguize'", TextView.class);
    target.ll_shouxufei = Utils.findRequiredViewAsType(source, R.id.ll_shouxufei, "field 'll_shouxufei'", LinearLayout.class);
    target.tv_shouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tv_shouxufei'", TextView.class);
    target.ll_xiadanshuliang = Utils.findRequiredViewAsType(source, R.id.ll_xiadanshuliang, "field 'll_xiadanshuliang'", LinearLayout.class);
    target.tv_xiadanshuliang = Utils.findRequiredViewAsType(source, R.id.tv_xiadanshuliang, "field 'tv_xiadanshuliang'", TextView.class);
    target.ll_shimingxinxi = Utils.findRequiredViewAsType(source, R.id.ll_shimingxinxi, "field 'll_shimingxinxi'", LinearLayout.class);
    target.tv_shimingxinxi = Utils.findRequiredViewAsType(source, R.id.tv_shimingxinxi, "field 'tv_shimingxinxi'", TextView.class);
    target.ll_shiyongnianling = Utils.findRequiredViewAsType(source, R.id.ll_shiyongnianling, "field 'll_shiyongnianling'", LinearLayout.class);
    target.tv_shiyongnianling = Utils.findRequiredViewAsType(source, R.id.tv_shiyongnianling, "field 'tv_shiyongnianling'", TextView.class);
    target.ll_qupiaoxianzhi = Utils.findRequiredViewAsType(source, R.id.ll_qupiaoxianzhi, "field 'll_qupiaoxianzhi'", LinearLayout.class);
    target.tv_qupiaoxianzhi = Utils.findRequiredViewAsType(source, R.id.tv_qupiaoxianzhi, "field 'tv_qupiaoxianzhi'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_piaoshuoming = Utils.findRequiredViewAsType(source, R.id.ll_piaoshuoming, "field 'll_piaoshuoming'", LinearLayout.class);
    target.tv_piaoshuoming = Utils.findRequiredViewAsType(source, R.id.tv_piaoshuoming, "field 'tv_piaoshuoming'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_old_money = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tv_old_money'", TextView.class);
    target.tv_yuding = Utils.findRequiredViewAsType(source, R.id.tv_yuding, "field 'tv_yuding'", TextView.class);
  }

  @Override
  public void unbind() {
    XuZhiPop target = this.target;
    // A second call throws here instead of nulling the fields again, so each binding allows
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.iv_close = null;
    target.ll_youxiaoshijian = null;
    target.tv_youxiaoshijian = null;
    target.ll_tiqianyuding = null;
    target.tv_tiqianyuding = null;
    target.ll_yanzhengriqi = null;
    target.tv_yanzhengriqi = null;
    target.ll_yanzhengshijian = null;
    target.tv_yanzhengshijian = null;
    target.ll_tuipiaoguize = null;
    target.tv_tuipiaoguize = null;
    target.ll_gaiqianguize = null;
    target.tv_gaiqianguize = null;
    target.ll_shouxufei = null;
    target.tv_shouxufei = null;
    target.ll_xiadanshuliang = null;
    target.tv_xiadanshuliang = null;
    target.ll_shimingxinxi = null;
    target.tv_shimingxinxi = null;
    target.ll_shiyongnianling = null;
    target.tv_shiyongnianling = null;
    target.ll_qupiaoxianzhi = null;
    target.tv_qupiaoxianzhi = null;
    target.ll_all = null;
    target.ll_piaoshuoming = null;
    target.tv_piaoshuoming = null;
    target.tv_money = null;
    target.tv_old_money = null;
    target.tv_yuding = null;

    // Removing the listener drops the view's reference back to the popup, which the anonymous
    // listener holds through its captured target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
