/*
 * Binds rows of a verified-order history: order number, shop name, spec image, product and spec
 * names, item count with the paid amount, and verification time, all read from the base adapter's
 * mDataList at the bound position. Binding wires no click handling; the two listener setters only
 * store their arguments.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.HeXiaoOrderListBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class HeXiaoOrderListAdapter extends com.bz.yilianlife.base.BaseAdapter<HeXiaoOrderListBean.ResultBean.ListBean> {
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
    private LayoutInflater mInflater;
    int checkposition;
    private OnItemClickListener mItemOnClickListener;

    public HeXiaoOrderListAdapter(Context context) {
        super(context);
    }


    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hexiao_order;
    }

    /**
     * The row count follows mDataList from the base class, so data changes must go through that
     * list.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setmItemOnClickListener(OnItemClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }


    /**
     * Each view is looked up by id through the shared ViewHolder, and every text field is written
     * on every bind, so recycled rows never keep an earlier order's values.
     */
    @Override
    public void onBindItemHolder(ViewHolder helper, final int i) {
        TextView text_hx_number = (TextView) helper.getView(R.id.text_hx_number);
        TextView text_shop_name = (TextView) helper.getView(R.id.text_shop_name);
        QMUIRadiusImageView shop_order_img = (QMUIRadiusImageView) helper.getView(R.id.shop_order_img);
        TextView text_order_title = (TextView) helper.getView(R.id.text_order_title);
        TextView text_order_count = (TextView) helper.getView(R.id.text_order_count);
        TextView text_goods_price = (TextView) helper.getView(R.id.text_goods_price);
        TextView text_goods_count = (TextView) helper.getView(R.id.text_goods_count);
        TextView text_hx_time = (TextView) helper.getView(R.id.text_hx_time);

        text_hx_number.setText("订单号:" + mDataList.get(i).getOrderNumber());
        text_shop_name.setText(mDataList.get(i).getShopName() + "");

        String image = mDataList.get(i).getSpecImage();

        Glide.with(mContext)
                .load(image)
                .into(shop_order_img);
        text_order_title.setText(mDataList.get(i).getName() + "");
        text_order_count.setText(mDataList.get(i).getSpecName() + "");

        // The count label ends with the currency sign so that the paid amount in the next view
        // reads as its value; the amount is shown as returned, without DFUtils formatting.
        text_goods_count.setText("共" + mDataList.get(i).getShoppingNumber() + "件商品 实付:¥ ");
        text_goods_price.setText(mDataList.get(i).getPayPrice() + "");

        text_hx_time.setText("核销时间:" + mDataList.get(i).getVerifierTime());

    }


    /**
     * Edit and delete callbacks by position; the adapter stores one through its setter, but
     * binding calls neither.
     */
    public interface OnClickListenerEditOrDelete {
        public void OnClickListenerEdit(int position);

        public void OnClickListenerDelete(int position);
    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }


}
