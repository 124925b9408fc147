/*
 * Binds goods list entries to rows showing the item image, the goods name and its coupon name. The
 * image is loaded by Glide into a RecImageView, and a click listener, when set, reports each row's
 * view and position.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.bean.YhGoodsData;
import com.bz.yilianlife.jingang.view.RecImageView;

/**
 * 商品列表适配器
 */
public class YhGoodsAdapter extends BaseAdapter<YhGoodsData.ResultBean.ListBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public YhGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {

        // The listener is captured per bind along with the position. Rows bound before
        // setOnItemClickListener was called stay without a click handler.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(holder.itemView, position));
        }
        RecImageView rivItemImg = holder.getView(R.id.rivItemImg);
        TextView tvItemName = holder.getView(R.id.tvItemName);
        TextView tvItemCouponName = holder.getView(R.id.tvItemCouponName);
        // Glide loads asynchronously into the row's image view, and the two text fields are set
        // straight from the item getters.
        Glide.with(mContext).load(mDataList.get(position).getImage()).into(rivItemImg);
        tvItemName.setText(mDataList.get(position).getName());
        tvItemCouponName.setText(mDataList.get(position).getCouponName());
    }




    @Override
    public int getLayoutId() {
        return R.layout.item_yh_goods;
    }
}
