/*
 * Declares a BaseQuickAdapter over approval list items in item_jilu_list rows, with data given at
 * construction and a checked position kept for callers.
 */
package com.bz.yilianlife.adapter;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ShenPiListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BalanceJiLuMsgAdapter extends BaseQuickAdapter<ShenPiListBean.DataBean.ListBean, BaseViewHolder> {
    public BalanceJiLuMsgAdapter(List<ShenPiListBean.DataBean.ListBean> data) {
        super(R.layout.item_jilu_list, data);
    }

    /**
     * Starts at -1, so no row counts as checked until setCheckposition is called.
     */
    private int checkposition = -1;


    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShenPiListBean.DataBean.ListBean item) {
    }
}
