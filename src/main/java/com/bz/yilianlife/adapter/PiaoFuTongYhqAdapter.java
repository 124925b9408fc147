/*
 * Turns each coupon into one line of text in `text_fenlei`, worded by the coupon's integer `type`.
 * Rows come from the inherited `mDataList`, and `getLayoutId` names the row layout `item_fenlei2`.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.MenPiaoDetailBean;
import com.bz.yilianlife.jingang.utils.DFUtils;

public class PiaoFuTongYhqAdapter extends com.bz.yilianlife.base.BaseAdapter<MenPiaoDetailBean.ResultBean.CouponListBean> {
    public PiaoFuTongYhqAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TextView text_fenlei = (TextView) holder.getView(R.id.text_fenlei);
        // Type 0 shows a fixed amount. Type 1 shows "满 min 减 discount". Type 2 shows the raw
        // discount followed by 折. The discount goes through `intValue()` in cases 0 and 1, so 5.9
        // is shown as 5.
        switch (mDataList.get(position).type) {
            case 0:
                text_fenlei.setText( "¥ "  + DFUtils.getNumPrice(mDataList.get(position).getDiscount().intValue() )+ "元立减券");
                break;
            case 1:
                text_fenlei.setText( "满" + DFUtils.getNumPrice(mDataList.get(position).getMin().doubleValue())  + "减" + DFUtils.getNumPrice(mDataList.get(position).getDiscount().intValue() ));
                break;
            case 2:
                text_fenlei.setText( mDataList.get(position).getDiscount() + "折优惠券");
                break;
            default:
                // Any other type clears the label, so a reused row does not keep the previous
                // coupon's text.
                text_fenlei.setText("");
                break;
        }
        
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fenlei2;
    }
}
