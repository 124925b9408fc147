/*
 * Binds the same tour row layout as ZhouBianListAdapter through BaseQuickAdapter, but takes
 * membership only from the SpUtils flag, for both the headline price and the savings texts. Each
 * bind fills the image, name, sales count, optional content, price, distance and savings banner.
 * It then shows either a coupon tag or a struck-through old price. The member banner and share
 * view are registered as child clicks, so the host's child-click listener receives them by view
 * id.
 */
package com.bz.yilianlife.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ZhouBianYouBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ZhouBianListAdapter2 extends BaseQuickAdapter<ZhouBianYouBean.ResultBean, BaseViewHolder> {
    public ZhouBianListAdapter2() {
        super(R.layout.item_zhoubianyou_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhouBianYouBean.ResultBean bean) {
        QMUIRadiusImageView ivItemImg = holder.getView (R.id.qivItemImg);
        TextView tvItemName = (TextView) holder.getView (R.id.tvItemName);
        TextView tvSafes = (TextView) holder.getView (R.id.tvItemSafes);
        TextView tvItemPrice = (TextView) holder.getView (R.id.tvItemPrice);
        TextView tvItemMember = (TextView) holder.getView (R.id.tvItemMember);
        TextView tvItemDistance = (TextView) holder.getView (R.id.tvItemDistance);
        TextView tv_member_price = (TextView) holder.getView (R.id.tv_member_price);
        TextView tv_yhq = (TextView) holder.getView (R.id.tv_yhq);
        TextView text_tf = (TextView) holder.getView (R.id.text_tf);
        TextView old_price = (TextView) holder.getView (R.id.old_price);
        TextView tv_content = (TextView) holder.getView (R.id.tv_content);
        TextView iv_share = (TextView) holder.getView (R.id.iv_share);
        RelativeLayout relItemMember = (RelativeLayout) holder.getView (R.id.relItemMember);
        // A failed image load shows the default_image mipmap instead.
        Glide.with (mContext).load (bean.getImage ())
                .apply(new RequestOptions().error (R.mipmap.default_image))
                .into (ivItemImg);
        tvItemName.setText (bean.getName ());
        tvSafes.setText ("销量："+bean.getSalesNumber ());
        // The content text is set only when it is visible, so a hidden tv_content keeps text from
        // an earlier bind.
        if (StringUtil.isEmpty(bean.content)) {
            tv_content.setVisibility (View.GONE);
        } else {
            tv_content.setVisibility (View.VISIBLE);
            tv_content.setText (bean.content);
        }

        // A non-empty handPrice overrides every other price and is parsed as a double, so a
        // non-numeric value throws NumberFormatException.
        if (!StringUtil.isEmpty(bean.handPrice)){
            text_tf.setText("券后¥ ");
            tvItemPrice.setText(DFUtils.getNumPrice(Double.parseDouble(bean.handPrice)));

        }else{
            text_tf.setText("¥ ");
            if (SpUtils.getInstance().get(Constants.ismember,"0").equals("1")) {
                // Any negative memberPrice falls back to the normal price. For example, price 50
                // with memberPrice -1 shows 50.
                if (bean.getMemberPrice() < 0) {
                    tvItemPrice.setText(DFUtils.getNumPrice(bean.getPrice()));
                } else {
                    tvItemPrice.setText(DFUtils.getNumPrice(bean.getMemberPrice()));
                }
            } else {
                tvItemPrice.setText (DFUtils.getNumPrice(bean.getPrice()));
            }

        }



        tvItemDistance.setText(DFUtils.getNumPrice(bean.getDistance())+"km");
        // Members see tv_member_price with the saving, price minus memberPrice (price 120,
        // memberPrice 100 gives 20). Non-members see that difference in the relItemMember banner.
        // Both are hidden when memberPrice is exactly -1.
        if (SpUtils.getInstance().get(Constants.ismember,"0").equals("1")){
            relItemMember.setVisibility(View.GONE);
            if (bean.getMemberPrice()==-1){
                tv_member_price.setVisibility(View.GONE);
            }else{
                tv_member_price.setVisibility(View.VISIBLE);
                tv_member_price.setText("黑卡会员已省"+DFUtils.getNumPrice(bean.getPrice()-bean.getMemberPrice())+"元");
            }
        }else{
            if (bean.getMemberPrice()==-1){
                relItemMember.setVisibility(View.GONE);
                tv_member_price.setVisibility(View.GONE);
            }else{
                relItemMember.setVisibility(View.VISIBLE);
                tv_member_price.setVisibility(View.GONE);
                tvItemMember.setText("黑卡再省"+ DFUtils.getNumPrice(bean.getPrice()-bean.getMemberPrice())+"元");
            }
        }
        // The concatenated text always has at least one character, so the oldPrice != 0 test does
        // the real filtering. oldPrice 0 hides the view; oldPrice 199 shows it struck through.
        String oldPriceText = "" + bean.oldPrice;
        if (StringUtil.isEmpty(bean.coupon)){
            tv_yhq.setVisibility(View.GONE);
            old_price.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(oldPriceText) && bean.oldPrice!=0 ) {
                old_price.setVisibility(View.VISIBLE);
                // setFlags replaces every paint flag on this view with strike-through and
                // anti-alias. The coupon branch only hides the view, so the flags stay on the
                // recycled view.
                old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                old_price.setText("原价:"+DFUtils.getNumPrice(Double.parseDouble(oldPriceText))+"元");
            }else{
                old_price.setVisibility(View.GONE);
            }


        }else{
            // A coupon replaces the old price: the tag is shown with the coupon text and old_price
            // is hidden.
            tv_yhq.setVisibility(View.VISIBLE);
            old_price.setVisibility(View.GONE);
            tv_yhq.setText(bean.coupon);
        }

        // These ids are only registered here; taps reach the adapter's item-child click listener,
        // which tells the banner and share view apart by id.
        holder.addOnClickListener(R.id.relItemMember);
        holder.addOnClickListener(R.id.iv_share);
    }
}
