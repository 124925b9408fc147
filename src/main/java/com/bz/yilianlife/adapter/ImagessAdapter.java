/*
 * Supplies pages to a ViewPager2-based banner from OneBannerBean entries. onCreateHolder builds a
 * stretched, full-size ImageView, and onBindView loads the entry's public image field into it with
 * corners rounded by 25 pixels.
 */
package com.bz.yilianlife.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.bean.OneBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImagessAdapter extends BannerAdapter<OneBannerBean.ResultBean, ImagessAdapter.BannerViewHolder> {

    public ImagessAdapter(List<OneBannerBean.ResultBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY fills the page exactly and distorts pictures whose ratio differs from the
        // banner's.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, OneBannerBean.ResultBean data, int position, int size) {
        // The 25 is a pixel radius, not dp, so it looks smaller on denser screens.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(25));
        // Loading through the item view binds the request to that view's lifecycle, and a reused
        // page has its earlier request replaced.
        Glide.with(holder.itemView)
                .load(data.image)
                .apply(options)
                .into(holder.imageView);
    }
    /**
     * Stores the page as an ImageView so onBindView can pass it to Glide directly.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
    }
