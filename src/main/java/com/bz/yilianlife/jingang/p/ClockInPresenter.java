/*
 * Sends the sign-in activity's three requests (reward list, sign order payment and reward claim)
 * through the host BaseNoBarActivity and reports results to a ClockInView. Each request carries
 * the current user id from activity.getUserId_2() and uses a StringCallbackDialog bound to the
 * activity. The reward list and claim replies are parsed and checked against
 * Constants.SUCCESS_CODE, which picks either a success callback or view.error. The payment reply
 * goes to the view unparsed.
 */
package com.bz.yilianlife.jingang.p;

import android.util.Log;

import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.base.BaseData;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.jingang.bean.SignRewardListData;
import com.bz.yilianlife.jingang.v.ClockInView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ClockInPresenter {
    private BaseNoBarActivity activity;
    private ClockInView view;

    public ClockInPresenter(BaseNoBarActivity activity, ClockInView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * 获取签到奖励列表
     */
    public void getSignRewardList(String activityId){
        // This is a GET with two parameters, and the userId is read when the call is made.
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId",activityId);
        map.put("userId",activity.getUserId_2());
        activity.getDataNew("api/appSignController/getSignRewardList", map, new StringCallbackDialog(activity) {

            @Override

            public void onSuccess(Response<String> response) {
                Log.d("TAGGGG","-------------签到信息-----------------"+response.body().toString());
                SignRewardListData data=GsonUtils.gsonIntance().gsonToBean(response.body(),SignRewardListData.class);
                // Only an exact match with Constants.SUCCESS_CODE delivers the result list; any
                // other code sends the server's message to view.error.
                if (data.getCode()== Constants.SUCCESS_CODE){
                    view.successSignReward(data.getResult());
                }else {
                    view.error(data.getMessage());
                }
            }
        });
    }

    /**
     * 支付签到订单
     */
    public void postJoinActive(String id, int type){
        HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        // type is sent as its decimal text, so 2 becomes "2". The same int is handed back with the
        // reply so the view knows which choice it answered.
        map.put("type",String.valueOf(type));
        map.put("userId",activity.getUserId_2());
        activity.postDataNew("api/orderPay/paySignOrder", map, new StringCallbackDialog(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("TAGGGG","-------------------支付信息----------------"+response.body().toString());
                // The raw body is passed on without checking its code, so the view has to parse
                // and judge the payment reply itself.
                view.successJion(response.body(),type);
            }
        });
    }

    /**
     * 领取签到奖励
     */
    public void postSignReward(String address, String mobile, String name, String rewardId){
        HashMap<String, String> map = new HashMap<>();
        map.put("address",address);
        map.put("mobile",mobile);
        map.put("name",name);
        map.put("rewardId",String.valueOf(rewardId));
        map.put("userId",activity.getUserId_2());
        activity.postDataNew("api/appSignController/signReward", map, new StringCallbackDialog(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data= GsonUtils.gsonIntance().gsonToBean(response.body(),BaseData.class);
                if (data.getCode()==Constants.SUCCESS_CODE){
                    view.successAddress(data.getMessage());
                }else {
                    view.error(data.getMessage());
                }
            }
        });
    }
}
