/*
 * Lists the visitors of an order detail, showing each one's name and mobile number. The ID card
 * row shows only when a card number is present. The first row shows the tv_qupiao label and every
 * later row shows the tv_youke label.
 */
package com.bz.yilianlife.adapter;

import android.view.View;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.DetailOrderBean;
import com.bz.yilianlife.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InfoYouKeAdapter extends BaseQuickAdapter<DetailOrderBean.ResultBean.YouKeBean,BaseViewHolder> {
    public InfoYouKeAdapter() {
        super(R.layout.ui_item_info_youke);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailOrderBean.ResultBean.YouKeBean item) {
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_tel,item.mobile);
        // Each branch sets visibility explicitly, so a recycled row never keeps the previous
        // visitor's state.
        if (StringUtil.isEmpty(item.idCard)){
            helper.getView(R.id.ll_card_code).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ll_card_code).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_card_code,item.idCard);
        }
        // The adapter position includes any header rows, so the first-row label depends on there
        // being none.
        if (helper.getAdapterPosition() ==0){
            helper.getView(R.id.tv_qupiao).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_youke).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_qupiao).setVisibility(View.GONE);
            helper.getView(R.id.tv_youke).setVisibility(View.VISIBLE);
        }
    }
}
