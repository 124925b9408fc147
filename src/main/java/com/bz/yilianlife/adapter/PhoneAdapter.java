package com.bz.yilianlife.adapter;

import android.view.View;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.PhoneBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * type 2 gives the row a white background; any other type hides the divider on the last row.
 */
public class PhoneAdapter extends BaseQuickAdapter<PhoneBean, BaseViewHolder> {
    public int type;

    public PhoneAdapter(int type) {
        super(R.layout.ui_item_phone);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneBean item) {
        if (type == 2){
            helper.getView(R.id.ll_item).setBackgroundResource(R.color.white);
        }else{
            // The divider is hidden on the last row and shown on every other row, so a recycled
            // last row does not leave other rows without a divider.
            if (helper.getAdapterPosition() == getData().size() -1){
                helper.getView(R.id.view_line).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_phone,item.name + "：" + item.tel);
        // Taps on tv_call go to the adapter's child click listener rather than the item click
        // listener.
        helper.addOnClickListener(R.id.tv_call);
    }
}
