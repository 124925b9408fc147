/*
 * Binds rows of package deals. Each row shows an image that Glide fades in, the name, a content
 * line, a sales count, and coupon and points badges that appear only when the matching flag is
 * nonzero. Taps on the whole row and on the share view go to a MyListener with the row position,
 * if one was set before binding.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.utils.RikkaRoundRectView;
import com.bz.yilianlife.view.GlideRoundTransform_circle;

public class TaoCanAdapter extends BaseAdapter<ShopDetailListBean.ResultBean.GoodsListBean> {
    private MyListener myListener;

    public TaoCanAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_yhtaocan_msg;
    }

    @Override
    public void onBindItemHolder(ViewHolder viewHolder, final int position) {
        TextView jd_title = (TextView) viewHolder.getView(R.id.jd_title);
        RikkaRoundRectView tc_img = (RikkaRoundRectView) viewHolder.getView(R.id.tc_img);
        TextView jd_sale_num = (TextView) viewHolder.getView(R.id.jd_sale_num);
        TextView ivItemShare = (TextView) viewHolder.getView(R.id.ivItemShare);
        TextView jd_menpiao2 = (TextView) viewHolder.getView(R.id.jd_menpiao2);
        ImageView ivItemCoupon = (ImageView) viewHolder.getView(R.id.ivItemCoupon);
        ImageView ivItemIntegral = (ImageView) viewHolder.getView(R.id.ivItemIntegral);

        //图片圆角处理
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform_circle(6));

        Glide.with(mContext).load(mDataList.get(position).getImage())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(options)
                .into(tc_img);

        jd_title.setText(mDataList.get(position).getName());
        jd_menpiao2.setText(mDataList.get(position).getContent());
        jd_sale_num.setText("销量:" + mDataList.get(position).getSales());

        // A flag of 0 hides the badge and any other value shows it. Setting visibility in both
        // branches keeps recycled rows from showing a previous item's badge.
        if (mDataList.get(position).getIsCoupon() == 0) {
            ivItemCoupon.setVisibility(View.GONE);
        } else {
            ivItemCoupon.setVisibility(View.VISIBLE);
        }
        if (mDataList.get(position).getIsPoints() == 0) {
            ivItemIntegral.setVisibility(View.GONE);
        } else {
            ivItemIntegral.setVisibility(View.VISIBLE);
        }
        //点击event
        if (myListener != null) {
            viewHolder.itemView.setOnClickListener(v -> myListener.onInfoClick(v, position));
            ivItemShare.setOnClickListener(v -> myListener.onShareClick(v, position));
        }
    }

    public void setMyListener(MyListener myListener) {
        this.myListener = myListener;
    }

    /**
     * Row callbacks: onInfoClick fires for a tap anywhere on the item view, and onShareClick for a
     * tap on the share text view.
     */
    public interface MyListener {
        void onInfoClick(View view, int position);

        void onShareClick(View view, int position);
    }
}
