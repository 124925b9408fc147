/*
 * Binds recommended-goods cards in item_jingxuan_list_jingqu: image, name, distance, a coloured
 * label tag, an old price or coupon label, and a price. The membership flag passed to the
 * constructor sets a first price. The block that follows then rewrites that price based on any
 * post-coupon price and the stored Constants.ismember preference.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.jingang.bean.RecommendGoodsData;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.view.RecImageView;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

public class JingXAdapter extends BaseAdapter<RecommendGoodsData> {
    /**
     * Fixed at construction and compared against "1", with null counting as non-member.
     */
    private String ismember;

    public JingXAdapter(Context mContext,String ismember) {
        super(mContext);
        this.ismember=ismember;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jingxuan_list_jingqu;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int i) {
        RecImageView rivItemImg = (RecImageView) holder.getView(R.id.rivItemImg);
        TextView tvItemName = (TextView) holder.getView(R.id.text_biaoqian);
        TextView text_title = (TextView) holder.getView(R.id.text_title);
        TextView text_price = (TextView) holder.getView(R.id.text_price);
        TextView old_price = (TextView) holder.getView(R.id.text_old_price);
        TextView text_address_far = (TextView) holder.getView(R.id.text_address_far);
        TextView tv_yhq=holder.getView(R.id.tv_yhq);
        TextView text_tf=holder.getView(R.id.text_tf);
        // The default image appears only when loading fails; there is no placeholder while
        // loading.
        RequestOptions mRequestOptions = new RequestOptions()
                .error(R.mipmap.default_image);
        Glide.with(mContext)
                .load(mDataList.get(i).getImage())
                .apply(mRequestOptions)
                .into(rivItemImg);
        text_title.setText(mDataList.get(i).getName());
        // The price written here is replaced by the handPrice block further down, so it only holds
        // until then.
        if ("1".equals(ismember)) {
            text_price.setText(DFUtils.getNumPrice(mDataList.get(i).getMemberPrice()));
        } else {
            text_price.setText(DFUtils.getNumPrice(mDataList.get(i).getPrice()));
        }
        // The raw distance value is shown unformatted, followed by "km".
        text_address_far.setText(mDataList.get(i).getDistance() + "km");
        String oldPriceString=""+mDataList.get(i).getOldPrice();
        // A coupon label replaces the old price. Without one, the struck-through original price
        // shows unless it is 0.
        if (StringUtil.isEmpty(mDataList.get(i).coupon)){
            tv_yhq.setVisibility(View.GONE);
            old_price.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(oldPriceString)||mDataList.get(i).getOldPrice()==0){
                old_price.setVisibility(View.GONE);
            }else {
                old_price.setVisibility(View.VISIBLE);
                old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //给原价加横线
                old_price.setText("原价:"+DFUtils.getNumPrice(Double.parseDouble(oldPriceString))+"元");
            }
        }else {
            tv_yhq.setVisibility(View.VISIBLE);
            old_price.setVisibility(View.GONE);
            tv_yhq.setText(mDataList.get(i).coupon);
        }
        // Final price: no handPrice means member price for stored members (unless it is -1,
        // meaning none) and normal price otherwise. A handPrice is parsed as a double and shown as
        // the post-coupon price.
        if (StringUtil.isEmpty(mDataList.get(i).handPrice)){
            text_tf.setText("¥ ");
            String vipStatus = SpUtils.getInstance().get(Constants.ismember, "0");
            if (vipStatus.equals("1")) {
                if (mDataList.get(i).getMemberPrice()==-1){
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(i).getPrice()));
                }else {
                    text_price.setText(DFUtils.getNumPrice(mDataList.get(i).getMemberPrice()));
                }

            } else {
                text_price.setText(DFUtils.getNumPrice(mDataList.get(i).getPrice()));
            }
        }else {
            text_tf.setText("券后¥ ");
            text_price.setText(DFUtils.getNumPrice(Double.parseDouble(mDataList.get(i).handPrice)));
        }
        // Falls back to getLabel when no label name is present.
        if (mDataList.get(i).getLabelName()==null){
            tvItemName.setText(mDataList.get(i).getLabel());
        }else {
            tvItemName.setText(mDataList.get(i).getLabelName());
        }
        // Backgrounds cycle by position: rows 0, 3, 6 get style 0, rows 1, 4, 7 style 1, and rows
        // 2, 5, 8 style 2.
        int i1 = i % 3;
        if (i1 == 0) {
            tvItemName.setBackgroundResource(R.drawable.shape_jb_6_0);
        } else if (i1 == 1) {
            tvItemName.setBackgroundResource(R.drawable.shape_jb_6_1);
        } else if (i1 == 2) {
            tvItemName.setBackgroundResource(R.drawable.shape_jb_6_2);
        }
    }
}
