/*
 * Read-only holder for one error message string, which stays null unless reflection fills it.
 */
package com.bz.yilianlife.bean;

public class WxErrorBean {
    private String errmsg;

    public String getErrmsg() {
        return errmsg;
    }
}
