/*
 * Lists plain strings as rounded labels and forwards row taps, with their position, to an optional
 * listener. The label at the stored position gets a red background and accent colour, and every
 * other label gets gray.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;

public class FenLeiAdapter2 extends com.bz.yilianlife.base.BaseAdapter<String> {
    private OnItemClickListener onItemClickListener;
    /**
     * -1 matches no position, so by default no label is highlighted.
     */
    int checkposition = -1;

    /**
     * Only stores the index; the labels change colour when rows are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FenLeiAdapter2(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(final ViewHolder holder, final int position) {
        if (null != onItemClickListener) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, position));
        }
        TextView textView = holder.<TextView>getView(R.id.text_fenlei);
        textView.setText(mDataList.get(position));
        // Both branches set colour and background, so a recycled view never keeps a previous row's
        // highlight.
        if (checkposition == position){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_677));
            textView.setBackgroundResource(R.drawable.red_circle5);
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.balack3));
            textView.setBackgroundResource(R.drawable.circle_gray5);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fenlei;
    }
}
