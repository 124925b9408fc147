/*
 * Renders the flash-sale time-slot tabs: the slot's start time, a status line (starting soon,
 * ending soon, today or tomorrow) from the slot date and the current time, a divider between tabs,
 * and highlighting for the tab at checkposition. Taps are reported through an optional
 * OnItemClickListener.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MsTimeAdapter extends BaseAdapter<MiaoShaGoodsBean.ResultBean> {

    public MsTimeAdapter(Context mContext) {
        super(mContext);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Index of the highlighted tab. Changing it only affects rows bound afterwards.
     */
    private int checkposition=0;

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_time_miaosha;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int i) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(holder.itemView, i));
        }
        TextView text_miaosha_end = (TextView) holder.getView(R.id.text_miaosha_end);
        TextView text_miaosha_date = (TextView) holder.getView(R.id.text_miaosha_date);
        View vItem = holder.getView(R.id.vItem);
        // Keeps the first five characters of the start time, e.g. "10:00:00" becomes "10:00". A
        // shorter string throws StringIndexOutOfBoundsException.
        text_miaosha_end.setText(mDataList.get(i).getStartTime().substring(0,5));
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(date);
        // Today's date in "yyyy-MM-dd" is compared with the slot's local date. Any mismatch counts
        // as tomorrow.
        if (format.equals(mDataList.get(i).getLocalDate())){
            // Only the first slot of today checks the clock. A positive timeAfter2 result for its
            // start time shows "starting soon", anything else shows "ending soon", and later slots
            // today show "on sale today".
            if (i==0){
                if (TimeUtil.timeAfter2(mDataList.get(0).getStartTime())>0){
                    text_miaosha_date.setText("即将开始");
                }else {
                    text_miaosha_date.setText("即将结束");
                }
            }else {
                text_miaosha_date.setText("今日开抢");
            }
        }else {
            text_miaosha_date.setText("明日开抢");
        }
        // The divider is hidden after the last tab only.
        if (i == mDataList.size() - 1) {
            vItem.setVisibility(View.GONE);
        } else {
            vItem.setVisibility(View.VISIBLE);
        }
        // Both branches set colour and typeface so recycled views lose their old highlight.
        if (checkposition==i) {
            text_miaosha_end.setTextColor(mContext.getResources().getColor(R.color.time_red));
            text_miaosha_date.setTextColor(mContext.getResources().getColor(R.color.time_red));
            text_miaosha_end.setTypeface(null, Typeface.BOLD_ITALIC);
            text_miaosha_date.setTypeface(null, Typeface.ITALIC);
        } else {
            text_miaosha_end.setTextColor(mContext.getResources().getColor(R.color.balack3));
            text_miaosha_date.setTextColor(mContext.getResources().getColor(R.color.balack3));
            text_miaosha_end.setTypeface(null, Typeface.NORMAL);
            text_miaosha_date.setTypeface(null, Typeface.NORMAL);

        }
    }
}
