/*
 * Binds shop service entries to rows of item_zhoubian_list for a list adapter built on the
 * project's BaseAdapter, whose mDataList holds the entries. A full bind in onBindItemHolder fills
 * the image, title, shop name, read and like counts, an optional distance, a records label and a
 * reward line chosen by the entry's type. The payload overload of onBindViewHolder refreshes only
 * the like icon and count. The constructor's type flag decides whether distance is shown, and a
 * listener set through setmItemOnClickListener receives taps on the like area.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class ZhouBianShopAdapter extends com.bz.yilianlife.base.BaseAdapter<ShopDetailListBean.ResultBean.ServiceListBean> {
    /**
     * Only the value 1 turns on the distance label; any other value hides it.
     */
    private int type = 0;
    /**
     * Receives taps on the like area only, not on the whole row.
     */
    private OnItemClickListener mItemOnClickListener;

    public ZhouBianShopAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setmItemOnClickListener(OnItemClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }

    /**
     * After super runs, this override always rewrites the like icon and count from the entry,
     * whatever payloads holds; an islike of 0 shows ic_zan002 and any other value shows ic_zan001.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ImageView dianzanImg = (ImageView) holder.getView(R.id.dianzan_img);
        TextView textDzNum = (TextView) holder.getView(R.id.text_dz_num);
        if (mDataList.get(position).getIslike() == 0) {
            dianzanImg.setImageResource(R.mipmap.ic_zan002);
        } else {
            dianzanImg.setImageResource(R.mipmap.ic_zan001);
        }
        textDzNum.setText(String.valueOf(mDataList.get(position).getLike()));
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        QMUIRadiusImageView shopImg = (QMUIRadiusImageView) holder.getView(R.id.shop_img);
        TextView textShopName = (TextView) holder.getView(R.id.text_shop_name);
        TextView textYhMsg = (TextView) holder.getView(R.id.text_yh_msg);
        TextView textYhMoney = (TextView) holder.getView(R.id.text_yh_money);
        TextView textLookNum = (TextView) holder.getView(R.id.text_look_num);
        TextView textDzNum = (TextView) holder.getView(R.id.text_dz_num);
        ImageView imgYhq = (ImageView) holder.getView(R.id.img_yhq);
        ImageView imgDz = (ImageView) holder.getView(R.id.img_dz);
        LinearLayout linItemZan = (LinearLayout) holder.getView(R.id.linItemZan);
        ImageView dianzanImg = (ImageView) holder.getView(R.id.dianzan_img);
        TextView tvItemDistance = (TextView) holder.getView(R.id.tvItemDistance);
        TextView tvItemRecords = (TextView) holder.getView(R.id.tvItemRecords);
        // Only a records value of 1 shows the records label; every other value hides it.
        if (mDataList.get(position).getRecords() == 1) {
            tvItemRecords.setVisibility(View.VISIBLE);
        } else {
            tvItemRecords.setVisibility(View.GONE);
        }
        if (type == 1) {
            // The distance is formatted by DFUtils.getNumPrice and gets a km suffix.
            tvItemDistance.setText(DFUtils.getNumPrice(mDataList.get(position).getDistance()) + "km");
            tvItemDistance.setVisibility(View.VISIBLE);
        } else {
            tvItemDistance.setVisibility(View.GONE);
        }
        // If the image fails to load, Glide shows default_image instead.
        Glide.with(mContext).load(mDataList.get(position).getPic()).apply(new RequestOptions().error(R.mipmap.default_image)).into(shopImg);
        textShopName.setText(mDataList.get(position).getTitle());
        // The title goes into the name view and the shop name into the view named text_yh_msg.
        textYhMsg.setText(mDataList.get(position).getShopName());
        textLookNum.setText(String.valueOf(mDataList.get(position).getRead()));
        textDzNum.setText(String.valueOf(mDataList.get(position).getLike()));
        // The item's reward kind: 1 coupon, 2 red packet, 3 points.
        int rewardType = mDataList.get(position).getType();
        switch (rewardType) {
            case 1:
                imgYhq.setVisibility(View.VISIBLE);
                textYhMoney.setVisibility(View.VISIBLE);
                imgYhq.setImageResource(R.drawable.yhq_zhoubian);
                textYhMoney.setTextColor(mContext.getResources().getColor(R.color.color_fca));
                int way = mDataList.get(position).getWay();
                // intValue keeps only the whole part, so a number of 8.5 is handled as 8 in both
                // the amount text and the discount text.
                double number = mDataList.get(position).getNumber().intValue();
                // Way 1 is a fixed-amount coupon, where 0 shows 无优惠券 (no coupon) and 5 shows the
                // formatted 5 followed by 元优惠券; way 2 is a discount shown as 打…折.
                if (way == 1) {
                    if (number == 0) {
                        textYhMoney.setText("无优惠券");
                    } else {
                        textYhMoney.setText(DFUtils.getNumPrice(number) + "元优惠券");
                    }
                } else if (way == 2) {
                    textYhMoney.setText("打" + DFUtils.getNumPrice(number) + "折");
                }
                break;
            case 3:
                imgYhq.setVisibility(View.VISIBLE);
                textYhMoney.setVisibility(View.VISIBLE);
                imgYhq.setImageResource(R.drawable.jifen_zhoubian);
                textYhMoney.setTextColor(mContext.getResources().getColor(R.color.color_fca));
                // Here getNumber is appended as is, without the whole-number step used for
                // coupons.
                textYhMoney.setText(mDataList.get(position).getNumber()+ "积分");
                break;
            case 2:
                imgYhq.setVisibility(View.VISIBLE);
                textYhMoney.setVisibility(View.VISIBLE);
                imgYhq.setImageResource(R.drawable.bag_zhoubian);
                textYhMoney.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                // For a total of 50 and a number of 10 this reads 随机红包50元/10个, a random red packet
                // of 50 yuan split into 10.
                textYhMoney.setText("随机红包" + mDataList.get(position).getTotal() + "元/" + mDataList.get(position).getNumber() + "个");
                break;
            // Any type other than 1, 2 or 3 hides the reward icon and text.
            default:
                imgYhq.setVisibility(View.GONE);
                textYhMoney.setVisibility(View.GONE);
                break;
        }
        if (mDataList.get(position).getIslike() == 0) {
            dianzanImg.setImageResource(R.mipmap.ic_zan002);
        } else {
            dianzanImg.setImageResource(R.mipmap.ic_zan001);
        }
        // The click reports the position given at bind time; if no listener is set when the row is
        // bound, the like area gets no handler here.
        if (mItemOnClickListener != null) {
            linItemZan.setOnClickListener(v -> mItemOnClickListener.onItemClick(v, position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zhoubian_list;
    }
}
