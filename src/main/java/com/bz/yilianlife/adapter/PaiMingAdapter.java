/*
 * Fills ranked rows from sign-reward entries with a nickname, a day count and an avatar. Each
 * row's rank comes from its adapter position. The first three positions show the medal images
 * paiming1 to paiming3 and hide the rank text. Every later position hides the image and shows the
 * numeric rank.
 */
package com.bz.yilianlife.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.jingang.bean.SignRewardListData;
import com.bz.yilianlife.utils.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PaiMingAdapter extends BaseQuickAdapter<SignRewardListData.ResultBean.ListBean, BaseViewHolder> {

    public PaiMingAdapter() {
        super(R.layout.ui_item_paiming);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignRewardListData.ResultBean.ListBean item) {
        helper.setText(R.id.tv_name, TextUtil.getName(item.getNickName()));
        helper.setText(R.id.tv_day, item.getDays());
        TextUtil.getImagePath(mContext, item.getAvatar(), ((ImageView) helper.getView(R.id.iv_head)), 1);

        ImageView imageView = helper.getView(R.id.iv_paiming);
        // Every branch sets the visibility of both the medal image and the rank text. As a result,
        // a recycled row that showed a medal shows a number again, and the reverse also holds. The
        // shown rank is position plus one, so position 4 displays "5".
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.tv_paiming).setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.paiming1);
        } else if (helper.getAdapterPosition() == 1) {
            helper.getView(R.id.tv_paiming).setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.paiming2);
        } else if (helper.getAdapterPosition() == 2) {
            helper.getView(R.id.tv_paiming).setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.paiming3);
        } else {
            helper.getView(R.id.tv_paiming).setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            helper.setText(R.id.tv_paiming, "" + (helper.getAdapterPosition() + 1));
        }

    }
}
