/*
 * Binds coupon entries, showing a discount formatted by DFUtils.getNumPrice, the coupon name, and
 * the validity period written as begin-end. A status of 1 marks a claimed coupon, shown in grey.
 * Any other status shows the claim text and registers the button for the quick adapter's
 * child-click handling, so the claim action itself is carried out by whoever listens for child
 * clicks.
 */
package com.bz.yilianlife.adapter;

import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.YHQBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YHQAdapter extends BaseQuickAdapter<YHQBean.ResultBean, BaseViewHolder> {

    public YHQAdapter() {
        super(R.layout.item_yhq_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, YHQBean.ResultBean item) {
        TextView text_lingqu = (TextView) helper.getView(R.id.text_lingqu);
        helper.setText(R.id.text_yhq_money,  DFUtils.getNumPrice(item.discount));
        helper.setText(R.id.text_mj,item.name);
        helper.setText(R.id.text_user_time,"使用期限："+item.beginTime+"-"+item.endTime);
        // Text, click handling and colour are set in both branches, because a recycled row may
        // have shown a coupon in the other state.
        if (item.status==1) {
            helper.setText(R.id.text_lingqu,  "已领取");
            text_lingqu.setOnClickListener(null);
            text_lingqu.setTextColor(mContext.getResources().getColor(R.color.grayb2));
        }else{
            helper.setText(R.id.text_lingqu,  "立即领取");
            helper.addOnClickListener(R.id.text_lingqu);
            text_lingqu.setTextColor(mContext.getResources().getColor(R.color.color_ff533d));
        }
    }
}
