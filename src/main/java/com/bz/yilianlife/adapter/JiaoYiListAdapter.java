/*
 * Binds each transaction record: spec name, signed amount, order number, creation time and, for
 * records not of type 2, an order-status label. On first bind the status view's original text
 * colors are cached in its tag. Each later bind restores them before the completed status applies
 * its highlight color.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener5;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.ShopJiaoYiBean;

public class JiaoYiListAdapter extends BaseAdapter<ShopJiaoYiBean.ResultBean.ListBean> {
    private OnItemClickListener5 mItemOnClickListener;

    int checkposition;
    protected Context mContext;
    private LayoutInflater mInflater;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public JiaoYiListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jiaoyi_msg;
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
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView text_title = holder.getView(R.id.text_title);
        TextView text_add_num = holder.getView(R.id.text_add_num);
        TextView text_order_num = holder.getView(R.id.text_order_num);
        TextView text_time = holder.getView(R.id.text_time);
        // The first bind stores the layout's own ColorStateList. A holder can be reused after
        // showing status 4 in color_ff5, so every bind resets the color from this tag.
        if (tv_status.getTag() == null) {
            tv_status.setTag(tv_status.getTextColors());
        }
        tv_status.setTextColor((ColorStateList) tv_status.getTag());


        text_title.setText(mDataList.get(position).getSpecName());
        // Type 2 gets a "-" sign and its status text is cleared. The status view is still made
        // visible below.
        if (mDataList.get(position).getType() == 2){
            text_add_num.setText("-"+ mDataList.get(position).getMoney());
            tv_status.setText("");
        }else{
            text_add_num.setText("+"+ mDataList.get(position).getMoney());
            // Status codes 0–8 map to pending payment, pending shipment, pending receipt, pending
            // verification, completed, cancelled, refunding, refund failed and refund succeeded. A
            // code outside that range sets no text, so the view keeps whatever text it held
            // before.
            if (mDataList.get(position).status == 0) { // 待付款
                tv_status.setText("(待付款)");
            } else if (mDataList.get(position).status == 1) { // 待发货
                tv_status.setText("(待发货)");
            } else if (mDataList.get(position).status == 2) { // 待收货
                tv_status.setText("(待收货)");
            } else if (mDataList.get(position).status == 3) { // 待核销
                tv_status.setText("(待核销)");
            } else if (mDataList.get(position).status == 4) { // 已完成
                // Only completed orders change the color, which is why the reset at the top of the
                // method is needed.
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                tv_status.setText("(已完成)");
            } else if (mDataList.get(position).status == 5) { // 已取消
                tv_status.setText("(已取消)");
            } else if (mDataList.get(position).status == 6) { // 退款中
                tv_status.setText("(退款中)");
            } else if (mDataList.get(position).status == 7) { // 退款失败
                tv_status.setText("(退款失败)");
            } else if (mDataList.get(position).status == 8) { // 退款成功
                tv_status.setText("(退款成功)");
            }

        }
        // The order number gets the "订单号:" prefix, and the time is turned into text by string
        // concatenation.
        text_order_num.setText("订单号:"+ mDataList.get(position).getPayNumber());
        text_time.setText(""+ mDataList.get(position).getCreateTime());
        // The status view is made visible on every bind, including type 2 rows whose text is
        // empty.
        tv_status.setVisibility(View.VISIBLE);
    }


    public interface ItemOnClickListener {
        public void itemOnClickListener(View v, int position);
    }

    public void setOnClickListenerEditOrDelete(
            OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    /**
     * Edit and delete callbacks by position. The instance is only stored here, by
     * setOnClickListenerEditOrDelete.
     */
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }




}
