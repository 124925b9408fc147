/*
 * Binds goods items into item_goods_list rows through BaseQuickAdapter's convert callback. For
 * each item it loads the image with Glide and shows an end-time label when flag is 0 and endTime
 * is set. It then picks member or regular pricing from the ismember value in SpUtils, shows either
 * the coupon text or a struck-through old price, and finally lets a non-empty handPrice replace
 * the displayed price. Taps on the share and open-member views are registered as child clicks, so
 * the host's child-click listener receives them. Each view whose visibility is toggled gets a
 * value on every path, so a recycled row doesn't keep the previous item's state.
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

public class ShangQuan2Adapter extends BaseQuickAdapter<TuiJianGoodsBean.ResultBean, BaseViewHolder> {

    /**
     * Pattern passed to getDateToString for the end-time label; HH gives a 24-hour clock.
     */
    String pattern = "yyyy-MM-dd HH:mm";

    public ShangQuan2Adapter() {
        super(R.layout.item_goods_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, TuiJianGoodsBean.ResultBean item) {

        RoundAngleImageViewTop imageView  =    helper.getView(R.id.goods_img);
        ImageView imgXiajia  =    helper.getView(R.id.img_xiajia);
        TextView textXjTime  =    helper.getView(R.id. text_xj_time);
        TextView   t  =    helper.getView(R.id.text_goods_name);
        TextView textSaleNum  =    helper.getView(R.id.text_sale_num);
        TextView   text_content  =    helper.getView(R.id.text_content);
        TextView   text_price  =    helper.getView(R.id.text_price);
        TextView   old_price  =    helper.getView(R.id.old_price);
        TextView textMember  =  helper.getView(R.id. text_member);


        TextView  text_address  =    helper.getView(R.id.text_address_far);
        TextView  text_open_member  =    helper.getView(R.id.text_open_member);
        FrameLayout rel_member_msg  =  helper.getView(R.id. rel_member_msg);
        TextView tv_member_price  =    helper.getView(R.id. tv_member_price);
        TextView tvItemShare  =  helper.getView(R.id. tvItemShare);
        TextView tv_yhq  =    helper.getView(R.id. tv_yhq);
        TextView text_tf  =    helper.getView(R.id. text_tf);

        // Registered on every bind so that the child-click listener set by the host receives share
        // and open-member taps along with this row's position.
        helper.addOnClickListener(R.id.tvItemShare);
        helper.addOnClickListener(R.id.text_open_member);

        RequestOptions options1 = new RequestOptions()
                .centerCrop();

        String image = item.getImage();

        // Glide clears any earlier request into this ImageView, so a recycled row doesn't keep
        // showing the previous item's picture.
        Glide.with(mContext).load(image).apply(options1).into(imageView);

        String endTime = item.getEndTime();
        // Only flag 0 can show the end-time label. In that case a non-empty endTime must be
        // numeric millisecond text, because Long.valueOf throws NumberFormatException on anything
        // else.
        if (item.getFlag() == 0) {
            if (StringUtil.isEmpty(endTime)) {

                imgXiajia.setVisibility(View.GONE);
                textXjTime.setVisibility(View.GONE);
            } else {
                textXjTime.setText("下架时间:" + getDateToString(Long.valueOf(endTime), pattern));
                textXjTime.setVisibility(View.VISIBLE);
                imgXiajia.setVisibility(View.VISIBLE);
                imgXiajia.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiajia_img));
            }
        } else {
            imgXiajia.setVisibility(View.GONE);
            textXjTime.setVisibility(View.GONE);

        }


        // v is the saving shown in the member texts: price 30 and memberPrice 25 give v = 5. A
        // memberPrice of -1 means the item has no member price, and each branch below checks for
        // -1 before showing v.
        double price = item.getPrice();
        double memberPrice = item.getMemberPrice();
        double v = (price - memberPrice);
        // Marks 1 and 2 hide the content line here, but the content check further down sets its
        // visibility again, so that later check decides the final state.
        if (item.getMark() == 1 || item.getMark() == 2) {
            text_content.setVisibility(View.GONE);
        } else {
            text_content.setVisibility(View.VISIBLE);
        }
        // The member flag is read from SpUtils on every bind with a default of "0", and only the
        // string "1" counts as a member. Members never see the open-member box; they get the
        // member price, plus a saved-amount line when a member price exists.
        if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
            rel_member_msg.setVisibility(View.GONE);
            if (memberPrice == -1) {
                tv_member_price.setVisibility(View.GONE);
                text_price.setText(DFUtils.getNumPrice(item.getPrice()));
            } else {
                tv_member_price.setVisibility(View.VISIBLE);
                text_price.setText(DFUtils.getNumPrice(memberPrice));
                tv_member_price.setText("黑卡会员已省" + DFUtils.getNumPrice(v) + "元");
            }
        } else {
            // Non-members always see the regular price. The open-member box appears only when a
            // member price exists and shows what would be saved.
            if (memberPrice == -1) {
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.GONE);
            } else {
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.VISIBLE);
                textMember.setText("黑卡再省" + DFUtils.getNumPrice(v) + "元");
            }
            text_price.setText(DFUtils.getNumPrice(item.getPrice()));
        }
        t.setText(item.getName());
        textSaleNum.setText("销量:" + item.getSalesNumber() + "");
        if(TextUtils.isEmpty(item.getContent())){
            text_content.setVisibility(View.GONE);
        }else{
            text_content.setVisibility(View.VISIBLE);
            text_content.setText(item.getContent());
        }
        String old = item.getOldPrice() + "";

