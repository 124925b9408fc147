/*
 * Binds member goods rows: a cross-faded image, the name, remaining stock, either a coupon tag or
 * a struck-through original price, the current price, and a buy button whose label depends on
 * is_member. The price prefers handPrice (the after-coupon price) when it is present, otherwise
 * memberPrice, and falls back to price when memberPrice is -1. A second coupon block later in
 * binding sets the final visibility and hides the original price when it is zero. Row and button
 * taps both go to the same OnItemClickListener with the position.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.RikkaRoundRectView;
import com.bz.yilianlife.utils.StringUtil;

public class MemberGoodsListAdapter extends com.bz.yilianlife.base.BaseAdapter<TuiJianGoodsBean.ResultBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * A value of 1 means member mode ("立即抢购"); any other value shows "开通抢购". The pricing logic is
     * the same in both cases.
     */
    private int is_member = 0;

    public MemberGoodsListAdapter(Context context, int is_member) {
        super(context);
        this.mContext = context;
        this.is_member = is_member;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_goods;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {

        // The row click is attached only if a listener already exists when the row is bound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                onItemClickListener.onItemClick(holder.itemView, position);
            });
        }
        RikkaRoundRectView iv_playlist = (RikkaRoundRectView) holder.getView(R.id.iv_playlist);
        TextView text_title = (TextView) holder.getView(R.id.text_title);
        TextView text_price = (TextView) holder.getView(R.id.text_price);
        TextView text_old_price = (TextView) holder.getView(R.id.text_old_price);
        TextView text_sy_num = (TextView) holder.getView(R.id.text_sy_num);
        TextView text_open_buy = (TextView) holder.getView(R.id.text_open_buy);
        TextView tv_yhq = (TextView) holder.getView(R.id.tv_yhq);
        TextView text_tf = (TextView) holder.getView(R.id.text_tf);
        Glide.with(mContext).load(mDataList.get(position).getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv_playlist);
        text_title.setText("" + mDataList.get(position).getName());
        text_sy_num.setText("仅剩" + mDataList.get(position).getStock());
        // First pass: with no coupon, "原价X元" is shown struck through; with a coupon, the coupon
        // text is shown instead.
        if (StringUtil.isEmpty(mDataList.get(position).coupon)) {
            tv_yhq.setVisibility(View.GONE);
            text_old_price.setVisibility(View.VISIBLE);
            text_old_price.setText("原价"+ DFUtils.getNumPrice(mDataList.get(position).getOldPrice().doubleValue())+"元");
            text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tv_yhq.setVisibility(View.VISIBLE);
            text_old_price.setVisibility(View.GONE);
            tv_yhq.setText(mDataList.get(position).coupon);
        }
        if (is_member == 1) {
            text_open_buy.setText("立即抢购");
            // handPrice is a string parsed with Double.parseDouble, so non-numeric text throws
            // NumberFormatException during binding.
            if (!StringUtil.isEmpty(mDataList.get(position).handPrice)) {
                text_tf.setText("券后¥ ");
                text_price.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(position).handPrice)));
            } else {
                text_tf.setText("¥ ");
                // A memberPrice of -1 means no member price, so the regular price is shown
                // instead; e.g. memberPrice -1 and price 39.9 show the formatted 39.9 after "¥ ".
                if (mDataList.get(position).getMemberPrice().doubleValue() == -1.0){
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice().doubleValue()));
                }else{
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getMemberPrice().doubleValue()));
                }
            }
        } else {
            text_open_buy.setText("开通抢购");
            if (!StringUtil.isEmpty(mDataList.get(position).handPrice)) {
                text_tf.setText("券后¥ ");
                text_price.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(position).handPrice)));
            } else {
                text_tf.setText("¥ ");
                if (mDataList.get(position).getMemberPrice().doubleValue() == -1.0){
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice().doubleValue()));
                }else{
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getMemberPrice().doubleValue()));
                }
            }
        }

        // Second pass, which overrides the first: with no coupon, the original price shows as
        // "原价:X元" only when it is nonzero (0.0 hides it), and this label includes a colon, unlike
        // the first pass.
        String price = mDataList.get(position).getOldPrice() + "";
        if (StringUtil.isEmpty(mDataList.get(position).coupon)) {
            tv_yhq.setVisibility(View.GONE);
            text_old_price.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(price) && mDataList.get(position).getOldPrice().doubleValue() != 0.0) {
                text_old_price.setVisibility(View.VISIBLE);
                text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                text_old_price.setText("原价:" + DFUtils.getNumPrice(Double.parseDouble(price)) + "元");
            } else {
                text_old_price.setVisibility(View.GONE);
            }
        } else {
            tv_yhq.setVisibility(View.VISIBLE);
            text_old_price.setVisibility(View.GONE);
            tv_yhq.setText(mDataList.get(position).coupon);
        }


        // No null check here, so the listener must be set before the button can be tapped.
        text_open_buy.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));


    }


}
