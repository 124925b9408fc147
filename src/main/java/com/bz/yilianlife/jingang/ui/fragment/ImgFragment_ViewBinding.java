/*
 * Looks up ImgFragment's four view fields by resource ID in the inflated root and assigns them. It
 * fails if a view is missing or of the wrong type, and unbind clears the fields again.
 */
package com.bz.yilianlife.jingang.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.jingang.view.MyVideoPlayer;

public class ImgFragment_ViewBinding implements Unbinder {
  private ImgFragment target;

  public ImgFragment_ViewBinding(ImgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is absent or the view cannot
    // be cast. The quoted field name appears in that message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", MyVideoPlayer.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.ivPause, "field 'ivPause'", ImageView.class);
    target.ivJing = Utils.findRequiredViewAsType(source, R.id.ivJing, "field 'ivJing'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImgFragment target = this.target;
    // unbind may run only once, because the first call nulls the target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbinding.
    target.ivImg = null;
    target.videoPlayer = null;
    target.ivPause = null;
    target.ivJing = null;
  }
}
