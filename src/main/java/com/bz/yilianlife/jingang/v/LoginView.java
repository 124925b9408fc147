/*
 * Callbacks for the login flow: sending a code, logging in, loading user info, and binding a
 * WeChat account or phone number, plus an error message.
 */
package com.bz.yilianlife.jingang.v;

import com.bz.yilianlife.bean.LoginBean;
import com.bz.yilianlife.jingang.bean.AppWxBindData;

public interface LoginView {
    void successCode(String msg);
    /**
     * The mobile number is passed back with the login result, so the implementation need not keep
     * it from the request.
     */
    void successLogin(String message, LoginBean.ResultBean resultBean, String mobile);
    void successUserinfo(String token, String mobile, String message);
    void successWxTelBind(String body);
    /**
     * Gives the server's message together with the bind result.
     */
    void successAppWxBind(String message, AppWxBindData resultBean);
    void error(String msg);
}
