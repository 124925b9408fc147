/*
 * Binds the device entries of a phone-message user into the shared label layout. Each row is
 * highlighted by the item's own isSelect flag, so any number of rows can be selected and each one
 * is redrawn from its flag whenever it is bound.
 */
package com.bz.yilianlife.adapter;

import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyPhoneMsgBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public  class XiaoQuOpenAdapter3 extends BaseQuickAdapter<
        MyPhoneMsgBean.ResultBean.UserBean.DeviceListBean, BaseViewHolder> {

    public XiaoQuOpenAdapter3() {
        super( R.layout.item_xiaoqu_open);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyPhoneMsgBean.ResultBean.UserBean.DeviceListBean item) {
        TextView textView = (TextView) helper.getView(R.id.text_fenlei);
        helper.setText(R.id.text_fenlei,item.name);
        // An unselected item gets color_677 text on the outlined background and a selected one
        // gets white text on the filled background. Both branches set both properties so a
        // recycled row cannot mix the two looks.
        if (!item.isSelect){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_677));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_brown_bg677_6dp_null));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_brown_bg677_6dp));
        }
    }
}
