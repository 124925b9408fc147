/*
 * Binds the same item_goods_list row as the custom-adapter goods list, but on BaseQuickAdapter.
 * Row data arrives as a bean, and taps on the open-member and share views go to the adapter's
 * child-click listener rather than a custom interface. The price is settled first, from the coupon
 * price, the member price or the normal price. The later membership section only toggles the
 * savings lines, so it does not overwrite the price.
 */
package com.bz.yilianlife.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.view.RoundAngleImageViewTop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsMsg3Adapter extends BaseQuickAdapter<TuiJianGoodsBean.ResultBean, BaseViewHolder> {
    String pattern = "yyyy-MM-dd HH:mm";

    public GoodsMsg3Adapter() {
        super(R.layout.item_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiJianGoodsBean.ResultBean bean) {
        RoundAngleImageViewTop imageView = helper.getView(R.id.goods_img);
        TextView text_xj_time = helper.getView(R.id.text_xj_time);
        TextView goodsName = helper.getView(R.id.text_goods_name);
        TextView saleNum = helper.getView(R.id.text_sale_num);
        TextView content = helper.getView(R.id.text_content);
        TextView price = helper.getView(R.id.text_price);
        TextView oldPrice = helper.getView(R.id.old_price);
        TextView yhq = helper.getView(R.id.tv_yhq);
        TextView text_tf = helper.getView(R.id.text_tf);
        TextView member_text = helper.getView(R.id.text_member);
        TextView address_far = helper.getView(R.id.text_address_far);
        ImageView imgXiajia = helper.getView(R.id.img_xiajia);
        FrameLayout rel_member_msg = helper.getView(R.id.rel_member_msg);
        TextView openMember = helper.getView(R.id.text_open_member);
        TextView tv_member_price = helper.getView(R.id.tv_member_price);
        TextView tvItemShare = helper.getView(R.id.tvItemShare);
        // Registered on each bind so BaseQuickAdapter reports taps on these views, with the row
        // position, through its item-child click callback.
        helper.addOnClickListener(R.id.text_open_member);
        helper.addOnClickListener(R.id.tvItemShare);
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        String imgUrl = bean.getImage();
        Glide.with(mContext).load(imgUrl).apply(requestOptions).into(imageView);
        String endTime = bean.getEndTime();
        // Flag 0 plus a non-empty end time shows the delisting badge and time. Every path sets
        // both views, so recycled rows are reset.
        if (bean.getFlag() == 0) {
            if (StringUtil.isEmpty(endTime)) {
                imgXiajia.setVisibility(View.GONE);
                text_xj_time.setVisibility(View.GONE);
            }else {
                // endTime has to be decimal milliseconds since the epoch; Long.valueOf throws on
                // anything else.
                text_xj_time.setText("下架时间:"+getDateToString(Long.valueOf(endTime),pattern));
                text_xj_time.setVisibility(View.VISIBLE);
                imgXiajia.setVisibility(View.VISIBLE);
                imgXiajia.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiajia_img));
            }
        }else {
            imgXiajia.setVisibility(View.GONE);
            text_xj_time.setVisibility(View.GONE);
        }
        double price2 = bean.getPrice();
        double price3 = bean.getMemberPrice();
        // The member's saving: price 50 and member price 45 give jian 5, which is shown through
        // DFUtils.getNumPrice.
        double jian = price2 - price3;

        // A non-empty coupon price takes precedence over membership. Otherwise a member (stored
        // flag "1") sees the member price unless it is -1, which marks goods with no member price.
        if (!StringUtil.isEmpty(bean.handPrice)) {
            text_tf.setText("券后¥ ");
            price.setText(DFUtils.getNumPrice(Double.parseDouble(bean.handPrice)));
        } else {
            text_tf.setText("¥ ");
            String ismember = SpUtils.getInstance().get(Constants.ismember, "0");
            if (ismember.equals("1")) {
                if (price3 == -1) {
                    price.setText(DFUtils.getNumPrice(bean.getPrice()));
                } else {
                    price.setText(DFUtils.getNumPrice(price3));
                }
            } else {
                price.setText(DFUtils.getNumPrice(bean.getPrice()));
            }
        }
        String ismember2 = SpUtils.getInstance().get(Constants.ismember, "0");
        // Members get the savings line when a member price exists; non-members instead get the
        // open-member panel advertising the same saving.
        if (ismember2.equals("1")) {
            rel_member_msg.setVisibility(View.GONE);
            if (price3 == -1) {
                tv_member_price.setVisibility(View.GONE);
            } else {
                tv_member_price.setVisibility(View.VISIBLE);
                tv_member_price.setText("黑卡会员已省" + DFUtils.getNumPrice(jian) + "元");
            }
        } else {
            if (price3 == -1) {
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.GONE);
            } else {
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.VISIBLE);
                member_text.setText("黑卡再省" + DFUtils.getNumPrice(jian) + "元");
            }
        }


        goodsName.setText(bean.getName());
        saleNum.setText("销量:" + bean.getSalesNumber());
        if (TextUtils.isEmpty(bean.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(bean.getContent());
        }

        // Turned into text, then parsed back with Double.parseDouble for formatting.
        String info = bean.getOldPrice() + "";
        // A coupon label replaces the original price. With no coupon, the original price is struck
        // through, or hidden when it equals 0.
        if (StringUtil.isEmpty(bean.coupon)) {
            yhq.setVisibility(View.GONE);
            oldPrice.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(info) || bean.getOldPrice() == 0) {
                oldPrice.setVisibility(View.GONE);
            } else {
                oldPrice.setVisibility(View.VISIBLE);
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); //中划线
                oldPrice.setText("原价:" + DFUtils.getNumPrice(Double.parseDouble(info)) + "元");
            }
        } else {
            yhq.setVisibility(View.VISIBLE);
            oldPrice.setVisibility(View.GONE);
            yhq.setText(bean.coupon);
        }
        address_far.setText(DFUtils.getNumPrice(bean.getDistance())+"km");
    }
    /**
     * Creates a new SimpleDateFormat on each call with the default locale and time zone; time is
     * read as milliseconds since the epoch.
     */
    public static String getDateToString(long time,String pattern) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }
}
