/*
 * Binds goods items from mDataList into item_goods_list_sq rows for the project's BaseAdapter,
 * which supplies onBindItemHolder positions and takes the layout from getLayoutId. The binding
 * follows the same steps as ShangQuan2Adapter's convert: image, end-time label, member versus
 * regular price, coupon or old price, then a handPrice override. Here the first price block keys
 * off the ismember string given to the constructor, while the handPrice fallback reads the member
 * flag from SpUtils. Taps are wired directly rather than through child-click registration: row and
 * share taps forward to the OnItemClickListenerType with type 0 and 1, and the open-member tap
 * starts MemberOpenActivity once ToolsUtils.isLogin() passes.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.Interface.OnItemClickListenerType;
import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.GlideRoundTransform;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShangQuanAdapter extends com.bz.yilianlife.base.BaseAdapter<TuiJianGoodsBean.ResultBean> {

    String pattern = "yyyy-MM-dd HH:mm";
    private OnItemClickListenerType onItemClickListener;

    public void setOnItemClickListener(OnItemClickListenerType onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Member flag fixed at construction. Only the string "1" counts as a member, and the value
     * must be non-null because ismember.equals is called on it.
     */
    private String ismember;

    public ShangQuanAdapter(Context context,String ismember) {
        super(context);
        this.ismember  = ismember;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {


        // The row click is attached only when a listener exists at bind time, so a listener set
        // later takes effect only on rows bound afterwards. Type 0 marks a row tap and 1 a share
        // tap.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, position,0));
        }


       ImageView imageView  =    (ImageView) holder.getView(R.id.goods_img);
       TextView textXjTime  =    (TextView) holder.getView(R.id. text_xj_time);
       TextView   t  =    (TextView) holder.getView(R.id.text_goods_name);
       TextView textSaleNum  =    (TextView) holder.getView(R.id.text_sale_num);
       TextView   text_content  =    (TextView) holder.getView(R.id.text_content);
       TextView   text_price  =    (TextView) holder.getView(R.id.text_price);
       TextView   old_price  =    (TextView) holder.getView(R.id.old_price);
        TextView textMember  = (TextView) holder.getView(R.id. text_member);


      TextView  text_address  =    (TextView) holder.getView(R.id.text_address_far);
       ImageView imgXiajia  =    (ImageView) holder.getView(R.id.img_xiajia);
         TextView  text_open_member  =    (TextView) holder.getView(R.id.text_open_member);
       FrameLayout rel_member_msg  = (FrameLayout) holder.getView(R.id. rel_member_msg);
        TextView tv_member_price  =    (TextView) holder.getView(R.id. tv_member_price);
         TextView tvItemShare  = (TextView) holder.getView(R.id. tvItemShare);
        TextView tv_yhq  =    (TextView) holder.getView(R.id. tv_yhq);
        TextView text_tf  =    (TextView) holder.getView(R.id. text_tf);

        // Images are center-cropped and then rounded by GlideRoundTransform, constructed with 20;
        // the ShangQuan2Adapter load uses centerCrop alone.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(20));

        String image = mDataList.get(position).getImage();

        Glide.with(mContext).load(image).apply(options).into(imageView);

        t.setText("" + mDataList.get(position).getName());

        String endTime = mDataList.get(position).getEndTime();
        // An end-time label appears only for flag 0 with a non-empty endTime, which must parse as
        // a long number of milliseconds.
        if (mDataList.get(position).getFlag() == 0) {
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


        double price = mDataList.get(position).getPrice();
        // df is used only for the distance at the end and always gives two decimals; for example
        // 1.5 becomes "1.50".
        DecimalFormat df = new DecimalFormat("0.00");
        double memberPrice = mDataList.get(position).getMemberPrice();
        // v is the saving: price 30 with memberPrice 25 gives v = 5. When memberPrice is -1 there
        // is no member price, and v is never shown.
        double v = (price - memberPrice);

        // Uses the flag passed to the constructor, not SpUtils, so these rows keep that status
        // until the adapter is rebuilt.
        if (ismember.equals("1")) {
                 if(memberPrice==-1){
                     tv_member_price.setVisibility(View.GONE);
                     rel_member_msg.setVisibility(View.GONE);
                     text_price.setText(DFUtils.getNumPrice(price));
                 }else{
                     rel_member_msg.setVisibility(View.GONE);
                     tv_member_price.setVisibility(View.VISIBLE);
                     tv_member_price.setText("黑卡会员已省"+ DFUtils.getNumPrice(v)+"元");
                     text_price.setText(DFUtils.getNumPrice(memberPrice));
                 }
        } else {
            if(memberPrice==-1){
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.GONE);
            }else{
                tv_member_price.setVisibility(View.GONE);
                rel_member_msg.setVisibility(View.VISIBLE);
                textMember.setText("黑卡再省"+ DFUtils.getNumPrice(v)+"元");
            }
            text_price.setText(DFUtils.getNumPrice(price));
        }

        textSaleNum.setText("销量:" + mDataList.get(position).getSalesNumber() + "");
        // Content is set without a visibility check, unlike ShangQuan2Adapter, which hides an
        // empty content line.
        text_content.setText("" + mDataList.get(position).getContent());
        String old = mDataList.get(position).getOldPrice() + "";
        // This first old-price text is a raw concatenation. The coupon block below either hides
        // old_price or overwrites the text with the DFUtils-formatted version.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线
        old_price.setText("原价:" + old);

//        券后原件开关
        if(!StringUtil.isEmpty(mDataList.get(position).handPrice)){
            text_tf.setText("券后¥ ");
            text_price.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(position).handPrice)));
        }else{
            text_tf.setText("¥ ");
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {

                if (memberPrice == -1) {
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
                } else {
                    text_price.setText(DFUtils.getNumPrice(memberPrice));
                }
            } else {
                text_price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
            }
        }

