/*
 * Binds face-record entries into list items through the project's base adapter using
 * item_facelist_msg. It loads each entry's image URL with Glide into the rounded header view and
 * shows the entry's name, mobile and address. Taps on the delete text go to the listener from
 * setOnItemClickListener along with the item's position, so that listener must be set before any
 * delete is tapped. The string passed to the constructor is kept in mombile.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.FaceGuanListBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class FaceListMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<FaceGuanListBean.ResultBean> {

    String mombile;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FaceListMsgAdapter(Context context, String mombile) {
        super(context);
        this.mombile = mombile;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final int position) {
        QMUIRadiusImageView header_yg = holder.getView(R.id.img_header_yg);
        TextView text_delete = holder.getView(R.id.text_delete);
        TextView text_name = holder.getView(R.id.text_name);
        TextView text_phone = holder.getView(R.id.text_phone);
        TextView text_addess = holder.getView(R.id.text_addess);
        Glide.with(mContext)
                .load(mDataList.get(position).getUrl())
                .into(header_yg);
        text_name.setText(""+mDataList.get(position).getName());
        text_phone.setText(""+mDataList.get(position).getMobile());
        // A null address clears the field. This reset matters because a recycled item would
        // otherwise keep the previous entry's address.
        if (mDataList.get(position).getAddress() == null) {
            text_addess.setText("");
        } else {
            text_addess.setText(""+mDataList.get(position).getAddress());
        }
        // The position captured here is the one the item had when it was bound.
        text_delete.setOnClickListener(view -> onItemClickListener.onItemClick(view, position));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_facelist_msg;
    }
}
