/*
 * Feeds banner entries to a ViewPager2-based banner. Each page is a full-size ImageView built in
 * code, and binding loads the entry's getImage() into it with rounded corners. The holder keeps
 * that ImageView typed so binding needs no cast.
 */
package com.bz.yilianlife.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImagesAdapter extends BannerAdapter<BannerBean.ResultBean, ImagesAdapter.BannerViewHolder> {

    public ImagesAdapter(List<BannerBean.ResultBean> mDatas) {
        super(mDatas);
    }
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean.ResultBean data, int position, int size) {
        // RoundedCorners takes its radius in pixels, so the rounding does not scale with screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(25));
        // Glide.with(itemView) ties the request to the view's lifecycle, and into() replaces any
        // earlier load on a recycled page.
        Glide.with(holder.itemView)
                .load(data.getImage())
                .apply(options)
                .into(holder.imageView);
    }
    /**
     * Its imageView field is the same object as itemView.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
    }
