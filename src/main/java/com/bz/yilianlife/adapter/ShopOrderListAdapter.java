/*
 * Renders a list of a shop's orders. Each row shows the order number, shop name, a product image
 * loaded with Glide, the product name, the spec name with its quantity, the total item count, a
 * formatted price, whether the order is delivered or collected at the store, and a status label.
 * Rows are read from the mDataList held by the project's BaseAdapter base class, and getItemCount
 * reports that list's size directly.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.HeXiaoOrderListBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ShopOrderListAdapter extends BaseAdapter<HeXiaoOrderListBean.ResultBean.ListBean> {
    private OnItemClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
    private LayoutInflater mInflater;

    public ShopOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_order;
    }

    @Override
    public int getItemCount() {
        // Reads mDataList.size() directly, so the list must be non-null whenever the RecyclerView
        // asks for the count.
        return mDataList.size();
    }

    public void setmItemOnClickListener(OnItemClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    @Override
    public void onBindItemHolder(ViewHolder viewHolder, final int position) {
        TextView text_hx_number = (TextView) viewHolder.getView(R.id.text_hx_number);
        TextView text_shop_name = (TextView) viewHolder.getView(R.id.text_shop_name);
        QMUIRadiusImageView shop_order_img = (QMUIRadiusImageView) viewHolder.getView(R.id.shop_order_img);
        TextView text_order_title = (TextView) viewHolder.getView(R.id.text_order_title);
        TextView text_order_count = (TextView) viewHolder.getView(R.id.text_order_count);
        TextView text_goods_price = (TextView) viewHolder.getView(R.id.text_goods_price);
        TextView text_goods_count = (TextView) viewHolder.getView(R.id.text_goods_count);
        TextView text_peisong = (TextView) viewHolder.getView(R.id.text_peisong);
        TextView text_order_state = (TextView) viewHolder.getView(R.id.text_order_state);

        text_hx_number.setText("订单号:" + mDataList.get(position).getOrderNumber());
        text_shop_name.setText("" + mDataList.get(position).getShopName());
        String specImage = mDataList.get(position).getSpecImage();
        // Glide loads the spec image URL straight into the rounded image view. mContext comes from
        // the base class.
        Glide.with(mContext).load(specImage).into(shop_order_img);
        text_order_title.setText("" + mDataList.get(position).getCommodityName());
        // Spec and quantity are joined with an x and no spaces. For example, spec name Large with
        // quantity 2 shows Largex2.
        text_order_count.setText(mDataList.get(position).getSpecName() + "x" + mDataList.get(position).getShoppingNumber());
        text_goods_count.setText("共" + mDataList.get(position).getShoppingNumber() + "件商品 付款:¥ ");
        // DFUtils.getNumPrice formats the raw price. The currency sign already ends the text set
        // on text_goods_count.
        text_goods_price.setText(DFUtils.getNumPrice(mDataList.get(position).getPrice()));

        // Order type 0 gets the delivery label. Any other value, not only 1, gets the in-store
        // label.
        if (mDataList.get(position).getOrderType() == 0) {
            text_peisong.setText("配送");
        } else {
            text_peisong.setText("到店");
        }
        String order_state = null;
        // Status codes 0 through 8 map, in order, to these labels: awaiting payment, awaiting
        // shipment, awaiting receipt, awaiting redemption, completed, cancelled, refunding, refund
        // failed and refund succeeded.
        int orderStatus = mDataList.get(position).getOrderStatus();
        if (orderStatus == 0) {
            order_state = "待支付";
        } else if (orderStatus == 1) {
            order_state = "待发货";
        } else if (orderStatus == 2) {
            order_state = "待收货";
        } else if (orderStatus == 3) {
            order_state = "待核销";
        } else if (orderStatus == 4) {
            order_state = "已完成";
        } else if (orderStatus == 5) {
            order_state = "已取消";
        } else if (orderStatus == 6) {
            order_state = "退款中";
        } else if (orderStatus == 7) {
            order_state = "退款失败";
        } else if (orderStatus == 8) {
            order_state = "退款成功";
        }
        text_order_state.setText("" + order_state);
    }

    /**
     * 设置编辑删除点击方法
     */
    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    /**
     * Edit and delete callbacks keyed by row position, stored through
     * setOnClickListenerEditOrDelete.
     */
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }


    int checkposition;

    public interface ItemOnClickListener {
        void itemOnClickListener(View view, int position);
    }

}
