/*
 * Binds list rows with an image, name, sales count, distance, optional content line, coupon tag
 * and several price texts. Membership is read from two places. The ismember string passed to the
 * constructor drives the savings texts. The headline price is first set using
 * App.getInstance().getMember(), then always set again by the handPrice and SpUtils block further
 * down, so that later block decides what is shown. Taps on the member banner and the share view go
 * to one listener with a type code of 0 or 1.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.Interface.OnItemClickListenerType;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.App;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.ZhouBianYouBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ZhouBianListAdapter extends com.bz.yilianlife.base.BaseAdapter<ZhouBianYouBean.ResultBean> {
    private OnItemClickListenerType onItemClickListener;
    public void setOnItemClickListener(OnItemClickListenerType onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Compared with equals on every bind, so it must not be null; only "1" counts as member.
     */
    private String ismember;
    public ZhouBianListAdapter(Context context,String ismember) {
        super(context);
        this.ismember=ismember;
    }
    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        QMUIRadiusImageView ivItemImg = (QMUIRadiusImageView) holder.getView (R.id.qivItemImg);
        TextView tvItemName = (TextView) holder.getView (R.id.tvItemName);
        TextView tvSafes = (TextView) holder.getView (R.id.tvItemSafes);
        TextView tvItemPrice = (TextView) holder.getView (R.id.tvItemPrice);
        TextView tvItemMember = (TextView) holder.getView (R.id.tvItemMember);
        TextView tvItemDistance = (TextView) holder.getView (R.id.tvItemDistance);
        TextView tv_member_price = (TextView) holder.getView (R.id.tv_member_price);
        TextView iv_share = (TextView) holder.getView (R.id.iv_share);
        TextView tv_yhq = (TextView) holder.getView (R.id.tv_yhq);
        TextView text_tf = (TextView) holder.getView (R.id.text_tf);
        TextView tv_content = (TextView) holder.getView (R.id.tv_content);
        RelativeLayout relItemMember = (RelativeLayout) holder.getView (R.id.relItemMember);
        // The text is set before the emptiness check, so a hidden tv_content still holds the
        // item's content.
        tv_content.setText (mDataList.get (position).content);
        if (StringUtil.isEmpty(mDataList.get (position).content)) {
            tv_content.setVisibility (View.GONE);
        } else {
            tv_content.setVisibility (View.VISIBLE);
        }
        // A failed image load shows the default_image mipmap instead.
        Glide.with (mContext).load (mDataList.get (position).getImage ())
                .apply(new RequestOptions().error (R.mipmap.default_image))
                .into (ivItemImg);
        tvItemName.setText (mDataList.get (position).getName ());
        tvSafes.setText ("销量："+mDataList.get (position).getSalesNumber ());
        // This block treats any negative memberPrice as absent, while the later block checks for
        // exactly -1. For example, memberPrice -2 picks price here but -2 further down, and the
        // later value is the one that stays.
        if (App.getInstance().getMember().equals("1")) {
            if (mDataList.get (position).getMemberPrice() < 0) {
              tvItemPrice.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
            } else {
              tvItemPrice.setText(DFUtils.getNumPrice(mDataList.get(position).getMemberPrice()));
            }
        } else {
          tvItemPrice.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
        }
      // The distance goes through the same DFUtils.getNumPrice call as the prices, then gets a km
      // suffix.
      tvItemDistance.setText (DFUtils.getNumPrice(mDataList.get(position).getDistance()) + "km");
        // Members get the relItemMember banner hidden and a savings line of price minus
        // memberPrice (price 120 with memberPrice 100 gives 20). Non-members see the banner with
        // that same difference instead. Both are hidden when memberPrice is -1.
        if (ismember.equals ("1")) {
            relItemMember.setVisibility (View.GONE);
            if (mDataList.get (position).getMemberPrice() == -1) {
                tv_member_price.setVisibility (View.GONE);
            } else {
                tv_member_price.setVisibility (View.VISIBLE);
              tv_member_price.setText ("黑卡会员已省" +
                DFUtils.getNumPrice(mDataList.get(position).getPrice() - mDataList.get(position).getMemberPrice()) + "元");
            }
        } else {
            if (mDataList.get (position).getMemberPrice () == -1) {
                relItemMember.setVisibility (View.GONE);
                tv_member_price.setVisibility (View.GONE);
            } else {
                relItemMember.setVisibility (View.VISIBLE);
                tv_member_price.setVisibility (View.GONE);
              tvItemMember.setText ("黑卡再省" +
                DFUtils.getNumPrice(mDataList.get(position).getPrice() - mDataList.get(position).getMemberPrice())+ "元");
            }
        }
        if (StringUtil.isEmpty(mDataList.get (position).coupon)) {
            tv_yhq.setVisibility (View.GONE);
        } else {
            tv_yhq.setVisibility (View.VISIBLE);
            tv_yhq.setText (mDataList.get (position).coupon);
        }


        // A non-empty handPrice wins and is parsed with Double.parseDouble, so it must be numeric.
        // Otherwise the SpUtils flag chooses between member and normal price, with -1 meaning no
        // member price.
        if (!StringUtil.isEmpty(mDataList.get (position).handPrice)){
            text_tf.setText("券后¥ ");
            tvItemPrice.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get (position).handPrice)));

        }else{
            text_tf.setText("¥ ");
            if (SpUtils.getInstance().get(Constants.ismember,"0").equals("1")) {

                 if (mDataList.get (position).getMemberPrice() == -1) {
                     tvItemPrice.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));
                } else {
                     tvItemPrice.setText(DFUtils.getNumPrice(mDataList.get(position).getMemberPrice()));
                }


            } else {
                tvItemPrice.setText (DFUtils.getNumPrice(mDataList.get(position).getPrice()));
            }

        }

        // Handlers are attached only if a listener is already set, so setOnItemClickListener must
        // be called before rows are bound. Rows bound earlier get no handler from this adapter.
        if (onItemClickListener!=null){
            relItemMember.setOnClickListener (e->{
                // Type 0 marks a tap on the member banner and type 1 a tap on the share view, both
                // with the bound position.
                onItemClickListener.onItemClick (e,position,0);
            });
        }

        if (onItemClickListener!=null){
            iv_share.setOnClickListener (e->{
                onItemClickListener.onItemClick (e,position,1);
            });
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.item_zhoubianyou_list;
    }
}
