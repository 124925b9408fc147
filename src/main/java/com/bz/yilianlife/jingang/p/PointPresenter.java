/*
 * Fetches points data for a points screen and sends like and unlike actions, passing results to a
 * PointView. The points, goods and like calls use JsonCallback or DialogCallback with a typed
 * ResponseBean, so onSuccess reads result or message straight from the body. getShopService
 * instead parses a String body with GsonUtils and checks the code. The list requests send the
 * activity's lat, lng and substation id with the page number and Constants.PAGE_SIZE.
 */
package com.bz.yilianlife.jingang.p;

import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ZiXunYhListBean;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.JsonCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.bean.BuyGoodsGetPointsData;
import com.bz.yilianlife.jingang.bean.PointData;
import com.bz.yilianlife.jingang.v.PointView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class PointPresenter {
    private PointView view;
    private BaseActivity activity;

    public PointPresenter(BaseActivity activity,PointView view) {
        this.activity = activity;
        this.view = view;
    }

    //获取积分
    public void getJifen(){
        // No parameters are built, so null is passed as the map; only the points value of the
        // typed result reaches the view.
        activity.getDataNew("api/appUser/getUserPoints", null,new JsonCallback<ResponseBean<PointData>>(activity){

            @Override
            public void onSuccess(Response<ResponseBean<PointData>> response) {
                view.successPoint(response.body().result.getPoints());
            }
        });
    }

    //积分商品
    public void getBuyGoodsGetPoints(int page){
        HashMap<String,String> map=new HashMap<>();
        map.put("lat",activity.getLat());
        map.put("lng",activity.getLng());
        // The token is sent here as a request parameter; getShopService sends the same location
        // and paging fields without it.
        map.put("token",activity.getToken());
        map.put("pageNum",String.valueOf(page));
        map.put("pageSize",String.valueOf(Constants.PAGE_SIZE));
        map.put("substationId", activity.getSubId());
        activity.getDataNew("api/homeController/selectPointsGoodsList", map,new DialogCallback<ResponseBean<ArrayList<BuyGoodsGetPointsData>>>(activity){

            @Override
            public void onSuccess(Response<ResponseBean<ArrayList<BuyGoodsGetPointsData>>> response) {
                // The result list is forwarded as is, with no code check in this override.
                view.successGoods(response.body().result);
            }
        });
    }

    //商家服务

    public void getShopService(int page){
        HashMap<String,String> map=new HashMap<>();
        map.put("lat",activity.getLat());
        map.put("lng",activity.getLng());
        map.put("pageNum",String.valueOf(page));
        map.put("pageSize",String.valueOf(Constants.PAGE_SIZE));
        map.put("substationId", activity.getSubId());
        activity.getDataNew("api/appPointShopController/getShopService", map,new StringCallbackDialog(activity) {

            @Override
            public void onSuccess(Response<String> response) {
                ZiXunYhListBean bean= GsonUtils.gsonIntance().gsonToBean(response.body(), ZiXunYhListBean.class);
                // Any other code is dropped without a view call.
                if (bean.getCode()== Constants.SUCCESS_CODE){
                    view.succesInfos(bean.getResult());
                }
            }
        });
    }

    //点赞
    public void postLike(String id,int position){
        HashMap<String,String> map=new HashMap<>();
        map.put("id",id);
        // position is not sent to the server; it is returned with the message so the view can
        // update that row, and postLikeCancel mirrors this against the cancel endpoint.
        activity.postDataNew("api/appShopService/likeService", map,new DialogCallback<ResponseBean>(activity) {

            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // response.body().message is the server's JSON message field, as in
                // OrderInfoPresenter.
                view.successLike(response.body().message,position);
            }


        });
    }

    //取消点赞
    public void postLikeCancel(String id,int position){
        HashMap<String,String> map=new HashMap<>();
        map.put("id",id);
        activity.postDataNew("api/appShopService/cancelLikeService", map,new DialogCallback<ResponseBean>(activity) {

            @Override
            public void onSuccess(Response<ResponseBean> response) {
                view.successLikeCancel(response.body().message,position);
            }


        });
    }
}