//        1.判断coupon是否为空。
//2.为空：显示原价，不显示优惠券。
//3.不为空：显示优惠券，不显示原价

        if (StringUtil.isEmpty(mDataList.get(position).coupon)){
            tv_yhq.setVisibility(View.GONE);
            old_price.setVisibility(View.VISIBLE);
            // An old price of 0 hides the label; any other value is reparsed and shown formatted,
            // with the strike-through kept on the paint.
            if (StringUtil.isEmpty(old) || mDataList.get(position).getOldPrice() == 0) {
                old_price.setVisibility(View.GONE);
            } else {

                old_price.setVisibility(View.VISIBLE);
                old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线
                old_price.setText("原价:" + DFUtils.getNumPrice(Double.parseDouble(old)) + "元");
            }

        }else {
            tv_yhq.setVisibility(View.VISIBLE);
            old_price.setVisibility(View.GONE);
            tv_yhq.setText(mDataList.get(position).coupon);
        }
        // getDistance() must be non-null, since doubleValue() is called on it before df formats
        // it.
        text_address.setText(df.format(mDataList.get(position).getDistance().doubleValue()) + "km");
        // When ToolsUtils.isLogin() fails, the tap returns without opening anything.
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when mContext is not an Activity.
        text_open_member.setOnClickListener(view -> {
            if (!ToolsUtils.isLogin()) {
                return;
            }
            Intent intent = new Intent(mContext, MemberOpenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });

        // Tapping share does nothing while no listener is set.
        tvItemShare.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view,position,1);
            }
        });

    }



    /**
     * 根据毫秒获取日期
     */
    public static String getDateToString(long mills, String pattern) {
        // A new SimpleDateFormat is built on each call and formats the milliseconds in the default
        // locale and time zone.
        Date date = new Date(mills);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


    /**
     * Supplies the row layout, which must contain every id looked up in onBindItemHolder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_goods_list_sq;
    }
}
