/*
 * Binds each recommended-goods row: a rounded, center-cropped image, the name, a secondary price
 * line, either a coupon label or a struck-through original price, and the main price. Membership
 * is read twice. The ismember value given to the constructor picks the secondary line, while the
 * main price is decided last from the flag kept in SpUtils under Constants.ismember, which
 * defaults to "0". A member price of -1 means there is no member price, so the regular price is
 * shown instead.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.view.GlideRoundTransform;
import com.bz.yilianlife.view.OvalImageView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

public class JiaServiceAdapter extends BaseAdapter<TuiJianGoodsBean.ResultBean> {
    /**
     * Membership flag from the caller. Only the string "1" counts as a member; any other value,
     * null included, takes the non-member branch.
     */
    private String ismember;

    public JiaServiceAdapter(Context context,String ismember) {
        super(context);
        this.ismember = ismember;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jia_service_msg;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        OvalImageView imageView = holder.getView(R.id.goods_img);
        TextView text_goods_name = holder.getView(R.id.text_goods_name);
        TextView text_price = holder.getView(R.id.text_price);
        TextView old_price = holder.getView(R.id.old_price);
        TextView tv_yhq = holder.getView(R.id.tv_yhq);
        TextView text_tf = holder.getView(R.id.text_tf);
        TextView tv_member_price = holder.getView(R.id.tv_member_price);

        RequestOptions options = new RequestOptions().centerCrop();
        options.transform(new GlideRoundTransform(12));
        String image = mDataList.get(position).getImage();
        Glide.with(mContext).load(image).apply(options).into(imageView);
        text_goods_name.setText(mDataList.get(position).getName());
        if ("1".equals(ismember)) { // 当前登录的是会员的话：会员价就显示商品为原价
            // For members, the secondary line shows the regular platform price and text_price gets
            // the member price. text_price is set again further down in every case, so the final
            // block decides what it shows.
            tv_member_price.setText("平台价: ¥ "+ DFUtils.subZeroAndDot(mDataList.get(position).getPrice()+""));
            if(mDataList.get(position).getMemberPrice() == -1){
                text_price.setText(DFUtils.subZeroAndDot(mDataList.get(position).getPrice()+""));
            }else{
                text_price.setText(DFUtils.subZeroAndDot(mDataList.get(position).getMemberPrice()+""));
            }
        } else {// 非会员
            if(mDataList.get(position).getMemberPrice() == -1){
                // Non-members see the member price here without subZeroAndDot formatting, unlike
                // the member branch above.
                tv_member_price.setText("会员价： ¥ "+mDataList.get(position).getPrice());
            }else{
                tv_member_price.setText("会员价： ¥ "+mDataList.get(position).getMemberPrice());
            }
            text_price.setText(DFUtils.subZeroAndDot(mDataList.get(position).getPrice()+""));
        }

        String oldPrice = mDataList.get(position).getOldPrice()+"";
        // A non-empty coupon wins over the original price: the coupon label shows and the old
        // price is hidden. Otherwise the old price shows struck through unless it is 0.
        if (StringUtil.isEmpty(mDataList.get(position).coupon)) {
            tv_yhq.setVisibility(View.GONE);
            old_price.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(oldPrice) || mDataList.get(position).getOldPrice() ==0) {
                old_price.setVisibility(View.GONE);
            } else {
                old_price.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags, so anti-aliasing has to be set together with
                // the strikethrough.
                old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                old_price.setText("原价:" + DFUtils.getNumPrice(Double.parseDouble(oldPrice))+"元");
            }
        } else {
            tv_yhq.setVisibility(View.VISIBLE);
            old_price.setVisibility(View.GONE);
            tv_yhq.setText(mDataList.get(position).coupon);
        }
        // A non-empty handPrice overrides the price set before it, and the prefix becomes "券后¥ ".
        // A value that parseDouble cannot read throws NumberFormatException.
        if (!StringUtil.isEmpty(mDataList.get(position).handPrice)) {
            text_tf.setText("券后¥ ");
            text_price.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(position).handPrice)));
        } else {
            text_tf.setText("¥ ");
            // Membership here comes from stored preferences, not from the ismember field, so the
            // two can disagree if the caller passed a different value.
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                if (mDataList.get(position).getMemberPrice() == -1) {
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
                }else{
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getMemberPrice()));
                }
            } else {
                text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
            }
        }
    }
}
