/*
 * Binds goods entries into list items through the project's base adapter and loads each image with
 * Glide, centre-cropped and rounded with radius 10. Two constructor flags shape each item. An
 * is_point value of 1 shows the points-return line. A type value of 1 prices the item in points,
 * while any other type shows the money price. Both price forms go through subZeroAndDot to drop
 * trailing zeros.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.BuyGoodsJiFenBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.view.GlideRoundTransform;
import com.bz.yilianlife.view.OvalImageView;

public class DayJiFenMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<BuyGoodsJiFenBean.ResultBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    int type;
    int is_point;

    public DayJiFenMsgAdapter(Context context, int types, int is_points) {
        super(context);
        this.type = types;
        this.is_point = is_points;

    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final int position) {

        // The click handler is attached only when a listener is already set at bind time, so items
        // bound before setOnItemClickListener stay unclickable until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v ->
                    onItemClickListener.onItemClick(holder.itemView, position));
        }
        OvalImageView goods_img = holder.getView(R.id.goods_img);
        TextView text_fan_jifen = holder.getView(R.id.text_fan_jifen);
        TextView text_goods_name = holder.getView(R.id.text_goods_name);
        TextView text_price = holder.getView(R.id.text_price);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(10));
        Glide.with(mContext)
                .load(mDataList.get(position).getImage())
                .apply(requestOptions)
                .into(goods_img);
        if (is_point == 1) {
            text_fan_jifen.setText("完成后返" + mDataList.get(position).getPoints() + "积分");
            text_fan_jifen.setVisibility(View.VISIBLE);
        } else {
            text_fan_jifen.setVisibility(View.GONE);
        }

        text_goods_name.setText(mDataList.get(position).getName());
        if (type == 1) {
            text_price.setText(subZeroAndDot(mDataList.get(position).getPoints()) + "积分");
        } else {
            text_price.setText("¥ " + subZeroAndDot(mDataList.get(position).getPrice()));
        }


    }

    /**
     * Removes trailing zeros after a point and then a dangling point. For example, "12.50" becomes
     * "12.5", and "12.00" becomes "12." and then "12". A string with no point, such as "100", is
     * returned unchanged, so its integer zeros are kept, and one whose only point is its first
     * character is also returned as is. Null or empty input returns null.
     */
    public static String subZeroAndDot(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jifen_list_day;
    }
}
