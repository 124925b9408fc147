/*
 * Binds one product card of item_goods_list per BwcData list entry: image, name, sales count,
 * description, distance, delisting time, old price or coupon label, and a price that depends on
 * membership and any post-coupon price. Membership is read from two places. The ismember field,
 * set through setIsmember, chooses the savings banner. The stored Constants.ismember preference
 * chooses the final price text. The open-member button starts MemberOpenActivity and the share
 * button calls the registered OnItemClickListener, but only for logged-in users.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.jingang.bean.BwcData;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.RoundAngleImageViewTop;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BwcAdapter extends BaseAdapter<BwcData.ResultBean.ListBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * Format for the delisting time, such as "2024-05-01 18:30".
     */
    String pattern= "yyyy-MM-dd HH:mm";

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Membership flag compared against "1"; setIsmember must run before any item is bound, since
     * onBindItemHolder dereferences it.
     */
    String ismember;

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    /**
     * Formats an epoch time in milliseconds using the default time zone and locale, building a new
     * SimpleDateFormat on each call.
     */
    public static String getDateToString(long time, String pattern) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);//设置日期格式
        return sf.format(d); // 格式化日期
    }

    public BwcAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_list;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int i) {
        RoundAngleImageViewTop qivItemImg = (RoundAngleImageViewTop) holder.getView(R.id.goods_img);
        TextView tvItemName = (TextView) holder.getView(R.id.text_xj_time);
        TextView textGoodsName = (TextView) holder.getView(R.id.text_goods_name);
        TextView text_sale_num = (TextView) holder.getView(R.id.text_sale_num);
        TextView text_content = (TextView) holder.getView(R.id.text_content);
        TextView text_price = (TextView) holder.getView(R.id.text_price);
        TextView old_price = (TextView) holder.getView(R.id.old_price);
        TextView text_member = (TextView) holder.getView(R.id.text_member);
        TextView text_address_far = (TextView) holder.getView(R.id.text_address_far);
        ImageView img_xiajia = holder.getView(R.id.img_xiajia);
        FrameLayout rel_member_msg = holder.getView(R.id.rel_member_msg);
        TextView tv_member_price= holder.getView(R.id.tv_member_price);
        TextView tvItemShare= holder.getView(R.id.tvItemShare);
        TextView text_open_member=holder.getView(R.id.text_open_member);
        String image=mDataList.get(i).getImage();
        TextView tv_yhq=holder.getView(R.id.tv_yhq);
        TextView text_tf=holder.getView(R.id.text_tf);
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop();
        double price=mDataList.get(i).getPrice();
        double member_price=mDataList.get(i).getMemberPrice();
        DecimalFormat df   = new DecimalFormat("0.00");
        // Savings amount rounded to two decimals, e.g. price 99.9 and member price 79.9 give
        // "20.00", which subZeroAndDot then tidies before display.
        String s=df.format(price-member_price);
        // member_price of -1 means the item has no member price, so no savings line is shown.
        // Members see how much they saved. Non-members with a member price see the "open black
        // card, save more" banner instead.
        if (ismember.equals("1")) {
            if (member_price==-1){
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.GONE);
                text_price.setText(DFUtils.getNumPrice(price));
            }else {
                rel_member_msg.setVisibility(View.GONE);
                tv_member_price.setVisibility(View.VISIBLE);
                tv_member_price.setText("黑卡会员已省" + DFUtils.subZeroAndDot(s) + "元");
                text_price.setText(DFUtils.getNumPrice(member_price));
            }
        } else {
            if (member_price==-1){
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.GONE);
            }else {
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.VISIBLE);
                text_member.setText("黑卡再省" + DFUtils.subZeroAndDot(s) + "元");
            }
            text_price.setText(DFUtils.getNumPrice(price));
        }
        // Loaded with centerCrop so the image fills the rounded top view.
        Glide.with(mContext)
                .load(image)
                .apply(mRequestOptions)
                .into(qivItemImg);
        textGoodsName.setText(mDataList.get(i).getName()+"");
        String endTime=mDataList.get(i).getEndTime();
        // A delisting time and badge appear only when flag is 0 and endTime is non-empty. Every
        // other case hides both views, so recycled rows don't keep a stale badge.
        if (mDataList.get(i).getFlag()==0){
            if (StringUtil.isEmpty(endTime)){
                img_xiajia.setVisibility(View.GONE);
                tvItemName.setVisibility(View.GONE);
            }else {
                // endTime must be a numeric millisecond string; a non-numeric value makes
                // Long.valueOf throw NumberFormatException.
                tvItemName.setText("下架时间:" + getDateToString(Long.valueOf(endTime),pattern));
                tvItemName.setVisibility(View.VISIBLE);
                img_xiajia.setVisibility(View.VISIBLE);
                img_xiajia.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiajia_img));
            }
        }else {
            img_xiajia.setVisibility(View.GONE);
            tvItemName.setVisibility(View.GONE);
        }
        String sale_num=""+mDataList.get(i).getSalesNumber();
        text_sale_num.setText("销量:"+sale_num);
        text_content.setText(""+mDataList.get(i).getContent());
        String oldPriceString=""+mDataList.get(i).getOldPrice();
        // A coupon label takes the old-price slot. Without one, the struck-through original price
        // shows unless it is 0.
        if (StringUtil.isEmpty(mDataList.get(i).coupon)){
            tv_yhq.setVisibility(View.GONE);
            old_price.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(oldPriceString)||mDataList.get(i).getOldPrice()==0){
                old_price.setVisibility(View.GONE);
            }else {
                old_price.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags with just strike-through and anti-aliasing.
                old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //给原价加横线
                old_price.setText("原价:"+DFUtils.getNumPrice(Double.parseDouble(oldPriceString))+"元");
            }
        }else {
            tv_yhq.setVisibility(View.VISIBLE);
            old_price.setVisibility(View.GONE);
            tv_yhq.setText(mDataList.get(i).coupon);
        }
        // Sets text_price again, so the price shown in the end comes from this block. With no
        // post-coupon price, members per the stored preference (default "0") see member_price
        // unless it is -1, and everyone else sees price. With a handPrice, it is parsed as a
        // double and labelled as the post-coupon price.
        if (StringUtil.isEmpty(mDataList.get(i).handPrice)){
            text_tf.setText("¥ ");
            String vipStatus = SpUtils.getInstance().get(Constants.ismember, "0");
            if (vipStatus.equals("1")) {
                if (member_price==-1){
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(i).getPrice()));
                }else {
                    text_price.setText(DFUtils.getNumPrice(member_price));
                }

            } else {
                text_price.setText(DFUtils.getNumPrice(mDataList.get(i).getPrice()));
            }
        }else {
            text_tf.setText("券后¥ ");
            text_price.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(i).handPrice)));
        }
        // Distance goes through the same two-decimal price formatter before "km" is appended.
        text_address_far.setText(DFUtils.getNumPrice(mDataList.get(i).getDistance()) + "km");
        // Taps from users who are not logged in do nothing here. NEW_TASK is added because
        // mContext is a plain Context, not necessarily an Activity.
        text_open_member.setOnClickListener(view -> {
            if (!ToolsUtils.isLogin()) {
                return;
            }
            Intent intent = new Intent(mContext, MemberOpenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
        // The position i captured at bind time is handed to the listener, along with the tapped
        // share view.
        tvItemShare.setOnClickListener(view -> {
            if (!ToolsUtils.isLogin()) {
                return;
            }
            onItemClickListener.onItemClick(view, i);
        });

    }
}
