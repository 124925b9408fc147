/*
 * Binds balance-record rows into item_jilu_list, where each ResultBean shows a signed amount, its
 * remark and a formatted time, with the amount always drawn in the balack3 colour; getDateToString
 * turns the millisecond time into text using the pattern field.
 */
package com.bz.yilianlife.adapter;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.BalanceJiLuBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TiXianJiLuMsgAdapter extends BaseQuickAdapter<BalanceJiLuBean.ResultBean, BaseViewHolder> {

    /**
     * Selected index, with -1 meaning none; it is only stored and read through the getter and
     * setter, and convert never consults it.
     */
    private int checkposition = -1;
    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    public TiXianJiLuMsgAdapter(List<BalanceJiLuBean.ResultBean> data) {
        super(R.layout.item_jilu_list, data);
    }
    String pattern = "yyyy.MM.dd HH:mm:ss";

    @Override
    protected void convert(BaseViewHolder helper, BalanceJiLuBean.ResultBean item) {
        // Type 1 gets a plus sign, and every other type, including unknown ones, gets a minus.
        if (item.getType()==1){
            helper.setText(R.id.text_hd_jine, "+"+DFUtils.getNumPrice(item.getMoney()));
        }else {
            helper.setText(R.id.text_hd_jine, "-"+DFUtils.getNumPrice(item.getMoney()));
        }
        // Appending an empty string makes a null remark show as the text null.
        helper.setText(R.id.text_title, item.getRemark()+"");
        helper.setText(R.id.text_time, getDateToString(item.getTime().longValue(),pattern));
        helper.setTextColor(R.id.text_hd_jine, mContext.getResources().getColor(R.color.balack3));

    }

    /**
     * The long is read as milliseconds since the epoch, and a fresh SimpleDateFormat per call
     * means no formatter state is shared between rows; output uses the default time zone and
     * locale.
     */
    public static String getDateToString(long time,String pattern) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }


}
