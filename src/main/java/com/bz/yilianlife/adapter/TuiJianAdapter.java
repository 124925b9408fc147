/*
 * Binds recommended goods into item_jingxuan_list_jingqu: an image loaded by Glide, name, price,
 * either a struck-through original price or coupon text, distance in km, and a coloured label. The
 * price shown depends first on handPrice, then on the stored member flag. The label background is
 * a per-row mutated copy of a shared shape, tinted by the item's color string when that string is
 * valid.
 */
package com.bz.yilianlife.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

public class TuiJianAdapter extends BaseQuickAdapter<TuiJianGoodsBean.ResultBean, BaseViewHolder> {
    public TuiJianAdapter() {
        super(R.layout.item_jingxuan_list_jingqu);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiJianGoodsBean.ResultBean item) {
        TextView tv_yhq = helper.getView(R.id.tv_yhq);
        TextView text_tf = helper.getView(R.id.text_tf);
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.rivItemImg));
        helper.setText(R.id.text_title, item.getName());
        // A non-empty handPrice takes priority over every other price and is parsed as a double,
        // so it must hold a number or parsing throws.
        if (!StringUtil.isEmpty(item.handPrice)) {
            text_tf.setText("券后¥ ");
            helper.setText(R.id.text_price, DFUtils.getNumPrice(Double.parseDouble(item.handPrice)));
        } else {
            text_tf.setText("¥ ");
            // Members (ismember stored as "1", default "0") see memberPrice unless it is -1, which
            // falls back to the normal price.
            if (SpUtils.getInstance().get(Constants.ismember,"0").equals("1")){
                if (item.getMemberPrice() == -1){
                    helper.setText(R.id.text_price, DFUtils.getNumPrice(item.getPrice()));
                }else {
                    helper.setText(R.id.text_price, DFUtils.getNumPrice(item.getMemberPrice()));
                }
            }else {
                helper.setText(R.id.text_price, DFUtils.getNumPrice(item.getPrice()));
            }
        }
        TextView text_old_price = helper.getView(R.id.text_old_price);

        // oldPrice comes from string concatenation, so it is never empty; an old price of 0 is
        // what hides the line.
        String oldPrice = item.getOldPrice() + "";
        // Coupon text and the original-price line exclude each other, so only one of the two is
        // visible per row.
        if (StringUtil.isEmpty(item.coupon)) {
            tv_yhq.setVisibility(View.GONE);

            text_old_price.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(oldPrice) || item.getOldPrice() == 0) {
                text_old_price.setVisibility(View.GONE);
            } else {
                text_old_price.setVisibility(View.VISIBLE);
                text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                text_old_price.setText("原价:" + DFUtils.getNumPrice(Double.parseDouble(oldPrice)) + "元");
            }

        } else {
            tv_yhq.setVisibility(View.VISIBLE);
            text_old_price.setVisibility(View.GONE);
            tv_yhq.setText(item.coupon);
        }
        helper.setText(R.id.text_address_far, item.getDistance() + "km");
        // labelName is preferred and label is the fallback; the label view is hidden only when
        // both are null.
        if (item.getLabelName() == null) {
            helper.getView(R.id.text_biaoqian).setVisibility(View.VISIBLE);
            helper.setText(R.id.text_biaoqian, (item.getLabel()));
        } else {
            helper.getView(R.id.text_biaoqian).setVisibility(View.VISIBLE);
            helper.setText(R.id.text_biaoqian, (item.getLabelName()));
        }

        if (item.getLabelName() == null && item.getLabel() == null) {
            helper.getView(R.id.text_biaoqian).setVisibility(View.GONE);
        }

        // mutate() gives this drawable its own state, so setting a colour reaches only this
        // label and not every label that uses the resource.
        GradientDrawable bt = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.radius_solid_custom).mutate();  // 获取 drawables/Drawable

        if (!StringUtil.isEmpty(item.color)) {
            // The colour is applied only when the string is non-empty and TextUtil.isColor accepts
            // it, so Color.parseColor sees only strings that passed that check; otherwise the
            // drawable keeps its resource colour.
            if (TextUtil.isColor(item.color)) {
                bt.setColor(Color.parseColor(item.color));  // 设置背景颜色
            }
        }

        helper.getView(R.id.text_biaoqian).setBackground(bt);

    }


}
