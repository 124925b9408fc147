/*
 * Two read-only Strings, access_token and openid, both null until filled.
 */
package com.bz.yilianlife.bean;

public class WXAccessTokenInfo {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
