/*
 * Binds search-result rows in one of two layouts chosen by the adapter-wide isFree flag, then
 * fills the price area. With isFree equal to 1 the row shows introduce text, address and the
 * second image, and hides price and sales. Any other value shows content text, the first image,
 * the price block and sales. The price shown depends on whether a hand price exists and on the
 * member flag stored in SpUtils.
 */
package com.bz.yilianlife.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.JingSearchBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

public class JingSearchAdapter extends BaseQuickAdapter<JingSearchBean.ResultBean, BaseViewHolder> {

    /**
     * Holds 1 for the free layout; the default 0 and any other value select the priced layout.
     * setIsFree does not refresh rows, so rows already bound keep their layout until they are
     * rebound.
     */
    private int isFree;

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public JingSearchAdapter() {
        super(R.layout.ui_item_jingsearch);
    }

    @Override
    protected void convert(BaseViewHolder helper, JingSearchBean.ResultBean item) {
        // Both image views load the same picture, and the isFree branch below decides which one is
        // visible.
        TextUtil.getImagePath(mContext, item.image, (ImageView) helper.getView(R.id.iv_image), 6);
        TextUtil.getImagePath(mContext, item.image, (ImageView) helper.getView(R.id.iv_image2), 6);
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_distance, item.distance + "km");
        if (isFree == 1) {
            helper.setText(R.id.tv_content, item.introduce);
            helper.setText(R.id.tv_address, item.address);
            helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_image).setVisibility(View.GONE);
            helper.getView(R.id.iv_image2).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_price).setVisibility(View.GONE);
            helper.getView(R.id.tv_xiaoliang).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_content, item.content);
            // tv_address is hidden here and made visible again in the free branch.
            helper.getView(R.id.tv_address).setVisibility(View.GONE);
            helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_image2).setVisibility(View.GONE);
            helper.getView(R.id.ll_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_xiaoliang).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_xiaoliang, "销量：" + item.salesNumber);
        }
        // A non-empty handPrice takes priority and is parsed with Double.parseDouble, so text that
        // is not a number throws NumberFormatException during binding.
        if (!StringUtil.isEmpty(item.handPrice)) {
            helper.setText(R.id.tv_danwei, "券后 ¥");
            helper.setText(R.id.tv_money, DFUtils.getNumPrice(Double.parseDouble(item.handPrice)));
            helper.getView(R.id.tv_qi).setVisibility(View.GONE);
        } else {
            // The member flag is read on every bind, so a change in SpUtils shows up once rows are
            // rebound. For members, a memberPrice of -1 means there is none and the list price is
            // used. For example, memberPrice 88 and price 100 show 88, while memberPrice -1 shows
            // 100.
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                helper.getView(R.id.tv_qi).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_danwei, "¥");
                if (item.memberPrice == -1) {
                    helper.setText(R.id.tv_money, DFUtils.getNumPrice(item.price));
                } else {
                    helper.setText(R.id.tv_money, DFUtils.getNumPrice(item.memberPrice));
                }
            } else {
                helper.getView(R.id.tv_qi).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_danwei, "¥");
                helper.setText(R.id.tv_money, "" + DFUtils.getNumPrice(item.price));
            }
        }
    }
}
