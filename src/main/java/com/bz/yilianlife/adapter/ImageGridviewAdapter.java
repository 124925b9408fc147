/*
 * Shows each string of the inherited data list as an image loaded by Glide, and passes taps to an
 * optional listener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;

/**
 * RecyclerView adapter for a grid of image URLs (the pictures of an article); a tap on an image
 * reports its view and position.
 */
public class ImageGridviewAdapter extends com.bz.yilianlife.base.BaseAdapter<String> {

    private OnItemClickListener onItemClickListener;

    public ImageGridviewAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_gridview;
    }

    @Override
    public void onBindItemHolder(final ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        Glide.with(mContext).load(mDataList.get(position)).into(imageView);
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's position at tap time rather than the bound position, and ignores
            // -1 (NO_POSITION), which a row being removed reports.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos >= 0) {
                onItemClickListener.onItemClick(v, pos);
            }
        });
    }
}