//        1.判断coupon是否为空。
//2.为空：显示原价，不显示优惠券。
//3.不为空：显示优惠券，不显示原价

        if (StringUtil.isEmpty(item.coupon)){
            tv_yhq.setVisibility(View.GONE);
            old_price.setVisibility(View.VISIBLE);
            // An old price of 0 hides the label. Otherwise old is parsed back to a double,
            // formatted by DFUtils and drawn with a strike-through flag on the paint.
            if (StringUtil.isEmpty(old) || item.getOldPrice() == 0) {
                old_price.setVisibility(View.GONE);
            } else {

                old_price.setVisibility(View.VISIBLE);
                old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线
                old_price.setText("原价:" + DFUtils.getNumPrice(Double.parseDouble(old)) + "元");
            }

        }else {
            // A coupon takes the place of the old price entirely, and its text is shown as given.
            tv_yhq.setVisibility(View.VISIBLE);
            old_price.setVisibility(View.GONE);
            tv_yhq.setText(item.coupon);
        }
        // The distance goes through the same DFUtils helper as the prices before the km suffix is
        // added.
        text_address.setText(DFUtils.getNumPrice(item.getDistance()) + "km");

        // Runs after the member logic and rewrites text_price. A non-empty handPrice must parse as
        // a double and is shown after the 券后 prefix. Otherwise the prefix becomes a plain ¥ and
        // the member/non-member choice is repeated, which yields the same price set above.
        if(!StringUtil.isEmpty(item.handPrice)){
            text_tf.setText("券后¥ ");
            text_price.setText(DFUtils.getNumPrice(Double.parseDouble(item.handPrice)));
        }else{
            text_tf.setText("¥ ");
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {

                if (memberPrice == -1) {
                    text_price.setText(DFUtils.getNumPrice(item.getPrice()));
                } else {
                    text_price.setText(DFUtils.getNumPrice(memberPrice));
                }
            } else {
                text_price.setText(DFUtils.getNumPrice(item.getPrice()));
            }

        }

    }



    /**
     * 根据毫秒获取日期
     */
    public static String getDateToString(long mills, String pattern) {
        // Each call builds its own SimpleDateFormat, which formats the epoch milliseconds in the
        // default locale and time zone.
        Date date = new Date(mills);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


}
