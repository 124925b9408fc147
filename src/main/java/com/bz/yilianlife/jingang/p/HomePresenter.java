/*
 * Drives the home screen's data loading. Each public method issues one request through a helper on
 * the hosting BaseFragment, parses the JSON reply with GsonUtils into a bean, and hands the bean's
 * result to the matching HomeView callback when its code equals Constants.SUCCESS_CODE. The
 * methods are independent and can be called in any order, and the presenter keeps no state beyond
 * the fragment and view it was built with. Some methods report non-success codes through
 * view.error while others drop them. getMemberMsg also writes the user's code and id into
 * UserUtils.
 */
package com.bz.yilianlife.jingang.p;

import android.util.Log;

import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.IndexDaoHangBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.MoRenMsgBean;
import com.bz.yilianlife.bean.MsgNumBean;
import com.bz.yilianlife.bean.MyHouseListBean;
import com.bz.yilianlife.bean.ShangQuanShopBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.bean.ZhouBianYouBean;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.v.HomeView;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class HomePresenter {
    private BaseFragment fragment;
    private HomeView view;

    public HomePresenter(BaseFragment fragment, HomeView view){
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * 默认分站
     */
    public void getMoRenZhan(String substationId){
        // Each method logs a "1" line before its request and a "2" line on success, so the log
        // shows which calls were sent and which came back.
        Log.e("TAG","调用了默认分站接口1");
        // StringCallbackDialog needs the host activity; getActivity is called when the
        // request is made, so the fragment should be attached at that point.
        fragment.getFenZhanMsg("api/appHome/getDefaultSubstation",substationId,new StringCallbackDialog( fragment.getActivity()) {
            @Override
            public void onSuccess(Response response) {
                Log.e("TAG","调用了默认分站接口2");
                MoRenMsgBean moRenMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MoRenMsgBean.class);
                // Only a success code reaches the view; any other code is dropped without a call
                // to view.error.
                if (moRenMsgBean.getCode()==Constants.SUCCESS_CODE){
                    view.successDefaultSub(moRenMsgBean.getResult());
                }
            }
        });
    }

    /**
     * 获取首页轮播图
     */
    public void getBannerMsg(){
        Log.e("TAG","调用了广告位接口1");
        // The "0" first argument and this endpoint are what set this banner apart from
        // getOpenBannerMsg, which sends "10" to a different endpoint and ignores failure codes.
        fragment.getBannerMsg("0", "api/appHome/getCarouselPhoto", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAG","调用了广告位接口2");
                BannerBean bannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),BannerBean.class);
                if (bannerBean.getCode()== Constants.SUCCESS_CODE){
                    view.successBanner(bannerBean.getResult());
                }else {
                    view.error(bannerBean.getMessage());
                }
            }
        });
    }

    /**
     * 获取房屋列表
     */
    public void getHouseList(){
        HashMap<String, String> map = new HashMap<>();
        // The house list is looked up by the fragment's stored phone number rather than by a user
        // id.
        map.put("mobile",fragment.getPhone());
        Log.e("TAG","调用了房屋列表接口1");
        fragment.postData("api/user/ylCommunityUser/getUserDeviceList", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAG","调用了房屋列表接口2");
                MyHouseListBean myHouseListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MyHouseListBean.class);
                if (myHouseListBean.getCode()== Constants.SUCCESS_CODE){
                    view.successHouse(myHouseListBean.getResult());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is only logged after the base handling, and a reply with a
                // non-success code is likewise not reported to the view.
                super.onError(response);
                Log.e("TAG","调用了房屋列表接口2失败");
            }
        });
    }

    /**
     * 首页导航接口
     */
    public void getDaoHang(){
        Log.e("TAG","调用了首页导航接口1");
        // This shares fragment.getUserMsg with getMemberMsg and getMsgCount; only the endpoint and
        // the callback differ.
        fragment.getUserMsg("api/appHome/getNavigationHome", new StringCallbackDialog( fragment.getActivity()) {
            @Override
            public void onSuccess(Response response) {
                Log.e("TAG","调用了首页导航接口2");
                IndexDaoHangBean indexDaoHangBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),IndexDaoHangBean.class);
                if (indexDaoHangBean.getCode()==Constants.SUCCESS_CODE){
                    view.successNavigation(indexDaoHangBean.getResult());
                }
            }
        });
    }

    /**
     * 获取开屏轮播图
     */
    public void getOpenBannerMsg(){
        Log.e("TAG","调用了轮播图接口1");
        fragment.getBannerMsg("10", "api/appHome/getSecondCarousel", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAG","调用了轮播图接口2");
                BannerBean bannerBean = GsonUtils.gsonIntance().gsonToBean(response.body(),BannerBean.class);
                if (bannerBean.getCode()== Constants.SUCCESS_CODE){
                    view.successSecoundBanner(bannerBean.getResult());
                }
            }
        });
    }

    /**
     * 获取会员信息接口
     */
    public void getMemberMsg(int type){
        Log.e("TAG","调用了会员信息接口1");
        // Unlike the other getUserMsg calls, this one uses a plain StringCallback with no activity
        // bound to it.
        fragment.getUserMsg("api/appUser/getUserInfo", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAG","调用了会员信息接口2");
                Log.d("111111","---------会员信息------"+response.body());
                UserMsgBean userMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body(),UserMsgBean.class);
                if (userMsgBean.getCode()== Constants.SUCCESS_CODE){
                    // The user's code and id are stored in UserUtils before the view is told, so
                    // successMember can already read them. Both are turned into text with "" +
                    // value, so an id of 42 is stored as "42".
                    UserUtils.UserCode(""+userMsgBean.getResult().getCode());
                    UserUtils.Userid(userMsgBean.getResult().getId()+"");
                    // type is never sent to the server; it is passed back unchanged so the view
                    // can tell which caller asked.
                    view.successMember(userMsgBean.getResult(),type);
                }
            }
        });
    }

    /**
     * 商圈接口
     */
    public void getShangQuan(String lat, String lng, String areaId){
        Log.e("TAG","调用了首页商圈接口1");
        // The coordinates and area id go to the fragment helper as given, and failures and
        // non-success codes are not reported.
        fragment.getShangQuanMsg(lat, lng, areaId, "api/appHome/getBusinessList", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAG","调用了首页商圈接口2");
                ShangQuanShopBean shangQuanShopBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),ShangQuanShopBean.class);
                if (shangQuanShopBean.getCode()== Constants.SUCCESS_CODE){
                    view.successShangq(shangQuanShopBean.getResult());
                }
            }
        });
    }

    /**
     * 周边游
     */
    public void getZhouBianYou(){
        Log.e("TAG","调用了周边游接口1");
        // The "1" first argument is passed to getZhouBian unchanged, and only success codes reach
        // the view.
        fragment.getZhouBian("1", "api/homeController/selectNearbySpotList", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAG","调用了周边游接口2");
                ZhouBianYouBean zhouBianYouBean = GsonUtils.gsonIntance().gsonToBean(response.body(),ZhouBianYouBean.class);
                if (zhouBianYouBean.getCode()==Constants.SUCCESS_CODE){
                    view.successZhoub(zhouBianYouBean.getResult());
                }
            }
        });
    }

    /**
     * 霸王餐广告接口
     */
    public void getBwcMsg(){
        Log.e("TAG","调用了霸王餐接口1");
        // This sends "4" as the first argument to getbwc. Like getZhouBian, it drops non-success
        // codes.
        fragment.getbwc("4", "api/appGoodsController/getAdvertisementList", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAG","调用了霸王餐接口2");
                BwcMsgBean bwcMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body(),BwcMsgBean.class);
                if (bwcMsgBean.getCode()== Constants.SUCCESS_CODE){
                    view.successAdvertisement(bwcMsgBean.getResult());
                }
            }
        });
    }

    /**
     * 首页秒杀商品接口
     */
    public void getMiaoShaGoods(){
        Log.e("TAG","调用了秒杀商品接口1");
        fragment.getMiaoShaGoods("api/appHome/getSeckillGoods",new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAG","调用了秒杀商品接口2");
                MiaoShaGoodsBean miaoShaGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MiaoShaGoodsBean.class);
                // Unlike most home sections, a non-success code here is reported through
                // view.error.
                if (miaoShaGoodsBean.getCode()==Constants.SUCCESS_CODE){
                    view.successMsGoods(miaoShaGoodsBean.getResult());
                }else {
                    view.error(miaoShaGoodsBean.getMessage());
                }
            }
        });
    }

    /**
     * 首页商品接口
     */
    public void getTuiJianGoods(int page, double lat, double lng, String token){
        Log.e("TAG","调用了推荐商品接口1");
        // With a null token no request is sent, and the view gets no callback at all, neither
        // success nor error.
        if (token != null){
            // The numbers are sent as decimal text, so page 2, lat 30.25 and lng 120.5 become "2",
            // "30.25" and "120.5".
            fragment.getTuiJianGoodsMsg(String.valueOf(page), String.valueOf(lat), String.valueOf(lng),token , "api/appHome/getGoodsList", new DialogCallback<String>( fragment.getActivity()) {
                @Override
                public void onSuccess(Response response) {
                    Log.e("TAG","调用了推荐商品接口2");
                    TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),TuiJianGoodsBean.class);
                    if (tuiJianGoodsBean.getCode()== Constants.SUCCESS_CODE){
                        view.successGoods(tuiJianGoodsBean.getResult());
                    }else {
                        view.error(tuiJianGoodsBean.getMessage());
                    }

                }
            });
        }
    }

    /**
     * 首页商品接口
     */
    public void getTuiJianType(int page, int pageNo, double lat, double lng, String token){
        // Both page and pageNo are passed as text, and the request is sent even when token is
        // null. The result goes to the same successGoods callback as getTuiJianGoods and
        // getYhGoods, so the view cannot tell which of the three replied.
        fragment.getTuiJianType(String.valueOf(page), String.valueOf(pageNo), String.valueOf(lat), String.valueOf(lng),token , "api/appHome/getGoodsListByType", new DialogCallback<String>( fragment.getActivity()) {
            @Override
            public void onSuccess(Response response) {
                TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),TuiJianGoodsBean.class);
                if (tuiJianGoodsBean.getCode()==Constants.SUCCESS_CODE){
                    view.successGoods(tuiJianGoodsBean.getResult());
                }else {
                    view.error(tuiJianGoodsBean.getMessage());
                }
            }
        });
    }

    /**
     * 全部商品
     */
    public void getYhGoods(int pageNo, double lat, double lng, String token){
        // This reuses the getTuiJianType helper with an empty string in the page slot and a
        // different endpoint, so only pageNo, location and token vary.
        fragment.getTuiJianType("", String.valueOf(pageNo), String.valueOf(lat), String.valueOf(lng),token , "api/appHome/getGoods", new DialogCallback<String>( fragment.getActivity()) {
                @Override
                public void onSuccess(Response response) {
                    TuiJianGoodsBean tuiJianGoodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),TuiJianGoodsBean.class);
                    if (tuiJianGoodsBean.getCode()==Constants.SUCCESS_CODE){
                        view.successGoods(tuiJianGoodsBean.getResult());
                    }else {
                        view.error(tuiJianGoodsBean.getMessage());
                    }

                }
            });
    }

    /**
     * 未读消息
     */
    public void getMsgCount(){
        Log.e("TAG","调用了未读消息接口1");
        fragment.getUserMsg("api/appUserNotice/getUserNoticeLists",new StringCallbackDialog( fragment.getActivity()) {
            @Override
            public void onSuccess(Response response) {
                Log.e("TAG","调用了未读消息接口2");
                MsgNumBean msgNumBean = new GsonUtils().gsonToBean(response.body().toString(),MsgNumBean.class);
                if (msgNumBean.getCode()==Constants.SUCCESS_CODE){
                    // A missing number is reported as 0, so on a success code the view always gets
                    // a count.
                    if (msgNumBean.getResult().getNumber()==null){
                        view.successNoticeLists(0);
                    }else {
                        view.successNoticeLists(msgNumBean.getResult().getNumber());
                    }
                }

            }
        });
    }

    /**
     * 消息列表
     */
    public void getNoticeListForLife(int pageNo){
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile",fragment.getPhone());
        map.put("pageNo",String.valueOf(pageNo));
        // Pages are requested by number with a fixed size from Constants.PAGE_SIZE. The list is
        // keyed by the fragment's phone number, as in getHouseList.
        map.put("pageSize",String.valueOf(Constants.PAGE_SIZE));
        fragment.postData("api/user/ylCommunityUser/getNoticeListForLife", map, new StringCallbackDialog( fragment.getActivity()) {
            @Override
            public void onSuccess(Response response) {
                Log.e("111111","response = "+response.body());
            }
        });
    }
}
