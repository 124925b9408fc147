/*
 * Binds a list of RedPackageSettingData.ResultBean items into rows of the item_redpackagesetting
 * layout and loads each item's image URL into the row's ImageView with Glide. When a click
 * listener has been set, each row reports its own view and the position it was bound at.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.bean.RedPackageSettingData;

public class RedPackageSettingAdapter extends BaseAdapter<RedPackageSettingData.ResultBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RedPackageSettingAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {

        // The listener is read when a row is bound, so a listener set after binding reaches only
        // rows bound later. With no listener, rows get no click handler at all.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(holder.itemView, position));
        }
        ImageView ivItemImg = holder.getView(R.id.ivItemImg);
        Glide.with(mContext).load(mDataList.get(position).getImage()).into(ivItemImg);
    }




    @Override
    public int getLayoutId() {
        return R.layout.item_redpackagesetting;
    }
}
