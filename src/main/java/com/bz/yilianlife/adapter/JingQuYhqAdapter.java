/*
 * Turns each coupon of a scenic spot into one line of text chosen by its type and shows it in
 * text_fenlei.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.JingQuDetailBean;

public class JingQuYhqAdapter extends BaseAdapter<JingQuDetailBean.ResultBean.CouponListBean> {
    public JingQuYhqAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fenlei2;
    }


    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TextView text_fenlei = holder.getView(R.id.text_fenlei);
        int type = mDataList.get(position).getType();
        String txtStr="";
        // Type 0 is a fixed cut of the price, and type 1 reads "满min-price", price off once min is
        // reached. Type 3 is a discount of price "折". Any other type, 2 included, shows an empty
        // string.
        switch (type) {
            case 0:
                txtStr="¥ "+ mDataList.get(position).getPrice()+"元立减券";
                break;
            case 1:
                txtStr="满"+ mDataList.get(position).getMin()+"-"+mDataList.get(position).getPrice();
                break;
            case 3:
                txtStr= mDataList.get(position).getPrice()+"折优惠券";
                break;
        }

        text_fenlei.setText(txtStr);
    }
}
