/*
 * Shows each string in the tv_content view of ui_item_tiaojian, one row per string, with no other
 * state.
 */
package com.bz.yilianlife.adapter;

import com.bz.yilianlife.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TiaoJianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TiaoJianAdapter() {
        super(R.layout.ui_item_tiaojian);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_content, item);
    }
}
