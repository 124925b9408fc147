/*
 * Shows point options, each with its integral value and order amount followed by 元. The entry
 * whose `isSelect` flag is set gets a highlighted background.
 */
package com.bz.yilianlife.adapter;

import androidx.annotation.NonNull;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ScoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ScoreAdapter extends BaseQuickAdapter<ScoreBean.ResultBean.ScoreBeans, BaseViewHolder> {
    public ScoreAdapter() {
        super(R.layout.ui_item_jifen);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScoreBean.ResultBean.ScoreBeans item) {
        holder.setText(R.id.tv_score,""+item.integral);
        holder.setText(R.id.tv_money,item.orderMoney+"元");

        // Both branches set a background, so a recycled row never keeps another item's highlight.
        if(item.isSelect){
            holder.getView(R.id.rl_item).setBackground(mContext.getDrawable(R.drawable.radius_solid_gray_greenline10));
        }else{
            holder.getView(R.id.rl_item).setBackground(mContext.getDrawable(R.drawable.radius_solid_gray10));
        }
    }
}
