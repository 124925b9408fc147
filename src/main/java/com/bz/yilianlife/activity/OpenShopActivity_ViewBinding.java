/*
 * Connects OpenShopActivity's layout to its fields and sends taps on its clickable views to the
 * activity's single onClick method. The constructor finds each view by resource id under the given
 * root, stores it in the matching activity field, and installs a debouncing listener on each
 * clickable view. For each clickable view it also keeps a private reference. unbind reverses this:
 * it nulls the activity fields, removes every listener and drops the private references. After
 * unbind the binding is spent, and a second call throws.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class OpenShopActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value is how unbind recognises that the bindings were
   * already cleared.
   */
  private OpenShopActivity target;

  /**
   * These private View fields keep the clickable views. unbind can then still reach them to remove
   * listeners after the activity's own fields have been nulled.
   */
  private View imgBackView;

  private View textChooseAddressView;

  private View textPingtaiView;

  private View textServicePeopleView;

  private View linShopTypeView;

  private View textShopImgView;

  private View imgYyzzView;

  private View imgSpaqView;

  private View imgSfzZmView;

  private View imgSfzFmView;

  private View textRuzhuView;

  private View registerAgreementView;

  /**
   * ll_map is the one clickable view with no activity field, so this reference is the only way
   * unbind can reach it.
   */
  private View llMapView;

  /**
   * Uses the window's decor view as the lookup root. The layout must already be set, because every
   * lookup below is a required one.
   */
  public OpenShopActivity_ViewBinding(OpenShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names the field and method for the error that the Utils lookups raise
   * on a missing id or a wrong view class. A layout change therefore fails here, at bind time, not
   * later as a null field.
   */
  public OpenShopActivity_ViewBinding(final OpenShopActivity target, View source) {
    this.target = target;

    // The assignment inside each castView call stores the view into the activity field and also
    // keeps the raw View here for the listener that follows.
    View view;
    target.img_back = Utils.castView(view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'"), R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks. A fast double tap therefore reaches onClick once. The anonymous class captures the
    // final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only display or hold input are bound by type and get no listener, so they need no
    // private reference.
    target.text_account = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'text_account'", TextView.class);
    target.edt_dian_zhang = Utils.findRequiredViewAsType(source, R.id.edt_dian_zhang, "field 'edt_dian_zhang'", EditText.class);
    target.edt_shop_name = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edt_shop_name'", EditText.class);
    target.text_type_name = Utils.findRequiredViewAsType(source, R.id.text_type_name, "field 'text_type_name'", TextView.class);
    target.text_shop_address = Utils.findRequiredViewAsType(source, R.id.text_shop_address, "field 'text_shop_address'", TextView.class);
    target.text_choose_address = Utils.castView(view = Utils.findRequiredView(source, R.id.text_choose_address, "field 'text_choose_address' and method 'onClick'"), R.id.text_choose_address, "field 'text_choose_address'", TextView.class);
    textChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_pingtai = Utils.castView(view = Utils.findRequiredView(source, R.id.text_pingtai, "field 'text_pingtai' and method 'onClick'"), R.id.text_pingtai, "field 'text_pingtai'", TextView.class);
    textPingtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_service_people = Utils.castView(view = Utils.findRequiredView(source, R.id.text_service_people, "field 'text_service_people' and method 'onClick'"), R.id.text_service_people, "field 'text_service_people'", TextView.class);
    textServicePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lin_shop_type is cast to LinearLayout, so the layout must declare that exact class or a
    // subclass for the cast to pass.
    target.lin_shop_type = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_shop_type, "field 'lin_shop_type' and method 'onClick'"), R.id.lin_shop_type, "field 'lin_shop_type'", LinearLayout.class);
    linShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_shop_img = Utils.castView(view = Utils.findRequiredView(source, R.id.text_shop_img, "field 'text_shop_img' and method 'onClick'"), R.id.text_shop_img, "field 'text_shop_img'", TextView.class);
    textShopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_yyzz = Utils.castView(view = Utils.findRequiredView(source, R.id.img_yyzz, "field 'img_yyzz' and method 'onClick'"), R.id.img_yyzz, "field 'img_yyzz'", ImageView.class);
    imgYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_spaq = Utils.castView(view = Utils.findRequiredView(source, R.id.img_spaq, "field 'img_spaq' and method 'onClick'"), R.id.img_spaq, "field 'img_spaq'", ImageView.class);
    imgSpaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_sfz_zm = Utils.castView(view = Utils.findRequiredView(source, R.id.img_sfz_zm, "field 'img_sfz_zm' and method 'onClick'"), R.id.img_sfz_zm, "field 'img_sfz_zm'", ImageView.class);
    imgSfzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_sfz_fm = Utils.castView(view = Utils.findRequiredView(source, R.id.img_sfz_fm, "field 'img_sfz_fm' and method 'onClick'"), R.id.img_sfz_fm, "field 'img_sfz_fm'", ImageView.class);
    imgSfzFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerView and the address image are bound without click handling. Any adapter or
    // listener for them is the activity's job.
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
    target.img_choose_address = Utils.findRequiredViewAsType(source, R.id.img_choose_address, "field 'img_choose_address'", ImageView.class);
    target.text_ruzhu = Utils.castView(view = Utils.findRequiredView(source, R.id.text_ruzhu, "field 'text_ruzhu' and method 'onClick'"), R.id.text_ruzhu, "field 'text_ruzhu'", TextView.class);
    textRuzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.register_agreement = Utils.castView(view = Utils.findRequiredView(source, R.id.register_agreement, "field 'register_agreement' and method 'onClick'"), R.id.register_agreement, "field 'register_agreement'", TextView.class);
    registerAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_checkbox = Utils.findRequiredViewAsType(source, R.id.edit_checkbox, "field 'edit_checkbox'", CheckBox.class);
    // This lookup asks for the view only to attach a click handler, so there is no cast and no
    // activity field is written.
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onClick'");
    llMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's hold on views from the old layout, for example
    // after the screen is destroyed.
    target.img_back = null;
    target.text_account = null;
    target.edt_dian_zhang = null;
    target.edt_shop_name = null;
    target.text_type_name = null;
    target.text_shop_address = null;
    target.text_choose_address = null;
    target.text_pingtai = null;
    target.text_service_people = null;
    target.lin_shop_type = null;
    target.text_shop_img = null;
    target.img_yyzz = null;
    target.img_spaq = null;
    target.img_sfz_zm = null;
    target.img_sfz_fm = null;
    target.lRecyclerView = null;
    target.img_choose_address = null;
    target.text_ruzhu = null;
    target.register_agreement = null;
    target.edit_checkbox = null;

    // Removing each listener breaks the link from the view back to the captured activity. Without
    // it, a view that outlives the screen would keep the activity alive.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textChooseAddressView.setOnClickListener(null);
    textChooseAddressView = null;
    textPingtaiView.setOnClickListener(null);
    textPingtaiView = null;
    textServicePeopleView.setOnClickListener(null);
    textServicePeopleView = null;
    linShopTypeView.setOnClickListener(null);
    linShopTypeView = null;
    textShopImgView.setOnClickListener(null);
    textShopImgView = null;
    imgYyzzView.setOnClickListener(null);
    imgYyzzView = null;
    imgSpaqView.setOnClickListener(null);
    imgSpaqView = null;
    imgSfzZmView.setOnClickListener(null);
    imgSfzZmView = null;
    imgSfzFmView.setOnClickListener(null);
    imgSfzFmView = null;
    textRuzhuView.setOnClickListener(null);
    textRuzhuView = null;
    registerAgreementView.setOnClickListener(null);
    registerAgreementView = null;
    llMapView.setOnClickListener(null);
    llMapView = null;
  }
}
