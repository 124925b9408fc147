/*
 * Binds one order row per item of an order list, then wires each action button to a shared
 * listener. The full bind first fills the refund-failure reason, order number and delivery mode.
 * It then shows, hides and relabels the buttons for order status codes 0 to 9, and fills the shop,
 * product, price, address and distance fields. Each button tap is passed to the single
 * OnItemClickListenerType with the row position and a numeric action code, which the host screen
 * interprets. A payload-only rebind refreshes just the payment countdown text. The support button
 * can open a WeChat customer-service chat after a confirmation dialog.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.Interface.OnItemClickListenerType;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.OrderDetailBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TimeUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * Rows are typed as OrderDetailBean.ResultBean.ListBean and read from mDataList, which the base
 * adapter supplies.
 */
public class MyOrderMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<OrderDetailBean.ResultBean.ListBean> {
    public MyOrderMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_msg;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindItemHolder(holder, position, payloads);
        // An empty payload list means a full rebind, so every view is set by the two-argument
        // overload. Any payload is taken as a countdown tick, and only tvItemTime is refreshed
        // without touching the other views.
        if (payloads.isEmpty()) {
            onBindItemHolder(holder, position);
        } else {
            // rest_time is multiplied by 1000L, so it is treated as seconds and converted to
            // milliseconds in long arithmetic. For example, 90 becomes 90000 ms before
            // TimeUtil.timeFormat formats it.
            Log.e("TAG", "倒计时" + TimeUtil.timeFormat(mDataList.get(position).rest_time * 1000L));
            TextView tvItemTime = holder.getView(R.id.tvItemTime);
            // The label reads "remaining payment time". It only appears while status 0 keeps
            // tvItemTime visible.
            tvItemTime.setText("剩余支付时间：" + TimeUtil.timeFormat(mDataList.get(position).rest_time * 1000L));

        }
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final int position) {
        TextView textIntWuliu = holder.getView(R.id.text_int_wuliu);
        TextView textButui = holder.getView(R.id.text_butui);
        TextView textPayOrder = holder.getView(R.id.text_pay_order);
        TextView textOrderNum = holder.getView(R.id.text_order_num);
        TextView textPeisong = holder.getView(R.id.text_peisong);
        TextView textOrderState = holder.getView(R.id.text_order_state);
        TextView textShopName = holder.getView(R.id.text_shop_name);
        QMUIRadiusImageView shopOrderImg = holder.getView(R.id.shop_order_img);
        TextView textOrderTitle = holder.getView(R.id.text_order_title);
        TextView textOrderCount = holder.getView(R.id.text_order_count);
        TextView textYingPay = holder.getView(R.id.text_ying_pay);
        TextView textAddressDetail = holder.getView(R.id.text_address_detail);
        TextView textOrderFar = holder.getView(R.id.text_order_far);
        TextView textCountMoney = holder.getView(R.id.text_count_money);
        TextView textCancleOrder = holder.getView(R.id.text_cancle_order);
        TextView textUpdateAddress = holder.getView(R.id.text_update_address);
        TextView textTuihuo = holder.getView(R.id.text_tuihuo);
        TextView tvItemTime = holder.getView(R.id.tvItemTime);
        TextView textKefu = holder.getView(R.id.text_kefu);
        TextView textChakan = holder.getView(R.id.text_chakan);
        TextView tvReason = holder.getView(R.id.tv_reason);
        // The refund-failure reason line is shown only when refundReason is non-empty. A recycled
        // row then never keeps another order's reason.
        if (StringUtil.isEmpty(mDataList.get(position).refundReason)) {
            tvReason.setVisibility(View.GONE);
        } else {
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText("退款失败原因：" + mDataList.get(position).refundReason);
        }
        textOrderNum.setText("订单号:" + mDataList.get(position).getOrderNumber());

        // orderType 0 is labelled as delivery and any other value as in-store. Status 0 and status
        // 4 also branch on this same value.
        int orderType = mDataList.get(position).getOrderType();
        if (orderType == 0) {
            textPeisong.setText("配送");
        } else {
            //自提
            textPeisong.setText("到店");
        }
        // xm collects the status label written to textOrderState after the branches. If the status
        // is outside 0 to 9, it stays empty and the label is blank.
        String xm = "";
        int orderStatus = mDataList.get(position).getOrderStatus();
        // Each status branch sets the visibility of almost every action view, because rows are
        // recycled and a previous order's buttons would otherwise remain. Status 0 is awaiting
        // payment. It shows the countdown, "cancel order" and "pay", and shows the address-change
        // button only for delivery orders.
        if (orderStatus == 0) {
            tvItemTime.setVisibility(View.VISIBLE);
            textCancleOrder.setVisibility(View.VISIBLE);
            textChakan.setVisibility(View.GONE);
            textKefu.setVisibility(View.GONE);
            textButui.setVisibility(View.GONE);
            textCancleOrder.setText("取消订单");
            if (mDataList.get(position).orderType == 0) {
                textUpdateAddress.setVisibility(View.VISIBLE);
            } else {
                textUpdateAddress.setVisibility(View.GONE);
            }
            textIntWuliu.setVisibility(View.GONE);
            textTuihuo.setVisibility(View.GONE);
            textPayOrder.setText("支付");
            textPayOrder.setVisibility(View.VISIBLE);
            xm = "待支付";
        } else if (orderStatus == 1) {
            tvItemTime.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            textChakan.setVisibility(View.GONE);
            textPayOrder.setVisibility(View.GONE);
            textKefu.setVisibility(View.GONE);
            textUpdateAddress.setVisibility(View.VISIBLE);
            textTuihuo.setText("申请退款");
            textIntWuliu.setVisibility(View.GONE);
            textButui.setVisibility(View.GONE);
            if (mDataList.get(position).orderBelonging == 1 ||mDataList.get(position).orderBelonging == 3) {
                textTuihuo.setVisibility(View.GONE);
            } else {
                textTuihuo.setVisibility(View.VISIBLE);
            }
            xm = "待发货";
        } else if (orderStatus == 2) {
            tvItemTime.setVisibility(View.GONE);
            textUpdateAddress.setVisibility(View.GONE);
            textTuihuo.setVisibility(View.GONE);
            textChakan.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.VISIBLE);
            textButui.setVisibility(View.GONE);
            textKefu.setVisibility(View.VISIBLE);
            textIntWuliu.setVisibility(View.GONE);
            textCancleOrder.setText("查看物流");
            textPayOrder.setText("确认收货");
            textPayOrder.setVisibility(View.VISIBLE);
            xm = "待收货";
        } else if (orderStatus == 3) {
            tvItemTime.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            textChakan.setVisibility(View.GONE);
            textUpdateAddress.setVisibility(View.GONE);
            textIntWuliu.setVisibility(View.GONE);
            textButui.setVisibility(View.GONE);
            textKefu.setVisibility(View.GONE);
            textTuihuo.setText("申请退款");
            if (mDataList.get(position).orderBelonging == 1 ||mDataList.get(position).orderBelonging == 3) {
                textTuihuo.setVisibility(View.GONE);
            } else {
                textTuihuo.setVisibility(View.VISIBLE);
            }
            textPayOrder.setText("查看核销码");
            textPayOrder.setVisibility(View.VISIBLE);
            xm = "待核销";
        } else if (orderStatus == 4) {
            tvItemTime.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            textChakan.setVisibility(View.GONE);
            textIntWuliu.setVisibility(View.GONE);
            textKefu.setVisibility(View.GONE);
            textButui.setVisibility(View.GONE);

            // For completed delivery orders (type 0), "view logistics" and possibly the refund
            // button stay visible. Other order types get only "delete order". In that branch
            // textCancleOrder stays hidden from the line above.
            if (orderType == 0) {
                textCancleOrder.setVisibility(View.VISIBLE);
                textUpdateAddress.setVisibility(View.GONE);
                if (mDataList.get(position).orderBelonging == 1 ||mDataList.get(position).orderBelonging == 3) {
                    textTuihuo.setVisibility(View.GONE);
                } else {
                    textTuihuo.setVisibility(View.VISIBLE);
                }
                textCancleOrder.setText("查看物流");
                textPayOrder.setText("删除订单");
                textPayOrder.setVisibility(View.VISIBLE);
            } else {
                textUpdateAddress.setVisibility(View.GONE);
                textTuihuo.setVisibility(View.GONE);
                textPayOrder.setText("删除订单");
                textPayOrder.setVisibility(View.VISIBLE);
            }


            xm = "已完成";
        } else if (orderStatus == 5) {
            tvItemTime.setVisibility(View.GONE);
            textTuihuo.setVisibility(View.GONE);
            textUpdateAddress.setVisibility(View.GONE);
            textKefu.setVisibility(View.GONE);
            textChakan.setVisibility(View.GONE);
            textIntWuliu.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            textButui.setVisibility(View.GONE);
            textPayOrder.setText("删除订单");
            textPayOrder.setVisibility(View.VISIBLE);
            xm = "已取消";
        } else if (orderStatus == 6) {
            tvItemTime.setVisibility(View.GONE);
            textTuihuo.setVisibility(View.GONE);
            textUpdateAddress.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            textChakan.setVisibility(View.GONE);
            textKefu.setVisibility(View.GONE);
            textPayOrder.setVisibility(View.GONE);
            textIntWuliu.setVisibility(View.GONE);
            textButui.setVisibility(View.VISIBLE);
            xm = "退款中";
        } else if (orderStatus == 7) {
            tvItemTime.setVisibility(View.GONE);
            textTuihuo.setVisibility(View.GONE);
            textUpdateAddress.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            textChakan.setVisibility(View.GONE);
            textKefu.setVisibility(View.GONE);
            textButui.setVisibility(View.GONE);
            textPayOrder.setVisibility(View.GONE);
            textIntWuliu.setVisibility(View.VISIBLE);
            xm = "退款中";
        } else if (orderStatus == 8) {
            tvItemTime.setVisibility(View.GONE);
            textTuihuo.setVisibility(View.GONE);
            textUpdateAddress.setVisibility(View.GONE);
            textChakan.setVisibility(View.VISIBLE);
            textButui.setVisibility(View.GONE);
            textKefu.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            textPayOrder.setVisibility(View.GONE);
            textIntWuliu.setVisibility(View.GONE);
            xm = "已退款";
        } else if (orderStatus == 9) {
            tvItemTime.setVisibility(View.GONE);
            textTuihuo.setVisibility(View.GONE);
            textUpdateAddress.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            textChakan.setVisibility(View.GONE);
            textKefu.setVisibility(View.GONE);
            textButui.setVisibility(View.GONE);
            textPayOrder.setVisibility(View.GONE);
            textIntWuliu.setVisibility(View.GONE);
            xm = "退款中";
        }
        // Every branch reports action code 7, whatever the order type or status.
        textUpdateAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDataList.get(position).getOrderType() == 0) {
                    int orderStatus = mDataList.get(position).getOrderStatus();
                    if (orderStatus == 1) {
                        onItemClickListener.onItemClick(view, position, 7);
                    } else {
                        onItemClickListener.onItemClick(view, position, 7);
                    }
                } else {
                    onItemClickListener.onItemClick(view, position, 7);
                }
            }
        });
        textKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WeChat chat opens only from the dialog's confirm callback. Dismissing the
                // dialog does nothing.
                IAlertDialog.showDialog(mContext, "即将离开示例商城app，打开“示例客服”", "确认", (dialog, which) -> {
                    setChatUI();
                });


            }
        });
        textTuihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isRefund is 0, a toast says the refund window has passed and no action code
                // is sent. Otherwise code 9 is reported for any status.
                if (mDataList.get(position).isRefund == 0) {
                    ToolsUtils.toast(mContext, "订单超过退款时间，不可退款");
                    return;
                }
                int orderStatus = mDataList.get(position).getOrderStatus();
                if (orderStatus == 4) {
                    onItemClickListener.onItemClick(view, position, 9);
                } else {
                    onItemClickListener.onItemClick(view, position, 9);
                }
            }
        });
        textButui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position, 12);

            }
        });
        textChakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position, 11);
            }
        });
        // Prepending "" makes the label a String concatenation.
        textOrderState.setText("" + xm);
        textShopName.setText(mDataList.get(position).getShopName());

        String specImage = mDataList.get(position).getSpecImage();
        // Glide loads the spec image into the rounded image view on every full bind. A recycled
        // row is therefore overwritten with this order's image.
        Glide.with(mContext).load(specImage).into(shopOrderImg);
        textOrderTitle.setText("" + mDataList.get(position).getCommodityName());
        // This shows the spec name followed by "x" and the quantity. For example, spec "500g" with
        // 2 items shows "500gx2".
        textOrderCount.setText(mDataList.get(position).getSpecName() + "x" + mDataList.get(position).getShoppingNumber());
        textYingPay.setText("应付:" + DFUtils.getNumPrice(mDataList.get(position).getPrice()));
        textAddressDetail.setText("" + mDataList.get(position).getAddress());
        textOrderFar.setText(mDataList.get(position).getDistance() + "km");
        String shoppingNumber = "" + mDataList.get(position).getShoppingNumber();
        // The quantity line reads "N items, paid:" followed by the formatted pay price. The
        // "payable" line above uses getPrice while this one uses getPayPrice.
        textCountMoney.setText("共" + shoppingNumber + "件商品 实付:" + DFUtils.getNumPrice(mDataList.get(position).getPayPrice()));

        // The status is read again at tap time instead of using the value captured at bind. Status
        // 0 ("cancel order") reports code 0, and any other status ("view logistics" in statuses 2
        // and 4) reports code 6.
        textCancleOrder.setOnClickListener((view) -> {
            int orderStatus1 = mDataList.get(position).getOrderStatus();
            if (orderStatus1 == 0) {
                onItemClickListener.onItemClick(view, position, 0);
            } else {
                onItemClickListener.onItemClick(view, position, 6);
            }
        });

        // The action code equals the status for statuses 0, 2, 3, 4 and 5: pay, confirm receipt,
        // view redemption code, and delete order for the last two. Any other status sends nothing,
        // and those statuses hide this button.
        textPayOrder.setOnClickListener((view) -> {
            int orderStatus1 = mDataList.get(position).getOrderStatus();
            if (orderStatus1 == 0) {
                onItemClickListener.onItemClick(view, position, 1);
            } else if (orderStatus1 == 2) {
                onItemClickListener.onItemClick(view, position, 2);
            } else if (orderStatus1 == 3) {
                onItemClickListener.onItemClick(view, position, 3);
            } else if (orderStatus1 == 4) {
                onItemClickListener.onItemClick(view, position, 4);
            } else if (orderStatus1 == 5) {
                onItemClickListener.onItemClick(view, position, 5);
            }
        });

        textIntWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position, 13);
            }
        });

        // Unlike the other handlers, the distance tap (code 10) is attached only when a listener
        // is already set at bind time.
        if (onItemClickListener != null) {
            textOrderFar.setOnClickListener((view) -> {
                onItemClickListener.onItemClick(view, position, 10);
            });
        }
    }

    /**
     * Single receiver of every action code from every row. All handlers except the distance one
     * call it directly, so it must be set before any row is tapped.
     */
    private OnItemClickListenerType onItemClickListener;

    /**
     * Replacing the listener affects the button handlers at once, because they read the field at
     * tap time. The distance handler is only attached on the next bind if the listener was null at
     * the previous bind.
     */
    public void setOnItemClickListener(final OnItemClickListenerType onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Opens a WeChat customer-service conversation through the OpenSDK. It only sends the request
     * when the installed WeChat reports a support API level at least
     * SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT; otherwise it asks the user to update.
     */
    private void setChatUI() {
        // A new IWXAPI is created on each call from mContext and the app id in Constants. No
        // instance is kept between taps.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, Constants.Wx_AppId);
        if (wxapi.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            // sendReq hands the request to the installed WeChat app.
            wxapi.sendReq(req);
        } else {
            ToolsUtils.toast(mContext, "您的手机版本太低，请更新后重新打开！");
        }
    }
}
