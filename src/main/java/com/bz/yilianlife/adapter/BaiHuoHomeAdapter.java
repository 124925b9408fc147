/*
 * Binds recommended goods into item_home_list rows through the BaseAdapter hooks, loading each
 * image with Glide using a cross-fade. The membership flag passed to the constructor is fixed for
 * the adapter's life. It decides which of two price views receives the member price and which
 * receives the platform price. A struck-through original price is added when one exists. The
 * listener setters and nested callback interfaces only store references for callers.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.yilianlife.Interface.OnItemClickListener5;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.RikkaRoundRectView;

public class BaiHuoHomeAdapter extends com.bz.yilianlife.base.BaseAdapter<TuiJianGoodsBean.ResultBean> {
    private LayoutInflater mInflater;

    /**
     * Compared with "1" on every bind. Any other value, including null, takes the non-member
     * branch, because "1".equals(null) is false.
     */
    private String ismember;


    public BaiHuoHomeAdapter(Context context, String ismember) {
        super(context);
        this.ismember  = ismember;
    }

    /**
     * Reports the full size of mDataList, so every item in the list becomes a row.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Callback shape that receives the tapped view and the row position.
     */
    public interface ItemOnClickListener {
        public void itemOnClickListener(View v, int position);
    }


    /**
     * Callback pair for edit and delete actions, each given the row position. An instance is kept
     * through setOnClickListenerEditOrDelete.
     */
    public interface OnClickListenerEditOrDelete {

        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);


    }


    int checkposition;
    private OnItemClickListener5 mItemOnClickListener;

    public void setmItemOnClickListener(OnItemClickListener5 itemOnClickListener) {
        this.mItemOnClickListener = itemOnClickListener;
    }

    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    @Override
    public int getLayoutId() {
        return R.layout.item_home_list;
    }

    /**
     * Sets the image, title and prices for the item at position. Because rows are reused, each
     * price view is written on every path, with an empty string when the value is missing.
     */
    @Override
    public void onBindItemHolder(final ViewHolder holder, final int position) {

        RikkaRoundRectView iv_playlist = (RikkaRoundRectView) holder.getView(R.id.iv_playlist);
        RelativeLayout rl_playlist = (RelativeLayout) holder.getView(R.id.rl_playlist);
        TextView text_title = (TextView) holder.getView(R.id.text_title);
        TextView text_price = (TextView) holder.getView(R.id.text_price);
        TextView text_member_price = (TextView) holder.getView(R.id.text_member_price);
        TextView text_old_price = (TextView) holder.getView(R.id.text_old_price);
        // Loading into the ImageView with Glide replaces any earlier load made into the same view,
        // so a recycled row does not show the previous item's picture.
        Glide.with(mContext).load(mDataList.get(position).getImage())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(iv_playlist);

        text_title.setText(mDataList.get(position).getName());

        // Members see the member price as the main price and the platform price as the secondary
        // line; non-members see the reverse. For example, with a member price of 9.9 and a price
        // of 12, a member sees 9.9 in text_price and 12 after "平台价:¥ ". Anyone else sees 12 in
        // text_price and 9.9 after "会员价：¥ ". Both numbers are formatted by DFUtils.getNumPrice.
        if (("1").equals(ismember)){
            // Each price is set when it is non-null. Views are reused, so a null price clears the
            // text the previous item bound there.
            if (mDataList.get(position).getMemberPrice() != null){
                text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getMemberPrice()));            // 开通会员 会员价就是开通的价格
            } else {
                text_price.setText("");
            }

            if (mDataList.get(position).getPrice() != null){
                text_member_price.setText("平台价:¥ "+DFUtils.getNumPrice(mDataList.get(position).getPrice()));               // 开通会员 原价
            } else {
                text_member_price.setText("");
            }

        }else {
            if (mDataList.get(position).getMemberPrice() != null){
                text_member_price.setText("会员价：¥ "+DFUtils.getNumPrice(mDataList.get(position).getMemberPrice()));

            } else {
                text_member_price.setText("");
            }

            if (mDataList.get(position).getPrice() != null){
                text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()) + "");            //  平台价
            } else {
                text_price.setText("");
            }

        }

        // With no old price, the text from a reused row is cleared.
        // setFlags replaces all paint flags, so only strike-through and anti-aliasing stay set.
        if (mDataList.get(position).getOldPrice() != null){
            text_old_price.setText("原价"+DFUtils.getNumPrice(mDataList.get(position).getOldPrice()) + "元");
            text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            text_old_price.setText("");
        }


    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }
}
