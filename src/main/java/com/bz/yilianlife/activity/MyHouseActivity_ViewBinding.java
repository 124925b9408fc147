/*
 * Binds the views of a MyHouseActivity to its fields and sends clicks on eight views to its
 * onClick method, implementing ButterKnife's Unbinder. The constructor looks up each id under a
 * root view and casts it to the field's widget type. For clickable views it also keeps the view in
 * a private field and attaches a debouncing listener that forwards to target.onClick(v). unbind()
 * may run at most once after construction; it nulls the activity's view fields and removes every
 * listener attached here, so the views no longer point back to the activity.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class MyHouseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which also marks the binding as cleared.
   */
  private MyHouseActivity target;

  /**
   * Each of these holds a clickable view found in the constructor, so unbind() can remove its
   * listener even where the activity has no field for that view.
   */
  private View viewTextMyhouse;

  private View viewTextMyFace;

  private View viewImgAddHouse;

  private View viewImgAddFace;

  private View viewIvImage;

  private View viewLlKefu;

  private View viewLlCall;

  private View viewImgBack;

  public MyHouseActivity_ViewBinding(MyHouseActivity target) {
    // With only an activity given, the window's decor view is the root that every id is looked up
    // under.
    this(target, target.getWindow().getDecorView());
  }

  public MyHouseActivity_ViewBinding(final MyHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string only
    // feeds that error message. Every clickable view follows the same steps: look it up, cast it
    // into the field, keep the view, attach a DebouncingOnClickListener so a fast second tap is
    // ignored, and forward the click to the activity's single onClick, which must tell sources
    // apart by v.getId().
    view = Utils.findRequiredView(source, R.id.text_myhouse, "field 'text_myhouse' and method 'onClick'");
    target.text_myhouse = Utils.castView(view, R.id.text_myhouse, "field 'text_myhouse'", TextView.class);
    viewTextMyhouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_my_face, "field 'text_myface' and method 'onClick'");
    target.text_myface = Utils.castView(view, R.id.text_my_face, "field 'text_myface'", TextView.class);
    viewTextMyFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are looked up and cast in one call and get no entry among the
    // private view fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add_house, "field 'img_add_house' and method 'onClick'");
    target.img_add_house = Utils.castView(view, R.id.img_add_house, "field 'img_add_house'", ImageView.class);
    viewImgAddHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView_face = Utils.findRequiredViewAsType(source, R.id.recyclerView_face, "field 'recyclerView_face'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add_face, "field 'img_add_face' and method 'onClick'");
    target.img_add_face = Utils.castView(view, R.id.img_add_face, "field 'img_add_face'", ImageView.class);
    viewImgAddFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lin_my_house = Utils.findRequiredViewAsType(source, R.id.lin_my_house, "field 'lin_my_house'", LinearLayout.class);
    target.lin_my_face = Utils.findRequiredViewAsType(source, R.id.lin_my_face, "field 'lin_my_face'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_kefu, ll_call and img_back get a listener but no activity field, so the view kept here is
    // the only reference used later to clear them.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onClick'");
    viewLlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClick'");
    viewLlCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyHouseActivity target = this.target;
    // A second unbind() fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_myhouse = null;
    target.text_myface = null;
    target.recyclerView = null;
    target.img_add_house = null;
    target.recyclerView_face = null;
    target.img_add_face = null;
    target.lin_my_house = null;
    target.lin_my_face = null;
    target.iv_image = null;

    // Listeners are removed after the activity fields are nulled, using the private view fields,
    // which still hold each clickable view.
    viewTextMyhouse.setOnClickListener(null);
    viewTextMyhouse = null;
    viewTextMyFace.setOnClickListener(null);
    viewTextMyFace = null;
    viewImgAddHouse.setOnClickListener(null);
    viewImgAddHouse = null;
    viewImgAddFace.setOnClickListener(null);
    viewImgAddFace = null;
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
