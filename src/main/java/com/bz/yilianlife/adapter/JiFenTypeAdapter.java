/*
 * Shows category chips whose look follows each item's isSelect flag. Selection state lives in the
 * beans, so the caller changes isSelect and refreshes the adapter to restyle a chip.
 */
package com.bz.yilianlife.adapter;

import android.widget.TextView;

import com.bz.yilianlife.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class JiFenTypeAdapter extends BaseQuickAdapter<JiFenTypeBean, BaseViewHolder> {
    public JiFenTypeAdapter() {
        super(R.layout.ui_item_jifen_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenTypeBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.name);
        // Both branches set color and background, so a recycled chip never keeps its previous
        // style.
        if (item.isSelect) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_677));
            tvName.setBackgroundResource(R.drawable.radius_solid_greenline10);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_third));
            tvName.setBackgroundResource(R.drawable.radius_solid_gray10);
        }

    }
}
