/*
 * Shows CateData categories as title chips through the base adapter from the Interface package,
 * using item_yhq_title rows. A chip whose isCheck() is true is drawn in color_677 on the
 * circle_677_f0fe_15dp background. Other chips use balack3 on circle_gray_e4. Tapping a row
 * reports its item view and position, and the caller changes the check flags and refreshes.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.bean.CateData;

public class YhqTitleAdapter extends com.bz.yilianlife.Interface.BaseAdapter<CateData> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public YhqTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder vh, int i) {
        if (onItemClickListener != null) {
            // The click is bound only when a listener exists at bind time. The item view and
            // position i are captured for this bind.
            vh.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(vh.itemView, i));
        }
        TextView textTitle = (TextView) vh.getView(R.id.text_yhq_title);
        textTitle.setText(mDataList.get(i).getName());
        // Both branches set color and background because a recycled chip otherwise keeps the look
        // of the category it showed before.
        if (mDataList.get(i).isCheck()) {
            textTitle.setTextColor(mContext.getResources().getColor(R.color.color_677));
            textTitle.setBackgroundResource(R.drawable.circle_677_f0fe_15dp);
        } else {
            textTitle.setTextColor(mContext.getResources().getColor(R.color.balack3));
            textTitle.setBackgroundResource(R.drawable.circle_gray_e4);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_yhq_title;
    }

}
