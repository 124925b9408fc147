/*
 * Feeds ShenPiListBean.DataBean.ListBean items into BaseQuickAdapter rows inflated from
 * item_goods_list. convert writes nothing, so each row shows the layout unchanged.
 */
package com.bz.yilianlife.adapter;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ShenPiListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaWangCanAdapter extends BaseQuickAdapter<ShenPiListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * -1 means no row is chosen; only the getter and setter touch this value here.
     */
    private int checkposition = -1;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    public BaWangCanAdapter(List<ShenPiListBean.DataBean.ListBean> data) {
        super(R.layout.item_goods_list,data);
    }

    /**
     * Left empty, so items never change the row views.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShenPiListBean.DataBean.ListBean item) {

    }
}
