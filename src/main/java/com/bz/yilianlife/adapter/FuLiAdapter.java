/*
 * Fills coupon rows. The type in item.item picks between the points and money markers and decides
 * whether the content view shows the layout's default wording or the item string. The discount and
 * time are then written.
 */
package com.bz.yilianlife.adapter;

import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.CouponBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FuLiAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {


    public FuLiAdapter() {
        super(R.layout.ui_item_fuli);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // The first bind saves the text the layout was inflated with as a tag keyed by the view
        // id. Later binds restore it from there, since a recycled view may still hold item.item
        // text written by the else branch.
        if (tvContent.getTag(R.id.tv_content) == null) {
            tvContent.setTag(R.id.tv_content, tvContent.getText());
        }
        if ("积分".equals(item.item)) {
            helper.getView(R.id.tv_rmb).setVisibility(View.GONE);
            helper.getView(R.id.tv_jifen).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content, (CharSequence) tvContent.getTag(R.id.tv_content));
        } else if ("余额".equals(item.item)){
            helper.getView(R.id.tv_rmb).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_jifen).setVisibility(View.GONE);
            helper.setText(R.id.tv_content, (CharSequence) tvContent.getTag(R.id.tv_content));
        } else {
            helper.getView(R.id.tv_rmb).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_jifen).setVisibility(View.GONE);
            helper.setText(R.id.tv_content, item.item);
        }
        helper.setText(R.id.tv_price, DFUtils.getNumPrice(item.discount));
        helper.setText(R.id.tv_time, item.time);
    }
}
