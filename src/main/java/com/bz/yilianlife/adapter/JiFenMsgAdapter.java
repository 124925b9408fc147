/*
 * Lists goods that can be bought with points or with cash. The type chosen at construction picks
 * points pricing (1) or yuan pricing with a struck-through original price. is_point 1 adds a
 * points-back label when the item's points are non-empty and not "0". The buy button and the
 * detail area are registered as child clicks. subZeroAndDot trims trailing zeros from decimal
 * strings before display.
 */
package com.bz.yilianlife.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.BuyGoodsJiFenBean;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.view.GlideRoundTransform;
import com.bz.yilianlife.view.OvalImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JiFenMsgAdapter extends BaseQuickAdapter<BuyGoodsJiFenBean.ResultBean, BaseViewHolder> {
    /**
     * Starts at -1 and is reached only through getCheckposition and setCheckposition.
     */
    private int checkposition =-1;
/**
 * 1 prices items in points; any other value prices them in yuan.
 */
int type ;
/**
 * 1 enables the points-back label; any other value hides it.
 */
int is_point;
    public JiFenMsgAdapter(@Nullable List<BuyGoodsJiFenBean.ResultBean> data,int t,int is_point) {
        super(R.layout.item_jifen_list, data);
        this.type = t;
        this.is_point = is_point;
    }

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyGoodsJiFenBean.ResultBean item) {
        OvalImageView goods_img = helper.getView(R.id.goods_img);
        TextView text_fan_jifen = helper.getView(R.id.text_fan_jifen);
        TextView text_goods_name = helper.getView(R.id.text_goods_name);
        TextView text_sy_num = helper.getView(R.id.text_sy_num);
        TextView text_price = helper.getView(R.id.text_price);
        TextView old_price = helper.getView(R.id.old_price);
        TextView text_tf = helper.getView(R.id.text_tf);
        RelativeLayout rel_goods_detail = helper.getView(R.id.rel_goods_detail);
        RequestOptions options = new RequestOptions().centerCrop();//圆角角度
        options.transform(new GlideRoundTransform(10));
        Glide.with(mContext).load(item.getImage()).apply(options).into(goods_img);
        if (is_point == 1){
            if (StringUtil.isEmpty(item.getPoints())){
                text_fan_jifen.setVisibility(View.GONE);
            }else {
                // The comparison is textual, so "0" hides the label but "0.0" would still show it.
                if ("0".equals(item.getPoints())){
                    text_fan_jifen.setVisibility(View.GONE);
                }else {
                    text_fan_jifen.setText("完成后返"+item.getPoints()+"积分");
                    text_fan_jifen.setVisibility(View.VISIBLE);
                }
            }
        }else {
            text_fan_jifen.setVisibility(View.GONE);
        }

        text_goods_name.setText(item.getName());
        if (type==1){
            // Trailing zeros are stripped from non-empty values before they are shown.
            String points = TextUtils.isEmpty(item.getPoints()) ? item.getPoints() : subZeroAndDot(item.getPoints());
            String oldPrice = TextUtils.isEmpty(item.getOldPrice()) ? item.getOldPrice() : subZeroAndDot(item.getOldPrice());
            text_price.setText(points + "积分");
            old_price.setText("原价" + oldPrice + "积分");
            // In points mode the original price gets its text but stays hidden.
            old_price.setVisibility(View.GONE);

        }else {
            String price = TextUtils.isEmpty(item.getPrice()) ? item.getPrice() : subZeroAndDot(item.getPrice());
            String oldPrice = TextUtils.isEmpty(item.getOldPrice()) ? item.getOldPrice() : subZeroAndDot(item.getOldPrice());
            text_price.setText("¥ " + price);
            old_price.setText("原价" + oldPrice + "元");
        }
        // Applied in both modes, and setFlags replaces every paint flag, so only strike-through
        // and anti-aliasing remain.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        text_sy_num.setText("仅剩:" + item.getStock());
        // BaseQuickAdapter delivers these taps to its item-child click listener along with the
        // view id, which tells the buy button from the detail area.
        helper.addOnClickListener(R.id.text_buy);
        helper.addOnClickListener(R.id.rel_goods_detail);
    }
    /**
     * Returns null for null or empty input. Trimming happens only when a dot appears after the
     * first character: "12.50" gives "12.5", and "12.00" becomes "12." and then "12". "100" keeps
     * its zeros, and ".5" is left unchanged because indexOf returns 0.
     */
    public static String subZeroAndDot(String s){
        if(TextUtils.isEmpty(s)){
            return null;
        }

        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
