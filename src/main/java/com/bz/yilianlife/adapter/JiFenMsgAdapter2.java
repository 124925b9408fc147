/*
 * Binds goods rows for points or cash purchase on the project's own BaseAdapter and reuses the
 * item_jifen_list layout. The type and is_point pair fixed at construction picks one of three
 * label texts. type 1 also switches the price to points and hides the original price. Taps on the
 * buy button and on the detail area both go to one listener with the row position.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.BuyGoodsJiFenBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.view.GlideRoundTransform;
import com.bz.yilianlife.view.OvalImageView;

public class JiFenMsgAdapter2 extends BaseAdapter<BuyGoodsJiFenBean.ResultBean> {
    private int checkposition =-1;
    int type ;
    int is_point;
    /**
     * t becomes type, where 1 means points pricing; is_point selects, together with type, which
     * label text is shown.
     */
    public JiFenMsgAdapter2(Context mContext,int t,int is_point) {
        super(mContext);
        this.type = t;
        this.is_point = is_point;
    }

    @Override
    public int getItemCount() {
        // Exactly one cell per data item.
        return mDataList.size();
    }

    /**
     * Must be set before any tap, because both click lambdas call it without a null check.
     */
    OnItemClickListener mItemOnClickListener;
    public void setmItemOnClickListener(OnItemClickListener onItemClickListener) {
        this.mItemOnClickListener = onItemClickListener;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {

        OvalImageView goods_img = (OvalImageView) holder.getView(R.id.goods_img);
        TextView text_fan_jifen = (TextView) holder.getView(R.id.text_fan_jifen);
        TextView text_goods_name = (TextView) holder.getView(R.id.text_goods_name);
        TextView text_sy_num = (TextView) holder.getView(R.id.text_sy_num);
        TextView text_price = (TextView) holder.getView(R.id.text_price);
        TextView old_price = (TextView) holder.getView(R.id.old_price);
        TextView text_tf = (TextView) holder.getView(R.id.text_tf);
        RelativeLayout rel_goods_detail = (RelativeLayout) holder.getView(R.id.rel_goods_detail);
        TextView text_buy = (TextView) holder.getView(R.id.text_buy);
        RequestOptions options = new RequestOptions().centerCrop();//圆角角度
        options.transform(new GlideRoundTransform(12));
        Glide.with(mContext).load(mDataList.get(position).getImage()).apply(options).into(goods_img);
        // type 0 with is_point 1 shows the most points returned, and type 1 with is_point 0 shows
        // the points needed to exchange. Every other pair shows the most points deductible along
        // with the money value.
        if (type == 0&&is_point == 1){
            text_fan_jifen.setText("最高可返"+mDataList.get(position).getPoints()+"积分");
        }else if (type == 1&&is_point == 0){
            text_fan_jifen.setText(mDataList.get(position).getPoints()+"积分可兑换");
        }else {
            // With no money value the label is cleared.
            if (mDataList.get(position).getMoney()!=null){
                // The money value is formatted by DFUtils.getNumPrice after unboxing to a double.
                text_fan_jifen.setText("最高"+mDataList.get(position).getPoints()+"积分可抵扣:"+
                        DFUtils.getNumPrice(mDataList.get(position).getMoney().doubleValue())+"元");
            }else {
                text_fan_jifen.setText("");
            }
        }
        text_goods_name.setText(mDataList.get(position).getName());
        if (type==1){
            // The stripped values are used here, so "20.0" points display as "20积分". Empty points
            // display as an empty value.
            String points = subZeroAndDot(mDataList.get(position).getPoints());
            if (points == null) points = "";
            // A null result here renders as null inside the hidden original-price text.
            String oldPrice = subZeroAndDot( mDataList.get(position).getOldPrice());
            text_price.setText(points + "积分");
            old_price.setText("原价" + oldPrice + "积分");
            old_price.setVisibility(View.GONE);

        }else {
            // An empty price becomes null and displays as ¥ null; otherwise "5.0" shows as ¥ 5.
            String price = subZeroAndDot(mDataList.get(position).getPrice());
            String oldPrice = subZeroAndDot( mDataList.get(position).getOldPrice());
            text_price.setText("¥ " + price);
            old_price.setText("原价" + oldPrice + "元");
        }
        // setFlags overwrites all paint flags, leaving only strike-through and anti-aliasing, in
        // both pricing modes.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        text_sy_num.setText("仅剩:" + mDataList.get(position).getStock());

        // Both views report the same position, so the listener tells them apart by the id of v.
        text_buy.setOnClickListener(v -> mItemOnClickListener.onItemClick(v, position));
        rel_goods_detail.setOnClickListener(v -> mItemOnClickListener.onItemClick(v, position));


    }
    /**
     * Returns null for null or empty input and trims only when a dot follows at least one
     * character. For example, "3.10" gives "3.1", "5.0" gives "5", and "300" is left untouched.
     */
    public static String subZeroAndDot(String s){
        if(TextUtils.isEmpty(s)){
            return null;
        }

        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_jifen_list;
    }
}
