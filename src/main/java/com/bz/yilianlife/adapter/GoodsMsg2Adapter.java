/*
 * Binds recommended-goods rows. It loads the image and shows a delisting badge with its time for
 * unlisted goods. It picks the displayed price from the coupon price, the member price or the
 * normal price, depending on the stored membership flag. It also fills in name, sales, content,
 * either the coupon or the struck-through original price, and distance. Membership is read from
 * SpUtils on each bind, so a change shows on rebind without rebuilding the adapter. Member and
 * share taps go to a caller-supplied MyListerner together with the row position.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.view.RoundAngleImageViewTop;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsMsg2Adapter extends com.bz.yilianlife.base.BaseAdapter<TuiJianGoodsBean.ResultBean> {
    /**
     * Minute precision; seconds are dropped from the delisting time.
     */
    String pattern = "yyyy-MM-dd HH:mm";
    String ismember;

    public GoodsMsg2Adapter(Context context, String ismember) {
        super(context);
        this.ismember = ismember;
    }

    /**
     * Set after construction; until it is set, no click handlers are attached to rows.
     */
    private MyListerner myListerner;

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        RoundAngleImageViewTop imageView = holder.getView(R.id.goods_img);
        ImageView imgXiajia = holder.getView(R.id.img_xiajia);
        TextView text_xj_time = holder.getView(R.id.text_xj_time);
        TextView goodsName = holder.getView(R.id.text_goods_name);
        TextView saleNum = holder.getView(R.id.text_sale_num);
        TextView content = holder.getView(R.id.text_content);
        TextView price = holder.getView(R.id.text_price);
        TextView oldPrice = holder.getView(R.id.old_price);
        TextView member_text = holder.getView(R.id.text_member);
        TextView address_far = holder.getView(R.id.text_address_far);
        TextView openMember = holder.getView(R.id.text_open_member);
        FrameLayout rel_member_msg = holder.getView(R.id.rel_member_msg);
        TextView tv_member_price = holder.getView(R.id.tv_member_price);
        TextView tvItemShare = holder.getView(R.id.tvItemShare);

        RequestOptions requestOptions = new RequestOptions().centerCrop();
        String imgUrl = mDataList.get(position).getImage();
        Glide.with(mContext).load(imgUrl).apply(requestOptions).into(imageView);
        String endTime = mDataList.get(position).getEndTime();
        // Flag 0 with a non-empty end time shows the delisting image and its time; any other case
        // hides both. Every branch sets both views, so recycled rows don't keep a previous badge.
        if (mDataList.get(position).getFlag() == 0) {
            if (StringUtil.isEmpty(endTime)) {
                imgXiajia.setVisibility(View.GONE);
                text_xj_time.setVisibility(View.GONE);
            }else {
                // endTime must be a decimal count of milliseconds since the epoch; Long.valueOf
                // throws NumberFormatException on other text.
                text_xj_time.setText("下架时间:"+getDateToString(Long.valueOf(endTime),pattern));
                text_xj_time.setVisibility(View.VISIBLE);
                imgXiajia.setVisibility(View.VISIBLE);
                imgXiajia.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiajia_img));
            }
        }else {
            imgXiajia.setVisibility(View.GONE);
            text_xj_time.setVisibility(View.GONE);
        }
        double price2 = mDataList.get(position).getPrice();
        double price3 = mDataList.get(position).getMemberPrice();
        // The saving shown to members or offered to non-members: for price 100 and member price
        // 80, jian is 20.
        double jian = price2 - price3;
        if (mDataList.get(position).getMark() == 1 || mDataList.get(position).getMark() == 2) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }
        // A stored value of "1" marks a member; a missing key defaults to "0", which takes the
        // non-member path.
        String ismember2 = SpUtils.getInstance().get(Constants.ismember, "0");
        if (ismember2.equals("1")) {
            rel_member_msg.setVisibility(View.GONE);
            // A member price of -1 means the goods have none, so the normal price shows and no
            // savings line appears.
            if (price3 == -1) {
                tv_member_price.setVisibility(View.GONE);
                price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
            } else {
                tv_member_price.setVisibility(View.VISIBLE);
                price.setText(DFUtils.getNumPrice(price3));
                tv_member_price.setText("黑卡会员已省" + DFUtils.getNumPrice(jian) + "元");
            }
        } else {
            // Non-members see the normal price. When a member price exists, they also see the
            // panel that advertises the saving next to the open-member button.
            if (price3 == -1) {
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.GONE);
            } else {
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.VISIBLE);
                member_text.setText("黑卡再省" + DFUtils.getNumPrice(jian) + "元");
            }
            price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
        }


        goodsName.setText(mDataList.get(position).getName());
        saleNum.setText("销量:" + mDataList.get(position).getSalesNumber());
        if (TextUtils.isEmpty(mDataList.get(position).getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(mDataList.get(position).getContent());
        }

        TextView yhq = holder.getView(R.id.tv_yhq);
        TextView text_tf = holder.getView(R.id.text_tf);


        // getOldPrice is turned into text here and parsed back with Double.parseDouble below for
        // formatting.
        String info = mDataList.get(position).getOldPrice() + "";
        // A coupon label takes the place of the original price; without one, the original price
        // shows struck through unless it is 0.
        if (StringUtil.isEmpty(mDataList.get(position).coupon)) {
            yhq.setVisibility(View.GONE);
            oldPrice.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(info) || mDataList.get(position).getOldPrice() == 0) {
                oldPrice.setVisibility(View.GONE);
            } else {
                oldPrice.setVisibility(View.VISIBLE);
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); //中划线
                oldPrice.setText("原价:" + DFUtils.getNumPrice(Double.parseDouble(info)) + "元");
            }
        } else {
            yhq.setVisibility(View.VISIBLE);
            oldPrice.setVisibility(View.GONE);
            yhq.setText(mDataList.get(position).coupon);
        }
        address_far.setText(DFUtils.getNumPrice(mDataList.get(position).getDistance())+"km");
        // This block runs last and sets the final price text, overriding what the membership block
        // wrote. A coupon price wins and is labelled as after-coupon; otherwise members get the
        // member price unless it is -1.
        if (!StringUtil.isEmpty(mDataList.get(position).handPrice)) {
            text_tf.setText("券后¥ ");
            price.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(position).handPrice)));
        } else {
            text_tf.setText("¥ ");
            String ismember3 = SpUtils.getInstance().get(Constants.ismember, "0");
            if (ismember3.equals("1")) {
                if (price3 == -1) {
                    price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
                } else {
                    price.setText(DFUtils.getNumPrice(price3));
                }
            } else {
                price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
            }
        }
        // The handlers capture the bind-time position and are attached only while a listener is
        // set.
        if (myListerner != null) {
            openMember.setOnClickListener(v -> myListerner.onMemberClick(v, position));
            tvItemShare.setOnClickListener(v -> {
                Log.e("111111","点击分享");
                myListerner.onShareClick(v, position);
            });
        }

    }

    public void setMyListerner(MyListerner myListerner) {
        this.myListerner = myListerner;
    }

    public interface MyListerner {
        void onMemberClick(View v, int position);
        void onShareClick(View v, int position);
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone; time is
     * read as milliseconds since the epoch.
     */
    public static String getDateToString(long time,String pattern) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_list;
    }
}
