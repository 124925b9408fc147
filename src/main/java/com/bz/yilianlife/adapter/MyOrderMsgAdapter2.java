/*
 * Shows one order per row, with its number, delivery mode, status, item, prices, address and
 * distance, and turns each order's status into which action buttons appear and what they say.
 * convert does the full bind and convertPayloads does a partial one. When convertPayloads gets a
 * non-empty payload, only the payment countdown text is rewritten, so a ticking refresh leaves the
 * rest of the row alone. Button taps do not act here: each calls the single
 * OnItemClickListenerType with the tapped view, the holder's adapter position and an integer
 * action code chosen from the order's type and status.
 */
package com.bz.yilianlife.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.Interface.OnItemClickListenerType;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.OrderDetailBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class MyOrderMsgAdapter2 extends BaseQuickAdapter<OrderDetailBean.ResultBean.ListBean, BaseViewHolder> {

    /**
     * Receives every button tap as (view, adapter position, action code). The click handlers in
     * convert call it without a null check, so it must be set before a row can be tapped.
     */
    private OnItemClickListenerType onItemClickListener;

    public void setOnItemClickListener(OnItemClickListenerType onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyOrderMsgAdapter2() {
        super(R.layout.item_order_msg);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, OrderDetailBean.ResultBean.ListBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // An empty payload list means a normal full bind. Any payload is treated as a countdown
        // tick, whatever it contains.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            // rest_time is multiplied by 1000L before formatting, so it is read as seconds and
            // widened to long milliseconds; for example 90 becomes 90000. The visibility of
            // tvItemTime is left as the last full bind set it.
            helper.setText(R.id.tvItemTime, "支付剩余时间：" + TimeUtil.timeFormat(item.rest_time * 1000L));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ResultBean.ListBean item) {
        TextView payOrder = helper.getView(R.id.text_pay_order);//付款
        TextView text_order_num = helper.getView(R.id.text_order_num);
        TextView text_peisong = helper.getView(R.id.text_peisong);
        TextView text_order_state = helper.getView(R.id.text_order_state);
        TextView text_shop_name = helper.getView(R.id.text_shop_name);
        QMUIRadiusImageView shop_order_img = helper.getView(R.id.shop_order_img);
        TextView text_order_title = helper.getView(R.id.text_order_title);
        TextView text_order_count = helper.getView(R.id.text_order_count);
        TextView text_ying_pay = helper.getView(R.id.text_ying_pay);
        TextView text_address_detail = helper.getView(R.id.text_address_detail);
        TextView text_order_far = helper.getView(R.id.text_order_far);
        TextView text_count_money = helper.getView(R.id.text_count_money);
        TextView text_cancle_order = helper.getView(R.id.text_cancle_order);//取消订单
        TextView text_update_address = helper.getView(R.id.text_update_address);
        text_order_num.setText("订单号:" + item.getOrderNumber());//订单号
        // Only 0 counts as delivery; every other value is shown and handled as in-store.
        int orderType = item.getOrderType(); // 0配送，其他到店
        if (orderType == 0) {
            // 配送
            text_peisong.setText("配送");
        } else {
            // 到店
            text_peisong.setText("到店");
        }

        String payState = null;
        int orderStatus = item.getOrderStatus();
        // Rows are recycled, so the pay button is made visible again before the branches run;
        // statuses 1, 6, 7 and 8 hide it. Every branch also sets the cancel button, the address
        // button and tvItemTime explicitly, for the same reason.
        payOrder.setVisibility(View.VISIBLE);
        if (orderStatus == 0) {
            text_cancle_order.setVisibility(View.VISIBLE);
            text_cancle_order.setText("取消订单");
            text_update_address.setVisibility(View.GONE);
            payOrder.setText("支付");
            helper.getView(R.id.tvItemTime).setVisibility(View.VISIBLE);
            payState = "待支付";
        } else if (orderStatus == 1) {
            text_cancle_order.setVisibility(View.GONE);
            payOrder.setVisibility(View.GONE);
            text_update_address.setVisibility(View.VISIBLE);
            text_update_address.setText("申请退款");
            helper.getView(R.id.tvItemTime).setVisibility(View.GONE);
            payState = "待发货";
        } else if (orderStatus == 2) {
            // 待收货
            text_update_address.setVisibility(View.GONE);
            text_cancle_order.setVisibility(View.VISIBLE);
            text_cancle_order.setText("查看物流");
            payOrder.setText("确认收货");
            helper.getView(R.id.tvItemTime).setVisibility(View.GONE);
            payState = "待收货";
        } else if (orderStatus == 3) {
            // 待核销
            text_cancle_order.setVisibility(View.GONE);
            text_update_address.setVisibility(View.VISIBLE);
            text_update_address.setText("申请退款");
            payOrder.setText("确认使用");
            helper.getView(R.id.tvItemTime).setVisibility(View.GONE);
            payState = "待核销";
        } else if (orderStatus == 4) {
            // 已完成
            text_cancle_order.setVisibility(View.GONE);
            text_update_address.setVisibility(View.VISIBLE);
            helper.getView(R.id.tvItemTime).setVisibility(View.GONE);
            if (orderType == 0) {
                text_update_address.setText("查看物流");
                payOrder.setText("删除订单");
            } else {
                text_update_address.setText("申请退款");
                payOrder.setText("删除订单");
            }
            payState = "已完成";
        } else if (orderStatus == 5) {
            text_cancle_order.setVisibility(View.GONE);
            text_update_address.setVisibility(View.GONE);
            helper.getView(R.id.tvItemTime).setVisibility(View.GONE);
            // 已取消
            payOrder.setText("删除");
            payState = "已取消";
        } else if (orderStatus == 6) {
            // 退款中
            text_update_address.setVisibility(View.GONE);
            text_cancle_order.setVisibility(View.GONE);
            payOrder.setVisibility(View.GONE);
            helper.getView(R.id.tvItemTime).setVisibility(View.GONE);
            payState = "退款中";
        } else if (orderStatus == 7) {
            // 退款失败
            text_update_address.setVisibility(View.GONE);
            text_cancle_order.setVisibility(View.GONE);
            payOrder.setVisibility(View.GONE);
            helper.getView(R.id.tvItemTime).setVisibility(View.GONE);
            payState = "退款失败";
        } else if (orderStatus == 8) {
            // 退款成功
            text_update_address.setVisibility(View.GONE);
            text_cancle_order.setVisibility(View.GONE);
            payOrder.setVisibility(View.GONE);
            helper.getView(R.id.tvItemTime).setVisibility(View.GONE);
            payState = "退款成功";
        }
        // Action codes for this button: a delivery order in status 1 sends 9, a delivery order in
        // any other status sends 6, and an in-store order always sends 9. The button is visible
        // only in statuses 1, 3 and 4. The status is read from the item when the tap happens, not
        // captured at bind time.
        text_update_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getOrderType() == 0) {
                    if (item.getOrderStatus() == 1) {
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 9);
                    } else {
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 6);
                    }
                } else {
                    onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 9);
                }
            }
        });
        // Prefixing "" makes a null label show as the text "null" instead of throwing.
        text_order_state.setText("" + payState);//订单状态
        text_shop_name.setText(item.getShopName());//商铺名称
        String image = item.getSpecImage();
        // Glide loads the spec image through the adapter's context into the rounded image view,
        // replacing the image from the recycled row.
        Glide.with(mContext).load(image).into(shop_order_img);
        text_order_title.setText("" + item.getCommodityName());//商品名称
        text_order_count.setText("" + item.getSpecName());//规格名称
        text_ying_pay.setText("应付:" + DFUtils.getNumPrice(item.getPrice()));//应付多少钱
        text_address_detail.setText("" + item.getAddress());//详细地址
        text_order_far.setText(item.getDistance() + "km");//距离多少公里
        String number = "" + item.getShoppingNumber();
        // For example, a shopping number of 2 gives "共2件商品 实付:" followed by the pay price
        // formatted by DFUtils.
        text_count_money.setText("共" + number + "件商品" + " 实付:" + DFUtils.getNumPrice(item.getPayPrice()));
        // Sends code 0 in status 0 and code 6 in status 2. These are the only statuses in which
        // this button is visible.
        text_cancle_order.setOnClickListener(v -> {
                    int orderStatus1 = item.getOrderStatus();
                    if (orderStatus1 == 0) {
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 0);
                    } else if (orderStatus1 == 2) {
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 6);
                    }
                }
        );
        // Maps statuses 0, 2, 3, 4 and 5 to codes 1, 2, 3, 4 and 5. Status 1 sends nothing, and
        // statuses 6 to 8 hide the button.
        payOrder.setOnClickListener(v -> {
                    int orderStatus1 = item.getOrderStatus();
                    if (orderStatus1 == 0) {
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 1);
                    } else if (orderStatus1 == 1) {

                    } else if (orderStatus1 == 2) {
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 2);
                    } else if (orderStatus1 == 3) {
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 3);
                    } else if (orderStatus1 == 4) {
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 4);
                    } else if (orderStatus1 == 5) {
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 5);
                    }
                }
        );
        // The distance tap sends code 10. It is attached only if a listener exists at bind time,
        // so a listener set later reaches this view only after the row is bound again.
        if (onItemClickListener != null) {
            text_order_far.setOnClickListener(v -> onItemClickListener.onItemClick(v, helper.getAdapterPosition(), 10));
        }
    }
}
