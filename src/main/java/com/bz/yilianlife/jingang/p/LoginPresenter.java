/*
 * Sends the login screen's requests and hands the results to a LoginView: asking for a mobile
 * code, logging in by phone, two WeChat binding calls and fetching user info. Each method builds a
 * String map of form fields. It sends the map either through the host BaseActivity's postDataNew
 * or through this class's own OkGo helpers. The callback then parses the body, or forwards it as
 * is, to the view. The activity and view are set in the constructor and shared by every request,
 * and results arrive asynchronously after the method has returned.
 */
package com.bz.yilianlife.jingang.p;

import android.util.Log;

import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.LoginBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.bean.AppWxBindData;
import com.bz.yilianlife.jingang.v.LoginView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class LoginPresenter {
    private LoginView view;
    private BaseActivity activity;

    public LoginPresenter(BaseActivity activity, LoginView view) {
        this.activity = activity;
        this.view = view;
    }

    public void getCode(String mobile){
        HashMap<String,String> map=new HashMap<>();
        map.put("mobile",mobile);
        activity.postDataNew("api/appLogin/getMobileCode", map,new StringCallbackDialog(activity) {

            @Override
            public void onSuccess(Response<String> response) {
                // The raw response body goes to the view undecoded, so the view must parse it and
                // check its code itself.
                view.successCode(response.body());
            }
        });
    }

    public void postLogin(String phoneModel,String username,String verification,String code){
        HashMap<String,String> map=new HashMap<>();
        map.put("phoneModel",phoneModel);
        map.put("username",username);
        map.put("verification",verification);
        // The platform is the fixed literal "android" rather than a parameter; both WeChat binding
        // calls send the same value.
        map.put("type","android");
        map.put("code",code);
        activity.postDataNew("api/appLogin/xTelLogin",map,new StringCallbackDialog(activity) {

            @Override
            public void onSuccess(Response<String> response) {
                LoginBean bean= GsonUtils.gsonIntance().gsonToBean(response.body(), LoginBean.class);
                // Only a body whose code equals Constants.SUCCESS_CODE reaches successLogin, with
                // the username argument captured by the callback and handed back unchanged; any
                // other code goes to error with the server message.
                if (bean.getCode()== Constants.SUCCESS_CODE){
                    view.successLogin(bean.getMessage(),bean.getResult(),username);
                }else {
                    view.error(bean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // This override only delegates to the superclass, so a failed request does not
                // call the view from here.
                super.onError(response);
            }
        });
    }

    public void postWxTelBind(String avatar,String nickName,String openId,String unionId,String username,String phoneModel){
        HashMap<String,String> map=new HashMap<>();
        map.put("avatar",avatar);
        map.put("type","android");
        map.put("nickName",nickName);
        map.put("openId",openId);
        map.put("unionId",unionId);
        map.put("username",username);
        map.put("phoneModel",phoneModel);
        // Unlike the other requests, this one goes through the presenter's own postData, so it
        // carries no token header and is tagged with this presenter; the raw body is forwarded
        // unparsed.
        postData("api/appLogin/xTelBind",map,new StringCallbackDialog(activity) {

            @Override
            public void onSuccess(Response<String> response) {
                view.successWxTelBind(response.body());
            }
        });
    }

    public void postAppWxBind(String avatar,String nickName,String openId,String phoneModel,String unionId){
        HashMap<String,String> map=new HashMap< >();
        map.put("avatar",avatar);
        map.put("nickName",nickName);
        map.put("openId",openId);
        map.put("type","android");
        map.put("unionId",unionId);
        map.put("phoneModel",phoneModel);
        activity.postDataNew("api/appLogin/AppWxBind",map,new StringCallbackDialog(activity) {

            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed but its code is not checked, so the view gets the message and
                // the whole object for any code and must branch itself.
                AppWxBindData data = GsonUtils.gsonIntance().gsonToBean(response.body(), AppWxBindData.class);
                view.successAppWxBind(data.getMessage(),data);
            }
        });
    }



    /**
     * Posts the map as multipart form fields to Constants.Host1 plus the relative url, with the
     * token in a header named "token"; tag(this) labels the request with this presenter for OkGo's
     * tag-based cancelling, and the callback decides the body type T.
     */
    public <T> void postData(String url, String token, HashMap<String,String> map, Callback<T> callback){
        PostRequest<T> postRequest=OkGo.<T>post(Constants.Host1+url).headers("token",token).tag(this).isMultipart(true);
        postRequest.getParams().put(map);
        postRequest.execute(callback);
    }
    /**
     * Same as the overload above but without the token header.
     */
    public <T> void postData(String url, HashMap<String,String> map, Callback<T> callback){
        PostRequest<T> postRequest=OkGo.<T>post(Constants.Host1+url).tag(this).isMultipart(true);
        postRequest.getParams().put(map);
        postRequest.execute(callback);
    }

    /**
     * GET counterpart of postData: the map entries become query parameters and the token is sent
     * as a header.
     */
    public <T> void getData(String url, String token, HashMap<String,String> map, Callback<T> callback){
        GetRequest<T> getRequest=OkGo.<T>get(Constants.Host1+url).headers("token",token).tag(this);
        getRequest.getParams().put(map);
        getRequest.execute(callback);
    }


    /**
     * Fetches the profile with the given token. On a success code it hands back that same token,
     * the mobile from the result and msg, which is never sent to the server. A non-success code
     * makes no view call.
     */
    public void getUserinfo(String token,String msg){
        getData("api/appUser/getUserInfo",token,new HashMap<String,String>(),new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("111111","success response = "+response.body());
                UserMsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(),UserMsgBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE){
                    view.successUserinfo(token,bean.getResult().getMobile(),msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("111111","success response = "+response.body());
            }
        });
    }

}
