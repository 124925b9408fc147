/*
 * Shows service items with a name, a sales count and a price block. The layout of that block
 * depends on whether a coupon price exists and whether the user is a member. Member state is read
 * from SpUtils under Constants.ismember, defaulting to "0", and only "1" counts as a member. The
 * main price goes to tv_price, and a second, struck-through price goes to tv_old_price inside
 * ll_menshi, with its label in tv_menshi.
 */
package com.bz.yilianlife.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.XiangMuBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

public class XiangMuAdapter extends BaseQuickAdapter<XiangMuBean, BaseViewHolder> {

    public XiangMuAdapter() {
        super(R.layout.ui_item_xiangmu);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiangMuBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_sale_num, "已售" + item.salesNumber);
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        // A non-empty handPrice is parsed with Double.parseDouble, so a non-numeric value throws
        // NumberFormatException here.
        if (!StringUtil.isEmpty(item.handPrice)) {
            helper.setText(R.id.tv_quhou, "券后¥ ");
            helper.getView(R.id.ll_menshi).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price, DFUtils.getNumPrice(Double.parseDouble(item.handPrice)));

            //判断是否是会员
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                helper.setText(R.id.tv_menshi, "门市价¥");
                tvOldPrice.setText(DFUtils.getNumPrice(item.price));
                // setFlags replaces the paint's whole flag set with strike-through plus
                // anti-aliasing.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                helper.setText(R.id.tv_menshi, "会员价¥");

                // A memberPrice of -1 falls back to the regular price for the struck-through
                // figure.
                if (item.memberPrice == -1) {
                    tvOldPrice.setText(DFUtils.getNumPrice(item.price));
                } else {
                    tvOldPrice.setText(DFUtils.getNumPrice(item.memberPrice));
                }
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            helper.setText(R.id.tv_quhou, "¥ ");
            //判断是否是会员
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                if (item.memberPrice == -1) {
                    helper.setText(R.id.tv_price, DFUtils.getNumPrice(item.price));
                    helper.getView(R.id.ll_menshi).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ll_menshi).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_price, DFUtils.getNumPrice(item.memberPrice));
                    helper.setText(R.id.tv_menshi, "门市价¥");
                    tvOldPrice.setText(DFUtils.getNumPrice(item.price));
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            } else {
                if (item.memberPrice == -1) {
                    helper.setText(R.id.tv_price, DFUtils.getNumPrice(item.price));
                    helper.getView(R.id.ll_menshi).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ll_menshi).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_price, DFUtils.getNumPrice(item.price));
                    helper.setText(R.id.tv_menshi, "会员价¥");
                    tvOldPrice.setText(DFUtils.getNumPrice(item.memberPrice));
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
        }
    }
}
