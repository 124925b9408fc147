/*
 * Shows image URLs in a BaseQuickAdapter list. Each image is loaded at full resolution, then its
 * view is sized to the screen width minus 30dp, with the height following the image's aspect ratio
 * so it is never cropped or distorted.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.yilianlife.R;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class ImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgListAdapter() {
        super(R.layout.item_imglist);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        RadiusImageView qivItem = holder.getView(R.id.qivItemImg);
        // SIZE_ORIGINAL keeps Glide from downscaling, so the drawable's intrinsic size reflects
        // the real aspect ratio used below.
        Glide.with(mContext).load(s).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(new ViewTarget<RadiusImageView, Drawable>(qivItem) {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                double intrinsicWidth = drawable.getIntrinsicWidth();
                double intrinsicHeight = drawable.getIntrinsicHeight();
                // Height-to-width ratio. A 600×900 image gives 1.5, so on a 1080px screen at
                // density 3 the view becomes 990px wide (1080 − 90) and 1485px tall.
                double v = intrinsicHeight / intrinsicWidth;
                // LinearLayout.LayoutParams assumes the item's parent is a LinearLayout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(mContext, 30), (int) ((ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(mContext, 30)) * v));
                qivItem.setLayoutParams(layoutParams);
                qivItem.setImageDrawable(drawable);
            }
        });
    }
}
