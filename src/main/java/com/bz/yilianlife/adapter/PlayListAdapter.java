/*
 * Binds flash-sale goods into `item_ms_goods` rows. Each row shows the image (loaded by Glide with
 * a crossfade), a title made of goods name, a space and the title, and the price formatted by
 * `DFUtils`. Clicks are forwarded with the row position when a listener exists.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.RikkaRoundRectView;

public class PlayListAdapter extends com.bz.yilianlife.base.BaseAdapter<MiaoShaGoodsBean.ResultBean.SeckillListBean> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PlayListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        // Checked at bind time: rows bound before `setOnItemClickListener` get no click handler
        // until they are bound again. The lambda passes the position captured at that bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                onItemClickListener.onItemClick(holder.itemView, position);
            });
        }

        RikkaRoundRectView ivItemImg = (RikkaRoundRectView) holder.getView(R.id.ivItemImg);
        TextView tvItemTitle = (TextView) holder.getView(R.id.tvItemTitle);
        TextView tvItemPrice = (TextView) holder.getView(R.id.tvItemPrice);
        TextView tvItemZhek = (TextView) holder.getView(R.id.tvItemZhek);

        Glide.with(mContext).load(mDataList.get(position).getImg())
                .transition(DrawableTransitionOptions.withCrossFade()).into(ivItemImg);
        tvItemTitle.setText(mDataList.get(position).goodsName+" "+mDataList.get(position).getTitle());
        // The price is unboxed with `doubleValue()`, so a null price throws during binding.
        tvItemPrice.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice().doubleValue()));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ms_goods;
    }


}
