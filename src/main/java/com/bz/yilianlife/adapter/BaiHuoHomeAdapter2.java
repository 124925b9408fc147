/*
 * Binds recommended goods into item_home_list rows through BaseQuickAdapter's convert callback. It
 * chooses the prices to show from the membership flag stored in SpUtils under Constants.ismember.
 * That flag is read again on every bind, so rows bound after it changes follow the new value. Each
 * row shows the image, the title, a main price with its prefix in text_tf, and a secondary price.
 * It also shows either a coupon label or a struck-through original price.
 */
package com.bz.yilianlife.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.RikkaRoundRectView;
import com.bz.yilianlife.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

public class BaiHuoHomeAdapter2 extends BaseQuickAdapter<TuiJianGoodsBean.ResultBean, BaseViewHolder> {

    public BaiHuoHomeAdapter2() {
        super(R.layout.item_home_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TuiJianGoodsBean.ResultBean bean) {
        RikkaRoundRectView iv_playlist = (RikkaRoundRectView) holder.getView(R.id.iv_playlist);
        RelativeLayout rl_playlist = (RelativeLayout) holder.getView(R.id.rl_playlist);
        TextView text_title = (TextView) holder.getView(R.id.text_title);
        TextView text_price = (TextView) holder.getView(R.id.text_price);
        TextView tv_yhq = (TextView) holder.getView(R.id.tv_yhq);
        TextView text_tf = (TextView) holder.getView(R.id.text_tf);
        TextView text_member_price = (TextView) holder.getView(R.id.text_member_price);
        TextView text_old_price = (TextView) holder.getView(R.id.text_old_price);
        Glide.with(mContext)
                .load(bean.getImage())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(iv_playlist);

        text_title.setText(bean.getName());

        // The default "0" is used when nothing is stored, which puts the row in the non-member
        // branch.
        if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
            // For members, a non-null member price leads the main price. A non-empty handPrice is
            // shown after "券后¥ ". Otherwise the member price is shown, or the platform price when
            // the member price is -1.
            if (bean.getMemberPrice() != null) {
                // 开通会员 会员价就是开通的价格
                // 券后价
                if (StringUtil.isEmpty(bean.handPrice)) {
                    text_tf.setText("¥ ");
                    // For example, member price -1 with price 20 shows 20 after "¥ ", while member
                    // price 15 shows 15.
                    if (bean.getMemberPrice() == -1) {
                        text_price.setText(DFUtils.getNumPrice(bean.getPrice()));
                    } else {
                        text_price.setText(DFUtils.getNumPrice(bean.getMemberPrice()));
                    }
                } else {
                    text_tf.setText("券后¥ ");
                    // Double.parseDouble throws NumberFormatException when handPrice is non-empty
                    // but not numeric, so the field must hold a plain number here.
                    text_price.setText(DFUtils.getNumPrice(Double.parseDouble(bean.handPrice)) + "");
                }
            } else {
                // Both views are cleared so a reused row does not keep the previous item's main
                // price.
                text_tf.setText("");
                text_price.setText("");
            }
            if (bean.getPrice() != null) {
                text_member_price.setText("平台价:¥ " + DFUtils.getNumPrice(bean.getPrice()));               // 开通会员 原价
            } else {
                text_member_price.setText("");
            }

        } else {
            // Non-members get the member price as the secondary line. When the member price is -1,
            // the platform price is shown there instead.
            if (bean.getMemberPrice() != null) {
                // 不是会员
                if (bean.getMemberPrice() == -1) {
                    text_member_price.setText("会员价:¥ " + DFUtils.getNumPrice(bean.getPrice()));
                } else {
                    text_member_price.setText("会员价：¥ " + DFUtils.getNumPrice(bean.getMemberPrice()));
                }
            } else {
                text_member_price.setText("");
            }

            // The main price for non-members is the coupon price when handPrice is set, otherwise
            // the platform price. handPrice is only considered when the platform price is
            // non-null.
            if (bean.getPrice() != null) {
                // 券后价
                if (StringUtil.isEmpty(bean.handPrice)) {
                    text_tf.setText("¥ ");
                    text_price.setText("" + DFUtils.getNumPrice(bean.getPrice()));            //  平台价
                } else {
                    text_tf.setText("券后¥ ");
                    text_price.setText(DFUtils.getNumPrice(Double.parseDouble(bean.handPrice)) + "");
                }

            } else {
                text_tf.setText("");
                text_price.setText("");
            }
        }

        // A null old price becomes the string "null", which is not empty, so a null old price is
        // checked directly before the bean.getOldPrice() == 0 check unboxes it.
        String old = bean.getOldPrice() + "";

        // A coupon text takes the place of the original price, so exactly one of tv_yhq and
        // text_old_price ends up visible.
        if (StringUtil.isEmpty(bean.coupon)) {
            tv_yhq.setVisibility(View.GONE);
            text_old_price.setVisibility(View.VISIBLE);
            // An original price of zero is hidden as well: 0.0 hides the view, while 39.0 shows
            // after "原价:".
            if (bean.getOldPrice() == null || StringUtil.isEmpty(old) || bean.getOldPrice() == 0) {
                text_old_price.setVisibility(View.GONE);
            } else {
                text_old_price.setVisibility(View.VISIBLE);
                text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // old is the string form of the same Double, so parsing it back gives the value
                // passed to DFUtils.getNumPrice.
                text_old_price.setText("原价:" + DFUtils.getNumPrice(Double.parseDouble(old)) + "元");
            }
        } else {
            tv_yhq.setVisibility(View.VISIBLE);
            text_old_price.setVisibility(View.GONE);
            tv_yhq.setText(bean.coupon);
        }
    }
}
