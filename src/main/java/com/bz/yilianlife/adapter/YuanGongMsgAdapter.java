package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.YuanGongListActivity;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.MyYuanGongBean;

/**
 * Staff list; the row matching the logged-in phone cannot be toggled by the user.
 */
public class YuanGongMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<MyYuanGongBean.ResultBean> {
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public YuanGongMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TextView text_delete = (TextView) holder.getView(R.id.text_delete);
        TextView text_name = (TextView) holder.getView(R.id.text_name);
        TextView text_phone = (TextView) holder.getView(R.id.text_phone);
        text_name.setText("姓名:"+mDataList.get(position).getName());
        text_phone.setText("电话:"+mDataList.get(position).getMobile());

        String login_phone = YuanGongListActivity.getLogin_phone();

        // getMobile() must be non-null here or this throws; login_phone may be null and then
        // simply never matches.
        if (mDataList.get(position).getMobile().equals(login_phone)){

            text_delete.setVisibility(View.GONE);
        }else{
            text_delete.setVisibility(View.VISIBLE);

        }
        // Status 0 shows an "enable" action and any other value shows "disable", so the label
        // names the action, not the current state.
        if (mDataList.get(position).getStatus()==0){
            text_delete.setText("启用");
            text_delete.setTextColor(mContext.getResources().getColor(R.color.white));
            text_delete.setBackground(mContext.getResources().getDrawable(R.drawable.circle_brown_bg677_22dp));

        } else{
            text_delete.setText("禁用");
            text_delete.setTextColor(mContext.getResources().getColor(R.color.balack3));
            text_delete.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null));
        }
        // Assumes a listener has been set; a click without one throws a NullPointerException.
        text_delete.setOnClickListener(e -> {
            onItemClickListener.onItemClick(e, position);
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_renyuan_msg;
    }
}
