/*
 * Shows traveler names as selectable chips, one per ChuXingPeopleBean.ResultBean. Each item's
 * check flag decides the look: checked rows show a check mark with green text on a chosen
 * background, and unchecked rows hide the mark and use plain text on a gray background.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.ChuXingPeopleBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;

/**
 * 出行人员列表适配器
 */
public class TravelerAdapter extends BaseAdapter<ChuXingPeopleBean.ResultBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public TravelerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {

        // The listener reports the whole row and its position. Toggling the check flag happens
        // outside this adapter, and a row must be bound again to show the change.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(holder.itemView, position));
        }

        TextView tvItemName = holder.getView(R.id.tvItemName);
        ImageView ivItemCheck = holder.getView(R.id.ivItemCheck);
        tvItemName.setText(mDataList.get(position).getName());
        // Both branches set the mark's visibility, the text color and the background. A row view
        // bound again for a different item then keeps nothing from the previous item's state.
        if(mDataList.get(position).isCheck()){
            ivItemCheck.setVisibility(View.VISIBLE);
            tvItemName.setTextColor(mContext.getResources().getColor(R.color.color_00c677));
            tvItemName.setBackgroundResource(R.drawable.circle_choose_time);
        }else{
            ivItemCheck.setVisibility(View.GONE);
            tvItemName.setTextColor(mContext.getResources().getColor(R.color.color_3));
            tvItemName.setBackgroundResource(R.drawable.circle_gray5);
        }
    }




    @Override
    public int getLayoutId() {
        return R.layout.item_traveler;
    }
}
