/*
 * Shows the coupons a shop has issued, with each one's face value, name, usage condition and
 * counts of used, sent and remaining coupons.
 */
package com.bz.yilianlife.adapter;

import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ShopYhqBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyYhqListAdapter extends BaseQuickAdapter<ShopYhqBean.ResultBean.ListBean, BaseViewHolder> {
    /**
     * Exposed through its getter and setter, but convert does not read it.
     */
    private int checkposition=-1;

    public MyYhqListAdapter(List<ShopYhqBean.ResultBean.ListBean> data) {
        super(R.layout.item_shop_yhq, data);
    }

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopYhqBean.ResultBean.ListBean item) {
        TextView text_yhq_title = helper.getView(R.id.text_yhq_title);
        TextView text_use = helper.getView(R.id.text_use);
        TextView text_send = helper.getView(R.id.text_send);
        TextView text_sy_have = helper.getView(R.id.text_sy_have);
        TextView text_yhq_money = helper.getView(R.id.text_yhq_money);
        TextView text_lijian = helper.getView(R.id.text_lijian);
        // The face value goes through DFUtils.getNumPrice, the same price formatter used for the
        // threshold below.
        text_yhq_money.setText(DFUtils.getNumPrice(item.getDiscount()));
        text_yhq_title.setText(item.getName());//名字
        // Type 0 has no threshold, type 1 reads as "spend min, get the discount off", and type 2
        // as a "min"-fold discount. Any other type leaves text_lijian with whatever text the
        // recycled row held.
        int condition = item.getType();
        if (condition == 0) {
            text_lijian.setText("无门槛");
        } else if (condition == 1) {
            text_lijian.setText("满" + DFUtils.getNumPrice(item.getMin()) + "立减");
        } else if (condition == 2) {
            text_lijian.setText("打" + DFUtils.getNumPrice(item.getMin()) + "折");
        }
        // The three counts are concatenated as returned, with no formatting.
        text_use.setText("已使用: "+item.getInUserNum());
        text_send.setText("已发出: "+item.getSum());
        text_sy_have.setText("剩余数量: "+item.getSurplus());
    }
}
