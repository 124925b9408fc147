/*
 * Renders logistics tracking entries with a status, content text and a time formatted by
 * TextUtil.getTimeWuLiu, and highlights one row by its adapter position.
 */
package com.bz.yilianlife.adapter;

import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.WuLiuBean;
import com.bz.yilianlife.utils.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WuLiuAdapter extends BaseQuickAdapter<WuLiuBean.InfoBean, BaseViewHolder> {
    public WuLiuAdapter() {
        super(R.layout.ui_item_wuliu);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiuBean.InfoBean item) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_status, item.status);
        helper.setText(R.id.tv_content, item.context);
        helper.setText(R.id.tv_time, TextUtil.getTimeWuLiu(item.time));
        // Only the row at adapter position 1 gets the highlight color and the first-entry marker,
        // with the grey block hidden; every other row gets the reverse. Both branches set all
        // three properties, so reused rows don't carry the highlight over.
        if (helper.getAdapterPosition() == 1) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_677));
            helper.getView(R.id.iv_first).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_hui).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_first).setVisibility(View.GONE);
            helper.getView(R.id.ll_hui).setVisibility(View.VISIBLE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_surface));
        }
    }
}
