/*
 * Binds YeZhuListBean.ResultBean entries to item_yezhu_msg rows through the shared base adapter,
 * which holds mDataList. Each row shows a role label, name with mobile number, and address, and
 * its delete icon reports the row's position to the OnItemClickListener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.YeZhuListBean;

public class YeZhuListMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<YeZhuListBean.ResultBean> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public YeZhuListMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder vh, int i) {
        ImageView imgDelete = (ImageView) vh.getView(R.id.img_delete);
        TextView textState = (TextView) vh.getView(R.id.text_state);
        TextView textPhone = (TextView) vh.getView(R.id.text_phone);
        TextView textFangjian = (TextView) vh.getView(R.id.text_fangjian);

        int flag = mDataList.get(i).getFlag();
        // The flag becomes a role label: 1 gives "户主", 2 gives "家属", 3 gives "租客", and any other
        // value, such as 0 or 4, gives "其他".
        textState.setText("" + (flag == 1 ? "户主" :flag == 2 ? "家属": flag == 3 ? "租客" : "其他"));
        textPhone.setText(mDataList.get(i).getName()+"  "+mDataList.get(i).getMobile());
        textFangjian.setText("房屋号："+mDataList.get(i).getAddress());

        // The listener is read when the tap happens, so setOnItemClickListener must be called
        // before any delete icon is tapped. The lambda captures this bind's position i.
        imgDelete.setOnClickListener(v -> onItemClickListener.onItemClick(v,i));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_yezhu_msg;
    }

}
