/*
 * Fills one goods card in a BaseQuickAdapter list from a TuiJianGoodsBean.ResultBean: rounded
 * image, name, sales count, description, distance, an off-shelf time badge and the price area. The
 * price area depends on a member flag read from SpUtils under Constants.ismember, on whether a
 * member price exists, on coupon text and on handPrice. Several of these steps write the same
 * views in turn, so the last write wins. Taps on the share and open-member views are registered
 * with the holder, and getDateToString turns millisecond timestamps into display text.
 */
package com.bz.yilianlife.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.GlideRoundTransform;
import com.bz.yilianlife.view.RoundAngleImageViewTop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsMsgAdapter extends BaseQuickAdapter<TuiJianGoodsBean.ResultBean, BaseViewHolder> {

    /**
     * Stored from the constructor; the member checks inside convert read the flag from SpUtils
     * under Constants.ismember, not this field.
     */
    String ismember;

    public GoodsMsgAdapter(String ismember) {
        super(R.layout.item_goods_list);
        this.ismember = ismember;
    }

    /**
     * Pattern handed to getDateToString for the off-shelf time, giving minute precision.
     */
    String pattern = "yyyy-MM-dd HH:mm";

    /**
     * Runs for every visible row with a recycled holder, so each view whose visibility or text
     * depends on the item is set in every branch; leaving one out would let a previous item's
     * state show through.
     */
    @Override
    protected void convert(BaseViewHolder helper, TuiJianGoodsBean.ResultBean item) {
        RoundAngleImageViewTop goods_img = (RoundAngleImageViewTop) helper.getView(R.id.goods_img);
        TextView text_xj_time = (TextView) helper.getView(R.id.text_xj_time);
        TextView text_goods_name = (TextView) helper.getView(R.id.text_goods_name);
        TextView text_sale_num = (TextView) helper.getView(R.id.text_sale_num);
        TextView text_open_member = (TextView) helper.getView(R.id.text_open_member);
        TextView text_content = (TextView) helper.getView(R.id.text_content);
        TextView text_price = (TextView) helper.getView(R.id.text_price);
        TextView old_price = (TextView) helper.getView(R.id.old_price);
        TextView text_member = (TextView) helper.getView(R.id.text_member);
        TextView text_address_far = (TextView) helper.getView(R.id.text_address_far);
        ImageView img_xiajia = (ImageView) helper.getView(R.id.img_xiajia);
        FrameLayout rel_member_msg = (FrameLayout) helper.getView(R.id.rel_member_msg);
        TextView tv_member_price = (TextView) helper.getView(R.id.tv_member_price);
        TextView tvItemShare = (TextView) helper.getView(R.id.tvItemShare);
        TextView tv_yhq = (TextView) helper.getView(R.id.tv_yhq);
        TextView text_tf = (TextView) helper.getView(R.id.text_tf);
        // Registering these ids lets the host receive taps through the adapter's child-click
        // callback together with the row position.
        helper.addOnClickListener(R.id.tvItemShare);
        helper.addOnClickListener(R.id.text_open_member);
        String url = item.getImage();
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(20));

        // Null prices count as 0, and the saving is simply price minus member price: for example,
        // price 99 and member price 79 give 20 in the saved-amount text.
        double price = item.getPrice() != null ? item.getPrice().doubleValue() : 0;
        double member_price = item.getMemberPrice() != null ? item.getMemberPrice().doubleValue() : 0;
        double fanxianjine = price - member_price;
        // Members see the member price as the main price plus the amount saved; non-members see
        // the normal price and, when a member price exists, the member block with the amount the
        // member price would save.
        if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {//判断是会员
            rel_member_msg.setVisibility(View.GONE);
            //   本店专享  -1则是没有专享
            if (member_price == -1) {
                tv_member_price.setVisibility(View.GONE);
                text_price.setText(DFUtils.getNumPrice(price));
            } else {
                tv_member_price.setVisibility(View.VISIBLE);
                text_price.setText(DFUtils.getNumPrice(member_price));
                tv_member_price.setText("黑卡会员已省" + DFUtils.getNumPrice(fanxianjine) + "元");
            }
        } else {
            //本店专享  -1则是没有专享
            if (member_price == -1) {
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.GONE);
            } else {
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.VISIBLE);
                text_member.setText("黑卡再省" + DFUtils.getNumPrice(fanxianjine) + "元");
            }
            text_price.setText(DFUtils.getNumPrice(price));
        }


        // Opens the member page only when ToolsUtils.isLogin passes; FLAG_ACTIVITY_NEW_TASK lets
        // the start work even when mContext is not an Activity.
        text_open_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolsUtils.isLogin()) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, MemberOpenActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(goods_img);
        text_goods_name.setText(item.getName() + "");
        String endTime = item.getEndTime();
        // The off-shelf time and badge show only when flag is 0 and endTime is non-empty. getFlag
        // must be non-null, and endTime must parse as a long, because Long.valueOf throws
        // NumberFormatException otherwise.
        if (item.getFlag().intValue() == 0) {
            if (!StringUtil.isEmpty(endTime)) {
                text_xj_time.setText("下架时间:" + getDateToString(Long.valueOf(endTime), pattern));
                text_xj_time.setVisibility(View.VISIBLE);
                img_xiajia.setVisibility(View.VISIBLE);
                img_xiajia.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiajia_img));
            } else {
                img_xiajia.setVisibility(View.GONE);
                text_xj_time.setVisibility(View.GONE);
            }
        } else {
            img_xiajia.setVisibility(View.GONE);
            text_xj_time.setVisibility(View.GONE);
        }
        text_sale_num.setText("销量:" + item.getSalesNumber());
        text_content.setText(item.getContent());

        // When coupon text is present, the coupon label replaces the old price entirely; otherwise
        // the old price is shown struck through, and only when it is non-zero.
        String old_price_str = item.getOldPrice() + "";
        if (StringUtil.isEmpty(item.coupon)) {
            tv_yhq.setVisibility(View.GONE);
            old_price.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(old_price_str) && item.getOldPrice().doubleValue() != 0) {
                old_price.setVisibility(View.VISIBLE);
                // setFlags replaces every paint flag rather than adding one, so anti-aliasing is
                // set again alongside the strike-through.
                old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                old_price.setText("原价:" + DFUtils.getNumPrice(Double.parseDouble(old_price_str)) + "元");
            } else {
                old_price.setVisibility(View.GONE);
            }
        } else {
            tv_yhq.setVisibility(View.VISIBLE);
            old_price.setVisibility(View.GONE);
            tv_yhq.setText(item.coupon);
        }

        // Runs after the member block above and overwrites text_price. A non-empty handPrice takes
        // precedence and adds a label before the currency sign; otherwise the same member and
        // non-member choice is repeated, so the price matches the plain prefix. handPrice must
        // parse as a double.
        if (!StringUtil.isEmpty(item.handPrice)) {
            text_tf.setText("券后" + "¥ ");
            text_price.setText(DFUtils.getNumPrice(Double.parseDouble(item.handPrice)));
        } else {
            text_tf.setText("¥ ");
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                //判断是会员
                //本店专享  -1则是没有专享
                if (member_price == -1) {
                    text_price.setText(DFUtils.getNumPrice(price));
                } else {
                    text_price.setText(DFUtils.getNumPrice(member_price));
                }
            } else {
                text_price.setText(DFUtils.getNumPrice(price));
            }
        }
        // Distance is formatted by DFUtils.getNum2 and suffixed with km.
        text_address_far.setText(DFUtils.getNum2(item.getDistance()) + "km");
    }

    /**
     * Formats a millisecond epoch time with the given SimpleDateFormat pattern in the device's
     * default time zone, building a new formatter on each call. With yyyy-MM-dd HH:mm, time 0
     * gives 1970-01-01 00:00 when that zone is UTC.
     */
    public static String getDateToString(long time, String dataType) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(dataType);
        return sf.format(d);
    }
}
