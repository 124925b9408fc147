/*
 * Connects SearchResultActivity's view fields to views found by resource id under a root view, and
 * sends clicks on five views to the activity's single onClick method through debouncing listeners.
 * The constructor fills the fields and attaches the listeners, and unbind reverses both. Views
 * that take clicks are also kept in private fields here, so unbind can detach their listeners even
 * when the activity has no field for them. A second call to unbind throws instead of passing
 * silently.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {
   private SearchResultActivity target;
   /**
    * These five fields exist only so unbind can reach the clicked views and remove their
    * listeners. img_back and ll_juli have no field on the activity.
    */
   private View viewImgBack;
   private View viewTextSearch;
   private View viewLlJuli;
   private View viewTvJiage;
   private View viewTvXiaoliang;

   public SearchResultActivity_ViewBinding(SearchResultActivity target) {
      // The window's decor view is the search root, so every id below must be in the activity's
      // own content.
      this(target, target.getWindow().getDecorView());
   }

   public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is missing or the view has another type. The
      // quoted text names the field in that error.
      target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
      // text_search is both a field and a click target, so it is looked up once as a plain View,
      // cast for the field, and reused for the listener.
      View view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
      target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
      this.viewTextSearch = view;
      // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
      // reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            // All five listeners call the same onClick, which must tell the sources apart by v's
            // id.
            target.onClick(v);
         }
      });
      target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
      target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
      target.ivXiasanjiao = Utils.findRequiredViewAsType(source, R.id.iv_xiasanjiao, "field 'ivXiasanjiao'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang' and method 'onClick'");
      target.tvXiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
      this.viewTvXiaoliang = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_jiage, "field 'tvJiage' and method 'onClick'");
      target.tvJiage = Utils.castView(view, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
      this.viewTvJiage = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
      // Only the click is bound here. The activity keeps no reference to img_back.
      view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
      this.viewImgBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_juli, "method 'onClick'");
      this.viewLlJuli = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
   }

   @Override
   public void unbind() {
      SearchResultActivity target = this.target;
      // A null target means unbind already ran.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.search_edit = null;
         target.text_search = null;
         target.lRecyclerView = null;
         target.tvJuli = null;
         target.ivXiasanjiao = null;
         target.tvXiaoliang = null;
         target.tvJiage = null;
         target.llSelect = null;
         // Removing each listener drops the anonymous class that captured the activity, so the
         // views no longer refer to it.
         this.viewTextSearch.setOnClickListener(null);
         this.viewTextSearch = null;
         this.viewTvXiaoliang.setOnClickListener(null);
         this.viewTvXiaoliang = null;
         this.viewTvJiage.setOnClickListener(null);
         this.viewTvJiage = null;
         this.viewImgBack.setOnClickListener(null);
         this.viewImgBack = null;
         this.viewLlJuli.setOnClickListener(null);
         this.viewLlJuli = null;
      }
   }
}
