/*
 * Shows shop names as selectable chips in item_choose_shop rows, styled from each bean's isSelect
 * flag. A selected shop gets white text on a brown rounded background; an unselected one gets dark
 * text on gray.
 */
package com.bz.yilianlife.adapter;

import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ChooseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChooseShopAdapter2 extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {
    public ChooseShopAdapter2() {
        super(R.layout.item_choose_shop);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseBean bean) {
        TextView tv_shop_name = holder.getView(R.id.text_shop_name);
        tv_shop_name.setText(bean.name);
        // Both branches set the text color and the background, so a reused view never keeps the
        // other state's style.
        if (bean.isSelect){
            tv_shop_name.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_shop_name.setBackground(mContext.getResources().getDrawable(R.drawable.circle_brown_bg677_6dp));
        }else {
            tv_shop_name.setTextColor(mContext.getResources().getColor(R.color.balack3));
            tv_shop_name.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_bgf5_6dp));
        }
    }
}
