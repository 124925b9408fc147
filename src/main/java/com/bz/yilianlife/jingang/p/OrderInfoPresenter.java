/*
 * Loads one order's details for an order detail screen and sends order actions (cancel, address
 * change, confirm) plus a refund lookup, reporting to an OrderInfoView. Detail and refund use
 * StringCallbackDialog and parse the String body with GsonUtils, checking the code against
 * Constants.SUCCESS_CODE. The POST actions use DialogCallback<ResponseBean>, which hands onSuccess
 * an already typed body. Confirming an order triggers a fresh getOrderDetail.
 */
package com.bz.yilianlife.jingang.p;

import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.DetailOrderBean;
import com.bz.yilianlife.bean.TuiKuanMsgBean;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.v.OrderInfoView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 订单详情页
 */
public class OrderInfoPresenter {
    private BaseActivity activity;
    private OrderInfoView view;

    public OrderInfoPresenter(BaseActivity activity, OrderInfoView view) {
        this.activity = activity;
        this.view = view;
    }

    public void getOrderDetail(String orderId){
        HashMap<String,String> map=new HashMap<>();
        map.put("orderId",orderId);
        // Sent as a GET through the activity's getDataNew with orderId as the only parameter; a
        // non-success code goes to error with the server message.
        activity.getDataNew("api/allOrder/orderDetail", map,new StringCallbackDialog(activity) {

            @Override
            public void onSuccess(Response<String> response) {
                DetailOrderBean bean= GsonUtils.gsonIntance().gsonToBean(response.body(), DetailOrderBean.class);
                if (bean.getCode()== Constants.SUCCESS_CODE){
                    view.successInfo(bean.getResult());
                }else {
                    view.error(bean.getMessage());
                }
            }

        });
    }

    //取消订单
    public void postOrderCancel(String id){
        HashMap<String,String> map=new HashMap<>();
        map.put("id",id);
        activity.postDataNew("api/allOrder/cancelOrder",map,new DialogCallback<ResponseBean>(activity) {

            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // Only the message of the typed body is forwarded; this override makes no code
                // check.
                view.successCancel(response.body().message);
            }
        });
    }

    //订单修改地址
    public void postOrderAddress(String orderId,String address,String mobile,String name){
        HashMap<String,String> map=new HashMap<>();
        map.put("orderId",orderId);
        map.put("address",address);
        map.put("mobile",mobile);
        map.put("name",name);
        activity.postDataNew("api/allOrder/updateAddress",map,new DialogCallback<ResponseBean>(activity) {

            @Override
            public void onSuccess(Response<ResponseBean> response) {
            }
        });
    }

    //订单确认
    public void postOrderConfirm(String order_id){
        HashMap<String,String> map=new HashMap<>();
        // The order id goes out under the key "id", while getOrderDetail sends it as "orderId".
        map.put("id",order_id);
        activity.postDataNew("api/allOrder/confirmOrder",map,new DialogCallback<ResponseBean>(activity) {

            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // The detail reload is asynchronous, so successConfirm runs before the refreshed
                // successInfo arrives.
                getOrderDetail(order_id);
                view.successConfirm(response.body().message);
            }
        });

    }

    //退款消息
    public void getRefund(String orderId){
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        activity.getDataNew("api/allOrder/refund", map, new StringCallbackDialog(activity) {

            @Override
            public void onSuccess(Response<String> response) {
                TuiKuanMsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), TuiKuanMsgBean.class);
                // A non-success code makes no view call, so the view only hears about a reply
                // whose code equals SUCCESS_CODE.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    view.successRefund(bean);
                }
            }
        });
    }

}
