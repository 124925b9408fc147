/*
 * Renders the category column of the shop, highlighting the single row whose adapter position
 * equals selectPos. The highlighted row gets a grey background, orange text and a visible marker
 * view, and the other rows are white with dark text and no marker.
 */
package com.bz.yilianlife.adapter;

import android.graphics.Color;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.FenLeiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商城左边类目
 */
public class LeftAdapter extends BaseQuickAdapter<FenLeiBean.DataBean.CateBean, BaseViewHolder> {

    public LeftAdapter(List<FenLeiBean.DataBean.CateBean> data) {
        super(R.layout.item_main_left, data);
    }

    /**
     * Defaults to 0, so the first category is highlighted before any selection is made.
     */
    private int selectPos = 0;

    @Override
    protected void convert(BaseViewHolder holder, FenLeiBean.DataBean.CateBean item) {
        // Both branches set all three properties, so recycled rows lose an earlier highlight.
        if (selectPos == holder.getAdapterPosition()) {
            holder.setVisible(R.id.item_main_left_bg, true);
            holder.convertView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            holder.setTextColor(R.id.item_main_left_type, Color.parseColor("#FF6E22"));
        } else {
            holder.convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.setTextColor(R.id.item_main_left_type, Color.parseColor("#333333"));
            holder.setVisible(R.id.item_main_left_bg, false);
        }
        holder.setText(R.id.item_main_left_type, item.getName());
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index; the caller must notify the adapter so the old and new rows repaint.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
