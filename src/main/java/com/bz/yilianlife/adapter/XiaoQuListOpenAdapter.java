/*
 * Shows each house region's name above a wrapping Flexbox list of its devices. Each row gets a new
 * XiaoQuOpenAdapter2 filled from that region's device list. Tapping a device marks it as the only
 * selected one within its row and reports the region and device indexes through
 * OnItemClickListener3.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.Interface.OnItemClickListener3;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.MyHouseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class XiaoQuListOpenAdapter extends com.bz.yilianlife.base.BaseAdapter<MyHouseListBean.ResultBean> {

    private OnItemClickListener3 onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener3 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public XiaoQuListOpenAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final int position) {


        TextView text_xq_name = holder.getView(R.id.text_xq_name);
        text_xq_name.setText(""+mDataList.get(position).getRegionName());

        RecyclerView recyclerView =holder.getView(R.id.my_gridview);
        // Row direction with wrapping lets device items flow onto further lines when a line fills
        // up.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP);
        final XiaoQuOpenAdapter2  quNameAdapter2 = new XiaoQuOpenAdapter2();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(quNameAdapter2);
        List<MyHouseListBean.ResultBean.DeviceListBean> list=mDataList.get(position).getDeviceList();
        quNameAdapter2.addData(list);
        quNameAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position_2) {
                // Clearing isSelect on every device before setting the tapped one keeps at most
                // one device selected per row. For three devices and a tap on index 2, the flags
                // end as false, false, true.
                for(int i=0;i<quNameAdapter2.getData().size();i++){
                    quNameAdapter2.getData().get(i).isSelect =false;
                }
                quNameAdapter2.getData().get(position_2).isSelect =true;
               // onItemClickListener must be set before a device is tapped.
               onItemClickListener.onItemClick(view,position,position_2);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_xiaoqu_open_msg;
    }


}
