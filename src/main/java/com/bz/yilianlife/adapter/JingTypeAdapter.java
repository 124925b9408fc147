/*
 * Binds type icons with their names. The first five positions keep the image size from the XML
 * layout, and later positions are forced to 40dp by 30dp. The XML layout params are kept in the
 * view's tag, so they can be restored when a recycled view moves back into the first five.
 */
package com.bz.yilianlife.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.JingTypeBean;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class JingTypeAdapter extends BaseQuickAdapter<JingTypeBean.ResultBean, BaseViewHolder> {

    public JingTypeAdapter() {
        super(R.layout.ui_item_jingtype);
    }

    @Override
    protected void convert(BaseViewHolder helper, JingTypeBean.ResultBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Position 0 to 4 keep the XML size; a recycled view that was resized gets its saved
        // XML layout params back here.
        if (helper.getAdapterPosition() < 5) {
            // The tag is null if this view was never resized, in which case its current params are
            // already the XML ones.
            Object original = imageView.getTag(R.id.iv_image);
            if (original != null) {
                imageView.setLayoutParams((ViewGroup.LayoutParams) original);
            }
            TextUtil.getImagePath(mContext, item.image, imageView, 3);
        } else {
            // The XML params are saved only on the first resize, so the tag never ends up holding
            // the 40x30 params.
            if (imageView.getTag(R.id.iv_image) == null) {
                imageView.setTag(R.id.iv_image, imageView.getLayoutParams());
            }
            // dp2px converts 40dp by 30dp to pixels for the current screen density.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ToolsUtils.dp2px(mContext, 40), ToolsUtils.dp2px(mContext, 30)));
            TextUtil.getImagePath(mContext, item.image, imageView, 3);
        }
        helper.setText(R.id.tv_name, item.name);
    }
}
