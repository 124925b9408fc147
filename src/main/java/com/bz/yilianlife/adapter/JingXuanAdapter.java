/*
 * Binds a ranked product list through the project's BaseAdapter, reading each row from mDataList
 * by position. Each row loads its image with a cross-fade, shows a TOP badge for the first ten
 * positions and picks a price. The price is the hand price if there is one, otherwise the member
 * or list price depending on the member flag in SpUtils. A click listener, if one is set, receives
 * the item view and its position.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.PingTaiYxBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.RikkaRoundRectView;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

public class JingXuanAdapter extends com.bz.yilianlife.base.BaseAdapter<PingTaiYxBean.ResultBean> {

    /**
     * Read while binding, so it must be set before rows are bound; rows bound earlier get no click
     * handler until rebound.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public JingXuanAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(final ViewHolder holder, final int position) {
        if (onItemClickListener != null) {
            // The lambda keeps the position from bind time, so it reports that index even if items
            // move without a rebind.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, position));
        }

        RikkaRoundRectView ivPlaylist = (RikkaRoundRectView) holder.getView(R.id.iv_playlist);
        TextView tv_top = (TextView) holder.getView(R.id.tv_top);
        TextView text_title = (TextView) holder.getView(R.id.text_title);
        TextView text_price = (TextView) holder.getView(R.id.text_price);
        TextView text_tf = (TextView) holder.getView(R.id.text_tf);
        TextView text_yy = (TextView) holder.getView(R.id.text_yy);
        //加载图片
        Glide.with(mContext)
                .load(mDataList.get(position).getImage())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(ivPlaylist);
        text_title.setText(mDataList.get(position).getName());
        // Only positions 0 to 9 get a badge numbered from one. Position 0 shows "TOP1" and
        // position 9 shows "TOP10"; position 10 and later hide it.
        if (position < 10) {
            tv_top.setVisibility(View.VISIBLE);
            tv_top.setText("TOP" + (position + 1));
        } else {
            tv_top.setVisibility(View.GONE);
        }
        // A non-numeric handPrice makes Double.parseDouble throw while binding.
        if (!StringUtil.isEmpty(mDataList.get(position).handPrice)) {
            text_tf.setText("券后¥ ");
            text_yy.setVisibility(View.GONE);
            text_price.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(position).handPrice)));
        } else {
            text_tf.setText("¥ ");
            // text_yy is visible only when there is no hand price, and is hidden again in the
            // branch above, so recycled rows stay consistent.
            text_yy.setVisibility(View.VISIBLE);
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                // -1 means no member price, so members fall back to the list price.
                if (mDataList.get(position).getMemberPrice() == -1) {
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
                } else {
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getMemberPrice()));
                }
            } else {
                text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jingxuan_list;
    }


}
