package com.bz.yilianlife.jingang.v;

import com.bz.yilianlife.bean.LoginBean;
import com.bz.yilianlife.jingang.bean.AppWxBindData;

/**
 * Callbacks for login, code sending, user info and WeChat binding.
 */
public interface LoginView {
    void successCode(String msg);
    void successLogin(String token, LoginBean.ResultBean resultBean, String uid);
    void successUserinfo(String nickname, String photo, String sex);
    void successWxTelBind(String resultBean);
    /**
     * Gives the openid together with the bind result.
     */
    void successAppWxBind(String openid, AppWxBindData resultBean);
    void error(String msg);
}
