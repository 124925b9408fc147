/*
 * Binds a list of selectable names and colours each one green when its item's isSelect is true,
 * otherwise dark.
 */
package com.bz.yilianlife.adapter;

import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.JingTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class JingSelectAdapter extends BaseQuickAdapter<JingTypeBean.ResultBean, BaseViewHolder> {

    public JingSelectAdapter() {
        super(R.layout.ui_item_jing_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, JingTypeBean.ResultBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.name);
        // The colour is set in both branches so a recycled row never keeps the previous item's
        // highlight; changing isSelect needs a notify to repaint.
        if (item.isSelect) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_00c677));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.theme_blacker));
        }
    }
}
