/*
 * Binds each row of a sign-in reward history: a title chosen by reward type, the reward prefixed
 * with "+", and the date as text. Rows come from mDataList in the base BaseAdapter, and the
 * listener setters only store what they are given.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener5;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.JiangDetailBean;

public class JiangMingXiAdapter extends BaseAdapter<JiangDetailBean.ResultBean>{
    private OnItemClickListener5 mItemOnClickListener;

    int checkposition;
    protected Context mContext;
    private LayoutInflater mInflater;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public JiangMingXiAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jiang_mingxi;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setmItemOnClickListener(
            OnItemClickListener5 mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }


    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TextView text_jl_title = holder.getView(R.id.text_jl_title);
        TextView text_time = holder.getView(R.id.text_time);
        TextView text_jl_num = holder.getView(R.id.text_jl_num);

        // Type 1 is the points reward. Any other type, not just 2, is shown as the red-packet
        // reward.
        if (mDataList.get(position).getType() ==1){
            text_jl_title.setText("签到领积分");
        }else{
            text_jl_title.setText("签到领红包");
        }
        text_jl_num.setText("+"+ mDataList.get(position).getReward());
        // Concatenating with "" turns the date into text, whatever type the getter returns.
        text_time.setText(""+ mDataList.get(position).getDate());
    }


    public interface ItemOnClickListener {
        public void itemOnClickListener(View v, int position);
    }

    public void setOnClickListenerEditOrDelete(
            OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    /**
     * Callback pair for edit and delete by position. This class only stores the implementation
     * through setOnClickListenerEditOrDelete.
     */
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }




}
