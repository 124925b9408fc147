/*
 * Shows each community entry's name above a MyGridView of its roles. Each bind builds a new
 * XiaoQuNameAdapter for that row. A tap on a role is reported through OnItemClickListener3 with
 * both the community row index and the role index.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener3;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.WuYeGuanLiBean;
import com.bz.yilianlife.utils.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class XiaoQuListMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<WuYeGuanLiBean.ResultBean> {
    private OnItemClickListener3 onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener3 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public XiaoQuListMsgAdapter(Context context) {
        super(context);
    }
    /**
     * Holds the grid adapter of whichever row was bound last; each bind overwrites it.
     */
    XiaoQuNameAdapter quNameAdapter;
    List<WuYeGuanLiBean.ResultBean.RoleListBean> namelist=new ArrayList<>();
    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TextView text_xq_name = holder.getView(R.id.text_xq_name);
        MyGridView my_gridview = holder.getView(R.id.my_gridview);

        text_xq_name.setText(mDataList.get(position).getName());
        // each row's grid gets its own list so earlier rows keep their roles
        namelist = new ArrayList<>();
        // getRoleList must be non-null, since addAll on null throws.
        namelist.addAll(mDataList.get(position).getRoleList());
        quNameAdapter = new XiaoQuNameAdapter(mContext, namelist);
        my_gridview.setAdapter(quNameAdapter);
        quNameAdapter.notifyDataSetChanged();
        quNameAdapter.setOnItemClickListener(new com.bz.yilianlife.Interface.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position_2) {
                // position is this row's index captured at bind time, and position_2 is the role
                // index inside its grid. onItemClickListener must be set before a role is tapped.
                onItemClickListener.onItemClick(view,position,position_2);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_xiaoqu_msg;
    }
}
