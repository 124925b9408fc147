/*
 * Four read-only Strings, each null until filled; the lowercase field names stand unchanged in
 * their getters, e.g. getHeadimgurl.
 */
package com.bz.yilianlife.bean;

public class WXUserInfo {
    private String headimgurl;
    private String nickname;
    private String openid;
    private String unionid;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
