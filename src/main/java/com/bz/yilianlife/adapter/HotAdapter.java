/*
 * Shows a list of plain strings, binding each item's text into the tv_item view of the ui_item_hot
 * row layout.
 */
package com.bz.yilianlife.adapter;

import com.bz.yilianlife.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotAdapter() {
        super(R.layout.ui_item_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
    }
}
