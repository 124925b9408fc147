/*
 * Loads what an order submission screen needs: goods detail, the default address, and the user's
 * account info for a chosen spec and price. Each is a GET request sent through the host
 * BaseActivity. Each reply is parsed with GsonUtils. A code equal to Constants.SUCCESS_CODE sends
 * the result to a DaoShopSubmitView callback, and any other code sends the message to view.error.
 * The three calls share no state and may run in any order.
 */
package com.bz.yilianlife.jingang.p;

import com.bz.yilianlife.base.App;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.GoodsDetailBean;
import com.bz.yilianlife.bean.JiFenYhqMsgBean;
import com.bz.yilianlife.bean.MoRenAddressBean;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.utils.LogLongUtils;
import com.bz.yilianlife.jingang.v.DaoShopSubmitView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class DaoShopSubmitPresenter {
    private BaseActivity activity;
    private DaoShopSubmitView view;

    public DaoShopSubmitPresenter(BaseActivity activity,DaoShopSubmitView view){
        this.activity = activity;
        this.view = view;
    }

    /**
     * 获取商品详情
     * @param id
     */
    public void getGoodsDetail(String id){
        // Location comes from the App singleton and is sent as whatever strings getLat and getLng
        // return. This request identifies the user by token rather than by userId.
        HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("lat",App.getInstance().getLat());
        map.put("lng",App.getInstance().getLng());
        map.put("token",activity.getToken());
        // The loading view is shown by hand here because a plain StringCallback is used; onSuccess
        // dismisses it, and the error override dismisses it when the request fails.
        activity.showLoad();
        activity.getDataNew("api/homeController/selectGoodsDetail", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                activity.dismissLoad();
                GoodsDetailBean goodsDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body(),GoodsDetailBean.class);
                if (goodsDetailBean.getCode()== Constants.SUCCESS_CODE){
                    view.successInfo(goodsDetailBean.getResult());
                }else {
                    view.error(goodsDetailBean.getMessage());
                }
                // This is logged after the branch, so the full body is written for both success
                // and error codes.
                LogLongUtils.e("111111", "data = " + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // The base error handling runs first, then the loading view opened before the
                // request is closed, so a failed request does not leave it on screen.
                super.onError(response);
                activity.dismissLoad();
            }
        });
    }

    /**
     * 获取默认地址
     */
    public void getAddress(){
        HashMap<String, String> map = new HashMap<>();
        // No parameters are added here; the request carries nothing from this presenter.
        activity.getDataNew("api/appUser/getDefaultUserAddress", map, new StringCallbackDialog(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                MoRenAddressBean moRenAddressBean = new GsonUtils().gsonToBean(response.body(),MoRenAddressBean.class);
                if (moRenAddressBean.getCode()== Constants.SUCCESS_CODE){
                    view.successAddress(moRenAddressBean.getResult());
                }else {
                    view.error(moRenAddressBean.getMessage());
                }
            }
        });
    }

    /**
     * 获取我的账户信息
     */
    public void getAccountInfo(String specId,String price){
        HashMap<String, String> map = new HashMap<>();
        map.put("specId",specId);
        // type is fixed at "1" for this request. price is forwarded unchanged as the caller's
        // text, together with the user id.
        map.put("type","1");
        map.put("price",price);
        map.put("userId",activity.getUserId_2());
        activity.getDataNew("api/homeController/getUserAccountInfo", map, new StringCallbackDialog(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                JiFenYhqMsgBean jiFenYhqMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body(),JiFenYhqMsgBean.class);
                if (jiFenYhqMsgBean.getCode()==Constants.SUCCESS_CODE){
                    view.successAccountInfo(jiFenYhqMsgBean.getResult());
                }else {
                    view.error(jiFenYhqMsgBean.getMessage());
                }
            }
        });
    }

}
