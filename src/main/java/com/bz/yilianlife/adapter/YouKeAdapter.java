/*
 * Fills each traveller row of a list. Items with an empty id show only the ll_add panel. Other
 * items show the ll_have panel with name, phone and an optional card number. Both panels get a
 * numbered label, and only the row at position 0 shows the tv_qupiao views. Taps on the close and
 * edit views are passed on as child clicks to whatever listener the host registers on the adapter.
 */
package com.bz.yilianlife.adapter;

import android.view.View;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ChuXingPeopleBean;
import com.bz.yilianlife.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YouKeAdapter extends BaseQuickAdapter<ChuXingPeopleBean.ResultBean, BaseViewHolder> {

    public YouKeAdapter() {
        super(R.layout.ui_item_youke);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChuXingPeopleBean.ResultBean item) {
        // An empty id marks a placeholder entry, so only the ll_add panel is shown and the name,
        // phone and card fields are left as they were.
        if (StringUtil.isEmpty(item.id)) {
            helper.getView(R.id.ll_add).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_have).setVisibility(View.GONE);


        } else {
            helper.getView(R.id.ll_add).setVisibility(View.GONE);
            helper.getView(R.id.ll_have).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_tel, item.getMobile());
            if (StringUtil.isEmpty(item.getCardId())) {
                helper.getView(R.id.ll_card_code).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_card_code).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_card_code, item.getCardId());
            }
        }
        // Both panels get the same label built from the 1-based adapter position (position 2 gives
        // 3), so numbering follows list order, not any field of the item.
        helper.setText(R.id.tv_count, "游客" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_count2, "游客" + (helper.getAdapterPosition() + 1));
        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it showed before.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.tv_qupiao).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_qupiao2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_qupiao).setVisibility(View.GONE);
            helper.getView(R.id.tv_qupiao2).setVisibility(View.GONE);
        }
        // These calls only register the ids. The taps reach the item-child click listener set on
        // the adapter, which has to tell the three views apart by id.
        helper.addOnClickListener(R.id.iv_close);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_edit2);

    }
}
