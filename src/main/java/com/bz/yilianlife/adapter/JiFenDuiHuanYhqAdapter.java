/*
 * Lists coupons that can be exchanged for points. Each row shows the discount, the spending
 * threshold, the validity, the name and the points cost. Taps on the exchange area go to the
 * listener set through setmItemOnClickListener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.DuiHuanYhqBean;
import com.bz.yilianlife.jingang.utils.DFUtils;

public class JiFenDuiHuanYhqAdapter extends BaseAdapter<DuiHuanYhqBean.ResultBean> {
    protected Context mContext;
    private LayoutInflater mInflater;
    /**
     * Not read or written by the methods shown.
     */
    int checkposition;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
    private OnItemClickListener mItemOnClickListener;
    public JiFenDuiHuanYhqAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemCount() {
        // Returns exactly the data size, with no extra cells.
        return mDataList.size();
    }

    /**
     * Must be set before any row is tapped, because the click lambda calls it without a null
     * check.
     */
    public void setmItemOnClickListener(OnItemClickListener onItemClickListener) {
        this.mItemOnClickListener = onItemClickListener;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TextView text_yhq_money =  (TextView)holder.getView(R.id.text_yhq_money);
        TextView text_mj = (TextView)holder.getView(R.id.text_mj);
        TextView text_user_type = (TextView)holder.getView(R.id.text_user_type);
        TextView text_user_goods = (TextView)holder.getView(R.id.text_user_goods);
        TextView text_jf_num = (TextView)holder.getView(R.id.text_jf_num);
        TextView text_dh = (TextView)holder.getView(R.id.text_dh);
        LinearLayout ll_duhuan =  (LinearLayout)holder.getView(R.id.ll_duhuan);

        // Discount, type, min and validity type are unboxed, so each must be non-null for the row
        // to bind.
        text_yhq_money.setText(DFUtils.getNumPrice(mDataList.get(position).getDiscount().doubleValue()));
        // Type 0 means no minimum spend; any other type wraps the minimum, formatted by
        // DFUtils.getNumPrice, between 满 and 可用.
        if (mDataList.get(position).getType().intValue()==0){
            text_mj.setText("无门槛");
        }else {
            text_mj.setText("满"+ DFUtils.getNumPrice(mDataList.get(position).getMin().doubleValue())
                    +"可用");
        }
        // Validity type 1 shows a fixed begin-end range, and any other value shows a relative day
        // count; for example, 7 gives 领取后7天内有效.
        if (mDataList.get(position).getValidityType().intValue()==1){
            text_user_goods.setText(mDataList.get(position).getBeginTime()+"-"+mDataList.get(position).getEndTime());

        }else {
            text_user_goods.setText("领取后"+mDataList.get(position).getDays()+"天内有效");
        }
        // The empty-string prefix makes a null name display as the word null rather than blank.
        text_user_type.setText(""+mDataList.get(position).getName());
        text_jf_num.setText(mDataList.get(position).getIntegral()+"积分");
        // The position is captured when the row is bound, so the listener receives the index that
        // row had at that time.
        ll_duhuan.setOnClickListener(view -> mItemOnClickListener.onItemClick(view, position));

    }
    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    /**
     * Two per-position callbacks, one for editing and one for deleting, each given the row index.
     */
    public interface OnClickListenerEditOrDelete{
        void OnClickListenerEdit(int pos);
        void OnClickListenerDelete(int pos);
    }

    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_yhqjifen_list;
    }
}
