/*
 * Binds device entries into the same label layout as the list-view device adapter. It takes the
 * highlight from each item's own isSelect flag instead of a stored index, so several rows can be
 * highlighted at once. To change a selection, flip the flag on the item and rebind that row.
 */
package com.bz.yilianlife.adapter;

import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyHouseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public  class XiaoQuOpenAdapter2 extends BaseQuickAdapter<MyHouseListBean.ResultBean.DeviceListBean, BaseViewHolder> {

    public XiaoQuOpenAdapter2() {
        super( R.layout.item_xiaoqu_open);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouseListBean.ResultBean.DeviceListBean item) {
        TextView textView = (TextView) helper.getView(R.id.text_fenlei);
        helper.setText(R.id.text_fenlei,item.name);
        // Colour and background are set in both branches because the row view is recycled across
        // items. A row left out of one branch would keep the look of whatever item it showed
        // before.
        if (!item.isSelect){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_677));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_brown_bg677_6dp_null));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_brown_bg677_6dp));
        }
    }
}
