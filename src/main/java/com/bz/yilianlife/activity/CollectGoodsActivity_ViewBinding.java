/*
 * Connects a CollectGoodsActivity to its back button, header text, edit toggle, tab layout and
 * pager, all found under a root view, and sends clicks on the back and edit controls to the
 * activity's onClick. The one-argument constructor uses the window's decor view as the root. The
 * two clickable views are also kept in their own fields, so unbind can remove their listeners
 * after nulling the five activity fields. unbind works once; after that target is null and a
 * further call throws.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.zgq.imgtablibrary.ImgTabLayout;

public class CollectGoodsActivity_ViewBinding implements Unbinder {
  private CollectGoodsActivity target;

  /**
   * The view found for img_back, kept so unbind can remove its listener after the activity field
   * has been nulled.
   */
  private View view7f0902c4;

  /**
   * The view found for text_bianji, kept for the same reason as the back control's view.
   */
  private View view7f090798;

  public CollectGoodsActivity_ViewBinding(CollectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectGoodsActivity_ViewBinding(final CollectGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance fills the activity field and
    // receives the listener. The description names both uses and appears in the error if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0902c4 = view;
    // The debouncing listener drops repeated rapid clicks before forwarding to doClick, so a
    // double tap cannot run onClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_bianji, "field 'textBianji' and method 'onClick'");
    target.textBianji = Utils.castView(view, R.id.text_bianji, "field 'textBianji'", TextView.class);
    view7f090798 = view;
    // Both controls share the activity's one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tabLayoutimg = Utils.findRequiredViewAsType(source, R.id.tab_layoutimg, "field 'tabLayoutimg'", ImgTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectGoodsActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvHeader = null;
    target.textBianji = null;
    target.tabLayoutimg = null;
    target.viewPager = null;

    // Listeners are removed from the kept views rather than through the activity, whose fields
    // were already set to null above.
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f090798.setOnClickListener(null);
    view7f090798 = null;
  }
}
