/*
 * Binds item_point_earn0 goods cards in one of three modes chosen by setType. Mode 0 shows a cash
 * price with points returned after purchase. Mode 1 shows a points-only exchange price. Mode 2
 * shows a cash price with the most points that can be deducted. Every mode shows image, name and
 * remaining stock, and the buy button reports its position to the optional listener.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.bean.BuyGoodsGetPointsData;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class PointsEarnAdapter0 extends BaseAdapter<BuyGoodsGetPointsData> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Defaults to 0. Values other than 0, 1 or 2 leave the mode-specific views as the layout or
     * recycling left them.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public PointsEarnAdapter0(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_point_earn0;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int i) {
        QMUIRadiusImageView imageView = holder.getView(R.id.qivItemImg);
        TextView tvItemPoint = holder.getView(R.id.tvItemPoint);
        TextView tvItemName = holder.getView(R.id.tvItemName);
        TextView tvItemStock = holder.getView(R.id.tvItemStock);
        TextView tvItemUnit = holder.getView(R.id.tvItemUnit);
        TextView tvItemPrices = holder.getView(R.id.tvItemPrices);
        TextView tvItemOldPrice = holder.getView(R.id.tvItemOldPrice);
        TextView tvItemBuy = holder.getView(R.id.tvItemBuy);
        TextView tv_yhq=holder.getView(R.id.tv_yhq);
        RequestOptions mRequestOptions = new RequestOptions()
                .error(R.mipmap.default_image);
        Glide.with(mContext)
                .load(mDataList.get(i).getImage())
                .apply(mRequestOptions)
                .into(imageView);
        tvItemName.setText(mDataList.get(i).getName());
        tvItemStock.setText("仅剩：" + mDataList.get(i).getStock());
        String oldPrice=""+mDataList.get(i).getOldPrice();
        switch (type) {
            case 0:
                // A coupon label replaces the old price. Without one, the struck-through original
                // price shows unless it is 0.
                if (StringUtil.isEmpty(mDataList.get(i).coupon)){
                    tv_yhq.setVisibility(View.GONE);
                    tvItemOldPrice.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(oldPrice)||mDataList.get(i).getOldPrice()==0){
                        tvItemOldPrice.setVisibility(View.GONE);
                    }else {
                        tvItemOldPrice.setVisibility(View.VISIBLE);
                        tvItemOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //给原价加横线
                        tvItemOldPrice.setText("原价:"+DFUtils.getNumPrice(Double.parseDouble(oldPrice))+"元");
                    }
                }else {
                    tv_yhq.setVisibility(View.VISIBLE);
                    tvItemOldPrice.setVisibility(View.GONE);
                    tv_yhq.setText(mDataList.get(i).coupon);
                }
                tvItemUnit.setVisibility(View.VISIBLE);
                // A non-empty handPrice is parsed as a double and shown with the post-coupon label
                // instead of the normal price.
                if (StringUtil.isEmpty(mDataList.get(i).handPrice)){
                    tvItemUnit.setText("¥ ");
                    tvItemPrices.setText(DFUtils.getNumPrice(mDataList.get(i).getPrice()));
                }else {
                    tvItemUnit.setText("券后¥ ");
                    tvItemPrices.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(i).handPrice)));
                }
                // The return-points line is hidden when returnPoints is 0. Its text is still set
                // either way.
                if (mDataList.get(i).returnPoints==0){
                    tvItemPoint.setVisibility(View.GONE);
                }else {
                    tvItemPoint.setVisibility(View.VISIBLE);
                }
                tvItemPoint.setText("完成后返：" + mDataList.get(i).returnPoints+ "积分");
                break;
            case 1:
                // The unit label is hidden because the price is shown in points. The old-price
                // text set below stays invisible, since the view is hidden here.
                tv_yhq.setVisibility(View.GONE);
                tvItemOldPrice.setVisibility(View.GONE);
                tvItemUnit.setVisibility(View.GONE);
                tvItemPrices.setText(DFUtils.getNumPrice(mDataList.get(i).getPoints()) +
                        "积分");
                tvItemOldPrice.setText("原价"+ DFUtils.getNumPrice(mDataList.get(i).getOldPrice()) +
                        "积分");
                tvItemOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //给原价加横线
                // The exchange line is hidden for items costing 0 points.
                if (mDataList.get(i).getPoints()==0){
                    tvItemPoint.setVisibility(View.GONE);
                }else {
                    tvItemPoint.setVisibility(View.VISIBLE);
                }
                tvItemPoint.setText(mDataList.get(i).getPoints() + "积分可兑换");
                break;
            case 2:
                tv_yhq.setVisibility(View.GONE);
                // Shows the struck-through old price in yuan whether or not it is 0, unlike mode
                // 0.
                tvItemOldPrice.setVisibility(View.VISIBLE);
                tvItemUnit.setVisibility(View.VISIBLE);
                tvItemOldPrice.setText("原价" + DFUtils.getNumPrice(mDataList.get(i).getOldPrice()) + "元");
                tvItemOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //给原价加横线
                if (StringUtil.isEmpty(mDataList.get(i).handPrice)){
                    tvItemUnit.setText("¥ ");
                    tvItemPrices.setText(DFUtils.getNumPrice(mDataList.get(i).getPrice()));
                }else {
                    tvItemUnit.setText("券后¥ ");
                    tvItemPrices.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(i).handPrice)));
                }

                if (mDataList.get(i).getPoints()==0){
                    tvItemPoint.setVisibility(View.GONE);
                }else {
                    tvItemPoint.setVisibility(View.VISIBLE);
                }
                // The money value is the cash equivalent of the maximum deductible points.
                tvItemPoint.setText("最高" + mDataList.get(i).getPoints() + "积分可抵扣：" + DFUtils.getNumPrice(mDataList.get(i).getMoney()) + "元");
                break;
        }
        // The listener must be set before binding for the buy button to respond; it receives the
        // button view and the bound position.
        if (onItemClickListener != null) {
            tvItemBuy.setOnClickListener(view -> onItemClickListener.onItemClick(view, i));
        }
    }
}
