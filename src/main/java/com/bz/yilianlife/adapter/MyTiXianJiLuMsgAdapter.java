/*
 * Lists withdrawal records, showing each amount, type, formatted time and a status label. A
 * failure reason is shown only for failed records that carry one.
 */
package com.bz.yilianlife.adapter;

import android.view.View;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyTiXianBean;
import com.bz.yilianlife.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyTiXianJiLuMsgAdapter extends BaseQuickAdapter<MyTiXianBean.ResultBean, BaseViewHolder> {
    /**
     * Held for callers through its getter and setter. convert does not read it.
     */
    private int checkposition=-1;

    public MyTiXianJiLuMsgAdapter( List<MyTiXianBean.ResultBean> data) {
        super(R.layout.item_tixian_list, data);
    }

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }
/**
 * Display format for record times, with dots between the date parts and a 24-hour clock.
 */
String pattern = "yyyy.MM.dd HH:mm:ss";
    @Override
    protected void convert(BaseViewHolder helper, MyTiXianBean.ResultBean item) {
        helper.setText(R.id.text_hd_jine,"¥ "+item.getMoney());
        helper.setText(R.id.text_title,""+item.getType());
        // getTime is passed straight to Date as epoch milliseconds.
        helper.setText(R.id.text_time,getDateToString(item.getTime(),pattern));
        helper.setTextColor(R.id.text_hd_jine, mContext.getResources().getColor(R.color.balack3));
        int status = item.getStatus();//状态 0待审核 1待打款 2已打款 3打款失败
        String payState=null;
        // Hidden first because the row may be recycled from a failed record. Only status 3 with a
        // non-empty reason makes it visible again.
        helper.getView(R.id.text_liyou).setVisibility(View.GONE);
        if (status == 0){
            payState="待审核";
        }else if (status == 1){
            payState="待打款";
        }else if (status == 2){
            payState="已打款";
        }else if (status == 3){
            if (StringUtil.isEmpty(item.getReason())){
                helper.getView(R.id.text_liyou).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.text_liyou).setVisibility(View.VISIBLE);
                helper.setText(R.id.text_liyou,""+item.getReason());
            }
            payState="打款失败";
        }
         // A status other than 0 to 3 leaves payState null, so the label reads "null".
         helper.setText(R.id.text_state,""+payState);
        }
    /**
     * Builds a new SimpleDateFormat on every call, which uses the device's default locale and time
     * zone. Each call gets its own formatter, so no formatter instance is shared between calls.
     */
    public static String getDateToString(long timestamp,String pattern) {
        Date d = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }
}
