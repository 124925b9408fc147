/*
 * Binds a list of image paths into a grid whose last cell is an add button. getItemCount reports
 * one more cell than the data holds. onBindItemHolder tells the extra cell apart because its
 * position equals the list size. The close icon and the image both report taps to the one
 * registered listener, each with its own type code.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.Interface.BaseAdapter;
import com.bz.yilianlife.Interface.OnItemClickListenerType;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.view.GlideRoundTransform_circle;

public class ImageAdapter extends BaseAdapter<String> {
    /**
     * May stay null, in which case both tap handlers below do nothing.
     */
    private OnItemClickListenerType onItemClickListener;

    public void setOnItemClickListener(OnItemClickListenerType onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ImageAdapter(Context mContext) {
        super(mContext);
    }

    // one extra slot for the "add image" button
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }
    @Override
    public void onBindItemHolder(ViewHolder holder, final int position) {
        final ImageView ivimg;
        final ImageView ivClose;
        ivimg = (ImageView) holder.getView(R.id.ivItemImg1);
        ivClose = (ImageView) holder.getView(R.id.ivItemImgClose1);


        RequestOptions options = new RequestOptions().centerCrop();//圆角角度
        options.transform(new GlideRoundTransform_circle(10));

        // Reset first because a recycled holder may still carry the GONE set below for an earlier
        // add cell.
        ivimg.setVisibility(View.VISIBLE);
        // The cell after the last image is the add button and has no close icon; with three images
        // that is position 3.
        if (position == mDataList.size()) {
            ivClose.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.addimg).into(ivimg);
            // With nine images the add cell sits at position 9 and is hidden, so the grid offers
            // no tenth slot.
            if (position == 9) {
                ivimg.setVisibility(View.GONE);
            }
        } else {
            ivClose.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(mDataList.get(position)).apply(options).into(ivimg);
        }
//关闭添加的图片
        ivClose.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Type 0 marks a tap on the close icon, passed with the position captured at bind
                // time.
                onItemClickListener.onItemClick(v, position, 0);
            }
        });

        //点击添加的图片
        ivimg.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Type 1 marks a tap on the image; for the add cell the position equals the list
                // size.
                onItemClickListener.onItemClick(v, position, 1);

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_img;
    }

}
