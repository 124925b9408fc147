/*
 * Shows contacts' names and mobile numbers in ui_item_call_phone rows and registers the call icon
 * as a child click target, so taps on it reach the adapter's child-click listener.
 */
package com.bz.yilianlife.adapter;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.CallPhoneBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CallPhoneAdapter extends BaseQuickAdapter<CallPhoneBean.ResultBean,
        BaseViewHolder> {


    public CallPhoneAdapter() {
        super(R.layout.ui_item_call_phone);
    }

    @Override
    protected void convert(BaseViewHolder holder, CallPhoneBean.ResultBean item) {
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_phone, item.mobile);
        holder.addOnClickListener(R.id.iv_call);
    }
}
