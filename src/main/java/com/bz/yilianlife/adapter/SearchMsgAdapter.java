/*
 * Fills search-result grid cells with image, 1-based rank, name, sales count and price. The price
 * takes a coupon label when `handPrice` is present and a plain label otherwise. A click on the
 * `lin_all` container passes the view and position to `onItemClickListener`.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.DataBean;
import com.bz.yilianlife.utils.RikkaRoundRectView;
import com.bz.yilianlife.utils.StringUtil;

public class SearchMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<DataBean> {
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Read when the click happens, not when the row is bound, and called without a null check, so
     * it must be set before any cell is clicked.
     */
    OnItemClickListener onItemClickListener;
    public SearchMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        RikkaRoundRectView iv_img=(RikkaRoundRectView) holder.getView(R.id.iv_img);
        TextView text_goods_name=(TextView) holder.getView(R.id.text_goods_name);
        TextView text_sale_num=(TextView) holder.getView(R.id.text_sale_num);
        TextView text_price=(TextView) holder.getView(R.id.text_price);
        LinearLayout lin_all=(LinearLayout) holder.getView(R.id.lin_all);
        TextView text_tf=(TextView) holder.getView(R.id.text_tf);
        TextView tv_qi=(TextView) holder.getView(R.id.tv_qi);
        TextView tvItemPos=(TextView) holder.getView(R.id.tvItemPos);

        String header = mDataList.get(position).header;
        Glide.with(mContext).load(header).transition(DrawableTransitionOptions.withCrossFade()).into(iv_img);

        // The rank is the position plus one, so the first row shows "1".
        tvItemPos.setText(String.valueOf(position+1));

        text_goods_name.setText(mDataList.get(position).name);
        // An empty `salesNumber` is shown as "0", giving "销量：0".
        text_sale_num.setText("销量："+(StringUtil.isEmpty(mDataList.get(position).salesNumber) ? "0" :mDataList.get(position).salesNumber));

        // When `handPrice` is non-empty, the label becomes "券后¥ ", `tv_qi` is hidden and
        // `handPrice` is parsed as a double. Non-numeric text throws `NumberFormatException` here.
        if(!StringUtil.isEmpty(mDataList.get(position).handPrice)){
            text_tf.setText("券后¥ ");
            tv_qi.setVisibility(View.GONE);
            text_price.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(position).handPrice)));

        }else {
            // Without a coupon price, the label goes back to "¥ " and `tv_qi` is shown again.
            // Setting both on every bind keeps recycled cells from carrying the other branch's
            // state.
            text_tf.setText("¥ ");
            tv_qi.setVisibility(View.VISIBLE);
            text_price.setText(DFUtils.getNumPrice(mDataList.get(position).price));

        }
        lin_all.setOnClickListener(v -> {
            onItemClickListener.onItemClick(v, position);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gridview_msg;
    }
}
