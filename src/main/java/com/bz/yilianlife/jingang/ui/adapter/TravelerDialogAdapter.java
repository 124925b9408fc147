/*
 * Lists saved travelers inside a dialog, filling each row with the name, mobile number and ID card
 * number. Only the edit label is clickable, and it reports the edit label itself rather than the
 * row, together with the row's position.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.ChuXingPeopleBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;

/**
 * 出行人员列表dialog适配器
 */
public class TravelerDialogAdapter extends BaseAdapter<ChuXingPeopleBean.ResultBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public TravelerDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {

            TextView tvItemName = holder.getView(R.id.tvItemName);
            TextView tvItemMobile = holder.getView(R.id.tvItemMobile);
            TextView tvItemIdcard = holder.getView(R.id.tvItemIdcard);
            TextView tvItemEdit = holder.getView(R.id.tvItemEdit);
            tvItemName.setText(mDataList.get(position).getName());
            tvItemMobile.setText(mDataList.get(position).getMobile());
            tvItemIdcard.setText(mDataList.get(position).getCardId());
            // setOnItemClickListener must be called before any edit label is tapped. The listener
            // field is read at click time with no null check, so an unset listener throws
            // NullPointerException.
            tvItemEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view,position);
                }
            });
    }




    @Override
    public int getLayoutId() {
        return R.layout.item_traveler_dialog;
    }
}
